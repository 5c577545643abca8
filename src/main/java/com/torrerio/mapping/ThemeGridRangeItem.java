/*
 * Represents one segment of a grid range theme: a value interval, a color, a caption and a
 * visibility flag. An item is either detached or attached. A detached item is built by a public
 * constructor and keeps every property in its own fields. An attached item is built by the
 * package-private constructor with its owning ThemeGridRange; each accessor finds the item's
 * position with indexOf in the range's item list, then reads or writes the native range through
 * ThemeGridRangeNative at that index. Before native access an attached item checks that it is
 * still listed and that the range handle is nonzero, and otherwise throws IllegalStateException.
 * Setters also update the local fields, but attached getters never read them.
 */
package com.torrerio.mapping;

import java.awt.Color;

/**
 <p>A <code>ThemeGridRangeItem</code> object is a segment if a grid range used by the <code>ThemeGridRange</code> object. A segment is a range of value corresponding to a color, for example, "10~20--red". </p>
 <p>It describes the colors and the value range. The value range includes a start value and an end value. The color is usually distinguished by a color, and certainly can be set to be transparent. </p>
 */

public class ThemeGridRangeItem {
	/**
	 * Defaults for a detached item made by the no-argument constructor; an attached item ignores
	 * these fields when reading.
	 */
	private double start = InternalToolkitMapping.FLT_MIN_VALUE;
	private double end = InternalToolkitMapping.FLT_MAX_VALUE;
	private boolean visible = true;
	private String caption = "UntitledThemeGridRangeItem";
	private java.awt.Color color = java.awt.Color.BLACK;
	/**
	 * True only for items built by the package-private constructor and never changed afterwards;
	 * every accessor branches on it to choose field storage or native storage.
	 */
	private boolean inRange = false;
	/**
	 * Owning range, set only for attached items; its item list supplies the index and its handle
	 * supplies the native object.
	 */
	private ThemeGridRange range = null;
	
	/**
	 * <p>默认构造函数</p>
	 * <p>创建一个新的栅格分段专题图子项对象。</p>
	 * @see #ThemeGridRangeItem(double,double,Color)
	 * @see #ThemeGridRangeItem(ThemeGridRangeItem)
	 */
	public ThemeGridRangeItem() {
		inRange = false;
	}
	
    /**
     * <p>根据指定的区段起始值、区段终止值和颜色类型，创建一个新的栅格分段专题图子项对象。</p>
     * @param start double 类型，分段的起始值，默认为无穷小。
     * @param end double 类型，分段的终止值，默认为无穷大。
     * @param color {@link java.awt.Color} 类型，分段的颜色。
     * @see #ThemeGridRangeItem()
     */
	
