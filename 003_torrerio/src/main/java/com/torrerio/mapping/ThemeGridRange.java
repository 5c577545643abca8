/*
 * Wraps a native grid range theme, reached through a long handle and ThemeGridRangeNative calls,
 * and keeps m_gridRangeItems as a Java-side list with one ThemeGridRangeItem per segment, each
 * built with this theme as its parent. The native side stores sorted break values, and segment i
 * runs from break i up to break i+1, so getCount reports breaks minus one. Each mutating method
 * calls native code first and only on success inserts, edits or removes list entries at the same
 * position, which keeps list index and segment index aligned. Once the handle is zero, after
 * dispose or clearHandle, the guarded methods throw IllegalStateException. makeDefault builds a
 * theme from a grid dataset and a range mode, and fromXML rebuilds the list from the restored
 * native state.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorGradientType;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.Toolkit;

import java.awt.Color;
import java.util.ArrayList;

/**
 * <p>
 * ThemeGridRange指栅格单值专题图类，用于对所选中的栅格数据集按数值范围进行专题显示。
 * </p>
 * <p>
 * 使用该类专题图可以展示栅格数据集中某范围的数值信息，也可以显示多个数值范围， 例如通过DEM数据研究海拔范围，通过这样的专题图分析可以查看该数据集中的所有范围。
 * </p>
 */
public class ThemeGridRange extends Theme {

	// 该专题图的分段信息类
	private ArrayList<ThemeGridRangeItem> m_gridRangeItems = null;

	/**
	 * Allocates a fresh native theme that this object owns, so dispose may delete it; the item
	 * list starts empty rather than being built from getCount.
	 */
	public ThemeGridRange() {
		setHandle(ThemeGridRangeNative.jni_New(), true);
		m_gridRangeItems = new ArrayList<ThemeGridRangeItem>();
	}

	/**
	 * Copies by cloning the source's native handle instead of sharing it, and the resulting handle
	 * is owned by the new object and marked disposable.
	 */
	public ThemeGridRange(ThemeGridRange themeGridRange) {
		if (themeGridRange == null) {
			// "themeGridRange"
			String internalInfo = "themeGridRange";
			// "Global_ArgumentNull"
			String exceptionKey = "Global_ArgumentNull";
			// ArgumentNull
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}
		// A source whose handle is zero has already been disposed, so there is nothing to clone.
		if (themeGridRange.getHandle() == 0) {

			// "themeGridRange"
			String internalInfo = "themeGridRange";
			// "Global_ArgumentObjectHasBeenDisposed"
			String exceptionKey = "Global_ArgumentObjectHasBeenDisposed";
			// ArgumentObjectHasBeenDisposed
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}
		long handle = ThemeGridRangeNative.jni_Clone(themeGridRange.getHandle());
		setHandle(handle, true);
		m_gridRangeItems = new ArrayList<ThemeGridRangeItem>();
		// The list is sized from the source's Java list, not from this theme's getCount, and each
		// new item is bound to this copy, so no item objects are shared with the source.
		int count = themeGridRange.getGridRangeItemsList().size();
		for (int i = 0; i < count; i++) {
			ThemeGridRangeItem tempItem = new ThemeGridRangeItem(this);
			m_gridRangeItems.add(tempItem);
		}
	}

	/**
	 * Package-private wrapper for a handle created elsewhere, such as by makeDefault;
	 * isDisposeable decides whether dispose may delete the native theme.
	 */
	ThemeGridRange(long handle, boolean isDisposeable) {
		setHandle(handle, isDisposeable);
		m_gridRangeItems = new ArrayList<ThemeGridRangeItem>();
		// Builds one parent-bound item per segment the native side reports, e.g. four stored
		// breaks give three items.
		int count = getCount();
		for (int i = 0; i < count; i++) {
			ThemeGridRangeItem tempItem = new ThemeGridRangeItem(this);
			m_gridRangeItems.add(tempItem);
		}
	}

