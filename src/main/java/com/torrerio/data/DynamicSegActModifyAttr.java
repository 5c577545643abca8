package com.torrerio.data;

/**
 * <p>
 * 用于支持要素属性编辑的类。本类主要定义要素属性编辑相关的信息， 包括对象ID、 要素所属的属性表、修改的字段名称、修改的字段的新值。内部使用。
 * </p>
 * 
 */
public class DynamicSegActModifyAttr {

	/**
	 * 修改后的字段的值。
	 */
	private Object newFieldValue;

	/**
	 * 被修改的记录的 ID。
	 */
	private int idObjModified;

	/**
	 * 修改的字段名称。
	 */
	private String fieldNameModified;

	/**
	 * 属性编辑所在的表。
	 */
	private DatasetVector tabularDataset;

	/**
	 * 初始化<code>DynamicSegActModifyAttr</code>类的新实例。
	 */
	public DynamicSegActModifyAttr() {
		tabularDataset = null;
		fieldNameModified = null;
		newFieldValue = null;
		// An ID of -1 marks "no record" until one is set.
		idObjModified = -1;
	}

	/**
	 * 根据被修改对象的 ID，被修改属性的表对象， 被修改属性字段的名称以及属性字段修改后的值构造一个
	 * <code>DynamicSegActModifyAttr</code>新实例。
	 * 
	 * @param IDObjModified
	 *            用户设置获取被修改对象的 ID。
	 * @param tabularDt
	 *            用户设置获取包含被修改对象的属性表对象。
	 * @param strFieldModified
	 *            用户设置获取被修改属性字段的名称。
	 * @param newFieldValue
	 *            用户设置或获取修改后的字段的值。
	 */
	public DynamicSegActModifyAttr(int IDObjModified, DatasetVector tabularDt, String strFieldModified,
			Object newFieldValue) {
		idObjModified = IDObjModified;
		tabularDataset = tabularDt;
		fieldNameModified = strFieldModified;
		this.newFieldValue = newFieldValue;
	}

	/**
	 * 获取被修改对象的 ID。
	 * 
	 * @return 被修改对象的 ID。
	 */
	public int getIDObjModified() {
		return idObjModified;
	}

	/**
	 * 设置被修改对象的 ID。
	 * 
	 * @param nIDObjModified
	 *            被修改对象的 ID。
	 */
	public void setIDObjModified(int nIDObjModified) {
		idObjModified = nIDObjModified;
	}

	/**
	 * 获取被修改对象对应的属性表对象。
	 * 
	 * @return 属性表对象。
	 */
	public DatasetVector getTabularDataset() {
		return tabularDataset;
	}

	/**
	 * 设置包含被修改对象的属性表对象。
	 * 
	 * @param tabularDataset
	 *            属性表对象。
	 */
	public void setTabularDataset(DatasetVector tabularDataset) {
		this.tabularDataset = tabularDataset;
	}

	/**
	 * 获取被修改属性字段的名称。
	 * 
	 * @return 被修改属性字段的名称。
	 */
	public String getFieldNameModified() {
		return fieldNameModified;
	}

	/**
	 * 设置被修改属性字段的名称。
	 * 
	 * @param strFieldName
	 *            被修改属性字段的名称。
	 */
	public void setFieldNameModified(String strFieldName) {
		fieldNameModified = strFieldName;
	}

	/**
	 * 获取修改后的字段的值。
	 * 
	 * @return 修改后的字段的值。
	 */
	public Object getNewFieldValue() {
		return newFieldValue;
	}

	/**
	 * 设置修改后的字段的值。
	 * 
	 * @param varValue
	 *            修改后的字段的值。
	 */
	public void setNewFieldValue(Object varValue) {
		newFieldValue = varValue;
	}

}
