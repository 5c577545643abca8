/*
 * Wraps a native map grid through a handle inherited from Geometry and exposes its type, spacing,
 * tick, text-position and style properties. Each accessor first requires a nonzero handle, then
 * validates its argument, then forwards to GeoMapGridNative; enum values cross as integers and
 * styles cross as native handles. Style getters build wrapper objects lazily and keep them in
 * fields, and clearHandle releases those wrappers before zeroing this object's own handle. The
 * public constructors create or clone a native grid and pass true to setHandle, while the
 * package-private one wraps a given handle and passes false.
 */
package com.torrerio.data;

public class GeoMapGrid extends Geometry {
	/**
	 * These five fields are lazy caches of the wrappers returned by the style getters. Each stays
	 * null until its getter receives a nonzero native handle, and clearHandle clears and nulls all
	 * of them.
	 */
	private GeoStyle gridLineStyle;
	private GeoStyle borderLineStyle;
	private GeoStyle majorDivisionTicksStyle;
	private GeoStyle minorDivisionTicksStyle;
	private TextStyle gridLineTextStyle;

	/**
	 * @brief 使用默认条件创建 GeoMapGrid 对象。
	 */
	public GeoMapGrid() {
		// Asks native code for a new grid and passes true to setHandle, the same flag the copy
		// constructor uses.
		setHandle(GeoMapGridNative.jni_New(), true);
	}