	/**
	 * <p>
	 * 返回当前栅格单值专题图中指定索引的 ThemeGridRangeItem 对象。 索引有效情况下， 返回 ThemeGridRangeItem
	 * 对象实例； 索引无效情况下， 抛出IllegalArgumentException
	 * 。
	 * <p>
	 * 
	 * @param index
	 *            值范围的索引。
	 * @return 栅格单值专题图的分段信息类。
	 */
	public ThemeGridRangeItem getItem(int index) {
		if (this.getHandle() == 0) {
			// "getItem(int index)"
			String internalInfo = "getItem(int index)";
			// "Handle_ObjectHasBeenDisposed" ObjectHasBeenDisposed
			String exceptionKey = "Handle_ObjectHasBeenDisposed";
			// ObjectHasBeenDisposed
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalStateException(exception);
		}
		// The bound comes from the native count rather than the list size, so the two must agree;
		// an index of -1 or getCount() throws IllegalArgumentException here, not
		// IndexOutOfBoundsException.
		if (index >= 0 && index < getCount()) {
			return m_gridRangeItems.get(index);
		} else {
			// "index"
			String internalInfo = "index";
			// "Global_IndexOutOfBounds" IndexOutOfBounds
			String exceptionKey = "Global_IndexOutOfBounds";
			// IndexOutOfBounds
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}

	}

	/**
	 * <p>
	 * 返回当前 ThemeGridRange 中分段的数量。 当 ThemeGridRange 中该数量大于 1 时有效。 当 ThemeGridRange
	 * 中该数量小于 1 时，该方法返回值是 0。
	 * <p>
	 * 
	 * @return 当前 ThemeGridRange 中分段的数量。
	 */
	public int getCount() {
		if (this.getHandle() == 0) {
			// "getCount()"
			String internalInfo = "getCount()";
			// "Handle_ObjectHasBeenDisposed" ObjectHasBeenDisposed
			String exceptionKey = "Handle_ObjectHasBeenDisposed";
			// ObjectHasBeenDisposed
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalStateException(exception);
		}
		// The native count is the number of break values, not the number of segments.
		int count = ThemeGridRangeNative.jni_GetCount(this.getHandle());
		// n breaks bound n-1 segments, e.g. breaks 0, 10, 20, 30 give 3; a single break bounds
		// nothing, so both 0 and 1 map to 0.
		if (count == 0 || count == 1) {
			count = 0;
		} else {
			count = count - 1;
		}
		return count;
	}

	/**
	 * <p>
	 * 往当前栅格单值专题图的头部增加分段。 如果添加成功返回 true 否则返回 false。
	 * <p>
	 * <p>
	 * 以下情况会抛出IllegalArgumentException：
	 * 
	 * <ul>
	 * <li>如果指定分段的起始值大于或等于结束值。</li>
	 * <li>指定分段的结束值与原有头部分段的起始值不相等。</li>
	 * </ul>
	 * </p>
	 * 
	 * @param item
	 *            待添加的栅格单值专题图分段信息类。
	 * @return 如果添加成功返回 true 否则返回 false。
	 * 
	 */
	public boolean addToHead(ThemeGridRangeItem item) {
		if (this.getHandle() == 0) {
			// "addToHead(ThemeGridRangeItem item)"
			String internalInfo = "addToHead(ThemeGridRangeItem item)";
			// "Handle_ObjectHasBeenDisposed" ObjectHasBeenDisposed
			String exceptionKey = "Handle_ObjectHasBeenDisposed";
			// ObjectHasBeenDisposed
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalStateException(exception);
		}
		// A zero-width or reversed segment is rejected, e.g. start 5 and end 5.
		if (item.getStart() >= item.getEnd()) {
			// "item"
			String internalInfo = "item";
			// "ThemeGridRange_TheEndShouldBeBiggerTheStart"
			String exceptionKey = "ThemeGridRange_TheEndShouldBeBiggerTheStart";
			// TheEndShouldBeBiggerTheStart
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}

		// With existing segments, the new one must end exactly where the first one starts, which
		// is break 0; the difference is tested with Toolkit.isZero rather than ==. With no
		// segments, any item with start below end is accepted.
		if (this.getCount() > 0) {
			double currentStart = ThemeGridRangeNative.jni_GetValueAt(this.getHandle(), 0);
			if (!Toolkit.isZero(item.getEnd() - currentStart)) {
				// "item.getEnd()"
				String internalInfo = "item.getEnd()";
				// "ThemeGridRange_InvalidEndOfItem"
				String exceptionKey = "ThemeGridRange_InvalidEndOfItem";
				// InvalidEndOfItem
				String exception = InternalResource
						.loadString(internalInfo, exceptionKey, "mapping_resources");
				throw new IllegalArgumentException(exception);
			}
		}
		// The values sent to native code are read from a copy of the caller's item, and the
		// caller's object is never placed in the list.
		ThemeGridRangeItem themeGridRangeItem = new ThemeGridRangeItem(item);
		boolean isSuccess = ThemeGridRangeNative.jni_AddToHead(this.getHandle(), themeGridRangeItem.getCaption(),
				themeGridRangeItem.isVisible(), themeGridRangeItem.getColor().getRGB(), themeGridRangeItem.getStart(),
				themeGridRangeItem.getEnd());
		// On success a new item bound to this theme goes to list position 0, shifting the others
		// up by one so they keep matching native segment indices.
		if (isSuccess) {
			ThemeGridRangeItem tempItem = new ThemeGridRangeItem(this);
			m_gridRangeItems.add(0, tempItem);
		}
		return isSuccess;
	}

