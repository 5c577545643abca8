/*
 * Wraps a native import setting for USGS DEM files and fixes its import kind to DEM, with options
 * for building pyramids and for values to ignore. Constructors get the native handle from jni_New
 * or by cloning another setting. The constructors that take a path and a target chain to the
 * default constructor, so the handle exists before the target is set. Each option reads or writes
 * the native object directly, with no caching on the Java side, and throws IllegalStateException
 * once the handle is zero. dispose deletes the native object only when this instance owns it.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

public class ImportSettingUSGSDEM extends ImportSetting {
	/**
	 * 默认构造函数
	 */
	public ImportSettingUSGSDEM(){
		super();
		setHandle(ImportSettingUSGSDEMNative.jni_New(), true);
		super.setKind(ImportKind.DEM);
	}
	
	public ImportSettingUSGSDEM(ImportSettingUSGSDEM importSettingUSGSDEM){
		if (importSettingUSGSDEM == null) {
			String message = InternalResource.loadString("importSettingUSGSDEM", 
					"Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long importSettingUSGSDEMHandle = InternalHandle.getHandle(importSettingUSGSDEM);
		
		if (importSettingUSGSDEMHandle == 0){
			String message = InternalResource.loadString("importSettingUSGSDEM", 
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		
		// After the native clone exists, the target datasource, connection info and projection are
		// copied through the superclass accessors.
		setHandle(ImportSettingUSGSDEMNative.jni_Clone(importSettingUSGSDEMHandle), true);
		setTargetDatasourceConnectionInfo(importSettingUSGSDEM.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingUSGSDEM.getTargetDatasource());
		setTargetPrjCoordSys(importSettingUSGSDEM.getTargetPrjCoordSys());
		super.setKind(ImportKind.DEM);
		// The source stays referenced until its handle is no longer needed.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingUSGSDEM);
	}
	
	public ImportSettingUSGSDEM(String sourceFilePath, Datasource targetDatasource){
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
	}
	
	public ImportSettingUSGSDEM(String sourceFilePath,DatasourceConnectionInfo targetConnectionInfo){
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// Keeps the connection info referenced until after it has been stored.
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}
	
	
	/**
	 * 判断是否创建金字塔
	 * @return 是否创建金字塔
	 */
	public boolean isPyramidBuilt(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isPyramidBuilt()", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		
		return ImportSettingUSGSDEMNative.jni_IsPyramidBuilt(getHandle());
	}
	
	/**
	 * 设置是否创建金字塔
	 * @param value 是否创建金字塔
	 */
	public void setPyramidBuilt(boolean value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPyramidBuilt(boolean value)", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingUSGSDEMNative.jni_SetPyramidBuilt(getHandle(), value);
	}
	
	/**
	 * 设置忽略的数据值模式
	 * @param ignoreMode 忽略模式
	 */
	public void setIgnoreMode(IgnoreMode ignoreMode){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreMode(int ignoreMode)", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		// The enum crosses to native code as its numeric value, which getIgnoreMode maps back.
		ImportSettingUSGSDEMNative.jni_SetIgnorMode(getHandle(), ignoreMode.value());
	}
	
	/**
	 * 获取忽略的数据值模式 
	 * @return 忽略的数据值模式
	 */
	public IgnoreMode getIgnoreMode(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreMode()", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		int ignoreMode= ImportSettingUSGSDEMNative.jni_GetIgnorMode(getHandle());
		// The native integer is turned back into the IgnoreMode constant that has that value.
		return (IgnoreMode) InternalEnum.parseUGCValue(IgnoreMode.class, ignoreMode);
	}
	
	/**
	 * 获取忽略的数据值
	 * @return 忽略的数据值
	 */
	public double[] getIgnoreValues(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreValues()", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		// This takes two native calls: the count sizes the array, then native code fills it in
		// place. For example, a count of 3 gives a three-element array.
		int ignoreValueCount = ImportSettingUSGSDEMNative.jni_GetIgnoreValueCount(getHandle());
		double[] ignoreValues = new double[ignoreValueCount];
		ImportSettingUSGSDEMNative.jni_GetIgnoreValues(getHandle(), ignoreValues);
		
		return ignoreValues;
	}
	
	/**
	 * 设置忽略的数据值
	 * @param ignoreValues 数据值
	 */
	public void setIgnoreValues(double[] ignoreValues){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreValues", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		// Null is treated as an empty list, so native code always receives an array, in this case
		// one of length zero.
		if (ignoreValues == null) {
			ignoreValues = new double[0];
		}
		ImportSettingUSGSDEMNative.jni_SetIgnoreValues(getHandle(), ignoreValues);
	}
	
	public void dispose(){
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		
		// This guard keeps a zero handle from being passed to jni_Delete.
		if(getHandle() != 0){
			ImportSettingUSGSDEMNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
    
}
