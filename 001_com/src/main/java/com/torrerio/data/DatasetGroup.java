/*
 * Wraps one native dataset group, identified by a long handle, and keeps Java references to its
 * datasource and parent group. A handle of 0 marks the wrapper as disposed, and every accessor
 * below throws IllegalStateException in that state. Datasets are tracked by the native side as
 * table names. The Java methods translate between dataset names, table names and Dataset objects
 * through the datasource's dataset collection. Renames and dataset removals fire cancellable
 * "-ing" events and then "-ed" events. Additions fire only an "added" event.
 */
package com.torrerio.data;

import java.util.Vector;

public class DatasetGroup extends InternalHandle {
	// region 字段
	private DatasetGroup parentGroup;
	/**
	 * Created lazily by getChildGroups and cleared recursively by clearHandle.
	 */
	private DatasetGroups childGroups;
	private Datasource datasource;

	/**
	 * Each listener list stays null until its first listener is added. New listeners go in at
	 * index 0, and the fire methods walk from the end, so listeners are called in the order they
	 * were added.
	 */
	private Vector<DatasetGroupRenamedListener> renamedListeners;
	private Vector<DatasetGroupRenamingListener> renamingListeners;
	private Vector<DatasetGroupItemAddedListener> addedListeners;
	private Vector<DatasetGroupItemRemovingListener> removingListeners;
	private Vector<DatasetGroupItemRemovedListener> removedListeners;
	// endregion

	// region 构造函数
	/***
	 * @param handle
	 * @param datasource 所属的数据源
	 * @param parent 父组
	 */
	DatasetGroup(long handle, Datasource datasource, DatasetGroup parent) {
		setHandle(handle);
		this.datasource = datasource;
		this.parentGroup = parent;
	}
	// endregion

