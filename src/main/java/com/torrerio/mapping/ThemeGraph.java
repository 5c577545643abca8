/*
 * Wraps a native statistical-graph theme through ThemeGraphNative calls and keeps a Java list of
 * ThemeGraphItem wrappers whose positions mirror the native item list. Most public members first
 * check that the native handle is nonzero, then read or write the matching native property,
 * converting enums through InternalEnum and colors as packed ARGB ints. Item edits copy the
 * caller's item and hand the copy's handle to native code. They then re-fetch the native handle at
 * the affected index, wrap it, and detach any replaced wrapper so it no longer points at native
 * memory. After item changes and graph-type changes, the extreme values are recomputed against the
 * layer's dataset when one is attached. Three style wrappers are cached lazily and are dropped
 * after a successful fromXML or a handle clear, and a handle clear also detaches every item
 * wrapper.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;
import com.torrerio.data.TextAlignment;
import com.torrerio.data.TextStyle;

import java.awt.Color;
import java.util.ArrayList;

/**
 * @ThemeGraph 类描述了根据不同的图表样式来渲染图层的专题图。通过统计专题图，用户可以更直观的浏览地图数据信息。
 * ThemeGraph 由若干 ThemeGraphItem 图表要素组成，并提供各种属性以便更好的控制统计专题图，比如是否显示标注文本或图表大小等。
 */
public class ThemeGraph extends Theme {
	/**
	 * Java wrappers for the native items; the wrapper at position i is bound to native item i, and
	 * every add, insert, set, exchange, remove and clear keeps the two lists the same length.
	 * clearHandle sets it to null, and getGraphItemsList hands out this same list object.
	 */
	private ArrayList items = null;
	/**
	 * Lazily filled by getLeaderLineStyle from the native style handle; stays null until a read
	 * returns a nonzero handle, and is dropped by fromXML and clearHandle so the next read fetches
	 * a fresh wrapper.
	 */
	private GeoStyle leaderLineStyle = null;
	/**
	 * Lazily filled by getAxesTextStyle, which also forces fixed size and bottom-right alignment
	 * on the wrapper when it is first created; dropped by fromXML.
	 */
	private TextStyle axesTextStyle = null;
	/**
	 * Lazily filled by getGraphTextStyle from the native handle; dropped by fromXML so it is never
	 * left bound to a style from XML that has been replaced.
	 */
	private TextStyle graphTextStyle = null;

	/**
	 * @construction ThemeGraph 的构造函数
	 */
	public ThemeGraph() {
		// Creates a new native theme and marks it disposable, so dispose may delete it; the
		// wrapper list starts empty and no native item handles are read here.
		setHandle(ThemeGraphNative.jni_New(), true);
		items = new ArrayList();
	}

	/**
	 * @construction ThemeGraph 的构造函数。
	 * @param themeGraph 要复制的统计专题图。
	 */
	public ThemeGraph(ThemeGraph themeGraph) {
		// A null source and a source whose handle is already zero are both rejected with
		// IllegalArgumentException before any native call is made.
		if (themeGraph == null) {
			String message = InternalResource.loadString("themeGraph",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (themeGraph.getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"themeGraph",
							"Global_ArgumentObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The native theme is cloned first, and the item wrappers are then built for the clone's
		// items, never the source's. The array size comes from the source's Java list, so it
		// relies on that list matching the native item count. Example: a source holding 4 items
		// yields 4 handles read from the clone and 4 new wrappers owned by this theme.
		setHandle(ThemeGraphNative.jni_Clone(themeGraph.getHandle()), true);
		items = new ArrayList();
		int countItems = themeGraph.getGraphItemsList().size();
		long[] itemHandles = new long[countItems];
		ThemeGraphNative.jni_GetItemHandles(this.getHandle(), itemHandles);
		for (int i = 0; i < itemHandles.length; i++) {
			long itemHandle = itemHandles[i];
			// Each wrapper is given this theme as its owner and is bound to the clone's item
			// handle, so edits through it reach the copy and leave the source unchanged.
			ThemeGraphItem tgi = new ThemeGraphItem(itemHandle, this);
			items.add(tgi);
		}
	}

	/**
	 * Package-level constructor that wraps an existing native handle. The disposable flag decides
	 * whether dispose may delete it, and the wrappers are rebuilt from the native count, so items
	 * already present in the native theme become visible from Java.
	 */
	ThemeGraph(long handle, boolean disposable) {
		setHandle(handle, disposable);
		items = new ArrayList();
		int countItems = getCount();
		long[] itemHandles = new long[countItems];
		ThemeGraphNative.jni_GetItemHandles(this.getHandle(), itemHandles);
		for (int i = 0; i < itemHandles.length; i++) {
			long itemHandle = itemHandles[i];
			ThemeGraphItem tgi = new ThemeGraphItem(itemHandle, this);
			items.add(tgi);
		}
	}

	/**
	 * @brief 返回 ThemeGraph 中指定索引的 ThemeGraphItem 。 ThemeGraphItem 是图层的某一个图表要素。
	 * @param index ThemeGraph 中指定的 ThemeGraphItem 的索引。
	 * @return 指定索引的 ThemeGraphItem 。
	 */
	public ThemeGraphItem getItem(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getItem(int index)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The bound comes from the native count, but the element comes from the Java list, so both
		// must stay the same size. Example: with a count of 3, index 3 or -1 throws
		// IllegalArgumentException, not an IndexOutOfBoundsException.
		int count = this.getCount();
		if (index < 0 || index >= count) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Returns the live wrapper held in the list; the same object is returned on each call
		// until setItem, exchangeItem, remove, clear or fromXML replaces or detaches it.
		return (ThemeGraphItem) items.get(index);
	}

	/**
	 * @brief 设置 ThemeGraph 中指定索引的 ThemeGraphItem，替换当前的ThemeGraphItem。
	 * @param index 要设置 ThemeGraphItem 的索引。
	 * @param item 要设置的 ThemeGraphItem 对象。
	 */
	public void setItem(int index, ThemeGraphItem item) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setItem(int index, ThemeGraphItem item)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if ((index < 0) || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		if (item == null) {
			String message = InternalResource.loadString("item",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The item must carry one memory value per memory key. Example: if getMemoryKeys returns 3
		// keys, an item with 2 memory values is rejected. The null check above runs first, so
		// getMemoryDoubleValues is never called on null.
		if (item.getMemoryDoubleValues().length != this.getMemoryKeys().length) {
			String message = InternalResource
					.loadString(
							"item",
							"ThemeGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys",
							"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		try {
			m_lock.lock();
			// The native call receives a copy of the caller's item, so the caller's own
			// ThemeGraphItem is never bound into this theme.
			ThemeGraphItem tempItem = new ThemeGraphItem(item);
			long itemHandle = com.torrerio.data.InternalHandleDisposable.getHandle(tempItem);
			ThemeGraphNative.jni_SetItem(this.getHandle(),
					index, itemHandle);

			// After the slot is written, the handle is read back from the native theme for that
			// index. The new wrapper is bound to what the theme reports, not to the temporary
			// copy's handle.
			long newItemHandle = ThemeGraphNative
					.jni_GetItem(this.getHandle(), index);
			// The list entry is replaced, and the wrapper it held has its handle cleared, so any
			// reference a caller kept to the old item no longer reaches native memory.
			ThemeGraphItem newItem = new ThemeGraphItem(newItemHandle, this);

			((ThemeGraphItem) items.set(index, newItem)).clearHandle();

			// The copy is still referenced after the native call, which keeps it reachable for as
			// long as its handle is in use.
			InternalHandleDisposable.makeSureNativeObjectLive(tempItem);
		} finally {
			m_lock.unlock();
		}
	}

	/**
	 * @brief 返回 ThemeGraph 的 ThemeGraphItem 对象个数。
	 * @return 返回 ThemeGraph 的 ThemeGraphItem 对象个数。
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// The count is always read from the native theme, never from the Java list; the index
		// checks in getItem, setItem, insert, exchangeItem and remove all rely on it.
		return ThemeGraphNative.jni_GetCount(this.getHandle());
	}

	/**
	 * @brief 返回 ThemeGraph 中的图表大小是否固定，即各分段的图表大小是否一致。如果此值为 true，
	 *        则说明图表大小是固定，否则，图表大小不固定，根据各分段中的数据或尺寸标注表达式的计算结果而变化。
	 * @return 如果图表大小是固定则为 true，否则为 false。
	 */
	public boolean isGraphSizeFixed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetIsGraphSizeFixed(this.getHandle());
	}

	/**
	 * @brief 设置 ThemeGraph 中的图表大小是否固定，即各分段的图表大小是否一致。如果此值为 true，
	 *        则说明图表大小是固定，否则，图表大小不固定，根据各分段中的数据或尺寸标注表达式的计算结果而变化。
	 * @param value 图表大小是否固定。
	 */
	public void setGraphSizeFixed(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		ThemeGraphNative.jni_SetIsGraphSizeFixed(this.getHandle(), value);
	}

	/**
	 * @brief 返回在 x 方向上图表要素显示的偏移量。
	 * @return 图表要素显示的偏移量。
	 */
	public String getOffsetX() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetOffsetX(this.getHandle());
	}

	/**
	 * @brief 设置在 x 方向上图表要素显示的偏移量
	 * @param offsetX 图表要素显示的偏移量
	 */
	public void setOffsetX(String offsetX) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (offsetX == null) {
			// A null offset is passed to the native side as an empty string, so the native setter
			// never sees null; getOffsetX then returns whatever the native side stores.
			offsetX = "";
		}

		ThemeGraphNative.jni_SetOffsetX(this.getHandle(), offsetX);
	}

	/**
	 * @brief 返回在 y 方向上图表要素显示的偏移量。
	 * @return y 方向上图表要素显示的偏移量
	 */
	public String getOffsetY() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetOffsetY(this.getHandle());
	}

	/**
	 * @brief 设置在 y 方向上图表要素显示的偏移量。
	 * @param offsetY y 方向上图表要素显示的偏移量
	 */
	public void setOffsetY(String offsetY) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (offsetY == null) {
			offsetY = "";
		}

		ThemeGraphNative.jni_SetOffsetY(this.getHandle(), offsetY);
	}

	/**
	 * @brief 返回 ThemeGraph 的统计图表样式。
	 * @return ThemeGraphType 枚举值，表示统计图表样式。
	 */
	public ThemeGraphType getGraphType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// The native theme stores the type as an int, and InternalEnum maps it back to the
		// ThemeGraphType constant with the same value.
		int nUGCValue = ThemeGraphNative.jni_GetGraphType(this.getHandle());
		return (ThemeGraphType) InternalEnum.parseUGCValue(
				ThemeGraphType.class, nUGCValue);
	}

