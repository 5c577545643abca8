/*
 * Holds the parameters for a transportation network analysis: the network dataset, its ID and
 * from/to node fields, edge weight fields, barrier nodes and edges, an optional turn table,
 * one-way rule values, an edge filter and a bounding rectangle. Each setter stores its input,
 * after validating it where a rule applies, and raises dirty flags. m_needSet is raised on each
 * change, m_needLoadModel when network model inputs change, and m_needLoadTurnModel when turn
 * table inputs change. Package code reads and clears these flags through the package-level flag
 * accessors. Arrays are copied going in and cloned going out, and copyFrom replays every setter to
 * duplicate another setting.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Rectangle2D;

/**
 * <p>
 * 此类表示交通网络分析的运行参数。
 * </p>
 * 
 *
 */
public class TransportationAnalystSetting {

	// //////////////////////////////////////////////////
	// /Fields
	// //////////////////////////////////////////////////
	private DatasetVector m_networkDataset = null;
	/**
	 * Created in each constructor and never reassigned; setWeightFieldInfos copies into this
	 * instance rather than replacing it, so it is never null after construction.
	 */
	private WeightFieldInfos m_weightFieldInfos = null;
	/**
	 * Default ID and node field names; their setters reject null, empty or whitespace-only names,
	 * so these never become empty.
	 */
	private String m_nodeIDField = "SmNodeID";
	private String m_edgeIDField = "SmEdgeID";
	private String m_fNodeIDField = "SmFNode";
	private String m_tNodeIDField = "SmTNode";
	/**
	 * Node tolerance; setTolerance keeps it at zero or above.
	 */
	private double m_tolerance = 0;
	/**
	 * Null means no barriers; the getters turn null into an empty array, and the setters store
	 * only IDs greater than zero.
	 */
	private int[] m_barrierNodes = null;
	private int[] m_barrierEdges = null;

	// 转向表相关
	private DatasetVector m_turnDataset = null;
	/**
	 * Turn table field names default to empty, and their setters accept any value, including null,
	 * without checks.
	 */
	private String m_turnNodeIDField = "";
	private String m_turnFEdgeIDField = "";
	private String m_turnTEdgeIDField = "";

	// 显示相关
	private String m_nodeNameField = "";
	private String m_edgeNameField = "";

	// 权值累计相关
	private String[] m_turnWeightFields = null;

	/**
	 * An empty string means no rule field; the four rule value arrays below are null until set.
	 */
	private String m_ruleField = "";
	// 创建网络环境使用
	private String[] m_FTSingleWayRuleValues = null;
	private String[] m_TFSingleWayRuleValues = null;
	private String[] m_prohibitedWayRuleValues = null;
	private String[] m_twoWayRuleValues = null;

	/**
	 * All three dirty flags start true, so a new setting reports that everything needs applying
	 * and loading until package code clears them through the flag setters.
	 */
	private boolean m_needSet = true;
	private boolean m_needLoadModel = true;
	private boolean m_needLoadTurnModel = true;
	/**
	 * An empty string means edges are not filtered.
	 */
	private String m_edgeFilter = "";
	private boolean m_basicLoad = false;
	/**
	 * Bounds of the topology model; setBounds replaces this object only when some edge value
	 * differs.
	 */
	private Rectangle2D m_rectangle = new Rectangle2D();
	/**
	 * Becomes true the first time setBounds changes the rectangle; nothing in this class sets it
	 * back to false.
	 */
	private boolean m_bSetBounds = false;
	// //////////////////////////////////////////////////
	// /Internal initialization
	// //////////////////////////////////////////////////
	/**
	 * 功能：构造 TransportationAnalystSetting 的新实例。
	 */
	public TransportationAnalystSetting() {
		// Seeds one weight entry named Length that reads SmLength in both directions, so the
		// collection meets the at-least-one rule that setWeightFieldInfos enforces.
		this.m_weightFieldInfos = new WeightFieldInfos();
		WeightFieldInfo weightFieldInfo = new WeightFieldInfo();
		weightFieldInfo.setName("Length");
		weightFieldInfo.setFTWeightField("SmLength");
		weightFieldInfo.setTFWeightField("SmLength");
		this.m_weightFieldInfos.add(weightFieldInfo);

		// Registers this setting as owner of the collection; the copy constructor does the same
		// before copying.
		this.m_weightFieldInfos.setOwner(this);
	}

