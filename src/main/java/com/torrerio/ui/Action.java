package com.torrerio.ui;

import java.util.ArrayList;

/**
 * <p>
 * MapControl(地图控件)的值，该值表明了当前的地图操作环境参数，包括放大与缩小漫游地图等。
 * 例如： <br>
 * <br>
 * {@link com.torrerio.ui.Action#NULL
 * Action.NULL }(无状态)：无任何操作功能；</li>
 * <br>
 * {@link com.torrerio.ui.Action#PAN
 * Action.PAN}（漫游）：利用鼠标移动地图；</li>
 * <br>
 * {@link com.torrerio.ui.Action#PAN2 Action.PAN2}
 * （漫游2）：采用拖拽方式移动地图；</li><br>
 * {@link com.torrerio.ui.Action#ZOOMIN
 * Action.ZOOMIN}（放大一步）：显示比例尺放大一步的地图；</li><br>
 * {@link com.torrerio.ui.Action#ZOOMOUT
 * Action.ZOOMOUT}（缩小一步）：显示比例尺缩小一步的地图；</li><br>
 * {@link com.torrerio.ui.Action#ZOOMFREE
 * Action.ZOOMFREE}（范围放大）：放大鼠标处于半径范围内的地图。Action.ZOOMFREE
 * 放大结合了 Action.PAN
 * 和Action.ZOOMIN两项功能，采用鼠标滚轮放大地图效果与ZOOMIN相同，配合鼠标左键实现对地图的局部放大功能；</li><br>
 * {@link com.torrerio.ui.Action#ZOOMFREE2
 * Action.ZOOMFREE2}（范围放大2）：放大鼠标指定边框范围内的地图，配合鼠标滚轮实现放大地图，配合双击鼠标左键实现对地图的局部放大功能；</li><br>
 * {@link com.torrerio.ui.Action#SELECT
 * Action.SELECT}（选择）：选择鼠标所在位置上的图元；Action.SELECT 具有一定的智能性，
 * 它不仅仅适用于选中一个几何对象的操作，还能够实现选择几何地物对象组的操作。在string标注层可选中线（多线、文本、点等）对象，
 * 但标注层内的标注字串却不能被选中；</li><br>
 * {@link com.torrerio.ui.Action#SELECT2
 * Action.SELECT2}（选择2）：选择鼠标所在位置上的图元;</li><br>
 * {@link com.torrerio.ui.Action#SELECTCIRCLE
 * Action.SELECTCIRCLE}（圆选择）：选择圆形范围内的图元；</li><br>
 * {@link com.torrerio.ui.Action#SELECTREGION
 * Action.SELECTREGION}（面选择）：选择指定面范围内的图元；通过鼠标左键选择一个任意区域，
 * 单击左键进行定位后，按住左键拖拽画出一个任意的不规则多边形，松开左键即可绘制完成。当鼠标再次接近第一次单击的顶点位置时，
 * 多边形会自动闭合，选中位于绘制范围内的对象。此时可以双击鼠标左键，生成任意多
 * 边形并自动选中此多边形包含的对象。利用此方式选择对象时有两个注意条件：只针对区图层，只有完全位于此多边形包含范围内的对象才能被选到；</li><br>
 * {@link com.torrerio.ui.Action#SELECTRECTANGLE
 * Action.SELECTRECTANGLE}（长方形选择）：选择长方形范围内的图元；Action.
 * SELECTRECTANGLE 的选择功能与ction.SELECT的功能基本相同，主要区别在于第一次单击鼠标左键后，
 * 会按住鼠标左键拖拽出一个长方形的区域，以这样方式利用SELECTRECTANGLE 的选择功能时，
 * 如果选择的对象不在左键拖拽范围内，该对象或对象组则无法被选择。与Action.SELECT不同，Action.
 * SELECTRECTANGLE在string设计及标注层中选择对象时，设计层及标注层内的对象都可以被选中，但是，
 * 标注字串本身同样无法被选中；</li><br>
 * {@link com.torrerio.ui.Action#CREATEPOINT
 * Action.CREATEPOINT}（画点）：用鼠标在MapControl上画点；</li><br>
 * {@link com.torrerio.ui.Action#CREATELINE
 * Action.CREATELINE}（画直线）：用鼠标在MapControl上画直线；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_ELLIPSE_ARC
 * Action.CREATE_ELLIPSE_ARC}（画椭圆形弧段）：用鼠标在MapControl上画椭圆形弧段；</li><br>
 * {@link com.torrerio.ui.Action#CREATEPOLYLINE
 * Action.CREATEPOLYLINE}（画多线）：用鼠标在控件地图MapControl上画多线（如线路等）；</li>
 * <br>
 * {@link com.torrerio.ui.Action#CREATECURVE
 * Action.CREATECURVE}（画曲线）：用鼠标在MapControl上画曲线；</li><br>
 * {@link com.torrerio.ui.Action#CREATERECTANGLE
 * Action.CREATERECTANGLE}（画矩形）：用鼠标在MapControl上画矩形；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_ROUND_RECTANGLE
 * Action.CREATE_ROUND_RECTANGLE}（画圆角矩形）：用鼠标在MapControl上画圆角矩形</li><br>
 * {@link com.torrerio.ui.Action#CREATEPARALLELOGRAM
 * Action.CREATEPARALLELOGRAM}（画平行四边形）：用鼠标在MapControl上画平行四边形；</li><br>
 * {@link com.torrerio.ui.Action#CREATECIRCLE
 * Action.CREATECIRCLE}（画圆）：用鼠标在MapControl上画圆；</li><br>
 * {@link com.torrerio.ui.Action#CREATEELLIPSE
 * Action.CREATEELLIPSE}（画椭圆）：用鼠标在MapControl上画椭圆；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_OBLIQUE_ELLIPSE
 * Action.CREATE_OBLIQUE_ELLIPSE}（画斜椭圆）：用鼠标在MapControl上画斜椭圆；</li><br>
 * {@link com.torrerio.ui.Action#CREATEPOLYGON
 * Action.CREATEPOLYGON}（画多边形）：用鼠标在MapControl上画多边形；</li><br>
 * {@link com.torrerio.ui.Action#CREATETEXT
 * Action.CREATETEXT}（画文本）：利用鼠标在MapControl上指定文本的位置，
 * 并在新添加的文本上直接输入内容。(注：地图窗口内容为空地图时，
 * 不能添加文本对象，此时需要打开地图，或用户可自行添加需要
 * 的图层)</li><br>{@link Action#CREATEBSPLINE Action.CREATEBSPLINE}（画样条）：用鼠标在MapControl上画样条；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_ALONG_LINE_TEXT
 * Action.CREATE_ALONG_LINE_TEXT}（画沿线文本）：利用鼠标在MapControl上沿线添加文本；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_ARC_3P
 * Action.CREATE_ARC_3P}（根据起始点、中间点、终点画圆弧）：通过在地图上点选起点、中间点和终点画一段圆弧；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_CIRCLE_3P
 * Action.CREATE_CIRCLE_3P}（根据三点画圆）：通过在地图上点选三点画一个圆；</li><br>
 * {@link com.torrerio.ui.Action#CREATEPIE
 * Action.CREATEPIE}（画扇形）：通过在地图上点选起点、中间点和终点画一个扇形；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_CIRCLE_2P
 * Action.CREATE_CIRCLE_2P}（同心画圆）：通过在地图上点选两个点，两点间的距离为半径画一个圆；</li><br>
 * {@link com.torrerio.ui.Action#CREATEPARALLEL
 * Action.CREATEPARALLEL}（画双线）：用鼠标在MapControl上画双线；</li><br>
 * {@link com.torrerio.ui.Action#VECTORLIZELINE
 * Action.VECTORLIZELINE}（矢量化线）：使用矢量化的方式画线，生成的曲线包含鼠标轨迹的所有几何点；</li><br>
 * {@link com.torrerio.ui.Action#VECTORLIZE_LINE_BACKWARD
 * Action.VECTORLIZE_LINE_BACKWARD}（反向矢量化线）：使用反向矢量化的方式画线，即鼠标每4个点连接3欠样条曲线插值加密后生成的曲线；</li><br>
 * {@link com.torrerio.ui.Action#VECTORLIZEREGION
 * Action.VECTORLIZEREGION}（矢量化面）：使用矢量化的方式画面，生成的曲线包含鼠标轨迹的所有几何点,但起始于鼠标第一次按下点，
 * 并终止于鼠标第一次按下的点（这个功能主要用于矩形扫描仪获取的影像上跟踪图斑）；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_FREE_POLYLINE
 * Action.CREATE_FREE_POLYLINE}（画流畅线）：绘制自由的多段线，用鼠标交互手工选取点序列可生成最终结果的形状；</li><br>
 * {@link com.torrerio.ui.Action#CREATECARDINAL
 * Action.CREATECARDINAL}（画基样条）：基样条(Cardinal Spline)的别名，也是绘制自由多线的一种类型；</li><br>
 * {@link com.torrerio.ui.Action#PICK_SNAP_POINT
 * Action.PICK_SNAP_POINT}（偏差点拾取）：使几何对象符合指定的偏差值进行拾取；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_POLYLINE2_POLYLINE
 * Action.CREATE_POLYLINE2_POLYLINE}（画多线2）：通过单击鼠标选择所绘多线的每个点，
 * 双击鼠标中键结束所绘多线，所绘制的多线为两点间的线段连接；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_POLYLINE2_FREE_POLYLINE
 * Action.CREATE_POLYLINE2_FREE_POLYLINE}（画流畅线2）：通过单击鼠标选择所绘流畅线的每个点，
 * 双击鼠标中键结束所绘流畅线，所绘制的流畅线为通过所选点的光滑曲线；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_POLYLINE2_CARDINAL
 * Action.CREATE_POLYLINE2_CARDINAL}（画基样条2）：通过单击鼠标选择所绘基样条的每个点，
 * 双击鼠标中键结束所绘基样条，所绘制的基样条为距离所选点的2米为半径的圆圈所包围的曲线；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_POLYGON2_POLYLINE
 * Action.CREATE_POLYGON2_POLYLINE}（画多边形2）：通过单击鼠标选择所绘多边形的每个点，
 * 双击鼠标中键结束所绘多边形，所绘制的多边形为两点间的线段连接；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_POLYGON2_FREE_POLYLINE
 * Action.CREATE_POLYGON2_FREE_POLYLINE}（画流畅多边形2）：通过单击鼠标选择所绘流畅多边形的每个点，
 * 双击鼠标中键结束所绘流畅多边形，所绘制的流畅多边形为通过所选点的光滑曲线；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_POLYGON2_CARDINAL
 * Action.CREATE_POLYGON2_CARDINAL}（画基样条多边形2）：通过单击鼠标选择所绘流畅多边形的每个点，
 * 双击鼠标中键结束所绘基样条多边形，所绘制的基样条多边形为距离所选点的2米为半径的圆圈所包围的曲线；</li><br>
 * {@link com.torrerio.ui.Action#VERTEXEDIT
 * Action.VERTEXEDIT}（节点编辑）：对被选中的对象节点进行编辑；</li><br>
 * {@link com.torrerio.ui.Action#VERTEXADD
 * Action.VERTEXADD}（节点添加）：对被选中的对象添加节点；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_NORTHARROW
 * Action.CREATE_NORTHARROW}（画指北针）：在mapControl地图中绘制指北针图形；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_MAPSCALE
 * Action.CREATE_MAPSCALE}（画比例尺）：在mapControl地图中绘制比例尺；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_GEOLEGEND
 * Action.CREATE_GEOLEGEND}（画图例）：在mapControl地图中绘制图例；</li><br>
 * {@link com.torrerio.ui.Action#CREATE_GEODESIC
 * Action.CREATE_GEODESIC}（画大地线）：在地图中通过左键绘制大地线,右键结束并模糊定位大地线线对象；</li> <br>
 * </p>
 */

