/*
 * Wraps a native raster import setting that is reached through a long handle. Constructors create
 * or clone the native object, fix the kind to RASTER, then apply the source path and target.
 * Accessors check the handle and forward to ImportSettingBSQNative, and dispose deletes the native
 * object. Any accessor called after dispose throws IllegalStateException, so every call must come
 * before dispose.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

public class ImportSettingBSQ extends ImportSetting {
	/**
	 * @category 构造函数
	 */
	public ImportSettingBSQ() {
		// The native object is created first because every accessor works against
		// the handle and throw once it is 0.
		setHandle(ImportSettingBSQNative.jni_New(), true);
		// Each constructor sets the kind to RASTER only after the handle is set, so callers cannot
		// get any other kind from this class.
		super.setKind(ImportKind.RASTER);
		
	}
	
	/**
	 * @category 构造函数
	 */
	public ImportSettingBSQ(ImportSettingBSQ importSettingBSQ) {
		// A null source and a disposed source are both rejected with IllegalArgumentException
		// before any native call, so a failed copy creates no native object.
		if(importSettingBSQ == null) {
			String message = InternalResource.loadString("ImportSettingBSQ", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(importSettingBSQ);
		if(handle == 0) {
			String message = InternalResource.loadString("importSettingGBDEM", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The native settings are duplicated into a new handle that this object owns, shown by the
		// true flag. Target connection info, datasource and projection are then copied through the
		// source's getters.
		handle = ImportSettingBSQNative.jni_Clone(handle);
		setHandle(handle, true);
		setTargetDatasourceConnectionInfo(importSettingBSQ.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingBSQ.getTargetDatasource());
		setTargetPrjCoordSys(importSettingBSQ.getTargetPrjCoordSys());
		super.setKind(ImportKind.RASTER);
		// This runs after the last use of the source's handle and getters.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingBSQ);
	}
	
	/**
	 * @category 构造函数
	 */
	public ImportSettingBSQ(String sourceFilePath, Datasource datasource) {
		// this() creates the native object first, so the setters below already have a live handle.
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(datasource);
	}
	
	/**
	 * @category 构造函数
	 */
	public ImportSettingBSQ(String sourceFilePath,DatasourceConnectionInfo connectionInfo) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(connectionInfo);
		// Only the connection-info overloads make this call, and they make it on the argument that
		// was passed in.
		InternalHandleDisposable.makeSureNativeObjectLive(connectionInfo);
	}
	/**
	 * @category 存储设置
	 */
	public boolean isPyramidBuilt() {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("isPyramidBuilt()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportSettingBSQNative.jni_IsPyramidBuilt(getHandle());
	}
	
	/**
	 * @category 存储设置
	 */
	public void setPyramidBuilt(boolean pyramidBuild) {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("setPyramidBuilt(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingBSQNative.jni_SetPyramidBuilt(getHandle(), pyramidBuild);
	}
	
	/**
	 * @category 像素设置
	 */
	public void setIgnoreMode(IgnoreMode ignoreMode){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreMode(int ignoreMode)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// A null mode fails here with NullPointerException before any native code runs.
		int value=ignoreMode.value();
		ImportSettingBSQNative.jni_SetIgnorMode(getHandle(), value);
	}
	
	/**
	 * @category 像素设置
	 */
	public IgnoreMode getIgnoreMode(){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreMode()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// This read goes through ImportSettingBSQNative, as the setter above writes through
		// ImportSettingBSQNative.
		int value=ImportSettingBSQNative.jni_GetIgnorMode(getHandle());
		// The native int is mapped back to the IgnoreMode constant that carries the same value,
		// reversing value() in the setter.
		return (IgnoreMode) InternalEnum.parseUGCValue(IgnoreMode.class,value);
	}
	
	/**
	 * @category 像素设置
	 */
	public double[] getIgnoreValues() {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreValues()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// The array is sized from the native count and then filled in place. For example, a count
		// of 3 gives an array of length 3, and a count of 0 gives an empty array.
		double[] ignoreValues = new double[ImportSettingBSQNative.jni_GetIgnoreValueCount(getHandle())];
		ImportSettingBSQNative.jni_GetIgnoreValues(getHandle(), ignoreValues);
		
		return ignoreValues;
	}
	
	/**
	 * @category 像素设置
	 */
	public void setIgnoreValues(double[] iValues){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreValues", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		double[] ignoreValue = null;
		// Null becomes an empty array, so the native side always receives an array and null means
		// no ignore values. A non-null array is passed on as is.
		if(iValues == null){
			ignoreValue = new double[0];
			
		}else{
			ignoreValue = iValues;
		}
		ImportSettingBSQNative.jni_SetIgnoreValues(getHandle(), ignoreValue);
		
	}
	
	/**
	 * @category 资源释放
	 */
	public void dispose() {
		// An object not marked disposable throws UnsupportedOperationException and keeps its
		// handle.
		if(!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		
		long handle = getHandle();
		
		// A zero handle skips deletion, so a second dispose does nothing. clearHandle follows
		// deletion, so later accessors see 0 and throw.
		if(handle != 0) {
			ImportSettingBSQNative.jni_Delete(handle);
			clearHandle();
		}
	}
}
