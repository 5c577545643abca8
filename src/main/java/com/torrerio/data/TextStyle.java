/*
 * Wraps a native text style behind a handle and exposes each property as a getter and setter pair
 * that forwards to TextStyleNative. Every accessor first calls requireHandle, so any property
 * access after dispose or clearHandle throws IllegalStateException. A wrapper either owns its
 * native style and frees it in dispose, as with the public constructors and clone, or borrows one
 * from another native object, as with the handle constructor, changeHandle and refreshHandle, in
 * which case dispose refuses. Colors cross as packed ARGB ints and alignment crosses as the UGC
 * value of TextAlignment.
 */
package com.torrerio.data;

import java.awt.Color;

/**
 * Style of a text: font, size, colors and alignment, kept in a native text style object.
 */
public class TextStyle extends InternalHandleDisposable {

	public TextStyle() {
		setHandle(TextStyleNative.jni_New(), true);
	}

	public TextStyle(TextStyle style) {
		// A disposed source has handle 0 and is rejected the same way as null, so jni_Clone is
		// never given a zero handle.
		if (style == null || style.getHandle() == 0) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(TextStyleNative.jni_Clone(style.getHandle()), true);
		InternalHandleDisposable.makeSureNativeObjectLive(style);
	}

	/**
	 * Wraps a text style owned by another native object; the wrapper does not free it.
	 */
	TextStyle(long handle) {
		setHandle(handle, false);
	}

	protected static TextStyle createInstance(long handle) {
		return new TextStyle(handle);
	}

	protected static void clearHandle(TextStyle style) {
		style.clearHandle();
	}

	/**
	 * Frees the native style the wrapper owns, then wraps handle without owning it.
	 */
	protected static void changeHandle(TextStyle style, long handle) {
		// Only a style this wrapper owns is freed; a borrowed one belongs to another object, and a
		// zero handle has nothing to free.
		if (style.getIsDisposable() && style.getHandle() != 0) {
			TextStyleNative.jni_Delete(style.getHandle());
		}
		// From here on the wrapper only borrows, so a later dispose throws
		// UnsupportedOperationException instead of freeing this handle.
		style.setHandle(handle, false);
	}

	protected static void refreshHandle(TextStyle style, long handle) {
		// Unlike changeHandle, this does not free the previous native style, even one the wrapper
		// owned.
		style.setHandle(handle, false);
	}

	public Color getForeColor() {
		requireHandle("getForeColor()");
		// The second argument keeps the alpha bits, so a color set with alpha 128 reads back with
		// alpha 128 rather than as opaque.
		return new Color(TextStyleNative.jni_GetForeColor(getHandle()), true);
	}

	public void setForeColor(Color value) {
		requireHandle("setForeColor(Color value)");
		// getRGB packs alpha, red, green and blue into one int; a null value throws
		// NullPointerException here, before the native call.
		TextStyleNative.jni_SetForeColor(getHandle(), value.getRGB());
	}

	public Color getBackColor() {
		requireHandle("getBackColor()");
		return new Color(TextStyleNative.jni_GetBackColor(getHandle()), true);
	}

	public void setBackColor(Color value) {
		requireHandle("setBackColor(Color value)");
		TextStyleNative.jni_SetBackColor(getHandle(), value.getRGB());
	}

	public boolean getBackOpaque() {
		requireHandle("getBackOpaque()");
		return TextStyleNative.jni_GetBackOpaque(getHandle());
	}

	public void setBackOpaque(boolean value) {
		requireHandle("setBackOpaque(boolean value)");
		TextStyleNative.jni_SetBackOpaque(getHandle(), value);
	}

	public String getFontName() {
		requireHandle("getFontName()");
		return TextStyleNative.jni_GetFontName(getHandle());
	}

	public void setFontName(String value) {
		requireHandle("setFontName(String value)");
		TextStyleNative.jni_SetFontName(getHandle(), value);
	}

	public double getFontHeight() {
		requireHandle("getFontHeight()");
		return TextStyleNative.jni_GetFontHeight(getHandle());
	}

	public void setFontHeight(double value) {
		requireHandle("setFontHeight(double value)");
		TextStyleNative.jni_SetFontHeight(getHandle(), value);
	}