	/**
	 * <p>
	 * 往当前栅格单值专题图的尾部增加分段。 如果添加成功返回 true 否则返回 false。
	 * <p>
	 * <p>
	 * 以下情况会抛出
	 * IllegalArgumentException：
	 * 
	 * <ul>
	 * <li>如果指定分段的起始值大于或等于结束值。</li>
	 * <li>指定分段的起始值与原有尾部分段的结束值不相等。</li>
	 * </ul>
	 * </p>
	 * 
	 * @param item
	 *            待添加的栅格单值专题图分段信息类。
	 * @return 如果添加成功返回 true 否则返回 false。
	 * 
	 */
	public boolean addToTail(ThemeGridRangeItem item) {
		if (this.getHandle() == 0) {
			// "addToTail(ThemeGridRangeItem item)"
			String internalInfo = "addToTail(ThemeGridRangeItem item)";
			// "Handle_ObjectHasBeenDisposed" ObjectHasBeenDisposed
			String exceptionKey = "Handle_ObjectHasBeenDisposed";
			// ObjectHasBeenDisposed
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalStateException(exception);
		}
		// Same start-below-end rule as addToHead.
		if (item.getStart() >= item.getEnd()) {
			// "item"
			String internalInfo = "item";
			// "ThemeGridRange_TheEndShouldBeBiggerTheStart"
			String exceptionKey = "ThemeGridRange_TheEndShouldBeBiggerTheStart";
			// TheEndShouldBeBiggerTheStart
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}

		// The last break sits at index count, since count segments use count+1 breaks; e.g. with
		// breaks 0, 10, 20, 30 the new item must start at 30.
		int count = this.getCount();
		if (count > 0) {
			double currentEnd = ThemeGridRangeNative.jni_GetValueAt(this.getHandle(), count);
			if (!Toolkit.isZero(item.getStart() - currentEnd)) {
				// "item.getStart()"
				String internalInfo = "item.getStart()";
				// "ThemeGridRange_InavlidStartOfItem"
				String exceptionKey = "ThemeGridRange_InavlidStartOfItem";
				// ThemeGridRange_InavlidStartOfItem
				String exception = InternalResource
						.loadString(internalInfo, exceptionKey, "mapping_resources");
				throw new IllegalArgumentException(exception);
			}
		}

		ThemeGridRangeItem themeGridRangeItem = new ThemeGridRangeItem(item);
		boolean isSuccess = ThemeGridRangeNative.jni_AddToTail(this.getHandle(), themeGridRangeItem.getCaption(),
				themeGridRangeItem.isVisible(), themeGridRangeItem.getColor().getRGB(), themeGridRangeItem.getStart(),
				themeGridRangeItem.getEnd());
		if (isSuccess) {
			ThemeGridRangeItem tempItem = new ThemeGridRangeItem(this);
			// Appended at the end, mirroring the native tail insert, so existing indices do not
			// move.
			m_gridRangeItems.add(tempItem);
		}
		return isSuccess;
	}

