/*
 * Mirrors the native relation-item list of a DatasetTopology as a Java list of bound
 * TopologyDatasetRelationItem objects, one per native index. The constructor builds one item per
 * native entry. The count, bounds checks and edits always go through native, while get serves
 * items from the cached list. add and remove call native first and then adjust the Java list so
 * that each cached item's index matches its native position. Each public method except contain
 * first requires the owner topology to have a nonzero handle. clearHandle drops the owner, so
 * later calls throw IllegalStateException.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * @brief 拓扑关系数据集集合类。
 * 
 */
public class TopologyDatasetRelationItems {

	private DatasetTopology								m_datasetTopology;
	private ArrayList<TopologyDatasetRelationItem> 		m_topologyRelationItems;

	TopologyDatasetRelationItems(DatasetTopology datasetTopology)
	{
		m_datasetTopology = datasetTopology;
		m_topologyRelationItems = new ArrayList<TopologyDatasetRelationItem>();
		// getCount needs a live topology, so constructing over a disposed topology throws
		// IllegalStateException.
		int datasetCount = getCount();
		for (int i = 0; i < datasetCount; i++)
        {
			TopologyDatasetRelationItem datasetItem = new TopologyDatasetRelationItem(m_datasetTopology, i);
			m_topologyRelationItems.add(datasetItem);
		}
	}
	

	/**
	 * @brief 获取拓扑关系数据集的总数。
	 * @return 拓扑关系数据集的总数。
	 */
	public int getCount() {
		if (m_datasetTopology == null || m_datasetTopology.getHandle() == 0)
        {
			String message = InternalResource.loadString("m_datasetTopology",
					"Global_OwnerHasBeenDisposed","data_resources");
            throw new IllegalStateException(message);
        }

        long datasetTopologyHandle = m_datasetTopology.getHandle();
        // The count is read from native each time, not from the cached list size.
        int count = DatasetTopologyNative.jni_GetRelationItemsCount(datasetTopologyHandle);
        return count;
	}
	
    /**
	 * @brief 获取指定索引值的拓扑关系数据集。
	 * @param index 为关系数据集的索引。
	 * @return TopologyDatasetRelationItem 指定的关系数据集。
	 */
	public TopologyDatasetRelationItem get(int index) {
		if(m_datasetTopology == null || m_datasetTopology.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasetTopology",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		// Bounds come from the native count, but the item comes from the cached list, so both must
		// stay the same length.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return m_topologyRelationItems.get(index);
	}
	
	/**
	* @brief 添加一个拓扑关系数据集,添加成功返回其索引,否则返回 -1。
	* @param item 要添加的拓扑关系数据集,item的数据集必须和拓扑数据集在同一数据源上。
	* @return int 添加成功返回其索引,否则返回 -1。
	*/
	public int add(TopologyDatasetRelationItem item)
    {
		if (m_datasetTopology == null || m_datasetTopology.getHandle() == 0)
		{
			String message = InternalResource.loadString("m_datasetTopology",
					"Global_OwnerHasBeenDisposed","data_resources");
	        throw new IllegalStateException(message);
		}
        if (item == null)
        {
        	String message = InternalResource.loadString("item",
					"Global_ArgumentNull","data_resources");
	        throw new IllegalArgumentException(message);
        }

        // The dataset is taken through getDataset, so a bound item with a disposed owner throws
        // here. A standalone item with a null dataset fails with NullPointerException.
        if(!item.getDataset().getDatasource().equals(m_datasetTopology.getDatasource()))
        {
        	String message = InternalResource.loadString("item",
        			"TopologyDatasetRelationItem_DatasetMustBeInTopologyDatasetDatasource","data_resources");
	        throw new IllegalArgumentException(message);
        }

        int count = getCount();
        String name = item.getDataset().getName();
        // Rejects a dataset whose name is already in the list; the comparison here is
        // case-sensitive, unlike contain.
        for (int i = 0; i < count; i++)
        {
        	if (name.equals( m_topologyRelationItems.get(i).getDataset().getName()))
            {
        		String message = InternalResource.loadString("item",
            			"TopologyDatasetRelationItem_DatasetMustBeInTopologyDatasetDatasource","data_resources");
    	        throw new IllegalArgumentException(message);
            }
        }

        long relationDatasetHandle = item.getDataset().getHandle();
        int result = -1;
        // Native receives the dataset handle and the item's precision order. The item object
        // passed in is not stored.
        boolean isSucceed = DatasetTopologyNative.jni_AddRelationItem(m_datasetTopology.getHandle(), relationDatasetHandle, item.getPrecisionOrder());
        if (isSucceed) {

        	// A fresh bound item is created for the last native index. For example, with two
        	// existing items the native count becomes 3, the item binds to index 2, and 2 is
        	// returned.
        	m_topologyRelationItems.add(new TopologyDatasetRelationItem(m_datasetTopology, getCount() - 1));
        	result = m_topologyRelationItems.size()-1;
        }
        return result;

    }
	
	/**
	 * @brief 移除指定索引值的拓扑关系数据集。
	 * @param index 为集合中拓扑关系数据集的索引值。
	 * @return boolean 移除成功返回true，否则返回 false。
	 */
	public boolean remove(int index) {
		if(m_datasetTopology == null || m_datasetTopology.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasetTopology",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if(index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "data_resources");
			// An out-of-range index here throws IndexOutOfBoundsException, whereas get throws
			// IllegalArgumentException.
			throw new IndexOutOfBoundsException(message);
		}
		boolean isSucceed = DatasetTopologyNative.jni_RemoveRelationItem(m_datasetTopology.getHandle(), index);
		if (isSucceed) {
			
			m_topologyRelationItems.remove(index);
			// Items after the removed one shift down, so each is rebuilt with its new index.
			// Removing index 1 from four items rebuilds the old items 2 and 3 as indices 1 and 2.
			for (int i = index; i < m_topologyRelationItems.size(); i++) {
				m_topologyRelationItems.set(i, new TopologyDatasetRelationItem(m_datasetTopology, i));
			}
		}
		return isSucceed;
	}
	
	/**
	 * @brief 移除集合中所有的拓扑关系数据集。
	 */
	public void clear() {
		if(m_datasetTopology == null || m_datasetTopology.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasetTopology",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		DatasetTopologyNative.jni_ClearRelationItem(m_datasetTopology.getHandle());
		m_topologyRelationItems.clear();
	}
	
	
	/**
	 * Calls the owner's clearHandle and then drops the reference. Items already in the list keep
	 * their own reference to the topology.
	 */
	protected void clearHandle () {
		if (m_datasetTopology != null) {
			m_datasetTopology.clearHandle();
			m_datasetTopology = null;
		}
	}
	
	/**
	 * Matches names without regard to case against the cached list. It does not check the owner's
	 * handle itself, but each bound item's getDataset does.
	 */
	boolean contain (String name) {
		int count = m_topologyRelationItems.size();
		boolean bisExistence = false;
		for (int i=0; i<count; i++) {
			if (m_topologyRelationItems.get(i).getDataset().getName().equalsIgnoreCase(name)) {
				bisExistence = true;
				break;
			}
		}
		return bisExistence;
	}
}
