/*
 * Keeps a Java list of relation items mirrored against a topology dataset's native relation list.
 * The constructor builds one linked item per native entry. add, remove and clear change the native
 * list first and the local list afterwards, so each item's list position matches the native index
 * it was built with. Count and bounds checks use the native count, while get and containsDataset
 * read the local list.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 
 * @说明:拓扑数据集关联项的集合
 * 
 */

public class TopologyDatasetRelationItems {

	TopologyDatasetRelationItems(DatasetTopology datasetTopology) {
		this.datasetTopology = datasetTopology;
		items = new ArrayList<TopologyDatasetRelationItem>();

		// The count comes from native code; each entry is wrapped in an item bound to its index,
		// so items.get(i) mirrors native entry i.
		int count = this.getCount();
		TopologyDatasetRelationItem TopologyDatasetRelationItemTemp;
		for (int i = 0; i < count; i++) {
			TopologyDatasetRelationItemTemp = new TopologyDatasetRelationItem(
					this.datasetTopology, i);

			this.items.add(TopologyDatasetRelationItemTemp);
		}
	}

	/**
	 * @说明:获取元素个数
	 * @return - int
	 */
	public int getCount() {
		if (this.datasetTopology == null || this.datasetTopology.getHandle() == 0) {
			String info = InternalResource.loadString("m_datasetTopology",
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}
		return DatasetTopologyNative.jni_GetRelationItemsCount(this.datasetTopology
				.getHandle());
	}

	/**
	 * @说明:拓扑数据集关联项索引方法
	 * @param index - int
	 * @return - TopologyDatasetRelationItem
	 */
	public TopologyDatasetRelationItem get(int index) {
		if (this.datasetTopology == null || this.datasetTopology.getHandle() == 0) {
			String info = InternalResource.loadString("m_datasetTopology",
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}
		// Bounds come from the native count but the item comes from the local list, which relies
		// on both having the same length.
		if (index < 0 || index >= this.getCount()) {
			String info = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "data_resources");
			throw new IllegalArgumentException(info);
		}
		return this.items.get(index);
	}

	/**
	 * @说明:添加拓扑数据集关联项对象
	 * @param item - TopologyDatasetRelationItem
	 * @return - int
	 */
	public int add(TopologyDatasetRelationItem item) {
		int index = -1;
		if (this.datasetTopology == null || this.datasetTopology.getHandle() == 0) {
			String info = InternalResource.loadString("m_datasetTopology",
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}
		// After the null check, the item's dataset must belong to the topology's datasource;
		// calling item.getDataset() also runs that item's own owner check.
		if (item == null) {
			String info = InternalResource.loadString("item",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);
		}

		// 如果添加的数据集，不属于拓扑数据集所在的数据源
		if (!item.getDataset().getDatasource()
				.equals(this.datasetTopology.getDatasource())) {
			String info = InternalResource
					.loadString("item",
							"TopologyDatasetRelationItem_DatasetMustBeInTopologyDatasetDatasource",
							"data_resources");
			throw new IllegalArgumentException(info);
		}

		// 判断是否有相同的加入到关联数据集
		int count = this.getCount();
		String name = item.getDataset().getName();
		for (int i = 0; i < count; i++) {
			if (name.equals(this.items.get(i).getDataset().getName())) {
				String info = InternalResource
						.loadString("item",
								"TopologyDatasetRelationItem_DatasetMustBeInTopologyDatasetDatasource",
								"data_resources");
				throw new IllegalArgumentException(info);
			}
		}

		// On native success a new linked item is built at the new last native index instead of
		// storing the caller's object. Example: with 3 entries, success makes the native count 4,
		// wraps index 3 and returns items.size() - 1 = 3. On failure nothing is added and -1 is
		// returned.
		long datasetHandle = item.getDataset().getHandle();
		if (DatasetTopologyNative.jni_AddRelationItem(this.datasetTopology
				.getHandle(), datasetHandle, item
				.getPrecisionOrder())) {
			this.items.add(new TopologyDatasetRelationItem(
					this.datasetTopology, this.getCount() - 1));
			index = this.items.size() - 1;
		}

		InternalHandleDisposable.makeSureNativeObjectLive(item);
		return index;
	}

	/**
	 * @说明:删除指定索引的拓扑数据集关联项对象
	 * @param index - int
	 * @return - boolean
	 */
	public boolean remove(int index) {
		boolean bRelationSucceeded = false;
		if (this.datasetTopology == null || this.datasetTopology.getHandle() == 0) {
			String info = InternalResource.loadString("m_datasetTopology",
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}
		if (index < 0 || index >= this.getCount()) {
			String info = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}

		// Native removal runs first; the local list changes only if it succeeds.
		bRelationSucceeded = DatasetTopologyNative.jni_RemoveRelationItem(
				this.datasetTopology.getHandle(), index);
		if (bRelationSucceeded) {
			this.items.remove(index);
			// Items after the removed one still hold their old indexes, so each is rebuilt at its
			// new position. Example: removing index 1 of 4 leaves three items, and positions 1 and
			// 2 are rebuilt to read native indexes 1 and 2.
			for (int i = index; i < this.items.size(); i++) {
				this.items.set(i, new TopologyDatasetRelationItem(this.datasetTopology, i));
			}
		}

		return bRelationSucceeded;
	}

	/**
	 * @说明:清空拓扑数据集关联项
	 */
	public void clear() {
		if (this.datasetTopology == null || this.datasetTopology.getHandle() == 0) {
			String info = InternalResource.loadString("m_datasetTopology",
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}

		// The native list is cleared first, then the local list, keeping both empty together.
		DatasetTopologyNative.jni_ClearRelationItem(this.datasetTopology.getHandle());
		this.items.clear();
	}

	/**
	 * @说明:清空类上面的句柄
	 */
	protected void clearHandle() {
		// Clears the topology's handle and drops the reference; after this every public method
		// here throws IllegalStateException.
		if (this.datasetTopology != null) {
			this.datasetTopology.clearHandle();
			this.datasetTopology = null;
		}
	}

	// 判断是否已包含指定名称的数据集（不区分大小写）
	boolean containsDataset(String datasetName) {
		boolean isContained = false;
		int size = this.items.size();
		for (int i = 0; i < size; i++) {
			// Walks only the local list with no native call; each getDataset call still throws
			// once a linked item's owner is gone.
			if (this.items.get(i).getDataset().getName()
					.equalsIgnoreCase(datasetName)) {
				isContained = true;
				break;
			}
		}
		return isContained;
	}

	private ArrayList<TopologyDatasetRelationItem> items;
	private DatasetTopology datasetTopology;
}