	/**
	 * @brief 使用现有的 GeoMapGrid 对象创建新的 GeoMapGrid 对象。
	 * @param value
	 *            已有的 GeoMapGrid 对象。
	 */
	public GeoMapGrid(GeoMapGrid value) {
		// A null source throws NullPointerException, and a source whose handle is already zero
		// throws IllegalArgumentException below; only a live source reaches jni_Clone.
		if (value == null) {
			String message = InternalResource.loadString("GeoMapGrid",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		long handle = InternalHandleDisposable.getHandle(value);
		if (handle == 0) {
			String message = InternalResource.loadString("GeoMapGrid",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else {
			// Wraps the handle that jni_Clone returns for the source, not the source's own handle.
			setHandle(GeoMapGridNative.jni_Clone(handle), true);
		}
	}

	/**
	 * Wraps a handle obtained elsewhere in the package and passes false to setHandle. The style
	 * caches start empty, so wrappers are built on first use.
	 */
	GeoMapGrid(long handle) {
		setHandle(handle, false);
	}

	/**
	 * @brief 获取 GeoMapGrid 的风格。
	 * @return 返回 GeoMapGrid 的风格。
	 */
	public GeoMapGridType getGridType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGridType()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Reads the native integer and maps it back to one of the GeoMapGridType constants through
		// Enum.parseUGCValue. The distance setters call this method to enforce their rule on grid
		// type.
		int value = GeoMapGridNative.jni_GetGridType(getHandle());

		return (GeoMapGridType) Enum.parseUGCValue(GeoMapGridType.class, value);
	}

	/**
	 * @brief 设置 GeoMapGrid 的风格。
	 * @param value
	 *            用来设置 GeoMapGrid 的风格。
	 */
	public void setGridType(GeoMapGridType value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setGridType(GeoMapGridType gridType)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// A null type throws IllegalArgumentException, unlike the style setters, which throw
		// NullPointerException for null.
		if(value == null) {
			String message = InternalResource.loadString("gridType", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Only the numeric value() crosses to native code; for example, MEASUREDGRID is sent as 1.
		int type = value.value();

		GeoMapGridNative.jni_SetGridType(getHandle(), type);
	}

	/**
	 * @brief 获得地图上纵向格网间的距离。
	 * @return 返回纵向格网间的距离。
	 */
	public double getVerticalGridDistance() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVerticalGridDistance()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Reading the spacing has no grid-type check, so it works on a reference grid even though
		// setting it does not.
		return GeoMapGridNative.jni_GetVerticalGridDistance(getHandle());
	}

	/**
	 * @brief 设置地图上纵向格网间的距离。
	 * @param value
	 *            纵向格网间的距离值。
	 * @exception IllegalStateException
	 *                如果该对象已经释放，将会抛出异常 。
	 * @exception IllegalArgumentException
	 *                如果纵向格网间距设置小于等于0，将会抛出异常 。
	 */
	public void setVerticalGridDistance(double value) {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("setVerticalGridDistance(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The checks run in a fixed order: disposed handle, then value <= 0, then grid type. So 0
		// on a REFERENCEGRID grid throws IllegalArgumentException, 5 on a REFERENCEGRID grid
		// throws UnsupportedOperationException, and 5 on a MEASUREDGRID grid reaches native code.
		if(value <= 0) {
			String message = InternalResource.loadString("value", "GeoMapGrid_VerticalDistanceShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// getGridType makes a second native call here and repeats the handle check, which cannot
		// fail once the check above has passed.
		if(getGridType() == GeoMapGridType.REFERENCEGRID) {
			String message = InternalResource.loadString("Type should not be REFERENCEGRID", "GeoMapGrid_TypeForbidden",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		GeoMapGridNative.jni_SetVerticalGridDistance(getHandle(), value);
	}

	/**
	 * @brief 获取地图上横向格网间的距离。
	 * @return double类型  地图上横向格网间的距离值。
	 */
	public double getHorizontalGridDistance() {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("getHorizontalGridDistance()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Like the vertical getter, this returns the stored spacing whatever the grid type is.
		return GeoMapGridNative.jni_GetHorizontalGridDistance(getHandle());
	}

	/**
	 * @brief 设置地图上横向格网间的距离。
	 * @param value
	 *            横向格网间距离。
	 * @exception IllegalStateException
	 *                如果地图对象已经释放，将会抛出异常 。
	 * @exception IllegalArgumentException
	 *                如果横向格网间距设置小于等于0，将会抛出异常 。
	 */
	public void setHorizontalGridDistance(double value) {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("setHorizontalGridDistance(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The same order and rules apply as in setVerticalGridDistance, so a value such as -2
		// fails before the grid type is looked up.
		if(value <= 0) {
			String message = InternalResource.loadString("value", "GeoMapGrid_HorizontalDistanceShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Reference grids reject horizontal spacing just as they reject vertical spacing, with
		// UnsupportedOperationException.
		if(getGridType() == GeoMapGridType.REFERENCEGRID) {
			String message = InternalResource.loadString("Type should not be REFERENCEGRID", "GeoMapGrid_TypeForbidden",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		GeoMapGridNative.jni_SetHorizontalGridDistance(getHandle(), value);
	}

	/**
	 * @brief 获取 GeoMapGrid 内格网线风格。
	 * @return 返回 GeoMapGrid 内格网线风格。
	 */
	public GeoStyle getGridLineStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGridLineStyle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The wrapper is created once and returned on every later call, so all callers share one
		// GeoStyle object for this grid's line style.
		if (gridLineStyle == null) {
			long handle = GeoMapGridNative.jni_GetGridLineStyle(getHandle());
			// A zero handle from native code leaves the field null. This call then returns null,
			// and the next call asks native code again.
			if (handle != 0) {
				gridLineStyle = new GeoStyle(handle);
			}
		}
		return gridLineStyle;
	}

	/**
	 * @brief 设置 GeoMapGrid 内格网线风格。
	 * @param value
	 *            GeoStyle 类型，用来设置地图格网内格网线风格，并且不能为空 。
	 * @exception NullPointerException
	 *                如果线风格属性为空，将会抛出异常 。
	 * @exception IllegalArgumentException
	 *                如果已线风格已经释放，将会抛出异常 。
	 * @exception IllegalStateException
	 *                如果地图对象已经释放，将会抛出异常 。
	 */
	public void setGridLineStyle(GeoStyle value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setGridLineStyle(GeoStyle lineStyle)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A null style gives NullPointerException and a style whose handle is zero gives
		// IllegalArgumentException; both are raised before any native call.
		if (value == null) {
			String message = InternalResource.loadString("lineStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if(value.getHandle()==0) {
			String message = InternalResource.loadString("lineStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the style's handle is passed on. The gridLineStyle field is not touched, so
		// getGridLineStyle keeps returning the wrapper it built earlier.
		GeoMapGridNative.jni_SetGridLineStyle(getHandle(), value.getHandle());
	}

	/**
	 * @brief 获取 GeoMapGrid 外边框线风格 。
	 * @return 返回地图格网外框线风格 GeoStyle 对象。
	 * @exception IllegalStateException
	 *                如果地图对象已经释放，将会抛出异常 。
	 */
	public GeoStyle getBorderLineStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBorderLineStyle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Cached the same way as the grid line style: built on the first call that gets a nonzero
		// handle, then reused until clearHandle.
		if (borderLineStyle == null) {
			long handle = GeoMapGridNative.jni_GetBorderLineStyle(getHandle());
			if (handle != 0) {
				borderLineStyle = new GeoStyle(handle);
			}
		}
		return borderLineStyle;
	}

	/**
	 * @brief 设置 GeoMapGrid 外边框线风格 。
	 * @param value
	 *            GeoStyle 类型，用来设置 GeoMapGrid 外框线风格，并且不能为空。
	 * @exception NullPointerException
	 *                如果线风格属性为空，将会抛出异常 。
	 * @exception IllegalArgumentException
	 *                如果已线风格已经释放，将会抛出异常 。
	 * @exception IllegalStateException
	 *                如果地图对象已经释放，将会抛出异常 。
	 */
	public void setBorderLineStyle(GeoStyle value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBorderLineStyle(GeoStyle lineStyle)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("lineStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if(value.getHandle()==0) {
			String message = InternalResource.loadString("lineStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// As with the grid line style, the cached borderLineStyle wrapper is left unchanged by
		// this setter.
		GeoMapGridNative.jni_SetBorderLineStyle(getHandle(), value.getHandle());
	}

	/**
	 * @return 地图格网的类型。
	 */
	public GeoMapGridLineType getGridLineType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGridLineType()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		int value = GeoMapGridNative.jni_GetGridLineType(getHandle());
		// Maps the native integer back through Enum.parseUGCValue; for instance, 2 corresponds to
		// SOLIDLINE and 0 to NONE.
		return (GeoMapGridLineType) Enum.parseUGCValue(GeoMapGridLineType.class, value);
	}

	/**
	 * @brief 设置地图格网的类型。
	 * @param value
	 *            用来设置地图格网的类型。
	 */
	public void setGridLineType(GeoMapGridLineType value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setGridLineType(GeoMapGridLineType gridLineType)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Null is rejected with IllegalArgumentException, matching the other enum setters in this
		// class.
		if(value == null) {
			String message = InternalResource.loadString("GeoMapGridLineType", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int type = value.value();
		GeoMapGridNative.jni_SetGridLineType(getHandle(), type);
	}

	/**
	 * @brief 判断地图中主刻度是否可见。
	 * @return 返回地图中主刻度是否可见。
	 */
	public boolean isMajorDivisionTicksVisible() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isMajorDivisionTicksVisible()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return GeoMapGridNative.jni_IsMajorDivisionTicksVisible(getHandle());
	}

	/**
	 * @brief 设置地图中主刻度是否可见。
	 * @param value
	 *            地图中主刻度是否可见。
	 * @exception IllegalStateException
	 *                如果地图对象已经被释放，将会抛出异常。
	 */
	public void setMajorDivisionTicksVisible(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMajorDivisionTicksVisible()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The flag goes straight to native code with no further checks and does not depend on the
		// tick style being set.
		GeoMapGridNative.jni_SetMajorDivisionTicksVisible(getHandle(), value);
	}

	/**
	 * @brief 获取 GeoMapGrid 主刻度风格。
	 * @return 返回 GeoMapGrid 主刻度风格。
	 * @exception IllegalStateException
	 *                如果地图对象已经被释放，将会抛出异常。
	 */
	public GeoStyle getMajorDivisionTicksStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMajorDivisionTicksStyle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// This uses the same lazy cache pattern as the line styles, and a zero native handle makes
		// the getter return null.
		if (majorDivisionTicksStyle == null) {
			long handle = GeoMapGridNative.jni_GetMajorDivisionTicksStyle(getHandle());
			if (handle != 0) {
				majorDivisionTicksStyle = new GeoStyle(handle);
			}
		}
		return majorDivisionTicksStyle;
	}

	/**
	 * @brief 设置 GeoMapGrid 主刻度风格。
	 * @param value
	 *            GeoStyle 类型，用来设置 GeoMapGrid 主刻度风格。
	 * @exception NullPointerException
	 *                如果风格属性为空，将会抛出异常 。
	 * @exception IllegalArgumentException
	 *                如果风格已经释放，将会抛出异常 。
	 * @exception IllegalStateException
	 *                如果地图对象已经释放，将会抛出异常 。
	 */
	public void setMajorDivisionTicksStyle(GeoStyle value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMajorDivisionTicksStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("geoStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		// A style whose handle is zero is refused here, so a disposed GeoStyle cannot pass a zero
		// handle to native code.
		if(value.getHandle()==0) {
			String message = InternalResource.loadString("geoStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoMapGridNative.jni_SetMajorDivisionTicksStyle(getHandle(), value.getHandle());
	}

	/**
	 * @brief 判断地图中次刻度是否可见。
	 * @return 返回地图中次刻度是否可见。
	 */
	public boolean isMinorDivisionTicksVisible() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isMinorDivisionTicksVisible()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return GeoMapGridNative.jni_IsMinorDivisionTicksVisible(getHandle());
	}

	/**
	 * @brief 设置地图中次刻度是否可见。
	 * @param value
	 *            地图中次刻度是否可见。
	 * @exception IllegalStateException
	 *                如果地图对象已经释放，将会抛出异常 。
	 */
	public void setMinorDivisionTicksVisible(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMinorDivisionTicksVisible()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// As with the major ticks, only the handle check guards this pass-through of the flag.
		GeoMapGridNative.jni_SetMinorDivisionTicksVisible(getHandle(), value);
	}

	/**
	 * @brief 获取 GeoMapGrid 次刻度风格。
	 * @return 返回 GeoMapGrid 次刻度风格。
	 */
	public GeoStyle getMinorDivisionTicksStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMinorDivisionTicksStyle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Cached independently of the major tick style; the two fields never share a wrapper.
		if (minorDivisionTicksStyle == null) {
			long handle = GeoMapGridNative.jni_GetMinorDivisionTicksStyle(getHandle());
			if (handle != 0) {
				minorDivisionTicksStyle = new GeoStyle(handle);
			}
		}
		return minorDivisionTicksStyle;
	}

	/**
	 * @brief 设置 GeoMapGrid 次刻度风格 。
	 * @param value
	 *            GeoStyle 类型，用来设置 GeoMapGrid 次刻度风格。
	 * @exception NullPointerException
	 *                如果风格属性为空，将会抛出异常 。
	 * @exception IllegalArgumentException
	 *                如果风格已经释放，将会抛出异常 。
	 * @exception IllegalStateException
	 *                如果地图对象已经释放，将会抛出异常 。
	 */
	public void setMinorDivisionTicksStyle(GeoStyle value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMinorDivisionTicksStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("geoStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if(value.getHandle()==0) {
			String message = InternalResource.loadString("geoStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoMapGridNative.jni_SetMinorDivisionTicksStyle(getHandle(), value.getHandle());
	}

	/**
	 * @brief 获取相邻主刻度线之间划分的次刻度线的个数。
	 * @return double类型 地图格网内相邻两个主刻度线之间次刻度线的个数。
	 */
	public double getMinorDivisionTicksCount() {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("getMinorDivisionTicksCount()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The native count is an int, widened to double by this method's return type, while the
		// setter takes an int.
		return GeoMapGridNative.jni_GetMinorDivisionTicksCount(getHandle());
	}

	/**
	 * @brief 设置相邻主刻度线之间划分的次刻度线的个数。
	 * @param value
	 *            地图格网内相邻两个主刻度线之间次刻度线的个数。
	 * @exception java.lang.IllegalStateException
	 *                如果地图对象已经释放抛出异常 。
	 * @exception java.lang.IllegalArgumentException
	 *                设置相邻主刻度线之间划分的次刻度线的个数负数时抛出异常。
	 */
	public void setMinorDivisionTicksCount(int value) {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("setMinorDivisionTicksCount(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Zero is allowed and only negatives fail: 0 reaches native code, and -1 throws
		// IllegalArgumentException.
		if(value < 0) {
			String message = InternalResource.loadString("value", "GeoMapGrid_MinorDivisionTicksCountShouldNotBeNeagtive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoMapGridNative.jni_SetMinorDivisionTicksCount(getHandle(), value);
	}

	/**
	 * @brief 获取格网线文本起始位置。
	 * @return HorizontalTextPositionType 用来表示格网线文本位置。
	 */
	public HorizontalTextPositionType getHorizontalTextPosition() {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("getHorizontalTextPositionType()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Converts the native integer to a HorizontalTextPositionType constant through
		// Enum.parseUGCValue.
		int value = GeoMapGridNative.jni_GetHorizontalTextPositionType(getHandle());

		return (HorizontalTextPositionType) Enum.parseUGCValue(HorizontalTextPositionType.class, value);
	}

	/**
	 * @brief 设置格网线文本起始位置。
	 * @param value
	 *            格网线文本起始位置类型。
	 */
	public void setHorizontalTextPosition(HorizontalTextPositionType value) {
		if(getHandle() == 0) {
			String message = InternalResource.loadString(
					"setHorizontalTextPositionType(HorizontalTextPositionType positionType)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Null throws IllegalArgumentException before the native call, as in the other enum
		// setters.
		if(value == null) {
			String message = InternalResource.loadString("positionType",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int type = value.value();
		GeoMapGridNative.jni_SetHorizontalTextPositionType(getHandle(), type);
	}

	/**
	 * @brief 获取格网线文本显示位置。
	 * @return VerticalTextPositionType 用来表示文本显示位置。
	 */
	public VerticalTextPositionType getVerticalTextPosition() {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("getVerticalTextPositionType()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Converts the native integer to a VerticalTextPositionType constant the same way as the
		// horizontal getter does.
		int value = GeoMapGridNative.jni_GetVerticalTextPositionType(getHandle());
		return (VerticalTextPositionType) Enum.parseUGCValue(VerticalTextPositionType.class, value);
	}

	/**
	 * @brief 设置格网线文本显示位置。
	 * @param value
	 *            格网线文本显示位置类型。
	 */
	public void setVerticalTextPosition(VerticalTextPositionType value) {
		if(getHandle() == 0) {
			String message = InternalResource.loadString(
					"setVerticalTextPositionType(VerticalTextPositionType positionType)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if(value == null) {
			String message = InternalResource.loadString("positionType",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int type = value.value();
		GeoMapGridNative.jni_SetVerticalTextPositionType(getHandle(), type);
	}

	/**
	 * @brief 获取 GeoMapGrid 格网线文本风格。
	 * @return 返回 GeoMapGrid 格网线文本风格。
	 * @exception IllegalStateException
	 *                如果地图对象已经释放，将会抛出异常 。
	 */
	public TextStyle getGridLineTextStyle() {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("getGridLineTextStyle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The text style is a TextStyle rather than a GeoStyle, but it is cached the same way and
		// cleared in clearHandle.
		if(gridLineTextStyle == null) {
			long handle = GeoMapGridNative.jni_GetGridLineTextStyle(getHandle());
			if(handle != 0) {
				gridLineTextStyle = new TextStyle(handle);
			}
		}
		return gridLineTextStyle;
	}

	/**
	 * @brief 设置 GeoMapGrid 格网线文本风格。
	 * @param value
	 *            TextStyle 类型，用来设置 GeoMapGrid 格网线文本风格。
	 * @exception NullPointerException
	 *                如果风格属性为空，将会抛出异常 。
	 * @exception IllegalArgumentException
	 *                如果风格已经释放，将会抛出异常 。
	 * @exception IllegalStateException
	 *                如果地图对象已经释放，将会抛出异常 。
	 */
	public void setGridLineTextStyle(TextStyle value) {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("setGridLineTextStyle(TextStyle textStyle)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("textStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (value.getHandle()==0) {
			String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Like the other style setters, this leaves the cached gridLineTextStyle wrapper
		// unchanged.
		GeoMapGridNative.jni_SetGridLineTextStyle(getHandle(), value.getHandle());
	}

	/**
	 * @brief 复制当前对象。
	 * @return 返回当前对象的一个复本。
	 * @exception java.lang.IllegalStateException
	 * 			  当 Handle 句柄为空时，抛出异常。
	 */
	@Override
	public GeoMapGrid clone() {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("clone()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Delegates to the copy constructor, which clones the native grid. Because of the check
		// above, a disposed grid throws IllegalStateException here rather than the constructor's
		// IllegalArgumentException.
		return new GeoMapGrid(this);
	}

	@Override
	public void dispose() {
		// An object that reports it is not disposable throws, even when its handle is still
		// nonzero.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// A zero handle skips deletion, so calling dispose twice deletes the native grid only
		// once.
		if (getHandle() != 0) {
			GeoMapGridNative.jni_Delete(getHandle());
			// clearHandle runs only after jni_Delete, so the cached wrappers and this handle are
			// reset once the native grid has been deleted.
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// Each cached wrapper has its handle cleared before it is dropped, because callers may
		// still hold the objects the getters returned. Clearing them keeps those objects in step
		// with this grid.
		if (gridLineStyle != null) {
			gridLineStyle.clearHandle();
			gridLineStyle = null;
		}

		if (borderLineStyle != null) {
			borderLineStyle.clearHandle();
			borderLineStyle = null;
		}

		if (majorDivisionTicksStyle != null) {
			majorDivisionTicksStyle.clearHandle();
			majorDivisionTicksStyle = null;
		}

		if (minorDivisionTicksStyle != null) {
			minorDivisionTicksStyle.clearHandle();
			minorDivisionTicksStyle = null;
		}

		if (gridLineTextStyle != null) {
			gridLineTextStyle.clearHandle();
			gridLineTextStyle = null;
		}

		// After this call every accessor's handle check fails with IllegalStateException, and
		// dispose skips deletion.
		setHandle(0);
	}
}
