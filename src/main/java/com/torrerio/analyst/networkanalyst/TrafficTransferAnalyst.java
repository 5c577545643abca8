/*
 * Plans public-transit transfers by driving a native analyst object whose handle is created in the
 * constructor right after a license is obtained. The held TrafficTransferAnalystSetting names the
 * line, stop and model datasets and the weight fields. loadModel validates these settings, passes
 * their native handles to the engine and clears the setting's modified flag. findTransferPath
 * refuses to run while isLoadModelNeeded is true, then fills in or checks the parameter's weight
 * field and wraps the native result handle. findLines and findStops query the model dataset
 * directly and need no loaded model.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.License;

/**
 * <p>
 * 交通换乘分析类。
 * </p>
 * <p>
 * 要进行交通换乘分析，首先必须进行交通换乘的参数分析设置，分析前要载入网络分析模型。最后根据所设置的分析参数进行分析，得到路径换乘方案结果等交通换乘分析结果。
 * </p>
 *
 */
public class TrafficTransferAnalyst extends InternalHandleDisposable {

	//声明变量
	private TrafficTransferAnalystSetting m_analystSetting = null;
	/**
	 * Set to true only by a successful native load and never set back to false; isLoadModelNeeded
	 * combines it with the setting's modified flag.
	 */
	private boolean m_isModelLoaded = false;
	/**
	 * Obtained in the constructor; each query method verifies it before any native work, and
	 * dispose disconnects and releases it.
	 */
	private License m_license;
	
	/**
	 * 默认构造函数。
	 */
	public TrafficTransferAnalyst() {
		// The license is acquired before the native analyst object is created.
		checkLicense();
		// This handle is the one later passed to jni_LoadModel and jni_FindTransferPath and freed
		// by jni_Delete in dispose.
		setHandle(TrafficTransferAnalystNative.jni_New(), true);
		// A fresh setting starts with its modified flag set and SmLength as its only weight field,
		// so loadModel does not return early on its first call.
		m_analystSetting = new TrafficTransferAnalystSetting();
		m_isModelLoaded = false;
	}
	
	private void checkLicense() {
		m_license = InternalToolkitNetworkAnalyst
				.verifyLicense(InternalToolkitNetworkAnalyst
						.managerProducts(InternalToolkitNetworkAnalyst.getNetworkAnalystProducts()));
	}

	/**
	 * Disconnects before disposing and then nulls the field, so a second call does nothing.
	 */
	private void unLoadLicense() {
		if (m_license != null) {
			m_license.disconnect();
			m_license.dispose();
			m_license = null;
		}
	}
	
	/**
	 * 释放交通换乘分析对象。该方法将引擎底层分配的对象内存释放，并且释放所占的用户内存。
	 */
	public void dispose() {
		// The license is released even when the native handle is already 0.
		unLoadLicense();
		// Guarding on a non-zero handle keeps jni_Delete from running twice on the same object.
		if (getHandle() != 0) {
			TrafficTransferAnalystNative.jni_Delete(getHandle());
			setHandle(0);
			// Drops the setting reference after the handle is zeroed; the handle checks in the
			// getters fire before that reference would be read.
			clearHandle();
		}
	}

	protected void clearHandle() {
		if (m_analystSetting != null) {
			m_analystSetting = null;
		}
	}
	
	/**
	 * 获取公交制轨道交通网络分析设置类对象。该对象负责保存进行交通换乘分析时所设置的各种参数项。
	 * @return 返回公交制轨道交通网络分析设置类对象。
	 */
	public TrafficTransferAnalystSetting getAnalystSetting()
	{
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getAnalystSetting()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		// Returns the live setting rather than a copy, so changes made through it raise its
		// modified flag and make isLoadModelNeeded report true.
		return m_analystSetting;
	}
		
	/**
	 * 设置公交制轨道交通网络分析设置类对象。该对象负责保存进行交通换乘分析时所设置的各种参数项。
	 * @param value 传入的交通换乘分析设置类对。
	 */
	public void setAnalystSetting(TrafficTransferAnalystSetting value)
	{
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setAnalystSetting(TrafficTransferAnalystSetting value)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		if (value == null) {
			String msg = InternalResource.loadString("setAnalystSetting(TrafficTransferAnalystSetting value)", "Global_ArgumentNull", "networkanalyst_resources");
			throw new NullPointerException(msg);
		}
		// The setting class does not override equals, so this is an identity test: passing back
		// the object from getAnalystSetting copies nothing, while any other object is copied and
		// marks the setting modified.
		if(!m_analystSetting.equals(value))
		{
			m_analystSetting.copyFrom(value);
		}
	}

