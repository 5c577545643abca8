package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Rectangle2D;

/*
交通网络分析的环境设置类。
<br/>本类包含了 **TransportationAnalyst** 分析所需的数据相关的参数。
<br/>
<br/> 交通网络分析需要一个网络数据集（ **DatasetType** 的 **NETWORK** 类型）进行分析。
<br/>
<br/> 权值字段设置信息类 **WeightFieldInfo** 中包括权值名称，以及网络数据集中存储从起始节点到终止节点、从终止节点到起始节点两个方向权值的字段。
<br/>
<br/> **TransportationAnalystSetting** 包括以下相关信息：
<br/>       网络数据集及其节点、弧段的 ID 字段和名称字段；
<br/>       权值字段信息、容差、禁止经过的节点和弧段；
<br/>       转向表数据集及其字段；
<br/>       道路规则字段及各类规则值、弧段过滤条件和构建网络模型的范围。
<br/>

*/
public class TransportationAnalystSetting {

	/**
	 * 网络数据集。
	 */
	private DatasetVector networkDataset = null;

	/**
	 * 权值字段的相关信息。
	 */
	private WeightFieldInfos weightFieldInfos = null;

	/**
	 * 节点的 ID 字段名。
	 */
    private String nodeIDField = "SmNodeID";

	/**
	 * 弧段的 ID 字段名。
	 */
	private String edgeIDField = "SmEdgeID";

	/**
	 * 弧段的起始点的 ID 字段名。
	 */
	private String fNodeIDField = "SmFNode";

	/**
	 * 弧段的终止点的 ID 字段名。
	 */
	private String tNodeIDField = "SmTNode";

	/**
	 * 容差。
	 */
	private double tolerance = 0d;

	/**
	 * 禁止经过的节点的 ID 数组。
	 */
	private int[] barrierNodes = null;

	/**
	 * 禁止经过的弧段的 ID 数组。
	 */
	private int[] barrierEdges = null;

	/**
	 * 存储转向表的数据集。
	 */
	private DatasetVector turnDataset = null;

	/**
	 * 转向表中前弧段 ID 的字段名。
	 */
	private String turnFEdgeIDField = "";

	/**
	 * 转向表中后弧段 ID 的字段名。
	 */
	private String turnTEdgeIDField = "";

	/**
	 * 转向表中节点 ID 的字段名。
	 */
	private String turnNodeIDField = "";

	/**
	 * 节点名称字段名。
	 */
	private String nodeNameField = "";

	/**
	 * 弧段名称字段名。
	 */
	private String edgeNameField = "";

	/**
	 * 转向表中的转向权值字段。
	 */
	private String[] turnWeightFields = null;

	/**
	 * 网络数据集中存储道路规则的字段的字段名。
	 */
	private String ruleField = "";

	/**
	 * 存储 FTSingleWay 的道路权限规则字段值。
	 */
	private String[] ftSingleWayRuleValues = null;

	/**
	 * 存储 TFSingleWay 的道路权限规则字段值。
	 */
	private String[] tfSingleWayRuleValues = null;

	/**
	 * 存储禁止穿行的道路权限规则字段值。
	 */
	private String[] prohibitedWayRuleValues = null;

	/**
	 * 存储 TwoWay 的道路权限规则字段值。
	 */
	private String[] twoWayRuleValues = null;

	/**
	 * 是否要更新 Setting 中的内容到 native。
	 */
	private boolean dirty = true;

	/**
	 * 网络模型是否需要重新加载。
	 */
	private boolean networkDirty = true;

	/**
	 * 转向模型是否需要重新加载。
	 */
	private boolean turnDirty = true;

	/**
	 * 弧段过滤条件。
	 */
	private String edgeFilter = "";
	/**
	 * 加载模型的方式是否采用基元加载。
	 */
	private boolean useBasicLoad = false;

	/**
	 * Region used to build the network model. setBounds only records a change when an edge differs
	 * from the current value, so the default empty rectangle counts as "no bounds set".
	 */
	private Rectangle2D bounds = new Rectangle2D();

