/*
 * Holds the field and dataset settings for three transit relations and moves them to and from
 * native setting objects. The three relations are line to stop (m_dataset), stop to exit
 * (m_datasetPath) and routing network (m_networkDataset). Setters only store values; validation
 * happens when a setXToUGC method runs its matching checkX method, which throws
 * IllegalArgumentException before any native call. The getXFromUGC methods go the other way: they
 * split a comma-separated field list returned by RelationSettingNative, then find the dataset in a
 * given Datasource whose native handle matches the one stored natively.
 */
package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasets;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldType;

/**
 * 交通分析中关系表达设置类
 *
 */
public class RelationSetting {
	/**
	 * Table that stores the line-stop relation; checkRelation requires it to be a tabular dataset,
	 * and setRelationToUGC passes its native handle on.
	 */
	private DatasetVector m_dataset;

	/**
	 * Required line ID column of m_dataset; it must exist and be INT32 or INT64.
	 */
	private String         m_lineIDField;

	/**
	 * Required stop ID column of m_dataset, under the same existence and integer-type rules as the
	 * line ID column.
	 */
	private String         m_stopIDField;

	/**
	 * Optional ordering column; an empty string means none, and checkRelation then skips it.
	 */
	private String         m_serialNumField;	

	/**
	 * Tabular dataset holding the stop-exit records that setStopExitToUGC sends.
	 */
	private DatasetVector m_datasetPath;

	/**
	 * Required integer column identifying each exit in m_datasetPath.
	 */
	private String       m_exitIDField;

	/**
	 * Required integer column linking an exit record to its station.
	 */
	private String       m_stationIDField;

	/**
	 * Required name column; checkStopExit verifies only that it exists, not its type.
	 */
	private String       m_exitNameCField;

	/**
	 * Optional second name column; it is checked for existence only when non-empty.
	 */
	private String       m_exitNamePYField;
	
	/**
	 * Routing network dataset; checkNetwork requires DatasetType.NETWORK.
	 */
	private DatasetVector m_networkDataset;

	/**
	 * Node ID column, which is looked up in the network's child dataset rather than in
	 * m_networkDataset itself.
	 */
	private String       m_nodeIDField;

	/**
	 * Edge ID column in m_networkDataset; it must be INT32 or INT64.
	 */
	private String       m_edgeIDField;

	/**
	 * From-node column of each edge, held to the same integer rule as the edge ID.
	 */
	private String       m_fNodeIDField;

	/**
	 * To-node column of each edge, held to the same integer rule as the edge ID.
	 */
	private String       m_tNodeIDField;
	
	/**
	 * 初始化 RelationSetting 类的新实例
	 */
	public RelationSetting() {
		// Unset names start as "" and unset datasets as null; each required-field check rejects
		// both, so a new instance fails validation until the setters have been called.
		m_dataset = null;

		m_lineIDField = "";

		m_stopIDField = "";

		m_serialNumField = "";

		// 换乘关系
		m_datasetPath = null;

		m_exitIDField = "";

		m_stationIDField = "";

		m_exitNameCField = "";

		m_exitNamePYField ="";
		// 网络路由关系
		m_networkDataset = null;

		m_nodeIDField = "";

		m_edgeIDField = "";

		m_fNodeIDField = "";

		m_tNodeIDField = "";
	}

