/*
 * Wraps a native transportation-network analysis engine: the Java object holds a main native
 * handle plus three sub-handles. Most analysis methods follow one pattern: validate arguments in
 * Java, fill in default weight and turn fields, call a native function, then wrap the returned
 * handle in a result object. The required order is to configure a TransportationAnalystSetting,
 * call load() or loadModel with a model file, run analyses, and finally call dispose(). Analyses
 * consult isLoadModelNeeded() and throw until the setting has been pushed to native code and a
 * model has loaded. Shared state is the setting object, the m_modelLoaded and m_bLoadFile flags
 * and the license taken in the constructor. Progress reports from native code arrive through the
 * static steppedCallBack and go to listeners registered for the whole class.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.License;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.ProductType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

/**
 * <p>
 * 交通网络分析类。
 * </p>
 * <p>
 * TransportationAnalyst 对象可用于量算网络中地理元素之间的最佳路径、网络资源的分配、选址分析和服务区分析。
 * 通过该类可查找结点与结点之间、点设施之间以及征兆点与应急设施之间的最佳路径；
 *通过该类可计算从中心结点出发的所有最佳路径，从而量算出从中心设施到需求结点间的最短路径，
 *并按此最短路径将设施资源分配最近的需求结点；
 *通过该类可从一定数量的候选设施中，计算出建立一定数量设施的最佳方案；
 *通过该类可求出在权值范围内从中心站点出发可以到达的边和结点，从而形成从中心点到边界的服务区范围。
 * </p>
 * <p>
 * 使用完某个 TransportationAnalyst 对象时，为了回收其占有的各种资源（包括内存等），
 * 需要调用该对象的 dispose() 方法。
 * </p>
 */

public class TransportationAnalyst extends InternalHandleDisposable {

    /**
     * Holds the dataset, field and weight configuration. Its own need-set, need-load-model and
     * need-load-turn-model flags decide what load() does. setAnalystSetting copies into this
     * object rather than replacing it, and clearHandle nulls it once the object is disposed.
     */
    private TransportationAnalystSetting m_analystSetting = null;
    /**
     * True only after a model load or a file load has succeeded. Together with the setting's
     * need-set flag it drives isLoadModelNeeded(). createModel resets it to false because it
     * recreates the native object.
     */
    private boolean m_modelLoaded = false;

    /**
     * Obtained in the constructor through checkLicense. verifyLicense re-checks it before load,
     * allocate and both loadModel methods, and dispose disconnects and releases it.
     */
    private License m_license;

    /**
     * Filled by jni_New. Index 0 serves path, TSP, closest facility, service area, weight matrix,
     * critical element and A* searches; index 1 serves MTSP, VRP and grouping; index 2 serves
     * allocation and location. dispose zeroes all three and drops the array.
     */
    private long[] m_analystHandles = null; // 0:findpath 1:findmtspath 2:allocation/findlocation

    /**
     * Set only by the public loadModel(String, DatasetVector) on success and cleared there on
     * failure. findPathAStar refuses to run while it is true.
     */
    private boolean m_bLoadFile = false;

    /**
     * 构造一个空的 TransportationAnalyst 实例。
     */
    public TransportationAnalyst() {
        // The license is acquired first; the native engine is created only after checkLicense
        // returns.
        checkLicense();

        // jni_New writes the three sub-handles into this array, so the array must exist before the
        // call.
        m_analystHandles = new long[3];

        // Returns the main engine handle and fills m_analystHandles as a side effect. dispose and
        // createModel release both together through jni_Delete.
        long handle = TransportationAnalystNative.jni_New(m_analystHandles);

        setHandle(handle, true);
        // Starts with a fresh setting. Nothing reaches native code until load() or check() calls
        // setAnalsytSettingToUGC.
        m_analystSetting = new TransportationAnalystSetting();

        m_modelLoaded = false;
    }

    private void checkLicense() {
        // Builds the network-analysis product list and verifies a license against it. The returned
        // license is kept for later verify, disconnect and dispose calls.
        ArrayList<ProductType> products = InternalToolkitNetworkAnalyst.managerProducts(InternalToolkitNetworkAnalyst.getNetworkAnalystProducts());
        m_license = InternalToolkitNetworkAnalyst.verifyLicense(products);
    }

    private void unLoadLicense() {
        // After the first dispose, m_license is null, so a second dispose does nothing here.
        if (m_license != null) {
            m_license.disconnect();
            m_license.dispose();
            m_license = null;
        }
    }

    /**
	 * 验证许可，验证失败时抛出 IllegalStateException 异常。
	 */
    private void verifyLicense() {
        // A non-zero verify code becomes an IllegalStateException carrying the matching License
        // error message; zero lets the caller continue.
        int code = m_license.verify();

        if (code != 0) {
            String message = License.getErrorMessage(code);

            throw new IllegalStateException(message);
        }
    }

    /**
     * 释放 TransportationAnalyst 对象所占有的内部资源，包括载入的分析模型。
     */
    @Override
    public void dispose() {
        // The license is released before the handle test, so it is released even when the native
        // object is already gone. A second dispose finds the license null and the handle zero, and
        // does nothing.
        unLoadLicense();
        if (getHandle() != 0) {
            // jni_Delete receives the sub-handle array as well as the main handle. Afterwards
            // every public method sees a zero handle and throws IllegalStateException.
            TransportationAnalystNative.jni_Delete(getHandle(), m_analystHandles);
            this.setHandle(0);
            m_analystHandles[0] = 0;
            m_analystHandles[1] = 0;
            m_analystHandles[2] = 0;
            m_analystHandles = null;
            // clearHandle is overridden below to drop the setting reference.
            this.clearHandle();
        }
    }

    /**
     * 进行分析模型的载入。
     * <p>
     * 根据分析参数设置正确设置 TransportationAnalyst 对象的内部参数值，检查分析参数的合法性，建立分析过程所需的数据环境。
     * </p>
     * 
     * @return 是否载入成功。
     */


