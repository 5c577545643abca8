package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.Unit;

/**
 * <p>
 * <b>概述:</b>
 * </p>
 * <p>
 * 生成路由的参数设置类。
 * </p>
 * <p>
 * 通过生成路由的参数设置类可以对具体的参数信息进行设置。用户可以设置要生成的路由名称、路由 ID
 * 字段、路由起始测量值、保存线数据集的数据源、错误提示等信息。
 * </p>
 */
public class GenerateRoutesParameter {
	private DatasetVector datasetPoint;// 点数据集对象
	private double measureOffset; // 路由测量值偏移量
	private double ratio; // 路由与路段长度的单位放缩比
	private boolean ignoringGaps;// 是否自动忽略同名路由中间共点处产生的偏移值
	private Datasource outputDatasource;// 保存线数据集的数据源
	private String outputDatasetName;// 路由数据集名称

	private GenerateType type;// 生成路由的方式，按长度、根据测量值或根据等长.等测量值
	private String errorInfoField;

	private String lineRouteIDField;// 路由id字段
	private String pointRouteIDField;// 点ID所在的字段名，该属性可为空
	private String measureField;// 长度值，测量值所在的字段名该属性可为空
	private String measureStartField;// 长度起始值，测量起始值所在的字段名，该属性可为空
	private String measureEndField;// 长度终止值，测量终止值所在的字段名，该属性可为空

