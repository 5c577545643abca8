/*
 * Represents one unique-value item in two modes. A detached item keeps its unique value, color,
 * caption and visibility in its own fields. A linked item is created by the theme for its items
 * list, and its getters read and its setters write the native item at the position this object
 * holds in that list. That position is found by an identity search on every call, so a linked item
 * follows shifts from insert and remove, and throws IllegalStateException once it is removed,
 * cleared or its theme is disposed. Copies are always detached.
 */
package com.torrerio.mapping;

import java.awt.Color;

/**
 * SuperMap Grid 单值专题图子项，可以对单值专题图的子项进行操作，例如是否显示的设置、标题设置等。
 * 
 * 
 */

public class ThemeGridUniqueItem {
	/**
	 * These defaults serve detached items. Linked setters also write these fields, but linked
	 * getters ignore them and read native data.
	 */
	private boolean visible = true;
	private String caption = "UntitledThemeGridUniqueItem";
	private Color color = Color.BLACK;
	private double unique = 0;

	/**
	 * grid stays null for detached items, and linked selects the mode. It is true only through the
	 * package-private constructor.
	 */
	private ThemeGridUnique grid = null;
	private boolean linked = false;

	/**
	 * ThemeGridUniqueItem 构造函数。
	 * <p>
	 * 通过该构造函数创建 ThemeGridUniqueItem 对象后，可以 add 到 ThemeGridUnique 中，
	 * 构造一个新的 ThemeGridUnique 专题图。
	 * </p>
	 */
	public ThemeGridUniqueItem() {

		this.linked = false;
	}

	/**
	 * 通过指定的唯一值，颜色值作为参数来构造单值专题图子项。
	 * 
	 * @param unique
	 *            作为单值专题图子项的键的唯一值。
	 * @param color
	 *            单值专题图子项的颜色。
	 */
	public ThemeGridUniqueItem(double unique, Color color) {
		this.unique = unique;
		this.color = color;
		this.linked = false;
	}