	/**
	 * <p>
	 * 把当前栅格单值专题图中某一索引对应的具体分段按指定数值分割成两段。
	 * 第一个数值范围的开始值等于原有分段的起始值， 结束值等于指定的splitValue， 第二个数值范围的开始值等于指定的splitValue，
	 * 结束值等于原有分段的结束值。 调用成功返回 true， 反之，返回 false。
	 * </p>
	 * <p>
	 * 分割栅格单值专题图需要指定用于分割的索引、分割分段中的指定数值以及两个数值范围的颜色和名称。
	 * <p>
	 * <p>
	 * 当所给的 splitValue 的值小于或等于原有分段起始值， 或者大于或等于原有分段结束值时，就会抛出
	 * IllegalArgumentException。
	 * </p>
	 * 
	 * @param index
	 *            ThemeGridRange 中某范围的索引。
	 * @param splitValue
	 *            设定的分割值，在原有分段的开始值和结束值之间。
	 * @param color1
	 *            从设定的开始值到 splitValue 之间数值范围的颜色。
	 * @param caption1
	 *            从设定的开始值到 splitValue 之间数值范围的名称。
	 * @param color2
	 *            从 splitValue 到设定的结束值之间数值范围的颜色。
	 * @param caption2
	 *            从 splitValue 到设定的结束值之间数值范围的名称。
	 * @return 调用成功返回 true， 否则返回 false。
	 * 
	 */
	public boolean split(int index, double splitValue, Color color1, String caption1, Color color2, String caption2) {
		if (this.getHandle() == 0) {
			// "split()"
			String internalInfo = "split()";
			// "Handle_ObjectHasBeenDisposed" ObjectHasBeenDisposed
			String exceptionKey = "Handle_ObjectHasBeenDisposed";
			// ObjectHasBeenDisposed
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalStateException(exception);
		}
		// Only an existing segment can be split; unlike getItem, a bad index here throws
		// IndexOutOfBoundsException.
		int count = this.getCount();
		if (!(index >= 0 && index < count)) {
			// "index"
			String internalInfo = "index";
			// "Global_IndexOutOfBounds" IndexOutOfBounds
			String exceptionKey = "Global_IndexOutOfBounds";
			// IndexOutOfBounds
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IndexOutOfBoundsException(exception);
		}
		// color1
		if (color1 == null) {
			// "color1"
			String internalInfo = "color1";
			// "Global_ArgumentNull" ArgumentNull
			String exceptionKey = "Global_ArgumentNull";
			// ArgumentNull
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}
		// color2
		if (color2 == null) {
			// "color2"
			String internalInfo = "color2";
			// "Global_ArgumentNull" ArgumentNull
			String exceptionKey = "Global_ArgumentNull";
			// ArgumentNull
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}

		// Segment index spans breaks index and index+1, and splitValue must lie strictly inside
		// them, e.g. a segment 10..20 accepts 15 but rejects 10 and 20.
		double start = ThemeGridRangeNative.jni_GetValueAt(this.getHandle(), index);
		double end = ThemeGridRangeNative.jni_GetValueAt(this.getHandle(), index + 1);
		if (splitValue <= start || splitValue >= end) {
			// "splitValue"
			String internalInfo = "splitValue";
			// "ThemeGridRange_InvalidSplitValue"
			String exceptionKey = "ThemeGridRange_InvalidSplitValue";
			// InvalidSplitValue
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}

		// Captions that are null or only whitespace are rejected for both halves.
		if (caption1 == null || caption1.trim().length() == 0) {
			// "caption1"
			String internalInfo = "caption1";
			// "Global_StringIsNullOrEmpty" StringIsNullOrEmpty
			String exceptionKey = "Global_StringIsNullOrEmpty";
			// StringIsNullOrEmpty
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}
		if (caption2 == null || caption2.trim().length() == 0) {
			// "caption2"
			String internalInfo = "caption2";
			// "Global_StringIsNullOrEmpty" StringIsNullOrEmpty
			String exceptionKey = "Global_StringIsNullOrEmpty";
			// StringIsNullOrEmpty
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}

		// Colors reach native code as packed ARGB ints from Color.getRGB.
		boolean isSuccess = ThemeGridRangeNative.jni_Split(this.getHandle(), index, splitValue, color1.getRGB(),
				caption1, color2.getRGB(), caption2);
		// The existing item at index becomes the lower half, 10..15 in the example above, with
		// caption1 and color1; a new parent-bound item is inserted at index+1 for the upper half,
		// shifting later items by one.
		if (isSuccess) {
			ThemeGridRangeItem gridRangeItem = m_gridRangeItems.get(index);
			gridRangeItem.setEnd(splitValue);
			gridRangeItem.setCaption(caption1);
			gridRangeItem.setColor(color1);
			ThemeGridRangeItem tempItem = new ThemeGridRangeItem(this);
			m_gridRangeItems.add(index + 1, tempItem);
		}
		return isSuccess;
	}