	/**
	 * Tolerance and its unit go together: 1E-10 with METER by default.
	 */
	private double tolerance; // 生成路由时用于点数据集与线数据集之间匹配的容限
	private Unit toleranceUnit; // 生成路由容限是的单位

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 构建生成路由参数对象。
	 * </p>
	 */
	public GenerateRoutesParameter() {

		datasetPoint = null;

		// An offset of 0 and a ratio of 1 leave measures unchanged; for example, a ratio of 2
		// would double every route measure.
		measureOffset = 0;
		ratio = 1;
		tolerance = 1E-10;

		ignoringGaps = true;

		outputDatasource = null;
		outputDatasetName = null;

		// BY_LENGTH is the default, so no measure or point fields are needed unless the type is
		// changed.
		type = GenerateType.BY_LENGTH;
		errorInfoField = null;
		lineRouteIDField = null;
		pointRouteIDField = null;
		measureField = null;
		measureStartField = null;
		measureEndField = null;

		toleranceUnit = Unit.METER;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * 
	 * <p>
	 * <b>注意:</b>
	 * </p>
	 * <p>
	 * 该方法已废弃使用，建议采用GenerateRoutesParameter()构造方法。
	 * </p>
	 * <p>
	 * 用于保存结果数据集的源数据源和结果数据集的名称以及线路由 ID 的具体字段，构造生成路由参数类对象。
	 * </p>
	 * 
	 * @param result
	 *            用于保存结果的数据源。
	 * @param name
	 *            路由数据集名称。
	 * @param routeField
	 *            线数据集生成路由后产生的字段名称。
	 */
	@Deprecated
	public GenerateRoutesParameter(Datasource result, String name,
			String routeField) {
		this();
		// The deprecated constructor sets only these three fields. The rest keep the defaults
		// set by GenerateRoutesParameter().
		outputDatasource = result;
		outputDatasetName = name;
		lineRouteIDField = routeField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取要生成路由的点数据集。
	 * </p>
	 * 
	 * @return 返回要生成路由的点数据集。
	 */
	public DatasetVector getDatasetPoint() {
		return datasetPoint;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置要生成路由的点数据集。
	 * </p>
	 * 
	 * @param value
	 *            设置要生成路由的点数据集。
	 */
	public void setDatasetPoint(DatasetVector value) {
		datasetPoint = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取生成路由时点数据集与线数据集之间匹配的容限。
	 * </p>
	 * 
	 * @return 返回点匹配容限值。
	 */
	public double getTolerance() {
		return tolerance;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置生成路由时点数据集与线数据集之间匹配的容限。
	 * </p>
	 * 
	 * @param value
	 *            设置容限值。
	 */
	public void setTolerance(double value) {
		this.tolerance = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取路由测量值的偏移量。
	 * </p>
	 * 
	 * @return 返回路由测量值的偏移量。
	 */
	public double getMeasureOffset() {
		return measureOffset;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置路由测量值的偏移量。
	 * </p>
	 * 
	 * @param value
	 *            设置偏移量。
	 */
	public void setMeasureOffset(double value) {
		this.measureOffset = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取路由与路段的单位放缩比。
	 * </p>
	 * 
	 * @return 返回路由与路段的单位放缩比。
	 */
	public double getRatio() {
		return ratio;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置路由与路段的单位放缩比，默认为 1。
	 * </p>
	 * 
	 * @param value
	 *            设置路由与路段的单位放缩比。
	 */
	public void setRatio(double value) {
		// No check is made here, so a ratio of 0 or a negative ratio is stored unchanged.
		this.ratio = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 是否自动忽略同名路由中间共点处产生的偏移值。
	 * </p>
	 * 
	 * @return true 自动忽略同名路由中间共点处产生的偏移值，默认为 true。反之不忽略。
	 */
	public boolean getIgnoringGaps() {
		return ignoringGaps;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置是否要自动忽略同名路由中间共点处产生的偏移值。
	 * </p>
	 * 
	 * @param value
	 *            是否要自动忽略同名路由中间共点处产生的偏移值。true 自动忽略同名路由中间共点处产生的偏移值，默认为
	 *            true。反之不忽略。
	 */
	public void setIgnoringGaps(boolean value) {
		this.ignoringGaps = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取保存线数据集的数据源。
	 * </p>
	 * 
	 * @return 返回保存线数据集的数据源。
	 */
	public Datasource getOutputDatasource() {
		return outputDatasource;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置保存线数据集的数据源。
	 * </p>
	 * 
	 * @param datasource
	 *            如有同名线数据集，生成路由将失败。为了有效管理事件表或地址表及其事件数据集或地址数据集之间的关系，建议
	 *            上述所有数据集都应存于同一数据源中。
	 */
	public void setOutputDatasource(Datasource datasource) {
		this.outputDatasource = datasource;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取路由数据集名称。
	 * </p>
	 * 
	 * @return 返回路由数据集名称。
	 */
	public String getOutputDatasetName() {
		return this.outputDatasetName;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置路由数据集名称,名称长度范围在[5,128]之间，是由数字、大小写字母或下划线组成的字符串，但第一个字符必须是字母。
	 * </p>
	 * 
	 * @param value
	 *            路由数据集名称。
	 */
	public void setOutputDatasetName(String value) {
		// The length and character rule in the comment above is not checked at this point.
		this.outputDatasetName = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取生成路由的方式，按长度、根据测量值或根据等长.等测量值。
	 * </p>
	 * <p>
	 * 生成路由设置中的可选参数。
	 * </p>
	 * 
	 * @return 生成路由的方式。
	 */
	public GenerateType getType() {
		return this.type;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置生成路由的方式，按长度、根据测量值或根据等长.等测量值 。
	 * </p>
	 * 
	 * @param value
	 *            路由的方式。
	 */
	public void setType(GenerateType value) {
		// Null is stored as is; the default BY_LENGTH is lost if null is passed.
		this.type = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 返回错误提示的字段。
	 * </p>
	 * 
	 * @return 错误提示字段的名称。
	 */
	public String getErrorInfoField() {
		return this.errorInfoField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置错误提示的字段 。
	 * </p>
	 * 
	 * @param value
	 *            字段名称。
	 */
	public void setErrorInfoField(String value) {
		this.errorInfoField = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取线数据集生成路由后产生的字段名称。
	 * </p>
	 * <p>
	 * 路由 ID 字段用于存储线性参考 ID 信息， 如果为空符添加字段，则默认建立"RID"字段。
	 * </p>
	 * 
	 * @return 路由的标识字段名称。
	 */
	public String getLineRouteIDField() {
		return this.lineRouteIDField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置线数据集生成路由后产生的字段名称。
	 * </p>
	 * <p>
	 * 路由标识字段用于存储线性参考 ID 信息，如果为空符添加字段，则默认建立"RID"字段。
	 * </p>
	 * 
	 * @param value
	 *            标识字段名称。
	 */
	public void setLineRouteIDField(String value) {
		this.lineRouteIDField = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 返回点 ID 所在的字段名，该属性可为空。
	 * </p>
	 * 
	 * @return 返回点 ID 所在的字段名，该属性可为空。
	 */
	public String getPointRouteIDField() {
		return this.pointRouteIDField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置点 ID 所在的字段名，该属性可为空
	 * </p>
	 * 
	 * @param value
	 *            点 ID 所在的字段名。
	 */
	public void setPointRouteIDField(String value) {
		this.pointRouteIDField = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 返回测量值所在字段名，该属性可为空。
	 * </p>
	 * 
	 * @return 测量值所在字段名，该属性可为空。
	 */
	public String getMeasureField() {
		return this.measureField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置测量值所在的字段名，该属性可为空。
	 * </p>
	 * 
	 * @param value
	 *            测量值所在的字段名。
	 */
	public void setMeasureField(String value) {
		this.measureField = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 返回测量起始值所在的字段名，该属性可为空 。
	 * </p>
	 * 
	 * @return 返回测量起始值所在的字段名，该属性可为空。
	 */
	public String getMeasureStartField() {
		return this.measureStartField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置测量起始值所在的字段名，该属性可为空。
	 * </p>
	 * 
	 * @param value
	 *            测量起始值所在的字段名。
	 */
	public void setMeasureStartField(String value) {
		this.measureStartField = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 返回测量结束值所在的字段名，该属性可为空。
	 * </p>
	 * 
	 * @return 测量结束值所在的字段名，该属性可为空。
	 */
	public String getMeasureEndField() {
		return this.measureEndField;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置测量结束值所在的字段名，该属性可为空。
	 * </p>
	 * 
	 * @param value
	 *            测量结束值所在的字段名。
	 */
	public void setMeasureEndField(String value) {
		this.measureEndField = value;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 返回生成路由容限是的单位。
	 * </p>
	 * 
	 * @return 返回生成路由容限是的单位 。
	 */
	public Unit getToleranceUnit() {
		return this.toleranceUnit;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置生成路由容限是的单位。
	 * </p>
	 * 
	 * @param unit
	 *            单位容限。
	 */
	public void setToleranceUnit(Unit unit) {
		toleranceUnit = unit;
	}
}
