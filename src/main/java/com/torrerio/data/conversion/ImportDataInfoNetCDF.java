/*
 * Reports the raster properties of a NetCDF source being imported through the shared raster native
 * bindings. It also lists the variable names found in the file through the NetCDF-specific
 * bindings. Each method throws IllegalStateException with a localized disposed-object message when
 * the handle is zero.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

public class ImportDataInfoNetCDF extends ImportDataInfo {
	ImportDataInfoNetCDF(long handle, String filePath, FileType type, String prefixName) {
		super(handle, filePath, type, prefixName);
	}

	public int getWidth() {
		if (this.getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}
		return ImportDataInfoRasterNative.jni_GetWidth(this.getHandle());
	}

	public int getHeight() {
		if (this.getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}
		return ImportDataInfoRasterNative.jni_GetHeight(this.getHandle());
	}

	public PixelFormat getPixelFormat() {
		if (this.getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getPixelFormat()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}
		int format = ImportDataInfoRasterNative.jni_GetPixelFormat(this.getHandle());
		// parseUGCValue maps the native format code onto a PixelFormat constant.
		return (PixelFormat) InternalEnum.parseUGCValue(PixelFormat.class, format);
	}

	public double getResolution() {
		if (this.getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getResolution()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}
		return ImportDataInfoRasterNative.jni_GetResolution(this.getHandle());
	}

	public int getBandCount() {
		if (this.getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getBandCount()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}
		return ImportDataInfoRasterNative.jni_GetBandsCount(this.getHandle());
	}

	public String[] getVariableNames() {
		if (0 == getHandle()) {
			throw new IllegalStateException(InternalResource.loadString("getVariableNames()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}

		// The count is read first to size the array. When it is zero the method returns null
		// rather than an empty array, so callers must check for null.
		int nCount = ImportDataInfoNetCDFNative.jni_GetVariableCount(getHandle());
		if (nCount == 0) {
			return null;
		}
		String names[] = new String[nCount];
		// The native call writes the names into the array passed in, whose length is the count
		// read just above; for a count of 3 the array has three slots.
		ImportDataInfoNetCDFNative.jni_GetVariableNames(getHandle(), names);
		return names;
	}
}
