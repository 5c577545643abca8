package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.Datasource;

/**
 * 距离分析的参数类。
 * 
 *
 */
public class DistanceAnalystParameter {
	/**
	 * 定义距离分析的最大距离
	 */
	private double maxDistance;
	/**
	 * 定义距离分析结果栅格数据集的栅格大小
	 */
	private double cellSize;
	/**
	 * 定义距离分析的源数据集
	 */
	private Dataset sourceDataset;
	/**
	 * 定义栅格距离分析的阻力栅格数据集
	 */
	private DatasetGrid costGrid;
	/**
	 * 定义基于表面距离量算的表面数据集
	 */
	private DatasetGrid surfaceGrid;
	/**
	 * 保存距离分析得到的距离数据的数据源
	 * 
	 * 已经过时，请使用 targetDatasource。
	 */
	private Datasource distanceDatasource;
	/**
	 * 保存距离分析得到的方向数据的数据源
	 * 
	 * 已经过时，请使用 targetDatasource。
	 */
	private Datasource directionDatasource;
	/**
	 * 保存距离分析得到的分配数据的数据源
	 * 
	 * 已经过时，请使用 targetDatasource。
	 */
	private Datasource allocationDatasource;
	/**
	 * 数据集作为结果栅格数据集的数据源
	 */
	private Datasource targetDatasource;
	/**
	 * 分析后产生的距离信息栅格数据集的名称
	 */
	private String distanceGridName;
	/**
	 * 分析后产生的方向信息栅格数据集的名称
	 */
	private String directionGridName;
	/**
	 * 分析后产生的分配信息栅格数据集的名称
	 */
	private String allocationGridName;
	/**
	 * 表面距离分析的最大上坡角度
	 */
	private double maxUpslopeDegree;
	/**
	 * 表面距离分析的最大下坡角度
	 */
	private double maxDownslopeDegree;
	/**
	 * 平滑路径的平滑方式
	 */	
	private SmoothMethod pathLineSmoothMethod;
	/**
	 * 平滑路径的平滑度
	 */
	private int pathLineSmoothDegree;	
	
	/**
	 * 以默认参数初始化 DistanceAnalystParameter 类的新实例。
	 */
	public DistanceAnalystParameter() {
		// A plain Java holder with no native handle and nothing to dispose. Defaults are a maximum
		// distance of -1, a cell size of 0, slope limits of 90, no smoothing, and no datasets.
		maxDistance	= -1;
		cellSize = 0;
		
		sourceDataset = null;
		costGrid = null;
		surfaceGrid = null;
	
		distanceDatasource = null;
		directionDatasource = null;
		allocationDatasource = null;
		
		distanceGridName = null;
		directionGridName = null;
		allocationGridName = null;
		
		targetDatasource = null;
		
		// These 90-degree defaults match the ones documented on the slope setters.
		maxUpslopeDegree			= 90;
		maxDownslopeDegree		= 90;
		pathLineSmoothMethod 	= SmoothMethod.NONE;
		pathLineSmoothDegree   = 0;
	}

	/**
	 * 以指定的 DistanceAnalystParameter 对象来初始化 DistanceAnalystParameter 类的新实例。
	 * 
	 * @param parameter -- 将该参数值赋给新实例。
	 */
	public DistanceAnalystParameter( DistanceAnalystParameter parameter ) {
		// Throws NullPointerException for a null source. Datasets and datasources are shared by
		// reference, not duplicated.
		maxDistance =parameter.getMaxDistance();
		cellSize = parameter.getCellSize();
		
		sourceDataset = parameter.getSourceDataset();
		costGrid = parameter.getCostGrid();
		surfaceGrid = parameter.getSurfaceGrid();
		
		distanceGridName = parameter.getDistanceGridName();
		directionGridName = parameter.getDirectionGridName();
		allocationGridName = parameter.getAllocationGridName();
		
		
		targetDatasource = parameter.getTargetDatasource();

		maxUpslopeDegree		  = parameter.getMaxUpslopeDegree();	
		maxDownslopeDegree	  = parameter.getMaxDownslopeDegree();
		pathLineSmoothMethod  = parameter.getPathLineSmoothMethod();
		pathLineSmoothDegree  = parameter.getPathLineSmoothDegree();
	}

	/**
	 * 获取距离分析的最大距离。
	 * 
	 * @return double -- 最大分析距离
	 */
	public double getMaxDistance(){
		return maxDistance;
	}

