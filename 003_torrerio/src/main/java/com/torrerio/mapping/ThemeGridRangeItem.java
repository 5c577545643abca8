/*
 * Holds one range of a grid range theme: a start and end value, a color, a caption and a
 * visibility flag. An item is either detached, keeping everything in its own fields, or bound to a
 * ThemeGridRange through the package-private constructor. A bound item's accessors find the item's
 * position in the theme's item list, check that the theme's native handle is nonzero, and read or
 * write that slot through ThemeGridRangeNative. Bound items share breakpoints: item i's start is
 * native value i and its end is value i+1, so changing one item's end also moves the next item's
 * start.
 */
package com.torrerio.mapping;

import java.awt.Color;

/**
 * 该类表示栅格分段专题图风格 ，包含风格显示相关的属性。
 */
public class ThemeGridRangeItem {
	/**
	 * Start and end for a detached item; when bound, the setters still update these fields but the
	 * getters read the native values instead.
	 */
	private double m_start = InternalToolkit.FLT_MIN_VALUE;

	private double m_end = InternalToolkit.FLT_MAX_VALUE;

	private boolean m_isVisible = true;

	/**
	 * Kept by the default constructor and the three-argument constructor, which take no caption.
	 */
	private String m_caption = "UntitledThemeGridRangeItem";

	/**
	 * Black is the color of a detached item made by the default constructor; the other public
	 * constructors reject a null color.
	 */
	private Color m_color = Color.BLACK;

	/**
	 * True only for items made by the ThemeGridRange constructor, and it selects the native path
	 * in every accessor; the copy constructor resets it, so a copy never writes through to a
	 * theme.
	 */
	private boolean isUserThemeGridRange = false;

	/**
	 * Owning theme, set only by the package-private constructor and null in detached items.
	 */
	private ThemeGridRange m_themeGridRange = null;

	/**
	 * 缺省构造函数。
	 */
	public ThemeGridRangeItem() {
		isUserThemeGridRange = false;
	}

	/**
	 * 构造函数。
	 * 
	 * @param start
	 *            分段的起始值。
	 * @param end
	 *            分段的终止值。
	 * @param color
	 *            分段显示的颜色。
	 */
	public ThemeGridRangeItem(double start, double end, Color color) {
		// Start and end are stored without checking their order; value bounds are enforced only
		// for bound items, in the setters.
		if (color == null) {
			String info = InternalResource.loadString("color",
					"Global_ArgumentNull", "mapping_resources");
			throw new java.lang.IllegalArgumentException(info);
		}
		m_start = start;
		m_end = end;
		m_color = color;
		isUserThemeGridRange = false;
	}

