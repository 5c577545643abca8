/*
 * Wraps a native raster import settings object held by a long handle. Each accessor checks that
 * the handle is nonzero and then forwards to ImportSettingECWNative. Enum settings cross as ints,
 * sent with value() and read back with InternalEnum.parseUGCValue, and ignore values cross as
 * double arrays. Once dispose() deletes the native object and clears the handle, every accessor
 * throws IllegalStateException.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

public class ImportSettingECW extends ImportSetting {
	/**
	 * Order matters here: the native object must exist before setMultiBandImportMode runs, because
	 * that setter throws on a zero handle. New settings start in MULTIBAND mode with kind RASTER.
	 */
	public ImportSettingECW() {
		setHandle(ImportSettingECWNative.jni_New(), true);
		setMultiBandImportMode(com.torrerio.data.conversion.MultiBandImportMode.MULTIBAND);
		super.setKind(ImportKind.RASTER);
	}

	/**
	 * A null source throws IllegalArgumentException, and so does a disposed source whose handle
	 * reads 0. The native state is cloned first, then the target connection info, datasource and
	 * projection are copied through the Java getters and setters.
	 */
	public ImportSettingECW(ImportSettingECW importSettingECW) {
		if (importSettingECW == null) {
			String message = InternalResource.loadString("importSettingECW",
					"Global_ArgumentNull","conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long sourceHandle = InternalHandle.getHandle(importSettingECW);
		if (sourceHandle == 0) {
			String message = InternalResource.loadString("importSettingECW",
					"Handle_ObjectHasBeenDisposed","conversion_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(ImportSettingECWNative.jni_Clone(sourceHandle), true);
		setTargetDatasourceConnectionInfo(importSettingECW.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingECW.getTargetDatasource());
		setTargetPrjCoordSys(importSettingECW.getTargetPrjCoordSys());
		super.setKind(ImportKind.RASTER);
		// Comes after the last use of the source's handle, in jni_Clone and the getters above.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingECW);
	}

	/**
	 * this() runs first so that the native object exists before the path and target are set.
	 */
	public ImportSettingECW(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	public ImportSettingECW(String sourceFilePath, Datasource targetDatasource) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
	}

	public boolean isImportingAsGrid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTargetDataInfos()",
					"Handle_ObjectHasBeenDisposed","conversion_resources");
			throw new IllegalStateException(message);
		}

		return ImportSettingECWNative.jni_IsImportingAsGrid(getHandle());
	}

	public void setImportingAsGrid(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportingAsGrid(boolean value)",
					"Handle_ObjectHasBeenDisposed","conversion_resources");
			throw new IllegalStateException(message);
		}

		ImportSettingECWNative.jni_SetImportingAsGrid(getHandle(), value);
	}

	public com.torrerio.data.conversion.MultiBandImportMode getMultiBandImportMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMultiBandImportMode()",
					"Handle_ObjectHasBeenDisposed","conversion_resources");
			throw new IllegalStateException(message);
		}

		// The native side stores the mode as an int, and parseUGCValue maps it back to the
		// MultiBandImportMode constant, the reverse of mode.value() in the setter.
		int tempResult = ImportSettingECWNative.jni_GetMultiBandImportMode(getHandle());
		return (com.torrerio.data.conversion.MultiBandImportMode) InternalEnum
				.parseUGCValue(com.torrerio.data.conversion.MultiBandImportMode.class, tempResult);
	}

	public void setMultiBandImportMode(com.torrerio.data.conversion.MultiBandImportMode mode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMultiBandImportMode(MultiBandImportMode mode)",
					"Handle_ObjectHasBeenDisposed","conversion_resources");
			throw new IllegalStateException(message);
		}

		// The disposed check runs before the null check, so a disposed object reports the disposed
		// state even when mode is null.
		if (mode == null) {
			String message = InternalResource.loadString("mode", "Global_ArgumentNull","conversion_resources");
			throw new IllegalArgumentException(message);
		}

		ImportSettingECWNative.jni_SetMultiBandImportMode(getHandle(), mode.value());
	}

	public void setIgnoreMode(com.torrerio.data.conversion.IgnoreMode ignoreMode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreMode(int ignoreMode)",
					"Handle_ObjectHasBeenDisposed","conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingECWNative.jni_SetIgnorMode(getHandle(), ignoreMode.value());

	}

	public com.torrerio.data.conversion.IgnoreMode getIgnoreMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreMode()",
					"Handle_ObjectHasBeenDisposed","conversion_resources");
			throw new IllegalStateException(message);
		}

		int tempResult = ImportSettingECWNative.jni_GetIgnorMode(getHandle());
		return (com.torrerio.data.conversion.IgnoreMode) InternalEnum.parseUGCValue(
				com.torrerio.data.conversion.IgnoreMode.class, tempResult);
	}

	public double[] getIgnoreValues() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreValues()",
					"Handle_ObjectHasBeenDisposed","conversion_resources");
			throw new IllegalStateException(message);
		}
		// Takes two native calls: the count sizes the array, then the native side fills it. A
		// count of 3 yields three doubles, and a count of 0 yields an empty array.
		int tempCount = ImportSettingECWNative.jni_GetIgnoreValueCount(getHandle());
		double[] tempResult = new double[tempCount];
		ImportSettingECWNative.jni_GetIgnoreValues(getHandle(), tempResult);
		return tempResult;
	}

	public void setIgnoreValues(double[] ignoreValues) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreValues",
					"Handle_ObjectHasBeenDisposed","conversion_resources");
			throw new IllegalStateException(message);
		}

		// A null argument is treated as no ignore values and sent as an empty array.
		if (ignoreValues == null) {
			ignoreValues = new double[0];
		}
		ImportSettingECWNative.jni_SetIgnoreValues(getHandle(), ignoreValues);
	}

	/**
	 * Throws UnsupportedOperationException when getIsDisposable() is false. Otherwise it deletes
	 * the native object once and clears the handle, so a second call does nothing and later
	 * accessors throw IllegalStateException.
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject","conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			ImportSettingECWNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

}
