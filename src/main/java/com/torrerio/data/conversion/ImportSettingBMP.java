/*
 * Stores BMP import options in a native settings object behind a long handle and forwards each
 * option to ImportSettingBMPNative. The options are import as grid, pyramid building, a world file
 * path, the multi-band import mode and an ignore-value mode with its values. Each constructor
 * either allocates the native settings or clones another instance's, and always sets the kind to
 * ImportKind.DEFAULT. Every accessor throws IllegalStateException once the handle is 0.
 * setMultiBandImportMode is the only setter that checks its argument against wider state, namely
 * isFMEInstalled().
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.PrjCoordSys;

public class ImportSettingBMP extends ImportSetting {
	/**
	 * 构造函数
	 */
	public ImportSettingBMP() {
		// The native object is created before the kind is set and before any setter runs, since
		// all accessors use getHandle().
		setHandle(ImportSettingBMPNative.jni_New(), true);
		// 设置导入类型
		super.setKind(ImportKind.DEFAULT);
	}

	/**
	 * BMP导入设置类的拷贝构造函数
	 * 
	 * @param importSettingBMP
	 *            BMP导入设置
	 */
	public ImportSettingBMP(ImportSettingBMP importSettingBMP) {
		// A null source or a source with a handle of 0 is rejected with IllegalArgumentException.
		if (importSettingBMP == null) {
			String strMsg = InternalResource.loadString("importSettingBMP",
					"Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(strMsg);
		}

		long lhandle = InternalHandle.getHandle(importSettingBMP);

		if (lhandle == 0) {
			String strMsg = InternalResource.loadString("importSettingBMP",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(strMsg);
		}
		// The cloned handle becomes this object's own handle, and the source's handle is left as
		// it was.
		lhandle = ImportSettingBMPNative.jni_Clone(lhandle);
		setHandle(lhandle, true);

		// 同步目标数据源连接信息
		DatasourceConnectionInfo connectionInfo = importSettingBMP
				.getTargetDatasourceConnectionInfo();
		// The targets are applied through super's setters after the clone, using the values the
		// source's getters return.
		super.setTargetDatasourceConnectionInfo(connectionInfo);

		// 同步目标数据源
		Datasource targetDatasource = importSettingBMP.getTargetDatasource();
		super.setTargetDatasource(targetDatasource);

		// 同步目标投影坐标系
		PrjCoordSys coordSys = importSettingBMP.getTargetPrjCoordSys();
		super.setTargetPrjCoordSys(coordSys);

		// 设置其导入类型
		super.setKind(ImportKind.DEFAULT);

		// Passing the source here keeps it referenced until after its handle was cloned.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingBMP);
	}

	/**
	 * BMP导入设置类的构造函数
	 * 
	 * @param sourceFilePath
	 *            要导入的BMP文件路径
	 * @param targetConnectionInfo
	 *            导入的目标数据源连接信息
	 */
	public ImportSettingBMP(String sourceFilePath,
			DatasourceConnectionInfo targetConnectionInfo) {
		// this() must run first so that the path and connection info are stored on an existing
		// native object.
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// Keeps targetConnectionInfo referenced until after the setter has used it.
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * BMP导入设置类的构造函数
	 * 
	 * @param sourceFilePath
	 *            要导入的BMP文件路径
	 * @param targetDatasource
	 *            导入的目标数据源
	 */
	public ImportSettingBMP(String sourceFilePath, Datasource targetDatasource) {
		// The datasource variant likewise relies on this() to create the handle first.
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasource(targetDatasource);
	}

	/**
	 * 获取影像是否以栅格数据集为最终结果
	 */
	public boolean isImportingAsGrid() {
		// A handle of 0 raises IllegalStateException instead of reaching native code.
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("getTargetDataInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}
		return ImportSettingBMPNative.jni_IsImportingAsGrid(this.getHandle());
	}

	/**
	 * 设置影像是否以栅格数据集为最终结果
	 * 
	 * @param value
	 *            是否以栅格数据集为最终结果
	 */
	public void setImportingAsGrid(boolean value) {
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("setImportingAsGrid(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}
		ImportSettingBMPNative.jni_SetImportingAsGrid(this.getHandle(), value);
	}

	/**
	 * 判断是否已经创建金字塔
	 * 
	 * @return 返回是否需要在导入的时候创建金字塔
	 */
	public boolean isPyramidBuilt() {
		// Pyramid accessors follow the same guard and forward straight to native code.
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("isPyramidBuilt()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}
		return ImportSettingBMPNative.jni_IsPyramidBuilt(this.getHandle());
	}

	/**
	 * 是否需要在导入的时候创建金字塔
	 * 
	 * @param value
	 *            是否需要在导入的时候创建金字塔
	 */
	public void setPyramidBuilt(boolean value) {
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("setPyramidBuilt(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}
		ImportSettingBMPNative.jni_SetPyramidBuilt(this.getHandle(), value);
	}

	/**
	 * BMP文件的坐标文件路径
	 * 
	 * @return 坐标文件的路径
	 */
	public String getWorldFilePath() {
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("getWorldFilePath()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}

		// The path is returned exactly as the native side reports it.
		return ImportSettingBMPNative.jni_GetWorldFilePath(this.getHandle());

	}

	/**
	 * 获取多波段位图数据的导入模式
	 * 
	 * @return 多波段位图数据的导入模式
	 */
	public MultiBandImportMode getMultiBandImportMode() {
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("getMultiBandImportMode()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}

		// The native integer is turned back into a MultiBandImportMode constant by parseUGCValue.
		int mulImport = ImportSettingBMPNative.jni_GetMultiBandImportMode(this
				.getHandle());
		return (MultiBandImportMode) InternalEnum.parseUGCValue(
				MultiBandImportMode.class, mulImport);
	}

	/**
	 * 设置多波段数据的导入模式
	 * 
	 * @param mode
	 *            多波段数据的导入模式
	 */
	public void setMultiBandImportMode(MultiBandImportMode mode) {
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("setMultiBandImportMode(MultiBandImportMode mode)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}
		// The null check comes after the handle check, so a disposed object reports
		// IllegalStateException even for a null mode.
		if (mode == null) {
			String strMsg = InternalResource.loadString("mode",
					"Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(strMsg);
		}

		// 未安装FME时只支持合成导入模式
		if (mode != MultiBandImportMode.COMPOSITE && !this.isFMEInstalled()) {
			String strMsg = InternalResource
					.loadString("MultiBandImportMode Mode",
							"OnlySupportCOMPOSITEByNotHasFME",
							"conversion_resources");
			throw new IllegalArgumentException(strMsg);
		}
		ImportSettingBMPNative.jni_SetMultiBandImportMode(this.getHandle(),
				mode.value());
	}

	/**
	 * 设置待导入的 BMP 文件对应的坐标文件路径
	 * 
	 * @param value
	 *            坐标文件的路径
	 */
	public void setWorldFilePath(String value) {
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("setWorldFilePath(String value)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}
		// value is passed through as given, with no null or format check on the Java side.
		ImportSettingBMPNative.jni_SetWorldFilePath(this.getHandle(), value);
	}

	/**
	 * 设置忽略值模式
	 * 
	 * @param ignoreMode
	 *            忽略值模式
	 */
	public void setIgnoreMode(IgnoreMode ignoreMode) {
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("setIgnoreMode(int ignoreMode)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}
		// A null ignoreMode throws NullPointerException at value(), once the handle check has
		// passed.
		ImportSettingBMPNative.jni_SetIgnorMode(this.getHandle(), ignoreMode.value());

	}

	/**
	 * 获取忽略值模式
	 * 
	 * @return 忽略值模式
	 */
	public IgnoreMode getIgnoreMode() {
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("getIgnoreMode()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}
		int nIgnoreMode = ImportSettingBMPNative.jni_GetIgnorMode(this
				.getHandle());

		// parseUGCValue maps the stored integer to its IgnoreMode constant.
		return (IgnoreMode) InternalEnum
				.parseUGCValue(IgnoreMode.class, nIgnoreMode);
	}

	/**
	 * 获取忽略值
	 * 
	 * @return 忽略值
	 */
	public double[] getIgnoreValues() {
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("getIgnoreValues()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}
		// The count sizes the array, which the native call then fills in place; with no values
		// set, the result is an empty array, never null.
		int count = ImportSettingBMPNative.jni_GetIgnoreValueCount(this
				.getHandle());
		double[] ignoreValues = new double[count];
		ImportSettingBMPNative.jni_GetIgnoreValues(this.getHandle(),
				ignoreValues);
		return ignoreValues;
	}

	/**
	 * 设置忽略值
	 * 
	 * @param ignoreValues
	 *            忽略值
	 */
	public void setIgnoreValues(double[] ignoreValues) {
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("setIgnoreValues",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}
		// null is replaced by an empty array, so passing null clears the stored values.
		if (ignoreValues == null) {
			ignoreValues = new double[0];
		}
		ImportSettingBMPNative.jni_SetIgnoreValues(this.getHandle(),
				ignoreValues);
	}

	@Override
	public void dispose() {
		// Instances that are not disposable throw UnsupportedOperationException and keep their
		// native object.
		if (this.getIsDisposable() == false) {
			String strMessage = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(strMessage);
		}

		if (this.getHandle() != 0) {
			// The handle is used by jni_Delete before it is reset; a handle of 0 skips the delete
			// entirely.
			ImportSettingBMPNative.jni_Delete(this.getHandle());
			// Setting the handle to 0 makes any later accessor hit its getHandle() == 0 guard and
			// throw IllegalStateException.
			this.setHandle(0);
			this.clearHandle();
		}
	}
}
