/*
 * Abstract holder of neighbourhood statistics settings: the source grid, the target datasource and
 * dataset name, the unit type, the statistics mode, and whether no-value cells are ignored.
 * Subclasses add the shape dimensions and report their shape through getShapeType. Every getter
 * and setter here stores or returns the value as given, with no validation.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.Datasource;

/**
 * <p>
 * Title:邻域分析的参数
 * </p>
 * 
 */

public abstract class NeighbourStatisticsParameter {
	/**
	 * The source grid and target datasource start as null, and no setter here rejects null.
	 */
	private DatasetGrid sourceDataset = null;
	private Datasource targetDatasource = null;
	/**
	 * The defaults are CELL units, SUM statistics, and ignoring no-value cells.
	 */
	private NeighbourUnitType unitType = NeighbourUnitType.CELL;
	private GridStatisticsMode statisticsMode = GridStatisticsMode.SUM;
	private String targetDatasetName = null;
	private boolean ignoreNoValue = true;

	// ///////////////////////////////////////////////////
	// 构造函数声明部分
	protected NeighbourStatisticsParameter() {
	}

	/**
	 * Copies every field by assignment, so the copy shares the same dataset and datasource
	 * objects; setting a different dataset or name on the copy afterwards leaves the original
	 * unchanged.
	 */
	protected NeighbourStatisticsParameter(NeighbourStatisticsParameter neighbourStatisticsParameter) {
		targetDatasource = neighbourStatisticsParameter.targetDatasource;
		targetDatasetName = neighbourStatisticsParameter.targetDatasetName;
		sourceDataset = neighbourStatisticsParameter.sourceDataset;
		unitType = neighbourStatisticsParameter.unitType;
		statisticsMode = neighbourStatisticsParameter.statisticsMode;
		ignoreNoValue = neighbourStatisticsParameter.ignoreNoValue;
	}

	// ///////////////////////////////////////////////////
	// 对象操作部分
	/**
	 * 获取邻域分析的源数据集。
	 * 
	 * @return 返回邻域分析的源数据集。
	 */
	public DatasetGrid getSourceDataset() {
		return sourceDataset;
	}

	/**
	 * 设置邻域分析的源数据集。
	 * 
	 * @param dataset
	 *            表示设置的邻域分析的源数据集。
	 */
	public void setSourceDataset(DatasetGrid dataset) {
		sourceDataset = dataset;
	}

	/**
	 * 获取存放结果数据集的目标数据源。
	 * 
	 * @return 返回存放结果数据集的目标数据源。
	 */

	public Datasource getTargetDatasource() {
		return targetDatasource;
	}

	/**
	 * 设置存放结果数据集的目标数据源。
	 * 
	 * @param datasource
	 *            表示设置的存放结果数据集的目标数据源。
	 */
	public void setTargetDatasource(Datasource datasource) {
		this.targetDatasource = datasource;
	}

	/**
	 * 获取邻域的形状类型。
	 * 
	 * @return 返回{@link NeighbourShapeType} 。
	 */
	public abstract NeighbourShapeType getShapeType();

	/**
	 * 获取邻域形状设置参数的单位。
	 * 
	 * @return 返回{@link NeighbourUnitType} 。
	 */
	public NeighbourUnitType getUnitType() {
		return unitType;
	}

	/**
	 * 设置邻域形状设置参数的单位 。
	 * 
	 * @param unitType
	 *            表示邻域形状的设置参数的单位。
	 */
	public void setUnitType(NeighbourUnitType unitType) {
		this.unitType = unitType;
	}

	/**
	 * 获取邻域分析的统计模式。
	 * 
	 * @return 返回{@link GridStatisticsMode} 。
	 */
	public GridStatisticsMode getStatisticsMode() {
		return statisticsMode;
	}

	/**
	 * 设置邻域分析的统计模式。
	 * 
	 * @param mode
	 *            表示邻域分析的统计模式。
	 */
	public void setStatisticsMode(GridStatisticsMode mode) {
		statisticsMode = mode;
	}

	/**
	 * 获取结果数据集的名称。
	 * 
	 * @return 返回结果数据集的名称。
	 */
	public String getTargetDatasetName() {
		return targetDatasetName;
	}

	/**
	 * 设置结果数据集的名称。
	 * 
	 * @param name
	 *            表示设置的结果数据集的名称。
	 */
	public void setTargetDatasetName(String name) {
		targetDatasetName = name;
	}

	/**
	 * 判断在计算的过程中，是否忽略源数据集中的无值。
	 * 
	 * @return 如果在计算的过程中，忽略源数据集中的无值，则为true；否则为false。
	 */
	public boolean isIgnoreNoValue() {
		return ignoreNoValue;
	}

	/**
	 * 设置在计算的过程中，是否忽略源数据集中的无值。
	 * 
	 * @param isIgnoreNoValue
	 *            表示是否忽略源数据集中的无值。
	 */
	public void setIgnoreNoValue(boolean isIgnoreNoValue) {
		ignoreNoValue = isIgnoreNoValue;
	}

}
