/*
 * Wraps a native transportation network analyst in a licensed, disposable Java object and runs
 * path, TSP, closest-facility and service-area searches on it. A caller edits the
 * TransportationAnalystSetting held in m_analystSetting and then calls loadModel. loadModel
 * validates the setting, pushes it to the native side through setAnalsytSettingToUGC, and loads
 * the network and turn models. Each search first verifies the license, the live handle and that no
 * reload is pending, then fills in a default weight name and turn weight field, calls the native
 * search and wraps a non-zero handle in a result object. The setting's need-set and need-load
 * flags, together with m_modelLoaded, decide whether searches may run.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.License;
import com.torrerio.data.Point2D;
import com.torrerio.data.ProductType;

/**
 * The native object lives behind the handle kept by InternalHandleDisposable. A handle of zero
 * means the object was deleted, and the public methods that check the handle throw the
 * disposed-object error.
 */
public class TransportationAnalyst extends InternalHandleDisposable {
    // @formatter:off
    private TransportationAnalystSetting m_analystSetting = null;
    /**
     * True only when the latest loadModel call succeeded for both the network model and the turn
     * model, counting a step with nothing to reload as success. isLoadModelNeeded reads it.
     */
    private boolean m_modelLoaded = false;
    /**
     * Obtained in the constructor, verified at the start of every search method and released by
     * dispose.
     */
    private License m_license;
    // @formatter:on

    public TransportationAnalyst() {
        super();
        // The license is acquired before the native object is created.
        checkLicense();
        setHandle(TransportationAnalystNative.jni_New(), true);
        // A new analyst starts with an empty setting and m_modelLoaded false, so isLoadModelNeeded
        // reports true, and every search throws, until loadModel succeeds.
        m_analystSetting = new TransportationAnalystSetting();
        m_modelLoaded = false;
    }

    private void checkLicense() {
        // Asks for a license covering the two network product types and keeps it, so each search
        // can call verify on it later.
        m_license = InternalToolkit.verifyLicense(InternalToolkit.managerProducts(ProductType.OBJECTS_NETWORK_RUNTIME, ProductType.OBJECTS_NETWORK_DEVELOP));
    }

    private void unLoadLicense() {
        // The null check turns a second release into a no-op, so dispose can be called more than
        // once.
        if (m_license != null) {
            m_license.disconnect();
            m_license.dispose();
            m_license = null;
        }
    }

    /**
     * Releases the license first. The native object is deleted only while the handle is non-zero;
     * then the handle is zeroed and the setting dropped through clearHandle. A second call finds
     * both the license and the handle already cleared and does nothing.
     */
    public void dispose() {
        unLoadLicense();
        if (getHandle() != 0) {
            TransportationAnalystNative.jni_Delete(getHandle());
            // Zeroing the handle is what makes every later handle check report the object as
            // disposed.
            setHandle(0);
            clearHandle();
        }
    }

    @Override
    protected void clearHandle() {
        if (m_analystSetting != null) {
            m_analystSetting = null;
        }
    }

