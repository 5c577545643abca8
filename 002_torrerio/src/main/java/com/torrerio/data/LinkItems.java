package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>
 * LinkItem 集合类。
 * </p>
 * <p>
 * LinkItems 类对数据库一对多属性表关联数据集 {@link DatasetVector} 与数据表 {@link Datasources}
 * 的关联信息进行管理。该类提供了增加、修改、插入、追加、删除关联信息等方法，还提供了克隆等功能。
 * </p>
 */
public class LinkItems extends InternalHandleDisposable {
	/**
	 * Java wrappers kept in the same order as the native entries; the count comes from this list,
	 * not from the native side.
	 */
	private ArrayList<LinkItem> m_linkItems = null;

	/**
	 * <p>
	 * constructor
	 * </p>
	 * <p>
	 * default initial count is 0
	 * </p>
	 */
	public LinkItems() {
		this.m_linkItems = new ArrayList<LinkItem>();
		this.setHandle(LinkItemsNative.jni_New(), true);
	}

	/**
	 * <p>
	 * 以数组的形式初始化关联查询参数集合。
	 * </p>
	 * 
	 * @param linkItems
	 *            关联查询参数数组。
	 */
	public LinkItems(LinkItem[] linkItems) {
		// Each element is added as a native copy, and the caller keeps ownership of its own items;
		// a null array throws NullPointerException.
		this();
		for (int i = 0; i < linkItems.length; i++) {
			this.add(linkItems[i]);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(linkItems);
	}

	/**
	 * <p>
	 * 创建一个 linkItems 的副本。
	 * </p>
	 * <p>
	 * 该构造函数用于创建一个 {@link LinkItems} 的副本。
	 * </p>
	 * 
	 * @param linkItems
	 *            linkItems 对象。
	 */
	public LinkItems(LinkItems linkItems) {
		if (linkItems == null) {
			String message = InternalResource.loadString("linkItems", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (linkItems.getHandle() == 0) {
			String message = InternalResource.loadString("linkItems", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Starts from an empty native list, and the loop below adds a copy of every item, so the
		// copy's native side holds the same entries as this wrapper list.
		long handleNew = LinkItemsNative.jni_New();
		m_linkItems = new ArrayList<LinkItem>();
		this.setHandle(handleNew, true);

		int len = linkItems.getCount();
		for (int i = 0; i < len; i++) {
			this.add(linkItems.get(i));
		}

		InternalHandleDisposable.makeSureNativeObjectLive(linkItems);
	}

	/**
	 * Wraps a handle owned elsewhere; the wrapper list gets a wrapper for each native entry.
	 */
	LinkItems(long handle) {
		m_linkItems = new ArrayList<LinkItem>();
		this.setHandle(handle, false);
		for (int i = 0; i < LinkItemsNative.jni_GetCount(handle); i++) {
			m_linkItems.add(new LinkItem(LinkItemsNative.jni_Get(handle, i)));
		}
	}

	/**
	 * 返回 LinkItems 结果对象含有的关联对象的数量。
	 * 
	 * @return 关联对象的数量。
	 */
	public int getCount() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return m_linkItems.size();
	}

	/**
	 * <p>
	 * 返回指定索引所对应的数据表。
	 * </p>
	 * 
	 * @param index
	 *            数据表的索引信息。
	 * @return 指定索引所对应的数据表。
	 */
	public LinkItem get(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return m_linkItems.get(index);
	}

	// SetProperty_Item[Key]
	/**
	 * <p>
	 * 设置指定索引的属性对象。
	 * </p>
	 * <p>
	 * 对指定索引的属性对象进行重新赋值，更新集合中的属性对象信息。
	 * </p>
	 * 
	 * @param index
	 *            关联属性表的索引。
	 * @param value
	 *            关联属性表的属性对象。
	 */
	public void set(int index, LinkItem value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// A null value throws NullPointerException here rather than a message from the resource
		// file.
		if (value.getHandle() == 0) {
			String message = InternalResource.loadString("value", "LinkItems_SetLinkItemDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Overwrites the stored entry in place, so the wrapper at index stays valid and keeps its
		// handle.
		LinkItemsNative.jni_Set(this.get(index).getHandle(), value.getHandle());

		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * 创建当前 LinkItems 的副本。
	 * 
	 * @return LinkItems 的副本。
	 */
	@Override
	public LinkItems clone() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		LinkItems linkItems = new LinkItems(this);
		return linkItems;
	}

	/**
	 * <p>
	 * 向集合中添加指定的 LinkItem 关联对象，赋值到现有 LinkItems 对象中。
	 * </p>
	 * 
	 * @param linkItem 关联对象。
	 * @return 返回已添加的 LinkItem 在集合中的索引，如果添加失败，返回 -1。
	 */
	public int add(LinkItem linkItem) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (linkItem.getHandle() == 0) {
			String message = InternalResource.loadString("linkItem", "LinkItems_SetLinkItemDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The native side stores a copy of linkItem; the wrapper added to the list refers to that
		// copy, not to linkItem.
		int index = LinkItemsNative.jni_Add(this.getHandle(), linkItem.getHandle());
		if (index != -1) {
			// Adding can move the native storage, so every existing wrapper is pointed at the
			// current entry by refreshHandle().
			long handle = LinkItemsNative.jni_Get(getHandle(), index);
			LinkItem newItem = new LinkItem(handle);
			m_linkItems.add(newItem);
			// updata all handle
			this.refreshHandle();
			// end updata all handle
			InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
			// The new item is the last one, so its index is count - 1; for example, adding to 2
			// items returns 2.
			return this.getCount() - 1;
		} else {
			InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
			return -1;
		}
	}

	/**
	 * <p>
	 * 向集合中添加指定的 LinkItem 关联对象。
	 * </p>
	 * <p>
	 * 把指定的关联对象的所有元素追加到当前集合的结尾。
	 * </p>
	 * 
	 * @param linkItems 关联对象。
	 * @return 返回已添加的 LinkItem 对象的数量。
	 */
	public int addRange(LinkItem[] linkItems) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int success = 0;
		int length = linkItems.length;
		// Every element is checked before any is added, so a null or disposed element leaves the
		// collection unchanged.
		for (int k = 0; k < length; k++) {
			LinkItem linkItem = linkItems[k];
			if (linkItem == null) {
				String message = InternalResource.loadString("linkItems[" + k + "]", "Global_ArgumentNull", "data_resources");
				throw new IllegalArgumentException(message);
			}
			if (linkItem.getHandle() == 0) {
				String message = InternalResource.loadString("linkItems[" + k + "]", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(message);
			}
		}
		for (int i = 0; i < length; i++) {
			this.add(linkItems[i]);
			// Counts each call, even when add returns -1.
			success++;
		}

		InternalHandleDisposable.makeSureNativeObjectLive(linkItems);
		return success;
	}

	/**
	 * <p>
	 * 将指定的 LinkItem 关联对象插入集合的指定索引处。
	 * </p>
	 * <p>
	 * 将指定的关联对象插入集合的指定索引处。任何后续元素都会右移。
	 * </p>
	 * 
	 * @param index
	 *            要插入关联对象的从零开始的索引位置。
	 * @param linkItem
	 *            要插入的 LinkItem 。
	 * @return 操作是否成功，true 表示成功，false 表示失败。
	 */
	public boolean insert(int index, LinkItem linkItem) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index > this.getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		if (linkItem.getHandle() == 0) {
			String message = InternalResource.loadString("insert(int index, LinkItem linkItem)", "LinkItems_SetLinkItemDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Inserting at the end goes through add so that all handles are refreshed.
		if (index == this.getCount()) {
			InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
			return (this.add(linkItem) != -1);
		}

		// Like add, this refreshes the other wrappers after the native list changes.
		long handle = LinkItemsNative.jni_Insert(this.getHandle(), index, linkItem.getHandle());
		if (handle == 0) {
			InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
			return false;
		}

		LinkItem newItem = new LinkItem(handle);
		m_linkItems.add(index, newItem);
		this.refreshHandle();
		InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
		return true;
	}

	/**
	 * <p>
	 * 将指定集合的元素插入集合的指定索引处。
	 * </p>
	 * <p>
	 * 将指定的关联对象的所有元素插入该集合的指定索引处。
	 * 
	 * @param index
	 *            新元素应插入处的从零开始的索引。
	 * @param linkItems
	 *            应将其元素插入到该集合中的数据表数组。
	 * @return 成功插入的元素数。
	 */
	public int insertRange(int index, LinkItem[] linkItems) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index > this.getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		int length = linkItems.length;
		for (int k = 0; k < length; k++) {
			LinkItem linkItem = linkItems[k];
			if (linkItem == null) {
				String message = InternalResource.loadString("linkItems[" + k + "]", "Global_ArgumentNull", "data_resources");
				throw new IllegalArgumentException(message);
			}
			if (linkItem.getHandle() == 0) {
				String message = InternalResource.loadString("linkItems[" + k + "]", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(message);
			}
		}

		int success = 0;
		boolean result = false;
		for (int i = 0; i < length; i++) {
			// index + success keeps the successful inserts in order; a failed insert does not move
			// the position.
			result = this.insert(index + success, linkItems[i]);
			if (result) {
				success++;
			}
		}

		InternalHandleDisposable.makeSureNativeObjectLive(linkItems);
		return success;
	}

	/**
	 * <p>
	 * 从集合中移除指定索引处的关联对象。
	 * </p>
	 * 
	 * @param index
	 *            要移除的关联对象的从零开始的索引。
	 * @return 操作是否成功，true 表示成功，false 表示失败。
	 */
	public boolean remove(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// The native entry is removed before its wrapper is invalidated, so the wrapper must not
		// be used between the two steps.
		LinkItemsNative.jni_Remove(this.getHandle(), index);

		LinkItem linkItem = this.get(index);
		linkItem.clearHandle();

		m_linkItems.remove(index);
		this.refreshHandle();

		return true;
	}

	/**
	 * <p>
	 * 从集合中移除一定范围内的元素。
	 * </p>
	 * 
	 * @param index
	 *            要移除的元素范围的从零开始的起始索引。
	 * @param count
	 *            要移除的元素数。
	 * @return 成功移除的元素数。
	 */
	public int removeRange(int index, int count) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// count must be between 0 and size - index; for example, with size 5 and index 3, count
		// can be at most 2.
		if (count < 0 || count > this.getCount() - index) {
			String message = InternalResource.loadString("count", "LinkItems_RemoveRangeCountInvalid", "data_resources");
			throw new IllegalArgumentException(message);
		}

		int success = 0;
		boolean result = false;
		// Removing from the highest index down keeps the lower indices valid; any exception is
		// swallowed and not counted.
		for (int i = index + count - 1; i >= index; i--) {
			try {
				result = this.remove(i);
				if (result) {
					success++;
				}
			} catch (Exception ex) {

			}
		}
		return success;
	}

	/**
	 * 清空集合中的所有数据表对象。
	 */
	public void clear() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		int count = this.getCount();
		// Removes from the end so that each index stays in range.
		for (int i = count - 1; i >= 0; i--) {
			this.remove(i);
		}
	}

	/**
	 * <p>
	 * 将集合中的数据表对象转换为数组。
	 * </p>
	 * <p>
	 * 将当前 LinkItems 对象中的数据表对象转换为数组对象。
	 * </p>
	 * 
	 * @return 连接数据表对象数组。
	 */
	public LinkItem[] toArray() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		int len = m_linkItems.size();
		LinkItem[] linkItems = new LinkItem[len];
		for (int i = 0; i < len; i++) {
			// Each element is a cloned, owned LinkItem, so changes to the array do not reach this
			// collection.
			linkItems[i] = new LinkItem(this.get(i));
		}
		return linkItems;
	}

	/**
	 * <p>
	 * 释放 LinkItems 以及相关的资源和引用所占的空间。
	 * </p>
	 * <p>
	 * 可通过调用此方法或垃圾回收程序提供的自动处理来执行对象清理。
	 * </p>
	 */
	public void dispose() {
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (super.getHandle() != 0) {
			LinkItemsNative.jni_Delete(getHandle());
			this.clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// Invalidates every child wrapper, because their handles point into the native list that
		// is being released.
		if (m_linkItems != null) {
			int len = m_linkItems.size();
			for (int i = 0; i < len; i++) {
				LinkItem linkItem = this.get(i);
				linkItem.clearHandle();
			}
			m_linkItems.clear();
			m_linkItems = null;
		}

		this.setHandle(0);
	}

	// updata all handle
	protected void refreshHandle() {
		// Invalidates each wrapper and then re-reads the native entry at the same position, so the
		// list order must match the native order.
		int count = getCount();
		for (int i = 0; i < count; i++) {
			LinkItem item = m_linkItems.get(i);
			item.clearHandle();
			long handle = LinkItemsNative.jni_Get(getHandle(), i);
			m_linkItems.get(i).refreshHandle(handle);
		}
	}
}
