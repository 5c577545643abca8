/*
 * Wraps one native dynamic-segment record and ties it to three vector datasets of one datasource:
 * a route dataset, an event table and an event result. The constructor resolves the three dataset
 * names from the native side into objects once. The getters, the role lookup and Query then all
 * work from those cached references. Every public method first checks that this object's handle
 * and the datasource's handle are non-zero, so nothing works after dispose or after the datasource
 * is closed.
 */
package com.torrerio.data;

/**
 * @ingroup Theme
 * @brief 获取与动态分段相关联的数据集对象。
 */
public class DynamicSegmentInfo extends InternalHandleDisposable {
    /**
     * Source of the dataset collection that the three names are resolved against, and of the
     * datasource handle passed to each native query.
     */
    private Datasource datasource;

    private DatasetVector routeDataset;

    private DatasetVector eventTableDataset;

    private DatasetVector eventResultDataset;

    /**
     * Checks run in order: zero handle, then null datasource, then a datasource whose handle is 0,
     * so a zero handle is reported before a null datasource. The dataset names are read only after
     * setHandle, because each native name lookup uses getHandle(). DynamicSegmentManager builds
     * these objects from the native handles it reads.
     */
    DynamicSegmentInfo(long handle, Datasource datasource) {
        if (handle == 0) {
            String ex = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
            throw new IllegalArgumentException(ex);
        }
        if (datasource == null) {
            String ex = InternalResource.loadString("datasource", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(ex);
        }
        if (datasource.getHandle() == 0) {
            String ex = InternalResource.loadString("datasource", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(ex);
        }
        setHandle(handle, true);
        this.datasource = datasource;

        String routeDatasetName = DynamicSegmentInfoNative.jni_GetRouteDatasetName(getHandle());
        // The cast requires the named dataset to be a vector dataset, and the reference is kept
        // for the life of this object and never re-read.
        this.routeDataset = (DatasetVector) this.datasource.getDatasets().get(routeDatasetName);

        String eventTableDatasetName = DynamicSegmentInfoNative.jni_GetEventTableDatasetName(getHandle());
        this.eventTableDataset = (DatasetVector) this.datasource.getDatasets().get(eventTableDatasetName);

        String eventResultDatasetName = DynamicSegmentInfoNative.jni_GetEventResultDatasetName(getHandle());
        this.eventResultDataset = (DatasetVector) this.datasource.getDatasets().get(eventResultDatasetName);
    }

    public DatasetVector getDataset(DynamicSegmentRole dynamicRole) {
        if (getHandle() == 0) {
            String ex = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
            throw new IllegalArgumentException(ex);
        }
        if (datasource == null || datasource.getHandle() == 0) {
            String ex = InternalResource.loadString("", "Dataset_DatasoureIsEmpty", "data_resources");
            throw new IllegalStateException(ex);
        }
        // Maps the role's value to a cached dataset: 0 gives the route dataset, 1 the event table
        // and 2 the event result. Any other value returns null.
        switch (dynamicRole.getUGCValue()) {
            case 0:
                return this.routeDataset;
            case 1:
                return this.eventTableDataset;
            case 2:
                return this.eventResultDataset;
            default:
                return null;
        }
    }

    public DynamicSegmentRole getDatasetRole(DatasetVector dynamicDataset) {
        if (getHandle() == 0) {
            String ex = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
            throw new IllegalArgumentException(ex);
        }
        if (datasource == null || datasource.getHandle() == 0) {
            String ex = InternalResource.loadString("", "Dataset_DatasoureIsEmpty", "data_resources");
            throw new IllegalStateException(ex);
        }
        // Compares by reference with ==, so only the exact instances cached by the constructor
        // match; any other object falls through to NONEROLE.
        if (dynamicDataset == this.routeDataset) {
            return DynamicSegmentRole.ROUTEDATASET;
        }
        if (dynamicDataset == this.eventTableDataset) {
            return DynamicSegmentRole.EVENTTABLE;
        }
        if (dynamicDataset == this.eventResultDataset) {
            return DynamicSegmentRole.EVENTRESULT;
        }
        return DynamicSegmentRole.NONEROLE;
    }

    public Recordset Query(DynamicSegmentRole destDynamicRole, DynamicSegmentRole srcDynamicRole, int[] srcDynamicIDs) {
        if (getHandle() == 0) {
            String ex = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
            throw new IllegalArgumentException(ex);
        }
        if (datasource == null || datasource.getHandle() == 0) {
            String ex = InternalResource.loadString("", "Dataset_DatasoureIsEmpty", "data_resources");
            throw new IllegalStateException(ex);
        }
        Recordset recordset = null;
        long handle = 0;
        // The source role picks the dataset that srcDynamicIDs belong to. The destination role
        // picks which native query runs and which dataset the resulting Recordset is bound to. All
        // three cached dataset handles and the datasource handle go to every query.
        DatasetVector currentDataset = getDataset(srcDynamicRole);
        switch (destDynamicRole.getUGCValue()) {
            case 0:
                handle = DynamicSegmentInfoNative.jni_QueryRoute(currentDataset.getHandle(), routeDataset.getHandle(), eventTableDataset.getHandle(), eventResultDataset.getHandle(), datasource.getHandle(),
                        srcDynamicIDs);
                // A zero handle from the native query leaves recordset null instead of wrapping an
                // empty handle.
                if (handle != 0) {
                    recordset = new Recordset(handle, routeDataset);
                }
                break;
            case 1:
                handle = DynamicSegmentInfoNative.jni_QueryEventTable(currentDataset.getHandle(), routeDataset.getHandle(), eventTableDataset.getHandle(), eventResultDataset.getHandle(), datasource.getHandle(),
                        srcDynamicIDs);
                if (handle != 0) {
                    recordset = new Recordset(handle, eventTableDataset);
                }
                break;
            case 2:
                handle = DynamicSegmentInfoNative.jni_QueryEventResult(currentDataset.getHandle(), routeDataset.getHandle(), eventTableDataset.getHandle(), eventResultDataset.getHandle(), datasource.getHandle(),
                        srcDynamicIDs);
                if (handle != 0) {
                    recordset = new Recordset(handle, eventResultDataset);
                }
                break;
            // Role value 3 and any unlisted value skip the query, so the method returns null.
            case 3:
            default:
                break;
        }
        return recordset;
    }

    /**
     * Only drops the Java references and zeroes the handle; afterwards every public method fails
     * its handle check with IllegalArgumentException.
     */
    @Override
    public void dispose() {
        this.datasource = null;
        this.routeDataset = null;
        this.eventTableDataset = null;
        this.eventResultDataset = null;
        setHandle(0);
    }
}
