package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Rectangle2D;

/**
 * <p>
 * 主题：多网络交通网络分析参数设置。
 * </p>
 * <p>
 * 说明：该类用于设置多网络交通网络分析的相关参数。可设置的参数包括：网络数据集、几何网络中最小容限、转向表、转向
 * 表的节点、起弧段、到弧段字段、转向耗费等。
 * </p>
 * 
 */
public class MultiTransportationAnalystSetting {
	private DatasetVector[] networkDatasets = null;
	private WeightFieldInfos weightFieldInfos = null;
	/**
	 * These defaults are the standard network field names. Their setters reject null or blank, so
	 * these four names are never empty.
	 */
	private String nodeIDField = "SmNodeID";
	private String edgeIDField = "SmEdgeID";
	private String fNodeIDField = "SmFNode";
	private String tNodeIDField = "SmTNode";
	private double tolerance = 0;
	private int[] barrierNodes = null;
	private int[] barrierEdges = null;
	private DatasetVector turnDataset = null;
	/**
	 * Turn-table, name and rule fields default to "". Their setters accept any value, including
	 * null.
	 */
	private String turnNodeIDField = "";
	private String turnFEdgeIDField = "";
	private String turnTEdgeIDField = "";
	private String nodeNameField = "";
	private String edgeNameField = "";
	private String[] turnWeightFields = null;
	private String ruleField = "";
	private String[] ftSingleWayRuleValues = null;
	private String[] tfSingleWayRuleValues = null;
	private String[] prohibitedWayRuleValues = null;
	private String[] twoWayRuleValues = null;
	/**
	 * The three flags record what changed since they were last cleared. dirty covers any setting,
	 * weightDirty covers weight, field, barrier, rule and bounds settings, and turnDirty covers
	 * turn-table settings. All start true, so a new setting counts as changed.
	 */
	private boolean dirty = true;
	private boolean weightDirty = true;
	private boolean turnDirty = true;
	private String edgeFilter = "";
	private boolean useBasicLoad = false;
	/**
	 * bounds is replaced only when an edge differs. boundsChanged is set to true there and is
	 * cleared nowhere in this class.
	 */
	private Rectangle2D bounds = new Rectangle2D();
	private boolean boundsChanged = false;
	private String[] networkDatasetsName = null;
	private MultiTransportationAnalystRelation[] relations;
	/**
	 * Seeds one weight entry named "Length" that uses SmLength in both directions. The collection
	 * is therefore non-empty from the start, which matches the count > 0 rule in
	 * setWeightFieldInfos.
	 */
	public MultiTransportationAnalystSetting() {
		weightFieldInfos = new WeightFieldInfos();
		WeightFieldInfo info = new WeightFieldInfo();
		info.setName("Length");
		info.setFTWeightField("SmLength");
		info.setTFWeightField("SmLength");
		weightFieldInfos.add(info);
		weightFieldInfos.copyFrom(this.weightFieldInfos);
	}

