/*
 * Holds HDF5 import options in a native settings object reached through a handle, and tags every
 * instance as a raster import. The options are grid import, multi-band mode, the ignore strategy
 * with its list of ignore values, and the dataset name. Each accessor throws IllegalStateException
 * when the handle is zero and otherwise forwards to ImportSettingHDF5Native. Enum options cross
 * the native boundary as ints: value() converts them on the way in and InternalEnum.parseUGCValue
 * on the way out. A newly built object starts in MULTIBAND mode.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
 * <p>
 * ImportSettingHDF5 类定义数据导入时 HDF5 格式特有的设置类。
 * </p>
 */
public class ImportSettingHDF5 extends ImportSetting {
	/**
	 * 创建 ImportSettingHDF5 类的新对象。
	 */
	public ImportSettingHDF5() {
		// The handle must be set before setMultiBandImportMode runs, because that setter throws
		// IllegalStateException on a zero handle; swapping these two lines breaks every
		// constructor that calls this().
		setHandle(ImportSettingHDF5Native.jni_New(), true);
		// The copy constructor does not make this call, so a copy keeps the mode of the native
		// object that jni_Clone returned.
		setMultiBandImportMode(MultiBandImportMode.MULTIBAND);
		super.setKind(ImportKind.RASTER);
	}

