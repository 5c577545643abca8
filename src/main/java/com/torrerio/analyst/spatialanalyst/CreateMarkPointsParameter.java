package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

/**
 * 创建一系列不同比例的线性参考标记的参数类。
 */
public class CreateMarkPointsParameter {

	private DatasetVector lineMDataset;
	private int markScale;
	private String routeIDField;
	private Datasource outputDatasource;
	private String outputDatasetName;

	/**
	 * 默认构造函数。使用默认值构造一个 {@link CreateMarkPointsParameter} 对象。
	 */
	public CreateMarkPointsParameter() {
		this.outputDatasource = null;
		// Unlike ConversionAnalystParameter, the string fields default to an empty string rather
		// than null, so callers can read them without a null check.
		this.routeIDField = "";
		this.lineMDataset = null;
		this.outputDatasetName = "";
		this.markScale = 0;
	}

	/**
	 * 通过已存在的 {@link CreateMarkPointsParameter} 对象来构造 {@link CreateMarkPointsParameter} 对象。
	 * 
	 * @param value {@link CreateMarkPointsParameter} 类型对象
	 */
	public CreateMarkPointsParameter(CreateMarkPointsParameter value) {
		// A null source gives the same state as the default constructor, so copying a missing
		// parameter never throws.
		if (value != null) {
			this.lineMDataset = value.getLineMDataset();
			this.routeIDField = value.getRouteIDField();
			this.markScale = value.getMarkScale();
			this.outputDatasource = value.getOutputDatasource();
			this.outputDatasetName = value.getOutputDatasetName();
		} else {
			this.outputDatasource = null;
			this.routeIDField = "";
			this.lineMDataset = null;
			this.outputDatasetName = "";
			this.markScale = 0;
		}
	}

	/**
	 * 获取用于创建标记点的含有里程值的线数据集。
	 * 
	 * @return 含有里程值的线数据集
	 */
	public DatasetVector getLineMDataset() {
		return this.lineMDataset;
	}

	/**
	 * 设置用于创建标记点的含有里程值的线数据集。
	 * 
	 * @param value 用于创建标记点的含有里程值的线数据集
	 */
	public void setLineMDataset(DatasetVector value) {
		// Only LINEM datasets are accepted. Any other type throws NullPointerException carrying
		// the "type not supported" message, and a null value throws on the getType call. In both
		// cases the previously set dataset is kept.
		if (value.getType() == DatasetType.LINEM) {
			this.lineMDataset = value;
		} else {
			String message = InternalResource.loadString("LineMDataset", "RecordsetDatasetTypeIsNotSupported", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}

	}

	/**
	 * 获取用于存放结果数据集的数据源。
	 * 
	 * @return 存放结果数据集的数据源
	 */
	public Datasource getOutputDatasource() {
		return this.outputDatasource;
	}

	/**
	 * 设置用于存放结果数据集的数据源。
	 * 
	 * @param value 用于存放结果数据集的数据源
	 */
	public void setOutputDatasource(Datasource value) {
		this.outputDatasource = value;
	}

	/**
	 * 用于存放结果数据集的数据集名称。
	 * 
	 * @return 用于存放结果数据集的数据集名称
	 */
	public String getOutputDatasetName() {
		return this.outputDatasetName;
	}

	/**
	 * 用于存放结果数据集的数据集名称。
	 * 
	 * @param value 用于存放结果数据集的数据集名称
	 */
	public void setOutputDatasetName(String value) {
		this.outputDatasetName = value;
	}

	/**
	 * 可用于创建标记点的线数据集中的整型字段名称。
	 * 
	 * @return 可用于创建标记点的线数据集中整型的 ID 字段名称
	 */
	public String getRouteIDField() {
		return this.routeIDField;
	}

	/**
	 * 设置可用于创建标记点的线数据集中的整型字段名称。
	 * 
	 * @param value 可用于创建标记点的线数据集中整型的 ID 字段名称
	 */
	public void setRouteIDField(String value) {
		this.routeIDField = value;
	}


	/**
	 * 获取在线数据集中，标记两个标记点之间的线性距离值。
	 * 
	 * @return 在线数据集中，标记两个标记点之间的线性距离值
	 */
	public int getMarkScale() {
		return this.markScale;
	}

	/**
	 * 设置在线数据集中，标记两个标记点之间的线性距离值。
	 * 
	 * @param value 在线数据集中，标记两个标记点之间的线性距离值
	 */
	public void setMarkScale(int value) {
		// No range check is done: zero or negative spacing is stored as-is.
		this.markScale = value;
	}

}
