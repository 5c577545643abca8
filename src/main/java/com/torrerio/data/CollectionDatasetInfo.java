/*
 * Holds the connection info, the name and the type of one dataset in plain mutable fields with
 * getters and setters.
 */
package com.torrerio.data;

/**
 * 类CollectionDataset信息结构体。
 */
public class CollectionDatasetInfo {
	/**
	 * The defaults are no connection, an empty name and DatasetType.UNKNOWN, and the setters store
	 * whatever is passed, null included.
	 */
	private DatasourceConnectionInfo m_datasourceInfo = null;
	private String m_strDtName = "";
	private DatasetType m_nType = DatasetType.UNKNOWN;
	
	public DatasourceConnectionInfo getDatasourceConnectInfo()
	{
		return m_datasourceInfo;
	}
	
	public String getDatasetName()
	{
		return m_strDtName;
	}
	
	public void setDatasourceConnectionInfo(DatasourceConnectionInfo info)
	{
		m_datasourceInfo = info;
	}
	
	public void setDatasetName(String strDtName)
	{
		m_strDtName = strDtName;
	}
	
	public DatasetType getDatasetType()
	{
		return m_nType;
	}
	
	public void setDatasetType(DatasetType dtType)
	{
		m_nType = dtType;
	}
}
