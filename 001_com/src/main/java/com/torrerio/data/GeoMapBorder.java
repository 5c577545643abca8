/*
 * Wraps a native map-border geometry, reached through a long handle, and exposes its border type,
 * side and corner fill modes, image and text fills, frame and line colors, widths, intervals,
 * styles and bounds as Java getters and setters. Every accessor first rejects a handle of 0 with
 * IllegalStateException and then forwards to one GeoMapBorderNative call. Enums cross that
 * boundary as integer codes, and colors cross it as packed ARGB ints. Style getters build GeoStyle
 * or TextStyle wrappers over child handles on first use and cache them in fields. clearHandle
 * detaches those cached wrappers when the border is disposed.
 */
package com.torrerio.data;

import java.awt.Color;
import java.io.File;

/**
 * <p>
 * 地图内图框对象类。
 * </p>
 * <p>
 * 图框不仅自身有诸如风格、颜色等属性，而且还可以包含诸如形状风格、填充风格等子对象。
 * </p>
 */

public class GeoMapBorder extends Geometry {
	// region 变量定义
	// 缓存的地图内图框各部分风格对象。
	private GeoStyle inFrameStyle;
	/**
	 * Like inFrameStyle above, this field starts null and is filled by its getter, here
	 * getOutFrameStyle, the first time the native side returns a non-zero handle. Later calls
	 * return the same wrapper object, and clearHandle resets the field to null.
	 */
	private GeoStyle outFrameStyle;
	/**
	 * Cached wrapper for the inner line style, created lazily by getInLineStyle and detached by
	 * clearHandle.
	 */
	private GeoStyle inLineStyle;
	/**
	 * Cached wrapper for the outer line style, created lazily by getOutLineStyle and detached by
	 * clearHandle.
	 */
	private GeoStyle outLineStyle;
	/**
	 * Cached wrapper for the background fill style, created lazily by getFillStyle and detached by
	 * clearHandle.
	 */
	private GeoStyle fillStyle;
	/**
	 * Cached TextStyle wrapper for the side fill text, created lazily by getFillTextStyle and
	 * detached by clearHandle.
	 */
	private TextStyle fillTextStyle;
	/**
	 * Cached TextStyle wrapper for the corner fill text, created lazily by getCornerFillTextStyle
	 * and detached by clearHandle.
	 */
	private TextStyle cornerFillTextStyle;

	/**
	 * Cached wrapper for the style of the crossing lines at the four corners, created lazily by
	 * getCornerLineStyle and detached by clearHandle.
	 */
	private GeoStyle cornerLineStyle;

	// endregion

	// region 构造函数

	public GeoMapBorder() {
		// Allocates a fresh native border and passes true so this wrapper owns it, which lets
		// dispose delete the native object later.
		setHandle(GeoMapBorderNative.jni_New(), true);
	}

	/**
	 * Builds an independent native copy of another border through jni_Clone. The new wrapper owns
	 * its copy and starts with no cached style wrappers, so it never shares the source's GeoStyle
	 * or TextStyle objects.
	 */
	public GeoMapBorder(GeoMapBorder geoMapBorder) {
		// 判断对象是否为null
		if (null == geoMapBorder) {
			// A null source is reported as NullPointerException, with the message loaded by
			// parameter name.
			String msg = InternalResource.loadString("geoMapBorder",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}

		// 判断对象的handle是否存在
		long handle = InternalHandleDisposable.getHandle(geoMapBorder);
		// A disposed source has handle 0, and passing 0 to jni_Clone is avoided. Because the
		// problem lies in the argument, it is reported as IllegalArgumentException rather than the
		// IllegalStateException used for this object's own state.
		if (handle == 0) {
			String msg = InternalResource.loadString("geoMapBorder",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(msg);
		}

		// 克隆对象,并且设置可释放
		long result = GeoMapBorderNative.jni_Clone(handle);
		// The cloned handle is adopted as owned (true). The makeSureNativeObjectLive call that
		// follows keeps geoMapBorder reachable until after jni_Clone has returned, because nothing
		// else in this constructor touches it once its handle has been read.
		this.setHandle(result, true);

		// 活跃一次对象,保证对象不被释放
		InternalHandleDisposable.makeSureNativeObjectLive(geoMapBorder);
	}

	/**
	 * Wraps an existing native handle without owning it (false). As a result, dispose on such an
	 * instance throws UnsupportedOperationException, and this wrapper never deletes that native
	 * object.
	 */
	GeoMapBorder(long handle) {
		setHandle(handle, false);
	}

	// endregion

	// region 属性

	/**
	 * 返回图框的类型。
	 * 
	 * @return 返回图框类型。
	 */
	public GeoMapBorderType getBorderType() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getType()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The native side stores the type as an int. Enum.parseUGCValue turns that code back into
		// a GeoMapBorderType, which is the reverse of the value() conversion in setBorderType, and
		// the cast is needed because the result comes back as a general Enum.
		int nValue = GeoMapBorderNative.jni_GetBorderType(getHandle());
		return (GeoMapBorderType) Enum.parseUGCValue(
				GeoMapBorderType.class, nValue);
	}

	/**
	 * 设置图框类型。
	 * 
	 * @param geoMapBorderType
	 *            图框类型。
	 */
	public void setBorderType(GeoMapBorderType geoMapBorderType) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			// The disposed check runs before the null check. A disposed border called with a null
			// argument therefore reports the disposed state, not the null argument.
			String msg = InternalResource
					.loadString(
							"setType(GeoMapBorderType geoMapBorderType)",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(msg);
		}

		// 判断参数是否为null
		if (null == geoMapBorderType) {
			// A null enum is rejected as IllegalArgumentException, whereas the style setters below
			// throw NullPointerException for a null argument. Callers catching one type will not
			// see the other.
			String msg = InternalResource.loadString("geoMapBorderType",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}

		// value() yields the integer code that is stored natively and later read back by
		// getBorderType.
		int nValue = geoMapBorderType.value();
		GeoMapBorderNative.jni_SetBorderType(getHandle(), nValue);
	}

	/**
	 * 返回地图内图框的单边填充类型。
	 * 
	 * @return 返回单边填充类型。
	 */
	public GeoMapBorderFillType getFillType() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getFillType()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The native int code is converted back into a GeoMapBorderFillType in the same way
		// getBorderType converts its code.
		int nValue = GeoMapBorderNative.jni_GetFillType(getHandle());
		return (GeoMapBorderFillType) Enum.parseUGCValue(
				GeoMapBorderFillType.class, nValue);
	}

