/*
 * Wraps one native line-subtype object, reached through a long handle held by the
 * InternalHandleDisposable base, and exposes its settings as get/set pairs. Every accessor first
 * checks that the handle is nonzero and otherwise throws IllegalStateException with a message
 * loaded from the data_resources bundle. It then forwards the handle and argument to the matching
 * static method of SymbolLineBaseNative. Enum settings cross the native boundary as their UGC
 * integers and are rebuilt with parseUGCValue on the way back, and the fixed color crosses as one
 * packed ARGB int. dispose deletes the native object and calls clearHandle, after which accessors
 * that see a zero handle throw.
 */
package com.torrerio.data;

import java.awt.Color;

/**
 * <p>
 * 线子类型的基本类，封装线型子类型的各项属性。
 * </p>
 */
public class SymbolLineBase extends InternalHandleDisposable {

	/**
	 * Wraps a handle that already exists on the native side and passes false as the second
	 * argument of setHandle, where the public constructor passes true; dispose throws
	 * UnsupportedOperationException whenever getIsDisposable reports false.
	 */
	SymbolLineBase(long handle) {
		this.setHandle(handle, false);
	}

	/**
	 * <p>
	 * 创建一个新的 SymbolLineBase 对象。
	 * </p>
	 */
	public SymbolLineBase() {
		// Each call of this constructor creates a fresh native object through jni_New, which is
		// released again through dispose.
		long handle = SymbolLineBaseNative.jni_New();
		this.setHandle(handle, true);
	}

	/**
	 * 
	 * <p>
	 * 获取或者设置线子类型中的封口类型。
	 * </p>
	 * 
	 * @return {@link LineCapType} 获取对象。
	 */
	public LineCapType getCapType() {
		// A zero handle means no native object is attached, so the check runs before any native
		// call and a zero handle never reaches SymbolLineBaseNative; loadString receives the
		// method name together with the Handle_ObjectHasBeenDisposed key.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCapType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The native side answers with the cap type's UGC integer; parseUGCValue looks up the
		// LineCapType constant for it, and the cast narrows the result to LineCapType.
		int ugcValue = SymbolLineBaseNative.jni_GetCapType(this.getHandle());
		return (LineCapType) LineCapType.parseUGCValue(LineCapType.class, ugcValue);
	}

	/**
	 * 
	 * <p>
	 * 获取或者设置线子类型中的封口类型。
	 * </p>
	 * 
	 * @param value {@link LineCapType} 设置对象。
	 */
	public void setCapType(LineCapType value) {
		// The disposal check comes before the null check, so calling this on a disposed object
		// with a null argument reports disposal rather than the null argument.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCapType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Null is rejected here because value.getUGCValue() below would otherwise throw
		// NullPointerException; unlike the disposal message, the null message passes the parameter
		// name "value" to loadString instead of the method name.
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Only the enum's UGC integer is sent to native code, not the Java object itself.
		SymbolLineBaseNative.jni_SetCapType(this.getHandle(), value.getUGCValue());
	}

