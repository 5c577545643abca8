/*
 * Wraps a native collection of version changes that belongs to one Version. Lookups turn native
 * handles into VersionChange objects that point back to this collection, which is how they reach
 * the version's manager and datasource. Resets are passed to native code by dataset name,
 * optionally with a time given as text. dispose deletes the native collection and clears the
 * handle.
 */
package com.torrerio.data;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class VersionChanges extends InternalHandleDisposable{

	/**
	 * VersionChange.getDatasetVector reads this through m_version.m_versionManager.m_datasource.
	 */
	protected Version m_version = null;
	
	protected VersionChanges(long handle,Version version) {
		super.setHandle(handle,true);
		this.m_version = version;
	}
	
	/**
	 * 返回所有版本变化集合
	 * 
	 * @return 返回系统中所有版本变化
	 */
	public List<VersionChange> getAllVersionChange(){
		checkHandle("getAllVersionChange()");
		
		List<VersionChange> list = new LinkedList<VersionChange>();
		
		long[] versionChangeHandles = VersionChangesNative.jni_GetAllVersionChanges(getHandle());
		
		for (int i = 0; i < versionChangeHandles.length; i++) {
			// Handles of zero or below are skipped, so the list can be shorter than the native
			// array, and it is empty rather than null when nothing is found.
			if (versionChangeHandles[i] > 0) {
				VersionChange versionChange = new VersionChange(versionChangeHandles[i], this);
				list.add(versionChange);
			}
		}
		return list;
	}
	
	/**
	 * 通过数据集名称获得变化集，该数据集名称在版本中已存在
	 * 
	 * @param datasetName
	 *            数据集名称
	 * @return versionchange 的变化集
	 */
	public VersionChange getVersionChange(String datasetName){
		checkHandle("getVersionChange(String datasetName) ");
		
		long handle = VersionChangesNative.jni_GetVersionChange(getHandle(), datasetName);
		
		// A handle of zero or below means the name is not in the version, and the method reports
		// that as null.
		if (handle > 0) {
			return new VersionChange(handle,this);
		}
		return null;
	}
	
	/**
	 * 指定数据集名称，当该名称存在于版本中时，重新刷新版本变化集中相关的信息。 
	 * 
	 * @param datasetName
	 *            数据集名称
	 * @return 刷新成功，返回true
	 */
	public boolean resetVersionChange(String datasetName){
		checkHandle("resetVersionChange(String datasetName)");
		
		return VersionChangesNative.jni_ResetVersionChange(getHandle(), datasetName);
	}
	
	/**
	 * 指定数据集名称和变化时间，当该名称存在于版本中时，重新刷新版本变化集中相关的信息。
	 * 
	 * @param datasetName
	 *            数据集名称
	 * @param resetDate
	 *            变化时间
	 * 
	 * @return 刷新成功，返回true
	 */
	public boolean resetVersionChangeByTime(String datasetName, Date resetDate){
		checkHandle("resetVersionChangeByTime(String datasetName, Date resetDate)");
		
		// Same conversion as VersionChange.resetRecordsetByTime: default locale and zone, month
		// shifted from zero-based, and fields unpadded.
		GregorianCalendar calendar = new GregorianCalendar(Locale.getDefault());
		calendar.setTime(resetDate);
		
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH)+1;
		int day = calendar.get(Calendar.DATE);
		
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		
		String time = String.format("%d-%d-%d %d:%d:%d", year,month,day,hour,minute,second);
		
		return VersionChangesNative.jni_ResetVersionChangeByTime(getHandle(), datasetName, time);
	}

	@Override
	public void dispose() {
		super.dispose(new Action(){

			@Override
			public void invoke() {
				VersionChangesNative.jni_Delete(getHandle());
				clearHandle();
			}
		});
	}

}
