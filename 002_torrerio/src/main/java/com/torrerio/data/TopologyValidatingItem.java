/*
 * Mutable holder for one topology check: the dataset to check, an optional dataset to compare
 * against, and the TopologyRule to apply. Every constructor except the no-argument one goes
 * through the setters, so the same checks apply to construction and later changes. The source
 * dataset and rule must be non-null, and any dataset given must still have a nonzero handle. The
 * no-argument form leaves both datasets null and the rule at REGION_NO_OVERLAP.
 */
package com.torrerio.data;

/**
 * @brief 要检查的拓扑项，即编辑拓扑数据集的单个拓扑规则管理类。
 * 
 */
public class TopologyValidatingItem {

	private DatasetVector m_sourceDataset;
	private DatasetVector m_validatingDataset;
	private TopologyRule  m_rule = TopologyRule.REGION_NO_OVERLAP;
	
	/**
	 * @brief 检查项对象。
	 */
	public TopologyValidatingItem()
	{
		
	}
	
	/**
	 * @brief 复制检查项。
	 * @param topologyValidatingItem 要复制的检查项。
	 */
	public TopologyValidatingItem(TopologyValidatingItem topologyValidatingItem)
	{
		// References are copied, not datasets. Copying an item made with the no-argument
		// constructor throws IllegalStateException, because its source dataset is null.
		setSourceDataset(topologyValidatingItem.getSourceDataset());
		setValidatingDataset(topologyValidatingItem.getValidatingDataset());
		setRule(topologyValidatingItem.getRule());
	}
	
	/**
	 * @brief 检查项对象。
	 * @param sourceDataset 检查的数据集。
	 * @param validatingDataset 被比较的数据集。
	 * @param rule 拓扑规则(依赖于检查的数据集的类型)。
	 */
	public TopologyValidatingItem(DatasetVector sourceDataset,DatasetVector validatingDataset,TopologyRule rule)
	{
		setSourceDataset(sourceDataset);
		setValidatingDataset(validatingDataset);
		setRule(rule);		
	}
	
	/**
	 * @brief 返回要检查的数据集，此数据集必须为编辑拓扑数据集的数据集。  
	 * @return DatasetVector 要检查的数据集。
	 */
	public DatasetVector getSourceDataset() {
		return m_sourceDataset;
	}

	/**
	 * @brief 设置要检查的数据集，此数据集必须为编辑拓扑数据关联的数据集。  
	 * @param sourceDataset 要检查的数据集。
	 */
	public void setSourceDataset(DatasetVector sourceDataset) {
		// A null argument is reported as IllegalStateException rather than
		// IllegalArgumentException.
		if(sourceDataset==null){
			String message = InternalResource.loadString("sourceDataset","Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(message);
		}
		// A zero handle marks a dataset that has already been disposed.
		long handle = InternalHandle.getHandle(sourceDataset);
		if(handle==0){
			String message = InternalResource.loadString("sourceDataset","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}		
		this.m_sourceDataset = sourceDataset;
	}

	/**
	 * @brief 返回要参与比较的数据集，此数据集必须为拓扑数据集关联的数据集。  
	 * @return DatasetVector 要参与比较的数据集。
	 */
	public DatasetVector getValidatingDataset() {
		return m_validatingDataset;
	}

	/**
	 * @brief 设置要参与比较的数据集，此数据集必须为拓扑数据集关联的数据集。  
	 * @param validatingDataset 要参与比较的数据集。
	 */
	public void setValidatingDataset(DatasetVector validatingDataset) {
		// Null is accepted and clears the comparison dataset; only a non-null dataset is checked
		// for a live handle.
		if(validatingDataset!=null){
			long handle = InternalHandle.getHandle(validatingDataset);
			if(handle==0){
				String message = InternalResource.loadString("validatingDataset","Handle_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalStateException(message);
			}	
		}
		this.m_validatingDataset = validatingDataset;
	}

	/**
	 * @brief 返回拓扑规则。
	 * @return TopologyRule 拓扑规则。
	 */
	public TopologyRule getRule() {
		return m_rule;
	}

	/**
	 * @brief 设置拓扑规则。
	 * @param rule 拓扑规则。
	 */
	public void setRule(TopologyRule rule) {
		// The rule is checked only for null, not against the source dataset's type.
		if(rule==null){
			String message = InternalResource.loadString("rule","Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(message);
		}
		this.m_rule = rule;
	}
	
	
}