	/**
	 * <p>
	 * 把当前栅格单值专题图中指定的几个分段合并为一段。 调用成功返回 true， 反之，返回 false。
	 * <p>
	 * <p>
	 * 合并范围中需要指定用于合并的索引、合并的数量以及合并后数值范围的颜色和名称。
	 * </p>
	 * <p>
	 * 当所给的 index 无效时抛出 IndexOutOfBoundsException，当 count 无效时抛出 IllegalArgumentException。
	 * </p>
	 * 
	 * @param index
	 *            ThemeGridRange 中某范围的索引。
	 * @param count
	 *            合并的数量，即从指定的索引开始合并几段。
	 * @param color
	 *            合并成一段后的颜色。
	 * @param caption
	 *            合并成一段后的名称。
	 * @return 调用成功返回 true，否则返回 false。
	 */
	public boolean merge(int index, int count, Color color, String caption) {
		if (this.getHandle() == 0) {
			// "merge(int index1, int count, Color color, String caption)"
			String internalInfo = "merge(int index1, int count, Color color, String caption)";
			// "Handle_ObjectHasBeenDisposed" ObjectHasBeenDisposed
			String exceptionKey = "Handle_ObjectHasBeenDisposed";
			// ObjectHasBeenDisposed
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalStateException(exception);
		}

		// countTemp is the segment count before merging.
		int countTemp = this.getCount();
		if (!(index >= 0 && index < countTemp)) {
			// "index"
			String internalInfo = "index";
			// "Global_IndexOutOfBounds" IndexOutOfBounds
			String exceptionKey = "Global_IndexOutOfBounds";
			// IndexOutOfBounds
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IndexOutOfBoundsException(exception);
		}
		// A negative count makes index+count smaller than index and is rejected, as is a run past
		// the last segment, e.g. index 3 and count 3 over 5 segments ends at 6, which is more than
		// 5. A count of 0 passes.
		if (index + count < index || index + count > countTemp) {
			// "count"
			String internalInfo = "count";
			// "ThemeGridRange_TheCountIsInvalid"
			String exceptionKey = "ThemeGridRange_TheCountIsInvalid";
			// TheCountIsInvalid
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}

		if (color == null) {
			// "color"
			String internalInfo = "color";
			// "Global_ArgumentNull" ArgumentNull
			String exceptionKey = "Global_ArgumentNull";
			// ArgumentNull
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}

		if (caption == null || caption.trim().length() == 0) {
			// "name"
			String internalInfo = "name";
			// "Global_StringIsNullOrEmpty" StringIsNullOrEmpty
			String exceptionKey = "Global_StringIsNullOrEmpty";
			// StringIsNullOrEmpty
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}

		boolean isSuccess = false;
		// Merging zero segments is a no-op that reports success without any native call.
		if (count == 0) {
			isSuccess = true;
		} else {
			isSuccess = ThemeGridRangeNative.jni_Merge(this.getHandle(), index, count, color.getRGB(), caption);
			if (isSuccess) {
				ThemeGridRangeItem gridRangeItem = m_gridRangeItems.get(index);
				// The merged segment's end is read back from native break index+1 after the merge,
				// not computed here.
				double newEnd = ThemeGridRangeNative.jni_GetValueAt(this.getHandle(), index + 1);
				gridRangeItem.setEnd(newEnd);
				gridRangeItem.setCaption(caption);
				gridRangeItem.setColor(color);
				// The first item is kept and count-1 followers are removed, each time from index+1
				// because the list shifts; e.g. index 1 and count 3 over 5 items removes the old
				// items 2 and 3, leaving 3.
				for (int i = 0; i < count - 1; i++) {
					m_gridRangeItems.remove(index + 1);
				}
			}
		}
		return isSuccess;
	}

