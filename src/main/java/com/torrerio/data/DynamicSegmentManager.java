/*
 * Static entry points that connect dataset and datasource wrappers to native dynamic segmentation
 * routines. Each method passes raw handles to DynamicSegmentManagerNative and then calls
 * makeSureNativeObjectLive on the wrapper, which keeps the wrapper reachable until the native call
 * has returned. The validated public methods first require an open datasource. Lookups run in two
 * steps: a count call sizes the arrays, native code fills them with info handles, and each handle
 * is wrapped as a DynamicSegmentInfo bound to the datasource. Attribute modifications pick a
 * native overload from the field's type, and add and delete actions forward their IDs directly.
 */
package com.torrerio.data;

public class DynamicSegmentManager {
    
    /**
     * Returns null rather than an empty array when the count is zero or negative, so callers must
     * check for null. It throws IllegalStateException when the dataset has no datasource or that
     * datasource's handle is 0.
     */
    public static DynamicSegmentInfo[] getDynamicSegmentInfos(DatasetVector dynamicDataset) {
        // The null test comes first, so getHandle is called only on a datasource that exists.
        if ((dynamicDataset.getDatasource() == null) || (dynamicDataset.getDatasource().getHandle() == 0)) {
            String message = InternalResource.loadString(
                    "", "Dataset_DatasoureIsEmpty",
                    "data_resources");
            throw new IllegalStateException(message);
        } else {
            // This count sets the length of both arrays passed to the native fill. A count of 0
            // skips the native call entirely.
            int count = getDynamicSegmentCount(dynamicDataset);

            if (count > 0) {
                long[] arrInfoHandles = new long[count];
                DynamicSegmentInfo[] arrInfos = new DynamicSegmentInfo[count];
                // arrInfoHandles is an out-parameter: after this call, the loop reads each slot as
                // the handle of one segment info.
                DynamicSegmentManagerNative.jni_GetDynamicSegmentInfos(dynamicDataset.getHandle(),
                        dynamicDataset.getDatasource().getHandle(), arrInfoHandles);
                DynamicSegmentInfo info = null;
                for (int i = 0; i < count; i++) {
                    // Each wrapper stores the dataset's datasource with the handle, so the infos
                    // stay tied to the datasource that produced them.
                    info = new DynamicSegmentInfo(arrInfoHandles[i], dynamicDataset.getDatasource());
                    arrInfos[i] = info;
                    info = null;
                }
                // Runs after the last native use of the dataset handle, so the wrapper cannot be
                // collected while native code is still using its handle.
                InternalHandleDisposable.makeSureNativeObjectLive(dynamicDataset);
                return arrInfos;
            } else {
                return null;
            }
        }
    }

    /**
     * Removes the dynamic segment infos of one dataset and returns the native result unchanged. It
     * has the same datasource precondition as the lookup.
     */
    public static boolean removeDynamicSegmentInfos(DatasetVector dynamicDataset) {
        if ((dynamicDataset.getDatasource() == null) || (dynamicDataset.getDatasource().getHandle() == 0)) {
            String message = InternalResource.loadString(
                    "", "Dataset_DatasoureIsEmpty",
                    "data_resources");
            throw new IllegalStateException(message);
        } else {
            boolean result = DynamicSegmentManagerNative.jni_RemoveDynamicSegmentInfos(
                    dynamicDataset.getHandle(),  dynamicDataset.getDatasource().getHandle());
            InternalHandleDisposable.makeSureNativeObjectLive(dynamicDataset);
            return result;
        }
    }

    /**
     * Datasource-wide form of the lookup. This method checks the datasource itself for null or a 0
     * handle, and it also returns null when there is nothing to return.
     */
    public static DynamicSegmentInfo[] getAllDynamicSegmentInfos(Datasource targetDatasource) {
        if ((targetDatasource == null) || (targetDatasource.getHandle() == 0)) {
            String message = InternalResource.loadString(
                    "", "Dataset_DatasoureIsEmpty",
                    "data_resources");
            throw new IllegalStateException(message);
        } else {
            int count = getAllDynamicSegmentCount(targetDatasource);

            if (count > 0) {
                long[] arrInfoHandles = new long[count];
                DynamicSegmentInfo[] arrInfos = new DynamicSegmentInfo[count];
                DynamicSegmentManagerNative.jni_GetAllDynamicSegmentInfos(targetDatasource.getHandle(), arrInfoHandles);
                DynamicSegmentInfo info = null;
                for (int i = 0; i < count; i++) {
                    info = new DynamicSegmentInfo(arrInfoHandles[i], targetDatasource);
                    arrInfos[i] = info;
                    info = null;
                }
                InternalHandleDisposable.makeSureNativeObjectLive(targetDatasource);
                return arrInfos;
            } else {
                return null;
            }
        }
    }

    /**
     * Removes every dynamic segment info in the datasource and reports the native success flag.
     */
    public static boolean removeAllDynamicSegmentInfos(Datasource targetDatasource) {
        if ((targetDatasource == null) || (targetDatasource.getHandle() == 0)) {
            String message = InternalResource.loadString(
                    "", "Dataset_DatasoureIsEmpty",
                    "data_resources");
            throw new IllegalStateException(message);
        } else {
            boolean result = DynamicSegmentManagerNative.jni_RemoveAllDynamicSegmentInfos(targetDatasource.getHandle());
            InternalHandleDisposable.makeSureNativeObjectLive(targetDatasource);
            return result;
        }
    }
    
