/*
 * Holds the import options for an AiBinGrid source as a native settings object reached through a
 * long handle, and forwards each getter and setter to a matching ImportSettingAiBinGridNative
 * call. Every constructor first gets a handle, either fresh from jni_New or by cloning another
 * instance, and sets the kind to ImportKind.DEFAULT. The target datasource, its connection info
 * and the coordinate system are then applied through the inherited setters. Each accessor refuses
 * to run once the handle is 0, so dispose() ends the usable life of the object.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.PrjCoordSys;

public class ImportSettingAiBinGrid extends ImportSetting {

	/**
	 * 构造函数
	 */
	public ImportSettingAiBinGrid() {
		// jni_New allocates the native settings, and this must happen before any setter of this
		// class is used, since they all pass getHandle() to native code.
		setHandle(ImportSettingAiBinGridNative.jni_New(), true);
		// 设置导入类型
		super.setKind(ImportKind.DEFAULT);
	}

	/**
	 * AiBinGrid导入设置类的拷贝构造函数
	 * 
	 * @param importSettingAiGrid
	 *            AiBinGrid导入设置
	 */
	public ImportSettingAiBinGrid(ImportSettingAiBinGrid importSettingAiGrid) {
		// A null argument and a source whose handle is already 0 are both reported as
		// IllegalArgumentException, not the IllegalStateException the accessors use.
		if (importSettingAiGrid == null) {
			String strMsg = InternalResource.loadString("ImportSettingAiGrid",
					"Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(strMsg);
		}

		long lhandle = InternalHandle.getHandle(importSettingAiGrid);

		if (lhandle == 0) {
			String strMsg = InternalResource.loadString("ImportSettingAiGrid",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(strMsg);
		}
		// From here on this object holds the handle returned by jni_Clone, and the source's handle
		// is only read.
		lhandle = ImportSettingAiBinGridNative.jni_Clone(lhandle);
		this.setHandle(lhandle, true);
		// 同步目标数据源连接信息
		DatasourceConnectionInfo connectionInfo = importSettingAiGrid
				.getTargetDatasourceConnectionInfo();
		// The targets are read through the source's getters and applied through this object's
		// setters after the handle exists, so the copy points at the same targets as the source.
		this.setTargetDatasourceConnectionInfo(connectionInfo);

		// 同步目标数据源
		Datasource targetDatasource = importSettingAiGrid.getTargetDatasource();
		this.setTargetDatasource(targetDatasource);

		// 同步目标投影坐标系
		PrjCoordSys coordSys = importSettingAiGrid.getTargetPrjCoordSys();
		this.setTargetPrjCoordSys(coordSys);

		// 设置其导入类型
		super.setKind(ImportKind.DEFAULT);

		// Passing the source here keeps it referenced until after its handle has been read and
		// cloned.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingAiGrid);
	}

	/**
	 * AiBinGrid导入设置类的构造函数
	 * 
	 * @param sourceFilePath
	 *            要导入的AiBinGrid文件路径
	 * @param targetDatasource
	 *            导入的目标数据源
	 */
	public ImportSettingAiBinGrid(String sourceFilePath,
			Datasource targetDatasource) {
		// this() runs first so the native object exists before the path and datasource are stored
		// on it.
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasource(targetDatasource);
	}

	public ImportSettingAiBinGrid(String sourceFilePath,
			DatasourceConnectionInfo targetConnectionInfo) {
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// Keeps targetConnectionInfo referenced until after the setter has received it.
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * 判断是否已经创建金字塔
	 * 
	 * @return 返回是否需要在导入的时候创建金字塔
	 */
	public boolean isPyramidBuilt() {
		// Every accessor shares this guard: a handle of 0 raises IllegalStateException instead of
		// handing 0 to native code.
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("isPyramidBuilt()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}

		return ImportSettingAiBinGridNative.jni_IsPyramidBuilt(this.getHandle());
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
		ImportSettingAiBinGridNative.jni_SetPyramidBuilt(this.getHandle(),
				value);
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
		// The handle is checked before the argument, so on a live object a null mode fails at
		// value() with NullPointerException before the native call is made.
		ImportSettingAiBinGridNative.jni_SetIgnorMode(this.getHandle(),
				ignoreMode.value());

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
		int nIgnoreMode = ImportSettingAiBinGridNative
				.jni_GetIgnorMode(this.getHandle());

		// parseUGCValue maps the native integer back to the matching IgnoreMode constant.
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
		// Two native calls are needed: the count sizes the array, then jni_GetIgnoreValues fills
		// it in place; a count of 3 gives a three-element array, and a count of 0 gives an empty
		// array, never null.
		int count = ImportSettingAiBinGridNative.jni_GetIgnoreValueCount(this
				.getHandle());
		double[] ignoreValues = new double[count];
		ImportSettingAiBinGridNative.jni_GetIgnoreValues(this.getHandle(), ignoreValues);
		return ignoreValues;
	}

	/**
	 * 设置忽略值,清空传null即可
	 * 
	 * @param ignorValues
	 *            忽略值
	 */
	public void setIgnoreValues(double[] ignorValues) {
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("setIgnoreValues",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}
		if (ignorValues == null) {
			// null is swapped for an empty array so the native setter always receives an array.
			ignorValues = new double[0];
		}
		ImportSettingAiBinGridNative.jni_SetIgnoreValues(this.getHandle(),
				ignorValues);
	}

	/**
	 * 获取影像是否以栅格数据集为最终结果
	 */
	public boolean isImportingAsGrid() {
		if (this.getHandle() == 0) {
			String strMessae = InternalResource.loadString("getTargetDataInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(strMessae);
		}
		return ImportSettingAiBinGridNative.jni_IsImportingAsGrid(this.getHandle());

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
		ImportSettingAiBinGridNative.jni_SetImportingAsGrid(this.getHandle(), value);
	}


	@Override
	public void dispose() {
		// An object that is not disposable throws UnsupportedOperationException and keeps its
		// native settings.
		if (this.getIsDisposable() == false) {
			String strMessage = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(strMessage);
		}

		// jni_Delete runs before clearHandle() because it still needs the current handle; a handle
		// that is already 0 is not deleted again.
		if (this.getHandle() != 0) {
			ImportSettingAiBinGridNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}		
	}
}
