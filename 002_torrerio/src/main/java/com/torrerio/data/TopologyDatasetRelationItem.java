/*
 * Holds one related vector dataset of an editing topology and its precision order, 1 through 5, in
 * one of two modes. Items from the public constructors are standalone: they only carry the dataset
 * and precision given. Items from the package constructor are bound to a DatasetTopology and a
 * native index, and set isUserItem to true. For bound items, every accessor first checks that the
 * owning topology still has a nonzero handle, and precision changes go to native.
 */
package com.torrerio.data;

/**
 * @brief 编辑拓扑数据源中拓扑的关系数据集类。
 * 
 */
public class TopologyDatasetRelationItem {

	private DatasetTopology   m_datasetTopology;
    private DatasetVector     m_datasetVector;
    private int               m_precisionOrder;
    private int               m_index;
    private boolean           isUserItem = false;

    /**
	 * @brief 初始化 TopologyDatasetRelationItem 的新实例。
	 * @param dataset 为拓扑关系数据集。
	 */
    public TopologyDatasetRelationItem(DatasetVector dataset)
    {
    	m_datasetVector = dataset;
        // The single-argument form does not validate anything and defaults the precision to 1.
        m_precisionOrder = 1;
        isUserItem = false;
    }
    
    /**
	 * @brief 初始化 TopologyDatasetRelationItem 的新实例。
	 * @param dataset 拓扑关系数据集。
	 * @param precisionOrder 拓扑精度。
	 */
    public TopologyDatasetRelationItem(DatasetVector dataset, int precisionOrder)
    {
        // Only 1 to 5 inclusive is accepted, so 0 or 6 throws before any field is set.
        if (precisionOrder < 1 || precisionOrder > 5)
        {
            String message = InternalResource.loadString("precisionOrder",
                        "TopologyDatasetRelationItem_PrecisionOrderOutOfBounds", "data_resources");
            throw new IllegalArgumentException(message);
        }

        m_datasetVector = dataset;
        m_precisionOrder = precisionOrder;
        isUserItem = false;
    }


    /**
     * Builds a bound item for position iIndex of the topology's native relation list, reading the
     * dataset name and precision from native.
     */
    TopologyDatasetRelationItem(DatasetTopology datasetTopology, int iIndex)
    {
        long datasetTopologyHandle = datasetTopology.getHandle();

        m_datasetTopology = datasetTopology;
        m_index = iIndex;
        String datasetName = DatasetTopologyNative.jni_GetDatasetVector(datasetTopologyHandle, m_index);

        // The dataset is found by name in the topology's own datasource. If no dataset has that
        // name, m_datasetVector stays null and getDataset returns null.
        Dataset relationDataset = datasetTopology.getDatasource().getDatasets().get(datasetName);
        if (relationDataset != null)
        {
            m_datasetVector = (DatasetVector)relationDataset;
        }
        m_precisionOrder = DatasetTopologyNative.jni_GetPrecisionOrder(datasetTopologyHandle, m_index);
        isUserItem = true;
    }

    /**
	 * @brief 获取拓扑关系数据集。
	 * @return DatasetVector 返回拓扑关系数据集。
	 */
    public DatasetVector getDataset()
    {
    	// Standalone items skip this check; only bound items need a live owner.
    	if((isUserItem) && (m_datasetTopology == null || m_datasetTopology.getHandle() == 0))
        {
             String message = InternalResource.loadString("m_datasetTopology",
                         "Global_OwnerHasBeenDisposed", "data_resources");
             throw new IllegalStateException(message);
        }
        return m_datasetVector;
    }

    /**
	 * @brief 获取单个拓扑关系数据集的拓扑精度。
	 * @return int 返回单个拓扑关系数据集的拓扑精度。
	 */
    public int getPrecisionOrder()
    {
        if ((isUserItem) && (m_datasetTopology == null || m_datasetTopology.getHandle() == 0))
        {
        	String message = InternalResource.loadString("m_datasetTopology",
                         "Global_OwnerHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return m_precisionOrder;
    }

    /**
	 * @brief 设置单个拓扑关系数据集的拓扑精度。
	 * @param value 为拓扑精度等级大小。
	 */
    public void setPrecisionOrder(int value)
    {
        if (isUserItem)
        {
            if (m_datasetTopology == null || m_datasetTopology.getHandle() == 0)
            {
            	String message = InternalResource.loadString("m_datasetTopology", "Global_OwnerHasBeenDisposed", "data_resources");
                throw new IllegalStateException(message);
            }

            // For a bound item, the new value is passed to native under this item's index.
            long datasetTopologyHandle = m_datasetTopology.getHandle();
            DatasetTopologyNative.jni_SetPrecisionOrder(datasetTopologyHandle, m_index, value);
        }

        // The cached precision is changed only for values 1 through 5; any other value throws
        // IllegalArgumentException.
        if (value >= 1 && value <= 5)
        {
            m_precisionOrder = value;
        }
        else
        {
        	 String message =InternalResource.loadString("value", "TopologyDatasetRelationItem_PrecisionOrderOutOfBounds", "data_resources");
             throw new IllegalArgumentException(message);
        }
    }
}
