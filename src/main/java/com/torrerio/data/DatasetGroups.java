/*
 * Mirrors the child groups of one parent DatasetGroup, which live on the native side, as a list of
 * Java DatasetGroup wrappers that is expected to follow the native index order. Most query and
 * mutation methods first throw IllegalStateException when the parent is missing or its handle is
 * 0, then defer to DatasetGroupNative for counts, lookups, creation and deletion. create and
 * delete change the native data and the cached list together, then notify listeners. Listeners sit
 * in lazily created Vectors and are called from a snapshot copy. clearHandle detaches the parent
 * and invalidates every cached child.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.Vector;

/**
 * <p>
 * 子群集合类。
 * </p>
 * <p>
 * DatasetGroups 为某个群中所有子群（DatasetGroup）的集合，通过 DatasetGroups 类可以对群中所有子群进行管理和操作。
 * </p>
 * <p>
 * 因为该类仅对群中子群的集合进行管理，所以它不支持 dispose()
 * 函数。
 * </p>
 */

public class DatasetGroups {
	/**
	 * 父数据集组引用
	 */
	private DatasetGroup parentGroup;

	/**
	 * DtatasetGroups使用的子数据集组受管对象
	 */
	private ArrayList<DatasetGroup> childGroups;

	/**
	 * 数据集组删除事件监听器
	 */
	private Vector<DatasetGroupDeletingListener> deletingListeners;

	/**
	 * 数据集组删除完成事件的监听器
	 */
	private Vector<DatasetGroupDeletedListener> deletedListeners;

	/**
	 * 数据集组创建事件的监听器
	 */
	private Vector<DatasetGroupCreatedListener> createdListeners;

	/**
	 * 构造数据集组的集合对象
	 * 
	 * @param parent
	 *            父数据集组
	 */
	DatasetGroups(DatasetGroup parent) {
		super();
		// The parent must be set before initChildGroups runs, because getCount there reads the
		// parent's handle and would otherwise throw IllegalStateException.
		parentGroup = parent;
		// 受管对象pool,初始化managed对象
		initChildGroups();
	}

	/**
	 * Builds a fresh list holding one wrapper per native child, asked for by index 0 to count-1,
	 * so cache position i matches native index i at construction time.
	 */
	private void initChildGroups() {
		childGroups = new ArrayList<DatasetGroup>();
		int count = getCount();
		long parentHandle = parentGroup.getHandle();
		for (int i = 0; i < count; i++) {
			long childHandle = DatasetGroupNative.jni_GetChildHanlde(
					parentHandle, i);
			DatasetGroup item = new DatasetGroup(childHandle,
					parentGroup.getDatasource(), parentGroup);
			childGroups.add(item);
		}
	}

