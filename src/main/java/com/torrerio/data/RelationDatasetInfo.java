package com.torrerio.data;

/**
 * <p>
 * 关联信息。<br>
 * 记录与空间数据集进行关联的属性表所在的数据集名以及关联字段。
 * </p>
 */
public class  RelationDatasetInfo {


	/**
	 * Both names start empty instead of null, so the getters return an empty string until a setter
	 * is called.
	 */
	private String fieldName = "";
	private String datasetName = "";

	/**
	 * 返回关联信息的数据集名
	 *
	 * @return 返回关联信息的数据集名。
	 */
	public String getDatasetName() {
		return datasetName;
	}

	/**
	 * 设置要和空间数据集的关联的属性表所在的数据集名
	 *
	 * @param dtName 要和空间数据集进行关联的属性表所在的数据集名
	 */
	public void setDatasetName(String dtName) {
		// Stores the argument as given, including null.
		this.datasetName = dtName;
	}

	/**
	 * 返回关联字段
	 *
	 * @return 返回关联字段名称。
	 */
	public String getFieldName() {
		return fieldName;
	}

	/**
	 * 设置关联字段
	 *
	 * @param fieldName 关联字段名称。
	 */
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

}
