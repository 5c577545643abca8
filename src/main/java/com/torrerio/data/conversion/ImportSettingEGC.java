/*
 * Wraps a native raster import settings object held by a long handle. The pyramid flag, ignore
 * mode, ignore values and scale are forwarded to ImportSettingEGCNative after a check that the
 * handle is nonzero. Constructors create or clone the native object first. dispose() deletes it
 * and zeroes the handle, after which the accessors throw IllegalStateException.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

public class ImportSettingEGC extends ImportSetting {
	public ImportSettingEGC() {
		setHandle(ImportSettingEGCNative.jni_New(), true);
		super.setKind(ImportKind.RASTER);
	}

	/**
	 * A null or already disposed source is rejected with IllegalArgumentException. Otherwise its
	 * native state is cloned, then the target connection info, datasource and projection are
	 * copied through the Java getters and setters.
	 */
	public ImportSettingEGC(ImportSettingEGC importSettingEGC) {
		if (importSettingEGC == null) {
			String message = InternalResource.loadString("ImportSettingEGC", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException((message));
		}
		long sourceHandle = InternalHandle.getHandle(importSettingEGC);
		if (sourceHandle == 0) {
			String message = InternalResource.loadString("ImportSettingEGC",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(ImportSettingEGCNative.jni_Clone(sourceHandle), true);
		setTargetDatasourceConnectionInfo(importSettingEGC.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingEGC.getTargetDatasource());
		setTargetPrjCoordSys(importSettingEGC.getTargetPrjCoordSys());
		super.setKind(ImportKind.RASTER);
		// Placed after the last use of the source's handle.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingEGC);

	}

	public ImportSettingEGC(String sourceFilePath, Datasource targetDatasource) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
	}

	/**
	 * Unlike the Datasource variant, this one also passes the connection info to
	 * makeSureNativeObjectLive after it is set.
	 */
	public ImportSettingEGC(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * The pyramid flag is kept only in native state, so there is no Java field to keep in sync.
	 */
	public boolean isPyramidBuilt() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isPyramidBuilt()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		return ImportSettingEGCNative.jni_IsPyramidBuilt(getHandle());
	}

	public void setPyramidBuilt(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPyramidBuilt(boolean value)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		ImportSettingEGCNative.jni_SetPyramidBuilt(getHandle(), value);
	}

	public void setIgnoreMode(IgnoreMode ignoreMode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreMode(int ignoreMode)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingEGCNative.jni_SetIgnorMode(getHandle(), ignoreMode.value());
	}

	public IgnoreMode getIgnoreMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreMode()", "Handle_ObjectHasBeenDisposed","conversion_resources");
			throw new IllegalStateException(message);
		}

		// parseUGCValue maps the native int back to an IgnoreMode constant, while setIgnoreMode
		// sends ignoreMode.value() the other way.
		int result = ImportSettingEGCNative.jni_GetIgnorMode(getHandle());
		return (IgnoreMode) InternalEnum.parseUGCValue(IgnoreMode.class, result);
	}

	public double[] getIgnoreValues() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreValues()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// The count from the first native call sizes the array that the second call fills, so a
		// count of 2 returns exactly two values.
		int tempCount = ImportSettingEGCNative.jni_GetIgnoreValueCount(getHandle());
		double[] tempResult = new double[tempCount];
		ImportSettingEGCNative.jni_GetIgnoreValues(getHandle(), tempResult);
		return tempResult;
	}

	public void setIgnoreValues(double[] ignoreValues) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreValues","Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		// A null argument clears the values by sending an empty array.
		if (ignoreValues == null) {
			ignoreValues = new double[0];
		}
		ImportSettingEGCNative.jni_SetIgnoreValues(getHandle(), ignoreValues);
	}

	/**
	 * Returns the native int unchanged, and setScale passes its argument through with no range
	 * check here.
	 */
	public int getScale() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getScale()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportSettingEGCNative.jni_GetScale(getHandle());
	}

	public void setScale(int scale) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setScale", "Handle_ObjectHasBeenDisposed","conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingEGCNative.jni_SetScale(getHandle(), scale);
	}

	/**
	 * Requires getIsDisposable(). Repeated calls are harmless, because the native delete runs only
	 * while the handle is nonzero and clearHandle then leaves it at 0.
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject","conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			ImportSettingEGCNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