	/**
	 * 设置地图内图框的单边填充类型。
	 * 
	 * @param geoMapBorderFillType
	 *            地图内图框的单边填充类型。
	 */
	public void setFillType(GeoMapBorderFillType geoMapBorderFillType) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setFillType(GeoMapBorderFillType geoMapBorderFillType)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// 判断参数是否为null
		if (null == geoMapBorderFillType) {
			String msg = InternalResource.loadString("geoMapBorderFillType",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		// The enum's integer code is what gets stored. A null argument was already rejected above,
		// so value() is never called on null.
		int nValue = geoMapBorderFillType.value();
		GeoMapBorderNative.jni_SetFillType(getHandle(), nValue);

	}

	/**
	 * 返回角上的填充类型。
	 * 
	 * @return 返回角上的填充类型。
	 */
	public GeoMapBorderFillType getCornerFillType() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getCornerFillType()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The native result is passed straight into parseUGCValue, and the same
		// GeoMapBorderFillType enum is used as for the side fill.
		return (GeoMapBorderFillType) Enum.parseUGCValue(
				GeoMapBorderFillType.class,
				GeoMapBorderNative.jni_GetCornerFillType(getHandle()));
	}

	/**
	 * 设置角上的填充类型。
	 * 
	 * @param geoMapBorderFillType
	 *            角填充类型。
	 */
	public void setCornerFillType(GeoMapBorderFillType geoMapBorderFillType) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource
					.loadString(
							"setCornerFillType(GeoMapBorderFillType geoMapBorderFillType)",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(msg);
		}
		// 判断参数是否为null
		if (null == geoMapBorderFillType) {
			String msg = InternalResource.loadString("geoMapBorderFillType",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		// The corner fill uses the same enum as setFillType but a separate native setter,
		// jni_SetCornerFillType.
		int nValue = geoMapBorderFillType.value();
		GeoMapBorderNative.jni_SetCornerFillType(getHandle(), nValue);
	}

	/**
	 * 获取填充的图片文件名称。
	 * 
	 * @return 填充的图片文件名称。
	 */
	public String getFillImageFile() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getFillImageFile()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The stored name is returned as the native side gives it. No existence check happens on
		// read, so a file removed after setFillImageFile still shows up here.
		return GeoMapBorderNative.jni_GetFillImageFile(getHandle());
	}

	/**
	 * 设置填充时的图片名称。
	 * 
	 * @param value
	 *            填充时的图片名称。当指定图片文件不存在时抛出异常。
	 */
	public void setFillImageFile(String value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setFillImageFile(String value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		// Three inputs are accepted: null, the empty string, or a path for which File.exists is
		// true. The null test comes first so equals is never called on null. Null and "" reach the
		// native call unchanged. A relative path such as "border.png" is resolved by File against
		// the process working directory.
		if (value == null || value.equals("") || new File(value).exists()) {
			GeoMapBorderNative.jni_SetFillImageFile(getHandle(), value);
		} else {
			// Any other path, for example one naming a missing file, raises
			// IllegalArgumentException. Because jni_SetFillImageFile is skipped, the previously
			// stored name stays in place.
			String msg = InternalResource.loadString("value",
					"GeoMapBorder_TheFileIsNotExist",
					"data_resources");
			throw new IllegalArgumentException(msg);
		}
	}

	/**
	 * 获取角填充的图片文件名称。
	 * 
	 * @return 角填充的图片文件名称。
	 */
	public String getCornerFillImageFile() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"getCornerFillImageFile()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Returns the stored corner image name without checking that the file still exists.
		return GeoMapBorderNative.jni_GetCornerFillImageFile(getHandle());
	}

