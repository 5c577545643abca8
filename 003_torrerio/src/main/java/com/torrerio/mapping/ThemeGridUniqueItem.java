/*
 * Describes one entry of a grid unique-value theme: a value, colour, caption and visibility. The
 * mode is fixed at construction. Detached items, made by the public constructors, keep the values
 * in their own fields. Bound items, made by the package-private constructor, are tied to a
 * ThemeGridUnique; every getter and setter finds the item's position in that theme's view list and
 * reads or writes the native item there. Bound calls throw IllegalStateException once the item is
 * gone from the list or the theme's handle is zero. Copies are always detached, which is how add
 * and insert take the values of a caller's item.
 */
package com.torrerio.mapping;

import java.awt.Color;

/**
 * @brief 描述栅格单值专题图内的对象。
 */
public class ThemeGridUniqueItem {
	/**
	 * Values used by detached items; bound items read from native instead, although their setters
	 * still store into these fields.
	 */
	private boolean m_isVisible = true;
	private String m_caption = "UntitledThemeGridUniqueItem"; //$NON-NLS-1$
	private java.awt.Color m_color = java.awt.Color.BLACK;
	private double m_unique = 0;

	private ThemeGridUnique m_themeGridUnique = null;
	/**
	 * True only for views made by ThemeGridUnique; every accessor uses it to choose between native
	 * and field access.
	 */
	private boolean isUserThemeGridUnique = false;

	/**
	 * @brief 默认构造函数
	 */
	public ThemeGridUniqueItem() {
		isUserThemeGridUnique = false;
	}

	/**
	 * @brief 构造函数。
	 * @param unique
	 *            要构造的栅格单值对象值。
	 * @param color
	 *            要构造的栅格单值对象颜色。
	 */
	public ThemeGridUniqueItem(double unique, java.awt.Color color) {
		// Caption and visibility keep their field defaults.
		m_unique = unique;
		m_color = color;
		isUserThemeGridUnique = false;
	}