public class Action extends com.torrerio.data.Enum {
	/**
	 * Shared by every call to newInstance and never cleared, so each custom action created stays
	 * reachable for the life of the class. Access is not synchronized.
	 */
	private static ArrayList<com.torrerio.data.Enum> customActions = new ArrayList<com.torrerio.data.Enum>();

	/**
	 * Package-private, so outside code can only get new values through newInstance. Index and
	 * value are always passed equal. Every instance, the predefined constants included, is marked
	 * custom through setCustom(true).
	 */
	Action(int index, int value) {
		super(index, value);
		super.setCustom(true);
	}

	/**
	 * 获取值为NULL(无状态)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作NULL：无状态，无任何操作功能。
	 * </p>
	 */
	public final static Action NULL = new Action(0, 0);

	/**
	 * 获取值为 PAN(漫游)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作PAN：漫游，利用鼠标移动地图。
	 * </p>
	 */
	public final static Action PAN = new Action(1, 1);
	/**
	 * 获取值为PAN2(漫游2)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作PAN2：漫游2，采用拖拽方式移动地图。
	 * </p>
	 */
	public final static Action PAN2 = new Action(2, 2);
	/**
	 * 获取值为 ZOOMIN(放大一步)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作ZOOMIN：放大一步，显示比例尺放大一步的地图。
	 * </p>
	 */
	public final static Action ZOOMIN = new Action(3, 3);
	/**
	 * 获取值为ZOOMOUT(缩小一步)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作ZOOMOUT：缩小一步，显示比例尺缩小一步的地图。
	 * </p>
	 */
	public final static Action ZOOMOUT = new Action(4, 4);
	/**
	 * 获取值为ZOOMFREE(范围放大)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作ActionZOOMFREE：范围放大，放大鼠标处于半径范围内的地图。ActionZOOMFREE放大结合了ActionPAN
	 * 和ActionZOOMIN两项功能，采用鼠标滚轮放大地图效果与ZOOMIN相同，配合鼠标左键实现对地图的局部放大功能。
	 * </p>
	 */
	public final static Action ZOOMFREE = new Action(5, 5);
	/**
	 * 获取值为ZOOMFREE2(范围放大2)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作ZOOMFREE2：范围放大2，放大鼠标指定边框范围内的地图，配合鼠标滚轮实现放大地图，配合双击鼠标左键实现对地图的局部放大功能。
	 * </p>
	 */
	public final static Action ZOOMFREE2 = new Action(6, 6);

