/*
 * Configures the import of MrSID raster images through a native settings object reached by a long
 * handle. Construction sets the kind to RASTER and, on a fresh object, sets the multiband import
 * mode to MULTIBAND. The copy constructor also carries over the target projected coordinate
 * system. Most accessors throw IllegalStateException once the handle is zero, and enum values
 * cross to the native side as int codes that InternalEnum.parseUGCValue turns back into constants.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
 * MrSID 格式影像数据的导入设置。
 */
public class ImportSettingMrSID extends ImportSetting {

	/**
	 * @category 构造函数
	 */
	public ImportSettingMrSID() {
		setHandle(ImportSettingMrSIDNative.jni_New(), true);
		// This call must follow setHandle, because setMultiBandImportMode throws when the handle
		// is still zero.
		this.setMultiBandImportMode(MultiBandImportMode.MULTIBAND);
		super.setKind(ImportKind.RASTER);
	}

	/**
	 * @category 构造函数
	 * @param importSettingMrSID ImportSettingMrSID 类的对象引用。
	 */
	public ImportSettingMrSID(ImportSettingMrSID importSettingMrSID) {
		if (importSettingMrSID == null) {
			String message = InternalResource.loadString("importSettingMrSID", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// A disposed source has a zero handle and is rejected, because cloning needs a live native
		// object.
		long handle = InternalHandle.getHandle(importSettingMrSID);
		if (handle == 0) {
			String message = InternalResource.loadString("importSettingMrSID",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The target connection info, datasource and projected coordinate system are copied from
		// the source by the Java setters after the native clone.
		setHandle(ImportSettingMrSIDNative.jni_Clone(handle), true);
		this.setTargetDatasourceConnectionInfo(importSettingMrSID.getTargetDatasourceConnectionInfo());
		this.setTargetDatasource(importSettingMrSID.getTargetDatasource());
		this.setTargetPrjCoordSys(importSettingMrSID.getTargetPrjCoordSys());
		super.setKind(ImportKind.RASTER);

		// This call comes last so that the source stays referenced until its handle has been
		// cloned.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingMrSID);
	}

	/**
	 * @category 构造函数
	 * @param sourceFilePath 源文件所在地址。
	 * @param targetConnectionInfo 目标地址的数据源连接信息。
	 */
	public ImportSettingMrSID(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
		// this() creates the native object and applies the MULTIBAND default, and the path and
		// target connection info are set after that.
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(targetConnectionInfo);
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * @category 构造函数
	 * @param sourceFilePath 源文件所在地址。
	 * @param targetDatasource 目标数据源。
	 */
	public ImportSettingMrSID(String sourceFilePath, Datasource targetDatasource) {
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasource(targetDatasource);
	}

	/**
	 * @category 配置信息
	 * @return 此设置是否将MrSID文件导入为栅格数据集。
	 */
	public boolean isImportingAsGrid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTargetDataInfos()", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportSettingMrSIDNative.jni_IsImportingAsGrid(getHandle());
	}

	/**
	 * @category 配置信息
	 * @param value <p>
	 * 			   如果 value 为 true ，将MrSID文件导入为栅格数据集<br />
	 * 			   如果 value 为 false，将导入为影像数据集。
	 */
	public void setImportingAsGrid(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportingAsGrid(boolean value)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingMrSIDNative.jni_SetImportingAsGrid(getHandle(), value);
	}

	/**
	 * @category 配置信息
	 * @return 多波段数据的导入模式。
	 */
	public MultiBandImportMode getMultiBandImportMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMultiBandImportMode()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		return (MultiBandImportMode) InternalEnum.parseUGCValue(
				MultiBandImportMode.class, ImportSettingMrSIDNative.jni_GetMultiBandImportMode(getHandle()));
	}

	/**
	 * @category 配置信息
	 * @param mode 多波段数据的导入模式。
	 * @see com.torrerio.data.conversion.MultiBandImportMode
	 */
	public void setMultiBandImportMode(MultiBandImportMode mode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMultiBandImportMode(MultiBandImportMode mode)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		// The handle is checked before the argument, so a disposed object given a null mode
		// reports the disposal, not the null.
		if (mode == null) {
			String message = InternalResource.loadString("mode", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		ImportSettingMrSIDNative.jni_SetMultiBandImportMode(getHandle(), mode.value());
	}

	/**
	 * @category 基本设置
	 * @param ignoreMode 无效值的模式。
	 * <p>
	 * 在导入过程中，会忽略等于无效值的像素。
	 * @see com.torrerio.data.conversion.IgnoreMode
	 * @see #getIgnoreMode()
	 */
	public void setIgnoreMode(IgnoreMode ignoreMode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreMode(int ignoreMode)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// There is no null check here, so a null ignoreMode throws NullPointerException when
		// value() is called.
		ImportSettingMrSIDNative.jni_SetIgnorMode(getHandle(), ignoreMode.value());
	}

	/**
	 * @category 基本设置
	 * @return 无效值的模式。
	 */
	public IgnoreMode getIgnoreMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreMode()", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		// The native int code is mapped back to the matching IgnoreMode constant.
		return (IgnoreMode) InternalEnum.parseUGCValue(
				IgnoreMode.class, ImportSettingMrSIDNative.jni_GetIgnorMode(getHandle()));
	}

	/**
	 * @category 基本设置
	 * @return 设置为无效值的像素值。
	 */
	public double[] getIgnoreValues() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreValues()", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		// The count is read first to size the array, and then the native side fills it. For
		// example, a count of 2 gives a two-element array, and a count of 0 gives an empty one.
		double[] dReturn = new double[ImportSettingMrSIDNative.jni_GetIgnoreValueCount(getHandle())];
		ImportSettingMrSIDNative.jni_GetIgnoreValues(getHandle(), dReturn);
		return dReturn;
	}

	/**
	 * @category 基本设置
	 * @param ignoreValues 设置为无效值的像素值，为 null 时按空数组处理。
	 */
	public void setIgnoreValues(double[] ignoreValues) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreValues", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		// This substitution means the native call never receives null, and a zero-length array is
		// passed through unchanged.
		if (ignoreValues == null) {
			ignoreValues = new double[0];
		}
		ImportSettingMrSIDNative.jni_SetIgnoreValues(getHandle(), ignoreValues);
	}

	/**
	 * @category 状态管理
	 * <p>
	 * 释放对象所占用的资源。
	 */
	@Override
	public void dispose() {
		// A non-disposable instance throws rather than leaving its native object in place.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		// The handle is cleared right after the delete, so a second dispose() finds zero and does
		// nothing.
		if (getHandle() != 0) {
			ImportSettingMrSIDNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

}
