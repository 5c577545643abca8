/*
 * Wraps a native facility-network analysis object held by handle and runs connectivity, loop,
 * upstream/downstream, path, critical-facility and burst queries against it. The
 * FacilityAnalystSetting instance held by the analyst is the shared state: load() pushes it to the
 * native side through setAnalsytSettingToUGC when getNeedSet() reports pending changes, then loads
 * the model when getNeedLoadModel() is set. Every query checks that the handle is live and that
 * isLoadModelNeeded() is false, validates its IDs, passes the setting's barrier edges and nodes to
 * a FacilityAnalystNative call, and repacks the returned int arrays into result objects. The
 * required order is construct, configure the setting, load(), query, then dispose().
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.License;
import com.torrerio.data.ProductType;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Recordset;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

/**
 * <p>
 * FacilityAnalyst（设施网络分析类）
 * FacilityAnalyst 是在网络数据集的基础上进行设施网络分析的类，主要用来分析连通和非连通的弧段，
 * 寻找网络环，查找路径，追踪上游和下游的设施等。
 * </p>
 */
public class FacilityAnalyst extends InternalHandleDisposable {

    /**
     * Single setting object for the lifetime of the analyst; setAnalystSetting copies into it
     * rather than replacing it, so its getNeedSet and getNeedLoadModel flags drive load() and
     * isLoadModelNeeded().
     */
    private FacilityAnalystSetting m_analystSetting = null;

    /**
     * License obtained by checkLicense in the constructor, re-verified at the start of each
     * load(), and released and set to null by dispose() through unLoadLicense.
     */
    private License m_license;

    /**
     * True only after a load() that either loaded the model natively or found no reload pending;
     * together with getNeedSet() it decides whether queries are refused.
     */
    private boolean m_modelLoaded = false;

    /**
     * @brief 构造函数。
     */
    public FacilityAnalyst() {
        // 验证许可
        checkLicense();

        // 原生对象的初始化
        long handle = FacilityAnalystNative.jni_New();
        // The license check runs before jni_New, so a failed license check throws before any
        // native object is created and nothing needs to be released.
        setHandle(handle, true);

        //初始化分析设置对象
        m_analystSetting = new FacilityAnalystSetting();
        // A new analyst starts unloaded, so every query throws the LoadModelNeeded error until
        // load() succeeds.
        m_modelLoaded = false;
    }

    /**
     * @brief 分析环境设置属性。
     */
    public FacilityAnalystSetting getAnalystSetting() {
        // Reading the setting is refused after dispose(), because getHandle() is 0 once
        // clearHandle has run.
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getAnalystSetting()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // Returns the live setting object, not a copy, so changes made through it are what the
        // next load() pushes to the native side.
        return m_analystSetting;
    }

