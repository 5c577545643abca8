/*
 * Wraps a native map-border geometry behind a long handle and exposes its type, fill, frame, grid,
 * text and bounds settings as Java getters and setters. Each accessor first checks that the handle
 * is nonzero and then forwards to a static call on GeoMapBorderNative. Enum values cross that
 * boundary as ints, through value() going in and Enum.parseUGCValue coming back. Style getters
 * wrap native sub-handles in GeoStyle or TextStyle objects the first time they are asked for, and
 * keep them in seven fields. dispose deletes the native object and then clearHandle detaches those
 * cached wrappers before zeroing this object's own handle.
 */
package com.torrerio.data;

import java.awt.Color;
import java.io.File;

/**
 * 边框基础类。
 */
public class GeoMapBorder extends Geometry {

	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// 主构造函数
	//
	/**
	 * 创建一个新的空的边框对象。
	 * */
	public GeoMapBorder() {
		// Asks the native layer for a brand-new border object; the returned handle becomes this
		// wrapper's only link to it.
		long handle = GeoMapBorderNative.jni_New();
		// Passes true, unlike the package-private handle constructor, which passes false; dispose
		// later refuses to run unless getIsDisposable reports true.
		setHandle(handle, true);
	}

	/**
	 * 创建一个与给定的边框对象相同的边框对象。
	 * 
	 * @param geoMapBorder
	 *            待复制的边框对象。
	 * */
	public GeoMapBorder(GeoMapBorder geoMapBorder) {
		// The null check runs before the disposed check, so a null argument yields a
		// NullPointerException, and only a non-null but disposed source yields
		// IllegalArgumentException.
		if (geoMapBorder == null) { // geoMapBorder为null，抛NPE
			String message = InternalResource.loadString("geoMapBorder", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		// Reads the source's handle through the helper instead of calling geoMapBorder.getHandle()
		// directly; a zero result means the source was already released.
		long handle = InternalHandleDisposable.getHandle(geoMapBorder);
		if (handle == 0) { // geoMapBorder的handle已经被dispose掉了
			String message = InternalResource.loadString("geoMapBorder", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The native side produces the copy, so this object owns a separate native border rather
		// than sharing the source's handle.
		long cloneHandle = GeoMapBorderNative.jni_Clone(handle);
		setHandle(cloneHandle, true);
		// The call comes after jni_Clone on purpose: it keeps the source wrapper reachable until
		// the native clone has finished reading from its handle, so the source cannot be collected
		// and released mid-copy.
		InternalHandleDisposable.makeSureNativeObjectLive(geoMapBorder); // 保证该对象在克隆过程中不被释放
	}

	/**
	 * Package-private entry for wrapping a handle that was obtained elsewhere; unlike the public
	 * constructors it does not create or clone a native object.
	 */
	GeoMapBorder(long handle) {
		// The false flag contrasts with the true used by the public constructors, and dispose on
		// such a wrapper throws UnsupportedOperationException whenever getIsDisposable is false.
		setHandle(handle, false);
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// 成员变量
	//

	private GeoStyle m_inFrameStyle; // 记录内边框样式
	/**
	 * These style fields start null and are filled lazily by their getters; once set, the same
	 * wrapper object is returned on every later call until clearHandle resets the field.
	 */
	private GeoStyle m_outFrameStyle; // 记录外边框样式
	private GeoStyle m_inLineStyle; // 记录内网格样式
	private GeoStyle m_outLineStyle; // 记录外网格样式
	private GeoStyle m_fillStyle; // 记录填充样式
	/**
	 * The two text-style caches follow the same lazy pattern as the GeoStyle fields, but wrap
	 * their handles in TextStyle.
	 */
	private TextStyle m_fillTextStyle; // 记录填充文本的文本样式
	private TextStyle m_cornerFillTextStyle; // 记录角部填充文本的文本样式

	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// 属性
	//
	/**
	 * 获取或设置边框的类型。
	 * */
	public GeoMapBorderType getBorderType() {
		// Every accessor in this class opens with this same guard, so any call after dispose fails
		// fast with IllegalStateException instead of passing a zero handle to native code.
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getType()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The native layer reports the type as a plain int code, which the next line maps back to
		// a GeoMapBorderType constant.
		int ugcValue = GeoMapBorderNative.jni_GetBorderType(getHandle());
		// The cast depends on parseUGCValue returning a constant of the class it is given, here
		// GeoMapBorderType.
		return (GeoMapBorderType) Enum.parseUGCValue(GeoMapBorderType.class, ugcValue);
	}

	public void setBorderType(GeoMapBorderType geoMapBorderType) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setType(GeoMapBorderType geoMapBorderType)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Null enum arguments raise IllegalArgumentException here, whereas null style arguments
		// further down raise NullPointerException; callers catching exceptions must handle both
		// kinds.
		if (geoMapBorderType == null) { // 参数为空
			String message = InternalResource.loadString("geoMapBorderType", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Converts the enum to the int code the native setter expects, the reverse of the mapping
		// done in getBorderType.
		int ugcValue = geoMapBorderType.value();
		GeoMapBorderNative.jni_SetBorderType(getHandle(), ugcValue);
	}

	/**
	 * 获取或设置边框的填充类型。
	 * */
	public GeoMapBorderFillType getFillType() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getFillType()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Same int-to-enum round trip as the border type, using GeoMapBorderFillType.
		int ugcValue = GeoMapBorderNative.jni_GetFillType(getHandle());
		return (GeoMapBorderFillType) Enum.parseUGCValue(GeoMapBorderFillType.class, ugcValue);
	}

	public void setFillType(GeoMapBorderFillType geoMapBorderFillType) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString(
					"setFillType(GeoMapBorderFillType geoMapBorderFillType)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (geoMapBorderFillType == null) { // 参数为空
			String message = InternalResource.loadString("geoMapBorderFillType", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		int ugcValue = geoMapBorderFillType.value();
		GeoMapBorderNative.jni_SetFillType(getHandle(), ugcValue);
	}

	/**
	 * 获取或设置角部填充类型。
	 * */
	public GeoMapBorderFillType getCornerFillType() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getCornerFillType()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Corner fill reuses the GeoMapBorderFillType enum, but reads its own native field,
		// separate from the main fill type.
		int ugcValue = GeoMapBorderNative.jni_GetCornerFillType(getHandle());
		return (GeoMapBorderFillType) Enum.parseUGCValue(GeoMapBorderFillType.class, ugcValue);
	}

	public void setCornerFillType(GeoMapBorderFillType geoMapBorderFillType) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString(
					"setCornerFillType(GeoMapBorderFillType geoMapBorderFillType)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (geoMapBorderFillType == null) { // 参数为空
			String message = InternalResource.loadString("geoMapBorderFillType", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		int ugcValue = geoMapBorderFillType.value();
		GeoMapBorderNative.jni_SetCornerFillType(getHandle(), ugcValue);
	}

	/**
	 * 获取或设置边框的填充图片文件的路径。
	 * */
	public String getFillImageFile() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getFillImageFile()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The path comes straight from the native side, with no check here that the file still
		// exists.
		return GeoMapBorderNative.jni_GetFillImageFile(getHandle());
	}

	public void setFillImageFile(String value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setFillImageFile(String value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Null and the empty string skip the existence check entirely and are forwarded unchanged
		// to the native setter.
		if (value != null && !value.equals("")) { // value不为null且不为空串
			// A relative path is resolved by java.io.File against the process working directory,
			// so "border.png" is looked up there and not beside any map file.
			File toolFile = new File(value);
			// A missing file is rejected before any native call, so the stored path is left
			// unchanged when this throws.
			if (!toolFile.exists()) { // 文件不存在，抛IAE
				String message = InternalResource.loadString("value", "GeoMapBorder_TheFileIsNotExist",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// Any path that reaches this call has either passed the existence check or is null or
		// empty.
		GeoMapBorderNative.jni_SetFillImageFile(getHandle(), value);
	}

	/**
	 * 获取或设置边框的角部填充图片文件的路径。
	 * */
	public String getCornerFillImageFile() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getCornerFillImageFile()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoMapBorderNative.jni_GetCornerFillImageFile(getHandle());
	}

	public void setCornerFillImageFile(String value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setCornerFillImageFile(String value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Applies the same rule as setFillImageFile: only a non-null, non-empty path is checked
		// for existence.
		if (value != null && !value.equals("")) { // value不为null且不为空串
			File toolFile = new File(value);
			if (!toolFile.exists()) { // 文件不存在，抛IAE
				String message = InternalResource.loadString("value", "GeoMapBorder_TheFileIsNotExist",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// The corner image path is stored separately from the main fill image path.
		GeoMapBorderNative.jni_SetCornerFillImageFile(getHandle(), value);
	}

	/**
	 * 指定边框所占的区域。
	 * */
	@Override
	public Rectangle2D getBounds() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The native call fills this four-slot array in place; it has to be allocated at length 4
		// before the call.
		double[] bounds = new double[4];
		GeoMapBorderNative.jni_GetBounds(getHandle(), bounds);

		// The four native values are passed in array order to the Rectangle2D constructor, with no
		// reordering in Java.
		Rectangle2D rcBounds = new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
		return rcBounds;
	}

	@Override
	public void setBounds(Rectangle2D rectangle2D) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setBounds(Rectangle2D rectangle2D)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		// Sends the rectangle's edges in left, bottom, right, top order; rectangle2D is
		// dereferenced directly, so a null argument fails here with a NullPointerException.
		GeoMapBorderNative.jni_SetBounds(getHandle(), 
				rectangle2D.getLeft(), rectangle2D.getBottom(),rectangle2D.getRight(), rectangle2D.getTop());

	}

	/**
	 * 获取或设置内边框的颜色
	 * */
	public Color getInFrameColor() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getInFrameColor()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The true flag makes Color read the int as ARGB, keeping bits 24 to 31 as alpha; for
		// example 0x80FF0000 becomes red with alpha 128 rather than an opaque red.
		Color color = new Color(GeoMapBorderNative.jni_GetInFrameColor(getHandle()), true);

		return color;
	}

	public void setInFrameColor(Color value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// getRGB packs the colour as ARGB, so new Color(255, 0, 0, 128) is sent as 0x80FF0000 and
		// its alpha is kept; a null colour fails here before any native call.
		GeoMapBorderNative.jni_SetInFrameColor(getHandle(), value.getRGB());

	}

	/**
	 * 获取或设置内边框的样式。
	 * */
	public GeoStyle getInFrameStyle() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getInFrameStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The native handle is fetched only once per wrapper lifetime; later calls return the
		// cached GeoStyle without asking the native layer again.
		if (m_inFrameStyle == null) {
			long handle = GeoMapBorderNative.jni_GetInFrameStyle(getHandle());
			// A zero handle is not cached, so the method returns null and will query the native
			// side again on the next call.
			if (handle != 0) {
				// Built through GeoStyle's handle constructor, so it points at the border's own
				// style data rather than a separate copy made here.
				m_inFrameStyle = new GeoStyle(handle);
			}
		}

		return m_inFrameStyle;
	}

	public void setInFrameStyle(GeoStyle geoStyle) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setInFrameStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (geoStyle == null) { // geoStyle为null，抛NPE
			String message = InternalResource.loadString("geoStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		// The style is rejected if its own handle is zero, meaning it has already been disposed,
		// before anything is passed to the border.
		long handle = geoStyle.getHandle();
		if (handle == 0) { // geoStyle的handle已经被dispose掉了
			String message = InternalResource.loadString("geoStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Only the style's handle crosses to native code; the cached m_inFrameStyle field is not
		// touched by this setter.
		GeoMapBorderNative.jni_SetInFrameStyle(getHandle(), handle);

		// It must follow the jni call so the argument stays reachable, and its native object
		// alive, until the native setter has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle); // 保证该对象在setStyle的过程中不被释放
	}

	/**
	 * 获取或设置内边框的宽度。
	 * */
	public double getInFrameWidth() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getInFrameWidth()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoMapBorderNative.jni_GetInFrameWidth(getHandle());
	}

	public void setInFrameWidth(double value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setInFrameWidth(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Zero is rejected as well as negatives: 0.0 throws, while 0.5 is forwarded.
		if (value <= 0) { // 非法的参数
			String message = InternalResource.loadString("value", "GeoMapBorder_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoMapBorderNative.jni_SetInFrameWidth(getHandle(), value);
	}

	/**
	 * 获取或设置内边框上刻度标线的间隔。
	 * */
	public int getInFrameInterval() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getInFrameInterval()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoMapBorderNative.jni_GetInFrameInterval(getHandle());
	}

	public void setInFrameInterval(int value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setInFrameInterval(int value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Unlike widths, zero is accepted here; only values below zero, such as -1, throw.
		if (value < 0) {
			String message = InternalResource.loadString("value", "GeoMapBorder_IntervalShouldNotBeNegative",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoMapBorderNative.jni_SetInFrameInterval(getHandle(), value);
	}

	/**
	 * 获取或设置外边框的颜色
	 * */
	public Color getOutFrameColor() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getOutFrameColor()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Decoded as ARGB exactly like the inner frame colour.
		Color color = new Color(GeoMapBorderNative.jni_GetOutFrameColor(getHandle()), true);

		return color;
	}

	public void setOutFrameColor(Color value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setOutFrameColor(Color value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Encoded with getRGB, so the alpha channel travels along with the RGB bits.
		GeoMapBorderNative.jni_SetOutFrameColor(getHandle(), value.getRGB());

	}

	/**
	 * 获取或设置外边框的样式
	 * */
	public GeoStyle getOutFrameStyle() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getOutFrameStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Lazy cache for the outer frame style; it follows the same rules as getInFrameStyle,
		// including not caching a zero handle.
		if (m_outFrameStyle == null) {
			long handle = GeoMapBorderNative.jni_GetOutFrameStyle(getHandle());
			if (handle != 0) {
				m_outFrameStyle = new GeoStyle(handle);
			}
		}

		return m_outFrameStyle;
	}

	public void setOutFrameStyle(GeoStyle geoStyle) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setOutFrameStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (geoStyle == null) { // geoStyle为null，抛NPE
			String message = InternalResource.loadString("geoStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		long handle = geoStyle.getHandle();
		if (handle == 0) { // geoStyle的handle已经被dispose掉了
			String message = InternalResource.loadString("geoStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Passes only the handle, after the null and disposed checks have both passed.
		GeoMapBorderNative.jni_SetOutFrameStyle(getHandle(), handle);

		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle); // 保证该对象在setStyle的过程中不被释放
	}

	/**
	 * 获取或设置外边框的宽度。
	 * */
	public double getOutFrameWidth() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getOutFrameWidth()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoMapBorderNative.jni_GetOutFrameWidth(getHandle());
	}

	public void setOutFrameWidth(double value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setOutFrameWidth(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The same strictly-positive rule as the inner frame width.
		if (value <= 0) { // 非法的参数
			String message = InternalResource.loadString("value", "GeoMapBorder_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoMapBorderNative.jni_SetOutFrameWidth(getHandle(), value);
	}

	/**
	 * 获取或设置外边框上刻度标线的间隔。
	 * */
	public int getOutFrameInterval() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getOutFrameInterval()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoMapBorderNative.jni_GetOutFrameInterval(getHandle());
	}

	public void setOutFrameInterval(int value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setOutFrameInterval(int value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Zero intervals are allowed; negative ones are refused before the native call.
		if (value < 0) {
			String message = InternalResource.loadString("value", "GeoMapBorder_IntervalShouldNotBeNegative",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoMapBorderNative.jni_SetOutFrameInterval(getHandle(), value);
	}

	/**
	 * 获取或设置内网格的颜色。
	 * */
	public Color getInLineColor() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getInLineColor()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Inner grid colour, decoded with alpha just like the frame colours.
		Color color = new Color(GeoMapBorderNative.jni_GetInLineColor(getHandle()), true);

		return color;
	}

	public void setInLineColor(Color value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setInLineColor(Color value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// ARGB encoding again; a fully transparent colour has alpha bits of zero and is sent as
		// such.
		GeoMapBorderNative.jni_SetInLineColor(getHandle(), value.getRGB());

	}

	/**
	 * 获取或设置内网格的样式
	 * */
	public GeoStyle getInLineStyle() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getInLineStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Cached the first time a nonzero handle is returned, in the same way as the frame style
		// getters.
		if (m_inLineStyle == null) {
			long handle = GeoMapBorderNative.jni_GetInLineStyle(getHandle());
			if (handle != 0) {
				m_inLineStyle = new GeoStyle(handle);
			}
		}

		return m_inLineStyle;
	}

	public void setInLineStyle(GeoStyle geoStyle) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setInLineStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (geoStyle == null) { // geoStyle为null，抛NPE
			String message = InternalResource.loadString("geoStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		long handle = geoStyle.getHandle();
		if (handle == 0) { // geoStyle的handle已经被dispose掉了
			String message = InternalResource.loadString("geoStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The order is the same as the other style setters: validate, hand over the handle, then
		// keep the argument alive.
		GeoMapBorderNative.jni_SetInLineStyle(getHandle(), handle);

		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle); // 保证该对象在setStyle的过程中不被释放
	}

	/**
	 * 获取或设置内网格的宽度。
	 * */
	public double getInLineWidth() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getInLineWidth()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoMapBorderNative.jni_GetInLineWidth(getHandle());
	}

	public void setInLineWidth(double value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setInLineWidth(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Grid widths also have to be strictly greater than zero.
		if (value <= 0) { // 非法的参数
			String message = InternalResource.loadString("value", "GeoMapBorder_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoMapBorderNative.jni_SetInLineWidth(getHandle(), value);
	}

	/**
	 * 获取或设置内网格的刻度标线的间隔。
	 * */
	public int getInLineInterval() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getInLineInterval()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoMapBorderNative.jni_GetInLineInterval(getHandle());
	}

	public void setInLineInterval(int value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setInLineInterval(int value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Grid interval accepts zero and rejects negatives, as the frame intervals do.
		if (value < 0) {
			String message = InternalResource.loadString("value", "GeoMapBorder_IntervalShouldNotBeNegative",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoMapBorderNative.jni_SetInLineInterval(getHandle(), value);
	}

	/**
	 * 获取或设置外网格的颜色。
	 * */
	public Color getOutLineColor() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getOutLineColor()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Outer grid colour read back as ARGB.
		Color color = new Color(GeoMapBorderNative.jni_GetOutLineColor(getHandle()), true);

		return color;
	}

	public void setOutLineColor(Color value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setOutLineColor(Color value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Outer grid colour is written with its alpha bits intact.
		GeoMapBorderNative.jni_SetOutLineColor(getHandle(), value.getRGB());

	}

	/**
	 * 获取或设置外网格的样式
	 * */
	public GeoStyle getOutLineStyle() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getOutLineStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Lazy, single-fetch cache for the outer grid style.
		if (m_outLineStyle == null) {
			long handle = GeoMapBorderNative.jni_GetOutLineStyle(getHandle());
			if (handle != 0) {
				m_outLineStyle = new GeoStyle(handle);
			}
		}

		return m_outLineStyle;
	}

	public void setOutLineStyle(GeoStyle geoStyle) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setOutLineStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (geoStyle == null) { // geoStyle为null，抛NPE
			String message = InternalResource.loadString("geoStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		long handle = geoStyle.getHandle();
		if (handle == 0) { // geoStyle的handle已经被dispose掉了
			String message = InternalResource.loadString("geoStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Sets the outer grid style by handle; the argument's wrapper is kept alive until after
		// this call.
		GeoMapBorderNative.jni_SetOutLineStyle(getHandle(), handle);

		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle); // 保证该对象在setStyle的过程中不被释放
	}

	/**
	 * 获取或设置外网格的宽度。
	 * */
	public double getOutLineWidth() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getOutLineWidth()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoMapBorderNative.jni_GetOutLineWidth(getHandle());
	}

	public void setOutLineWidth(double value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setOutLineWidth(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Outer grid width has to be positive; 0 throws IllegalArgumentException.
		if (value <= 0) { // 非法的参数
			String message = InternalResource.loadString("value", "GeoMapBorder_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoMapBorderNative.jni_SetOutLineWidth(getHandle(), value);
	}

	/**
	 * 获取或设置外网格的刻度标线的间隔。
	 * */
	public int getOutLineInterval() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getOutLineInterval()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoMapBorderNative.jni_GetOutLineInterval(getHandle());
	}

	public void setOutLineInterval(int value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setOutLineInterval(int value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Negative outer grid intervals are refused before reaching native code.
		if (value < 0) {
			String message = InternalResource.loadString("value", "GeoMapBorder_IntervalShouldNotBeNegative",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoMapBorderNative.jni_SetOutLineInterval(getHandle(), value);
	}

	/**
	 * 获取或设置边框的填充方向。
	 * */
	public FillDirectionType getFillDirection() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getFillDirection()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The native int code is mapped back to a FillDirectionType constant.
		int ugcValue = GeoMapBorderNative.jni_GetFillDirection(getHandle());
		return (FillDirectionType) Enum.parseUGCValue(FillDirectionType.class, ugcValue);
	}

	public void setFillDirection(FillDirectionType fillDirectionType) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString(
					"setFillDirection(FillDirectionType fillDirectionType)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (fillDirectionType == null) { // 参数为空
			String message = InternalResource.loadString("fillDirectionType", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Converts the enum to its int code before sending it to the native setter.
		int ugcValue = fillDirectionType.value();
		GeoMapBorderNative.jni_SetFillDirection(getHandle(), ugcValue);
	}

	/**
	 * 获取或设置边框的角部填充开始类型。
	 * */
	public CornerFillStartMode getCornerFillStartMode() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getCornerFillStartMode()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Same int-to-enum conversion, this time for CornerFillStartMode.
		int ugcValue = GeoMapBorderNative.jni_GetCornerFillStartMode(getHandle());
		return (CornerFillStartMode) Enum.parseUGCValue(CornerFillStartMode.class, ugcValue);
	}

	public void setCornerFillStartMode(CornerFillStartMode mode) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString(
					"setCornerFillStartMode(CornerFillStartMode mode)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Like the other enum setters, null raises IllegalArgumentException rather than
		// NullPointerException.
		if (mode == null) { // 非法参数
			String message = InternalResource.loadString("mode", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		int ugcValue = mode.value();
		GeoMapBorderNative.jni_SetCornerFillStartMode(getHandle(), ugcValue);
	}

	/**
	 * 获取或设置填充样式。
	 * */
	public GeoStyle getFillStyle() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getFillStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Caches the fill style wrapper on first use; it is cleared only by clearHandle.
		if (m_fillStyle == null) {
			long handle = GeoMapBorderNative.jni_GetFillStyle(getHandle());
			if (handle != 0) {
				m_fillStyle = new GeoStyle(handle);
			}
		}

		return m_fillStyle;
	}

	public void setFillStyle(GeoStyle geoStyle) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setFillStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (geoStyle == null) { // geoStyle为null，抛NPE
			String message = InternalResource.loadString("geoStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		// Rejects a style whose native object has already been released.
		long handle = geoStyle.getHandle();
		if (handle == 0) { // geoStyle的handle已经被dispose掉了
			String message = InternalResource.loadString("geoStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoMapBorderNative.jni_SetFillStyle(getHandle(), handle);

		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle); // 保证该对象在setStyle的过程中不被释放
	}

	/**
	 * 获取或设置填充时显示的文本。
	 * */
	public String getFillText() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getFillText()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The text is returned as the native side reports it.
		return GeoMapBorderNative.jni_GetFillText(getHandle());
	}

	public void setFillText(String value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setFillText(String value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// There is no null or empty check, so any value, including null, is forwarded as it is.
		GeoMapBorderNative.jni_SetFillText(getHandle(), value);
	}

	/**
	 * 获取或设置填充中显示的文本样式。
	 * */
	public TextStyle getFillTextStyle() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getFillTextStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The fill text style is cached as a TextStyle wrapper instead of a GeoStyle.
		if (m_fillTextStyle == null) {
			long handle = GeoMapBorderNative.jni_GetFillTextStyle(getHandle());
			if (handle != 0) {
				// Wraps the border's own text-style handle; it does not copy it.
				m_fillTextStyle = new TextStyle(handle);
			}
		}

		return m_fillTextStyle;
	}

	public void setFillTextStyle(TextStyle textStyle) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setFillTextStyle(TextStyle textStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (textStyle == null) { // textStyle为null，抛NPE
			String message = InternalResource.loadString("textStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		long handle = textStyle.getHandle();
		if (handle == 0) { // textStyle的handle已经被dispose掉了
			String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Stores the text style by handle; the following liveness call protects the argument for
		// the length of this call.
		GeoMapBorderNative.jni_SetFillTextStyle(getHandle(), handle);

		InternalHandleDisposable.makeSureNativeObjectLive(textStyle); // 保证该对象在setStyle的过程中不被释放
	}

	/**
	 * 获取或设置角部填充时显示的文本。
	 * */
	public String getCornerFillText() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getCornerFillText()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The corner text is read separately from the main fill text.
		return GeoMapBorderNative.jni_GetCornerFillText(getHandle());
	}

	public void setCornerFillText(String value) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setCornerFillText(String value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Like setFillText, the value is forwarded without validation.
		GeoMapBorderNative.jni_SetCornerFillText(getHandle(), value);
	}

	/**
	 * 获取或设置角部填充中显示的文本样式。
	 * */
	public TextStyle getCornerFillTextStyle() {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("getCornerFillTextStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Lazy cache for the corner text style, separate from m_fillTextStyle.
		if (m_cornerFillTextStyle == null) {
			long handle = GeoMapBorderNative.jni_GetCornerFillTextStyle(getHandle());
			if (handle != 0) {
				m_cornerFillTextStyle = new TextStyle(handle);
			}
		}

		return m_cornerFillTextStyle;
	}

	public void setCornerFillTextStyle(TextStyle textStyle) {
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("setCornerFillTextStyle(TextStyle textStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (textStyle == null) { // textStyle为null，抛NPE
			String message = InternalResource.loadString("textStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		long handle = textStyle.getHandle();
		if (handle == 0) { // textStyle的handle已经被dispose掉了
			String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Only the handle is sent; the cached m_cornerFillTextStyle field is left as it is.
		GeoMapBorderNative.jni_SetCornerFillTextStyle(getHandle(), handle);

		InternalHandleDisposable.makeSureNativeObjectLive(textStyle); // 保证该对象在setStyle的过程中不被释放
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// 方法
	//
	/**
	 * 克隆出一个新的GeoMapBorder对象。
	 * */
	@Override
	public GeoMapBorder clone() {
		// This guard throws IllegalStateException for a disposed object, whereas the copy
		// constructor would have thrown IllegalArgumentException for the same condition.
		if (getHandle() == 0) { // 对象已被释放
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Delegates to the copy constructor, so the result owns a fresh native clone with its own
		// empty style caches.
		return new GeoMapBorder(this);
	}

	/**
	 * 释放本对象占用的所有资源。
	 * */
	@Override
	public void dispose() {
		// Wrappers built around a handle they did not create cannot be disposed; this throws
		// before any native call is made.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// A handle that is already zero makes a repeated dispose a silent no-op instead of a
		// second native delete.
		if (getHandle() != 0) {
			// Deletes the native border first; clearHandle then drops every Java-side reference to
			// it and to its sub-objects.
			GeoMapBorderNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// Each cached style wraps a handle that belongs to the border's native data, so it is
		// detached through its own clearHandle and the field is nulled; this is done for all seven
		// caches.
		if (m_cornerFillTextStyle != null) {
			m_cornerFillTextStyle.clearHandle();
			m_cornerFillTextStyle = null;
		}

		if (m_fillStyle != null) {
			m_fillStyle.clearHandle();
			m_fillStyle = null;
		}

		if (m_fillTextStyle != null) {
			m_fillTextStyle.clearHandle();
			m_fillTextStyle = null;
		}

		if (m_inFrameStyle != null) {
			m_inFrameStyle.clearHandle();
			m_inFrameStyle = null;
		}

		if (m_inLineStyle != null) {
			m_inLineStyle.clearHandle();
			m_inLineStyle = null;
		}

		if (m_outFrameStyle != null) {
			m_outFrameStyle.clearHandle();
			m_outFrameStyle = null;
		}

		if (m_outLineStyle != null) {
			m_outLineStyle.clearHandle();
			m_outLineStyle = null;
		}

		// Zeroing the handle last is what makes every accessor's guard throw from now on and lets
		// a second dispose skip the native delete.
		setHandle(0);
	}
}
