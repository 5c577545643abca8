/*
 * Holds the settings for a 3D facility network analysis: the NETWORK3D dataset, the node, edge,
 * from-node and to-node ID field names, the weight field collection, the snap tolerance, barrier
 * node and edge IDs, and the direction field. Each public setter validates its input and then
 * raises two package-visible dirty flags, m_needSet and m_needLoadModel, except setTolerance,
 * which raises only m_needSet. The package reads and clears these flags through the four
 * non-public accessors at the end. copyFrom copies field by field through the same public setters,
 * so every copied value is checked again.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

/**
 * <p>
 * 三维设施网络分析的配置类。
 * <P>
 */
public class FacilityAnalystSetting3D {
	// 网络分析使用的网络数据集
	private DatasetVector m_datasetVector = null;
	// 网络数据集的节点ID字段
	private String m_nodeIDField = "SmNodeID";
	// 网络数据集的弧段ID字段
	private String m_edgeIDField = "SmID";
	// 网络数据集的弧段起始节点ID字段
	private String m_fNodeIDField = "SmFNode";
	// 网络数据集的弧段终止节点ID字段
	private String m_tNodeIDField = "SmTNode";
	// 设置进行网络分析时使用的权值字段
	private WeightFieldInfos3D m_weightFieldInfos = null;
	// 捕捉容限
	private double m_tolerance = 0;
	// 网络分析中的障碍点
	private int[] m_barrierNodes;
	// 网络分析中的障碍边
	private int[] m_barrierEdges;
	// 方向字段
	private String m_directionField = null;
	// 是否要对网络分析进行设置。
	private boolean m_needSet = true;
	// 是否需要重新加载网络模型。
	private boolean m_needLoadModel = true;

	/**
	 * 三维设施网络分析配置类构造函数。
	 * 
	 */
	public FacilityAnalystSetting3D() {
		// Starts with exactly one weight entry named "Length" whose from-to and to-from fields are
		// both "SmLength", so a new setting already meets the non-empty rule that
		// setWeightFieldInfos enforces.
		m_weightFieldInfos = new WeightFieldInfos3D();
		WeightFieldInfo3D weightFieldInfo = new WeightFieldInfo3D();
		weightFieldInfo.setName("Length");
		weightFieldInfo.setFTWeightField("SmLength");
		weightFieldInfo.setTFWeightField("SmLength");
		m_weightFieldInfos.add(weightFieldInfo);
		m_weightFieldInfos.setOwner2(this);
	}

