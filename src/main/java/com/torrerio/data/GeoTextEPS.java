/*
 * Wraps a native text geometry, reached through a handle, holding a string and a text style.
 * Instances are created new, cloned from another instance, built from a point and a string, or
 * wrapped around an existing handle through creatInstance. Text reads and writes go straight to
 * GeoTextEPSNative. The style is fetched once and cached in a field. dispose deletes the native
 * object and then runs clearHandle, which also clears the cached style's handle, so the style
 * wrapper is released together with its parent.
 */
package com.torrerio.data;

/**
 * <p>
 * GeoText 用于包含文字和文字样式的几何对象类，用来对一个文字从样式上进行设置。
 */
public class GeoTextEPS extends GeometryEPS {

	/**
	 * Lazily filled by getTextStyle and reset to null by clearHandle.
	 */
	private TextStyle m_textStyle = null;

	/**
	 * <p>
	 * 创建一个GeoText对象。
	 * </p>
	 */
	public GeoTextEPS() {
		long handle = GeoTextEPSNative.jni_New();
		setHandle(handle, true);
	}

	/**
	 * <p>
	 * 根据给定的GeoText对象创建一个新的 GeoText对象。
	 * </p>
	 * 
	 * @param geoText
	 *            用于创建的新 GeoText 对象的GeoText对象。
	 */
	public GeoTextEPS(GeoTextEPS geoText) {
		// Null and disposed sources are both reported as IllegalArgumentException before jni_Clone
		// is called.
		if (geoText == null) {
			String message = InternalResource.loadString("geoText", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (geoText.getHandle() == 0) {
			String message = InternalResource.loadString("geoText",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = GeoTextEPSNative.jni_Clone(geoText.getHandle());
		setHandle(handle, true);
		// This is called after jni_Clone has used geoText's handle, so the source remains
		// referenced throughout the native call.
		InternalHandleDisposable.makeSureNativeObjectLive(geoText);
	}

	GeoTextEPS(long handle) {
		setHandle(handle, false);
	}

	/**
	 * <p>
	 * 通过点几何对象构造文字几何对象。
	 * 
	 * @param point
	 *            创建文字几何对象的点几何对象。
	 * @param text
	 *            文字内容。
	 */
	public GeoTextEPS(PointEPS point, String text) {
		if (point == null) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (text == null) {
			String message = InternalResource.loadString("text", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The handle must be set before add and setText run, because setText throws on a zero
		// handle.
		long handle = GeoTextEPSNative.jni_New();
		setHandle(handle, true);
		add(point);
		setText(text);
	}

	/**
	 * Refuses a zero handle. Otherwise it wraps the handle through the package constructor, which
	 * passes false to setHandle, so dispose on the result throws.
	 */
	protected static GeoTextEPS creatInstance(long handle) {
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		return new GeoTextEPS(handle);
	}

	/**
	 * <p>
	 * 获取 GeoText 对象对应的文字。
	 * </p>
	 */
	public String getText() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getText()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoTextEPSNative.jni_GetText(getHandle());
	}

	/**
	 * <p>
	 * 设置 GeoText 对象的文字。
	 * </p>
	 * 
	 * @param text
	 *            待设置的文字。
	 */
	public void setText(String text) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setText()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		GeoTextEPSNative.jni_SetText(getHandle(), text);
	}

	/**
	 * <p>
	 * 获取 GeoText 对象的文字样式。
	 * </p>
	 */
	public TextStyle getTextStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTextStyle()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Once a wrapper is cached, later calls return that same object without asking the native
		// side again.
		if (m_textStyle == null) {
			long textStylePtr = GeoTextEPSNative.jni_GetTextStyle(getHandle());
			// A zero pointer leaves the field null, so the method returns null and the next call
			// queries the native side again.
			if (textStylePtr != 0) {
				m_textStyle = TextStyle.createInstance(textStylePtr);
			}
		}

		return m_textStyle;
	}

	/**
	 * <p>
	 * 设置 GeoText 对象的文字样式。
	 * <p>
	 * 注意：本方法与创建新的 TextStyle 对象来设置 GeoText 对象的文字样式不同，本方法采用拷贝所设置文字样式的方法， 因此调用本方法后，建议释放原先的
	 * TextStyle 对象。
	 * </p>
	 * 
	 * @param textStyle
	 *            文本风格对象。
	 */
	public void setTextStyle(TextStyle textStyle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTextStyle(TextStyle textStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A style whose handle is 0 is rejected before it would be cloned.
		if (textStyle.getHandle() == 0) {
			String message = InternalResource.loadString("textStyle", "Handle_UndisposableObject",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native object receives the handle of a fresh clone, not the caller's style, so the
		// caller keeps its own style object.
		TextStyle newStyle = textStyle.clone();
		GeoTextEPSNative.jni_SetTextStyle(getHandle(), newStyle.getHandle());
		// Keeps newStyle referenced until after jni_SetTextStyle has used its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(newStyle);
	}

	/**
	 * <p>
	 * 创建并返回当前 GeoText 的一个副本.
	 * </p>
	 * 
	 * @return 当前 GeoText 的一个副本.
	 */
	@Override
	public GeoTextEPS clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return new GeoTextEPS(this);
	}

	/**
	 * <p>
	 * 释放 GeoText 对象所占用的系统资源。
	 * </p>
	 * 
	 * <p>
	 * 本方法不仅会释放 GeoText 对象占用的系统资源，GeoText 对象也将会被销毁。
	 * </p>
	 */
	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			GeoTextEPSNative.jni_Delete(getHandle());
			setHandle(0);
			// Calls the overridden clearHandle so that the cached style is cleared along with this
			// object.
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// The parent's handle state is cleared first. After that, the cached style's handle is
		// cleared and the field is dropped, so a later getTextStyle cannot return the stale
		// wrapper.
		super.clearHandle();
		// 子对象应随父对象一起释放
		if (m_textStyle != null) {
			m_textStyle.clearHandle();
			m_textStyle = null;
		}
	}
}