    /**
     * @brief 设置设施网络分析环境
     * @param value FacilityAnalystSetting，分析环境设置对象
     */
    public void setAnalystSetting(FacilityAnalystSetting value) {
        // The handle check comes before the null check, so a disposed analyst reports disposal
        // even when value is also null.
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setAnalystSetting(FacilityAnalystSetting value)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // Null is rejected with a NullPointerException carrying the localized ArgumentNull message
        // instead of being copied.
        if (value == null) {
            String message = InternalResource.loadString("setAnalystSetting(FacilityAnalystSetting value)", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        // Copies field values into the existing setting only when value differs, so an equal
        // setting leaves the current object and its flags untouched; callers holding the object
        // from getAnalystSetting keep seeing the one in use.
        if (getAnalystSetting().equals(value) == false) {
            m_analystSetting.copyFrom(value);
        }
    }

    /**
     * @brief 加载设施网络数据，包括拓扑关系、权重和障碍点等。
     * @return true：数据加载成功；false：加载失败。
     */
    public boolean load() {
    	// The license is verified before the handle check; a nonzero verify code throws an
    	// IllegalStateException built from License.getErrorMessage.
    	verifyLicense();
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("load()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // Stays false only if the native load is attempted and fails, and that path throws instead
        // of returning.
        boolean result = false;

        // Pushes dataset, fields, weights, barriers and tolerance to the native object first, so
        // the model is loaded against the current configuration; setAnalsytSettingToUGC throws on
        // an invalid setting before any model load is tried.
        if (m_analystSetting.getNeedSet()) {
            setAnalsytSettingToUGC();
        }

        // The native model is reloaded only when the setting asks for it; otherwise the previously
        // loaded model is kept.
        if (m_analystSetting.getNeedLoadModel()) {
            // Clears the error state first so that getLastError after a failed jni_LoadModel
            // reports this call's failure and not an earlier one.
            Toolkit.clearErrors();
            result = FacilityAnalystNative.jni_LoadModel(this.getHandle());
            if (result == false) {
                // The reload flag stays set on failure so the next load() tries again. The
                // model is marked as not loaded before the exception is thrown, so queries are
                // refused until a later load succeeds.
                m_analystSetting.setNeedLoadModel(true);
                m_modelLoaded = false;
                String strMessage = com.torrerio.data.Toolkit.getLastError();
                throw new IllegalArgumentException(strMessage);
            }

            // Clearing the flag after a successful load means a second load() with no changes
            // skips jni_LoadModel and goes to the else branch.
            m_analystSetting.setNeedLoadModel(false);
        } else {
            // No reload pending counts as success, so m_modelLoaded becomes true without a native
            // call; for example, calling load() twice in a row returns true both times and loads
            // the model once.
            result = true;
        }

        // Records the outcome that isLoadModelNeeded() reads, so queries are allowed only after
        // this branch sets true.
        if (result) {
            m_modelLoaded = true;
        } else {
            m_modelLoaded = false;
        }

        // Reaching this line means success; a native load failure leaves through the
        // IllegalArgumentException above.
        return result;
    }

    /**
     * @brief 设施网络分析中，查找与给定结点环通的所有节点的ID，用于设施网络的连通性检查。
     * @param nodeIDs int[]，多个结点ID。
     * @return 返回与给定结点相连通的所有节点的ID。
     */
    public int[] findLoopsFromNodes(int[] nodeIDs) {
        // Each query checks in this order: live handle, loaded model, non-null array, then each
        // ID; the first failure wins.
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findLoopsFromNodes(int[] nodeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // Refuses to query when the setting still needs pushing or no load has succeeded, so
        // results never come from a stale or absent model.
        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // Null arrays are rejected, but an empty array passes the checks below and is handed to
        // the native call as it is.
        if (nodeIDs == null) {
            String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        // IDs must be positive; the message names the offending slot, so {5, 0} fails with the
        // text for nodeIDs[1].
        for (int i = 0; i < nodeIDs.length; i++) {
            if (nodeIDs[i] <= 0) {
                String message = InternalResource.loadString("nodeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // The current barrier edges and nodes from the setting are passed on every call, so
        // barriers set on the setting apply to the next query without a reload.
        return FacilityAnalystNative.jni_FindLoopsFromNodes(this.getHandle(), nodeIDs, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());

    }

    /**
     * @brief 设施网络分析中，查找与给定弧段环通的所有弧段的ID，用于设施网络的连通性检查。
     * @param edgeIDs int[]，多个弧段ID。
     * @return 与给定弧段相连通的所有弧段的ID。
     */
    public int[] findLoopsFromEdges(int[] edgeIDs) {
        // Same guard order as the node variant: handle, loaded model, null array, then positive
        // IDs.
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findLoopsFromEdgeIDs(int[] edgeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (edgeIDs == null) {
            String message = InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        for (int i = 0; i < edgeIDs.length; i++) {
            if (edgeIDs[i] <= 0) {
                String message = InternalResource.loadString("edgeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // Barrier edges precede barrier nodes in the argument list, the same order used by every
        // query call in this class.
        return FacilityAnalystNative.jni_FindLoopsFromEdges(this.getHandle(), edgeIDs, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
    }

    /**
     * @brief 设施网络分析中，查找给定结点相连通的所有弧段的ID。
     * @param nodeIDs int[]，多个节点ID。
     * @return 与给定结点相连通的所有弧段的ID。
     */
    public int[] findConnectedEdgesFromNodes(int[] nodeIDs) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findConnectedEdgesFromNodes(int[] nodeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (nodeIDs == null) {
            String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        for (int i = 0; i < nodeIDs.length; i++) {
            if (nodeIDs[i] <= 0) {
                String message = InternalResource.loadString("nodeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // True selects connected edges; findUnconnectedEdgesFromNodes calls the same native method
        // with false.
        boolean bFindConnected = true;
        return FacilityAnalystNative.jni_FindConnectedEdgesFromNodes(this.getHandle(), nodeIDs, bFindConnected, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
    }

    /**
     * @brief 设施网络分析中，查找与给定关联的所有弧段的ID。
     * @param edgeIDs int[]，多个弧段ID。
     * @return 与给定弧段相关联的所有弧段的ID。
     */
    public int[] findConnectedEdgesFromEdges(int[] edgeIDs) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findConnectedEdgesFromEdges(int[] edgeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (edgeIDs == null) {
            String message = InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        for (int i = 0; i < edgeIDs.length; i++) {
            if (edgeIDs[i] <= 0) {
                String message = InternalResource.loadString("edgeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // The connected and unconnected edge-from-edge queries share
        // jni_FindConnectedEdgesFromEdges and differ only in this flag.
        boolean bFindConnected = true;
        return FacilityAnalystNative.jni_FindConnectedEdgesFromEdges(this.getHandle(), edgeIDs, bFindConnected, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
    }

    /**
     * @brief 设施网络分析中，查找与给定结点不连通的所有弧段的ID。
     * @param nodeIDs int[]，多个节点ID。
     * @return 与给定结点不连通的所有弧段的ID。
     */
    public int[] findUnconnectedEdgesFromNodes(int[] nodeIDs) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findUnconnectedEdgesFromNodes(int[] nodeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (nodeIDs == null) {
            String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        for (int i = 0; i < nodeIDs.length; i++) {
            if (nodeIDs[i] <= 0) {
                String message = InternalResource.loadString("nodeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // False asks the shared native method for edges not connected to the given nodes, reusing
        // the connected-edge search with the flag inverted.
        boolean bFindConnected = false;

        return FacilityAnalystNative.jni_FindConnectedEdgesFromNodes(this.getHandle(), nodeIDs, bFindConnected, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
    }

    /**
     * @brief 设施网络分析中，查找与给定弧段不关联的所有弧段的ID。
     * @param edgeIDs int[]，多个弧段ID。
     * @return 与给定弧段不关联的所有弧段的ID。
     */
    public int[] findUnconnectedEdgesFromEdges(int[] edgeIDs) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findUnconnectedEdgesFromEdges(int[] edgeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (edgeIDs == null) {
            String message = InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        for (int i = 0; i < edgeIDs.length; i++) {
            if (edgeIDs[i] <= 0) {
                String message = InternalResource.loadString("edgeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // Edge-based counterpart of the unconnected search: the same
        // jni_FindConnectedEdgesFromEdges call with the flag set to false.
        boolean bFindConnected = false;

        return FacilityAnalystNative.jni_FindConnectedEdgesFromEdges(this.getHandle(), edgeIDs, bFindConnected, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
    }

    /**
     * @brief 设施网络分析中，根据结点ID，查找所有来源于给定节点的源点的ID，即共同上游节点。
     * @param nodeIDs int[]，起始结点ID。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 来源于给定节点的源点的[ID]。
     */
    public int[] findCommonAncestorsFromNodes(int[] nodeIDs, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findCommonAncestorsFromNodes(int[] nodeIDs, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (nodeIDs == null) {
            String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        for (int i = 0; i < nodeIDs.length; i++) {
            if (nodeIDs[i] <= 0) {
                String message = InternalResource.loadString("nodeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // No weight name is taken from the caller here; the name of the first weight field info in
        // the setting is used.
        String weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        // Search mode 0 asks the shared native call for common ancestors;
        // findCommonCatchmentsFromNodes calls the same method with mode 1.
        int nSearchMode = 0;

        return FacilityAnalystNative.jni_FindCommonAncestorsFromNodes(this.getHandle(), nodeIDs, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
    }

    /**
     * @brief 设施网络分析中，根据弧段ID，查找所有来源于给定弧段的源点的ID，即共同上游节点。
     * @param edgeIDs int[] ，起始弧段ID。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 来源于给定弧段的源点的[ID]。
     */
    public int[] findCommonAncestorsFromEdges(int[] edgeIDs, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findCommonAncestorsFromEdges(int[] edgeIDs, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (edgeIDs == null) {
            String message = InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        for (int i = 0; i < edgeIDs.length; i++) {
            if (edgeIDs[i] <= 0) {
                String message = InternalResource.loadString("edgeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // As in the node variant, the weight is the first entry of the setting's weight field
        // infos.
        String weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        int nSearchMode = 0;

        return FacilityAnalystNative.jni_FindCommonAncestorsFromEdges(this.getHandle(), edgeIDs, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
    }

    /**
     * @brief 设施网络分析中，根据结点ID，查找所有来源于给定节点的源点的ID
     * @param nodeIDs int[] 起始结点ID。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 来源于给定节点的源点的[ID]。
     */
    public int[] findCommonCatchmentsFromNodes(int[] nodeIDs, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findCommonCatchementsFromNodes(int[] nodeIDs, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (nodeIDs == null) {
            String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        for (int i = 0; i < nodeIDs.length; i++) {
            if (nodeIDs[i] <= 0) {
                String message = InternalResource.loadString("nodeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // Uses the first configured weight name, as the common-ancestor methods do.
        String weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        // Mode 1 turns the common-ancestor native search into the catchment search; the rest of
        // the arguments match findCommonAncestorsFromNodes.
        int nSearchMode = 1;

        return FacilityAnalystNative.jni_FindCommonAncestorsFromNodes(this.getHandle(), nodeIDs, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
    }

    /**
     * @brief 设施网络分析中，根据弧段ID，查找所有来源于给定弧段的源点的ID，即共同集水区域。
     * @param edgeIDs int[]，起始弧段ID
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向
     * @return 来源于给定弧段的源点的[ID]。
     */
    public int[] findCommonCatchmentsFromEdges(int[] edgeIDs, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findCommonCatchmentsFromEdges(int[] edgeIDs, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (edgeIDs == null) {
            String message = InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        for (int i = 0; i < edgeIDs.length; i++) {
            if (edgeIDs[i] <= 0) {
                String message = InternalResource.loadString("edgeIDs[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // Catchments from edges use jni_FindCommonAncestorsFromEdges with mode 1, mirroring the
        // mode 0 ancestor call.
        String weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        int nSearchMode = 1;

        return FacilityAnalystNative.jni_FindCommonAncestorsFromEdges(this.getHandle(), edgeIDs, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
    }

    /**
     * @brief 设施网络分析中，根据给定的结点ID，查找离给定结点最近的来源点，即寻找最近的上游节点。
     * @param nodeID int，给定结点ID。
     * @param weightName WeightFieldInfo权重字段名称，该方法需要的权重字段。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 与给定结点最近的来源点的路由信息。
     */
    public FacilityAnalystResult findSourceFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findSourceFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // Single-ID queries reject zero and negative IDs before touching the weight name or the
        // native object.
        if (nodeID <= 0) {
            String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // A null or blank weight name falls back to the first configured weight; "  " counts as
        // blank because it is trimmed first.
        if (weightName == null || weightName.trim().length() == 0) {
            weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
            String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int[][] result = null;
        int nSearchMode = 0;
        // Mode 0 makes jni_FindSourceFromNode search upstream for a source; findSinkFromNode calls
        // the same method with mode 1.
        result = FacilityAnalystNative.jni_FindSourceFromNode(this.getHandle(), nodeID, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());

        // The native result is a pair of arrays: index 0 holds node IDs and index 1 holds edge
        // IDs.
        int[] nodes = result[0];
        int[] edges = result[1];
        // Cost is read from the handle in a separate call after the search, so it reflects the
        // analysis that just ran and must follow it.
        double cost = FacilityAnalystNative.jni_GetCost(this.getHandle());
        // An empty node or edge list means nothing was found, and the method returns null rather
        // than an empty result.
        if (nodes.length == 0 || edges.length == 0) {
            return null;
        }

        // Packs the node IDs, edge IDs and cost from the last native search into the returned
        // result.
        FacilityAnalystResult facilityAnalystResult = new FacilityAnalystResult(nodes, edges, cost);
        return facilityAnalystResult;
    }

    /**
     * @brief 设施查找某弧段上游离其最近的来源点，即寻找最近的上游节点。
     * @param edgeID int，给定弧段ID。
     * @param weightName String，权重字段名称，该方法需要的权重字段。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 与给定弧段最近的来源点的路由信息。
     */
    public FacilityAnalystResult findSourceFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findSourceFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // The edge variant applies the same positive-ID rule to edgeID before resolving the weight
        // name.
        if (edgeID <= 0) {
            String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
            String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int[][] result = null;
        int nSearchMode = 0;
        // Mode 0 selects the upstream source search from an edge; findSinkFromEdge passes mode 1
        // to this same native method.
        result = FacilityAnalystNative.jni_FindSourceFromEdge(this.getHandle(), edgeID, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
        int[] nodes = result[0];
        int[] edges = result[1];
        // Read right after the search so the cost belongs to this edge query.
        double cost = FacilityAnalystNative.jni_GetCost(this.getHandle());

        // Returns null when either the node or the edge list comes back empty.
        if (nodes.length == 0 || edges.length == 0) {
            return null;
        }

        FacilityAnalystResult facilityAnalystResult = new FacilityAnalystResult(nodes, edges, cost);
        return facilityAnalystResult;
    }

    /**
     * @brief 设施网络分析中，根据给定的结点ID，查找离给定结点最近的下游点，即寻找最近的下游节点。
     * @param nodeID int，给定结点ID。
     * @param weightName String，权重字段名，该方法需要的权重字段。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 与给定弧段最近的下游点的路由信息。
     */
    public FacilityAnalystResult findSinkFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findSinkFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (nodeID <= 0) {
            String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
            String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int[][] result = null;
        // Mode 1 turns the source search into the sink search; there is no separate native sink
        // call.
        int nSearchMode = 1;
        // Same native entry point as findSourceFromNode, so source and sink from a node differ
        // only in the mode value.
        result = FacilityAnalystNative.jni_FindSourceFromNode(this.getHandle(), nodeID, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
        int[] nodes = result[0];
        int[] edges = result[1];
        double cost = FacilityAnalystNative.jni_GetCost(this.getHandle());

        if (nodes.length == 0 || edges.length == 0) {
            return null;
        }

        FacilityAnalystResult facilityAnalystResult = new FacilityAnalystResult(nodes, edges, cost);

        return facilityAnalystResult;
    }

    /**
     * @brief 根据给定的弧段ID，查找离给定弧段最近的下游点，即寻找最近的下游节点。
     * @param edgeID int，给定弧段ID。
     * @param weightName String，权重字段，该方法所需要的权重字段。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 与给定弧段最近的下游点的路由信息。
     */
    public FacilityAnalystResult findSinkFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findSinkFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (edgeID <= 0) {
            String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
            String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int[][] result = null;
        // Mode 1 selects the downstream sink search from an edge.
        int nSearchMode = 1;
        // Reuses jni_FindSourceFromEdge; only the mode distinguishes this from findSourceFromEdge.
        result = FacilityAnalystNative.jni_FindSourceFromEdge(this.getHandle(), edgeID, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
        int[] nodes = result[0];
        int[] edges = result[1];
        double cost = FacilityAnalystNative.jni_GetCost(this.getHandle());

        if (nodes.length == 0 || edges.length == 0) {
            return null;
        }

        FacilityAnalystResult facilityAnalystResult = new FacilityAnalystResult(nodes, edges, cost);
        return facilityAnalystResult;
    }

    /**
     * @brief 根据给定结点ID，追踪其在网络流向上的所有上游节点和弧段。
     * @param nodeID int，结点ID。
     * @param weightName String，权重字段名，该方法需要的权重字段。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 给定结点的上游节点和弧段的路由信息。 返回结果为 FacilityAnalystResult 类型，该类主要用于记录网络分析结果。
     */
    public FacilityAnalystResult traceUpFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("traceUpFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (nodeID <= 0) {
            String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
            String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int[][] result = null;
        int nSearchMode = 0;
        // Mode 0 makes jni_TraceUpFromNode trace upstream; traceDownFromNode reuses it with mode
        // 1.
        result = FacilityAnalystNative.jni_TraceUpFromNode(this.getHandle(), nodeID, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
        int[] nodes = result[0];
        int[] edges = result[1];
        double cost = FacilityAnalystNative.jni_GetCost(this.getHandle());

        // Unlike the source, sink and path queries, tracing has no empty-result check, so an empty
        // trace comes back as a result with empty arrays rather than null.
        FacilityAnalystResult facilityAnalystResult = new FacilityAnalystResult(nodes, edges, cost);
        return facilityAnalystResult;
    }

    /**
     * @brief 根据给定弧段ID，追踪其在网络流向上的所有上游节点和弧段。
     * @param edgeID int，给定弧段ID。
     * @param weightName String，权重字段，该方法所需要的权重字段。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 给定弧段的上游的所有节点和弧段的路由信息。
     */
    public FacilityAnalystResult traceUpFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("traceUpFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (edgeID <= 0) {
            String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
            String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int[][] result = null;
        int nSearchMode = 0;
        // Upstream trace from an edge with mode 0; traceDownFromEdge passes mode 1 to the same
        // call.
        result = FacilityAnalystNative.jni_TraceUpFromEdge(this.getHandle(), edgeID, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
        int[] nodes = result[0];
        int[] edges = result[1];
        double cost = FacilityAnalystNative.jni_GetCost(this.getHandle());

        // Returned even when both arrays are empty; callers test the arrays rather than null.
        FacilityAnalystResult facilityTraceResult = new FacilityAnalystResult(nodes, edges, cost);
        return facilityTraceResult;
    }

    /**
     * @brief 根据结点ID，追踪其在网络流向上所有下游节点和弧段。
     * @param nodeID int，结点ID。
     * @param weightName String，权重字段，该方法需要用到的权重字段。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 给定结点的下游的所有节点和弧段的路由信息。
     */
    public FacilityAnalystResult traceDownFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("traceDownFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (nodeID <= 0) {
            String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
            String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int[][] result = null;
        // Mode 1 reverses the trace direction of the shared native call to downstream.
        int nSearchMode = 1;
        // The downstream trace goes through jni_TraceUpFromNode, with the direction chosen only by
        // nSearchMode.
        result = FacilityAnalystNative.jni_TraceUpFromNode(this.getHandle(), nodeID, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
        int[] nodes = result[0];
        int[] edges = result[1];
        double cost = FacilityAnalystNative.jni_GetCost(this.getHandle());

        FacilityAnalystResult facilityAnalystResult = new FacilityAnalystResult(nodes, edges, cost);
        return facilityAnalystResult;
    }

    /**
     * @brief 根据给定弧段ID，追踪其在网络流向上所有下游节点和弧段。
     * @param edgeID int，弧段ID。
     * @param weightName String，权重字段名，该方法需要的权重字段。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 给定弧段的下游的所有节点和弧段的路由信息。
     */
    public FacilityAnalystResult traceDownFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("traceDownFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (edgeID <= 0) {
            String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
            String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int[][] result = null;
        // Mode 1 selects the downstream trace from an edge.
        int nSearchMode = 1;
        // Same native method as traceUpFromEdge; downstream comes from the mode value alone.
        result = FacilityAnalystNative.jni_TraceUpFromEdge(this.getHandle(), edgeID, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
        int[] nodes = result[0];
        int[] edges = result[1];
        double cost = FacilityAnalystNative.jni_GetCost(this.getHandle());

        FacilityAnalystResult facilityAnalystResult = new FacilityAnalystResult(nodes, edges, cost);
        return facilityAnalystResult;
    }

    /**
     * @brief 检查整个设施网络中的环路，用于设施网络的连通性检查。
     * @return 网络中构成环路的对象的ID。
     */
    public int[] checkLoops() {
        // Whole-network loop check: no IDs to validate, only the handle and loaded-model state.
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("checkLoops()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // Barrier edges and nodes from the setting are applied, so loops passing through a barrier
        // are reported as the native side treats barriers.
        return FacilityAnalystNative.jni_CheckLoops(this.getHandle(), m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
    }

    /**
     * @brief 根据给定的两个结点ID，获取从其中一个结点到另一个结点的路径。
     * @param startNodeID int，该方法需要的起始结点的ID。
     * @param endNodeID int，该方法需要的终止结点的ID。
     * @param weightName String，该方法需要的权重字段名。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 从其中一个结点到另一个节点的路径的完整查询结果信息。
     */
    public FacilityAnalystResult findPathFromNodes(int startNodeID, int endNodeID, String weightName, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findPathFromNodes(int startNodeID,int endNodeID,String weightName,boolean hasLeastEdgeCount)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // Both endpoints must be positive; the start ID is checked first, so when both are bad the
        // message names startNodeID.
        if (startNodeID <= 0) {
            String message = InternalResource.loadString("startNodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (endNodeID <= 0) {
            String message = InternalResource.loadString("endNodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
            String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int[][] result = null;
        // A fixed true is passed in the fifth position; the uncertain-direction flag goes last
        // here, unlike the source, sink and trace calls where it follows the weight name.
        result = FacilityAnalystNative.jni_FindPathFromNodes(this.getHandle(), startNodeID, endNodeID, weightName, true, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isUncertainDirectionValid);
        int[] nodes = result[0];
        int[] edges = result[1];
        // The cost of the found path is read after the search on the same handle.
        double cost = FacilityAnalystNative.jni_GetCost(this.getHandle());

        // A path with no nodes or no edges is reported as null.
        if (nodes.length == 0 || edges.length == 0) {
            return null;
        }

        FacilityAnalystResult facilityAnalystResult = new FacilityAnalystResult(nodes, edges, cost);
        return facilityAnalystResult;
    }

    /**
     * @brief 在设施网络分析中，根据给定的两个弧段ID，获取从其中一个弧段到另一个弧段的路径。
     * @param startEdgeID int，该方法需要的起始弧段的ID。
     * @param endEdgeID   int，该方法需要的终止弧段的ID。
     * @param weightName String，该方法需要的权重字段名。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 从其中一个结点到另一个节点的路径的完整查询结果信息。
     */
    public FacilityAnalystResult findPathFromEdges(int startEdgeID, int endEdgeID, String weightName, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findPathFromEdges(int startEdgeID,int endEdgeID,String weightName,boolean hasLeastEdgeCount)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // Start edge ID is validated before the end edge ID.
        if (startEdgeID <= 0) {
            String message = InternalResource.loadString("startEdgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (endEdgeID <= 0) {
            String message = InternalResource.loadString("endEdgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
            String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int[][] result = null;
        // Edge-to-edge path call with the same argument layout as findPathFromNodes, including the
        // fixed true flag.
        result = FacilityAnalystNative.jni_FindPathFromEdges(this.getHandle(), startEdgeID, endEdgeID, weightName, true, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isUncertainDirectionValid);
        int[] nodes = result[0];
        int[] edges = result[1];
        double cost = FacilityAnalystNative.jni_GetCost(this.getHandle());

        if (nodes.length == 0 || edges.length == 0) {
            return null;
        }

        FacilityAnalystResult facilityAnalystResult = new FacilityAnalystResult(nodes, edges, cost);
        return facilityAnalystResult;
    }

    /**
     * @brief 在设施网络分析中，根据给定的一个结点ID，获取从该结点到其最近上游源点之间的路由。
     * @param nodeID int，该方法需要的结点的ID。
     * @param weightName String，该方法需要的权重字段名。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 从该结点到其最近上游源点之间路由的完整查询结果信息。
     */
    public FacilityAnalystResult findPathUpFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findPathUpFromNode(int nodeID,String weightName,boolean hasLeastEdgeCount)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (nodeID <= 0) {
            String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }


        if (weightName == null || weightName.trim().length() == 0) {
            weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
            String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int[][] result = null;
        int nSearchMode = 0;
        // Mode 0 searches upstream for the path to the nearest source; findPathDownFromNode reuses
        // this native call with mode 1.
        result = FacilityAnalystNative.jni_FindPathUpFromNode(this.getHandle(), nodeID, weightName, true, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isUncertainDirectionValid);
        int[] nodes = result[0];
        int[] edges = result[1];
        double cost = FacilityAnalystNative.jni_GetCost(this.getHandle());

        // Null is returned when no upstream path exists, seen as an empty node or edge list.
        if (nodes.length == 0 || edges.length == 0) {
            return null;
        }

        FacilityAnalystResult facilityAnalystResult = new FacilityAnalystResult(nodes, edges, cost);
        return facilityAnalystResult;
    }

    /**
     * @brief 在设施网络分析中，根据给定的一个弧段ID,获取从该弧段到其最近上游源点之间的路由。
     * @param edgeID int，该方法需要的弧段的ID。
     * @param weightName String，该方法需要的权重字段名。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方。
     * @return 从该弧段到其最近上游源点之间路由的完整查询结果信息。
     */
    public FacilityAnalystResult findPathUpFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findPathUpFromEdge(int edgeID,String weightName,boolean hasLeastEdgeCount)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (edgeID <= 0) {
            String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
            String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int[][] result = null;
        int nSearchMode = 0;
        // Upstream path from an edge, mode 0; findPathDownFromEdge passes mode 1 to
        // jni_FindPathUpFromEdge.
        result = FacilityAnalystNative.jni_FindPathUpFromEdge(this.getHandle(), edgeID, weightName, true, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isUncertainDirectionValid);
        int[] nodes = result[0];
        int[] edges = result[1];
        double cost = FacilityAnalystNative.jni_GetCost(this.getHandle());

        if (nodes.length == 0 || edges.length == 0) {
            return null;
        }

        FacilityAnalystResult facilityAnalystResult = new FacilityAnalystResult(nodes, edges, cost);
        return facilityAnalystResult;
    }

    /**
     * @brief 在设施网络分析中，根据给定的一个结点ID，获取从该结点到其最近下游源点之间的路由。
     * @param nodeID int，该方法需要的结点的ID。
     * @param weightName String，该方法需要的权重字段名。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 从该结点到其最近下游边之间的路由的完整查询结果信息。
     */
    public FacilityAnalystResult findPathDownFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findPathDownFromNode(int nodeID,String weightName,boolean hasLeastEdgeCount)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (nodeID <= 0) {
            String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
            String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int[][] result = null;
        int nSearchMode = 1;
        // Mode 1 makes jni_FindPathUpFromNode search downstream, so the up and down path queries
        // share one native method.
        result = FacilityAnalystNative.jni_FindPathUpFromNode(this.getHandle(), nodeID, weightName, true, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isUncertainDirectionValid);
        int[] nodes = result[0];
        int[] edges = result[1];
        double cost = FacilityAnalystNative.jni_GetCost(this.getHandle());

        if (nodes.length == 0 || edges.length == 0) {
            return null;
        }

        FacilityAnalystResult facilityAnalystResult = new FacilityAnalystResult(nodes, edges, cost);
        return facilityAnalystResult;
    }

    /**
     * @brief 在设施网络分析中，根据给定的一个弧段ID，获取从该弧段到其最近下游源点之间的路由。
     * @param edgeID int，该方法需要的弧段的ID。
     * @param weightName String，该方法需要的权重字段名。
     * @param isUncertainDirectionValid boolean，是否考虑不确定因素建立方向。
     * @return 从该弧段到其最近下游边之间的路由的完整查询结果信息。
     */
    public FacilityAnalystResult findPathDownFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("findPathUpFromEdge(int edgeID,String weightName,boolean hasLeastEdgeCount)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (edgeID <= 0) {
            String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (weightName == null || weightName.trim().length() == 0) {
            weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
            String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int[][] result = null;
        int nSearchMode = 1;
        // Downstream path from an edge through the shared upward-path native call with mode 1.
        result = FacilityAnalystNative.jni_FindPathUpFromEdge(this.getHandle(), edgeID, weightName, true, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isUncertainDirectionValid);
        int[] nodes = result[0];
        int[] edges = result[1];
        double cost = FacilityAnalystNative.jni_GetCost(this.getHandle());

        if (nodes.length == 0 || edges.length == 0) {
            return null;
        }

        FacilityAnalystResult facilityAnalystResult = new FacilityAnalystResult(nodes, edges, cost);
        return facilityAnalystResult;
    }

    /**
     * @brief 释放本地资源
     */
    public void dispose() {
        // An object marked as not disposable refuses dispose() with an
        // UnsupportedOperationException before anything is released.
        if (this.getIsDisposable() == false) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "networkanalyst_resources");
            throw new UnsupportedOperationException(message);
        }

        // The native object is deleted only while a handle is live, so a second dispose() skips
        // the delete.
        if (this.getHandle() != 0) {
            FacilityAnalystNative.jni_Delete(this.getHandle());
            // Zeroing the handle makes every later public call fail its handle check instead of
            // using a deleted native object.
            clearHandle();
        }

        // The license is released after the native object; unLoadLicense does nothing when the
        // license was already released.
        unLoadLicense();
    }

    /**
     * Pushes the setting to the native object only when getNeedSet() is true, validating dataset,
     * type, fields and weights on the way; any failed check throws before the native call, so the
     * flag stays set and queries keep refusing.
     */
    void setAnalsytSettingToUGC() {
        if (m_analystSetting.getNeedSet() == false) {
            return;
        }

        DatasetVector networkDataset = m_analystSetting.getNetworkDataset();
        // A missing dataset and a dataset whose own handle is 0 are both reported as the network
        // dataset not being set.
        if (networkDataset == null || InternalHandle.getHandle(networkDataset) == 0) {
            String message = InternalResource.loadString("m_analystSetting.getNetworkDataset()", "FacilityAnalyst_NetworkDatasetHasNotBeenSet", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // Opens a closed dataset so that its type and field infos can be read below.
        if (!networkDataset.isOpen()) {
            networkDataset.open();
        }

        DatasetType networkDatasetType = networkDataset.getType();
        // Only a NETWORK dataset is accepted; other vector types throw DatasetTypeMustBeNetwork.
        if (networkDatasetType != DatasetType.NETWORK) {
            String message = InternalResource.loadString("m_analystSetting.getNetworkDataset().getType()", "FacilityAnalyst_DatasetTypeMustBeNetwork", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        long networkDatasetHandle = InternalHandle.getHandle(networkDataset);
        // The five field names go in this order: node ID, edge ID, from-node ID, to-node ID,
        // direction; isNetworkFieldsAllRight depends on the node ID field being at index 0.
        String[] fields = new String[5];
        fields[0] = m_analystSetting.getNodeIDField();
        fields[1] = m_analystSetting.getEdgeIDField();
        fields[2] = m_analystSetting.getFNodeIDField();
        fields[3] = m_analystSetting.getTNodeIDField();
        fields[4] = m_analystSetting.getDirectionField();

        // Rejects the setting when any configured field name is missing from the dataset, before
        // anything is sent to the native side.
        if (!isNetworkFieldsAllRight(fields, networkDataset)) {
            String message = InternalResource.loadString("fields", "FacilityAnalystSetting_FieldIsNotInNetworkDataset", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        WeightFieldInfos weightFieldInfos = m_analystSetting.getWeightFieldInfos();
        // At least one weight field info is required; the query methods also take the first entry
        // as their default weight name.
        if (weightFieldInfos == null || weightFieldInfos.getCount() <= 0) {
            String message = InternalResource.loadString("m_analystSetting.getWeightFieldInfos()", "FacilityAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        String[] weightNames = null;
        String[] ftWeightFields = null;
        String[] tfWeightFields = null;

        // Builds three parallel arrays so that index i holds the name, from-to weight field and
        // to-from weight field of the same weight info; for two infos all three arrays have length
        // 2.
        int weightFieldInfoCount = weightFieldInfos.getCount();
        weightNames = new String[weightFieldInfoCount];
        ftWeightFields = new String[weightFieldInfoCount];
        tfWeightFields = new String[weightFieldInfoCount];
        for (int i = 0; i < weightFieldInfoCount; i++) {
            weightNames[i] = weightFieldInfos.get(i).getName();
            ftWeightFields[i] = weightFieldInfos.get(i).getFTWeightField();
            tfWeightFields[i] = weightFieldInfos.get(i).getTFWeightField();
        }

        // Barriers and tolerance are read from the setting at push time.
        int[] barrierEdges = m_analystSetting.getBarrierEdges();
        int[] barrierNodes = m_analystSetting.getBarrierNodes();
        double tolerance = m_analystSetting.getTolerance();

        // This call takes barrier nodes before barrier edges, the reverse of the order the query
        // methods pass them.
        FacilityAnalystNative.jni_SetAnalystSettingToUGC(this.getHandle(), networkDatasetHandle, fields, weightNames, ftWeightFields, tfWeightFields, barrierNodes, barrierEdges, tolerance);

        // Cleared only after the native call returns, so a failed validation or a native exception
        // leaves the setting marked as needing to be pushed.
        m_analystSetting.setNeedSet(false);
    }

    /**
     * @brief 释放内部句柄
     */
    @Override
    protected void clearHandle() {
        // Zeroes the stored handle only; the native object is deleted separately in dispose().
        setHandle(0);
    }

    /**
     * @brief 判断分析是否需要首先调用模型加载函数
     */
    private boolean isLoadModelNeeded() {
        // Disposal is checked here as well, so a query on a disposed analyst fails here even if
        // its own handle check were skipped.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isLoadModelNeeded()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        
        // A load is needed while the setting has unpushed changes or no load() has succeeded; for
        // example, a change that sets needSet makes queries throw until load() runs again.
        return m_analystSetting.getNeedSet() || !m_modelLoaded;
    }

    /**
     * @brief 检查网络字段是否满足：结点ID字段须在子数据集中，其余字段须在网络数据集中
     */
    private static boolean isNetworkFieldsAllRight(String[] fields, DatasetVector networkDataset) {
        // Starts true and is returned only when every field passes; each failed lookup returns
        // false at once.
        boolean bResult = true;
        if (!networkDataset.open()) {
            networkDataset.open();
        }
        // The node ID field is looked up in the child dataset's fields, not in the network
        // dataset's own fields.
        FieldInfos infos = networkDataset.getChildDataset().getFieldInfos();

        boolean bFound = false;
        // Names are compared ignoring case, so a configured "nodeid" matches a field named
        // "NodeID".
        for (int i = 0; i < infos.getCount(); i++) {
            if (infos.get(i).getName().compareToIgnoreCase(fields[0]) == 0) {
                bFound = true;
                break;
            }
        }
        // A missing node ID field ends the check with false before the other four fields are
        // looked at.
        if (!bFound) {
            return bFound;
        }

        // Edge ID, from-node, to-node and direction fields are looked up in the network dataset's
        // own fields.
        infos = networkDataset.getFieldInfos();
        int count = fields.length;
        for (int i = 1; i < count; i++) {
            bFound = false;
            // A null entry in positions 1 to 4 fails the check, so the direction field must be set
            // for the setting to be pushed.
            if (fields[i] == "" || fields[i] == null) {
                return bFound;
            }

            // Linear, case-insensitive search over the dataset's field infos for this one name.
            for (int j = 0; j < infos.getCount(); j++) {
                if (infos.get(j).getName().compareToIgnoreCase(fields[i]) == 0) {
                    bFound = true;
                    break;
                }
            }

            if (!bFound) {
                return bFound;
            }
        }

        // Reached only when the node field and all four network fields were found.
        return bResult;
    }

    /**
     * Collects the network analyst product types, filters them through managerProducts, and keeps
     * the License that verifyLicense returns for later checks and release.
     */
    private void checkLicense() {
        ArrayList<ProductType> products = InternalToolkitNetworkAnalyst.getNetworkAnalystProducts();
        products = InternalToolkitNetworkAnalyst.managerProducts(products);

        m_license = InternalToolkitNetworkAnalyst.verifyLicense(products);
    }

    /**
     * Releases the license in two steps, disconnect then dispose, and nulls the field so that a
     * repeated call does nothing.
     */
    private void unLoadLicense() {
        if (m_license != null) {
            m_license.disconnect();
            m_license.dispose();
            m_license = null;
        }
    }

    /**
     * Re-verifies the stored license; any code other than 0 becomes an IllegalStateException
     * carrying the license error text for that code.
     */
    private void verifyLicense() {
        int code = m_license.verify();
        if (code != 0) {
            String message = License.getErrorMessage(code);
            throw new IllegalStateException(message);
        }
    }

    /**
     * Confirms that every from-to and to-from weight field exists in the network dataset and that
     * a direction field is set; it returns false only when no dataset is configured and throws for
     * a missing field.
     */
    boolean checkWeightField() {
        // 检查权重字段是否存在于网络数据集中，并检查方向字段是否已设置
        QueryParameter parameter = new QueryParameter();
        parameter.setCursorType(CursorType.STATIC);
        parameter.setHasGeometry(false);

        // The filter 1<0 is never true, so each query returns the field layout with no records,
        // and no geometry is fetched.
        parameter.setAttributeFilter("1<0");

        DatasetVector dataset = m_analystSetting.getNetworkDataset();
        // Without a network dataset nothing can be checked, so the method reports false instead of
        // throwing.
        if (dataset == null) {
            return false;
        }

        // Each weight info is checked in order, and the first missing field stops the loop with an
        // exception.
        for (int i = 0; i < m_analystSetting.getWeightFieldInfos().getCount(); i++) {
            String FTWeight = m_analystSetting.getWeightFieldInfos().get(i).getFTWeightField();
            String TFWeight = m_analystSetting.getWeightFieldInfos().get(i).getTFWeightField();

            // Requests just the from-to weight field, so the recordset's field infos show whether
            // the dataset has it.
            parameter.setResultFields(new String[]{FTWeight});
            Recordset recordset = dataset.query(parameter);
            FieldInfos infos = recordset.getFieldInfos();
            int count = infos.getCount();
            String s;
            boolean isFTAvailable = false;
            // Names are compared ignoring case, so "Length" in the dataset satisfies a configured
            // "length".
            for (int j = 0; j < count; j++) {
                s = infos.get(j).getName();
                if (s.equalsIgnoreCase(FTWeight)) {
                    isFTAvailable = true;
                }
            }
            // A missing from-to field throws with the field name as the message argument.
            if (!isFTAvailable) {
                String message = InternalResource.loadString(FTWeight, "Global_EnumValueIsError", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            // Each recordset is disposed once its field list has been read, before the next query
            // reuses the parameter.
            recordset.dispose();

            // The same parameter is reused with only the result field switched to the to-from
            // weight field.
            parameter.setResultFields(new String[]{TFWeight});
            recordset = m_analystSetting.getNetworkDataset().query(parameter);
            infos = recordset.getFieldInfos();
            count = infos.getCount();
            boolean isTFAvailable = false;
            for (int j = 0; j < count; j++) {
                s = infos.get(j).getName();
                if (s.equalsIgnoreCase(TFWeight)) {
                    isTFAvailable = true;
                }
            }
            // A missing to-from field throws the same way as a missing from-to field.
            if (!isTFAvailable) {
                String message = InternalResource.loadString(TFWeight, "Global_EnumValueIsError", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            recordset.dispose();
        }
        // A null or empty direction field fails after all weight fields have passed.
        if (m_analystSetting.getDirectionField() == null || m_analystSetting.getDirectionField().isEmpty()) {
            String message = InternalResource.loadString("DirectionField", "Global_ArgumentNull", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // True means every weight field was found and a direction field is set.
        return true;
    }

    /**
     * 从点查找上游的重要设施
     */
	public FacilityAnalystResult findCriticalFacilitiesUpFromNode(
			int[] sourceNodeIDs, int nodeID, boolean isUncertainDirectionValid) {
		
		// Critical-facility and burst queries check the handle first, then the source array, then
		// the model state, then the target ID.
		if (this.getHandle() == 0) {
	        String message = InternalResource.loadString("findCriticalFacilitiesUpFromNode(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
	        throw new IllegalStateException(message);
	    }
		
		// A null source array gives an IllegalArgumentException here, unlike the ID-array queries
		// above, which throw NullPointerException.
		if (sourceNodeIDs == null) {
			String message = InternalResource.loadString("sourceNodeIDs", "Global_ArgumentNull", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		// At least one source node is required; an empty array is rejected before the model check.
		if (sourceNodeIDs.length == 0) {
			String message = InternalResource.loadString("sourceNodeIDs", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The loaded-model check comes after the source-array checks in these methods.
		if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // The individual source IDs are not checked for sign; only the target nodeID must be
        // positive.
        if (nodeID <= 0) {
            String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        
        // True tells the native call that the target ID is a node; the edge variants pass false,
        // and the last argument, 0 here, selects upstream while the down variants pass 1.
        boolean isNodeID = true;
        // 结果数组：[结点数, 弧段数, 结点ID..., 弧段ID...]
        int[] ids = FacilityAnalystNative.jni_FindCriticalFacilities(this.getHandle(), nodeID, sourceNodeIDs, m_analystSetting.getBarrierEdges(), 
    			m_analystSetting.getBarrierNodes(), isUncertainDirectionValid, isNodeID, 0 );
        
        // A result of two entries or fewer carries no IDs to unpack, so null is returned.
        if (ids.length > 2) {
        	int nNodeCount = ids[0];
        	int nArcCount = ids[1];
        	
        	int[] nodeIDs;
        	int[] arcIDs;
        	int i = 0;
        	nodeIDs = new int[nNodeCount];
        	arcIDs = new int[nArcCount];
        	// The node IDs start at index 2, after the two counts; with ids {2, 1, 7, 9, 4},
        	// nIndexTo is 4 and nodeIDs becomes {7, 9}.
        	int nIndexTo = nNodeCount + 2;
        	for (i = 2; i < nIndexTo; i++) {
        		nodeIDs[i - 2] = ids[i];
        	}
        	// The edge IDs follow the node IDs; continuing the example, nIndexTo is 5 and arcIDs
        	// becomes {4}, with i carried over from the first loop.
        	nIndexTo = nNodeCount + nArcCount + 2;
        	for (; i < nIndexTo; i++) {
        		arcIDs[i - 2 - nNodeCount] = ids[i];
        	}
        	
        	// No cost comes back from this native call, so the result is built with a cost of 0.
        	FacilityAnalystResult res = new FacilityAnalystResult(nodeIDs, arcIDs, 0);
        	
        	return res;
        }
        
		// Reached when the native array holds only the counts or less.
		return null;
	}

	/**
	 * 给定边ID，查找上游重要设施
	 */
	public FacilityAnalystResult findCriticalFacilitiesUpFromEdge(
			int[] sourceNodeIDs, int edgeID, boolean isUncertainDirectionValid) {
	
		
		// Edge variant of the upstream critical-facility search, with the same check order as the
		// node variant.
		if (this.getHandle() == 0) {
	        String message = InternalResource.loadString("findCriticalFacilitiesUpFromEdge(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
	        throw new IllegalStateException(message);
	    }
		
		// A null source array is rejected with an IllegalArgumentException.
		if (sourceNodeIDs == null) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (sourceNodeIDs.length == 0) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // The target edge must have a positive ID; the source node IDs are passed as given.
        if (edgeID <= 0) {
            String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        
        // False marks the target ID as an edge for the shared native critical-facility call; the
        // trailing 0 keeps the search upstream.
        boolean isNodeID = false;
        int[] ids = FacilityAnalystNative.jni_FindCriticalFacilities(this.getHandle(), edgeID, sourceNodeIDs, m_analystSetting.getBarrierEdges(), 
    			m_analystSetting.getBarrierNodes(), isUncertainDirectionValid, isNodeID, 0 );
        
        // Same unpacking as the node variant: two counts, then node IDs, then edge IDs.
        if (ids.length > 2) {
        	int nNodeCount = ids[0];
        	int nArcCount = ids[1];
        	
        	int[] nodeIDs;
        	int[] arcIDs;
        	int i = 0;
        	nodeIDs = new int[nNodeCount];
        	arcIDs = new int[nArcCount];
        	// Node IDs occupy indexes 2 to nNodeCount + 1; for nNodeCount 3 they are ids[2] to
        	// ids[4].
        	int nIndexTo = nNodeCount + 2;
        	
        	for (i = 2; i < nIndexTo; i++) {
        		nodeIDs[i - 2] = ids[i];
        	}
        	// Edge IDs fill the next nArcCount slots, starting where the node loop stopped.
        	nIndexTo = nNodeCount + nArcCount + 2;
        	for (; i < nIndexTo; i++) {
        		arcIDs[i - 2 - nNodeCount] = ids[i];
        	}
        	
        	// Critical-facility results carry a cost of 0.
        	FacilityAnalystResult res = new FacilityAnalystResult(nodeIDs, arcIDs, 0);
        	
        	return res;
        }
        
		return null;
	}

	/**
	 * 查找下游重要设施
	 */
	public FacilityAnalystResult findCriticalFacilitiesDownFromNode(
			int[] sourceNodeIDs, int nodeID, boolean isUncertainDirectionValid) {
		if (this.getHandle() == 0) {
	        String message = InternalResource.loadString("findCriticalFacilitiesUpFromNode(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
	        throw new IllegalStateException(message);
	    }
		
		if (sourceNodeIDs == null) {
			String message = InternalResource.loadString("sourceNodeIDs", "Global_ArgumentNull", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (sourceNodeIDs.length == 0) {
			String message = InternalResource.loadString("sourceNodeIDs", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (nodeID <= 0) {
            String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        
        // Node target with a trailing 1, which makes the shared native call search downstream.
        boolean isNodeID = true;
        int[] ids = FacilityAnalystNative.jni_FindCriticalFacilities(this.getHandle(), nodeID, sourceNodeIDs, m_analystSetting.getBarrierEdges(), 
    			m_analystSetting.getBarrierNodes(), isUncertainDirectionValid, isNodeID, 1 );
        
        // Unpacks the same count-prefixed layout as the upstream variants.
        if (ids.length > 2) {
        	int nNodeCount = ids[0];
        	int nArcCount = ids[1];
        	
        	int[] nodeIDs;
        	int[] arcIDs;
        	int i = 0;
        	nodeIDs = new int[nNodeCount];
        	arcIDs = new int[nArcCount];
        	// For ids {1, 2, 8, 5, 6}, node IDs are {8} and the edge loop then copies {5, 6}.
        	int nIndexTo = nNodeCount + 2;
        	for (i = 2; i < nIndexTo; i++) {
        		nodeIDs[i - 2] = ids[i];
        	}
        	nIndexTo = nNodeCount + nArcCount + 2;
        	for (; i < nIndexTo; i++) {
        		arcIDs[i - 2 - nNodeCount] = ids[i];
        	}
        	
        	// Built with a cost of 0, like the other critical-facility results.
        	FacilityAnalystResult res = new FacilityAnalystResult(nodeIDs, arcIDs, 0);
        	
        	return res;
        }
        
		return null;
	}

	/**
	 * 下游重要设施
	 */
	public FacilityAnalystResult findCriticalFacilitiesDownFromEdge(
			int[] sourceNodeIDs, int edgeID, boolean isUncertainDirectionValid) {
		if (this.getHandle() == 0) {
	        String message = InternalResource.loadString("findCriticalFacilitiesUpFromEdge(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
	        throw new IllegalStateException(message);
	    }
		
		if (sourceNodeIDs == null) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (sourceNodeIDs.length == 0) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (edgeID <= 0) {
            String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        
        // Edge target (false) with the downstream selector 1.
        boolean isNodeID = false;
        int[] ids = FacilityAnalystNative.jni_FindCriticalFacilities(this.getHandle(), edgeID, sourceNodeIDs, m_analystSetting.getBarrierEdges(), 
    			m_analystSetting.getBarrierNodes(), isUncertainDirectionValid, isNodeID, 1 );
        
        // Two counts or fewer give null; otherwise the node and edge IDs are split by the counts
        // in ids[0] and ids[1].
        if (ids.length > 2) {
        	int nNodeCount = ids[0];
        	int nArcCount = ids[1];
        	
        	int[] nodeIDs;
        	int[] arcIDs;
        	int i = 0;
        	nodeIDs = new int[nNodeCount];
        	arcIDs = new int[nArcCount];
        	int nIndexTo = nNodeCount + 2;
        	for (i = 2; i < nIndexTo; i++) {
        		nodeIDs[i - 2] = ids[i];
        	}
        	nIndexTo = nNodeCount + nArcCount + 2;
        	for (; i < nIndexTo; i++) {
        		arcIDs[i - 2 - nNodeCount] = ids[i];
        	}
        	
        	// Downstream critical facilities from an edge also carry a cost of 0.
        	FacilityAnalystResult res = new FacilityAnalystResult(nodeIDs, arcIDs, 0);
        	
        	return res;
        }
        
		return null;
	}

	/**
	 * 点 爆管分析
	 */
	public BurstAnalyseResult burstAnalyseFromNode(int[] sourceNodeIDs,
			int nodeID, boolean isUncertainDirectionValid) {
		if (this.getHandle() == 0) {
	        String message = InternalResource.loadString("findCriticalFacilitiesUpFromNode(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
	        throw new IllegalStateException(message);
	    }
		
		// A burst analysis needs at least one source node; null and empty arrays are both rejected
		// with IllegalArgumentException.
		if (sourceNodeIDs == null) {
			String message = InternalResource.loadString("sourceNodeIDs", "Global_ArgumentNull", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (sourceNodeIDs.length == 0) {
			String message = InternalResource.loadString("sourceNodeIDs", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // The burst location is a node here and must have a positive ID.
        if (nodeID <= 0) {
            String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        
        // True marks the burst location as a node; the native burst call takes no up/down
        // selector.
        boolean isNodeID = true;
        // 结果数组：[关键结点数, 普通结点数, 弧段数, 关键结点ID..., 普通结点ID..., 弧段ID...]
        int[] ids = FacilityAnalystNative.jni_BurstAnalyse(this.getHandle(), nodeID, sourceNodeIDs, m_analystSetting.getBarrierEdges(), 
    			m_analystSetting.getBarrierNodes(), isUncertainDirectionValid, isNodeID );
        
        // A result longer than two entries is unpacked; anything shorter gives null.
        if (ids.length > 2) {
        	int nCriticalNodeCount = ids[0];
        	int nNormalNodeCount = ids[1];
        	int nArcCount = ids[2];
        	
        	int[] criticalNodeIDs;
        	int[] normalNodeIDs;
        	int[] arcIDs;
        	int i = 0;
        	criticalNodeIDs = new int[nCriticalNodeCount];
        	normalNodeIDs = new int[nNormalNodeCount];
        	arcIDs = new int[nArcCount];
        	// The ID lists start at index 3, after the three counts; with ids {1, 2, 1, 10, 11,
        	// 12, 20}, the critical loop copies ids[3], giving {10}.
        	int nIndexTo = nCriticalNodeCount + 3;
        	int nIndex = 0;
        	for (i = 3; i < nIndexTo; i++) {
        		criticalNodeIDs[nIndex++] = ids[i];
        	}
        	// nIndexTo moves forward by the normal-node count; in the example it becomes 6 and
        	// normalNodeIDs becomes {11, 12}.
        	nIndexTo += nNormalNodeCount;
        	nIndex = 0;
        	for (; i < nIndexTo; i++) {
        		normalNodeIDs[nIndex++] = ids[i];
        	}
        	// Edge IDs come last; in the example nIndexTo becomes 7 and arcIDs becomes {20}.
        	nIndexTo += nArcCount;
        	nIndex = 0;
        	for (;i < nIndexTo; i++) {
        		arcIDs[nIndex++] = ids[i];
        	}
        	
        	// The result keeps the three lists separate: critical nodes, normal nodes and edges.
        	BurstAnalyseResult res = new BurstAnalyseResult(criticalNodeIDs, normalNodeIDs, arcIDs);
        	
        	return res;
        }
        
		// Null is returned when the native array is too short to unpack.
		return null;
	}

	/**
	 * 弧段爆管分析
	 */
	public BurstAnalyseResult burstAnalyseFromEdge(int[] sourceNodeIDs,
			int edgeID, boolean isUncertainDirectionValid) {
		if (this.getHandle() == 0) {
	        String message = InternalResource.loadString("findCriticalFacilitiesUpFromEdge(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
	        throw new IllegalStateException(message);
	    }
		
		if (sourceNodeIDs == null) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (sourceNodeIDs.length == 0) {
			String message = InternalResource.loadString("nodeIDs", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (this.isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // For the edge-based burst the location must be a positive edge ID.
        if (edgeID <= 0) {
            String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        
        // False marks the burst location as an edge for the shared jni_BurstAnalyse call.
        boolean isNodeID = false;
        int[] ids = FacilityAnalystNative.jni_BurstAnalyse(this.getHandle(), edgeID, sourceNodeIDs, m_analystSetting.getBarrierEdges(), 
    			m_analystSetting.getBarrierNodes(), isUncertainDirectionValid, isNodeID );
        
        // This variant unpacks only results longer than three entries; a result of exactly three
        // counts gives null.
        if (ids.length > 3) {
        	int nCriticalNodeCount = ids[0];
        	int nNormalNodeCount = ids[1];
        	int nArcCount = ids[2];
        	
        	int[] criticalNodeIDs;
        	int[] normalNodeIDs;
        	int[] arcIDs;
        	int i = 0;
        	criticalNodeIDs = new int[nCriticalNodeCount];
        	normalNodeIDs = new int[nNormalNodeCount];
        	arcIDs = new int[nArcCount];
        	// Same layout as the node variant: critical nodes start at index 3, then normal nodes,
        	// then edges, each sized by its count.
        	int nIndexTo = nCriticalNodeCount + 3;
        	int nIndex = 0;
        	for (i = 3; i < nIndexTo; i++) {
        		criticalNodeIDs[nIndex++] = ids[i];
        	}
        	nIndexTo += nNormalNodeCount;
        	nIndex = 0;
        	for (; i < nIndexTo; i++) {
        		normalNodeIDs[nIndex++] = ids[i];
        	}
        	nIndexTo += nArcCount;
        	nIndex = 0;
        	for (;i < nIndexTo; i++) {
        		arcIDs[nIndex++] = ids[i];
        	}
        	
        	// The three arrays are packed in the same order as in burstAnalyseFromNode.
        	BurstAnalyseResult res = new BurstAnalyseResult(criticalNodeIDs, normalNodeIDs, arcIDs);
        	
        	return res;
        }
        
		// Returned when the native result has no IDs beyond the counts.
		return null;
	}

}
