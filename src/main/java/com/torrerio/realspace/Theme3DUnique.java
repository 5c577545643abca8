package com.torrerio.realspace;

import java.util.ArrayList;

/**
 * A 3D unique values theme. Its items are wrapped once, in the order of the native theme.
 */
public class Theme3DUnique extends Theme3D {
	private final ArrayList<Theme3DUniqueItem> m_uniqueItems = new ArrayList<Theme3DUniqueItem>();

	/**
	 * Wraps a native theme and its items; it frees it on dispose only when isDisposable is true.
	 */
	Theme3DUnique(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
		// One wrapper per native item is made here, so list positions match native indices.
		int count = ThemeUnique3DNative.jni_GetCount(handle);
		for (int i = 0; i < count; i++) {
			m_uniqueItems.add(new Theme3DUniqueItem(this));
		}
	}

	/**
	 * The items, in the order of the native theme; an item's index here is its native index.
	 */
	ArrayList<Theme3DUniqueItem> getUniqueItemsList() {
		// The live list is returned, so removing an item from it makes that item's accessors throw
		// IllegalStateException.
		return m_uniqueItems;
	}

	/**
	 * The kind of the theme, for example {Type = LABEL3D}.
	 */
	@Override
	public String toString() {
		return "{Type = " + getType() + "}";
	}
}
