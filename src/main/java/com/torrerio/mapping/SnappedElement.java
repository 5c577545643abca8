package com.torrerio.mapping;

import com.torrerio.data.Point2D;

import java.util.ArrayList;

/**
 * <p>
 * 该类<code>SnappedElement</code>描述了在绘制使用智能捕捉的过程中被捕住的一实体。 
 * </p>
 * <p>
 * 这些被捕住的实体的点将成为下一 Geometry 对象的控制点。针对点，线，面进行捕捉返回的
 * 信息不一样，被捕住点，线，面的控制点的个数不同：
 * </p>
 * <ul>
 * <li>捕捉点时被捕住的点只看作只有这一个点;</li>
 * <li>捕捉线时被捕住的线则看作全由构成该线的线段的端点构成;</li>
 * <li>被捕住的面则看作全由构成该面的线的端点构成。</li>
 * </ul> 
 * <p>
 * 类<code>SnappedElement</code>还记录了被捕住对象所在的图层和该被捕住的实体的 ID。
 * </p>
 */
public class SnappedElement {
	// #region 定义变量
	private int geometryID;
	private Layer layer = null;
	private SnapMode snapMode = null;
	/**
	 * Raw list that holds only Point2D clones added by the constructor.
	 */
	private ArrayList snappedPoints = new ArrayList();

	// #endregion

	// #region 构造函数
	/**
	 * <br>
	 * summary 构造函数一
	 * </br>
	 */
	public SnappedElement(Layer layer, int geometryID, SnapMode snappingMode, Point2D[] snappedPointArray) {
		this.layer = layer;
		this.snapMode = snappingMode;
		this.geometryID = geometryID;
		this.snappedPoints.clear();
		// Each point is stored through its clone(), so later edits to the caller's array do not
		// reach this element. A null array or a null element throws NullPointerException.
		for (int i = 0; i < snappedPointArray.length; i++) {
			this.snappedPoints.add(snappedPointArray[i].clone());
		}
	}

	// #endregion

	// #region 属性方法
	/**
	 * 获取捕捉到的对象所在的图层
	 * 
	 * @return 捕捉到的对象所在的图层 {@link Layer }
	 */
	public Layer getLayer() {
		return layer;
	}

	/**
	 * 获取被捕捉到的几何对象的 ID。
	 * 
	 * @return {@link int}
	 */
	public int getGeometryID() {
		return geometryID;
	}

	/**
	 * [已过时，请使用 getSnapMode()]获取被捕住的实体的捕捉模式。
	 * 
	 * @return 被捕住的实体的捕捉模式 {@link SnapMode }
	 * @deprecated
	 */
	@Deprecated
	public SnapMode getSnappingMode() {
		return snapMode;
	}

	/**
	 * 获取被捕住的实体的捕捉模式。
	 * 
	 * @return 被捕住的实体的捕捉模式 {@link SnapMode }
	 */
	public SnapMode getSnapMode() {
		return snapMode;
	}

	/**
	 * 获取被捕捉到的实体的控制点，例如，捕捉点时读取再次编辑该点的新控制点
	 * 
	 * @return 被捕捉到的实体的控制点 {@link Point2D []}
	 */
	public Point2D[] getSnappedPoints() {
		// A new array is returned on each call, but it holds the stored point objects themselves.
		Point2D[] points = new Point2D[snappedPoints.size()];
		points = (Point2D[]) snappedPoints.toArray(points);
		return points;
	}

	// #endregion

	// #region 方法
	// #region toString()
	/**
	 * 返回该对象的所有属性的字符串表示。格式为： {GeometryID=?,Layer=?,SnappingMode=?,SnappedPoints=[...]}。
	 * 
	 * @return 该对象的所有属性的字符串表示
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("{");
		sb.append("GeometryID");
		sb.append("=");
		sb.append(getGeometryID());
		sb.append(",");
		sb.append("Layer");
		sb.append("=");
		// The layer may be null, because the constructor does not check it.
		if (layer == null) {
			sb.append("null");
		} else {
			sb.append(getLayer().getName());
		}
		sb.append(",");
		sb.append("SnappingMode");
		sb.append("=");
		// The deprecated getter returns the same field as getSnapMode.
		sb.append(getSnappingMode());
		sb.append(",");
		sb.append("SnappedPoints");
		sb.append("=");
		if (snappedPoints == null) {
			sb.append("null");
		} else {
			sb.append(snappedPoints.toString());
		}
		sb.append("}");
		return sb.toString();
	}

	// #endregion

	// #endregion

}
