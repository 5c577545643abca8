/*
 * Runs an area solar radiation analysis on a grid dataset and reports its progress to listeners.
 * areaSolarRadiation checks its arguments and passes the native handles of the grid, parameter
 * object and target datasource, plus the result names, to SolarRadiationNative. It then wraps each
 * nonzero returned handle as a DatasetGrid, adds it to the datasource's dataset collection and
 * bundles the grids in a SolarRadiationResult. Progress flows the other way: steppedCallBack
 * builds a SteppedEvent, fireStepped passes it to each listener registered through
 * addSteppedListener, and the event's cancel flag is written back through the isCancel handle. The
 * listener list and the license object are static, so every call shares them.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.Datasource;
import com.torrerio.License;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * <p>
 * 【关联接口】
 * <ol>
 * <li>{@link com.torrerio.analyst.spatialanalyst.SolarRadiation#areaSolarRadiation(DatasetGrid,SolarRadiationParameter,Datasource,String,String,String,String) areaSolarRadiation}
 * 根据区域（矩阵）计算太阳辐射分布或太阳辐射通量，即以矩阵数据集表示的太阳辐射数据。</li>
 * <li>{@link com.torrerio.analyst.spatialanalyst.SolarRadiation#addSteppedListener(SteppedListener) addSteppedListener}
 * 添加消息监听者，当算法执行时，会实时向监听者反馈进度。</li>
 * </ol>
 */
public class SolarRadiation {

    /**
     * Obtained once when the class is loaded and shared by every call; checkLicense locks on this
     * object while verifying it.
     */
    private static License license;

    static {
        // The license is built from the spatial analyst product list in the static initializer, so
        // it exists before any static method of the class runs.
        license = InternalToolkitSpatialAnalyst.verifyLicense(InternalToolkitSpatialAnalyst.managerProducts(
                InternalToolkitSpatialAnalyst.getSpatialAnalystProducts()
        ));
    }

    private SolarRadiation() {
        // cannot be instantiated.
    }

