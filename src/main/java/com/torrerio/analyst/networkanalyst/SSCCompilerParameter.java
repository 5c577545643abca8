/*
 * Mutable set of settings: a network dataset; node, edge, from-node, to-node and name field names;
 * an optional tabular turn dataset with its field names; a rule field with four groups of rule
 * values; weight, level and speed fields; and a file path. Setters check values as they store
 * them: datasets must be of the expected type or null, and several name fields reject null or
 * blank text. String arrays are copied on the way in and cloned on the way out, so caller arrays
 * and this object never share storage. The copy constructor and copyFrom copy every field that has
 * an accessor from another instance.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

public class SSCCompilerParameter {
	private DatasetVector networkDataset = null;
	/**
	 * The core field names have non-empty defaults, so a fresh instance already passes the
	 * setters' non-blank checks when copied.
	 */
	private String nodeIDField = "SmNodeID";
	private String edgeIDField = "SmEdgeID";
	private String fNodeIDField = "SmFNode";
	private String tNodeIDField = "SmTNode";
	private DatasetVector turnDataset = null;
	/**
	 * Turn-table field names default to empty, and their setters accept any value, including null.
	 */
	private String turnNodeIDField = "";
	private String turnFEdgeIDField = "";
	private String turnTEdgeIDField = "";
	private String edgeNameField = "SmEdgeID";
	private String extraField = "";
	private String ruleField = "";
	/**
	 * Null means no values of that rule kind; the setters keep a private copy of any non-null
	 * array.
	 */
	private String[] fTSingleWayRuleValues = null;
	private String[] tFSingleWayRuleValues = null;
	private String[] prohibitedWayRuleValues = null;
	private String[] twoWayRuleValues = null;
	private String weightField = "SmLength";
	private String lengthField = "SmLength";
	private String filePath = "";
	private String levelField = "";//网络道路等级字段名称
	private String speedField = "";//线速度字段
		
	/**
	 * Leaves every field at its declared default.
	 */
	public SSCCompilerParameter(){
		
	}
	
	/**
	 * Rejects null with NullPointerException; otherwise copies through copyFrom, so the copy runs
	 * the same setter checks as direct assignment.
	 */
	public SSCCompilerParameter(SSCCompilerParameter parameter){
		if (parameter == null) {
			String message = InternalResource.loadString("networkAnalystSetting", "Global_ArgumentNull","networkanalyst_resources");
			throw new NullPointerException(message);
		}

		this.copyFrom(parameter);
	}
	
	public DatasetVector getNetworkDataset(){
		return this.networkDataset;
	}
	
	public void setNetworkDataset(DatasetVector value){
		// Null is accepted and clears the dataset; any other dataset must report
		// DatasetType.NETWORK, or an IllegalArgumentException is thrown before the field changes.
		if(value != null && value.getType()!=DatasetType.NETWORK){	
			String message = InternalResource.loadString("value", "DatasetTypeMustBeNetwork", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}	
		this.networkDataset = value;
	}

	public String getNodeIDField(){
		return this.nodeIDField;
	}
	
	public void setNodeIDField(String value){
		// Trimming first means whitespace-only names such as "  " are rejected along with null and
		// empty text.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}	
		this.nodeIDField = value;
	}

	public String getEdgeIDField(){
		return this.edgeIDField;
	}
	
	public void setEdgeIDField(String value){
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}	
		this.edgeIDField = value;
	}

	public String getFNodeIDField(){
		return this.fNodeIDField;
	}
	
	public void setFNodeIDField(String value){
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}	
		this.fNodeIDField = value;
	}

	public String getTNodeIDField(){
		return this.tNodeIDField;
	}
	
	public void setTNodeIDField(String value){
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}	
		this.tNodeIDField = value;
	}

	public DatasetVector getTurnDataset(){
		return this.turnDataset;
	}
	
	public void setTurnDataset(DatasetVector value){
		// Turn data must be a tabular dataset; null clears it.
		if(value != null && value.getType()!=DatasetType.TABULAR){	
			String message = InternalResource.loadString("value", "DatasetTypeMustBeTabular", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}	
		this.turnDataset = value;
	}

	public String getTurnNodeIDField(){
		return this.turnNodeIDField;
	}
	
	public void setTurnNodeIDField(String value){
		// No check: null or empty text is stored as given.
		this.turnNodeIDField = value;
	}

	public String getTurnFEdgeIDField(){
		return this.turnFEdgeIDField;
	}
	
	public void setTurnFEdgeIDField(String value){
		this.turnFEdgeIDField = value;
	}

	public String getTurnTEdgeIDField(){
		return this.turnTEdgeIDField;
	}
	
	public void setTurnTEdgeIDField(String value){
		this.turnTEdgeIDField = value;
	}

	public String getEdgeNameField(){
		return this.edgeNameField;
	}
	
	public void setEdgeNameField(String value){
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}	
		this.edgeNameField = value;
	}

	public String getRuleField(){
		return this.ruleField;
	}
	
	public void setRuleField(String value){
		this.ruleField = value;
	}

	public String[] getFTSingleWayRuleValues(){
		String[] result = null;
		if (this.fTSingleWayRuleValues != null) {
			// A clone is returned, so a caller's edits never reach the stored array; a null field
			// yields null.
			result = this.fTSingleWayRuleValues.clone();
		}
		return result;
	}
	
	public void setFTSingleWayRuleValues(String[] values){
		if (values == null) {
			this.fTSingleWayRuleValues = null;
		} else {
			// Element references are copied into a fresh array of the same length; an empty input
			// gives an empty array, not null.
			int length = values.length;
			this.fTSingleWayRuleValues = new String[length];
			for (int i = 0; i < length; i++) {
				this.fTSingleWayRuleValues[i] = values[i];
			}
		}	
	}

	public String[] getTFSingleWayRuleValues(){
		String[] result = null;
		if (this.tFSingleWayRuleValues != null) {
			result = this.tFSingleWayRuleValues.clone();
		}
		return result;
	}
	
	public void setTFSingleWayRuleValues(String[] values){
		if (values == null) {
			this.tFSingleWayRuleValues = null;
		} else {
			int length = values.length;
			this.tFSingleWayRuleValues = new String[length];
			for (int i = 0; i < length; i++) {
				this.tFSingleWayRuleValues[i] = values[i];
			}
		}	
	}

	public String[] getProhibitedWayRuleValues(){
		String[] result = null;
		if (this.prohibitedWayRuleValues != null) {
			result = this.prohibitedWayRuleValues.clone();
		}
		return result;
	}
	
	public void setProhibitedWayRuleValues(String[] values){
		if (values == null) {
			this.prohibitedWayRuleValues = null;
		} else {
			int length = values.length;
			this.prohibitedWayRuleValues = new String[length];
			for (int i = 0; i < length; i++) {
				this.prohibitedWayRuleValues[i] = values[i];
			}
		}	
	}

	public String[] getTwoWayRuleValues(){
		String[] result = null;
		if (this.twoWayRuleValues != null) {
			result = this.twoWayRuleValues.clone();
		}
		return result;
	}
	
	public void setTwoWayRuleValues(String[] values){
		if (values == null) {
			this.twoWayRuleValues = null;
		} else {
			int length = values.length;
			this.twoWayRuleValues = new String[length];
			for (int i = 0; i < length; i++) {
				this.twoWayRuleValues[i] = values[i];
			}
		}	
	}

	public String getWeightField(){
		return this.weightField;
	}
	
	public void setWeightField(String value){
		// Unlike the ID and name fields, the weight field is stored without any check.
		this.weightField = value;
	}
	
	public String getFilePath(){
		return this.filePath;
	}
	
	public void setFilePath(String value){
		this.filePath = value;
	}
	
	public String getLevelField(){
		return this.levelField;
	}

	public void setLevelField(String value){
		// Once a name is set, the level field cannot be returned to its empty default through this
		// setter.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}	
		this.levelField = value;
	}	
	
	public String getSpeedField(){
		return this.speedField;
	}

	public void setSpeedField(String value){
		this.speedField = value;
	}
	
	/**
	 * Copies field by field through the setters, so datasets are shared by reference, while rule
	 * arrays end up as fresh copies: the source getters clone them and the setters copy them
	 * again. A null argument is ignored.
	 */
	void copyFrom(SSCCompilerParameter parameter) {
		if (parameter != null) {
			// equals is not overridden in this class, so this test skips only copying an instance
			// onto itself.
			if (!this.equals(parameter)) {
				//DatasetVector 对象设置为左右都是一个引用
				this.setNetworkDataset(parameter.getNetworkDataset());
				//copy string
				this.setNodeIDField(parameter.getNodeIDField());
				this.setEdgeIDField(parameter.getEdgeIDField());
				this.setEdgeNameField(parameter.getEdgeNameField());	
				this.setFNodeIDField(parameter.getFNodeIDField());
				this.setTNodeIDField(parameter.getTNodeIDField());
				//DatasetVector 对象设置为左右都是一个引用
				this.setTurnDataset(parameter.getTurnDataset());
				//copy string
				this.setTurnNodeIDField(parameter.getTurnNodeIDField());
				this.setTurnFEdgeIDField(parameter.getTurnFEdgeIDField());
				this.setTurnTEdgeIDField(parameter.getTurnTEdgeIDField());
				this.setRuleField(parameter.getRuleField());
				//copy String[]
				this.setFTSingleWayRuleValues(parameter.getFTSingleWayRuleValues());
				this.setTFSingleWayRuleValues(parameter.getTFSingleWayRuleValues());
				this.setProhibitedWayRuleValues(parameter.getProhibitedWayRuleValues());
				this.setTwoWayRuleValues(parameter.getTwoWayRuleValues());
				//copy string
				this.setWeightField(parameter.getWeightField());
				this.setFilePath(parameter.getFilePath());
				// 默认值为空字符串，直接赋值以免setter拒绝空值
				this.levelField = parameter.getLevelField();
				this.setSpeedField(parameter.getSpeedField());
			}
		}
	}	
}
