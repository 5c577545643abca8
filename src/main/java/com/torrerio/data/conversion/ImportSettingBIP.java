/*
 * Keeps BIP import options in native memory behind a long handle, with each Java accessor
 * forwarding to one ImportSettingBIPNative call. The options are pyramid building, an ignore-value
 * mode and the ignore values. A new instance either allocates its native settings or clones those
 * of another instance, and the kind is always set to ImportKind.DEFAULT. All accessors first
 * require a nonzero handle, so none of them work after dispose().
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.PrjCoordSys;

public class ImportSettingBIP extends ImportSetting {

	/**
	 * 构造函数
	 */
	public ImportSettingBIP() {
		// Allocating the native settings first is required, since every accessor passes
		// getHandle() to native code.
		this.setHandle(ImportSettingBIPNative.jni_New(), true);
		// 设置导入类型
		super.setKind(ImportKind.DEFAULT);
	}

	/**
	 * BIP导入设置类的拷贝构造函数
	 * 
	 * @param importSettingBIP
	 *            BIP导入设置
	 */
	public ImportSettingBIP(ImportSettingBIP importSettingBIP) {
		// Both the null check and the zero-handle check throw IllegalArgumentException, so a
		// disposed source cannot be copied.
		if (importSettingBIP == null) {
			String strMsg = InternalResource.loadString("importSettingBIP",
					"Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(strMsg);
		}

		long lhandle = InternalHandle.getHandle(importSettingBIP);

		if (lhandle == 0) {
			String strMsg = InternalResource.loadString("importSettingBIP",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(strMsg);
		}
		// The clone's handle replaces the source's for this object, and the source keeps its own.
		lhandle = ImportSettingBIPNative.jni_Clone(lhandle);
		this.setHandle(lhandle, true);

		// 同步目标数据源连接信息
		DatasourceConnectionInfo connectionInfo = importSettingBIP
				.getTargetDatasourceConnectionInfo();
		// After the clone, the target connection info, datasource and coordinate system are copied
		// over through the getters and setters so both objects name the same targets.
		this.setTargetDatasourceConnectionInfo(connectionInfo);

		// 同步目标数据源
		Datasource targetDatasource = importSettingBIP.getTargetDatasource();
		this.setTargetDatasource(targetDatasource);

		// 同步目标投影坐标系
		PrjCoordSys coordSys = importSettingBIP.getTargetPrjCoordSys();
		this.setTargetPrjCoordSys(coordSys);

		// 设置其导入类型
		super.setKind(ImportKind.DEFAULT);

		// Holding the source as an argument keeps it referenced until its handle has been cloned.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingBIP);
	}

	/**
	 * BIP导入设置类的构造函数
	 * 
	 * @param sourceFilePath
	 *            要导入的BIP文件路径
	 * @param targetDatasource
	 *            导入的目标数据源
	 */
	public ImportSettingBIP(String sourceFilePath, Datasource targetDatasource) {
		// this() creates the native object before the path and target datasource are set on it.
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasource(targetDatasource);
	}

	public ImportSettingBIP(String sourceFilePath,
			DatasourceConnectionInfo targetConnectionInfo) {
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// Keeps targetConnectionInfo referenced until after it has been handed to the setter.
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * 判断是否已经创建金字塔
	 * 
	 * @return 返回是否需要在导入的时候创建金字塔
	 */
	public boolean isPyramidBuilt() {
		// Accessors throw IllegalStateException on a handle of 0 rather than handing 0 to native
		// code.
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("isPyramidBuilt()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}

		return ImportSettingBIPNative.jni_IsPyramidBuilt(this.getHandle());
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
		ImportSettingBIPNative.jni_SetPyramidBuilt(this.getHandle(), value);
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
		// value() is called on the argument with no null check, so a null mode throws
		// NullPointerException once the handle check has passed.
		ImportSettingBIPNative.jni_SetIgnorMode(this.getHandle(), ignoreMode.value());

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
		int nIgnoreMode = ImportSettingBIPNative.jni_GetIgnorMode(this
				.getHandle());

		// parseUGCValue converts the stored native integer into its IgnoreMode constant.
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
		// The array is sized from jni_GetIgnoreValueCount and filled in place by
		// jni_GetIgnoreValues; a count of 2 gives a two-element array, and 0 gives an empty one.
		int count = ImportSettingBIPNative.jni_GetIgnoreValueCount(this
				.getHandle());
		double[] ignoreValues = new double[count];
		ImportSettingBIPNative.jni_GetIgnoreValues(this.getHandle(),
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
		// A null list is sent as an empty array, so null clears the values.
		if (ignoreValues == null) {
			ignoreValues = new double[0];
		}
		ImportSettingBIPNative.jni_SetIgnoreValues(this.getHandle(),
				ignoreValues);
	}


	@Override
	public void dispose() {
		// Objects marked not disposable refuse with UnsupportedOperationException.
		if (this.getIsDisposable() == false) {
			String strMessage = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(strMessage);
		}

		if (this.getHandle() != 0) {
			// jni_Delete needs the handle, so it runs before clearHandle(); nothing is deleted
			// when the handle is already 0.
			ImportSettingBIPNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}
}