	/**
	 * 复制一个新的RelationSetting实例
	 */
	public RelationSetting(RelationSetting relationSetting)
	{
		// 设置站点关系
		setDataset(relationSetting.getDataset());
		// The line-stop group is always copied. The setters only assign, so the copy shares the
		// same DatasetVector objects as the source.
		setLineIDField(relationSetting.getLineIDField());
		setStopIDField(relationSetting.getStopIDField());
		setSerialNumField(relationSetting.getSerialNumField());
		// 换乘关系
		if(relationSetting.getDatasetPath()!=null)
		{
			// The exit group is copied only when the source has an exit dataset. Otherwise these
			// fields keep Java's default null, not "", because this constructor does not call the
			// no-arg constructor.
			setDatasetPath(relationSetting.getDatasetPath());
			setExitIDField(relationSetting.getExitIDField());
			setStationIDField(relationSetting.getStationIDField());
			setExitNameCField(relationSetting.getExitNameCField());
			// The name field is copied only when it is non-blank, so a blank value in the source
			// leaves this copy's field null.
			if(relationSetting.getExitNamePYField()!=null&&relationSetting.getExitNamePYField().trim().length()!=0)
			    setExitNamePYField(relationSetting.getExitNamePYField());
		}
		// 路由网络关系
		if (relationSetting.getDatasetNetwork() != null) {
			// The network group is copied only when the source has a network dataset; otherwise
			// its fields stay null.
			setDatasetNetwork(relationSetting.getDatasetNetwork());
			setNodeIDField(relationSetting.getNodeIDField());
			setEdgeIDField(relationSetting.getEdgeIDField());
			setFNodeIDField(relationSetting.getFNodeIDField());
			setTNodeIDField(relationSetting.getTNodeIDField());
		}
	}

	/**
	 * 获取线路数据集
	 * @return DatasetVector
	 */
	public DatasetVector getDataset() {
		return m_dataset;
	}

	/**
	 * 设置线路数据集
	 * @param datasetVector   数据集对象
	 */
	public void setDataset(DatasetVector datasetVector) {
		m_dataset = datasetVector;
	}

	/**
	 * 获取线路ID字段
	 * @return String
	 */
	public String getLineIDField() {
		return m_lineIDField;
	}

	/**
	 * 设置线路ID字段
	 * @param value  字段名
	 */
	public void setLineIDField(String value) {
		m_lineIDField = value;
	}

	/**
	 * 获取站点ID字段
	 * @return String
	 */
	public String getStopIDField() {
		return m_stopIDField;
	}

	/**
	 * 设置站点ID字段
	 * @param value  字段名
	 */
	public void setStopIDField(String value) {
		m_stopIDField = value;
	}

	/**
	 * 获取记录序号字段
	 * @return String
	 */
	public String getSerialNumField() {
		return m_serialNumField;
	}

	/**
	 * 设置记录序号字段
	 * @param value  字段名称
	 */
	public void setSerialNumField(String value) {
		m_serialNumField = value;
	}

	/**
	 * 获取出入口数据集
	 * @return DatasetVector
	 */
	public DatasetVector getDatasetPath() {
		return m_datasetPath;
	}

	/**
	 * 设置出入口数据集
	 * @param datasetVector  数据集对象
	 */
	public void setDatasetPath(DatasetVector datasetVector) {
		m_datasetPath = datasetVector;
	}

	/**
	 * 获取出入口ID字段
	 * @return String
	 */
	public String getExitIDField() {
		return m_exitIDField;
	}

	/**
	 * 设置出入口ID字段
	 * @param value  字段名称
	 */
	public void setExitIDField(String value) {
		m_exitIDField = value;
	}

	/**
	 * 获取站点ID字段
	 * @return String
	 */
	public String getStationIDField() {
		return m_stationIDField;
	}

	/**
	 * 设置站点ID字段
	 * @param value  字段名称
	 */
	public void setStationIDField(String value) {
		m_stationIDField = value;
	}

	/**
	 * 获取中文名称字段
	 * @return String
	 */
	public String getExitNameCField() {
		return m_exitNameCField;
	}

	/**
	 * 设置中文名称字段
	 * @param value  字段名称
	 */
	public void setExitNameCField(String value) {
		m_exitNameCField = value;
	}

	/**
	 *  获取拼音名称字段
	 * @return String
	 */
	public String getExitNamePYField() {
		return m_exitNamePYField;
	}
	
