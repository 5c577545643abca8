package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Datasource;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.Rectangle2D;

/**
 * <p><b>概述:</b></p>
 * 
 * 栅格分析环境设置。设置栅格分析输出范围、输出栅格大小等。
 *
 */
public class GridAnalystSetting {
	
	private BoundsType boundsType;
	private Rectangle2D bounds;
	private CellSizeType cellSizeType;
	private double cellSize;
	private GeoRegion validRegion;
	private String gridOutputNamePrefix;
	private String vectorOutputNamePrefix;
	private Datasource outputDatasource;
	private boolean showProgress;
	private boolean useNoValue;
	private PixelFormat pixelFormat;
	
	/**
	 * <p><b>概述:</b></p>
	 * 
	 * 构造栅格分析环境设置对象。
	 */
	public GridAnalystSetting() {
		boundsType = BoundsType.INTERSECTION;
		// A zero rectangle is the default bounds. It only matters when a specified range is
		// chosen.
		bounds = new Rectangle2D(0, 0, 0, 0);
		cellSizeType = CellSizeType.MIN;
		// A cell size of 0 is used together with CellSizeType.MIN and applies only when a
		// specified size is chosen.
		cellSize = 0;
		validRegion = null;
		gridOutputNamePrefix = null;
		vectorOutputNamePrefix = null;
		outputDatasource = null;
		showProgress = true;
		pixelFormat = PixelFormat.DOUBLE;
		useNoValue = false;
	}
	