	/**
	 * Set by setBounds and never cleared here. Once true, every later network reload goes through
	 * the bounds-based load path.
	 */
	private boolean boundsChanged = false;

	/**
	 * 构造函数，创建默认设置对象，包含默认的长度权值字段信息。
	 */
	public TransportationAnalystSetting() {
		// The default object always carries one "Length" entry that reads SmLength in both
		// directions. This keeps the weight count above zero, which both setWeightFieldInfos and
		// the native load require.
		weightFieldInfos = new WeightFieldInfos();
		WeightFieldInfo info = new WeightFieldInfo();
		info.setName("Length");
		info.setFTWeightField("SmLength");
		info.setTFWeightField("SmLength");
		weightFieldInfos.add(info);
		weightFieldInfos.setTransportationSetting(this);
	}

	/**
	 * 构造函数。根据给定的设置对象创建一个 {@link TransportationAnalystSetting}。
	 *
	 * @param networkAnalystSetting
	 *            {@link TransportationAnalystSetting} 设置。
	 */
	public TransportationAnalystSetting(TransportationAnalystSetting networkAnalystSetting) {
		if (networkAnalystSetting == null) {
			String msg = InternalResource.loadString("networkAnalystSetting", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(msg);
		}

		// A fresh, empty collection is created and bound to this instance before copying. copyFrom
		// then fills it through setWeightFieldInfos, so the source's collection is never shared
		// with this one.
		weightFieldInfos = new WeightFieldInfos();

		weightFieldInfos.setTransportationSetting(this);

		copyFrom(networkAnalystSetting);

		// copyFrom returns early when the source equals this object. Setting the flags here
		// guarantees that a new copy is always pushed to native and always reloads the network
		// model.
		dirty = true;
		networkDirty = true;
	}

	/**
	 * 获取网络数据集的对象，如果网络数据集没有进行过设置，则为 null。
	 * @return networkDataset 网络数据集对象。
	 */
	public DatasetVector getNetworkDataset() {
		return networkDataset;
	}

	/**
	 * 设置网络数据集对象。
	 * @param value 网络数据集对象。
	 */
	public void setNetworkDataset(DatasetVector value) {
		// Null is accepted and clears the dataset. Any other type fails at once, so a wrong
		// dataset is caught here rather than at load time.
		if (value != null && value.getType() != DatasetType.NETWORK) {
			String msg = InternalResource.loadString("value", "TransportationAnalyst_DatasetTypeMustBeNetwork",
					"networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}

		networkDataset = value;
		dirty = true;
		networkDirty = true;
	}

	/**
	 * 获取网络数据集中存储节点 ID 的字段名。
	 * @return nodeIDField 网络数据集中模型节点 ID 字段的字段名。
	 */
	public String getNodeIDField() {
		return nodeIDField;
	}

	/**
	 * 设置网络数据集中存储节点 ID 的字段，默认值为 SmNodeID。
	 * @param value 节点的 ID 字段名。
	 */
	public void setNodeIDField(String value) {
		// Blank names are rejected because these four ID fields are always checked against the
		// network dataset when settings are loaded into native.
		if (value == null || value.trim().length() == 0) {
			String msg = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}
		nodeIDField = value;
		dirty = true;
		networkDirty = true;
	}

	/**
	 * 获取网络数据集中存储弧段 ID 的字段名。
	 * @return edgeIDField 网络数据集中模型弧段 ID 字段的字段名。
	 */
	public String getEdgeIDField() {
		return edgeIDField;
	}

	/**
	 * 设置网络数据集中存储弧段 ID 的字段，默认值为 SmEdgeID。
	 * @param value 弧段的 ID 字段名。
	 */
	public void setEdgeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String msg = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}
		edgeIDField = value;
		dirty = true;
		networkDirty = true;
	}

	/**
	 * 获取网络数据集中存储弧段起始节点 ID 的字段名。
	 * @return fNodeIDField 网络数据集中模型弧段起始点 ID 字段的字段名。
	 */
	public String getFNodeIDField() {
		return fNodeIDField;
	}

	/**
	 * 设置网络数据集中存储弧段起始节点 ID 的字段名的字段，默认值为 SmFNode。
	 * @param value 弧段 fNode ID 字段名。
	 */
	public void setFNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String msg = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}
		fNodeIDField = value;
		dirty = true;
		networkDirty = true;
	}

	/**
	 * 获取网络数据集中存储弧段终止节点 ID 的字段名。
	 * @return tNodeIDField 网络数据集中模型弧段终止节点 ID 字段的字段名。
	 */
	public String getTNodeIDField() {
		return tNodeIDField;
	}

	/**
	 * 设置网络数据集中存储弧段终止节点ID的字段名，默认值为 SmTNode。
	 * @param value 弧段 tNode ID 字段名。
	 */
	public void setTNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String msg = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}

		tNodeIDField = value;
		dirty = true;
		networkDirty = true;
	}

	/**
	 * 获取分析所需要的权值字段相关信息。
	 * @return weightFieldInfos 权值字段相关信息。
	 */
	public WeightFieldInfos getWeightFieldInfos() {
		return weightFieldInfos;
	}

	/**
	 * 设置分析所需要的权值字段相关信息。
	 * @param value 权值字段相关信息。
	 */
	public void setWeightFieldInfos(WeightFieldInfos value) {
		if (value == null) {
			String msg = InternalResource.loadString("value", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(msg);
		}

		// An empty collection is refused so that at least one weight always exists. The entries
		// are copied into the owned collection, and the caller's object is not kept.
		if (value.getCount() <= 0) {
			String msg = InternalResource.loadString("value",
					"TransportationAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}

		weightFieldInfos.copyFrom(value);
		dirty = true;
		networkDirty = true;
	}

	/**
	 * 获取容差，默认为 0。
	 * @return tolerance 容限。
	 */
	public double getTolerance() {
		return tolerance;
	}

	/**
	 * 设置容差。
	 * @param value 容限，表示分析的容差范围，不能小于 0。
	 */
	public void setTolerance(double value) {
		if (value < 0) {
			String msg = InternalResource.loadString("value",
					"TransportationAnalystSetting_ToleranceShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}
		tolerance = value;
		// Tolerance only marks the settings dirty, not the network. The next load pushes settings
		// to native but does not rebuild the network model when nothing else changed.
		dirty = true;
	}

	/**
	 * 获取禁止经过的节点 ID 集合。
	 * @return barrierNodes 禁止经过的节点 ID 集合。
	 */
	public int[] getBarrierNodes() {
		if (barrierNodes != null) {
			// Returns a copy, so callers cannot change the stored IDs. When nothing is set, it
			// returns an empty array rather than null.
			return barrierNodes.clone();
		}
		return new int[0];
	}

	/**
	 * 设置禁止经过的节点 ID 集合。
	 * @param value 禁止经过的节点 ID 集合
	 */
	public void setBarrierNodes(int[] value) {
		if (value == null) {
			barrierNodes = null;
		} else {
			int count = value.length;
			barrierNodes = new int[count];
			for (int i = 0; i < count; i++) {
				// IDs must be 1 or greater. On a bad entry the exception is thrown after the field
				// was already replaced, leaving a partly filled array with zeros after index i.
				if (value[i] <= 0) {
					String msg = InternalResource.loadString("value[" + i + "]",
							"Global_IDShouldGreaterThanZero", "networkanalyst_resources");
					throw new IllegalArgumentException(msg);
				}

				barrierNodes[i] = value[i];
			}
		}
		dirty = true;
		networkDirty = true;
	}

	/**
	 * 获取禁止经过的弧段 ID 集合。
	 * @return barrierEdges 禁止经过的弧段 ID 集合。
	 */
	public int[] getBarrierEdges() {
		if (barrierEdges != null) {
			return barrierEdges.clone();
		}
		return new int[0];
	}

	/**
	 * 设置禁止经过的弧段ID集合。
	 * @param value 禁止经过的弧段 ID 集合。
	 */
	public void setBarrierEdges(int[] value) {
		if (value == null) {
			barrierEdges = null;
		} else {
			int count = value.length;
			barrierEdges = new int[count];
			for (int i = 0; i < count; i++) {
				if (value[i] <= 0) {
					String msg = InternalResource.loadString("value[" + i + "]",
							"Global_IDShouldGreaterThanZero", "networkanalyst_resources");
					throw new IllegalArgumentException(msg);
				}
				barrierEdges[i] = value[i];
			}
		}
		dirty = true;
		networkDirty = true;
	}

	/**
	 * 获取转向表数据集的对象。
	 * @return turnDataset 转向表数据集对象。
	 */
	public DatasetVector getTurnDataset() {
		return turnDataset;
	}

	/**
	 * 设置转向表数据集的对象。
	 * @param value 转向表数据集对象。
	 */
	public void setTurnDataset(DatasetVector value) {
		// The turn table must be a tabular dataset. Changing it forces only the turn model to
		// reload, not the network model.
		if (value != null && value.getType() != DatasetType.TABULAR) {
			String msg = InternalResource.loadString("value", "TransportationAnalyst_DatasetTypeMustBeTabular",
					"networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}

		turnDataset = value;
		dirty = true;
		turnDirty = true;
	}

	/**
	 * 获取转向表中节点 ID 的字段名。
	 * @return turnNodeIDField 转向表中节点 ID 的字段名。
	 */
	public String getTurnNodeIDField() {
		return turnNodeIDField;
	}

	/**
	 * 设置转向表中节点 ID 的字段名。
	 * @param value 转向表中节点 ID 的字段名。
	 */
	public void setTurnNodeIDField(String value) {
		// These turn field names are not validated here. They are checked for blank values only
		// when a turn dataset is set and the settings are loaded into native.
		turnNodeIDField = value;
		dirty = true;
		turnDirty = true;
	}

	/**
	 *获取转向表中前弧段 ID 的字段名。
	 * @return turnFEdgeIDField 转向表中前弧段 ID 的字段名。
	 */
	public String getTurnFEdgeIDField() {
		return turnFEdgeIDField;
	}

	/**
	 * 设置转向表中前弧段 ID 的字段名。
	 * @param value 转向表中前弧段 ID 的字段名。
	 */
	public void setTurnFEdgeIDField(String value) {
		turnFEdgeIDField = value;
		dirty = true;
		turnDirty = true;
	}

	/**
	 * 获取转向表中后弧段 ID 的字段名。
	 * @return turnTEdgeIDField 转向表中后弧段 ID 的字段名。
	 */
	public String getTurnTEdgeIDField() {
		return turnTEdgeIDField;
	}

	/**
	 * 设置转向表中后弧段 ID 的字段名。
	 * @param value 转向表中后弧段 ID 的字段名。
	 */
	public void setTurnTEdgeIDField(String value) {
		turnTEdgeIDField = value;
		dirty = true;
		turnDirty = true;
	}

	/**
	 * 获取转向表中转向字段的字段名组成的数组。
	 * @return turnWeightFields 转向字段名组成的数组。
	 */
	public String[] getTurnWeightFields() {
		if (turnWeightFields != null) {
			return turnWeightFields.clone();
		}
		// Unlike the barrier getters, this returns null when nothing is set. The native side
		// receives that null as is.
		return null;
	}

	/**
	 * 设置转向表中转向字段的字段名组成的数组。
	 * @param value 转向字段名组成的数组。
	 */
	public void setTurnWeightFields(String[] value) {
		// Copies element by element, so later edits to the caller's array do not leak in. Null
		// entries are kept as given.
		if (value == null) {
			turnWeightFields = null;
		} else {
			int count = value.length;
			turnWeightFields = new String[count];
			for (int i = 0; i < count; i++) {
				turnWeightFields[i] = value[i];
			}
		}
		dirty = true;
		turnDirty = true;
	}

	/**
	 * 获取节点名称字段名。
	 * @return nodeNameField 节点名称字段名。
	 */
	public String getNodeNameField() {
		return nodeNameField;
	}

	/**
	 * 设置节点名称信息的字段名，例如设为"Name"，则表明节点名称信息存储在 Name 字段中。
	 * @param value 节点名称字段名。
	 */
	public void setNodeNameField(String value) {
		// The name fields mark only the settings as dirty, so changing them never triggers a
		// network model reload on its own.
		nodeNameField = value;
		dirty = true;
	}

	/**
	 * 获取弧段名称字段名。
	 * @return edgeNameField 弧段名称字段名。
	 */
	public String getEdgeNameField() {
		return edgeNameField;

	}

	/**
	 * 设置弧段名称的字段名，例如设为"Name"，则表明弧段名称信息存储在 Name 字段中。
	 * @param value 弧段名称字段名。
	 */
	public void setEdgeNameField(String value) {
		edgeNameField = value;
		dirty = true;
	}

	/**
	 * 获取网络数据集中存储车辆权限规则字段的字段名。
	 * @return ruleField 网络数据集中存储车辆权限规则字段的字段名。
	 */
	public String getRuleField() {
		return ruleField;
	}

	/**
	 * 设置网络数据集中存储车辆权限规则字段的字段名。
	 * @param value 存储车辆权限规则的字段的字段名。
	 */
	public void setRuleField(String value) {
		ruleField = value;
		dirty = true;
		networkDirty = true;
	}

	/**
	 * 获取从起始节点到终止节点单向通行的道路权限规则字段值。
	 * @return ftSingleWayRuleValue 道路权限规则字段值。
	 */
	public String[] getFTSingleWayRuleValues() {
		// Returns a copy, or null when unset. Every rule-value getter follows this pattern.
		String[] ret = null;
		if (ftSingleWayRuleValues != null) {
			ret = ftSingleWayRuleValues.clone();
		}
		return ret;
	}

	/**
	 * 设置从起始节点到终止节点单向通行的道路权限规则字段值。
	 * @param values 道路权限规则字段值。
	 */
	public void setFTSingleWayRuleValues(String[] values) {
		if (values == null) {
			ftSingleWayRuleValues = null;
		} else {
			int count = values.length;
			ftSingleWayRuleValues = new String[count];
			for (int i = 0; i < count; i++) {
				ftSingleWayRuleValues[i] = values[i];
			}
		}
		dirty = true;
		networkDirty = true;
	}

	/**
	 * 获取从终止节点到起始节点单向通行的道路权限规则字段值。
	 * @return tfSingleWayRuleValue 道路权限规则字段值。
	 */
	public String[] getTFSingleWayRuleValues() {
		String[] ret = null;
		if (tfSingleWayRuleValues != null) {
			ret = tfSingleWayRuleValues.clone();
		}
		return ret;
	}

	/**
	 * 设置从终止节点到起始节点单向通行的道路权限规则字段值。
	 * @param values 道路权限规则字段值。
	 */
	public void setTFSingleWayRuleValues(String[] values) {
		if (values == null) {
			tfSingleWayRuleValues = null;
		} else {
			int count = values.length;
			tfSingleWayRuleValues = new String[count];
			for (int i = 0; i < count; i++) {
				tfSingleWayRuleValues[i] = values[i];
			}
		}
		dirty = true;
		networkDirty = true;
	}

	/**
	 * 获取禁止穿行的道路权限规则字段值。
	 * @return prohibitedWayRuleValue 道路权限规则字段值。
	 */
	public String[] getProhibitedWayRuleValues() {
		String[] ret = null;
		if (prohibitedWayRuleValues != null) {
			ret = prohibitedWayRuleValues.clone();
		}
		return ret;
	}

	/**
	 * 设置禁止穿行的道路权限规则字段值。
	 * @param values 道路权限规则字段值。
	 */
	public void setProhibitedWayRuleValues(String[] values) {
		if (values == null) {
			prohibitedWayRuleValues = null;
		} else {
			int count = values.length;
			prohibitedWayRuleValues = new String[count];
			for (int i = 0; i < count; i++) {
				prohibitedWayRuleValues[i] = values[i];
			}
		}
		dirty = true;
		networkDirty = true;
	}

	/**
	 * 获取双向通行的道路权限规则字段值。
	 * @return twoWayRuleValue 道路权限规则字段值。
	 */
	public String[] getTwoWayRuleValues() {
		String[] ret = null;
		if (twoWayRuleValues != null) {
			ret = twoWayRuleValues.clone();
		}
		return ret;
	}

	/**
	 * 设置双向通行的道路权限规则字段值。
	 * @param values 道路权限规则字段值。
	 */
	public void setTwoWayRuleValues(String[] values) {
		if (values == null) {
			twoWayRuleValues = null;
		} else {
			int count = values.length;
			twoWayRuleValues = new String[count];
			for (int i = 0; i < count; i++) {
				twoWayRuleValues[i] = values[i];
			}
		}
		dirty = true;
		networkDirty = true;
	}

	/**
	 * 获取弧段的过滤条件。

	 * @return edgeFilter 弧段的过滤条件。
	 */
	public String getEdgeFilter() {
		return edgeFilter;
	}

	/**
	 * 设置弧段的过滤条件。
	 * 
	 * @param filter 过滤条件。
	 */
	public void setEdgeFilter(String filter) {
		edgeFilter = filter;
		dirty = true;
		networkDirty = true;
	}

	void copyFrom(TransportationAnalystSetting setting) {
		// Copying from null or from an equal object does nothing. Otherwise each value goes
		// through its public setter, so the source must itself satisfy every setter check, such as
		// a non-empty weight collection.
		if (setting == null || equals(setting)) {
			return;
		}

		setNetworkDataset(setting.getNetworkDataset());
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

		dirty = true;
		networkDirty = true;

		setUseBasicLoad(setting.getUseBasicLoad());
		// Bounds are copied last and are not flagged when they match the current rectangle. The
		// rectangle object is then shared with the source.
		setBounds(setting.getBounds());
	}

	boolean isDirty() {
		return dirty;
	}

	void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	boolean isNetworkDirty() {
		return networkDirty;
	}

	void setNetworkDirty(boolean networkDirty) {
		this.networkDirty = networkDirty;
	}

	boolean isTurnDirty() {
		return turnDirty;
	}

	void setTurnDirty(boolean turnDirty) {
		this.turnDirty = turnDirty;
	}

	protected boolean getUseBasicLoad() {
		return useBasicLoad;
	}

	protected void setUseBasicLoad(boolean value) {
		useBasicLoad = value;
		dirty = true;
	}

	/**
	 * 获取要进行网络模型构建的地理空间区域的外接矩形。
	 * @return bounds 构建网络模型的范围。
	 */
	public Rectangle2D getBounds() {
		// Returns the stored rectangle itself, not a copy. Changing it in place bypasses the dirty
		// flags.
		return bounds;
	}

	/**
	 * 设置要进行网络模型构建的地理空间区域的外接矩形。
	 * @param bounds 构建网络模型的范围。
	 */
	public void setBounds(Rectangle2D bounds) {
		// bounds must not be null. The new rectangle is stored by reference.
		if ((this.bounds.getTop() != bounds.getTop())
				|| (this.bounds.getBottom() != bounds.getBottom())
				|| (this.bounds.getLeft() != bounds.getLeft())
				|| (this.bounds.getRight() != bounds.getRight()))
		{
			this.bounds = bounds;
			this.dirty = true;
			this.networkDirty = true;
			boundsChanged = true;
		}
	}

	boolean isBoundsChanged() {
		return boundsChanged;
	}

}
