/*
 * Keeps a Java list of LinkItem wrappers in step with a native list of link items. Adding or
 * inserting passes the caller's item to the native list and then wraps the resulting native
 * element, so the collection holds its own non-owning wrappers rather than the caller's objects.
 * After each add, insert or remove, refreshHandle rebinds every wrapper to the handle the native
 * list now reports at its index. Range operations check all elements first and then repeat the
 * single-item operation; dispose and clearHandle invalidate every wrapper along with the
 * collection's handle.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 关联表集合类
 *
 * 关联表集合用来管理多个关联表实例对象。
 *
 */
public class LinkItems extends InternalHandleDisposable {

	/**
	 * Element i wraps native element i; getCount reads the size of this list, not the native
	 * count.
	 */
	private ArrayList<LinkItem> items = null;

	/**
	 * 关联表集合类的构造函数
	 * 创建一个新的LinkItems类的实例。
	 */
	public LinkItems() {
		this.items = new ArrayList<LinkItem>();
		this.setHandle(LinkItemsNative.jni_New(), true);
	}

	/**
	 * A null array or a null element fails with NullPointerException here, while addRange checks
	 * each element and throws IllegalArgumentException.
	 */
	public LinkItems(LinkItem[] linkItems) {
		this();
		for (int i = 0; i < linkItems.length; i++) {
			this.add(linkItems[i]);
		}
		makeSureNativeObjectLive(linkItems);
	}