	/**
	 * 通过指定的唯一值，颜色值和标签值作为构造参数，来构造单值专题图子项对象，同时指定该子项的显示文字。
	 * 
	 * @param unique
	 *            作为单值专题图子项的键的唯一值。
	 * @param color
	 *            单值专题图子项的颜色。
	 * @param caption
	 *            作为单值专题图子项显示标题的字符串，不能为空字符串（null 或 "" ）。
	 */
	public ThemeGridUniqueItem(double unique, Color color, String caption) {
		// The caption must contain a non-whitespace character: "  " trims to length 0 and is
		// rejected.
		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("caption",
			        "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		this.unique = unique;
		this.color = color;
		this.caption = caption;
		this.linked = false;
	}

	/**
	 * GridUnique子项的拷贝构造函数。
	 * 
	 * @param themeGridUniqueItem
	 */

	public ThemeGridUniqueItem(ThemeGridUniqueItem themeGridUniqueItem) {

		if (themeGridUniqueItem == null) {
			String message = InternalResource.loadString(
			        "themeGridUniqueItem", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// A linked source must have a live theme and must still be in its list, or
		// IllegalArgumentException is thrown. The values below are then read through the getters,
		// so for a linked source they come from native data.
		if (themeGridUniqueItem.linked) {
			long lHandle = InternalHandle.getHandle(themeGridUniqueItem.grid);

			if (lHandle == 0) {
				String message = InternalResource.loadString(
				        "themeGridRengeItem", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}
			int index = themeGridUniqueItem.grid.getGridUniqueItemsList()
					.indexOf(themeGridUniqueItem);
			if (index == -1) {
				String message = InternalResource.loadString(
				        "themeGridRangeItem", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}
		}
		this.unique = themeGridUniqueItem.getUnique();

		this.color = themeGridUniqueItem.getColor();
		this.caption = themeGridUniqueItem.getCaption();
		this.visible = themeGridUniqueItem.isVisible();
		// The copy is always detached, even from a linked source, so changing it never reaches any
		// theme.
		this.linked = false;
	}

	/**
	 * 构造函数（内部使用）。
	 * <p>
	 * 创建与所属专题图关联的子项，其属性直接读写专题图的底层数据。
	 * </p>
	 */
	ThemeGridUniqueItem(ThemeGridUnique grid) {
		// The fields keep their defaults and no index is stored. Position is derived from the
		// theme's list on each access.
		this.grid = grid;
		this.linked = true;
	}

	/**
	 * 获取该单值专题图子项所表示的唯一值。
	 * 
	 * @return 该单值专题图子项所表示的唯一值。
	 */
	public double getUnique() {
		double value = 0;

		if (this.linked) {
			// The index is this object's position by identity in the theme's list. For example,
			// the third proxy resolves to 2 and reads native item 2.
			int index = this.grid.getGridUniqueItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("getUnique()",
				        "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}

			long handle = InternalHandle.getHandle(this.grid);
			if (handle == 0) {
				String message = InternalResource.loadString("getUnique()",
				        "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			value = ThemeGridUniqueNative.jni_GetUniqueAt(handle, index);
		} else {
			value = this.unique;
		}
		return value;
	}

	/**
	 * 设置该单值专题图子项所表示的唯一值。
	 * 
	 * @param value
	 *            该单值专题图子项所表示的唯一值。
	 */
	public void setUnique(double value) {

		// All link checks run before any write, so a failed check leaves both the native item and
		// the field unchanged. Unlike add and insert, this method makes no duplicate-value check.
		int index = -1;
		long handle = 0;
		if (this.linked) {
			index = this.grid.getGridUniqueItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString(
						"setUnique(double value)","Handle_ObjectHasBeenDisposed","mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(this.grid);
			if (handle == 0) {
				String message = InternalResource.loadString(
						"setUnique(double value)","Handle_ObjectHasBeenDisposed","mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		
		if (this.linked) {
			ThemeGridUniqueNative.jni_SetUniqueAt(handle, index, value);
		}
		this.unique = value;
	}

	/**
	 * 获取子项的颜色。
	 * 
	 * @return 子项的颜色。
	 */
	public Color getColor() {
		Color value = null;
		if (this.linked) {
			int index = this.grid.getGridUniqueItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("getColor()",
				        "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle(this.grid);
			if (handle == 0) {
				String message = InternalResource.loadString("getColor()",
				        "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			int rgb = ThemeGridUniqueNative.jni_GetColorAt(handle, index);
			// Color(rgb, true) keeps the native alpha channel.
			value = new Color(rgb, true);
		} else {
			value = this.color;
		}
		return value;
	}

	/**
	 * 设置子项的颜色。
	 * 
	 * @param color
	 *            子项的颜色。
	 */
	public void setColor(Color color) {
		int index = -1;
		long handle = 0;
		if (this.linked) {
			index = this.grid.getGridUniqueItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString(
				        "setColor(Color color)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(this.grid);
			if (handle == 0) {
				String message = InternalResource.loadString(
				        "setColor(Color color)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		// A null color is rejected with IllegalArgumentException after the link checks and before
		// any write.
		if (color == null) {
			String message = InternalResource.loadString("color",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		
		if (this.linked) {
			// getRGB packs alpha together with RGB, matching the format that getColor decodes.
			ThemeGridUniqueNative.jni_SetColorAt(handle, index, color.getRGB());
		}
		this.color = color;
	}

	/**
	 * 获取子项的可见属性。
	 * 
	 * @return 子项的可见属性 ：True 表示可见；False 表示不可见。
	 */
	public boolean isVisible() {
		boolean value = false;

		if (this.linked) {
			int index = this.grid.getGridUniqueItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("getIsVisible()",
				        "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}

			long handle = InternalHandle.getHandle(this.grid);
			if (handle == 0) {
				String message = InternalResource.loadString("getIsVisible()",
				        "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			value = ThemeGridUniqueNative.jni_GetIsVisible(handle, index);
		} else {
			value = this.visible;
		}
		return value;
	}

	/**
	 * 设置子项的可见属性。
	 * 
	 * @param value
	 *            子项的可见属性
	 */
	public void setVisible(boolean value) {
		if (this.linked) {
			int index = this.grid.getGridUniqueItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString(
				        "setIsVisible(boolean value)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle(this.grid);
			if (handle == 0) {
				String message = InternalResource.loadString(
				        "setIsVisible(boolean value)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}

			ThemeGridUniqueNative.jni_SetIsVisible(handle, index, value);
		}
		this.visible = value;
	}

	/**
	 * 获取子项的显示标题。
	 * 
	 * @return 子项的显示标题。
	 */
	public String getCaption() {
		String caption = null;
		if (this.linked) {
			int index = this.grid.getGridUniqueItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("getCaption()",
				        "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}

			long handle = InternalHandle.getHandle(this.grid);
			if (handle == 0) {
				String message = InternalResource.loadString("getCaption()",
				        "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			caption = ThemeGridUniqueNative.jni_GetCaptionAt(handle, index);
		} else {
			// A detached item returns "" rather than null.
			if (this.caption == null) {
				caption = "";
			} else {
				caption = this.caption;
			}
		}
		return caption;
	}

	/**
	 * 设置子项的显示标题。
	 * 
	 * @param caption
	 *            子项的显示标题，不能为 null 或 ""。
	 */
	public void setCaption(String caption) {
		// Validation happens before any native write, so a rejected caption changes nothing.
		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("caption",
					"Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.linked) {
			int index = this.grid.getGridUniqueItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString(
				        "setCaption(String caption)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle(this.grid);
			if (handle == 0) {
				String message = InternalResource.loadString(
				        "setCaption(String caption)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}

			ThemeGridUniqueNative.jni_SetCaptionAt(handle, index, caption);
		}
		this.caption = caption;
	}

	/**
	 * 将对象信息转换成一个字符串。返回值采用
	 * "{Caption = hello,Unique = 0.0,Visible = true,Color = java.awt.Color[r=255,g=255,b=255]}"
	 * 这样的字符串表示。
	 * 
	 * @return 该对象的字符串表示。
	 */
	@Override
	public String toString() {
		// Liveness is checked up front, so a stale linked item throws IllegalStateException
		// instead of producing partial output. Each getter below repeats the check.
		if (this.linked) {
			int index = this.grid.getGridUniqueItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("toString()",
				        "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}

			long handle = InternalHandle.getHandle(this.grid);
			if (handle == 0) {
				String message = InternalResource.loadString("toString()",
				        "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		StringBuffer s = new StringBuffer();
		s.append("{Caption = ");
		s.append(getCaption());
		s.append(",Unique = ");
		s.append(getUnique());
		s.append(",Visible = ");
		s.append(isVisible());
		s.append(",Color = ");
		s.append(getColor().toString());
		s.append("}\n");
		return s.toString();
	}
}
