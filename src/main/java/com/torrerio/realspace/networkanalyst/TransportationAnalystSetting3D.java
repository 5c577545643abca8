/*
 * Holds the settings for a 3D network analysis: the network dataset, the node and edge ID fields,
 * the weight entries, a tolerance, the barrier node and edge IDs, an optional tabular turn dataset
 * with its fields, a direction-rule field with its value lists, and an edge filter. Setters check
 * their input where a rule applies. Every setter also raises one or more of three dirty flags.
 * m_needSet is raised on any change, m_needLoadModel on changes to network-model inputs, and
 * m_needLoadTurnModel on turn-table inputs. Package-private accessors at the end read and reset
 * these flags. Arrays are copied on set and cloned on get, so callers never share them with this
 * object.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

public class TransportationAnalystSetting3D {

	/**
	 * Null until set; when non-null its type is NETWORK3D, because setNetworkDataset rejects any
	 * other type.
	 */
	private DatasetVector m_networkDataset;
	/**
	 * Created by each constructor and never replaced; setWeightFieldInfos copies into it, so a
	 * reference from getWeightFieldInfos stays live and its add, remove and clear calls raise this
	 * setting's flags through the back-reference.
	 */
	private WeightFieldInfos3D m_weightFieldInfos;
	private String m_nodeIDField;
	private String m_edgeIDField;
	private String m_fNodeIDField;
	private String m_tNodeIDField;
	/**
	 * Never negative; zero is the default and is accepted.
	 */
	private double m_tolerance;
	/**
	 * Each stored ID is greater than zero; null means no barrier nodes.
	 */
	private int[] m_barrierNodes;
	private int[] m_barrierEdges;
	/**
	 * Null or a TABULAR dataset, as enforced by setTurnDataset.
	 */
	private DatasetVector m_turnDataset;
	private String m_turnNodeIDField;
	private String m_turnFEdgeIDField;
	private String m_turnTEdgeIDField;
	private String m_nodeNameField;
	private String m_edgeNameField;

	private String[] m_turnWeightFields;

	private String m_ruleField;
	/**
	 * The rule value lists are copied element by element without any check, so null elements are
	 * kept as given.
	 */
	private String[] m_FTSingleWayRuleValues;
	private String[] m_TFSingleWayRuleValues;
	private String[] m_prohibitedWayRuleValues;
	private String[] m_twoWayRuleValues;

	/**
	 * All three flags start true, so the first use of a new setting finds everything marked for
	 * loading.
	 */
	private boolean m_needSet;
	private boolean m_needLoadModel;
	private boolean m_needLoadTurnModel;
	/**
	 * Empty by default; any string, including null, is stored as given.
	 */
	private String m_edgeFilter;
	

	public TransportationAnalystSetting3D() {
		m_networkDataset = null;
		m_weightFieldInfos = null;
		m_nodeIDField = "SmNodeID";
		m_edgeIDField = "SmEdgeID";
		m_fNodeIDField = "SmFNode";
		m_tNodeIDField = "SmTNode";
		m_tolerance = 0;
		m_barrierNodes = null;
		m_barrierEdges = null;

		m_turnDataset = null;
		m_turnNodeIDField = "";
		m_turnFEdgeIDField = "";
		m_turnTEdgeIDField = "";
		m_nodeNameField = "";
		m_edgeNameField = "";
		m_turnWeightFields = null;

		m_ruleField = "";
		m_FTSingleWayRuleValues = null;
		m_TFSingleWayRuleValues = null;
		m_prohibitedWayRuleValues = null;
		m_twoWayRuleValues = null;

		m_needSet = true;
		m_needLoadModel = true;
		m_needLoadTurnModel = true;
		m_edgeFilter = "";

		

		// The collection is built with one default entry named Length that reads SmLength in both
		// directions, so a new setting always has at least one weight.
		m_weightFieldInfos = new WeightFieldInfos3D();
		// Init internal weightFieldInfo
		WeightFieldInfo3D internalWeightFieldInfo = new WeightFieldInfo3D();
		internalWeightFieldInfo.setName("Length");
		internalWeightFieldInfo.setFTWeightField("SmLength");
		internalWeightFieldInfo.setTFWeightField("SmLength");
		m_weightFieldInfos.add(internalWeightFieldInfo);

		// The owner is set only after the add, so that add raises no flags; both flags are already
		// true from the lines above.
		m_weightFieldInfos.setOwner(this);

	}

	public TransportationAnalystSetting3D(
			TransportationAnalystSetting3D networkAnalystSetting) {
		if (networkAnalystSetting == null) {
			String message = InternalResource.loadString(
					"networkAnalystSetting", "Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		// The owned collection must exist before copyFrom, because setWeightFieldInfos copies into
		// it instead of replacing it and would otherwise hit a null reference.
		m_weightFieldInfos = new WeightFieldInfos3D();
		m_weightFieldInfos.setOwner(this);
		// If the source's weight collection is empty, setWeightFieldInfos throws
		// IllegalArgumentException here.
		copyFrom(networkAnalystSetting);
		// The turn setters called by copyFrom have already set m_needLoadTurnModel, so all three
		// flags are true after this constructor.
		m_needSet = true;
		m_needLoadModel = true;
	}

	public DatasetVector getNetworkDataset() {
		return m_networkDataset;
	}

	/**
	 * Null clears the dataset; a non-null dataset that is not NETWORK3D throws
	 * IllegalArgumentException before any field or flag changes.
	 */
	public void setNetworkDataset(DatasetVector value) {
		if (value != null) {
			if (value.getType() != DatasetType.NETWORK3D) {
				String message = InternalResource.loadString("value",
						"TransportationAnalyst_DatasetTypeMustBeNetwork",
						"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		m_networkDataset = value;
		m_needSet = true;
		m_needLoadModel = true;
	}


	public String getNodeIDField() {
		return m_nodeIDField;
	}

	/**
	 * Null, empty and whitespace-only names are rejected, e.g. "  " throws; a valid value is
	 * stored untrimmed, so " SmNodeID" keeps its space. The edge, from-node and to-node ID setters
	 * below follow the same rule.
	 */
	public void setNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		} else {
			m_nodeIDField = value;
			m_needSet = true;
			m_needLoadModel = true;
		}
	}

	public String getEdgeIDField() {
		return m_edgeIDField;
	}

	public void setEdgeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		} else {
			m_edgeIDField = value;
			m_needSet = true;
			m_needLoadModel = true;
		}
	}

	public String getFNodeIDField() {
		return m_fNodeIDField;
	}

	public void setFNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		} else {
			m_fNodeIDField = value;
			m_needSet = true;
			m_needLoadModel = true;
		}
	}

	public String getTNodeIDField() {
		return m_tNodeIDField;
	}

	public void setTNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		} else {
			m_tNodeIDField = value;
			m_needSet = true;
			m_needLoadModel = true;
		}
	}

	public WeightFieldInfos3D getWeightFieldInfos() {
		return m_weightFieldInfos;
	}

	/**
	 * Null throws NullPointerException and an empty collection throws IllegalArgumentException.
	 * Passing back this setting's own collection copies nothing, because copyFrom skips its own
	 * object, but the flags are still raised.
	 */
	public void setWeightFieldInfos(WeightFieldInfos3D value) {
		if (value == null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		} else {
			if (value.getCount() <= 0) {
				String message = InternalResource
						.loadString(
								"value",
								"TransportationAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero",
								"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
			// Copies the entries into the existing owned collection. Later changes to the
			// argument's list or its entries do not reach this setting.
			m_weightFieldInfos.copyFrom(value);
			m_needSet = true;
			m_needLoadModel = true;
		}
	}

	public double getTolerance() {
		return m_tolerance;
	}

	/**
	 * Negative values throw and zero is allowed; only m_needSet is raised, because the tolerance
	 * does not require reloading the model.
	 */
	public void setTolerance(double value) {
		if (value < 0) {
			String message = InternalResource
					.loadString(
							"value",
							"TransportationAnalystSetting_ToleranceShouldGreaterThanZero",
							"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		} else {
			m_tolerance = value;
			m_needSet = true;
		}
	}

	/**
	 * A clone is returned, so edits to the returned array do not reach this setting; null stays
	 * null.
	 */
	public int[] getBarrierNodes() {
		int[] resultValues = null;
		if (m_barrierNodes != null) {
			resultValues = m_barrierNodes.clone();
		}

		return resultValues;
	}

	/**
	 * Each ID must be greater than zero, e.g. {5, 0} throws with the message naming value[1]. Null
	 * clears the barriers, and an empty array is stored as an empty array.
	 */
	public void setBarrierNodes(int[] value) {
		if (value == null) {
			m_barrierNodes = null;
		} else {
			int count = value.length;
			m_barrierNodes = new int[count];
			for (int i = 0; i < count; i++) {
				if (value[i] <= 0) {
					String message = InternalResource.loadString("value" + "["
							+ i + "]", "Global_IDShouldGreaterThanZero",
							"networkanalyst3d_resources");
					throw new IllegalArgumentException(message);
				}
				m_barrierNodes[i] = value[i];
			}
		}
		m_needSet = true;
		m_needLoadModel = true;
	}

	public int[] getBarrierEdges() {

		int[] resultValues = null;
		if (m_barrierEdges != null) {
			resultValues = m_barrierEdges.clone();
		}

		return resultValues;
	}

	public void setBarrierEdges(int[] value) {
		if (value == null) {
			m_barrierEdges = null;

		} else {
			int count = value.length;
			m_barrierEdges = new int[count];
			for (int i = 0; i < count; i++) {
				if (value[i] <= 0) {
					String message = InternalResource.loadString("value" + "["
							+ i + "]", "Global_IDShouldGreaterThanZero",
							"networkanalyst3d_resources");
					throw new IllegalArgumentException(message);
				}
				m_barrierEdges[i] = value[i];
			}
		}
		m_needSet = true;
		m_needLoadModel = true;

	}

	protected DatasetVector getTurnDataset() {
		return m_turnDataset;
	}

	/**
	 * Only TABULAR datasets are accepted; this raises the turn-model flag rather than
	 * m_needLoadModel.
	 */
	protected void setTurnDataset(DatasetVector value) {
		if (value != null) {
			if (value.getType() != DatasetType.TABULAR) {
				String message = InternalResource
						.loadString(
								"value",
								"TransportationAnalyst_DatasetTypeMustBeTabular",
								"networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		m_turnDataset = value;
		m_needSet = true;
		m_needLoadTurnModel = true;

	}

	protected String getTurnNodeIDField() {
		return m_turnNodeIDField;
	}

	/**
	 * The turn field setters accept any value, including null or empty, without a check, and raise
	 * the turn-model flag.
	 */
	protected void setTurnNodeIDField(String value) {
		
		m_turnNodeIDField = value;
		m_needSet = true;
		m_needLoadTurnModel = true;

	}

	protected String getTurnFEdgeIDField() {
		return m_turnFEdgeIDField;
	}

	protected void setTurnFEdgeIDField(String value) {
	
		m_turnFEdgeIDField = value;
		m_needSet = true;
		m_needLoadTurnModel = true;
	}

	protected String getTurnTEdgeIDField() {
		return m_turnTEdgeIDField;
	}

	protected void setTurnTEdgeIDField(String value) {
		
		m_turnTEdgeIDField = value;
		m_needSet = true;
		m_needLoadTurnModel = true;
	}

	protected String[] getTurnWeightFields() {
		String[] resultValues = null;
		if (m_turnWeightFields != null) {
			resultValues = m_turnWeightFields.clone();
		}

		return resultValues;
	}

	/**
	 * The array is copied so later edits by the caller are not seen; its elements are not checked.
	 */
	protected void setTurnWeightFields(String[] value) {
		if (value == null) {
			m_turnWeightFields = null;
		} else {
			int count = value.length;
			m_turnWeightFields = new String[count];
			for (int i = 0; i < count; i++) {
				m_turnWeightFields[i] = value[i];
			}
		}
		m_needSet = true;
		m_needLoadTurnModel = true;
	}

	public String getNodeNameField() {
		return m_nodeNameField;
	}

	/**
	 * The node and edge name fields raise only m_needSet and do not ask for a model reload.
	 */
	public void setNodeNameField(String value) {
		
		m_nodeNameField = value;
		m_needSet = true;
	}

	public String getEdgeNameField() {
		return m_edgeNameField;
	}

	public void setEdgeNameField(String value) {
		
		m_edgeNameField = value;
		m_needSet = true;
	}

	public String getRuleField() {
		return m_ruleField;
	}

	/**
	 * Unlike the name fields, the rule field and the rule value lists feed the network model, so
	 * they raise m_needLoadModel.
	 */
	public void setRuleField(String value) {
		m_ruleField = value;
		m_needSet = true;
		m_needLoadModel = true;
	}

	public String[] getFTSingleWayRuleValues() {
		String[] resultValues = null;
		if (m_FTSingleWayRuleValues != null) {
			resultValues = m_FTSingleWayRuleValues.clone();
		}
		return resultValues;
	}

	public void setFTSingleWayRuleValues(String[] values) {
		if (values == null) {
			m_FTSingleWayRuleValues = null;
		} else {
			int count = values.length;
			m_FTSingleWayRuleValues = new String[count];
			for (int i = 0; i < count; i++) {
				m_FTSingleWayRuleValues[i] = values[i];
			}
		}
		m_needSet = true;
		m_needLoadModel = true;
	}

	public String[] getTFSingleWayRuleValues() {
		String[] resultValues = null;
		if (m_TFSingleWayRuleValues != null) {
			resultValues = m_TFSingleWayRuleValues.clone();
		}
		return resultValues;
	}

	public void setTFSingleWayRuleValues(String[] values) {
		if (values == null) {
			m_TFSingleWayRuleValues = null;
		} else {
			int count = values.length;
			m_TFSingleWayRuleValues = new String[count];
			for (int i = 0; i < count; i++) {
				m_TFSingleWayRuleValues[i] = values[i];
			}
		}
		m_needSet = true;
		m_needLoadModel = true;
	}

	public String[] getProhibitedWayRuleValues() {
		String[] resultValues = null;
		if (m_prohibitedWayRuleValues != null) {
			resultValues = m_prohibitedWayRuleValues.clone();
		}

		return resultValues;
	}

	public void setProhibitedWayRuleValues(String[] values) {
		if (values == null) {
			m_prohibitedWayRuleValues = null;
		} else {
			int count = values.length;
			m_prohibitedWayRuleValues = new String[count];
			for (int i = 0; i < count; i++) {
				m_prohibitedWayRuleValues[i] = values[i];
			}
		}
		m_needSet = true;
		m_needLoadModel = true;
	}

	public String[] getTwoWayRuleValues() {
		String[] resultValues = null;
		if (m_twoWayRuleValues != null) {
			resultValues = m_twoWayRuleValues.clone();
		}
		return resultValues;
	}

	public void setTwoWayRuleValues(String[] values) {
		if (values == null) {
			m_twoWayRuleValues = null;
		} else {
			int count = values.length;
			m_twoWayRuleValues = new String[count];
			for (int i = 0; i < count; i++) {
				m_twoWayRuleValues[i] = values[i];
			}
		}
		m_needSet = true;
		m_needLoadModel = true;
	}

	public String getEdgeFilter() {
		return m_edgeFilter;
	}

	/**
	 * The filter is not validated here; any change marks the model for reload.
	 */
	public void setEdgeFilter(String filter) {
		m_edgeFilter = filter;
		m_needSet = true;
		m_needLoadModel = true;
	}



	/**
	 * 将对像的属性复制到当前对像。
	 * 
	 * @param value
	 *            TransportationAnalystSetting3D 类参数对像。
	 * @category 方法
	 * */
	void copyFrom(TransportationAnalystSetting3D value) {

		// equals is not overridden here, so this compares identity and skips only copying from
		// itself. Each value passes through the public setter, so the setters' checks apply to
		// copies. If a setter throws, for example on an empty weight collection, the fields copied
		// before it keep their new values.
		if (value != null && !this.equals(value)) {
			setNetworkDataset(value.getNetworkDataset());

			setNodeIDField(value.getNodeIDField());
			setEdgeIDField(value.getEdgeIDField());
			setEdgeNameField(value.getEdgeNameField());
			setNodeNameField(value.getNodeNameField());
			setFNodeIDField(value.getFNodeIDField());
			setTNodeIDField(value.getTNodeIDField());
			// The source's entries are copied into this setting's own collection; the two settings
			// do not share entries.
			setWeightFieldInfos(value.getWeightFieldInfos());
			setTolerance(value.getTolerance());
			setBarrierNodes(value.getBarrierNodes());
			setBarrierEdges(value.getBarrierEdges());

			// A null turn dataset in the source passes straight through, because setTurnDataset
			// accepts null.
			setTurnDataset(value.getTurnDataset());
			setTurnNodeIDField(value.getTurnNodeIDField());
			setTurnFEdgeIDField(value.getTurnFEdgeIDField());
			setTurnTEdgeIDField(value.getTurnTEdgeIDField());
			setTurnWeightFields(value.getTurnWeightFields());

			setRuleField(value.getRuleField());
			setFTSingleWayRuleValues(value.getFTSingleWayRuleValues());
			setTFSingleWayRuleValues(value.getTFSingleWayRuleValues());
			setProhibitedWayRuleValues(value.getProhibitedWayRuleValues());
			setTwoWayRuleValues(value.getTwoWayRuleValues());
			setEdgeFilter(value.getEdgeFilter());

			m_needSet = true;
			m_needLoadModel = true;

		}

	}


	/**
	 * The flag accessors are package-private, so only code in this package can read or reset the
	 * flags; the setters above only ever set them to true.
	 */
	boolean getNeedSet() {
		return m_needSet;
	}

	void setNeedSet(boolean value) {
		m_needSet = value;
	}

	boolean getNeedLoadModel() {
		return m_needLoadModel;
	}

	void setNeedLoadModel(boolean value) {
		m_needLoadModel = value;
	}

	boolean getNeedLoadTurnModel() {
		return m_needLoadTurnModel;
	}

	void setNeedLoadTurnModel(boolean value) {
		m_needLoadTurnModel = value;
	}
}
