/*
 * Wraps one native line-symbol object, reached through a long handle held by the
 * InternalHandleDisposable base, and exposes its properties as Java getters and setters. Each
 * accessor first rejects a zero handle with an IllegalStateException whose text is loaded from the
 * "data_resources" bundle, then forwards to the matching static call in SymbolLineBaseNative.
 * Enumerated properties cross the boundary as integer UGC values: setters send getUGCValue() and
 * getters rebuild the constant with Enum.parseUGCValue, while colors cross as packed ARGB ints.
 * The public constructor creates the native object with jni_New, and dispose releases it with
 * jni_Delete.
 */
package com.torrerio.data;

import java.awt.Color;

public class SymbolLineBase extends InternalHandleDisposable {

	/**
	 * Wraps a handle that already exists instead of creating one, and is package-private so only
	 * code in this package can build such a wrapper. It passes the flag false where the public
	 * constructor passes true, and dispose throws for any wrapper whose getIsDisposable reports
	 * false.
	 */
	SymbolLineBase(long handle) {
		setHandle(handle, false);
	}

	/**
	 * 构造一个基本要素符号。
	 */
	public SymbolLineBase() {
		// jni_New allocates the native object and returns its handle, which is stored with the
		// flag true; release it with dispose once the symbol is no longer needed.
		setHandle(SymbolLineBaseNative.jni_New(), true);
	}

	public LineCapType getCapType() {
		// Zero is the handle value that every accessor treats as disposed; in loadString the first
		// argument names the failing member, the second is the resource key and the third the
		// bundle.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCapType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		int ugcValue = SymbolLineBaseNative.jni_GetCapType(getHandle());
		// The native side returns the constant's UGC value, not a Java object; parseUGCValue looks
		// up the LineCapType constant with that UGC value, so setCapType and the native code must
		// use the same numbering.
		return (LineCapType) Enum.parseUGCValue(LineCapType.class, ugcValue);
	}

	public void setCapType(LineCapType value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCapType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Null is rejected before any native call because value.getUGCValue() would otherwise
		// throw NullPointerException; the state check runs first, so a disposed wrapper reports
		// IllegalStateException even when the argument is also null.
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		SymbolLineBaseNative.jni_SetCapType(getHandle(), value.getUGCValue());
	}