	/**
	 * 获取值为 SELECT(选择)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作SELECT：选择，选择鼠标所在位置上的图元;Action.SELECT 具有一定的智能性，它不仅仅适用于选中一个几何对象的操作，还能够实现选择几何地物对象组的操作。
	 * 在string标注层可选中线（多线、文本、点等）对象，但标注层内的标注字串却不能被选中。
	 * </p>
	 */
	public final static Action SELECT = new Action(7, 7);

	/**
	 * 获取值为SELECT2(选择2)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作SELECT2：选择2，选择鼠标所在位置上的图元。
	 * </p>
	 */
	public final static Action SELECT2 = new Action(8, 8);

	/**
	 * 获取值为SELECTCIRCLE(圆选择)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作SELECTCIRCLE：圆选择，选择圆形范围内的图元。
	 * </p>
	 */
	public final static Action SELECTCIRCLE = new Action(9, 9);

	/**
	 * 获取值为 SELECTREGION(面选择)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作SELECTREGION：面选择，选择指定面范围内的图元。通过鼠标左键选择一个任意区域，
	 * 单击左键进行定位后，按住左键拖拽画出一个任意的不规则多边形，松开左键即可绘制完成。当鼠标再次接近第一次单击的顶点位置时，
	 * 多边形会自动闭合，选中位于绘制范围内的对象。此时可以双击鼠标左键，生成任意多 边形并自动选中此多边形包含的对象。利用此方式选择对象时有两个注意条件：只针对区图层，
	 * 只有完全位于此多边形包含范围内的对象才能被选到。
	 * </p>
	 */
	public final static Action SELECTREGION = new Action(10, 10);

