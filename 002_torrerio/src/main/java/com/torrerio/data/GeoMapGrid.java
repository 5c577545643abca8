/*
 * Wraps a native map-grid object behind a long handle and exposes its settings as getters and
 * setters that each forward to a GeoMapGridNative call: grid type, horizontal and vertical
 * spacing, line, border, tick and text styles, tick visibility and count, and label positions.
 * Every public method except dispose first checks that the handle is not 0 and throws if it is, so
 * calls made after dispose fail in Java before reaching native code. The style getters wrap the
 * native style handle once and cache that wrapper in a field. clearHandle detaches those cached
 * wrappers before zeroing this object's handle.
 */
package com.torrerio.data;

/**
 *
 * <p>地图网格对象。
 *
 */
public class GeoMapGrid extends Geometry {

	/**
	 * These five fields are caches for the style getters. Each stays null until its getter
	 * receives a non-zero native handle, and clearHandle resets all five.
	 */
	private GeoStyle m_gridLineStyle;
	private GeoStyle m_borderLineStyle;
	private GeoStyle m_majorLineStyle;
	private GeoStyle m_minorLineStyle;
	private TextStyle m_gridLineTextStyle;

	/**
	 * <p>地图网格构造函数。
	 * <p>构造一个空的地图网格对象。
	 *
	 */
	public GeoMapGrid() {
		// Creates a fresh native grid. Passing true here lets dispose delete it, unlike the
		// handle-wrapping constructor below, which passes false.
		long handle = GeoMapGridNative.jni_New();
		setHandle(handle, true);
	}