    /**
     * 根据区域（矩阵）计算太阳辐射分布或太阳辐射通量。
     *
     * @param sourceDatasetGrid 用于计算太阳辐射的数据集。
     * @param parameter 进行辐射分析和运算的参数。
     * @param targetDatasource 结果数据集所在的数据源。
     * @param totalGridName 要保存到的结果数据集名称。结果数据集中保存辐射通量或者太阳辐射分布的计算结果。
     * @param directGridName 用来保存结果数据中太阳直射辐射通量或其分布。
     * @param diffuseGridName 用来保存结果数据中太阳散射辐射通量或其分布。
     * @param durationGridName 用来保存结果数据中每个栅格位置的太阳持续辐照时间数据。
     * @return 一次太阳辐射计算返回的结果类。
     * @throws IllegalArgumentException 结果数据集名称不可用，或起始小时 HourStart 大于结束小时 HourEnd。
     * @throws NullPointerException 参数 sourceDatasetGrid、parameter，targetDatasource 或 totalGridName
     * 为 null。
     */
    public static SolarRadiationResult areaSolarRadiation(DatasetGrid sourceDatasetGrid, SolarRadiationParameter parameter, Datasource targetDatasource, String totalGridName, String directGridName, String diffuseGridName, String durationGridName) {

        SolarRadiationResult ret = null;
        // A grid whose native handle is 0 is rejected the same way as null, because only the
        // handle is passed to native code; parameter and targetDatasource get the same treatment
        // below.
        if (null == sourceDatasetGrid || 0 == InternalHandle.getHandle(sourceDatasetGrid)) {
            throw new NullPointerException(InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources"));
        }

        if (null == parameter || 0 == InternalHandle.getHandle(parameter)) {
            throw new NullPointerException(InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources"));
        }

        if (null == targetDatasource || 0 == InternalHandle.getHandle(targetDatasource)) {
            throw new NullPointerException(InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources"));
        }

        // Only the total grid name is required; the direct, diffuse and duration names may be null
        // or empty, and in that case their name checks are skipped and the value is passed on
        // unchanged.
        if (null == totalGridName) {
            throw new NullPointerException(InternalResource.loadString("totalGridName", "Global_ArgumentNull", "spatialanalyst_resources"));
        }

        // The name must be usable for a new dataset in the target datasource, as decided by
        // isAvailableDatasetName, or IllegalArgumentException is thrown before any computation
        // starts.
        if (!targetDatasource.getDatasets().isAvailableDatasetName(totalGridName)) {
            throw new IllegalArgumentException(InternalResource.loadString("totalGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources"));
        }

        if (null != directGridName && !directGridName.isEmpty() && !targetDatasource.getDatasets().isAvailableDatasetName(directGridName)) {
            throw new IllegalArgumentException(InternalResource.loadString("directGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources"));
        }
        if (null != diffuseGridName && !diffuseGridName.isEmpty() && !targetDatasource.getDatasets().isAvailableDatasetName(diffuseGridName)) {
            throw new IllegalArgumentException(InternalResource.loadString("diffuseGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources"));
        }
        if (null != durationGridName && !durationGridName.isEmpty() && !targetDatasource.getDatasets().isAvailableDatasetName(durationGridName)) {
            throw new IllegalArgumentException(InternalResource.loadString("durationGridName", "GlobalDatasetNameInvalide", "spatialanalyst_resources"));
        }

        // The hour order is checked here because each setter sees only its own value: HourStart 15
        // and HourEnd 9 both pass their [0, 24] checks but are rejected at this point.
        if (parameter.getHourStart() > parameter.getHourEnd()) {
            throw new IllegalArgumentException(InternalResource.loadString("parameter", "StartHourCannotGreaterThanEndHour", "spatialanalyst_resources"));
        }

        long parameterHandle = InternalHandle.getHandle(parameter);
        long[] handles = SolarRadiationNative.jni_AreaSolarRadiation(InternalHandle.getHandle(sourceDatasetGrid), parameterHandle, InternalHandle.getHandle(targetDatasource), totalGridName,
                directGridName, diffuseGridName, durationGridName);
        // Referencing parameter after the native call keeps the Java object reachable until that
        // call has returned.
        InternalHandleDisposable.makeSureNativeObjectLive(parameter);

        // The native result is read as four handles in the order total, direct, diffuse, duration;
        // if the array is null, has another length or its first handle is 0, nothing is wrapped
        // and null is returned.
        if (null != handles && 4 == handles.length && 0 != handles[0]) {
            DatasetGrid resultTotalGrid = InternalDatasetGrid.createInstance(handles[0], targetDatasource);
            // Each wrapped grid is added to the target datasource's dataset collection so it is
            // listed there with the existing datasets.
            InternalDatasets.add(targetDatasource.getDatasets(), resultTotalGrid);

            DatasetGrid resultDirectGrid = null;
            // A 0 handle leaves the matching result field null; with handles {a, 0, 0, b} only the
            // total and duration grids are created.
            if (0 != handles[1]) {
                resultDirectGrid = InternalDatasetGrid.createInstance(handles[1], targetDatasource);
                InternalDatasets.add(targetDatasource.getDatasets(), resultDirectGrid);
            }

            DatasetGrid resultDiffuaseGrid = null;
            if (0 != handles[2]) {
                resultDiffuaseGrid = InternalDatasetGrid.createInstance(handles[2], targetDatasource);
                InternalDatasets.add(targetDatasource.getDatasets(), resultDiffuaseGrid);
            }
            DatasetGrid resultDurationGrid = null;
            if (0 != handles[3]) {
                resultDurationGrid = InternalDatasetGrid.createInstance(handles[3], targetDatasource);
                InternalDatasets.add(targetDatasource.getDatasets(), resultDurationGrid);
            }
            ret = new SolarRadiationResult(resultTotalGrid, resultDirectGrid, resultDiffuaseGrid, resultDurationGrid);
        }
        return ret;
    }

    /**
     * Verifies the shared license while holding its lock, so two threads never run verify at the
     * same time; any nonzero result code becomes an IllegalStateException carrying the message for
     * that code.
     */
    private static void checkLicense() {
        int result = -1;
        synchronized (license) {
            result = license.verify();
        }

        if (0 != result) {
            String errorMessage = License.getErrorMessage(result);
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * 添加消息监听者，当算法执行时，会实时向监听者反馈进度。
     *
     * @param listener 消息监听者对象。
     */
    public synchronized static void addSteppedListener(SteppedListener listener) {
        // The list is created on the first registration; the method is synchronized so two first
        // calls cannot each create a list.
        if (steppedListeners == null) {
            steppedListeners = new Vector();
        }
        // Adding a listener that is already registered does nothing, so each listener is called
        // once per event.
        if (!steppedListeners.contains(listener)) {
            steppedListeners.add(listener);
        }
    }

    /**
     * 移除消息监听者。
     *
     * @param listener 消息监听者对象。
     */
    public synchronized static void removeSteppedListener(SteppedListener listener) {
        // Removing before anything was registered, or removing an unknown listener, does nothing.
        if (steppedListeners != null && steppedListeners.contains(listener)) {
            steppedListeners.remove(listener);
        }
    }

    /**
     * Static, so shared by all uses of the class; null until the first addSteppedListener call.
     */
    private transient static Vector steppedListeners;

    protected static void fireStepped(SteppedEvent evt) {
        if (steppedListeners != null) {
            // Listeners are called on a copy, so a listener that adds or removes listeners inside
            // stepped changes the live list without disturbing this loop; the change applies from
            // the next event.
            Vector listeners = (Vector) steppedListeners.clone();
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((SteppedListener)listeners.elementAt(i)).stepped(evt);
            }
        }
    }

    /**
     * Builds a progress event tagged with the module name SolarRadiation, using a new plain Object
     * as its source.
     */
    static void steppedCallBack(int percent, long takeTime, String message, String sourceName, long isCancel) {
        String moduleName = "SolarRadiation";
        InternalToolkitSpatialAnalyst.getHandleBooleanValue(isCancel);
        Object source = new Object();
        SteppedEvent evt = new SteppedEvent(source, percent, takeTime, message, sourceName, moduleName);
        fireStepped(evt);
        // After all listeners have run, the event's cancel flag is written back through the
        // isCancel handle, so a cancel set by any listener is the value stored.
        InternalToolkitSpatialAnalyst.setHandleBooleanValue(isCancel, evt.getCancel());
    }

}
