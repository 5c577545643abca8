/*
 * Wraps one native version-change record and answers questions about each changed object in it.
 * The constructor reads the dataset's ID type once into idType. Every method that takes an ID
 * branches on that type to pick the int, long or string native call, so callers must pass IDs
 * boxed as Integer, Long or String to match. Child changes and datasets are built from handles
 * returned by VersionChangeNative and keep the same parent VersionChanges. Through that parent,
 * getDatasetVector reaches the datasource. dispose deletes the native record and then clears the
 * handle.
 */
package com.torrerio.data;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 版本变化集
 */
public class VersionChange extends InternalHandleDisposable{

	/**
	 * Parent collection; getDatasetVector walks from it to the datasource, and child changes reuse
	 * it.
	 */
	protected VersionChanges m_versionChanges =null;
	protected VersionChange(long handle,VersionChanges versionChanges) {
		super.setHandle(handle,true);
		this.m_versionChanges = versionChanges;
		// Runs after the field initializer below, so the INT32 default of idType is replaced by
		// the type the native record reports.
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
		
		int type = VersionChangeNative.jni_GetIDType(getHandle());
		idType=(DatasetIDType) Enum.parseUGCValue(DatasetIDType.class, type);
	}
	
	/**
	 * 返回在版本中变化信息集里变化的几何对象的ID数组。
	 * @return 返回版本中变化信息集里变化的几何对象的ID数组
	 */
	public Object[] getChangeIDs(){
		checkHandle("getChangeIDs()");
		
		int count = VersionChangeNative.jni_GetChangeCount(getHandle());
		// An empty change set yields null rather than an empty array.
		if(count<=0){
			return null;
		}else{
			// The array is sized by count while the loops run to the native array's length, so
			// they assume that length does not exceed count. Elements are boxed Integer or Long,
			// matching the casts the per-ID methods below expect.
			Object[] objectIDs =  new Object[count];
			if(idType==DatasetIDType.INT32){
				int[] ids = VersionChangeNative.jni_GetChangeInt32IDs(getHandle());
				for(int i =0;i<ids.length;i++){
					objectIDs[i] = ids[i];
				}
				
				return objectIDs;
			}else if (idType == DatasetIDType.INT64){
				long[] ids = VersionChangeNative.jni_GetChangeLongIDs(getHandle());
				for(int i =0;i<ids.length;i++){
					objectIDs[i] = ids[i];
				}
				
				return objectIDs;
			}else{
				return null;
			}
		}
	}
	
	/**
	 * 获取指定 ID 的几何对象在此次变化中的变化类型。
	 * @param id 要进行变化类型查询的对象的 ID 号。
	 * @return 获取指定 ID 的几何对象在此次变化中的变化类型。
	 */
	public VersionChangeType getVersionChangeType(Object id){
		checkHandle("getVersionChangeType(Object id)");
		
		int typeValue = -1;
		// A mismatched box type throws ClassCastException, and a null id throws
		// NullPointerException when unboxed in the first two branches.
		if(idType==DatasetIDType.INT32){
			typeValue = VersionChangeNative.jni_GetChangeTypeByInt(getHandle(), (Integer)id);
		}else if(idType == DatasetIDType.INT64){
			typeValue = VersionChangeNative.jni_GetChangeTypeByLong(getHandle(), (Long)id);
		}else{
			typeValue = VersionChangeNative.jni_GetChangeTypeByString(getHandle(), (String)id);
		}
		
		return (VersionChangeType) Enum.parseUGCValue(VersionChangeType.class,typeValue);
	}
	
	/**
	 * 根据该对象在变化的版本中的 ID 获取其在公共数据集中的 ID 号。
	 * @param id 要获取的对象在变化数据集中的 ID。
	 * @return 根据该对象在变化的版本中的 ID 获取其在公共数据集中的 ID 号。
	 */
	public long getChangeCommonArchiveID(Object id){
		checkHandle("getChangeCommonArchiveID(Object id)");
		
		// The -1 is never returned as it stands, because every branch overwrites it with the
		// native result.
		long commonID=-1;
		if(idType == DatasetIDType.INT32){
			commonID = VersionChangeNative.jni_GetChangeCommonArchiveIDByInt(getHandle(), (Integer)id);
		}else if(idType == DatasetIDType.INT64){
			commonID = VersionChangeNative.jni_GetChangeCommonArchiveIDByLong(getHandle(), (Long)id);
		}else{
			commonID = VersionChangeNative.jni_GetChangeCommonArchiveIDByString(getHandle(), (String)id);
		}
		
		return commonID;
	}
	
