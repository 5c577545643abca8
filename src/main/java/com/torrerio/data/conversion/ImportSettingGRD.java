/*
 * Wraps a native GRD import-setting object, reached through a long handle, as a raster
 * ImportSetting. Each accessor first rejects a zero handle with IllegalStateException and then
 * forwards to ImportSettingGRDNative. Enum options cross the native boundary as ints: value()
 * writes them, and InternalEnum.parseUGCValue maps them back when read. Ignore values cross as
 * double arrays, and a read takes two native calls, a count and then a fill.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
 * 类 GRID 格式数据导入设置类，该类主要用于在数据导入过程中，设置导入的结果数据集（或数据集名称）、 数据转超级对象空间索引参数以及默认数据集名称等。
 * @see ImportSettingRaster
 * @see ImportSetting
 */
public class ImportSettingGRD extends ImportSetting {
	/**
	 * 构造一个新的类 GRID 数据导入设置类对象。
	 */
	public ImportSettingGRD() {
		super();
		// The raster kind is set only after the native object exists.
		this.setHandle(ImportSettingGRDNative.jni_New(), true);
		super.setKind(ImportKind.RASTER);
	}

	/**
	 * <p>
	 * 复制类 GRID 数据导入设置对象。
	 * </p>
	 * <p>
	 * 复制导入设置类对象的属性。
	 * </p>
	 * 
	 * @param importSettingGRD
	 *            ImportSettingGRD 类型，要复制属性的导入设置对象。
	 */
	public ImportSettingGRD(ImportSettingGRD importSettingGRD) {
		super();
		// The copy constructor checks null before it checks for a disposed handle, so each failure
		// has its own message.
		if (null == importSettingGRD) {
			String msg = InternalResource.loadString("importSettingGRD", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		long handle = InternalHandle.getHandle(importSettingGRD);
		if (handle == 0) {
			String msg = InternalResource.loadString("importSettingGRD", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		// Only the native state is cloned here. The target connection info, datasource and
		// projection are copied afterwards through the base setters.
		long importSettingGRDHandle = ImportSettingGRDNative.jni_Clone(handle);
		setHandle(importSettingGRDHandle, true);

		this.setTargetDatasourceConnectionInfo(importSettingGRD.getTargetDatasourceConnectionInfo());
		this.setTargetDatasource(importSettingGRD.getTargetDatasource());
		setTargetPrjCoordSys(importSettingGRD.getTargetPrjCoordSys());
		super.setKind(ImportKind.RASTER);
		// The source is referenced after the last calls that used its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingGRD);
	}

	/**
	 * <p>
	 * 构造一个新的类 GRID 数据导入设置类对象，并设置导入源文件路径和目标对象。
	 * </p>
	 * 
	 * @param sourceFilePath
	 *            字符串类型，导入源文件路径。
	 * @param targetDatasource
	 *            目标对象。
	 */
	public ImportSettingGRD(String sourceFilePath, Datasource targetDatasource) {
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasource(targetDatasource);
	}

	/**
	 * <p>
	 * 构造一个新的类 GRID 数据导入设置类对象，并设置导入源文件路径和目标对象连接信息
	 * </p>
	 * 
	 * @param sourceFilePath
	 *            导入源文件路径。
	 * @param targetConnectionInfo
	 *            目标对象连接信息。
	 */
	public ImportSettingGRD(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// The connection info is referenced after it has been passed to the setter.
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}


	/**
	 * <p>
	 * 获取导入操作是否构建影像金字塔。
	 * </p>
	 * 
	 * @return boolean 表示导入操作后数据集是否自动构建影像金字塔。
	 */
	public boolean isPyramidBuilt() {
		// A disposed object reports IllegalStateException here. The copy constructors use
		// IllegalArgumentException for a disposed argument instead.
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("isPyramidBuilt()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(msg);
		}
		return ImportSettingGRDNative.jni_IsPyramidBuilt(getHandle());
	}

	/**
	 * <p>
	 * 设置导入后的数据集是否构建影像金字塔。
	 * </p>
	 * 
	 * @param value
	 *            表示导入操作后数据集是否自动构建影像金字塔。
	 */
	public void setPyramidBuilt(boolean value) {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("setPyramidBuilt(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(msg);
		}
		ImportSettingGRDNative.jni_SetPyramidBuilt(getHandle(), value);
	}

	/**
	 * <p>设置忽略模式。</p>
	 *
	 * @param   ignoreMode  忽略模式。
	 */
	public void setIgnoreMode(IgnoreMode ignoreMode) {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("setIgnoreMode(int ignoreMode)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(msg);
		}
		// The enum is sent as its int value(), and getIgnoreMode maps that int back.
		ImportSettingGRDNative.jni_SetIgnorMode(getHandle(), ignoreMode.value());
	}

	/**
	 * <p>获取忽略模式。</p>
	 *
	 * @return 忽略模式。
	 */
	public IgnoreMode getIgnoreMode() {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("getIgnoreMode()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(msg);
		}
		int intValue = ImportSettingGRDNative.jni_GetIgnorMode(getHandle());
		// parseUGCValue turns the stored int back into the IgnoreMode constant; the cast fixes the
		// type.
		return (IgnoreMode) InternalEnum.parseUGCValue(IgnoreMode.class, intValue);
	}

	/**
	 * <p>获取忽略值。</p>
	 *
	 * @return 忽略值。
	 */
	public double[] getIgnoreValues() {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("getIgnoreValues()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(msg);
		}
		// The array is sized from the native count, and the next call fills it. For a count of 3
		// this gives a length-3 array holding the three values; a count of 0 returns an empty
		// array.
		double[] result = new double[ImportSettingGRDNative.jni_GetIgnoreValueCount(getHandle())];
		ImportSettingGRDNative.jni_GetIgnoreValues(getHandle(), result);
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
		// A null argument becomes a zero-length array, so the native call always receives an
		// array.
		if (ignoreValues == null) {
			ignoreValues = new double[0];
		}
		ImportSettingGRDNative.jni_SetIgnoreValues(getHandle(), ignoreValues);
	}

	/**
	 * <p>释放类 GRID 数据导入设置对象。</p>
	 */
	@Override
	public void dispose() {
		// An object that is not disposable throws UnsupportedOperationException. A disposable one
		// with a zero handle returns without a native call.
		if (!getIsDisposable()) {
			String msg = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(msg);
		}
		if (getHandle() != 0) {
			ImportSettingGRDNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
