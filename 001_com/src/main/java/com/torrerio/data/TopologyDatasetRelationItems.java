/*
 * Keeps a Java list of relation item wrappers that mirrors the relation items held by a native
 * topology dataset, with each wrapper built from its position. The constructor fills the list from
 * the native count. add and remove call the native function first and change the list only when it
 * reports success, while clear empties the list whatever the native call does. Every public method
 * first checks that the owning topology exists and has a non-zero handle. List positions must stay
 * aligned with native indices, which is why remove rebuilds the wrappers that follow a removed
 * item.
 */
package com.torrerio.data;

import java.util.ArrayList;

public class TopologyDatasetRelationItems {
	private DatasetTopology datasetTopology;
	private ArrayList<TopologyDatasetRelationItem> items;
	
	TopologyDatasetRelationItems(DatasetTopology datasetTopology){
		this.datasetTopology=datasetTopology;
		this.items=new ArrayList<TopologyDatasetRelationItem>();
		// getCount runs the owner check, so a null or zero-handle topology makes construction fail
		// with IllegalStateException; the field must therefore be assigned before this call.
		int count = this.getCount();
		for(int i = 0;i<count;i++){
			TopologyDatasetRelationItem item = new TopologyDatasetRelationItem(this.datasetTopology, i);
			this.items.add(item);
		}
	}
	/**
	 * 获取当前拓扑规则空间数据关系条目的个数。
	 * 
	 * @return 关系条目个数
	 */
	public int getCount(){
		if(this.datasetTopology==null || this.datasetTopology.getHandle()==0){
			String message = InternalResource.loadString("m_datasetTopology", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return DatasetTopologyNative.jni_GetRelationItemsCount(this.datasetTopology.getHandle());
	}
	/**
	 * 返回当前拓扑规则中指定的空间数据关系条目对象。
	 * 
	 * @param index 空间数据关系条目的序号
	 * @return 空间数据关系条目
	 */
	public TopologyDatasetRelationItem get(int index){
		if(this.datasetTopology==null || this.datasetTopology.getHandle()==0){
			String message = InternalResource.loadString("m_datasetTopology", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The bound is the native count, not the list size, and an out-of-range index raises
		// IllegalArgumentException here, whereas remove raises IndexOutOfBoundsException.
		if(index<0||index>=this.getCount()){
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Returns the cached wrapper, so repeated calls with the same index give the same object.
		TopologyDatasetRelationItem result= this.items.get(index);
		return result;
	}
	/**
	 * 在当前拓扑规则中增加指定的空间数据关系。
	 * 
	 * @param item 空间数据关系条目
	 * @return  添加成功，为新条目的序号；添加失败，为-1。
	 */
	public int add(TopologyDatasetRelationItem item){
		if(this.datasetTopology==null || this.datasetTopology.getHandle()==0){
			String message = InternalResource.loadString("m_datasetTopology", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if(item==null){
			String message = InternalResource.loadString("item", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The item's dataset must belong to the same datasource as the topology dataset.
		if(!item.getDataset().getDatasource().equals(datasetTopology.getDatasource())){
			String message = InternalResource.loadString("item", "TopologyDatasetRelationItem_DatasetMustBeInTopologyDatasetDatasource", "data_resources");
			throw new IllegalArgumentException(message);
		}
		int count = this.getCount();
		String datasetName = item.getDataset().getName();
		boolean isFind = false;
		// Duplicate check by exact, case-sensitive dataset name against the cached wrappers.
		for(int i = 0;i<count;i++){
			if(datasetName.equals(this.items.get(i).getDataset().getName())){
				isFind = true;
				break;
			}
		}
		// 同名数据集已存在时不允许重复添加
		if(isFind){
			String message = InternalResource.loadString("item", "TopologyDatasetRelationItem_DatasetMustBeInTopologyDatasetDatasource", "data_resources");
			throw new IllegalArgumentException(message);
		}
		TopologyDatasetRelationItem result=null;
		int index=-1;
		long datasetHandle=item.getDataset().getHandle();
		// The native side receives the dataset handle together with the item's precision order.
		boolean b=DatasetTopologyNative.jni_AddRelationItem(this.datasetTopology.getHandle(),datasetHandle, item.getPrecisionOrder());
		if(b){
			// The new item is taken to be the last native entry: with 3 items before the add, the
			// count becomes 4 and the wrapper is built for index 3, which also equals the returned
			// list index.
			result=new TopologyDatasetRelationItem(this.datasetTopology, this.getCount()-1);
			this.items.add(result);
			index=this.items.size()-1;
		}
		return index;
	}
	/**
	 * 在该规则中移除指定的空间数据关系条目。
	 * 
	 * @param index 数据关系条目的序号
	 * @return 移出成功，为true；移出失败，为false
	 */
	public boolean remove(int index){
		if(this.datasetTopology==null || this.datasetTopology.getHandle()==0){
			String message = InternalResource.loadString("m_datasetTopology", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if(index>=0&&index<this.getCount()){
			// The native removal runs before the list is touched, so a false result leaves the
			// cached wrappers unchanged.
			boolean b = DatasetTopologyNative.jni_RemoveRelationItem(this.datasetTopology.getHandle(),index);
			if(b==true){
				this.items.remove(index);
				// Wrappers after the removed slot are rebuilt for their new positions: removing
				// index 1 from four items moves the old wrappers for 2 and 3 to positions 1 and 2,
				// and new wrappers for indices 1 and 2 replace them.
				for (int i = index; i < this.items.size(); i++) {
					this.items.set(i, new TopologyDatasetRelationItem(this.datasetTopology, i));
				}
			}
			return b;
		}else{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		
	}
	/**
	 * 清空该规则中所有的空间数据关系。
	 */
	public void clear(){
		if(this.datasetTopology==null || this.datasetTopology.getHandle()==0){
			String message = InternalResource.loadString("m_datasetTopology", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		DatasetTopologyNative.jni_ClearRelationItem(this.datasetTopology.getHandle());
		this.items.clear();
	}
	
	/**
	 * 清除所属拓扑数据集的句柄并解除引用
	 */
	protected void clearHandle()
	{		
		if(this.datasetTopology != null) 
		{
			// Clears the topology's own handle as well, then drops the reference, so every later
			// public call on this collection fails the owner check with IllegalStateException.
			datasetTopology.clearHandle();
			datasetTopology=null;
		}
	}
	/**
	 * Package-private lookup that matches names case-insensitively over the cached list only, with
	 * no native call and no owner check.
	 */
	boolean containsDatasetName(String datasetName){
		int count = this.items.size();
		boolean result = false;
		for(int i = 0;i<count;i++){
			TopologyDatasetRelationItem item = this.items.get(i);
			if(item.getDataset().getName().equalsIgnoreCase(datasetName)){
				result = true;
				break;
			}
		}
		return result;
	}
}