	/**
	 * 构造函数。
	 * 
	 * @param start
	 *            分段的起始值。
	 * @param end
	 *            分段的终止值。
	 * @param color
	 *            分段显示的颜色。
	 * @param caption
	 *            分段显示的标题。
	 */
	public ThemeGridRangeItem(double start, double end, Color color,
			String caption) {
		if (color == null) {
			String info = InternalResource.loadString("color",
					"Global_ArgumentNull", "mapping_resources");
			throw new java.lang.IllegalArgumentException(info);
		}
		// Whitespace-only captions are rejected as well as null, matching setCaption.
		if (caption == null || caption.trim().length() == 0) {
			String info = InternalResource.loadString("caption",
					"Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(info);
		}
		m_start = start;
		m_end = end;
		m_color = color;
		m_caption = caption;
		isUserThemeGridRange = false;
	}

	/**
	 * 拷贝构造函数。 通过已有的 ThemeGridRangeItem 类实例来创建新的
	 * ThemeGridRangeItem 类实例。
	 * 
	 * @param item
	 *            待拷贝的已有的 ThemeGridRangeItem 类实例。
	 */
	public ThemeGridRangeItem(ThemeGridRangeItem item) {
		if (item == null) {
			String info = InternalResource.loadString("themeGridRangeItem",
					"Global_ArgumentNull", "mapping_resources");
			throw new java.lang.IllegalArgumentException(info);
		}
		// A bound source must still have a live native handle and still be in its theme's list,
		// otherwise the getters used below would throw.
		if (item.isUserThemeGridRange) {
			if (InternalHandle.getHandle(item.m_themeGridRange) == 0) {
				String info = InternalResource
						.loadString("themeGridRengeItem",
								"Global_ArgumentObjectHasBeenDisposed",
								"mapping_resources");
				throw new java.lang.IllegalArgumentException(info);
			}
			if (item.m_themeGridRange.getGridRangeItemsList().indexOf(item) == -1) {
				String info = InternalResource
						.loadString("themeGridRangeItem",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new java.lang.IllegalArgumentException(info);
			}
		}
		// Values come through the getters, so a bound source is read from native storage; the
		// owning theme is not copied and the new item is detached.
		m_start = item.getStart();
		m_end = item.getEnd();
		m_color = item.getColor();
		m_isVisible = item.isVisible();
		m_caption = item.getCaption();
		isUserThemeGridRange = false;
	}

	/**
	 * 构造函数。
	 * 
	 * @param themeGridRange
	 *            需要包含该项目的专题图。
	 */
	ThemeGridRangeItem(ThemeGridRange themeGridRange) {
		// Only the theme is stored: the item's position in the theme's list decides which native
		// slot it maps to, so every accessor throws IllegalStateException until the item is in
		// getGridRangeItemsList.
		m_themeGridRange = themeGridRange;
		isUserThemeGridRange = true;
	}

	/**
	 * 获取栅格分段的起始值。该属性为必设属性。
	 * 
	 * @return 返回栅格分段的起始值。
	 */
	public double getStart() {
		double value;
		if (isUserThemeGridRange) {
			int index = 0;
			// The list position doubles as the native slot index; -1 means the item is not in its
			// theme's list.
			index = m_themeGridRange.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String info = InternalResource.loadString("getStart()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			long handle = InternalHandle.getHandle(m_themeGridRange);
			if (handle == 0) {
				String info = InternalResource.loadString("getStart()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			// Start is the breakpoint at the item's own index.
			value = ThemeGridRangeNative.jni_GetValueAt(handle, index);
		} else
			value = m_start;

		return value;
	}

	/**
	* 设置分段起始值。
	*
	* @param start 分段起始值。
	*/
	public void setStart(double start) {
		if (isUserThemeGridRange) {
			int index = 0;
			index = m_themeGridRange.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String info = InternalResource
						.loadString("setStart(double start)",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			long handle = InternalHandle.getHandle(m_themeGridRange);
			if (handle == 0) {
				String info = InternalResource
						.loadString("setStart(double start)",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			// The first item has no earlier breakpoint, so its lower bound falls back to
			// DBL_MIN_VALUE.
			double frontValue = InternalToolkit.DBL_MIN_VALUE;
			double behindValue;
			if (index > 0) {
				frontValue = ThemeGridRangeNative
						.jni_GetValueAt(handle, index - 1);
			}
			behindValue = ThemeGridRangeNative.jni_GetValueAt(handle, index + 1);
			// Start must lie strictly between the previous breakpoint and this item's end; with
			// breakpoints 0, 10, 20, 30 and index 1 the bounds are 0 and 20, so 15 is accepted and
			// 20 is rejected.
			if (start <= frontValue || start >= behindValue) {
				String info = InternalResource.loadString("start",
						"ThemeGridRangeItem_InvalidStartValue",
						"mapping_resources");
				throw new java.lang.IllegalArgumentException(info);
			}
			// Writing slot index also moves the end of the previous item, which reads its end from
			// the same slot.
			ThemeGridRangeNative.jni_SetValueAt(handle, index, start);
		}
		m_start = start;
	}

	/**
	 * 获取栅格分段的终止值。该属性为必设属性。
	 * 
	 * @return 返回栅格分段的终止值。
	 */
	public double getEnd() {
		double value = 0;
		if (isUserThemeGridRange) {
			int index = 0;
			index = m_themeGridRange.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String info = InternalResource.loadString("getEnd()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			long handle = InternalHandle.getHandle(m_themeGridRange);
			if (handle == 0) {
				String info = InternalResource.loadString("getEnd()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			// End is the breakpoint after the item's own index, the same slot the next item reads
			// as its start.
			value = ThemeGridRangeNative.jni_GetValueAt(handle, index + 1);
		} else
			value = m_end;

		return value;
	}

	/**
	 * 设置分段终止值。
	 * 
	 * @param end
	 *            分段终止值。
	 */
	public void setEnd(double end) {
		if (isUserThemeGridRange) {
			int index = 0;
			index = m_themeGridRange.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String info = InternalResource
						.loadString("setEnd(double end)",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			long handle = InternalHandle.getHandle(m_themeGridRange);
			if (handle == 0) {
				String info = InternalResource
						.loadString("setEnd(double end)",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			double frontValue;
			double behindValue = InternalToolkit.DBL_MAX_VALUE;
			frontValue = ThemeGridRangeNative.jni_GetValueAt(handle, index);
			// Only the last item, at index count-1, has no breakpoint at index+2, so its upper
			// bound falls back to DBL_MAX_VALUE; with breakpoints 0, 10, 20, 30 and index 1, end
			// must be above 10 and below 30.
			if (index != m_themeGridRange.getCount() - 1) {
				behindValue = ThemeGridRangeNative.jni_GetValueAt(handle,
						index + 2);
			}
			if (end <= frontValue || end >= behindValue) {
				String info = InternalResource.loadString("end",
						"ThemeGridRangeItem_InvalidStartValue",
						"mapping_resources");
				throw new java.lang.IllegalArgumentException(info);
			}
			// Slot index+1 is also the next item's start, so that item moves with it.
			ThemeGridRangeNative.jni_SetValueAt(handle, index + 1, end);
		}
		m_end = end;
	}

	/**
	 * 获得风格段显示的颜色。该属性为必设属性。
	 * 
	 * @return 风格段显示的颜色。
	 */
	public Color getColor() {
		Color color = null;
		if (isUserThemeGridRange) {
			int intcolor = 0;
			int index = 0;
			index = m_themeGridRange.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String info = InternalResource.loadString("getColor()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			long handle = InternalHandle.getHandle(m_themeGridRange);
			if (handle == 0) {
				String info = InternalResource.loadString("getColor()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			intcolor = ThemeGridRangeNative.jni_GetColorAt(handle, index);
			// new Color(int) uses only the low 24 bits, so the returned color is always opaque
			// even when setColor stored a translucent one.
			color = new Color(intcolor);
		} else
			color = m_color;

		return color;
	}

	/**
	 * 设置风格段显示的颜色。
	 * 
	 * @param color
	 *            风格段显示的颜色。
	 */
	public void setColor(Color color) {
		long handle = 0;
		int index = -1;
		// Binding is checked before the argument, so a bound item missing from its theme throws
		// IllegalStateException even for a null color; setCaption checks in the opposite order.
		if (isUserThemeGridRange) {
			index = m_themeGridRange.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String info = InternalResource.loadString(
						"setColor(Color color)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			handle = InternalHandle.getHandle(m_themeGridRange);
			if (handle == 0) {
				String info = InternalResource.loadString(
						"setColor(Color color)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
		}
		if (color == null) {
			String info = InternalResource.loadString("color",
					"Global_ArgumentNull", "mapping_resources");
			throw new java.lang.IllegalArgumentException(info);
		}
		if (isUserThemeGridRange) {
			// The color crosses to native code as the packed int from getRGB.
			ThemeGridRangeNative.jni_SetColorAt(handle, index, color.getRGB());
		}
		m_color = color;
	}

	/**
	 * 获取分段显示的标题。
	 * 
	 * @return 返回分段显示的标题。
	 */
	public String getCaption() {
		String res = "";
		if (isUserThemeGridRange) {
			int index = 0;
			index = m_themeGridRange.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String info = InternalResource.loadString("getCaption()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			long handle = InternalHandle.getHandle(m_themeGridRange);
			if (handle == 0) {
				String info = InternalResource.loadString("getCaption()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			res = ThemeGridRangeNative.jni_GetCaptionAt(handle, index);
		} else {
			// A detached item returns an empty string in place of a null caption.
			if (m_caption == null)
				res = "";
			else
				res = m_caption;
		}
		return res;
	}

	/**
	 * 设置分段显示的标题。
	 * 
	 * @param value
	 *            分段的标题。
	 */
	public void setCaption(String value) {
		// The argument is checked before the binding, so an empty caption fails with
		// IllegalArgumentException even on a bound item missing from its theme.
		if (value == null || value.trim().length() == 0) {
			String info = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(info);
		}
		if (isUserThemeGridRange) {
			int index = 0;
			index = m_themeGridRange.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String info = InternalResource
						.loadString("setCaption(String value)",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			long handle = InternalHandle.getHandle(m_themeGridRange);
			if (handle == 0) {
				String info = InternalResource
						.loadString("setCaption(String value)",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			ThemeGridRangeNative.jni_SetCaptionAt(handle, index, value);
		}
		m_caption = value;
	}

	/**
	 * 获取风格段是否可见。默认值为 true。
	 * 
	 * @return 风格段是否可见。
	 */
	public boolean isVisible() {
		// A bound item's visibility comes from its native slot; the default of true applies only
		// to detached items.
		boolean result = false;
		if (isUserThemeGridRange) {
			int index = 0;
			index = m_themeGridRange.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String info = InternalResource.loadString("getIsVisible()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			long handle = InternalHandle.getHandle(m_themeGridRange);
			if (handle == 0) {
				String info = InternalResource.loadString("getIsVisible()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			result = ThemeGridRangeNative.jni_GetIsVisibleAt(handle, index);
		} else
			result = m_isVisible;

		return result;
	}

	/**
	 * 设置风格段是否可见。
	 * 
	 * @param value
	 *            风格段是否可见。
	 */
	public void setVisible(boolean value) {
		if (isUserThemeGridRange) {
			int index = 0;
			index = m_themeGridRange.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String info = InternalResource
						.loadString("setIsVisible(boolean value)",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			long handle = InternalHandle.getHandle(m_themeGridRange);
			if (handle == 0) {
				String info = InternalResource
						.loadString("setIsVisible(boolean value)",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			ThemeGridRangeNative.jni_SetIsVisibleAt(handle, index, value);
		}
		m_isVisible = value;
	}

	/**
	 * 把 ThemeGridRangeItem 类实例用字符串的形式表示。
	 * 
	 * @return 表示 ThemeGridRangeItem 类实例的字符串。
	 */
	@Override
	public String toString()

	{
		// Checking the binding once up front makes a bound item missing from its theme fail before
		// any text is built; each getter below repeats the same check.
		if (isUserThemeGridRange) {
			int index = 0;
			index = m_themeGridRange.getGridRangeItemsList().indexOf(this);
			if (index == -1) {
				String info = InternalResource.loadString("toString()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
			long handle = InternalHandle.getHandle(m_themeGridRange);
			if (handle == 0) {
				String info = InternalResource.loadString("toString()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalStateException(info);
			}
		}
		// Example result: {Caption = A,Start = 0.0,End = 10.0,Visible = true,Color =
		// java.awt.Color[r=0,g=0,b=0]} followed by a newline.
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("{Caption = ");
		strBuf.append(getCaption());
		strBuf.append(",Start = ");
		strBuf.append(getStart());
		strBuf.append(",End = ");
		strBuf.append(getEnd());
		strBuf.append(",Visible = ");
		strBuf.append(isVisible());
		strBuf.append(",Color = ");
		strBuf.append(getColor().toString());
		strBuf.append("}\n");
		return strBuf.toString();
	}
}