	public LineDashType getDashType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDashType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Dash type makes the same UGC round trip as cap type, here through LineDashType.
		int ugcValue = SymbolLineBaseNative.jni_GetDashType(getHandle());
		return (LineDashType) Enum.parseUGCValue(LineDashType.class, ugcValue);
	}

	public void setDashType(LineDashType value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDashType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		SymbolLineBaseNative.jni_SetDashType(this.getHandle(), value.getUGCValue());
	}

	public Color getFixedColor() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getFixedColor", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		int rgb = SymbolLineBaseNative.jni_GetFixedColor(getHandle());
		// The true flag keeps the alpha byte of the packed int. Example: red 255, green 0, blue 0
		// with alpha 128 travels as 0x80FF0000 and comes back with alpha 128; without the flag
		// Color would force alpha to 255.
		return new Color(rgb, true);
	}

	public void setFixedColor(Color fixedColor) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setFixedColor", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (fixedColor == null) {
			String message = InternalResource.loadString("fixedColor", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// getRGB packs alpha, red, green and blue into one int from the high byte down, which is
		// the layout getFixedColor decodes with its true flag.
		SymbolLineBaseNative.jni_SetFixedColor(getHandle(), fixedColor.getRGB());
	}

	public int getFixedWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFixedWidth", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return SymbolLineBaseNative.jni_GetFixedWidth(getHandle());
	}

	public void setFixedWidth(int fixedWidth) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setFixedWidth", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The width is forwarded without a range check, so whatever int the caller gives, zero or
		// negative included, is what the native object receives.
		SymbolLineBaseNative.jni_SetFixedWidth(getHandle(), fixedWidth);
	}

	public String getFontName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFontName", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return SymbolLineBaseNative.jni_GetFontName(getHandle());
	}

	public void setFontName(String fontName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFontName", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The name is passed to the native side as given; nothing here checks its content.
		SymbolLineBaseNative.jni_SetFontName(getHandle(), fontName);
	}

	public int getHorizonOffset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHorizonOffset",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return SymbolLineBaseNative.jni_GetHorizonOffset(getHandle());
	}

	public void setHorizonOffset(int horizonOffset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHorizonOffset",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		SymbolLineBaseNative.jni_SetHorizonOffset(getHandle(), horizonOffset);
	}

	public boolean getIsColorFixed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsColorFixed",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Boolean properties cross the native boundary directly, with no conversion on either
		// side.
		return SymbolLineBaseNative.jni_GetIsColorFixed(getHandle());
	}

	public void setIsColorFixed(boolean isColorFixed) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIsColorFixed",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		SymbolLineBaseNative.jni_SetIsColorFixed(getHandle(), isColorFixed);
	}

	public boolean getIsStartWithSolid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsStartWithSolid",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return SymbolLineBaseNative.jni_GetIsStartWithSolid(getHandle());
	}

	public void setIsStartWithSolid(boolean isStartWithSolid) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIsStartWithSolid",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		SymbolLineBaseNative.jni_SetIsStartWithSolid(getHandle(), isStartWithSolid);
	}

	public boolean getIsWidthFixed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsWidthFixed",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return SymbolLineBaseNative.jni_GetIsWidthFixed(getHandle());
	}

	public void setIsWidthFixed(boolean isWidthFixed) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIsWidthFixed",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		SymbolLineBaseNative.jni_SetIsWidthFixed(getHandle(), isWidthFixed);
	}

	public LineJoinType getJoinType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getJoinType",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		int ugcValue = SymbolLineBaseNative.jni_GetJoinType(getHandle());
		return (LineJoinType) Enum.parseUGCValue(LineJoinType.class, ugcValue);
	}

	public void setJoinType(LineJoinType joinType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setJoinType",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (joinType == null) {
			String message = InternalResource.loadString("joinType", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		SymbolLineBaseNative.jni_SetJoinType(getHandle(), joinType.getUGCValue());
	}

	public double getRotation() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRotation", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Rotation is the only property exchanged as a double; Java returns it unchanged, with no
		// unit conversion.
		return SymbolLineBaseNative.jni_GetRotation(getHandle());
	}

	public void setRotation(double rotation) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRotation", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		SymbolLineBaseNative.jni_SetRotation(getHandle(), rotation);
	}

	public int[] getSolidPattern() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSolidPattern",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The array comes straight from the native call, so its length and contents are whatever
		// the native object reports; to change the pattern, pass an array to setSolidPattern,
		// since this getter sends nothing back.
		return SymbolLineBaseNative.jni_GetSolidPattern(getHandle());
	}

	public void setSolidPattern(int[] solidPattern) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSolidPattern",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		SymbolLineBaseNative.jni_SetSolidPattern(getHandle(), solidPattern);
	}

	public SymbolLineBaseType getType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		int ugcValue = SymbolLineBaseNative.jni_GetType(getHandle());
		// Same UGC mapping with SymbolLineBaseType, whose constants use equal value and UGC
		// numbers, so a native 14 maps to WAVE and a native 0 to DEFAULT.
		return (SymbolLineBaseType) Enum.parseUGCValue(SymbolLineBaseType.class, ugcValue);
	}

	public void setType(SymbolLineBaseType symbolLineBaseType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (symbolLineBaseType == null) {
			String message = InternalResource.loadString("symbolLineBaseType", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Passing ARROWLEFT, for example, sends 12 to the native object.
		SymbolLineBaseNative.jni_SetType(getHandle(), symbolLineBaseType.getUGCValue());
	}

	public int getVerticalLength() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVerticalLength",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return SymbolLineBaseNative.jni_GetVerticalLength(getHandle());
	}

	public void setVerticalLength(int verticalLength) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setVerticalLength",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		SymbolLineBaseNative.jni_SetVerticalLength(getHandle(), verticalLength);
	}

	public int getVerticalOffset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVerticalOffset",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return SymbolLineBaseNative.jni_GetVerticalOffset(getHandle());
	}

	public void setVerticalOffset(int verticalOffset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setVerticalOffset",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		SymbolLineBaseNative.jni_SetVerticalOffset(getHandle(), verticalOffset);
	}

	public int getCode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCode", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return SymbolLineBaseNative.jni_GetCode(getHandle());
	}

	public void setCode(int asciiCode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCode", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		SymbolLineBaseNative.jni_SetCode(getHandle(), asciiCode);
	}

	/**
	 * <p>
	 * 释放该对象所引用的本地资源。对象不可释放时抛出 UnsupportedOperationException。
	 * </p>
	 */
	@Override
	public void dispose() {
		// This check comes before the handle check, so a wrapper that is not disposable always
		// throws here, even when its handle is already zero.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// A zero handle skips the native delete, so jni_Delete is never called with 0.
		if (getHandle() != 0) {
			SymbolLineBaseNative.jni_Delete(getHandle());
			// clearHandle runs only after jni_Delete has used the handle value; reversing the two
			// would hand the native delete a cleared handle.
			clearHandle();
		}
	}

	public int getEndLength() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getEndLength",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// End length is an int forwarded like the other sizes, with no range check in Java.
		return SymbolLineBaseNative.jni_GetEndLength(getHandle());
	}

	public void setEndLength(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setEndLength",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		SymbolLineBaseNative.jni_SetEndLength(getHandle(), value);
	}
}