	/**
	 * 设置距离分析的最大距离，默认值为 -1。
	 * 
	 * @param distance -- 最大分析距离
	 */
	public void setMaxDistance(double distance){
		// Stored without any range check.
		maxDistance = distance;
	}
	
	/**
	 * 获取距离分析结果栅格数据集的栅格大小。
	 * 
	 * @return double
	 */
	public double getCellSize(){
		return cellSize;
	}
	
	/**
	 * 设置距离分析结果栅格数据集的栅格大小。
	 * 
	 * @param size -- 设置距离分析结果栅格数据集的栅格大小。
	 */
	public void setCellSize(double size){
		// Stored without any range check.
		cellSize = size;
	}
	
	/**
	 * 获取距离分析的源数据集。
	 * 
	 * @return Dataset
	 */
	public Dataset getSourceDataset(){
		return sourceDataset;
	}
	
	/**
	 * 设置距离分析的源数据集。
	 * 
	 * @param dataset -- 距离分析的源数据集。
	 */
	public void setSourceDataset(Dataset dataset){
		sourceDataset = dataset;
	}
	
	/**
	 * 获取距离分析阻力消耗栅格数据集。
	 * 
	 * @return DatasetGrid
	 */
	public DatasetGrid getCostGrid(){
		return costGrid;
	}
	
	/**
	 * 设置距离分析阻力消耗栅格数据集。
	 * 
	 * @param grid -- 距离分析的费用栅格数据集。
	 */
	public void setCostGrid(DatasetGrid grid){
		// The grid must not be null. A grid whose minimum value is below 0 is rejected. The check
		// runs only here, so later edits to the grid are not re-checked.
		if(grid.getMinValue() < 0) {
			String message = InternalResource.loadString( "costGrid", "GridValueShouldntBeNegative", "spatialanalyst_resources" );
			throw new NullPointerException( message );
		}
		
		costGrid	  = grid;
	}
	
	/**
	 * 获取距离分析的表面栅格数据集。
	 * 
	 * @return DatasetGrid
	 */
	public DatasetGrid getSurfaceGrid(){
		return surfaceGrid;
	}
	
	/**
	 * 设置距离分析的表面栅格数据集。
	 * 
	 * @param grid -- 距离分析的表面栅格数据集。
	 */
	public void setSurfaceGrid(DatasetGrid grid){
		surfaceGrid = grid;
	}
	
	/**
	 * 获取保存距离分析结果中的距离数据的数据源。
	 * 
	 * @return Datasource
	 * 
	 * 已经过时，请使用 targetDatasource。
	 */
	@Deprecated
	public Datasource getDistanceDatasource(){
		return distanceDatasource;
	}
	
	/**
	 * 设置保存距离分析结果中的距离数据的数据源。
	 * 
	 * @param datasource -- 保存距离分析结果中的距离数据的数据源。
	 * 
	 * 已经过时，请使用 targetDatasource。
	 */
	@Deprecated
	public void setDistanceDatasource(Datasource datasource){
		distanceDatasource = datasource;
	}
	
	/**
	 * 获取保存距离分析结果中的方向数据的数据源。
	 * 
	 * @return Datasource
	 * 
	 * 已经过时，请使用 targetDatasource。
	 */
	@Deprecated
	public Datasource getDirectionDatasource(){
		return directionDatasource;
	}
	
	/**
	 * 设置保存距离分析结果中的方向数据的数据源。
	 * 
	 * @param datasource -- 保存距离分析结果中的方向数据的数据源。
	 * 
	 * 已经过时，请使用 targetDatasource。
	 */
	@Deprecated
	public void setDirectionDatasource(Datasource datasource){
		directionDatasource = datasource;
	}
	
	/**
	 * 获取保存距离分析结果中的分配数据的数据源。
	 * 
	 * @return Datasource
	 * 
	 * 已经过时，请使用 targetDatasource。
	 */
	@Deprecated
	public Datasource getAllocationDatasource(){
		return allocationDatasource;
	}
	
	/**
	 * 设置保存距离分析结果中的分配数据的数据源。
	 * 
	 * @param datasource -- 保存距离分析结果中的分配数据的数据源。
	 * 
	 * 已经过时，请使用 targetDatasource。
	 */
	@Deprecated
	public void setAllocationDatasource(Datasource datasource){
		allocationDatasource = datasource;
	}
	
	/**
	 * 已经过时，与 getTargetDatasource 相同。
	 */
	@Deprecated
	public Datasource getOutputDatasource() {
		// Reads and writes the same field as getTargetDatasource and setTargetDatasource.
		return targetDatasource;
	}
	
