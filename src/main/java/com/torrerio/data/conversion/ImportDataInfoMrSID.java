/*
 * Reports raster properties of a MrSID source being imported: width, height, pixel format,
 * resolution and band count. Every getter throws IllegalStateException with a localized
 * disposed-object message when the native handle is zero. Otherwise it reads the value through the
 * shared ImportDataInfoRasterNative bindings.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.PixelFormat;

public class ImportDataInfoMrSID extends ImportDataInfo {
	ImportDataInfoMrSID(long handle, String filePath, FileType type, String prefixName) {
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
		// The native format code is mapped with parseUGCValue rather than parse, so it is looked
		// up by the PixelFormat constants' native values.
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
		// The band count comes from the native jni_GetBandsCount entry point.
		return ImportDataInfoRasterNative.jni_GetBandsCount(this.getHandle());
	}

}