	public ThemeGridRangeItem(double start, double end, Color color) {

		// Only the color is checked here; start and end are stored without checking their order.
		if (color == null) {
			String strMessage = InternalResource.loadString("color",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new java.lang.IllegalArgumentException(strMessage);
		}
		this.start = start;
		this.end = end;
		this.color = color;
		inRange = false;
	}
	
    /**
     * <p>根据指定的区段起始值、区段终止值、颜色类型和标题，创建一个新的栅格分段专题图子项对象。</p>
     * @param start double 类型，分段的起始值，默认为无穷小。
     * @param end double 类型，分段的终止值，默认为无穷大。
     * @param caption String 类型，分段的标题。
     * @param color {@link java.awt.Color} 类型，分段的颜色。
     */
	
	public ThemeGridRangeItem(double start, double end, Color color,
			String caption) {

		if (color == null) {
			String strMessage = InternalResource.loadString("color",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new java.lang.IllegalArgumentException(strMessage);
		}

		// A caption that is null, empty or only whitespace, such as "  ", is rejected.
		if ((caption == null) || (caption.trim().length() == 0)) {
			String strMessage = InternalResource.loadString("caption",
					"Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new java.lang.IllegalArgumentException(strMessage);
		}

		this.start = start;
		this.end = end;
		this.color = color;
		this.caption = caption;
		inRange = false;
	}
	
    /**
     * <p>根据指定的栅格分段专题图子项，创建一个新的栅格分段专题图子项对象。</p>
     * @param themeGridRangeItemSource {@link com.torrerio.mapping.ThemeGridRangeItem} 类型，用于创建新的栅格分段专题图子项对象的源栅格分段专题图子项。
     */
	
	public ThemeGridRangeItem(ThemeGridRangeItem themeGridRangeItemSource) {

		if (themeGridRangeItemSource == null) {
			String strMessage = InternalResource.loadString(
					"themeGridRangeItem", "Global_ArgumentNull",
					"mapping_resources");
			throw new java.lang.IllegalArgumentException(strMessage);
		}
		// An attached source must still be live: a zero range handle or absence from the range's
		// item list means it has been disposed, and the copy is refused.
		if (themeGridRangeItemSource.inRange) {
			long engineHandle = InternalHandle
					.getHandle(themeGridRangeItemSource.range);
			if (engineHandle == 0) {
				String strMessage = InternalResource.loadString(
						"themeGridRengeItem",
						"Global_ArgumentObjectHasBeenDisposed",
						"mapping_resources");
				throw new java.lang.IllegalArgumentException(strMessage);
			}
			if (themeGridRangeItemSource.range.getGridRangeItemsList().indexOf(
					themeGridRangeItemSource) == -1) {
				String strMessage = InternalResource.loadString(
						"themeGridRangeItem",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new java.lang.IllegalArgumentException(strMessage);
			}
		}
		// Values come through the getters, so an attached source contributes its native values
		// rather than its local fields; the new item is always detached and has no range.
		start = themeGridRangeItemSource.getStart();
		end = themeGridRangeItemSource.getEnd();
		color = themeGridRangeItemSource.getColor();
		visible = themeGridRangeItemSource.isVisible();
		caption = themeGridRangeItemSource.getCaption();
		inRange = false;
	}
	
	/**
	 * Used by the owning range to wrap a segment it holds; the value fields keep their defaults
	 * because attached reads go to the native object.
	 */
	ThemeGridRangeItem(ThemeGridRange rangeSource) {
		range = rangeSource;
		inRange = true;
	}

    /**
     * <p>获取分段的起始值。</p>
     * @return double 类型，该栅格分段专题图子项对象所属分段的起始值。
     * @see #setStart(double)
     * @see #setEnd(double)
     * @see #getEnd()
     */
	
	public  double getStart() {
		// The native range stores shared boundary values, so item i spans value i to value i + 1
		// and its start is read at its own index.
		if (inRange) {
			// 查找这个列表，保证只使用活动的对象
			int index = range.getGridRangeItemsList().indexOf(this);
			// An index of -1 means the range no longer lists this item, so it is treated as
			// disposed.
			if (index == -1) {
				String strMessage = InternalResource.loadString(
						"getStart()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
			// 通过范围对象获得对应的 NATIVE 对象
			long rangeHandle = InternalHandle.getHandle(range);
			if (rangeHandle == 0) {
				String strMessage = InternalResource.loadString(
						"getStart()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}

			return ThemeGridRangeNative.jni_GetValueAt(rangeHandle, index);
		} else {
			return start;
		}
	}

    /**
     * <p>修改栅格分段专题图子项所属分段的起始值。</p>
     * @param start double 类型，栅格分段专题图子项所属分段的起始值。
     * @throws java.lang.IllegalArgumentException
     * @see #getStart()
     * @see #setEnd(double)
     * @see #getEnd()
     */
	
	public void setStart(double start) {
		if (inRange) {
			// 查找这个列表，保证只使用活动的对象
			int index = range.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String strMessage = InternalResource.loadString(
						"setStart(double start)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
			// 通过范围对象获得对应的 NATIVE 对象
			long rangeHandle = InternalHandle.getHandle(range);
			if (rangeHandle == 0) {
				String strMessage = InternalResource.loadString(
						"setStart(double start)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
			// The new start must lie strictly between the previous item's start and this item's
			// own end, because boundary index is also the previous item's end. With boundaries [0,
			// 10, 20, 30] and index 1, any start in (0, 20) is accepted, while 0 or 20 throws; the
			// first item uses DBL_MIN_VALUE as its lower limit.
			double startMin = InternalToolkitMapping.DBL_MIN_VALUE;
			if (index > 0) {
				startMin = ThemeGridRangeNative
						.jni_GetValueAt(rangeHandle, index - 1);
			}
			double startMax = ThemeGridRangeNative.jni_GetValueAt(rangeHandle,
					index + 1);
			if (start <= startMin || start >= startMax) {
				String strMessage = InternalResource.loadString(
						"start",
						"ThemeGridRangeItem_InvalidStartValue",
						"mapping_resources");
				throw new java.lang.IllegalArgumentException(strMessage);
			}
			// Writing boundary index also moves the end of item index - 1, which shares it.
			ThemeGridRangeNative.jni_SetValueAt(rangeHandle, index,
					start);
		}
		// A detached item accepts any value with no range check.
		this.start = start;
	}
	
    /**
     * <p>获取分段的终止值。</p>
     * @return double 类型，该栅格分段专题图子项对象所属分段的终止值。
     * @see #setStart(double)
     * @see #getStart()
     * @see #setEnd(double)
     */
	
	public  double getEnd() {
		double end = 0;
		if (inRange) {
			// 查找这个列表，保证只使用活动的对象
			int index = range.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String strMessage = InternalResource.loadString("getEnd()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
			// 通过范围对象获得对应的 NATIVE 对象
			long rangeHandle = InternalHandle.getHandle(range);
			if (rangeHandle == 0) {
				String strMessage = InternalResource.loadString("getEnd()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
			// An item's end is the following boundary, at index + 1.
			end = ThemeGridRangeNative.jni_GetValueAt(rangeHandle,
					index + 1);

		} else {
			end = this.end;
		}
		return end;
	}
	
    /**
     * <p>修改栅格分段专题图子项所属分段的终止值。</p>
     * @param end double 类型，栅格分段专题图子项所属分段的终止值。
     * @see #setStart(double)
     * @see #getStart()
     * @see #getEnd()
     */
	
	public void setEnd(double end) {
		if (inRange) {
			// 查找这个列表，保证只使用活动的对象
			int index = range.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String strMessage = InternalResource.loadString(
						"setEnd(double end)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
			// 通过范围对象获得对应的 NATIVE 对象
			long rangeHandle = InternalHandle.getHandle(range);
			if (rangeHandle == 0) {
				String strMessage = InternalResource.loadString(
						"setEnd(double end)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
			// The end may move up to the next item's end, boundary index + 2; the last item, where
			// index equals getCount() - 1, has no such boundary and uses DBL_MAX_VALUE instead.
			// With boundaries [0, 10, 20, 30], item 1 accepts an end in (10, 30).
			double endMax = InternalToolkitMapping.DBL_MAX_VALUE;
			if (index != range.getCount() - 1) {
				endMax = ThemeGridRangeNative.jni_GetValueAt(rangeHandle,
						index + 2);
			}

			// The lower limit is this item's own start, the boundary at index.
			if (end <= ThemeGridRangeNative.jni_GetValueAt(rangeHandle, index)
					|| end >= endMax) {
				String strMessage = InternalResource.loadString(
						"end",
						"ThemeGridRangeItem_InvalidStartValue",
						"mapping_resources");
				throw new java.lang.IllegalArgumentException(strMessage);
			}
			// Boundary index + 1 is also the next item's start, so that item changes with it.
			ThemeGridRangeNative.jni_SetValueAt(rangeHandle,
					index + 1, end);
		}
		this.end = end;
	}

    /**
     * <p>获取栅格分段专题图子项对象所属分段的颜色。</p>
     * @return {@link java.awt.Color} 类型，栅格分段专题图子项对象所属分段的颜色。
     * @see #setColor(Color)
     */
	
	public  Color getColor() {
		Color color = null;
		if (inRange) {
			// 查找这个列表，保证只使用活动的对象
			int index = range.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String strMessage = InternalResource.loadString(
						"getColor()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
			// 通过范围对象获得对应的 NATIVE 对象
			long rangeHandle = InternalHandle.getHandle(range);
			if (rangeHandle == 0) {
				String strMessage = InternalResource.loadString(
						"getColor()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}

			int colorARGB = ThemeGridRangeNative.jni_GetColorAt(rangeHandle,
					index);
			// The native int is decoded as ARGB, and the true flag keeps its alpha, so a
			// transparent segment comes back transparent.
			color = new Color(colorARGB, true);

		} else {
			color = this.color;
		}
		return color;
	}
	
    /**
     * <p>修改栅格分段专题图子项对象所属分段的颜色。</p>
     * @param color {@link java.awt.Color} 类型，栅格分段专题图子项对象所属分段的颜色。
     * @throws java.lang.IllegalArgumentException
     * @see #getColor()
     */
	
	public void setColor(Color color) {
		// Attachment is checked before the argument, so a disposed item throws
		// IllegalStateException even when the color is null.
		long rangeHandle = 0;
		int index = -1;
		if (inRange) {
			// 查找这个列表，保证只使用活动的对象
			index = range.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String strMessage = InternalResource.loadString(
						"setColor(Color color)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
			// 通过范围对象获得对应的 NATIVE 对象
			rangeHandle = InternalHandle.getHandle(range);
			if (rangeHandle == 0) {
				String strMessage = InternalResource.loadString(
						"setColor(Color color)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
		}

		if (color == null) {
			String strMessage = InternalResource.loadString(
					"color",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(strMessage);
		}

		if (inRange) {
			// getRGB packs alpha, red, green and blue into one int, the same layout getColor
			// decodes.
			int colorARGB = color.getRGB();
			ThemeGridRangeNative.jni_SetColorAt(rangeHandle, index, colorARGB);
		}
		this.color = color;
	}

    /**
     * <p>获取栅格分段专题图子项对象所属分段的标题。</p>
     * @return String 类型，栅格分段专题图子项对象所属分段的标题。
     * @see #setCaption(String)
     */
	
	public  String getCaption() {
		String strCaption = null;
		if (inRange) {
			// 查找这个列表，保证只使用活动的对象
			int index = range.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String strMessage = InternalResource.loadString(
						"getCaption()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
			// 通过范围对象获得对应的 NATIVE 对象
			long rangeHandle = InternalHandle.getHandle(range);
			if (rangeHandle == 0) {
				String strMessage = InternalResource.loadString(
						"getCaption()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}

			strCaption = ThemeGridRangeNative.jni_GetCaptionAt(rangeHandle,
					index);
		} else if (this.caption == null){
			strCaption="";		
		} else {
			strCaption = this.caption;
		}
		return strCaption;
	}
	
    /**
     * <p>修改栅格分段专题图子项对象所属分段的标题。</p>
     * @param value String 类型，栅格分段专题图子项所属分段的标题。
     * @see #getCaption()
     */
	
	public void setCaption(String value) {
		// Unlike setColor, the argument is validated before attachment, so an empty caption throws
		// IllegalArgumentException even on a disposed item.
		if ((value == null) || (value.trim().length() == 0)) {
			String strMessage = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new java.lang.IllegalArgumentException(strMessage);
		}
		if (inRange) {
			// 查找这个列表，保证只使用活动的对象
			int index = range.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String strMessage = InternalResource.loadString(
						"setCaption(String value)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
			// 通过范围对象获得对应的 NATIVE 对象
			long rangeHandle = InternalHandle.getHandle(range);
			if (rangeHandle == 0) {
				String strMessage = InternalResource.loadString(
						"setCaption(String value)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}

			ThemeGridRangeNative.jni_SetCaptionAt(rangeHandle, index,
					value);
		}
		this.caption = value;
	}
	
    /**
     * <p>获取一个值，该值表示是否可见。</p>
     * @return boolean 类型，如果可见，值为 true；否则为 false。
     * @see #setVisible(boolean)
     */

	public boolean isVisible() {
		int index = 0;
		boolean isVisible = false;
		if (inRange) {
			// 查找这个列表，保证只使用活动的对象
			index = range.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String strMessage = InternalResource.loadString(
						"getIsVisible()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
			// 通过范围对象获得对应的 NATIVE 对象
			long rangeHandle = InternalHandle.getHandle(range);
			if (rangeHandle == 0) {
				String strMessage = InternalResource.loadString(
						"getIsVisible()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}

			isVisible = ThemeGridRangeNative.jni_GetIsVisibleAt(
					rangeHandle, index);
		} else {
			isVisible = this.visible;
		}
		return isVisible;
	}

    /**
     * <p>设置一个值，该值表示是否可见。</p>
     * @param value boolean 类型，设置值，如果可见，值为 true；否则为 false。
     * @see #isVisible()
     */
	
	public void setVisible(boolean value) {
		if (inRange) {
			// 查找这个列表，保证只使用活动的对象
			int index = range.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String strMessage = InternalResource.loadString(
						"setIsVisible(boolean value)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
			// 通过范围对象获得对应的 NATIVE 对象
			long rangeHandle = InternalHandle.getHandle(range);
			if (rangeHandle == 0) {
				String strMessage = InternalResource.loadString(
						"setIsVisible(boolean value)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}

			ThemeGridRangeNative.jni_SetIsVisibleAt(rangeHandle, index,
					value);
		}
		this.visible = value;
	}
	
    /**
     * <p>返回当前 ThemeGridRangeItem 对象的字符串表达式。</p>
     * @return String 类型，描述当前栅格专题图子项的字符串。
     */
	
	@Override
	public String toString() {

		// The attachment check runs once up front, so a disposed item fails before any text is
		// built; each getter below repeats it.
		if (inRange) {
			// 查找这个列表，保证只使用活动的对象
			int index = this.range.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String strMessage = InternalResource.loadString(
						"toString()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
			// 通过范围对象获得对应的 NATIVE 对象
			long rangeHandle = InternalHandle.getHandle(this.range);
			if (rangeHandle == 0) {
				String strMessage = InternalResource.loadString(
						"toString()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(strMessage);
			}
		}

		// Produces one line such as {Caption = A,Start = 10.0,End = 20.0,Visible = true,Color =
		// java.awt.Color[r=255,g=0,b=0]} followed by a newline; the values come from the getters,
		// so an attached item shows its native values.
		StringBuffer sb = new StringBuffer();

		sb.append("{");
		sb.append("Caption");
		sb.append(" = ");
		sb.append(this.getCaption());
		sb.append(",");

		sb.append("Start");
		sb.append(" = ");
		sb.append(this.getStart());
		sb.append(",");

		sb.append("End");
		sb.append(" = ");
		sb.append(this.getEnd());
		sb.append(",");

		sb.append("Visible");
		sb.append(" = ");
		sb.append(this.isVisible());
		sb.append(",");

		sb.append("Color");
		sb.append(" = ");
		sb.append(this.getColor().toString());

		sb.append("}");
		sb.append("\n");

		return sb.toString();
	}

}