	/**
	 * 已经过时，与 setTargetDatasource 相同。
	 */
	@Deprecated
	public void setOutputDatasource(Datasource datasource) {
		this.targetDatasource = datasource;
	}
	
	/**
	 * 获取目标数据源。
	 * 
	 * @return Datasource
	 */
	public Datasource getTargetDatasource() {
		return targetDatasource;
	}
	
	/**
	 * 设置目标数据源。
	 * 
	 * @param datasource -- 目标数据源。
	 */
	public void setTargetDatasource(Datasource datasource) {
		this.targetDatasource = datasource;
	}
	
	/**
	 * 获取距离分析后产生的距离信息栅格数据集名称。
	 * 
	 * @return String
	 */
	public String getDistanceGridName(){
		return distanceGridName;
	}
	
	/**
	 * 设置距离分析后产生的距离信息栅格数据集名称。
	 * 
	 * @param name -- 距离分析后产生的距离信息栅格数据集名称。
	 */
	public void setDistanceGridName(String name){
		distanceGridName = name;
	}
	
	/**
	 * 获取距离分析后产生的方向信息栅格数据集名称。
	 * 
	 * @return String -- 方向信息栅格数据集名称
	 */
	public String getDirectionGridName(){
		return directionGridName;
	}
	
	/**
	 * 设置距离分析后产生的方向信息栅格数据集名称。
	 * 
	 * @param name -- 方向信息栅格数据集名称
	 */
	public void setDirectionGridName(String name){
		directionGridName = name;
	}	
	
	/**
	 * 获取距离分析后产生的分配信息栅格数据集名称。
	 * 
	 * @return String -- 分配信息栅格数据集名称
	 */
	public String getAllocationGridName(){
		return allocationGridName;
	}
	
	/**
	 * 设置距离分析后产生的分配信息栅格数据集名称。
	 * 
	 * @param name -- 分配信息栅格数据集名称
	 */
	public void setAllocationGridName(String name){
		allocationGridName = name;
	}	

	/**
	 * 获得表面距离分析的最大上坡角度。
	 * 
	 * @return double
	 */
	public double getMaxUpslopeDegree(){
		return maxUpslopeDegree;
	}
	
	/**
	 * 设置表面距离分析的最大上坡角度，不能小于 0。
	 * 
	 * @param degree -- 最大上坡角度，默认值 90 度。
	 */
	public void setMaxUpslopeDegree(double degree){
		// 0 is accepted, and no upper limit is checked.
		if(degree < 0) {
			String message = InternalResource.loadString("MaxUpslopeDegree","Global_ShouldGreaterThanZero","spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		maxUpslopeDegree = degree;
	}
	
	/**
	 * 获得表面距离分析的最大下坡角度。
	 * 
	 * @return double -- 表面距离计算中的最大下坡角度
	 */
	public double getMaxDownslopeDegree(){
		return maxDownslopeDegree;
	}
	
	/**
	 * 设置表面距离分析的最大下坡角度，不能小于 0。
	 * 
	 * @param degree -- 表面距离分析的最大下坡角度,默认值 90 度。
	 */
	public void setMaxDownslopeDegree(double degree){
		// 0 is accepted, and no upper limit is checked.
		if(degree < 0) {
			String message = InternalResource.loadString("MaxDownslopeDegree","Global_ShouldGreaterThanZero","spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		maxDownslopeDegree = degree;
	}
	
	/**
	 * 获取路径的平滑方式。
	 * 
	 * @return SmoothMethod
	 */
	public SmoothMethod getPathLineSmoothMethod(){
		return pathLineSmoothMethod;
	}
	
	/**
	 * 设置路径的平滑方式，详细信息请参见 SmoothMethod。
	 * 
	 * @param smoothMethod
	 */
	public void setPathLineSmoothMethod(SmoothMethod smoothMethod) {
		// Null is stored without a check.
		pathLineSmoothMethod = smoothMethod;
	}
	
	/**
	 * 获取路径的平滑度。
	 * 
	 * @return int
	 */
	public int getPathLineSmoothDegree(){
		return pathLineSmoothDegree;
	}
	
	/**
	 * 设置路径的平滑度。
	 * 
	 * @param degree
	 */
	public void setPathLineSmoothDegree(int degree){
		// Stored without any range check.
		pathLineSmoothDegree = degree;
	}
}
