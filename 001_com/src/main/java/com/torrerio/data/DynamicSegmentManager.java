/*
 * Static entry points that find, remove and update dynamic-segment records, either for one vector
 * dataset or for a whole datasource. The two getters ask the native side for a count and size a
 * handle array to it. The native call fills that array, and each handle is wrapped in a
 * DynamicSegmentInfo bound to the datasource. The process methods forward edits made to a tabular
 * dataset: per modified field, per added ID or per set of deleted IDs. No state is kept between
 * calls.
 */
package com.torrerio.data;

/**
 * @ingroup Theme
 * @brief 动态分段管理者类。
 */
public class DynamicSegmentManager {

    protected void clearHandle() {
    }

    /**
     * Returns null, not an empty array, when the dataset has no segments, so callers must check
     * for null. Example: a count of 3 gives a three-slot handle array. The native call fills it,
     * and three infos sharing the dataset's datasource are returned. A zero handle left in the
     * array makes the DynamicSegmentInfo constructor throw IllegalArgumentException.
     */
    public static DynamicSegmentInfo[] getDynamicSegmentInfos(DatasetVector dynamicDataset) {
        if (dynamicDataset.getDatasource() == null || dynamicDataset.getDatasource().getHandle() == 0) {
            String ex = InternalResource.loadString("", "Dataset_DatasoureIsEmpty", "data_resources");
            throw new IllegalStateException(ex);
        }
        // The count must be read before the fill call, because it sizes the array that call writes
        // into.
        int segmentCount = getDatasetSegmentCount(dynamicDataset);
        if (segmentCount > 0) {
            long[] segmentHandles = new long[segmentCount];
            DynamicSegmentInfo[] resultInfos = new DynamicSegmentInfo[segmentCount];
            DynamicSegmentManagerNative.jni_GetDynamicSegmentInfos(dynamicDataset.getHandle(), dynamicDataset.getDatasource().getHandle(), segmentHandles);
            DynamicSegmentInfo[] dynamicSegmentInfos = null;
            for (int i = 0; i < segmentCount; i++) {
                resultInfos[i] = new DynamicSegmentInfo(segmentHandles[i], dynamicDataset.getDatasource());
            }
            return resultInfos;
        }
        return null;
    }

    /**
     * The true or false result comes straight from the native removal for this dataset.
     */
    public static boolean removeDynamicSegmentInfos(DatasetVector dynamicDataset) {
        if (dynamicDataset.getDatasource() == null || dynamicDataset.getDatasource().getHandle() == 0) {
            String ex = InternalResource.loadString("", "Dataset_DatasoureIsEmpty", "data_resources");
            throw new IllegalStateException(ex);
        }
        return DynamicSegmentManagerNative.jni_RemoveDynamicSegmentInfos(dynamicDataset.getHandle(), dynamicDataset.getDatasource().getHandle());
    }

    /**
     * Same count-then-fill sequence as getDynamicSegmentInfos, but over every segment in the
     * datasource, again returning null when the count is zero or negative.
     */
    public static DynamicSegmentInfo[] getAllDynamicSegmentInfos(Datasource targetDatasource) {
        if (targetDatasource == null || targetDatasource.getHandle() == 0) {
            String ex = InternalResource.loadString("", "Dataset_DatasoureIsEmpty", "data_resources");
            throw new IllegalStateException(ex);
        }
        int segmentCount = getDatasourceSegmentCount(targetDatasource);
        if (segmentCount > 0) {
            long[] segmentHandles = new long[segmentCount];
            DynamicSegmentInfo[] dynamicSegmentInfo = new DynamicSegmentInfo[segmentCount];
            DynamicSegmentManagerNative.jni_GetAllDynamicSegmentInfos(targetDatasource.getHandle(), segmentHandles);
            for (int i = 0; i < segmentCount; i++) {
                dynamicSegmentInfo[i] = new DynamicSegmentInfo(segmentHandles[i], targetDatasource);
            }

            return dynamicSegmentInfo;
        }
        return null;
    }