	/**
	 * 获取值为SELECTRECTANGLE(长方形选择)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作SELECTRECTANGLE：长方形选择，选择长方形范围内的图元。的选择功能与的功能基本相同，
	 * 主要区别在于第一次单击鼠标左键后，会按住鼠标左键拖拽出一个长方形的区域，以这样方式利用SELECTRECTANGLE 的选择功能时，
	 * 如果选择的对象不在左键拖拽范围内，该对象或对象组则无法被选择。与不同，在string设计及标注层中选择对象时，
	 * 设计层及标注层内的对象都可以被选中，但是， 标注字串本身同样无法被选中。
	 * </p>
	 */
	public final static Action SELECTRECTANGLE = new Action(11, 11);
	/**
	 * 获取值为SELECTLINE(线选择)的地图操作动作的新的实例
	 */
	public final static Action SELECTLINE = new Action(12, 12);
	/**
	 * 获取值为 MOVE_THEME_LABEL(移动专题标签)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作MOVE_THEME_LABEL：移动专题标签，
	 * 当地图上存在专题标签时，即可移动专题标签的位置。可通过按住鼠标左键（CTRL键也可以除去）将专题标签进行拖拽；
	 * 也可以选中专题标签，在标签的四角出现节点后进行相应操作调整拖拽旋转地图专题标签。
	 * </p>
	 */
	public final static Action MOVE_THEME_LABEL = new Action(13, 13);
	/**
	 * 获取值为MOVE_THEME_GRAPH(移动统计专题图)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作MOVE_THEME_GRAPH：移动统计专题图，移动统计图的图表以及引导线
	 * </p>
	 */
	public final static Action MOVE_THEME_GRAPH = new Action(14, 14);
	/**
	 * 获取值为MOVE_THEME_GRADUATE_SYMBOL(移动等级符号专题图)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作MOVE_THEME_GRADUATE_SYMBOL：移动等级符号专题图，移动等级符号图的符号图形
	 * </p>
	 */
	public final static Action MOVE_THEME_GRADUATE_SYMBOL = new Action(15, 15);
	/**
	 * 获取值为CREATEPOINT(画点)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATEPOINT：画点，用鼠标在MapControl上画点。
	 * </p>
	 */
	public final static Action CREATEPOINT = new Action(16, 16);

