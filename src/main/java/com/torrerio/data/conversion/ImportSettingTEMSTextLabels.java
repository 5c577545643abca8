/*
 * Holds import settings for TEMS text label files in a native object reached through a handle,
 * with the target kind set to vector. It adds an empty-dataset flag and a spatial index to the
 * base-class targets. The index is cached as a Java wrapper that getSpatialIndex builds lazily and
 * setSpatialIndex clears after writing to the native side. The copy constructor clones the native
 * object, then copies the base targets, the flag and the index onto the clone. Every accessor
 * throws once dispose() has set the handle to 0.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.SpatialIndexInfo;

/**
 * TEMS格式文本标签的导入设置信息类
 */
public class ImportSettingTEMSTextLabels extends ImportSetting {
	
	/**
	 * Cached wrapper built by getSpatialIndex on first read; null forces a rebuild from the native
	 * value on the next read.
	 */
	private SpatialIndexInfo spatialIndex;
	
	/**
     * ImportSettingTEMSTextLabels类的构造函数
     */
	public ImportSettingTEMSTextLabels() {
		super();
		// The handle must exist before setSpatialIndex(null), which throws on 0; passing null
		// stores 0 as the native index.
		setHandle(ImportSettingTEMSTextLabelsNative.jni_New(), true);
		super.setKind(ImportKind.VECTOR);//默认目标类型为矢量数据集类。
		setSpatialIndex(null);
	}
	
	/**
     * 以一个已有的TEMS文本标签导入设置对象为参数 构造新的ImportSettingTEMSTextLabels对象
     *
     * @param settingTEMS 要拷贝的ImportSettingTEMSTextLabels对象
     */
	public ImportSettingTEMSTextLabels(ImportSettingTEMSTextLabels settingTEMS) {
        // Checked before the handle lookup, so a null source gives IllegalArgumentException.
        if (settingTEMS == null) {
            String info = InternalResource.loadString("importSettingTEMSTextLabels","Global_ArgumentNull", "conversion_resources");
            throw new IllegalArgumentException(info);
        }
        long handle = InternalHandle.getHandle(settingTEMS);
        // A source whose handle is 0 has been disposed and cannot be cloned.
        if(handle == 0) {
        	String info = InternalResource.loadString("importSettingTEMSTextLabels","Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(info);
        }
        // setHandle runs before the setters below, since setImportEmptyDataset and setSpatialIndex
        // both check this object's handle.
        long settingHandle = ImportSettingTEMSTextLabelsNative.jni_Clone(handle);
        setHandle(settingHandle,true);
        
        this.setTargetDatasourceConnectionInfo(settingTEMS.getTargetDatasourceConnectionInfo());
        this.setTargetDatasource(settingTEMS.getTargetDatasource());
        this.setTargetPrjCoordSys(settingTEMS.getTargetPrjCoordSys());
        // 基类成员赋值
        super.setKind(ImportKind.VECTOR);
        //子类的其他成员
        this.setImportEmptyDataset(settingTEMS.isImportEmptyDataset());
        // getSpatialIndex may build and cache a wrapper on the source; the setter then passes that
        // wrapper's handle to this object's native side.
        this.setSpatialIndex(settingTEMS.getSpatialIndex());
        
        // Referencing the source last keeps it reachable until the clone and all its getters have
        // run.
        InternalHandleDisposable.makeSureNativeObjectLive(settingTEMS);
	}
	
	/**
	 * 以源文件路径和目标数据源的连接信息为参数来构造ImportSettingTEMSTextLabels对象。
	 * 
	 * @param sourceFilePath 源文件路径。
	 * @param datasourceConnectionInfo 目标数据源的连接信息。
	 */
	public ImportSettingTEMSTextLabels(String sourceFilePath, DatasourceConnectionInfo datasourceConnectionInfo) {
		// this() creates the native object, sets the vector kind and clears the index before the
		// path and target are stored.
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(datasourceConnectionInfo);
		
		// Keeps the connection info reachable until the setter above has used it.
		InternalHandleDisposable.makeSureNativeObjectLive(datasourceConnectionInfo);
	}

	/**
	 * 以源文件路径和目标数据源为参数来构造ImportSettingTEMSTextLabels对象。
	 * 
	 * @param sourceFilePath 源文件路径。
	 * @param datasousource 目标数据源。
	 */
	public ImportSettingTEMSTextLabels(String sourceFilePath, Datasource datasousource) {
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasource(datasousource);
	}

	/**
     * 获取导入数据时的空间索引信息。
     * @return 导入目标数据集的空间索引信息。
     */
	public SpatialIndexInfo getSpatialIndex() {
		if(this.getHandle() == 0) {
			String info = InternalResource.loadString("getSpatialIndex()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(info);
		}
		
		// Reused until setSpatialIndex clears it; otherwise built from whatever handle
		// jni_GetSpatialIndex returns.
		if(this.spatialIndex == null) {
			this.spatialIndex = InternalSpatialIndexInfo.createInstance(ImportSettingTEMSTextLabelsNative.jni_GetSpatialIndex(this.getHandle()));
		}
		
		return this.spatialIndex;
	}

	/**
     * 设置导入数据时的空间索引信息。
     * @param value 导入目标数据集的空间索引信息。
     */
	public void setSpatialIndex(SpatialIndexInfo value) {
		if(this.getHandle() == 0) {
			String info = InternalResource.loadString("setSpatialIndex(SpatialIndexType value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(info);
		}
		
		long spatialIndexType = 0;
		
		// A null value goes to the native side as handle 0; otherwise the value's own handle is
		// passed.
		if (value == null) {
			spatialIndexType = 0;
		}else {
			spatialIndexType = InternalHandle.getHandle(value);
		}
		
		ImportSettingTEMSTextLabelsNative.jni_SetSpatialIndex(this.getHandle(), spatialIndexType);
		// Clearing the cache makes the next getSpatialIndex wrap the value the native side now
		// holds, rather than returning a wrapper from before this call.
		this.spatialIndex = null;
		
		// Keeps the value reachable until after the native call has used its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
     * 释放ImportSettingTEMSTextLabels对象所占用的内存空间。
     */
	public void dispose() {
		// Undisposable objects throw before anything is freed; a second dispose() finds handle 0
		// and does nothing.
		if(!this.getIsDisposable()) {
			String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(info);
		}
		if(this.getHandle() != 0) {
			ImportSettingTEMSTextLabelsNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			this.clearHandle();
		}
	}
	
	/**
	 * 设置是否导入空数据集
	 * @param bImportEmptyDT 是否导入空数据集
	 */
	public void setImportEmptyDataset(boolean bImportEmptyDT){
		// Throws IllegalArgumentException on a handle of 0; the flag is held only in the native
		// object.
		if(this.getHandle() == 0) {
			String info = InternalResource.loadString("setImportEmptyDataset()", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(info);
		}
		ImportSettingTEMSTextLabelsNative.jni_SetImportEmptyDT(this.getHandle(), bImportEmptyDT);
	}
	
	/**
	 * 获取是否导入空数据集
	 * @return 是否导入空数据集
	 */
	public boolean isImportEmptyDataset(){
		if(this.getHandle() == 0) {
			String info = InternalResource.loadString("getImportEmptyDataset()", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(info);
		}
		return ImportSettingTEMSTextLabelsNative.jni_IsImportEmptyDT(this.getHandle());
	}
}