	/**
	 * <p><b>概述:</b></p>
	 * 
	 *  构造栅格分析环境设置对象。
	 * 
	 * @param gridAnalystSetting 原始的栅格分析环境设置对象。
	 */
	public GridAnalystSetting(GridAnalystSetting gridAnalystSetting) {
		// The copy shares the bounds, valid region and datasource objects of the source, with no
		// deep copy. A later change to a shared object shows in both settings.
		boundsType = gridAnalystSetting.getBoundsType();
		bounds = gridAnalystSetting.getBounds();
		cellSizeType = gridAnalystSetting.getCellSizeType();
		cellSize= gridAnalystSetting.getCellSize();
		validRegion = gridAnalystSetting.getValidRegion();
		gridOutputNamePrefix = gridAnalystSetting.getGridOutputNamePrefix();
		vectorOutputNamePrefix = gridAnalystSetting.getVectorOutputNamePrefix();
		outputDatasource = gridAnalystSetting.getOutputDatasource();
		// useNoValue and pixelFormat are not copied, so the copy keeps Java defaults: false and
		// null, not PixelFormat.DOUBLE.
		showProgress  = gridAnalystSetting.isShowProgress();
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p>获取设置栅格分析输出范围的使用方式。默认值为 {@link BoundsType#INTERSECTION}。</p>
	 * 
	 * @return 返回设置输出范围的使用方式。
	 */
	public BoundsType getBoundsType() {
		return boundsType;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p>设置栅格分析输出范围的使用方式。</p>
	 * 
	 * @param boundsType 要设定的设置输出范围的使用方式。
	 */
	public void setBoundsType(BoundsType boundsType) {
		this.boundsType = boundsType;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p> 获取栅格输出范围。当指定输出范围时有效。默认值为 0，0，0，0。</p>
	 * 
	 * @return 返回输出范围。
	 */
	public Rectangle2D getBounds() {
		return bounds;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p> 设置栅格输出范围。仅在分析环境输出范围的方式为指定范围且该范围合法时有效，否则使用分析输入数据形成的范围。</p>
	 * 
	 * @param bounds 要设定的输出范围。
	 */
	public void setBounds(Rectangle2D bounds) {
		// The rectangle is stored by reference; changing it later changes this setting.
		this.bounds = bounds;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p> 获取输出栅格的像元大小类型。</p>
	 * 
	 * @return 返回输出栅格的像元大小类型。
	 */
	public CellSizeType getCellSizeType() {
		return cellSizeType;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p> 设置输出栅格的像元大小类型。</p>
	 * 
	 * @param cellSizeType 输出栅格的像元大小类型。
	 */
	public void setCellSizeType(CellSizeType cellSizeType) {
		this.cellSizeType = cellSizeType;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p> 获取输出栅格的大小。仅在使用指定的值时有效。默认值为 0.0。</p>
	 * 
	 * @return 返回输出栅格的大小。
	 */
	public double getCellSize() {
		return cellSize;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p> 设置输出栅格的大小。</p>
	 * 
	 * @param cellSize 输出栅格的大小。仅在指定大小时有效。
	 */
	public void setCellSize(double cellSize) {
		this.cellSize = cellSize;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p>获取设置栅格分析有效处理的范围。默认值为 null，即分析后参与计算的栅格数据集中像元，如果像元值不等于 {@link com.torrerio.data.DatasetGrid#getNoValue()}，像元将参与到
	 * 计算；否则该像元将被舍去。</p>
	 * 
	 * @return 返回设置栅格分析有效处理的范围。
	 */
	public GeoRegion getValidRegion() {
		return validRegion;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p> 设置栅格分析有效处理的范围，默认值 null，表示栅格分析输出结果的范围为所有输入栅格数据集相交的范围。</p>
	 * 
	 * @param validRegion 要设置的栅格范围区域。
	 */
	public void setValidRegion(GeoRegion validRegion) {
		// The region is stored by reference, not cloned.
		this.validRegion = validRegion;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p> 获取输出栅格的数据集名称前缀。</p>
	 * 
	 * @return 返回输出栅格的数据集名称前缀。
	 */
	public String getGridOutputNamePrefix() {
		return gridOutputNamePrefix;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p>设置输出栅格的数据集名称前缀。该属性有效，当执行如下操作时有效：
	 * <ol>
	 * <li>字段控件详细测量等</li>
	 * <li>面统计</li>
	 * <li>选择符合掩膜条件的栅格像元</li>
	 * <li>运算</li>
	 * <li>用掩膜提取栅格像元</li>
	 * <li>重分类</li>
	 * <li>查询统计</li>
	 * </ol>
	 * </p>
	 * <p>如果该前缀为 null 或为空字符串，那么输出栅格结果的名称将会以当前日期毫秒值或者数据集名称和当前日期毫秒值的方式自行命名，该前缀默认为 null。</p>
	 * 
	 * @param value 要输出栅格数据集名称前缀。
	 */
	public void setGridOutputNamePrefix(String value) {
		this.gridOutputNamePrefix = value;
	}
	
	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p> 获取返回设置栅格分析处理结果分类后输出的矢量结果要素的名称前缀。</p>
	 * 
	 * @return 返回设置栅格分析处理结果分类后输出的矢量结果要素的名称前缀。
	 */
	public String getVectorOutputNamePrefix() {
		return vectorOutputNamePrefix;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p> 设置栅格分析处理结果的分类后的输出的矢量要素的名称前缀，当执行如下操作时有效：
	 * <ol>
	 * <li>提取区域</li>
	 * <li>规则提取</li>
	 * <li>栅格矢量化</li>
	 * <li>表面：支持流域、山体阴影</li>
	 * <li>查询统计</li>
	 * </ol>
	 * </p>
	 * <p> 如果该前缀为 null 或为空字符串，那么输出分析结果分类后得到的矢量面数据集以日期字符串的方式自行命名，该前缀默认为 null。</p>
	 * 
	 * @param value 要输出矢量要素名称前缀。
	 */
	public void setVectorOutputNamePrefix(String value) {
		this.vectorOutputNamePrefix = value;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p> 获取栅格分析输出栅格数据集的所属数据源。默认值为 null，即如果所有参与运算的栅格数据集都在同一数据源上，则结果数据集保存在该数据源中；
	 * 否则默认保存在工作空间中第一个数据源上。</p>
	 * 
	 * @return 返回栅格分析输出栅格数据集的所属数据源。
	 */
	public Datasource getOutputDatasource() {
		return outputDatasource;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p> 设置栅格分析输出栅格数据集的所属数据源。</p>
	 * 
	 * @param outputDatasource 要设置栅格分析输出栅格数据集的所属数据源。
	 */
	public void setOutputDatasource(Datasource outputDatasource) {
		this.outputDatasource = outputDatasource;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p>获取栅格分析过程中是否显示进度条。默认值为 true，即显示栅格分析过程中进度条。</p>
	 * 
	 * @return 返回一个值，表示栅格分析过程中是否显示进度条。
	 */
	public boolean isShowProgress() {
		return showProgress;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p>设置栅格分析过程中是否显示进度条。</p>
	 * 
	 * @param showProgress 要设置的栅格分析过程中是否显示进度条。
	 */
	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p>获取一个值，该值表示栅格分析是否不处理 NoValue 值的像素。</p>
	 * 
	 * @deprecated 该方法已经废弃。
	 * @return 返回一个值，该值表示栅格分析是否不处理 NoValue 值的像素。
	 */
	@Deprecated
	public boolean getUseNoValue() {
		return useNoValue;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p>设置一个值，该值表示栅格分析是否不处理 NoValue 值的像素。</p>
	 * 
	 * @deprecated 该方法已经废弃。
	 * @param useNoValue 要设置一个值，该值表示栅格分析是否不处理 NoValue 值的像素。
	 */
	@Deprecated
	public void setUseNoValue(boolean useNoValue) {
		this.useNoValue = useNoValue;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 *  获取栅格分析时输出的结果栅格的像素格式，即像素值类型和存储精度。默认值为 {@link PixelFormat#DOUBLE}。
	 * 
	 * @deprecated 该方法已经废弃。
	 * @return 返回一个像素格式，即像素值类型和存储精度。
	 */
	@Deprecated
	public PixelFormat getPixelFormat() {
		return pixelFormat;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * 设置栅格分析时输出的结果栅格的像素格式，即像素值类型和存储精度。
	 * 
	 * @deprecated 该方法已经废弃。
	 * @param value 要设置栅格分析时输出的结果栅格的像素格式，即像素值类型和存储精度。
	 */
	@Deprecated
	public void setPixelFormat(PixelFormat value) {
		this.pixelFormat = value;
	}

}
