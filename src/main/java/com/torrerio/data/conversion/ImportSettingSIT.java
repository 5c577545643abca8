/*
 * Holds raster import settings for the SIT format in a native object reached by handle. Alongside
 * the inherited source and target settings it exposes a password, an ignore mode, a list of
 * ignored pixel values, a multi-band mode and an import-as-grid flag. Each accessor first rejects
 * a zero (disposed) handle with IllegalStateException, then forwards to ImportSettingSITNative.
 * Enum properties cross the native boundary as ints: value() on the way in and
 * InternalEnum.parseUGCValue on the way out. The ignored values are read in two native calls,
 * first the count and then the filled array.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
 *         <p>
 *         SIT 格式导入设置类，包含导入通用的源文件路径、目标数据源及目标数据源连接信息以及SIT
 *         格式特有的密码、忽略像素值、忽略模式等属性。设置了源数据和目标数据相关属性后，可以使用 ImportSettingSIT 来导入数据。 <br/>
 *         </p>
 */
public class ImportSettingSIT extends ImportSetting {
	/** 创建ImportSettingSIT的一个新实例。 */
	public ImportSettingSIT() {
		// The handle must exist before the kind is set or any inherited setter runs.
		setHandle(ImportSettingSITNative.jni_New(), true);
		super.setKind(ImportKind.RASTER);
	}

	/**
	 * 根据给定的ImportSettingSIT对象构造其副本。
	 * 
	 * @param anotherSetting
	 *            指定的ImportSettingSIT对象。
	 */
	public ImportSettingSIT(ImportSettingSIT anotherSetting) {
		if (anotherSetting == null) {
			String message = InternalResource.loadString("importSettingSIT", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(anotherSetting);
		if (handle == 0) {
			String message = InternalResource.loadString("importSettingSIT",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The native clone copies SIT-specific fields. The target connection info, datasource and
		// projection are then copied through the inherited setters.
		setHandle(ImportSettingSITNative.jni_Clone(handle), true);
		setTargetDatasourceConnectionInfo(anotherSetting.getTargetDatasourceConnectionInfo());
		setTargetDatasource(anotherSetting.getTargetDatasource());
		setTargetPrjCoordSys(anotherSetting.getTargetPrjCoordSys());
		super.setKind(ImportKind.RASTER);
		// Called after the last use of anotherSetting, so it stays referenced until cloning and
		// copying finish.
		InternalHandleDisposable.makeSureNativeObjectLive(anotherSetting);
	}

	/**
	 * 使用指定的导入的源文件路径和目标数据源连接信息构造 ImportSettingSIT的新实例。
	 * 
	 * @param sourceFilePath
	 *            源文件路径。
	 * @param targetConnectionInfo
	 *            结果数据源连接信息。
	 */
	public ImportSettingSIT(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// Keeps targetConnectionInfo referenced until after the setter has used it.
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * 使用指定的导入文件路径和目标数据源构造ImportSettingSIT。
	 * 
	 * @param sourceFilePath
	 *            源文件路径。
	 * @param targetDatasource
	 *            目标数据源。
	 */
	public ImportSettingSIT(String sourceFilePath, Datasource targetDatasource) {
		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasource(targetDatasource);
	}

	/**
	 * 获取密码。
	 * 
	 * @return 密码。
	 */
	public String getPassword() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPassword()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportSettingSITNative.jni_GetPassword(getHandle());
	}
	
	/**
	 * 设置密码。
	 * 
	 * @param value
	 *            密码。
	 */
	public void setPassword(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPassword(String value)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingSITNative.jni_SetPassword(getHandle(), value);
	}

	/**
	 * 设置忽略模式。
	 * 
	 * @param ignoreMode
	 *            忽略模式。
	 */
	public void setIgnoreMode(IgnoreMode ignoreMode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreMode(int ignoreMode)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// The enum is sent as its int value. A null ignoreMode throws NullPointerException at this
		// call, after the handle check.
		ImportSettingSITNative.jni_SetIgnorMode(getHandle(), ignoreMode.value());
	}

	/**
	 * 获取忽略模式。
	 * 
	 * @return 忽略模式。
	 */
	public IgnoreMode getIgnoreMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreMode()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		int value = ImportSettingSITNative.jni_GetIgnorMode(getHandle());
		// Converts the native int back to an IgnoreMode through InternalEnum.
		return (IgnoreMode) InternalEnum.parseUGCValue(IgnoreMode.class, value);
	}

	/**
	 * 获取忽略像素数组。
	 * 
	 * @return 忽略像素数组。
	 */
	public double[] getIgnoreValues() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreValues()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// The count sizes the array that the next call fills. For example, a count of 3 allocates
		// three doubles for native code to write into, and a count of 0 returns an empty array.
		int count = ImportSettingSITNative.jni_GetIgnoreValueCount(getHandle());
		double[] values = new double[count];
		ImportSettingSITNative.jni_GetIgnoreValues(getHandle(), values);
		return values;
	}

	/**
	 * 设置忽略像素数组。
	 * 
	 * @param value
	 *            忽略像素数组。
	 */
	public void setIgnoreValues(double[] value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreValues",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			// Null is replaced by an empty array, so native code never receives a null array.
			value = new double[0];
		}
		ImportSettingSITNative.jni_SetIgnoreValues(getHandle(), value);
	}

	/**
	 * 获取多波段图像导入模式。
	 * 
	 * @return 多波段图像导入模式。
	 */
	public MultiBandImportMode getMultiBandImportMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMultiBandImportMode()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		int value = ImportSettingSITNative.jni_GetMultiBandImportMode(getHandle());
		return (MultiBandImportMode) InternalEnum.parseUGCValue(MultiBandImportMode.class, value);
	}

	/**
	 * 设置多波段图像导入模式。
	 * 
	 * @param mode
	 *            多波段图像导入模式。
	 */
	public void setMultiBandImportMode(MultiBandImportMode mode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMultiBandImportMode(MultiBandImportMode mode)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// Null is rejected with IllegalArgumentException before value() would be called on it.
		if (mode == null) {
			String message = InternalResource.loadString("mode", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingSITNative.jni_SetMultiBandImportMode(getHandle(), mode.value());
	}

	/**
	 * 返回是否直接导入为栅格数据集，false时为仅导入为影像图层
	 * 
	 * @return 是否直接导入为栅格数据集。
	 */
	public boolean isImportingAsGrid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTargetDataInfos()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// True means the data is imported directly as a grid dataset; false means it is imported
		// only as an image layer.
		return ImportSettingSITNative.jni_IsImportingAsGrid(getHandle());
	}

	/**
	 * 设置是否直接导入为栅格数据集，false时为仅导入为影像图层
	 * 
	 * @param value
	 *            是否直接导入为栅格数据集。
	 */
	public void setImportingAsGrid(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportingAsGrid(boolean value)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingSITNative.jni_SetImportingAsGrid(getHandle(), value);
	}

	/**
	 * Throws UnsupportedOperationException when the instance is not disposable. Otherwise it
	 * deletes the native object once and zeroes the handle, so later accessors throw
	 * IllegalStateException.
	 */
	public void dispose() {
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			ImportSettingSITNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}
}
