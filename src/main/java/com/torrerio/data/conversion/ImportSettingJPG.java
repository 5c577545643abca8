/*
 * Holds JPG raster import parameters in a native settings object reached through a handle: pyramid
 * building, a world file path, the multi-band mode and ignore values. Every accessor checks that
 * the handle is non-zero and then forwards to ImportSettingJPGNative. Enums travel as int values
 * and are mapped back with InternalEnum.parseUGCValue. Each constructor creates the native object
 * with jni_New or duplicates another setting with jni_Clone, and marks the kind as RASTER. dispose
 * deletes the native object and zeroes the handle, after which accessors throw
 * IllegalStateException.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**     
 * <p>JPG 图片数据导入类。ImportSettingJPG 类封装了 JPG 图片数据导入的参数，包括导入数据信息、目标数据源信息、导入之前是否建立金字塔等。</p>
 */

public class ImportSettingJPG extends ImportSetting {

	/**
	 * 构造函数。
	 */

	public ImportSettingJPG() {
		// The new native object becomes this instance's handle, and every accessor below depends
		// on it being non-zero.
		setHandle(ImportSettingJPGNative.jni_New(), true);
		super.setKind(ImportKind.RASTER);
	}

	/**
	 * 构造函数。
	 * 
	 * @param importSettingJPG 指定的 JPG 图片数据导入设置信息类。
	 */

	public ImportSettingJPG(ImportSettingJPG importSettingJPG) {
		// A null source and a source whose handle is already 0 are both rejected with
		// IllegalArgumentException, so jni_Clone is only reached with a live handle.
		if (importSettingJPG == null) {
			String info = InternalResource.loadString("importSettingJPG",
					"Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(info);
		}
		long handle = InternalHandle.getHandle(importSettingJPG);
		if (handle == 0) {
			String info = InternalResource.loadString("importSettingJPG",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(info);
		}
		// jni_Clone copies the native settings. The target connection info, datasource and
		// projection are then copied separately through the base-class getters and setters, so the
		// new object starts with the same targets as the source.
		long newHandle = ImportSettingJPGNative.jni_Clone(handle);
		setHandle(newHandle, true);
		setTargetDatasourceConnectionInfo(importSettingJPG
				.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingJPG.getTargetDatasource());
		setTargetPrjCoordSys(importSettingJPG.getTargetPrjCoordSys());
		super.setKind(ImportKind.RASTER);
		// Placed last so the source stays referenced until after its handle has been used by
		// jni_Clone.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingJPG);
	}

	/**
	 * 构造函数。
	 * 
	 * @param sourceFilePath 指定的 JPG 数据路径。
	 * @param targetConnectionInfo 指定的目标数据源连接信息类。
	 */

	public ImportSettingJPG(String sourceFilePath,
			DatasourceConnectionInfo targetConnectionInfo) {
		// this() runs first so the native object exists and the kind is RASTER before the path and
		// target setters are called.
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// Keeps the connection info referenced until after it has been handed to the setter.
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * 构造函数。
	 * 
	 * @param sourceFilePath 指定的 JPG 数据路径。
	 * @param targetDatasource 指定的目标数据源。
	 */

	public ImportSettingJPG(String sourceFilePath, Datasource targetDatasource) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
	}

	/**
	 * 返回是否以栅格的形式导入。
	 * 
	 * @return 返回是否以栅格的形式导入。
	 */

	public boolean isImportingAsGrid() {
		// Every accessor begins with this zero-handle check, so using the object after dispose
		// throws IllegalStateException rather than passing a zero handle to native code.
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getTargetDataInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(info);
		}
		return ImportSettingJPGNative.jni_IsImportingAsGrid(getHandle());
	}

	/**
	 * 设置是否以栅格的形式导入。
	 * 
	 * @param value 指定的是否以栅格的形式导入。
	 */

	public void setImportingAsGrid(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"setImportingAsGrid(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(info);
		}
		ImportSettingJPGNative.jni_SetImportingAsGrid(getHandle(), value);
	}

	/**
	 * 返回是否创建金字塔。
	 * 
	 * @return 返回是否创建金字塔。
	 */

