/*
 * Wraps a native parametric text object, reached through a handle, and exposes its text content
 * and text style. Every accessor checks the handle first and throws once it is zero, so calls
 * after dispose fail. The public constructors pass true as the second argument to setHandle, while
 * the handle-wrapping constructor passes false. dispose throws unless getIsDisposable() holds. The
 * TextStyle wrapper is fetched lazily, cached, and dropped when the handle is cleared.
 */
package com.torrerio.data;

/**
 * <p>
 * GeoTextParametric 参数化文本对象，带有文本内容和文本风格 TextStyle。
 * </p>
 */
public class GeoTextParametric extends GeometryParametric {

	/**
	 * Lazily built wrapper for the native style; it stays null until getTextStyle receives a
	 * non-zero style handle, and clearHandle resets it.
	 */
	private TextStyle cachedTextStyle = null;

	public GeoTextParametric() {
		setHandle(GeoTextEPSNative.jni_New(), true);
	}

	public GeoTextParametric(GeoTextParametric geoText) {
		if (geoText == null) {
			String tipParaNull = InternalResource.loadString("geoText", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(tipParaNull);
		} else if (geoText.getHandle() == 0) {
			String tipDisposed = InternalResource.loadString("geoText", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(tipDisposed);
		} else {
			// The source is copied natively through jni_Clone, so the new object gets its own
			// handle. A null or disposed source is rejected before this point.
			setHandle(GeoTextEPSNative.jni_Clone(geoText.getHandle()), true);
			InternalHandleDisposable.makeSureNativeObjectLive(geoText);
		}
	}

	public GeoTextParametric(PointParametric point, String text) {
		if (point == null) {
			String tipParaNull = InternalResource.loadString("point", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(tipParaNull);
		} else if (text == null) {
			String tipParaNull = InternalResource.loadString("text", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(tipParaNull);
		}
		// setText throws on a zero handle, so the native object is created before the point and
		// text are applied.
		setHandle(GeoTextEPSNative.jni_New(), true);
		add(point);
		setText(text);
	}

	/**
	 * Wraps an existing handle with false as setHandle's second argument; creatInstance is the
	 * path that rejects a zero handle.
	 */
	GeoTextParametric(long handle) {
		setHandle(handle, false);
	}

	protected static GeoTextParametric creatInstance(long handle) {
		if (0 == handle) {
			String tipParahandle = InternalResource.loadString("handle",
					"Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(tipParahandle);
		} else {
			return new GeoTextParametric(handle);
		}
	}

	/**
	 * 返回当前参数化文本框对象中文本对象的文本内容。
	 * 
	 * @return 返回当前参数化文本框对象中文本对象的文本内容。
	 */
	public String getText() {
		if (getHandle() == 0L) {
			String tipDisposed = InternalResource.loadString("getText()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tipDisposed);
		} else {
			return GeoTextEPSNative.jni_GetText(getHandle());
		}
	}

	/**
	 * 设置用户指定的文本内容到参数化文本框对象中。
	 * 
	 * @param value
	 *            要设置的文本内容。
	 */
	public void setText(String value) {
		if (0 == getHandle()) {
			String tipDisposed = InternalResource.loadString("setText()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tipDisposed);
		}
		GeoTextEPSNative.jni_SetText(getHandle(), value);
	}

	/**
	 * 返回文本几何对象风格。
	 * 
	 * @return TextStyle 对象，文本几何对象的风格。
	 */
	public TextStyle getTextStyle() {

		if (getHandle() == 0L) {
			String tipDisposed = InternalResource.loadString("getTextStyle()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tipDisposed);
		} else if (this.cachedTextStyle == null) {
			// A zero style handle leaves the cache null, so null is returned and the next call
			// asks the native side again.
			long style = GeoTextEPSNative.jni_GetTextStyle(getHandle());
			if (0 != style) {
				this.cachedTextStyle = TextStyle.createInstance(style);
			}
		}
		return this.cachedTextStyle;
	}

	/**
	 * 设置文本几何对象风格。
	 * 
	 * @param value
	 *            TextStyle 对象，文本几何对象的风格。
	 */
	public void setTextStyle(TextStyle value) {
		if (0 == getHandle()) {
			String tipDisposed = InternalResource.loadString("setTextStyle(TextStyle textStyle)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tipDisposed);
		} else if (value.getHandle() == 0L) {
			String tipUndisposable = InternalResource.loadString("textStyle", "Handle_UndisposableObject", "data_resources");
			throw new IllegalArgumentException(tipUndisposable);
		} else {
			// The native object receives the handle of a clone rather than the caller's style, so
			// the caller's TextStyle stays separate from this object.
			TextStyle style = value.clone();
			GeoTextEPSNative.jni_SetTextStyle(getHandle(), style.getHandle());
			InternalHandleDisposable.makeSureNativeObjectLive(style);
		}
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String tipUndisposable = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(tipUndisposable);
		} else if (getHandle() != 0L) {
			// The native object is deleted, then the handle is zeroed so later calls throw, and
			// clearHandle detaches the cached style. A second dispose on a zero handle does
			// nothing.
			GeoTextEPSNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}

	@Override
	public GeoTextParametric clone() {
		if (getHandle() == 0L) {
			String tipDisposed = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tipDisposed);
		}

		// Delegates to the copy constructor, giving an independent native copy.
		return new GeoTextParametric(this);
	}

	@Override
	protected void clearHandle() {
		super.clearHandle();
		// The cached wrapper was built from a handle returned for this object, so it is cleared
		// and dropped together with this object's handle.
		if (this.cachedTextStyle != null) {
			this.cachedTextStyle.clearHandle();
			this.cachedTextStyle = null;
		}
	}
}
