/*
 * Holds the configuration for a facility analysis on a network dataset: the dataset, the node,
 * edge, from-node, to-node and direction field names, the weight fields, a tolerance and barrier
 * node and edge IDs. Setters check their input and then raise the needSet and needLoadModel flags.
 * Code in this package reads and resets those flags through the package-private accessors to learn
 * what changed since the settings were last applied. A new instance starts with one weight entry
 * named "Length" that reads SmLength in both directions. The copy constructor rebuilds a setting
 * through copyFrom, which passes every value through the same checking setters.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

public class FacilityAnalystSetting {
	private DatasetVector networkDataset = null;
	private String nodeIDField = "SmNodeID";
	private String edgeIDField = "SmID";
	private String fNodeIDField = "SmFNode";
	private String tNodeIDField = "SmTNode";
	/**
	 * Both constructors create this list, and setWeightFieldInfos rejects null and empty lists, so
	 * this field is never null after construction.
	 */
	private WeightFieldInfos weightFieldInfos = null;
	private double tolerance = 0.0D;
	private int[] barrierNodes;
	private int[] barrierEdges;
	private String directionField = null;
	/**
	 * Both flags start true, so a new setting counts as not yet applied; every setter raises
	 * needSet, and all but setTolerance also raise needLoadModel.
	 */
	private boolean needSet = true;
	private boolean needLoadModel = true;

	public FacilityAnalystSetting() {
		this.weightFieldInfos = new WeightFieldInfos();

		WeightFieldInfo weightFieldInfo = new WeightFieldInfo();
		weightFieldInfo.setName("Length");
		weightFieldInfo.setFTWeightField("SmLength");
		weightFieldInfo.setTFWeightField("SmLength");
		this.weightFieldInfos.add(weightFieldInfo);

		// Links the default weight list back to this setting through setOwner2.
		this.weightFieldInfos.setOwner2(this);
	}

	public FacilityAnalystSetting(FacilityAnalystSetting setting) {
		if (setting == null) {
			String strError = InternalResource.loadString("facilityAnalystSetting", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(strError);
		}

		// A fresh owned weight list is created first, and copyFrom then replaces it with a copy of
		// the source's list through setWeightFieldInfos.
		this.weightFieldInfos = new WeightFieldInfos();
		this.weightFieldInfos.setOwner2(this);

		copyFrom(setting);

		this.needSet = true;
		this.needLoadModel = true;
	}

	public int[] getBarrierEdges() {
		return this.barrierEdges;
	}

	public void setBarrierEdges(int[] value) {
		if (value == null) {
			this.barrierEdges = null;
		} else {
			// Stores a copy, so later changes to the caller's array do not reach this setting; a
			// null value clears all barrier edges.
			int length = value.length;
			this.barrierEdges = new int[length];
			for (int i = 0; i < length; i++) {
				// Edge IDs must be positive: for example {3, 0} is rejected at index 1, and the
				// flags are not raised.
				if (value[i] <= 0) {
					String localArgumentEx = InternalResource.loadString("value[" + i + "]",
							"Global_IDShouldGreaterThanZero", "networkanalyst_resources");
					throw new IllegalArgumentException(localArgumentEx);
				}

				this.barrierEdges[i] = value[i];
			}
		}

		this.needSet = true;
		this.needLoadModel = true;
	}

	public int[] getBarrierNodes() {
		return this.barrierNodes;
	}

	/**
	 * Follows the same rules as setBarrierEdges: a null value clears, and the IDs are copied and
	 * must be positive.
	 */
	public void setBarrierNodes(int[] value) {
		if (value == null) {
			this.barrierNodes = null;
		} else {
			int length = value.length;
			this.barrierNodes = new int[length];
			for (int i = 0; i < length; i++) {
				if (value[i] <= 0) {
					String localArgumentEx = InternalResource.loadString("value[" + i + "]",
							"Global_IDShouldGreaterThanZero", "networkanalyst_resources");
					throw new IllegalArgumentException(localArgumentEx);
				}

				this.barrierNodes[i] = value[i];
			}
		}

		this.needSet = true;
		this.needLoadModel = true;
	}

	public DatasetVector getNetworkDataset() {
		return this.networkDataset;
	}

	public void setNetworkDataset(DatasetVector value) {
		// A null dataset is accepted and clears the current one; a non-null dataset must report
		// DatasetType.NETWORK.
		if ((value != null) && (value.getType() != DatasetType.NETWORK)) {
			String strError = InternalResource.loadString("datasetVector", "FacilityAnalyst_DatasetTypeMustBeNetwork",
					"networkanalyst_resources");
			throw new IllegalArgumentException(strError);
		}

		this.networkDataset = value;
		this.needSet = true;
		this.needLoadModel = true;
	}

	public String getDirectionField() {
		return this.directionField;
	}

	public void setDirectionField(String value) {
		this.directionField = value;
		this.needSet = true;
		this.needLoadModel = true;
	}

	public String getEdgeIDField() {
		return this.edgeIDField;
	}

	public void setEdgeIDField(String value) {
		// Blank names are rejected as well as null, because "  " trims to length 0; the other
		// three ID-field setters apply the same check.
		if ((value == null) || (value.trim().length() == 0)) {
			String strError = InternalResource.loadString("edgeIDfield", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(strError);
		}

		this.edgeIDField = value;
		this.needSet = true;
		this.needLoadModel = true;
	}

	public String getFNodeIDField() {
		return this.fNodeIDField;
	}

	public void setFNodeIDField(String value) {
		if ((value == null) || (value.trim().length() == 0)) {
			String strError = InternalResource.loadString("fNodeIDField", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(strError);
		}

		this.fNodeIDField = value;
		this.needSet = true;
		this.needLoadModel = true;
	}

	public String getNodeIDField() {
		return this.nodeIDField;
	}

	public void setNodeIDField(String value) {
		if ((value == null) || (value.trim().length() == 0)) {
			String strError = InternalResource.loadString("nodeIDField", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(strError);
		}

		this.nodeIDField = value;
		this.needSet = true;
		this.needLoadModel = true;
	}

	public String getTNodeIDField() {
		return this.tNodeIDField;
	}

	public void setTNodeIDField(String value) {
		if ((value == null) || (value.trim().length() == 0)) {
			String strError = InternalResource.loadString("tNodeIDField", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(strError);
		}

		this.tNodeIDField = value;
		this.needSet = true;
		this.needLoadModel = true;
	}

	public double getTolerance() {
		return this.tolerance;
	}

	public void setTolerance(double value) {
		// Zero is accepted and only negative values are rejected. This setter raises needSet but
		// leaves needLoadModel unchanged, so a tolerance change alone does not mark the model for
		// reloading.
		if (value < 0.0D) {
			String strError = InternalResource.loadString("tolerance",
					"FacilityAnalystSetting_ToleranceShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(strError);
		}

		this.tolerance = value;
		this.needSet = true;
	}

	public WeightFieldInfos getWeightFieldInfos() {
		return this.weightFieldInfos;
	}

	/**
	 * Keeps the given list itself, not a copy, so later edits to that list affect this setting; a
	 * list with no entries is rejected.
	 */
	public void setWeightFieldInfos(WeightFieldInfos value) {
		if (value == null) {
			String strError = InternalResource.loadString("weightFieldInfos", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(strError);
		}

		if (value.getCount() <= 0) {
			String strError = InternalResource.loadString("weightFieldInfos",
					"FacilityAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(strError);
		}

		this.weightFieldInfos = value;
		this.needSet = true;
		this.needLoadModel = true;
	}

	/**
	 * Copies by going through the public setters, so the source's values are validated again. The
	 * weight list is copied, not shared with the source.
	 */
	void copyFrom(FacilityAnalystSetting source) {
		// Nothing happens for a null source or when equals reports the source as this object, so
		// copying a setting onto itself changes nothing. If a setter throws, the fields before it
		// have already been copied.
		if ((source != null) && (!equals(source))) {
			setNetworkDataset(source.getNetworkDataset());
			setNodeIDField(source.getNodeIDField());
			setEdgeIDField(source.getEdgeIDField());
			setFNodeIDField(source.getFNodeIDField());
			setTNodeIDField(source.getTNodeIDField());
			setWeightFieldInfos(new WeightFieldInfos(source.getWeightFieldInfos()));
			setTolerance(source.getTolerance());
			setBarrierNodes(source.getBarrierNodes());
			setBarrierEdges(source.getBarrierEdges());
			setDirectionField(source.getDirectionField());

			this.needSet = true;
			this.needLoadModel = true;
		}
	}

	/**
	 * These four accessors are package-private, so only code in this package can read or reset the
	 * change flags.
	 */
	boolean getNeedSet() {
		return this.needSet;
	}

	void setNeedSet(boolean value) {
		this.needSet = value;
	}

	boolean getNeedLoadModel() {
		return this.needLoadModel;
	}

	void setNeedLoadModel(boolean value) {
		this.needLoadModel = value;
	}
}
