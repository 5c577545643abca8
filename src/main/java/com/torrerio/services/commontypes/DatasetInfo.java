/*
 * Describes one dataset by datasource alias, dataset name, type and bounds. It has a copy
 * constructor and null-aware equality over all four fields. A copy gets its own Rect2D for the
 * bounds but shares the type constant.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: DatasetInfo 类，表示数据集信息。
 * </p>
 */
public class DatasetInfo implements Serializable {
	public String datasourceName;// 数据源名称（别名）
	public String datasetName;// 数据集名称
	public DatasetType datasetType;// 数据集类型
	public Rect2D bounds;// 数据集范围

	public DatasetInfo() {
	}

	/**
	 * DatasetInfo 构造函数
	 * @param datasetInfo - 待复制的数据集信息。
	 */
	public DatasetInfo(DatasetInfo datasetInfo) {
		if (datasetInfo == null) {
			throw new IllegalArgumentException("不能用空对象构造DatasetInfo");
		}
		this.datasourceName = datasetInfo.datasourceName;
		this.datasetName = datasetInfo.datasetName;
		this.datasetType = datasetInfo.datasetType;
		// A null bounds stays null in the copy and is never passed to the Rect2D copy constructor.
		if (datasetInfo.bounds != null) {
			this.bounds = new Rect2D(datasetInfo.bounds);
		}
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof DatasetInfo)) {
			return false;
		}
		DatasetInfo other = (DatasetInfo) obj;
		return same(datasourceName, other.datasourceName) && same(datasetName, other.datasetName)
				&& same(datasetType, other.datasetType) && same(bounds, other.bounds);
	}

	public int hashCode() {
		// Hashes the comma-joined text of the four fields, where a null field prints as null.
		return (datasourceName + "," + datasetName + "," + datasetType + "," + bounds).hashCode();
	}

	/**
	 * Equality that allows null: two nulls match, and a null never matches a non-null.
	 */
	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