	public double getFontWidth() {
		requireHandle("getFontWidth()");
		return TextStyleNative.jni_GetFontWidth(getHandle());
	}

	public void setFontWidth(double value) {
		requireHandle("setFontWidth(double value)");
		TextStyleNative.jni_SetFontWidth(getHandle(), value);
	}

	public boolean isSizeFixed() {
		requireHandle("isSizeFixed()");
		return TextStyleNative.jni_GetIsSizeFixed(getHandle());
	}

	public void setSizeFixed(boolean value) {
		requireHandle("setSizeFixed(boolean value)");
		TextStyleNative.jni_SetIsSizeFixed(getHandle(), value);
	}

	public TextAlignment getAlignment() {
		requireHandle("getAlignment()");
		// The native int is mapped back through the UGC values; the current TextAlignment
		// constants have UGC values equal to their values, so 10 gives MIDDLECENTER.
		return (TextAlignment) Enum.parseUGCValue(TextAlignment.class, TextStyleNative.jni_GetAlignment(getHandle()));
	}

	public void setAlignment(TextAlignment value) {
		requireHandle("setAlignment(TextAlignment value)");
		TextStyleNative.jni_SetAlignment(getHandle(), value.getUGCValue());
	}

	public int getWeight() {
		requireHandle("getWeight()");
		return TextStyleNative.jni_GetWeight(getHandle());
	}

	public void setWeight(int value) {
		requireHandle("setWeight(int value)");
		TextStyleNative.jni_SetWeight(getHandle(), value);
	}

	public boolean getBold() {
		requireHandle("getBold()");
		return TextStyleNative.jni_GetBold(getHandle());
	}

	public void setBold(boolean value) {
		requireHandle("setBold(boolean value)");
		TextStyleNative.jni_SetBold(getHandle(), value);
	}

	public boolean getItalic() {
		requireHandle("getItalic()");
		return TextStyleNative.jni_GetItalic(getHandle());
	}

	public void setItalic(boolean value) {
		requireHandle("setItalic(boolean value)");
		TextStyleNative.jni_SetItalic(getHandle(), value);
	}

	public boolean getUnderline() {
		requireHandle("getUnderline()");
		return TextStyleNative.jni_GetUnderline(getHandle());
	}

	public void setUnderline(boolean value) {
		requireHandle("setUnderline(boolean value)");
		TextStyleNative.jni_SetUnderline(getHandle(), value);
	}

	public boolean getStrikeout() {
		requireHandle("getStrikeout()");
		return TextStyleNative.jni_GetStrikeout(getHandle());
	}

	public void setStrikeout(boolean value) {
		requireHandle("setStrikeout(boolean value)");
		TextStyleNative.jni_SetStrikeout(getHandle(), value);
	}

	public boolean getShadow() {
		requireHandle("getShadow()");
		return TextStyleNative.jni_GetShadow(getHandle());
	}

	public void setShadow(boolean value) {
		requireHandle("setShadow(boolean value)");
		TextStyleNative.jni_SetShadow(getHandle(), value);
	}

	public boolean getOutline() {
		requireHandle("getOutline()");
		return TextStyleNative.jni_GetOutline(getHandle());
	}

	public void setOutline(boolean value) {
		requireHandle("setOutline(boolean value)");
		TextStyleNative.jni_SetOutline(getHandle(), value);
	}

	public double getRotation() {
		requireHandle("getRotation()");
		return TextStyleNative.jni_GetRotation(getHandle());
	}

	public void setRotation(double value) {
		requireHandle("setRotation(double value)");
		TextStyleNative.jni_SetRotation(getHandle(), value);
	}

	/**
	 * A copy that owns a new native text style.
	 */
	@Override
	public TextStyle clone() {
		// Checked here so that a disposed style gives IllegalStateException instead of the copy
		// constructor's IllegalArgumentException.
		requireHandle("clone()");
		return new TextStyle(this);
	}

	public void dispose() {
		// Borrowed styles belong to another object, so freeing them from here is refused.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// After the first call the handle is 0, so calling dispose again does nothing.
		if (getHandle() != 0) {
			TextStyleNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * The method signature passed in becomes part of the message and names the call that hit a
	 * disposed style.
	 */
	private void requireHandle(String method) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}
}
