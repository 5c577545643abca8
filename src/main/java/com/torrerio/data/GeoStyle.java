/*
 * Wraps a native geometry style that the wrapper either owns or borrows from another native
 * object. The public accessors check the handle, then forward to GeoStyleNative. Colours
 * round-trip as ARGB ints: setters send Color.getRGB() and getters rebuild with alpha kept. The
 * protected static helpers let package code swap, clear or reset the handle under an existing
 * wrapper, so the ownership flag must match whoever frees the native style.
 */
package com.torrerio.data;

import java.awt.Color;

/**
 * Style of a geometry: line, fill and marker settings, kept in a native style object.
 */
public class GeoStyle extends InternalHandleDisposable {

	public GeoStyle() {
		// The new native style belongs to this wrapper, so dispose will free it.
		setHandle(GeoStyleNative.jni_New(), true);
	}

	public GeoStyle(GeoStyle style) {
		// A null or disposed source is rejected before any native call.
		if (style == null || style.getHandle() == 0) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(GeoStyleNative.jni_Clone(style.getHandle()), true);
		// Referencing style after the clone keeps it reachable until the native copy has been
		// made.
		InternalHandleDisposable.makeSureNativeObjectLive(style);
	}

	/**
	 * Wraps a style owned by another native object; the wrapper does not free it.
	 */
	GeoStyle(long handle) {
		// Because isDisposable is false, dispose throws UnsupportedOperationException instead of
		// freeing the native style.
		setHandle(handle, false);
	}

	/**
	 * The result borrows handle, so the native object that owns the style stays responsible for
	 * freeing it.
	 */
	protected static GeoStyle createInstance(long handle) {
		return new GeoStyle(handle);
	}

	protected static void clearHandle(GeoStyle style) {
		// Only zeroes the handle and frees nothing; later calls on the style then fail in
		// requireHandle.
		style.clearHandle();
	}

	/**
	 * Frees the native style the wrapper owns, then wraps handle without owning it.
	 */
	protected static void changeHandle(GeoStyle style, long handle) {
		// Deletes the old native style only when it is owned and live, so a borrowed style is
		// never freed here. Once handle is taken as borrowed, dispose throws.
		if (style.getIsDisposable() && style.getHandle() != 0) {
			GeoStyleNative.jni_Delete(style.getHandle());
		}
		style.setHandle(handle, false);
	}

	protected static void refreshHandle(GeoStyle style, long handle) {
		// Frees nothing and leaves the wrapper borrowing handle.
		style.setHandle(handle, false);
	}

	/**
	 * Sets every setting of the native style back to its default.
	 */
	protected static void reset(GeoStyle style) {
		// reset is static, so it reaches the private requireHandle through the instance passed in.
		style.requireHandle("reset()");
		GeoStyleNative.jni_Reset(style.getHandle());
	}

	public Color getLineColor() {
		requireHandle("getLineColor()");
		// Color(int, true) keeps the top alpha byte, which round-trips with getRGB in the setter.
		// For example, new Color(255, 0, 0, 128).getRGB() is 0x80FF0000 and comes back with alpha
		// 128.
		return new Color(GeoStyleNative.jni_GetLineColor(getHandle()), true);
	}

	public void setLineColor(Color value) {
		requireHandle("setLineColor(Color value)");
		// getRGB packs alpha, red, green and blue into one int, so the alpha reaches the native
		// style too.
		GeoStyleNative.jni_SetLineColor(getHandle(), value.getRGB());
	}

	public double getLineWidth() {
		requireHandle("getLineWidth()");
		return GeoStyleNative.jni_GetLineWidth(getHandle());
	}

	public void setLineWidth(double value) {
		requireHandle("setLineWidth(double value)");
		GeoStyleNative.jni_SetLineWidth(getHandle(), value);
	}

	public int getLineSymbolID() {
		requireHandle("getLineSymbolID()");
		return GeoStyleNative.jni_GetLineSymbolID(getHandle());
	}

	public void setLineSymbolID(int value) {
		requireHandle("setLineSymbolID(int value)");
		GeoStyleNative.jni_SetLineSymbolID(getHandle(), value);
	}

	public Color getFillForeColor() {
		requireHandle("getFillForeColor()");
		return new Color(GeoStyleNative.jni_GetFillForeColor(getHandle()), true);
	}

	public void setFillForeColor(Color value) {
		requireHandle("setFillForeColor(Color value)");
		GeoStyleNative.jni_SetFillForeColor(getHandle(), value.getRGB());
	}

	public Color getFillBackColor() {
		requireHandle("getFillBackColor()");
		return new Color(GeoStyleNative.jni_GetFillBackColor(getHandle()), true);
	}

	public void setFillBackColor(Color value) {
		requireHandle("setFillBackColor(Color value)");
		GeoStyleNative.jni_SetFillBackColor(getHandle(), value.getRGB());
	}

	public int getFillSymbolID() {
		requireHandle("getFillSymbolID()");
		return GeoStyleNative.jni_GetFillSymbolID(getHandle());
	}

