/*
 * Wraps a native GRIB import-setting object, reached through a long handle, as a raster
 * ImportSetting. Its options are import-as-grid, pyramid building, multi-band import mode, ignore
 * mode and ignore values. Each accessor first rejects a zero handle with IllegalStateException and
 * then forwards to ImportSettingGRIBNative. Enums cross as ints through value() and
 * InternalEnum.parseUGCValue, and ignore values cross as double arrays read by count and then
 * fill.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
 * GRIB 格式数据导入设置类对象，该类主要用于在数据导入过程中，设置导入的数据集（或数据集名称）、 GRIB 文件导入为影像时是否构建影像金字塔的选项，是否导入为 GRID 的选项等。
 * @see ImportSettingRaster
 * @see ImportSetting
 */
public class ImportSettingGRIB extends ImportSetting {

	/**
	 * 构造一个新的 GRIB 格式数据导入设置类对象。
	 */
	public ImportSettingGRIB() {
		super();
		// The native object is created before setKind, and the constructors that take paths call
		// this one first so their setters have a live handle.
		this.setHandle(ImportSettingGRIBNative.jni_New(), true);
		super.setKind(ImportKind.RASTER);
	}

	/**
	 * <p>
	 * 复制 GRIB 格式数据导入设置类对象。
	 * </p>
	 * <p>
	 * 复制导入设置类对象的属性。
	 * </p>
	 * 
	 * @param importSettingGRIB
	 *            ImportSettingGRIB 类型，要复制属性的导入设置对象。
	 */
	public ImportSettingGRIB(ImportSettingGRIB importSettingGRIB) {
		super();
		// A null source is rejected before its handle is read. A source with a zero handle is then
		// rejected as disposed.
		if (importSettingGRIB == null) {
			String msg = InternalResource.loadString("ImportSettingGRIB", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		long handle = InternalHandle.getHandle(importSettingGRIB);
		if (handle == 0) {
			String msg = InternalResource.loadString("ImportSettingGRIB", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		// Cloning copies the native settings. The connection info, datasource and projection that
		// follow are copied through the base-class setters.
		long importSettingGRIBHandle = ImportSettingGRIBNative.jni_Clone(handle);
		this.setHandle(importSettingGRIBHandle, true);
		this.setTargetDatasourceConnectionInfo(importSettingGRIB.getTargetDatasourceConnectionInfo());
		this.setTargetDatasource(importSettingGRIB.getTargetDatasource());
		setTargetPrjCoordSys(importSettingGRIB.getTargetPrjCoordSys());
		super.setKind(ImportKind.RASTER);
		// The source is referenced after the last calls that used its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingGRIB);
	}

	/**
	 * <p>
	 * 构造一个新的类 GRIB 数据导入设置类对象，并设置导入源文件路径和目标数据源连接信息。
	 * </p>
	 * 
	 * @param sourceFilePath
	 *            导入源文件路径。
	 * @param targetConnectionInfo
	 *            存放数据源连接信息的类实例
	 */
	public ImportSettingGRIB(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// The connection info is referenced after the setter has used it.
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
		
	}

	/**
	 * <p>
	 * 构造一个新的类 GRIB 数据导入设置类对象，并设置导入源文件路径和目标数据源。
	 * </p>
	 * 
	 * @param sourceFilePath
	 *            String 类型，导入源文件路径。
	 * @param targetDatasource
	 *            Datasource 类型，导入的目标数据源。
	 */
	public ImportSettingGRIB(String sourceFilePath, Datasource targetDatasource) {
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasource(targetDatasource);
	}


	/**
	 * <p>
	 * 是否保存为栅格数据集<br>
	 * true 导入为栅格数据集，否则导入为影像数据集。
	 * </p>
	 * 
	 * @return boolean 指定是否保存为栅格数据集<br>
	 *         true 导入为栅格数据集，否则导入为影像数据集。
	 */
	public boolean isImportingAsGrid() {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("isImportingAsGrid", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(msg);
		}
		// True means the data is imported as a grid dataset and false means an image dataset, as
		// the class comment describes.
		return ImportSettingGRIBNative.jni_IsImportingAsGrid(getHandle());
	}

	/**
	 * <p>
	 * 设置是否保存为栅格数据集<br>
	 * true 导入为栅格数据集，否则导入为影像数据集。
	 * </p>
	 * 
	 * @param value
	 *            指定是否保存为栅格数据集<br>
	 *            true 导入为栅格数据集，否则导入为影像数据集。
	 */
	public void setImportingAsGrid(boolean value) {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("setImportingAsGrid", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(msg);
		}
		ImportSettingGRIBNative.jni_SetImportingAsGrid(getHandle(), value);
	}

	/**
	 * <p>
	 * 是否构建影像金字塔。
	 * </p>
	 * 
	 * @return boolean 指定是否构建影像金字塔。
	 */
	public boolean isPyramidBuilt() {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("isPyramidBuilt", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(msg);
		}
		return ImportSettingGRIBNative.jni_IsPyramidBuilt(getHandle());
	}

	/**
	 * <p>
	 * 设置是否自动构建影像金字塔。
	 * </p>
	 * 
	 * @param value
	 *            表示是否构建影像金字塔的布尔值。
	 */
	public void setPyramidBuilt(boolean value) {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("setPyramidBuilt", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(msg);
		}
		ImportSettingGRIBNative.jni_SetPyramidBuilt(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取多波段导入模式。
	 * </p>
	 * 
	 * @return MultiBandImportMode 表示多波段导入模式的枚举值。
	 */
	public MultiBandImportMode getMultiBandImportMode() {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("getMultiBandImportMode", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(msg);
		}
		// The native side returns the mode as an int, and parseUGCValue maps it back to the
		// MultiBandImportMode constant.
		int multiBandImportMode = ImportSettingGRIBNative.jni_GetMultiBandImportMode(getHandle());
		return (MultiBandImportMode) InternalEnum.parseUGCValue(MultiBandImportMode.class, multiBandImportMode);
	}

	/**
	 * <p>
	 * 设置多波段导入模式。
	 * </p>
	 * 
	 * @param mode
	 *            表示多波段模式的枚举值，不能为 null。
	 */
	public void setMultiBandImportMode(MultiBandImportMode mode) {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("setMultiBandImportMode", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(msg);
		}
		// The handle check runs first, so on a disposed object a null mode raises
		// IllegalStateException rather than IllegalArgumentException.
		if (mode == null) {
			String msg = InternalResource.loadString("mode", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		ImportSettingGRIBNative.jni_SetMultiBandImportMode(getHandle(), mode.value());
	}

	/**
	 * <p>设置忽略模式。</p>
	 *
	 * @param   ignoreMode  忽略模式。
	 */
	public void setIgnoreMode(IgnoreMode ignoreMode) {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("setIgnoreMode", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(msg);
		}
		// The mode crosses as its int value(), and getIgnoreMode converts it back.
		ImportSettingGRIBNative.jni_SetIgnorMode(getHandle(), ignoreMode.value());
	}

	/**
	 * <p>获取忽略模式。</p>
	 *
	 * @return  忽略模式。
	 */
	public IgnoreMode getIgnoreMode() {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("getIgnoreMode", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(msg);
		}
		int intValue = ImportSettingGRIBNative.jni_GetIgnorMode(getHandle());
		return (IgnoreMode) InternalEnum.parseUGCValue(IgnoreMode.class, intValue);
	}

	/**
	 * <p>获取忽略值。</p>
	 *
	 * @return  忽略值。
	 */
	public double[] getIgnoreValues() {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("getIgnoreValues", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(msg);
		}
		// The array length comes from the native count, and the next call fills it. With a count
		// of 2 this returns a length-2 array; with 0 it returns an empty array.
		double[] result = new double[ImportSettingGRIBNative.jni_GetIgnoreValueCount(getHandle())];
		ImportSettingGRIBNative.jni_GetIgnoreValues(getHandle(), result);
		return result;
	}

	/**
	 * <p>设置忽略值。</p>
	 *
	 * @param   ignoreValues  忽略值。
	 */
	public void setIgnoreValues(double[] ignoreValues) {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("setIgnoreValues", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(msg);
		}
		// Null becomes an empty array, so the native side always receives an array.
		if (ignoreValues == null) {
			ignoreValues = new double[0];
		}
		ImportSettingGRIBNative.jni_SetIgnoreValues(getHandle(), ignoreValues);
	}

	/**
	 * <p>释放类 GRIB 格式数据导入设置类对象。</p>
	 */
	@Override
	public void dispose() {
		// An object that is not disposable throws UnsupportedOperationException before any native
		// call.
		if (!getIsDisposable()) {
			String msg = InternalResource.loadString("dispose", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(msg);
		}
		// jni_Delete runs only for a nonzero handle, and the handle is then set to 0 before
		// clearHandle runs.
		if (getHandle() != 0) {
			ImportSettingGRIBNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}
}