	/**
	 * 获取值为CREATELINE(画直线)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATELINE：画直线，用鼠标在MapControl上画直线。
	 * </p>
	 */
	public final static Action CREATELINE = new Action(17, 17);

	/**
	 * 获取值为CREATE_ELLIPSE_ARC(画椭圆形弧段)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_ELLIPSE_ARC：画椭圆形弧段，用鼠标在MapControl上画椭圆形弧段。
	 * </p>
	 */
	public final static Action CREATE_ELLIPSE_ARC = new Action(18, 18);

	/**
	 * 获取值为CREATEPOLYLINE(画多线)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATEPOLYLINE：画多线，用鼠标在控件地图MapControl上画多线（如线路等）。
	 * </p>
	 */
	public final static Action CREATEPOLYLINE = new Action(19, 19);
	/**
	 * 获取值为CREATECURVE(画曲线)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATECURVE：画曲线，用鼠标在MapControl上画曲线。
	 * </p>
	 */
	public final static Action CREATECURVE = new Action(20, 20);
	/**
	 * 获取值为CREATERECTANGLE(画矩形)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATERECTANGLE：画矩形，用鼠标在MapControl上画矩形。
	 * </p>
	 */
	public final static Action CREATERECTANGLE = new Action(21, 21);
	/**
	 * 获取值为CREATE_ROUND_RECTANGLE(画圆角矩形)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作 CREATE_ROUND_RECTANGLE：画圆角矩形，用鼠标在MapControl上画圆角矩形。
	 * </p>
	 */
	public final static Action CREATE_ROUND_RECTANGLE = new Action(22, 22);

