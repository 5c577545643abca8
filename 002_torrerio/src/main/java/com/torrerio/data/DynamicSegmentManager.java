/*
 * Static entry points for listing, deleting and updating dynamic segments through JNI. Listing is
 * two-phase: a native count sizes a handle array, a second native call fills it, and each handle
 * is wrapped in a DynamicSegmentInfo bound to the datasource. The process methods forward edits
 * made to a tabular dataset so the native side can rebuild the related event tables. The get and
 * remove methods first reject a null or disposed datasource with IllegalStateException.
 */
package com.torrerio.data;

/**
 * 动态分段管理类<br>
 * 该类实现了动态分段的查询、删除及事件处理功能。<br>
 * 动态分段三个表的生命周期是相同的。
 */
public class DynamicSegmentManager
{

    /**
     * Empty because the class holds no handle or state.
     */
    protected void clearHandle() {
    }


    /**
     * 根据指定的数据集查询已创建的动态分段，<br>
     * 返回与该数据集相关的所有已创建的动态分段，没有时返回null。
     * @param dynamicDataset 动态数据集
     * @return 对应的动态分段数组。
     * @throws IllegalStateException 当数据源为null或者数据源被释放时抛出该异常
     */
    public static DynamicSegmentInfo[] getDynamicSegmentInfos(DatasetVector dynamicDataset){
        if(dynamicDataset.getDatasource()==null||dynamicDataset.getDatasource().getHandle()==0){
            String message = InternalResource.loadString("", "Dataset_DatasoureIsEmpty","data_resources");
            throw new IllegalStateException(message);
        }
        // The count must come first because it sizes the array the native call fills; a count of
        // zero or less returns null, not an empty array.
        int count = getCount(dynamicDataset);
        if(count > 0){
            long handles[] = new long[count];
            DynamicSegmentInfo[] DynamicSegmentinfos = new DynamicSegmentInfo[count];
            // The native side writes into the handles array; each DynamicSegmentInfo constructor
            // throws IllegalArgumentException if its slot is still zero, for example when the
            // count is 3 but only two slots are filled.
            DynamicSegmentManagerNative.jni_GetDynamicSegmentInfos(dynamicDataset.getHandle(), dynamicDataset.getDatasource().getHandle(), handles);
            DynamicSegmentInfo DynamicSegmentinfo = null;
            for(int i = 0; i < count; i++){
                DynamicSegmentinfo = new DynamicSegmentInfo(handles[i], dynamicDataset.getDatasource());
                DynamicSegmentinfos[i] = DynamicSegmentinfo;
            }
            return DynamicSegmentinfos;
        }
        return null;
    }

    /**
     * 删除指定的动态分段<br>
     * 返回是否删除成功，true成功,false失败<br>
	 * 指定任意动态分段对象所属的角色数据集(三个角色数据集生命周期相同，任意指定一个就可以)删除指定的动态分段。
     * @param dynamicDataset dynamicDataset 动态分段角色
     * @return 是否删除成功。
     * @throws IllegalStateException 当数据源为null或者数据源被释放时抛出该异常
     */
    public static boolean removeDynamicSegmentInfos(DatasetVector dynamicDataset){
        if(dynamicDataset.getDatasource()==null||dynamicDataset.getDatasource().getHandle()==0){
            String message = InternalResource.loadString("", "Dataset_DatasoureIsEmpty","data_resources");
            throw new IllegalStateException(message);
        }
        // Returns the native result directly; DynamicSegmentInfo objects obtained earlier are not
        // touched and keep their Java-side handles.
        return DynamicSegmentManagerNative.jni_RemoveDynamicSegmentInfos(dynamicDataset.getHandle(), dynamicDataset.getDatasource().getHandle());
    }
    
    /**
     * 根据指定的数据源，查询该数据源下已创建的动态分段，<br>
     * 返回在指定数据源上所有已创建的动态分段，没有时返回null。
     * @param targetDatasource 要返回动态分段信息的数据源
     * @return 对应的动态分段数组。
     * @throws IllegalStateException 当数据源为null或者数据源被释放时抛出该异常
     */
    public static DynamicSegmentInfo[] getAllDynamicSegmentInfos(Datasource targetDatasource){
        if(targetDatasource==null||targetDatasource.getHandle()==0){
            String message = InternalResource.loadString("", "Dataset_DatasoureIsEmpty","data_resources");
            throw new IllegalStateException(message);
        }
        // getAllCount makes no datasource check of its own and relies on the one above.
        int count = getAllCount(targetDatasource);
        if(count > 0){
        	long handles[] = new long[count];
            DynamicSegmentInfo[] DynamicSegmentinfos = new DynamicSegmentInfo[count];
            DynamicSegmentManagerNative.jni_GetAllDynamicSegmentInfos(targetDatasource.getHandle(), handles);
            for(int i = 0; i< count; i++){
                DynamicSegmentinfos[i] =new DynamicSegmentInfo(handles[i], targetDatasource);
            }
            return DynamicSegmentinfos;
        }
        return null;
    }

    /**
     * 删除指定数据源下所有的动态分段<br>
     * 返回是否删除成功，true成功,false失败<br>
	 * 
     * @param targetDatasource targetDatasource 动态分段角色
     * @return 是否删除成功。
     * @throws IllegalStateException 当数据源为null或者数据源被释放时抛出该异常
     */
    public static boolean removeAllDynamicSegmentInfos(Datasource targetDatasource){
        if(targetDatasource == null||targetDatasource.getHandle()==0){
            String message = InternalResource.loadString("", "Dataset_DatasoureIsEmpty","data_resources");
            throw new IllegalStateException(message);
        }
        return DynamicSegmentManagerNative.jni_RemoveAllDynamicSegmentInfos(targetDatasource.getHandle());
    }

