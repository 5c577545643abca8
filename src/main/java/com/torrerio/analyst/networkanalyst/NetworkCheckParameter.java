/*
 * Collects what a network check needs: the network dataset, its node, edge, from-node and to-node
 * ID field names, and an optional turn dataset with its field names. It can be filled by setters
 * or copied from another parameter or from a transportation or facility analysis setting. The four
 * network field getters fill in an empty name on demand by asking the network dataset for the
 * field carrying the matching field sign, and keep the result.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldSign;

/**
 * <p>
 * 网络检查参数类
 * </p>
 * <p>
 * 该类指定对网络数据集和转向表的检查项一些需要的信息。
 * </p>
 * 
 */
public class NetworkCheckParameter {
	private DatasetVector networkDataset = null;
	/**
	 * An empty string means no name chosen yet; the getter replaces it with the name found by
	 * field sign once a network dataset is set.
	 */
	private String nodeIDField = "";
	private String edgeIDField = "";
	private String fNodeIDField = "";
	private String tNodeIDField = "";
	
	/**
	 * Optional; stays null when built from a facility setting or when never set.
	 */
	private DatasetVector turnDataset = null;
	private String turnNodeIDField = "";
	private String turnFEdgeIDField = "";
	private String turnTEdgeIDField = "";

	 
	/**
	 * 构造函数。
	 */
	public NetworkCheckParameter() {
		
	}
	

	/**
	 * 构造函数。
	 * @param parameter  指定网络检查参数类实例。
	 */
	public NetworkCheckParameter(NetworkCheckParameter parameter) {
		// Copies references field by field, so both instances share the same dataset objects;
		// field names already derived by the source's getters carry over too.
		this.networkDataset = parameter.networkDataset;
		this.nodeIDField = parameter.nodeIDField;
		this.edgeIDField = parameter.edgeIDField;
		this.fNodeIDField = parameter.fNodeIDField;
		this.tNodeIDField = parameter.tNodeIDField;
		this.turnDataset = parameter.turnDataset;
		this.turnNodeIDField = parameter.turnNodeIDField;
		this.turnFEdgeIDField = parameter.turnFEdgeIDField;
		this.turnTEdgeIDField = parameter.turnTEdgeIDField;
	}
	
	/**
	 * 构造函数。
	 * 
	 * @param setting 指定TransportationAnalystSetting对象。
	 */
	public NetworkCheckParameter(TransportationAnalystSetting setting) {	
		// Takes values straight from the setting's getters and assigns the fields directly,
		// skipping the checks the setters here apply.
		this.networkDataset = setting.getNetworkDataset();
		this.nodeIDField = setting.getNodeIDField();
		this.edgeIDField = setting.getEdgeIDField();
		this.fNodeIDField = setting.getFNodeIDField();
		this.tNodeIDField = setting.getTNodeIDField();
		this.turnDataset = setting.getTurnDataset();
		this.turnNodeIDField = setting.getTurnNodeIDField();
		this.turnFEdgeIDField = setting.getTurnFEdgeIDField();
		this.turnTEdgeIDField = setting.getTurnTEdgeIDField();
	}
	
	/**
	 * 构造函数。
	 * 
	 * @param setting 指定FacilityAnalystSetting对象。
	 */
	public NetworkCheckParameter(FacilityAnalystSetting setting) {	
		// A facility setting supplies no turn data, so the turn dataset stays null and the three
		// turn field names stay empty.
		this.networkDataset = setting.getNetworkDataset();
		this.nodeIDField = setting.getNodeIDField();
		this.edgeIDField = setting.getEdgeIDField();
		this.fNodeIDField = setting.getFNodeIDField();
		this.tNodeIDField = setting.getTNodeIDField();
	}
	
	
	/**
	 * 获取网络数据集
	 *
	 * @return 网络数据集
	 */
	public DatasetVector getNetworkDataset() {
		return this.networkDataset;
	}

