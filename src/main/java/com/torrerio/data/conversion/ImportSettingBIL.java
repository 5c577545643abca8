/*
 * Wraps a native BIL import settings object, kept as a long handle, and routes every option
 * through ImportSettingBILNative. The options cover pyramid building and an ignore-value mode with
 * its list of values. Construction either allocates new native settings or clones another
 * instance's, and every constructor sets the kind to ImportKind.DEFAULT. Each accessor checks the
 * handle first and throws IllegalStateException once it is 0.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.PrjCoordSys;

public class ImportSettingBIL extends ImportSetting {

	/**
	 * 构造函数
	 */
	public ImportSettingBIL() {
		// The handle must be set before anything else, because every later call passes getHandle()
		// to native code.
		this.setHandle(ImportSettingBILNative.jni_New(), true);
		// 设置导入类型
		super.setKind(ImportKind.DEFAULT);
	}

	/**
	 * BIL导入设置类的拷贝构造函数
	 * 
	 * @param importSettingBIL
	 *            BIL导入设置
	 */
	public ImportSettingBIL(ImportSettingBIL importSettingBIL) {
		// Null and disposed sources are rejected with IllegalArgumentException before anything is
		// cloned.
		if (importSettingBIL == null) {
			String strMsg = InternalResource.loadString("ImportSettingBIL",
					"Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(strMsg);
		}

		long lhandle = InternalHandle.getHandle(importSettingBIL);

		if (lhandle == 0) {
			String strMsg = InternalResource.loadString("ImportSettingBIL",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(strMsg);
		}
		// jni_Clone returns a new handle, and this object takes it in place of the source's.
		lhandle = ImportSettingBILNative.jni_Clone(lhandle);
		this.setHandle(lhandle, true);

		// 同步目标数据源连接信息
		DatasourceConnectionInfo connectionInfo = importSettingBIL
				.getTargetDatasourceConnectionInfo();
		// The targets come from the source's Java getters and are applied after the clone, so the
		// copy uses the same target connection, datasource and coordinate system.
		this.setTargetDatasourceConnectionInfo(connectionInfo);

		// 同步目标数据源
		Datasource targetDatasource = importSettingBIL.getTargetDatasource();
		this.setTargetDatasource(targetDatasource);

		// 同步目标投影坐标系
		PrjCoordSys coordSys = importSettingBIL.getTargetPrjCoordSys();
		this.setTargetPrjCoordSys(coordSys);

		// 设置其导入类型
		super.setKind(ImportKind.DEFAULT);

		// Keeps the source referenced until after its handle was read and cloned.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingBIL);
	}

	/**
	 * BIL导入设置类的构造函数
	 * 
	 * @param sourceFilePath
	 *            要导入的BIL文件路径
	 * @param targetDatasource
	 *            导入的目标数据源
	 */
	public ImportSettingBIL(String sourceFilePath, Datasource targetDatasource) {
		// Delegating to this() ensures the native object exists before the path and datasource are
		// stored.
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasource(targetDatasource);
	}

	public ImportSettingBIL(String sourceFilePath,
			DatasourceConnectionInfo targetConnectionInfo) {
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// Keeps targetConnectionInfo referenced until after it has been passed to the setter.
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * 判断是否已经创建金字塔
	 * 
	 * @return 返回是否需要在导入的时候创建金字塔
	 */
	public boolean isPyramidBuilt() {
		// A handle of 0 means the native object is gone, so the call throws instead of reaching
		// native code.
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("isPyramidBuilt()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}

		return ImportSettingBILNative.jni_IsPyramidBuilt(this.getHandle());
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
		ImportSettingBILNative.jni_SetPyramidBuilt(this.getHandle(), value);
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
		// A null ignoreMode throws NullPointerException at value(), after the handle check has
		// passed.
		ImportSettingBILNative.jni_SetIgnorMode(this.getHandle(), ignoreMode.value());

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
		int nIgnoreMode = ImportSettingBILNative.jni_GetIgnorMode(this
				.getHandle());

		// The native integer is mapped back to an IgnoreMode constant by parseUGCValue.
		return (IgnoreMode) InternalEnum
				.parseUGCValue(IgnoreMode.class, nIgnoreMode);
	}

	/**
	 * 获取忽略值
	 * 
	 * @return 忽略值
	 */
	public double[]getIgnoreValues() {
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("getIgnoreValues()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}
		// The count is fetched first to size the array, which the native call then fills in place;
		// with no values stored the result is an empty array, not null.
		int count = ImportSettingBILNative.jni_GetIgnoreValueCount(this
				.getHandle());
		double[] ignoreValues = new double[count];
		ImportSettingBILNative.jni_GetIgnoreValues(this.getHandle(), ignoreValues);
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
		// Passing null stores an empty list, because an empty array is sent in its place.
		if (ignoreValues == null) {
			ignoreValues = new double[0];
		}
		ImportSettingBILNative.jni_SetIgnoreValues(this.getHandle(),
				ignoreValues);
	}



	@Override
	public void dispose() {
		// Undisposable instances throw UnsupportedOperationException here instead of releasing
		// native memory.
		if (this.getIsDisposable() == false) {
			String strMessage = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(strMessage);
		}

		if (this.getHandle() != 0) {
			// The delete uses the handle before clearHandle() drops it; a handle already 0 skips
			// both steps.
			ImportSettingBILNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}
}
