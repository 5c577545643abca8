/*
 * Wraps a native grid unique-value theme, reached through a handle, and keeps a Java list of item
 * views parallel to the native item list. Each view at position i is bound to this theme and reads
 * or writes native item i by finding its own position in that list on every call. So every change
 * to the native items (construction, add, insert, remove, clear, XML load) must grow or shrink the
 * list to match the native count. Most methods first require a nonzero handle and throw
 * IllegalStateException otherwise. dispose and clearHandle zero the handle and drop the views.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorGradientType;
import com.torrerio.data.DatasetGrid;

import java.awt.Color;
import java.util.ArrayList;

/**
 * @brief 表达数据为栅格数据集的单值专题图。
 */
public class ThemeGridUnique extends Theme {
	/**
	 * View items in the same order as the native items; its size must equal getCount(). Items find
	 * their native index with indexOf on this list, so an item's position here is its index there.
	 * Set to null by clearHandle.
	 */
	private ArrayList<ThemeGridUniqueItem> m_gridUniqueItems = null;

	/**
	 * @brief 缺省构造函数。
	 */
	public ThemeGridUnique() {
		// The native object is created first because setDefaultColor checks the handle and writes
		// through it.
		setHandle(ThemeGridUniqueNative.jni_New(), true);
		setDefaultColor(java.awt.Color.black);
		m_gridUniqueItems = new ArrayList<ThemeGridUniqueItem>();

	}

	/**
	 * @brief 复制构造函数。
	 * @param xthemeGridUnique
	 *            源专题图。
	 */
	public ThemeGridUnique(ThemeGridUnique xthemeGridUnique) {
		if (xthemeGridUnique == null) {
			String message = InternalResource.loadString(
					"themeGridUnique", "Global_ArgumentNull", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalArgumentException(message);
		} else if (xthemeGridUnique.getHandle() == 0) {
			String message = InternalResource.loadString(
					"themeGridUnique", "Global_ArgumentObjectHasBeenDisposed", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The native clone carries the item values; the Java side only needs fresh views bound to
		// this copy, one per source view, since a bound view reads its values from native.
		setHandle(ThemeGridUniqueNative.jni_Clone(xthemeGridUnique.getHandle()), true);
		m_gridUniqueItems = new ArrayList<ThemeGridUniqueItem>();
		int count = xthemeGridUnique.getGridUniqueItemsList().size();
		for (int index = 0; index < count; index++) {
			ThemeGridUniqueItem gridUniqueItem = new ThemeGridUniqueItem(this);
			m_gridUniqueItems.add(gridUniqueItem);
		}

	}

	/**
	 * Wraps an existing native handle, as makeDefault does; the view list is sized from the native
	 * count so each native item gets a view at the same position.
	 */
	ThemeGridUnique(long handle, boolean disposable) {
		setHandle(handle, disposable);
		m_gridUniqueItems = new ArrayList<ThemeGridUniqueItem>();
		int count = getCount();
		for (int index = 0; index < count; index++) {
			ThemeGridUniqueItem gridUniqueItem = new ThemeGridUniqueItem(this);
			m_gridUniqueItems.add(gridUniqueItem);
		}
	}

	/**
	 * @brief 获取指定索引的单值对象。
	 * @param index
	 *            指定的索引值。
	 * @return 指定索引的单值对象。
	 */
	public ThemeGridUniqueItem getItem(int index) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getItem(int index)",
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalStateException(message);
		} else if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Returns the live bound view, not a copy: its setters write straight into native item
		// index, and it throws IllegalStateException once it has been removed from the list.
		return m_gridUniqueItems.get(index);
	}

	/**
	 * @brief 单值集合中单值的个数。
	 * @return 单值集合中单值的个数。
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return ThemeGridUniqueNative.jni_GetCount(getHandle());
	}

	/**
	 * @brief 获取单值专题图的缺省颜色。
	 * @return 单值专题图的缺省颜色。
	 */
	public java.awt.Color getDefaultColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getDefaultColor()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// new Color(int) ignores the high byte, so the returned colour is always opaque even if an
		// alpha was set.
		int color = ThemeGridUniqueNative
				.jni_GetDefaultColor(getHandle());
		java.awt.Color defaultColor = new Color(color);
		return defaultColor;
	}