    /**
     * 获取动态分段的个数
     * @param dataset 动态分段角色
     * @return 指定的动态分段个数
     * @throws IllegalStateException 当数据源为null或者数据源被释放时抛出该异常
     */
    private static int getCount(DatasetVector dataset){
        if(dataset.getDatasource()==null||dataset.getDatasource().getHandle()==0){
        	String message = InternalResource.loadString("", "Dataset_DatasoureIsEmpty","data_resources");
            throw new IllegalStateException(message);
        }
        int count = DynamicSegmentManagerNative.jni_GetCount(dataset.getHandle(), dataset.getDatasource().getHandle());
        return count;
    }
    
    /**
     * 获取指定数据源中所有的的动态分段的个数
     * @param targetDatasource 动态分段角色
     * @return 指定数据源下动态分段个数
     */
    private static int getAllCount(Datasource targetDatasource){
    	// A null datasource would throw NullPointerException here; the caller in this class checks
    	// before calling.
    	int count = DynamicSegmentManagerNative.jni_GetAllCount(targetDatasource.getHandle());
    	return count;
    }

    /**
     * 根据在分析过程中记录下的所有分段事件（动态分段关键字段改变引发的事件），对事件表数据集继续修改。
     * 该方法主要用于修改完一次表的属性字段后，可对包含的动态分段的事件表进行重新生成，调用该方法即可完成此操作
     *
     * @param datasource 所有的待处理的动画ACTION所属数据源
     * @param arrActModifyAttr 所要处理的动画ACTION列表
     *
     * @return 是否完成重新分段和分派，如果调用方正确调用此方法，一般应该返回true
     */
    public static Boolean processDynamicModifyActions(Datasource datasource, DynamicSegActModifyAttr[] arrActModifyAttr){
		
		// An empty array skips the loop and returns true; a null array throws
		// NullPointerException.
		int nCount = arrActModifyAttr.length;
		for ( int i = 0; i < nCount; i++ )
		{
			int objID ;
			DatasetVector dtv;
			String fieldName;
			FieldInfo fieldInfo;
			Object objValue;
			boolean bProcess=false;
			objID = arrActModifyAttr[i].getIDObjModified();
			dtv=arrActModifyAttr[i].getTabularDataset();
			fieldName=arrActModifyAttr[i].getFieldNameModified();
			// The field is looked up by name on each action's own tabular dataset, so actions in
			// one call may target different tables.
			fieldInfo=dtv.getFieldInfos().get(fieldName);
			objValue=arrActModifyAttr[i].getNewFieldValue();
			
			//首先判断字段类型，其他类型的字段跳过
			if(fieldInfo.getType() == FieldType.INT16 || fieldInfo.getType() == FieldType.INT32 || fieldInfo.getType() == FieldType.INT64)
			{
				
				// The new value is converted through its string form: Integer 42 becomes "42" and
				// then 42L, while a value such as 3.5 makes Long.valueOf throw
				// NumberFormatException.
				bProcess=DynamicSegmentManagerNative.jni_ProcessDynamicActions(datasource.getHandle(),objID,dtv.getHandle(),fieldInfo.getHandle(), Long.valueOf(objValue.toString()));
			}
			else if(fieldInfo.getType() == FieldType.DOUBLE || fieldInfo.getType() == FieldType.SINGLE)
			{
				// Single and double fields both go through Double; for example, 2.5f becomes "2.5"
				// and then 2.5.
				bProcess=DynamicSegmentManagerNative.jni_ProcessDynamicModifyActions2(datasource.getHandle(), objID, dtv.getHandle(), fieldInfo.getHandle(), Double.valueOf(objValue.toString()));
			}
			else if(fieldInfo.getType() == FieldType.CHAR ||
					 fieldInfo.getType() == FieldType.TEXT ||  
			 		fieldInfo.getType() == FieldType.WTEXT )
			{
                // Character and text fields pass the value's toString() unchanged; a null value
                // throws NullPointerException here or in the branches above.
                bProcess=DynamicSegmentManagerNative.jni_ProcessDynamicModifyActions1(datasource.getHandle(), objID, dtv.getHandle(), fieldInfo.getHandle(), objValue.toString());
			}
			else
			{
				// Fields of other types are skipped and count as success.
				continue;
			}
			if ( !bProcess )
			{
				// Stops at the first failure; actions processed earlier in the array are not
				// undone here.
				return false;
			}						
		}
		return true;
    }
    
    /**
	 * 动态分段中对于在一次表中新增记录的处理方法<br>
	 * 按照已经设好的一次二次表连接关系，修改相关的事件表。
	 * @param tablarDT 新增记录所在的一次表
	 * @param nID 新增加数据的ID
	 * @return 处理是否成功。
	 */
    public static Boolean processDynamicAddActions(DatasetVector tablarDT,int nID){     
    	// A direct pass-through to native; unlike the get and remove methods, no datasource check
    	// is made here.
    	return DynamicSegmentManagerNative.jni_ProcessDynamicAddActions(tablarDT.getHandle(), nID) ;
    }
    
    /**
	 * 动态分段中对于在一次表中删除记录的处理方法<br>
	 * 按照已经设好的一次二次表连接关系，修改相关的事件表。
	 * @param tablarDT 删除记录所在的一次表
	 * @param nIDs 需要刪除数据的ID
	 * @return 处理是否成功。
	 */
    public static Boolean processDynamicDeleteActions(DatasetVector tablarDT,int[] nIDs){      
    	// The same pass-through for a batch of deleted record IDs.
    	return DynamicSegmentManagerNative.jni_ProcessDynamicDeleteActions(tablarDT.getHandle(), nIDs ) ;  	
    }

}