	// region 属性
	/***
	 * 获取父组
	 */
	public DatasetGroup getParent() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// A null parent marks a top-level group, and setName skips its sibling-name check for that
		// case.
		return this.parentGroup;
	}

	/**
	 * @brief 获取该数据集下的子组.
	 * @return 子组.
	 */
	public DatasetGroups getChildGroups() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The first call builds the collection, which reads every native child at once. Later
		// calls return the same instance, so its cached wrappers and listeners persist until
		// clearHandle.
		if (this.childGroups == null) {
			this.childGroups = new DatasetGroups(this);
		}
		return this.childGroups;
	}

	/**
	 * 获取数据集组的名称
	 */
	public String getName() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return DatasetGroupNative.jni_GetName(getHandle());
	}

	/**
	 * 设置数据集组的名称
	 */
	public void setName(String value) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// 数据集组重命名时，判断是否与父组下的子组名称相同
		if (this.parentGroup != null && this.parentGroup.getChildGroups().contains(value)) {
			String message = InternalResource.loadString("name", "Global_SpecifiedNameAlreadyExist",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The old name is read before the native change so both events can report the old and the
		// new value.
		String old = getName();
		DatasetGroupRenamingEvent datasetGroupRenamingEvent = new DatasetGroupRenamingEvent(this, old, value, false);
		fireRenaming(datasetGroupRenamingEvent);

		// A renaming listener may set cancel on the event. In that case the native name stays
		// unchanged and no renamed event is sent.
		if (!datasetGroupRenamingEvent.isCancel()) {
			DatasetGroupNative.jni_SetName(getHandle(), value);
			DatasetGroupRenamedEvent datasetGroupRenamedEvent = new DatasetGroupRenamedEvent(this, old, value);
			fireRenamed(datasetGroupRenamedEvent);
		}
	}
	// endregion

	// region 方法
	/**
	 * 简要说明：通过索引获取数据集。
	 * 
	 * @param index
	 *            数据集在组中的索引
	 */
	public Dataset get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		Dataset dataset = null;
		// The native group returns only a table name for the position. The Dataset object is then
		// looked up by that table name in the owning datasource's dataset collection.
		String tableName = DatasetGroupNative.jni_GetDatasetTableName(getHandle(), index);
		dataset = this.getDatasource().getDatasets().getByTableName(tableName);

		return dataset;
	}

	/**
	 * 获取所属的数据源
	 */
	public Datasource getDatasource() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return this.datasource;
	}

	/**
	 * 简要说明：获取该数据集组下数据集的个数
	 */
	public int getCount() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Counts the datasets held in this group, not its child groups; use
		// getChildGroups().getCount() for those.
		return DatasetGroupNative.jni_GetDatasetCount(getHandle());
	}

	/**
	 * 把指定数据集添加到当前的数据集组
	 * 
	 * @param dataset
	 */
	public int add(Dataset dataset) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Duplicate detection goes through indexOf, so it compares by dataset name resolved to its
		// table name. Adding a dataset already in the group throws IllegalArgumentException.
		if (indexOf(dataset.getName()) != -1) {
			String message = InternalResource.loadString("", "Global_SpecifiedNameAlreadyExist",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Compares datasource references with !=, so the dataset must come from the very same
		// Datasource object this group holds.
		if (dataset.getDatasource() != this.getDatasource()) {
			String message = InternalResource.loadString("", "DatasetGroup_AndDatasetMustBeInTheSameDatasource",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		int result;
		// The native result is returned to the caller unchanged.
		result = DatasetGroupNative.jni_AddDataset(getHandle(), dataset.getHandle());
		// 添加之后激发
		DatasetGroupItemAddedEvent datasetGroupItemAddedEvent = new DatasetGroupItemAddedEvent(this,
				dataset.getName());
		// There is no cancellable "adding" step. The added event is sent after the native call,
		// whatever value that call returned.
		fireAdded(datasetGroupItemAddedEvent);
		return result;
	}

	/**
	 * 删除以名称指定的子数据集.
	 * 
	 * @param name
	 *            要删除的子数据集名称。
	 * @return 删除是否成功
	 */
	public boolean remove(String name) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		boolean result = false;
		DatasetGroupItemRemovingEvent datasetGroupItemRemovingEvent = new DatasetGroupItemRemovingEvent(this, name,
				false);
		// Listeners see the name before anything is removed and may cancel by setting the event's
		// cancel flag.
		fireRemoving(datasetGroupItemRemovingEvent);

		// When cancelled, the method returns false without a native call and fires no removed
		// event.
		if (!datasetGroupItemRemovingEvent.isCancel()) {
			// The native removal takes the name as given. Unlike indexOf, it does not first look
			// up a table name.
			result = DatasetGroupNative.jni_RemoveDataset(getHandle(), name);
			DatasetGroupItemRemovedEvent datasetGroupItemRemovedEvent = new DatasetGroupItemRemovedEvent(this, name);
			fireRemoved(datasetGroupItemRemovedEvent);
		}
		return result;
	}

	/**
	 * @brief 用数据集名称获取下标. 如果组下不存在该数据集，则返回 -1.
	 * @param name
	 *            数据集名称.
	 * @return 该数据集在当前的数据集组中的下标，如果不存在，则返回 -1.
	 */
	public int indexOf(String name) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		int indexOf = -1;
		String tableName = "";
		// Maps the dataset name to a Dataset in the datasource, then searches the native group by
		// that dataset's table name. For example, a name with no dataset in the datasource returns
		// -1 without a native call.
		Dataset tableDataset = this.getDatasource().getDatasets().get(name);
		if (tableDataset != null) {
			tableName = tableDataset.getTableName();
			indexOf = DatasetGroupNative.jni_IndexOfDataset(getHandle(), tableName);
		}
		return indexOf;
	}

	@Override
	protected void clearHandle() {
		this.parentGroup = null;
		this.datasource = null;

		if (this.childGroups != null) {
			this.childGroups.clearHandle();
			this.childGroups = null;
		}
		setHandle(0L);
	}

	// endregion

	// region 事件区域
	public synchronized void addRenamedListener(DatasetGroupRenamedListener l) {
		if (renamedListeners == null) {
			renamedListeners = new Vector<DatasetGroupRenamedListener>();
		}
		if (!renamedListeners.contains(l)) {
			renamedListeners.insertElementAt(l, 0);
		}
	}

	public synchronized void removeRenamedListener(DatasetGroupRenamedListener l) {
		if (renamedListeners != null && renamedListeners.contains(l)) {
			renamedListeners.remove(l);
		}
	}

	public synchronized void addRenamingListener(DatasetGroupRenamingListener l) {
		if (renamingListeners == null) {
			renamingListeners = new Vector<DatasetGroupRenamingListener>();
		}
		if (!renamingListeners.contains(l)) {
			renamingListeners.insertElementAt(l, 0);
		}
	}

	public synchronized void removeRenamingListener(DatasetGroupRenamingListener l) {
		if (renamingListeners != null && renamingListeners.contains(l)) {
			renamingListeners.remove(l);
		}
	}

	protected void fireRenaming(DatasetGroupRenamingEvent e) {
		if (renamingListeners != null) {
			// The loop runs over the listener vector itself, not over a copy of it.
			Vector<DatasetGroupRenamingListener> targets = renamingListeners;
			int count = targets.size();
			for (int i = count - 1; i >= 0; i--) {
				DatasetGroupRenamingListener target = targets.elementAt(i);
				target.datasetGroupRenaming(e);
			}
		}
	}

	protected void fireRenamed(DatasetGroupRenamedEvent e) {
		if (renamedListeners != null) {
			Vector<DatasetGroupRenamedListener> targets = renamedListeners;
			int count = targets.size();
			for (int i = count - 1; i >= 0; i--) {
				DatasetGroupRenamedListener target = targets.elementAt(i);
				target.datasetGroupRenamed(e);
			}
		}
	}

	public synchronized void addAddedListener(DatasetGroupItemAddedListener l) {
		if (addedListeners == null) {
			addedListeners = new Vector<DatasetGroupItemAddedListener>();
		}
		if (!addedListeners.contains(l)) {
			addedListeners.insertElementAt(l, 0);
		}
	}

	public synchronized void removeAddedListener(DatasetGroupItemAddedListener l) {
		if (addedListeners != null && addedListeners.contains(l)) {
			addedListeners.remove(l);
		}
	}

	protected void fireAdded(DatasetGroupItemAddedEvent e) {
		if (addedListeners != null) {
			Vector<DatasetGroupItemAddedListener> targets = addedListeners;
			int count = targets.size();
			for (int i = count - 1; i >= 0; i--) {
				DatasetGroupItemAddedListener target = targets.elementAt(i);
				target.datasetGroupItemAdded(e);
			}
		}
	}

	public synchronized void addRemovingListener(DatasetGroupItemRemovingListener l) {
		if (removingListeners == null) {
			removingListeners = new Vector<DatasetGroupItemRemovingListener>();
		}
		if (!removingListeners.contains(l)) {
			removingListeners.insertElementAt(l, 0);
		}
	}

	public synchronized void removeRemovingListener(DatasetGroupItemRemovingListener l) {
		if (removingListeners != null && removingListeners.contains(l)) {
			removingListeners.remove(l);
		}
	}

	protected void fireRemoving(DatasetGroupItemRemovingEvent e) {
		if (removingListeners != null) {
			Vector<DatasetGroupItemRemovingListener> targets = removingListeners;
			int count = targets.size();
			for (int i = count - 1; i >= 0; i--) {
				DatasetGroupItemRemovingListener target = targets.elementAt(i);
				target.datasetGroupItemRemoving(e);
			}
		}
	}

	public synchronized void addRemovedListener(DatasetGroupItemRemovedListener l) {
		if (removedListeners == null) {
			removedListeners = new Vector<DatasetGroupItemRemovedListener>();
		}
		if (!removedListeners.contains(l)) {
			removedListeners.insertElementAt(l, 0);
		}
	}

	public synchronized void removeRemovedListener(DatasetGroupItemRemovedListener l) {
		if (removedListeners != null && removedListeners.contains(l)) {
			removedListeners.remove(l);
		}
	}

	protected void fireRemoved(DatasetGroupItemRemovedEvent e) {
		if (removedListeners != null) {
			Vector<DatasetGroupItemRemovedListener> targets = removedListeners;
			int count = targets.size();
			for (int i = count - 1; i >= 0; i--) {
				DatasetGroupItemRemovedListener target = targets.elementAt(i);
				target.datasetGroupItemRemoved(e);
			}
		}
	}
	// endregion

}