	/**
	 * 设施网络分析配置拷贝类构造函数。
	 * 
	 * @param facilityAnalystSetting
	 *            复制的设施网络分析配置对象。
	 */
	public FacilityAnalystSetting3D(
			FacilityAnalystSetting3D facilityAnalystSetting) {
		// A null source is rejected here because copyFrom would otherwise return silently on null
		// and leave this object with an empty weight collection.
		if (facilityAnalystSetting == null) {
			String message = InternalResource.loadString("facilityAnalystSetting",
					"Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		// Starts with an empty collection, but copyFrom then replaces it with a copy of the
		// source's collection, so the two settings do not share weights. An empty source
		// collection makes copyFrom throw.
		m_weightFieldInfos = new WeightFieldInfos3D();
		m_weightFieldInfos.setOwner2(this);
		copyFrom(facilityAnalystSetting);
		m_needSet = true;
		m_needLoadModel = true;
	}

	/**
	 * 返回设施网络分析中的障碍边。
	 * 
	 * @return 返回设定好的障碍边ID数组。
	 */
	public int[] getBarrierEdges() {
		return m_barrierEdges;
	}

	/**
	 * 设置设施网络分析中的障碍边的 ID 数组。
	 * 
	 * @param value
	 *            设施网络分析中障碍边的 ID 数组。
	 */
	public void setBarrierEdges(int[] value) {
		// Null clears the barriers; otherwise the IDs are copied into a new array, so later edits
		// to the caller's array do not reach this setting.
		if (value == null) {
			m_barrierEdges = null;
		} else {
			int count = value.length;
			m_barrierEdges = new int[count];
			for (int i = 0; i < count; i++) {
				// Every ID must be positive. The new array is stored before the check runs, so a
				// failure leaves a partly filled array: for {5, 0, 7} the throw at i = 1 leaves
				// m_barrierEdges as {5, 0, 0} and the flags unchanged.
				if (value[i] <= 0) {
					String message = InternalResource.loadString(
					"value[" + i + "]",
					"Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
					throw new IllegalArgumentException(message);
				}
				m_barrierEdges[i] = value[i];
			}
		}
		m_needSet = true;
		m_needLoadModel = true;
	}

	/**
	 * 返回设施网络分析中的障碍点。
	 * 
	 * @return 返回设定好的障碍点ID数组。
	 */
	public int[] getBarrierNodes() {
		return m_barrierNodes;
	}

	/**
	 * 设置设施网络分析中的障碍点的 ID 数组。
	 * 
	 * @param value
	 *            设施网络分析中障碍点的 ID 数组。
	 */
	public void setBarrierNodes(int[] value) {
		// Same rules as setBarrierEdges: null clears, IDs are copied, and a non-positive ID throws
		// after m_barrierNodes already holds the partly filled new array.
		if (value == null) {
			m_barrierNodes = null;
		} else {
			int count = value.length;
			m_barrierNodes = new int[count];
			for (int i = 0; i < count; i++) {
				if (value[i] <= 0) {
					String message = InternalResource.loadString(
					"value[" + i + "]",
					"Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
					throw new IllegalArgumentException(message);
				}
				m_barrierNodes[i] = value[i];
			}
		}
		m_needSet = true;
		m_needLoadModel = true;
	}

	/**
	 * 返回网络分析使用的网络数据集。
	 * 
	 * @return 返回网络分析使用的网络数据集。
	 */
	public DatasetVector getNetworkDataset() {
		return m_datasetVector;
	}

	/**
	 * 设置网络分析使用的网络数据集。
	 * 
	 * @param dataset
	 *            网络分析使用的网络数据集。
	 */
	public void setNetworkDataset(DatasetVector dataset) {
		// Null is accepted and clears the dataset; a non-null dataset must be of type NETWORK3D,
		// otherwise the old dataset and flags stay as they were.
		if (dataset != null && dataset.getType() != DatasetType.NETWORK3D) {
			String message = InternalResource.loadString(
					"datasetVector", "FacilityAnalyst_DatasetTypeMustBeNetwork",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		m_datasetVector = dataset;
		m_needSet = true;
		m_needLoadModel = true;
	}

	/**
	 * 返回网络数据集中的方向字段。
	 * 
	 * @return 返回设定好的方向字段。
	 */
	public String getDirectionField() {
		return m_directionField;
	}

	/**
	 * 设置网络数据集中的方向字段。
	 * 
	 * @param value
	 *            方向字段
	 */
	public void setDirectionField(String value) {
		// No check here: null or an empty string is stored as is, unlike the four ID field
		// setters.
		m_directionField = value;
		m_needSet = true;
		m_needLoadModel = true;
	}

	/**
	 * 返回网络数据集中的弧段 ID 字段。
	 * 
	 * @return 网络数据集中的弧段 ID 字段，默认为 "SmID"。
	 */
	public String getEdgeIDField() {
		return m_edgeIDField;
	}

	/**
	 * 设置网络数据集中的弧段 ID 字段。
	 * 
	 * @param value
	 *            网络数据集中的弧段 ID 字段。
	 */
	public void setEdgeIDField(String value) {
		// Rejects null and whitespace-only names such as "  ", but a name that passes is stored
		// untrimmed, so " SmID " keeps its spaces. A rejected name leaves the old name and the
		// flags unchanged.
		if (value != null && value.trim().length() != 0) {
			m_edgeIDField = value;
			m_needSet = true;
			m_needLoadModel = true;
		} else {
			String message = InternalResource.loadString(
					"edgeIDfield", "Global_StringIsNullOrEmpty",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * 返回网络数据集中的弧段起始节点 ID 字段。
	 * 
	 * @return 网络数据集中的弧段起始节点 ID 字段，默认为 "SmFNode"。
	 */
	public String getFNodeIDField() {
		return m_fNodeIDField;
	}

	/**
	 * 设置网络数据集中的弧段起始节点 ID 字段。
	 * 
	 * @param value
	 *            网络数据集中的弧段起始节点 ID 字段。
	 */
	public void setFNodeIDField(String value) {
		// Same rule as setEdgeIDField: null or blank throws, anything else is stored untrimmed.
		if (value != null && value.trim().length() != 0) {
			m_fNodeIDField = value;
			m_needSet = true;
			m_needLoadModel = true;
		} else {
			String message = InternalResource.loadString(
					"fNodeIDField", "Global_StringIsNullOrEmpty",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * 返回网络数据集中的节点 ID 字段。
	 * 
	 * @return 网络数据集中的节点 ID 字段，默认为 "SmNodeID"。
	 */
	public String getNodeIDField() {
		return m_nodeIDField;
	}

	/**
	 * 设置网络数据集中的节点 ID 字段。
	 * 
	 * @param value
	 *            网络数据集中的节点 ID 字段。
	 */
	public void setNodeIDField(String value) {
		if (value != null && value.trim().length() != 0) {
			m_nodeIDField = value;
			m_needSet = true;
			m_needLoadModel = true;
		} else {
			String message = InternalResource.loadString(
					"nodeIDField", "Global_StringIsNullOrEmpty",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * 返回网络数据集中的弧段结束节点 ID 字段。
	 * 
	 * @return 网络数据集中的弧段结束节点 ID 字段，默认为 "SmTNode"。
	 */
	public String getTNodeIDField() {
		return m_tNodeIDField;
	}

	/**
	 * 设置网络数据集中的弧段结束节点 ID 字段。
	 * 
	 * @param value
	 *            网络数据集中的弧段结束节点 ID 字段。
	 */
	public void setTNodeIDField(String value) {
		if (value != null && value.trim().length() != 0) {
			m_tNodeIDField = value;
			m_needSet = true;
			m_needLoadModel = true;
		} else {
			String message = InternalResource.loadString(
					"tNodeIDField", "Global_StringIsNullOrEmpty",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * 返回捕捉容限。
	 * 
	 * @return 捕捉容限。
	 */
	public double getTolerance() {
		return m_tolerance;
	}

	/**
	 * 设置捕捉容限。
	 * 
	 * @param value
	 *            捕捉容限，不能小于 0。
	 */
	public void setTolerance(double value) {
		// Zero is allowed and only negatives throw; NaN also passes, because NaN < 0 is false.
		if (value < 0) {
			String message = InternalResource.loadString(
					"tolerance", "FacilityAnalystSetting_ToleranceShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		m_tolerance = value;
		// Only m_needSet is raised here; unlike the other setters, a tolerance change leaves
		// m_needLoadModel as it was.
		m_needSet = true;
	}

	/**
	 * 返回配置对象中的权重字段信息集合。
	 * 
	 * @return 配置对象中的权重字段信息集合。
	 */
	public WeightFieldInfos3D getWeightFieldInfos() {
		return m_weightFieldInfos;
	}

	/**
	 * 设置网络分析使用的权重字段信息集合，该权重字段信息集合中包含一个或多个权重字段信息对象。
	 * 
	 * @param value
	 *            网络分析使用的权重字段信息集合。
	 */
	public void setWeightFieldInfos(WeightFieldInfos3D value) {
		if (value == null) {
			String message = InternalResource.loadString("weightFieldInfos",
					"Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		// At least one entry is required; the collection is then stored by reference, not copied,
		// so the caller and this setting share it.
		if (value.getCount() <= 0) {
			String message = InternalResource.loadString(
					"weightFieldInfos", "FacilityAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		m_weightFieldInfos = value;
		m_needSet = true;
		m_needLoadModel = true;
	}

	/**
	 * Returns without change when value is null or equals this object. Each value goes through its
	 * public setter, so a setter that throws stops the copy part way: if setWeightFieldInfos
	 * throws, the dataset and the four ID field names have already been taken while tolerance,
	 * barriers and direction field keep their old values.
	 */
	void copyFrom(FacilityAnalystSetting3D value) {
		if (value == null || this.equals(value)) {
			return;
		}

		this.setNetworkDataset(value.getNetworkDataset());
		this.setNodeIDField(value.getNodeIDField());
		this.setEdgeIDField(value.getEdgeIDField());
		this.setFNodeIDField(value.getFNodeIDField());
		this.setTNodeIDField(value.getTNodeIDField());
		this.setWeightFieldInfos(new WeightFieldInfos3D(value.getWeightFieldInfos()));
		this.setTolerance(value.getTolerance());
		this.setBarrierNodes(value.getBarrierNodes());
		this.setBarrierEdges(value.getBarrierEdges());
		this.setDirectionField(value.getDirectionField());
		this.m_needSet = true;
		this.m_needLoadModel = true;
	}

	/**
	 * True from construction and after any public setter call; it becomes false only through
	 * setNeedSet(false).
	 */
	boolean getNeedSet() {
		return m_needSet;
	}

	void setNeedSet(boolean value) {
		m_needSet = value;
	}

	/**
	 * Raised at construction and by every public setter except setTolerance; cleared only through
	 * setNeedLoadModel(false).
	 */
	boolean getNeedLoadModel() {
		return m_needLoadModel;
	}

	void setNeedLoadModel(boolean value) {
		m_needLoadModel = value;
	}
}
