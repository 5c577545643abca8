/*
 * Holds terrain analysis output and environment settings as plain mutable fields: the bounds and
 * how they are derived, the cell size and how it is derived, a valid region, the pixel format,
 * output name prefixes, the output datasource and two flags. The no-argument constructor fills in
 * defaults, and the copy constructor reads each field of another setting through its getters. No
 * setter checks its argument, so null or odd values are stored as given.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Datasource;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.Rectangle2D;

/**
 * 地形分析设置类，地形分析的参数设置类，用于地形分析过程中数据的输出和环境的设置。
 */
public class TerrainAnalystSetting
{
	private BoundsType boundsType;
	private Rectangle2D bounds;
	private CellSizeType cellSizeType;
	private double cellSize;
	private GeoRegion validRegion;
	private PixelFormat pixelFormat;
	private String gridOutputNamePrefix;
	private String vectorOutputNamePrefix;
	private Datasource outputDatasource;
	private boolean showProgress;
	private boolean useNoValue;
	
	/**
	 * 构造一个新的 TerrainAnalystSetting 对象。
	 */
	public TerrainAnalystSetting()
	{
		// Defaults are intersection bounds, minimum cell size type, zero cell size, double pixels
		// and both flags off; the region, prefixes and datasource start as null and their getters
		// return null until set.
		this.boundsType = BoundsType.INTERSECTION;  
        // A zero-sized rectangle instead of null, so getBounds returns a non-null object unless
        // setBounds(null) is called.
        this.bounds = new Rectangle2D(0, 0, 0, 0);
        this.cellSizeType = CellSizeType.MIN;
        this.cellSize = 0;
        this.validRegion = null;
        this.pixelFormat = PixelFormat.DOUBLE;
        this.gridOutputNamePrefix = null;
        this.vectorOutputNamePrefix = null;
        this.outputDatasource = null;
        this.showProgress = false;
        this.useNoValue = false;
	}
	
	/**
	 *  根据给定的地形分析设置对象 TerrainAnalystSetting 构造一个新的地形分析设置对象。
	 * @param source 地形分析设置对象。
	 */
	public TerrainAnalystSetting(TerrainAnalystSetting source)
	{
		// A null source throws NullPointerException here before any field is assigned.
		this.boundsType = source.getBoundsType();
        // Bounds, region and datasource are shared, not cloned, because the getters return the
        // fields directly. Mutating a shared object affects both settings, while calling a setter
        // on one does not affect the other.
        this.bounds = source.getBounds();
        this.cellSizeType = source.getCellSizeType();
        this.cellSize = source.getCellSize();
        this.validRegion = source.getValidRegion();
        this.pixelFormat = source.getPixelFormat();
        this.gridOutputNamePrefix = source.getGridOutputNamePrefix();
        this.vectorOutputNamePrefix = source.getVectorOutputNamePrefix();
        this.outputDatasource = source.getOutputDatasource();
        this.showProgress = source.isShowProgress();
        // The deprecated getters are still read, so a copy keeps useNoValue and pixelFormat too.
        this.useNoValue = source.getUseNoValue();
	}

	/**
     * 获取地形分析中，结果输出范围的计算方式，地形分析可能需要多个栅格数据集，
     * 该分析设置指定结果输出范围的计算方式，比如“交集”，“并集”等。
     * @return 输出范围的计算方式。
     */
    public BoundsType getBoundsType()
    {
        return this.boundsType;
    }

    /**
     * 设置地形分析的输出范围的计算方式，地形分析可能需要多个栅格数据集，
     * 该分析设置指定结果输出范围的计算方式，比如“交集”，“并集”等。
     * @param type 输出范围的计算方式。
     */
    public void setBoundsType(BoundsType type)
    {
        this.boundsType = type;
    }

    /**
	 * 获取地形分析结果输出的范围，用矩形框范围来限制获取结果的范围。
	 * @return 返回地形分析结果输出的范围。
	 */
	public Rectangle2D getBounds()
	{
		return this.bounds;
	}
	
    /**
     * 设置地形分析的结果输出的范围，用矩形框来限制获取结果的范围。
     * @param bounds 地形分析结果输出的范围。
     */
    public void setBounds(Rectangle2D bounds)
    {
        // Stored as given; passing null replaces the zero-rectangle default, and getBounds then
        // returns null.
        this.bounds = bounds;
    }

    /**
     * 获取地形分析结果栅格的分辨率的计算方式。
     * @return 地形分析结果栅格的分辨率的计算方式。
     */
    public CellSizeType getCellSizeType()
    {
        return this.cellSizeType;
    }

    /**
     * 设置地形分析结果栅格的分辨率的计算方式。
     * @param type 地形分析结果栅格的分辨率的计算方式。
     */
    public void setCellSizeType(CellSizeType type)
    {
        this.cellSizeType = type;
    }