	/**
	 * <p>
	 * 清除当前栅格单值专题图中的所有数值范围。
	 */
	public void clear() {
		if (this.getHandle() == 0) {
			// "clear()"
			String internalInfo = "clear()";
			// "Handle_ObjectHasBeenDisposed" ObjectHasBeenDisposed
			String exceptionKey = "Handle_ObjectHasBeenDisposed";
			// ObjectHasBeenDisposed
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalStateException(exception);
		}
		// Native segments go first, then the Java list, so getCount and the list both read as
		// empty afterwards.
		ThemeGridRangeNative.jni_Clear(this.getHandle());
		if (m_gridRangeItems != null) {
			m_gridRangeItems.clear();
		}

	}

	/**
	 * <p>
	 * 根据所给的栅格数据集、范围方法以及范围方法值产生默认的栅格单值专题图。
	 * </p>
	 * <p>
	 * 当所给的 rangeMode 为 RangeMode.STDDEVIATION 或者 RangeMode.QUANTILE 时，或者
	 * rangeMode 为 RangeMode.SQUAREROOT 或者 RangeMode.EQUALINTERVAL 或者
	 * RangeMode.LOGARITHM 时且 rangeParameter 的值小于 1， 或者 rangeMode 为
	 * RangeMode.CUSTOMINTERVAL 且 rangeParameter 的值小于 0 时，会抛出 IllegalArgumentException
	 * 。
	 * <p>
	 * 
	 * @param dataset
	 *            栅格单值专题图所需的栅格数据集对象。
	 * @param rangeMode
	 *            创建栅格单值专题图时提供的方法标识。
	 * @param rangeParameter
	 *            范围方法值。
	 * @param colorGradientType
	 *            创建栅格单值专题图时使用的渐变色类型，为 null 时使用 ColorGradientType.TERRAIN。
	 * @return 成功返回新的 ThemeGridRange 对象，否则返回 null。
	 * 
	 */
	public static ThemeGridRange makeDefault(DatasetGrid dataset, RangeMode rangeMode, double rangeParameter,
			ColorGradientType colorGradientType) {
		if (dataset == null) {
			// "dataset"
			String internalInfo = "dataset";
			// "Global_ArgumentNull" ArgumentNull
			String exceptionKey = "Global_ArgumentNull";
			// ArgumentNull
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}
		// A zero handle here is reported as a disposed dataset.
		long DatasetHandle = InternalHandle.getHandle(dataset);
		if (DatasetHandle == 0) {
			// "dataset"
			String internalInfo = "dataset";
			// "Global_ArgumentObjectHasBeenDisposed" ArgumentObjectHasBeenDisposed
			String exceptionKey = "Global_ArgumentObjectHasBeenDisposed";
			// ArgumentObjectHasBeenDisposed
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}
		if (rangeMode == null) {
			// "rangeMode"
			String internalInfo = "rangeMode";
			// "Global_ArgumentNull" ArgumentNull
			String exceptionKey = "Global_ArgumentNull";
			// ArgumentNull
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		}
		// STDDEVIATION and QUANTILE are refused for grids whatever rangeParameter is.
		if (rangeMode.equals(RangeMode.STDDEVIATION) || rangeMode.equals(RangeMode.QUANTILE)) {
			String internalInfo = "rangeMode";
			String exceptionKey = "ThemeGridRange_TheRangeModeIsUnsupported";
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalArgumentException(exception);
		} else if (rangeMode.equals(RangeMode.EQUALINTERVAL) || rangeMode.equals(RangeMode.SQUAREROOT)
				|| rangeMode.equals(RangeMode.LOGARITHM)) {
			// For these modes rangeParameter must be at least 1, e.g. 0.5 is rejected while 1
			// passes.
			if (rangeParameter < 1) {
				String internalInfo = "rangeParameter";
				String exceptionKey = "ThemeGridRange_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange";
				String exception = InternalResource
						.loadString(internalInfo, exceptionKey, "mapping_resources");
				throw new IllegalArgumentException(exception);
			}
		} else if (rangeMode.equals(RangeMode.CUSTOMINTERVAL)) {
			// CUSTOMINTERVAL accepts 0 and above, and only negative values are rejected; any other
			// mode passes rangeParameter through unchecked.
			if (rangeParameter < 0) {
				String internalInfo = "rangeParameter";
				String exceptionKey = "ThemeGridRange_TheArgumentOfRangeParameterShouldBePositive";
				String exception = InternalResource
						.loadString(internalInfo, exceptionKey, "mapping_resources");
				throw new IllegalArgumentException(exception);
			}
		}

		// A null gradient falls back to TERRAIN, which is how the three-argument overload gets its
		// colors.
		if (colorGradientType == null) {
			colorGradientType = ColorGradientType.TERRAIN;
		}
		// Enum arguments are passed as their native values from InternalEnum.getUGCValue.
		long handle = ThemeGridRangeNative.jni_MakeDefault(DatasetHandle, InternalEnum.getUGCValue(rangeMode),
				rangeParameter, InternalEnum.getUGCValue(colorGradientType));
		ThemeGridRange themeGridRange = null;
		// A zero handle from native code means creation failed, and the method returns null
		// instead of throwing; otherwise the new theme owns the handle and builds its items from
		// it.
		if (handle != 0) {
			themeGridRange = new ThemeGridRange(handle, true);
		}
		return themeGridRange;
	}