	/**
	 * <p>地图网格拷贝构造函数。用于构造当前地图网格对象的一个副本。新建的地图网格对象与当前地图网格对象是两个相互独立的对象。
	 *
	 *@param geoMapGrid 用于拷贝的源地图网格对象。
	 */
	public GeoMapGrid(GeoMapGrid geoMapGrid) {
		if (geoMapGrid == null) {
			String message = InternalResource.loadString("GeoMapGrid", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// A source whose handle is 0 has already been disposed. That case becomes
		// IllegalArgumentException here, not the IllegalStateException the instance methods throw.
		long handle = InternalHandleDisposable.getHandle(geoMapGrid);
		if (handle == 0) {
			String message = InternalResource.loadString("GeoMapGrid", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long cloneHandle = GeoMapGridNative.jni_Clone(handle);
		this.setHandle(cloneHandle, true);
		// Keeps the source object reachable until jni_Clone has returned, so its native object is
		// not released while it is being copied.
		InternalHandleDisposable.makeSureNativeObjectLive(geoMapGrid);
	}

	/*
	 * 包装已有的底层对象句柄，该对象不可由此释放。
	 */
	GeoMapGrid(long handle) {
		// Passing false makes dispose throw UnsupportedOperationException for this wrapper instead
		// of deleting the native object.
		setHandle(handle, false);
	}

	/**
	 * <p>获取地图网格类型。
	 *
	 * @return 返回网格的类型枚举值。
	 */
	public GeoMapGridType getGridType() {
		// Every method uses this guard. A zero handle means dispose or clearHandle has already
		// run.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getGridType()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue = GeoMapGridNative.jni_GetGridType(this.getHandle());
		// The native side returns a plain int, and Enum.parseUGCValue maps it to the matching
		// GeoMapGridType constant.
		return (GeoMapGridType) Enum.parseUGCValue(GeoMapGridType.class, ugcValue);
	}

	/**
	 * <p>设置地图网格类型。
	 *
	 * @param gridType 网格类型。
	 */
	public void setGridType(GeoMapGridType gridType) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setGridType(GeoMapGridType gridType)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A null enum argument is reported as IllegalArgumentException here, while the style
		// setters report a null argument as NullPointerException.
		if (gridType == null) {
			String message = InternalResource.loadString("gridType", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		int ugcValue = gridType.value();
		GeoMapGridNative.jni_SetGridType(this.getHandle(), ugcValue);
	}

	/**
	 * <p>获取网格垂直方向的间距。
	 *
	 * @return 返回网格垂直方向的间距。
	 */
	public double getVerticalGridDistance() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getVerticalGridDistance()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapGridNative.jni_GetVerticalGridDistance(this.getHandle());
	}

	/**
	 * <p>设置网格垂直方向的间距。
	 * <p>在类型为参考网格时，无法设置垂直方向的间距
	 * 如果value <= 0，将会抛出异常IllegalArgumentException
	 * 如果为参考网格，将会抛出异常UnsupportedOperationException。
	 *
	 * @param value 网格垂直方向的间距。
	 */
	public void setVerticalGridDistance(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setVerticalGridDistance(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Zero is rejected as well as negatives: 0 and -2.5 both throw, while 0.001 passes.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "GeoMapGrid_VerticalDistanceShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The value check runs first, so setVerticalGridDistance(-1) on a REFERENCEGRID throws
		// IllegalArgumentException, not UnsupportedOperationException. getGridType repeats the
		// handle check and adds one native call.
		if (this.getGridType() == GeoMapGridType.REFERENCEGRID) {
			String message = InternalResource.loadString("Type should not be REFERENCEGRID", "GeoMapGrid_TypeForbidden",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		GeoMapGridNative.jni_SetVerticalGridDistance(this.getHandle(), value);
	}

	/**
	 * <p>获取网格水平方向的间距。
	 *
	 * @return 返回网格水平方向的间距
	 */
	public double getHorizontalGridDistance() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getHorizontalGridDistance()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapGridNative.jni_GetHorizontalGridDistance(this.getHandle());
	}

	/**
	 * <p>设置网格水平方向的间距。
	 * <p>在类型为参考网格时，无法设置水平方向的间距.
	 * 如果value <= 0，将会抛出异常IllegalArgumentException
	 * 如果为参考网格，将会抛出异常UnsupportedOperationException。
	 *
	 * @param value 网格水平方向的间距
	 */
	public void setHorizontalGridDistance(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setHorizontalGridDistance(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (value <= 0) {
			String message = InternalResource.loadString("value", "GeoMapGrid_HorizontalDistanceShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Checks in the same order as the vertical setter: a positive value first, then the grid
		// type.
		if (this.getGridType() == GeoMapGridType.REFERENCEGRID) {
			String message = InternalResource.loadString("Type should not be REFERENCEGRID", "GeoMapGrid_TypeForbidden",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		GeoMapGridNative.jni_SetHorizontalGridDistance(this.getHandle(), value);
	}

	/**
	 * <p>获取网格线样式。
	 *
	 * @return 返回网格线样式。
	 */
	public GeoStyle getGridLineStyle() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getGridLineStyle()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Only the first call that gets a non-zero handle builds a wrapper, and later calls return
		// that same GeoStyle object. If the native getter returns 0, the method returns null and
		// asks again on the next call.
		if (m_gridLineStyle == null) {
			long handle = GeoMapGridNative.jni_GetGridLineStyle(this.getHandle());
			if (handle != 0) {
				m_gridLineStyle = new GeoStyle(handle);// 设置属性缓存
			}
		}
		return m_gridLineStyle;
	}

	/**
	 * <p>设置网格线样式。
	 *
	 * @param lineStyle 网格线样式
	 */
	public void setGridLineStyle(GeoStyle lineStyle) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setGridLineStyle(GeoStyle lineStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (lineStyle == null) {
			String message = InternalResource.loadString("lineStyle", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// A disposed style has handle 0 and is refused before its handle is passed to native code.
		if (lineStyle.getHandle() == 0) {
			String message = InternalResource.loadString("lineStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the style's handle crosses to native code. The cached m_gridLineStyle is left as it
		// was.
		GeoMapGridNative.jni_SetGridLineStyle(this.getHandle(), lineStyle.getHandle());
		// Keeps lineStyle reachable until the native call above has finished using its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(lineStyle);
	}

	/**
	 * <p>获取外边框线样式。
	 *
	 * @return 返回外边框线样式。
	 */
	public GeoStyle getBorderLineStyle() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getBorderLineStyle()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Cached the same way as getGridLineStyle, but in m_borderLineStyle.
		if (m_borderLineStyle == null) {
			long handle = GeoMapGridNative.jni_GetBorderLineStyle(this.getHandle());
			if (handle != 0) {
				m_borderLineStyle = new GeoStyle(handle);// 设置属性缓存
			}
		}
		return m_borderLineStyle;
	}

	/**
	 * <p>设置外边框线样式。
	 *
	 * @param lineStyle 外边框线样式
	 */
	public void setBorderLineStyle(GeoStyle lineStyle) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setBorderLineStyle(GeoStyle lineStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (lineStyle == null) {
			String message = InternalResource.loadString("lineStyle", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (lineStyle.getHandle() == 0) {
			String message = InternalResource.loadString("lineStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Same order as setGridLineStyle: validate both handles, pass the raw handle, then keep
		// the argument reachable.
		GeoMapGridNative.jni_SetBorderLineStyle(this.getHandle(), lineStyle.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(lineStyle);
	}

	/**
	 * <p>获取网格线类型。
	 *
	 * @return 返回网格线类型。
	 */
	public GeoMapGridLineType getGridLineType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getGridLineType()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue = GeoMapGridNative.jni_GetGridLineType(this.getHandle());
		return (GeoMapGridLineType) Enum.parseUGCValue(GeoMapGridLineType.class, ugcValue);
	}

	/**
	 * <p>设置网格线类型。
	 *
	 * @param gridLineType 网格线类型
	 */
	public void setGridLineType(GeoMapGridLineType gridLineType) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setGridLineType(GeoMapGridLineType gridLineType)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Like setGridType, a null line type becomes IllegalArgumentException rather than
		// NullPointerException.
		if (gridLineType == null) {
			String message = InternalResource.loadString("GeoMapGridLineType", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		int ugcValue = gridLineType.value();
		GeoMapGridNative.jni_SetGridLineType(this.getHandle(), ugcValue);
	}

	/**
	 * <p>判断主刻度可见性。
	 *
	 * @return true：主刻度可见；false：主刻度不可见
	 */
	public boolean isMajorDivisionTicksVisible() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isMajorDivisionTicksVisible()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapGridNative.jni_IsMajorDivisionTicksVisible(this.getHandle());
	}

	/**
	 * <p>设置主刻度可见性。
	 *
	 * @param value true:主刻度可见；false:主刻度不可见
	 */
	public void setMajorDivisionTicksVisible(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMajorDivisionTicksVisible()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		GeoMapGridNative.jni_SetMajorDivisionTicksVisible(this.getHandle(), value);
	}

	/**
	 * <p>获取主刻度样式。
	 *
	 * @return 返回主刻度样式
	 */
	public GeoStyle getMajorDivisionTicksStyle() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMajorDivisionTicksStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The major tick style is cached lazily in m_majorLineStyle, following the same rule as
		// the other style getters.
		if (m_majorLineStyle == null) {
			long handle = GeoMapGridNative.jni_GetMajorDivisionTicksStyle(this.getHandle());
			if (handle != 0) {
				m_majorLineStyle = new GeoStyle(handle);// 设置属性缓存
			}
		}
		return m_majorLineStyle;
	}

	/**
	 * <p>设置主刻度样式。
	 *
	 * @param geoStyle 主刻度线样式
	 */
	public void setMajorDivisionTicksStyle(GeoStyle geoStyle) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMajorDivisionTicksStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (geoStyle == null) {
			String message = InternalResource.loadString("geoStyle", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (geoStyle.getHandle() == 0) {
			String message = InternalResource.loadString("geoStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Native code receives only the handle, so geoStyle is kept reachable on the next line
		// until this call returns.
		GeoMapGridNative.jni_SetMajorDivisionTicksStyle(this.getHandle(), geoStyle.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle);
	}

	/**
	 * <p>判断次刻度可见性
	 *
	 * @return true：次刻度可见；false：次刻度不可见
	 */
	public boolean isMinorDivisionTicksVisible() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isMinorDivisionTicksVisible()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapGridNative.jni_IsMinorDivisionTicksVisible(this.getHandle());
	}

	/**
	 * <p>设置次刻度可见性。
	 *
	 * @param value true:次刻度可见；false:次刻度不可见
	 */
	public void setMinorDivisionTicksVisible(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMinorDivisionTicksVisible()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		GeoMapGridNative.jni_SetMinorDivisionTicksVisible(this.getHandle(), value);
	}

	/**
	 * <p>获取次刻度样式。
	 *
	 * @return 返回次刻度样式
	 */
	public GeoStyle getMinorDivisionTicksStyle() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMinorDivisionTicksStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The minor tick style is cached in m_minorLineStyle, which clearHandle resets along with
		// the other caches.
		if (m_minorLineStyle == null) {
			long handle = GeoMapGridNative.jni_GetMinorDivisionTicksStyle(this.getHandle());
			if (handle != 0) {
				m_minorLineStyle = new GeoStyle(handle);// 设置属性缓存
			}
		}
		return m_minorLineStyle;
	}

	/**
	 * <p>设置次刻度样式。
	 *
	 * @param geoStyle 次刻度样式
	 */
	public void setMinorDivisionTicksStyle(GeoStyle geoStyle) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMinorDivisionTicksStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (geoStyle == null) {
			String message = InternalResource.loadString("geoStyle", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (geoStyle.getHandle() == 0) {
			String message = InternalResource.loadString("geoStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoMapGridNative.jni_SetMinorDivisionTicksStyle(this.getHandle(), geoStyle.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle);
	}

	/**
	 * <p>获取网格刻度中次刻度的数目。
	 *
	 * @return 次刻度的数目
	 */
	public double getMinorDivisionTicksCount() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMinorDivisionTicksCount()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The native count comes back as a double, while setMinorDivisionTicksCount accepts only
		// an int.
		return GeoMapGridNative.jni_GetMinorDivisionTicksCount(this.getHandle());
	}

	/**
	 * <p>设置网格刻度中次刻度的数目。
	 * 当value小于0时，抛出异常IllegalArgumentException
	 *
	 * @param value 次刻度的数目
	 */
	public void setMinorDivisionTicksCount(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMinorDivisionTicksCount(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Zero is allowed and only negative counts throw: 0 and 3 pass, -1 throws.
		if (value < 0) {
			String message = InternalResource.loadString("value",
					"GeoMapGrid_MinorDivisionTicksCountShouldNotBeNeagtive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoMapGridNative.jni_SetMinorDivisionTicksCount(this.getHandle(), value);
	}

	/**
	 * <p>获取网格文字显示时的水平位置。
	 *
	 * @return 水平位置
	 */
	public HorizontalTextPositionType getHorizontalTextPosition() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getHorizontalTextPositionType()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Reads the native position code and maps it to a HorizontalTextPositionType constant
		// through Enum.parseUGCValue.
		int ugcValue = GeoMapGridNative.jni_GetHorizontalTextPositionType(this.getHandle());
		return (HorizontalTextPositionType) Enum.parseUGCValue(HorizontalTextPositionType.class, ugcValue);
	}

	/**
	 * <p>设置网格文字显示时的水平位置。
	 *
	 * @param positionType 水平位置
	 */
	public void setHorizontalTextPosition(HorizontalTextPositionType positionType) {
		if (this.getHandle() == 0) {
			String message = InternalResource
					.loadString("setHorizontalTextPositionType(HorizontalTextPositionType positionType)",
							"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (positionType == null) {
			String message = InternalResource.loadString("positionType", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		int ugcValue = positionType.value();
		GeoMapGridNative.jni_SetHorizontalTextPositionType(this.getHandle(), ugcValue);
	}

	/**
	 * <p>获取网格文字显示时的垂直位置。
	 *
	 * @return 垂直位置
	 */
	public VerticalTextPositionType getVerticalTextPosition() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getVerticalTextPositionType()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Mirrors the horizontal getter, mapping the native int to a VerticalTextPositionType
		// constant.
		int ugcValue = GeoMapGridNative.jni_GetVerticalTextPositionType(this.getHandle());
		return (VerticalTextPositionType) Enum.parseUGCValue(VerticalTextPositionType.class, ugcValue);
	}

	/**
	 * <p>设置网格文字显示时的垂直位置。
	 *
	 * @param positionType 垂直位置
	 */
	public void setVerticalTextPosition(VerticalTextPositionType positionType) {
		if (this.getHandle() == 0) {
			String message = InternalResource
					.loadString("setVerticalTextPositionType(VerticalTextPositionType positionType)",
							"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (positionType == null) {
			String message = InternalResource.loadString("positionType", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		int ugcValue = positionType.value();
		GeoMapGridNative.jni_SetVerticalTextPositionType(this.getHandle(), ugcValue);
	}

	/**
	 * <p>获取网格文字的文本风格。
	 *
	 * @return 文本风格。
	 */
	public TextStyle getGridLineTextStyle() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getGridLineTextStyle()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Uses the same lazy cache as the line-style getters, but wraps the handle in a TextStyle.
		if (m_gridLineTextStyle == null) {
			long handle = GeoMapGridNative.jni_GetGridLineTextStyle(this.getHandle());
			if (handle != 0) {
				m_gridLineTextStyle = new TextStyle(handle);// 设置属性缓存
			}
		}
		return m_gridLineTextStyle;
	}

	/**
	 * <p>设置网格文字的文本风格。
	 *
	 * @param textStyle 文本风格
	 */
	public void setGridLineTextStyle(TextStyle textStyle) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setGridLineTextStyle(TextStyle textStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (textStyle == null) {
			String message = InternalResource.loadString("textStyle", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (textStyle.getHandle() == 0) {
			String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Passes the text style's handle to native code, then keeps textStyle reachable until this
		// call has returned.
		GeoMapGridNative.jni_SetGridLineTextStyle(this.getHandle(), textStyle.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(textStyle);
	}

	/**
	 * <p>克隆当前地图网格对象。返回一个与当前地图网格对象相等的副本。
	 *
	 * @return 返回一个当前地图网格对象的副本。
	 */
	@Override
	public GeoMapGrid clone() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Delegates to the copy constructor, which asks native code for an independent copy. The
		// check above makes a disposed grid fail with IllegalStateException before the
		// constructor's own check would throw IllegalArgumentException.
		GeoMapGrid cloneGrid = new GeoMapGrid(this);
		return cloneGrid;
	}

	@Override
	public void dispose() {
		// A wrapper built from an existing handle refuses disposal, even when its handle is
		// already 0.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// Once the handle is 0, a further dispose call skips the native delete.
		if (this.getHandle() != 0) {
			// The native delete must come before clearHandle, because clearHandle sets the handle
			// to 0 and jni_Delete could then no longer reach it.
			GeoMapGridNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// Each cached style wrapper gets clearHandle and is set to null before this object's own
		// handle becomes 0, so wrappers handed out earlier are cut off together with the grid.
		if (m_gridLineStyle != null) {
			m_gridLineStyle.clearHandle();
			m_gridLineStyle = null;
		}
		if (m_borderLineStyle != null) {
			m_borderLineStyle.clearHandle();
			m_borderLineStyle = null;
		}
		if (m_majorLineStyle != null) {
			m_majorLineStyle.clearHandle();
			m_majorLineStyle = null;
		}
		if (m_minorLineStyle != null) {
			m_minorLineStyle.clearHandle();
			m_minorLineStyle = null;
		}
		if (m_gridLineTextStyle != null) {
			m_gridLineTextStyle.clearHandle();
			m_gridLineTextStyle = null;
		}
		this.setHandle(0);
	}
}
