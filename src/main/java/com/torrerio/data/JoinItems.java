package com.torrerio.data;

/**
 * The tables joined to a dataset when its fields are computed, kept by native code.
 */
public class JoinItems extends InternalHandleDisposable {

	public JoinItems() {
		// This list owns its native object; dispose() frees it.
		setHandle(JoinItemsNative.jni_New(), true);
	}

	JoinItems(long handle) {
		// The handle given here is owned too and is freed by dispose().
		setHandle(handle, true);
	}

	/**
	 * Appends a copy of item; returns its index.
	 */
	public int add(JoinItem item) {
		// The fields are read now; later changes to item do not reach the list.
		return JoinItemsNative.jni_Add(getHandle(), item.getForeignTable(), item.getJoinFilter(),
				item.getJoinType().getUGCValue());
	}

	/**
	 * A copy of the item at index.
	 */
	public JoinItem get(int index) {
		// Returns a new JoinItem; changing it leaves the stored item as it was.
		JoinItem item = new JoinItem();
		item.setForeignTable(JoinItemsNative.jni_GetForeignTable(getHandle(), index));
		item.setJoinFilter(JoinItemsNative.jni_GetJoinFilter(getHandle(), index));
		item.setJoinType((JoinType) Enum.parseUGCValue(JoinType.class, JoinItemsNative.jni_GetJoinType(getHandle(), index)));
		return item;
	}

	public int getCount() {
		return JoinItemsNative.jni_GetCount(getHandle());
	}

	public void clear() {
		JoinItemsNative.jni_Clear(getHandle());
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// The zero check makes a second dispose a no-op.
		if (getHandle() != 0) {
			JoinItemsNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