	/**
	 * 设置拼音名称字段
	 * @param value  字段名称
	 */
	public void setExitNamePYField(String value) {
		m_exitNamePYField = value;
	}
	/**
	 * 设置路由网络数据集
	 * @param value  数据集
	 */
	public void setDatasetNetwork(DatasetVector value) {
		m_networkDataset = value;
	}

	/**
	 * 获取路由网络数据集
	 * @return DatasetVector
	 */
	public DatasetVector getDatasetNetwork() {
		return m_networkDataset;
	}

	/**
	 * 设置路由网络的节点ID字段
	 * @param value  字段名称
	 */
	public void setNodeIDField(String value) {
		m_nodeIDField = value;
	}

	/**
	 * 获取路由网络的节点ID字段
	 * @return String
	 */
	public String getNodeIDField() {
		return m_nodeIDField;
	}

	/**
	 * 设置路由网络的Edge ID字段
	 * @param value  字段名称
	 */
	public void setEdgeIDField(String value) {
		m_edgeIDField = value;
	}

	/**
	 * 获取路由网络的Edge ID字段
	 * @return String
	 */
	public String getEdgeIDField() {
		return m_edgeIDField;
	}

	/**
	 * 设置路由网络的FNodeID字段
	 * @param value  字段名称
	 */
	public void setFNodeIDField(String value) {
		m_fNodeIDField = value;
	}

	/**
	 * 获取路由网络的FNodeID字段
	 * @return String
	 */
	public String getFNodeIDField() {
		return m_fNodeIDField;
	}

	/**
	 * 设置路由网络的TnodeID字段
	 * @param value  字段名称
	 */
	public void setTNodeIDField(String value) {
		m_tNodeIDField = value;
	}

	/**
	 * 获取路由网络的TnodeID字段
	 * @return String
	 */
	public String getTNodeIDField() {
		return m_tNodeIDField;
	}


	/**
	 * checkRelation runs first, so an invalid setting throws before anything reaches the native
	 * object identified by settingHandles.
	 */
	void setRelationToUGC(long settingHandles)
	{
		checkRelation();
		long datasetHandle = InternalHandle.getHandle(m_dataset);
		RelationSettingNative.jni_SetRelationToUGC(settingHandles,datasetHandle,m_lineIDField,m_stopIDField,m_serialNumField);
	}
	
    /**
     * The optional name field is passed even when it is empty; checkStopExit has already rejected
     * missing required fields.
     */
    void setStopExitToUGC(long settingHandles)
    {
    	checkStopExit();
    	long datasetPathHandle = InternalHandle.getHandle(m_datasetPath);
    	RelationSettingNative.jni_SetStopAndExitRelationToUGC(settingHandles,datasetPathHandle,m_exitIDField,m_stationIDField,m_exitNameCField,m_exitNamePYField);
    }
    