	/**
	 * 返回与 VersionChange 关联的矢量图层数据集。
	 * @return 与 VersionChange 关联的矢量图层数据集，前提是该数据集存在于目标版本中，否则为空指针。
	 */
	public DatasetVector getDatasetVector(){
		checkHandle("getDatasetVector()");
		
		long result = VersionChangeNative.jni_GetDatasetVector(getHandle());
		// A handle of zero or below means no dataset. A missing link anywhere in the parent chain
		// also gives null, because DatasetVector needs the datasource.
		if(result<=0){
			return null;
		}else{
			
			if(m_versionChanges!=null&&m_versionChanges.m_version!=null
					&&m_versionChanges.m_version.m_versionManager!=null
					&&m_versionChanges.m_version.m_versionManager.m_datasource!=null){
				
				// Each call builds a new wrapper around the returned handle.
				return  new DatasetVector(result,m_versionChanges.m_version.m_versionManager.m_datasource);
			}else{
				return null;
			}
		}
	}
	
	/**
	 * 重置指定 ID 的对象在变化集中的记录
	 * @param id 对象的ID
	 * @return 重置是否成功
	 */
	public boolean resetRecordset(Object id){
		checkHandle(" resetRecordset(Object id)");
		
		if(idType==DatasetIDType.INT32){
			return VersionChangeNative.jni_ResetRecordsetByInt(getHandle(), (Integer)id);
		}else if(idType==DatasetIDType.INT64){
			return VersionChangeNative.jni_ResetRecordsetByLong(getHandle(), (Long)id);
		}else{
			return VersionChangeNative.jni_ResetRecordsetByString(getHandle(), (String)id);
		}
	}
	
	public boolean resetRecordsetByTime(Object id,Date resetDate){
		checkHandle("resetRecordsetByTime(Object id, Date resetDate)");
		
		// Fields are read in the default locale and time zone. MONTH is zero-based, hence the +1,
		// and HOUR_OF_DAY gives a 24-hour value.
		GregorianCalendar calendar = new GregorianCalendar(Locale.getDefault());
		calendar.setTime(resetDate);
		
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH)+1;
		int day = calendar.get(Calendar.DATE);
		
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		
		// Fields are not zero-padded: 9 hours, 5 minutes and 7 seconds render as 9:5:7.
		String time = String.format("%d-%d-%d %d:%d:%d", year,month,day,hour,minute,second);
		
		if(idType==DatasetIDType.INT32){
			return VersionChangeNative.jni_ResetRecordsetByTimeByInt(getHandle(), (Integer)id,time);
		}else if(idType==DatasetIDType.INT64){
			return VersionChangeNative.jni_ResetRecordsetByTimeByLong(getHandle(), (Long)id,time);
		}else{
			return VersionChangeNative.jni_ResetRecordsetByTimeByString(getHandle(), (String)id,time);
		}
	}
	
	
	/**
	 * 是否存在子节点的冲突的版本变化
	 * 
	 * @return 存在子节点的冲突的版本变化返回true
	 */
	public boolean hasChildVersionChange(){
		checkHandle("hasChildVersionChange()");
		
		return VersionChangeNative.jni_HasChildVersionConflict(getHandle());
	}

	/**
	 * 获得存在冲突的子节点的版本变化
	 * 
	 * @return 获得存在冲突的子节点的版本变化列表
	 */
	public List<VersionChange> getChildVersionChanges(){
		checkHandle("getChildVersionChanges()");
		
		List<VersionChange> list = new LinkedList<VersionChange>();
		long[] childVersionChangeHandles = VersionChangeNative.jni_GetChildVersionChanges(getHandle());
		
		for (int i = 0; i < childVersionChangeHandles.length; i++) {
			// Each child shares this object's parent collection, so its getDatasetVector resolves
			// through the same datasource.
			VersionChange child = new VersionChange(childVersionChangeHandles[i],m_versionChanges);
			list.add(child);
		}
		
		return list;
	}
	@Override
	public void dispose() {
		super.dispose(new Action(){

			@Override
			public void invoke() {
				// The native delete reads the handle, so it must run before clearHandle.
				VersionChangeNative.jni_Delete(getHandle());
				clearHandle();
			}
		});
		
	}

}