    /**
     * Repeats the datasource check, so this helper still throws on its own if it is called without
     * the public method's check.
     */
    private static int getDynamicSegmentCount(DatasetVector dataset) {
        if ((dataset.getDatasource() == null) || (dataset.getDatasource().getHandle() == 0)) {
            String message = InternalResource.loadString(
                    "", "Dataset_DatasoureIsEmpty",
                    "data_resources");
            throw new IllegalStateException(message);
        } else {
            int result = DynamicSegmentManagerNative.jni_GetCount(dataset.getHandle(), dataset.getDatasource().getHandle());
            InternalHandleDisposable.makeSureNativeObjectLive(dataset);
            return result;
        }
    }
    
    /**
     * Has no check of its own. Its only shown caller, getAllDynamicSegmentInfos, has already
     * rejected a null datasource or a 0 handle.
     */
    private static int getAllDynamicSegmentCount(Datasource datasource) {
        int result = DynamicSegmentManagerNative.jni_GetAllCount(datasource.getHandle());
        InternalHandleDisposable.makeSureNativeObjectLive(datasource);
        return result;
    }
    
    /**
     * Applies the actions in array order. For each action it looks up the field by name on that
     * action's tabular dataset, converts the new value through toString, and calls the native
     * overload that matches the field type. Fields of any other type are skipped. The first native
     * false stops the loop, and later actions are not sent. The result is boxed but is never null.
     */
    public static Boolean processDynamicModifyActions(Datasource datasource,DynamicSegActModifyAttr[] arrActModifyAttr)
    {
    	// Starts as true, so an empty array, or one where every field type is skipped, returns
    	// true.
    	boolean isSuccess=true;
    	int nIdxObj = 0;
    	DatasetVector eventTableDataset=null;
    	int nsize=arrActModifyAttr.length;
    	for(int i=0;i<nsize;i++)
    	{
    		nIdxObj = arrActModifyAttr[i].getIDObjModified();
    		eventTableDataset=arrActModifyAttr[i].getTabularDataset();
    		String fieldName=arrActModifyAttr[i].getFieldNameModified();
                FieldInfos fieldInfos = eventTableDataset.getFieldInfos();
    		FieldInfo fieldinfo= fieldInfos.get(fieldName);
    		Object fieldValue=arrActModifyAttr[i].getNewFieldValue();
                boolean nResult = false;
                // 根据字段的类型，调用相应的参数类型重载
                if (fieldinfo.getType() == FieldType.INT16 || fieldinfo.getType() == FieldType.INT32 
                        || fieldinfo.getType() == FieldType.INT64) {
                    // Integer fields go through the value's text: a Short 7 becomes "7" and then
                    // 7L. A value whose text is "7.5" makes Long.valueOf throw
                    // NumberFormatException.
                    nResult = DynamicSegmentManagerNative.jni_ProcessDynamicActions(datasource.getHandle(), 
                            nIdxObj, eventTableDataset.getHandle(), fieldinfo.getHandle(), Long.valueOf(fieldValue.toString()));
                } else if(fieldinfo.getType() == FieldType.DOUBLE || fieldinfo.getType() == FieldType.SINGLE) {
                    // SINGLE and DOUBLE share the double overload. For example, the text "2"
                    // becomes 2.0.
                    nResult = DynamicSegmentManagerNative.jni_ProcessDynamicModifyActions2(
                            datasource.getHandle(), nIdxObj, eventTableDataset.getHandle(), fieldinfo.getHandle(), Double.valueOf(fieldValue.toString()));
                } else if(fieldinfo.getType() == FieldType.CHAR || fieldinfo.getType() == FieldType.TEXT || fieldinfo.getType() == FieldType.WTEXT) {
                    // Text fields receive the value's toString as is, for all three character
                    // types.
                    nResult = DynamicSegmentManagerNative.jni_ProcessDynamicModifyActions1(
                            datasource.getHandle(), nIdxObj, eventTableDataset.getHandle(), fieldinfo.getHandle(), fieldValue.toString());
                    InternalHandleDisposable.makeSureNativeObjectLive(datasource);
                } else {
                    // 仅支持以上几种字段类型，其他类型跳过
                    continue;
                }
                // Only a failed native call ends the loop early. Skipped fields do not count as
                // failures.
                if (!nResult) {
                    isSuccess = nResult;
                    break;
                }
    	}
    	
    	return isSuccess;
    }
    
    /**
     * Forwards one record ID to native code. The dataset handle is not checked here.
     */
    public static Boolean processDynamicAddActions(DatasetVector tabularDataset,int nID)
    {
    	boolean isSuccess=DynamicSegmentManagerNative.jni_ProcessDynamicAddActions(tabularDataset.getHandle(), nID);
    	InternalHandleDisposable.makeSureNativeObjectLive(tabularDataset);
    	return isSuccess;
    }
    
    /**
     * Passes the whole ID array to native code in one call.
     */
    public static Boolean processDynamicDeleteActions(DatasetVector tabularDataset,int[] nIDs)
    {
    	boolean isSuccess=DynamicSegmentManagerNative.jni_ProcessDynamicDeleteActions(tabularDataset.getHandle(), nIDs);
        InternalHandleDisposable.makeSureNativeObjectLive(tabularDataset);
    	return isSuccess;
    }
    
    /**
     * Has no effect, because this class holds no fields to reset.
     */
    protected void clearHandle() {

    }
}