	/**
	 * @brief 设置单值专题图的缺省颜色。
	 * @param color
	 *            缺省颜色。
	 * @return 无。
	 */
	public void setDefaultColor(java.awt.Color color) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDefaultColor(Color color)",
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalStateException(message);
		} else if (color == null) {
			String message = InternalResource.loadString("color",
					"Global_ArgumentNull", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		// getRGB packs alpha, red, green and blue into one int; for example, Color.black gives
		// 0xFF000000.
		int xcolor = color.getRGB();
		ThemeGridUniqueNative.jni_SetDefaultColor(getHandle(), xcolor);
	}

	/**
	 * @brief 在单值集合末尾添加一个单值对象。
	 * @param item
	 *            单值对象。
	 * @return 获取添加单值对象的索引值，失败返回-1;
	 */
	public int add(ThemeGridUniqueItem item) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"add(ThemeGridUniqueItem item)", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalStateException(message);
		} else if (item == null) {
			String message = InternalResource.loadString("item",
					"Global_ArgumentNull", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// A value already present natively is rejected with IllegalArgumentException before
		// anything is written.
		if (ThemeGridUniqueNative.jni_IsExist(getHandle(), item
				.getUnique())) {
			String message = InternalResource.loadString(
					"item.getUnique()", "ThemeGridUnique_TheUniqueIsExist", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The copy constructor turns a bound view into a detached snapshot and throws if that view
		// was removed or its theme disposed. The fields are then read from the snapshot, and the
		// caller's item itself is not attached to this theme.
		ThemeGridUniqueItem uniqueItem = new ThemeGridUniqueItem(
				item);
		double unique = uniqueItem.getUnique();
		boolean isVisible = uniqueItem.isVisible();
		String caption = uniqueItem.getCaption();
		Color color = uniqueItem.getColor();
		int xcolor = color.getRGB();

		// The native add returns the new index or -1. On success a fresh bound view is appended;
		// for example, with 3 items native returns 3 and the view lands at list position 3.
		int intValue = ThemeGridUniqueNative.jni_Add(getHandle(), unique, isVisible, caption, xcolor);
		if (intValue != -1) {
			ThemeGridUniqueItem gridUniqueItem = new ThemeGridUniqueItem(this);
			m_gridUniqueItems.add(gridUniqueItem);
		}
		return intValue;
	}

	/**
	 * @brief 在指定的位置插入单值对象。
	 * @param index
	 *            给定的索引值。
	 * @param item
	 *            单值对象。
	 * @return 是否插入成功。
	 */
	public boolean insert(int index, ThemeGridUniqueItem item) {
		boolean booleanValue = false;
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"insert(int index, ThemeGridUniqueItem item)",
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		int count = getCount();
		// index == count is allowed and means append; for example, with 3 items indexes 0 to 3 are
		// accepted and 4 throws.
		if (index >= 0 && index <= count) {
			if (item == null) {
				String message = InternalResource.loadString("item",
						"Global_ArgumentNull", //$NON-NLS-1$ //$NON-NLS-2$
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}

			if (ThemeGridUniqueNative.jni_IsExist(getHandle(),
					item.getUnique())) {
				String message = InternalResource.loadString(
						"item.getUnique()",
						"ThemeGridUnique_TheUniqueIsExist", //$NON-NLS-1$ //$NON-NLS-2$
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}

			ThemeGridUniqueItem uniqueItem = new ThemeGridUniqueItem(
					item);
			double unique = uniqueItem.getUnique();
			boolean isVisible = uniqueItem.isVisible();
			String caption = uniqueItem.getCaption();
			Color color = uniqueItem.getColor();
			int xcolor = color.getRGB();

			// Appending goes through jni_Add. Success is judged by the returned index matching the
			// old count (count 3 must return 3); any other result leaves the view list untouched
			// and returns false.
			if (index == count) {
				int resultIndex = ThemeGridUniqueNative.jni_Add(getHandle(), unique,
						isVisible, caption, xcolor);
				if (resultIndex == count) {
					booleanValue = true;
					ThemeGridUniqueItem gridUniqueItem = new ThemeGridUniqueItem(
							this);
					m_gridUniqueItems.add(gridUniqueItem);
				}
			} else {
				booleanValue = ThemeGridUniqueNative.jni_Insert(getHandle(), index, unique,
						isVisible, caption, xcolor);
				// The view item is inserted only when the native insert succeeds, keeping the view
				// list the same length as the native count.
				if (booleanValue) {
					ThemeGridUniqueItem gridUniqueItem = new ThemeGridUniqueItem(
							this);
					// Inserting in the middle shifts later native items up; inserting the view at
					// the same position shifts later views up too, so each view still maps to its
					// own native item.
					m_gridUniqueItems.add(index, gridUniqueItem);
				}
			}
		} else {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return booleanValue;
	}

	/**
	 * @brief 在指定的位置移除单值对象。
	 * @param index
	 *            给定的索引值。
	 * @return 是否移除成功。
	 */
	public boolean remove(int index) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(int index)",
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalStateException(message);
		} else if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// After a successful removal the view at index is dropped. Views behind it move down one
		// and so keep pointing at their own native item. The dropped view throws
		// IllegalStateException on its next access because it is no longer in the list.
		boolean booleanValue = ThemeGridUniqueNative.jni_Remove(getHandle(), index);
		if (booleanValue) {
			m_gridUniqueItems.remove(index);
		}
		return booleanValue;
	}

	/**
	 * @brief 清除所有的单值。
	 */
	public void clear() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()",
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Native items go first; the views are then dropped, so items handed out earlier throw on
		// their next access.
		ThemeGridUniqueNative.jni_Clear(getHandle());
		if (m_gridUniqueItems != null) {
			m_gridUniqueItems.clear();
		}

	}

	/**
	 * @brief 根据指定的栅格数据集创建一个缺省的栅格单值专题图并由用户自己管理对象的生命。
	 * @param dataset
	 *            指定的栅格数据集。
	 * @param type
	 *            指定的颜色渐变类型。
	 * @return 返回缺省的栅格单值专题图。
	 */
	public static ThemeGridUnique makeDefault(DatasetGrid dataset,
			ColorGradientType type) {
		if (dataset == null) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = InternalHandle.getHandle(dataset);
		if (handle == 0) {
			String message = InternalResource.loadString("dataset",
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalArgumentException(message);
		} else if (type == null) {
			// A null gradient type falls back to TERRAIN.
			type = ColorGradientType.TERRAIN;
		}

		int xtype = InternalEnum.getUGCValue(type);
		// A zero handle from native means no theme could be made, reported as null rather than an
		// exception. The result is marked disposable, so dispose on it frees the native object.
		long ugcGridUnique = ThemeGridUniqueNative.jni_MakeDefault(handle, xtype);
		if (ugcGridUnique == 0) {
			return null;
		} else {
			return new ThemeGridUnique(ugcGridUnique, true);
		}
	}

	/**
	 * @brief 根据指定的栅格数据集创建一个缺省的栅格单值专题图并由用户自己管理对象的生命。
	 * @param dataset
	 *            指定的栅格数据集。
	 * @return 返回缺省的栅格单值专题图。
	 */
	public static ThemeGridUnique makeDefault(DatasetGrid dataset) {
		return makeDefault(dataset, null);
	}

	/**
	 * @brief 返回指定值的索引。
	 * @param unique
	 *            指定的值。
	 * @return 返回指定值在单值专题图中的索引，如果不存在，返回-1。
	 */
	public int indexOf(double unique) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"indexOf(double unique)", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Answered by native only; -1 when the value is absent.
		int intValue = ThemeGridUniqueNative.jni_IndexOf(getHandle(), unique);
		return intValue;
	}

	/**
	 * @brief 反转单值项数组中的单值颜色。
	 */
	public void reverseColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"reverseColor()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Only the native colours change; views read colours from native, so they see the new
		// order without any list update.
		ThemeGridUniqueNative.jni_ReverseColor(getHandle());
	}

	/**
	 * @brief 重载 Object的 toString 方法，返回包含对象信息的字符串。
	 * @return 返回包含对象信息的字符串。
	 */
	public String toString() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"toString()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Produces, for example, {Count = 2,DefaultColor = java.awt.Color[r=0,g=0,b=0]} followed
		// by a newline.
		StringBuffer buffer = new StringBuffer();
		buffer.append("{Count = "); //$NON-NLS-1$
		buffer.append(getCount());
		buffer.append(",DefaultColor = ");
		buffer.append(getDefaultColor().toString());
		buffer.append("}\n");
		return buffer.toString();
	}

	/**
	 * @brief 释放对象资源。
	 */
	public void dispose() {

		// Wrappers made with disposable false refuse disposal with UnsupportedOperationException.
		// For others a second call finds handle 0 and does nothing.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString(
					"dispose()", "Handle_UndisposableObject", //$NON-NLS-1$ //$NON-NLS-2$
					"mapping_resources");
			throw new UnsupportedOperationException(message);
			
		}
		if (getHandle() != 0) {

			// The native object is deleted before clearHandle zeroes the handle, because the
			// handle is needed for the delete call.
			ThemeGridUniqueNative.jni_Delete(getHandle());
			clearHandle();
		}

	}

	/**
	 * 从XML恢复Theme对象, XML代表一个单值专题图
	 * 
	 * @param xml
	 *            一个包含单值专题图信息的xml字符串
	 * @return 若解析成功, 则为true, 否则为false
	 */
	public boolean fromXML(String xml) {
		// The base class parses the XML. On success the item count may differ, so the views are
		// rebuilt one per native item, and views handed out before are dropped.
		boolean fromXML = super.fromXML(xml);
		if (fromXML) {
			if (m_gridUniqueItems != null) {
				m_gridUniqueItems.clear();
			}
			int count = getCount();
			for (int i = 0; i < count; i++) {
				ThemeGridUniqueItem item = new ThemeGridUniqueItem(this);
				m_gridUniqueItems.add(item);
			}
		}

		return fromXML;
	}

	@Override
	protected void clearHandle() {
		// Overrides the base so the views are dropped together with the handle.
		if (m_gridUniqueItems != null) {
			m_gridUniqueItems.clear();
			m_gridUniqueItems = null;
		}
		setHandle(0); // 将 C++对象句柄置为 0
	}

	/**
	 * Package-private access to the live list, not a copy; items call indexOf on it to find their
	 * native index, so its order must stay aligned with the native items.
	 */
	ArrayList<ThemeGridUniqueItem> getGridUniqueItemsList() {
		return m_gridUniqueItems;
	}

}