	public void setFillSymbolID(int value) {
		requireHandle("setFillSymbolID(int value)");
		GeoStyleNative.jni_SetFillSymbolID(getHandle(), value);
	}

	/**
	 * Opacity of the fill in percent, 0 (transparent) to 100.
	 */
	public int getFillOpaqueRate() {
		requireHandle("getFillOpaqueRate()");
		return GeoStyleNative.jni_GetFillOpaqueRate(getHandle());
	}

	public void setFillOpaqueRate(int value) {
		requireHandle("setFillOpaqueRate(int value)");
		GeoStyleNative.jni_SetFillOpaqueRate(getHandle(), value);
	}

	public boolean getFillBackOpaque() {
		requireHandle("getFillBackOpaque()");
		return GeoStyleNative.jni_GetFillBackOpaque(getHandle());
	}

	public void setFillBackOpaque(boolean value) {
		requireHandle("setFillBackOpaque(boolean value)");
		GeoStyleNative.jni_SetFillBackOpaque(getHandle(), value);
	}

	public double getFillGradientAngle() {
		requireHandle("getFillGradientAngle()");
		return GeoStyleNative.jni_GetFillGradientAngle(getHandle());
	}

	public void setFillGradientAngle(double value) {
		requireHandle("setFillGradientAngle(double value)");
		GeoStyleNative.jni_SetFillGradientAngle(getHandle(), value);
	}

	public double getFillGradientOffsetRatioX() {
		requireHandle("getFillGradientOffsetRatioX()");
		return GeoStyleNative.jni_GetFillGradientOffsetRatioX(getHandle());
	}

	public void setFillGradientOffsetRatioX(double value) {
		requireHandle("setFillGradientOffsetRatioX(double value)");
		GeoStyleNative.jni_SetFillGradientOffsetRatioX(getHandle(), value);
	}

	public double getFillGradientOffsetRatioY() {
		requireHandle("getFillGradientOffsetRatioY()");
		return GeoStyleNative.jni_GetFillGradientOffsetRatioY(getHandle());
	}

	public void setFillGradientOffsetRatioY(double value) {
		requireHandle("setFillGradientOffsetRatioY(double value)");
		GeoStyleNative.jni_SetFillGradientOffsetRatioY(getHandle(), value);
	}

	public FillGradientMode getFillGradientMode() {
		requireHandle("getFillGradientMode()");
		// Enum.parseUGCValue maps the native int back to the constant that carries that UGC value.
		// The cast narrows it to FillGradientMode.
		return (FillGradientMode) Enum.parseUGCValue(FillGradientMode.class, GeoStyleNative.jni_GetFillGradientMode(getHandle()));
	}

	public void setFillGradientMode(FillGradientMode value) {
		requireHandle("setFillGradientMode(FillGradientMode value)");
		// Sends the constant's UGC value, not its Java value; the two are stored separately in
		// each constant.
		GeoStyleNative.jni_SetFillGradientMode(getHandle(), value.getUGCValue());
	}

	public int getMarkerSymbolID() {
		requireHandle("getMarkerSymbolID()");
		return GeoStyleNative.jni_GetMarkerSymbolID(getHandle());
	}

	public void setMarkerSymbolID(int value) {
		requireHandle("setMarkerSymbolID(int value)");
		GeoStyleNative.jni_SetMarkerSymbolID(getHandle(), value);
	}

	public Size2D getMarkerSize() {
		requireHandle("getMarkerSize()");
		// The native call fills size[0] and size[1], because a native method can return only one
		// value.
		double[] size = new double[2];
		GeoStyleNative.jni_GetMarkerSize(getHandle(), size);
		return new Size2D(size[0], size[1]);
	}

	public void setMarkerSize(Size2D value) {
		requireHandle("setMarkerSize(Size2D value)");
		// Width and height go over as two separate doubles, so no array is needed on the way in.
		GeoStyleNative.jni_SetMarkerSize(getHandle(), value.getWidth(), value.getHeight());
	}

	public double getMarkerAngle() {
		requireHandle("getMarkerAngle()");
		return GeoStyleNative.jni_GetMarkerAngle(getHandle());
	}

	public void setMarkerAngle(double value) {
		requireHandle("setMarkerAngle(double value)");
		GeoStyleNative.jni_SetMarkerAngle(getHandle(), value);
	}

	/**
	 * A copy that owns a new native style.
	 */
	@Override
	public GeoStyle clone() {
		requireHandle("clone()");
		// Goes through the copy constructor, so a clone of a borrowed style owns its own native
		// style.
		return new GeoStyle(this);
	}

	public void dispose() {
		// A borrowed style must not be freed by this wrapper, so dispose refuses.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// Repeated dispose calls find handle 0 and do nothing.
		if (getHandle() != 0) {
			GeoStyleNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	private void requireHandle(String method) {
		// A handle of 0 means the style was disposed or cleared. The message names the method that
		// was called.
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}
}
