/*
 * Wraps a native transportation-network analyst behind a Java object. The constructor creates the
 * native instance and fills four auxiliary handles. A setting object collects datasets, fields and
 * weights, and load() or loadModel() sends that setting to native code and builds the model. Most
 * analysis methods then do the same steps: check the handle and model state, fill in a default
 * weight name and an empty turn field on the caller's parameter, call one native routine on one
 * auxiliary handle, restore the parameter and wrap the returned handle in a result object. The
 * single-network and multi-network paths share modelLoaded, and useMultiSetting decides which
 * setting is checked. A static listener list relays native progress callbacks.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.License;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedHelper;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

public class TransportationAnalyst extends InternalHandleDisposable {
    /**
     * Single-network setting. Its dirty, network-dirty and turn-dirty flags decide whether load()
     * must send it to native code and rebuild the network or turn model. setAnalystSetting copies
     * values into this same instance, and clearHandle sets the field to null after disposal.
     */
    private TransportationAnalystSetting analystSetting = null;
    /**
     * Multi-network setting read by loadMultiAnalyst, applyMultiAnalystSetting and
     * findPathByMultiNetwork. isLoadModelNeeded3 reads its dirty flag only after
     * setMultiAnalystSetting has switched useMultiSetting on.
     */
    private MultiTransportationAnalystSetting multiAnalystSetting = null;
    /**
     * Set to true only by setMultiAnalystSetting and never reset in this class. From then on the
     * model-state check uses the multi-network setting's dirty flag instead of the single-network
     * one.
     */
    private boolean useMultiSetting = false;
    /**
     * Shared by both load paths. load, loadModel, loadModelFromFile and loadMultiAnalyst set it,
     * and createModel clears it when it recreates the native object. isLoadModelNeeded3 requires
     * it to be true before any analysis runs.
     */
    private boolean modelLoaded = false;
    /**
     * Obtained in the constructor. Later load, allocate, the model-file loaders, loadMultiAnalyst
     * and findPathByMultiNetwork verify it again. dispose releases it and sets it to null.
     */
    private License license;
    /**
     * Four auxiliary native handles filled by jni_New. Slot 0 serves the path, TSP,
     * closest-facility, service-area, weight-matrix, critical-element and A-star calls. Slot 1
     * serves the MTSP, VRP and group calls, slot 2 serves allocation and location, and slot 3
     * serves the multi-network calls.
     */
    private long [] handles = null;
    /**
     * Set only by the public loadModel, and cleared when that load fails. While it is true,
     * findAStarPath refuses to run.
     */
    private boolean loadedFromFile = false;//是否从文件中load的数据

    /**
     * Static, so one list serves all instances. It is created on the first addSteppedListener call
     * and stays null until then; fireStepped and steppedCallBack both read it.
     */
    private static transient Vector steppedListeners;

    /**
     *
     * 构建网络分析对象。
     */
    public TransportationAnalyst() {
        // The license is obtained before anything native is created. checkLicense dereferences
        // this field, so it must be set before any method that verifies the license runs.
        this.initLicense();
        this.handles = new long[4];
        // jni_New writes the four auxiliary handles into the array it is given and returns the
        // main handle, which becomes this object's handle. That is why the array is allocated on
        // the line before.
        this.setHandle(TransportationAnalystNative.jni_New(this.handles), true);
        // Both settings start out empty. setAnalystSetting and setMultiAnalystSetting later copy
        // caller values into these same objects, so references handed out by getAnalystSetting
        // remain the ones in use.
        this.multiAnalystSetting = new MultiTransportationAnalystSetting();
        this.analystSetting = new TransportationAnalystSetting();
        this.modelLoaded = false;
    }

    private void initLicense() {
        // Builds the list of network-analysis products, passes it to the license manager and keeps
        // the verified license in the field for later checks.
        this.license = InternalToolkitNetworkAnalyst.verifyLicense(InternalToolkitNetworkAnalyst.managerProducts(InternalToolkitNetworkAnalyst.getNetworkAnalystProducts()));
    }

    private void releaseLicense() {
        // Disconnects before disposing, then sets the field to null. A second call, for example
        // from a repeated dispose, therefore does nothing.
        if (this.license != null) {
            this.license.disconnect();
            this.license.dispose();
            this.license = null;
        }
    }

    private void checkLicense() {
        // A non-zero code from verify means the license cannot be used. The code is turned into
        // its message and thrown as IllegalStateException, so the calling method stops before it
        // touches any native state.
        int errorCode = this.license.verify();
        if (errorCode != 0) {
            String errorMessage = License.getErrorMessage(errorCode);
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * 释放网络分析对象的资源
     */
    @Override
    public void dispose() {
        // The license is released first, even if the native object has already been deleted and
        // the block below is skipped.
        this.releaseLicense();
        if (this.getHandle() != 0L) {
            // The auxiliary array is passed to jni_Delete along with the main handle. Afterwards
            // the main handle and every slot are zeroed, the array is dropped and clearHandle
            // nulls the setting. Later calls then fail on their handle check instead of reaching
            // native code with stale values.
            TransportationAnalystNative.jni_Delete(this.getHandle(), this.handles);
            this.setHandle(0L);
            this.handles[0] = 0L;
            this.handles[1] = 0L;
            this.handles[2] = 0L;
            this.handles[3] = 0L;
            this.handles = null;
            this.clearHandle();
        }

    }

    /**
     * Sends the single-network setting to native code if it changed. It then rebuilds the network
     * model and the turn model only when each one's own dirty flag is set, and records the outcome
     * in modelLoaded. It returns true only when both parts are loaded. A failed network load
     * throws with the native error text, while a failed turn load returns false.
     */
    public boolean load() {
        this.checkLicense();
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("load()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else {
            // Setting changes are sent before any model is built. The native load calls below
            // receive only the handle, so they work from whatever was last sent through
            // applyAnalystSetting, which may throw on invalid fields.
            if (this.analystSetting.isDirty()) {
                this.applyAnalystSetting();
            }

            // Both flags are read once here. The network branch updates its own flag after the
            // native call, and the turn branch decides from the value captured here.
            boolean isNetworkDirty = this.analystSetting.isNetworkDirty();
            boolean isTurnDirty = this.analystSetting.isTurnDirty();
            boolean isNetworkLoaded;
            if (isNetworkDirty) {
                // Errors are cleared first so that Toolkit.getLastError after a failed load
                // reports this call's failure and not an older one.
                Toolkit.clearErrors();
                // With changed bounds, the model is loaded through the bounds' top, bottom, left
                // and right values. Bounds that do not intersect the network dataset's extent are
                // rejected before native code is called.
                if (this.analystSetting.isBoundsChanged()) {
                    if (!this.analystSetting.getNetworkDataset().getBounds().hasIntersection(this.analystSetting.getBounds())) {
                        String message = InternalResource.loadString("getBounds()", "BoundsInvalid", "networkanalyst_resources");
                        throw new IllegalStateException(message);
                    }

                    isNetworkLoaded = TransportationAnalystNative.jni_LoadModelByBounds(this.getHandle(),
                            this.analystSetting.getBounds().getTop(), this.analystSetting.getBounds().getBottom(), this.analystSetting.getBounds().getLeft(), this.analystSetting.getBounds().getRight());
                } else {
                    isNetworkLoaded = TransportationAnalystNative.jni_LoadModel(this.getHandle());
                }

                // On failure the network stays marked dirty, so the next load() retries. The
                // exception carries the native error text, and because it is thrown before the end
                // of the method, modelLoaded keeps its previous value.
                if (!isNetworkLoaded) {
                    this.analystSetting.setNetworkDirty(true);
                    String message = Toolkit.getLastError();
                    throw new IllegalArgumentException(message);
                }

                this.analystSetting.setNetworkDirty(false);
            } else {
                // When the network is not dirty there is nothing to rebuild, and this part counts
                // as loaded. A repeated load() with no changes therefore returns true without
                // native work.
                isNetworkLoaded = true;
            }

            boolean isTurnLoaded;
            if (isTurnDirty) {
                DatasetVector turnDataset = this.analystSetting.getTurnDataset();
                // A turn dataset that is set and still has a live handle is loaded. Otherwise any
                // turn model already in native code is unloaded and the step counts as a success,
                // so removing the turn dataset does not make load() fail.
                if (turnDataset != null && InternalHandle.getHandle(turnDataset) != 0L) {
                    isTurnLoaded = TransportationAnalystNative.jni_LoadTurnModel(this.getHandle());
                } else {
                    TransportationAnalystNative.jni_UnLoadTurnModel(this.getHandle());
                    isTurnLoaded = true;
                }

                // A failed turn load keeps the turn flag set, so the next load() tries the turn
                // model again.
                if (isTurnLoaded) {
                    this.analystSetting.setTurnDirty(false);
                } else {
                    this.analystSetting.setTurnDirty(true);
                }
            } else {
                isTurnLoaded = true;
            }

            boolean loaded = true;
            // modelLoaded becomes false when the turn part failed even though the network part
            // succeeded. Every analysis method then demands another successful load.
            if (isNetworkLoaded && isTurnLoaded) {
                this.modelLoaded = true;
            } else {
                this.modelLoaded = false;
            }

            return isNetworkLoaded && isTurnLoaded && loaded;
        }
    }

    /**
     * <p>
     *  返回当前对象的网络分析设置。
     * </p>
     * @return 返回当前对象的网络分析设置。
     */
    public TransportationAnalystSetting getAnalystSetting() {
        // Returns the same instance that load(), applyAnalystSetting and the analysis methods
        // read, not a copy. Edits made through it act on this analyst directly.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("getAnalystSetting()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else {
            return this.analystSetting;
        }
    }

    /**
     * <p>
     * 设置当前对象的网络分析设置。
     * </p>
     * @param value  网络分析设置信息。
     */
    public void setAnalystSetting(TransportationAnalystSetting value) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("setAnalystSetting(NetworkAnalystSetting value)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (value == null) {
            String message = InternalResource.loadString("setAnalystSetting(NetworkAnalystSetting value)", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else {
            // Values are copied into the existing instance rather than replacing it, so earlier
            // references from getAnalystSetting stay valid. An equal setting is not copied again.
            if (!this.getAnalystSetting().equals(value)) {
                this.analystSetting.copyFrom(value);
            }

        }
    }

    /**
     * <p>
     * 更新指定弧段的指定权重的权值。该方法是在已经载入网络分析模型后，用来临时修改弧段权值的方法，本方法只能更新单向权值，如果需要更新双方向权值，需要调用两次。
     * </p>
     * @param edgeID 指定网络分析模型弧段的 ID 值。
     * @param fromNodeID 弧段权值的起点节点的 ID 值。
     * @param toNodeID 弧段权值的终点节点的 ID 值。
     * @param weightName 权值字段信息的名称
     * @param weight 要更新的权值
     * @return 返回更新后的权值，更新失败则返回 InternalToolkitNetworkAnalyst.DBL_MIN_VALUE。
     */
    public double updateEdgeWeight(int edgeID, int fromNodeID, int toNodeID, String weightName, double weight) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("updateEdgeWeight(int edgeID,int fromNodeID,int toNodeID,String weightField,Double weight)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (edgeID <= 0) {
            String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        } else if (fromNodeID <= 0) {
            String message = InternalResource.loadString("fromNodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        } else if (toNodeID <= 0) {
            String message = InternalResource.loadString("toNodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        } else if (weightName != null && weightName.trim().length() != 0) {

            double result = InternalToolkitNetworkAnalyst.DBL_MIN_VALUE;
            // Native code returns -1000.0 on failure, and that value is mapped to DBL_MIN_VALUE.
            // Any other value, including other negatives, is returned as the updated weight: 12.5
            // from native comes back as 12.5, while -1000.0 comes back as DBL_MIN_VALUE. Callers
            // must compare with that constant to detect failure.
            double isUpdateSuccess = TransportationAnalystNative.jni_UpdateEdgeWeight(this.getHandle(), edgeID, fromNodeID, toNodeID, weightName, weight);
            if (isUpdateSuccess != -1000.0D) {
                result = isUpdateSuccess;
            }


            return result;
        } else {
            String message = InternalResource.loadString("weightField", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * <p>
     * 将指定节点的转向权值进行动态更新，更新过的权值会影响到接下来的分析。
     * </p>
     * @param nodeID 指定更新的转向权值的结点 ID。
     * @param fromEdgeID 转向的来路弧段 ID。
     * @param toEdgeID 转向的去路弧段 ID。
     * @param turnWeightField 指定更新的转向权值字段。
     * @param weight 更新权值的大小。
     * @return 返回更新后的转向权值，更新失败则返回 InternalToolkitNetworkAnalyst.DBL_MIN_VALUE。
     */
    public double updateTurnNodeWeight(int nodeID, int fromEdgeID, int toEdgeID, String turnWeightField, double weight) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("updateTurnNodeWeight(int nodeID,int fromEdgeID,int toEdgeID,String turnWeightField,double weight)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (nodeID <= 0) {
            String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        } else if (fromEdgeID <= 0) {
            String message = InternalResource.loadString("fromEdgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        } else if (toEdgeID <= 0) {
            String message = InternalResource.loadString("toEdgeID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        } else if (turnWeightField != null && turnWeightField.trim().length() != 0) {


            double result = InternalToolkitNetworkAnalyst.DBL_MIN_VALUE;
            // Uses the same -1000.0 failure marker as the edge update. Any other native value is
            // returned unchanged, and the marker becomes DBL_MIN_VALUE.
            double isUpdateSuccess = TransportationAnalystNative.jni_UpdateTurnWeightField(this.getHandle(), nodeID, fromEdgeID, toEdgeID, turnWeightField, weight);
            if (isUpdateSuccess != -1000.0D) {
                result = isUpdateSuccess;
            }

            return result;
        } else {
            String message = InternalResource.loadString("turnWeightField", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * <p>
     * 进行具体的路径分析计算。路径分析可使用节点或点对象来进行计算。
     * </p>
     * @param parameter 用于网络分析计算的参数对象。
     * @param hasLeastEdgeCount 是否按最少弧段数进行分析。
     * @return 返回路径分析结果。
     */
    public TransportationAnalystResult findPath(TransportationAnalystParameter parameter, boolean hasLeastEdgeCount) {
        // The analysis methods below mostly follow this method's pattern. They check the handle,
        // the model state and the parameter, default the weight name and turn field, call native
        // code on an auxiliary handle, restore the parameter and wrap the result.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("findPath(TransportationAnalystParameter parameter, boolean hasLeastEdgeCount)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else if (parameter.getNodes() != null && parameter.getNodes().length != 0 || parameter.getPoints() != null && parameter.getPoints().getCount() != 0) {

            // The caller's weight name is saved in forWeight so it can be put back after the
            // native call. A blank name is replaced on the parameter by the first configured
            // weight: with weights [time, length], a null name is sent to native code as time.
            String forWeight = parameter.getWeightName();
            if (forWeight != null && forWeight.trim().length() != 0) {
                // A named weight must appear in the current setting's weight list. indexOf gives a
                // negative result for an unknown name, which is rejected.
                if (this.analystSetting.getWeightFieldInfos().indexOf(forWeight) < 0) {
                    String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            } else {
                // get(0) relies on the setting holding at least one weight entry.
                // applyAnalystSetting requires that before it sends a setting to native code.
                parameter.setWeightName(this.analystSetting.getWeightFieldInfos().get(0).getName());
            }

            // The turn field is saved the same way. A null value is replaced with an empty string
            // only for the native call and is restored afterwards.
            String turnWeight = parameter.getTurnWeightField();
            if (null == parameter.getTurnWeightField()) {
                String netWeightName = "";
                parameter.setTurnWeightField(netWeightName);
                netWeightName = null;
            }

            // A parameter whose native handle is zero is reported with the same message as a null
            // parameter.
            if (InternalHandle.getHandle(parameter) == 0L) {
                String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
                throw new NullPointerException(message);
            } else {
                // Only negative node IDs are rejected here; an ID of zero passes this loop.
                for(int iNodeI = 0; iNodeI < parameter.getNodes().length; ++iNodeI) {
                    if (parameter.getNodes()[iNodeI] < 0) {
                        String message = InternalResource.loadString("Nodes", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
                        throw new NullPointerException(message);
                    }
                }

                Toolkit.clearErrors();
                // The search runs on slot 0 of handles, not on the main handle. The
                // least-edge-count flag is passed through unchanged.
                long nativeResult = TransportationAnalystNative.jni_FindPath(this.handles[0], InternalHandle.getHandle(parameter), hasLeastEdgeCount);
                // The saved weight name and turn field are put back before the result is checked.
                // The caller's parameter is therefore restored both when a result is returned and
                // when the exception below is thrown.
                parameter.setWeightName(forWeight);
                parameter.setTurnWeightField(turnWeight);
                // Called after the native call has returned, so the parameter object stays
                // reachable for the whole call that used its native handle.
                InternalHandleDisposable.makeSureNativeObjectLive(parameter);
                // A zero result handle means the search produced nothing. The error recorded since
                // clearErrors becomes the exception message.
                if (nativeResult != 0L) {
                    return new TransportationAnalystResult(nativeResult);
                } else {
                    String message = Toolkit.getLastError();
                    throw new IllegalArgumentException(message);
                }
            }
        } else {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * <p>
     * 得到旅行商路径。该旅行商路径使所有分析点的访问路径代价最小。
     * </p>
     * @param parameter 用于路径分析计算的参数对象。
     * @param isEndNodeAssigned  是否指定终止点。
     * @return 返回旅行商路径分析结果，分析失败时返回 null。
     */
    public TransportationAnalystResult findTSPPath(TransportationAnalystParameter parameter, boolean isEndNodeAssigned) {
        // Uses findPath's checks and parameter handling, with three differences: errors are not
        // cleared before the call, node IDs are not checked for sign, and a zero native result
        // returns null instead of throwing.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("findTSPPath(TransportationAnalystParameter,parameter, boolean isEndNodeAssigned)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else if (parameter.getNodes() != null && parameter.getNodes().length != 0 || parameter.getPoints() != null && parameter.getPoints().getCount() != 0) {

            String forWeight = parameter.getWeightName();
            if (forWeight != null && forWeight.trim().length() != 0) {
                if (this.analystSetting.getWeightFieldInfos().indexOf(forWeight) < 0) {
                    String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            } else {
                parameter.setWeightName(this.analystSetting.getWeightFieldInfos().get(0).getName());
            }

            String turnWeight = parameter.getTurnWeightField();
            if (null == parameter.getTurnWeightField()) {
                String netWeightName = "";
                parameter.setTurnWeightField(netWeightName);
                netWeightName = null;
            }

            if (InternalHandle.getHandle(parameter) == 0L) {
                String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
                throw new NullPointerException(message);
            } else {
                // The TSP runs on slot 0. isEndNodeAssigned is passed through as given, and the
                // parameter is restored whether or not a result came back.
                long nativeResult = TransportationAnalystNative.jni_FindTSPPath(this.handles[0], InternalHandle.getHandle(parameter), isEndNodeAssigned);
                parameter.setWeightName(forWeight);
                parameter.setTurnWeightField(turnWeight);
                InternalHandleDisposable.makeSureNativeObjectLive(parameter);
                return nativeResult != 0L ? new TransportationAnalystResult(nativeResult) : null;
            }
        } else {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * <p>
     * 通过事件点 ID 进行最近设施计算，即计算指定事件点到指定数目的设施站点的最佳路径。
     * </p>
     * @param parameter 用于路径分析计算的参数对象。
     * @param eventID 要计算的事件的 ID 值。
     * @param facilityCount 要查找的设施站点的数目。
     * @param isFromEvent 指定分析的方向。true：从事件点到设施；false：从设施到事件点。
     * @param maxWeight 限制阻力，不能小于 0。
     * @return 返回最近设施计算的结果，分析失败时返回 null。
     */
    public TransportationAnalystResult findClosestFacility(TransportationAnalystParameter parameter, int eventID, int facilityCount, boolean isFromEvent, double maxWeight) {
        // Checks run in this order: handle, model state, null parameter, node or point presence,
        // weight name, parameter handle, then maxWeight, facilityCount and eventID. The first
        // failing check decides the exception.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("findClosestFacility(TransportationAnalystParameter parameter, int eventID, int facilityCount, boolean isFromEvent,double maxImpedance)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else if (parameter.getNodes() != null && parameter.getNodes().length != 0 || parameter.getPoints() != null && parameter.getPoints().getCount() != 0) {

            String forWeight = parameter.getWeightName();
            if (forWeight != null && forWeight.trim().length() != 0) {
                if (this.analystSetting.getWeightFieldInfos().indexOf(forWeight) < 0) {
                    String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            } else {
                parameter.setWeightName(this.analystSetting.getWeightFieldInfos().get(0).getName());
            }

            String turnWeight = parameter.getTurnWeightField();
            if (null == parameter.getTurnWeightField()) {
                String netWeightName = "";
                parameter.setTurnWeightField(netWeightName);
                netWeightName = null;
            }

            if (InternalHandle.getHandle(parameter) == 0L) {
                String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
                throw new NullPointerException(message);
            } else if (maxWeight < 0.0D) {
                String message = InternalResource.loadString("maxWeight", "TransportationAnalyst_MaxWeightMustEqualsOrGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            } else if (facilityCount <= 0) {
                String message = InternalResource.loadString("facilityCount", "TransportationAnalyst_FacilityCountShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            } else if (eventID <= 0) {
                String message = InternalResource.loadString("eventID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            } else {
                // Runs on slot 0 with the event ID, the requested facility count, the direction
                // flag and the weight limit. A zero native handle gives a null result rather than
                // an exception.
                long nativeResult = TransportationAnalystNative.jni_FindClosestFacility(this.handles[0], InternalHandle.getHandle(parameter), eventID, facilityCount, isFromEvent, maxWeight);
                parameter.setWeightName(forWeight);
                parameter.setTurnWeightField(turnWeight);
                TransportationAnalystResult result = null;
                if (nativeResult != 0L) {
                    result = new TransportationAnalystResult(nativeResult);
                }

                InternalHandleDisposable.makeSureNativeObjectLive(parameter);
                return result;
            }
        } else {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * <p>
     * 通过事件点坐标进行最近设施计算，即计算该点到指定数目的设施站点的最佳路径。
     * </p>
     * @param parameter 用于路径分析计算的参数对象。
     * @param eventPoint 事件点的坐标。
     * @param facilityCount 要查找的设施站点的数目
     * @param isFromEvent 指定分析的方向。true：从事件点到设施；false：从设施到事件点。
     * @param maxWeight 限制阻力，不能小于 0。
     * @return 返回最近设施计算的结果，分析失败时返回 null。
     */
    public TransportationAnalystResult findClosestFacility(TransportationAnalystParameter parameter, Point2D eventPoint, int facilityCount, boolean isFromEvent, double maxWeight) {
        // Same flow as the ID-based overload, except the event is given by coordinates. eventPoint
        // must be non-null, and no event ID check applies.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("findClosestFacility(TransportationAnalystParameter parameter, Point2D eventPoint, int facilityCount,boolean isFromEvent,double maxImpedance)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else if (parameter.getNodes() != null && parameter.getNodes().length != 0 || parameter.getPoints() != null && parameter.getPoints().getCount() != 0) {

            String forWeight = parameter.getWeightName();
            if (forWeight != null && forWeight.trim().length() != 0) {
                if (this.analystSetting.getWeightFieldInfos().indexOf(forWeight) < 0) {
                    String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            } else {
                parameter.setWeightName(this.analystSetting.getWeightFieldInfos().get(0).getName());
            }

            String turnWeight = parameter.getTurnWeightField();
            if (null == parameter.getTurnWeightField()) {
                String netWeightName = "";
                parameter.setTurnWeightField(netWeightName);
                netWeightName = null;
            }

            if (InternalHandle.getHandle(parameter) == 0L) {
                String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
                throw new NullPointerException(message);
            } else if (eventPoint == null) {
                String message = InternalResource.loadString("eventPoint", "Global_ArgumentNull", "networkanalyst_resources");
                throw new NullPointerException(message);
            } else if (maxWeight < 0.0D) {
                String message = InternalResource.loadString("maxWeight", "TransportationAnalyst_MaxWeightMustEqualsOrGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            } else if (facilityCount <= 0) {
                String message = InternalResource.loadString("facilityCount", "TransportationAnalyst_FacilityCountShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            } else {
                // The point is passed as separate x and y values to the coordinate variant of the
                // native call, still on slot 0 with the same count, direction and limit arguments.
                long nativeResult = TransportationAnalystNative.jni_FindClosestFacility2(this.handles[0], InternalHandle.getHandle(parameter), eventPoint.getX(), eventPoint.getY(), facilityCount, isFromEvent, maxWeight);
                parameter.setWeightName(forWeight);
                parameter.setTurnWeightField(turnWeight);
                TransportationAnalystResult result = null;
                if (nativeResult != 0L) {
                    result = new TransportationAnalystResult(nativeResult);
                }

                InternalHandleDisposable.makeSureNativeObjectLive(parameter);
                return result;
            }
        } else {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * <p>
     * 进行多旅行商路径计算。
     * </p>
     * @param parameter 用于路径分析计算的参数对象。
     * @param centerNodes 中心点的 ID 数组。
     * @param hasLeastTotalCost 是否使用总消费最小模型。
     * @return 返回多旅行商路径分析结果
     */
    public TransportationAnalystResult findMTSPPath(TransportationAnalystParameter parameter, int[] centerNodes, boolean hasLeastTotalCost) {
        // This overload accepts only node IDs in the parameter: the presence check reads getNodes
        // alone, so a parameter that carries only points is rejected.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("FindMTSPPath(TransportationAnalystParameter parameter, int[] centerNodes, boolean hasLeastTotalCost)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else if (InternalHandle.getHandle(parameter) == 0L) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else if (parameter.getNodes() != null && parameter.getNodes().length != 0) {

            String forWeight = parameter.getWeightName();
            if (forWeight != null && forWeight.trim().length() != 0) {
                if (this.analystSetting.getWeightFieldInfos().indexOf(forWeight) < 0) {
                    String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            } else {
                parameter.setWeightName(this.analystSetting.getWeightFieldInfos().get(0).getName());
            }

            String turnWeight = parameter.getTurnWeightField();
            if (null == parameter.getTurnWeightField()) {
                String netWeightName = "";
                parameter.setTurnWeightField(netWeightName);
                netWeightName = null;
            }

            // Runs on slot 1. centerNodes is passed as given, with no null, length or sign check
            // in Java.
            long nativeResult = TransportationAnalystNative.jni_findMTSPPath(this.handles[1], InternalHandle.getHandle(parameter), centerNodes, hasLeastTotalCost);
            parameter.setWeightName(forWeight);
            parameter.setTurnWeightField(turnWeight);
            TransportationAnalystResult result = null;
            // A zero handle throws with the native error text. By that point the parameter has
            // already been restored.
            if (nativeResult != 0L) {
                result = new TransportationAnalystResult(nativeResult);
            } else {
                String message = Toolkit.getLastError();
                throw new NullPointerException(message);
            }

            InternalHandleDisposable.makeSureNativeObjectLive(parameter);
            return result;
        } else {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * <p>
     * 按点坐标进行多旅行商路径计算。
     * </p>
     * @param parameter 用于路径分析计算的参数对象。
     * @param centerPoints 中心点的坐标集合。
     * @param hasLeastTotalCost 是否使用总消费最小模型。
     * @return 返回多旅行商路径分析结果。
     */
    public TransportationAnalystResult findMTSPPath(TransportationAnalystParameter parameter, Point2Ds centerPoints, boolean hasLeastTotalCost) {
        // Point-based overload. The parameter must carry points rather than nodes, and the centers
        // are given as coordinates instead of node IDs.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("FindMTSPPath(TransportationAnalystParameter parameter, int[] centerNodes, boolean hasLeastTotalCost)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else if (InternalHandle.getHandle(parameter) == 0L) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else {
            // Here the turn field is defaulted before the point check, and the weight name is
            // handled only inside the point branch.
            String turnWeight = parameter.getTurnWeightField();
            if (null == parameter.getTurnWeightField()) {
                String netWeightName = "";
                parameter.setTurnWeightField(netWeightName);
                netWeightName = null;
            }

            if (parameter.getPoints() != null && parameter.getPoints().getCount() != 0) {

                String forWeight = parameter.getWeightName();
                if (forWeight != null && forWeight.trim().length() != 0) {
                    if (this.analystSetting.getWeightFieldInfos().indexOf(forWeight) < 0) {
                        String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                } else {
                    parameter.setWeightName(this.analystSetting.getWeightFieldInfos().get(0).getName());
                }

                double[] centerXs = null;
                double[] centerYs = null;
                long nativeResult = 0L;
                // Centers are split into parallel coordinate arrays: centers (1,2) and (3,4)
                // become xs [1,3] and ys [2,4]. With null or empty centerPoints no native call is
                // made, nativeResult stays 0 and the method throws with whatever error was last
                // recorded.
                if (centerPoints != null && centerPoints.getCount() != 0) {
                    int nCount = centerPoints.getCount();
                    centerXs = new double[nCount];
                    centerYs = new double[nCount];

                    for(int iPointI = 0; iPointI < nCount; ++iPointI) {
                        centerXs[iPointI] = centerPoints.getItem(iPointI).getX();
                        centerYs[iPointI] = centerPoints.getItem(iPointI).getY();
                    }

                    nativeResult = TransportationAnalystNative.jni_findMTSPPath1(this.handles[1], InternalHandle.getHandle(parameter), centerXs, centerYs, hasLeastTotalCost);
                }

                parameter.setWeightName(forWeight);
                parameter.setTurnWeightField(turnWeight);
                if (nativeResult != 0L) {
                    TransportationAnalystResult result = new TransportationAnalystResult(nativeResult);
                    InternalHandleDisposable.makeSureNativeObjectLive(parameter);
                    return result;
                } else {
                    String message = Toolkit.getLastError();
                    throw new NullPointerException(message);
                }
            } else {
                String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
    }

    /**
     * <p>
     * 通过指定中心点计算服务区。
     * </p>
     * @param parameter 用于网络分析计算的参数对象。
     * @param weights 指定创建服务区时的权值，与服务中心一一对应。
     * @param isFromCenter 指定分析的方向，是否从中心点出发。
     * @param isCenterMutuallyExclusive 指定服务区之间是否互斥。
     * @return 返回服务区分析结果，分析失败时返回 null。
     */
    public ServiceAreaResult findServiceArea(TransportationAnalystParameter parameter, double[] weights, boolean isFromCenter, boolean isCenterMutuallyExclusive) {
        // Requires a positive service buffer radius on the parameter, at least one center given as
        // nodes or points, and exactly one strictly positive weight per center.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("findServiceArea(TransportationAnalystParameter parameter,double[] weights,boolean isFromCenter,boolean isCenterMutuallyExclusive)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else if (parameter.getServiceBufferRadius() <= 0.0D) {
            String message = InternalResource.loadString("parameter", "TheClippingDistanceMustBeGreaterThanZero", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else if (parameter.getNodes() != null && parameter.getNodes().length != 0 || parameter.getPoints() != null && parameter.getPoints().getCount() != 0) {

            int nCount;
            // Every weight must be above 0: weights [500, 0] fail at index 1. A null or empty
            // weights array falls through to the final inner else.
            if (weights != null && weights.length != 0) {
                nCount = weights.length;

                for(int iCount = 0; iCount < nCount; ++iCount) {
                    if (weights[iCount] <= 0.0D) {
                        String message = InternalResource.loadString("weights{" + iCount + "]", "TransportationAnalyst_WeightShouldGreaterThanZero", "networkanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                }

                // When nodes are present they set the center count and points are ignored for this
                // match, so 3 nodes with 2 weights fail. The point count is compared only when
                // there are no nodes.
                if (parameter.getNodes() != null && parameter.getNodes().length > 0) {
                    if (parameter.getNodes().length != nCount) {
                        String message = InternalResource.loadString("", "TransportationAnalyst_FindServiceAreaWeightCountShouldEqualsCenterPointCount", "networkanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                } else if (parameter.getPoints() != null && parameter.getPoints().getCount() > 0 && parameter.getPoints().getCount() != nCount) {
                    String message = InternalResource.loadString("", "TransportationAnalyst_FindServiceAreaWeightCountShouldEqualsCenterPointCount", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }

                String forWeight = parameter.getWeightName();
                if (forWeight != null && forWeight.trim().length() != 0) {
                    if (this.analystSetting.getWeightFieldInfos().indexOf(forWeight) < 0) {
                        String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                } else {
                    parameter.setWeightName(this.analystSetting.getWeightFieldInfos().get(0).getName());
                }

                String turnWeight = parameter.getTurnWeightField();
                if (null == parameter.getTurnWeightField()) {
                    String netWeightName = "";
                    parameter.setTurnWeightField(netWeightName);
                    netWeightName = null;
                }

                if (InternalHandle.getHandle(parameter) == 0L) {
                    String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
                    throw new NullPointerException(message);
                } else {
                    // Runs on slot 0 with the weights array and the direction and mutual-exclusion
                    // flags passed unchanged. A zero native handle returns null.
                    long nativeResult = TransportationAnalystNative.jni_FindServiceArea(this.handles[0], InternalHandle.getHandle(parameter), weights, isFromCenter, isCenterMutuallyExclusive);
                    parameter.setWeightName(forWeight);
                    parameter.setTurnWeightField(turnWeight);
                    ServiceAreaResult result = null;
                    if (nativeResult != 0L) {
                        result = new ServiceAreaResult(nativeResult);
                    }

                    InternalHandleDisposable.makeSureNativeObjectLive(parameter);
                    return result;
                }
            } else {
                String message = InternalResource.loadString("weights", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        } else {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * <p>
     *   分配分析计算，即在已知需求点和资源供应中心的条件下，
     *   将需求分配给资源供应中心。
     * </p>
     * @param parameter 用于进行资源分配分析计算的参数对象。
     * @return 返回资源分配的分析结果，分析失败时返回 null。
     */
    public AllocationAnalystResult allocate(AllocationAnalystParameter parameter) {
        //校验license
        this.checkLicense();

        // The license was verified just above; this is the first analysis method here that checks
        // it before the handle.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("allocate(AllocationAnalystParameter parameter)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        } else if (InternalHandle.getHandle(parameter) == 0L) {
            String message = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        } else if (parameter.getSupplyCenters().getCount() <= 0) {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_AllocationAnalystSupplyCentersCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        } else {
            // Unlike the path methods, a missing weight name is not defaulted here: only null or
            // zero-length names are rejected, and the name is not looked up in the setting's
            // weight list.
            String forWeight = parameter.getWeightName();
            if (forWeight != null && forWeight.length() != 0) {

                // Without a usable turn dataset the turn field is forced to an empty string. With
                // one, a blank field is filled from the first configured turn weight field, which
                // must exist and be non-blank. The turn field is not restored after the call.
                String turnWeight = parameter.getTurnWeightField();
                DatasetVector turnDataset = this.analystSetting.getTurnDataset();
                if (turnDataset == null || InternalHandle.getHandle(turnDataset) == 0L) {
                    parameter.setTurnWeightField("");
                } else if (turnWeight == null || turnWeight.length() == 0) {
                    String[] turnWeightArray = this.analystSetting.getTurnWeightFields();
                    if (turnWeightArray == null || turnWeightArray.length <= 0) {
                        String message = InternalResource.loadString("m_analystSetting.getTurnWeightFields()", "TransportationAnalyst_TurnWeightFieldsShouldBeSet", "networkanalyst_resources");
                        throw new IllegalStateException(message);
                    }

                    turnWeight = turnWeightArray[0];
                    if (turnWeight == null || turnWeight.trim().length() == 0) {
                        String message = InternalResource.loadString("m_analystSetting.getTurnWeightFields()", "TransportationAnalyst_TurnWeightFieldsShouldBeSet", "networkanalyst_resources");
                        throw new IllegalStateException(message);
                    }

                    parameter.setTurnWeightField(turnWeight);
                }

                String nodeField = parameter.getNodeDemandField();
                // Demand field rules by type: NODE needs a node demand field, EDGE needs an edge
                // demand field, and BOTH needs at least one of them. For example, type EDGE with a
                // blank edge field ends in the edge-field else branch.
                if (!parameter.getDemandType().equals(AllocationDemandType.NODE) || nodeField != null && nodeField.trim().length() != 0) {
                    String edgeField = parameter.getEdgeDemandField();
                    if (!parameter.getDemandType().equals(AllocationDemandType.EDGE) || edgeField != null && edgeField.trim().length() != 0) {
                        if (parameter.getDemandType().equals(AllocationDemandType.BOTH) && (edgeField == null || edgeField.trim().length() == 0) && (nodeField == null || nodeField.length() == 0)) {
                            String message = InternalResource.loadString("parameter", "TransportationAnalyst_AllocationAnalystNodeAndEdgeDemandFieldNotExist", "networkanalyst_resources");
                            throw new IllegalArgumentException(message);
                        } else {

                            // Supply centers are flattened into four parallel arrays with the same
                            // index, so entry i of each array describes center i. The center type
                            // is sent as its integer value.
                            SupplyCenters centers = parameter.getSupplyCenters();
                            int nCount = centers.getCount();
                            int[] centerTypes = new int[nCount];
                            int[] centerIDs = new int[nCount];
                            double[] centerResources = new double[nCount];
                            double[] centerWeights = new double[nCount];

                            for(int iCenterI = 0; iCenterI < nCount; ++iCenterI) {
                                centerTypes[iCenterI] = centers.get(iCenterI).getType().value();
                                centerIDs[iCenterI] = centers.get(iCenterI).getID();
                                centerResources[iCenterI] = centers.get(iCenterI).getResourceValue();
                                centerWeights[iCenterI] = centers.get(iCenterI).getMaxWeight();
                            }

                            // Allocation runs on slot 2 with the parameter's own handle and both
                            // demand field names passed explicitly. A zero native handle returns
                            // null.
                            long nativeResult = TransportationAnalystNative.jni_Allocation(this.handles[2], parameter.getHandle(), centerTypes, centerIDs, centerResources, centerWeights, parameter.getNodeDemandField(), parameter.getEdgeDemandField());
                            AllocationAnalystResult result = null;
                            if (nativeResult != 0L) {
                                result = new AllocationAnalystResult(nativeResult);
                            }

                            return result;
                        }
                    } else {
                        String message = InternalResource.loadString("parameter", "TransportationAnalyst_AllocationAnalystEdgeDemandFieldNotExist", "networkanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                } else {
                    String message = InternalResource.loadString("parameter", "TransportationAnalyst_AllocationAnalystNodeDemandFieldNotExist", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            } else {
                String message = InternalResource.loadString("parameter", "TransportationAnalyst_AllocationAnalystWeightNameNotExist", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
    }

    /**
     * <p>
     * 选址分析，即在给定的候选资源供应中心中确定设施的最优选址。
     * </p>
     * @param parameter  用于进行选址分析计算的参数对象。
     * @return 返回选址分析的结果，分析失败时返回 null。
     */
    public LocationAnalystResult findLocation(LocationAnalystParameter parameter) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("FindLocation(LocationAnalystParameter parameter)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("LoadModel", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        } else if (InternalHandle.getHandle(parameter) == 0L) {
            String message = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        } else {
            // A null turn field becomes an empty string before validation and, unlike the weight
            // name, is not restored afterwards.
            if (null == parameter.getTurnWeightField()) {
                String netWeightName = "";
                parameter.setTurnWeightField(netWeightName);
                netWeightName = null;
            }

            // Center count rules: at least one candidate, an expected count not below 0, and no
            // more expected centers than candidates. 5 candidates with an expected count of 6
            // fail, while an expected count of 0 passes these checks.
            if (parameter.getSupplyCenters().getCount() <= 0) {
                String message = InternalResource.loadString("parameter", "TransportationAnalyst_LocationAnalystSupplyCentersCountShouldGreaterThanZero", "networkanalyst_resources");
                throw new NullPointerException(message);
            } else if (parameter.getExpectedSupplyCenterCount() < 0) {
                String message = InternalResource.loadString("parameter", "TransportationAnalyst_LocationAnalystExceptCentersShouldNotBeNegative", "networkanalyst_resources");
                throw new NullPointerException(message);
            } else if (parameter.getSupplyCenters().getCount() < parameter.getExpectedSupplyCenterCount()) {
                String message = InternalResource.loadString("parameter", "TransportationAnalyst_LocationAnalystSupplyCentersCountShouldGreaterThanExpectedCount", "networkanalyst_resources");
                throw new NullPointerException(message);
            } else {

                // The weight name is checked against the setting or defaulted to the first
                // configured weight, as in findPath.
                String forWeight = parameter.getWeightName();
                if (forWeight != null && forWeight.trim().length() != 0) {
                    if (this.analystSetting.getWeightFieldInfos().indexOf(forWeight) < 0) {
                        String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                } else {
                    parameter.setWeightName(this.analystSetting.getWeightFieldInfos().get(0).getName());
                }

                SupplyCenters centers = parameter.getSupplyCenters();
                int nCount = centers.getCount();
                int[] centerTypes = new int[nCount];
                int[] centerIDs = new int[nCount];
                double[] centerResources = new double[nCount];
                double[] centerWeights = new double[nCount];

                for(int iCenterI = 0; iCenterI < nCount; ++iCenterI) {
                    centerTypes[iCenterI] = centers.get(iCenterI).getType().value();
                    centerIDs[iCenterI] = centers.get(iCenterI).getID();
                    centerResources[iCenterI] = centers.get(iCenterI).getResourceValue();
                    centerWeights[iCenterI] = centers.get(iCenterI).getMaxWeight();
                }

                // Runs on slot 2. Native code receives both the parameter handle, which carries
                // the defaulted name when the caller left it blank, and the caller's original
                // forWeight value.
                long nativeResult = TransportationAnalystNative.jni_findLocation(this.handles[2], InternalHandle.getHandle(parameter), centerTypes, centerIDs, centerResources, centerWeights, forWeight);
                parameter.setWeightName(forWeight);
                LocationAnalystResult result = null;
                if (nativeResult != 0L) {
                    result = new LocationAnalystResult(nativeResult);
                }

                InternalHandleDisposable.makeSureNativeObjectLive(parameter);
                return result;
            }
        }
    }

    /**
     * Builds a square cost matrix between the parameter's points, or between its nodes when there
     * are no points. Both the main handle and slot 0 must be live, and a failed native call yields
     * an empty 0 by 0 array.
     */
    public double[][] computeWeightMatrix(TransportationAnalystParameter parameter) {
        // Slot 0 is checked as well as the main handle because the matrix call runs on handles[0].
        if (this.getHandle() != 0L && this.handles[0] != 0L) {
            if (this.isLoadModelNeeded3()) {
                String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
                throw new IllegalStateException(message);
            } else if (parameter == null) {
                String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
                throw new NullPointerException(message);
            } else if (parameter.getNodes() != null && parameter.getNodes().length != 0 || parameter.getPoints() != null && parameter.getPoints().getCount() != 0) {

                String forWeight = parameter.getWeightName();
                if (forWeight != null && forWeight.trim().length() != 0) {
                    if (this.analystSetting.getWeightFieldInfos().indexOf(forWeight) < 0) {
                        String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                } else {
                    parameter.setWeightName(this.analystSetting.getWeightFieldInfos().get(0).getName());
                }

                String turnWeight = parameter.getTurnWeightField();
                if (null == parameter.getTurnWeightField()) {
                    String netWeightName = "";
                    parameter.setTurnWeightField(netWeightName);
                    netWeightName = null;
                }

                if (InternalHandle.getHandle(parameter) == 0L) {
                    String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
                    throw new NullPointerException(message);
                } else {
                    // Points take precedence: with 4 points and 10 nodes the matrix is 4 by 4. The
                    // flat buffer has pointCount squared entries, 16 for 4 points, and native code
                    // fills it in place.
                    int pointCount = 0;
                    if (parameter.getPoints() != null && parameter.getPoints().getCount() != 0) {
                        pointCount = parameter.getPoints().getCount();
                    } else {
                        pointCount = parameter.getNodes().length;
                    }

                    double[] matrix = new double[pointCount * pointCount];
                    boolean nativeResult = TransportationAnalystNative.jni_GetWeightMatrixArray(this.handles[0], InternalHandle.getHandle(parameter), matrix);
                    // When native code reports failure, the 0 by 0 array is returned rather than
                    // null or an exception, so callers check result.length.
                    double[][] result = new double[0][0];
                    if (nativeResult) {
                        result = new double[pointCount][pointCount];

                        for(int rowI = 0; rowI < pointCount; ++rowI) {
                            for(int colI = 0; colI < pointCount; ++colI) {
                                // Row-major unpacking: with 3 points, result[1][2] comes from
                                // matrix[1 * 3 + 2] = matrix[5].
                                result[rowI][colI] = matrix[rowI * pointCount + colI];
                            }
                        }
                    }

                    parameter.setWeightName(forWeight);
                    parameter.setTurnWeightField(turnWeight);
                    InternalHandleDisposable.makeSureNativeObjectLive(parameter);
                    return result;
                }
            } else {
                String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        } else {
            String message = InternalResource.loadString("computeWeightMatrix(TransportationAnalystParameter parameter)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
    }

    @Override
    protected void clearHandle() {
        // Called at the end of dispose. Afterwards methods that read the setting stop at their
        // handle check before they touch this field.
        if (this.analystSetting != null) {
            this.analystSetting = null;
        }

    }

    /**
     * Validates the single-network setting and sends it to native code in one
     * jni_SetAnalystSettingToUGC call, then clears the dirty flag. Nothing is done when the
     * setting is not dirty, and any failed check throws while the setting is still dirty.
     */
    void applyAnalystSetting() {
        if (this.analystSetting.isDirty()) {
            DatasetVector networkDataset = this.analystSetting.getNetworkDataset();
            // The network dataset must be set, must still have a live handle and must be of
            // network type.
            if (networkDataset != null && InternalHandle.getHandle(networkDataset) != 0L) {
                if (networkDataset.getType() != DatasetType.NETWORK) {
                    String message = InternalResource.loadString("m_analystSetting.getNetworkDataset().getType()", "TransportationAnalyst_DatasetTypeMustBeNetwork", "networkanalyst_resources");
                    throw new IllegalStateException(message);
                } else {
                    long networkDatasetHandle = InternalHandle.getHandle(networkDataset);
                    // Entries have fixed positions: 0 node ID, 1 edge ID, 2 FNodeID, 3 TNodeID, 4
                    // to 6 the turn ID fields, 7 and 8 the name fields, 9 the rule field. The
                    // checks below address entries by these indices, and native code receives the
                    // array in this order.
                    String[] fieldArray = new String[]{this.analystSetting.getNodeIDField(), this.analystSetting.getEdgeIDField(), this.analystSetting.getFNodeIDField(), this.analystSetting.getTNodeIDField(), this.analystSetting.getTurnNodeIDField(), this.analystSetting.getTurnFEdgeIDField(), this.analystSetting.getTurnTEdgeIDField(), this.analystSetting.getNodeNameField(), this.analystSetting.getEdgeNameField(), this.analystSetting.getRuleField()};
                    DatasetVector turnDataset = this.analystSetting.getTurnDataset();
                    // A closed turn dataset is opened so that its field list can be read by the
                    // checks below.
                    if (turnDataset != null && !turnDataset.isOpen()) {
                        turnDataset.open();
                    }

                    String[] turnWeightFields = this.analystSetting.getTurnWeightFields();
                    String[] ftSingleWayRuleVaules = this.analystSetting.getFTSingleWayRuleValues();
                    String[] tfSingleWayRuleValues = this.analystSetting.getTFSingleWayRuleValues();
                    String[] prohibitedWayRuleValues = this.analystSetting.getProhibitedWayRuleValues();
                    String[] twoWayRuleValues = this.analystSetting.getTwoWayRuleValues();
                    // Only the first four entries, the network ID fields, are checked against the
                    // network dataset. The name and rule fields are sent without a Java-side
                    // check.
                    if (!checkNetworkFields(new String[]{fieldArray[0], fieldArray[1], fieldArray[2], fieldArray[3]}, networkDataset)) {
                        String message = InternalResource.loadString("fields", "TransportationAnalystSetting_FieldIsNotInNetworkDataset", "networkanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                    long turnDatasetHandle = 0L;
                    // Turn checks apply only when a turn dataset is set. It must be tabular, its
                    // three turn ID field names must be non-blank and present, and every turn
                    // weight field must exist in it.
                    if (turnDataset != null) {
                        turnDatasetHandle = InternalHandle.getHandle(turnDataset);
                        if (turnDataset.getType() != DatasetType.TABULAR) {
                            String message = InternalResource.loadString("m_analystSetting.getTurnDataset().getType()", "TransportationAnalyst_DatasetTypeMustBeTabular", "networkanalyst_resources");
                            throw new IllegalStateException(message);
                        }

                        if (fieldArray[4] == null || fieldArray[4].trim().length() == 0) {
                            String message = InternalResource.loadString("m_analystSetting.getTurnNodeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
                            throw new IllegalStateException(message);
                        }

                        if (fieldArray[5] == null || fieldArray[5].trim().length() == 0) {
                            String message = InternalResource.loadString("m_analystSetting.getTurnFEdgeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
                            throw new IllegalStateException(message);
                        }

                        if (fieldArray[6] == null || fieldArray[6].trim().length() == 0) {
                            String message = InternalResource.loadString("m_analystSetting.getTurnTEdgeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
                            throw new IllegalStateException(message);
                        }

                        if (!checkFieldsInDataset(new String[]{fieldArray[4], fieldArray[5], fieldArray[6]}, turnDataset)) {
                            String message = InternalResource.loadString("fields", "TransportationAnalystSetting_FieldIsNotInTurnDataset", "networkanalyst_resources");
                            throw new IllegalArgumentException(message);
                        }

                        // checkFieldsInDataset returns false for an empty array. With a turn
                        // dataset set, at least one turn weight field is therefore required.
                        if (!checkFieldsInDataset(turnWeightFields, turnDataset)) {
                            String message = InternalResource.loadString("turnWeightFields", "TransportationAnalystSetting_FieldIsNotInTurnDataset", "networkanalyst_resources");
                            throw new IllegalArgumentException(message);
                        }
                    }

                    WeightFieldInfos weightFieldInfos = this.analystSetting.getWeightFieldInfos();
                    // At least one weight entry is required. The entries are split into three
                    // parallel arrays: names, FT weight fields and TF weight fields.
                    if (weightFieldInfos != null && weightFieldInfos.getCount() > 0) {
                        String[] weightName = null;
                        String[] ftWeightFields = null;
                        String[] tfWeightFields = null;
                        int nWeightCount = weightFieldInfos.getCount();
                        weightName = new String[nWeightCount];
                        ftWeightFields = new String[nWeightCount];
                        tfWeightFields = new String[nWeightCount];

                        for(int iCount = 0; iCount < nWeightCount; ++iCount) {
                            weightName[iCount] = weightFieldInfos.get(iCount).getName();
                            ftWeightFields[iCount] = weightFieldInfos.get(iCount).getFTWeightField();
                            tfWeightFields[iCount] = weightFieldInfos.get(iCount).getTFWeightField();
                        }

                        int[] barrierNodes = this.analystSetting.getBarrierNodes();
                        int[] barrierEdges = this.analystSetting.getBarrierEdges();
                        double tolerance = this.analystSetting.getTolerance();
                        String edgeFilter = this.analystSetting.getEdgeFilter();
                        boolean basicLoad = this.analystSetting.getUseBasicLoad();
                        // Everything validated above, plus barriers, tolerance, edge filter and
                        // the basic-load flag, goes to native code in a single call. The setting
                        // is marked clean only after that call returns.
                        TransportationAnalystNative.jni_SetAnalystSettingToUGC(this.getHandle(), networkDatasetHandle, turnDatasetHandle, fieldArray, weightName, ftWeightFields, tfWeightFields, turnWeightFields, barrierNodes, barrierEdges, ftSingleWayRuleVaules, tfSingleWayRuleValues, prohibitedWayRuleValues, twoWayRuleValues, tolerance, edgeFilter, basicLoad);
                        this.analystSetting.setDirty(false);
                    } else {
                        String message = InternalResource.loadString("m_analystSetting.getWeightFieldInfos()", "TransportationAnalyst_WeightFieldInfoCountShouldGreaterThanZero", "networkanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                }
            } else {
                String message = InternalResource.loadString("m_analystSetting.getNetworkDataset()", "TransportationAnalyst_NetworkDatasetHasNotBeenSet", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }
        }
    }

    // 设置有改动或模型尚未加载时需要重新加载模型
    private boolean isLoadModelNeeded3() {
        // Which setting is consulted depends on useMultiSetting, but modelLoaded is shared. A
        // successful load on one path therefore also counts for the other, as long as the
        // consulted setting is not dirty.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("isLoadModelNeeded()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else {
            if (this.useMultiSetting) {
                return this.multiAnalystSetting.isDirty() || !this.modelLoaded;
            } else {
                return this.analystSetting.isDirty() || !this.modelLoaded;
            }
        }
    }

    /**
     * Compares names case-insensitively. field[0] is looked up in the child dataset's fields and
     * the remaining names in the network dataset's own fields. Returns false as soon as one name
     * is missing.
     */
    static boolean checkNetworkFields(String[] field, DatasetVector netWorkDataset) {
        boolean allNetworkFieldExistFlag = true;
        boolean isOpenned = netWorkDataset.open();
        if (!isOpenned) {
            netWorkDataset.open();
        }

        // In applyAnalystSetting, field[0] is the node ID field, which is why it alone is looked
        // up in the child dataset's field list.
        FieldInfos fieldInfos = netWorkDataset.getChildDataset().getFieldInfos();
        boolean nodeExist = false;

        for(int iCount = 0; iCount < fieldInfos.getCount(); ++iCount) {
            if (fieldInfos.get(iCount).getName().compareToIgnoreCase(field[0]) == 0) {
                nodeExist = true;
                break;
            }
        }

        boolean fieldExist = false;
        if (!nodeExist) {
            allNetworkFieldExistFlag = nodeExist;
            return allNetworkFieldExistFlag;
        } else {
            fieldInfos = netWorkDataset.getFieldInfos();
            int fieldLength = field.length;

            // With names [NodeID, EdgeID, FNode, TNode], indices 1 to 3 are each searched among
            // the network fields. The inner loop stops at the first match. A name with no match
            // leaves fieldExist false and ends the check with false.
            for(int iFieldInfosCount = 1; iFieldInfosCount < fieldLength; ++iFieldInfosCount) {
                for(int iFieldCount = 0; iFieldCount < fieldInfos.getCount(); ++iFieldCount) {
                    if (fieldInfos.get(iFieldCount).getName().compareToIgnoreCase(field[iFieldInfosCount]) == 0) {
                        fieldExist = true;
                        break;
                    }

                    fieldExist = false;
                }

                if (!fieldExist) {
                    allNetworkFieldExistFlag = fieldExist;
                    break;
                }
            }

            return allNetworkFieldExistFlag;
        }
    }

    /**
     * Returns true only if every name in field matches some field of dataset, ignoring case, and
     * stops at the first missing name. An empty name array or a dataset with no fields returns
     * false, because the flag starts false.
     */
    static boolean checkFieldsInDataset(String[] field, DatasetVector dataset) {
        boolean allFieldExistFlag = false;
        FieldInfos fieldInfos = dataset.getFieldInfos();
        int fieldLength = field.length;

        for(int iFieldLength = 0; iFieldLength < fieldLength; ++iFieldLength) {
            for(int iCount = 0; iCount < fieldInfos.getCount(); ++iCount) {
                if (fieldInfos.get(iCount).getName().compareToIgnoreCase(field[iFieldLength]) == 0) {
                    allFieldExistFlag = true;
                    break;
                }

                allFieldExistFlag = false;
            }

            if (!allFieldExistFlag) {
                return allFieldExistFlag;
            }
        }

        return allFieldExistFlag;
    }

    /**
     * <p>
     * 路网质量检查
     * </p>
     * @return 检查结果
     * @deprecated
     */
    @Deprecated
    public TransportationAnalystCheckResult check() {
        // Runs the native network check and turns its flat int array into three maps of node, arc
        // and turn entries. A result of exactly three ints yields three empty maps.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("check()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else {
            if (this.analystSetting.isDirty()) {
                this.applyAnalystSetting();
            }

            int[] result = TransportationAnalystNative.jni_CheckNew(this.getHandle(), this.analystSetting.getEdgeIDField(), this.analystSetting.getFNodeIDField(), this.analystSetting.getTNodeIDField(), this.analystSetting.getNodeIDField(), this.analystSetting.getTurnFEdgeIDField(), this.analystSetting.getTurnTEdgeIDField(), this.analystSetting.getTurnNodeIDField());
            HashMap arcErrors = new HashMap<>();
            HashMap nodeErrors = new HashMap<>();
            HashMap turnErrors = new HashMap<>();
            if (result.length == 3) {
                return new TransportationAnalystCheckResult(nodeErrors, arcErrors, turnErrors);
            } else {
                // Layout as read here: result[0] counts the ints in the node section, followed by
                // key/value pairs. The next int is the arc section's length with its pairs, then
                // the turn section's length and pairs. For [4, 10,1, 12,2, 2, 30,1, 0], nodes get
                // 10→1 and 12→2, arcs start at 6 with 30→1, and the turn length 0 adds nothing.
                int nodeCount = result[0];
                int iCount = 1;
                int nodeEnd = result[0];

                for(int iNode = iCount; iNode < nodeEnd; iNode += 2) {
                    int key = result[iNode];
                    int value = result[iNode + 1];
                    nodeErrors.put(key, value);
                }

                int arcStart = iCount + (nodeCount + 1);
                int arcCount = result[nodeEnd + 1];
                int arcEnd = arcStart + arcCount - 1;

                for(int iArc = arcStart; iArc < arcEnd; iArc += 2) {
                    int key = result[iArc];
                    int value = result[iArc + 1];
                    arcErrors.put(key, value);
                }

                int turnStart = arcStart + (arcCount + 1);
                int turnEnd = turnStart + result[arcEnd + 1] - 1;

                for(int iTurn = turnStart; iTurn < turnEnd; iTurn += 2) {
                    int key = result[iTurn];
                    int value = result[iTurn + 1];
                    turnErrors.put(key, value);
                }

                return new TransportationAnalystCheckResult(nodeErrors, arcErrors, turnErrors);
            }
        }
    }

    /**
     * <p>
     * 路网质量检查
     * </p>
     *
     * @param networks 用于接收出错的网络元素信息
     * @param turns    用于接收出错的转向信息
     * @return 如果通过检测则为 true，为 false 代表路网有错误
     * @deprecated
     */
    @Deprecated
    public boolean check(ArrayList<Integer> networks, ArrayList<Integer> turns) {
        // Deprecated list form of the check. Native results are appended to the caller's networks
        // and turns lists, and the boolean tells whether the network passed.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("check()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else {
            if (this.analystSetting.isDirty()) {
                this.applyAnalystSetting();
            }

            if (networks == null) {
                String message = InternalResource.loadString("networks", "Global_ArgumentNull", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            } else if (turns == null) {
                String message = InternalResource.loadString("turns", "Global_ArgumentNull", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            } else {
                int[] result = TransportationAnalystNative.jni_Check(this.getHandle(), this.analystSetting.getEdgeIDField(), this.analystSetting.getFNodeIDField(), this.analystSetting.getTNodeIDField(), this.analystSetting.getNodeIDField(), this.analystSetting.getTurnFEdgeIDField(), this.analystSetting.getTurnTEdgeIDField(), this.analystSetting.getTurnNodeIDField());
                boolean flag = true;
                // A two-int result returns true and leaves both lists untouched, while any longer
                // result returns false. result[0] is the network count read from index 1 onward;
                // the int after those entries is skipped and the rest go to turns. For example,
                // [2, 7, 9, 1, 15] gives networks [7, 9] and turns [15].
                if (result.length > 2) {
                    flag = false;
                } else if (result.length == 2) {
                    return flag;
                }

                for(int iCount = 1; iCount <= result[0]; ++iCount) {
                    networks.add(result[iCount]);
                }

                for(int iCount = result[0] + 2; iCount < result.length; ++iCount) {
                    turns.add(result[iCount]);
                }

                return flag;
            }
        }
    }

    /**
     * Returns false when no network dataset is set. Otherwise it throws for the first FT or TF
     * weight field missing from the dataset's fields, compared case-insensitively, and returns
     * true when all are present.
     */
    boolean checkWeightFields() {
        DatasetVector dataset = this.analystSetting.getNetworkDataset();
        if (dataset == null) {
            return false;
        } else {
            for(int iWeightFieldCount = 0; iWeightFieldCount < this.analystSetting.getWeightFieldInfos().getCount(); ++iWeightFieldCount) {
                String ftWeightField = this.analystSetting.getWeightFieldInfos().get(iWeightFieldCount).getFTWeightField();
                String tfWeightField = this.analystSetting.getWeightFieldInfos().get(iWeightFieldCount).getTFWeightField();
                FieldInfos infos = dataset.getFieldInfos();
                int iFieldInfoCount = infos.getCount();
                boolean isFieldExitst = false;

                int iFieldCount;
                // The scan continues after a match; it only records whether any field name equals
                // the weight field.
                for(iFieldCount = 0; iFieldCount < iFieldInfoCount; ++iFieldCount) {
                    if (infos.get(iFieldCount).getName().equalsIgnoreCase(ftWeightField)) {
                        isFieldExitst = true;
                    }
                }

                if (!isFieldExitst) {
                    String message = InternalResource.loadString(ftWeightField, "Global_EnumValueIsError", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }

                isFieldExitst = false;

                for(iFieldCount = 0; iFieldCount < iFieldInfoCount; ++iFieldCount) {
                    if (infos.get(iFieldCount).getName().equalsIgnoreCase(tfWeightField)) {
                        isFieldExitst = true;
                    }
                }

                if (!isFieldExitst) {
                    String message = InternalResource.loadString(tfWeightField, "Global_EnumValueIsError", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }

            return true;
        }
    }

    /**
     * <p>
     * 从模型文件加载网络分析模型。
     * </p>
     * @param modelDatasourcePath 模型文件路径
     * @return 是否加载成功
     */
    private boolean loadModelFromFile(String modelDatasourcePath) {
        // Private loader that passes a zero network dataset handle to native code and, on success,
        // rebuilds the Java setting from native values. It leaves loadedFromFile unchanged.
        this.checkLicense();

        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("loadModel", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else {

            long networkDatasetHandle = 0L;


            // A file type of 1 is refused as the wrong type and -1 as a file error; any other
            // value goes on to the native load.
            int type = this.getFileType(modelDatasourcePath);
            if (type == 1) {
                String message = InternalResource.loadString("loadModel", "FileTypeNotMatch", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            } else if (this.getFileType(modelDatasourcePath) == -1) {
                String message = InternalResource.loadString("loadModel", "FileError", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            } else {
                boolean result = TransportationAnalystNative.jni_LoadModelFromFile(this.getHandle(), modelDatasourcePath, networkDatasetHandle);
                // On success the setting is refilled from native code and marked clean, so
                // isLoadModelNeeded3 passes. On failure it is marked dirty and modelLoaded is
                // cleared, so a load is needed before analysis.
                if (result) {
                    this.loadSettingFromNative();
                    this.analystSetting.setDirty(false);
                    this.modelLoaded = true;
                } else {
                    this.analystSetting.setDirty(true);
                    this.modelLoaded = false;
                }
                return result;
            }
        }
    }

    /**
     * <p>
     *  从模型文件加载网络分析模型。
     * </p>
     * @param filePath       本地模型文件名
     * @param networkDataset 网络数据集
     * @return 是否加载成功
     */
    public boolean loadModel(String filePath, DatasetVector networkDataset) {
        this.checkLicense();

        int type = this.getFileType(filePath);
        // Here type 0 is refused as the wrong type and -1 as a file error. The private loader
        // refuses type 1 instead, so the two loaders accept different file types.
        if (type == 0) {
            String message = InternalResource.loadString("loadModel", "FileTypeNotMatch", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.getFileType(filePath) == -1) {
            String message = InternalResource.loadString("loadModel", "FileError", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else {
            if (this.getHandle() == 0L) {
                String message = InternalResource.loadString("loadModel", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
                throw new IllegalStateException(message);
            } else if (networkDataset != null && InternalHandle.getHandle(networkDataset) != 0L) {
                if (networkDataset.getType() != DatasetType.NETWORK) {
                    String message = InternalResource.loadString("m_analystSetting.getNetworkDataset().getType()", "TransportationAnalyst_DatasetTypeMustBeNetwork", "networkanalyst_resources");
                    throw new IllegalStateException(message);
                } else {
                    long networkDatasetHandle = InternalHandle.getHandle(networkDataset);
                    // Unlike the private loader, the network dataset's handle is passed to native
                    // code along with the file path.
                    boolean result = TransportationAnalystNative.jni_LoadModelFromFile(this.getHandle(), filePath, networkDatasetHandle);
                    if (result) {
                        // loadSettingFromNative sets no network dataset, so the dataset is
                        // assigned after it. The setting is then marked clean and loadedFromFile
                        // is set, which blocks findAStarPath until a failed loadModel call resets
                        // it.
                        this.loadSettingFromNative();
                        this.analystSetting.setNetworkDataset(networkDataset);
                        this.analystSetting.setDirty(false);
                        this.modelLoaded = true;
                        this.loadedFromFile = true;
                    } else {
                        this.analystSetting.setDirty(true);
                        this.modelLoaded = false;
                        this.loadedFromFile = false;
                    }

                    return result;
                }
            } else {
                String message = InternalResource.loadString("m_analystSetting.getNetworkDataset()", "TransportationAnalyst_NetworkDatasetHasNotBeenSet", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }
        }
    }

    /**
     * @param filePath 模型文件路径
     * @return 是否生成成功
     */
    public boolean createModel(String filePath) {
        // Saves the model to filePath. If no up-to-date model is loaded, one is loaded for the
        // save with the basic-load flag on, and that native state is discarded afterwards.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("createModel", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else {
            boolean isLoadModelNeeded = this.isLoadModelNeeded3();
            if (isLoadModelNeeded) {
                // The basic-load flag is on only for this load() call. If load() throws, the reset
                // line is not reached and the flag stays true.
                this.analystSetting.setUseBasicLoad(true);
                boolean loadResult = this.load();
                this.analystSetting.setUseBasicLoad(false);
                // A load that returns false ends the method here without saving anything.
                if (!loadResult) {
                    return false;
                }
            }

            boolean result = TransportationAnalystNative.jni_SaveModelToFile(this.getHandle(), filePath);
            // When the model was loaded only for saving, the native analyst is deleted and
            // recreated. The model counts as not loaded and the setting, network and turn flags
            // are marked dirty, so the next load() rebuilds from the dataset.
            if (isLoadModelNeeded) {
                TransportationAnalystNative.jni_Delete(this.getHandle(), this.handles);
                this.setHandle(0L);
                // jni_New writes fresh values into the same handles array that jni_Delete was
                // given, so the auxiliary slots match the new main handle.
                this.setHandle(TransportationAnalystNative.jni_New(this.handles), true);
                this.modelLoaded = false;
                this.analystSetting.setDirty(true);
                this.analystSetting.setNetworkDirty(true);
                this.analystSetting.setTurnDirty(true);
            }

            return result;
        }
    }

    /**
     * Reads the setting held in native code back into analystSetting. Fixed-size arrays receive
     * the scalar fields and the counts, and further calls fetch each list only when its count is
     * non-zero.
     */
    void loadSettingFromNative() {
        String[] string = new String[13];
        int[] intArr = new int[8];
        double[] doubleArr = new double[1];
        TransportationAnalystNative.jni_GetAnalystFromUGC(this.getHandle(), string, intArr, doubleArr);
        // String slots read here: 1 edge ID, 2 node ID, 3 FNodeID, 4 TNodeID, 6 to 8 the turn ID
        // fields, 9 and 10 the name fields, 11 the rule field, 12 the edge filter. Slots 0 and 5
        // are not read.
        String edgeIDField = string[1];
        String nodeIDField = string[2];
        String fNodeIDField = string[3];
        String tNodeIDField = string[4];
        String turnNodeIDField = string[6];
        String turnFEdgeIDField = string[7];
        String turnTEdgeIDField = string[8];
        String nodeNameField = string[9];
        String edgeNameField = string[10];
        String ruleField = string[11];
        String edgeFilter = string[12];
        double tolerance = doubleArr[0];
        // intArr holds eight counts in order: weights, barrier nodes, barrier edges, turn weight
        // fields, then the four rule value lists. Each count sizes the array passed to the
        // matching fetch call.
        int weightCount = intArr[0];
        int barrierNodesCount = intArr[1];
        int barrierEdgesCount = intArr[2];
        int turnWeightFieldCount = intArr[3];
        int ftSingleWayRuleCount = intArr[4];
        int tfSingleWayRuleCount = intArr[5];
        int prohibitedWayRuleCount = intArr[6];
        int twoWayRuleCount = intArr[7];
        String[] weightNameArr = null;
        String[] ftWeightFieldArr = null;
        String[] tfWeightFieldArr = null;
        String[] turnWeightFieldArr = null;
        String[] ftSingleWayRuleValueArr = null;
        String[] tfSingleWayRuleValueArr = null;
        String[] prohibitedWayRuleValueArr = null;
        String[] twoWayRuleValueArr = null;
        int[] nodes = null;
        int[] edges = null;

        //取得权值字段相关
        if (weightCount != 0) {
            weightNameArr = new String[weightCount];
            ftWeightFieldArr = new String[weightCount];
            tfWeightFieldArr = new String[weightCount];
            TransportationAnalystNative.jni_GetWeightInfo(this.getHandle(), weightNameArr, ftWeightFieldArr, tfWeightFieldArr);
        }
        //取得障碍节点与障碍弧段
        if (barrierNodesCount != 0) {
            // With no barrier nodes or edges the arrays stay null, and null is what the setting
            // receives below.
            nodes = new int[barrierNodesCount];
            TransportationAnalystNative.jni_GetBarrierNodeID(this.getHandle(), nodes);
        }

        if (barrierEdgesCount != 0) {
            edges = new int[barrierEdgesCount];
            TransportationAnalystNative.jni_GetBarrierEdgeID(this.getHandle(), edges);
        }
        //取得转向权值字段
        if (turnWeightFieldCount != 0) {
            turnWeightFieldArr = new String[turnWeightFieldCount];
            TransportationAnalystNative.jni_GetTurnWeightField(this.getHandle(), turnWeightFieldArr);
        }
        //取得网络规则相关
        if (ftSingleWayRuleCount != 0 || tfSingleWayRuleCount != 0 || prohibitedWayRuleCount != 0 || twoWayRuleCount != 0) {
            ftSingleWayRuleValueArr = new String[ftSingleWayRuleCount];
            tfSingleWayRuleValueArr = new String[tfSingleWayRuleCount];
            prohibitedWayRuleValueArr = new String[prohibitedWayRuleCount];
            twoWayRuleValueArr = new String[twoWayRuleCount];
            TransportationAnalystNative.jni_GetRuleInfo(this.getHandle(), ftSingleWayRuleValueArr, tfSingleWayRuleValueArr, prohibitedWayRuleValueArr, twoWayRuleValueArr);
        }

        //将取得的设置赋值到TransportationAnalystSetting上
        this.analystSetting.setEdgeIDField(edgeIDField);
        this.analystSetting.setNodeIDField(nodeIDField);
        this.analystSetting.setFNodeIDField(fNodeIDField);
        this.analystSetting.setTNodeIDField(tNodeIDField);
        WeightFieldInfos weightFieldInfos = new WeightFieldInfos();
        // Entry i of the name, FT and TF arrays is paired into one WeightFieldInfo. The length
        // check keeps the three arrays aligned with weightCount.
        if (weightNameArr.length == weightCount && ftWeightFieldArr.length == weightCount && tfWeightFieldArr.length == weightCount) {
            for(int i = 0; i < weightCount; ++i) {
                WeightFieldInfo info = new WeightFieldInfo();
                info.setName(weightNameArr[i]);
                info.setFTWeightField(ftWeightFieldArr[i]);
                info.setTFWeightField(tfWeightFieldArr[i]);
                weightFieldInfos.add(info);
            }
        }

        // A new list replaces the setting's weight entries, so entries present before this call
        // are dropped.
        this.analystSetting.setWeightFieldInfos(weightFieldInfos);
        this.analystSetting.setTolerance(tolerance);
        this.analystSetting.setBarrierNodes(nodes);
        this.analystSetting.setBarrierEdges(edges);
        this.analystSetting.setTurnNodeIDField(turnNodeIDField);
        this.analystSetting.setTurnFEdgeIDField(turnFEdgeIDField);
        this.analystSetting.setTurnTEdgeIDField(turnTEdgeIDField);
        this.analystSetting.setTurnWeightFields(turnWeightFieldArr);
        this.analystSetting.setNodeNameField(nodeNameField);
        this.analystSetting.setEdgeNameField(edgeNameField);
        this.analystSetting.setRuleField(ruleField);
        this.analystSetting.setFTSingleWayRuleValues(ftSingleWayRuleValueArr);
        this.analystSetting.setTFSingleWayRuleValues(tfSingleWayRuleValueArr);
        this.analystSetting.setProhibitedWayRuleValues(prohibitedWayRuleValueArr);
        this.analystSetting.setTwoWayRuleValues(twoWayRuleValueArr);
        this.analystSetting.setEdgeFilter(edgeFilter);
    }

    /**
     * Asks native code for the type of the file at the path. The two loaders above decide which
     * values they refuse.
     */
    int getFileType(String modelDatasourcePath) {
        return TransportationAnalystNative.jni_GetFileType(this.getHandle(), modelDatasourcePath);
    }

    /**
     * Private MTSP variant on slot 1. It also passes a point's coordinates, the center node IDs, a
     * search radius, a result node count and a save flag. barrierPoint must be non-null because
     * its coordinates are read directly.
     */
    private TransportationAnalystResult findMTSPPathByPoint(TransportationAnalystParameter parameter, Point2D barrierPoint, int[] centerNodes, double searchRadius, int resultNodeCount, boolean hasLeastTotalCost, boolean saveRoute) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("FindMTSPPath(TransportationAnalystParameter parameter, int[] centerNodes, boolean hasLeastTotalCost)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else if (InternalHandle.getHandle(parameter) == 0L) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else {
            // No node or point presence check is made here, unlike the public MTSP overloads.
            // Weight and turn handling follow findPath.
            String forWeight = parameter.getWeightName();
            if (forWeight != null && forWeight.trim().length() != 0) {
                if (this.analystSetting.getWeightFieldInfos().indexOf(forWeight) < 0) {
                    String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            } else {
                parameter.setWeightName(this.analystSetting.getWeightFieldInfos().get(0).getName());
            }

            String turnWeight = parameter.getTurnWeightField();
            if (null == parameter.getTurnWeightField()) {
                String netWeightName = "";
                parameter.setTurnWeightField(netWeightName);
                netWeightName = null;
            }

            long nativeResult = TransportationAnalystNative.jni_findMTSPPathEx(this.handles[1], InternalHandle.getHandle(parameter), barrierPoint.getX(), barrierPoint.getY(), centerNodes, searchRadius, resultNodeCount, hasLeastTotalCost, saveRoute);

            parameter.setWeightName(forWeight);
            parameter.setTurnWeightField(turnWeight);
            TransportationAnalystResult result = null;
            if (nativeResult != 0L) {
                result = new TransportationAnalystResult(nativeResult);
                InternalHandleDisposable.makeSureNativeObjectLive(parameter);
                return result;
            } else {
                String message = Toolkit.getLastError();
                throw new NullPointerException(message);
            }
        }
    }


    /**
     * 车辆路径（VRP）分析。
     *
     * @param parameter    VRP 分析参数
     * @param vehicleInfos 车辆信息数组
     * @param centerInfos  中心点信息数组
     * @param demandInfos  需求点信息数组
     * @return VRP 分析结果
     */
    public VRPAnalystResult findVRPPath(VRPAnalystParameter parameter, VehicleInfo[] vehicleInfos, CenterPointInfo[] centerInfos, DemandPointInfo[] demandInfos) {
        // Validates the parameter and the three info arrays, numbers the vehicles and computes the
        // fleet's time span. It then rejects demand windows outside that span, switches to the
        // multi-vehicle type when more than one vehicle is given, and runs the native VRP on slot
        // 1.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("findPath(TransportationAnalystParameter parameter, boolean hasLeastEdgeCount)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else {
            String forWeight = parameter.getWeightName();
            if (forWeight != null && forWeight.trim().length() != 0) {
                if (this.analystSetting.getWeightFieldInfos().indexOf(forWeight) < 0) {
                    String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            } else {
                // The defaulted name is also kept in forWeight. After the call only the turn field
                // is restored, so the parameter keeps the defaulted weight name.
                forWeight = this.analystSetting.getWeightFieldInfos().get(0).getName();
                parameter.setWeightName(forWeight);
            }

            String turnWeight = parameter.getTurnWeightField();
            if (null == parameter.getTurnWeightField()) {
                String netWeightName = "";
                parameter.setTurnWeightField(netWeightName);
                netWeightName = null;
            }
            // Throws on any inconsistency among the arrays. For round routes it also turns off
            // each vehicle's SE flag before the handles are collected.
            this.checkVRPParameters(parameter, vehicleInfos, centerInfos, demandInfos);
            //生成需要传递Handle的数组:车辆VehicleInfo、中心点CenterPointInfo、需求点Demand
            long[] vehicleHandles = new long[vehicleInfos.length];
            long[] centerHandles = new long[centerInfos.length];
            long[] demandHandles = new long[demandInfos.length];
            // 车辆的开始时间的最小值和结束时间的最大值
            int vehicleMinTime = 24 * 60;
            int vehicleMaxTime = 0;
            boolean vehicleTimeSet = false;
            for (int i = 0; i < vehicleInfos.length; i++) {
                // Vehicle IDs are overwritten with the array index, so any ID the caller set is
                // replaced before native code sees it.
                vehicleInfos[i].setVehicleID(i);
                vehicleHandles[i] = vehicleInfos[i].getHandle();
                if (vehicleInfos[i].isSetTime()) {
                    vehicleTimeSet = true;
                    // The Calendar uses the default time zone and only hour and minute are read,
                    // so the date part is ignored and each window is treated as a time of day.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(vehicleInfos[i].getStartTime());
                    int dayI = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                    if (dayI < vehicleMinTime) {
                        vehicleMinTime = dayI;
                    }
                    calendar = Calendar.getInstance();
                    calendar.setTime(vehicleInfos[i].getEndTime());
                    dayI = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                    if (dayI > vehicleMaxTime) {
                        vehicleMaxTime = dayI;
                    }
                }
            }
            for (int i = 0; i < centerInfos.length; i++) {
                centerHandles[i] = centerInfos[i].getHandle();
            }
            for (int i = 0; i < demandInfos.length; i++) {
                demandHandles[i] = demandInfos[i].getHandle();
                if (demandInfos[i].isSetTime()) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(demandInfos[i].getStartTime());
                    // The same Calendar is reused for the end time, and again only hour and minute
                    // matter.
                    int demandStartTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                    calendar.setTime(demandInfos[i].getEndTime());
                    int demandEndTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                    // A demand window is rejected when it lies completely outside the fleet's
                    // window. For example, with vehicles 480–1020 (08:00–17:00), a demand of
                    // 1080–1140 fails because its start 1080 is after 1020. Partly overlapping
                    // windows pass. Without any vehicle window there is no span and no check.
                    if (vehicleTimeSet && (demandEndTime < vehicleMinTime || demandStartTime > vehicleMaxTime)) {
                        String message = InternalResource.loadString("demandInfos[" + i + "].Time", "ServerTimeIllegal", "networkanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                }
            }

            // 多辆车时使用多车模型
            if (vehicleInfos.length > 1) {
                parameter.setVehicleType(VehicleType.TYPE1);
            }
            // The four enum choices are sent as their integer values. With a single vehicle, the
            // parameter's vehicle type stays as the caller set it.
            long nativeResult = TransportationAnalystNative.jni_findVRPPath(this.handles[1], InternalHandle.getHandle(parameter)
                    , vehicleHandles, centerHandles, demandHandles, parameter.getAnalystType().value(), parameter.getVRPDirectionType().value()
                    , parameter.getStopType().value(), parameter.getVehicleType().value());
            parameter.setTurnWeightField(turnWeight);
            VRPAnalystResult result = null;
            // A zero handle throws with the native error text. On success the parameter is kept
            // reachable until after the call.
            if (nativeResult != 0L) {
                result = new VRPAnalystResult(nativeResult);
                InternalHandleDisposable.makeSureNativeObjectLive(parameter);
                return result;
            } else {
                String message = Toolkit.getLastError();
                throw new NullPointerException(message);
            }

        }
    }


    /**
     * Requires all centers, vehicles and demand points to use the same identification style, and
     * every demand vector to match the vehicles' load-weight length. It returns true or throws and
     * never returns false.
     */
    private boolean checkVRPParameters(VRPAnalystParameter parameter, VehicleInfo[] vehicleInfos, CenterPointInfo[] centerInfos, DemandPointInfo[] demandInfos) {
        //判断中心点、车辆与需求点的设置方式是否一致，以及载重与需求的维数是否一致
        int i, j, k;
        boolean centerHasID, sameSEMode, isRoundRoute;
        // Each of the three arrays needs at least one element.
        if (vehicleInfos.length < 1 || centerInfos.length < 1 || demandInfos.length < 1) {
            String message = InternalResource.loadString("VehicleInfo[],CenterPointInfo[],DemandPointInfo[]", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // The first center decides the style: an ID other than -1 counts as having an ID. Every
        // other center must match, so IDs [3, -1] fail because only one of two has an ID.
        centerHasID = centerInfos[0].getCenterID() != -1;
        i = 0;
        j = 0;
        for (int i1 = 0; i1 < centerInfos.length; i1++) {
            if (centerInfos[i1].getCenterID() == -1) {
                j++;
            } else {
                i++;
            }
        }
        if (centerHasID) {
            if (i != centerInfos.length) {
                String message = InternalResource.loadString("centerInfos", "TheTypeShouldBeSame", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        } else {
            if (j != centerInfos.length) {
                String message = InternalResource.loadString("centerInfos", "TheTypeShouldBeSame", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        //车辆
        k = 0;
        i = 0;
        j = 0;
        sameSEMode = true;
        isRoundRoute = parameter.getVRPDirectionType() == VRPDirectionType.ROUNDROUTE;
        // The first vehicle's load-weight length is required for every vehicle and every demand.
        // Each load weight must be above 0.
        int VehicleLoadWeightLength = vehicleInfos[0].getLoadWeights().length;
        for (int i1 = 0; i1 < vehicleInfos.length; i1++) {
            //判断各车辆载重维数是否一致
            if (VehicleLoadWeightLength != vehicleInfos[i1].getLoadWeights().length) {
                String message = InternalResource.loadString("vehicleInfos[" + i1 + "].getLoadWeight().length", "VehicleLoadWeightSizeNotSame", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            for (int i2 = 0; i2 < vehicleInfos[i1].getLoadWeights().length; i2++) {
                //判断载重是否大于0
                if (vehicleInfos[i1].getLoadWeights()[i2] <= 0) {
                    String message = InternalResource.loadString("vehicleInfos[" + i1 + "].getLoadWeight()[" + i2 + "]", "VehicleLoadWeightGreaterThanZero", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }
            //判断车辆的SE模式是否与第一辆车一致
            j = vehicleInfos[0].getSE() == vehicleInfos[i1].getSE() ? 0 : 1;
            if (j != 0 && sameSEMode) {
                sameSEMode = false;
            }
            //回路时取消车辆的SE模式
            if (isRoundRoute) {
                vehicleInfos[i1].setSE(!isRoundRoute);
            } else {
                // Outside round routes, vehicles are counted by whether their SEID is -1 (k) or
                // set (i), for the style check below.
                if (vehicleInfos[i1].getSEID() == -1) {
                    k++;
                } else {
                    i++;
                }

            }
        }
        //不是回路且车辆为SE模式
        if (!isRoundRoute && vehicleInfos[0].getSE()) {
            // For SE vehicles the SEID style must follow the centers: all set when the centers
            // have IDs, all -1 otherwise.
            if (centerHasID) {
                if (i != vehicleInfos.length) {
                    String message = InternalResource.loadString("vehicleInfos", "TheTypeShouldBeSame", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            } else {
                if (k != vehicleInfos.length) {
                    String message = InternalResource.loadString("vehicleInfos", "TheTypeShouldBeSame", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }
        }
        //客户需求点
        i = 0;
        k = 0;
        for (int i1 = 0; i1 < demandInfos.length; i1++) {
            // Each demand vector must have the load-weight length and no negative entries; zero
            // demands pass. With load weights [10, 5], a demand of [3] fails on its length and [3,
            // -1] fails on its second value.
            if (VehicleLoadWeightLength != demandInfos[i1].getDemands().length) {
                String message = InternalResource.loadString("demandInfos[" + i1 + "].getDemands().length", "DemandSizeAndLoadWeightCountNotSame", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
            for (int i2 = 0; i2 < demandInfos[i1].getDemands().length; i2++) {
                if (demandInfos[i1].getDemands()[i2] < 0) {
                    String message = InternalResource.loadString("demandInfos[" + i1 + "].getDemand()[" + i2 + "]", "DemandGreaterThanZero", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }
            if (demandInfos[i1].getDemandID() == -1) {
                k++;
            } else {
                i++;
            }

        }
        // Demand IDs follow the center style the same way: all set when the centers have IDs, all
        // -1 otherwise.
        if (centerHasID) {
            if (i != demandInfos.length) {
                String message = InternalResource.loadString("demandInfos", "TheTypeShouldBeSame", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        } else {
            if (k != demandInfos.length) {
                String message = InternalResource.loadString("demandInfos", "TheTypeShouldBeSame", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }
        return true;
    }

    /**
     * <p>
     * 关键节点计算
     * </p>
     * @param startPoint 起始点ID
     * @param endPoint   终止点ID
     * @return 查询结果
     */
    public int[] findCriticalNodes(int startPoint, int endPoint) {
        // Builds its own parameter from the first configured weight and, when turn weight fields
        // exist, the first of them. The two IDs become the parameter's node list, and the native
        // call returns the critical node IDs directly.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("findCriticalNodes(int startPoint, int endPoint)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else {
            TransportationAnalystParameter parameter = new TransportationAnalystParameter();
            parameter.setWeightName(this.analystSetting.getWeightFieldInfos().get(0).getName());
            if (this.analystSetting.getTurnWeightFields() != null && this.analystSetting.getTurnWeightFields().length > 0) {
                parameter.setTurnWeightField(this.analystSetting.getTurnWeightFields()[0]);
            }

            // startPoint and endPoint are passed without sign or range checks.
            parameter.setNodes(new int[]{startPoint, endPoint});
            parameter.setNodesReturn(true);
            // The final true asks native code for nodes; findCriticalEdges passes false and asks
            // for edges.
            return TransportationAnalystNative.jni_FindCriticalElement(this.handles[0], InternalHandle.getHandle(parameter), true);
        }
    }

    /**
     * <p>
     * 关键路段计算
     * </p>
     * @param startPoint 起始点ID
     * @param endPoint   终止点ID
     * @return 查询结果
     */
    public int[] findCriticalEdges(int startPoint, int endPoint) {
        // Same setup as findCriticalNodes, but edge return is enabled on the parameter and false
        // is passed to the native call.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("findCriticalNodes(int startPoint, int endPoint)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else {
            TransportationAnalystParameter parameter = new TransportationAnalystParameter();
            parameter.setWeightName(this.analystSetting.getWeightFieldInfos().get(0).getName());
            if (this.analystSetting.getTurnWeightFields() != null && this.analystSetting.getTurnWeightFields().length > 0) {
                parameter.setTurnWeightField(this.analystSetting.getTurnWeightFields()[0]);
            }

            parameter.setNodes(new int[]{startPoint, endPoint});
            parameter.setEdgesReturn(true);
            return TransportationAnalystNative.jni_FindCriticalElement(this.handles[0], InternalHandle.getHandle(parameter), false);
        }
    }


    /**
     * 组团分析。
     *
     * @param parameter 组团分析参数
     * @param pointInfo 组团点信息数组，包括载荷与坐标
     * @param maxCost   最大成本
     * @param maxLoad   单车最大载重
     * @return 组团分析结果
     */
    public GroupAnalystResult findGroup(GroupAnalystParameter parameter, GroupPointInfo[] pointInfo, double maxCost, double maxLoad) {
        // Turns each GroupPointInfo into a native building-point handle, then runs the group
        // analysis on slot 1 with the cost and load limits, the along-road flag and the mode
        // value.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("findPath(TransportationAnalystParameter parameter, boolean hasLeastEdgeCount)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else {
            //判断分析权值问题
            String forWeight = parameter.getWeightName();
            if (forWeight != null && forWeight.trim().length() != 0) {
                if (this.analystSetting.getWeightFieldInfos().indexOf(forWeight) < 0) {
                    String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            } else {
                // The defaulted name is kept in forWeight as well. After the call only the turn
                // field is restored, so the parameter keeps the defaulted weight name.
                forWeight = this.analystSetting.getWeightFieldInfos().get(0).getName();
                parameter.setWeightName(forWeight);
            }

            String turnWeight = parameter.getTurnWeightField();
            if (null == parameter.getTurnWeightField()) {
                String netWeightName = "";
                parameter.setTurnWeightField(netWeightName);
                netWeightName = null;
            }

            //生成Handle
            long[] BuildingPoints = new long[pointInfo.length];
            // One native handle is created per point from its load and x and y coordinates, so
            // pointInfo and each of its points must be non-null. An empty array sends an empty
            // handle list.
            for (int i = 0; i < BuildingPoints.length; i++) {
                BuildingPoints[i] = TransportationAnalystParameterNative.jni_SetBuildingPointInfo(pointInfo[i].getLoad(), pointInfo[i].getPoint().getX(),
                        pointInfo[i].getPoint().getY());
            }
            //核心函数，返回Handle
            long nativeResult = TransportationAnalystNative.jni_FindGroup(this.handles[1], InternalHandle.getHandle(parameter), BuildingPoints,
                    maxCost, maxLoad, parameter.isAlongRoad(), parameter.getMode().value());
            parameter.setTurnWeightField(turnWeight);
            GroupAnalystResult result = null;
            // A zero handle throws with the native error text; otherwise the handle is wrapped in
            // a GroupAnalystResult.
            if (nativeResult != 0L) {
                result = new GroupAnalystResult(nativeResult);
                InternalHandleDisposable.makeSureNativeObjectLive(parameter);
                return result;
            } else {
                String message = Toolkit.getLastError();
                throw new NullPointerException(message);
            }
        }
    }

    /**
     * Private path search run by jni_FindAStarPath on slot 0. It otherwise follows findPath's
     * flow, including clearing errors and throwing on a zero result.
     */
    private TransportationAnalystResult findAStarPath(TransportationAnalystParameter parameter) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("findPath(TransportationAnalystParameter parameter, boolean hasLeastEdgeCount)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else if (parameter.getNodes() != null && parameter.getNodes().length != 0 || parameter.getPoints() != null && parameter.getPoints().getCount() != 0) {
            // Refused after a model was loaded with loadModel from a file, so this search runs
            // only on a model built by load().
            if (this.loadedFromFile) {
                String message = InternalResource.loadString("Please Use Load() to load model", "UseErrorLoadInterface", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            } else {

                String forWeight = parameter.getWeightName();
                if (forWeight != null && forWeight.trim().length() != 0) {
                    if (this.analystSetting.getWeightFieldInfos().indexOf(forWeight) < 0) {
                        String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                        throw new IllegalArgumentException(message);
                    }
                } else {
                    parameter.setWeightName(this.analystSetting.getWeightFieldInfos().get(0).getName());
                }

                String turnWeight = parameter.getTurnWeightField();
                if (null == parameter.getTurnWeightField()) {
                    String netWeightName = "";
                    parameter.setTurnWeightField(netWeightName);
                    netWeightName = null;
                }

                if (InternalHandle.getHandle(parameter) == 0L) {
                    String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
                    throw new NullPointerException(message);
                } else {
                    for(int iNodeI = 0; iNodeI < parameter.getNodes().length; ++iNodeI) {
                        if (parameter.getNodes()[iNodeI] < 0) {
                            String message = InternalResource.loadString("Nodes", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
                            throw new NullPointerException(message);
                        }
                    }

                    Toolkit.clearErrors();
                    long nativeResult = TransportationAnalystNative.jni_FindAStarPath(this.handles[0], InternalHandle.getHandle(parameter));
                    parameter.setWeightName(forWeight);
                    parameter.setTurnWeightField(turnWeight);
                    InternalHandleDisposable.makeSureNativeObjectLive(parameter);
                    if (nativeResult != 0L) {
                        return new TransportationAnalystResult(nativeResult);
                    } else {
                        String message = Toolkit.getLastError();
                        throw new IllegalArgumentException(message);
                    }
                }
            }
        } else {
            String message = InternalResource.loadString("parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * <p>
     * 添加回调函数。
     * </p>
     * @param steppedListener  回调监听器接口
     */
    public static synchronized void addSteppedListener(SteppedListener steppedListener) {
        // Synchronized on the class. The list is created on first use, and a listener already
        // present is not added a second time.
        if (TransportationAnalyst.steppedListeners == null) {
            TransportationAnalyst.steppedListeners = new Vector();
        }

        if (!TransportationAnalyst.steppedListeners.contains(steppedListener)) {
            TransportationAnalyst.steppedListeners.add(steppedListener);
        }

    }

    /**
     * <p>
     * 移除回调函数
     * </p>
     * @param steppedListener 监听器接口
     */
    public static synchronized void removeSteppedListener(SteppedListener steppedListener) {
        // Removing an unknown listener, or removing before any registration, does nothing.
        if (TransportationAnalyst.steppedListeners != null) {
            if (TransportationAnalyst.steppedListeners.contains(steppedListener)) {
                TransportationAnalyst.steppedListeners.remove(steppedListener);
            }

        }
    }

    protected static void fireStepped(SteppedEvent event) {
        // With no list created yet, nothing is delivered. Otherwise listeners are called in
        // registration order on the calling thread.
        if (TransportationAnalyst.steppedListeners != null) {
            Vector currentVector = (Vector) TransportationAnalyst.steppedListeners.clone();
            // A copy is read, so listeners added or removed during delivery do not change this
            // event's list.
            int count = currentVector.size();
            for(int i = 0; i < count; ++i) {
                SteppedListener currentListener = (SteppedListener)currentVector.elementAt(i);
                currentListener.stepped(event);
            }
        }
    }

    /**
     * Builds a SteppedEvent of type TransportationAnalyst with a fresh Object as its source and
     * fires it through SteppedHelper to the static list. It then writes the event's cancel state
     * back through the cancelFlag handle, so native code sees any listener's cancel request.
     */
    static void steppedCallBack(int percent, long remainTime, String message, String info, long cancelFlag) {
        String type = "TransportationAnalyst";
        boolean boolCancelFlag = InternalToolkitNetworkAnalyst.getHandleBooleanValue(cancelFlag);
        Object source = new Object();
        SteppedEvent event = new SteppedEvent(source, percent, remainTime, message, info, type);
        SteppedHelper.fire(TransportationAnalyst.steppedListeners, event);
        InternalToolkitNetworkAnalyst.setHandleBooleanValue(cancelFlag, event.getCancel());
    }

    /**
     * <p>
     * 加载多网络分析模型。
     * </p>
     * @return 是否加载成功
     */
    public boolean loadMultiAnalyst() {
        // Loads the multi-network model. It applies the multi setting if dirty, checks every
        // network dataset and flattens the relations into parallel arrays. Datasets and relations
        // are sent to slot 3 on every call, but the model is rebuilt only when the weight flag is
        // dirty.
        this.checkLicense();
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("load()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else {
            boolean isNetworkLoaded = false;
            if (this.multiAnalystSetting.isDirty()) {
                this.applyMultiAnalystSetting();
            }


            DatasetVector[] networkDatasets = this.multiAnalystSetting.getNetworkDatasets();
            int networkDatasetsLength = networkDatasets.length;
            // At least one network dataset is required. Each must be non-null, have a live handle
            // and be of network type, and the index of the first bad one appears in the message.
            if (networkDatasetsLength < 1) {
                String message = InternalResource.loadString("m_multiAnalystSetting.getNetworkDatasets()", "TransportationAnalyst_NetworkDatasetHasNotBeenSet", "networkanalyst_resources");
                throw new IllegalStateException(message);
            } else {

                for(int iDatasetCount = 0; iDatasetCount < networkDatasetsLength; ++iDatasetCount) {
                    if (networkDatasets[iDatasetCount] == null || InternalHandle.getHandle(networkDatasets[iDatasetCount]) == 0L) {
                        String message = InternalResource.loadString("m_multiAnalystSetting.getNetworkDataset(" + iDatasetCount + ")", "TransportationAnalyst_NetworkDatasetHasNotBeenSet", "networkanalyst_resources");
                        throw new IllegalStateException(message);
                    }

                    if (networkDatasets[iDatasetCount].getType() != DatasetType.NETWORK) {
                        String message = InternalResource.loadString("m_multiAnalystSetting.getNetworkDataset(" + iDatasetCount + ").getType()", "TransportationAnalyst_DatasetTypeMustBeNetwork", "networkanalyst_resources");
                        throw new IllegalStateException(message);
                    }
                }

                long[] networkDatasetHandles = new long[networkDatasetsLength];

                for(int iCount = 0; iCount < networkDatasetsLength; ++iCount) {
                    networkDatasetHandles[iCount] = InternalHandle.getHandle(networkDatasets[iCount]);
                }

                this.multiAnalystSetting.getNetworkDatasetsName();
                MultiTransportationAnalystRelation[] relations = this.multiAnalystSetting.getRelations();
                int relationCount = relations.length;
                // At least one relation is required before anything is sent to native code.
                if (relationCount < 1) {
                    String message = InternalResource.loadString("MultiTransportationAnalystRelation", "Global_ArgumentNull", "networkanalyst_resources");
                    throw new IllegalStateException(message);
                } else {

                    int[] startIndexs = new int[relationCount];
                    int[] endIndexs = new int[relationCount];
                    double [] startXs = new double[relationCount];
                    double [] startYs = new double[relationCount];
                    double [] endXs = new double[relationCount];
                    double [] endYs = new double[relationCount];
                    double [] costs = new double[relationCount];
                    int[] relationTypes = new int[relationCount];
                    // Relation i fills entry i of each array. A relation from dataset 0 at (1,2)
                    // to dataset 1 at (5,6) with cost 3 gives startIndexs[i]=0, endIndexs[i]=1,
                    // startXs[i]=1, startYs[i]=2, endXs[i]=5, endYs[i]=6 and costs[i]=3.
                    for(int iRelationCount = 0; iRelationCount < relations.length; ++iRelationCount) {
                        startIndexs[iRelationCount] = relations[iRelationCount].getStartIndex();
                        endIndexs[iRelationCount] = relations[iRelationCount].getEndIndex();
                        startXs[iRelationCount] = relations[iRelationCount].getStartPoint().x;
                        startYs[iRelationCount] = relations[iRelationCount].getStartPoint().y;
                        endXs[iRelationCount] = relations[iRelationCount].getEndPoint().x;
                        endYs[iRelationCount] = relations[iRelationCount].getEndPoint().y;
                        costs[iRelationCount] = relations[iRelationCount].getCost();
                        relationTypes[iRelationCount] = relations[iRelationCount].getRelationType().value();
                    }

                    String[] networkDatasetsNames = this.multiAnalystSetting.getNetworkDatasetsName();
                    // Datasets, names and relations are sent to slot 3 on every call, even when no
                    // rebuild follows.
                    TransportationAnalystNative.jni_SetEnvAndRelation(this.handles[3], networkDatasetHandles, networkDatasetsNames, startIndexs, endIndexs, costs, relationTypes, startXs, startYs, endXs, endYs);
                    // Only a dirty weight flag triggers jni_LoadMultiModel. On success the weight
                    // and setting flags are cleared and modelLoaded is set; on failure the weight
                    // flag stays set and the native error is thrown. With a clean weight flag the
                    // method returns true without changing modelLoaded.
                    if (this.multiAnalystSetting.isWeightDirty()) {
                        Toolkit.clearErrors();
                        isNetworkLoaded = TransportationAnalystNative.jni_LoadMultiModel(this.handles[3]);
                        if (isNetworkLoaded) {
                            this.multiAnalystSetting.setWeightDirty(false);
                            this.multiAnalystSetting.setDirty(false);
                            this.modelLoaded = true;
                        } else {
                            this.multiAnalystSetting.setWeightDirty(true);
                            this.modelLoaded = false;
                            String message = Toolkit.getLastError();
                            throw new IllegalArgumentException(message);
                        }
                    } else {
                        isNetworkLoaded = true;
                    }


                    return isNetworkLoaded;
                }
            }
        }
    }


    /**
     * <p>
     * 设置当前对象的多网络分析设置。
     * </p>
     * @param value  网络分析设置信息。
     */
    public void setMultiAnalystSetting(MultiTransportationAnalystSetting value) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("setMultiAnalystSetting(NetworkAnalystSetting value)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (value == null) {
            String message = InternalResource.loadString("setMultiAnalystSetting(NetworkAnalystSetting value)", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else {
            // Switches the model-state check to the multi-network setting for the rest of this
            // object's life, even when the new value equals the current one. Values are copied
            // into the existing instance.
            this.useMultiSetting = true;
            if (!this.multiAnalystSetting.equals(value)) {
                this.multiAnalystSetting.copyFrom(value);
            }

        }
    }

    /**
     * <p>
     *  在多网络模型上进行路径分析计算。
     * </p>
     * @param parameter  用于路径分析计算的参数对象。
     * @return 返回路径分析结果
     */
    public TransportationAnalystResult findPathByMultiNetwork(MultiTransportationAnalystParameter parameter) {
        // Checks the license, then the usual handle and model-state checks. The model state here
        // reflects the multi setting only after setMultiAnalystSetting has been called.
        this.checkLicense();
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("findPathByMultiNetwork(MultiTransportationAnalystParameter parameter)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (this.isLoadModelNeeded3()) {
            String message = InternalResource.loadString("", "TransportationAnalyst_LoadModelNeeded", "networkanalyst_resources");
            throw new IllegalStateException(message);
        } else if (parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
            throw new NullPointerException(message);
        } else {

            String forWeight = parameter.getWeightName();
            if (forWeight != null && forWeight.trim().length() != 0) {
                // Weight names are validated against the multi-network setting.
                if (this.multiAnalystSetting.getWeightFieldInfos().indexOf(forWeight) < 0) {
                    String message = InternalResource.loadString("parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            } else {
                parameter.setWeightName(this.multiAnalystSetting.getWeightFieldInfos().get(0).getName());
            }

            String turnWeight = parameter.getTurnWeightField();
            if (null == parameter.getTurnWeightField()) {
                String netWeightName = "";
                parameter.setTurnWeightField(netWeightName);
                netWeightName = null;
            }

            if (InternalHandle.getHandle(parameter) == 0L) {
                String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
                throw new NullPointerException(message);
            } else {
                // Points are flattened by position into x, y and network-index arrays. getPoints
                // must return a non-null array; an empty array is passed on to native code as it
                // is.
                MultiTransportationAnalystPoint[] points = parameter.getPoints();
                double[] pointXs = new double[points.length];
                double[] pointYs = new double[points.length];
                int[] networkNodeIndexs = new int[points.length];

                for(int iCount = 0; iCount < points.length; ++iCount) {
                    Point2D point = points[iCount].getPoint();
                    pointXs[iCount] = point.x;
                    pointYs[iCount] = point.y;
                    networkNodeIndexs[iCount] = points[iCount].getIndex();
                }

                Toolkit.clearErrors();
                // Runs on slot 3 with errors cleared first, so a zero result reports this call's
                // own error. The parameter is restored before the result is checked.
                long nativeResult = TransportationAnalystNative.jni_FindPathByMultiNetwork(this.handles[3], InternalHandle.getHandle(parameter), pointXs, pointYs, networkNodeIndexs);
                parameter.setWeightName(forWeight);
                parameter.setTurnWeightField(turnWeight);
                InternalHandleDisposable.makeSureNativeObjectLive(parameter);
                if (nativeResult != 0L) {
                    return new TransportationAnalystResult(nativeResult);
                } else {
                    String message = Toolkit.getLastError();
                    throw new IllegalArgumentException(message);
                }
            }
        }
    }


    /**
     * Sends the multi setting's fields, weights, barriers and rules to the main native handle,
     * with the same turn-dataset checks as applyAnalystSetting, then marks the setting clean.
     * Network ID fields are not checked against the datasets here.
     */
    void applyMultiAnalystSetting() {
        if (!this.multiAnalystSetting.isDirty()) {
            return;
        }

        DatasetVector[] networkDatasets = this.multiAnalystSetting.getNetworkDatasets();
        // Uses the same positional layout as the single-network field array, so native code
        // receives the fields in the same order.
        String[] fieldArray = new String[]{this.multiAnalystSetting.getNodeIDField(), this.multiAnalystSetting.getEdgeIDField(), this.multiAnalystSetting.getFNodeIDField(), this.multiAnalystSetting.getTNodeIDField(), this.multiAnalystSetting.getTurnNodeIDField(), this.multiAnalystSetting.getTurnFEdgeIDField(), this.multiAnalystSetting.getTurnTEdgeIDField(), this.multiAnalystSetting.getNodeNameField(), this.multiAnalystSetting.getEdgeNameField(), this.multiAnalystSetting.getRuleField()};
        DatasetVector turnDataset = this.multiAnalystSetting.getTurnDataset();
        if (turnDataset != null && !turnDataset.isOpen()) {
            turnDataset.open();
        }

        String[] turnWeightFields = this.multiAnalystSetting.getTurnWeightFields();
        String[] ftSingleWayRuleVaules = this.multiAnalystSetting.getFTSingleWayRuleValues();
        String[] tfSingleWayRuleValues = this.multiAnalystSetting.getTFSingleWayRuleValues();
        String[] prohibitedWayRuleValues = this.multiAnalystSetting.getProhibitedWayRuleValues();
        String[] twoWayRuleValues = this.multiAnalystSetting.getTwoWayRuleValues();

        long turnDatasetHandle = 0L;
        if (turnDataset != null) {
            turnDatasetHandle = InternalHandle.getHandle(turnDataset);
            if (turnDataset.getType() != DatasetType.TABULAR) {
                String message = InternalResource.loadString("m_analystSetting.getTurnDataset().getType()", "TransportationAnalyst_DatasetTypeMustBeTabular", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }

            if (fieldArray[4] == null || fieldArray[4].trim().length() == 0) {
                String message = InternalResource.loadString("m_analystSetting.getTurnNodeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }

            if (fieldArray[5] == null || fieldArray[5].trim().length() == 0) {
                String message = InternalResource.loadString("m_analystSetting.getTurnFEdgeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }

            if (fieldArray[6] == null || fieldArray[6].trim().length() == 0) {
                String message = InternalResource.loadString("m_analystSetting.getTurnTEdgeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }

            if (!checkFieldsInDataset(new String[]{fieldArray[4], fieldArray[5], fieldArray[6]}, turnDataset)) {
                String message = InternalResource.loadString("fields", "TransportationAnalystSetting_FieldIsNotInTurnDataset", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }

            if (!checkFieldsInDataset(turnWeightFields, turnDataset)) {
                String message = InternalResource.loadString("turnWeightFields", "TransportationAnalystSetting_FieldIsNotInTurnDataset", "networkanalyst_resources");
                throw new IllegalArgumentException(message);
            }
        }

        WeightFieldInfos weightFieldInfos = this.multiAnalystSetting.getWeightFieldInfos();
        if (weightFieldInfos != null && weightFieldInfos.getCount() > 0) {
            String[] weightNames = null;
            String[] ftWeightFields = null;
            String[] tfWeightFields = null;
            int count = weightFieldInfos.getCount();
            weightNames = new String[count];
            ftWeightFields = new String[count];
            tfWeightFields = new String[count];

            for(int iWeightFieldInfoCount = 0; iWeightFieldInfoCount < count; ++iWeightFieldInfoCount) {
                weightNames[iWeightFieldInfoCount] = weightFieldInfos.get(iWeightFieldInfoCount).getName();
                ftWeightFields[iWeightFieldInfoCount] = weightFieldInfos.get(iWeightFieldInfoCount).getFTWeightField();
                tfWeightFields[iWeightFieldInfoCount] = weightFieldInfos.get(iWeightFieldInfoCount).getTFWeightField();
            }

            int[] barrierNodes = this.multiAnalystSetting.getBarrierNodes();
            int[] barrierEdges = this.multiAnalystSetting.getBarrierEdges();
            double tolerance = this.multiAnalystSetting.getTolerance();
            String edgeFilter = this.multiAnalystSetting.getEdgeFilter();
            boolean basicLoad = this.multiAnalystSetting.getUseBasicLoad();
            // Only the first network dataset's handle is sent here. The full list of datasets goes
            // to slot 3 later in loadMultiAnalyst.
            TransportationAnalystNative.jni_SetAnalystSettingToUGC(this.getHandle(), InternalHandle.getHandle(networkDatasets[0]), turnDatasetHandle, fieldArray, weightNames, ftWeightFields, tfWeightFields, turnWeightFields, barrierNodes, barrierEdges, ftSingleWayRuleVaules, tfSingleWayRuleValues, prohibitedWayRuleValues, twoWayRuleValues, tolerance, edgeFilter, basicLoad);
            this.multiAnalystSetting.setDirty(false);
        } else {
            String message = InternalResource.loadString("m_analystSetting.getWeightFieldInfos()", "TransportationAnalyst_WeightFieldInfoCountShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
    }

}