	/**
	 * 获取值为CREATEPARALLELOGRAM(画平行四边形)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作 CREATEPARALLELOGRAM：画平行四边形，用鼠标在MapControl上画平行四边形。
	 * </p>
	 */
	public final static Action CREATEPARALLELOGRAM = new Action(23, 23);
	/**
	 * 获取值为CREATECIRCLE(画圆)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATECIRCLE：画圆，用鼠标在MapControl上画圆。
	 * </p>
	 */
	public final static Action CREATECIRCLE = new Action(24, 24);
	/**
	 * 获取值为CREATEELLIPSE(画椭圆)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATEELLIPSE：画椭圆，用鼠标在MapControl上画椭圆。
	 * </p>
	 */
	public final static Action CREATEELLIPSE = new Action(25, 25);
	/**
	 * 获取值为 CREATE_OBLIQUE_ELLIPSE(画斜椭圆)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_OBLIQUE_ELLIPSE：画斜椭圆，用鼠标在MapControl上画斜椭圆。
	 * </p>
	 */
	public final static Action CREATE_OBLIQUE_ELLIPSE = new Action(26, 26);
	/**
	 * 获取值为CREATEPOLYGON(画多边形)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATEPOLYGON：画多边形，用鼠标在MapControl上画多边形。
	 * </p>
	 */
	public final static Action CREATEPOLYGON = new Action(27, 27);

	/**
	 * 获取值为CREATETEXT(画文本)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATETEXT：画文本，利用鼠标在MapControl上指定文本的位置，并在新添加的文本上直接输入内容。
	 * </p>
	 */
	public final static Action CREATETEXT = new Action(28, 28);

	/**
	 * 获取值为CREATEBSPLINE(画样条)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATEBSPLINE：画样条，用鼠标左键在地图上画一条曲线，该曲线是一条通过三点或多点的曲线。
	 * 按鼠标中键结束，所绘的曲线为通过所选的点的曲线。 在每次画曲线时都可以通过键盘的删除键删除上一次绘制的点。
	 * </p>
	 */

	public final static Action CREATEBSPLINE = new Action(29, 29);
	/**
	 * 获取值为CREATE_ALONG_LINE_TEXT(画沿线文本)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_ALONG_LINE_TEXT：画沿线文本，用鼠标左键在MapControl上绘制点(
	 * 即沿线文本的起始点),再按住Shift键说用鼠标左键画点(即沿线文本的终点),所绘两点之间为沿线文本基线鼠标双击键结束基线绘制
	 * 并在绘制的基线开始端输入相应文本(默认为Text) ,输入完以后按回车键结束输入(可以输入中文或英文)，
	 * 需单击文本旁边进入文本录入模式。 默认字体设置为10(像素);
	 * 默认字隙为0;文本颜色为黑色;排列方式默认为左下;
	 * </p>
	 */
	public final static Action CREATE_ALONG_LINE_TEXT = new Action(30, 30);

	/**
	 * 获取值为CREATE_ARC_3P(根据起始点、中间点、终点画圆弧)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_ARC_3P：根据起始点、中间点、终点画圆弧，通过在地图上点选起点、中间点和终点画一段圆弧。
	 * </p>
	 */
	public final static Action CREATE_ARC_3P = new Action(31, 31);

	/**
	 * 获取值为CREATE_CIRCLE_3P(根据三点画圆)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_CIRCLE_3P：根据三点画圆，通过在地图上点选三点画一个圆。
	 * </p>
	 */
	public final static Action CREATE_CIRCLE_3P = new Action(32, 32);

	/**
	 * 获取值为CREATEPIE(画扇形)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATEPIE：画扇形，通过在地图上点选起点、中间点和终点画一个扇形。
	 * </p>
	 */
	public final static Action CREATEPIE = new Action(33, 33);