	/**
	 * @brief 构造函数。
	 * @param unique
	 *            要构造的栅格单值对象值。
	 * @param color
	 *            要构造的栅格单值对象颜色。
	 * @param caption
	 *            要构造的栅格单值对象标题。
	 */
	public ThemeGridUniqueItem(double unique, java.awt.Color color,
			String caption) {
		// Null, empty and whitespace-only captions such as "  " are rejected, the same rule
		// setCaption applies.
		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("caption",
					"Global_StringIsNullOrEmpty", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		m_unique = unique;
		m_color = color;
		m_caption = caption;
		isUserThemeGridUnique = false;
	}

	/**
	 * @brief 复制构造函数。
	 * @param xthemeGridUniqueItem
	 *            源项信息。
	 */
	public ThemeGridUniqueItem(ThemeGridUniqueItem xthemeGridUniqueItem) {
		if (xthemeGridUniqueItem == null) {
			String message = InternalResource.loadString("themeGridUniqueItem",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// A bound source is checked first, so a removed or disposed view fails here with
		// IllegalArgumentException instead of IllegalStateException from its getters.
		if (xthemeGridUniqueItem.isUserThemeGridUnique) {
			long handle = InternalHandle.getHandle(xthemeGridUniqueItem.m_themeGridUnique);
			if(handle == 0){
				String message = InternalResource.loadString("themeGridRengeItem",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}
			
			int index = xthemeGridUniqueItem.m_themeGridUnique.getGridUniqueItemsList()
					.indexOf(xthemeGridUniqueItem);
			if (index == -1) {
				String message = InternalResource.loadString(
						"themeGridRangeItem",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// Values come through the getters, so a bound source contributes its current native
		// values; the copy is detached and does not follow later changes to the source.
		this.m_unique = xthemeGridUniqueItem.getUnique();
		this.m_color = xthemeGridUniqueItem.getColor();
		this.m_caption = xthemeGridUniqueItem.getCaption();
		this.m_isVisible = xthemeGridUniqueItem.isVisible();

		isUserThemeGridUnique = false;

	}

	/**
	 * Only ThemeGridUnique creates bound views. The item stores no index, so its position is
	 * looked up on every access.
	 */
	ThemeGridUniqueItem(ThemeGridUnique xthemeGridUnique) {
		m_themeGridUnique = xthemeGridUnique;
		isUserThemeGridUnique = true;
	}

	/**
	 * @brief 获取栅格单值对象值。
	 * @return 栅格单值对象值。
	 */
	public double getUnique() {
		double value = 0;

		if (this.isUserThemeGridUnique) {
			// ArrayList.indexOf uses equals, which this class does not override, so the lookup
			// matches this exact object; its cost grows linearly with the item count.
			int index = m_themeGridUnique.getGridUniqueItemsList().indexOf(
					this);
			if (index == -1) {
				String message = InternalResource.loadString(
						"getUnique()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long handle = InternalHandle.getHandle(m_themeGridUnique);
			if (handle == 0) {
				String message = InternalResource.loadString(
						"getUnique()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// Read fresh from native each time, so changes made through the theme, such as
			// reverseColor, are seen.
			value = ThemeGridUniqueNative.jni_GetUniqueAt(handle, index);
		} else {
			value = m_unique;
		}
		return value;
	}

	/**
	 * @brief 设置栅格单值对象值。
	 * @param value
	 *            栅格单值对象值。
	 * @return 无
	 */
	public void setUnique(double value) {
		long handle = 0;
		int index = -1;
		if (this.isUserThemeGridUnique) {
			index = m_themeGridUnique.getGridUniqueItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString(
						"setUnique(double value)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			handle = InternalHandle.getHandle(m_themeGridUnique);
			if (handle == 0) {
				String message = InternalResource.loadString(
						"setUnique(double value)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		// Only add and insert check for duplicates; a value written here is not compared with the
		// other items.
		if (this.isUserThemeGridUnique) {
			ThemeGridUniqueNative.jni_SetUniqueAt(handle, index, value);
		}

		// Also stored locally, though bound reads ignore this field.
		m_unique = value;
	}

	/**
	 * @brief 获取栅格单值对象颜色。
	 * @return 栅格单值对象颜色。
	 */
	public java.awt.Color getColor() {
		java.awt.Color retColor = null;

		if (this.isUserThemeGridUnique) {
			int index = m_themeGridUnique.getGridUniqueItemsList().indexOf(
					this);
			if (index == -1) {
				String message = InternalResource.loadString(
						"getColor()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long handle = InternalHandle.getHandle(m_themeGridUnique);
			if (handle == 0) {
				String message = InternalResource.loadString(
						"getColor()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			int color = ThemeGridUniqueNative.jni_GetColorAt(handle, index);
			// new Color(int) yields an opaque colour, so an alpha given to setColor is not
			// returned.
			retColor = new Color(color);
		} else {
			retColor = m_color;
		}
		return retColor;
	}

	/**
	 * @brief 设置栅格单值对象颜色。
	 * @param color
	 *            栅格单值对象颜色。
	 * @return 无。
	 */
	public void setColor(java.awt.Color color) {
		long handle = 0;
		int index = -1;

		if (this.isUserThemeGridUnique) {
			index = m_themeGridUnique.getGridUniqueItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString(
						"setColor(Color color)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			handle = InternalHandle.getHandle(m_themeGridUnique);
			if (handle == 0) {
				String message = InternalResource.loadString(
						"setColor(Color color)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}	
		// The null check follows the state checks, so a removed bound view reports
		// IllegalStateException even when the colour is null.
		if(color == null){
			String message = InternalResource.loadString(
					"color",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (this.isUserThemeGridUnique) {
			ThemeGridUniqueNative.jni_SetColorAt(handle, index, color.getRGB());
		}

		m_color = color;
	}

	/**
	 * @brief 返回该栅格单值对象是否可见。
	 * @return 该栅格单值对象是否可见。
	 */
	public boolean isVisible() {
		boolean booleanValue = false;

		if (this.isUserThemeGridUnique) {
			int index = m_themeGridUnique.getGridUniqueItemsList().indexOf(
					this);
			if (index == -1) {
				String message = InternalResource.loadString(
						"getIsVisible()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long handle = InternalHandle.getHandle(m_themeGridUnique);
			if (handle == 0) {
				String message = InternalResource.loadString(
						"getIsVisible()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			booleanValue = ThemeGridUniqueNative.jni_GetIsVisible(handle, index);
		} else {
			booleanValue = m_isVisible;
		}

		return booleanValue;
	}

	/**
	 * @brief 设置该栅格单值对象是否可见。
	 * @param isVisiable
	 *            该栅格单值对象是否可见。
	 * @return 无。
	 */
	public void setVisible(boolean isVisiable) {
		long handle = 0;
		int index = -1;

		if (this.isUserThemeGridUnique) {
			index = m_themeGridUnique.getGridUniqueItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString(
						"setIsVisible(boolean value)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			handle = InternalHandle.getHandle(m_themeGridUnique);
			if (handle == 0) {
				String message = InternalResource.loadString(
						"setIsVisible(boolean value)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			ThemeGridUniqueNative.jni_SetIsVisible(handle, index, isVisiable);
		}

		m_isVisible = isVisiable;
	}

	/**
	 * @brief 获取栅格单值对象标题。
	 * @return 栅格单值对象标题。
	 */
	public String getCaption() {
		String caption = null;

		if (this.isUserThemeGridUnique) {
			int index = m_themeGridUnique.getGridUniqueItemsList().indexOf(
					this);
			if (index == -1) {
				String message = InternalResource.loadString(
						"getCaption()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long handle = InternalHandle.getHandle(m_themeGridUnique);
			if (handle == 0) {
				String message = InternalResource.loadString(
						"getCaption()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			caption = ThemeGridUniqueNative.jni_GetCaptionAt(handle, index);
		} else {
			// A detached item never returns null; a null field reads as an empty string.
			if (m_caption == null) {
				caption = ""; //$NON-NLS-1$
			} else {
				caption = m_caption;
			}
		}
		return caption;
	}

	/**
	 * @brief 设置栅格单值对象标题。
	 * @param caption
	 *            栅格单值对象标题。
	 */
	public void setCaption(String caption) {
		long handle = 0;
		int index = -1;
		// Unlike setColor, the argument is checked before the state checks, so a blank caption is
		// rejected even on a removed view.
		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("caption",
					"Global_StringIsNullOrEmpty", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (this.isUserThemeGridUnique) {
			index = m_themeGridUnique.getGridUniqueItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString(
						"setCaption(String caption)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			handle = InternalHandle.getHandle(m_themeGridUnique);
			if (handle == 0) {
				String message = InternalResource.loadString(
						"setCaption(String caption)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			ThemeGridUniqueNative.jni_SetCaptionAt(handle, index, caption);
		}

		m_caption = caption;
	}

	/**
	 * @brief 重载 Object的 toString 方法，返回包含对象信息的字符串。
	 * @return 返回包含对象信息的字符串。
	 */
	public String toString() {
		// The state checks run up front so a removed or disposed view fails before any text is
		// built. A default detached item then gives {Caption = UntitledThemeGridUniqueItem,Unique
		// = 0.0,Visible = true,Color = java.awt.Color[r=0,g=0,b=0]} and a newline.
		if(this.isUserThemeGridUnique){
			int index = m_themeGridUnique.getGridUniqueItemsList().indexOf(this);
			if(index == -1){
				String message = InternalResource.loadString(
						"toString()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			
			long handle = InternalHandle.getHandle(this.m_themeGridUnique);
			if(handle == 0){
				String message = InternalResource.loadString(
						"toString()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}	
		
		StringBuffer buffer = new StringBuffer();
		buffer.append("{Caption = "); //$NON-NLS-1$
		buffer.append(getCaption());
		buffer.append(",Unique = "); //$NON-NLS-1$
		buffer.append(getUnique());
		buffer.append(",Visible = "); //$NON-NLS-1$
		buffer.append(isVisible());
		buffer.append(",Color = "); //$NON-NLS-1$
		buffer.append((getColor()).toString());
		buffer.append("}\n"); //$NON-NLS-1$
		return buffer.toString();
	}
}
