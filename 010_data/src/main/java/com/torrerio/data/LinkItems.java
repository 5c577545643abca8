/*
 * Keeps a Java list of LinkItem wrappers index-aligned with a native link-item collection, so each
 * position in linkItemList wraps the native entry at the same position. Every public call first
 * checks that the collection handle is non-zero, then updates the native side and the list in
 * step. After add, insert and remove, refreshHandle re-reads every native element handle into the
 * existing wrappers. dispose and clearHandle end the collection and clear every wrapper's handle.
 */
package com.torrerio.data;

import java.util.ArrayList;

public class LinkItems extends InternalHandleDisposable {
	/**
	 * Holds one LinkItem per native entry, in native order; getCount and get read this list rather
	 * than asking the native side.
	 */
	private ArrayList<LinkItem> linkItemList = null;

	public LinkItems() {
		// The list is created before setHandle so that add, which appends to it, works as soon as
		// construction ends.
		linkItemList = new ArrayList<LinkItem>();
		setHandle(LinkItemsNative.jni_New(), true);
	}

	public LinkItems(LinkItem[] linkItems) {
		this();
		// A null array fails here with a NullPointerException; each element is then checked and
		// added by add.
		int count = linkItems.length;
		for (int i = 0; i < count; i++) {
			add(linkItems[i]);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(linkItems);
	}

	public LinkItems(LinkItems linkItems) {
		if (linkItems == null) {
			String message = InternalResource.loadString("linkItems",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (linkItems.getHandle() == 0) {
			String message = InternalResource.loadString("linkItems",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Starts from an empty native collection; the loop below adds a copy of each source item.
		long handle = LinkItemsNative.jni_New();
		// The list must exist before the add calls below, which append a wrapper for each copied
		// entry.
		linkItemList = new ArrayList<LinkItem>();
		setHandle(handle, true);
		int count = linkItems.getCount();
		for (int i = 0; i < count; i++) {
			add(linkItems.get(i));
		}

		InternalHandleDisposable.makeSureNativeObjectLive(linkItems);
	}

	LinkItems(long handle) {
		linkItemList = new ArrayList<LinkItem>();
		// Wraps an existing native collection and passes false to setHandle, unlike the public
		// constructors; the loop builds one wrapper per native entry, rereading the native count
		// on each pass.
		setHandle(handle, false);
		for (int i = 0; i < LinkItemsNative.jni_GetCount(handle); i++) {
			linkItemList.add(new LinkItem(LinkItemsNative.jni_Get(handle, i)));
		}
	}

	// ********************功能函数*************************//
	/**
	 * 获取当前集合中的关联项个数。
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("", "Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		// This is the size of the Java list, so it is correct only while add, insert and remove
		// keep the list and the native collection in step.
		return linkItemList.size();
	}

	/**
	 * 获取当前集合中指定索引的关联项。
	 * 
	 * @param index
	 *            索引，从 0 开始。
	 */
	public LinkItem get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("", "Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// Returns the stored wrapper itself, so changes through it act on the collection's own
		// entry; toArray hands out new wrappers instead.
		return linkItemList.get(index);
	}

	/**
	 * 设置指定索引的关联项。
	 * 
	 * @param index
	 *            索引，从 0 开始。
	 * @param linkItem
	 *            关联项对象。
	 */
	public void set(int index, LinkItem linkItem) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("", "Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// A null linkItem fails here with a NullPointerException rather than the disposed-argument
		// message.
		if (linkItem.getHandle() == 0) {
			String message = InternalResource.loadString("value",
					"LinkItems_SetLinkItemDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Passes the handle of the entry already at index as the target, so the list keeps the
		// same wrapper at that position and is not changed.
		LinkItemsNative.jni_Set(get(index).getHandle(), linkItem.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
	}

	/**
	 * 生成一个当前集合的副本。
	 */
	@Override
	public LinkItems clone() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("", "Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		// The copy constructor makes a new native collection and adds every entry through add.
		return new LinkItems(this);
	}

	/**
	 * 为当前集合添加关联项，返回添加后的索引，失败时返回 -1。
	 * 
	 * @param linkItem
	 *            关联项对象。
	 */
	public int add(LinkItem linkItem) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("", "Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		if (linkItem.getHandle() == 0) {
			String message = InternalResource.loadString("linkItem",
					"LinkItems_SetLinkItemDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native call returns the new entry's index, or -1 on failure, in which case the list
		// is left untouched.
		int result = LinkItemsNative.jni_Add(getHandle(),
				linkItem.getHandle());
		if (result != -1) {
			// A new wrapper is built from the handle the native side reports at the returned
			// index, not from the caller's linkItem.
			long handle = LinkItemsNative.jni_Get(getHandle(), result);
			LinkItem item = new LinkItem(handle);
			linkItemList.add(item);
			refreshHandle();
			InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
            // Returns the last list position, not the native result; e.g. adding to an empty
            // collection makes the list size 1 and returns 0.
            return getCount() - 1;
		}
		InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
		return -1;
	}

	/**
	 * 将多个关联项对象添加到当前集合中。
	 * 
	 * @param linkItems
	 *            关联项对象数组。
	 */
	public int addRange(LinkItem[] linkItems) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("", "Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		// Every element is checked before any is added, so a null or disposed element at any
		// position throws and leaves the collection unchanged.
		int addedCount = 0;
		LinkItem linkItem = null;
		int count = linkItems.length;
		// 先检查参数合法性
		for (int i = 0; i < count; i++) {
			linkItem = linkItems[i];
			if (linkItem == null) {
				String message = InternalResource.loadString("linkItems[" + i
						+ "]", "Global_ArgumentNull",
						"data_resources");
				throw new IllegalArgumentException(message);
			}

			if (linkItem.getHandle() == 0) {
				String message = InternalResource
						.loadString("linkItems[" + i + "]",
								"GlobalArgument_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalArgumentException(message);
			}
		}
		// 执行添加操作
		for (int i = 0; i < count; i++) {
			add(linkItems[i]);
			// Counted for each add call, so once validation passes the result equals
			// linkItems.length.
			addedCount++;
		}

		InternalHandleDisposable.makeSureNativeObjectLive(linkItems);
		return addedCount;
	}

	/**
	 * 将一个关联项添加到当前集合中指定的位置。
	 * 
	 * @param index
	 *            位置。
	 * @param linkItem
	 *            关联项对象。
	 */
	public boolean insert(int index, LinkItem linkItem) {

		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("", "Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		// Unlike get and set, index may equal getCount(), which means append.
		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (linkItem.getHandle() == 0) {
			String message = InternalResource.loadString(
					"insert(int index, LinkItem linkItem)",
					"LinkItems_SetLinkItemDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// 新添加的关联项放置到现有关联项的最后
		if (index == getCount()) {
			InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
			return add(linkItem) != -1;
		}

		// 在现有的关联项中插入
		long handle = LinkItemsNative.jni_Insert(getHandle(), index,
				linkItem.getHandle());
		// A zero handle from the native insert means failure, and nothing is added to the list.
		if (handle == 0) {
			InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
			return false;
		}
		LinkItem linkItemR = new LinkItem(handle);
		// Like add, insert refreshes the other wrappers' handles after the native insert.
		linkItemList.add(index, linkItemR);
		refreshHandle();
		InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
		return true;
	}

	/**
	 * 将多个关联项对象添加到当前集合中指定的位置。
	 * 
	 * @param index
	 *            位置。
	 * @param linkItems
	 *            关联项对象。
	 */
	public int insertRange(int index, LinkItem[] linkItems) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("", "Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		LinkItem linkItem = null;
		int count = linkItems.length;
		// 先检查参数合法性
		for (int i = 0; i < count; i++) {
			linkItem = linkItems[i];
			if (linkItem == null) {
				String message = InternalResource.loadString("linkItems[" + i
						+ "]", "Global_ArgumentNull",
						"data_resources");
				throw new IllegalArgumentException(message);
			}

			if (linkItem.getHandle() == 0) {
				String message = InternalResource.loadString("linkItems["
						+ i + "]",
						"GlobalArgument_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
		}

		int insertedCount = 0;
		for (int i = 0; i < count; i++) {
			// The target moves only after a successful insert, keeping the input order; e.g. index
			// 2 with items A and B puts A at 2 and B at 3.
			if (insert(index + insertedCount, linkItems[i])) {
				insertedCount++;
			}
		}

		InternalHandleDisposable.makeSureNativeObjectLive(linkItems);

		return insertedCount;
	}

	/**
	 * 删除当前集合中指定的关联项。
	 * 
	 * @param index
	 *            索引，从 0 开始。
	 */
	public boolean remove(int index) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("", "Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// The native entry is removed first, then the wrapper at the same index has its handle
		// cleared and is dropped, so it no longer points into the collection.
		LinkItemsNative.jni_Remove(getHandle(), index);
		get(index).clearHandle();
		linkItemList.remove(index);
		refreshHandle();
		// Failures surface only as exceptions; this path always reports true.
		return true;
	}

	/**
	 * 删除当前集合中指定的多个关联项。
	 * 
	 * @param index
	 *            首个关联项的索引。
	 * @param count
	 *            删除的关联项个数。
	 */
	public int removeRange(int index, int count) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("", "Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		// index must name an existing entry, so on an empty collection this throws even when count
		// is 0.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// count may range from 0 to the number of entries from index to the end; e.g. with 5
		// entries and index 3, count may be 0, 1 or 2.
		if (count < 0 || count > getCount() - index) {
			String message = InternalResource.loadString("count",
					"LinkItems_RemoveRangeCountInvalid",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// 从后向前删除，单项删除失败时忽略并继续
		int removedCount = 0;
		// Removing from the highest index down keeps the lower indices still to be removed from
		// shifting; e.g. index 1, count 3 removes 3, then 2, then 1. An exception from one removal
		// is swallowed and the loop goes on.
		for (int i = index + count - 1; i >= index; i--) {
			try {
				if (remove(i)) {
					removedCount++;
				}
			} catch (Exception e) {
			}
		}

		return removedCount;
	}

	/**
	 * 删除当前集合中所有的关联项。
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("", "Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		// Runs back to front for the same reason as removeRange; an empty collection skips the
		// loop.
		for (int i = getCount() - 1; i >= 0; i--) {
			remove(i);
		}
	}

	/**
	 * 把当前集合转换成关联项数组。
	 */
	public LinkItem[] toArray() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("", "Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		int count = linkItemList.size();
		LinkItem[] values = new LinkItem[count];
		for (int i = 0; i < count; i++) {
			// Each entry is a new LinkItem built with the copy constructor from the stored
			// wrapper, not the stored wrapper itself.
			values[i] = new LinkItem(get(i));
		}

		return values;
	}

	/**
	 * 释放由 LinkItems 对象所使用的所有资源。
	 */
	public void dispose() {
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second call finds the handle already zero and does nothing.
		if (super.getHandle() != 0) {
			LinkItemsNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {

		// After one run the list is null, and any later public call stops at its zero-handle check
		// before it can touch the list.
		if (linkItemList != null) {
			int count = linkItemList.size();
			// get(i) checks the collection handle, which is still non-zero here because
			// setHandle(0) comes after this loop; reversing the order would make get throw.
			for (int i = 0; i < count; i++) {
                get(i).clearHandle();
			}

			linkItemList.clear();
			linkItemList = null;
		}
		setHandle(0);
	}

	protected void refreshHandle() {
		int count = getCount();
		for (int i = 0; i < count; i++) {
			// Each wrapper's handle is cleared and then set to the handle the native collection
			// now reports for that position.
			linkItemList.get(i).clearHandle();
			long handleLinkItems = LinkItemsNative.jni_Get(getHandle(), i);
			linkItemList.get(i).refreshHandle(handleLinkItems);
		}
	}
}