    public static boolean removeAllDynamicSegmentInfos(Datasource targetDatasource) {
        if (targetDatasource == null || targetDatasource.getHandle() == 0) {
            String ex = InternalResource.loadString("", "Dataset_DatasoureIsEmpty", "data_resources");
            throw new IllegalStateException(ex);
        }
        return DynamicSegmentManagerNative.jni_RemoveAllDynamicSegmentInfos(targetDatasource.getHandle());
    }

    private static int getDatasetSegmentCount(DatasetVector dynamicDataset) {
        if (dynamicDataset.getDatasource() == null || dynamicDataset.getDatasource().getHandle() == 0) {
            String ex = InternalResource.loadString("", "Dataset_DatasoureIsEmpty", "data_resources");
            throw new IllegalStateException(ex);
        }
        return DynamicSegmentManagerNative.jni_GetCount(dynamicDataset.getHandle(), dynamicDataset.getDatasource().getHandle());
    }

    /**
     * Has no datasource check of its own; its only caller has already rejected a null or disposed
     * datasource.
     */
    private static int getDatasourceSegmentCount(Datasource targetDatasource) {
        return DynamicSegmentManagerNative.jni_GetAllCount(targetDatasource.getHandle());
    }

    /**
     * Applies the actions in order and stops at the first native call that returns false, leaving
     * the rest untouched; earlier actions are not reversed here. An empty array returns true. The
     * field's type picks the native call, and the new value passes through toString. Integer types
     * parse it with Long.valueOf, so 42 becomes 42L, while 4.5 for an INT32 field throws
     * NumberFormatException. DOUBLE and SINGLE parse with Double.valueOf, and CHAR, TEXT and WTEXT
     * pass the string itself.
     */
    public static Boolean processDynamicModifyActions(Datasource datasource, DynamicSegActModifyAttr[] arrActModifyAttr) {
        int length = arrActModifyAttr.length;
        Boolean bResult = true;
        for (int i = 0; i < length; i++) {
            int idObjModified = arrActModifyAttr[i].getIDObjModified();
            DatasetVector tabularDataset = arrActModifyAttr[i].getTabularDataset();
            String fieldNameModified = arrActModifyAttr[i].getFieldNameModified();
            FieldInfo fieldInfo =  tabularDataset.getFieldInfos().get(fieldNameModified);
            Object objNewVal = arrActModifyAttr[i].getNewFieldValue();
            if (fieldInfo.getType() == FieldType.INT16 || fieldInfo.getType() == FieldType.INT32 || fieldInfo.getType() == FieldType.INT64) {
                bResult = DynamicSegmentManagerNative.jni_ProcessDynamicActions(datasource.getHandle(), idObjModified, tabularDataset.getHandle(),
                        fieldInfo.getHandle(), Long.valueOf(objNewVal.toString()));
            } else if (fieldInfo.getType() == FieldType.DOUBLE || fieldInfo.getType() == FieldType.SINGLE) {
                bResult = DynamicSegmentManagerNative.jni_ProcessDynamicModifyActions2(datasource.getHandle(), idObjModified,
                        tabularDataset.getHandle(), fieldInfo.getHandle(), Double.valueOf(objNewVal.toString()));
            } else if (fieldInfo.getType() == FieldType.CHAR || fieldInfo.getType() == FieldType.TEXT || fieldInfo.getType() == FieldType.WTEXT) {
                bResult = DynamicSegmentManagerNative.jni_ProcessDynamicModifyActions1(datasource.getHandle(), idObjModified,
                        tabularDataset.getHandle(), fieldInfo.getHandle(), objNewVal.toString());
            }

            // Fields of any other type reach here with no native call, leaving bResult at its
            // previous value, so they count as success.
            if (!bResult) {
                return false;
            }

        }

        return true;
    }

    /**
     * Forwards one added ID of the tabular dataset to the native side and returns its result.
     */
    public static Boolean processDynamicAddActions(DatasetVector tablarDT, int nID) {
        return DynamicSegmentManagerNative.jni_ProcessDynamicAddActions(tablarDT.getHandle(), nID);
    }

    /**
     * Same as processDynamicAddActions, but for a set of deleted IDs passed as one array.
     */
    public static Boolean processDynamicDeleteActions(DatasetVector tablarDT, int[] nIDs) {
        return DynamicSegmentManagerNative.jni_ProcessDynamicDeleteActions(tablarDT.getHandle(), nIDs);
    }
}
