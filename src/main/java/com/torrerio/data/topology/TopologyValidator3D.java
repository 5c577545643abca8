/*
 * Runs preprocessing of 3D line datasets in native code and relays its progress to Java listeners.
 * Both public preprocess3D overloads check their arguments in Java first: non-null arrays of equal
 * length, a tolerance above zero, matching projection types, and LINE3D datasets with nonzero
 * native handles. They then pass parallel arrays of handles and precision orders to a native call,
 * and the overload without options does this through a private item-based variant. Progress flows
 * the other way: steppedCallBack wraps each report in a SteppedEvent, fireStepped delivers it to
 * the listeners in a static list, and the event's cancel flag is written back through the
 * user-data handle. All state is static and the constructor is private, so the class is used only
 * through its static methods.
 */
package com.torrerio.data.topology;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.TopologyDatasetRelationItem;

import java.util.Vector;

public class TopologyValidator3D {

    /**
     * Private so no instances exist; every member of the class is static.
     */
    private TopologyValidator3D() {
    }

    /**
     * Reads a copy of the list without locking the class, while add and remove synchronize on the class. A listener
     * added mid-run may or may not be notified.
     */
    protected static void fireStepped(SteppedEvent step) {
        if (m_steppedListeners != null) {
            // Iterating a clone means a listener that adds or removes listeners inside stepped()
            // cannot shift the indices of this loop.
            Vector listeners = (Vector) m_steppedListeners.clone();
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((SteppedListener) (listeners.elementAt(i))).stepped(step);
            }
        }
    }

    /**
     * Each call builds a fresh event whose sender is a new plain Object and whose method name is
     * the fixed string below, so listeners cannot tell calls apart by sender identity.
     */
    static void steppedCallBack(int percent, long Remaintime, String Str_info,
                                String sXMLParameters, long lpUserData) {

        String m_senderMethodName = "TopologyValidator3D";

        InternalToolkitTolopogy.getHandleBooleanValue(lpUserData);
        Object sender = new Object();
        SteppedEvent step = new SteppedEvent(sender, percent, Remaintime,
                Str_info, sXMLParameters, m_senderMethodName);

        // Listeners run one after another on the calling thread, and any of them may set cancel on
        // the shared event before it is read back below.
        fireStepped(step);
        // hand the listeners' cancel request back to the native side
        InternalToolkitTolopogy.setHandleBooleanValue(lpUserData, (step.getCancel()));

    }

    public static synchronized void addSteppedListener(SteppedListener l) {
        // The list is created lazily on the first registration, which is why fireStepped and
        // removeSteppedListener test it for null.
        if (m_steppedListeners == null) {
            m_steppedListeners = new Vector();
        }
        // Registering the same listener twice changes nothing, so a listener is notified once per
        // step however often it was added.
        if (!m_steppedListeners.contains(l)) {
            m_steppedListeners.add(l);
        }
    }

    public static synchronized void removeSteppedListener(SteppedListener l) {
        if ((m_steppedListeners != null) && (m_steppedListeners.contains(l))) {
            m_steppedListeners.remove(l);
        }
    }

    private static transient Vector m_steppedListeners;

    /**
     * Cheap argument checks run before any dataset is opened or any handle is fetched; for
     * example, two datasets with three precision orders throw at the length check without touching
     * the datasets.
     */
    public static boolean preprocess3D(DatasetVector[] datasetVectors, int[] precisionOrders,
                                       TopologyPreprocessOptions options, double tolerance) {
        // 参数的判断
        if (datasetVectors == null) {
            String info = InternalResource.loadString("datasetVectors",
                    "Global_ArgumentNull", "topology_resources");
            throw new IllegalArgumentException(info);
        }
        if (precisionOrders == null) {
            String info = InternalResource.loadString("precisionOrders",
                    "Global_ArgumentNull", "topology_resources");
            throw new IllegalArgumentException(info);
        }

        if (datasetVectors.length != precisionOrders.length) {
            String info = InternalResource.loadString("datasetVectors  &  precisionOrders",
                    "TopologyValidator_TheNumberOfTheDatasetVectorsAndPrecisionOrdersIsNoEqual",
                    "topology_resources");
            throw new IllegalArgumentException(info);
        }

        if (options == null) {
            String info = InternalResource.loadString("options",
                    "Global_ArgumentNull", "topology_resources");
            throw new IllegalArgumentException(info);
        }
        // Zero is rejected as well as negative values: a tolerance of 0 throws, while 0.001
        // passes.
        if (tolerance <= 0) {
            String info = InternalResource.loadString("tolerance",
                    "TopologyProcessingToleranceShouldGreaterThanZero",
                    "topology_resources");
            throw new IllegalArgumentException(info);
        }
        // 判断坐标系是否相同
        if (datasetVectors.length > 1) {
            DatasetVector firstDataset = datasetVectors[0];
            firstDataset.open();
            PrjCoordSys firstPrjCoordSys = firstDataset.getPrjCoordSys();
            for (int i = 1; i < datasetVectors.length; i++) {
                if (datasetVectors[i].getPrjCoordSys().getType() != firstPrjCoordSys.getType()) {
                    String info = InternalResource.loadString("tolerance",
                            "Projection_Not_Same",
                            "topology_resources");
                    throw new IllegalArgumentException(info);
                }

            }
        }
        // 判断是否可以建拓扑
        boolean isCando = true;
        int count = datasetVectors.length;
        long[] handles = new long[count];
        // Stops at the first dataset that is not LINE3D or has a zero handle, and the method then
        // throws; a null element raises a NullPointerException at getType instead.
        for (int i = 0; i < handles.length; i++) {
            if (datasetVectors[i].getType() != DatasetType.LINE3D) {
                isCando = false;
                break;
            }
            handles[i] = InternalHandle.getHandle(datasetVectors[i]);
            if (handles[i] == 0) {
                isCando = false;
                break;
            }
        }
        // 数组里面数据集判断
        if (!isCando) {
            String info = InternalResource.loadString("datasetVectors",
                    "Global_ArgumentTypeInvalid",
                    "topology_resources");
            throw new IllegalArgumentException(info);
        }
        boolean returnValue = false;
        if (isCando) {
            // handles[i] and precisionOrders[i] describe the same dataset, so the two arrays must
            // stay index-aligned. The four option flags are read at call time, and the method
            // returns what the native call returns. Empty input arrays pass every check and reach
            // this call as empty arrays.
            returnValue = TopologyValidatorNative3D.jni_preprocess3D2(handles, precisionOrders,
                    options.areArcsInserted(),
                    options.areVertexArcInserted(),
                    options.areVertexesSnapped(),
                    options.arePolygonsChecked(),
                    tolerance);
        }

        return returnValue;
    }

    /**
     * Makes the same checks as the options overload apart from options, but instead of calling
     * native code directly it pairs each dataset with its precision order in a
     * TopologyDatasetRelationItem and hands the array to the private variant.
     */
    public static boolean preprocess3D(DatasetVector[] datasetVectors, int[] precisionOrders,
                                       double tolerance) {
        // 参数的判断
        if (datasetVectors == null) {
            String info = InternalResource.loadString("datasetVectors",
                    "Global_ArgumentNull", "topology_resources");
            throw new IllegalArgumentException(info);
        }
        if (precisionOrders == null) {
            String info = InternalResource.loadString("precisionOrders",
                    "Global_ArgumentNull", "topology_resources");
            throw new IllegalArgumentException(info);
        }

        if (datasetVectors.length != precisionOrders.length) {
            String info = InternalResource.loadString("datasetVectors  &  precisionOrders",
                    "TopologyValidator_TheNumberOfTheDatasetVectorsAndPrecisionOrdersIsNoEqual",
                    "topology_resources");
            throw new IllegalArgumentException(info);
        }

        if (tolerance <= 0) {
            String info = InternalResource.loadString("tolerance",
                    "TopologyProcessingToleranceShouldGreaterThanZero",
                    "topology_resources");
            throw new IllegalArgumentException(info);
        }
        // 判断坐标系是否相同
        if (datasetVectors.length > 1) {
            DatasetVector firstDataset = datasetVectors[0];
            firstDataset.open();
            PrjCoordSys firstPrjCoordSys = firstDataset.getPrjCoordSys();
            for (int i = 1; i < datasetVectors.length; i++) {
                if (datasetVectors[i].getPrjCoordSys().getType() != firstPrjCoordSys.getType()) {
                    String info = InternalResource.loadString("tolerance",
                            "Projection_Not_Same",
                            "topology_resources");
                    throw new IllegalArgumentException(info);
                }
            }
        }
        // 数组里面数据集判断
        TopologyDatasetRelationItem[] items = new TopologyDatasetRelationItem[datasetVectors.length];
        for (int i = 0; i < items.length; i++) {
            // The type is checked here before any handle is read; a non-LINE3D dataset at index 1
            // throws even when index 0 was valid.
            if (datasetVectors[i].getType() != DatasetType.LINE3D) {
                String info = InternalResource.loadString("datasetVectors",
                        "Global_ArgumentTypeInvalid",
                        "topology_resources");
                throw new IllegalArgumentException(info);
            }
            items[i] = new TopologyDatasetRelationItem(datasetVectors[i], precisionOrders[i]);
        }
        return preprocess3D(items, tolerance);
    }

    /**
     * Checks each item's handle before its type, and either failure is reported with the same
     * items-level message. It rebuilds parallel handle and precision arrays from the items for the
     * native call.
     */
    private static boolean preprocess3D(TopologyDatasetRelationItem[] items, double tolerance) {

        if (items == null) {
            String info = InternalResource.loadString("items",
                    "Global_ArgumentNull", "topology_resources");
            throw new IllegalArgumentException(info);
        }

        boolean isCando = true;
        int count = items.length;
        long[] handles = new long[count];

        int[] precisionOrders = new int[count];

        for (int i = 0; i < handles.length; i++) {

            handles[i] = InternalHandle.getHandle(items[i].getDataset());
            if (handles[i] == 0) {
                isCando = false;
                break;
            }

            if (items[i].getDataset().getType() != DatasetType.LINE3D) {
                isCando = false;
                break;
            }
            precisionOrders[i] = items[i].getPrecisionOrder();
        }
        if (!isCando) {
            String info = InternalResource.loadString("items",
                    "TopologyValidator_TopologyDatasetRelationItemInvalid",
                    "topology_resources");
            throw new IllegalArgumentException(info);
        }
        boolean returnValue = false;
        if (isCando) {
            // Unlike jni_preprocess3D2, no option flags are passed here: only handles, precision
            // orders and the tolerance.
            returnValue = TopologyValidatorNative3D.jni_preprocess3D1(handles, precisionOrders, tolerance);
        }
        return returnValue;
    }

}
