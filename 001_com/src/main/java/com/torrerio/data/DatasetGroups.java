/*
 * Keeps a Java-side list of DatasetGroup wrappers for the child groups of one owning group, built
 * from native child handles when the collection is created. Name lookups ask the native side for
 * an index and then read the wrapper at that index in the cached list. The cached order is
 * therefore expected to match the native child order. create appends to the list, delete removes
 * from it, and refresh appends wrappers for native children that appeared later, then recurses
 * into every child. Creation and deletion notify listeners, and deletion can be cancelled by a
 * deleting listener.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 数据集组集合，定义数据集组的相关属性和操作方法。
 */
public class DatasetGroups {

	// region 字段
	private DatasetGroup owner;
	/**
	 * Position i holds the wrapper for native child i. get(String) and delete both index this list
	 * with the native index.
	 */
	private ArrayList<DatasetGroup> groups;// group集合

	private Vector<DatasetGroupDeletingListener> deletingListeners;
	private Vector<DatasetGroupDeletedListener> deletedListeners;
	private Vector<DatasetGroupCreatedListener> createdListeners;
	// endregion

	DatasetGroups(DatasetGroup owner) {
		this.owner = owner;

		// Loading here means the owner must still have a live handle. Otherwise getCount throws
		// and the collection is never built.
		loadGroups(); // 根据 owner 加载子组
	}

	// region 非属性/方法区域
	/**
	 * 根据 owner 的子组句柄创建子组对象。
	 */
	private void loadGroups() {

		this.groups = new ArrayList<DatasetGroup>();

		// Uses the native child count at construction time. For example, an owner with three
		// native children gets three wrappers, for indices 0, 1 and 2.
		int childCount = getCount();
		long ownerHandle = this.owner.getHandle();

		for (int i = 0; i < childCount; i++) {
			long datasetGroupHandle = DatasetGroupNative.jni_GetChildHanlde(ownerHandle, i);
			// Each child shares the owner's datasource and records the owner as its parent.
			DatasetGroup datasetGroup = new DatasetGroup(datasetGroupHandle, this.owner.getDatasource(), this.owner);
			groups.add(datasetGroup);

		}

	}
	// endregion