    public boolean load() {
        // The steps run in this order: license check, disposed check, push the setting to native
        // code if it changed, load the network model, then load or unload the turn model.
        verifyLicense();
        if (getHandle() == 0) {
            String message = InternalResource.loadString("load()", "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        boolean result = false;
        boolean turnResult = false;

        // Only a setting marked as changed is pushed. setAnalsytSettingToUGC validates datasets
        // and fields and throws on any mismatch before it calls native code.
        if (m_analystSetting.getNeedSet()) {
            setAnalsytSettingToUGC();
        }
        // Each stage below runs only when its flag is set; a skipped stage counts as successful.
        // After a fully successful load(), a second call with nothing changed returns true without
        // reloading.
        boolean needLoadModel = m_analystSetting.getNeedLoadModel();
        boolean needLoadTurnModel = m_analystSetting.getNeedLoadTurnModel();

        if (needLoadModel) {
            // Errors are cleared first so that Toolkit.getLastError() below reports only this load
            // attempt.
            Toolkit.clearErrors();

            // When bounds are set, bounds that do not intersect the network dataset's bounds are
            // rejected before loading. Otherwise the bounds go to native code as top, bottom,
            // left, right.
            if (m_analystSetting.isBoundsSet()) {
                if (!m_analystSetting.getNetworkDataset().getBounds().hasIntersection(m_analystSetting.getBounds())) {
                    String message = InternalResource.loadString("getBounds()", "BoundsInvalid", "networkanalyst_resources");
                    throw new IllegalStateException(message);
                } else {
                    result = TransportationAnalystNative.jni_LoadModelByBounds(getHandle(), m_analystSetting.getBounds().getTop(), m_analystSetting.getBounds().getBottom(),
                            m_analystSetting.getBounds().getLeft(), m_analystSetting.getBounds().getRight());
                }

            } else {
                result = TransportationAnalystNative.jni_LoadModel(getHandle());
            }

            // A failed model load leaves need-load-model set, so the next load() retries. It
            // throws IllegalArgumentException with the native error text and leaves m_modelLoaded
            // as it was.
            if (!result) {
                m_analystSetting.setNeedLoadModel(true);
                String strMessage = Toolkit.getLastError();
                throw new IllegalArgumentException(strMessage);
            } else {
                m_analystSetting.setNeedLoadModel(false);
            }
        } else {
            result = true;
        }
        // The turn model follows the turn dataset. With no dataset, or one with a zero handle, the
        // turn model is unloaded and that counts as success. Otherwise the turn model is loaded,
        // and its flag stays set on failure so a later load() retries.
        if (needLoadTurnModel) {
            DatasetVector turnDataset = m_analystSetting.getTurnDataset();

            if (turnDataset == null || (InternalHandle.getHandle(turnDataset) == 0)) {
                TransportationAnalystNative.jni_UnLoadTurnModel(getHandle());
                turnResult = true;
            } else {
                turnResult = TransportationAnalystNative.jni_LoadTurnModel(getHandle());
            }

            if (turnResult) {
                m_analystSetting.setNeedLoadTurnModel(false);
            } else {
                m_analystSetting.setNeedLoadTurnModel(true);
            }
        } else {
            turnResult = true;
        }

        // 转向模型载入失败也视为模型载入失败
        boolean load = true;
        // Unlike a network model failure, a turn model failure does not throw. load() returns
        // false and m_modelLoaded becomes false, so the analyses refuse to run.
        if (result && turnResult) {
            m_modelLoaded = true;
        } else {
            m_modelLoaded = false;
        }
        return (result && turnResult && load);
    }

    /**
     * 获取网络分析参数设置类，该参数设置类包括了构建网络模型时的必需信息设置以及分析过程中所需的各种分析参数的设置。
     * 
     * @return 当前分析参数设置类，详细定义见 TransportationAnalystSetting 。
     */

    public TransportationAnalystSetting getAnalystSetting() {

        // Once dispose has run, the handle is zero, so this throws rather than returning the
        // nulled setting.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getAnalystSetting()", "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        return m_analystSetting;
    }

    /**
     * 设置网络分析参数设置类。
     * 
     * @param value 需要设置的分析参数设置类 TransportationAnalystSetting 对象。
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

        // The new values are copied into the existing setting object, so references returned
        // earlier by getAnalystSetting see the change. An equal setting is not copied.
        if (!getAnalystSetting().equals(value)) {
            m_analystSetting.copyFrom(value);
        }
    }

    /**
     * 更新指定弧段的权值。
     * @param edgeID 传入的弧段的 ID 。
     * @param fromNodeID 传入fromNodeID
     * @param toNodeID 传入toNodeID
     * @param weightName 传入的权重名
     * @param weight 传入的权值
     * @return 返回更新成功的权值
     */

    public double updateEdgeWeight(int edgeID, int fromNodeID, int toNodeID, String weightName, double weight) {
        // A disposed object, or one whose model still needs loading, throws IllegalStateException
        // before any argument is looked at.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("updateEdgeWeight(int edgeID,int fromNodeID,int toNodeID,String weightField,Double weight)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        // All three IDs must be positive; zero is rejected along with negative values.
        if (edgeID <= 0) {
            String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (fromNodeID <= 0) {
            String message = InternalResource.loadString("fromNodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (toNodeID <= 0) {
            String message = InternalResource.loadString("toNodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The name is trimmed before the length test, so a name of only spaces is rejected like
        // null.
        if ((weightName == null) || (weightName.trim().length() == 0)) {
            String message = InternalResource.loadString("weightField", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The result starts as DBL_MIN_VALUE, which is what the caller gets when native code
        // answers -1000.0. Any other native value is returned unchanged.
        double result = InternalToolkitNetworkAnalyst.DBL_MIN_VALUE;

        double ugValue = TransportationAnalystNative.jni_UpdateEdgeWeight(getHandle(), edgeID, fromNodeID, toNodeID, weightName, weight);
        if (ugValue != -1000.0) {
            result = ugValue;
        }

        return result;

    }

    /**
     * 修改指定结点的转向权值。
     * @param nodeID 结点的 ID
     * @param fromEdgeID 传入fromEdgeID
     * @param toEdgeID 传入toEdgeID
     * @param turnWeightField 传入的转向权重名
     * @param weight 传入的权值
     * @return 返回更新成功的权值
     */


    public double updateTurnNodeWeight(int nodeID, int fromEdgeID, int toEdgeID, String turnWeightField, double weight) {
        // Validated like updateEdgeWeight, with the turn node and its entering and leaving edges
        // in place of the edge and its end nodes.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("updateTurnNodeWeight(int nodeID,int fromEdgeID,int toEdgeID,String turnWeightField,double weight)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (nodeID <= 0) {
            String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (fromEdgeID <= 0) {
            String message = InternalResource.loadString("fromEdgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (toEdgeID <= 0) {
            String message = InternalResource.loadString("toEdgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if ((turnWeightField == null) || (turnWeightField.trim().length() == 0)) {
            String message = InternalResource.loadString("turnWeightField", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Same mapping as updateEdgeWeight: native -1000.0 becomes DBL_MIN_VALUE, and anything
        // else passes through.
        double result = InternalToolkitNetworkAnalyst.DBL_MIN_VALUE;

        double ugValue = TransportationAnalystNative.jni_UpdateTurnWeightField(getHandle(), nodeID, fromEdgeID, toEdgeID, turnWeightField, weight);
        if (ugValue != -1000.0) {
            result = ugValue;
        }

        return result;

    }

    /**
     * 用于网络分析。以给定的中心点集为起始点，寻找它们到给定的终点集之间的最佳路径。
     * 当设置parameter参数类时，至少应指定了集合（Nodes 或 Points），否则路径查找无效。
     * @param parameter 待分析的参数类（不会因为分析而修改）。
     * @param hasLeastEdgeCount 是否返回最少经过弧段的路径。
     * @return 路径查询结果。
     */

    public TransportationAnalystResult findPath(TransportationAnalystParameter parameter, boolean hasLeastEdgeCount) {
        // The path analyses share this prelude: disposed check, loaded-model check, null
        // parameter, then at least one node or point.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("findPath(TransportationAnalystParameter parameter, boolean hasLeastEdgeCount)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        // A non-empty Nodes array or a non-empty Points collection is enough; the check fails only
        // when both are missing or empty.
        if (((parameter.getNodes() == null || parameter.getNodes().length == 0) && (parameter.getPoints() == null || parameter.getPoints().getCount() == 0))) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);

        }
        // The caller's weight name is saved so it can be written back after the native call. A
        // blank name is replaced by the first configured weight's name for the call. A non-blank
        // name must match a configured weight, or the call is rejected without changing the
        // parameter.
        String weightName = parameter.getWeightName();

        if ((weightName == null) || (weightName.trim().length() == 0)) {
            parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());

        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) < 0) {
            String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // A null turn weight field is sent to native code as an empty string. The saved original,
        // possibly null, is restored after the call.
        String turnWeightField = parameter.getTurnWeightField();

        if (null == parameter.getTurnWeightField()) {
            parameter.setTurnWeightField("");
        }
        // A parameter whose native handle is zero is reported as a null argument.
        long parameterHandle = InternalHandle.getHandle(parameter);

        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        // Only negative node IDs are rejected here; zero passes this loop.
        for (int i = 0; i < parameter.getNodes().length; i++) {
            if (parameter.getNodes()[i] < 0) {
                String message = InternalResource.loadString("Nodes", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");

                throw new NullPointerException(message);
            }
        }
        // Errors are cleared right before the search, so a zero result handle maps to this call's
        // error text.
        Toolkit.clearErrors();
        long resultHandle = TransportationAnalystNative.jni_FindPath(m_analystHandles[0], InternalHandle.getHandle(parameter), hasLeastEdgeCount);

        // The saved weight name and turn weight field are put back, so the caller's parameter ends
        // with the values it had before the call.
        parameter.setWeightName(weightName);
        parameter.setTurnWeightField(turnWeightField);

        // Referencing the parameter here keeps it reachable until the native search has returned.
        InternalHandleDisposable.makeSureNativeObjectLive(parameter);
        // A non-zero handle is wrapped in a result. A zero handle becomes IllegalArgumentException
        // with the native error text.
        if (resultHandle != 0) {
            return new TransportationAnalystResult(resultHandle);
        } else {
            String strMessage = Toolkit.getLastError();
            throw new IllegalArgumentException(strMessage);
        }

    }

    /**
	 * 旅行商分析，查找经过参数类中所有站点的路径。
	 * @param parameter 待分析的参数类（不会因为分析而修改）。
	 * @param isEndNodeAssigned 是否指定终点。
	 * @return 路径查询结果，分析失败时返回 null。
	 */


    public TransportationAnalystResult findTSPPath(TransportationAnalystParameter parameter, boolean isEndNodeAssigned) {
        // Uses the same validation and default substitution as findPath, except that node IDs are
        // not sign-checked and errors are not cleared first. isEndNodeAssigned goes straight to
        // native code.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("findTSPPath(TransportationAnalystParameter,parameter, boolean isEndNodeAssigned)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        if (((parameter.getNodes() == null || parameter.getNodes().length == 0) && (parameter.getPoints() == null || parameter.getPoints().getCount() == 0))) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);

        }

        String weightName = parameter.getWeightName();

        if ((weightName == null) || (weightName.trim().length() == 0)) {
            parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());

        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) < 0) {
            String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        String turnWeightField = parameter.getTurnWeightField();

        if (null == parameter.getTurnWeightField()) {
            parameter.setTurnWeightField("");
        }
        long parameterHandle = InternalHandle.getHandle(parameter);

        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        long resultHandle = TransportationAnalystNative.jni_FindTSPPath(m_analystHandles[0], InternalHandle.getHandle(parameter), isEndNodeAssigned);

        parameter.setWeightName(weightName);
        parameter.setTurnWeightField(turnWeightField);
        InternalHandleDisposable.makeSureNativeObjectLive(parameter);
        // Unlike findPath, a failed TSP search returns null instead of throwing.
        if (resultHandle != 0) {
            return new TransportationAnalystResult(resultHandle);
        } else {
            return null;
        }

    }

    /**
     * 进行最佳设施查询分析。寻找从事件点到达设施的最佳设施及路径。 应用举例：
     * 寻找发生火警时的距离该火警最近的消防站。
     * 
     * @param parameter 待分析的参数类。
     * @param eventID 事件点所在结点的ID。
     * @param facilityCount 需要查找的最佳设施个数。
     * @param isFromEvent 查询的方向是否从事件点出发至设施。
     * @param maxWeight 指定路径的最大阻值。
     * @return 最佳设施分析的结果。
     */

    public TransportationAnalystResult findClosestFacility(TransportationAnalystParameter parameter, int eventID, int facilityCount, boolean isFromEvent, double maxWeight) {
        // Resolves the weight name and turn field like findPath, then requires maxWeight >= 0,
        // facilityCount >= 1 and eventID >= 1.
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "findClosestFacility(TransportationAnalystParameter parameter, int eventID, int facilityCount, boolean isFromEvent,double maxImpedance)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        if (((parameter.getNodes() == null || parameter.getNodes().length == 0) && (parameter.getPoints() == null || parameter.getPoints().getCount() == 0))) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);

        }

        String weightName = parameter.getWeightName();

        if ((weightName == null) || (weightName.trim().length() == 0)) {
            parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());

        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) < 0) {
            String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        String turnWeightField = parameter.getTurnWeightField();

        if (null == parameter.getTurnWeightField()) {
            parameter.setTurnWeightField("");
        }
        long parameterHandle = InternalHandle.getHandle(parameter);

        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        // A maxWeight of 0 is accepted; only negative values are rejected.
        if (maxWeight < 0) {
            String message = InternalResource.loadString("maxWeight", "TransportationAnalyst_MaxWeightMustEqualsOrGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (facilityCount <= 0) {
            String message = InternalResource.loadString("facilityCount", "TransportationAnalyst_FacilityCountShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (eventID <= 0) {
            String message = InternalResource.loadString("eventID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");

            throw new IllegalArgumentException(message);
        }
        // The event node ID, facility count, direction flag and maxWeight reach native code
        // unchanged, on sub-handle 0.
        long resultHandle = TransportationAnalystNative.jni_FindClosestFacility(m_analystHandles[0], InternalHandle.getHandle(parameter), eventID, facilityCount, isFromEvent,
                maxWeight);

        parameter.setWeightName(weightName);
        parameter.setTurnWeightField(turnWeightField);
        TransportationAnalystResult result = null;
        // When native code returns a zero handle, the method returns null rather than throwing.
        if (resultHandle != 0) {
            result = new TransportationAnalystResult(resultHandle);
        }
        InternalHandleDisposable.makeSureNativeObjectLive(parameter);
        return result;
    }

    /**
     * 进行最佳设施查询分析。寻找距离事件点（位于弧内）的最佳设施点及路径。
     * 
     * @param parameter 待分析的参数类。
     * @param eventPoint 事件点，该点位于某弧段内。
     * @param facilityCount 需要查找的最佳设施个数。
     * @param isFromEvent 查询的方向是否从事件点出发至设施。
     * @param maxWeight 指定路径的最大阻值。
     * @return 最佳设施分析的结果。
     */

    public TransportationAnalystResult findClosestFacility(TransportationAnalystParameter parameter, Point2D eventPoint, int facilityCount, boolean isFromEvent, double maxWeight) {
        // Same as the node-ID overload, except the event is a coordinate. The coordinate is
        // null-checked instead of needing a positive ID.
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "findClosestFacility(TransportationAnalystParameter parameter, Point2D eventPoint, int facilityCount,boolean isFromEvent,double maxImpedance)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        if (((parameter.getNodes() == null || parameter.getNodes().length == 0) && (parameter.getPoints() == null || parameter.getPoints().getCount() == 0))) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);

        }

        String weightName = parameter.getWeightName();

        if ((weightName == null) || (weightName.trim().length() == 0)) {
            parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());

        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) < 0) {
            String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        String turnWeightField = parameter.getTurnWeightField();

        if (null == parameter.getTurnWeightField()) {
            parameter.setTurnWeightField("");
        }
        long parameterHandle = InternalHandle.getHandle(parameter);

        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        if (eventPoint == null) {
            String message = InternalResource.loadString("eventPoint", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        if (maxWeight < 0) {
            String message = InternalResource.loadString("maxWeight", "TransportationAnalyst_MaxWeightMustEqualsOrGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (facilityCount <= 0) {
            String message = InternalResource.loadString("facilityCount", "TransportationAnalyst_FacilityCountShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The event point is split into X and Y for jni_FindClosestFacility2. The remaining
        // arguments match the node-ID overload.
        long resultHandle = TransportationAnalystNative.jni_FindClosestFacility2(m_analystHandles[0], InternalHandle.getHandle(parameter), eventPoint.getX(), eventPoint.getY(),
                facilityCount, isFromEvent, maxWeight);
        parameter.setWeightName(weightName);
        parameter.setTurnWeightField(turnWeightField);

        TransportationAnalystResult result = null;
        if (resultHandle != 0) {
            result = new TransportationAnalystResult(resultHandle);
        }
        InternalHandleDisposable.makeSureNativeObjectLive(parameter);

        return result;
    }

    /**
     * 进行多旅行商路径分析，即进行将网络结点分成数个集合，使得每个结点集合刚好对应不同的旅行商路线。
     * <p>
     * 在进行多旅行商路径分析时，必须给定中心点集合。
     * 应用：常用于送报、物流等多终点配送路径计算。
     * </p>
     * @param parameter 待分析的参数类（不能为空）。
     * @param centerNodes 中心结点集，即进行分析的网络的所有多旅行商中心点的ID号。
     * @param hasLeastTotalCost 查找路径的类型，true则查找最小路径权重总和的路径。
     * @return 多旅行商分析的结果。
     */

    public TransportationAnalystResult findMTSPPath(TransportationAnalystParameter parameter, int[] centerNodes, boolean hasLeastTotalCost) {
        // Requires a non-empty Nodes array; points alone are not enough for this overload. The
        // search runs on sub-handle 1.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("FindMTSPPath(TransportationAnalystParameter parameter, int[] centerNodes, boolean hasLeastTotalCost)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        long parameterHandle = InternalHandle.getHandle(parameter);

        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        if (parameter.getNodes() == null || parameter.getNodes().length == 0) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);

        }

        String weightName = parameter.getWeightName();

        if ((weightName == null) || (weightName.trim().length() == 0)) {
            parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());

        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) < 0) {
            String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        String turnWeightField = parameter.getTurnWeightField();

        if (null == parameter.getTurnWeightField()) {
            parameter.setTurnWeightField("");
        }

        // centerNodes is passed to native code as given; Java does not check it.
        long resultHandle = TransportationAnalystNative.jni_findMTSPPath(m_analystHandles[1], InternalHandle.getHandle(parameter), centerNodes, hasLeastTotalCost);

        parameter.setWeightName(weightName);
        parameter.setTurnWeightField(turnWeightField);
        // Success wraps the handle. Failure throws NullPointerException carrying the native error
        // text, rather than returning null.
        TransportationAnalystResult result = null;
        if (resultHandle != 0) {
            result = new TransportationAnalystResult(resultHandle);
            InternalHandleDisposable.makeSureNativeObjectLive(parameter);
            return result;
        }
        String strMessage = Toolkit.getLastError();
        throw new NullPointerException(strMessage);

    }

    /**
     * 进行多旅行商路径分析，即进行将网络结点分成数个集合，使得每个结点集合刚好对应不同的旅行商路线。
     * <p>
     * 在进行多旅行商路径分析时，必须给定中心点集合。
     * 应用：常用于送报、物流等多终点配送路径计算。
     * </p>
     * @param parameter 待分析的参数类（不能为空）。
     * @param centerPoints 中心点集，即进行分析的网络的所有多旅行商中心点的坐标。
     * @param hasLeastTotalCost 查找路径的类型，true则查找最小路径权重总和的路径。
     * @return 多旅行商分析的结果。
     */

    public TransportationAnalystResult findMTSPPath(TransportationAnalystParameter parameter, Point2Ds centerPoints, boolean hasLeastTotalCost) {

        // Coordinate form of findMTSPPath: the parameter must have Points, and the centers are
        // given as coordinates instead of node IDs.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("FindMTSPPath(TransportationAnalystParameter parameter, int[] centerNodes, boolean hasLeastTotalCost)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        long parameterHandle = InternalHandle.getHandle(parameter);

        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        String turnWeightField = parameter.getTurnWeightField();

        if (null == parameter.getTurnWeightField()) {
            parameter.setTurnWeightField("");
        }

        if ((parameter.getPoints() == null || parameter.getPoints().getCount() == 0)) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        String weightName = parameter.getWeightName();

        if ((weightName == null) || (weightName.trim().length() == 0)) {
            parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());

        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) < 0) {
            String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // Center points are split into parallel arrays. For example, centers (1,2) and (5,7)
        // become x = {1,5} and y = {2,7}, and index i describes the same center in both.
        double[] x = null;
        double[] y = null;
        TransportationAnalystResult result = null;
        long resultHandle = 0;
        // With null or empty centerPoints the native call is skipped. resultHandle stays 0, and
        // the method ends with the NullPointerException below.
        if ((centerPoints != null) && (centerPoints.getCount() != 0)) {
            int nCount = centerPoints.getCount();

            x = new double[nCount];
            y = new double[nCount];

            for (int i = 0; i < nCount; i++) {
                x[i] = centerPoints.getItem(i).getX();
                y[i] = centerPoints.getItem(i).getY();
            }

            resultHandle = TransportationAnalystNative.jni_findMTSPPath1(m_analystHandles[1], InternalHandle.getHandle(parameter), x, y, hasLeastTotalCost);
        }

        parameter.setWeightName(weightName);
        parameter.setTurnWeightField(turnWeightField);
        if (resultHandle != 0) {
            result = new TransportationAnalystResult(resultHandle);
            InternalHandleDisposable.makeSureNativeObjectLive(parameter);
            return result;
        }
        String strMessage = Toolkit.getLastError();
        throw new NullPointerException(strMessage);

    }

    /**
     * 查找服务区，即分析从中心站点出发的在指定的权值范围内可以到达的站点集合。
     * <p>
     * 支持指定一个中心站点或同时指定多个中心站点。
     * </p>
     * 
     * @param parameter 待分析的参数类。
     * @param weights 各个中心站点的服务区半径，个数必须与parameter参数类中的中心站点个数一致。
     * @param isFromCenter 路径查询的方向。如果为true，表示从中心点出发。
     * @param isCenterMutuallyExclusive 中心点间是否互斥。
     * @return 服务区分析的结果。
     */

    public ServiceAreaResult findServiceArea(TransportationAnalystParameter parameter, double[] weights, boolean isFromCenter, boolean isCenterMutuallyExclusive) {
        // Validates the centers, one positive radius per center and the weight name, then runs the
        // search on sub-handle 0.
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "findServiceArea(TransportationAnalystParameter parameter,double[] weights,boolean isFromCenter,boolean isCenterMutuallyExclusive)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if (((parameter.getNodes() == null || parameter.getNodes().length == 0) && (parameter.getPoints() == null || parameter.getPoints().getCount() == 0))) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);

        }
        // An empty or null weights array is rejected before the per-radius check.
        if (weights == null || weights.length == 0) {
            String message = InternalResource.loadString("weights", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int nWeightCount = weights.length;
        // Every radius must be strictly positive; 0 is rejected.
        for (int i = 0; i < nWeightCount; i++) {
            if (weights[i] <= 0) {
                String message = InternalResource.loadString("weights{" + i + "]", "TransportationAnalyst_WeightShouldGreaterThanZero",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // The weight count must equal the center count. That count comes from Nodes when Nodes is
        // non-empty, otherwise from Points. For example, Nodes {4, 9} with weights {500} fails,
        // while {500, 800} passes.
        if (parameter.getNodes() != null && parameter.getNodes().length > 0) {
            if (parameter.getNodes().length != nWeightCount) {
                String message = InternalResource.loadString("", "TransportationAnalyst_FindServiceAreaWeightCountShouldEqualsCenterPointCount",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        } else if (parameter.getPoints() != null && parameter.getPoints().getCount() > 0) {
            if (parameter.getPoints().getCount() != nWeightCount) {
                String message = InternalResource.loadString("", "TransportationAnalyst_FindServiceAreaWeightCountShouldEqualsCenterPointCount",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        String weightName = parameter.getWeightName();

        if ((weightName == null) || (weightName.trim().length() == 0)) {
            parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());

        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) < 0) {
            String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        String turnWeightField = parameter.getTurnWeightField();

        if (null == parameter.getTurnWeightField()) {
            parameter.setTurnWeightField("");
        }

        long parameterHandle = InternalHandle.getHandle(parameter);

        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        long resultHandle = TransportationAnalystNative.jni_FindServiceArea(m_analystHandles[0], InternalHandle.getHandle(parameter), weights, isFromCenter, isCenterMutuallyExclusive);

        parameter.setWeightName(weightName);
        parameter.setTurnWeightField(turnWeightField);

        ServiceAreaResult result = null;

        // A zero result handle yields null rather than an exception.
        if (resultHandle != 0) {
            result = new ServiceAreaResult(resultHandle);
        }
        InternalHandleDisposable.makeSureNativeObjectLive(parameter);
        return result;
    }

    /**
     * 根据指定的分析参数进行资源分配分析。
     * 
     * @param parameter AllocationAnalystParameter 对象。
     * @return 分配分析的结果。
     */

    public AllocationAnalystResult allocate(AllocationAnalystParameter parameter) {
        // Like load and loadModel, allocate re-verifies the license, and it does so before
        // checking for disposal.
        verifyLicense();
        if (getHandle() == 0) {
            String message = InternalResource.loadString("allocate(AllocationAnalystParameter parameter)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        // Here a null or disposed parameter raises IllegalArgumentException, not the
        // NullPointerException used by the path analyses.
        if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        long parameterHandle = InternalHandle.getHandle(parameter);
        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // At least one supply center is required.
        if (parameter.getSupplyCenters().getCount() <= 0) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_AllocationAnalystSupplyCentersCountShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 检查 weightName 和 turnWeightField 的合法性
        String weightName = parameter.getWeightName();

        // Unlike the path analyses, a missing weight name is not defaulted: null or empty is
        // rejected. The name is not checked against the configured weights or trimmed, so a name
        // of spaces passes.
        if (weightName == null || weightName.length() == 0) {

            String message = InternalResource.loadString("parameter", "TransportationAnalyst_AllocationAnalystWeightNameNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The turn weight field depends on the setting's turn dataset. With none, or one with a
        // zero handle, it is forced to empty. With a dataset and a blank field, the setting's
        // first turn weight field is used, and it must be non-blank or IllegalStateException is
        // thrown. A field the caller set is kept, and whatever value is chosen stays on the
        // parameter after the call.
        String turnWeightField = parameter.getTurnWeightField();
        DatasetVector turnDataset = m_analystSetting.getTurnDataset();
        if ((turnDataset == null) || (InternalHandle.getHandle(turnDataset) == 0)) {
            parameter.setTurnWeightField("");
        } else if (turnWeightField == null || turnWeightField.length() == 0) {
            String[] tempTurnWeightFields = m_analystSetting.getTurnWeightFields();
            if (tempTurnWeightFields == null || tempTurnWeightFields.length <= 0) {
                String message = InternalResource.loadString("m_analystSetting.getTurnWeightFields()",
                        "TransportationAnalyst_TurnWeightFieldsShouldBeSet", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }
            String tempTurnWeightField = tempTurnWeightFields[0];
            if (tempTurnWeightField == null || tempTurnWeightField.trim().length() == 0) {
                String message = InternalResource.loadString("m_analystSetting.getTurnWeightFields()",
                        "TransportationAnalyst_TurnWeightFieldsShouldBeSet", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }
            parameter.setTurnWeightField(tempTurnWeightField);
        }

        String nodeDemandField = parameter.getNodeDemandField();

        // Demand fields are checked by demand type: NODE needs a node demand field, EDGE needs an
        // edge demand field, and BOTH needs at least one of them.
        if (parameter.getDemandType().equals(AllocationDemandType.NODE) && (nodeDemandField == null || nodeDemandField.trim().length() == 0)) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_AllocationAnalystNodeDemandFieldNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);

        }
        String edgeDemandField = parameter.getEdgeDemandField();

        if (parameter.getDemandType().equals(AllocationDemandType.EDGE) && (edgeDemandField == null || edgeDemandField.trim().length() == 0)) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_AllocationAnalystEdgeDemandFieldNotExist", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // For BOTH, the call is rejected only when both fields are blank. The node field test here
        // does not trim.
        if (parameter.getDemandType().equals(AllocationDemandType.BOTH) && ((edgeDemandField == null || edgeDemandField.trim().length() == 0) && (nodeDemandField == null || nodeDemandField.length() == 0))) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_AllocationAnalystNodeAndEdgeDemandFieldNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);

        }
        // Supply centers are flattened into four parallel arrays, so index i carries center i's
        // type value, ID, resource and maximum weight. For centers A (type value 1, ID 10,
        // resource 50, max 200) and B (0, 22, 80, 150), the arrays are {1,0}, {10,22}, {50,80} and
        // {200,150}.
        SupplyCenters centers = parameter.getSupplyCenters();
        int nCount = centers.getCount();

        int nCandidate[] = new int[nCount];
        int nCenterID[] = new int[nCount];
        double dResource[] = new double[nCount];
        double dMaxImpedance[] = new double[nCount];

        for (int i = 0; i < nCount; i++) {

            nCandidate[i] = centers.get(i).getType().value();
            nCenterID[i] = centers.get(i).getID();
            dResource[i] = centers.get(i).getResourceValue();
            dMaxImpedance[i] = centers.get(i).getMaxWeight();
        }

        // Runs on sub-handle 2 with the demand field names passed alongside the arrays. A zero
        // handle gives a null result.
        long resultHandle = TransportationAnalystNative.jni_Allocation(m_analystHandles[2], parameter.getHandle(), nCandidate, nCenterID, dResource, dMaxImpedance,
                parameter.getNodeDemandField(), parameter.getEdgeDemandField());

        AllocationAnalystResult result = null;
        if (resultHandle != 0) {
            result = new AllocationAnalystResult(resultHandle);
        }

        return result;
    }

    /**
     * 查找最佳位置，实现网络站点选址。
     * <p>
     * 选址分析根据给定的分析参数，从候选的资源供给中心中选择出新建设施的最佳位置。
     * </p>
     * 
     * @param parameter LocationAnalystParameter 对象。
     * @return 选址分析的结果。
     */

    public LocationAnalystResult findLocation(LocationAnalystParameter parameter) {
        // Mirrors allocate's center flattening, but defaults a blank weight name the way the path
        // analyses do.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("FindLocation(LocationAnalystParameter parameter)", "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("LoadModel", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        long parameterHandle = InternalHandle.getHandle(parameter);
        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // A null turn weight field is replaced by an empty string and is not restored after the
        // call.
        if (null == parameter.getTurnWeightField()) {
            parameter.setTurnWeightField("");
        }

        // check out SupplyCenters//
        if (parameter.getSupplyCenters().getCount() <= 0) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_LocationAnalystSupplyCentersCountShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        // The expected center count must lie between 0 and the number of supply centers,
        // inclusive. With 5 candidates, 0 through 5 pass and 6 is rejected. These three count
        // checks throw NullPointerException.
        if (parameter.getExpectedSupplyCenterCount() < 0) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_LocationAnalystExceptCentersShouldNotBeNegative",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        if (parameter.getSupplyCenters().getCount() < parameter.getExpectedSupplyCenterCount()) {
            String message = InternalResource.loadString("parameter",
                    "TransportationAnalyst_LocationAnalystSupplyCentersCountShouldGreaterThanExpectedCount", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        String weightName = parameter.getWeightName();

        if ((weightName == null) || (weightName.trim().length() == 0)) {
            parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());

        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) < 0) {
            String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // The caller's weight name, as read before the blank-name default, is what native code
        // receives as its node demand argument, so it may be null or blank.
        String nodeDemandField = weightName;

        SupplyCenters centers = parameter.getSupplyCenters();
        int nCount = centers.getCount();

        int nCandidate[] = new int[nCount];
        int nCenterID[] = new int[nCount];
        double dResource[] = new double[nCount];
        double dMaxImpedance[] = new double[nCount];

        for (int i = 0; i < nCount; i++) {

            nCandidate[i] = centers.get(i).getType().value();
            nCenterID[i] = centers.get(i).getID();
            dResource[i] = centers.get(i).getResourceValue();
            dMaxImpedance[i] = centers.get(i).getMaxWeight();
        }

        long resultHandle = TransportationAnalystNative.jni_findLocation(m_analystHandles[2], InternalHandle.getHandle(parameter), nCandidate, nCenterID, dResource, dMaxImpedance,
                nodeDemandField);

        // Only the weight name is restored; the turn field keeps the value set above.
        parameter.setWeightName(weightName);

        LocationAnalystResult result = null;
        if (resultHandle != 0) {
            result = new LocationAnalystResult(resultHandle);
        }
        InternalHandleDisposable.makeSureNativeObjectLive(parameter);

        return result;
    }

    /**
     * 计算路径权值矩阵。
     * <p>
     * 获取任意站点集之间的路径权值矩阵。
     * </p>
     * 参数类中必须设置集合（Nodes或Points）。
     * 
     * @param parameter 待分析的参数类（不会因为分析而修改）。
     * @return 站点集之间的路径权值矩阵的二维矩阵，如果站点数为n，则矩阵为n × n。 如果计算失败，返回空矩阵。
     */


    public double[][] computeWeightMatrix(TransportationAnalystParameter parameter) {
        // Besides the main handle, sub-handle 0 must be non-zero because the matrix is computed on
        // it.
        if (getHandle() == 0 || m_analystHandles[0] == 0) {
            String message = InternalResource.loadString("computeWeightMatrix(TransportationAnalystParameter parameter)", "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if (((parameter.getNodes() == null || parameter.getNodes().length == 0) && (parameter.getPoints() == null || parameter.getPoints().getCount() == 0))) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);

        }
        String weightName = parameter.getWeightName();

        if ((weightName == null) || (weightName.trim().length() == 0)) {
            parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());

        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) < 0) {
            String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        String turnWeightField = parameter.getTurnWeightField();

        if (null == parameter.getTurnWeightField()) {
            parameter.setTurnWeightField("");
        }

        long parameterHandle = InternalHandle.getHandle(parameter);

        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        // The matrix size n comes from Points when Points is non-empty, otherwise from Nodes, so
        // Points win when both are set.
        int length = 0;
        if (parameter.getPoints() != null && parameter.getPoints().getCount() != 0) {
            length = parameter.getPoints().getCount();
        } else {
            length = parameter.getNodes().length;
        }

        // Native code fills a flat row-major buffer of n*n values.
        double[] tempList = new double[length * length];

        boolean bResult = TransportationAnalystNative.jni_GetWeightMatrixArray(m_analystHandles[0], InternalHandle.getHandle(parameter), tempList);

        // On failure an empty 0x0 array is returned, not null.
        double[][] weightMatrix = new double[0][0];

        if (bResult) {
            weightMatrix = new double[length][length];
            // Unflattening: element [i][k] is tempList[i*n + k]. With n = 3, [1][2] comes from
            // tempList[5].
            for (int i = 0; i < length; i++) {
                for (int k = 0; k < length; k++) {
                    weightMatrix[i][k] = tempList[i * length + k];
                }
            }
        }

        parameter.setWeightName(weightName);
        parameter.setTurnWeightField(turnWeightField);
        InternalHandleDisposable.makeSureNativeObjectLive(parameter);
        return weightMatrix;
    }

    /**
     * Called by dispose after the native handle is released. Only the setting reference is
     * dropped; the load flags keep their values.
     */
    @Override
    protected void clearHandle() {
        if (m_analystSetting != null) {
            m_analystSetting = null;
        }

    }

    /**
     * Validates the setting in Java, then pushes it to native code in one call. Returns at once
     * when nothing changed, and clears the need-set flag only after the push. load() and check()
     * call it.
     */
    void setAnalsytSettingToUGC() {
        if (!m_analystSetting.getNeedSet()) {
            return;
        }

        DatasetVector networkDataset = m_analystSetting.getNetworkDataset();
        if ((networkDataset == null) || (InternalHandle.getHandle(networkDataset) == 0)) {
            String message = InternalResource.loadString("m_analystSetting.getNetworkDataset()", "TransportationAnalyst_NetworkDatasetHasNotBeenSet",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        DatasetType networkDatasetType = networkDataset.getType();
        if (networkDatasetType != DatasetType.NETWORK) {
            String message = InternalResource.loadString("m_analystSetting.getNetworkDataset().getType()",
                    "TransportationAnalyst_DatasetTypeMustBeNetwork", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        long networkDatasetHandle = InternalHandle.getHandle(networkDataset);

        // The checks below and the native call rely on this slot order: 0 node ID, 1 edge ID, 2
        // from-node ID, 3 to-node ID, 4 turn node ID, 5 turn from-edge ID, 6 turn to-edge ID, 7
        // node name, 8 edge name, 9 rule field.
        String fields[] = new String[10];
        fields[0] = m_analystSetting.getNodeIDField();
        fields[1] = m_analystSetting.getEdgeIDField();
        fields[2] = m_analystSetting.getFNodeIDField();
        fields[3] = m_analystSetting.getTNodeIDField();
        fields[4] = m_analystSetting.getTurnNodeIDField();
        fields[5] = m_analystSetting.getTurnFEdgeIDField();
        fields[6] = m_analystSetting.getTurnTEdgeIDField();
        fields[7] = m_analystSetting.getNodeNameField();
        fields[8] = m_analystSetting.getEdgeNameField();
        fields[9] = m_analystSetting.getRuleField();

        DatasetVector turnDataset = m_analystSetting.getTurnDataset();

        // A closed turn dataset is opened here so its fields can be checked below.
        if(turnDataset != null && (!turnDataset.isOpen()))
        {
          turnDataset.open();
        }

        String turnWeightFields[] = m_analystSetting.getTurnWeightFields();
        
        String ftSingleWayRuleValues[] = m_analystSetting.getFTSingleWayRuleValues();
        String tfSingleWayRuleValues[] = m_analystSetting.getTFSingleWayRuleValues();
        String prohibitedWayRuleValues[] = m_analystSetting.getProhibitedWayRuleValues();
        String twoWayRuleValues[] = m_analystSetting.getTwoWayRuleValues();

        // Only the four topology fields are verified against the network dataset; the name and
        // rule fields are passed without a check.
        String analystFields[] = new String[] {fields[0], fields[1], fields[2], fields[3]};

        if (!isNetworkFieldsAllRight(analystFields, networkDataset)) {
            String message = InternalResource.loadString("fields", "TransportationAnalystSetting_FieldIsNotInNetworkDataset",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // With no turn dataset the turn handle stays 0 and no turn field is validated.
        long turnDatasetHandle = 0;
        if (turnDataset != null) {
            turnDatasetHandle = InternalHandle.getHandle(turnDataset);

            DatasetType turnDatasetType = turnDataset.getType();
            // A turn dataset must be tabular and needs non-blank turn node, from-edge and to-edge
            // fields that exist in it. Every configured turn weight field must exist there too.
            if (turnDatasetType != DatasetType.TABULAR) {
                String message = InternalResource.loadString("m_analystSetting.getTurnDataset().getType()",
                        "TransportationAnalyst_DatasetTypeMustBeTabular", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }

            if (fields[4] == null || fields[4].trim().length() == 0) {
                String message = InternalResource.loadString("m_analystSetting.getTurnNodeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }

            if (fields[5] == null || fields[5].trim().length() == 0) {
                String message = InternalResource.loadString("m_analystSetting.getTurnFEdgeIDField()", "Global_StringIsNullOrEmpty",
                        "networkanalyst_resources");
                throw new IllegalStateException(message);
            }

            if (fields[6] == null || fields[6].trim().length() == 0) {
                String message = InternalResource.loadString("m_analystSetting.getTurnTEdgeIDField()", "Global_StringIsNullOrEmpty",
                        "networkanalyst_resources");
                throw new IllegalStateException(message);
            }

            String turnFields[] = new String[] {fields[4], fields[5], fields[6]};

            if (!isTurnFieldsAllRight(turnFields, turnDataset)) {
                String message = InternalResource.loadString("fields", "TransportationAnalystSetting_FieldIsNotInTurnDataset",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            if (!isTurnFieldsAllRight(turnWeightFields, turnDataset)) {
                String message = InternalResource.loadString("turnWeightFields", "TransportationAnalystSetting_FieldIsNotInTurnDataset",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

        }

        // At least one weight field info is required. The entries become three parallel arrays of
        // name, from-to field and to-from field, with index i describing one weight.
        WeightFieldInfos weightFieldInfos = m_analystSetting.getWeightFieldInfos();
        if (weightFieldInfos == null || weightFieldInfos.getCount() <= 0) {
            String message = InternalResource.loadString("m_analystSetting.getWeightFieldInfos()",
                    "TransportationAnalyst_WeightFieldInfoCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        

        String weightNames[] = null;
        String ftWeightFields[] = null;
        String tfWeightFields[] = null;

        int weightFieldInfoCount = weightFieldInfos.getCount();
        weightNames = new String[weightFieldInfoCount];
        ftWeightFields = new String[weightFieldInfoCount];
        tfWeightFields = new String[weightFieldInfoCount];

        for (int i = 0; i < weightFieldInfoCount; i++) {

            weightNames[i] = weightFieldInfos.get(i).getName();
            ftWeightFields[i] = weightFieldInfos.get(i).getFTWeightField();
            tfWeightFields[i] = weightFieldInfos.get(i).getTFWeightField();

        }

        // Barriers, tolerance, edge filter and the basic-load flag go to native code unchanged.
        int nBarrierNodes[] = m_analystSetting.getBarrierNodes();
        int nBarrierEdges[] = m_analystSetting.getBarrierEdges();
        double dTolerance = m_analystSetting.getTolerance();

        String strEdgeFilter = m_analystSetting.getEdgeFilter();
        boolean bUseBasicLoad = m_analystSetting.getUseBasicLoad();
        
        TransportationAnalystNative.jni_SetAnalystSettingToUGC(getHandle(), networkDatasetHandle, turnDatasetHandle, fields, weightNames, ftWeightFields, tfWeightFields,
                turnWeightFields, nBarrierNodes, nBarrierEdges, ftSingleWayRuleValues, tfSingleWayRuleValues, prohibitedWayRuleValues, twoWayRuleValues, dTolerance,
                strEdgeFilter, bUseBasicLoad);

        // Reached only if no check threw, so a rejected setting stays marked as needing to be set,
        // and analyses keep refusing to run.
        m_analystSetting.setNeedSet(false);
    }

    /**
     * Throws after disposal. Otherwise it returns true while the setting has unpushed changes or
     * no load has succeeded. loadModel clears need-set itself, so a model loaded from a file
     * passes without load().
     */
    private boolean isLoadModelNeeded() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isLoadModelNeeded()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        return (m_analystSetting.getNeedSet() || !m_modelLoaded);
    }

    // fields[0] 为结点 ID 字段，在结点子数据集中查找；其余字段在网络数据集中查找
    private static boolean isNetworkFieldsAllRight(String[] fields, DatasetVector networkDataset) {
        // Field names match ignoring case. The dataset is opened first: open() is called, and
        // called again if it returns false. The method returns false at the first name that is not
        // found.
        boolean bResult = true;
        if (!networkDataset.open()) {
            networkDataset.open();
        }

        FieldInfos infos = networkDataset.getChildDataset().getFieldInfos();
        boolean bFound = false;
        for (int i = 0; i < infos.getCount(); i++) {
            if (infos.get(i).getName().compareToIgnoreCase(fields[0]) == 0) {
                bFound = true;
                break;
            }
        }
        if (!bFound) {
            return bFound;
        }

        // Fields from index 1 on are looked up in the network dataset's own field list.
        infos = networkDataset.getFieldInfos();
        int count = fields.length;
        for (int i = 1; i < count; i++) {
            bFound = false;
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
        return bResult;
    }

    /**
     * Returns true only if each name matches some field of the given dataset, ignoring case; an
     * empty array passes. Used for both the turn ID fields and the turn weight fields.
     */
    private static boolean isTurnFieldsAllRight(String[] fields, DatasetVector networkDataset) {
        boolean bResult = true;
        FieldInfos infos = networkDataset.getFieldInfos();
        int count = fields.length;
        for (int i = 0; i < count; i++) {
            bResult = false;
            for (int j = 0; j < infos.getCount(); j++) {
                if (infos.get(j).getName().compareToIgnoreCase(fields[i]) == 0) {
                    bResult = true;
                    break;
                }
            }
            if (!bResult) {
                return bResult;
            }
        }
        return bResult;
    }

    /**
     *进行网络拓扑检查。通过该功能可以检查出拓扑不合法的结点、弧段等
     * @return 拓扑检查的结果。
     */

    public TransportationAnalystCheckResult check() {

        // Runs the topology check without needing a loaded model; only a pending setting is pushed
        // first.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("check()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (m_analystSetting.getNeedSet()) {

            setAnalsytSettingToUGC();
        }

        // Native code returns one packed int array covering nodes, edges and turns. Each section
        // has a length value followed by pairs of ID and error code.
        int[] result =
                TransportationAnalystNative.jni_CheckNew(getHandle(), m_analystSetting.getEdgeIDField(), m_analystSetting.getFNodeIDField(), m_analystSetting.getTNodeIDField(),
                        m_analystSetting.getNodeIDField(), m_analystSetting.getTurnFEdgeIDField(), m_analystSetting.getTurnTEdgeIDField(), m_analystSetting.getTurnNodeIDField());
        HashMap<Integer, Integer> arcErrorInfos = new HashMap<Integer, Integer>();
        HashMap<Integer, Integer> nodeErrorInfos = new HashMap<Integer, Integer>();
        HashMap<Integer, Integer> turnErrorInfos = new HashMap<Integer, Integer>();

        // A three-element array is taken to mean no errors, and three empty maps are returned.
        if (3 == result.length) {
            return new TransportationAnalystCheckResult(nodeErrorInfos, arcErrorInfos, turnErrorInfos);
        }

        // Node pairs are read from index 1 while the index stays below result[0]. Each pair maps
        // an ID to an error code, and a repeated ID keeps the last code.
        int i = 0;
        int count = result[i];
        int fromPos = 1;
        int toPos = result[i];
        int nId = 0;
        int nError = 0;
        for (i = fromPos; i < toPos; i = i + 2) {
            nId = result[i];
            nError = result[i + 1];
            nodeErrorInfos.put(nId, nError);
        }

        // The edge section starts at result[0] + 2, and its length is read at result[result[0] +
        // 1]. Pairs are read while the index stays below start + length - 1.
        fromPos = count + 2;
        count = result[toPos + 1];
        toPos = fromPos + count - 1;
        for (i = fromPos; i < toPos; i = i + 2) {
            nId = result[i];
            nError = result[i + 1];
            arcErrorInfos.put(nId, nError);
        }

        // The turn section starts at the edge start plus the edge length plus one. Its length is
        // read just past the edge section's end index.
        fromPos = fromPos + count + 1;
        count = result[toPos + 1];
        toPos = fromPos + count - 1;
        for (i = fromPos; i < toPos; i = i + 2) {
            nId = result[i];
            nError = result[i + 1];
            turnErrorInfos.put(nId, nError);
        }
        return new TransportationAnalystCheckResult(nodeErrorInfos, arcErrorInfos, turnErrorInfos);
    }

    /**
     * 进行网络拓扑检查。对网络数据集中的不合法结点或弧段等地理要素进行拓扑检查。
     * @deprecated
     * @param networks 用于存放返回的不合法结点或者弧段的 ID 整型列表类。
     * @param turns 用于存放返回的不合法转向的 ID 整型列表类。
     * @return 是否存在不合法的地理要素。如果拓扑错误，返回 false ，否则返回 true 。
     */

    @Deprecated
    public boolean check(ArrayList<Integer> networks, ArrayList<Integer> turns) {
        // Appends IDs to the caller's lists. result[0] counts the network IDs at indices
        // 1..result[0], the next slot is skipped, and every later element is a turn ID.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("check()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (m_analystSetting.getNeedSet()) {

            setAnalsytSettingToUGC();
        }

        if (networks == null) {
            String message = InternalResource.loadString("networks", "Global_ArgumentNull", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (turns == null) {
            String message = InternalResource.loadString("turns", "Global_ArgumentNull", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        int[] result =
                TransportationAnalystNative.jni_Check(getHandle(), m_analystSetting.getEdgeIDField(), m_analystSetting.getFNodeIDField(), m_analystSetting.getTNodeIDField(),
                        m_analystSetting.getNodeIDField(), m_analystSetting.getTurnFEdgeIDField(), m_analystSetting.getTurnTEdgeIDField(), m_analystSetting.getTurnNodeIDField());

        boolean b = true;
        // Two elements mean nothing to report: the method returns true and leaves both lists
        // untouched. Anything longer returns false after filling the lists. For result {2, 11, 12,
        // 1, 30}, networks gets 11 and 12 and turns gets 30.
        if (result.length > 2)
        // 返回值为元素大于2，说明有节点或弧段错误
        {
            b = false;
        } else if (result.length == 2) {
            return b;
        }

        for (int i = 1; i <= result[0]; i++) {
            networks.add(result[i]);
        }

        for (int i = result[0] + 2; i < result.length; i++) {
            turns.add(result[i]);
        }

        return b;
    }

    /**
     * Returns false when no network dataset is set. Otherwise every weight info's from-to and
     * to-from fields must name a network dataset field, ignoring case, or IllegalArgumentException
     * is thrown with the missing name. Returns true when all are found.
     */
    boolean checkWeightField() {
        DatasetVector dataset = m_analystSetting.getNetworkDataset();
        if (dataset == null) {
            return false;
        }
        for (int i = 0; i < m_analystSetting.getWeightFieldInfos().getCount(); i++) {
            String FTWeight = m_analystSetting.getWeightFieldInfos().get(i).getFTWeightField();
            String TFWeight = m_analystSetting.getWeightFieldInfos().get(i).getTFWeightField();

            FieldInfos infos = dataset.getFieldInfos();
            int count = infos.getCount();

            boolean isFTAvailable = false;
            for (int j = 0; j < count; j++) {
                String s = infos.get(j).getName();
                if (s.equalsIgnoreCase(FTWeight)) {
                    isFTAvailable = true;
                }
            }
            if (isFTAvailable == false) {
                String message = InternalResource.loadString(FTWeight, "Global_EnumValueIsError", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            boolean isTFAvailable = false;
            for (int j = 0; j < count; j++) {
                String s = infos.get(j).getName();
                if (s.equalsIgnoreCase(TFWeight)) {
                    isTFAvailable = true;
                }
            }
            if (isTFAvailable == false) {
                String message = InternalResource.loadString(TFWeight, "Global_EnumValueIsError", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        return true;
    }

    /**
     * File-only variant: after the license and disposal checks, file types 1 and -1 are rejected,
     * and the model loads with a zero dataset handle. On success the setting is rebuilt from
     * native code and marked as pushed. On failure it is marked as needing a push, and the model
     * as not loaded.
     */
    private boolean loadModel(String filePath) {
        verifyLicense();
        if (getHandle() == 0) {
            String message = InternalResource.loadString("loadModel", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        boolean result = false;

        if (getFileType(filePath) == 1) {
            String message = InternalResource.loadString("loadModel", "FileTypeNotMatch", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (getFileType(filePath) == -1) {
            String message = InternalResource.loadString("loadModel", "FileError", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        result = TransportationAnalystNative.jni_LoadModelFromFile(getHandle(), filePath, 0);

        if (result) {
            getAnalystSettingFromUGC();
            m_analystSetting.setNeedSet(false);
            m_modelLoaded = true;
        } else {
            m_analystSetting.setNeedSet(true);

            m_modelLoaded = false;
        }
        return result;
    }

    /**
     * 从网络分析模型文件*.smm中读取网络分析模型信息，建立网络分析的数据环境，
     * 以便对建立的网络模型根据分析参数进行各种网络分析的操作。
     * @param filePath 网络分析模型文件的路径（该文件的文件名必须包括路径）。
     * @param networkDataset 分析所使用的网络数据集。
     * @return 是否加载成功。
     */


    public boolean loadModel(String filePath, DatasetVector networkDataset) {
        // Checks run in this order: license, file type (0 and -1 rejected), disposal, then the
        // dataset, which must be non-null, have a live handle and be of type NETWORK.
        verifyLicense();
        if (getFileType(filePath) == 0) {
            String message = InternalResource.loadString("loadModel", "FileTypeNotMatch", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (getFileType(filePath) == -1) {
            String message = InternalResource.loadString("loadModel", "FileError", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (getHandle() == 0) {
            String message = InternalResource.loadString("loadModel", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if ((networkDataset == null) || (InternalHandle.getHandle(networkDataset) == 0)) {
            String message = InternalResource.loadString("m_analystSetting.getNetworkDataset()", "TransportationAnalyst_NetworkDatasetHasNotBeenSet",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        DatasetType networkDatasetType = networkDataset.getType();
        if (networkDatasetType != DatasetType.NETWORK) {
            String message = InternalResource.loadString("m_analystSetting.getNetworkDataset().getType()",
                    "TransportationAnalyst_DatasetTypeMustBeNetwork", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        long networkDatasetHandle = InternalHandle.getHandle(networkDataset);

        boolean result = false;

        result = TransportationAnalystNative.jni_LoadModelFromFile(getHandle(), filePath, networkDatasetHandle);

        // On success the setting is rebuilt from the loaded model and the given dataset is
        // attached. need-set is cleared so analyses run without load(), and m_bLoadFile is set,
        // which blocks findPathAStar.
        if (result) {
            getAnalystSettingFromUGC();
            m_analystSetting.setNetworkDataset(networkDataset);
            m_analystSetting.setNeedSet(false);
            m_modelLoaded = true;
            m_bLoadFile = true;
        } else {
            m_analystSetting.setNeedSet(true);
            m_modelLoaded = false;
            m_bLoadFile = false;
        }
        return result;
    }

    /**
     * 交通网络分析模型预处理，生成网络分析模型信息文件*.smm。
     * <p>
     * 根据分析参数设置建立交通网络分析模型，并将其保存为分析模型信息文件*.smm。
     * 保存成功后会重新创建内部的分析对象。
     * </p>
     * @param filePath 生成的网络分析模型文件的路径。
     * @return 是否生成成功。
     */


    public boolean createModel(String filePath) {

        // Basic-load mode is switched on for the load and the save, and switched off once the save
        // returns. An early return on a false load() skips the switch-off.
        m_analystSetting.setUseBasicLoad(true);

        boolean needLoadModel = m_analystSetting.getNeedLoadModel();
        boolean needLoadTurnModel = m_analystSetting.getNeedLoadTurnModel();
        // A load happens only if a stage is pending; an already loaded model is saved as it is.
        if (needLoadModel || needLoadTurnModel) {
            boolean bload = load();
            
            if (!bload) {
                return bload;
            }

            if (getHandle() == 0) {
                String message = InternalResource.loadString("createModelFile", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }
        }

        boolean result = false;

        result = TransportationAnalystNative.jni_SaveModelToFile(getHandle(), filePath);

        m_analystSetting.setUseBasicLoad(false);

        // After a successful save, the native engine is deleted and a fresh one created with new
        // sub-handles, so the loaded model is gone. The flags are reset, and load() or loadModel
        // must run again before any analysis.
        if (result) {
            TransportationAnalystNative.jni_Delete(getHandle(), m_analystHandles);
            this.setHandle(0);
            long handle = TransportationAnalystNative.jni_New(m_analystHandles);

            this.setHandle(handle, true);
            m_modelLoaded = false;
            m_analystSetting.setNeedSet(true);
            m_analystSetting.setNeedLoadModel(true);
            m_analystSetting.setNeedLoadTurnModel(true);
        }
        return result;
    }

    /**
     * Rebuilds the Java setting from the native engine in two steps. One call fills 13 names, 8
     * counts and the tolerance; then arrays are sized from those counts and filled by separate
     * calls.
     */
    void getAnalystSettingFromUGC() {
        String arrNames[] = new String[13];
        int nCount[] = new int[8];
        double dTolerance[] = new double[1];
        TransportationAnalystNative.jni_GetAnalystFromUGC(getHandle(), arrNames, nCount, dTolerance);

        // The 13 name slots in order: network dataset name, edge ID, node ID, from-node, to-node,
        // turn dataset name, turn node, turn from-edge, turn to-edge, node name, edge name, rule
        // field, edge filter.
        String networkDatasetName = arrNames[0];
        String arcIDField = arrNames[1];
        String nodeIDField = arrNames[2];
        String fNodeIDField = arrNames[3];
        String tNodeIDField = arrNames[4];
        String turnDatasetName = arrNames[5];
        String turnNodeIDField = arrNames[6];
        String turnFEdgeIDField = arrNames[7];
        String turnTEdgeIDField = arrNames[8];
        String nodeNameField = arrNames[9];
        String edgeNameField = arrNames[10];
        String ruleField = arrNames[11];
        String edgeFilter = arrNames[12];

        double dTolerance2 = dTolerance[0];

        // The count slots: 0 weights, 1 barrier nodes, 2 barrier edges, 3 turn weight fields, and
        // 4 to 7 the four rule value lists.
        int weightCount = nCount[0];
        int nBarrierNodeIDCount = nCount[1];
        int nBarrierEdgeIDCount = nCount[2];
        int nTurnWeightFieldCount = nCount[3];
        int nFTSingleWayRuleCount = nCount[4];
        int nTFSingleWayRuleCount = nCount[5];
        int nProhibitedWayRuleCount = nCount[6];
        int nTwoWayRuleCount = nCount[7];

        String weightNames[] = null;
        String ftWeightFields[] = null;
        String tfWeightFields[] = null;
        String turnWeightFields[] = null;
        String ftSingleWayRuleValues[] = null;
        String tfSingleWayRuleValues[] = null;
        String prohibitedWayRuleValues[] = null;
        String twoWayRuleValues[] = null;

        int nBarrierNodeIDs[] = null;
        int nBarrierEdgeIDs[] = null;

        // Each list is fetched only when its count is non-zero. Otherwise it stays null, and null
        // is what the setting receives.
        if (weightCount != 0) {
            weightNames = new String[weightCount];
            ftWeightFields = new String[weightCount];
            tfWeightFields = new String[weightCount];
            TransportationAnalystNative.jni_GetWeightInfo(getHandle(), weightNames, ftWeightFields, tfWeightFields);
        }
        if (nBarrierNodeIDCount != 0) {
            nBarrierNodeIDs = new int[nBarrierNodeIDCount];
            TransportationAnalystNative.jni_GetBarrierNodeID(getHandle(), nBarrierNodeIDs);
        }
        if (nBarrierEdgeIDCount != 0) {
            nBarrierEdgeIDs = new int[nBarrierEdgeIDCount];
            TransportationAnalystNative.jni_GetBarrierEdgeID(getHandle(), nBarrierEdgeIDs);
        }
        if (nTurnWeightFieldCount != 0) {
            turnWeightFields = new String[nTurnWeightFieldCount];
            TransportationAnalystNative.jni_GetTurnWeightField(getHandle(), turnWeightFields);

        }
        // All four rule arrays are allocated together when any rule count is non-zero, so some of
        // them may be zero-length rather than null.
        if (nFTSingleWayRuleCount != 0 || nTFSingleWayRuleCount != 0 || nProhibitedWayRuleCount != 0 || nTwoWayRuleCount != 0) {
            ftSingleWayRuleValues = new String[nFTSingleWayRuleCount];
            tfSingleWayRuleValues = new String[nTFSingleWayRuleCount];
            prohibitedWayRuleValues = new String[nProhibitedWayRuleCount];
            twoWayRuleValues = new String[nTwoWayRuleCount];

            TransportationAnalystNative.jni_GetRuleInfo(getHandle(), ftSingleWayRuleValues, tfSingleWayRuleValues, prohibitedWayRuleValues, twoWayRuleValues);
        }

        int i = 0;

        m_analystSetting.setEdgeIDField(arcIDField);
        m_analystSetting.setNodeIDField(nodeIDField);

        m_analystSetting.setFNodeIDField(fNodeIDField);

        m_analystSetting.setTNodeIDField(tNodeIDField);

        // Weight infos are rebuilt from the three parallel arrays only when all three have
        // weightCount entries.
        WeightFieldInfos weightFieldInfos = new WeightFieldInfos();
        if ((weightNames.length == weightCount) && (ftWeightFields.length == weightCount) && (tfWeightFields.length == weightCount)) {
            for (i = 0; i < weightCount; i++) {
                WeightFieldInfo weightFieldInfo = new WeightFieldInfo();
                weightFieldInfo.setName(weightNames[i]);
                weightFieldInfo.setFTWeightField(ftWeightFields[i]);
                weightFieldInfo.setTFWeightField(tfWeightFields[i]);
                weightFieldInfos.add(weightFieldInfo);
            }
        }
        m_analystSetting.setWeightFieldInfos(weightFieldInfos);
        m_analystSetting.setTolerance(dTolerance2);

        m_analystSetting.setBarrierNodes(nBarrierNodeIDs);
        m_analystSetting.setBarrierEdges(nBarrierEdgeIDs);

        m_analystSetting.setTurnNodeIDField(turnNodeIDField);
        m_analystSetting.setTurnFEdgeIDField(turnFEdgeIDField);
        m_analystSetting.setTurnTEdgeIDField(turnTEdgeIDField);

        m_analystSetting.setTurnWeightFields(turnWeightFields);

        m_analystSetting.setNodeNameField(nodeNameField);
        m_analystSetting.setEdgeNameField(edgeNameField);
        m_analystSetting.setRuleField(ruleField);
        m_analystSetting.setFTSingleWayRuleValues(ftSingleWayRuleValues);
        m_analystSetting.setTFSingleWayRuleValues(tfSingleWayRuleValues);
        m_analystSetting.setProhibitedWayRuleValues(prohibitedWayRuleValues);
        m_analystSetting.setTwoWayRuleValues(twoWayRuleValues);
        m_analystSetting.setEdgeFilter(edgeFilter);

    }

    /**
     * Delegates to native code. The private loadModel rejects results 1 and -1, and the public one
     * rejects 0 and -1.
     */
    int getFileType(String filePath) {
        int nRet = 0;
        nRet = TransportationAnalystNative.jni_GetFileType(getHandle(), filePath);
        return nRet;
    }

    /**
     * Variant of the coordinate MTSP search that takes one center point plus demand, cost and
     * count limits. It uses the same checks and default handling, and failure throws
     * NullPointerException with the native error.
     */
    private TransportationAnalystResult FindMTSPPathEx(TransportationAnalystParameter parameter, Point2D center, int[] arrDemand, double dLimitCost, int nMaxDemand,
            boolean isSplitStation,
            boolean isFromCenter) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("FindMTSPPath(TransportationAnalystParameter parameter, int[] centerNodes, boolean hasLeastTotalCost)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        long parameterHandle = InternalHandle.getHandle(parameter);

        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        String weightName = parameter.getWeightName();

        if ((weightName == null) || (weightName.trim().length() == 0)) {
            parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());

        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) < 0) {
            String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        String turnWeightField = parameter.getTurnWeightField();

        if (null == parameter.getTurnWeightField()) {
            parameter.setTurnWeightField("");
        }

        // The center is split into X and Y; the other arguments go to native code unchanged on
        // sub-handle 1.
        long resultHandle =
                TransportationAnalystNative.jni_findMTSPPathEx(m_analystHandles[1], InternalHandle.getHandle(parameter), center.getX(), center.getY(), arrDemand, dLimitCost,
                        nMaxDemand, isSplitStation, isFromCenter);
        parameter.setWeightName(weightName);
        parameter.setTurnWeightField(turnWeightField);
        TransportationAnalystResult result = null;
        if (resultHandle != 0) {
            result = new TransportationAnalystResult(resultHandle);
            InternalHandleDisposable.makeSureNativeObjectLive(parameter);
            return result;
        }
        String strMessage = Toolkit.getLastError();
        throw new NullPointerException(strMessage);

    }

    /**
     * 以网络为基础的带时窗车辆路径问题路径计算函数。
     * <p>
     * 车辆路径问题是一种典型的物流配送问题，输入的是多个车辆、多个需求点、多个配送中心，根据需求点 和车辆的各项需求和约束规划出最佳的车辆和路线。
     * </p>
     * @param parameter 车辆路径分析的参数类。
     * @param vehicleInfos 车辆信息集合
     * @param centerInfos 配送中心集合
     * @param demandInfos 需求点集合
     * @return 分析的结果
     */


    public VRPAnalystResult findVRPPath(VRPAnalystParameter parameter, VehicleInfo[] vehicleInfos, CenterPointInfo[] centerInfos, DemandPointInfo[] demandInfos) {
        // The order is: disposal and model checks, weight-name default, turn field default, full
        // checkVRPParameter validation, then handle collection and the time-window check.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("findPath(TransportationAnalystParameter parameter, boolean hasLeastEdgeCount)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        // The weight name is defaulted but not restored afterwards; only the turn field is put
        // back.
        if ((parameter.getWeightName() == null) || (parameter.getWeightName().trim().length() == 0)) {
            parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());

        } else if (m_analystSetting.getWeightFieldInfos().indexOf(parameter.getWeightName()) < 0) {
            String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        String turnWeightField = parameter.getTurnWeightField();

        if (null == parameter.getTurnWeightField()) {
            parameter.setTurnWeightField("");
        }
        // Rejects empty info arrays and mixed ID and coordinate use before any handles are
        // collected.
        checkVRPParameter(parameter, vehicleInfos, centerInfos, demandInfos);
        // 获取车辆、中心点和需求点的句柄
        long[] lngVechile = new long[vehicleInfos.length];
        long[] lngCenters = new long[centerInfos.length];
        long[] lngDemand = new long[demandInfos.length];

        int i = 0;
        // 所有车辆时间窗的最早开始时间和最晚结束时间（单位：分钟）
        int carstTime = 1440;
        int careTime = 0;
        boolean bVehicleTimeSet = false;
        // Each vehicle's ID is overwritten with its array index. Times become minutes since
        // midnight, from the hour and minute only. With vehicles at 08:00 to 17:00 and 09:30 to
        // 19:00, the span becomes 480 to 1140 minutes.
        for (i = 0; i < vehicleInfos.length; i++) {
            vehicleInfos[i].setVehicleID(i);
            lngVechile[i] = vehicleInfos[i].getHandle();
            if (vehicleInfos[i].isSetTime()) {
                bVehicleTimeSet = true;
                java.util.Calendar c = Calendar.getInstance();
                c.setTime(vehicleInfos[i].getStartTime());
                int nTemp = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
                if (nTemp < carstTime) {
                    carstTime = nTemp;
                }
                c = Calendar.getInstance();
                c.setTime(vehicleInfos[i].getEndTime());
                nTemp = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
                if (nTemp > careTime) {
                    careTime = nTemp;
                }
            }
        }
        for (i = 0; i < centerInfos.length; i++) {
            lngCenters[i] = centerInfos[i].getHandle();
        }
        // Continuing the example, a demand at 19:30 to 20:00 (1170 to 1200) is rejected because
        // 1170 > 1140. A demand at 07:00 to 08:30 (420 to 510) passes because it ends after 480.
        for (i = 0; i < demandInfos.length; i++) {
            lngDemand[i] = demandInfos[i].getHandle();
            if (demandInfos[i].isSetTime()) {
                java.util.Calendar c = Calendar.getInstance();
                c.setTime(demandInfos[i].getStartTime());
                int nTempS = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
                c.setTime(demandInfos[i].getEndTime());
                int nTempE = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
                // A timed demand is rejected only when its window lies entirely outside the span
                // from earliest vehicle start to latest vehicle end. If no vehicle sets a time,
                // no such span exists and the demand is not checked.
                if (bVehicleTimeSet && ((nTempE < carstTime) || (nTempS > careTime))) {
                    String message = InternalResource.loadString("demandInfos[" + i + "].Time", "ServerTimeIllegal", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }
        }
        // With more than one vehicle, the vehicle type on the parameter is set to TYPE1 before the
        // call, whatever the caller chose.
        if (vehicleInfos.length > 1) {
            parameter.setVehicleType(VehicleType.TYPE1);
        }
        // The analysis type, direction, stop type and vehicle type go to native code as their enum
        // values, on sub-handle 1.
        long resultHandle =
                TransportationAnalystNative.jni_findVRPPath(m_analystHandles[1], InternalHandle.getHandle(parameter), lngVechile, lngCenters, lngDemand,
                        parameter.getAnalystType().value(), parameter.getVRPDirectionType().value(), parameter.getStopType().value(),
                        parameter.getVehicleType().value());
        parameter.setTurnWeightField(turnWeightField);
        VRPAnalystResult result = null;
        if (resultHandle != 0) {
            result = new VRPAnalystResult(resultHandle);
            InternalHandleDisposable.makeSureNativeObjectLive(parameter);
            return result;
        }
        String strMessage = Toolkit.getLastError();
        throw new NullPointerException(strMessage);

    }

    /**
     * Returns true or throws IllegalArgumentException. For round routes it also changes every
     * vehicle's start/end flag.
     */
    private boolean checkVRPParameter(VRPAnalystParameter vrpAnalystParameter, VehicleInfo[] nVehicleInfo, CenterPointInfo[] nCenterInfo, DemandPointInfo[] nDemandPoint) {
        int i = 0;
        if ((nVehicleInfo.length < 1) || (nCenterInfo.length < 1) || (nDemandPoint.length < 1)) {
            String message =
                    InternalResource.loadString("VehicleInfo[],CenterPointInfo[],DemandPointInfo[]", "Global_ArrayLengthShouldGreaterThanZero",
                            "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        // 中心点判断：全部用 ID 或全部用坐标点
        boolean bNodeOrPoint = (nCenterInfo[0].getCenterID() != -1);
        int centerIDCount = 0;
        int centerPointCount = 0;
        // The first center decides the mode: an ID other than -1 means node IDs, -1 means
        // coordinates, and every center must follow it. Centers with IDs 12 and 40 select IDs;
        // adding a center with -1 makes centerIDCount 2 of 3, which fails.
        for (i = 0; i < nCenterInfo.length; i++) {
            if (nCenterInfo[i].getCenterID() == -1) {
                centerPointCount++;
            } else {
                centerIDCount++;
            }
        }
        if (bNodeOrPoint) {
            if (centerIDCount != nCenterInfo.length) {
                String message = InternalResource.loadString("centerInfos", "TheTypeShouldBeSame", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        } else {
            if (centerPointCount != nCenterInfo.length) {
                String message = InternalResource.loadString("centerInfos", "TheTypeShouldBeSame", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // 车辆检查
        centerIDCount = 0;
        centerPointCount = 0;
        boolean bAllCenter = true;
        boolean bRound = vrpAnalystParameter.getVRPDirectionType() == VRPDirectionType.ROUNDROUTE;
        // Every vehicle must have as many load weights as the first vehicle, and each of those
        // weights must be strictly positive.
        int loadCount = nVehicleInfo[0].getLoadWeights().length;
        for (i = 0; i < nVehicleInfo.length; i++) {
            if (loadCount != nVehicleInfo[i].getLoadWeights().length) {
                String message = InternalResource.loadString("vehicleInfos[" + i + "].getLoadWeight().length", "VehicleLoadWeightSizeNotSame",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            for (int j = 0; j < nVehicleInfo[i].getLoadWeights().length; j++) {
                // Load weight should be greater than 0
                if (nVehicleInfo[i].getLoadWeights()[j] <= 0) {
                    String message =
                            InternalResource.loadString("vehicleInfos[" + i + "].getLoadWeight()[" + j + "]", "VehicleLoadWeightGreaterThanZero",
                                    "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }
            if (nVehicleInfo[0].getSE() != nVehicleInfo[i].getSE() && bAllCenter) {
                bAllCenter = false;
            }
            // For a round route every vehicle's start/end flag is set to false and no counting
            // happens. Otherwise each vehicle's SEID is counted as an ID or, when -1, as a
            // coordinate.
            if (!bRound) {
                if (nVehicleInfo[i].getSEID() == -1) {
                    centerPointCount++;
                } else {
                    centerIDCount++;
                }
            } else {
                nVehicleInfo[i].setSE(!bRound);
            }
        }
        // This mode check applies only on non-round routes whose first vehicle has its flag set.
        // Then every vehicle's SEID kind must match the center mode.
        if (!bRound && nVehicleInfo[0].getSE()) {
            if (bNodeOrPoint) {
                if (centerIDCount != nVehicleInfo.length) {
                    String message = InternalResource.loadString("vehicleInfos", "TheTypeShouldBeSame", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            } else {
                if (centerPointCount != nVehicleInfo.length) {
                    String message = InternalResource.loadString("vehicleInfos", "TheTypeShouldBeSame", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }
        }

        // 需求点检查
        centerIDCount = 0;
        centerPointCount = 0;
        // Each demand point needs exactly as many demands as the vehicles have load weights, and
        // its ID kind must match the center mode.
        for (i = 0; i < nDemandPoint.length; i++) {
            if (loadCount != nDemandPoint[i].getDemands().length) {
                String message = InternalResource.loadString("demandInfos[" + i + "].getDemands().length", "DemandSizeAndLoadWeightCountNotSame",
                        "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            for (int j = 0; j < nDemandPoint[i].getDemands().length; j++) {
                // Demand should not be negative
                if (nDemandPoint[i].getDemands()[j] < 0) {
                    String message = InternalResource.loadString("demandInfos[" + i + "].getDemand()[" + j + "]", "DemandGreaterThanZero",
                            "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }
            if (nDemandPoint[i].getDemandID() == -1) {
                centerPointCount++;
            } else {
                centerIDCount++;
            }
        }
        if (bNodeOrPoint) {
            if (centerIDCount != nDemandPoint.length) {
                String message = InternalResource.loadString("demandInfos", "TheTypeShouldBeSame", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        } else {
            if (centerPointCount != nDemandPoint.length) {
                String message = InternalResource.loadString("demandInfos", "TheTypeShouldBeSame", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        return true;
    }

    /** 寻找关键结点，即连接两点的路径上必经的结点。
    * @param startPoint 起始点
    * @param endPoint 终止点
    * @return 结果为结点数组
    */


    public int[] findCriticalNodes(int startPoint, int endPoint) {
        // Builds its own parameter from the first weight name, the setting's first turn weight
        // field if there is one, and the two node IDs. It then asks sub-handle 0 for critical
        // elements with the flag true. The IDs are not validated in Java.
        if (getHandle() == 0) {
            String message =
                    InternalResource.loadString("findCriticalNodes(int startPoint, int endPoint)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        TransportationAnalystParameter parameter = new TransportationAnalystParameter();
        parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());
        if (m_analystSetting.getTurnWeightFields() != null && m_analystSetting.getTurnWeightFields().length > 0) {
            parameter.setTurnWeightField(m_analystSetting.getTurnWeightFields()[0]);
        }

        parameter.setNodes(new int[] {startPoint, endPoint});
        parameter.setNodesReturn(true);

        int[] result = TransportationAnalystNative.jni_FindCriticalElement(m_analystHandles[0], InternalHandle.getHandle(parameter), true);

        return result;
    }

    /** 寻找关键边，即连接两点的路径上必经的边。
    * @param startPoint 起始点
    * @param endPoint 终止点
    * @return 结果为边数组
    */


    public int[] findCriticalEdges(int startPoint, int endPoint) {
        // Same as findCriticalNodes, except the edge-return flag is set and false is passed as the
        // native flag.
        if (getHandle() == 0) {
            String message =
                    InternalResource.loadString("findCriticalNodes(int startPoint, int endPoint)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        TransportationAnalystParameter parameter = new TransportationAnalystParameter();
        parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());
        if (m_analystSetting.getTurnWeightFields() != null && m_analystSetting.getTurnWeightFields().length > 0) {
            parameter.setTurnWeightField(m_analystSetting.getTurnWeightFields()[0]);
        }

        parameter.setNodes(new int[] {startPoint, endPoint});
        parameter.setEdgesReturn(true);

        int[] result = TransportationAnalystNative.jni_FindCriticalElement(m_analystHandles[0], InternalHandle.getHandle(parameter), false);

        return result;
    }

    /**
     * 区域分组分析。
     * <p>
     * 根据指定的点信息、最大阻值和最大资源量对点进行分组。
     * </p>
     * @param parameter 待分析的参数类。
     * @param pointInfo 分析的点信息集合。
     * @param maxCost 最大阻值的限制。
     * @param maxLoad 最大资源量的限制。
     * @return 分组分析的结果。
     */


    public GroupAnalystResult findGroup(GroupAnalystParameter parameter, GroupPointInfo[] pointInfo, double maxCost, double maxLoad) {
        // maxCost and maxLoad are not range-checked. Each point info becomes a native point
        // object, and the handles go to sub-handle 1.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("findPath(TransportationAnalystParameter parameter, boolean hasLeastEdgeCount)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }

        if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        if ((parameter.getWeightName() == null) || (parameter.getWeightName().trim().length() == 0)) {
            parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());

        } else if (m_analystSetting.getWeightFieldInfos().indexOf(parameter.getWeightName()) < 0) {
            String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        String turnWeightField = parameter.getTurnWeightField();

        if (null == parameter.getTurnWeightField()) {
            parameter.setTurnWeightField("");
        }

        // Builds one native point handle per entry from its load and coordinates, in the same
        // order as pointInfo.
        long[] lngPointInfo = new long[pointInfo.length];
        int i = 0;
        for (i = 0; i < lngPointInfo.length; i++) {
            lngPointInfo[i] =
                    TransportationAnalystParameterNative.jni_SetBuildingPointInfo(pointInfo[i].getLoad(), pointInfo[i].getPoint().getX(), pointInfo[i].getPoint().getY());
        }

        long resultHandle = TransportationAnalystNative.jni_FindGroup(m_analystHandles[1], InternalHandle.getHandle(parameter), lngPointInfo, maxCost, maxLoad);
        // Only the turn field is restored; a defaulted weight name stays on the parameter.
        parameter.setTurnWeightField(turnWeightField);
        GroupAnalystResult result = null;
        if (resultHandle != 0) {
            result = new GroupAnalystResult(resultHandle);
            InternalHandleDisposable.makeSureNativeObjectLive(parameter);
            return result;
        }
        String strMessage = Toolkit.getLastError();
        throw new NullPointerException(strMessage);
    }

    /**
     * Same flow as findPath, but it calls the A* search and refuses to run when the model came
     * from a file.
     */
    private TransportationAnalystResult findPathAStar(TransportationAnalystParameter parameter) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("findPath(TransportationAnalystParameter parameter, boolean hasLeastEdgeCount)",
                    "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (isLoadModelNeeded()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if (((parameter.getNodes() == null || parameter.getNodes().length == 0) && (parameter.getPoints() == null || parameter.getPoints().getCount() == 0))) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // 从模型文件载入时不支持该分析
        if (m_bLoadFile) {
            String message = InternalResource.loadString("Please Use Load() to load model", "UseErrorLoadInterface",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        String weightName = parameter.getWeightName();

        if ((weightName == null) || (weightName.trim().length() == 0)) {
            parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());

        } else if (m_analystSetting.getWeightFieldInfos().indexOf(weightName) < 0) {
            String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        String turnWeightField = parameter.getTurnWeightField();

        if (null == parameter.getTurnWeightField()) {
            parameter.setTurnWeightField("");
        }
        long parameterHandle = InternalHandle.getHandle(parameter);

        if (parameterHandle == 0) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        for (int i = 0; i < parameter.getNodes().length; i++) {
            if (parameter.getNodes()[i] < 0) {
                String message = InternalResource.loadString("Nodes", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");

                throw new NullPointerException(message);
            }
        }
        Toolkit.clearErrors();
        long resultHandle = TransportationAnalystNative.jni_FindAStarPath(m_analystHandles[0], InternalHandle.getHandle(parameter));

        parameter.setWeightName(weightName);
        parameter.setTurnWeightField(turnWeightField);

        InternalHandleDisposable.makeSureNativeObjectLive(parameter);
        if (resultHandle != 0) {
            return new TransportationAnalystResult(resultHandle);
        } else {
            String strMessage = Toolkit.getLastError();
            throw new IllegalArgumentException(strMessage);
        }
    }

    /**
     * Shared by every instance and created on the first add.
     */
    private transient static Vector m_steppedListeners;

    /** 添加以回调方式实现计算过程状态详情获取的接口
     * @param l 回调函数接口实例化对象
     */

    public synchronized static void addSteppedListener(SteppedListener l) {
        // Registering a listener that is already present does nothing.
        if (m_steppedListeners == null) {
            m_steppedListeners = new Vector();
        }
        if (!m_steppedListeners.contains(l)) {
            m_steppedListeners.add(l);
        }
    }

    /** 停止以回调方法实现过程状态详情获取的接口函数
     * @param l 回调函数接口实例对象
     */

    public synchronized static void removeSteppedListener(SteppedListener l) {
        // Removing a listener that was never added does nothing.
        if (m_steppedListeners != null && m_steppedListeners.contains(l)) {
            m_steppedListeners.remove(l);
        }
    }

    /**
     * Dispatches over a copy of the list, so a listener that adds or removes listeners during its
     * callback does not disturb this loop.
     */
    protected static void fireStepped(SteppedEvent event) {
        if (m_steppedListeners != null) {
            Vector listeners = (Vector) m_steppedListeners.clone();
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((SteppedListener) listeners.elementAt(i)).stepped(event);
            }
        }
    }

    /**
     * Called with native progress reports. nCancel refers to a native boolean that is written back
     * with the event's cancel state after all listeners have run, so a listener's cancel request
     * reaches native code.
     */
    @SuppressWarnings({"unused", "rawtypes"})
    static void steppedCallBack(int nPercent,long nRemainTime, String strTitle, String strMessage,long nCancel) {
        String m_senderMethodName = "TransportationAnalyst";
        boolean bCancelHandle = InternalToolkitNetworkAnalyst.getHandleBooleanValue(nCancel);

        Object obj = new Object();
        SteppedEvent event = new SteppedEvent(obj, nPercent, nRemainTime, strTitle, strMessage, m_senderMethodName);
        fireStepped(event);

        // The value read from nCancel above is replaced by the event's state before it is written
        // back.
        bCancelHandle = event.getCancel();
        InternalToolkitNetworkAnalyst.setHandleBooleanValue(nCancel, bCancelHandle);
    }

}