    /**
     * 获取地形分析设置的结果栅格分辨率大小。
     * @return 地形分析设置的结果栅格分辨率大小。
     */
    public double getCellSize()
    {
        return this.cellSize;
    }

    /**
     * 设置地形分析的结果栅格的分辨率大小。
     * @param cellSize 地形分析的结果栅格的分辨率大小。
     */
    public void setCellSize(double cellSize)
    {
        // Zero or negative values are accepted without a check.
        this.cellSize = cellSize;
    }

    /**
     * 返回指定的地形分析结果的有效区域，在地形分析结果输出过程中，
     * 同时根据矩形范围和有效的区域范围来进行处理，输出最后的结果。
     * @return 地形分析结果的有效区域。
     */
    public GeoRegion getValidRegion()
    {
        return this.validRegion;
    }

	/**
	 * 设置地形分析的结果输出的有效区域，在地形分析结果输出过程中，
	 * 同时根据矩形范围和有效的区域范围来进行处理，输出最后的结果。
	 * @param validRegion 地形分析结果的有效区域。
	 */
	public void setValidRegion(GeoRegion validRegion)
	{
		// null is accepted and is also the default value.
		this.validRegion = validRegion;
	}
	
    /**
     * 返回地形分析输出的结果栅格数据集的名称（或前缀）。地形分析分析所有的输出栅格数据集的名称前缀将由此返回决定。
     * @return 地形分析输出的结果栅格数据集的名称（或前缀）。
     */
    public String getGridOutputNamePrefix()
    {
        return this.gridOutputNamePrefix;
    }

    /**
     * 设置地形分析输出的结果栅格数据集的名称（或前缀）。地形分析分析所有的输出栅格数据集的名称前缀将由此返回决定。
     * @param namePrefix 地形分析输出的结果栅格数据集的名称（或前缀）。
     */
    public void setGridOutputNamePrefix(String namePrefix)
    {
        // Stored as given, including null, which is the default.
        this.gridOutputNamePrefix = namePrefix;
    }

    /**
     * 返回地形分析输出的结果矢量数据集名称（或前缀）。
     * @return 地形分析输出结果矢量数据集名称（或前缀）。
     */
    public String getVectorOutputNamePrefix()
    {
        return this.vectorOutputNamePrefix;
    }

    /**
     * 设置地形分析输出的结果矢量数据集名称（或前缀）。
     * @param namePrefix 地形分析输出结果矢量数据集名称（或前缀）。
     */
    public void setVectorOutputNamePrefix(String namePrefix)
    {
        this.vectorOutputNamePrefix = namePrefix;
    }

    /**
     * 获取地形分析输出数据源。
     * @return 地形分析结果输出的数据源。
     */
    public Datasource getOutputDatasource()
    {
        return this.outputDatasource;
    }

    /**
     * 设置地形分析进程中产生的结果数据集的输出数据源。地形分析结果输出数据集为栅格数据集或者矢量数据集。
     * @param datasource 地形分析结果输出的数据源。
     */
    public void setOutputDatasource(Datasource datasource)
    {
        // Not checked; a null datasource is stored like any other value.
        this.outputDatasource = datasource;
    }

    /**
     * 返回一个布尔值，表示执行地形分析进程中出现的执行进度对话框是否可见，便于用户了
     * 解地形分析处理的进度以及在地形分析处理过程中发生的任何一个错误。
     * @return 一个布尔值，表示执行地形分析进程中出现的执行进度对话框是否可见。
     */
    public boolean isShowProgress()
    {
        return this.showProgress;
    }

    /**
     * 设置一个布尔值，表示执行地形分析进程中出现的执行进度对话框是否可见，便于用户了
     * 解地形分析处理的进度以及在地形分析处理过程中发生的任何一个错误。
     * @param showProgress 一个布尔值，表示执行地形分析进程中出现的执行进度对话框是否可见。
     */
    public void setShowProgress(boolean showProgress)
    {
        this.showProgress = showProgress;
    }
    
    /**
     * Deprecated, but the copy constructor still carries this value over.
     */
    @Deprecated
    public boolean getUseNoValue()
    {
    	return this.useNoValue;
    }
    
    @Deprecated
    public void setUseNoValue(boolean useNoValue)
    {
    	this.useNoValue = useNoValue;
    }
    
	/**
	 * Deprecated, but the copy constructor still carries this value over; the default is
	 * PixelFormat.DOUBLE.
	 */
	@Deprecated
	public PixelFormat getPixelFormat()
	{
		return this.pixelFormat;
	}
	
	@Deprecated
	public void setPixelFormat(PixelFormat pixelFormat)
	{
		this.pixelFormat = pixelFormat;
	}
}
