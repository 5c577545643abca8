/*
 * Holds the settings a transportation network analysis is built from: the network dataset, its
 * node and edge ID field names, weight field pairs, a tolerance, barrier node and edge IDs, and an
 * optional tabular turn dataset with its fields. Setters validate their input and raise up to
 * three dirty flags, which package code reads and clears through the package-private accessors to
 * decide what must be reapplied or reloaded. The owned WeightFieldInfos and its entries point back
 * here, so editing a weight entry also raises m_needSet and m_needLoadModel.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

public class TransportationAnalystSetting {
    private DatasetVector m_networkDataset = null;
    private WeightFieldInfos m_weightFieldInfos = null;
    private String m_nodeIDField = "SmNodeID";
    private String m_edgeIDField = "SmID";
    private String m_fNodeIDField = "SmFNode";
    private String m_tNodeIDField = "SmTNode";
    private double m_tolerance = 0.01;
    private int[] m_barrierNodes = null;
    private int[] m_barrierEdges = null;
    private DatasetVector m_turnDataset = null;
    private String m_turnNodeIDField = "";
    private String m_turnFEdgeIDField = "";
    private String m_turnTEdgeIDField = "";
    private String m_nodeNameField = "";
    private String m_edgeNameField = "";
    private String[] m_turnWeightFields = null;

    /**
     * The flags start true so that the first use sees everything as changed. Every setter raises
     * m_needSet; the network, ID field, weight and barrier setters also raise m_needLoadModel, and
     * the turn setters raise m_needLoadTurnModel.
     */
    private boolean m_needSet = true;
    private boolean m_needLoadModel = true;
    private boolean m_needLoadTurnModel = true;

    /**
     * Starts with one weight entry named Length that reads SmLength in both directions, so the
     * non-empty rule of setWeightFieldInfos already holds.
     */
    public TransportationAnalystSetting() {
        m_weightFieldInfos = new WeightFieldInfos();
        WeightFieldInfo infoLength = new WeightFieldInfo();
        infoLength.setName("Length");
        infoLength.setFTWeightField("SmLength");
        infoLength.setTFWeightField("SmLength");
        m_weightFieldInfos.add(infoLength);
        // The owner is linked after the first add, which does no harm because all flags start
        // true; from here on, edits to entries reach this setting.
        m_weightFieldInfos.setOwner(this);
    }

    /**
     * Copies another setting through its setters, so every value is validated again. A source
     * whose weight collection was emptied with clear would make setWeightFieldInfos throw.
     */
    public TransportationAnalystSetting(TransportationAnalystSetting tAnalystSetting) {
        if (tAnalystSetting == null) {
            String message = InternalResource.loadString(
                    "networkAnalystSetting",
                    "Global_ArgumentNull",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        // This collection must exist before copyFrom runs, because setWeightFieldInfos copies
        // entries into it rather than replacing it.
        m_weightFieldInfos = new WeightFieldInfos();
        m_weightFieldInfos.setOwner(this);
        copyFrom(tAnalystSetting);
        m_needSet = true;
        m_needLoadModel = true;
    }

    /**
     * Skips a null source or this same instance. Otherwise each value goes through its public
     * setter, which raises the matching flags itself, including m_needLoadTurnModel through the
     * turn setters.
     */
    void copyFrom(TransportationAnalystSetting transportationAnalystSetting) {
        if ((transportationAnalystSetting != null) && !equals(transportationAnalystSetting)) {
            setNetworkDataset(transportationAnalystSetting.getNetworkDataset());
            setNodeIDField(transportationAnalystSetting.getNodeIDField());
            setEdgeIDField(transportationAnalystSetting.getEdgeIDField());
            setEdgeNameField(transportationAnalystSetting.getEdgeNameField());
            setNodeNameField(transportationAnalystSetting.getNodeNameField());
            setFNodeIDField(transportationAnalystSetting.getFNodeIDField());
            setTNodeIDField(transportationAnalystSetting.getTNodeIDField());
            setWeightFieldInfos(transportationAnalystSetting.getWeightFieldInfos());
            setTolerance(transportationAnalystSetting.getTolerance());
            setBarrierNodes(transportationAnalystSetting.getBarrierNodes());
            setBarrierEdges(transportationAnalystSetting.getBarrierEdges());
            setTurnDataset(transportationAnalystSetting.getTurnDataset());
            setTurnNodeIDField(transportationAnalystSetting.getTurnNodeIDField());
            setTurnFEdgeIDField(transportationAnalystSetting.getTurnFEdgeIDField());
            setTurnTEdgeIDField(transportationAnalystSetting.getTurnTEdgeIDField());
            setTurnWeightFields(transportationAnalystSetting.getTurnWeightFields());

            m_needSet = true;
            m_needLoadModel = true;
        }
    }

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

    public DatasetVector getNetworkDataset() {
        return m_networkDataset;
    }

    /**
     * Null is accepted and clears the dataset. A non-null dataset must be of type NETWORK, or
     * IllegalArgumentException is thrown before anything changes.
     */
    public void setNetworkDataset(DatasetVector value) {
        if (value != null) {
            if (value.getType() != DatasetType.NETWORK) {
                String message = InternalResource.loadString(
                        "value",
                        "TransportationAnalyst_DatasetTypeMustBeNetwork",
                        "networkanalyst_resources");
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
     * Null, empty or whitespace-only names such as "  " are rejected; the edge, from-node and
     * to-node ID field setters below follow the same rule.
     */
    public void setNodeIDField(String value) {
        if ((value == null) || (value.trim().length() == 0)) {
            String message = InternalResource.loadString(
                    "value",
                    "Global_StringIsNullOrEmpty",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        m_nodeIDField = value;
        m_needSet = true;
        m_needLoadModel = true;
    }

    public String getEdgeIDField() {
        return m_edgeIDField;
    }

    public void setEdgeIDField(String value) {
        if ((value == null) || (value.trim().length() == 0)) {
            String message = InternalResource.loadString(
                    "value",
                    "Global_StringIsNullOrEmpty",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        m_edgeIDField = value;
        m_needSet = true;
        m_needLoadModel = true;
    }

    public String getFNodeIDField() {
        return m_fNodeIDField;
    }

    public void setFNodeIDField(String value) {
        if ((value == null) || (value.trim().length() == 0)) {
            String message = InternalResource.loadString(
                    "value",
                    "Global_StringIsNullOrEmpty",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        m_fNodeIDField = value;
        m_needSet = true;
        m_needLoadModel = true;
    }

    public String getTNodeIDField() {
        return m_tNodeIDField;
    }

    public void setTNodeIDField(String value) {
        if ((value == null) || (value.trim().length() == 0)) {
            String message = InternalResource.loadString(
                    "value",
                    "Global_StringIsNullOrEmpty",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        m_tNodeIDField = value;
        m_needSet = true;
        m_needLoadModel = true;
    }

    public WeightFieldInfos getWeightFieldInfos() {
        return m_weightFieldInfos;
    }

    /**
     * Refuses null and empty collections, then copies the entries into the owned collection
     * instead of keeping the argument, so later edits to the argument do not reach this setting.
     * Passing this setting's own collection changes nothing in copyFrom; only the flags below are
     * raised.
     */
    public void setWeightFieldInfos(WeightFieldInfos weightFieldInfos) {
        if (null == weightFieldInfos) {
            String message = InternalResource.loadString(
                    "value",
                    "Global_ArgumentNull",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if (weightFieldInfos.getCount() <= 0) {
            String message = InternalResource.loadString(
                    "value",
                    "TransportationAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        m_weightFieldInfos.copyFrom(weightFieldInfos);

        m_needSet = true;
        m_needLoadModel = true;
    }

    public double getTolerance() {
        return m_tolerance;
    }

    /**
     * Tolerance must be strictly positive: 0.01 or 0.005 pass, while 0.0 and negatives throw. Only
     * m_needSet is raised, so a tolerance change does not ask for a model reload.
     */
    public void setTolerance(double value) {
        if (value <= 0.0) {
            String message = InternalResource.loadString(
                    "value",
                    "TransportationAnalystSetting_ToleranceShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        m_tolerance = value;
        m_needSet = true;
    }

    /**
     * Returns a copy, so callers cannot change the stored barriers without going through the
     * setter.
     */
    public int[] getBarrierNodes() {
        if (m_barrierNodes != null) {
            return (int[]) (m_barrierNodes.clone());
        } else {
            return null;
        }
    }

    /**
     * Null clears the barriers. Otherwise the array is copied element by element and every ID must
     * be above zero; for example, {3, 0} throws with the position reported as value[1]. Barrier
     * edges follow the same rule.
     */
    public void setBarrierNodes(int[] barrierNodes) {
        if (barrierNodes == null) {
            m_barrierNodes = null;
        }
        else {
            int count = barrierNodes.length;
            m_barrierNodes = new int[count];
            for (int i = 0; i < count; i++) {
                if (barrierNodes[i] <= 0) {
                    String message = InternalResource.loadString(
                            "value[" + i + "]",
                            "Global_IDShouldGreaterThanZero",
                            "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
                m_barrierNodes[i] = barrierNodes[i];
            }
        }

        m_needSet = true;
        m_needLoadModel = true;
    }

    public int[] getBarrierEdges() {
        if (m_barrierEdges != null) {
            return (int[]) (m_barrierEdges.clone());
        } else {
            return null;
        }
    }

    public void setBarrierEdges(int[] barrierEdges) {
        if (barrierEdges == null) {
            m_barrierEdges = null;
        }
        else {
            int count = barrierEdges.length;
            m_barrierEdges = new int[count];
            for (int i = 0; i < count; i++) {
                if (barrierEdges[i] <= 0) {
                    String message = InternalResource.loadString(
                            "value[" + i + "]",
                            "Global_IDShouldGreaterThanZero",
                            "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
                m_barrierEdges[i] = barrierEdges[i];
            }
        }

        m_needSet = true;
        m_needLoadModel = true;
    }

    public DatasetVector getTurnDataset() {
        return m_turnDataset;
    }

    /**
     * Turn data must be a TABULAR dataset, and null is allowed. Turn setters raise
     * m_needLoadTurnModel instead of m_needLoadModel.
     */
    public void setTurnDataset(DatasetVector value) {
        if (value != null) {
            if (value.getType() != DatasetType.TABULAR) {
                String message = InternalResource.loadString(
                        "value",
                        "TransportationAnalyst_DatasetTypeMustBeTabular",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        m_turnDataset = value;
        m_needSet = true;
        m_needLoadTurnModel = true;
    }

    public String getTurnNodeIDField() {
        return m_turnNodeIDField;
    }

    /**
     * Unlike the ID fields, turn field names are stored without validation, so null or empty
     * strings are kept as given.
     */
    public void setTurnNodeIDField(String value) {
        m_turnNodeIDField = value;
        m_needSet = true;
        m_needLoadTurnModel = true;
    }

    public String getTurnFEdgeIDField() {
        return m_turnFEdgeIDField;
    }

    public void setTurnFEdgeIDField(String value) {
        m_turnFEdgeIDField = value;
        m_needSet = true;
        m_needLoadTurnModel = true;
    }

    public String getTurnTEdgeIDField() {
        return m_turnTEdgeIDField;
    }

    public void setTurnTEdgeIDField(String value) {
        m_turnTEdgeIDField = value;
        m_needSet = true;
        m_needLoadTurnModel = true;
    }

    public String[] getTurnWeightFields() {
        if (m_turnWeightFields != null) {
            return (String[]) m_turnWeightFields.clone();
        } else {
            return null;
        }
    }

    /**
     * Copies the array so that later edits by the caller don't leak in. The entries themselves are
     * not checked and may be null.
     */
    public void setTurnWeightFields(String[] turnWeightFields) {
        if (turnWeightFields == null) {
            m_turnWeightFields = null;
        }
        else {
            int count = turnWeightFields.length;
            m_turnWeightFields = new String[count];
            for (int i = 0; i < count; i++) {
                m_turnWeightFields[i] = turnWeightFields[i];
            }
        }

        m_needSet = true;
        m_needLoadTurnModel = true;
    }

    public String getNodeNameField() {
        return m_nodeNameField;
    }

    /**
     * Name fields raise only m_needSet, not a model reload, and accept any value, including null.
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
}
