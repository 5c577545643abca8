/*
 * Holds import settings for TEMS building vector files in a native object reached through a
 * handle, with the target kind set to vector. On top of the base-class targets it exposes an
 * empty-dataset flag, a separator mode and a spatial index. The index is the only one of these
 * also kept on the Java side: a cached wrapper that setSpatialIndex clears and getSpatialIndex
 * rebuilds from the native value. Every accessor throws once the handle is 0, which dispose()
 * sets. The copy constructor clones the native object, then copies the base targets and the index
 * onto the clone.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.SpatialIndexInfo;

/**
 * TEMS格式建筑物矢量的导入设置信息类。
 */
public class ImportSettingTEMSBuildingVector extends ImportSetting {

	/**
	 * Cached wrapper that getSpatialIndex builds on first read; null means the next read must
	 * build it again from the native side.
	 */
	private SpatialIndexInfo spatialIndex;

	/**
     * ImportSettingTEMSBuildingVector类的构造函数
     */
	public ImportSettingTEMSBuildingVector() {
		super();
		// The handle is stored before setSpatialIndex(null) runs, since that call throws on a
		// handle of 0; passing null stores 0 as the native index.
		setHandle(ImportSettingTEMSBuildingVectorNative.jni_New(), true);
		super.setKind(ImportKind.VECTOR);//默认目标类型为矢量数据集类。
		setSpatialIndex(null);
	}
	

	/**
     * 以一个已有的TEMS建筑物矢量导入设置对象为参数 构造新的ImportSettingTEMSBuildingVector对象
     *
     * @param settingTEMS 要拷贝的ImportSettingTEMSBuildingVector对象
     */
	public ImportSettingTEMSBuildingVector(ImportSettingTEMSBuildingVector settingTEMS) {
        // Checked before the handle lookup on the argument, so a null source gives
        // IllegalArgumentException.
        if (settingTEMS == null) {
            String info = InternalResource.loadString("importSettingTEMSBuildingVector","Global_ArgumentNull", "conversion_resources");
            throw new IllegalArgumentException(info);                
        }
        long handle = InternalHandle.getHandle(settingTEMS);
        // A source whose handle is 0 has been disposed and cannot be cloned.
        if(handle == 0)
        {
        	String info = InternalResource.loadString("importSettingTEMSBuildingVector","Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(info);
        }
        // setHandle must run before the setters below, because setSpatialIndex reads this object's
        // handle and would throw while it is still 0.
        long settingHandle = ImportSettingTEMSBuildingVectorNative.jni_Clone(handle);
        setHandle(settingHandle,true);

        this.setTargetDatasourceConnectionInfo(settingTEMS.getTargetDatasourceConnectionInfo());
        this.setTargetDatasource(settingTEMS.getTargetDatasource());
        
        this.setTargetPrjCoordSys(settingTEMS.getTargetPrjCoordSys());

        // 基类成员赋值
        super.setKind(ImportKind.VECTOR);

        // 子类的其他成员
        this.setSpatialIndex(settingTEMS.getSpatialIndex());
        
        // Referencing the source last keeps it reachable until the clone and all its getters have
        // run.
        InternalHandleDisposable.makeSureNativeObjectLive(settingTEMS);
	}

	/**
	 * 以源文件路径和目标数据源的连接信息为参数来构造ImportSettingTEMSBuildingVector对象。
	 * 
	 * @param sourceFilePath 源文件路径。
	 * @param datasourceConnectionInfo 目标数据源的连接信息。
	 */
	public ImportSettingTEMSBuildingVector(String sourceFilePath, DatasourceConnectionInfo datasourceConnectionInfo) {
		// this() creates the native object, fixes the kind and clears the index before the path
		// and target are set.
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(datasourceConnectionInfo);
		// Keeps the connection info reachable until the setter above has used it.
		InternalHandleDisposable.makeSureNativeObjectLive(datasourceConnectionInfo);
	}

	/**
	 * 以源文件路径和目标数据源为参数来构造ImportSettingTEMSBuildingVector对象。
	 * 
	 * @param sourceFilePath 源文件路径。
	 * @param datasousource 目标数据源。
	 */
	public ImportSettingTEMSBuildingVector(String sourceFilePath, Datasource datasousource) {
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
		
		// The wrapper is built once from whatever jni_GetSpatialIndex returns, then reused until
		// setSpatialIndex clears it.
		if(this.spatialIndex == null) {
			this.spatialIndex = InternalSpatialIndexInfo.createInstance(ImportSettingTEMSBuildingVectorNative.jni_GetSpatialIndex(this.getHandle()));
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
		
		// A null value is sent to the native side as handle 0; otherwise the value's own handle is
		// passed, so the native object receives the index, not a copy made here.
		if (value == null) {
			spatialIndexType = 0;
		}else {
			spatialIndexType = InternalHandle.getHandle(value);
		}
		
		ImportSettingTEMSBuildingVectorNative.jni_SetSpatialIndex(this.getHandle(), spatialIndexType);
		// Dropping the cache means the next getSpatialIndex reads back what the native side now
		// holds. For example, after setSpatialIndex(null), the next read wraps the new native
		// index instead of returning the old wrapper.
		this.spatialIndex = null;
		
		// Keeps the value reachable until after the native call has used its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
     * 释放ImportSettingTEMSBuildingVector对象所占用的内存空间。
     */
	public void dispose() {
		// Undisposable objects throw at once; otherwise a second call finds handle 0 and does
		// nothing.
		if(!this.getIsDisposable()) {
			String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(info);
		}
		if(this.getHandle() != 0) {
			ImportSettingTEMSBuildingVectorNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			this.clearHandle();
		}
	}

	/**
	 * 设置是否导入空数据集
	 * @param bImportEmptyDT 是否导入空数据集
	 */
	public void setImportEmptyDataset(boolean bImportEmptyDT) {
		// Throws IllegalArgumentException on a handle of 0; the flag is held only by the native
		// object.
		if(this.getHandle() == 0) {
			String info = InternalResource.loadString("setImportEmptyDataset()", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(info);
		}
		ImportSettingTEMSBuildingVectorNative.jni_SetImportEmptyDT(this.getHandle(), bImportEmptyDT);
	}

	/**
	 * 获取是否导入空数据集
	 * @return 是否导入空数据集
	 */
	public boolean isImportEmptyDataset() {
		if(this.getHandle() == 0) {
			String info = InternalResource.loadString("getImportEmptyDataset()", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(info);
		}
		return ImportSettingTEMSBuildingVectorNative.jni_IsImportEmptyDT(this.getHandle());
	}

	/**
	 * 设置构造要素类型以分隔符还是字符为分界
	 * @param bIsCharSeparator true-分隔符；false-字符
	 */
	public void setIsCharSeparator(boolean bIsCharSeparator){
		// Stored only in the native object, with no Java-side field, so a read always returns what
		// the native side currently keeps.
		if(this.getHandle() == 0) {
			String info = InternalResource.loadString("setIsCharSeparator()", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(info);
		}
		ImportSettingTEMSBuildingVectorNative.jni_SetIsCharSeparator(this.getHandle(), bIsCharSeparator);
	}

	/**
	 * 获取构造要素类型以分隔符还是字符为分界
	 * @return true-分隔符；false-字符
	 */
	public boolean getIsCharSeparator(){
		if(this.getHandle() == 0) {
			String info = InternalResource.loadString("getIsCharSeparator()", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(info);
		}
		return ImportSettingTEMSBuildingVectorNative.jni_GetIsCharSeparator(this.getHandle());
	}
}
