package com.torrerio.data;

/**
 * Text geometry: one or more text parts, each anchored at a point.
 */
public class GeoText extends Geometry {
	/**
	 * Cached wrapper for the native style. It is filled on the first getTextStyle call and
	 * detached in clearHandle.
	 */
	private TextStyle m_textStyle;

	public GeoText() {
		setHandle(GeoTextNative.jni_New(), true);
	}

	/**
	 * A text of one part.
	 */
	public GeoText(TextPart part) {
		// this() must run first so the native handle exists before addPart checks it.
		this();
		addPart(part);
	}

	/**
	 * Wraps a native text it does not own.
	 */
	GeoText(long handle) {
		setHandle(handle, false);
	}

	/**
	 * Wraps a native text handle; the result owns it. Null for a 0 handle.
	 */
	protected static GeoText creatInstance(long handle) {
		if (handle == 0) {
			return null;
		}
		GeoText text = new GeoText(handle);
		// The constructor left this wrapper non-owning, so disposal is switched on here to make
		// the caller responsible for the handle.
		text.setIsDisposable(true);
		return text;
	}

	/**
	 * Adds a part and returns its index.
	 */
	public int addPart(TextPart part) {
		requireHandle("addPart(TextPart part)");
		if (part == null) {
			String message = InternalResource.loadString("part", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return GeoTextNative.jni_AddPart(getHandle(), part.m_text, part.m_x, part.m_y);
	}

	public int getPartCount() {
		requireHandle("getPartCount()");
		return GeoTextNative.jni_GetPartCount(getHandle());
	}

	/**
	 * The text of all parts, as the engine joins them.
	 */
	public String getText() {
		requireHandle("getText()");
		return GeoTextNative.jni_GetText(getHandle());
	}

	/**
	 * A copy of the part at index: its text and anchor point.
	 */
	public TextPart getPart(int index) {
		requireHandle("getPart(int index)");
		// jni_GetPart writes the anchor x and y into this array at index 0 and 1.
		double[] anchor = new double[2];
		String text = GeoTextNative.jni_GetPart(getHandle(), index, anchor);
		return new TextPart(text, new Point2D(anchor[0], anchor[1]));
	}

	/**
	 * The style of the text, owned by the native text.
	 */
	public TextStyle getTextStyle() {
		requireHandle("getTextStyle()");
		// setTextStyle never resets this cache, so once it is filled the same wrapper keeps being
		// returned.
		if (m_textStyle == null) {
			m_textStyle = TextStyle.createInstance(GeoTextNative.jni_GetTextStyle(getHandle()));
		}
		return m_textStyle;
	}

	public void setTextStyle(TextStyle value) {
		requireHandle("setTextStyle(TextStyle value)");
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoTextNative.jni_SetTextStyle(getHandle(), value.getHandle());
		// Keeps value reachable until the native call that takes its handle has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	@Override
	protected void clearHandle() {
		// The cached style is detached first, so it cannot outlive this text's native object.
		if (m_textStyle != null) {
			TextStyle.clearHandle(m_textStyle);
			m_textStyle = null;
		}
		super.clearHandle();
	}
}