	/**
	 * 设置角填充时的图片名称。
	 * 
	 * @param value
	 *            角填充时的图片名称。当指定图片文件不存在时抛出异常。
	 */
	public void setCornerFillImageFile(String value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setCornerFillImageFile(String value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		// Same acceptance rule as setFillImageFile (null, empty, or an existing path), applied to
		// the corner image.
		if (value == null || value.equals("") || new File(value).exists()) {
			GeoMapBorderNative.jni_SetCornerFillImageFile(getHandle(), value);
		} else {
			// A missing corner image file is rejected before the native call, so the old corner
			// image name is kept.
			String msg = InternalResource.loadString("value",
					"GeoMapBorder_TheFileIsNotExist",
					"data_resources");
			throw new IllegalArgumentException(msg);
		}
	}

	/**
	 * 获取角填充时的图片旋转类型。
	 * 
	 * @return 角填充时的图片旋转类型。
	 */
	public GeoMapBorderCornerImageRotateType getCornerFillImageRotateType() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"getCornerFillImageRotateType()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		// The rotation type is stored natively as an int and converted back through parseUGCValue.
		int nValue = GeoMapBorderNative
				.jni_GetCornerFillImageRotateType(getHandle());
		return (GeoMapBorderCornerImageRotateType) Enum
				.parseUGCValue(GeoMapBorderCornerImageRotateType.class, nValue);
	}

	/**
	 * 设置角填充时的图片旋转类型。
	 * 
	 * @param value
	 *            角填充时的图片旋转类型。
	 */
	public void setCornerFillImageRotateType(
			GeoMapBorderCornerImageRotateType value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource
					.loadString(
							"setCornerFillImageRotateType(GeoMapBorderCornerImageRotateType value)",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(msg);
		}
		// Unlike the other enum setters, this one converts with getUGCValue rather than value()
		// and has no null check before that call. The argument must therefore be non-null.
		GeoMapBorderNative.jni_SetCornerFillImageRotateType(getHandle(),
				value.getUGCValue());
	}