	/**
	 * <p>
	 * 根据所给的栅格数据集、范围方法以及范围方法值产生默认的栅格单值专题图。
	 * 这个重载相当于ColorGradientType.TERRAIN的makeDefault方法。
	 * </p>
	 * <p>
	 * 当所给的 rangeMode 为 RangeMode.STDDEVIATION 或者 RangeMode.QUANTILE 时，或者
	 * rangeMode 为 RangeMode.SQUAREROOT 或者 RangeMode.EQUALINTERVAL 或者
	 * RangeMode.LOGARITHM 时且 rangeParameter 的值小于 1， 或者 rangeMode 为
	 * RangeMode.CUSTOMINTERVAL 且 rangeParameter 的值小于 0 时，会抛出 IllegalArgumentException
	 * 。
	 * <p>
	 * 
	 * @param dataset
	 *            栅格单值专题图所需的栅格数据集对象。
	 * @param rangeMode
	 *            创建栅格单值专题图时提供的方法标识。
	 * @param rangeParameter
	 *            范围方法值。
	 * @return 成功返回新的 ThemeGridRange 对象，否则返回 null。
	 * 
	 */
	public static ThemeGridRange makeDefault(DatasetGrid dataset, RangeMode rangeMode, double rangeParameter) {
		// Passing null selects the TERRAIN default in the four-argument form.
		return makeDefault(dataset, rangeMode, rangeParameter, null);
	}