	/**
	 * 获取值为CREATE_CIRCLE_2P(同心画圆)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_CIRCLE_2P：同心画圆，通过在地图上点选两个点，两点间的距离为半径画一个圆。
	 * </p>
	 */
	public final static Action CREATE_CIRCLE_2P = new Action(34, 34);

	/**
	 * 获取值为CREATEPARALLEL(画双线)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATEPARALLEL：画双线，用鼠标在MapControl上画双线。
	 * </p>
	 */
	public final static Action CREATEPARALLEL = new Action(35, 35);

	/**
	 * 获取值为VECTORLIZELINE(矢量化线)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作VECTORLIZELINE：矢量化线，使用矢量化的方式画线，生成的曲线包含鼠标轨迹的所有几何点。
	 * </p>
	 */
	public final static Action VECTORLIZELINE = new Action(36, 36);
	/**
	 * 获取值为VECTORLIZE_LINE_BACKWARD(反向矢量化线)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作VECTORLIZE_LINE_BACKWARD：反向矢量化线，使用反向矢量化的方式画线，即鼠标每4个点连接3欠样条曲线插值加密后生成的曲线。
	 * </p>
	 */
	public final static Action VECTORLIZE_LINE_BACKWARD = new Action(37, 37);

	/**
	 * 获取值为VECTORLIZEREGION(矢量化面)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作VECTORLIZEREGION：矢量化面，使用矢量化的方式画面，生成的曲线包含鼠标轨迹的所有几何点,但起始于鼠标第一次按下点，
	 * 并终止于鼠标第一次按下的点（这个功能主要用于矩形扫描仪获取的影像上跟踪图斑）。
	 * </p>
	 */
	public final static Action VECTORLIZEREGION = new Action(38, 38);

	/**
	 * 获取值为CREATE_FREE_POLYLINE(画流畅线)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_FREE_POLYLINE：画流畅线，绘制自由的多段线，用鼠标交互手工选取点序列可生成最终结果的形状。
	 * </p>
	 */
	public final static Action CREATE_FREE_POLYLINE = new Action(39, 39);

	/**
	 * 获取值为CREATECARDINAL(画基样条)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATECARDINAL：画基样条，基样条(Cardinal Spline)的别名，也是绘制自由多线的一种类型。
	 * </p>
	 */
	public final static Action CREATECARDINAL = new Action(40, 40);

	/**
	 * 获取值为PICK_SNAP_POINT(偏差点拾取)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作PICK_SNAP_POINT：偏差点拾取，使几何对象符合指定的偏差值进行拾取。
	 * </p>
	 */
	public final static Action PICK_SNAP_POINT = new Action(41, 41);

	/**
	 * 获取值为CREATE_POLYLINE2_POLYLINE(画多线2)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_POLYLINE2_POLYLINE：画多线2，通过单击鼠标选择所绘多线的每个点，
	 * 双击鼠标中键结束所绘多线，所绘制的多线为两点间的线段连接。
	 * </p>
	 */
	public final static Action CREATE_POLYLINE2_POLYLINE = new Action(42, 42);

	/**
	 * 获取值为CREATE_POLYLINE2_FREE_POLYLINE(画流畅线2)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_POLYLINE2_FREE_POLYLINE：画流畅线2，通过单击鼠标选择所绘流畅线的每个点，
	 * 双击鼠标中键结束所绘流畅线，所绘制的流畅线为通过所选点的光滑曲线。
	 * </p>
	 */
	public final static Action CREATE_POLYLINE2_FREE_POLYLINE = new Action(46,
			46);

	/**
	 * 获取值为CREATE_POLYLINE2_CARDINAL(画基样条2)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_POLYLINE2_CARDINAL：画基样条2，通过单击鼠标选择所绘基样条的每个点，
	 * 双击鼠标中键结束所绘基样条，所绘制的基样条为距离所选点的2米为半径的圆圈所包围的曲线。
	 * </p>
	 */
	public final static Action CREATE_POLYLINE2_CARDINAL = new Action(47, 47);