	/**
	 * 获取当前设置是否需要重新加载模型
	 * @return 返回当前设置是否需要重新加载模型。
	 */
	public boolean isLoadModelNeeded() {	
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("isLoadModelNeeded()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		// True when the settings changed since the last load attempt or no load has ever
		// succeeded; after a failed native load the modified flag is false but m_isModelLoaded is
		// still false, so this still returns true.
		return m_analystSetting.isModified() || !m_isModelLoaded;
	}
	
	/**
	 * 根据指定的模型载入交通换乘分析数据。设置未修改时直接返回true；否则返回载入是否成功。
	 * @return 返回模型是否可用。
	 */
	public boolean loadModel()
	{
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("loadModel()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}

		// Returns true without native work when nothing changed since the last attempt.
		if (!m_analystSetting.isModified())
			return true;

		DatasetVector lineDataset = m_analystSetting.getLineDataset();
		long hLine = InternalHandle.getHandle(lineDataset);
		// A dataset whose native handle is 0 counts as not set, the same as null.
		if (lineDataset == null || hLine==0) {
			String msg = InternalResource.loadString("lineDataset", "TrafficTransferAnalyst_LineDatasetHasNotBeenSet", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		// Types are checked again here, although the setting's setters also check them.
		if (lineDataset.getType()!=DatasetType.LINE) {
			String msg = InternalResource.loadString("lineDataset", "TrafficTransferAnalyst_DatasetTypeMustBeLine", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		
		DatasetVector stopDataset = m_analystSetting.getStopDataset();
		long hStop = InternalHandle.getHandle(stopDataset);
		if (stopDataset == null || hStop==0) {
			String msg = InternalResource.loadString("stopDataset", "TrafficTransferAnalyst_StopDatasetHasNotBeenSet", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		if (stopDataset.getType()!=DatasetType.POINT) {
			String msg = InternalResource.loadString("stopDataset", "TrafficTransferAnalyst_DatasetTypeMustBePoint", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		
		DatasetVector modelDataset = m_analystSetting.getModelDataset();
		long hModel = InternalHandle.getHandle(modelDataset);
		if (modelDataset == null || hModel==0) {
			String msg = InternalResource.loadString("modelDataset", "TrafficTransferAnalyst_ModelDatasetHasNotBeenSet", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		if (modelDataset.getType()!=DatasetType.TABULAR) {
			String msg = InternalResource.loadString("modelDataset", "TrafficTransferAnalyst_DatasetTypeMustBeTabular", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		
		// getWeightFields builds a fresh array, and its order matters: findTransferPath uses the
		// first entry as the default weight.
		String[] weightFields = m_analystSetting.getWeightFields();
		if (weightFields==null || weightFields.length==0) {
			String msg = InternalResource.loadString("m_analystSetting.getWeightFields()", "TrafficTransferAnalystSetting_WeightFieldCountShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}

		// Name fields are passed on without validation and may be the empty-string defaults.
		String lineNameField = m_analystSetting.getLineNameField();
		String stopNameField = m_analystSetting.getStopNameField();
		
		boolean success = TrafficTransferAnalystNative.jni_LoadModel(getHandle(), hLine, hStop, hModel, weightFields, lineNameField, stopNameField);
		// The flag is cleared whether or not the native load succeeded, so a later loadModel call
		// returns true without retrying; only m_isModelLoaded records the outcome.
		m_analystSetting.setModified(false);
		if (success)
			m_isModelLoaded = true;
		return success;
	}
	
	/**
	 * 查询指定站点 ID 的所有线路
	 * @param stopID 指定的站点 ID 。
	 * @return 传入的站点ID所在的所有线路 ID 的数组。
	 */
	public int[] findLines(int stopID)
	{
		// 验证license
		int type = m_license.verify();
		// A non-zero code from verify means the license check failed; the code selects the error
		// message.
		if (type != 0) {
			String msg = License.getErrorMessage(type);
			throw new IllegalStateException(msg);
		}
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("findLines(int stopID)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		// IDs must be positive; 0 and negative values are rejected before the native call.
		if (stopID<=0) {
			String msg = InternalResource.loadString("stopID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}
		// The lookup works on the model dataset's handle, not on this analyst's handle, so no
		// loadModel call is needed first.
		DatasetVector modelDataset = m_analystSetting.getModelDataset();		
		if (modelDataset == null || InternalHandle.getHandle(modelDataset) == 0) {
			String msg = InternalResource.loadString("modelDataset", "TrafficTransferAnalyst_ModelDatasetHasNotBeenSet",
					"networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		if (modelDataset.getType() != DatasetType.TABULAR) {
			String msg = InternalResource.loadString("modelDataset", "TrafficTransferAnalyst_DatasetTypeMustBeTabular", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		int[] result = null;
		result = TrafficTransferAnalystNative.jni_FindLines(InternalHandle.getHandle(modelDataset), stopID);
		return result;
 	
	}
	
	/**
	 * 查询指定线路 ID 上的所有站点
	 * @param lineID 指定的线路 ID 。
	 * @return 传入的轨道线路ID上所有的站点 ID 数组。
	 */
	public int[] findStops(int lineID)
	{
		// 验证license
		int type = m_license.verify();
		if (type != 0) {
			String msg = License.getErrorMessage(type);
			throw new IllegalStateException(msg);
		}
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("findStops(int lineID)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		if (lineID<=0) {
			String msg = InternalResource.loadString("lineID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}
		DatasetVector modelDataset = m_analystSetting.getModelDataset();
		if (modelDataset == null || InternalHandle.getHandle(modelDataset) == 0) {			
			String msg = InternalResource.loadString("modelDataset", "TrafficTransferAnalyst_ModelDatasetHasNotBeenSet",
					"networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		if (modelDataset.getType() != DatasetType.TABULAR) {
			String msg = InternalResource.loadString("modelDataset", "TrafficTransferAnalyst_DatasetTypeMustBeTabular", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		int[] result = null;
	    result = TrafficTransferAnalystNative.jni_FindStops(InternalHandle.getHandle(modelDataset), lineID);
		return result;
	}
	
	/**
	 * 根据指定的路径规划参数得到换乘路径结果。
	 * @param parameter 路径规划参数对象，包含站点以及换乘偏好信息。
	 * @return 交通换乘分析结果。
	 */
	public TrafficTransferAnalystResult findTransferPath(TrafficTransferAnalystParameter parameter)
	{
		// 验证license
		int type = m_license.verify();
		if (type != 0) {
			String msg = License.getErrorMessage(type);
			throw new IllegalStateException(msg);
		}
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("findTransferPath(TrafficTransferAnalystParameter parameter)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		// A disposed parameter has handle 0 and is rejected the same way as null.
		if (parameter == null || InternalHandle.getHandle(parameter)==0) {
			String msg = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
			throw new NullPointerException(msg);
		}
		// Paths can be searched only after a successful load and with no setting changes pending.
		if(isLoadModelNeeded())
		{
			String msg = InternalResource.loadString("", "TrafficTransferAnalyst_LoadModelNeeded", "networkanalyst_resources");
			throw new IllegalStateException(msg);			
		}
		
		String weightField = parameter.getWeightField();
		// A blank weight is replaced on the caller's own parameter object with the first
		// configured field; for example, configured fields {"SmLength", "Time"} and an empty
		// weight give SmLength.
		if(weightField==null || weightField.trim().length()==0)
		{
			parameter.setWeightField(m_analystSetting.getWeightFields()[0]);
		}
		else
		{
			boolean isFind = false;
			int len = m_analystSetting.getWeightFields().length;
			for(int i=0;i<len;i++)
			{
				// Matching ignores case, so "time" is accepted for a configured "Time"; the
				// parameter keeps the caller's spelling.
				if (weightField.equalsIgnoreCase(m_analystSetting.getWeightFields()[i]))
				{
					isFind = true;
				}
			}
			if(!isFind)
			{
				String msg = InternalResource.loadString("parameter.getWeightField()", "TrafficTransferAnalyst_SpecifiedWeightFieldNotExist", "networkanalyst_resources");
				throw new IllegalArgumentException(msg);			
			}
		}

		TrafficTransferAnalystResult result = null;
		long handle = 0;
		handle=InternalHandle.getHandle(parameter);
		handle=TrafficTransferAnalystNative.jni_FindTransferPath(getHandle(), handle);
		// A zero handle from the native search makes this method return null instead of a result
		// object.
		if(handle!=0)
		{
			// The result object takes over the native handle and frees it in its own dispose.
			result = new TrafficTransferAnalystResult(handle);
		}
		return result;	
	}
}