	/**
	 * 返回在给定的索引值处的子群实例。
	 * 
	 * @param index
	 *            数据集组的索引。
	 * @return 指定索引值对应的数据集组 DatasetGroup。
	 */
	public DatasetGroup get(int index) {
		if (parentGroup == null || parentGroup.getHandle() == 0) {
			String info = InternalResource.loadString("",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// An index outside the cached list throws IndexOutOfBoundsException from ArrayList.
		return childGroups.get(index);
	}

	/**
	 * 功能：返回与给定的名称对应的子群。
	 * 
	 * @param name
	 *            String 为在子群集合中所要返回的数据集组的名称。
	 * @return 返回与给定名称对应的 DatasetGroup，不存在时返回 null
	 */
	public DatasetGroup get(String name) {
		if (parentGroup == null || parentGroup.getHandle() == 0) {
			String info = InternalResource.loadString("",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		DatasetGroup group = null;
		// The index comes from the native side but is used on the cached list, so this lookup is
		// right only while the cache order matches the native order.
		int index = indexOf(name);
		if (index != -1) {
			group = childGroups.get(index);
		}
		return group;
	}

	/**
	 * 功能：返回数据集组的子群数量。
	 * 
	 * @return 返回子群数量。
	 */

	public int getCount() {
		if (parentGroup == null || parentGroup.getHandle() == 0) {
			String info = InternalResource.loadString("",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// The count is read from the native side on every call, not from the cached list size.
		return DatasetGroupNative.jni_GetChildCount(parentGroup.getHandle());
	}

	/**
	 * 功能：返回与给定的名称对应的子群在集合中的索引号。
	 * 
	 * @param name
	 *            String 要查询的数据集组的名称。
	 * @return 指定名称的数据集组的索引号。如果不存在指定名字的子群，则索引号为 -1。
	 */
	public int indexOf(String name) {
		if (parentGroup == null || parentGroup.getHandle() == 0) {
			String info = InternalResource.loadString("",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// A name with no matching child gives -1, which contains, get(String), create and delete
		// all test for.
		return DatasetGroupNative.jni_IndexOfChildGroup(parentGroup.getHandle(),
				name);
	}

	/**
	 * 功能：在子群集合中创建一个新的指定名称的子群。
	 * 
	 * @param name
	 *            String 要创建的子群的名称。
	 * @return 新创建的子群，创建失败时返回 null。
	 * @throws
	 *             IllegalStateException
	 * @throws
	 *             IllegalArgumentException 如果已经存在指定名称的子群
	 */
	public DatasetGroup create(String name) {
		if (parentGroup == null || parentGroup.getHandle() == 0) {
			String info = InternalResource.loadString("",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// 如果存在且不是-1,就必然存在.
		if (contains(name) && indexOf(name) != -1) {
			String info = InternalResource.loadString("name",
					"Global_SpecifiedNameAlreadyExist",
					"data_resources");
			throw new IllegalArgumentException(info);
		}
		// A returned handle of 0 means the native side did not create the group; no wrapper is
		// made and null is returned.
		long groupHandle = DatasetGroupNative.jni_CreateGroup(parentGroup.getHandle(),
				name);
		DatasetGroup group = null;
		if (groupHandle != 0) {
			group = new DatasetGroup(groupHandle, parentGroup.getDatasource(), parentGroup);
			// The new wrapper is appended to the end of the cached list.
			childGroups.add(group);
		}
		// The created event fires even when creation failed and group is null, so listeners cannot
		// assume the group now exists.
		fireCreated(new DatasetGroupCreatedEvent(this, name));
		return group;
	}

	/**
	 * 子群 group 是否包含在子群集合中。
	 * 
	 * @param name
	 *            要判断的子群名称。
	 * @return 如果指定名称的子群包含在子群集合中，则返回 true，否则返回 false。
	 */
	public boolean contains(String name) {
		if (parentGroup == null || parentGroup.getHandle() == 0) {
			String info = InternalResource.loadString("",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		return indexOf(name) != -1;
	}

	/**
	 * 功能：删除子群集合中指定名称的子群。
	 * 
	 * @param name
	 *            String 为数据集组的名称。
	 * @return 删除指定名称的子群成功，则返回 true，否则返回 false。
	 */
	public boolean delete(String name) {
		if (parentGroup == null || parentGroup.getHandle() == 0) {
			String info = InternalResource.loadString("",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// A name that does not exist counts as already deleted, so the method returns true without
		// firing any event.
		int index = indexOf(name);
		if (index == -1) {
			return true;
		}
		boolean isSuccess = false;
		DatasetGroupDeletingEvent deletingEvent = new DatasetGroupDeletingEvent(
				this, name, false);
		// Listeners get the same event object and can veto the deletion by marking it cancelled;
		// the native delete runs only if none did.
		fireDeleting(deletingEvent);
		if (!deletingEvent.isCancel()) {
			isSuccess = DatasetGroupNative.jni_DeleteChildGroup(
					parentGroup.getHandle(), name);
			if (isSuccess) {
				// The wrapper's handle is cleared before it leaves the list, so any outside
				// reference to that child no longer holds a live handle.
				childGroups.get(index).clearHandle();
				childGroups.remove(index);
				// The deleted event fires only after a successful native delete, never after a
				// veto or a failure.
				fireDeleted(new DatasetGroupDeletedEvent(this, name));
			}
		}
		return isSuccess;
	}

	/**
	 * 释放资源
	 */
	protected void clearHandle() {
		// With the parent set to null, later calls to the checked methods throw
		// IllegalStateException before they reach the cache that becomes null below.
		parentGroup = null;
		// Each cached child clears its own handle, which also covers wrappers that callers still
		// hold.
		for (DatasetGroup item : childGroups) {
			item.clearHandle();
		}
		childGroups.clear();
		childGroups = null;
	}

	/**
	 * 功能：添加一个数据集组创建事件监听器。
	 * 
	 * @param listener
	 *            DatasetGroupCreatedListener 为要添加的数据集组创建事件的监听器。
	 */
	public synchronized void addCreatedListener(
			DatasetGroupCreatedListener listener) {
		// The Vector is created on the first add, so the fire methods must allow for a null list.
		if (createdListeners == null) {
			createdListeners = new Vector<DatasetGroupCreatedListener>();
		}
		// Adding a listener that is already registered is ignored, so a listener is notified at
		// most once per event.
		if (!createdListeners.contains(listener)) {
			createdListeners.add(listener);
		}
	}

	/**
	 * 功能：移除一个数据集组创建事件监听器。
	 * 
	 * @param listener
	 *            DatasetGroupCreatedListener 为要移除的数据集组创建事件的监听器。
	 */
	public synchronized void removeCreatedListener(
			DatasetGroupCreatedListener listener) {
		if (createdListeners != null && createdListeners.contains(listener)) {
			createdListeners.remove(listener);
		}
	}

	/**
	 * 功能：添加一个数据集组删除事件监听器。
	 * 
	 * @param listener
	 *            DatasetGroupDeletingListener 为要添加的数据集组删除事件的监听器。
	 */
	public synchronized void addDeletingListener(
			DatasetGroupDeletingListener listener) {
		if (deletingListeners == null) {
			deletingListeners = new Vector<DatasetGroupDeletingListener>();
		}
		if (!deletingListeners.contains(listener)) {
			deletingListeners.add(listener);
		}
	}

	/**
	 * 功能：移除一个数据集组删除事件监听器。
	 * 
	 * @param listener
	 *            DatasetGroupDeletingListener 为要移除的数据集组删除事件的监听器。
	 */
	public synchronized void removeDeletingListener(
			DatasetGroupDeletingListener listener) {
		if (deletingListeners != null && deletingListeners.contains(listener)) {
			deletingListeners.remove(listener);
		}
	}

	/**
	 * 功能：添加一个数据集组删除完成事件监听器。
	 * 
	 * @param listener
	 *            DatasetGroupDeletedListener 为要添加的数据集组删除完成事件的监听器。
	 */
	public synchronized void addDeletedListener(
			DatasetGroupDeletedListener listener) {
		if (deletedListeners == null) {
			deletedListeners = new Vector<DatasetGroupDeletedListener>();
		}
		if (!deletedListeners.contains(listener)) {
			deletedListeners.add(listener);
		}
	}

	/**
	 * 功能：移除一个数据集组删除完成事件监听器。
	 * 
	 * @param listener
	 *            DatasetGroupDeletedListener 为要移除的数据集组删除完成事件的监听器。
	 */
	public synchronized void removeDeletedListener(
			DatasetGroupDeletedListener listener) {
		if (deletedListeners != null && deletedListeners.contains(listener)) {
			deletedListeners.remove(listener);
		}
	}

	/**
	 * 激发数据集组创建事件
	 */
	protected void fireCreated(DatasetGroupCreatedEvent created) {
		if (createdListeners != null) {
			// Size is read once before the loop.
			Vector<DatasetGroupCreatedListener> listeners = (Vector) createdListeners.clone();
			int size = listeners.size();
			for (int i = 0; i < size; i++) {
				listeners.elementAt(i).datasetGroupCreated(created);
			}
		}
	}

	/**
	 * 激发数据集组删除事件
	 */
	protected void fireDeleting(DatasetGroupDeletingEvent deleting) {
		if (deletingListeners != null) {
			// A snapshot, as in fireCreated, so every listener registered when deletion began sees
			// the event even if one unregisters during the call.
			Vector<DatasetGroupDeletingListener> listeners = (Vector) deletingListeners.clone();
			int size = listeners.size();
			for (int i = 0; i < size; i++) {
				listeners.elementAt(i).datasetGroupDeleting(deleting);
			}
		}
	}

	/**
	 * 激发数据集组删除完成事件
	 */
	protected void fireDeleted(DatasetGroupDeletedEvent deleted) {
		if (deletedListeners != null) {
			Vector<DatasetGroupDeletedListener> listeners = (Vector) deletedListeners.clone();
			int size = listeners.size();
			for (int i = 0; i < size; i++) {
				listeners.elementAt(i).datasetGroupDeleted(deleted);
			}
		}
	}

	/**
	 * Drops the cached child wrappers and builds them again from the native side.
	 */
	void clearGroupCache() {
		// Replaces the cached list with new wrappers from the current native children; the old
		// list's wrappers are not cleared here.
		initChildGroups();
	}

	/**
	 * The group named name among the descendants of group (searched depth first), or null.
	 */
	DatasetGroup getDatasetGroup(DatasetGroup group, String name) {
		// The search starts from the group argument's own collection, not from this collection, so
		// any group in the tree can be the root.
		DatasetGroups children = group.getChildGroups();
		for (int i = 0; i < children.getCount(); i++) {
			DatasetGroup child = children.get(i);
			if (child.getName().equals(name)) {
				return child;
			}
			// Descends into a child's subtree before moving to the next sibling, so the first
			// match in depth-first order wins.
			DatasetGroup found = getDatasetGroup(child, name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	void refreshManagedItem() {
		// Wraps only native children beyond the cached size: with 2 cached and a native count of
		// 4, indices 2 and 3 are wrapped and a created event fires for each. Children removed or
		// reordered natively are not noticed.
		int itemcount = childGroups.size();
		int count = getCount();
		for (int i = itemcount; i < count; i++) {
			long childHandle = DatasetGroupNative.jni_GetChildHanlde(
					parentGroup.getHandle(), i);
			DatasetGroup item = new DatasetGroup(childHandle,
					parentGroup.getDatasource(), parentGroup);
			childGroups.add(item);
			this.fireCreated(new DatasetGroupCreatedEvent(this, item.getName()));
		}

		// Recurses into every cached child, old and new, so the whole subtree picks up newly
		// appended native children.
		for (DatasetGroup item : childGroups) {
			item.getChildGroups().refreshManagedItem();
		}
	}
}
