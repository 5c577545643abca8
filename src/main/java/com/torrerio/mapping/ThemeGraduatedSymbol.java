/*
 * Wraps a native graduated-symbol theme reached through a long handle, and forwards each property
 * get and set to a static native call once the handle is checked to be non-zero. The four style
 * getters wrap the native style handle in a GeoStyle on first use and cache it in a field, while
 * the style setters pass the handle of a clone rather than the caller's object. A successful
 * fromXML and clearHandle both call clearStyles, which detaches and nulls the cached wrappers so
 * the next getter wraps the native style again. makeDefault builds an instance from a dataset and
 * an expression, then applies the requested graduated mode.
 */
package com.torrerio.mapping;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.GeoStyle;

public class ThemeGraduatedSymbol extends Theme {

	/**
	 * Cached wrapper over the native leader line style, filled by getLeaderLineStyle and reset by
	 * clearStyles; null means not fetched yet or the native call returned handle 0.
	 */
	private GeoStyle leaderLineStyle = null;
	/**
	 * Cached negative style wrapper, filled and reset the same way as leaderLineStyle.
	 */
	private GeoStyle negativeStyle = null;
	/**
	 * Cached positive style wrapper, filled and reset the same way as leaderLineStyle.
	 */
	private GeoStyle positiveStyle = null;
	/**
	 * Cached zero style wrapper, filled and reset the same way as leaderLineStyle.
	 */
	private GeoStyle zeroStyle = null;

	/**
	 * <p>
	 * 创建一个 ThemeGraduatedSymbol 对象。当之后在 Maps 中创建统计专题图的时候，就需要使用
	 * ThemeGraduatedSymbol 类。
	 * </p>
	 */
    public ThemeGraduatedSymbol() {
        // The new native object is registered with ownership true, so dispose is allowed to delete
        // it.
        setHandle(ThemeGraduatedSymbolNative.jni_New(),true);
    }
	