	// region 方法
	/**
	 * 返回指定索引的子组对象。
	 * 
	 * @param index
	 *            指定的索引。
	 * @return 数据集组对象。
	 */
	public DatasetGroup get(int index) {

		if (owner == null || owner.getHandle() == 0) {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Reads the cached list, so an index outside 0..size-1 throws from ArrayList rather than
		// from the native side.
		return this.groups.get(index);
	}

	/***
	 * 返回指定组的子组对象。
	 * 
	 * @param name
	 *            指定的组名称。
	 * @return 指定的数据集组对象。
	 */
	public DatasetGroup get(String name) {
		if (owner == null || owner.getHandle() == 0) {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		DatasetGroup datasetgroupResult = null;
		// The native index returned for the name selects the cached wrapper. A name that is not
		// found gives -1 and the method returns null.
		int index = indexOf(name);
		if (index != -1) {
			datasetgroupResult = this.groups.get(index);
		}
		return datasetgroupResult;
	}

	/**
	 * 获取子组的个数。
	 * 
	 * @return 子组的个数。
	 */
	public int getCount() {
		if (owner != null && owner.getHandle() != 0) {
			// Asks the native side each time. It can differ from the cached list size until
			// refresh picks up new children.
			return DatasetGroupNative.jni_GetChildCount(owner.getHandle());
		} else {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * 返回指定组的索引。
	 * 
	 * @param name
	 *            指定的组名称。
	 * @return 组的索引。
	 */
	public int indexOf(String name) {
		if (owner != null && owner.getHandle() != 0) {
			return DatasetGroupNative.jni_IndexOfChildGroup(owner.getHandle(), name);
		} else {
			// 句柄不合法
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * 创建数据集组
	 * 
	 * @param name
	 *            数据集组的名字
	 * @return 创建成功的数据集组
	 */
	public DatasetGroup create(String name) {

		if (owner == null || owner.getHandle() == 0) {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// 若该目录下已经有一个同名的数据集组，则抛出异常
		if (contains(name) && indexOf(name) != -1) {
			String message = InternalResource.loadString("name", "Global_SpecifiedNameAlreadyExist",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		long datasetGroupHandle = DatasetGroupNative.jni_CreateGroup(owner.getHandle(), name);
		DatasetGroup group = null;
		// A native handle of 0 yields no wrapper, and the method then returns null.
		if (datasetGroupHandle != 0) {
			group = new DatasetGroup(datasetGroupHandle, owner.getDatasource(), owner);
			groups.add(group);
		}

		// Created listeners are notified with the requested name even when group is null.
		DatasetGroupCreatedEvent datasetGroupCreatedEvent = new DatasetGroupCreatedEvent(this, name);
		fireCreated(datasetGroupCreatedEvent);

		return group;
	}

	/**
	 * 判断是否包含以指定名称所指定的子目录。
	 * 
	 * @param name
	 *            要判断是否包含的子目录名称。
	 * @return 是否包含以指定的名称所指定的子目录。
	 */
	public boolean contains(String name) {
		if (owner == null || owner.getHandle() == 0) {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return -1 != indexOf(name);
	}

	/**
	 * 删除以名称指定的子数据集组.
	 * 
	 * @param name
	 *            要删除的子数据集组名称。
	 * @return 删除是否成功
	 */
	public boolean delete(String name) {
		boolean deleteFlag = false;
		int indexOf = 0;

		if (owner == null || owner.getHandle() == 0) {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		indexOf = indexOf(name);
		// 不存在该子组时视为删除成功
		if (indexOf == -1) {
			deleteFlag = true;
			return deleteFlag;
		}

		DatasetGroupDeletingEvent datasetGroupDeletingEvent = new DatasetGroupDeletingEvent(this, name, false);
		fireDeleting(datasetGroupDeletingEvent);
		// A deleting listener may cancel; the method then returns false and leaves both the native
		// group and the cached list unchanged.
		if (!datasetGroupDeletingEvent.isCancel()) {
			deleteFlag = DatasetGroupNative.jni_DeleteChildGroup(owner.getHandle(), name);
			if (deleteFlag) {
				// The removed wrapper's handle is zeroed before it leaves the list. Any reference
				// still held elsewhere then throws on use instead of reaching a deleted native
				// group.
				this.groups.get(indexOf).clearHandle();
				this.groups.remove(indexOf);
				DatasetGroupDeletedEvent datasetGroupDeletedEvent = new DatasetGroupDeletedEvent(this, name);
				fireDeleted(datasetGroupDeletedEvent);
			}
		}
		return deleteFlag;
	}
	// endregion

	protected void clearHandle() {
		owner = null;
		for (DatasetGroup datasetGroup : groups) {
			datasetGroup.clearHandle();
		}
		groups.clear();
		groups = null;

	}

	// region 事件
	public synchronized void addCreatedListener(DatasetGroupCreatedListener l) {
		if (createdListeners == null) {
			createdListeners = new Vector<DatasetGroupCreatedListener>();
		}
		if (!createdListeners.contains(l)) {
			createdListeners.insertElementAt(l, 0);
		}

	}

	public synchronized void removeCreatedListener(DatasetGroupCreatedListener l) {
		if (createdListeners != null && createdListeners.contains(l)) {
			createdListeners.remove(l);
		}
	}

	public synchronized void addDeletingListener(DatasetGroupDeletingListener l) {
		if (deletingListeners == null) {
			deletingListeners = new Vector<DatasetGroupDeletingListener>();
		}
		if (!deletingListeners.contains(l)) {
			deletingListeners.insertElementAt(l, 0);
		}
	}

	public synchronized void removeDeletingListener(DatasetGroupDeletingListener l) {
		if (deletingListeners != null && deletingListeners.contains(l)) {
			deletingListeners.remove(l);
		}
	}

	public synchronized void addDeletedListener(DatasetGroupDeletedListener l) {
		if (deletedListeners == null) {
			deletedListeners = new Vector<DatasetGroupDeletedListener>();
		}
		if (!deletedListeners.contains(l)) {
			deletedListeners.insertElementAt(l, 0);
		}
	}

	public synchronized void removeDeletedListener(DatasetGroupDeletedListener l) {
		if (deletedListeners != null && deletedListeners.contains(l)) {
			deletedListeners.remove(l);
		}
	}

	protected void fireCreated(DatasetGroupCreatedEvent e) {
		if (createdListeners != null) {
			Vector<DatasetGroupCreatedListener> targets = createdListeners;
			int count = targets.size();
			// Iterates from the last index down to 0. Since listeners are inserted at index 0, the
			// earliest-registered listener is called first.
			for (int i = count - 1; i >= 0; i--) {
				DatasetGroupCreatedListener target = targets.elementAt(i);
				target.datasetGroupCreated(e);
			}
		}
	}

	protected void fireDeleting(DatasetGroupDeletingEvent e) {
		if (deletingListeners != null) {
			Vector<DatasetGroupDeletingListener> targets = deletingListeners;
			int count = targets.size();
			for (int i = count - 1; i >= 0; i--) {
				DatasetGroupDeletingListener target = targets.elementAt(i);
				target.datasetGroupDeleting(e);
			}
		}
	}

	protected void fireDeleted(DatasetGroupDeletedEvent e) {
		if (deletedListeners != null) {
			Vector<DatasetGroupDeletedListener> targets = deletedListeners;
			int count = targets.size();
			for (int i = count - 1; i >= 0; i--) {
				DatasetGroupDeletedListener target = targets.elementAt(i);
				target.datasetGroupDeleted(e);
			}
		}
	}

	// endregion

	/**
	 * 加载新增的子组并激发创建事件，然后递归刷新各子组。
	 */
	void refresh() {
		// Only positions from the cached size up to the native count are new. For example, with 2
		// cached and 4 native, wrappers for children 2 and 3 are created and two created events
		// fire.
		int base = this.groups.size();
		int newCount = this.getCount();
		DatasetGroup group;
		for (int i = base; i < newCount; i++) {

			long childHanlde = DatasetGroupNative.jni_GetChildHanlde(owner.getHandle(), i);
			group = new DatasetGroup(childHanlde, owner.getDatasource(), owner);
			groups.add(group);
			// 增加事件
			DatasetGroupCreatedEvent datasetGroupCreatedEvent = new DatasetGroupCreatedEvent(this, group.getName());
			fireCreated(datasetGroupCreatedEvent);
		}

		for (DatasetGroup oldgroup : groups) {
			// getChildGroups builds a child's collection on first use, loading all its native
			// children, so the recursion reaches every level below this one.
			oldgroup.getChildGroups().refresh();
		}
	}

}