	/**
	 * 设置网络数据集
	 *
	 * @param value 网络数据集
	 */
	public void setNetworkDataset(DatasetVector value) {

		// Unlike the turn dataset, the network dataset cannot be cleared: null, or a dataset whose
		// handle is 0, is rejected.
		if (value == null || InternalHandle.getHandle(value) == 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (value.getType() != DatasetType.NETWORK) {
			String message = InternalResource.loadString("value", "TransportationAnalyst_DatasetTypeMustBeNetwork",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.networkDataset = value;
	}

	/**
	 * 获取节点ID字段。
	 *
	 * @return 字符串，节点ID字段。
	 */
	public String getNodeIDField() {
		// Derives lazily: while the name is empty and a dataset is set, it looks up the node-ID
		// field by sign on the dataset's child dataset, unlike the other three getters, which ask
		// the network dataset itself. The result is stored, so a later setNetworkDataset does not
		// refresh it.
		if (this.nodeIDField.equals("") && this.networkDataset != null) {
			this.nodeIDField = this.networkDataset.getChildDataset().getFieldNameBySign(FieldSign.NODEID);
		}
		return this.nodeIDField;
	}

	/**
	 * 设置节点ID字段。
	 *
	 * @param value 字符串，节点ID字段。
	 */
	public void setNodeIDField(String value) {

		// Blank or whitespace-only names are rejected, so an explicitly set name is never empty
		// and therefore never replaced by derivation.
		if ((value == null) || (value.trim().length() == 0)) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.nodeIDField = value;
	}

	/**
	 * 获取弧段ID字段。
	 *
	 * @return 字符串，弧段ID字段。
	 */
	public String getEdgeIDField() {
		// Same caching as getNodeIDField, but the edge-ID field is looked up on the network
		// dataset itself.
		if (this.edgeIDField.equals("") && this.networkDataset != null) {
			this.edgeIDField = this.networkDataset.getFieldNameBySign(FieldSign.EDGEID);
		}
		return this.edgeIDField;
	}

	/**
	 * 设置弧段ID字段。
	 *
	 * @param value 字符串，弧段ID字段。
	 */
	public void setEdgeIDField(String value) {

		if ((value == null) || (value.trim().length() == 0)) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.edgeIDField = value;
	}

	/**
	 * 获取起始节点字段。
	 *
	 * @return 字符串，起始节点字段。
	 */
	public String getFNodeIDField() {
		if (this.fNodeIDField.equals("") && this.networkDataset != null) {
			this.fNodeIDField = this.networkDataset.getFieldNameBySign(FieldSign.FNODE);
		}
		return this.fNodeIDField;
	}

	/**
	 * 设置起始节点字段。
	 *
	 * @param value 字符串，起始节点字段。
	 */
	public void setFNodeIDField(String value) {

		if ((value == null) || (value.trim().length() == 0)) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.fNodeIDField = value;
	}

	/**
	 * 获取终止节点字段。
	 *
	 * @return 字符串，终止节点字段。
	 */
	public String getTNodeIDField() {
		if (this.tNodeIDField.equals("") && this.networkDataset != null) {
			this.tNodeIDField = this.networkDataset.getFieldNameBySign(FieldSign.TNODE);
		}
		return this.tNodeIDField;
	}

	/**
	 * 设置终止节点字段。
	 *
	 * @param value 字符串，终止节点字段。
	 */
	public void setTNodeIDField(String value) {

		if ((value == null) || (value.trim().length() == 0)) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.tNodeIDField = value;
	}
	
	/**
	 * 获取转向表数据集
	 * 
	 * @return 转向表数据集
	 */
	public DatasetVector getTurnDataset() {
		return this.turnDataset;
	}

	/**
	 * 设置转向表数据集
	 * 
	 * @param value 转向表数据集
	 */
	public void setTurnDataset(DatasetVector value) {
		// Null is allowed and clears the turn dataset; any other dataset must be tabular.
		if ((value != null) && (value.getType() != DatasetType.TABULAR)) {
			String message = InternalResource.loadString("value", "TransportationAnalyst_DatasetTypeMustBeTabular",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		this.turnDataset = value;
	}

	/**
	 * 获取转向表的节点字段
	 * 
	 * @return 转向表节点字段
	 */
	public String getTurnNodeIDField() {
		return this.turnNodeIDField;
	}

	/**
	 * 设置转向表的节点字段
	 * 
	 * @param value 转向表的节点字段
	 */
	public void setTurnNodeIDField(String value) {
		// No validation: null or empty values are stored as given, unlike the network field
		// setters.
		this.turnNodeIDField = value;
	}

	/**
	 * 获取转向表的起始弧段字段
	 * 
	 * @return 转向表的起始弧段字段
	 */
	public String getTurnFEdgeIDField() {
		return this.turnFEdgeIDField;
	}

	/**
	 * 设置转向表的起始弧段字段
	 * 
	 * @param value 转向表的起始弧段字段
	 */
	public void setTurnFEdgeIDField(String value) {
		this.turnFEdgeIDField = value;
	}

	/**
	 * 获取转向表的到弧段字段
	 * 
	 * @return 转向表的到弧段字段
	 */
	public String getTurnTEdgeIDField() {
		return this.turnTEdgeIDField;
	}

	/**
	 * 设置转向表的到弧段字段
	 * 
	 * @param value 转向表的到弧段字段
	 */
	public void setTurnTEdgeIDField(String value) {
		this.turnTEdgeIDField = value;
	}


}