	/**
	 * Copies the weight field infos into a separate collection. Every other setting keeps its
	 * default value. A null argument throws NullPointerException.
	 */
	public MultiTransportationAnalystSetting(
			MultiTransportationAnalystSetting networkAnalystSetting) {

		if (networkAnalystSetting == null) {
			String message = InternalResource.loadString(
					"networkAnalystSetting", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		this.weightFieldInfos = new WeightFieldInfos();
		this.weightFieldInfos.copyFrom(networkAnalystSetting.weightFieldInfos);
		this.dirty = true;
		this.weightDirty = true;
	}

	/**
	 * <p>
	 * 如果服务端的networkDataSets数组没有初始化, 就返回一个长度为0的数组, 方法内部将数据进行克隆.
	 * </p>
	 * <p>
	 * 参数：DatasetVector[] 网络数据集数组.
	 * </p>
	 * 
	 * @return DatasetVector[] 网络数据集数组.
	 */
	public DatasetVector[] getNetworkDatasets() {

		// The clone stops callers from replacing the stored elements, but the datasets themselves
		// are shared. When unset, this returns an empty array, never null.
		if (networkDatasets != null) {
			return networkDatasets.clone();
		}

		return new DatasetVector[0];
	}

	/**
	 * <p>
	 * 设置网络数据集数组, 方法内部将数据复制到新建的数组中, 非空元素必须为网络数据集.
	 * </p>
	 * <p>
	 * 参数：DatasetVector[] 网络数据集数组.
	 * </p>
	 * 
	 * @param value
	 *            网络数据集.
	 *            <p>
	 *            例：DatasetVector[] tmpNetworkDatasets = null; <br>
	 *            tmpNetworkDatasets = new DatasetVector[1]; <br>
	 *            // 其中 networkDataset 为数据集 <br>
	 *            tmpNetworkDatasets[0] = networkDataset; <br>
	 *            analystSetting.setNetworkDatasets(tmpNetworkDatasets);
	 *            </p>
	 */
	public void setNetworkDatasets(DatasetVector[] value) {

		// null clears the list. Null elements are allowed and kept, and any non-null element must
		// be a NETWORK dataset or IllegalArgumentException is thrown.
		if (value == null) {
			networkDatasets = null;
		} else {
			int length = value.length;

			networkDatasets = new DatasetVector[length];
			for (int i = 0; i < length; i++) {
				if ((value[i] != null)
						&& (value[i].getType() != DatasetType.NETWORK)) {
					String message = InternalResource.loadString("value",
							"TransportationAnalyst_DatasetTypeMustBeNetwork",
							"networkanalyst_resources");
					throw new IllegalArgumentException(message);
				}

				this.networkDatasets[i] = value[i];
			}
		}
		this.dirty = true;
		this.weightDirty = true;
	}

	/**
	 * <p>
	 * 获取节点ID字段.
	 * </p>
	 * <p>
	 * 返回值：String, 节点ID字段.
	 * </p>
	 * 
	 * @return 字符串，节点ID字段。
	 * @see MultiTransportationAnalystSetting#setNodeIDField(String)
	 */
	public String getNodeIDField() {
		return this.nodeIDField;
	}

	/**
	 * <p>
	 * 设置节点ID字段.
	 * </p>
	 * <p>
	 * 参数：String, 节点ID字段.
	 * </p>
	 * 
	 * @param value
	 *            节点ID字段
	 */
	public void setNodeIDField(String value) {

		// The trim check rejects "" and whitespace-only names, but the untrimmed value is what
		// gets stored.
		if ((value == null) || (value.trim().length() == 0)) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.nodeIDField = value;
		this.dirty = true;
		this.weightDirty = true;
	}

	/**
	 * <p>
	 * 获取弧段ID字段.
	 * </p>
	 * <p>
	 * 返回值：String, 弧段ID字段.
	 * </p>
	 * 
	 * @return 字符串，弧段ID字段。
	 * @see MultiTransportationAnalystSetting#setEdgeIDField(String)
	 */
	public String getEdgeIDField() {
		return this.edgeIDField;
	}

	/**
	 * <p>
	 * 设置弧段ID字段.
	 * </p>
	 * <p>
	 * 参数：String, 弧段ID字段.
	 * </p>
	 * 
	 * @param value
	 *            弧段ID字段
	 */
	public void setEdgeIDField(String value) {

		if ((value == null) || (value.trim().length() == 0)) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.edgeIDField = value;
		this.dirty = true;
		this.weightDirty = true;
	}

	/**
	 * <p>
	 * 获取起始节点字段.
	 * </p>
	 * <p>
	 * 返回值：String, 起始节点字段.
	 * </p>
	 * 
	 * @return 字符串，起始节点字段。
	 * @see MultiTransportationAnalystSetting#setFNodeIDField(String)
	 */
	public String getFNodeIDField() {
		return this.fNodeIDField;
	}

	/**
	 * <p>
	 * 设置起始节点字段.
	 * </p>
	 * <p>
	 * 参数：String, 起始节点字段.
	 * </p>
	 * 
	 * @param value
	 *            起始节点字段
	 */
	public void setFNodeIDField(String value) {

		if ((value == null) || (value.trim().length() == 0)) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.fNodeIDField = value;
		this.dirty = true;
		this.weightDirty = true;
	}

	/**
	 * <p>
	 * 获取终止节点字段.
	 * </p>
	 * <p>
	 * 返回值：String, 终止节点字段.
	 * </p>
	 * 
	 * @return 字符串，终止节点字段。
	 * @see MultiTransportationAnalystSetting#setTNodeIDField(String)
	 */
	public String getTNodeIDField() {
		return this.tNodeIDField;
	}

	/**
	 * <p>
	 * 设置终止节点字段.
	 * </p>
	 * <p>
	 * 参数：String, 终止节点字段.
	 * </p>
	 * 
	 * @param value
	 *            终止节点字段.
	 */
	public void setTNodeIDField(String value) {

		if ((value == null) || (value.trim().length() == 0)) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.tNodeIDField = value;
		this.dirty = true;
		this.weightDirty = true;
	}

	/**
	 * <p>
	 * 获取耗费字段信息集合对象.
	 * </p>
	 * <p>
	 * 返回值：WeightFieldInfos, 耗费字段信息集合对象.
	 * </p>
	 * 
	 * @return WeightFieldInfos, 耗费字段信息集合对象.
	 * @see MultiTransportationAnalystSetting#setWeightFieldInfos(WeightFieldInfos)
	 * @see WeightFieldInfos
	 */
	public WeightFieldInfos getWeightFieldInfos() {
		// Returns the live collection. Changes made through it bypass the setters and raise no
		// dirty flag.
		return this.weightFieldInfos;
	}

	/**
	 * <p>
	 * 设置交通网络分析耗费字段信息集合, 集合中的元素个数必须大于 0.
	 * <p>
	 * 参数：WeightFieldInfos, 交通网络分析耗费字段信息集合.
	 * </p>
	 * 
	 * @param value
	 *            交通网络分析耗费字段信息集合.
	 */
	public void setWeightFieldInfos(WeightFieldInfos value) {

		if (value == null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		// An empty collection is rejected. The value is copied into the existing collection, so
		// references obtained earlier from getWeightFieldInfos see the new contents.
		int length = value.getCount();

		if (length <= 0) {
			String message = InternalResource.loadString("value",
					"TransportationAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.weightFieldInfos.copyFrom(value);

		this.dirty = true;
		this.weightDirty = true;
	}

	/**
	 * <p>
	 * 获取网络分析过程中构建拓扑关系的容限.
	 * </p>
	 * <p>
	 * 参数：double, 网络分析过程中构建拓扑关系的容限.
	 * </p>
	 * 
	 * @return 网络分析过程中构建拓扑关系的容限
	 */
	public double getTolerance() {
		return this.tolerance;
	}

	/**
	 * <p>
	 * 设置网络分析过程中构建拓扑关系的容限, 不允许小于 0.
	 * </p>
	 * <p>
	 * 参数：double, 网络分析过程中构建拓扑关系的容限.
	 * </p>
	 * 
	 * @param value
	 *            网络分析过程中构建拓扑关系的容限
	 */
	public void setTolerance(double value) {

		// Zero is allowed and only negative values are rejected. A tolerance change sets dirty but
		// not weightDirty.
		if (value < 0.0) {
			String message = InternalResource.loadString("value",
					"TransportationAnalystSetting_ToleranceShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.tolerance = value;
		this.dirty = true;
	}

	/**
	 * <p>
	 * 获取路径分析的路障点集合.
	 * </p>
	 * <p>
	 * 返回值：路障点集合.
	 * </p>
	 * 
	 * @return 路径分析的路障点集合
	 * @see MultiTransportationAnalystSetting#setBarrierNodes(int[])
	 */
	public int[] getBarrierNodes() {
		if (this.barrierNodes != null) {
			return this.barrierNodes.clone();
		}

		return new int[0];
	}

	/**
	 * <p>
	 * 设置路径分析的路障点集合.
	 * </p>
	 * <p>
	 * 参数：路障点集合.
	 * </p>
	 * 
	 * @param value
	 *            路障点集合，集合内点[i]的 ID 必须大于 0.
	 */
	public void setBarrierNodes(int[] value) {
		// null clears the barriers, and the getter then returns an empty array. IDs must be at
		// least 1: {3, 0} throws at index 1 with "value[1]" as the argument name.
		if (value == null) {
			this.barrierNodes = null;
		} else {
			int length = value.length;

			this.barrierNodes = new int[length];
			for (int i = 0; i < this.barrierNodes.length; i++) {
				if (value[i] <= 0) {
					String message = InternalResource.loadString(
							"value[" + i + "]", "Global_IDShouldGreaterThanZero",
							"networkanalyst_resources");
					throw new IllegalArgumentException(message);
				}

				this.barrierNodes[i] = value[i];
			}
		}

		this.dirty = true;
		this.weightDirty = true;
	}

	/**
	 * <p>
	 * 获取路径分析的路障弧段集合.
	 * </p>
	 * <p>
	 * 返回值：路障弧段集合.
	 * </p>
	 * 
	 * @return 路径分析的路障弧段集合
	 * @see MultiTransportationAnalystSetting#setBarrierEdges(int[])
	 */
	public int[] getBarrierEdges() {
		if (this.barrierEdges != null) {
			return this.barrierEdges.clone();
		}

		return new int[0];
	}

	/**
	 * <p>
	 * 设置路径分析的路障弧段集合.
	 * </p>
	 * <p>
	 * 参数：路障弧段集合.
	 * </p>
	 * 
	 * @param value
	 *            路障弧段集合，集合内弧段[i]的 ID 必须大于 0.
	 */
	public void setBarrierEdges(int[] value) {
		if (value == null) {
			this.barrierEdges = null;
		} else {
			int length = value.length;

			this.barrierEdges = new int[length];
			for (int i = 0; i < this.barrierEdges.length; i++) {
				if (value[i] <= 0) {
					String message = InternalResource.loadString(
							"value[" + i + "]",
							"Global_IDShouldGreaterThanZero",
							"networkanalyst_resources");
					throw new IllegalArgumentException(message);
				}

				this.barrierEdges[i] = value[i];
			}
		}

		this.dirty = true;
		this.weightDirty = true;
	}

	/**
	 * <p>
	 * 获取转向表数据集.
	 * </p>
	 * <p>
	 * 返回值：转向表数据集.
	 * </p>
	 * 
	 * @return 转向表数据集
	 * @see MultiTransportationAnalystSetting#setTurnDataset(DatasetVector)
	 */
	public DatasetVector getTurnDataset() {
		return this.turnDataset;
	}

	/**
	 * <p>
	 * 设置转向表数据集.
	 * </p>
	 * <p>
	 * 参数：转向表数据集.
	 * </p>
	 * 
	 * @param value
	 *            转向表数据集，不为 null 时必须为属性表数据集
	 */
	public void setTurnDataset(DatasetVector value) {
		// null clears the turn table; any other value must be TABULAR. Turn settings set turnDirty
		// instead of weightDirty.
		if (value != null) {
			if (value.getType() != DatasetType.TABULAR) {
				String message = InternalResource.loadString("value",
						"TransportationAnalyst_DatasetTypeMustBeTabular",
						"networkanalyst_resources");
				throw new IllegalArgumentException(message);
			}
		}

		this.turnDataset = value;

		this.dirty = true;
		this.turnDirty = true;
	}

	/**
	 * <p>
	 * 获取转向表的节点字段.
	 * </p>
	 * <p>
	 * 返回值：节点字段.
	 * </p>
	 * 
	 * @return 转向表节点字段
	 * @see MultiTransportationAnalystSetting#setTurnNodeIDField(String)
	 */
	public String getTurnNodeIDField() {
		return this.turnNodeIDField;
	}

	/**
	 * <p>
	 * 设置转向表的节点字段.
	 * </p>
	 * <p>
	 * 参数：节点字段.
	 * </p>
	 * 
	 * @param value
	 *            转向表的节点字段
	 */
	public void setTurnNodeIDField(String value) {
		this.turnNodeIDField = value;

		this.dirty = true;
		this.turnDirty = true;
	}

	/**
	 * <p>
	 * 获取转向表的起始弧段字段.
	 * </p>
	 * <p>
	 * 返回值：转向表的起始弧段字段.
	 * </p>
	 * 
	 * @return 转向表的起始弧段字段
	 * @see MultiTransportationAnalystSetting#setTurnFEdgeIDField(String)
	 */
	public String getTurnFEdgeIDField() {
		return this.turnFEdgeIDField;
	}

	/**
	 * <p>
	 * 设置转向表的起始弧段字段.
	 * </p>
	 * <p>
	 * 参数：转向表的起始弧段字段.
	 * </p>
	 * 
	 * @param value
	 *            转向表的起始弧段字段
	 */
	public void setTurnFEdgeIDField(String value) {
		this.turnFEdgeIDField = value;

		this.dirty = true;
		this.turnDirty = true;
	}

	/**
	 * <p>
	 * 获取转向表的到弧段字段.
	 * </p>
	 * <p>
	 * 返回值：转向表的到弧段字段.
	 * </p>
	 * 
	 * @return 转向表的到弧段字段
	 * @see MultiTransportationAnalystSetting#setTurnTEdgeIDField(String)
	 */
	public String getTurnTEdgeIDField() {
		return this.turnTEdgeIDField;
	}

	/**
	 * <p>
	 * 设置转向表的到弧段字段.
	 * </p>
	 * <p>
	 * 参数：转向表的到弧段字段.
	 * </p>
	 * 
	 * @param value
	 *            转向表的到弧段字段
	 */
	public void setTurnTEdgeIDField(String value) {
		this.turnTEdgeIDField = value;

		this.dirty = true;

		this.turnDirty = true;
	}

	/**
	 * <p>
	 * 获取转向耗费字段名称集合.
	 * </p>
	 * <p>
	 * 返回值：转向耗费字段名称集合.
	 * </p>
	 * 
	 * @return 转向耗费字段名称集合
	 * @see MultiTransportationAnalystSetting#setTurnWeightFields
	 */
	public String[] getTurnWeightFields() {
		// Unlike networks and barriers, an unset string array comes back as null, not as an empty
		// array. The rule values, relations and dataset names getters behave the same way.
		if (this.turnWeightFields != null) {
			return this.turnWeightFields.clone();
		}

		return null;
	}

	/**
	 * <p>
	 * 设置转向耗费字段名称集合.
	 * </p>
	 * <p>
	 * 参数：转向耗费字段名称集合.
	 * </p>
	 * 
	 * @param value
	 *            转向耗费字段名称集合
	 */
	public void setTurnWeightFields(String[] value) {

		if (value == null) {
			this.turnWeightFields = null;
		} else {
			int length = value.length;

			this.turnWeightFields = new String[length];
			for (int i = 0; i < this.turnWeightFields.length; i++) {
				this.turnWeightFields[i] = value[i];
			}
		}

		this.dirty = true;
		this.turnDirty = true;
	}

	/**
	 * <p>
	 * 获取网络数据集.节点名称字段.
	 * </p>
	 * <p>
	 * 返回值：节点名称字段.
	 * </p>
	 * 
	 * @return 节点名称字段
	 * @see MultiTransportationAnalystSetting#setNodeNameField(String)
	 */
	public String getNodeNameField() {
		return this.nodeNameField;
	}

	/**
	 * <p>
	 * 设置网络数据集.节点名称字段.
	 * </p>
	 * <p>
	 * 参数：节点名称字段值
	 * </p>
	 * 
	 * @param value
	 *            节点名称
	 */
	public void setNodeNameField(String value) {
		this.nodeNameField = value;
		this.dirty = true;
	}

	/**
	 * <p>
	 * 获取网络数据集.弧段名称字段.
	 * <p>
	 * 返回值：弧段名称字段.
	 * </p>
	 * 
	 * @return 弧段名称字段
	 * @see MultiTransportationAnalystSetting#setEdgeNameField(String)
	 */
	public String getEdgeNameField() {
		return this.edgeNameField;
	}

	/**
	 * <p>
	 * 设置网络数据集.弧段名称字段.
	 * </p>
	 * <p>
	 * 参数：弧段名称字段值
	 * </p>
	 * 
	 * @param value
	 *            弧段名称
	 */
	public void setEdgeNameField(String value) {
		this.edgeNameField = value;
		this.dirty = true;
	}

	/**
	 * <p>
	 * 返回路网中弧段通行规则字段。
	 * </p>
	 * <p>
	 * 返回值：路网中弧段通行规则字段.
	 * </p>
	 * 
	 * @return 路网中弧段通行规则字段
	 * @see MultiTransportationAnalystSetting#setRuleField(String)
	 */
	public String getRuleField() {
		return this.ruleField;
	}

	/**
	 * <p>
	 * 设置路网中弧段通行规则字段.
	 * </p>
	 * <p>
	 * 参数：路网中弧段通行规则字段.
	 * </p>
	 * 
	 * @param ruleField
	 *            路网中弧段通行规则字段
	 *            <p>
	 *            例：setRuleField(“rule”); 其中，rule 为路网中用于描述弧段通行规则的字段名
	 *            </p>
	 */
	public void setRuleField(String ruleField) {
		// The rule field and the four rule-value arrays set weightDirty as well as dirty.
		this.ruleField = ruleField;
		this.dirty = true;
		this.weightDirty = true;
	}

	/**
	 * <p>
	 * 返回路网中单行规则值，按照弧段起点终点设置路网的正向通行单行规则.
	 * </p>
	 * <p>
	 * 参数：String[] 路网中单行规则.
	 * </p>
	 * 
	 * @return String[] 路网中单行规则.
	 * @see MultiTransportationAnalystSetting#setFTSingleWayRuleValues(String[])
	 */
	public String[] getFTSingleWayRuleValues() {

		String[] values = null;
		if (this.ftSingleWayRuleValues != null) {
			values = this.ftSingleWayRuleValues.clone();
		}
		return values;
	}

	/**
	 * <p>
	 * 设置路网中单行规则值，按照弧段起点终点设置路网的正向通行单行规则。
	 * </p>
	 * <p>
	 * 参数：String[] 路网中单行规则.
	 * </p>
	 * 
	 * @param values
	 *            路网中单行规则
	 */
	public void setFTSingleWayRuleValues(String[] values) {

		if (values == null) {
			this.ftSingleWayRuleValues = null;
		} else {
			int length = values.length;

			this.ftSingleWayRuleValues = new String[length];
			for (int i = 0; i < this.ftSingleWayRuleValues.length; i++) {
				this.ftSingleWayRuleValues[i] = values[i];
			}
		}
		this.dirty = true;
		this.weightDirty = true;
	}

	/**
	 * <p>
	 * 返回路网中单行规则值，按照弧段起点终点设置路网的反向通行单行规则。
	 * </p>
	 * <p>
	 * 参数：String[] 路网中单行规则。
	 * </p>
	 * 
	 * @return String[] 路网中单行规则
	 * @see MultiTransportationAnalystSetting#setTFSingleWayRuleValues(String[])
	 */
	public String[] getTFSingleWayRuleValues() {

		String[] values = null;
		if (this.tfSingleWayRuleValues != null) {
			values = this.tfSingleWayRuleValues.clone();
		}
		return values;
	}

	/**
	 * <p>
	 * 设置路网中单行规则值，按照弧段起点终点设置路网的反向通行单行规则。
	 * <p>
	 * 
	 * @param values
	 *            路网中单行规则
	 */
	public void setTFSingleWayRuleValues(String[] values) {

		if (values == null) {
			this.tfSingleWayRuleValues = null;
		} else {
			int length = values.length;

			this.tfSingleWayRuleValues = new String[length];
			for (int i = 0; i < this.tfSingleWayRuleValues.length; i++) {
				this.tfSingleWayRuleValues[i] = values[i];
			}
		}
		this.dirty = true;
		this.weightDirty = true;
	}

	/**
	 * <p>
	 * 返回路网中禁止通行规则值.
	 * </p>
	 * <p>
	 * 返回值：String[] 路网中禁止通行规则值.
	 * </p>
	 * 
	 * @return String[]
	 * 
	 * @see MultiTransportationAnalystSetting#setProhibitedWayRuleValues
	 */
	public String[] getProhibitedWayRuleValues() {
		String[] values = null;
		if (this.prohibitedWayRuleValues != null) {
			values = this.prohibitedWayRuleValues.clone();
		}
		return values;
	}

	/**
	 * <p>
	 * 设置路网中禁止通行规则值.
	 * </p>
	 * <p>
	 * 参数：路网中禁止通行规则值
	 * </p>
	 * 
	 * @param values
	 *            路网中禁止规则值
	 */
	public void setProhibitedWayRuleValues(String[] values) {

		if (values == null) {
			this.prohibitedWayRuleValues = null;
		} else {
			int length = values.length;

			this.prohibitedWayRuleValues = new String[length];
			for (int i = 0; i < this.prohibitedWayRuleValues.length; i++) {
				this.prohibitedWayRuleValues[i] = values[i];
			}
		}

		this.dirty = true;
		this.weightDirty = true;
	}

	/**
	 * <p>
	 * 返回路网中双行规则值，按照弧段起点终点设置路网的双向通行规则.
	 * </p>
	 * <p>
	 * 返回值：String[] 路网中双行规则值.
	 * </p>
	 * 
	 * @return String[] 路网中双行规则值
	 * @see MultiTransportationAnalystSetting#setTwoWayRuleValues(String[])
	 */
	public String[] getTwoWayRuleValues() {

		String[] values = null;
		if (this.twoWayRuleValues != null) {
			values = this.twoWayRuleValues.clone();
		}
		return values;
	}

	/**
	 * <p>
	 * 设置路网中双行规则值，按照弧段起点终点设置路网的双向通行规则.
	 * </p>
	 * <p>
	 * 参数：String[] 路网中双行规则值
	 * </p>
	 * 
	 * @param values
	 *            路网中双行规则值
	 */
	public void setTwoWayRuleValues(String[] values) {

		if (values == null) {
			this.twoWayRuleValues = null;
		} else {
			int length = values.length;

			this.twoWayRuleValues = new String[length];
			for (int i = 0; i < this.twoWayRuleValues.length; i++) {
				this.twoWayRuleValues[i] = values[i];
			}
		}

		this.dirty = true;
		this.weightDirty = true;
	}

	/**
	 * Set multiTransportationAnalystRelation[] value
	 * @param value relations
	 */
	public void setRelations(MultiTransportationAnalystRelation[] value) {

		if (value == null) {
			relations = null;
		} else {
			int length = value.length;

			relations = new MultiTransportationAnalystRelation[length];
			for (int i = 0; i < length; i++) {
				relations[i] = value[i];
			}
		}

		this.dirty = true;
		this.weightDirty = true;
	}
	
	/**
	 * Get multiTransportationAnalystRelation[] relations
	 * @return multiTransportationAnalystRelation[]
	 */
	public MultiTransportationAnalystRelation[] getRelations() {
		MultiTransportationAnalystRelation[] result = null;
		if (relations != null) {
			result = relations.clone();
		}
		return result;
	}
	
	/**
	 * Set String[] networkDatasetsName
	 * @param value networkDatasetsName
	 */
	public void setNetworkDatasetsName(String[] value) {

		if (value == null) {
			networkDatasetsName = null;
		} else {
			int length = value.length;

			networkDatasetsName = new String[length];
			for (int i = 0; i < length; i++) {
				networkDatasetsName[i] = value[i];
			}
		}

		this.dirty = true;
		this.weightDirty = true;

	}

	/**
	 * Get String[] networkDatasetsName
	 * @return String[]
	 */
	public String[] getNetworkDatasetsName() {
		String[] values = null;
		if (networkDatasetsName != null) {
			values = networkDatasetsName.clone();
		}
		return values;
	}

	/**
	 * Get edgeFilter
	 * @return EdgeFilter
	 */
	public String getEdgeFilter() {
		return edgeFilter;
	}

	/**
	 * Set edge filter
	 * @param filter edge filter
	 */
	public void setEdgeFilter(String filter) {
		this.edgeFilter = filter;
		this.dirty = true;
		this.weightDirty = true;
	}

	/**
	 * equals is not overridden in this class, so the only skip besides null is copying from
	 * itself. Every value goes through its setter, so validation runs again and the flags are set.
	 */
	void copyFrom(MultiTransportationAnalystSetting setting) {
		if (setting != null && !this.equals(setting)) {

			setNetworkDatasets(setting.getNetworkDatasets());
			setNodeIDField(setting.getNodeIDField());
			setEdgeIDField(setting.getEdgeIDField());
			setEdgeNameField(setting.getEdgeNameField());
			setNodeNameField(setting.getNodeNameField());
			setFNodeIDField(setting.getFNodeIDField());
			setTNodeIDField(setting.getTNodeIDField());
			setWeightFieldInfos(setting.getWeightFieldInfos());
			setTolerance(setting.getTolerance());
			setBarrierNodes(setting.getBarrierNodes());
			setBarrierEdges(setting.getBarrierEdges());
			setTurnDataset(setting.getTurnDataset());
			setTurnNodeIDField(setting.getTurnNodeIDField());
			setTurnFEdgeIDField(setting.getTurnFEdgeIDField());
			setTurnTEdgeIDField(setting.getTurnTEdgeIDField());
			setTurnWeightFields(setting.getTurnWeightFields());
			setRuleField(setting.getRuleField());
			setFTSingleWayRuleValues(setting.getFTSingleWayRuleValues());
			setTFSingleWayRuleValues(setting.getTFSingleWayRuleValues());
			setProhibitedWayRuleValues(setting.getProhibitedWayRuleValues());
			setTwoWayRuleValues(setting.getTwoWayRuleValues());
			setEdgeFilter(setting.getEdgeFilter());

			this.dirty = true;
			this.weightDirty = true;
			// setBounds marks bounds changed only if the source rectangle differs from the current
			// one.
			setUseBasicLoad(setting.getUseBasicLoad());
			setBounds(setting.getBounds());
			setRelations(setting.getRelations());
			setNetworkDatasetsName(setting.getNetworkDatasetsName());
		}
	}

	/**
	 * Every public setter sets these flags back to true. They are cleared only through the
	 * package-private setters below.
	 */
	boolean isDirty() {
		return this.dirty;
	}

	void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	boolean isWeightDirty() {
		return this.weightDirty;
	}

	void setWeightDirty(boolean weightDirty) {
		this.weightDirty = weightDirty;
	}

	boolean isTurnDirty() {
		return this.turnDirty;
	}

	void setTurnDirty(boolean turnDirty) {
		this.turnDirty = turnDirty;
	}

	/**
	 * <p>
	 * 获取是否使用基础库.
	 * </p>
	 * <p>
	 * 参数：boolean 是否使用基础库.
	 * </p>
	 * 
	 * @return 是否使用基础库
	 * @see MultiTransportationAnalystSetting#setUseBasicLoad(boolean)
	 */
	protected boolean getUseBasicLoad() {
		return useBasicLoad;
	}

	/**
	 * <p>
	 * 设置是否使用基础库.
	 * </p>
	 * <p>
	 * 参数：boolean 是否使用基础库.
	 * </p>
	 * 
	 * @param value 是否使用基础库.
	 * @see MultiTransportationAnalystSetting#getUseBasicLoad()
	 */
	protected void setUseBasicLoad(boolean value) {
		// Changing this marks only dirty.
		this.useBasicLoad = value;
		this.dirty = true;
	}

	/**
	 * <p>
	 * 获取网络数据集的范围，用于分析前裁剪网络.
	 * </p>
	 * <p>
	 * 参数：Rectangle2D 网络数据集的范围.
	 * </p>
	 * 
	 * @return Rectangle2D 网络数据集的范围.
	 * @see MultiTransportationAnalystSetting#setBounds(Rectangle2D)
	 */
	public Rectangle2D getBounds() {
		// Returns the stored rectangle itself, not a copy.
		return this.bounds;
	}

	/**
	 * <p>
	 * 设置网络数据集的范围，用于分析前裁剪网络.
	 * </p>
	 * <p>
	 * 参数：Rectangle2D 网络数据集的范围.
	 * </p>
	 * 
	 * @param value
	 *            Rectangle2D 网络数据集的范围
	 */
	public void setBounds(Rectangle2D value) {
		// value must not be null. Edges are compared by value, so passing equal bounds leaves the
		// rectangle and all flags untouched.
		if ((bounds.getTop() != value.getTop()) || (bounds.getBottom() != value.getBottom())
				|| (bounds.getLeft() != value.getLeft()) || (bounds.getRight() != value.getRight())) {
			this.bounds = value;
			this.dirty = true;
			this.weightDirty = true;
			this.boundsChanged = true;
		}
	}

	boolean isBoundsChanged() {
		return this.boundsChanged;
	}
}
