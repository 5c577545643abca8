package com.torrerio.data;

import java.awt.Color;

/**
 * Style of a 3D geometry: line colour and how its heights are read, kept in a native style object.
 */
public class GeoStyle3D extends InternalHandleDisposable {

	public GeoStyle3D() {
		// This wrapper owns the new native style, so dispose frees it.
		setHandle(GeoStyle3DNative.jni_New(), true);
	}

	/**
	 * Wraps a style owned by another native object; the wrapper does not free it.
	 */
	GeoStyle3D(long handle) {
		setHandle(handle, false);
	}

	protected static GeoStyle3D createInstance(long handle) {
		return new GeoStyle3D(handle);
	}

	protected static void clearHandle(GeoStyle3D style) {
		style.clearHandle();
	}

	/**
	 * Frees the native style the wrapper owns, then wraps handle without owning it.
	 */
	protected static void changeHandle(GeoStyle3D style, long handle) {
		// An owned style is freed first; otherwise it would be lost when the handle is replaced.
		style.deleteOwned();
		style.setHandle(handle, false);
	}

	protected static void refreshHandle(GeoStyle3D style, long handle) {
		style.setHandle(handle, false);
	}

	/**
	 * Frees the native style the wrapper owns, then takes handle as its own.
	 */
	protected static void reset(GeoStyle3D style, long handle) {
		// Unlike changeHandle, the wrapper takes ownership of handle, so a later dispose frees it.
		style.deleteOwned();
		style.setHandle(handle, true);
	}

	public void setAltitudeMode(AltitudeMode value) {
		requireHandle("setAltitudeMode(AltitudeMode value)");
		GeoStyle3DNative.jni_SetAltitudeMode(getHandle(), value.getUGCValue());
	}

	public void setLineColor(Color value) {
		requireHandle("setLineColor(Color value)");
		GeoStyle3DNative.jni_SetLineColor(getHandle(), value.getRGB());
	}

	/**
	 * A copy that owns a new native style.
	 */
	@Override
	public GeoStyle3D clone() {
		requireHandle("clone()");
		// Uses the private constructor with true, so the copy owns its native style.
		return new GeoStyle3D(GeoStyle3DNative.jni_Clone(getHandle()), true);
	}

	private GeoStyle3D(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// With a zero handle deleteOwned skips the delete, so a second dispose only clears the
		// handle again.
		deleteOwned();
		clearHandle();
	}

	private void deleteOwned() {
		// Deletes only an owned, live style and does not zero the handle; each caller sets a new
		// handle or clears it right after.
		if (getIsDisposable() && getHandle() != 0) {
			GeoStyle3DNative.jni_Delete(getHandle());
		}
	}

	private void requireHandle(String method) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}
}
