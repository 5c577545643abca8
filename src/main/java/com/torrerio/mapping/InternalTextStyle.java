package com.torrerio.mapping;

import com.torrerio.data.TextStyle;

/**
 * <p>
 * <strong>注</strong>：内部类，外部请勿使用。需要使用相关功能时，请使用相应的类。
 * </p>
 * 文本风格类，用来描述文本风格。主要内容包括：字体、可见性、字符方向、对齐模式以及文本风格的颜色、旋转角度、偏移量、前景色、背景色和背景模式等。
 * 
 *
 */

class InternalTextStyle extends TextStyle {
	/**
	 * Private so that only the static forwarders below are used.
	 */
	private InternalTextStyle() {

	}

	/**
	 * @param handle
	 *            native层的句柄。
	 * @return 返回一个新的TextStyle对象。
	 */

	public static final TextStyle createInstance(long handle) {
		// Wraps an existing native handle in a TextStyle.
		return TextStyle.createInstance(handle);
	}

	/**
	 * @param textStyle
	 *            文本风格对象。
	 */

	public static final void clearHandle(TextStyle textStyle) {
		// Drops the native handle from the style.
		TextStyle.clearHandle(textStyle);
	}

	/**
	 * @param textStyle
	 *            文本风格对象。
	 * @param handle
	 *            native层的句柄。
	 */

	public static final void changeHandle(TextStyle textStyle, long handle) {
		// Rebinds the style to another native handle.
		TextStyle.changeHandle(textStyle, handle);
	}

	/**
	 * @param textStyle
	 *            文本风格对象。
	 * @param handle
	 *            native层的句柄。
	 */

	public static final void refreshHandle(TextStyle textStyle, long handle) {
		TextStyle.refreshHandle(textStyle, handle);
	}

}