	/**
	 * <p>
	 * 返回给定数值在ThemeGridRange中所属范围的索引。
	 * </p>
	 * 
	 * @param value
	 *            数值。
	 * @return 返回给定数值所属范围的索引。如果没找到范围，则返回-1
	 */
	public int indexOf(double value) {
		if (this.getHandle() == 0) {
			// "indexOf(double value)"
			String internalInfo = "indexOf(double value)";
			// "Handle_ObjectHasBeenDisposed" ObjectHasBeenDisposed
			String exceptionKey = "Handle_ObjectHasBeenDisposed";
			// ObjectHasBeenDisposed
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalStateException(exception);
		}
		int index = -1;
		// Uses the raw break count rather than getCount, and jni_GetValues then fills the whole
		// array of breaks in a single call.
		int count = ThemeGridRangeNative.jni_GetCount(this.getHandle());
		double[] valueRangeArray = new double[count];
		ThemeGridRangeNative.jni_GetValues(this.getHandle(), valueRangeArray);
		// Each segment is half-open, from break i inclusive to break i+1 exclusive: with breaks 0,
		// 10, 20, value 0 gives 0, 10 gives 1, and 20 or -1 give -1. The loop stops at the first
		// match.
		for (int i = 0; i < count - 1; i++) {
			if (valueRangeArray[i] <= value && value < valueRangeArray[i + 1]) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * <p>
	 * 反转栅格单值专题图各分段的颜色，即按照专题图各分段之间的数值顺序依次交换首末分段间各分段的颜色。
	 * 例如，交换前各分段的颜色依次是范围1:&nbsp;&nbsp;0:&nbsp;&nbsp;255:&nbsp;&nbsp;255
	 * ， 范围2:&nbsp;&nbsp;255:&nbsp;&nbsp;0:&nbsp;&nbsp;255 ，范围3:&nbsp;&nbsp;255:&nbsp;&nbsp;
	 * 255:&nbsp;&nbsp;0，则交换后各分段的颜色将依次为 范围1:&nbsp;&nbsp;255:&nbsp;&nbsp;255:&nbsp;&nbsp;0
	 * ，范围2:&nbsp;&nbsp;255:&nbsp;&nbsp;0:&nbsp;&nbsp;255，范围3 :&nbsp;&nbsp;0:&nbsp;&nbsp;255:&nbsp;
	 * &nbsp;255。
	 * <p>
	 */
	public void reverseColor() {
		if (this.getHandle() == 0) {
			// "reverseColor()"
			String internalInfo = "reverseColor()";
			// "Handle_ObjectHasBeenDisposed" ObjectHasBeenDisposed
			String exceptionKey = "Handle_ObjectHasBeenDisposed";
			// ObjectHasBeenDisposed
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalStateException(exception);
		}
		// The reversal is done entirely by the native call, and this method changes nothing in the
		// item list.
		ThemeGridRangeNative.jni_ReverseColor(this.getHandle());
	}

	/*
	 * 字符串的表现形式
	 */
	@Override
	public String toString() {
		if (this.getHandle() == 0) {
			// "toString()"
			String internalInfo = "toString()";
			// "Handle_ObjectHasBeenDisposed" ObjectHasBeenDisposed
			String exceptionKey = "Handle_ObjectHasBeenDisposed";
			// ObjectHasBeenDisposed
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new IllegalStateException(exception);
		}
		// Output holds only the segment count, e.g. "{Count = 3}" followed by a newline.
		StringBuffer buffer = new StringBuffer();
		buffer.append("{Count = ");
		buffer.append(this.getCount());
		buffer.append("}\n");
		return buffer.toString();
	}

	// dispose
	public void dispose() {
		// A wrapper that does not own its handle refuses dispose, even if its handle is already
		// zero.
		if (!getIsDisposable()) {
			// "dispose()"
			String internalInfo = "dispose()";
			// "Handle_UndisposableObject"
			String exceptionKey = "Handle_UndisposableObject";
			// UndisposableObject
			String exception = InternalResource.loadString(internalInfo, exceptionKey, "mapping_resources");
			throw new UnsupportedOperationException(exception);
		}
		// Native deletion runs only while the handle is nonzero, and clearHandle sets it to 0, so
		// a second dispose on an owning object does nothing.
		if (this.getHandle() != 0) {
			ThemeGridRangeNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}

	/**
	 * 根据 XML 字符串信息，从字符串中还原出一个栅格单值专题图，从而恢复对象的状态。
	 * 
	 * @param themeString
	 *            XML 字符串。
	 */
	@Override
	public boolean fromXML(String themeString) {
		// The item list is rebuilt only when the base class reports that the XML was applied; on
		// failure the old list stays as it was.
		boolean result = super.fromXML(themeString);
		if (result) {
			refreshGridRangeItemsList();
		}
		return result;
	}

	/**
	 * Drops the item list and zeroes the handle, so afterwards the list getter returns null and
	 * the guarded methods throw IllegalStateException.
	 */
	@Override
	protected void clearHandle() {
		if (m_gridRangeItems != null) {
			m_gridRangeItems.clear();
			m_gridRangeItems = null;
		}
		this.setHandle(0);
	}

	/**
	 * Returns the live list itself, so callers in this package see and can change the same entries
	 * that this theme updates.
	 */
	ArrayList<ThemeGridRangeItem> getGridRangeItemsList() {
		return m_gridRangeItems;
	}

	private void refreshGridRangeItemsList() {

		// Existing items are discarded rather than reused.
		if (m_gridRangeItems != null) {
			m_gridRangeItems.clear();
		}

		// The list is refilled from the native segment count so that each index again maps to a
		// native segment.
		int count = this.getCount();

		for (int i = 0; i < count; i++) {
			ThemeGridRangeItem tempItem = new ThemeGridRangeItem(this);
			m_gridRangeItems.add(tempItem);
		}
	}

}