	/**
	 * 功能：根据指定的分析参数构造 TransportationAnalystSetting 的新实例。
	 * 
	 * @param networkAnalystSetting
	 *            指定的分析参数。
	 */
	public TransportationAnalystSetting(TransportationAnalystSetting networkAnalystSetting) {
		// A null source is rejected before any field is touched, with a message loaded from the
		// networkanalyst_resources bundle.
		if (networkAnalystSetting == null) {
			String message = InternalResource.loadString("networkAnalystSetting", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		// The collection must exist before copyFrom runs, because setWeightFieldInfos copies into
		// it and would otherwise dereference null.
		this.m_weightFieldInfos = new WeightFieldInfos();
		this.m_weightFieldInfos.setOwner(this);

		// Replays every public setter from the source, so each copied value passes the same
		// validation again.
		this.copyFrom(networkAnalystSetting);

		// Raised again after copying; the turn model flag is already true from its field
		// initializer and from setTurnDataset during copyFrom.
		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	// //////////////////////////////////////////////////
	// /Public API
	// //////////////////////////////////////////////////

	/**
	 * 获取交通网络分析的网络数据集。
	 * 
	 * @return 用于交通网络分析的网络数据集。
	 */
	public DatasetVector getNetworkDataset() {
		return this.m_networkDataset;
	}

	/**
	 * 设置交通网络分析的网络数据集，该数据集的数据类型必须为网络数据集 DatasetType.NETWORK。
	 * 
	 * @param value
	 *            交通网络分析的网络数据集。
	 */
	public void setNetworkDataset(DatasetVector value) {
		// Null passes and clears the dataset; any type other than NETWORK throws
		// IllegalArgumentException and leaves the current dataset and flags unchanged.
		if (value != null && value.getType() != DatasetType.NETWORK) {
			// 只有网络数据集才能用，其他的都不能用
			String message = InternalResource.loadString("value",
					"TransportationAnalyst_DatasetTypeMustBeNetwork", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.m_networkDataset = value;
		// A new network dataset makes both the applied settings and the loaded model stale.
		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	/**
	 * <p>
	 * 获取网络结点表或要素类中用于标识节点 ID 的字段名称。
	 * </p>
	 * <p>
	 * 默认值为“SmNodeID”。
	 * </p>
	 * 
	 * @return 网络结点表或要素类中用于标识节点 ID 的字段名称。
	 */
	public String getNodeIDField() {
		return this.m_nodeIDField;
	}

	/**
	 * <p>
	 * 设置网络结点表或要素类中用于标识节点 ID 的字段名称。
	 * </p>
	 * <p>
	 * 默认值为“SmNodeID”。
	 * </p>
	 * 
	 * @param value
	 *            网络结点表或要素类中用于标识节点 ID 的字段名称。
	 */
	public void setNodeIDField(String value) {
		// Whitespace-only names such as '  ' trim to length 0 and are rejected; an accepted name
		// is stored untrimmed.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.m_nodeIDField = value;
		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	/**
	 * <p>
	 * 获取网络结点表或要素类中用于标识弧段 ID 的字段名称。
	 * </p>
	 * <p>
	 * 默认值为“SmEdgeID”。
	 * </p>
	 * 
	 * @return 网络结点表或要素类中用于标识弧段 ID 的字段名称。
	 */
	public String getEdgeIDField() {
		return this.m_edgeIDField;
	}

	/**
	 * <p>
	 * 设置网络结点表或要素类中用于标识弧段 ID 的字段名称。
	 * </p>
	 * <p>
	 * 默认值为“SmEdgeID”。
	 * </p>
	 * 
	 * @param value
	 *            网络结点表或要素类中用于标识弧段 ID 的字段名称。
	 */
	public void setEdgeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.m_edgeIDField = value;
		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	/**
	 * <p>
	 * 获取网络结点表或要素类中用于标识弧段起点的字段名称。
	 * </p>
	 * <p>
	 * 默认值为“SmFNode”。
	 * </p>
	 * 
	 * @return 网络结点表或要素类中用于标识弧段起点的字段名称。
	 */
	public String getFNodeIDField() {
		return this.m_fNodeIDField;
	}

	/**
	 * <p>
	 * 设置网络结点表或要素类中用于标识弧段起点的字段名称。
	 * </p>
	 * <p>
	 * 默认值为“SmFNode”。
	 * </p>
	 * 
	 * @param value
	 *            网络结点表或要素类中用于标识弧段起点的字段名称。
	 */
	public void setFNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.m_fNodeIDField = value;
		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	/**
	 * <p>
	 * 获取网络结点表或要素类中用于标识弧段终点的字段名称。
	 * </p>
	 * <p>
	 * 默认值为“SmTNode”。
	 * </p>
	 * 
	 * @return 网络结点表或要素类中用于标识弧段终点的字段名称。
	 */
	public String getTNodeIDField() {
		return this.m_tNodeIDField;
	}

	/**
	 * <p>
	 * 设置网络结点表或要素类中用于标识弧段终点的字段名称。
	 * </p>
	 * <p>
	 * 默认值为“SmTNode”。
	 * </p>
	 * 
	 * @param value
	 *            网络结点表或要素类中用于标识弧段终点的字段名称。
	 */
	public void setTNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.m_tNodeIDField = value;
		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	/**
	 * 获取弧段权重字段信息集合 WeightFieldInfos。
	 * <p>
	 * 默认情况下，交通网络分析使用“SmLength”字段作为弧段的权重字段。
	 * </p>
	 * 
	 * @return 弧段权重字段信息集合 WeightFieldInfos。
	 */
	public WeightFieldInfos getWeightFieldInfos() {
		// Returns the owned collection itself rather than a copy.
		return this.m_weightFieldInfos;
	}

	/**
	 * 设置弧段权重字段信息集合 WeightFieldInfos。 该集合用于存储多个权重字段信息
	 * WeightFieldInfo。 WeightFieldInfos 中至少要包含一个权重字段信息，否则将引发异常。
	 * 
	 * @param value
	 *            弧段权重字段信息集。
	 */
	public void setWeightFieldInfos(WeightFieldInfos value) {
		// Null throws NullPointerException and an empty collection (count 0) throws
		// IllegalArgumentException, both before the owned collection is modified.
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}
		if (value.getCount() <= 0) {
			String message = InternalResource.loadString("value",
					"TransportationAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// Contents go into the owned collection through its copyFrom; the argument reference
		// itself is not stored.
		this.m_weightFieldInfos.copyFrom(value);

		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	/**
	 * 获取或设置是否使用基本的属性信息解析网络数据集
	 * 
	 */
	protected boolean getUseBasicLoad() {
		return m_basicLoad;
	}

	/**
	 * Changing the load mode only marks the settings for reapplying; unlike most setters it does
	 * not raise the model reload flag.
	 */
	protected void setUseBasicLoad(boolean value) {
		this.m_basicLoad = value;
		this.m_needSet = true;
	}

	/**
	 * 功能：获取交通网络分析模型（创建网络环境时）的结点容限。 注意：该方法已过时。
	 * 
	 * @return 交通网络分析的结点容限。
	 */
	@Deprecated
	public double getTolerance() {
		return this.m_tolerance;
	}

	/**
	 * <p>
	 * 功能：设置交通网络分析模型（创建网络环境时）的结点容限。 默认值为 0.0，不能小于 0。
	 * </p>
	 * <p>
	 * 注意：该方法已过时。
	 * </p>
	 * 
	 * @param value
	 *            指定的交通网络分析的结点容限。
	 */
	@Deprecated
	public void setTolerance(double value) {
		// Zero is allowed, while a negative value such as -1.0 throws. A valid change raises only
		// m_needSet, not the model flag.
		if (value < 0) {
			String message = InternalResource.loadString("value",
					"TransportationAnalystSetting_ToleranceShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.m_tolerance = value;
		this.m_needSet = true;
	}

	/**
	 * <p>
	 * 获取交通网络分析的障碍点集，即参与交通网络分析计算的节点中被列为路径屏障的节点集合。
	 * </p>
	 * 
	 * <p>
	 * 默认不存在障碍点，即返回长度为 0 的数组。
	 * </p>
	 * 
	 * @return 交通网络分析的障碍点集。
	 */
	public int[] getBarrierNodes() {
		// Cloned so callers cannot alter the stored barriers; an unset value comes back as an
		// empty array, never null.
		if (this.m_barrierNodes != null) {
			return (int[]) this.m_barrierNodes.clone();
		}
		return new int[0];
	}

	/**
	 * 设置交通网络分析的障碍点集，即参与交通网络分析计算的节点中被列为路径屏障的节点集合，该集合中每个值所表示的节点 ID 必须大于 0。 默认不存在障碍点。
	 * 若设置为 null，则表示不存在障碍点。
	 * 
	 * @param value
	 *            交通网络分析的障碍点集。障碍点集中的每个值都必须大于 0，否则将抛异常。
	 */
	public void setBarrierNodes(int[] value) {
		// Null clears the barriers; otherwise the values are copied one by one into a fresh array.
		if (value == null) {
			this.m_barrierNodes = null;
		} else {
			int count = value.length;
			this.m_barrierNodes = new int[count];
			for (int i = 0; i < count; i++) {
				// IDs must be positive: for {5, 0} the loop copies 5, then throws at index 1 with
				// value[1] named in the message, and the flags below are not raised.
				if (value[i] <= 0) {
					String message = InternalResource.loadString("value[" + i + "]",
							"Global_IDShouldGreaterThanZero", "networkanalyst_resources");
					throw new IllegalArgumentException(message);
				}
				this.m_barrierNodes[i] = value[i];
			}
		}
		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	/**
	 * <p>
	 * 获取交通网络分析的障碍弧段集，即网络数据集中被列为路径屏障的弧段集合。
	 * </p>
	 * <p>
	 * 默认不存在障碍弧段，即返回长度为 0 的数组。
	 * </p>
	 * 
	 * @return 交通网络分析的障碍弧段集。
	 */
	public int[] getBarrierEdges() {
		// Same cloning rule as getBarrierNodes: an empty array when unset.
		if (this.m_barrierEdges != null) {
			return (int[]) this.m_barrierEdges.clone();
		}
		return new int[0];
	}

	/**
	 * 设置交通网络分析的障碍弧段集，即网络数据集中被列为路径屏障的弧段集合，该集合中每个值所表示的弧段 ID 必须大于 0。 默认不存在障碍弧段。
	 * 
	 * @param value
	 *            交通网络分析的障碍弧段集。障碍弧段集中的每个值都必须大于 0，否则将抛异常。
	 */
	public void setBarrierEdges(int[] value) {
		// Follows the same null, copy and positive-ID rules as setBarrierNodes.
		if (value == null) {
			this.m_barrierEdges = null;
		} else {
			int count = value.length;
			this.m_barrierEdges = new int[count];
			for (int i = 0; i < count; i++) {
				if (value[i] <= 0) {
					String message = InternalResource.loadString("value[" + i + "]",
							"Global_IDShouldGreaterThanZero", "networkanalyst_resources");
					throw new IllegalArgumentException(message);
				}
				this.m_barrierEdges[i] = value[i];
			}
		}
		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	/**
	 * 获取交通网络分析的转向表数据集。 该转向表数据集必须包含一个结点 ID 字段、一个对应于起始弧段的字段和一个停止弧段的字段。
	 * 
	 * @return 交通网络分析的转向表数据集。
	 */
	public DatasetVector getTurnDataset() {
		return this.m_turnDataset;
	}

	/**
	 * <p>
	 * 设置交通网络分析的转向表数据集，该数据集的数据类型必须为表格数据集 DatasetType.TABULAR。
	 * </p>
	 * 该转向表数据集必须包含一个结点 ID 字段、一个对应于起始弧段的字段和一个停止弧段的字段。
	 * 
	 * @param value
	 *            交通网络分析的转向表数据集。
	 */
	public void setTurnDataset(DatasetVector value) {
		// Null clears the turn table, and a non-TABULAR dataset throws. This setter raises the
		// turn model flag rather than m_needLoadModel.
		if (value != null && value.getType() != DatasetType.TABULAR) {
			String message = InternalResource.loadString("value",
					"TransportationAnalyst_DatasetTypeMustBeTabular", "networkanalyst_resources");
			throw new IllegalArgumentException(message);

		}

		this.m_turnDataset = value;
		this.m_needSet = true;
		this.m_needLoadTurnModel = true;
	}

	/**
	 * 获取交通网络分析的转向表数据集中表示结点 ID 的字段名称。
	 * 
	 * @return 交通网络分析的转向表字段名称。
	 */
	public String getTurnNodeIDField() {
		return this.m_turnNodeIDField;
	}

	/**
	 * 设置交通网络分析的转向表数据集中表示结点 ID 的字段名称。
	 * 
	 * @param value
	 *            交通网络分析的转向表字段名称。
	 */
	public void setTurnNodeIDField(String value) {
		// The name is not checked; an empty or null value is stored as given.
		this.m_turnNodeIDField = value;
		this.m_needSet = true;
		this.m_needLoadTurnModel = true;
	}

	/**
	 * 获取交通网络分析的转向表数据集中表示起始弧段 ID 的字段名称。
	 * 
	 * @return 交通网络分析的转向表字段名称。
	 */
	public String getTurnFEdgeIDField() {
		return this.m_turnFEdgeIDField;
	}

	/**
	 * 设置交通网络分析的转向表数据集中表示起始弧段 ID 的字段名称。
	 * 
	 * @param value
	 *            交通网络分析的转向表字段名称。
	 */
	public void setTurnFEdgeIDField(String value) {
		this.m_turnFEdgeIDField = value;
		this.m_needSet = true;
		this.m_needLoadTurnModel = true;
	}

	/**
	 * 获取交通网络分析的转向表数据集中表示停止弧段 ID 的字段名称。
	 * 
	 * @return 交通网络分析的转向表字段名称。
	 */
	public String getTurnTEdgeIDField() {
		return this.m_turnTEdgeIDField;
	}

	/**
	 * 设置交通网络分析的转向表数据集中表示停止弧段 ID 的字段名称。
	 * 
	 * @param value
	 *            交通网络分析的转向表字段名称。
	 */
	public void setTurnTEdgeIDField(String value) {
		this.m_turnTEdgeIDField = value;
		this.m_needSet = true;
		this.m_needLoadTurnModel = true;
	}

	/**
	 * <p>
	 * 获取转向表中的转向权重字段名称数组。
	 * </p>
	 * 
	 * @return 转向权重字段名称数组，未设置时返回 null。
	 */
	public String[] getTurnWeightFields() {
		// Unlike the barrier getters, this returns null rather than an empty array when the value
		// is unset.
		if (this.m_turnWeightFields != null) {
			return (String[]) this.m_turnWeightFields.clone();
		}
		return null;
	}

	/**
	 * <p>
	 * 设置转向表中的转向权重字段名称数组。
	 * </p>
	 * 
	 * @param value
	 *            转向权重字段名称数组。如果为 null，表示没有转向权重字段。
	 */
	public void setTurnWeightFields(String[] value) {
		if (value == null) {
			this.m_turnWeightFields = null;
		} else {
			// Elements are copied by reference one at a time, so null elements are kept. The array
			// itself is new, so later changes to the caller's array are not seen.
			int count = value.length;
			this.m_turnWeightFields = new String[count];
			for (int i = 0; i < count; i++) {
				this.m_turnWeightFields[i] = value[i];
			}
		}
		this.m_needSet = true;
		this.m_needLoadTurnModel = true;
	}

	/**
	 * 获取网络结点表或要素类用于结点名称显示的字段名称。在交通网络分析的结果显示时使用。
	 * 
	 * @return 网络结点表或要素类用于结点名称显示的字段名称。
	 */
	public String getNodeNameField() {
		return this.m_nodeNameField;
	}

	/**
	 * 设置网络结点表或要素类用于结点名称显示的字段名称。在交通网络分析的结果显示时使用。
	 * 
	 * @param value
	 *            网络结点表或要素类用于结点名称显示的字段名称。
	 */
	public void setNodeNameField(String value) {
		// Display-only field: changing it raises m_needSet but neither model flag.
		this.m_nodeNameField = value;
		this.m_needSet = true;
	}

	/**
	 * 获取网络结点表或要素类用于弧段名称显示的字段名称。在交通网络分析的结果显示时使用。
	 * 
	 * @return 网络结点表或要素类用于弧段名称显示的字段名称。
	 */
	public String getEdgeNameField() {
		return this.m_edgeNameField;
	}

	/**
	 * 设置网络结点表或要素类用于弧段名称显示的字段名称。在交通网络分析的结果显示时使用。
	 * 
	 * @param value
	 *            网络结点表或要素类用于弧段名称显示的字段名称。
	 */
	public void setEdgeNameField(String value) {
		this.m_edgeNameField = value;
		this.m_needSet = true;
	}

	/**
	 * 获取网络权重特性字段
	 * 
	 * @return 网络权重特性字段
	 */
	public String getRuleField() {
		return this.m_ruleField;
	}

	/**
	 * 设置网络权重特性字段，默认为空字符串，即没有网络权重特性字段
	 * 
	 * @param value
	 *            网络权重特性字段
	 */
	public void setRuleField(String value) {
		// Raises m_needLoadModel, as do the four rule value setters below.
		this.m_ruleField = value;
		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	/**
	 * 获取从起始点到终止点的单向路的权重特性字段的特性值，如 String[]{"1"}。
	 * 
	 * @return 从起始点到终止点的单向路的权重特性字段的特性值数组。
	 */
	public String[] getFTSingleWayRuleValues() {
		// Returns a clone, or null when the values were never set or were set to null.
		String[] resultValues = null;
		if (this.m_FTSingleWayRuleValues != null) {
			resultValues = (String[]) this.m_FTSingleWayRuleValues.clone();
		}
		return resultValues;
	}

	/**
	 * 设置从起始点到终止点的单向路的权重特性字段的特性值，如 String[]{"1"}。
	 * 
	 * @param values
	 *            从起始点到终止点的单向路的权重特性字段的特性值数组。
	 */
	public void setFTSingleWayRuleValues(String[] values) {
		// Stores a fresh copy; null stays null, and an empty array stays empty rather than
		// becoming null.
		if (values == null) {
			this.m_FTSingleWayRuleValues = null;
		} else {
			int count = values.length;
			this.m_FTSingleWayRuleValues = new String[count];
			for (int i = 0; i < count; i++) {
				this.m_FTSingleWayRuleValues[i] = values[i];
			}
		}
		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	/**
	 * 获取从终止点到起始点的单向路的权重特性字段的特性值。
	 * 
	 * @return 从终止点到起始点的单向路的权重特性字段的特性值数组。
	 */
	public String[] getTFSingleWayRuleValues() {
		String[] resultValues = null;
		if (this.m_TFSingleWayRuleValues != null) {
			resultValues = (String[]) this.m_TFSingleWayRuleValues.clone();
		}
		return resultValues;
	}

	/**
	 * 设置从终止点到起始点的单向路的权重特性字段的特性值。
	 * 
	 * @param values
	 *            从终止点到起始点的单向路的权重特性字段的特性值数组。
	 */
	public void setTFSingleWayRuleValues(String[] values) {
		if (values == null) {
			this.m_TFSingleWayRuleValues = null;
		} else {
			int count = values.length;
			this.m_TFSingleWayRuleValues = new String[count];
			for (int i = 0; i < count; i++) {
				this.m_TFSingleWayRuleValues[i] = values[i];
			}
		}
		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	/**
	 * 获取禁止通行的网络权重特性字段的特性值。
	 * 
	 * @return 禁止通行的网络权重特性字段的特性值数组。
	 */
	public String[] getProhibitedWayRuleValues() {
		String[] resultValues = null;
		if (this.m_prohibitedWayRuleValues != null) {
			resultValues = (String[]) this.m_prohibitedWayRuleValues.clone();
		}
		return resultValues;
	}

	/**
	 * 设置禁止通行的网络权重特性字段的特性值。
	 * 
	 * @param values
	 *            禁止通行的网络权重特性字段的特性值数组。
	 */
	public void setProhibitedWayRuleValues(String[] values) {
		if (values == null) {
			this.m_prohibitedWayRuleValues = null;
		} else {
			int count = values.length;
			this.m_prohibitedWayRuleValues = new String[count];
			for (int i = 0; i < count; i++) {
				this.m_prohibitedWayRuleValues[i] = values[i];
			}
		}
		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	/**
	 * 获取双向通行网络权重特性字段的特性值。
	 * 
	 * @return 双向通行网络权重特性字段的特性值数组。
	 */
	public String[] getTwoWayRuleValues() {
		String[] resultValues = null;
		if (this.m_twoWayRuleValues != null) {
			resultValues = (String[]) this.m_twoWayRuleValues.clone();
		}
		return resultValues;
	}

	/**
	 * 设置双向通行网络权重特性字段的特性值。
	 * 
	 * @param values
	 *            双向通行网络权重特性字段的特性值数组。
	 */
	public void setTwoWayRuleValues(String[] values) {
		if (values == null) {
			this.m_twoWayRuleValues = null;
		} else {
			int count = values.length;
			this.m_twoWayRuleValues = new String[count];
			for (int i = 0; i < count; i++) {
				this.m_twoWayRuleValues[i] = values[i];
			}
		}
		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	/**
	 * 获取弧段过滤表达式，空字符串表示无过滤
	 * 
	 * @return 弧段过滤表达式。
	 */
	public String getEdgeFilter() {
		return m_edgeFilter;
	}

	/**
	 * 设置弧段过滤表达式，空字符串表示无过滤
	 * 
	 * @param filter
	 *            弧段过滤表达式。 例如："SmID <= 100 "。
	 */
	public void setEdgeFilter(String filter) {
		// No syntax check is made here, and null is stored as given.
		this.m_edgeFilter = filter;
		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	/**
	 * <p>
	 * 从指定的交通网络分析参数中复制信息到当前交通网络分析参数。
	 * </p>
	 * 
	 * @param value
	 *            指定的交通网络分析参数。
	 */
	void copyFrom(TransportationAnalystSetting value) {
		// A null source is ignored. equals is not overridden in this class, so the check is by
		// identity and skips copying a setting onto itself.
		if (value != null) {
			if (!this.equals(value)) {
				this.setNetworkDataset(value.getNetworkDataset());
				this.setNodeIDField(value.getNodeIDField());
				this.setEdgeIDField(value.getEdgeIDField());
				this.setEdgeNameField(value.getEdgeNameField());
				this.setNodeNameField(value.getNodeNameField());
				this.setFNodeIDField(value.getFNodeIDField());
				this.setTNodeIDField(value.getTNodeIDField());
				// Goes through setWeightFieldInfos, so the source's weight entries are copied into
				// this setting's own collection rather than shared.
				this.setWeightFieldInfos(value.getWeightFieldInfos());
				// Uses the deprecated tolerance accessors so the tolerance is still carried over.
				this.setTolerance(value.getTolerance());
				this.setBarrierNodes(value.getBarrierNodes());
				this.setBarrierEdges(value.getBarrierEdges());
				this.setTurnDataset(value.getTurnDataset());
				this.setTurnNodeIDField(value.getTurnNodeIDField());
				this.setTurnFEdgeIDField(value.getTurnFEdgeIDField());
				this.setTurnTEdgeIDField(value.getTurnTEdgeIDField());
				this.setTurnWeightFields(value.getTurnWeightFields());
				this.setRuleField(value.getRuleField());
				this.setFTSingleWayRuleValues(value.getFTSingleWayRuleValues());
				this.setTFSingleWayRuleValues(value.getTFSingleWayRuleValues());
				this.setProhibitedWayRuleValues(value.getProhibitedWayRuleValues());
				this.setTwoWayRuleValues(value.getTwoWayRuleValues());
				this.setEdgeFilter(value.getEdgeFilter());
				// Forces both flags true even if every copied value matched; setUseBasicLoad and
				// setBounds follow and may raise flags again.
				m_needSet = true;
				m_needLoadModel = true;
				this.setUseBasicLoad(value.getUseBasicLoad());
				// Through setBounds, the source's rectangle object is stored only when some edge
				// differs, and in that case both settings hold the same Rectangle2D instance.
				this.setBounds(value.getBounds());

			}
		}
	}

	/**
	 * Package-level access to the dirty flags; setters in this class only raise them, so clearing
	 * them is left to these flag setters.
	 */
	boolean getNeedSet() {
		return this.m_needSet;
	}

	void setNeedSet(boolean value) {
		this.m_needSet = value;
	}

	boolean getNeedLoadModel() {
		return this.m_needLoadModel;
	}

	void setNeedLoadModel(boolean value) {
		this.m_needLoadModel = value;
	}

	/**
	 * Reports whether turn table inputs changed; it is raised by the turn dataset, turn field and
	 * turn weight setters.
	 */
	boolean getNeedLoadTurnModel() {
		return this.m_needLoadTurnModel;
	}

	void setNeedLoadTurnModel(boolean value) {
		this.m_needLoadTurnModel = value;
	}

	//设置分析使用的拓扑模型能达到的最大范围
	public Rectangle2D getBounds() {
		// Returns the stored rectangle itself, not a copy.
		return this.m_rectangle;
	}

	public void setBounds(Rectangle2D bounds) {
		// bounds is dereferenced at once, so it must be non-null. All four edges are compared with
		// !=, so a rectangle whose left edge differs by 1 is taken, while one with equal edges is
		// ignored and leaves every flag unchanged.
		if(m_rectangle.getTop()!=bounds.getTop()||
		m_rectangle.getBottom()!=bounds.getBottom()||
		m_rectangle.getLeft()!=bounds.getLeft()||
		m_rectangle.getRight()!=bounds.getRight()){
		// Keeps the caller's object itself rather than a copy.
		m_rectangle = bounds;
		m_needSet = true;
		m_needLoadModel = true;
		// Records that bounds were supplied; isBoundsSet reports this to package code.
		m_bSetBounds = true;
		}
	}

	boolean isBoundsSet() {
		return this.m_bSetBounds;
	}

}
