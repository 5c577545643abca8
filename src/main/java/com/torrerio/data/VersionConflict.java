/*
 * Wraps one native conflict record from a reconcile. For each conflicting object, callers can read
 * and set how it is resolved and whether it has been inspected, and can read its conflict kind and
 * common-archive ID. As in VersionChange, the dataset ID type is read once in the constructor, and
 * every method that takes an ID picks the int, long or string native call from it. IDs must
 * therefore be boxed as Integer, Long or String to match. Child conflicts and the dataset reach
 * the datasource through the shared ReconcileResult's version and manager.
 */
package com.torrerio.data;

import java.util.LinkedList;
import java.util.List;

/**
 * 版本冲突
 */
public class VersionConflict extends InternalHandleDisposable{

	protected ReconcileResult m_reconcileResult = null;
	protected VersionConflict(long handle,ReconcileResult reconcileResult) {
		// The second argument is false here, unlike VersionChange; VersionConflicts later calls
		// setIsDisposable(true) on each conflict before disposing it.
		super.setHandle(handle,false);
		this.m_reconcileResult = reconcileResult;
		// Replaces the INT32 default set by the field initializer, which runs before this
		// constructor body.
		readIDType();
	}
		
	
	/**
	 * 数据集ID类型
	 */
	private DatasetIDType idType = DatasetIDType.INT32;
	
	/**
	 * 读取数据集ID类型
	 */
	private void readIDType(){
		checkHandle("setIDType()");
		
		int type = VersionConflictNative.jni_GetIDType(getHandle());
		idType=(DatasetIDType) Enum.parseUGCValue(DatasetIDType.class, type);
	}
	
	/**
	 * 返回冲突集里各个发生冲突的几何对象的 ID 数组。
	 * 
	 * @return 返回冲突集里各个发生冲突的几何对象的 ID 数组。
	 */
	public Object[] getConflictIDs(){
		checkHandle("getConflictIDs()");
		
		int count = VersionConflictNative.jni_GetConflictsCount(getHandle());
		// No conflicts gives null, not an empty array; string ID types also give null below.
		if(count<=0){
			return null;
		}else{
			// Sized by count but filled to the native array's length, so the loops assume the two
			// agree. Elements are boxed so they can be passed straight back to the per-ID methods.
			Object[] objectIDs =  new Object[count];
			if(idType==DatasetIDType.INT32){
				int[] ids = VersionConflictNative.jni_GetConflictInt32IDs(getHandle());
				for(int i =0;i<ids.length;i++){
					objectIDs[i] = ids[i];
				}
				
				return objectIDs;
			}else if (idType == DatasetIDType.INT64){
				long[] ids = VersionConflictNative.jni_GetConflictLongIDs(getHandle());
				for(int i =0;i<ids.length;i++){
					objectIDs[i] = ids[i];
				}
				
				return objectIDs;
			}else{
				return null;
			}
		}
	}
	
	public VersionConflictResolutionType getConflictResolutionType(Object id){
		checkHandle("getConflictResolutionType(Object id)");
		
		// Only this method checks for a null id up front; the others fail on the cast or on
		// unboxing instead.
		if(id==null){
			throw new IllegalArgumentException("Global_ArgumentNull");
		}
		
		int typeValue = -1;
		if(idType==DatasetIDType.INT32){
			typeValue = VersionConflictNative.jni_GetConflictResolutionTypeByInt(getHandle(), (Integer)id);
		}else if(idType == DatasetIDType.INT64){
			typeValue = VersionConflictNative.jni_GetConflictResolutionTypeByLong(getHandle(), (Long)id);
		}else{
			typeValue = VersionConflictNative.jni_GetConflictResolutionTypeByString(getHandle(), (String)id);
		}
		
		// The native integer is mapped back to a resolution constant through the constants' native
		// values.
		return (VersionConflictResolutionType) Enum.parseUGCValue(VersionConflictResolutionType.class, typeValue);				
	}	
	
	public void setConflictResolutionType(VersionConflictResolutionType type,Object id){
		checkHandle("setConflictResolutionType(VersionConflictResolutionType type, Object id)");
		
		if(idType==DatasetIDType.INT32){
			// The constant's native value is what gets sent, so type must not be null.
			VersionConflictNative.jni_SetConflictResolutionTypeByInt(getHandle(), (Integer)id,type.getUGCValue());
		}else if(idType == DatasetIDType.INT64){
			VersionConflictNative.jni_SetConflictResolutionTypeByLong(getHandle(), (Long)id,type.getUGCValue());
		}else{
			VersionConflictNative.jni_SetConflictResolutionTypeByString(getHandle(), (String)id,type.getUGCValue());
		}
	}
	