	/**
	 * Reads the bounding rectangle from native code instead of computing it in Java.
	 */
	@Override
	public Rectangle2D getBounds() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getBounds()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// 保存外包矩形的double数组
		double[] values = new double[4];
		// The four-element array is allocated here and filled in place by the native call. Its
		// length must cover every element the native side writes.
		GeoMapBorderNative.jni_GetBounds(getHandle(), values);
		// The four elements are passed to the Rectangle2D constructor in the order the native call
		// wrote them.
		return new Rectangle2D(values[0], values[1], values[2], values[3]);
	}

	@Override
	public void setBounds(Rectangle2D rectangle2D) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setBounds(Rectangle2D rectangle2D)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The rectangle's edges are passed as separate doubles in the order left, bottom, right,
		// top. The argument must be non-null, because getLeft is called on it directly.
		GeoMapBorderNative.jni_SetBounds(getHandle(), rectangle2D.getLeft(),
				rectangle2D.getBottom(), rectangle2D.getRight(),
				rectangle2D.getTop());
	}

	/**
	 * 返回地图内图框框线的内边填充颜色。
	 * 
	 * @return 返回地图内图框框线的内边填充颜色。
	 */
	public Color getInFrameColor() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getInFrameColor()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Passing true makes Color read the top byte of the native int as alpha. For example,
		// 0x80FF0000 becomes red with alpha 128; without true the alpha would be forced to 255.
		return new Color(GeoMapBorderNative.jni_GetInFrameColor(getHandle()),
				true);

	}

	/**
	 * 设置地图内图框框线的内边填充颜色。
	 * 
	 * @param value
	 *            地图内图框框线的内边填充颜色。
	 */
	public void setInFrameColor(Color value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// getRGB packs alpha, red, green and blue into one int with alpha in the top byte, so
		// translucency survives a round trip with getInFrameColor. value must be non-null.
		GeoMapBorderNative.jni_SetInFrameColor(getHandle(), value.getRGB());
	}

	/**
	 * 返回地图内图框内边框的图形风格。
	 * 
	 * @return 返回图形风格对象。
	 */
	public GeoStyle getInFrameStyle() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getInFrameStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Only the first successful call asks the native side. If it returns 0, the field stays
		// null, this call returns null, and the next call asks again.
		if (inFrameStyle == null) {
			long handle = GeoMapBorderNative.jni_GetInFrameStyle(getHandle());
			if (handle != 0) {
				// The GeoStyle is built over the child handle returned by the border. clearHandle
				// later clears that handle so the wrapper cannot be used after the border is gone.
				inFrameStyle = new GeoStyle(handle);
			}
		}
		return inFrameStyle;
	}

	/**
	 * 设置图框内边框的图形风格。
	 */
	public void setInFrameStyle(GeoStyle geoStyle) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setInFrameStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// 判断参数是否为null
		if (null == geoStyle) {
			String msg = InternalResource.loadString("geoStyle",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}
		// 判断geoStyle对象是否有对应的handle
		long handle = geoStyle.getHandle();
		// A style with handle 0 has already been disposed, and handing 0 to the native setter is
		// avoided by rejecting it here.
		if (handle == 0) {
			String msg = InternalResource.loadString("geoStyle",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		// Only the argument's handle is passed, and the cached inFrameStyle field is not replaced.
		// A wrapper returned earlier by getInFrameStyle is therefore still the object that getter
		// returns afterwards.
		GeoMapBorderNative.jni_SetInFrameStyle(getHandle(), handle);
		// Keeps geoStyle reachable until after jni_SetInFrameStyle has returned, since this method
		// does not use it again once its handle has been read.
		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle);
	}

	/**
	 * 返回地图内图框框线的内边宽度。
	 * 
	 * @return 返回地图内图框框线的内边宽度。
	 */
	public double getInFrameWidth() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getInFrameWidth()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The width is read straight from the native object with no conversion.
		return GeoMapBorderNative.jni_GetInFrameWidth(getHandle());
	}

	/**
	 * 设置地图内图框框线的内边宽度。
	 * 
	 * @param value
	 *            地图内图框框线的内边宽度。1值要大于0.
	 */
	public void setInFrameWidth(double value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setInFrameWidth(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		// 判断参数值是否合法
		if (value <= 0) {
			String msg = InternalResource.loadString("value",
					"GeoMapBorder_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(msg);
		}
		GeoMapBorderNative.jni_SetInFrameWidth(getHandle(), value);
	}

	/**
	 * 返回地图内图框框线内边间距。
	 * 
	 * @return 返回地图内图框框线内边间距。
	 */
	public int getInFrameInterval() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getInFrameInterval()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The interval is an int read directly from the native object.
		return GeoMapBorderNative.jni_GetInFrameInterval(getHandle());
	}

	/**
	 * 设置地图内图框框线的内边间距。
	 * 
	 * @param value
	 *            地图内图框框线内边间距。1值不能小于0.
	 */
	public void setInFrameInterval(int value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource
					.loadString("setInFrameInterval(int value)",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(msg);
		}

		// 判断参数是否合法
		if (value < 0) {
			String msg = InternalResource.loadString("value",
					"GeoMapBorder_IntervalShouldNotBeNegative",
					"data_resources");
			throw new IllegalArgumentException(msg);
		}
		GeoMapBorderNative.jni_SetInFrameInterval(getHandle(), value);
	}

	/**
	 * 返回地图内图框框线的外边填充颜色。
	 * 
	 * @return 返回地图内图框框线的外边填充颜色
	 */
	public Color getOutFrameColor() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getOutFrameColor()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Alpha is kept here as well, because of the true flag in the Color constructor.
		return new Color(GeoMapBorderNative.jni_GetOutFrameColor(getHandle()),
				true);
	}

	/**
	 * 设置地图内图框框线的外边填充颜色。
	 * 
	 * @param value
	 *            地图内图框框线的外边填充颜色。
	 */
	public void setOutFrameColor(Color value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setOutFrameColor(Color value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The color is stored as one packed ARGB int, so value must be non-null.
		GeoMapBorderNative.jni_SetOutFrameColor(getHandle(), value.getRGB());
	}

	/**
	 * 返回地图内图框外边框的图形风格。
	 * 
	 * @return 返回地图内图框外边框的图形风格。
	 */
	public GeoStyle getOutFrameStyle() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getOutFrameStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Same lazy caching as getInFrameStyle: a zero native handle leaves the field null, so the
		// lookup is retried on the next call.
		if (outFrameStyle == null) {
			long handle = GeoMapBorderNative.jni_GetOutFrameStyle(getHandle());
			if (handle != 0) {
				outFrameStyle = new GeoStyle(handle);
			}
		}
		return outFrameStyle;
	}

	/**
	 * 设置图框外边框的图形风格。
	 * 
	 * @param geoStyle
	 *            图框外边框的图形风格。
	 */
	public void setOutFrameStyle(GeoStyle geoStyle) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setOutFrameStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// 判断参数是否为null
		if (null == geoStyle) {
			String msg = InternalResource.loadString("geoStyle",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}
		// 判断geoStyle对象是否有对应的handle
		long handle = geoStyle.getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("geoStyle",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(msg);
		}

		// Passes only the style's handle. The cached outFrameStyle wrapper is left as it was, and
		// geoStyle is kept reachable past the call below.
		GeoMapBorderNative.jni_SetOutFrameStyle(getHandle(), handle);
		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle);
	}

	/**
	 * 返回地图内图框框线的外边宽度。
	 * 
	 * @return 返回地图内图框框线的外边宽度。
	 */
	public double getOutFrameWidth() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getOutFrameWidth()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Returns the stored outer frame width unchanged.
		return GeoMapBorderNative.jni_GetOutFrameWidth(getHandle());
	}

	/**
	 * 设置地图内图框框线的外边宽度。
	 * 
	 * @param value
	 *            地图内图框框线的外边宽度。1值要大于0.
	 */
	public void setOutFrameWidth(double value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setOutFrameWidth(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		// 判断参数值是否合法
		if (value <= 0) {
			String msg = InternalResource.loadString("value",
					"GeoMapBorder_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(msg);
		}
		GeoMapBorderNative.jni_SetOutFrameWidth(getHandle(), value);
	}

	/**
	 * 返回地图内图框框线外边间距。
	 * 
	 * @return 返回地图内图框框线外边间距。
	 */
	public int getOutFrameInterval() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getOutFrameInterval()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return GeoMapBorderNative.jni_GetOutFrameInterval(getHandle());
	}

	/**
	 * 设置地图内图框框线的外边间距。
	 * 
	 * @param value
	 *            地图内图框框线外边间距。1值不能小于0.
	 */
	public void setOutFrameInterval(int value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource
					.loadString("setOutFrameInterval(int value)",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(msg);
		}

		// 判断参数是否合法
		if (value < 0) {
			String msg = InternalResource.loadString("value",
					"GeoMapBorder_IntervalShouldNotBeNegative",
					"data_resources");
			throw new IllegalArgumentException(msg);
		}
		GeoMapBorderNative.jni_SetOutFrameInterval(getHandle(), value);
	}

	/**
	 * 返回地图内图框内边框的线颜色。
	 * 
	 * @return 返回地图内图框内边框的线颜色。
	 */
	public Color getInLineColor() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getInLineColor()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The native int becomes a Color with its alpha byte kept.
		return new Color(GeoMapBorderNative.jni_GetInLineColor(getHandle()),
				true);

	}

	/**
	 * 设置地图内图框内边框的线颜色。
	 * 
	 * @param value
	 *            地图内图框内边框的线颜色。
	 */
	public void setInLineColor(Color value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setInLineColor(Color value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The line color is stored as a packed ARGB int, so a null Color cannot be passed.
		GeoMapBorderNative.jni_SetInLineColor(getHandle(), value.getRGB());
	}

	/**
	 * 返回地图内图框内边框的图形风格。
	 * 
	 * @return 返回图形风格对象。
	 */
	public GeoStyle getInLineStyle() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getInLineStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Cached lazily. The native lookup happens only until a non-zero handle has been obtained.
		if (inLineStyle == null) {
			long handle = GeoMapBorderNative.jni_GetInLineStyle(getHandle());
			if (handle != 0) {
				inLineStyle = new GeoStyle(handle);
			}
		}
		return inLineStyle;
	}

	/**
	 * 设置地图内图框内边框的图形风格。
	 * 
	 * @param geoStyle
	 *            地图内图框内边框的图形风格。
	 */
	public void setInLineStyle(GeoStyle geoStyle) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setInLineStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// 判断参数是否为null
		if (null == geoStyle) {
			String msg = InternalResource.loadString("geoStyle",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}
		// 判断geoStyle对象是否有对应的handle
		long handle = geoStyle.getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("geoStyle",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		// The cached inLineStyle wrapper is not updated here, and the argument is kept reachable
		// until the native call completes.
		GeoMapBorderNative.jni_SetInLineStyle(getHandle(), handle);
		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle);
	}

	/**
	 * 返回地图内图框框线的内边的宽度。
	 * 
	 * @return 返回地图内图框框线的内边的宽度。
	 */
	public double getInLineWidth() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getInLineWidth()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Returns the stored inner line width directly.
		return GeoMapBorderNative.jni_GetInLineWidth(getHandle());
	}

	/**
	 * 设置地图内图框框线中线（或内边）的宽度。
	 * 
	 * @param value
	 *            地图内图框框线中线（或内边）的宽度。1值要大于0.
	 */
	public void setInLineWidth(double value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setInLineWidth(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		// 判断参数值是否合法
		if (value <= 0) {
			String msg = InternalResource.loadString("value",
					"GeoMapBorder_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(msg);
		}
		GeoMapBorderNative.jni_SetInLineWidth(getHandle(), value);
	}

	/**
	 * 返回地图内图框框线内边线间距。
	 * 
	 * @return 返回地图内图框框线内边线间距。
	 */
	public int getInLineInterval() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getInLineInterval()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Returns the stored inner line interval as an int.
		return GeoMapBorderNative.jni_GetInLineInterval(getHandle());
	}

	/**
	 * 设置地图内图框框线内边框与内边的线间距。
	 * 
	 * @param value
	 *            地图内图框框线内边框与内边的线间距。1值不能小于0.
	 */
	public void setInLineInterval(int value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource
					.loadString("setInLineInterval(int value)",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(msg);
		}

		// 判断参数是否合法
		if (value < 0) {
			String msg = InternalResource.loadString("value",
					"GeoMapBorder_IntervalShouldNotBeNegative",
					"data_resources");
			throw new IllegalArgumentException(msg);
		}
		GeoMapBorderNative.jni_SetInLineInterval(getHandle(), value);
	}

	/**
	 * 返回地图内图框外边框的线颜色。
	 * 
	 * @return 返回图框外边框的线颜色。
	 */
	public Color getOutLineColor() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getOutLineColor()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The outer line color comes back with alpha included because of the true flag.
		return new Color(GeoMapBorderNative.jni_GetOutLineColor(getHandle()),
				true);
	}

	/**
	 * 设置图框外边框的线颜色。
	 * 
	 * @param value
	 *            图框外边框的线颜色。
	 */
	public void setOutLineColor(Color value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setOutLineColor(Color value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The Color is packed into one ARGB int before storage.
		GeoMapBorderNative.jni_SetOutLineColor(getHandle(), value.getRGB());
	}

	/**
	 * 返回图框外边框的图形风格。
	 * 
	 * @return 返回图框外边框的图形风格。
	 */
	public GeoStyle getOutLineStyle() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getOutLineStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The wrapper is cached after the first non-zero native handle and returned unchanged on
		// later calls until clearHandle runs.
		if (outLineStyle == null) {
			long handle = GeoMapBorderNative.jni_GetOutLineStyle(getHandle());
			if (handle != 0) {
				outLineStyle = new GeoStyle(handle);
			}
		}
		return outLineStyle;
	}

	/**
	 * 设置图框外边框的图形风格。
	 * 
	 * @param geoStyle
	 *            图框外边框的图形风格。
	 */
	public void setOutLineStyle(GeoStyle geoStyle) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setOutLineStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// 判断参数是否为null
		if (null == geoStyle) {
			String msg = InternalResource.loadString("geoStyle",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}
		// 判断geoStyle对象是否有对应的handle
		long handle = geoStyle.getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("geoStyle",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		// Hands over only the handle. The cached outLineStyle field stays the same wrapper it was
		// before this call.
		GeoMapBorderNative.jni_SetOutLineStyle(getHandle(), handle);
		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle);
	}

	/**
	 * 返回地图内图框框线的外边的宽度。
	 * 
	 * @return 返回地图内图框框线的外边的宽度。
	 */
	public double getOutLineWidth() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getOutLineWidth()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Returns the stored outer line width as a double.
		return GeoMapBorderNative.jni_GetOutLineWidth(getHandle());
	}

	/**
	 * 设置图框外边框框线外边的线宽。
	 * 
	 * @param value
	 *            图框外边框框线外边的线宽。1要大于0.
	 */
	public void setOutLineWidth(double value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setOutLineWidth(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			// 对象已经被释放
			throw new IllegalStateException(msg);
		}

		// 参数不合法
		if (value <= 0) {
			String msg = InternalResource.loadString("value",
					"GeoMapBorder_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(msg);
		}
		GeoMapBorderNative.jni_SetOutLineWidth(getHandle(), value);
	}

	/**
	 * 返回地图内图框框线外边框与外边的线间距。
	 * 
	 * @return 返回地图内图框框线外边框与外边的线间距。
	 */
	public int getOutLineInterval() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getOutLineInterval()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Returns the stored outer line interval directly.
		return GeoMapBorderNative.jni_GetOutLineInterval(getHandle());
	}

	/**
	 * 设置地图内图框框线外边框与外边的线间距。
	 * 
	 * @param value
	 *            地图内图框框线外边框与外边的线间距。1值不能小于0.
	 */
	public void setOutLineInterval(int value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource
					.loadString("setOutLineInterval(int value)",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(msg);
		}

		// 判断参数是否合法
		if (value < 0) {
			String msg = InternalResource.loadString("value",
					"GeoMapBorder_IntervalShouldNotBeNegative",
					"data_resources");
			throw new IllegalArgumentException(msg);
		}
		GeoMapBorderNative.jni_SetOutLineInterval(getHandle(), value);
	}

	/**
	 * 返回图框的填充方向。
	 * 
	 * @return 返回图框的填充方向。
	 */
	public FillDirectionType getFillDirection() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getFillDirection()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// 获取对应的值
		int nValue = GeoMapBorderNative.jni_GetFillDirection(getHandle());
		// The int read just above is mapped back into a FillDirectionType through parseUGCValue.
		return (FillDirectionType) Enum.parseUGCValue(
				FillDirectionType.class, nValue);
	}

	/**
	 * 设置图框的填充方向。
	 * 
	 * @param fillDirectionType
	 *            图框的填充的方向。
	 */
	public void setFillDirection(FillDirectionType fillDirectionType) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setFillDirection(FillDirectionType fillDirectionType)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// 判断参数是否为null
		if (null == fillDirectionType) {
			// As with the other enum setters, a null direction becomes IllegalArgumentException
			// rather than NullPointerException.
			String msg = InternalResource.loadString("fillDirectionType",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		// 设置填充的方向
		int nValue = fillDirectionType.value();
		GeoMapBorderNative.jni_SetFillDirection(getHandle(), nValue);

	}

	/**
	 * 获取填充的起始角点模式。
	 * 
	 * @return 填充的起始角点模式。
	 */
	public CornerFillStartMode getCornerFillStartMode() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getCornerFillStartMode()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The start-corner mode is read as an int code and mapped back to CornerFillStartMode.
		int nValue = GeoMapBorderNative.jni_GetCornerFillStartMode(getHandle());
		return (CornerFillStartMode) Enum.parseUGCValue(
				CornerFillStartMode.class, nValue);
	}

	/**
	 * 设置填充的起始角点模式。
	 * 
	 * @param mode
	 *            填充的起始角点模式。
	 */
	public void setCornerFillStartMode(CornerFillStartMode mode) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setCornerFillStartMode(CornerFillStartMode mode)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// 判断参数是否为null
		if (null == mode) {
			// A null mode is refused before value() would be called on it.
			String msg = InternalResource.loadString("mode",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		int nValue = mode.value();
		GeoMapBorderNative.jni_SetCornerFillStartMode(getHandle(), nValue);
	}

	/**
	 * 返回地图内框的背景填充风格。
	 * 
	 * @return 返回背景填充风格。
	 */
	public GeoStyle getFillStyle() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getFillStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The background fill style is cached lazily, with the same retry-on-zero behaviour as the
		// other style getters.
		if (fillStyle == null) {
			long handle = GeoMapBorderNative.jni_GetFillStyle(getHandle());
			if (handle != 0) {
				fillStyle = new GeoStyle(handle);
			}
		}
		return fillStyle;
	}

	/**
	 * 设置地图内框的背景填充风格。
	 * 
	 * @param geoStyle
	 *            地图内框的背景填充风格。
	 */
	public void setFillStyle(GeoStyle geoStyle) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setFillStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// 判断参数是否为null
		if (null == geoStyle) {
			String msg = InternalResource.loadString("geoStyle",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}
		// 判断geoStyle对象是否有对应的handle
		long handle = geoStyle.getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("geoStyle",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(msg);
		}

		// The cached fillStyle wrapper is left untouched, and geoStyle stays reachable until after
		// the native call.
		GeoMapBorderNative.jni_SetFillStyle(getHandle(), handle);
		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle);
	}

	/**
	 * 获取图框上的文本。
	 * 
	 * @return 图框上的文本。
	 */
	public String getFillText() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getFillText()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Returns the side fill text exactly as stored natively.
		return GeoMapBorderNative.jni_GetFillText(getHandle());
	}

	/**
	 * 设置图框上的文本。
	 * 
	 * @param value
	 *            图框上的文本。
	 */
	public void setFillText(String value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setFillText(String value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The text goes to the native side with no null or empty check, unlike the image file
		// setters.
		GeoMapBorderNative.jni_SetFillText(getHandle(), value);
	}

	/**
	 * 获取图框上的文本样式。
	 * 
	 * @return 图框上的文本样式。
	 */
	public TextStyle getFillTextStyle() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getFillTextStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Same lazy caching as the GeoStyle getters, but the child handle is wrapped as a
		// TextStyle.
		if (fillTextStyle == null) {
			long handle = GeoMapBorderNative.jni_GetFillTextStyle(getHandle());
			if (handle != 0) {
				fillTextStyle = new TextStyle(handle);
			}
		}
		return fillTextStyle;
	}

	/**
	 * 设置图框上的文本风格。
	 * 
	 * @param textStyle
	 *            图框上的文本风格。
	 */
	public void setFillTextStyle(TextStyle textStyle) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setFillTextStyle(TextStyle textStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// 判断参数是否为null
		if (null == textStyle) {
			String msg = InternalResource.loadString("textStyle",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}
		// 判断textStyle对象是否有对应的handle
		long handle = textStyle.getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("textStyle",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		// Passes the text style's handle. The cached fillTextStyle wrapper is not replaced, and
		// textStyle is kept reachable until after this call.
		GeoMapBorderNative.jni_SetFillTextStyle(getHandle(), handle);
		InternalHandleDisposable.makeSureNativeObjectLive(textStyle);
	}

	/**
	 * 获取角填充的文本。
	 * 
	 * @return 角填充的文本。
	 */
	public String getCornerFillText() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getCornerFillText()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Returns the corner fill text as stored natively.
		return GeoMapBorderNative.jni_GetCornerFillText(getHandle());
	}

	/**
	 * 设置角填充的文本。
	 * 
	 * @param value
	 *            角填充的文本。
	 */
	public void setCornerFillText(String value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setCornerFillText(String value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The corner text is passed through without validation.
		GeoMapBorderNative.jni_SetCornerFillText(getHandle(), value);
	}

	/**
	 * 获取角填充的文本样式。
	 * 
	 * @return 角填充的文本样式。
	 */
	public TextStyle getCornerFillTextStyle() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getCornerFillTextStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The corner text style is cached after the first non-zero handle and returned from then
		// on.
		if (cornerFillTextStyle == null) {
			long handle = GeoMapBorderNative
					.jni_GetCornerFillTextStyle(getHandle());
			if (handle != 0) {
				cornerFillTextStyle = new TextStyle(handle);
			}
		}
		return cornerFillTextStyle;
	}

	/**
	 * 设置角填充的文本风格。
	 * 
	 * @param textStyle
	 *            角填充的文本风格。
	 */
	public void setCornerFillTextStyle(TextStyle textStyle) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setCornerFillTextStyle(TextStyle textStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// 判断参数是否为null
		if (null == textStyle) {
			String msg = InternalResource.loadString("textStyle",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}
		// 判断textStyle对象是否有对应的handle
		long handle = textStyle.getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("textStyle",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(msg);
		}

		// Stores the corner text style by handle only. The cached cornerFillTextStyle field keeps
		// whatever wrapper it already held.
		GeoMapBorderNative.jni_SetCornerFillTextStyle(getHandle(), handle);
		InternalHandleDisposable.makeSureNativeObjectLive(textStyle);
	}

	/**
	 * 获取是否绘制四个角上的图框，即内框四个角上的区域是否绘制。
	 * 
	 * @return 如果为 true 则绘制四个角上的图框，否则不绘制。
	 */
	public boolean isDrawCornerLine() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("isDrawCornerLine()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Returns the native flag for drawing the four corner regions unchanged.
		return GeoMapBorderNative.jni_IsDrawCornerLine(getHandle());
	}

	/**
	 * 设置是否绘制四个角上的图框，即内框四个角上的区域是否绘制。
	 * 
	 * @param value
	 *            如果为 true 则绘制内框上的四个角上的区域，否则不绘制。
	 */
	public void setIsDrawCornerLine(boolean value) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setIsDrawCornerLine",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The flag is forwarded as is, so any boolean is valid.
		GeoMapBorderNative.jni_SetIsDrawCornerLine(getHandle(), value);
	}

	/**
	 * 获取地图内图框的内外边交叉线的延伸方式。
	 * 
	 * @return 地图内图框的内外边交叉线的延伸方式。
	 */
	public CornerLineExtensionType getCornerLineExtensionType() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"getCornerLineExtensionType()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		int nValue = GeoMapBorderNative
				.jni_GetCornerLineExtensionType(getHandle());
		// The extension type is read as an int and converted back through parseUGCValue.
		return (CornerLineExtensionType) Enum.parseUGCValue(
				CornerLineExtensionType.class, nValue);
	}

	/**
	 * 设置地图内图框的内外边交叉线的延伸方式。
	 * 
	 * @param extType
	 *            地图内图框的内外边交叉线的延伸方式。
	 */
	public void setCornerLineExtensionType(CornerLineExtensionType extType) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setCornerLineExtensionType()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// 判断参数是否合法
		if (null == extType) {
			// A null extension type raises IllegalArgumentException before value() would be
			// called.
			String msg = InternalResource.loadString("extType",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		int nValue = extType.value();
		GeoMapBorderNative.jni_SetCornerLineExtensionType(getHandle(), nValue);
	}

	/**
	 * 返回地图内图框四个角上的内外框交叉线的图形风格。
	 * 
	 * @return 四个角上内外框交叉线的图形风格。
	 */
	public GeoStyle getCornerLineStyle() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getCornerLineStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Cached lazily like the other style getters, and reset by clearHandle.
		if (cornerLineStyle == null) {
			long handle = GeoMapBorderNative.jni_GetCornerLineStyle(getHandle());
			if (handle != 0) {
				cornerLineStyle = new GeoStyle(handle);
			}
		}
		return cornerLineStyle;
	}

	/**
	 * 设置地图内图框四个角上的内外框交叉线的图形风格。
	 * 
	 * @param style
	 *            地图内图框四个角上的内外框交叉线的图形风格。
	 */
	public void setCornerLineStyle(GeoStyle style) {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			String msg = InternalResource.loadString(
					"setCornerLineStylee(GeoStyle value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// 参数是否为null
		if (null == style) {
			String msg = InternalResource.loadString("style",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}
		// style对象是否有对应的handle
		long handle = style.getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("style",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		// Stores the corner line style by handle. cornerLineStyle is not refreshed, and style is
		// kept reachable past the native call.
		GeoMapBorderNative.jni_SetCornerLineStyle(getHandle(), handle);
		InternalHandleDisposable.makeSureNativeObjectLive(style);
	}
	// endregion

	// region 方法

	/**
	 * 克隆一个新的地图内图框对象。
	 * 
	 * @return 地图内图框对象。
	 */
	@Override
	public GeoMapBorder clone() {
		// 判断对象的handle是否存在
		if (getHandle() == 0) {
			// Checks this object's own state here, so a disposed border gets
			// IllegalStateException. The copy constructor would otherwise report it as
			// IllegalArgumentException.
			String msg = InternalResource.loadString("clone()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The copy owns its native object, so it must be disposed separately from this border.
		return new GeoMapBorder(this);
	}

	/**
	 * 释放 GeoMapBorder 对象的资源。
	 */
	@Override
	public void dispose() {
		// Wrappers made through the package-private handle constructor do not own their native
		// object, so they throw here instead of deleting it.
		if (!getIsDisposable()) {
			String msg = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(msg);
		}
		// A second dispose call finds handle 0 and does nothing.
		if (getHandle() != 0) {
			// The native object is deleted before clearHandle runs. The cached child wrappers are
			// then cleared in clearHandle, right after the object they were obtained from is gone.
			GeoMapBorderNative.jni_Delete(getHandle());
			clearHandle();
		}

	}

	@Override
	protected void clearHandle() {
		// Each cached child wrapper has its handle cleared and its field set to null. Any wrapper
		// a caller still holds then sees handle 0, and a later getter call would look up a new
		// one.
		if (cornerFillTextStyle != null) {
			cornerFillTextStyle.clearHandle();
			cornerFillTextStyle = null;
		}
		if (fillStyle != null) {
			fillStyle.clearHandle();
			fillStyle = null;
		}
		if (fillTextStyle != null) {
			fillTextStyle.clearHandle();
			fillTextStyle = null;
		}
		if (inFrameStyle != null) {
			inFrameStyle.clearHandle();
			inFrameStyle = null;
		}
		if (inLineStyle != null) {
			inLineStyle.clearHandle();
			inLineStyle = null;
		}
		if (outFrameStyle != null) {
			outFrameStyle.clearHandle();
			outFrameStyle = null;
		}
		if (outLineStyle != null) {
			outLineStyle.clearHandle();
			outLineStyle = null;
		}
		if (cornerLineStyle != null) {
			cornerLineStyle.clearHandle();
			cornerLineStyle = null;
		}
		// The border's own handle is zeroed last. From then on every accessor above throws
		// IllegalStateException, and dispose does nothing.
		setHandle(0);
	}

	// endregion
}