	/**
	 * 获取值为CREATE_POLYGON2_POLYLINE(画多边形2)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_POLYGON2_POLYLINE：画多边形2，通过单击鼠标选择所绘多边形的每个点，
	 * 双击鼠标中键结束所绘多边形，所绘制的多边形为两点间的线段连接。
	 * </p>
	 */
	public final static Action CREATE_POLYGON2_POLYLINE = new Action(48, 48);

	/**
	 * 获取值为CREATE_POLYGON2_FREE_POLYLINE(画流畅多边形2)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_POLYGON2_FREE_POLYLINE：画流畅多边形2，通过单击鼠标选择所绘流畅多边形的每个点，
	 * 双击鼠标中键结束所绘流畅多边形，所绘制的流畅多边形为通过所选点的光滑曲线。
	 * </p>
	 */
	public final static Action CREATE_POLYGON2_FREE_POLYLINE = new Action(52,
			52);

	/**
	 * 获取值为CREATE_POLYGON2_CARDINAL(画基样条多边形2)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_POLYGON2_CARDINAL：画基样条多边形2，通过单击鼠标选择所绘流畅多边形的每个点，
	 * 双击鼠标中键结束所绘基样条多边形，所绘制的基样条多边形为距离所选点的2米为半径的圆圈所包围的曲线。
	 * </p>
	 */
	public final static Action CREATE_POLYGON2_CARDINAL = new Action(53, 53);

	/**
	 * 获取值为VERTEXEDIT(节点编辑)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作VERTEXEDIT：节点编辑，对被选中的对象节点进行编辑。
	 * </p>
	 */
	public final static Action VERTEXEDIT = new Action(54, 54);

	/**
	 * 获取值为VERTEXADD(节点添加)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作VERTEXADD：节点添加，对被选中的对象添加节点。
	 * </p>
	 */
	public final static Action VERTEXADD = new Action(55, 55);

	/**
	 * 获取值为CREATE_NORTHARROW(画指北针)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_NORTHARROW：画指北针，在mapControl地图中绘制指北针图形。
	 * </p>
	 */
	public final static Action CREATE_NORTHARROW = new Action(56, 56);

	/**
	 * 获取值为CREATE_MAPSCALE(画比例尺)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_MAPSCALE：画比例尺，在mapControl地图中绘制比例尺。
	 * </p>
	 */
	public final static Action CREATE_MAPSCALE = new Action(57, 57);

	/**
	 * 获取值为CREATE_GEOLEGEND(画图例)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_GEOLEGEND：画图例，在mapControl地图中绘制图例。
	 * </p>
	 */
	public final static Action CREATE_GEOLEGEND = new Action(58, 58);

	/**
	 * 获取值为CREATE_GEODESIC(画大地线)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作CREATE_GEODESIC：在地图中通过左键绘制大地线,右键结束并模糊定位大地线线对象。
	 * </p>
	 */
	public final static Action CREATE_GEODESIC = new Action(59, 59);
	/**
	 * 获取值为SWIPE(卷帘)的地图操作动作的新的实例
	 * <p>
	 * 地图操作动作SWIPE：卷帘。
	 * </p>
	 */
	public final static Action SWIPE = new Action(60, 60);

	/**
	 * 获得一个新的自定义枚举类的实例
	 * 
	 * @param newValue
	 *            新创建的枚举值
	 * @return 一个新创建的自定义枚举类的实例
	 */
	public static Action newInstance(int newValue) {
		// Index and value are both newValue. Nothing checks it against the predefined values (0 to
		// 60, with gaps at 43 to 45 and 49 to 51) or against earlier custom values, so a duplicate
		// value produces a second, distinct instance.
		Action customAction = new Action(newValue, newValue);
		// Duplicates are appended as well; the list only ever grows.
		customActions.add(customAction);
		// Re-registers the same list object under Action.class on every call, so the map entry
		// always reflects all custom actions created so far.
		m_hashMap.put(Action.class, customActions);
		return customAction;
	}

}