	/**
	 * <p>
	 * 复制一个 ThemeGraduatedSymbol 类的实例 。
	 * </p>
	 * 
	 * @param src
	 *            被复制的 ThemeGraduatedSymbol 对象。 要使复制成功，参数值不能为空或 null。
	 */
	public ThemeGraduatedSymbol(ThemeGraduatedSymbol src) {
		if (src == null) {
			// 指定的参数值为空。
			String message = InternalResource.loadString("themeGraduatedSymbol", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = src.getHandle();
		// A source whose handle is 0 has been disposed, so it is rejected before any native clone
		// is attempted.
		if (handle == 0) {
			// 指定的参数值中的对象句柄为 0或已被释放。
			String message = InternalResource
					.loadString("graduatedSymbol", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The clone is a separate native object owned by this instance; the style cache fields
		// start null here, so they wrap this copy's styles once fetched.
		setHandle(ThemeGraduatedSymbolNative.jni_Clone(handle), true);
		// src is referenced again after the native clone, so it stays reachable until that call
		// has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(src);
	}

	/**
	 * Wraps an existing native handle without copying it; netOwner records whether this instance
	 * owns it, and makeDefault passes true.
	 */
	ThemeGraduatedSymbol(long handle, boolean netOwner) {
		super();
		setHandle(handle, netOwner);
	}

	/**
	 * <p>
	 * 获取一个表达式，用来作为统计专题图定值时的依据值。
	 * </p>
	 * 
	 * @return 表示统计专题图设值依据的表达式。
	 */
	public String getExpression() {
		// Every accessor starts with this check; a handle of 0 means the object was disposed or
		// its handle was cleared.
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("getExpression()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return ThemeGraduatedSymbolNative.jni_GetExpression(getHandle());
	}

	/**
	 * <p>
	 * 设置一个表达式，用以作为统计专题图使用的值的依据。
	 * </p>
	 * 
	 * @param value
	 *            表示统计专题图设值依据的表达式。
	 */
	public void setExpression(String value) {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource
					.loadString("setExpression(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The lock is held across the native call, the same lock fromXML takes, so an expression
		// change and an XML import do not interleave.
		m_lock.lock();
		ThemeGraduatedSymbolNative.jni_SetExpression(getHandle(), value);
		m_lock.unlock();
	}

	/**
	 * <p>
	 * 获取一个枚举值，用来表示分级模式，即渲染方式，包括平方根、对数和线性。
	 * </p>
	 * 
	 * @return 枚举值。
	 */
	public GraduatedMode getGraduatedMode() {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("getRangeMode()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The native side returns an integer code, which parseUGCValue maps back to a
		// GraduatedMode constant.
		int uGCValue = ThemeGraduatedSymbolNative.jni_GetGraduatedMode(getHandle());
		Object value = InternalEnum.parseUGCValue(GraduatedMode.class, uGCValue);
		return (GraduatedMode) value;
	}

	/**
	 * <p>
	 * 设置一个枚举值，用来表示分级模式，即渲染方式，包括平方根、对数和线性。
	 * </p>
	 * 
	 * @param value
	 *            要设置的枚举类型。
	 */
	public void setGraduatedMode(GraduatedMode value) {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource
					.loadString("setRangeMode(RangeMode value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (value == null) {
			// 指定的参数值为空
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The reverse mapping: the enum constant is turned into the integer code the native setter
		// expects.
		int ugcValue = InternalEnum.getUGCValue(value);
		ThemeGraduatedSymbolNative.jni_SetGraduatedMode(getHandle(), ugcValue);
	}

	/**
	 * 获取偏移量表达式 X 的值。
	 * 
	 * @return 表示统计专题图的偏移量表达式 X 的值。
	 */
	public String getOffsetX() {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("getOffsetX()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return ThemeGraduatedSymbolNative.jni_GetOffsetX(getHandle());
	}

	/**
	 * 设置 偏移量表达式 X 的值。
	 * 
	 * @param value
	 *            表示偏移量表达式 X 的值。
	 */
	public void setOffsetX(String value) {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource
					.loadString("setOffsetX(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Only null is rejected; an empty string is passed on to native code as it is.
		if (value == null) {
			// 指定的参数值为空
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		ThemeGraduatedSymbolNative.jni_SetOffsetX(getHandle(), value);
	}

	/**
	 * 获取偏移量表达式 Y 的值。
	 * 
	 * @return 表示偏移量表达式 Y 的值。
	 */
	public String getOffsetY() {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("getOffsetY()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return ThemeGraduatedSymbolNative.jni_GetOffsetY(getHandle());
	}

	/**
	 * 设置偏移量表达式 Y 的值。
	 * 
	 * @param value
	 *            表示偏移量表达式 Y 的值。
	 */
	public void setOffsetY(String value) {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource
					.loadString("setOffsetY(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (value == null) {
			// 指定的参数值为空
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		ThemeGraduatedSymbolNative.jni_SetOffsetY(getHandle(), value);
	}

	/**
	 * 获取指示线样式。
	 * 
	 * @return 表示指示线样式。
	 */
	public GeoStyle getLeaderLineStyle() {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("getLeaderLineStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Lazy cache: once filled, later calls return the same GeoStyle object until clearStyles
		// resets the field.
		if (leaderLineStyle == null) {
			long hl = ThemeGraduatedSymbolNative.jni_GetLeaderLineStyle(getHandle());
			// On a native handle of 0 the field stays null, so this call returns null and the next
			// call asks native code again.
			if (hl != 0) {
				leaderLineStyle = InternalGeoStyle.createInstance(hl);
			}
		}

		return leaderLineStyle;
	}

	/**
	 * 设置指示线样式。
	 * 
	 * @param style
	 *            表示指示线样式。
	 */
	public void setLeaderLineStyle(GeoStyle style) {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("setLeaderLineStyle(GeoStyle style)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (style == null) {
			// 指定的参数值为空
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// A style whose own handle is 0 has been disposed and cannot be cloned or passed on.
		if (com.torrerio.data.InternalHandleDisposable.getHandle(style) == 0) {
			// 指定的参数值中的对象句柄为 0或已被释放。
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		/**
		 * 这儿需要克隆动态绑定的对象
		 */
		GeoStyle in = style.clone();
		// The native setter gets the clone's handle, not the caller's; the cached leaderLineStyle
		// field is not touched, so a wrapper fetched earlier is still the one the getter returns.
		long hl = com.torrerio.data.InternalHandleDisposable.getHandle(in);
		ThemeGraduatedSymbolNative.jni_SetLeaderLineStyle(getHandle(), hl);

		// Keeps the clone referenced until after the native setter has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(in);
	}

	/**
	 * 获取指示线是否显示。
	 * 
	 * @return 如果指示线显示，则返回 true，否则返回 false。
	 */
	public boolean isLeaderLineDisplayed() {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource
					.loadString("getIsLeaderLineDisplayed()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return ThemeGraduatedSymbolNative.jni_GetIsLeaderLineDisplayed(getHandle());
	}

	/**
	 * 设置指示线是否显示。
	 * 
	 * @param value
	 *            如果指示线显示，则为 true，否则为 false。
	 */
	public void setLeaderLineDisplayed(boolean value) {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource
					.loadString("setIsLeaderLineDisplayed(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		ThemeGraduatedSymbolNative.jni_SetIsLeaderLineDisplayed(getHandle(), value);
	}

	/**
	 * 获取是否显示符号流动效果。
	 * 
	 * @return 如果要显示符号流动效果，则为 true，否则为 false。
	 */
	public boolean isFlowEnabled() {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("getIsFlowEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return ThemeGraduatedSymbolNative.jni_GetIsFlowEnabled(getHandle());
	}

	/**
	 * 设置是否显示符号流动效果。
	 * 
	 * @param value
	 *            如果要显示符号流动效果，则为 true，否则为 false。
	 */
	public void setFlowEnabled(boolean value) {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource
					.loadString("setIsFlowEnabled(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		ThemeGraduatedSymbolNative.jni_SetIsFlowEnabled(getHandle(), value);
	}

	/**
	 * 获取负数的符号样式。
	 * 
	 * @return 表示负数的符号样式。
	 */
	public GeoStyle getNegativeStyle() {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("getNegativeStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Same lazy caching as getLeaderLineStyle, with its own field.
		if (negativeStyle == null) {
			long hl = ThemeGraduatedSymbolNative.jni_GetNegativeStyle(getHandle());
			if (hl != 0) {
				negativeStyle = InternalGeoStyle.createInstance(hl);
			}
		}

		return negativeStyle;
	}

	/**
	 * 设置负数的符号样式。
	 * 
	 * @param style
	 *            表示负数的符号样式。
	 */
	public void setNegativeStyle(GeoStyle style) {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("setNegativeStyle(GeoStyle style)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (style == null) {
			// 指定的参数值为空
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (com.torrerio.data.InternalHandleDisposable.getHandle(style) == 0) {
			// 指定的参数值中的对象句柄为 0或已被释放。
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		/**
		 * 这儿要克隆动态绑定 的对象
		 */
		GeoStyle in = style.clone();

		// Same clone-then-pass steps as setLeaderLineStyle; the cached negativeStyle field is left
		// unchanged.
		long hl = com.torrerio.data.InternalHandleDisposable.getHandle(in);
		ThemeGraduatedSymbolNative.jni_SetNegativeStyle(getHandle(), hl);

		InternalHandleDisposable.makeSureNativeObjectLive(in);
	}

	/**
	 * 获取负数的符号是否显示。
	 * 
	 * @return 如果负数的符号显示，则返回 true，否则返回 false。
	 */
	public boolean isNegativeDisplayed() {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource
					.loadString("getIsNegativeDisplayed()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return ThemeGraduatedSymbolNative.jni_GetIsNegativeDisplayed(getHandle());
	}

	/**
	 * 设置负数的符号是否显示。
	 * 
	 * @param value
	 *            如果负数的符号显示，则为 true，否则为 false。
	 */
	public void setNegativeDisplayed(boolean value) {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource
					.loadString("setIsNegativeDisplayed(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		ThemeGraduatedSymbolNative.jni_SetIsNegativeDisplayed(getHandle(), value);
	}

	/**
	 * 获取 0 的符号样式。
	 * 
	 * @return 表示 0 的符号样式。
	 */
	public GeoStyle getZeroStyle() {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("getZeroStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Same lazy caching as getLeaderLineStyle, with its own field.
		if (zeroStyle == null) {
			long hl = ThemeGraduatedSymbolNative.jni_GetZeroStyle(getHandle());
			if (hl != 0) {
				zeroStyle = InternalGeoStyle.createInstance(hl);
			}
		}

		return zeroStyle;
	}

	/**
	 * 设置 0 的符号样式。
	 * 
	 * @param style
	 *            表示 0 的符号样式。
	 */
	public void setZeroStyle(GeoStyle style) {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("setZeroStyle(GeoStyle style)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (style == null) {
			// 指定的参数值为空
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (com.torrerio.data.InternalHandleDisposable.getHandle(style) == 0) {
			// 指定的参数值中的对象句柄为 0或已被释放。
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		/**
		 * 这儿要克隆动态绑定 的对象
		 */
		GeoStyle in = style.clone();

		// Same clone-then-pass steps as setLeaderLineStyle; the cached zeroStyle field is left
		// unchanged.
		long hl = com.torrerio.data.InternalHandleDisposable.getHandle(in);
		ThemeGraduatedSymbolNative.jni_SetZeroStyle(getHandle(), hl);

		InternalHandleDisposable.makeSureNativeObjectLive(in);
	}

	/**
	 * 获取 0 的符号是否显示。
	 * 
	 * @return 如果 0 的符号显示，则为 true，否则为 false。
	 */
	public boolean isZeroDisplayed() {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("getIsZeroDisplayed()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return ThemeGraduatedSymbolNative.jni_GetIsZeroDisplayed(getHandle());
	}

	/**
	 * 设置 0 的符号是否显示。
	 * 
	 * @param value
	 *            如果 0 的符号显示，则为 true，否则为 false。
	 */
	public void setZeroDisplayed(boolean value) {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource
					.loadString("setIsZeroDisplayed(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		ThemeGraduatedSymbolNative.jni_SetIsZeroDisplayed(getHandle(), value);
	}

	/**
	 * 获取正数符号的样式。
	 * 
	 * @return 表示正数符号的样式。
	 */
	public GeoStyle getPositiveStyle() {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("getPositiveStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Same lazy caching as getLeaderLineStyle, with its own field.
		if (positiveStyle == null) {
			long hl = ThemeGraduatedSymbolNative.jni_GetPositiveStyle(getHandle());
			if (hl != 0) {
				positiveStyle = InternalGeoStyle.createInstance(hl);
			}
		}

		return positiveStyle;
	}

	/**
	 * 设置正数符号的样式。
	 * 
	 * @param style
	 *            表示正数符号的样式。
	 */
	public void setPositiveStyle(GeoStyle style) {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("setPositiveStyle(GeoStyle style)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (style == null) {
			// 指定的参数值为空
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (com.torrerio.data.InternalHandleDisposable.getHandle(style) == 0) {
			// 指定的参数值中的对象句柄为 0或已被释放。
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		/**
		 * 这儿要克隆动态绑定 的对象
		 */
		GeoStyle in = style.clone();

		// Same clone-then-pass steps as setLeaderLineStyle; the cached positiveStyle field is left
		// unchanged.
		long hl = com.torrerio.data.InternalHandleDisposable.getHandle(in);
		ThemeGraduatedSymbolNative.jni_SetPositiveStyle(getHandle(), hl);

		InternalHandleDisposable.makeSureNativeObjectLive(in);
	}

	/**
	 * 获取符号的基准值。
	 * 
	 * @return 表示符号的基准值。
	 */
	public double getBaseValue() {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("getBaseValue()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return ThemeGraduatedSymbolNative.jni_GetBaseValue(getHandle());
	}

	/**
	 * 设置符号的基准值，不能为负数。
	 * 
	 * @param value
	 *            表示符号的基准值。
	 */
	public void setBaseValue(double value) {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource
					.loadString("setBaseValue(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Only negative values are rejected: -0.5 throws, while 0 and any positive value reach the
		// native setter; this check throws IllegalStateException, not IllegalArgumentException.
		if (value < 0) {
			// 索引超出了范围。
			String message = InternalResource.loadString("setBaseValue(double value)", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalStateException(message);
		}
		ThemeGraduatedSymbolNative.jni_SetBaseValue(getHandle(), value);
	}

	/**
	 * <p>
	 * 从xml字符串导入专题图，线程安全接口。
	 * </p>
	 * 
	 * @param value
	 *            代表xml字符串。
	 */
	@Override
	public boolean fromXML(String value) {
		// A blank string such as "   " trims to length 0 and is rejected before the lock is taken.
		if (value == null || value.trim().length() == 0) {
			// 指定的参数值为空或空字符串("")。
			String message = InternalResource.loadString("xml", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		m_lock.lock();
		// The import runs in the base class while the lock is held, so setExpression cannot run in
		// between.
		boolean ret = super.fromXML(value);
		/**
		 * 这儿需要将子对象的指针清空，因为底层已经释放
		*/
		if (ret) {
			// Only a successful import clears the cached style wrappers; after a failed import
			// they are kept.
			clearStyles();
		}
		m_lock.unlock();

		return ret;
	}

	/*
	 * 获取偏移量是否为固定值
	 * 
	 * @return 表示偏移量是否为固定值
	 */
	public boolean isOffsetFixed() {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("IsOffsetFixed()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			// This accessor and setOffsetFixed throw IllegalStateException for a disposed handle,
			// where the other accessors throw IllegalArgumentException.
			throw new IllegalStateException(message);
		}
		return ThemeGraduatedSymbolNative.jni_isOffsetFixed(getHandle());
	}

	/*
	 * 设置偏移量是否为固定值
	 * 
	 * @param value 表示偏移量是否为固定值
	 */
	public void setOffsetFixed(boolean value) {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource
					.loadString("SetOffsetFixed(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		ThemeGraduatedSymbolNative.jni_setOffsetFixed(getHandle(), value);
	}

	@Override
	public String toString() {
		if (getHandle() == 0) {
			// 操作无效，该对象被释放
			String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Each getter called below checks the handle again and makes its own native call; the four
		// styles and the offset-fixed flag are not included.
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("{BaseValue = ");
		strBuffer.append(getBaseValue());
		strBuffer.append(",Expression = ");
		strBuffer.append(getExpression());
		strBuffer.append(",IsFlowEnabled = ");
		strBuffer.append(isFlowEnabled());
		strBuffer.append(",IsLeaderLineDisplayed = ");
		strBuffer.append(isLeaderLineDisplayed());
		strBuffer.append(",IsNegativeDisplayed = ");
		strBuffer.append(isNegativeDisplayed());
		strBuffer.append(",IsZeroDisplayed = ");
		strBuffer.append(isZeroDisplayed());
		strBuffer.append(",OffsetX = ");
		strBuffer.append(getOffsetX());
		strBuffer.append(",OffsetY = ");
		strBuffer.append(getOffsetY());
		strBuffer.append(",GraduatedMode = ");
		strBuffer.append(getGraduatedMode().name());
		strBuffer.append("}\n");
		return strBuffer.toString();
	}

	/**
	 * 释放 ThemeGraduatedSymbol 类所占用的非托管的资源。
	 * 
	 */
	public void dispose() {
		// An instance reported as not disposable throws here instead of deleting a native object
		// it is not meant to free.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second dispose finds handle 0 and does nothing, because clearHandle zeroed it the
		// first time.
		if (getHandle() != 0) {
			ThemeGraduatedSymbolNative.jni_Delete(getHandle());
			// The overridden clearHandle detaches the cached style wrappers before zeroing the
			// handle.
			clearHandle();
		}
	}

	/**
	 * <p>
	 * 根据数据集和统计表达式创建统计专题图对象，并设置其分级模式。
	 * </p>
	 * 
	 * @param dataset
	 *            参与统计的矢量数据集。 要使此项操作成功，此参数不能为空或 null。
	 * @param rangeExpression
	 *            统计表达式，不能为空或空字符串。
	 * @param graduatedMode
	 *            分级模式，用以设置渲染模式。
	 * @return 创建的统计专题图对象，创建失败时返回 null。
	 */
	public static ThemeGraduatedSymbol makeDefault(DatasetVector dataset, String rangeExpression, GraduatedMode graduatedMode) {
		if (dataset == null) {
			// 指定的参数值为空
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The dataset is checked for a live handle before the expression and mode are validated.
		long datasetHandle = InternalHandle.getHandle(dataset);
		if (datasetHandle == 0) {
			// 指定的参数值中的对象句柄为 0或已被释放。
			String message = InternalResource.loadString("dataset", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (rangeExpression == null || rangeExpression.trim().length() == 0) {
			// 指定的参数值为空或空字符串("")。
			String message = InternalResource.loadString("rangeExpression", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (graduatedMode == null) {
			// 指定的参数值为空
			String message = InternalResource.loadString("graduatedMode", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The graduated mode is not passed to the native maker; it is applied after wrapping,
		// through setGraduatedMode.
		long handle = ThemeGraduatedSymbolNative.jni_MakeDefault(datasetHandle, rangeExpression);
		ThemeGraduatedSymbol ret = null;
		// A native result of 0 means creation failed, so null is returned instead of wrapping an
		// invalid handle.
		if (handle != 0) {
			ret = new ThemeGraduatedSymbol(handle, true);
			ret.setGraduatedMode(graduatedMode);
		}
		return ret;
	}

	/**
	 * For each cached style, InternalGeoStyle.clearHandle is called on the wrapper and the field
	 * is then nulled, so the next getter wraps the native style again.
	 */
	private void clearStyles() {
		if (leaderLineStyle != null) {
			InternalGeoStyle.clearHandle(leaderLineStyle);
			leaderLineStyle = null;
		}
		if (negativeStyle != null) {
			InternalGeoStyle.clearHandle(negativeStyle);
			negativeStyle = null;
		}
		if (positiveStyle != null) {
			InternalGeoStyle.clearHandle(positiveStyle);
			positiveStyle = null;
		}
		if (zeroStyle != null) {
			InternalGeoStyle.clearHandle(zeroStyle);
			zeroStyle = null;
		}
	}

	@Override
	protected void clearHandle() {
		// The styles are cleared first, while the theme's own handle is still set, and the handle
		// is zeroed after that.
		clearStyles();
		setHandle(0);
	}

}