    /**
     * checkNetwork throws IllegalArgumentException for a null or non-network dataset before the
     * checks that follow are reached.
     */
    void setNetworkToUGC(long settingHandles)
    {
    	checkNetwork();
    	DatasetVector networkDataset = this.getDatasetNetwork();
		long networkHandle = 0;
		// A dataset with a native handle of 0 makes the method return without writing anything.
		if (networkDataset == null
				|| InternalHandle.getHandle(networkDataset) == 0) {
			return;
		}
		DatasetType networkDatasetType = networkDataset.getType();
		if (networkDatasetType != DatasetType.NETWORK) {
			String message = InternalResource
					.loadString(
							"m_analystSetting.getNetworkDataset().getType()",
							"TransportationAnalyst_DatasetTypeMustBeNetwork",
							"trafficanalyst_resources");
			throw new java.lang.IllegalStateException(message);
		}
		networkHandle = InternalHandle.getHandle(networkDataset);
		// The order is node, edge, from-node, to-node, which is the same order getNetworkFromUGC
		// reads back.
		String[] fields = { this.getNodeIDField(), this.getEdgeIDField(),
				this.getFNodeIDField(), this.getTNodeIDField() };
		String[] analystFields =  {fields[0],fields[1],fields[2],fields[3]};
		// Any failing name makes the method throw IllegalArgumentException, and
		// jni_SetNetworkToUGC is not called.
		if (!isNetworkFieldsAllRight(analystFields, networkDataset)) {
			String message = InternalResource
					.loadString(
							"fields",
							"TransportationAnalystSetting_FieldIsNotInNetworkDataset",
							"trafficanalyst_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		RelationSettingNative.jni_SetNetworkToUGC(settingHandles, networkHandle, fields);   	
    }
    
 
	/**
	 * Restores the line-stop group from the native object: three field names from one
	 * comma-separated string, then the dataset found by handle in ds.
	 */
	void getRelationFromUGC(Datasource ds,long handle) {
		
		// 字段信息以逗号分隔
		String result = RelationSettingNative.jni_GetRelationFieldsFromUGC(handle);
		// For the string "L,S,N": start=-1 and end=1 give "L". Then start=1 and end=3 give "S".
		// Then start=3 leaves "N". With fewer than two commas, end becomes -1 and substring throws
		// StringIndexOutOfBoundsException.
		int start = -1;
		int end = result.indexOf(",", 0);
		this.m_lineIDField = result.substring(start + 1, end);
		start = result.indexOf(",", start + 1);
		end = result.indexOf(",", end + 1);
		this.m_stopIDField = result.substring(start + 1, end);
		start = result.indexOf(",", start + 1);
		
    	// The serial field takes everything after the second comma, so "L,S," yields an empty
    	// serial field, which checkRelation treats as not set.
    	this.m_serialNumField=result.substring(start+1);
    	
		// Each dataset in ds is compared by native handle, and the first match wins. If nothing
		// matches, m_dataset keeps its previous value.
		long datasetHandle = RelationSettingNative
				.jni_GetRelationDataset(handle);
		Datasets datasets = ds.getDatasets();
		long currentHandle = 0l;
		for (int i = 0; i < datasets.getCount(); i++) {
			currentHandle = InternalHandle.getHandle(datasets.get(i));
			if (currentHandle == datasetHandle) {
				m_dataset = (DatasetVector)datasets.get(i);
				break;
			}
		}
	}

	/**
	 * Parses four names the same way. For "E,S,C,P" the first three are read between commas and
	 * the last is the remainder.
	 */
	void getStopExitFromUGC(Datasource ds,long handle) {
		
		String resultPath = RelationSettingNative.jni_GetStopAndExitFieldsFromUGC(handle);
		int startPath = -1;
		int endPath = resultPath.indexOf(",", 0);
		this.m_exitIDField = resultPath.substring(startPath + 1, endPath);
		startPath = resultPath.indexOf(",", startPath + 1);
		endPath = resultPath.indexOf(",", endPath + 1);
		this.m_stationIDField=resultPath.substring(startPath+1,endPath);
		startPath = resultPath.indexOf(",", startPath + 1);
		endPath = resultPath.indexOf(",", endPath + 1);
		this.m_exitNameCField=resultPath.substring(startPath+1,endPath);
		startPath = resultPath.indexOf(",", startPath + 1);
		// The remainder may be empty, which leaves the optional name field unset.
		this.m_exitNamePYField =resultPath.substring(startPath + 1);
		
		   // Matches the stored exit dataset handle against ds. If none matches, m_datasetPath is
		   // left unchanged.
		   long datasetPathHandle = RelationSettingNative.jni_GetStopAndExitDataset(handle);
		   Datasets datasetsPath=ds.getDatasets();
		   long currentHandle=0l;
		   for (int i = 0; i < datasetsPath.getCount(); i++) {
			    currentHandle = InternalHandle.getHandle(datasetsPath.get(i));			   
			   if (currentHandle == datasetPathHandle)
			   {
				   m_datasetPath = (DatasetVector)datasetsPath.get(i);
				   break;
			   }  
		   }		
	}

	/**
	 * Parses node, edge, from-node and to-node names. For "N,E,F,T": end=1 gives "N", then (1,3)
	 * gives "E", then (3,5) gives "F", and the text after index 5 gives "T".
	 */
	void getNetworkFromUGC(Datasource ds,long handle) {
		
		String result =RelationSettingNative.jni_GetNetworkFieldsFromUGC(handle);
		int start = -1;
		int end = result.indexOf(",", 0);
		this.m_nodeIDField=result.substring(start+1,end);
		start = result.indexOf(",", start + 1);
		end = result.indexOf(",", end + 1);
		this.m_edgeIDField=result.substring(start+1,end);
		start = result.indexOf(",", start + 1);
		end = result.indexOf(",", end + 1);
		this.m_fNodeIDField=result.substring(start+1,end);
		start = result.indexOf(",", start + 1);
		this.m_tNodeIDField=result.substring(start+1,result.length());		
		
		// Matches the stored network dataset handle against ds. If none matches, m_networkDataset
		// keeps its previous value.
		long datasetHandle=RelationSettingNative.jni_GetNetworkDataset(handle);
		Datasets datasets=ds.getDatasets();
		long currentHandle=0l;
		for (int i = 0; i < datasets.getCount(); i++) {
			currentHandle = InternalHandle.getHandle(datasets.get(i));
			 if(currentHandle==datasetHandle)
			 {
				 m_networkDataset=(DatasetVector)datasets.get(i);
				 break;
			 }
		}
	}
	
	/**
	 * Checks the dataset first, then the stop field, the line field and the optional serial field.
	 * Each must be non-blank, present in m_dataset and of type INT32 or INT64; the first failure
	 * throws.
	 */
	void checkRelation()
	{	
		if (m_dataset == null) {
			String message = InternalResource.loadString("m_dataset", "Global_ArgumentNull", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_dataset.getType() != DatasetType.TABULAR) {
			String message = InternalResource.loadString("datasetVector", "TransferAnalyst_DatasetTypeMustBeTabular", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}	
		if (m_stopIDField == null|| m_stopIDField.trim().length()==0) {
			String message = InternalResource.loadString("m_stopIDField", "Global_StringIsNullOrEmpty", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_dataset.getFieldInfos().indexOf(m_stopIDField) == -1) {
			String message = InternalResource.loadString("m_stopIDField", "Global_SpecifiedNameNotExist", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// Only INT32 and INT64 pass, so a text or 16-bit integer column is rejected.
		if ((m_dataset.getFieldInfos().get(m_stopIDField).getType() == FieldType.INT32||m_dataset.getFieldInfos().get(m_stopIDField).getType() == FieldType.INT64)==false ) {
			String message = InternalResource.loadString("m_stopIDField", "FieldType_UnSupport", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}	
		if (m_lineIDField == null || m_lineIDField.trim().length()==0) {
			String message = InternalResource.loadString("m_lineIDField", "Global_StringIsNullOrEmpty", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_dataset.getFieldInfos().indexOf(m_lineIDField) == -1) {
			String message = InternalResource.loadString("m_lineIDField", "Global_SpecifiedNameNotExist", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if ((m_dataset.getFieldInfos().get(m_lineIDField).getType() == FieldType.INT32||m_dataset.getFieldInfos().get(m_lineIDField).getType() == FieldType.INT64)==false ) {
			String message = InternalResource.loadString("m_LineIDField", "FieldType_UnSupport", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// 记录序号字段可选
		if (m_serialNumField != null && m_serialNumField.length()!=0)
		{
			// The guard above tests length rather than trim, so a name of "  " is treated as given
			// and then fails this existence check.
			if (m_dataset.getFieldInfos().indexOf(m_serialNumField) == -1) {
				String message = InternalResource.loadString("m_serialNumField", "Global_SpecifiedNameNotExist", "trafficanalyst_resources");
				throw new IllegalArgumentException(message);
			}
			if ((m_dataset.getFieldInfos().get(m_serialNumField).getType() == FieldType.INT32||m_dataset.getFieldInfos().get(m_serialNumField).getType() == FieldType.INT64)==false ) {
				String message = InternalResource.loadString("m_serialNumField", "FieldType_UnSupport", "trafficanalyst_resources");
				throw new IllegalArgumentException(message);
			}
		}	
	}
	
	
	/**
	 * The exit dataset must be a tabular dataset. Station and exit IDs must be integer fields, the
	 * Chinese name field must exist, and the pinyin field is optional.
	 */
	void checkStopExit() {
		
		if (m_datasetPath == null) {
			String message = InternalResource.loadString("m_dataset", "Global_ArgumentNull", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_datasetPath.getType() != DatasetType.TABULAR) {
			String message = InternalResource.loadString("datasetVector", "TransferAnalyst_DatasetTypeMustBeTabular", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// The station field is checked before the exit field. Both must be non-blank, exist and be
		// INT32 or INT64.
		if (m_stationIDField == null || m_stationIDField.trim().length()==0) {
			String message = InternalResource.loadString("m_stationIDField", "Global_StringIsNullOrEmpty", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_datasetPath.getFieldInfos().indexOf(m_stationIDField) == -1) {
			String message = InternalResource.loadString("m_stationIDField", "Global_SpecifiedNameNotExist", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if ((m_datasetPath.getFieldInfos().get(m_stationIDField).getType() == FieldType.INT32||m_datasetPath.getFieldInfos().get(m_stationIDField).getType() == FieldType.INT64) ==false) {
			String message = InternalResource.loadString("m_stationIDField", "FieldType_UnSupport", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_exitIDField == null || m_exitIDField.trim().length()==0) {
			String message = InternalResource.loadString("m_exitIDField", "Global_StringIsNullOrEmpty", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}		
		if (m_datasetPath.getFieldInfos().indexOf(m_exitIDField) == -1) {
			String message = InternalResource.loadString("m_exitIDField", "Global_SpecifiedNameNotExist", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if ((m_datasetPath.getFieldInfos().get(m_exitIDField).getType() == FieldType.INT32||m_datasetPath.getFieldInfos().get(m_exitIDField).getType() == FieldType.INT64) ==false) {
			String message = InternalResource.loadString("m_exitIDField", "FieldType_UnSupport", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_exitNameCField == null || m_exitNameCField.trim().length()==0) {
			String message = InternalResource.loadString("m_exitNameCField", "Global_StringIsNullOrEmpty", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_datasetPath.getFieldInfos().indexOf(m_exitNameCField) == -1) {
			String message = InternalResource.loadString("m_exitNameCField", "Global_SpecifiedNameNotExist", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// This guard uses length, not trim, so whitespace-only names are looked up and rejected.
		if (m_exitNamePYField != null && m_exitNamePYField.length()!=0)
		{
			if (m_datasetPath.getFieldInfos().indexOf(m_exitNamePYField) == -1) {
				String message = InternalResource.loadString("m_exitNamePYField", "Global_SpecifiedNameNotExist", "trafficanalyst_resources");
				throw new IllegalArgumentException(message);
			}
		}
	}
	
	
	/**
	 * Checks the dataset, then edge, from-node, to-node and node fields in that order. The first
	 * failing check throws IllegalArgumentException.
	 */
	void checkNetwork() {
		

		if (m_networkDataset == null) {
			String message = InternalResource.loadString("m_dataset", "Global_ArgumentNull", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_networkDataset.getType() != DatasetType.NETWORK) {
			String message = InternalResource.loadString("datasetVector", "NetworkBuilder_DatasetTypeMustBePoint", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (m_edgeIDField == null||m_edgeIDField.trim().length()==0) {
			String message = InternalResource.loadString("m_edgeIDField", "Global_StringIsNullOrEmpty", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (m_networkDataset.getFieldInfos().indexOf(m_edgeIDField) == -1) {
			String message = InternalResource.loadString("m_edgeIDField", "Global_SpecifiedNameNotExist", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if ((m_networkDataset.getFieldInfos().get(m_edgeIDField).getType() == FieldType.INT32||m_networkDataset.getFieldInfos().get(m_edgeIDField).getType() == FieldType.INT64)==false) {
			String message = InternalResource.loadString("m_edgeIDField", "FieldType_UnSupport", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (m_fNodeIDField == null||m_fNodeIDField.trim().length()==0) {
			String message = InternalResource.loadString("m_fNodeIDField", "Global_StringIsNullOrEmpty", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_networkDataset.getFieldInfos().indexOf(m_fNodeIDField) == -1) {
			String message = InternalResource.loadString("m_fNodeIDField", "Global_SpecifiedNameNotExist", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if ((m_networkDataset.getFieldInfos().get(m_fNodeIDField).getType() == FieldType.INT32||m_networkDataset.getFieldInfos().get(m_fNodeIDField).getType() == FieldType.INT64)==false) {
			String message = InternalResource.loadString("m_fNodeIDField", "FieldType_UnSupport", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (m_tNodeIDField == null||m_tNodeIDField.trim().length()==0) {
			String message = InternalResource.loadString("m_tNodeIDField", "Global_StringIsNullOrEmpty", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_networkDataset.getFieldInfos().indexOf(m_tNodeIDField) == -1) {
			String message = InternalResource.loadString("m_tNodeIDField", "Global_SpecifiedNameNotExist", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if ((m_networkDataset.getFieldInfos().get(m_tNodeIDField).getType() == FieldType.INT32||m_networkDataset.getFieldInfos().get(m_tNodeIDField).getType() == FieldType.INT64)==false) {
			String message = InternalResource.loadString("m_tNodeIDField", "FieldType_UnSupport", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (m_nodeIDField == null||m_nodeIDField.trim().length()==0) {
			String message = InternalResource.loadString("m_nodeIDField", "Global_StringIsNullOrEmpty", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// The node field must exist in the child dataset of the network, not among the edge
		// fields.
		if (m_networkDataset.getChildDataset().getFieldInfos().indexOf(m_nodeIDField) == -1) {
			String message = InternalResource.loadString("m_nodeIDField", "Global_SpecifiedNameNotExist", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if ((m_networkDataset.getChildDataset().getFieldInfos().get(m_nodeIDField).getType() == FieldType.INT32||m_networkDataset.getChildDataset().getFieldInfos().get(m_nodeIDField).getType() == FieldType.INT64)==false) {
			String message = InternalResource.loadString("m_nodeIDField", "FieldType_UnSupport", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
	}
	/**
	 * Returns false when isAvailableFieldName reports true for any of the four names. The name at
	 * index 0 is tested against the child dataset, and the rest against the network dataset.
	 */
	private static boolean isNetworkFieldsAllRight(String[] fields,
			DatasetVector networkDataset) {
		boolean bResult = true;
		if (!networkDataset.open()) {
			networkDataset.open();
		}
		// 节点ID字段在子数据集（节点数据集）中
		if (networkDataset.getChildDataset().isAvailableFieldName(fields[0])) {
			// A node-field failure returns at once, so the edge fields are not examined.
			return false;
		}
		int count = fields.length;
		// The loop starts at 1 because index 0, the node field, was tested against the child
		// dataset above.
		for (int i = 1; i < count; i++) {
			if (networkDataset.isAvailableFieldName(fields[i])) {
				bResult = false;
				break;
			}
		}
		return bResult;
	}	
}