	/**
	 * 使用一个已存在的导入设置对象拷贝构造一个新的对象。
	 * 
	 * @param importSettingHDF5
	 *            一个已存在的 ImportSettingHDF5 对象。
	 */
	public ImportSettingHDF5(ImportSettingHDF5 importSettingHDF5) {
		// Null is rejected before its handle is read, with IllegalArgumentException.
		if (importSettingHDF5 == null) {
			String message = InternalResource.loadString("importSettingHDF5", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		long cloneHandle = InternalHandle.getHandle(importSettingHDF5);
		// A zero handle means the source was disposed; cloning it is refused with the same
		// exception type.
		if (cloneHandle == 0) {
			String message = InternalResource.loadString("importSettingHDF5", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// The new native object comes from jni_Clone on the source's handle, not from jni_New.
		setHandle(ImportSettingHDF5Native.jni_Clone(cloneHandle), true);

		// The target connection info, datasource and projection are copied through accessors, so
		// the copy imports into the same target as the source.
		setTargetDatasourceConnectionInfo(importSettingHDF5.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingHDF5.getTargetDatasource());
		setTargetPrjCoordSys(importSettingHDF5.getTargetPrjCoordSys());

		super.setKind(ImportKind.RASTER);

		// Referencing the source here keeps it reachable until the clone and the reads above have
		// finished.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingHDF5);
	}

	public ImportSettingHDF5(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
		// this() runs first, so the handle, the MULTIBAND default and the RASTER kind are all in
		// place before the path and target are set.
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	public ImportSettingHDF5(String sourceFilePath, Datasource targetDatasource) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
	}

	/**
	 * 获取是否以栅格数据集格式导入数据示开关。
	 * 
	 * @return 当返回值为 true 时，表示以栅格数据集格式导入 HDF5 数据，否则只做格式转换。
	 */
	public boolean isImportingAsGrid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTargetDataInfos()", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportSettingHDF5Native.jni_IsImportingAsGrid(getHandle());
	}

	/**
	 * 设置是否以栅格数据集格式导入数据示开关。
	 * 
	 * @param value
	 *            当 value 为 true 时，表示以栅格数据集格式导入 HDF5 数据，否则只做格式转换。
	 */
	public void setImportingAsGrid(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportingAsGrid(boolean value)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		ImportSettingHDF5Native.jni_SetImportingAsGrid(getHandle(), value);
	}

	/**
	 * 获取多波段数据导成数据集的方式
	 * 
	 * @return {@link MultiBandImportMode}
	 */
	public MultiBandImportMode getMultiBandImportMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMultiBandImportMode()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// Native code returns the mode as an int; parseUGCValue maps it back to the
		// MultiBandImportMode constant with that value, and the result is cast to the enum type.
		int nValue = ImportSettingHDF5Native.jni_GetMultiBandImportMode(getHandle());
		return (MultiBandImportMode) InternalEnum.parseUGCValue(MultiBandImportMode.class, nValue);
	}

	/**
	 * 设置多波段数据导成数据集的方式
	 * 
	 * @param mode
	 *            设置多波波段导入方式。{@link MultiBandImportMode}
	 */
	public void setMultiBandImportMode(MultiBandImportMode mode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMultiBandImportMode(MultiBandImportMode mode)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		} else if (mode == null) {
			String message = InternalResource.loadString("mode", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingHDF5Native.jni_SetMultiBandImportMode(getHandle(), mode.value());
	}

	/**
	 * 设置忽略无效值策略
	 * 
	 * @param ignoreMode
	 *            忽略无效值的策略。{@link IgnoreMode}
	 */
	public void setIgnoreMode(IgnoreMode ignoreMode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreMode(int ignoreMode)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// There is no null check on ignoreMode, so a null argument raises NullPointerException
		// from value() before the native call.
		ImportSettingHDF5Native.jni_SetIgnorMode(getHandle(), ignoreMode.value());
	}

	/**
	 * 获取忽略无效值策略
	 * 
	 * @return 返回忽略无效值的策略。
	 */
	public IgnoreMode getIgnoreMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreMode()", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		int nValue = ImportSettingHDF5Native.jni_GetIgnorMode(getHandle());
		return (IgnoreMode) InternalEnum.parseUGCValue(IgnoreMode.class, nValue);
	}

	/**
	 * 获取忽略的像素值
	 * 
	 * @return 返回一组浮点数，表示所有的忽略值。
	 */
	public double[] getIgnoreValues() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreValues()", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		// Two native calls work as a pair: the count sizes a Java array, and jni_GetIgnoreValues
		// fills it in place. For example, a count of 3 gives a three-element array, and a count of
		// 0 gives an empty one.
		int count = ImportSettingHDF5Native.jni_GetIgnoreValueCount(getHandle());
		double[] ignoreValues = new double[count];
		ImportSettingHDF5Native.jni_GetIgnoreValues(getHandle(), ignoreValues);
		return ignoreValues;
	}

	/**
	 * 设置忽略的像素值
	 * 
	 * @param ignoreValues
	 *            浮点型数组类型，表示所有的忽略值。
	 */
	public void setIgnoreValues(double[] ignoreValues) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreValues", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}

		// Null becomes an empty array, so the native call always receives an array, and passing
		// null stores a zero-length list.
		if (ignoreValues == null) {
			ignoreValues = new double[0];
		}

		ImportSettingHDF5Native.jni_SetIgnoreValues(getHandle(), ignoreValues);
	}

	/**
	 * 设置导入数据集名称
	 * 
	 * @param varName
	 *            字符串型，表示导入数据集名称。
	 */
	public void setDatasetName(String varName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDatasetName", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}

		// varName is passed through as given, with no null or empty check on this side.
		ImportSettingHDF5Native.jni_SetDatasetName(getHandle(), varName);
	}

	/**
	 * 获取数据集名称
	 * 
	 * @return 字符串型，表示数据集名称。
	 */
	public String getDatasetName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDatasetName", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}

		return ImportSettingHDF5Native.jni_GetDatasetName(getHandle());
	}

	/**
	 * 释放 ImportSettingHDF5 对象所占用的资源。
	 */
	public void dispose() {
		// Objects not marked disposable refuse with UnsupportedOperationException.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		if (this.getHandle() != 0) {
			// The native object is deleted before clearHandle, while the handle is still available
			// to pass to jni_Delete.
			ImportSettingHDF5Native.jni_Delete(this.getHandle());
			clearHandle();
		}
	}
}
