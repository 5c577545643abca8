package com.torrerio.data;

/**
 * 动态分段动态修改action类 该类实现了动态修改属性动作结构
 */
public class DynamicSegActModifyAttr {
	
	private DatasetVector m_DatasetTabular = null;  // 记录动态属性对应的表数据集

	private String m_strFieldNameModified = null; // 记录动态属性对应的表字段名
	/**
	 * -1 marks an ID that has not been set.
	 */
	private int m_nIDObjModified = -1; // 记录与动态属性标识分段行对应的一次记录ID
	/**
	 * processDynamicModifyActions turns this value into text with toString and parses it by field
	 * type, so a numeric field needs text that parses as a number.
	 */
	private Object m_varNewFieldValue = null; // 记录动态属性变化后的值
	
	/**
	 * 构造函数
     * 
	 */
	public DynamicSegActModifyAttr(){	
		m_DatasetTabular = null;
		m_strFieldNameModified = null;
		m_varNewFieldValue = null;
		m_nIDObjModified = -1;
	}
	
	/**
	 * 构造函数
	 * @param IDObjModified 动态属性对应的一次表ID
	 * @param tabularDt 一次表
	 * @param strFieldModified 修改动态属性对应的字段
	 * @param newFieldValue 动态属性变化后的值
     * 
	 */
	public DynamicSegActModifyAttr(int IDObjModified, DatasetVector tabularDt, String strFieldModified, Object newFieldValue) {
		// Nothing is validated here; null arguments are accepted and only fail later, when
		// processDynamicModifyActions uses them.
		m_nIDObjModified = IDObjModified;
		m_DatasetTabular =  tabularDt;
		m_strFieldNameModified = strFieldModified;
		m_varNewFieldValue = newFieldValue;
	}
	
	/**
	 * 获取动态属性对应的一次表ID
	 * @return 返回动态属性对应的一次表ID
     * 
	 */	
	public int getIDObjModified(){
		return m_nIDObjModified;
	}
	
	/**
	 * 设置动态属性对应的一次表记录ID
	 * @param nIDObjModified 动态属性对应的ID
     * 
	 */
	public void setIDObjModified(int nIDObjModified){
		m_nIDObjModified = nIDObjModified;
	}
	
	/**
	 * 获取修改动态属性对应的一次表数据集
	 * @return 返回动态属性对应的一次表数据集
     * 
	 */	
	public DatasetVector getTabularDataset() {
		return m_DatasetTabular;
	}
	
	/**
	 * 设置修改动态属性对应的表数据集
	 * @param tabularDataset 动态属性对应的表属性
     * 
	 */	
	public void setTabularDataset(DatasetVector tabularDataset) {
		m_DatasetTabular = tabularDataset;
	}
	
	/**
	 * 获取修改动态属性对应的字段名
	 * @return 返回动态属性对应的表字段名
     * 
	 */
	public String getFieldNameModified() {
		return m_strFieldNameModified;
	}
	
	/**
	 * 设置动态属性的字段名
	 * @param strFieldName 动态属性的对应的字段名
     * 
	 */
	public void setFieldNameModified(String strFieldName) {
		m_strFieldNameModified = strFieldName;
	}

	/**
	 * 获取修改动态属性的新属性值
	 * @return 返回修改动态属性对应的新属性值
     * 
	 */
	public Object getNewFieldValue() {
		return m_varNewFieldValue;
	}
	
	/**
	 * 设置动态属性对应的新值
	 * @param varValue 动态属性对应的新值
     * 
	 */
	public void setNewFieldValue(Object varValue) {
		m_varNewFieldValue = varValue;
	}

}