	public boolean isInspected(Object id){
		checkHandle("isInspected(Object id)");
		
		boolean isInspected = false;
		if(idType==DatasetIDType.INT32){
			isInspected = VersionConflictNative.jni_GetIsInspectedByInt(getHandle(), (Integer)id);
		}else if(idType == DatasetIDType.INT64){
			isInspected = VersionConflictNative.jni_GetIsInspectedByLong(getHandle(), (Long)id);
		}else{
			isInspected = VersionConflictNative.jni_GetIsInspectedByString(getHandle(), (String)id);
		}
		
		return isInspected;
	}
	
	public boolean setInspected(boolean bInspect,Object id){
		checkHandle("setInspected(boolean bInspect,Object id)");
		
		boolean isSuc = false;
		if(idType==DatasetIDType.INT32){
			isSuc = VersionConflictNative.jni_SetInspectedByInt(getHandle(), (Integer)id,bInspect);
		}else if(idType == DatasetIDType.INT64){
			isSuc = VersionConflictNative.jni_SetInspectedByLong(getHandle(), (Long)id,bInspect);
		}else{
			isSuc = VersionConflictNative.jni_SetInspectedByString(getHandle(), (String)id,bInspect);
		}
		
		return isSuc;
	}   
	
	public VersionConflictType getConflictType(Object id){
		checkHandle("getConflictType(Object id)");
		
		int typeValue = -1;
		if(idType==DatasetIDType.INT32){
			typeValue = VersionConflictNative.jni_GetConflictTypeByInt(getHandle(), (Integer)id);
		}else if(idType == DatasetIDType.INT64){
			typeValue = VersionConflictNative.jni_GetConflictTypeByLong(getHandle(), (Long)id);
		}else{
			typeValue = VersionConflictNative.jni_GetConflictTypeByString(getHandle(), (String)id);
		}
		
		// Native values 3 to 5 correspond to the three VersionConflictType constants.
		return (VersionConflictType) Enum.parseUGCValue(VersionConflictType.class, typeValue);	
	}
	
	public long getConflictCommonArchiveID(Object id){
		checkHandle("getConflictCommonArchiveID(Object id)");
		
		long commonID=-1;
		if(idType == DatasetIDType.INT32){
			commonID = VersionConflictNative.jni_GetConflictCommonArchiveIDByInt(getHandle(), (Integer)id);
		}else if(idType == DatasetIDType.INT64){
			commonID = VersionConflictNative.jni_GetConflictCommonArchiveIDByLong(getHandle(), (Long)id);
		}else{
			commonID = VersionConflictNative.jni_GetConflictCommonArchiveIDByString(getHandle(), (String)id);
		}
		
		return commonID;
	}	
	
	public DatasetVector getDatasetVector() {
		checkHandle("getDatasetVector()");
		
		long result = VersionConflictNative.jni_GetDatasetVector(getHandle());
		
		// Null when the native side reports no dataset, or when the reconcile result, version,
		// manager or datasource is missing.
		if (result <= 0) {
			return null;
		} else {
			if (m_reconcileResult != null && m_reconcileResult.m_version != null
					&& m_reconcileResult.m_version.m_versionManager != null
					&& m_reconcileResult.m_version.m_versionManager.m_datasource != null) {
				return new DatasetVector(result, m_reconcileResult.m_version.m_versionManager.m_datasource);
			} else {
				return null;
			}

		}
	}
	
	/**
	 * 是否存在子节点的冲突的版本冲突
	 * 
	 * @return 存在子节点的冲突的版本冲突返回true
	 */
	public boolean hasChildVersionConflict(){
		checkHandle("hasChildVersionConflict()");
		
		return VersionConflictNative.jni_HasChildVersionConflict(getHandle());
	}
	
	/**
	 * 获得存在冲突的子节点的版本冲突
	 * 
	 * @return 获得存在冲突的子节点的版本冲突列表
	 */
	public List<VersionConflict> getChildVersionConflicts() {
		checkHandle("getChildVersionConflicts()");
		
		List<VersionConflict> list = new LinkedList<VersionConflict>();
		long[] childVersionConflictHandles = VersionConflictNative.jni_GetChildVersionConflicts(getHandle());
		
		for (int i = 0; i < childVersionConflictHandles.length; i++) {
			// Children share this conflict's ReconcileResult and go through the same constructor,
			// so they also get false as the second setHandle argument.
			VersionConflict child = new VersionConflict(childVersionConflictHandles[i],m_reconcileResult);
			list.add(child);
		}
		
		return list;
	}

	@Override
	public void dispose() {
		super.dispose(new Action(){

			@Override
			public void invoke() {
				// The native delete reads the handle, so it has to run before clearHandle.
				VersionConflictNative.jni_Delete(getHandle());
				clearHandle();
			}
		});
		
	}

}