	public boolean isPyramidBuilt() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("isPyramidBuilt()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(info);
		}
		// The flag is read from the native object on each call, and nothing is cached on the Java
		// side.
		return ImportSettingJPGNative.jni_IsPyramidBuilt(getHandle());
	}

	/**
	 * 设置是否创建金字塔。
	 * 
	 * @param value 指定的是否创建金字塔。
	 */

	public void setPyramidBuilt(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"setPyramidBuilt(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(info);
		}
		ImportSettingJPGNative.jni_SetPyramidBuilt(getHandle(), value);
	}

	/**
	 * 返回 JPG 世界文件路径。
	 * 
	 * @return 返回路径。
	 */
	public String getWorldFilePath() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getWorldFilePath()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(info);
		}
		// Returns whatever path the native object currently stores.
		return ImportSettingJPGNative.jni_GetWorldFilePath(getHandle());
	}
	
	/**
	 * 获取多波段导入方式
	 * 
	 * @return  返回获取到的多波段导入方式
	 */
	public MultiBandImportMode getMultiBandImportMode() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"getMultiBandImportMode()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(info);
		}
		int compressType = ImportSettingJPGNative
				.jni_GetMultiBandImportMode(getHandle());
		return (MultiBandImportMode) InternalEnum.parseUGCValue(
				MultiBandImportMode.class, compressType);
	}

	/**
	 * 设置图像的多波段导入方式
	 * 
	 * @param mode  多波段导入方式
	 */
	public void setMultiBandImportMode(MultiBandImportMode mode){
		// The disposed check comes before the null check, so a disposed object reports
		// IllegalStateException even when mode is null.
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"setMultiBandImportMode(MultiBandImportMode mode)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(info);
		}
		
		if (mode==null){
			String info = InternalResource.loadString(
			"mode",
			"Global_ArgumentNull",
			"conversion_resources");
			throw new IllegalArgumentException(info);
		}
		
		// 未安装 FME 时只支持 COMPOSITE 方式
		if(mode!=MultiBandImportMode.COMPOSITE && !isFMEInstalled()){
			String info = InternalResource.loadString("MultiBandImportMode Mode",
					"OnlySupportCOMPOSITEByNotHasFME", "conversion_resources");
			throw new IllegalArgumentException(info);
		}
		ImportSettingJPGNative.jni_SetMultiBandImportMode(getHandle(),mode.value());
	}
	/**
	 * 设置 JPG 图世界文件路径。
	 * 
	 * @param value 指定的 JPG 图片世界文件路径。
	 */

	public void setWorldFilePath(String value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"setWorldFilePath(String value)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(info);
		}
		// The path is passed to native code as given, with no null or existence check on the Java
		// side.
		ImportSettingJPGNative.jni_SetWorldFilePath(getHandle(), value);
	}

	/**
	 * 设置忽略值的方式
	 * 
	 * @param ignoreMode  指定的忽略值的方式
	 */
	public void setIgnoreMode(IgnoreMode ignoreMode) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"setIgnoreMode(int ignoreMode)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(info);
		}
		// The enum is sent as its int value, and getIgnoreMode turns the native int back into a
		// constant with InternalEnum.parseUGCValue.
		ImportSettingJPGNative.jni_SetIgnorMode(getHandle(), ignoreMode.value());
	}

	/**
	 * 获取忽略值的方式
	 * 
	 * @return  返回获取到的忽略值的方式
	 */
	public IgnoreMode getIgnoreMode() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getIgnoreMode()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(info);
		}
		int ignoreMode = ImportSettingJPGNative.jni_GetIgnorMode(getHandle());
		return (IgnoreMode) InternalEnum.parseUGCValue(IgnoreMode.class,
				ignoreMode);
	}

	/**
	 * 获取导入忽略值集合信息
	 * 
	 * @return  返回获取到的忽略值集合信息
	 */
	public double[] getIgnoreValues() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getIgnoreValues()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(info);
		}
		// The count fixes the array size before jni_GetIgnoreValues fills it in place. For
		// example, a count of 2 yields a 2-element array, and a count of 0 yields an empty array.
		int length = ImportSettingJPGNative
				.jni_GetIgnoreValueCount(getHandle());
		double[] values = new double[length];
		ImportSettingJPGNative.jni_GetIgnoreValues(getHandle(), values);
		return values;
	}

	/**
	 * 设置忽略值集合信息
	 * 
	 * @param ignoreValues  指定忽略值集合
	 */
	public void setIgnoreValues(double[] ignoreValues) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setIgnoreValues",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(info);
		}
		// Null is replaced by a zero-length array, so native code always receives an array.
		if (ignoreValues == null) {
			ignoreValues = new double[0];
		}
		ImportSettingJPGNative.jni_SetIgnoreValues(getHandle(), ignoreValues);
	}

	/**
	 * Throws UnsupportedOperationException for an object marked not disposable. Otherwise it
	 * deletes the native object only while the handle is non-zero, then zeroes and clears the
	 * handle so a second call skips the deletion and accessors report the object as disposed.
	 */
	@Override

	public void dispose() {
		if (this.getIsDisposable() == false) {
			String info = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"conversion_resources");
			UnsupportedOperationException exception = new UnsupportedOperationException(
					info);
			throw exception;
		}
		if (getHandle() != 0) {
			ImportSettingJPGNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}

}
