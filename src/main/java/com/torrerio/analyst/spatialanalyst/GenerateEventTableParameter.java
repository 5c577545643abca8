package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.CalibrateMode;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.Unit;

/**
 * <p>
 * <b>概述:</b>
 * </p>
 * <p>
 * 生成事件表参数设置类。
 * </p>
 * <p>
 * 通过该类，用户可以设置生成事件表所需的参数。包括设置事件源数据集、路由 ID 字段、线性参考字段或起始点/终点、事件产生方式、
 * 结果数据集的存储位置等。在生成线事件表时，还需要设置是否保留与输入线事件相邻或重叠的非事件要素。在生产点事件表时，需要设置搜索半径和
 * 搜索单位，以及是否查找最近的路由、是否保留与输入点事件表属性相同的非事件要素，以及是否产生距离字段等。
 * </p>
 * <p>
 * 执行生成事件表时，可以通过该类进行可选参数的设置。
 * </p>
 */
public class GenerateEventTableParameter {
	/**
	 * Fields calibrateMode and calibrateTolerance are never set by either constructor and have no
	 * accessors here, so they keep the Java defaults of null and 0.0.
	 */
	private CalibrateMode calibrateMode;
	private double calibrateTolerance;
	private DatasetVector eventDataset = null;
	private String routeIDField;
	private String measureField;
	private String measureStartField;
	private String measureEndField;
	private double searchRadius;
	private boolean distanceField;
	private boolean findingClosestRoute;
	private boolean retainingAllFields;
	private Datasource outputDatasource = null;
	private String outputDatasetName;
	private String outputDatasetRouteField;
	private Unit searchRadiusUnit;

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 构建生成事件表参数对象。
	 * </p>
	 */
	public GenerateEventTableParameter() {

		// The no-argument constructor gives the measure fields "" but the route ID field null, so
		// callers must not assume one empty form for all unset names.
		eventDataset = null;
		routeIDField = null;
		measureField = "";
		measureStartField = "";
		measureEndField = "";

		// The default search radius of 1E-10 is a tiny positive value rather than zero; with
		// meters as the unit, a point must lie almost on a route to be matched.
		searchRadius = 1E-10;
		// Distance field, closest-route search and keeping all fields all default to true, so a
		// caller that wants none of them must switch each one off.
		distanceField = true;
		findingClosestRoute = true;

		retainingAllFields = true;

		this.outputDatasource = null;
		outputDatasetName = "";
		outputDatasetRouteField = "";
		// Meters is the default unit; changing only setSearchRadius keeps reading the radius in
		// meters.
		searchRadiusUnit = Unit.METER;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 构建生成事件表参数对象。
	 * </p>
	 * 
	 * <p>
	 * <b>注意:</b>
	 * </p>
	 * <p>
	 * 该方法已废弃使用，建议采用GenerateEventTableParameter()构造方法。
	 * </p>
	 * 
	 * @param eventDataset
	 *            输入的事件源数据集对象。
	 * @param outputDatasource
	 *            输出数据源对象。
	 * @param outputDatasetName
	 *            输出结果数据集的名称。
	 */
	@Deprecated
	public GenerateEventTableParameter(DatasetVector eventDataset,
			Datasource outputDatasource, String outputDatasetName) {
		// The deprecated constructor sets only these three fields. The others keep Java defaults
		// (radius 0.0, all flags false, unit null, field names null), which differ from the
		// no-argument constructor's defaults.
		this.eventDataset = eventDataset;
		this.outputDatasource = outputDatasource;
		this.outputDatasetName = outputDatasetName;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取输入的事件源数据集。
	 * </p>
	 * 
	 * @return 返回事件源数据集对象。
	 */
	public DatasetVector getEventDataset() {
		return eventDataset;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置输入的事件源数据集。
	 * </p>
	 * 
	 * @param eventDataset
	 *            输入的事件源数据集对象。
	 */
	public void setEventDataset(DatasetVector eventDataset) {
		this.eventDataset = eventDataset;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取路由 ID 字段名。
	 * </p>
	 * 
	 * @return 返回路由 ID 字段名。
	 */
	public String getRouteIDField() {
		return routeIDField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置路由 ID 字段名。
	 * </p>
	 * 
	 * @param routeIDField
	 *            路由 ID 字段名。
	 */
	public void setRouteIDField(String routeIDField) {
		this.routeIDField = routeIDField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取做为线性参考字段的字段名。
	 * </p>
	 * 
	 * @return 返回做为线性参考字段的字段名。
	 */
	public String getMeasureField() {
		return measureField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置做为线性参考字段。
	 * </p>
	 * 
	 * @param measureField
	 *            做为线性参考字段的字段名。
	 */
	public void setMeasureField(String measureField) {
		this.measureField = measureField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取做为线性参考起始点的字段名。
	 * </p>
	 * 
	 * @return 返回做为线性参考起始点的字段名。
	 */
	public String getMeasureStartField() {
		return measureStartField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置做为线性参考起始点的字段名。
	 * </p>
	 * 
	 * @param measureStartField
	 *            做为线性参考起始点的字段名。
	 */
	public void setMeasureStartField(String measureStartField) {
		this.measureStartField = measureStartField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取做为线性参考结束点的字段名。
	 * </p>
	 * 
	 * @return 返回做为线性参考结束点的字段名。
	 */
	public String getMeasureEndField() {
		return measureEndField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置做为线性参考结束点的字段名。
	 * </p>
	 * 
	 * @param measureEndField
	 *            做为线性参考结束点的字段名。
	 */
	public void setMeasureEndField(String measureEndField) {
		this.measureEndField = measureEndField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取搜索半径。
	 * </p>
	 * 
	 * @return 返回搜索半径。
	 */
	public double getSearchRadius() {
		return searchRadius;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置搜索半径，即待处理对象与路由搜索关联的范围。
	 * </p>
	 * <p>
	 * 只有生成点事件（输入点事件表）时，才需要设置搜索半径。
	 * </p>
	 * 
	 * @param radius
	 *            要设置的搜索半径。
	 */
	public void setSearchRadius(double radius) {
		// The value is stored as given, with no check for a negative or zero radius.
		this.searchRadius = radius;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取是否产生每个要素与其所匹配路由之间距离的字段。
	 * </p>
	 * 
	 * @return boolean
	 */
	public boolean hasDistanceField() {
		return this.distanceField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置是否在属性表中增加每个要素与其匹配路由之间距离的字段。 if true： 增加；反之不增加。
	 * </p>
	 * <p>
	 * 只有生成点事件（输入点事件表）的情况下才能设置此项属性。
	 * </p>
	 * 
	 * @param value
	 *            表示是否产生距离字段。
	 */
	public void setDistanceField(boolean value) {
		this.distanceField = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取是否查找最近的路由。
	 * </p>
	 * 
	 * @return true 查找最近的路由，反之，不查找最近的路由。
	 */
	public boolean getFindingClosestRoute() {
		return this.findingClosestRoute;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置是否查找最近的路由。 if true： 查找；反之不查找。
	 * </p>
	 * <p>
	 * 只有生成点事件（输入点事件表）的情况下才能设置此项属性。
	 * </p>
	 * 
	 * @param value
	 *            表示是否查找最近的路由。
	 */
	public void setFindingClosestRoute(boolean value) {
		this.findingClosestRoute = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取是否保留与输入点事件表属性相同的非事件要素。
	 * </p>
	 * 
	 * @return 返回true，保留所有非事件点；返回false，则不保留。
	 */
	public boolean getRetainingAllFields() {
		return this.retainingAllFields;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置是否保留与输入点事件表属性相同的非事件要素。 if true： 保留；反之不保留。
	 * </p>
	 * <p>
	 * 只有生成点事件（输入点事件表）的情况下才能设置此项属性。
	 * </p>
	 * 
	 * @param value
	 *            是否保留所有非事件要素。
	 */
	public void setRetainingAllFields(boolean value) {
		this.retainingAllFields = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取结果数据集的保存的数据源。
	 * </p>
	 * 
	 * @return 返回保存结果的数据源对象。
	 */
	public Datasource getOutputDatasource() {
		return this.outputDatasource;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置结果数据集的保存的数据源。
	 * </p>
	 * <p>
	 * 可输出的类型有点数据集、线数据集、面数据集、CAD数据集。
	 * </p>
	 * 
	 * @param value
	 *            要保存结果的数据源对象。
	 */
	public void setOutputDatasource(Datasource value) {
		this.outputDatasource = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取输出事件数据集的名称。
	 * </p>
	 * 
	 * @return 返回输出的事件数据集的名称。
	 */
	public String getOutputDatasetName() {
		return this.outputDatasetName;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置输出事件数据集的名称。
	 * </p>
	 * <p>
	 * 名称长度范围在[5,128]之间，是由数字、大小写字母或下划线组成的字符串，但第一个字符必须是字母。
	 * </p>
	 * 
	 * @param value
	 *            输出的事件数据集名称。
	 */
	public void setOutputDatasetName(String value) {
		// The name rule in the comment above is not enforced here; any string, null included, is
		// stored.
		this.outputDatasetName = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取输出结果数据集中用于存储路由 ID 信息的字段。
	 * </p>
	 * 
	 * @return 返回输出结果数据集中用于存储路由 ID 信息的字段。
	 */
	public String getOutputDatasetRouteField() {
		return this.outputDatasetRouteField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置输出结果数据集中用于存储路由 ID 信息的字段。
	 * </p>
	 * <p>
	 * 只有在待处理事件为点事件（点事件表），或者为线事件（线事件表）且输入的线事件与其相邻（或重叠）的非事件要素相交后所得的结果中
	 * 包含多个几何对象的情况下（即为多部件几何对象），才需要设置此属性。
	 * </p>
	 * 
	 * @param value
	 *            输出结果数据集中用于存储路由 ID 信息的字段。
	 */
	public void setOutputDatasetRouteField(String value) {
		this.outputDatasetRouteField = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取搜索半径的单位。
	 * </p>
	 * 
	 * @return 返回搜索半径的单位。
	 */
	public Unit getSearchRadiusUnit() {
		return this.searchRadiusUnit;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置要查询搜索半径的单位。此设置仅在定义搜索半径时起作用。
	 * </p>
	 * 
	 * @param unit
	 *            要设置的搜索半径的单位。
	 */
	public void setSearchRadiusUnit(Unit unit) {
		// Null is accepted and stored as is.
		searchRadiusUnit = unit;
	}

}
