/*
 * Holds JP2 raster import parameters in a native settings object reached through a handle, and
 * each getter and setter forwards to ImportSettingJP2Native after checking that the handle is
 * non-zero. Each constructor either creates the native object with jni_New or duplicates another
 * setting with jni_Clone, and marks the kind as RASTER, directly or through this(). Ignore values
 * cross as a count followed by a bulk fill. dispose deletes the native object and clears the
 * handle, after which accessors throw IllegalStateException.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
* <p>图像数据导入类。ImportSettingJP2 类封装了 JP2 数据导入的参数，包括源数据信息、目标数据源信息、导入结果信息。</p>
*/
public class ImportSettingJP2 extends ImportSetting {
	/**
	 * 构造函数。
	 */

	public ImportSettingJP2() {
		// jni_New creates the native settings object that this instance holds, and every later
		// accessor needs this handle to be non-zero.
		setHandle(ImportSettingJP2Native.jni_New(), true);
		super.setKind(ImportKind.RASTER);
	}

	/**
	 * 构造函数。
	 * 
	 * @param importSettingJP2 指定的JP2数据导入设置信息对象。
	 */

	public ImportSettingJP2(ImportSettingJP2 importSettingJP2) {
		// A null source and a disposed source (handle 0) are both rejected with
		// IllegalArgumentException before jni_Clone, which needs a live handle.
		if (importSettingJP2 == null) {
			String info = InternalResource.loadString("importSettingJP2",
					"Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(info);
		}
		long handle = InternalHandle.getHandle(importSettingJP2);
		if (handle == 0) {
			String info = InternalResource.loadString("importSettingJP2",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(info);
		}
		// jni_Clone duplicates the native settings, and the target connection info, datasource and
		// projection are then copied through the base-class getters and setters, so the copy
		// starts with the same targets as the source.
		long newHandle = ImportSettingJP2Native.jni_Clone(handle);
		setHandle(newHandle, true);
		setTargetDatasourceConnectionInfo(importSettingJP2
				.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingJP2.getTargetDatasource()); 
		setTargetPrjCoordSys(importSettingJP2.getTargetPrjCoordSys());
		super.setKind(ImportKind.RASTER);
		// Called last so the source stays referenced until after its handle has been used by the
		// clone call.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingJP2);
	}

	/**
	 * 构造函数。
	 * 
	 * @param sourceFilePath 指定的 JP2 数据路径。
	 * @param targetConnectionInfo 指定的目标数据源连接信息类。
	 */

	public ImportSettingJP2(String sourceFilePath,
			DatasourceConnectionInfo targetConnectionInfo) {
		// this() runs first so the native object exists and the kind is RASTER before the path and
		// target are set.
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * 构造函数。
	 * 
	 * @param sourceFilePath 指定的 JP2 数据路径。
	 * @param targetDatasource 指定的目标数据源。
	 */

	public ImportSettingJP2(String sourceFilePath, Datasource targetDatasource) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
	}

	/**
	 * 返回是否以栅格的形式导入。
	 * @return 返回是否以栅格的形式导入。
	 */

	public boolean isImportingAsGrid() {
		// Each accessor starts with this zero-handle check, so a call after dispose fails with
		// IllegalStateException instead of reaching native code.
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getTargetDataInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(info);
		}
		return ImportSettingJP2Native.jni_IsImportingAsGrid(getHandle());
	}

	/**
	 * 设置是否以栅格的形式导入。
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
		ImportSettingJP2Native.jni_SetImportingAsGrid(getHandle(), value);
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
		// The enum crosses to native code as its int value, and getIgnoreMode maps the int back
		// with InternalEnum.parseUGCValue.
		ImportSettingJP2Native.jni_SetIgnorMode(getHandle(), ignoreMode.value());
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
		int ignoreMode = ImportSettingJP2Native.jni_GetIgnorMode(getHandle());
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
		// Two native calls are made: the count sizes the array, then jni_GetIgnoreValues fills it
		// in place. A count of 3 gives a 3-element array, and a count of 0 gives an empty one.
		int length = ImportSettingJP2Native
				.jni_GetIgnoreValueCount(getHandle());
		double[] values = new double[length];
		ImportSettingJP2Native.jni_GetIgnoreValues(getHandle(), values);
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
		// A null argument is sent to native code as a zero-length array.
		if (ignoreValues == null) {
			ignoreValues = new double[0];
		}
		ImportSettingJP2Native.jni_SetIgnoreValues(getHandle(), ignoreValues);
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
		int compressType = ImportSettingJP2Native
				.jni_GetMultiBandImportMode(getHandle());
		return (MultiBandImportMode) InternalEnum.parseUGCValue(
				MultiBandImportMode.class, compressType);
	}

	/**
	 * Throws UnsupportedOperationException when the object is not disposable. Otherwise it deletes
	 * the native object only while the handle is non-zero, then clears the handle so later
	 * accessor calls report the object as disposed.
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
			ImportSettingJP2Native.jni_Delete(getHandle());
			clearHandle();
		}
	}

}
