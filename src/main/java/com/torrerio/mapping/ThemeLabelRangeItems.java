/*
 * Keeps a Java-side list of range item wrappers in step with a native label theme. The native side
 * holds N+1 ordered breakpoint values that bound N ranges, so the item count is always the value
 * count minus one. Adding, splitting and merging each follow the same steps. First they check the
 * arguments against the native breakpoints. Then, holding m_lock, they call the native operation,
 * insert or remove wrappers at the matching list positions, and call refreshStyles so each
 * wrapper's style handle is rebound by index. The clear methods release every wrapper's handle and
 * empty the list.
 */
package com.torrerio.mapping;

import com.torrerio.data.TextStyle;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class ThemeLabelRangeItems extends InternalHandle {
	/**
	 * One wrapper per range. Position i stands for the range between native values i and i+1. The
	 * order must match the native order, because refreshStyles and getItem address wrappers purely
	 * by index.
	 */
	private ArrayList<ThemeLabelRangeItem> rangeItems = null;
	/**
	 * The owning theme. Every native call passes its handle, and a zero handle is treated as
	 * disposed.
	 */
	private ThemeLabel themeLabel = null;
	/**
	 * Held only around the native mutation and the list update that follows it. The validation
	 * steps before each mutation run without it.
	 */
	ReentrantLock m_lock;// 锁

	/**
	 * Requires a live theme, then builds one empty wrapper for each native range that already
	 * exists.
	 */
	protected ThemeLabelRangeItems(ThemeLabel themeLabel) {

		if (themeLabel == null) {
			String msg;
			msg = InternalResource.loadString("themeUnique", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		if (InternalHandle.getHandle(themeLabel) == 0) {
			String msg;
			msg = InternalResource.loadString("themeUnique", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		this.themeLabel = themeLabel;

		rangeItems = new ArrayList<ThemeLabelRangeItem>();
		// The value count minus one gives the range count. For example, breakpoints 0, 10, 20, 30
		// give 3 wrappers. A value count of 0 gives -1, and the loop simply does not run.
		int count = ThemeLabelNative.jni_GetValueCount(InternalHandle.getHandle(themeLabel)) - 1;
		for (int i = 0; i < count; i++) {
			ThemeLabelRangeItem item = new ThemeLabelRangeItem(this);
			rangeItems.add(item);
		}

		// Created after the list is filled, so nothing in the constructor touches it.
		m_lock = new ReentrantLock();
	}

	/**
	 * 根据索引，获取相应的项。
	 * 
	 * @param index
	 *            项的索引。
	 * @return 一个ThemeLabelRangeItem对象，代表对应索引的项。
	 */
	public ThemeLabelRangeItem getItem(int index) {
		if (InternalHandle.getHandle(getThemeLabel()) == 0) {
			String msg;
			msg = InternalResource.loadString("getItem(int index)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(msg);
		}

		// The bound comes from the native range count, not from rangeItems.size(), so the list
		// must already be the same size as the native side.
		int count = getCount();
		if (index >= 0 && index < count) {
			return rangeItems.get(index);
		} else {
			String msg;
			msg = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

	}

	/**
	 * 向头部添加统一标签分段专题图子项
	 * 
	 * @param item
	 *            要被添加的项。
	 * @param autoAdjustEndValue
	 *            指定是否允许自动调整子项的结束值。 如果为True，则允许系统自动调整子项的结束值；如果为False，则不允许系统自动调整子项的结束值。
	 *            当autoAdjustEndValue为False时，系统不会自动调整item的结束值，且item的结束值必须满足下列条件才能添加成功：
	 *            condition1：item的结束值==原有首项（原有首项是指ThemeLabelRangeItems
	 *            对象的最小的分段项）项的开始值（Start）。condition2：item的开始值小于item的结束值。
	 *            当autoAdjustEndValue为True时，系统会自动调整item的结束值，且调整后的item的结束值应同时满足下列条件才能添加成功：
	 *            condition1：调整后的item的结束值==原有首项（原有首项是指ThemeLabelRangeItems
	 *            对象的最小的分段项）项的开始值（Start）。condition2：调整后的即要添加的item的开始值与调整后的即要添加的item的结束值不相等。
	 *            condition3：调整后的即要添加的item的开始值小于调整后的即要添加的item的结束值。
	 * @return 如果添加该项成功，则返回True，否则返回False。
	 */
	public boolean addToHead(ThemeLabelRangeItem item, boolean autoAdjustEndValue) {
		if (InternalHandle.getHandle(getThemeLabel()) == 0) {
			String msg;
			msg = InternalResource.loadString("addToHead(ThemeLabelItem item)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(msg);
		}

		// A reversed item is rejected, unless auto-adjust is on. With auto-adjust, equal ends
		// return false, and otherwise the caller's item is changed in place by swapping its ends.
		// For example, start 10 and end 5 become start 5 and end 10.
		if (item.getStart() >= item.getEnd()) {
			if (!autoAdjustEndValue) {
				String msg;
				msg = InternalResource.loadString("item", "ThemeLabel_TheEndShouldBeBiggerTheStart", "mapping_resources");
				throw new IllegalArgumentException(msg);
			} else {
				if (Toolkit.isZero(item.getStart() - item.getEnd())) {
					return false;
				}
				double tempd = item.getStart();
				item.setStart(item.getEnd());
				item.setEnd(tempd);
			}
		}

		// The new head must end exactly at native value 0, the current lowest start. With value 0
		// at 0 and an item of [-10, 5], auto-adjust sets the end to 0. Without auto-adjust, the
		// call throws.
		if (getCount() > 0) {
			double start = ThemeLabelNative.jni_GetValueAt(InternalHandle.getHandle(getThemeLabel()), 0);
			if (!Toolkit.isZero(item.getEnd() - start)) {

				if (!autoAdjustEndValue) {

					String msg;
					msg = InternalResource.loadString("item.getEnd()", "ThemeLabel_InvalidEndOfItem", "mapping_resources");
					throw new IllegalArgumentException(msg);
				} else {
					item.setEnd(start);
				}

			}
			// After the end is adjusted, the item's start must stay strictly below the old lowest
			// start. An item of [3, 8] with auto-adjust becomes [3, 0], and 3 > 0 returns false.
			double end = item.getStart();
			if (Toolkit.isZero(end - start) || end > start) {

				return false;
			}

		}

		boolean result = false;
		m_lock.lock();
		// The native call receives a copy of the item and the style handle taken from that copy.
		ThemeLabelRangeItem itemTemp_addItem = new ThemeLabelRangeItem(item);
		long style = InternalHandle.getHandle(itemTemp_addItem.getStyle());
		result = ThemeLabelNative.jni_AddToHead(InternalHandle.getHandle(getThemeLabel()), itemTemp_addItem.getCaption(),
				itemTemp_addItem.isVisible(), style, itemTemp_addItem.getStart(), itemTemp_addItem.getEnd(),
				itemTemp_addItem.getOffsetX(), itemTemp_addItem.getOffsetY());
		if (result) {
			// A new wrapper is inserted at position 0, which shifts every existing wrapper up one
			// index to match the native insert. refreshStyles then rebinds all style handles.
			ThemeLabelRangeItem itemTemp = new ThemeLabelRangeItem(this);
			rangeItems.add(0, itemTemp);
			refreshStyles();
		}
		m_lock.unlock();
		return result;
	}

	/**
	 * 向尾部添加统一标签分段专题图子项。
	 * 
	 * @param item
	 *            要被添加的项。
	 * @param autoAdjustStartValue
	 *            指定是否允许自动调整子项的开始值。 如果为True，则允许系统自动调整子项的开始值；如果为False，则不允许系统自动调整子项的开始值。
	 *            当autoAdjustStartValue为False时，系统不会自动调整item的开始值，且item的开始值必须满足下列条件才能添加成功：
	 *            condition1：item的开始值==原有首项（原有首项是指ThemeLabelRangeItems
	 *            对象的最大的分段项）项的结束值（End）。condition2：item的开始值小于item的结束值。 当autoAdjustStartValue为True时，系统会自动调整item的开始值，且调整后的item的开始值应同时满足下列条件才能添加成功：
	 *            condition1：调整后的item的开始值==原有首项（原有首项是指ThemeLabelRangeItems
	 *            对象的最大的分段项）项的结束值（End）。condition2：调整后的即要添加的item的开始值与调整后的即要添加的item的结束值不相等。
	 *            condition3：调整后的即要添加的item的开始值小于调整后的即要添加的item的结束值。
	 * @return 如果添加该项成功，则返回True，否则返回False。
	 */
	public boolean addToTail(ThemeLabelRangeItem item, boolean autoAdjustStartValue) {
		if (InternalHandle.getHandle(getThemeLabel()) == 0) {
			String msg;
			msg = InternalResource.loadString("addToTail(ThemeLabelItem item)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (item.getStart() >= item.getEnd()) {
			if (!autoAdjustStartValue) {
				String msg;
				msg = InternalResource.loadString("item", "ThemeLabel_TheEndShouldBeBiggerTheStart", "mapping_resources");
				throw new IllegalArgumentException(msg);
			} else {
				if (Toolkit.isZero(item.getStart() - item.getEnd())) {
					return false;
				}
				double tempd = item.getStart();
				item.setStart(item.getEnd());
				item.setEnd(tempd);
			}
		}

		int count = getCount();
		if (count > 0) {
			// The last breakpoint sits at index count, because there are count+1 values. For
			// values 0, 10, 20, count is 2 and this reads 20.
			double end = ThemeLabelNative.jni_GetValueAt(InternalHandle.getHandle(getThemeLabel()), count);
			// The new tail must start exactly at the last breakpoint. With auto-adjust, the start
			// is moved onto it. Without auto-adjust, the call throws.
			if (!Toolkit.isZero(item.getStart() - end)) {
				if (!autoAdjustStartValue) {
					String msg;
					msg = InternalResource.loadString("item.getStart()", "ThemeLabel_InavlidStartOfItem", "mapping_resources");
					throw new IllegalArgumentException(msg);
				} else {
					item.setStart(end);
				}
			}
			// The adjusted end must lie strictly above the last breakpoint. Otherwise the range
			// would be empty or reversed, and the method returns false.
			double start = item.getEnd();
			if (Toolkit.isZero(end - start) || start < end) {
				return false;
			}
		}
		boolean result = false;
		m_lock.lock();
		ThemeLabelRangeItem itemTemp_addItem = new ThemeLabelRangeItem(item);
		long style = InternalHandle.getHandle(itemTemp_addItem.getStyle());
		result = ThemeLabelNative.jni_AddToTail(InternalHandle.getHandle(getThemeLabel()), itemTemp_addItem.getCaption(),
				itemTemp_addItem.isVisible(), style, itemTemp_addItem.getStart(), itemTemp_addItem.getEnd(),
				itemTemp_addItem.getOffsetX(), itemTemp_addItem.getOffsetY());
		if (result) {
			ThemeLabelRangeItem itemTemp = new ThemeLabelRangeItem(this);
			// The wrapper is appended, matching the native tail insert, before the style handles
			// are rebound.
			rangeItems.add(itemTemp);
			refreshStyles();
		}

		m_lock.unlock();
		return result;
	}

	/**
	 * 将统一标签分段专题图子项在指定的要素值处分割成两项。
	 * 
	 * @param index
	 *            要被分割的项的索引。
	 * @param splitValue
	 *            要被分割的位置。 该方法调用成功的前提条件是index对应的项的Start <
	 *            splitValue < index对应的项的End。
	 * @param style1
	 *            用来构建分割结果中前一半项的文本风格;分割之后原来的风格作废，被新风格所替代。  
	 * @param caption1
	 *            用来构建分割结果中前一半项的分段表达式。
	 * @param style2
	 *            用来构建分割结果中后一半项的文本风格;分割之后原来的风格作废，被新风格所替代。  
	 * @param caption2
	 *            用来构建分割结果中后一项的分段表达式。
	 * @return 如果分割成功，则返回True，否则返回False。
	 */
	public boolean split(int index, double splitValue, TextStyle style1, String caption1, TextStyle style2, String caption2) {
		if (InternalHandle.getHandle(getThemeLabel()) == 0) {
			String msg;
			msg = InternalResource.loadString(
					"split(int index, double splitValue, TextStyle style1, String caption1, TextStyle style2, String caption2)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		// An index outside the range count throws IndexOutOfBoundsException here. getItem throws
		// IllegalArgumentException in the same case.
		int count = getCount();
		if (index < 0 || index >= count) {
			String msg;
			msg = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(msg);
		}
		if (style1 == null) {
			String msg;
			msg = InternalResource.loadString("style1", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		} else if (com.torrerio.data.InternalHandle.getHandle(style1) == 0) {
			String msg;
			msg = InternalResource.loadString("style1", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		if (style2 == null) {
			String msg;
			msg = InternalResource.loadString("style2", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		} else if (com.torrerio.data.InternalHandle.getHandle(style2) == 0) {
			String msg;
			msg = InternalResource.loadString("style2", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		// The range at index is bounded by values index and index+1.
		double start = ThemeLabelNative.jni_GetValueAt(InternalHandle.getHandle(getThemeLabel()), index);
		double end = ThemeLabelNative.jni_GetValueAt(InternalHandle.getHandle(getThemeLabel()), index + 1);

		// The split point must lie strictly inside the range. For the range [10, 20], 15 is
		// accepted, while 10 or 20 throws.
		if (splitValue <= start || splitValue >= end) {
			String msg;
			msg = InternalResource.loadString("splitValue", "ThemeLabel_InvalidSplitValue", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		// The native call receives handles of clones of the styles, not of the caller's objects.
		// The clones are referenced again after the call through makeSureNativeObjectLive.
		TextStyle textStyle1 = style1.clone();
		TextStyle textStyle2 = style2.clone();
		long style_1 = com.torrerio.data.InternalHandle.getHandle(textStyle1);
		long style_2 = com.torrerio.data.InternalHandle.getHandle(textStyle2);

		if (caption1 == null || caption1.trim().length() == 0) {
			String msg;
			msg = InternalResource.loadString("caption1", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(msg);

		}
		if (caption2 == null || caption2.trim().length() == 0) {
			String msg;
			msg = InternalResource.loadString("caption2", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(msg);

		}
		boolean result = false;
		m_lock.lock();
		result = ThemeLabelNative.jni_Split(InternalHandle.getHandle(getThemeLabel()), index, splitValue, style_1, caption1,
				style_2, caption2);
		InternalHandleDisposable.makeSureNativeObjectLive(textStyle1);
		InternalHandleDisposable.makeSureNativeObjectLive(textStyle2);
		if (result) {
			ThemeLabelRangeItem item = new ThemeLabelRangeItem(this);
			// The wrapper at index now stands for the lower half. The new wrapper at index+1
			// stands for the upper half, and every later wrapper moves up one.
			rangeItems.add(index + 1, item);
			refreshStyles();

		}

		m_lock.unlock();
		return result;
	}

	/**
	 * 将统一标签分段专题图从指定项开始的count项合并为一项。 <br/>
	 * 合并后项的分段表达式和风格由参数指定。
	 * 
	 * @param index
	 *            合并的开始项的索引。
	 * @param count
	 *            合并时需要包含的子项的数量。
	 * @param mergeCaption 合并之后的子项的分段表达式。
	 * @param mergeStyle
	 *            合并后的子项的风格;合并之后原来的风格作废，被新风格所替代。
	 * @return 如果合并成功，则返回True，否则返回False。
	 */
	public boolean merge(int index, int count, TextStyle mergeStyle, String mergeCaption) {
		if (InternalHandle.getHandle(getThemeLabel()) == 0) {
			String msg;
			msg = InternalResource.loadString("merge(int index, int count, TextStyle style, String caption)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(msg);
		}
		int total = getCount();
		if (index < 0 || index >= total) {
			String msg;
			msg = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(msg);
		}
		// The first test catches a negative count or an overflowing sum. The second test keeps the
		// merged span inside the ranges. With 5 ranges, index 3 and count 3 reach 6 > 5, so the
		// call throws.
		if (index + count < index || index + count > total) {
			String msg;
			msg = InternalResource.loadString("count", "ThemeLabel_TheCountIsInvalid", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		if (mergeCaption == null || mergeCaption.trim().length() == 0) {
			String msg;
			msg = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(msg);

		}

		if (mergeStyle == null) {
			String msg;
			msg = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		} else if (com.torrerio.data.InternalHandle.getHandle(mergeStyle) == 0) {
			String msg;
			msg = InternalResource.loadString("style", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		// A count of 0 returns true after validation, with no native call and no change.
		if (count == 0)
			return true;

		m_lock.lock();
		TextStyle mergeStyleClone = mergeStyle.clone();
		long newstyle = com.torrerio.data.InternalHandle.getHandle(mergeStyleClone);
		boolean result = false;
		result = ThemeLabelNative.jni_Merge(InternalHandle.getHandle(getThemeLabel()), index, count, newstyle, mergeCaption);
		InternalHandleDisposable.makeSureNativeObjectLive(mergeStyleClone);
		if (result) {

			// The wrapper at index survives and takes the merged range's new end from native value
			// index+1. It also takes the caption and a fresh clone of mergeStyle.
			ThemeLabelRangeItem item = rangeItems.get(index);
			item.setEnd(ThemeLabelNative.jni_GetValueAt(InternalHandle.getHandle(getThemeLabel()), index + 1));
			item.setCaption(mergeCaption);
			item.setStyle(mergeStyle.clone());

			// Removes count-1 wrappers, always at index+1, and releases each one's handle first.
			// With index 1 and count 3, the wrappers that were at 2 and 3 are removed.
			for (int n = 0; n < count - 1; n++) {
				rangeItems.get(index + 1).clearHandle();
				rangeItems.remove(index + 1);
			}

			refreshStyles();

		}
		m_lock.unlock();
		return result;
	}

	/**
	 * 返回标签分段专题图中的项数。
	 */
	public int getCount() {
		if (com.torrerio.data.InternalHandle.getHandle(themeLabel) == 0) {
			String msg;
			msg = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		// Native values are breakpoints. Zero or one breakpoint bounds no range, so the result is
		// clamped to 0 instead of going negative.
		int count = ThemeLabelNative.jni_GetValueCount(com.torrerio.data.InternalHandle.getHandle(themeLabel));
		int xCount = 0;
		if (count == 0 || count == 1) {
			xCount = 0;
		} else {
			xCount = count - 1;
		}

		return xCount;
	}

	/**
	 * Returns the live list itself, so changes made through it affect this collection.
	 */
	ArrayList<ThemeLabelRangeItem> getLabelItemsList() {
		return rangeItems;
	}

	// 从底层重新获取各子项的风格句柄
	private void refreshStyles() {
		// The native side fills an array of style handles, one per range in order. Each handle is
		// handed to the wrapper at the same index. The list must already be resized to getCount,
		// because getItem looks wrappers up by that bound.
		int count = getCount();
		long[] newStyles;
		newStyles = new long[count];
		ThemeLabelNative.jni_GetStylesHandle(com.torrerio.data.InternalHandle.getHandle(themeLabel), newStyles);
		for (int i = 0; i < count; ++i) {
			ThemeLabelRangeItem item = getItem(i);
			item.refreshStyle(newStyles[i]);
		}
	}

	/**
	 * 反转所有项的风格。
	 * 
	 */
	public void reverseStyle() {
		if (com.torrerio.data.InternalHandle.getHandle(themeLabel) == 0) {
			String msg;
			msg = InternalResource.loadString("reverseStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		m_lock.lock();
		// Reverses the styles on the native side only. refreshStyles is not called here.
		ThemeLabelNative.jni_ReverseStyle(com.torrerio.data.InternalHandle.getHandle(themeLabel));
		m_lock.unlock();
	}

	protected ThemeLabel getThemeLabel() {
		// A missing theme raises IllegalStateException, but a disposed one raises
		// IllegalArgumentException.
		if (themeLabel == null) {
			String msg;
			msg = InternalResource.loadString("getThemeLabel()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (InternalHandle.getHandle(themeLabel) == 0) {
			String msg;
			msg = InternalResource.loadString("ThemeLabel", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		return themeLabel;
	}

	/**
	 * Releases each wrapper's handle before the list is emptied. Clearing the list alone would
	 * leave those handles set.
	 */
	private void clearItems() {
		int count = rangeItems.size();

		for (int i = 0; i < count; i++) {

			ThemeLabelRangeItem item = rangeItems.get(i);
			item.clearHandle();
		}

		rangeItems.clear();
	}

	/**
	 * Discards all wrappers and builds a fresh empty one for each current native range. Use it
	 * when the native ranges were changed outside this class.
	 */
	protected void refreshLabelItemsList() {
		if (rangeItems != null) {
			clearItems();
		}

		int count = getCount();
		for (int i = 0; i < count; i++) {
			ThemeLabelRangeItem item = new ThemeLabelRangeItem(this);
			rangeItems.add(item);
		}

	}

	/**
	 * 清空所有项。
	 * 
	 */
	public void clear() {
		if (themeLabel == null) {
			String msg;
			msg = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		// The handle is read before the disposal check. That check only throws when the value is
		// zero.
		long handle = InternalHandle.getHandle(themeLabel);

		if (InternalHandle.getHandle(themeLabel) == 0) {
			String msg;
			msg = InternalResource.loadString("ThemeLabel", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		m_lock.lock();
		// Empties the native ranges. clearHandle then drops the Java wrappers, so the list stays
		// at the new native count of zero.
		ThemeLabelNative.jni_Clear(handle);
		m_lock.unlock();
		clearHandle();
	}

	@Override
	protected void clearHandle() {
		int count = rangeItems.size();

		for (int i = 0; i < count; i++) {

			ThemeLabelRangeItem item = rangeItems.get(i);
			item.clearHandle();

		}
		rangeItems.clear();
	}
}