	/**
	 * 
	 * <p>
	 * 获取或者设置线子类型中的虚线类型。
	 * </p>
	 * 
	 * @return {@link LineDashType} 获取对象。
	 */
	public LineDashType getDashType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDashType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Same mapping as getCapType: the UGC integer from native code is turned back into a
		// LineDashType constant.
		int ugcValue = SymbolLineBaseNative.jni_GetDashType(this.getHandle());
		return (LineDashType) LineDashType.parseUGCValue(LineDashType.class, ugcValue);
	}

	/**
	 * 
	 * <p>
	 * 获取或者设置线子类型中的虚线类型。
	 * </p>
	 * 
	 * @param value {@link LineDashType} 设置对象。
	 */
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

	/**
	 * <p>
	 * 获取或者设置用户自定义的固定的字符式线子类型的颜色。
	 * </p>
	 * 
	 * @return {@link Color} 用户自定义的字符式线子类型的颜色
	 */
	public Color getFixedColor() {
		Color color = null;
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getFixedColor", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		int value = SymbolLineBaseNative.jni_GetFixedColor(this.getHandle());
		// Passing true makes Color read value as packed ARGB with alpha kept, so 0x80FF0000
		// becomes red 255, green 0, blue 0, alpha 128, whereas new Color(value) would force alpha
		// to 255.
		color = new Color(value ,true);
		return color;
	}

	/**
	 * <p>
	 * 获取或者设置用户自定义的固定的字符式线子类型的颜色。
	 * </p>
	 * 
	 * @param fixedColor {@link Color} 用户自定义的字符式线子类型的颜色。
	 */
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
		// getRGB packs the color in the same ARGB layout that getFixedColor reads back with new
		// Color(value, true); for example new Color(255, 0, 0, 128) is sent as 0x80FF0000.
		SymbolLineBaseNative.jni_SetFixedColor(this.getHandle(), fixedColor.getRGB());
	}

	/**
	 * <p>
	 * 获取或者设置用户自定义的固定的字符式线子类型的线宽值。
	 * </p>
	 * 
	 * @return int 用户自定义的字符式线子类型的线宽
	 */
	public int getFixedWidth() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getFixedWidth", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// No range check is made on the Java side; the width is whatever int the native object
		// holds.
		return SymbolLineBaseNative.jni_GetFixedWidth(this.getHandle());
	}

	/**
	 * <p>
	 * 获取或者设置用户自定义的固定的字符式线子类型的线宽值。
	 * </p>
	 * 
	 * @param fixedWidth int 用户自定义的字符式线子类型的线宽。
	 */
	public void setFixedWidth(int fixedWidth) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setFixedWidth", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolLineBaseNative.jni_SetFixedWidth(this.getHandle(), fixedWidth);
	}

	/**
	 * <p>
	 * 获取或者设置用户定义字符线子类型的字体名称。
	 * </p>
	 * 
	 * @return {@link String} 用户定义字符线子类型的字体名称。
	 */
	public String getFontName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getFontName", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolLineBaseNative.jni_GetFontName(this.getHandle());
	}

	/**
	 * <p>
	 * 获取或者设置用户定义字符线子类型的字体名称。
	 * </p>
	 * 
	 * @param fontName {@link String} 用户定义字符线子类型的字体名称。
	 */
	public void setFontName(String fontName) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setFontName", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Unlike the enum and color setters, fontName is forwarded without a null check, so the
		// string goes to native code exactly as given.
		SymbolLineBaseNative.jni_SetFontName(this.getHandle(), fontName);
	}

	/**
	 * <p>
	 * 获取或者设置线型样式中的水平偏距。
	 * </p>
	 * 
	 * @return 水平偏距。
	 */
	public int getHorizonOffset() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getHorizonOffset", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The offset is an int passed through unchanged; this class applies no units or limits to
		// it.
		return SymbolLineBaseNative.jni_GetHorizonOffset(this.getHandle());
	}

	/**
	 * <p>
	 * 获取或者设置线型样式中的水平偏距。
	 * </p>
	 * 
	 * @param horizonOffset int 水平偏距。
	 */
	public void setHorizonOffset(int horizonOffset) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setHorizonOffset", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolLineBaseNative.jni_SetHorizonOffset(this.getHandle(), horizonOffset);
	}

	/**
	 * <p>
	 * 获取或者设置颜色是否固定。
	 * </p>
	 * 
	 * @return boolean 颜色是否固定。
	 */
	public boolean getIsColorFixed() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getIsColorFixed", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolLineBaseNative.jni_GetIsColorFixed(this.getHandle());
	}

	/**
	 * <p>
	 * 获取或者设置颜色是否固定。
	 * </p>
	 * 
	 * @param isColorFixed 设定颜色是否固定。
	 */
	public void setIsColorFixed(boolean isColorFixed) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIsColorFixed", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolLineBaseNative.jni_SetIsColorFixed(this.getHandle(), isColorFixed);
	}

	/**
	 * <p>
	 * 获取或者设置是否以实部开始。
	 * </p>
	 * 
	 * @return boolean 是否以实部开始。
	 */
	public boolean getIsStartWithSolid() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getIsStartWithSolid", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Booleans such as this one need no conversion and are returned directly from the native
		// call.
		return SymbolLineBaseNative.jni_GetIsStartWithSolid(this.getHandle());
	}

	/**
	 * <p>
	 * 设定是否以实部开始。
	 * </p>
	 * 
	 * @param isStartWithSolid 设定是否以实部开始。
	 */
	public void setIsStartWithSolid(boolean isStartWithSolid) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIsStartWithSolid", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolLineBaseNative.jni_SetIsStartWithSolid(this.getHandle(), isStartWithSolid);
	}

	/**
	 * <p>
	 * 获取或者设置线宽是否固定。
	 * </p>
	 * 
	 * @return boolean 线宽是否固定。
	 */
	public boolean getIsWidthFixed() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getIsWidthFixed", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolLineBaseNative.jni_GetIsWidthFixed(this.getHandle());
	}

	/**
	 * <p>
	 * 获取或者设置线宽是否固定。
	 * </p>
	 * 
	 * @param isWidthFixed 设置线宽是否固定。
	 */
	public void setIsWidthFixed(boolean isWidthFixed) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIsWidthFixed", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolLineBaseNative.jni_SetIsWidthFixed(this.getHandle(), isWidthFixed);
	}

	/**
	 * <p>
	 * 获取或者设置折线线型子类型中的交点的连接类型。
	 * </p>
	 * 
	 * @return {@link LineJoinType} 折线线型子类型中的交点的连接类型
	 */
	public LineJoinType getJoinType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getJoinType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue = SymbolLineBaseNative.jni_GetJoinType(this.getHandle());
		// The native join type comes back as a UGC integer and is mapped to a LineJoinType
		// constant as in getCapType.
		return (LineJoinType) LineJoinType.parseUGCValue(LineJoinType.class, ugcValue);
	}

	/**
	 * <p>
	 * 获取或者设置折线线型子类型中的交点的连接类型。
	 * </p>
	 * 
	 * @param joinType {@link LineJoinType} 折线线型子类型中的交点的连接类型
	 */
	public void setJoinType(LineJoinType joinType) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setJoinType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (joinType == null) {
			String message = InternalResource.loadString("joinType", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		SymbolLineBaseNative.jni_SetJoinType(this.getHandle(), joinType.getUGCValue());
	}

	/**
	 * <p>
	 * 获取或者设置线子类型的旋转角度。
	 * </p>
	 * 
	 * @return double 线子类型的旋转角度。
	 */
	public double getRotation() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getRotation", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The angle is returned as the native side stores it; this class does no unit conversion
		// and no wrapping into a range, so a stored 400 comes back as 400.
		return SymbolLineBaseNative.jni_GetRotation(this.getHandle());
	}

	/**
	 * <p>
	 * 获取或者设置线子类型的旋转角度。
	 * </p>
	 * 
	 * @param rotation double 线子类型的旋转角度。
	 */
	public void setRotation(double rotation) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setRotation", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolLineBaseNative.jni_SetRotation(this.getHandle(), rotation);
	}

	/**
	 * <p>
	 * 获取实线和空线的分布。
	 * </p>
	 * 
	 * @return int[] 实线和空线的分布。
	 */
	public int[] getSolidPattern() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSolidPattern", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The array comes straight from jni_GetSolidPattern; this class keeps no field of its own
		// for the pattern, so the native object is the only place it is held.
		return SymbolLineBaseNative.jni_GetSolidPattern(this.getHandle());
	}

	/**
	 * <p>
	 * 设置实线和空线的分布。
	 * </p>
	 * 
	 * @param solidPattern 实线和空线的分布。
	 */
	public void setSolidPattern(int[] solidPattern) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSolidPattern", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The array is handed to native code as given, with no null or length check in Java.
		SymbolLineBaseNative.jni_SetSolidPattern(this.getHandle(), solidPattern);
	}

	/**
	 * <p>
	 * 获取或者设置用户自定义线子类型中的线划类型。
	 * </p>
	 * 
	 * @return {@link SymbolLineBaseType} 线划类型对象。
	 */
	public SymbolLineBaseType getType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue = SymbolLineBaseNative.jni_GetType(this.getHandle());
		// Because every SymbolLineBaseType constant uses the same number for value and UGC value,
		// a native 10 maps to SLASH, and SLASH reports 10 on both sides.
		return (SymbolLineBaseType) SymbolLineBaseType.parseUGCValue(SymbolLineBaseType.class, ugcValue);
	}

	/**
	 * <p>
	 * 获取或者设置用户自定义线子类型中的线划类型。
	 * </p>
	 * 
	 * @param symbolLineBaseType {@link SymbolLineBaseType} 线划类型对象。
	 */
	public void setType(SymbolLineBaseType symbolLineBaseType) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (symbolLineBaseType == null) {
			String message = InternalResource.loadString("symbolLineBaseType", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The type travels as its UGC integer; setType(SymbolLineBaseType.BOX), for instance,
		// sends 16.
		SymbolLineBaseNative.jni_SetType(this.getHandle(), symbolLineBaseType.getUGCValue());
	}

	/**
	 * <p>
	 * 获取或者设置规则点之间的距离。
	 * </p>
	 * 
	 * @return int 规则点之间的距离。
	 */
	public int getVerticalLength() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getVerticalLength", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Returned unchanged from the native object; getVerticalLength and getVerticalOffset do no
		// conversion between them.
		return SymbolLineBaseNative.jni_GetVerticalLength(this.getHandle());
	}

	/**
	 * <p>
	 * 获取或者设置规则点之间的距离。
	 * </p>
	 * 
	 * @param verticalLength int 规则点之间的距离。
	 */
	public void setVerticalLength(int verticalLength) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setVerticalLength", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolLineBaseNative.jni_SetVerticalLength(this.getHandle(), verticalLength);
	}

	/**
	 * <p>
	 * 获取或者设置规则点偏距。
	 * </p>
	 * 
	 * @return int 规则点偏距。
	 */
	public int getVerticalOffset() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getVerticalOffset", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolLineBaseNative.jni_GetVerticalOffset(this.getHandle());
	}

	/**
	 * <p>
	 * 获取或者设置规则点偏距。
	 * </p>
	 * 
	 * @param verticalOffset int 规则点偏距。
	 */
	public void setVerticalOffset(int verticalOffset) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setVerticalOffset", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolLineBaseNative.jni_SetVerticalOffset(this.getHandle(), verticalOffset);
	}

	/**
	 * <p>
	 * 获取或者设置字符式线划子类型的 ASCII 码。
	 * </p>
	 * 
	 * @return int 字符式线划子类型的 ASCII 码。
	 */
	public int getCode() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCode", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolLineBaseNative.jni_GetCode(this.getHandle());
	}

	/**
	 * <p>
	 * 获取或者设置字符式线划子类型的 ASCII 码。
	 * </p>
	 * 
	 * @param asciiCode int 字符式线划子类型的 ASCII 码。
	 */
	public void setCode(int asciiCode) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCode", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The code is forwarded as a plain int; nothing here limits it to a particular character
		// range.
		SymbolLineBaseNative.jni_SetCode(this.getHandle(), asciiCode);
	}

	/**
	 * <p>
	 * 释放此 <code>SymbolLineBase</code> 对象使用的资源。
	 * </p>
	 */
	@Override
	public void dispose() {
		// Disposal is refused with UnsupportedOperationException when getIsDisposable is false,
		// and this check runs before the handle check, so it applies even when the handle is
		// already zero.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// The zero check makes a repeated dispose skip jni_Delete once the handle has been
		// cleared; jni_Delete must run before clearHandle so that the native call still receives
		// the live handle value.
		if (this.getHandle() != 0L) {
			SymbolLineBaseNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}

}
