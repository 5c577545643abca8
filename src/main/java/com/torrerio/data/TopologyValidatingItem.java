/*
 * Holds the three parts of a topology validation: a reference dataset, a dataset to check and a
 * topology rule. It creates no native object of its own. The setters enforce the rules: the source
 * dataset and the rule must be non-null, and any dataset given must have a non-zero handle, while
 * the validating dataset may be null.
 */
package com.torrerio.data;

public class TopologyValidatingItem {
	private DatasetVector sourceDataset;
	private DatasetVector validatingDataset;
	private TopologyRule rule;
	
	/**
	 * 构造一个空的拓扑验证项
	 */
	public TopologyValidatingItem(){
		// Only the rule gets a default here; the source dataset stays null even though its setter
		// rejects null, so getSourceDataset returns null until it is set.
		this.rule=TopologyRule.REGION_NO_OVERLAP;
	}
	/**
	 * 用已有的拓扑验证项构造对象
	 * 
	 * @param topologyValidatingItem 已有的拓扑验证项
	 */
	public TopologyValidatingItem(TopologyValidatingItem topologyValidatingItem){
        // Copying goes through the setters, so copying an item whose source is still null throws
        // IllegalStateException; the datasets are shared references, not copies.
        this.setSourceDataset(topologyValidatingItem.getSourceDataset());
        this.setValidatingDataset(topologyValidatingItem.getValidatingDataset());
        this.setRule(topologyValidatingItem.getRule());
	}
	/**
	 * 根据输入的参照数据集，要校验的数据集和拓扑规则构造一个拓扑验证项。
	 * 
	 * @param sourceDataset 参照数据集
	 * @param validatingDataset 要检查的数据集
	 * @param rule 拓扑规则，如：面无重叠、线与线相交等
	 */
	public TopologyValidatingItem(DatasetVector sourceDataset,DatasetVector validatingDataset,TopologyRule rule){
		this.setSourceDataset(sourceDataset);
		this.setValidatingDataset(validatingDataset);
		this.setRule(rule);
	}
	/**
	 * 获取当前拓扑验证项中的参照数据集，即拓扑检查所依据的数据集。
	 * 
	 * @return 参照数据集
	 */
	public DatasetVector getSourceDataset() {
		return sourceDataset;
	}
	/**
	 * 设置当前拓扑验证项中的参照数据集，即拓扑检查所依据的数据集。
	 * 
	 * @param sourceDataset 参照数据集
	 */
	public void setSourceDataset(DatasetVector sourceDataset) {
		if(sourceDataset==null){
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(message);
		}
		// A zero handle marks a disposed dataset, which is rejected.
		long handle = InternalHandle.getHandle(sourceDataset);
		if(handle==0){
			String message = InternalResource.loadString("sourceDataset", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		this.sourceDataset = sourceDataset;
	}
	/**
	 * 当校验单个数据集的拓扑规则时，获取要进行拓扑校验的数据集。
	 * 
	 * @return 要校验的数据集
	 */
	public DatasetVector getValidatingDataset() {
		return validatingDataset;
	}
	
	/**
	 * 设置要校验的数据集。
	 * 
	 * @param validatingDataset 要校验的数据集
	 */
	public void setValidatingDataset(DatasetVector validatingDataset) {
		// A null validating dataset is accepted and stored without any check.
		if(validatingDataset!=null){
			long handle = InternalHandle.getHandle(validatingDataset);
			if(handle==0){
				String message = InternalResource.loadString("validatingDataset", "Handle_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalStateException(message);
			}
		}
		this.validatingDataset = validatingDataset;
	}
	/**
	 * 获取当前拓扑验证项的拓扑规则。
	 * 
	 * @return TopologyRule
	 */
	public TopologyRule getRule() {
		return rule;
	}
	/**
	 * 设置当前拓扑校验条目的拓扑规则。
	 * 
	 * @param rule 拓扑规则
	 */
	public void setRule(TopologyRule rule) {
		if(rule==null){
			String message = InternalResource.loadString("rule", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(message);
		}
		this.rule = rule;
	}
}