	public LinkItems(LinkItems linkItems) {

		if (linkItems == null) {
			String message = InternalResource.loadString(
					"linkItems", "Global_ArgumentNull", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (linkItems.getHandle() == 0) {
			String message = InternalResource.loadString(
					"linkItems", "GlobalArgument_ObjectHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Starts from an empty native list; add below appends a copy of each item.
		long handle = LinkItemsNative.jni_New();
		this.items = new ArrayList<LinkItem>();
		this.setHandle(handle, true);
		int count = linkItems.getCount();
		for (int i = 0; i < count; i++) {
			this.add(linkItems.get(i));
		}
		makeSureNativeObjectLive(linkItems);
	}

	/**
	 * Non-owning view of an existing native list, with one wrapper built for each native element
	 * in order.
	 */
	LinkItems(long handle) {

		this.items = new ArrayList<LinkItem>();
		this.setHandle(handle, false);
		for (int i = 0; i < LinkItemsNative.jni_GetCount(handle); i++) {
			this.items.add(new LinkItem(LinkItemsNative.jni_Get(handle, i)));
		}
	}

	/**
	 * 获取该集合中所有元素个数
	 *
	 * @return 返回该集合中所有元素个数
	 */
	public int getCount() {

		checkHandle("getCount()");
		return this.items.size();
	}

	/**
	 * 返回集合中指定索引位置的关联表对象
	 *
	 * @param index 要返回的关联表对象在集合中的索引值。
	 * @return 返回指定索引位置的关联表对象
	 */
	public LinkItem get(int index) {

		checkHandle("get(int)");
		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", //$NON-NLS-1$
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return this.items.get(index);
	}

	/**
	 * 设置指定索引位置的关联表对象
	 *
	 * @param index 要设置的关联表对象在集合中的索引值。
	 * @param value 设置指定位置的关联表对象
	 */
	public void set(int index, LinkItem value) {

		checkHandle("set(int)");
		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", //$NON-NLS-1$
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (value.getHandle() == 0) {
			String message = InternalResource.loadString("value", "LinkItems_SetLinkItemDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Passes the handle of the element at index and the handle of value, not the list handle,
		// so the element's wrapper keeps its handle and no refresh is needed.
		LinkItemsNative.jni_Set(this.get(index).getHandle(), value.getHandle());
		makeSureNativeObjectLive(value);
	}

	/**
	 * 克隆一个LinkItems对象
	 *
	 * @return 返回LinkItems的克隆对象
	 */
	@Override
	public LinkItems clone() {

		checkHandle("clone()");
		// Goes through the copy constructor, which starts an empty native list and adds each item.
		return new LinkItems(this);
	}

	/**
	 * 将关联表对象添加到集合列表的结尾处
	 *
	 * @param linkItem 表示要添加的关联表对象
	 * @return 如果添加成功则返回该关联表对象在集合中的索引值，添加失败则返回-1。
	 */
	public int add(LinkItem linkItem) {

		checkHandle("add(int)");
		if (linkItem.getHandle() == 0) {
			String message = InternalResource.loadString("linkItem", "LinkItems_SetLinkItemDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int index = LinkItemsNative.jni_Add(this.getHandle(),
				linkItem.getHandle());
		// -1 from the native side means the add failed and nothing changes; otherwise the element
		// at the returned native index is wrapped and appended, and the Java position is returned,
		// for example 2 when two items were already present.
		if (index != -1) {
			long handle = LinkItemsNative.jni_Get(this.getHandle(), index);
			LinkItem item = new LinkItem(handle);
			this.items.add(item);
			// Wrappers hold raw handles into the native list, so every one is re-read after the
			// list changes.
			this.refreshHandle();
			makeSureNativeObjectLive(linkItem);
			return this.getCount() - 1;
		}
		makeSureNativeObjectLive(linkItem);
		return -1;
	}

	/**
	 * 将指定数组内的所有要素添加至集合的末尾
	 *
	 * @param linkItems  要添加的关联表对象数组
	 * @return 返回处理的关联表对象个数
	 */
	public int addRange(LinkItem[] linkItems) {

		checkHandle("addRange(int)");
		int addCount = 0;
		int itemsCount = linkItems.length;

		// All elements are checked before any is added, so a bad element at position 3 throws with
		// nothing added; addCount counts each add call, including one that returns -1.
		for (int i = 0; i < itemsCount; i++) {
			LinkItem linkItem = linkItems[i];
			if (linkItem == null) {
				String message = InternalResource.loadString(
						"linkItems[" + i + "]", "Global_ArgumentNull", //$NON-NLS-1$
						"data_resources");
				throw new IllegalArgumentException(message);
			}
			if (linkItem.getHandle() == 0) {
				String message = InternalResource.loadString(
						"linkItems[" + i + "]", "GlobalArgument_ObjectHasBeenDisposed", //$NON-NLS-1$
						"data_resources");
				throw new IllegalArgumentException(message);
			}
		}
		for (int i = 0; i < itemsCount; i++) {

			this.add(linkItems[i]);
			addCount++;
		}
		makeSureNativeObjectLive(linkItems);
		return addCount;
	}

	/**
	 * 在指定位置插入指定集合的元素
	 *
	 * @param index 要将指定关联表对象添加到的集合中索引值。
	 * @param linkItem 要插入的关联表对象
	 * @return 返回是否插入成功
	 */
	public boolean insert(int index, LinkItem linkItem) {

		checkHandle("insert(int)");
		// index may equal the count, meaning append; for example, with 3 items, 3 is allowed and 4
		// throws.
		if (index < 0 || index > this.getCount()) {
			String message = InternalResource.loadString(
					"index", "Global_IndexOutOfBounds", //$NON-NLS-1$
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (linkItem.getHandle() == 0) {
			String message = InternalResource.loadString(
					"insert(int index, LinkItem linkItem)", "LinkItems_SetLinkItemDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (index == this.getCount()) {
			makeSureNativeObjectLive(linkItem);
			return this.add(linkItem) != -1;
		}
		long LinkItemHandle = LinkItemsNative.jni_Insert(this.getHandle(),
				index, linkItem.getHandle());
		// A zero handle means the native insert failed; false is returned and neither list
		// changes.
		if (LinkItemHandle == 0) {
			makeSureNativeObjectLive(linkItem);
			return false;
		}
		LinkItem item = new LinkItem(LinkItemHandle);
		// Like add, the wrappers re-read their handles after the native list changes.
		this.items.add(index, item);
		this.refreshHandle();
		makeSureNativeObjectLive(linkItem);
		return true;
	}

	/**
	 * 将指定数组中的元素插入到该集合中的指定位置
	 *
	 * @param index 要将指定的关联表对象数组插入到的集合中索引值。
	 * @param linkItems 要插入的关联表对象数组
	 * @return 返回实际插入的对象个数
	 */
	public int insertRange(int index, LinkItem[] linkItems) {

		checkHandle("insertRange(int,LinkItem[])");
		if (index < 0 || index > this.getCount()) {
			String message = InternalResource.loadString(
					"index", "Global_IndexOutOfBounds", //$NON-NLS-1$
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		int itemsCount = linkItems.length;
		for (int i = 0; i < itemsCount; i++) {
			LinkItem linkItem = linkItems[i];
			if (linkItem == null) {
				String message = InternalResource.loadString(
						"linkItems[" + i + "]", "Global_ArgumentNull", //$NON-NLS-1$
						"data_resources");
				throw new IllegalArgumentException(message);
			}
			if (linkItem.getHandle() == 0) {
				String message = InternalResource.loadString(
						"linkItems[" + i + "]", "GlobalArgument_ObjectHasBeenDisposed", //$NON-NLS-1$
						"data_resources");
				throw new IllegalArgumentException(message);
			}
		}
		int count = 0;
		int insertIndex = 0;
		for (int i = 0; i < itemsCount; i++) {

			// insertIndex grows only on success, so the items keep their order: inserting [A, B]
			// at 1 puts A at 1 and B at 2.
			if (this.insert(index + insertIndex, linkItems[i])) {
				insertIndex++;
				count++;
			}
		}
		makeSureNativeObjectLive(linkItems);
		return count;
	}

	/**
	 * 移除指定位置的关联表对象
	 *
	 * @param index 表示要移除的关联表对象在该集合中的索引位置。
	 * @return 返回是否移除成功
	 */
	public boolean remove(int index) {

		checkHandle("remove(int)");
		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString(
					"index", "Global_IndexOutOfBounds", //$NON-NLS-1$
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// The native element goes first, then the removed wrapper's handle is zeroed so it can no
		// longer reach the list; the survivors are rebound afterwards. It returns true on every
		// path that does not throw.
		LinkItemsNative.jni_Remove(this.getHandle(), index);
		this.get(index).clearHandle();
		this.items.remove(index);
		this.refreshHandle();
		return true;
	}

	/**
	 * 移除指定范围的关联表对象
	 *
	 * @param index 表示要移除的第一个关联表对象在该集合中的索引位置
	 * @param count 表示该集合中需要移除的关联表对象的个数
	 * @return 返回实际移除的对象个数
	 */
	public int removeRange(int index, int count) {

		checkHandle("removeRange(int,int)");
		// index must name an existing item even when count is 0, so on an empty collection every
		// call throws.
		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString(
					"index", "Global_IndexOutOfBounds", //$NON-NLS-1$
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// At most the items from index to the end: with 5 items and index 2, count may be 0 to 3.
		if (count < 0 || count > this.getCount() - index) {
			String message = InternalResource.loadString(
					"count", "LinkItems_RemoveRangeCountInvalid", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int removeCount = 0;
		// Removing from the back keeps the lower indices valid, so index 1 with count 2 removes 2
		// and then 1; a removal that throws is skipped and not counted.
		for (int i = (index + count - 1); i >= index; i--) {
			try {
				if (this.remove(i)) {
					removeCount++;
				}
			} catch (Exception ex) {
			}
		}
		return removeCount;
	}

	/**
	 * 清除集合内所有的关联表对象
	 */
	public void clear() {

		checkHandle("clear()");
		// Removes from the last index down so each remaining index still points at an existing
		// item.
		for (int i = this.getCount() - 1; i >= 0; i--) {
			this.remove(i);
		}
	}

	/**
	 * 将该集合中的关联表对象转换为数组
	 *
	 * @return 返回当前集合中所有关联对象组成的数组。
	 */
	public LinkItem[] toArray() {

		checkHandle("toArray()");
		int count = this.items.size();
		LinkItem[] layers = new LinkItem[count];
		for (int i = 0; i < count; i++) {
			// Each entry is a native clone made by the copy constructor, so the caller owns the
			// array items and changing them leaves the collection unchanged.
			layers[i] = new LinkItem(this.get(i));
		}
		return layers;
	}

	/**
	 * 释放关联表集合类资源
	 */
	@Override
	public void dispose() {

		// A collection built from a handle it does not own cannot be disposed.
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString(
					"dispose()", "Handle_UndisposableObject", //$NON-NLS-1$
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (super.getHandle() != 0) {
			LinkItemsNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}

	@Override
	protected void clearHandle() {

		// The wrappers are cleared before setHandle(0), because get(i) checks this collection's
		// handle.
		if (this.items != null) {
			int count = this.items.size();
			for (int i = 0; i < count; i++) {
				this.get(i).clearHandle();
			}
			this.items.clear();
			this.items = null;
		}
		this.setHandle(0);
	}

	/**
	 * Relies on the Java list and the native list having the same length and order: each wrapper
	 * drops its old handle and takes the native element at the same index.
	 */
	protected void refreshHandle() {

		int count = this.getCount();
		for (int i = 0; i < count; i++) {
			this.items.get(i).clearHandle();
			long itemHandle = LinkItemsNative.jni_Get(this.getHandle(), i);
			this.items.get(i).refreshHandle(itemHandle);
		}
	}

}