	/**
	 * @brief 设置 ThemeGraph 的统计图表样式。
	 * @param themeGraphType ThemeGraphType 类型的统计图表样式。
	 */
	public void setGraphType(ThemeGraphType themeGraphType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (themeGraphType == null) {
			String message = InternalResource.loadString("themeGraphType",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The type change and the extreme-value recomputation run under the inherited lock, so
		// other locked edits cannot interleave between the two steps.
		m_lock.lock();

		int nUGCValue = InternalEnum.getUGCValue(themeGraphType);
		ThemeGraphNative.jni_SetGraphType(this.getHandle(), nUGCValue);
		// Extremes are recomputed because the graph type changed; calculateExtremum does nothing
		// when the theme has no layer or the layer has no dataset.
		calculateExtremum();

		m_lock.unlock();

	}

	/**
	 * @brief 返回条形图和柱状图的宽度值，单位为 mm。
	 * @return 条形图和柱状图宽度值，单位为 mm。
	 */
	@Deprecated
	public double getBarWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetBarWidth(this.getHandle());
	}

	/**
	 * @brief 设置条形图和柱状图的宽度值, 单位为 mm。
	 * @param value 条形图和柱状图宽度值,单位为mm，不能为负数。
	 */
	@Deprecated
	public void setBarWidth(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Only negative widths are rejected; a width of 0 is accepted and passed to the native
		// side unchanged.
		if (value < 0) {
			String message = InternalResource.loadString(
					"value",
					"ThemeGraph_TheArgumentOfBarWidthShoudBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		m_lock.lock();

		ThemeGraphNative.jni_SetBarWidth(this.getHandle(), value);

		m_lock.unlock();
	}

	/**
	 * @brief 返回条形图或柱状图中每一组条形或柱状的宽度与间距的比值。
	 * @return 返回专题图一组条形或柱状的宽度与间距的比值。
	 */
	public double getBarWidthRatio() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetBarWidthRatio(this.getHandle());
	}

	/**
	 * @brief 设置条形图或柱状图中每一组条形或柱状的宽度与间距的比值
	 * @param value 条形图或柱状图中每一组条形或柱状的宽度与间距的比值，取值范围为 0 到 10。
	 */
	public void setBarWidthRatio(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// The accepted range is 0 to 10 with both ends included. Example: 0 and 10.0 pass, while
		// -0.1 fails the first check and 10.5 fails the second.
		if (value < 0) {
			String message = InternalResource.loadString(
					"value",
					"ThemeGraph_TheArgumentOfBarRatioShoudBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (value > 10.0) {
			String message = InternalResource
					.loadString(
							"value",
							"ThemeGraph_TheArgumentOfBarRatioShoudLessThanMaxValue",
							"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		m_lock.lock();

		ThemeGraphNative.jni_SetBarWidthRatio(this.getHandle(), value);

		m_lock.unlock();
	}

	/**
	 * @brief 返回条形图、柱状图的各条形或柱状图之间的距离。距离是指各条形或柱状图依默认顺序所在位置的间距，而非针对图表属性字段而言的。
	 * @return 返回专题图一组条形或柱状图之间的间距与宽度比值。
	 */
	public double getBarSpaceRatio() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetBarSpaceRatio(this.getHandle());
	}

	/**
	 * @brief 设置条形图、柱状图的各个条形或柱状图之间的距离。
	 * @param value 条形图或柱状图一组条形或柱状图之间的间距与宽度比值，取值范围为 0 到 10。
	 */
	public void setBarSpaceRatio(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Uses the same inclusive 0 to 10 range and the same message keys as setBarWidthRatio.
		if (value < 0) {
			String message = InternalResource.loadString(
					"value",
					"ThemeGraph_TheArgumentOfBarRatioShoudBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (value > 10.0) {
			String message = InternalResource
					.loadString(
							"value",
							"ThemeGraph_TheArgumentOfBarRatioShoudLessThanMaxValue",
							"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		m_lock.lock();

		ThemeGraphNative.jni_SetBarSpaceRatio(this.getHandle(), value);

		m_lock.unlock();
	}

	/**
	 * @brief 返回饼状图的起始角度。
	 * @return 返回饼状图的起始角度。
	 */
	public double getStartAngle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetStartAngle(this.getHandle());
	}

	/**
	 * @brief 设置饼状图的起始角度。
	 * @param startAngle 饼状图的起始角度。
	 */
	public void setStartAngle(double startAngle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		m_lock.lock();
		ThemeGraphNative.jni_SetStartAngle(this.getHandle(), startAngle);
		m_lock.unlock();
	}

	/**
	 * @brief 返回玫瑰图各分段之间的角度。
	 * @return 返回玫瑰图各分段之间的角度。
	 */
	public double getRoseAngle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetRoseAngle(this.getHandle());
	}

	/**
	 * @brief 设置玫瑰图各分段之间的角度。
	 * @param roseAngle 控制玫瑰花图各分段之间的角度，不能为负数。
	 */
	public void setRoseAngle(double roseAngle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A negative angle is rejected, but 0 is accepted.
		if (roseAngle < 0) {
			String message = InternalResource.loadString("value",
					"ThemeGraph_RoseAngleShoudNotBeNegative",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		m_lock.lock();
		ThemeGraphNative.jni_SetRoseAngle(this.getHandle(), roseAngle);
		m_lock.unlock();
	}

	/**
	 * @brief 获取带流动效果的统计专题图是否处于流动状态
	 * @return 统计专题图处于流动状态，返回 true,否则返回 false
	 */
	public boolean isFlowEnabled() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetIsFlowEnabled(this.getHandle());
	}

	/**
	 * @brief 设置带流动效果的统计专题图是否流动
	 * @param value 是否流动。
	 */
	public void setFlowEnabled(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		m_lock.lock();
		ThemeGraphNative.jni_SetIsFlowEnabled(this.getHandle(), value);
		m_lock.unlock();
	}

	/**
	 * @brief 在启用了“舍弃”功能的图表中，返回引导线的风格。
	 * @return GeoStyle 类型，表示引导线风格。
	 */
	public GeoStyle getLeaderLineStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// The wrapper is created once, from the handle the native theme returns. If that handle is
		// 0, null is returned and the next call asks the native side again; once created, the same
		// wrapper is returned on every later call.
		if (null == leaderLineStyle) {
			long handle = ThemeGraphNative
					.jni_GetLeaderLineStyle(this.getHandle());
			if (handle != 0) {
				leaderLineStyle = InternalGeoStyle.createInstance(handle);
			}
		}

		return leaderLineStyle;
	}

	/**
	 * @brief 设置舍弃功能下引导线的风格。
	 * @param style 风格参数类。用来设置点、线、面对象的风格。
	 */
	public void setLeaderLineStyle(GeoStyle style) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setLeaderLineStyle(GeoStyle style)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (style == null) {
			String message = InternalResource.loadString("style",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// A zero handle means the style has already been disposed, so it is rejected before any
		// lock is taken.
		long styleHandle = com.torrerio.data.InternalHandleDisposable.getHandle(style);
		if (styleHandle == 0) {
			String message = InternalResource.loadString("style",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		m_lock.lock();

		// The theme receives a clone's handle, not the caller's style, so later changes to the
		// caller's GeoStyle do not reach the theme through that handle.
		GeoStyle styleNew = style.clone();
		long styleHandleNew = com.torrerio.data.InternalHandleDisposable.getHandle(styleNew);

		ThemeGraphNative.jni_SetLeaderLineStyle(this.getHandle(),
				styleHandleNew);

		// The clone is referenced after the native call, which keeps it reachable while its handle
		// is in use.
		InternalHandleDisposable.makeSureNativeObjectLive(styleNew);

		m_lock.unlock();
	}

	/**
	 * @brief 获取舍弃功能下引导线是否可见
	 * @return 在舍弃功能中引导线是可见的，返回 true,否则返回 false
	 */
	public boolean isLeaderLineDisplayed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetIsLeaderLineDisplayed(this.getHandle());
	}

	/**
	 * @brief 设置舍弃功能下引导线是否可见
	 * @param value 引导线是否可见
	 */
	public void setLeaderLineDisplayed(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		ThemeGraphNative.jni_SetIsLeaderLineDisplayed(this.getHandle(), value);
	}

	/**
	 * @brief 图表专题图中负值是否可见。
	 * @return 显示图表专题图中的负值，返回 true，否则返回 false。
	 */
	public boolean isNegativeDisplayed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetIsNegativeDisplayed(this.getHandle());
	}

	/**
	 * @brief 设置 ThemeGraph 中的负值是否可见
	 */
	public void setNegativeDisplayed(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		m_lock.lock();
		ThemeGraphNative.jni_SetIsNegativeDisplayed(this.getHandle(), value);
		m_lock.unlock();
	}

	/**
	 * @brief 返回坐标轴或玫瑰图的环框颜色。
	 * @return 环框颜色，Color 类型。
	 */
	public Color getAxesColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		int color = ThemeGraphNative.jni_GetAxesColor(this.getHandle());
		// The second argument makes Color read the top 8 bits as alpha. Example: 0x80FF0000 gives
		// red with alpha 128, which matches the ARGB int that setAxesColor sends through getRGB.
		return new Color(color, true);
	}

	/**
	 * @brief 设置坐标轴或玫瑰图的环框颜色。
	 * @param value Color 类型，用于设置环框颜色。
	 */
	public void setAxesColor(Color value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// A null color throws NullPointerException from getRGB before the native setter is
		// reached.
		ThemeGraphNative.jni_SetAxesColor(this.getHandle(), value.getRGB());
	}

	/**
	 * @brief 返回坐标轴或环是否显示。
	 * @return 图表的坐标轴或环是否显示。
	 */
	public boolean isAxesDisplayed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetIsAxesDisplayed(this.getHandle());
	}

	/**
	 * @brief 设置坐标轴或环是否显示。
	 * @param value 控制图表的坐标轴或环是否显示。
	 */
	public void setAxesDisplayed(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		ThemeGraphNative.jni_SetIsAxesDisplayed(this.getHandle(), value);
	}

	/**
	 * @brief 返回坐标轴或环的文本风格
	 * @return TextStyle 类型，表示坐标轴或环的文本风格
	 */
	public TextStyle getAxesTextStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// The fixed size and bottom-right alignment are set on the wrapper only when it is first
		// created; later calls return the cached wrapper without setting them again.
		if (null == axesTextStyle) {
			long handle = ThemeGraphNative
					.jni_GetAxesTextStyle(this.getHandle());
			if (handle != 0) {
				axesTextStyle = InternalTextStyle.createInstance(handle);
				axesTextStyle.setSizeFixed(true);
				axesTextStyle.setAlignment(TextAlignment.BOTTOMRIGHT);
			}
		}

		return axesTextStyle;
	}

	/**
	 * @brief 设置坐标轴或环的文本风格。对齐方式固定为 BOTTOMRIGHT。
	 * @param style TextStyle 类型，用来设置坐标轴或环上标签的文本风格。
	 */
	public void setAxesTextStyle(TextStyle style) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (style == null) {
			String message = InternalResource.loadString("textStyle",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long styleHandle = com.torrerio.data.InternalHandleDisposable.getHandle(style);
		if (styleHandle == 0) {
			String message = InternalResource.loadString("textStyle",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Bottom-right alignment is forced on the clone, not on the argument object, and the
		// clone's handle is what the native theme receives.
		TextStyle styleNew = style.clone();
		styleNew.setAlignment(TextAlignment.BOTTOMRIGHT);
		styleHandle = com.torrerio.data.InternalHandleDisposable.getHandle(styleNew);

		ThemeGraphNative.jni_SetAxesTextStyle(this.getHandle(), styleHandle);

		InternalHandleDisposable.makeSureNativeObjectLive(styleNew);
	}

	/**
	 * @brief 返回 ThemeGraph 的坐标轴标注文本是否显示。
	 * @return X 轴或 Y 轴标注文本任一显示时返回 true，否则返回 false。
	 */
	public boolean isAxesTextDisplayed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Returns true when either the Y or the X text flag is on. It does not look at
		// isAxesDisplayed, so it can return true while getAxesTextDisplayMode returns NONE because
		// the axes are hidden.
		return ThemeGraphNative.jni_IsShowYAxesText(this.getHandle())
				|| ThemeGraphNative.jni_IsShowXAxesText(this.getHandle());
	}

	/**
	 * @brief 设置 ThemeGraph 的坐标轴标注文本是否显示。若当前显示方式为只显示 Y 轴标注，则保持该方式。
	 * @param value 坐标轴标注文本是否显示。
	 */
	public void setAxesTextDisplayed(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Example: if the current mode is YAXES and value is true, only Y text is turned on and
		// the Y-only mode is kept. Otherwise both flags take the value, so false turns both off
		// and true turns both on.
		boolean showXText = value;
		boolean showYText = value;
		if (value && getAxesTextDisplayMode().equals(GraphAxesTextDisplayMode.YAXES)) {
			showXText = false;
			showYText = true;
		}
		ThemeGraphNative.jni_SetShowYAxesText(this.getHandle(), showYText);
		ThemeGraphNative.jni_SetShowXAxesText(this.getHandle(), showXText);
	}

	/**
	 * @brief 设置 ThemeGraph 的坐标轴标注文本显示方式。ALL 表示 X、Y 轴标注均显示；YAXES 表示只显示
	 *        Y 轴标注；NONE 表示不显示任何标注；只有当坐标轴显示时，方可显示坐标轴标注。
	 * @param axesTextMode GraphAxesTextDisplayMode 枚举类型值，控制 ThemeGraph 的坐标轴标注显示方式。
	 */
	public void setAxesTextDisplayMode(GraphAxesTextDisplayMode axesTextMode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setGraphAxesTextDisplayMode(GraphAxesTextDisplayMode mode)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A null mode throws NullPointerException at value(). A value of 3 turns both flags on, 0
		// turns both off, and 2 shows only Y; any other value leaves both flags as they are.
		switch (axesTextMode.value()) {
		case 3:
			ThemeGraphNative.jni_SetShowXAxesText(this.getHandle(), true);
			ThemeGraphNative.jni_SetShowYAxesText(this.getHandle(), true);
			break;
		case 0:
			ThemeGraphNative.jni_SetShowXAxesText(this.getHandle(), false);
			ThemeGraphNative.jni_SetShowYAxesText(this.getHandle(), false);
			break;
		case 2:
			ThemeGraphNative.jni_SetShowXAxesText(this.getHandle(), false);
			ThemeGraphNative.jni_SetShowYAxesText(this.getHandle(), true);
			break;
		default:
			break;
		}
	}

	/**
	 * Derives the mode from the native flags. NONE is returned unless the axes are displayed and
	 * the Y flag is on; YAXES is returned when only Y is on; ALL is returned when Y and X are both
	 * on. Example: axes shown with X on and Y off gives NONE.
	 */
	public GraphAxesTextDisplayMode getAxesTextDisplayMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getGraphAxesTextDisplayMode()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		GraphAxesTextDisplayMode textDisplayMode = GraphAxesTextDisplayMode.NONE;
		if (this.isAxesDisplayed()) {
			if (ThemeGraphNative.jni_IsShowYAxesText(this.getHandle())) {
				textDisplayMode = GraphAxesTextDisplayMode.YAXES;
				if (ThemeGraphNative.jni_IsShowXAxesText(this.getHandle())) {
					textDisplayMode = GraphAxesTextDisplayMode.ALL;
				}
			}
		}
		return textDisplayMode;
	}

	/**
	 * @brief 返回坐标轴或环是否显示网格。该属性仅对于柱状图、条形图有效。
	 * @return 图表的坐标轴或环是否显示网格。
	 */
	public boolean isAxesGridDisplayed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetIsAxesGridDisplayed(this.getHandle());
	}

	/**
	 * @brief 设置坐标轴或环是否显示网格，该属性仅对于柱状图、条形图有效。
	 * @param value 控制图表的坐标轴或环是否显示网格。
	 */
	public void setAxesGridDisplayed(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		ThemeGraphNative.jni_SetIsAxesGridDisplayed(this.getHandle(), value);
	}

	/**
	 * @brief 返回标注文本的风格。
	 * @return 标注文本的风格，返回 TextStyle 类型，
	 */
	public TextStyle getGraphTextStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Same lazy pattern as getLeaderLineStyle: a zero native handle returns null, and a
		// nonzero one is wrapped once and then reused on later calls.
		if (null == graphTextStyle) {
			long handle = ThemeGraphNative
					.jni_GetGraphTextStyle(this.getHandle());
			if (handle != 0) {
				graphTextStyle = InternalTextStyle.createInstance(handle);
			}
		}

		return graphTextStyle;
	}

	/**
	 * @brief 设置标注文本的风格。
	 * @param style 标注文本的风格，TextStyle 类型。
	 */
	public void setGraphTextStyle(TextStyle style) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (style == null) {
			String message = InternalResource.loadString("textStyle",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long styleHandle = com.torrerio.data.InternalHandleDisposable.getHandle(style);
		if (styleHandle == 0) {
			String message = InternalResource.loadString("textStyle",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The native theme receives a clone's handle, read through InternalHandle here, and the
		// clone is kept referenced until after the native call.
		TextStyle styleNew = style.clone();
		styleHandle = InternalHandle.getHandle(styleNew);
		ThemeGraphNative.jni_SetGraphTextStyle(this.getHandle(), styleHandle);

		InternalHandleDisposable.makeSureNativeObjectLive(styleNew);
	}

	/**
	 * @brief 返回记录或分段标注字段所对应的字段值的显示格式。该属性只对折线图、柱状图、条形图有效。
	 * @return ThemeGraphTextFormat 枚举值，表示标注文本的显示格式。
	 */
	public ThemeGraphTextFormat getGraphTextFormat() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native int is mapped back to a ThemeGraphTextFormat through InternalEnum, in the
		// same way setGraphTextFormat maps the constant to an int.
		int nValue = ThemeGraphNative.jni_GetGraphTextFormat(this.getHandle());
		return (ThemeGraphTextFormat) InternalEnum.parseUGCValue(
				ThemeGraphTextFormat.class, nValue);
	}

	/**
	 * @brief 设置记录或分段标注字段所对应的字段值的显示格式。该属性只对折线图、柱状图、条形图有效。
	 * @param value ThemeGraphTextFormat 枚举值，表示标注文本的显示格式。
	 */
	public void setGraphTextFormat(ThemeGraphTextFormat value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("themeGraphTextFormat",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		int nValue = InternalEnum.getUGCValue(value);
		ThemeGraphNative.jni_SetGraphTextFormat(this.getHandle(), nValue);
	}

	/**
	 * @brief 返回记录或分段的标注文本是否显示。该属性只对折线图、柱状图、条形图有效。
	 * @return 如果记录或分段的标注文本可见，则为 true,否则为 false。
	 */
	public boolean isGraphTextDisplayed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetIsGraphTextDisplayed(this.getHandle());
	}

	/**
	 * @brief 设置记录或分段的标注文本是否显示。该属性只对折线图、柱状图、条形图有效。
	 * @param value 如果记录或分段的标注文本可见，则为 true,否则为 false。
	 */
	public void setGraphTextDisplayed(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		ThemeGraphNative.jni_SetIsGraphTextDisplayed(this.getHandle(), value);
	}

	/**
	 * @brief 返回图表偏移的方式（固定或非固定）。偏移是用来防止图表之间的重叠的。固定偏移能使图表按照一定的规则进行偏移。
	 * @return 如果图表偏移的方式是固定，则返回 true，否则返回 false。
	 */
	public boolean isOffsetFixed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("IsOffsetFixed()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return ThemeGraphNative.jni_isOffsetFixed(this.getHandle());
	}

	/**
	 * @brief 设置图表偏移是为固定或非固定。图表偏移可用于防止图表之间重叠，固定偏移使图表按照一定的规则进行偏移。
	 * @param value 图表偏移是否固定。
	 */
	public void setOffsetFixed(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"SetOffsetFixed(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		ThemeGraphNative.jni_setOffsetFixed(this.getHandle(), value);
	}

	/**
	 * @brief 返回与地图单位无关的最小图形尺寸，单位应为 mm。
	 * @return 返回与地图单位无关的最小图形尺寸，单位为 mm。
	 */
	public double getMinGraphSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetMinGraphSize(this.getHandle());
	}

	/**
	 * @brief 设置与地图单位无关的最小图形尺寸，单位应为 mm。
	 * @param value 与地图单位无关的最小图形尺寸，单位为 mm，必须大于 0。
	 */
	public void setMinGraphSize(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The size must be strictly positive, so 0 is rejected. It is not compared with the
		// maximum graph size.
		if (value <= 0) {
			String message = InternalResource.loadString(
					"value",
					"ThemeGraph_TheArgumentOfMinGraphSizeShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		ThemeGraphNative.jni_SetMinGraphSize(this.getHandle(), value);
	}

	/**
	 * @brief 与地图单位无关的最大图形尺寸，根据此值可以限制统计图表的尺寸。
	 * @return 最大图形尺寸，单位为 mm。
	 */
	public double getMaxGraphSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetMaxGraphSize(this.getHandle());
	}

	/**
	 * @brief 设置与地图单位无关的最大图形尺寸，单位为 mm。根据此值可以限制地图上图表大小的最大值。
	 * @param value 与地图单位无关的最大图形尺寸，单位为 mm，必须大于 0。
	 */
	public void setMaxGraphSize(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The size must be strictly positive and is not compared with the minimum graph size.
		if (value <= 0) {
			String message = InternalResource.loadString(
					"value",
					"ThemeGraph_TheArgumentOfMaxGraphSizeShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		ThemeGraphNative.jni_SetMaxGraphSize(this.getHandle(), value);
	}

	/**
	 * @brief 返回统计专题图尺寸标注的表达式。
	 * @return 尺寸标注的表达式。
	 */
	public String getCustomGraphSizeExpression() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetCustomGraphSizeExpression(this
				.getHandle());
	}

	/**
	 * @brief 设置统计专题图尺寸标注的表达式。
	 * @param value 尺寸标注的表达式，不能为 null。
	 */
	public void setCustomGraphSizeExpression(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Null is rejected, but an empty string passes through to the native setter.
		if (null == value) {
			String message = InternalResource.loadString("",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		ThemeGraphNative
				.jni_SetCustomGraphSizeExpression(this.getHandle(), value);
	}

	/**
	 * @brief 返回分级模式。
	 * @return 分级模式，GraduatedMode 枚举类型值。
	 */
	public GraduatedMode getGraduatedMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
				"Handle_ObjectHasBeenDisposed",
				"mapping_resources");
			throw new IllegalStateException(message);
		}

		int graduatedMode = ThemeGraphNative.jni_GetGraduatedMode(this.getHandle());
		return (GraduatedMode) InternalEnum.parseUGCValue(
				GraduatedMode.class, graduatedMode);
	}

	/**
	 * @brief 设置分级模式。
	 * @param graduatedMode 分级模式，GraduatedMode 枚举类型值。
	 */
	public void setGraduatedMode(GraduatedMode graduatedMode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (graduatedMode == null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The mode is converted to its native int and set under the inherited lock.
		m_lock.lock();
		int graduateMode = InternalEnum.getUGCValue(graduatedMode);
		ThemeGraphNative.jni_SetGraduateMode(this.getHandle(), graduateMode);
		m_lock.unlock();
	}

	/**
	 * @brief 获取 ThemeGraph 的非全方向避免重叠是否启用的标志。
	 * @return true 表示避免重叠；否则为 false。
	 */
	public boolean isOverlapAvoided() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"isOverlapAvoided()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetOverlapAvoided(this.getHandle());
	}

	/**
	 * @brief 设置专题图是否进行非全方向避免重叠。
	 * @param value true 表示避免重叠；否则为 false。
	 */
	public void setOverlapAvoided(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setOverlapAvoided(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		ThemeGraphNative.jni_SetOverlapAvoided(this.getHandle(), value);
	}

	/**
	 * @brief 获取分级字段,用于设置每个图表要素在某个分级下的值。
	 * @return int 数组，表示分级字段。
	 */
	public int[] getMemoryKeys() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getMemoryKeys()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// The length of this array is the number of memory values that setItem, add and insert
		// require from every item.
		return ThemeGraphNative.jni_GetMemoryKeys(this.getHandle());
	}

	/**
	 * @brief 设置 ThemeGraph 的分级字段。
	 * @param keys 分级字段，用于设置每个图表要素在某个分级下的值。
	 */
	public void setMemoryKeys(int[] keys) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setMemoryKeys(int[] keys)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// The keys are passed as given, with no null or length check. Items already in the theme
		// are not re-checked against the new key count; only later setItem, add and insert calls
		// compare against it.
		ThemeGraphNative.jni_SetMemoryKeys(this.getHandle(), keys);
	}

	/**
	 * @brief 将指定的 ThemeGraphItem 添加到 ThemeGraph 的尾部。
	 * @param item 指定的 ThemeGraphItem 对象。
	 * @return 如果添加成功，就为新添加的 ThemeGraphItem 的索引值，否则为 -1。
	 */
	public int add(ThemeGraphItem item) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (item == null) {
			String message = InternalResource.loadString("item",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Same rule as in setItem: the item's memory value count must equal the length of the
		// current memory key array.
		if (item.getMemoryDoubleValues().length != this.getMemoryKeys().length)
		{
			String message = InternalResource.loadString("item",
				"ThemeGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys",
				"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Stays -1 when the native add reports failure; in that case the Java list, the wrappers
		// and the extremes are all left untouched.
		int index = -1;

		try {
			m_lock.lock();
			ThemeGraphItem tempItem = new ThemeGraphItem(item);
			long itemHandle = com.torrerio.data.InternalHandleDisposable.getHandle(tempItem);
			// The native add returns the new item's position, or -1 on failure; a copy of the
			// caller's item is what gets added.
			index = ThemeGraphNative.jni_Add(this.getHandle(), itemHandle);
			if (index != -1) {
				long newItemHandle = ThemeGraphNative
						.jni_GetItem(this.getHandle(), index);
				ThemeGraphItem newItem = new ThemeGraphItem(newItemHandle, this);
				// The new wrapper is appended, matching the native add, which places the item at
				// the end.
				items.add(newItem);
				// Every wrapper is rebound before the extremes are recomputed, so
				// calculateExtremum runs with the Java list already matching the native handles.
				refreshItemsAndStyles();
				calculateExtremum();
			}
			// The copy is still referenced here, after the native add, so it stays reachable while
			// its handle is in use.
			InternalHandleDisposable.makeSureNativeObjectLive(tempItem);
		} finally {
			m_lock.unlock();
		}

		return index;
	}

	/**
	 * @brief 在 ThemeGraph 对象的指定位置插入新的 ThemeGraphItem。
	 * @param index 参与插入操作的索引位置。
	 * @param item 要插入的 ThemeGraphItem。
	 * @return 插入成功，返回为 true;插入失败，返回 false。
	 */
	public boolean insert(int index, ThemeGraphItem item) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Unlike getItem, index may equal the count and then means append. Example: with 5 items,
		// 5 is accepted and 6 is rejected.
		int count = this.getCount();
		if (index < 0 || index > count) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (item == null) {
			String message = InternalResource.loadString("item",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (item.getMemoryDoubleValues().length != this.getMemoryKeys().length)
		{
			String message = InternalResource.loadString("item",
					"ThemeGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		boolean isSuccess = false;
		try {
			m_lock.lock();
			ThemeGraphItem tempItem = new ThemeGraphItem(item);
			long itemHandle = com.torrerio.data.InternalHandleDisposable.getHandle(tempItem);
			// An index equal to the count goes to the native add instead of insert. Success
			// requires the returned position to equal the old count.
			if (index == count) {
				int newPos = ThemeGraphNative.jni_Add(this.getHandle(),
						itemHandle);
				if (newPos == count) {
					isSuccess = true;
					long newItemHandle = ThemeGraphNative.jni_GetItem(
							this.getHandle(), index);
					ThemeGraphItem newItem = new ThemeGraphItem(newItemHandle, this);
					items.add(newItem);
					refreshItemsAndStyles();
					calculateExtremum();
				}
			} else {
				// Success requires the native side to report the requested index. Otherwise false
				// is returned, and the Java list, the wrappers and the extremes stay unchanged.
				int newPos = ThemeGraphNative.jni_Insert(this.getHandle(),
						index, itemHandle);
				if (newPos == index) {
					isSuccess = true;
					long newItemHandle = ThemeGraphNative.jni_GetItem(
							this.getHandle(), index);
					ThemeGraphItem newItem = new ThemeGraphItem(newItemHandle, this);
					// Inserting at index shifts the later wrappers up by one, mirroring the native
					// insert, and refreshItemsAndStyles then rebinds them all.
					items.add(index, newItem);
					refreshItemsAndStyles();
					calculateExtremum();
				}
			}
			InternalHandleDisposable.makeSureNativeObjectLive(tempItem);
		} finally {
			m_lock.unlock();
		}
		return isSuccess;
	}

	/**
	 * @brief 交换 ThemeGraph 中两个指定索引处的 ThemeGraphItem 的位置。
	 * @param index1 第一个 ThemeGraphItem 的索引。
	 * @param index2 第二个 ThemeGraphItem 的索引。
	 * @return 交换成功，返回 true;交换失败，返回 false。
	 */
	public boolean exchangeItem(int index1, int index2) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Both indexes are checked against the native count before the lock is taken.
		int count = this.getCount();
		if (index1 < 0 || index1 >= count) {
			String message = InternalResource.loadString("index1",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (index2 < 0 || index2 >= count) {
			String message = InternalResource.loadString("index2",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		boolean isSuccess = false;
		try {
			m_lock.lock();
			// The native swap runs first; the Java wrappers are rebuilt only if it succeeds.
			isSuccess = ThemeGraphNative.jni_ExchangeItem(this.getHandle(),
					index1, index2);
			if (isSuccess) {
				// The old wrappers are captured before the slots are overwritten and are cleared
				// only after both new wrappers are in place. Unlike add, insert and remove, this
				// path does not call refreshItemsAndStyles.
				ThemeGraphItem oldItem1 = (ThemeGraphItem) items.get(index1);
				ThemeGraphItem oldItem2 = (ThemeGraphItem) items.get(index2);
				long newItemHandle1 = ThemeGraphNative.jni_GetItem(
						this.getHandle(), index1);
				ThemeGraphItem newItem1 = new ThemeGraphItem(newItemHandle1,
						this);
				items.set(index1, newItem1);
				long newItemHandle2 = ThemeGraphNative.jni_GetItem(
						this.getHandle(), index2);
				ThemeGraphItem newItem2 = new ThemeGraphItem(newItemHandle2,
						this);
				items.set(index2, newItem2);
				oldItem1.clearHandle();
				oldItem2.clearHandle();
				calculateExtremum();
			}

		} finally {
			m_lock.unlock();
		}

		return isSuccess;
	}

	/**
	 * @brief 获取 ThemeGraphItem 的索引。
	 * @param value 要查找的 ThemeGraphItem 的标识字符串。
	 * @return 获取成功，返回 ThemeGraphItem 的索引。否则，返回 -1。
	 */
	public int indexOf(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		int index = -1;
		// A null, empty or whitespace-only value returns -1 without any native call. Example: "  "
		// trims to length 0 and gives -1.
		if (value != null && value.trim().length() != 0) {
			index = ThemeGraphNative.jni_IndexOf(this.getHandle(), value);
		}
		return index;
	}

	/**
	 * @brief 删除指定索引的 ThemeGraphItem 。
	 * @param index 要删除的 ThemeGraphItem 的索引位置。
	 * @return 删除成功，返回 true ：否则，返回 false。
	 */
	public boolean remove(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		boolean isSuccess = false;
		try {
			m_lock.lock();
			isSuccess = ThemeGraphNative
					.jni_RemoveAt(this.getHandle(), index);
			// The wrapper's handle is cleared before it leaves the list, so a caller still holding
			// it cannot reach the deleted native item.
			if (isSuccess) {
				((ThemeGraphItem) items.get(index)).clearHandle();
				items.remove(index);
				refreshItemsAndStyles();
				calculateExtremum();
			}
		} finally {
			m_lock.unlock();
		}
		return isSuccess;
	}

	/**
	 * @brief 清除 ThemeGraph 的所有对象。
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		try {
			m_lock.lock();
			// The native items are cleared first, and then every Java wrapper is detached and the
			// list emptied; the list object itself is kept.
			ThemeGraphNative.jni_Clear(this.getHandle());

			if (null != items) {
				clearItems();
			}
		} finally {
			m_lock.unlock();
		}
		// Extremes are recomputed after the lock has been released; this still happens when the
		// layer has no dataset, and in that case it does nothing.
		calculateExtremum();
	}

	/**
	 * @brief 返回 ThemeGraph 的描述信息。
	 * @return 字符串，包含 ThemeGraph 对象的所有信息。
	 */
	@Override
	public String toString() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Each property is read through its public getter, so every getter's disposed check and
		// native call run here, including the deprecated getBarWidth.
		StringBuffer sb = new StringBuffer();
		sb.append("{AxesColor = {");
		sb.append(this.getAxesColor().toString());
		sb.append("},");
		sb.append("AxesTextStyle = ");
		sb.append(this.getAxesTextStyle().toString());
		sb.append(",");
		sb.append("BarWidth = ");
		sb.append(this.getBarWidth());
		sb.append(",");
		sb.append("Count = ");
		sb.append(this.getCount());
		sb.append(",");
		sb.append("GraduatedMode = ");
		sb.append(this.getGraduatedMode());
		sb.append(",");
		sb.append("GraphTextFormat = ");
		sb.append(this.getGraphTextFormat().name());
		sb.append(",");
		sb.append("GraphType = ");
		sb.append(this.getGraphType());
		sb.append(",");
		sb.append("IsAxesDisplayed = ");
		sb.append(this.isAxesDisplayed());
		sb.append(",");
		sb.append("IsAxesGridDisplayed = ");
		sb.append(this.isAxesGridDisplayed());
		sb.append(",");
		sb.append("IsAxesTextDisplayed = ");
		sb.append(this.isAxesTextDisplayed());
		sb.append(",");
		sb.append("IsFlowEnabled = ");
		sb.append(this.isFlowEnabled());
		sb.append(",");
		sb.append("IsGraphSIzeFixed = ");
		sb.append(this.isGraphSizeFixed());
		sb.append(",");
		sb.append("IsGraphTextDisplayed = ");
		sb.append(this.isGraphTextDisplayed());
		sb.append(",");
		sb.append("IsLeaderLineDisplayed = ");
		sb.append(this.isLeaderLineDisplayed());
		sb.append(",");
		sb.append("IsNegativeDisplayed = ");
		sb.append(this.isNegativeDisplayed());
		sb.append(",");
		sb.append("MaxGraphSize = ");
		sb.append(this.getMaxGraphSize());
		sb.append(",");
		sb.append("MinGraphSize = ");
		sb.append(this.getMinGraphSize());
		sb.append(",");
		sb.append("OffsetX = ");
		sb.append(this.getOffsetX());
		sb.append(",");
		sb.append("OffsetY = ");
		sb.append(this.getOffsetY());
		sb.append(",");
		sb.append("RoseAngle = ");
		sb.append(this.getRoseAngle());
		sb.append(",");
		sb.append("StartAngle = ");
		sb.append(this.getStartAngle());
		sb.append("}");
		sb.append("\n");

		return sb.toString();
	}

	/**
	 * @brief 释放 ThemeGraph 占用的本地资源。调用此函数后 ThemeGraph 对象不能再被使用。
	 */
	public void dispose() {
		// A theme created as not disposable throws UnsupportedOperationException. An already
		// disposed theme, with a zero handle, is left alone.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"mapping_resources");
			throw new UnsupportedOperationException(message);
		}

		if (getHandle() != 0) {
			// The native theme is deleted, and clearHandle then detaches every item and style
			// wrapper and sets the handle to 0.
			ThemeGraphNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * @brief 获取全方向避免重叠标志。
	 * @return 当 ThemeGraph 的全方向避免重叠生效时返回 true 否则返回 false。
	 */
	@Deprecated
	public boolean IsAllDirectionsOverlapedAvoided() {
		// Deprecated alias that delegates to isAllDirectionsOverlappedAvoided.
		return this.isAllDirectionsOverlappedAvoided();
	}

	/**
	 * Reads the all-direction overlap-avoidance flag from the native theme; it throws
	 * IllegalStateException once the handle is 0.
	 */
	public boolean isAllDirectionsOverlappedAvoided() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("toString()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_IsAllDirectionOverlap(this.getHandle());
	}

	/**
	 * @brief 设置全方向避免重叠标志。
	 * @param value 设置全方向避免重叠标志。
	 */
	@Deprecated
	public void setAllDirectionsOverlapedAvoided(boolean value) {
		// Deprecated alias that delegates to setAllDirectionsOverlappedAvoided.
		this.setAllDirectionsOverlappedAvoided(value);
	}

	/**
	 * Writes the all-direction overlap-avoidance flag under the inherited lock, after the same
	 * disposed check as the other setters.
	 */
	public void setAllDirectionsOverlappedAvoided(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("toString()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		m_lock.lock();
		ThemeGraphNative.jni_SetAllDirectionOverlaped(this.getHandle(), value);
		m_lock.unlock();
	}

	/**
	 * Loads theme content from XML through the superclass and, on success, rebuilds the Java-side
	 * state so that it matches the reloaded native theme.
	 */
	@Override
	public boolean fromXML(String xmlString) {
		boolean result = false;
		try {
			m_lock.lock();
			// Cached style wrappers and item wrappers are touched only when the superclass reports
			// success; after a failed load they are kept as they were.
			result = super.fromXML(xmlString);
			if (result) {

				// Each cached style wrapper is detached and set to null, so the next getter call
				// fetches a wrapper for the native style that is current after the load.
				if (null != leaderLineStyle) {
					InternalGeoStyle.clearHandle(leaderLineStyle);
					leaderLineStyle = null;
				}
				if (null != axesTextStyle) {
					InternalTextStyle.clearHandle(axesTextStyle);
					axesTextStyle = null;
				}
				if (null != graphTextStyle) {
					InternalTextStyle.clearHandle(graphTextStyle);
					graphTextStyle = null;
				}
				// The item wrappers are rebuilt from the native item handles after the load, so
				// their count follows the native count.
				reloadItems();
			}
		} finally {
			m_lock.unlock();
		}
		return result;
	}

	/**
	 * Detaches every Java wrapper that points into this theme's native memory, and then sets the
	 * handle to 0.
	 */
	@Override
	protected void clearHandle() {
		// The item wrappers are cleared and the list is set to null, so getGraphItemsList and
		// getItem cannot be used afterwards; the disposed check fires first anyway.
		if (null != items) {
			clearItems();
			items = null;
		}
		// Unlike the two text styles below, the leader line cache is also set to null after its
		// handle is cleared.
		if (null != leaderLineStyle) {
			InternalGeoStyle.clearHandle(leaderLineStyle);
			leaderLineStyle = null;
		}
		if (null != axesTextStyle) {
			InternalTextStyle.clearHandle(axesTextStyle);
		}
		if (null != graphTextStyle) {
			InternalTextStyle.clearHandle(graphTextStyle);
		}
		// Once the handle is 0, the disposed check at the top of most public methods throws
		// IllegalStateException.
		setHandle(0);
	}

	/**
	 * Package-level access that returns the live list itself, not a copy; the copy constructor
	 * reads its size to learn the source's item count.
	 */
	ArrayList getGraphItemsList() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGraphItemsList()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return items;
	}

	private void clearItems() {

		// Clears each wrapper's handle before the list is emptied, so any wrapper a caller still
		// holds stops pointing at native memory.
		int nitems = items.size();
		for (int i = 0; i < nitems; i++) {
			ThemeGraphItem tgi = (ThemeGraphItem) items.get(i);
			tgi.clearHandle();
		}
		items.clear();
	}

	/**
	 * Rebuilds the wrappers from scratch: the old ones are detached, then one new wrapper is
	 * created for each native handle, in native order.
	 */
	private void reloadItems() {
		if (null != items) {
			clearItems();
		}

		int countItems = getCount();
		long[] itemHandles = new long[countItems];
		ThemeGraphNative.jni_GetItemHandles(this.getHandle(), itemHandles);
		for (int i = 0; i < itemHandles.length; i++) {
			long itemHandle = itemHandles[i];
			ThemeGraphItem tgi = new ThemeGraphItem(itemHandle, this);
			items.add(tgi);
		}
	}

	// Native handles of the items and their styles may change after add/insert/remove; rebind the Java wrappers.
	private void refreshItemsAndStyles() {
		// The two arrays are parallel: entry i holds item i's handle and its style handle.
		// getItem(i) re-checks i against the native count, so the Java list must already have at
		// least that many entries.
		int countItems = getCount();
		long[] itemHandles = new long[countItems];
		long[] styleHandles = new long[countItems];

		ThemeGraphNative.jni_GetItemAndStyleHandles(this.getHandle(),
				itemHandles, styleHandles);
		for (int i = 0; i < itemHandles.length; i++) {
			// The existing wrapper objects are kept and rebound in place, so references held by
			// callers stay valid after an add, insert or remove.
			getItem(i).refreshItemAndStyle(itemHandles[i], styleHandles[i]);
		}
	}

	// Recomputes the extreme values from the layer's dataset, if the theme is attached to one.
	private void calculateExtremum(){
		// Nothing happens when there is no layer, the layer has no dataset, or the dataset's
		// handle is 0. m_layer is inherited from Theme.
		if(m_layer!=null && m_layer.getDataset()!=null){
			long datasetHandle = InternalHandle.getHandle(m_layer.getDataset());
			if(datasetHandle != 0){
				ThemeGraphNative.jni_CalculateExtremum(getHandle(),datasetHandle);
			}
		}
	}

	/**
	 * \~chinese
	 * @brief  设置是否使用全局最大值。
	 * @param enabled 是否使用全局最大值。
	 * \~english
	 *  @brief Sets whether the global maximum value is enabled.
	 * @param enabled Whether the global maximum value is enabled.
	 */
	public void setGlobalMaxValueEnabled(boolean enabled){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
				"Handle_ObjectHasBeenDisposed",
				"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Passes the flag straight to the native theme. The extremes are not recomputed here,
		// unlike setGraphType.
		ThemeGraphNative.jni_SetGlobalMaxValueEnabled(this.getHandle(), enabled);
	}

	/**
	 * \~chinese
	 * @brief 判断是否使用全局最大值。
	 * @return 是:true 否:false。
	 * \~english
	 *  @brief Determines whether the global maximum value is used.
	 * @return true if the global maximum is used, otherwise false.
	 */
	public boolean isGlobalMaxValueEnabled(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
				"Handle_ObjectHasBeenDisposed",
				"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Reads the flag back from the native theme after the same disposed check used by the
		// other getters.
		return ThemeGraphNative.jni_IsGlobalMaxValueEnabled(this.getHandle());
	}
}