    /**
     * Validates the held setting and hands all of it to the native object in one call, then clears
     * the need-set flag. If the flag is already clear it returns at once. Every check throws
     * before the native call, so the flag stays set after a failure and the next loadModel repeats
     * the whole validation.
     */
    void setAnalsytSettingToUGC() {
        //@formatter:off
        if (m_analystSetting.getNeedSet() == false) {
            return;
        }
        DatasetVector networkDataset = m_analystSetting.getNetworkDataset();
        // A dataset whose native handle is zero is treated the same as an unset one.
        if (networkDataset == null || InternalHandle.getHandle(networkDataset) == 0) {
            String message = InternalResource.loadString("m_analystSetting.getNetworkDataset()", "TransportationAnalyst_NetworkDatasetHasNotBeenSet", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        
        // The network dataset must be of NETWORK type, and its handle is taken only after both
        // checks pass.
        if(networkDataset.getType()!=DatasetType.NETWORK)
        {
            String message = InternalResource.loadString("m_analystSetting.getNetworkDataset().getType()", "TransportationAnalyst_DatasetTypeMustBeNetwork", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        long networkDatasetHandle = InternalHandle.getHandle(networkDataset);

        // Nine field names go across by position: the node, edge, FNode, TNode, TurnNode,
        // TurnFEdge and TurnTEdge ID fields, then the node and edge name fields. The turn checks
        // below read slots 4 to 6 by index, so this order must not change.
        String[] arrayFieldValues = new String[9];
        arrayFieldValues[0] = m_analystSetting.getNodeIDField();
        arrayFieldValues[1] = m_analystSetting.getEdgeIDField();
        arrayFieldValues[2] = m_analystSetting.getFNodeIDField();
        arrayFieldValues[3] = m_analystSetting.getTNodeIDField();
        arrayFieldValues[4] = m_analystSetting.getTurnNodeIDField();
        arrayFieldValues[5] = m_analystSetting.getTurnFEdgeIDField();
        arrayFieldValues[6] = m_analystSetting.getTurnTEdgeIDField();
        arrayFieldValues[7] = m_analystSetting.getNodeNameField();
        arrayFieldValues[8] = m_analystSetting.getEdgeNameField();

        DatasetVector turnDataset = m_analystSetting.getTurnDataset();
        String[] turnWeightFields = m_analystSetting.getTurnWeightFields();
        // Stays zero when no turn dataset is configured. In that case none of the turn checks
        // below run, and blank turn field names are passed through as they are.
        long turnDatasetHandle = 0;
        if (turnDataset != null) {
            turnDatasetHandle = InternalHandle.getHandle(turnDataset);
            // The turn dataset must be TABULAR. Its handle has already been read at this point,
            // but it is used only if every check below passes.
            if (turnDataset.getType() != DatasetType.TABULAR) {
                String message = InternalResource.loadString("m_analystSetting.getTurnDataset().getType()", "TransportationAnalyst_DatasetTypeMustBeTabular", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }
            // With a turn dataset, each of the three turn ID fields must be non-blank. A name made
            // only of spaces fails just like null, because it is trimmed before the length test.
            if (arrayFieldValues[4] == null || arrayFieldValues[4].trim().length() == 0) {
                String message = InternalResource.loadString("m_analystSetting.getTurnNodeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }
            if (arrayFieldValues[5] == null || arrayFieldValues[5].trim().length() == 0) {
                String message = InternalResource.loadString("m_analystSetting.getTurnFEdgeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }
            if (arrayFieldValues[6] == null || arrayFieldValues[6].trim().length() == 0) {
                String message = InternalResource.loadString("m_analystSetting.getTurnTEdgeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }
            // At least one turn weight field name is required. The entries themselves are not
            // checked here, though the search methods later reject a blank first entry.
            if (turnWeightFields == null || turnWeightFields.length == 0) {
                String message = InternalResource.loadString("m_analystSetting.getTurnWeightFields()", "TransportationAnalyst_TurnWeightFieldsShouldBeSet", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }
        }
        WeightFieldInfos weightFieldInfos = m_analystSetting.getWeightFieldInfos();
        // At least one weight field info is required. The search methods later fall back to the
        // name of entry 0 when a parameter gives no weight name.
        if (weightFieldInfos == null || weightFieldInfos.getCount() <= 0) {
            String message = InternalResource.loadString("m_analystSetting.getWeightFieldInfos()", "TransportationAnalyst_WeightFieldInfoCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        int weightCount = weightFieldInfos.getCount();
        String[] weightNames = null;
        String[] forwardWeightFields = null;
        String[] reversedWeightFields = null;
        // Three parallel arrays hold the weight data: index i in each one comes from the same
        // WeightFieldInfo. For example, with two infos, the name, FT field and TF field of the
        // second one all land at index 1.
        weightNames = new String[weightCount];
        forwardWeightFields = new String[weightCount];
        reversedWeightFields = new String[weightCount];
        for (int i = 0; i < weightCount; i++) {
            weightNames[i] = weightFieldInfos.get(i).getName();
            forwardWeightFields[i] = weightFieldInfos.get(i).getFTWeightField();
            reversedWeightFields[i] = weightFieldInfos.get(i).getTFWeightField();
        }
        // Barrier nodes, barrier edges and tolerance are passed to the native call exactly as
        // read, with no checks here.
        int[] barrierNodes = m_analystSetting.getBarrierNodes();
        int[] barrierEdges = m_analystSetting.getBarrierEdges();
        double tolerance = m_analystSetting.getTolerance();
        TransportationAnalystNative.jni_SetAnalystSettingToUGC(getHandle(), networkDatasetHandle, turnDatasetHandle, arrayFieldValues, weightNames, forwardWeightFields, reversedWeightFields, turnWeightFields,
                barrierNodes, barrierEdges, tolerance);
        // Cleared only after the native call returns, so a thrown check leaves the setting flagged
        // for another push.
        m_analystSetting.setNeedSet(false);
        //@formatter:on
    }

    /**
     * Tells whether loadModel must run before a search or weight update. It is true when the
     * setting has unsent changes or the last load did not fully succeed. Each search and weight
     * update calls this and throws TransportationAnalyst_LoadModelNeeded when it returns true.
     */
    public boolean isLoadModelNeeded() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isLoadModelNeeded()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        //@formatter:off
        return m_analystSetting.getNeedSet() || !m_modelLoaded;
        //@formatter:on
    }

    /**
     * Brings the native side up to date in order: push the setting if its need-set flag is up,
     * load the network model if flagged, then load or unload the turn model if flagged. Returns
     * true only when both model steps succeeded or were not needed, and m_modelLoaded is set to
     * match.
     */
    public boolean loadModel() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("loadModel()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        //@formatter:off
        boolean succeededLoadModel = false;
        boolean succeededLoadTurnModel = false;
        if (m_analystSetting.getNeedSet()) {
            // A validation failure inside setAnalsytSettingToUGC propagates from here before any
            // model is loaded, and m_modelLoaded keeps its previous value.
            setAnalsytSettingToUGC();
        }
        if (m_analystSetting.getNeedLoadModel()) {
            succeededLoadModel = TransportationAnalystNative.jni_LoadModel(getHandle());
            // A failed load keeps the flag raised, so the next loadModel retries only this step.
            if (succeededLoadModel) {
                m_analystSetting.setNeedLoadModel(false);
            }
            else {
                m_analystSetting.setNeedLoadModel(true);
            }
        }
        else {
            // No pending network-model load counts as success for the combined result.
            succeededLoadModel = true;
        }
        if (m_analystSetting.getNeedLoadTurnModel()) {
            DatasetVector turnDataset = m_analystSetting.getTurnDataset();
            // With a live turn dataset the turn model is loaded. Without one, any turn model is
            // unloaded and the step counts as success, so a missing turn dataset never makes
            // loadModel fail.
            if (turnDataset != null && InternalHandle.getHandle(turnDataset) != 0) {
                succeededLoadTurnModel = TransportationAnalystNative.jni_LoadTurnModel(getHandle());
            }
            else {
                TransportationAnalystNative.jni_UnLoadTurnModel(getHandle());
                succeededLoadTurnModel = true;
            }
            if (succeededLoadTurnModel) {
                m_analystSetting.setNeedLoadTurnModel(false);
            }
            else {
                m_analystSetting.setNeedLoadTurnModel(true);
            }
        }
        else {
            succeededLoadTurnModel = true;
        }
        // Example: the network model loads but the turn model fails. The result is false,
        // isLoadModelNeeded becomes true and searches throw. A later call retries only the turn
        // model, since only its flag is still raised.
        if (succeededLoadModel && succeededLoadTurnModel) {
            m_modelLoaded = true;
        }
        else {
            m_modelLoaded = false;
        }
        return (succeededLoadModel && succeededLoadTurnModel);
        //@formatter:on
    }

    /**
     * Returns the held setting object itself, not a copy.
     */
    public TransportationAnalystSetting getAnalystSetting() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getAnalystSetting()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        return m_analystSetting;
    }

    /**
     * Copies the given setting's contents into the held setting instead of replacing the
     * reference. An object returned earlier by getAnalystSetting therefore stays the one this
     * analyst uses.
     */
    public void setAnalystSetting(TransportationAnalystSetting value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setAnalystSetting(NetworkAnalystSetting value)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (value == null) {
            String message = InternalResource.loadString("setAnalystSetting(NetworkAnalystSetting value)", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        //@formatter:off
        if (!this.equals(value)) {
            m_analystSetting.copyFrom(value);
        }
        //@formatter:on
    }

    /**
     * Sends a new weight for one edge to the loaded native model, with the edge given by its edge
     * ID and its FNode and TNode IDs. Requires a loaded model, every ID greater than zero and a
     * non-blank weight field. Returns the native double, except that -1000 is returned as
     * InternalToolkit.DBL_MIN_VALUE.
     */
    public double updateEdgeWeight(int edgeID, int fNodeID, int tNodeID, String weightField, double weight) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("updateEdgeWeight(int edgeID,int fNodeID,int tNodeID,String weightField,Double weight)", "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (edgeID <= 0) {
            String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (fNodeID <= 0) {
            String message = InternalResource.loadString("fNodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (tNodeID <= 0) {
            String message = InternalResource.loadString("tNodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (weightField == null || weightField.trim().length() == 0) {
            String message = InternalResource.loadString("weightField", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        //@formatter:off
        double result = InternalToolkit.DBL_MIN_VALUE;
        // The native call receives the handle, the three IDs, the field name and the weight
        // unchanged.
        double jniResult = TransportationAnalystNative.jni_UpdateEdgeWeight(getHandle(), edgeID, fNodeID, tNodeID, weightField, weight);
        // -1000 from the native side keeps the DBL_MIN_VALUE result
        if (jniResult != -1000) {
            result = jniResult;
        }
        return result;
        //@formatter:on
    }

    /**
     * Follows the updateEdgeWeight flow for a turn at one node, given by the node ID and its FEdge
     * and TEdge IDs plus a non-blank turn weight field. A native result of -1000 comes back as
     * InternalToolkit.DBL_MIN_VALUE, and any other value is returned as is.
     */
    public double updateTurnNodeWeight(int nodeID, int fEdgeID, int tEdgeID, String turnWeightField, double weight) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("updateTurnNodeWeight(int nodeID,int fEdgeID,int tEdgeID,String turnWeightField,double weight)", "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (nodeID <= 0) {
            String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (fEdgeID <= 0) {
            String message = InternalResource.loadString("fEdgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (tEdgeID <= 0) {
            String message = InternalResource.loadString("tEdgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (turnWeightField == null || turnWeightField.trim().length() == 0) {
            String message = InternalResource.loadString("turnWeightField", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        //@formatter:off
        double result = InternalToolkit.DBL_MIN_VALUE;
        double jniResult = TransportationAnalystNative.jni_UpdateTurnWeightField(getHandle(), nodeID, fEdgeID, tEdgeID, turnWeightField, weight);
        if (jniResult != -1000) {
            result = jniResult;
        }
        return result;
        //@formatter:on
    }

    /**
     * Runs the native path search after the shared checks and defaulting, passing
     * hasLeastEdgeCount straight through. Returns null when the native search yields a zero
     * handle.
     */
    public TransportationAnalystResult findPath(TransportationAnalystParameter analystParameter, boolean hasLeastEdgeCount) {
        // A non-zero license code is turned into its message and thrown before any other check,
        // including the disposed-handle check.
        int nLic = m_license.verify();
        if (nLic != 0) {
            String s = com.torrerio.data.License.getErrorMessage(nLic);
            throw new IllegalStateException(s);
        }
        if (getHandle() == 0) {
            String message = InternalResource.loadString("findPath(TransportationAnalystParameter parameter, boolean hasLeastEdgeCount)", "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (analystParameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        // Either nodes or points must be given, and one of the two is enough. For example, no
        // nodes and three points passes, while a null node array with zero points throws.
        if ((analystParameter.getNodes() == null || analystParameter.getNodes().length == 0) && (analystParameter.getPoints() == null || analystParameter.getPoints().getCount() == 0)) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        String weightName = analystParameter.getWeightName();
        // A blank weight name falls back to the name of the first WeightFieldInfo. A non-blank
        // name must be found by indexOf, otherwise IllegalArgumentException.
        if (weightName == null || weightName.trim().length() == 0) {
            // get(0) relies on at least one weight info. setAnalsytSettingToUGC rejects an empty
            // list before clearing the need-set flag that isLoadModelNeeded checked above.
            analystParameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());
        }
        else {
            int indexOfName = m_analystSetting.getWeightFieldInfos().indexOf(weightName);
            if (indexOfName < 0) {
                String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        // The caller's turn weight field is read before any default is written, so the original
        // value can be put back later.
        String turnWeightField = analystParameter.getTurnWeightField();
        DatasetVector turnDataset = m_analystSetting.getTurnDataset();
        // With a live turn dataset, an empty turn weight field defaults to the first configured
        // turn weight field, which must be non-blank. Without a turn dataset the field is set to
        // an empty string. The caller's own value is only tested for zero length, so a value made
        // of spaces is kept.
        if (turnDataset != null && InternalHandle.getHandle(turnDataset) != 0) {
            if (turnWeightField == null || turnWeightField.length() == 0) {
                String[] turnWeightFields = m_analystSetting.getTurnWeightFields();
                if (turnWeightFields == null || turnWeightFields.length <= 0) {
                    String message = InternalResource.loadString("m_analystSetting.getTurnWeightFields()", "TransportationAnalyst_TurnWeightFieldsShouldBeSet",
                            "networkanalyst_resources");
                    throw new IllegalStateException(message);
                }
                else {
                    String turnWeightFieldName = turnWeightFields[0];
                    if (turnWeightFieldName == null || turnWeightFieldName.trim().length() == 0) {
                        String message = InternalResource.loadString("m_analystSetting.getTurnWeightFields()", "TransportationAnalyst_TurnWeightFieldsShouldBeSet",
                                "networkanalyst_resources");
                        throw new IllegalStateException(message);
                    }
                    else {
                        analystParameter.setTurnWeightField(turnWeightFieldName);
                    }
                }
            }
        }
        else {
            analystParameter.setTurnWeightField("");
        }
        long parameterHandle = InternalHandle.getHandle(analystParameter);
        // A parameter whose native handle is zero is rejected as if it were null. The defaults
        // written above are already on the parameter when this throws.
        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        // Writes back the weight name and turn weight field read at entry, replacing the defaults
        // set above on the parameter.
        analystParameter.setWeightName(weightName);
        analystParameter.setTurnWeightField(turnWeightField);

        //@formatter:off
        long resultHandle = TransportationAnalystNative.jni_FindPath(getHandle(), parameterHandle, hasLeastEdgeCount);
        // A zero handle from the native search means no result and is returned as null.
        if (resultHandle != 0) {
            TransportationAnalystResult resultUGCHandle = new TransportationAnalystResult(resultHandle);
            return resultUGCHandle;
        }
        else {
            return null;
        }
        //@formatter:on
    }

    /**
     * Applies the same checks and defaulting sequence as findPath, then runs the native TSP
     * search. isEndNodeAssigned is passed through unchanged, and a zero handle gives null.
     */
    public TransportationAnalystResult findTSPPath(TransportationAnalystParameter analystParameter, boolean isEndNodeAssigned) {
        int nLic = m_license.verify();
        if (nLic != 0) {
            String s = com.torrerio.data.License.getErrorMessage(nLic);
            throw new IllegalStateException(s);
        }
        if (getHandle() == 0) {
            String message = InternalResource.loadString("findTSPPath(TransportationAnalystParameter,parameter, boolean isEndNodeAssigned)", "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (analystParameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if ((analystParameter.getNodes() == null || analystParameter.getNodes().length == 0) && (analystParameter.getPoints() == null || analystParameter.getPoints().getCount() == 0)) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        String weightName = analystParameter.getWeightName();
        if (weightName == null || weightName.trim().length() == 0) {
            // As in findPath, this default relies on the weight list that setAnalsytSettingToUGC
            // refused to accept empty.
            analystParameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());
        }
        else {
            int indexOfName = m_analystSetting.getWeightFieldInfos().indexOf(weightName);
            if (indexOfName < 0) {
                String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        String turnWeightField = analystParameter.getTurnWeightField();
        DatasetVector turnDataset = m_analystSetting.getTurnDataset();
        if (turnDataset != null && InternalHandle.getHandle(turnDataset) != 0) {
            if (turnWeightField == null || turnWeightField.length() == 0) {
                String[] turnWeightFields = m_analystSetting.getTurnWeightFields();
                if (turnWeightFields == null || turnWeightFields.length <= 0) {
                    String message = InternalResource.loadString("m_analystSetting.getTurnWeightFields()", "TransportationAnalyst_TurnWeightFieldsShouldBeSet",
                            "networkanalyst_resources");
                    throw new IllegalStateException(message);
                }
                else {
                    String turnWeightFieldName = turnWeightFields[0];
                    if (turnWeightFieldName == null || turnWeightFieldName.trim().length() == 0) {
                        String message = InternalResource.loadString("m_analystSetting.getTurnWeightFields()", "TransportationAnalyst_TurnWeightFieldsShouldBeSet",
                                "networkanalyst_resources");
                        throw new IllegalStateException(message);
                    }
                    else {
                        analystParameter.setTurnWeightField(turnWeightFieldName);
                    }
                }
            }
        }
        else {
            analystParameter.setTurnWeightField("");
        }
        long parameterHandle = InternalHandle.getHandle(analystParameter);
        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        // The original weight name and turn weight field are written back just before the native
        // TSP call.
        analystParameter.setWeightName(weightName);
        analystParameter.setTurnWeightField(turnWeightField);

        long resultHandle = TransportationAnalystNative.jni_FindTSPPath(getHandle(), parameterHandle, isEndNodeAssigned);
        if (resultHandle != 0) {
            TransportationAnalystResult resultUGCHandle = new TransportationAnalystResult(resultHandle);
            return resultUGCHandle;
        }
        else {
            return null;
        }
    }

    /**
     * Closest-facility search from an event given by ID. The shared parameter checks and defaults
     * run first. Then maxImpedance must be zero or more, facilityCount at least one and eventID
     * positive. isFromEvent and both limits go to the native call unchanged, and a zero handle
     * gives null.
     */
    public TransportationAnalystResult findClosestFacility(TransportationAnalystParameter analystParameter, int eventID, int facilityCount, boolean isFromEvent, double maxImpedance) {
        int nLic = m_license.verify();
        if (nLic != 0) {
            String s = com.torrerio.data.License.getErrorMessage(nLic);
            throw new IllegalStateException(s);
        }
        if (getHandle() == 0) {
            String message = InternalResource.loadString("findClosestFacility(TransportationAnalystParameter parameter, int eventID, int facilityCount, boolean isFromEvent,double maxImpedance)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (analystParameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if ((analystParameter.getNodes() == null || analystParameter.getNodes().length == 0) && (analystParameter.getPoints() == null || analystParameter.getPoints().getCount() == 0)) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        String weightName = analystParameter.getWeightName();
        if (weightName == null || weightName.trim().length() == 0) {
            analystParameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());
        }
        else {
            int indexOfName = m_analystSetting.getWeightFieldInfos().indexOf(weightName);
            if (indexOfName < 0) {
                String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        String turnWeightField = analystParameter.getTurnWeightField();
        DatasetVector turnDataset = m_analystSetting.getTurnDataset();
        if (turnDataset != null && InternalHandle.getHandle(turnDataset) != 0) {
            if (turnWeightField == null || turnWeightField.length() == 0) {
                String[] turnWeightFields = m_analystSetting.getTurnWeightFields();
                if (turnWeightFields == null || turnWeightFields.length <= 0) {
                    String message = InternalResource.loadString("m_analystSetting.getTurnWeightFields()", "TransportationAnalyst_TurnWeightFieldsShouldBeSet",
                            "networkanalyst_resources");
                    throw new IllegalStateException(message);
                }
                else {
                    String turnWeightFieldName = turnWeightFields[0];
                    if (turnWeightFieldName == null || turnWeightFieldName.trim().length() == 0) {
                        String message = InternalResource.loadString("m_analystSetting.getTurnWeightFields()", "TransportationAnalyst_TurnWeightFieldsShouldBeSet",
                                "networkanalyst_resources");
                        throw new IllegalStateException(message);
                    }
                    else {
                        analystParameter.setTurnWeightField(turnWeightFieldName);
                    }
                }
            }
        }
        else {
            analystParameter.setTurnWeightField("");
        }
        long parameterHandle = InternalHandle.getHandle(analystParameter);
        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        // These argument checks run after the defaults were written to the parameter, so a throw
        // here leaves those defaults on it. maxImpedance 0 passes; -1 throws.
        if (maxImpedance < 0) {
            String message = InternalResource.loadString("maxWeight", "TransportationAnalyst_MaxWeightMustEqualsOrGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (facilityCount <= 0) {
            String message = InternalResource.loadString("facilityCount", "TransportationAnalyst_FacilityCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (eventID <= 0) {
            String message = InternalResource.loadString("eventID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // Only now, with every argument accepted, are the caller's original weight name and turn
        // weight field restored.
        analystParameter.setWeightName(weightName);
        analystParameter.setTurnWeightField(turnWeightField);

        long resultHandle = TransportationAnalystNative.jni_FindClosestFacility(getHandle(), parameterHandle, eventID, facilityCount, isFromEvent, maxImpedance);

        TransportationAnalystResult result = null;
        if (resultHandle != 0) {
            result = new TransportationAnalystResult(resultHandle);
        }
        return result;

    }

    /**
     * Works like the event-ID overload, except that the event is a point whose X and Y go to the
     * native call. The point is only checked for null; there is no ID check, and a zero handle
     * gives null.
     */
    public TransportationAnalystResult findClosestFacility(TransportationAnalystParameter analystParameter, Point2D eventPoint, int facilityCount, boolean isFromEvent, double maxImpedance) {
        int nLic = m_license.verify();
        if (nLic != 0) {
            String s = com.torrerio.data.License.getErrorMessage(nLic);
            throw new IllegalStateException(s);
        }
        if (getHandle() == 0) {
            String message = InternalResource.loadString("findClosestFacility(TransportationAnalystParameter parameter, Point2D eventPoint, int facilityCount,boolean isFromEvent,double maxImpedance)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (analystParameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if ((analystParameter.getNodes() == null || analystParameter.getNodes().length == 0) && (analystParameter.getPoints() == null || analystParameter.getPoints().getCount() == 0)) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        String weightName = analystParameter.getWeightName();
        if (weightName == null || weightName.trim().length() == 0) {
            analystParameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());
        }
        else {
            int indexOfName = m_analystSetting.getWeightFieldInfos().indexOf(weightName);
            if (indexOfName < 0) {
                String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        String turnWeightField = analystParameter.getTurnWeightField();
        DatasetVector turnDataset = m_analystSetting.getTurnDataset();
        if (turnDataset != null && InternalHandle.getHandle(turnDataset) != 0) {
            if (turnWeightField == null || turnWeightField.length() == 0) {
                String[] turnWeightFields = m_analystSetting.getTurnWeightFields();
                if (turnWeightFields == null || turnWeightFields.length <= 0) {
                    String message = InternalResource.loadString("m_analystSetting.getTurnWeightFields()", "TransportationAnalyst_TurnWeightFieldsShouldBeSet",
                            "networkanalyst_resources");
                    throw new IllegalStateException(message);
                }
                else {
                    String turnWeightFieldName = turnWeightFields[0];
                    if (turnWeightFieldName == null || turnWeightFieldName.trim().length() == 0) {

                        String message = InternalResource.loadString("m_analystSetting.getTurnWeightFields()", "TransportationAnalyst_TurnWeightFieldsShouldBeSet",
                                "networkanalyst_resources");
                        throw new IllegalStateException(message);
                    }
                    else {
                        analystParameter.setTurnWeightField(turnWeightFieldName);
                    }
                }
            }
        }
        else {
            analystParameter.setTurnWeightField("");
        }
        long parameterHandle = InternalHandle.getHandle(analystParameter);
        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        // The point is checked only after the parameter has received its defaults, so a null point
        // also leaves them in place.
        if (eventPoint == null) {
            String message = InternalResource.loadString("eventPoint", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if (maxImpedance < 0) {
            String message = InternalResource.loadString("maxWeight", "TransportationAnalyst_MaxWeightMustEqualsOrGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (facilityCount <= 0) {
            String message = InternalResource.loadString("facilityCount", "TransportationAnalyst_FacilityCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        analystParameter.setWeightName(weightName);
        analystParameter.setTurnWeightField(turnWeightField);

        // The point is split into its two coordinates for the native call.
        long resultHandle = TransportationAnalystNative.jni_FindClosestFacility2(getHandle(), parameterHandle, eventPoint.getX(), eventPoint.getY(), facilityCount, isFromEvent, maxImpedance);

        TransportationAnalystResult result = null;
        if (resultHandle != 0) {
            result = new TransportationAnalystResult(resultHandle);
        }
        return result;

    }

    /**
     * Service-area search with one strictly positive weight per center. The centers are the
     * parameter's nodes if any are given, otherwise its points. After the shared checks and
     * defaulting it passes the weights array and both flags to the native call and wraps a
     * non-zero handle in a ServiceAreaResult.
     */
    public ServiceAreaResult findServiceArea(TransportationAnalystParameter analystParameter, double[] weights, boolean isFromCenter, boolean isCenterMutuallyExclusive) {
        int nLic = m_license.verify();
        if (nLic != 0) {
            String s = com.torrerio.data.License.getErrorMessage(nLic);
            throw new IllegalStateException(s);
        }
        // Mutually exclusive centers give no result
        if (isCenterMutuallyExclusive) {
            return null;
        }
        // Because of the early return above, a mutually exclusive request returns null without the
        // disposed-handle, model or parameter checks.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("findServiceArea(TransportationAnalystParameter parameter,double[] weights,boolean isFromCenter,boolean isCenterMutuallyExclusive)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (analystParameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if ((analystParameter.getNodes() == null || analystParameter.getNodes().length == 0) && (analystParameter.getPoints() == null || analystParameter.getPoints().getCount() == 0)) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // Weights must be non-empty and each one strictly positive. For example, {500, 0} throws
        // on index 1.
        if (weights == null || weights.length == 0) {
            String message = InternalResource.loadString("weights", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        int weightsCount = weights.length;
        for (int i = 0; i < weightsCount; i++) {
            if (weights[i] <= 0) {
                String message = InternalResource.loadString("weights{" + i + "]", "TransportationAnalyst_WeightShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        // Nodes take precedence. With 2 nodes and 5 points, weights must have length 2; points are
        // counted only when no nodes are given.
        if (analystParameter.getNodes() != null && analystParameter.getNodes().length > 0) {
            if (analystParameter.getNodes().length != weightsCount) {
                String message = InternalResource.loadString("", "TransportationAnalyst_FindServiceAreaWeightCountShouldEqualsCenterPointCount", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        else if (analystParameter.getPoints() != null && analystParameter.getPoints().getCount() > 0) {
            if (analystParameter.getPoints().getCount() != weightsCount) {
                String message = InternalResource.loadString("", "TransportationAnalyst_FindServiceAreaWeightCountShouldEqualsCenterPointCount", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        // Weight-name and turn-field defaulting runs only after the weight counts match the
        // centers.
        String weightName = analystParameter.getWeightName();
        if (weightName == null || weightName.trim().length() == 0) {
            analystParameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());
        }
        else {
            int indexOfName = m_analystSetting.getWeightFieldInfos().indexOf(weightName);
            if (indexOfName < 0) {
                String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        String turnWeightField = analystParameter.getTurnWeightField();
        DatasetVector turnDataset = m_analystSetting.getTurnDataset();
        if (turnDataset != null && InternalHandle.getHandle(turnDataset) != 0) {
            if (turnWeightField == null || turnWeightField.length() == 0) {
                String[] turnWeightFields = m_analystSetting.getTurnWeightFields();
                if (turnWeightFields == null || turnWeightFields.length <= 0) {
                    String message = InternalResource.loadString("m_analystSetting.getTurnWeightFields()", "TransportationAnalyst_TurnWeightFieldsShouldBeSet",
                            "networkanalyst_resources");
                    throw new IllegalStateException(message);
                }
                else {
                    String turnWeightFieldName = turnWeightFields[0];
                    if (turnWeightFieldName == null || turnWeightFieldName.trim().length() == 0) {
                        String message = InternalResource.loadString("m_analystSetting.getTurnWeightFields()", "TransportationAnalyst_TurnWeightFieldsShouldBeSet",
                                "networkanalyst_resources");
                        throw new IllegalStateException(message);
                    }
                    else {
                        analystParameter.setTurnWeightField(turnWeightFieldName);
                    }
                }
            }
        }
        else {
            analystParameter.setTurnWeightField("");
        }
        long parameterHandle = InternalHandle.getHandle(analystParameter);
        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        analystParameter.setWeightName(weightName);
        analystParameter.setTurnWeightField(turnWeightField);
        //@formatter:off
        long resultHandle = TransportationAnalystNative.jni_FindServiceArea(getHandle(), parameterHandle, weights, isFromCenter, isCenterMutuallyExclusive);
        // isCenterMutuallyExclusive is always false when it reaches the native call, because a
        // true value returned earlier.
        ServiceAreaResult result = null;
        if (resultHandle != 0) {
            result = new ServiceAreaResult(resultHandle);
        }
        return result;
        //@formatter:on
    }
}
