/*
 * Holds import settings for TEMS clutter files in a native object addressed by a handle, and every
 * constructor sets the target kind to raster. Beyond the base-class targets it adds a
 * pyramid-building flag and a deprecated world-file path. Both are read and written straight
 * through native calls, with no copy kept in Java. Accessors throw IllegalStateException once the
 * handle is 0, which dispose() leaves behind.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

import java.io.File;

/**
 * TEMS格式地物位图的导入设置信息类。
 * 地物位图的目标类型强制为栅格数据集类。
 */
public class ImportSettingTEMSClutter extends ImportSetting {

	/**
     * ImportSettingTEMSClutter类的构造函数。
     */
	public ImportSettingTEMSClutter() {
		super();
		// The native object is created before the kind is set, so a default instance starts with a
		// live handle.
		setHandle(ImportSettingTEMSClutterNative.jni_New(), true);
		super.setKind(ImportKind.RASTER);
	}
	
	/**
     * 以一个已有的TEMS地物位图导入设置对象为参数 构造新的ImportSettingTEMSClutter对象
     *
     * @param settingTEMSClutter 要拷贝的ImportSettingTEMSClutter对象
     */
	public ImportSettingTEMSClutter(ImportSettingTEMSClutter settingTEMSClutter) {
        // Checked before the argument's handle is read; a null source gives
        // IllegalArgumentException.
        if (settingTEMSClutter == null) {
            String info = InternalResource.loadString("importSettingTEMSClutter","Global_ArgumentNull", "conversion_resources");
            throw new IllegalArgumentException(info);
        }
        
        long handle = InternalHandle.getHandle(settingTEMSClutter);
        // A handle of 0 marks a disposed source, which has nothing left to clone.
        if(handle == 0) {
        	String info = InternalResource.loadString("importSettingTEMSClutter","Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(info);
        }
        
        // The clone gets its own native object; the base-class targets are then copied onto it
        // through the setters, which act on the new handle stored here.
        long settingHandle = ImportSettingTEMSClutterNative.jni_Clone(handle);
        setHandle(settingHandle,true);
        
        this.setTargetDatasourceConnectionInfo(settingTEMSClutter.getTargetDatasourceConnectionInfo());
        this.setTargetDatasource(settingTEMSClutter.getTargetDatasource());
        this.setTargetPrjCoordSys(settingTEMSClutter.getTargetPrjCoordSys());
        // 基类成员赋值
        super.setKind(ImportKind.RASTER);
        
        // Referencing the source last keeps it reachable until the clone and its getters are done.
        InternalHandleDisposable.makeSureNativeObjectLive(settingTEMSClutter);
	}
	
	/**
	 * 以源文件路径和目标数据源的连接信息为参数来构造ImportSettingTEMSClutter对象。
	 * 
	 * @param sourceFilePath 源文件路径。
	 * @param datasourceConnectionInfo 目标数据源的连接信息。
	 */
	public ImportSettingTEMSClutter(String sourceFilePath, DatasourceConnectionInfo datasourceConnectionInfo) {
		// this() runs first, so the raster kind and native object exist before the path and target
		// are stored.
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(datasourceConnectionInfo);
		// Keeps the connection info reachable until the setter above has finished.
		InternalHandleDisposable.makeSureNativeObjectLive(datasourceConnectionInfo);
	}

	/**
	 * 以源文件路径和目标数据源为参数来构造ImportSettingTEMSClutter对象。
	 * 
	 * @param sourceFilePath 源文件路径。
	 * @param datasousource 目标数据源。
	 */
	public ImportSettingTEMSClutter(String sourceFilePath, Datasource datasousource) {
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasource(datasousource);
	}

	/**
     * 获取导入栅格数据文件时，是否需要为目标栅格数据集创建金字塔。
     * 
     * @return 如果在导入后需要创建金字塔，则返回true，否则返回false。
     */
	public boolean isPyramidBuilt() {
		// Throws IllegalStateException, not the IllegalArgumentException used by the other
		// settings classes here, when the handle is 0.
		if(this.getHandle() == 0) {
			String info = InternalResource.loadString("isPyramidBuilt()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(info);
		}
		return ImportSettingTEMSClutterNative.jni_IsPyramidBuilt(this.getHandle());
	}

	/**
     * 设置导入栅格数据文件时，是否需要为目标栅格数据集创建金字塔。
     * @param value 是否需要为目标栅格数据集创建金字塔。
     */
	public void setPyramidBuilt(boolean value) {
		// The flag is written straight to the native object; the getter above reads it back from
		// there.
		if(this.getHandle() == 0) {
			String info = InternalResource.loadString("setPyramidBuilt(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(info);
		}
		ImportSettingTEMSClutterNative.jni_SetPyramidBuilt(this.getHandle(), value);
		
	}

	/**
     * 获取TEMS地物位图的世界文件路径。
     * @return TEMS地物位图的世界文件路径。
     */
	@Deprecated
	public String getWorldFilePath() {
		// Returns the path held by the native object; nothing is cached in Java.
		if(this.getHandle() == 0) {
			String info = InternalResource.loadString("getWorldFilePath()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(info);
		}
		return ImportSettingTEMSClutterNative.jni_GetWorldFilePath(this.getHandle());
	}

	/**
     * 设置TEMS地物位图的世界文件路径。
     * @param value TEMS地物位图的世界文件路径。
     */
	@Deprecated
	public void setWorldFilePath(String value) {
		if(this.getHandle() == 0) {
			String info = InternalResource.loadString("setWorldFilePath(String value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(info);
		}
		// The path must name something that exists at call time. A path to a removed file is
		// rejected with IllegalArgumentException before the native side sees it, and a null value
		// makes the File constructor throw NullPointerException.
		File file = new File(value);
		if(!file.exists()) {
			String info = InternalResource.loadString("", "Global_PathIsNotValid", "conversion_resources");
			throw new IllegalArgumentException(info);
		}
		// Reached only after both the handle and existence checks pass.
		ImportSettingTEMSClutterNative.jni_SetWorldFilePath(this.getHandle(), value);
		
	}
	
	/**
     * 释放ImportSettingTEMSClutter对象所占用的内存空间。
     */
	public void dispose() {
		// Undisposable objects throw at once; otherwise a second call finds handle 0 and does
		// nothing.
		if(!this.getIsDisposable()) {
			String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(info);
		}
		if(this.getHandle() != 0) {
			// Frees the native object, then zeroes the handle, so later accessors throw
			// IllegalStateException instead of using it.
			ImportSettingTEMSClutterNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			this.clearHandle();
		}
		
	}

}
