/*
 * Wraps a native topology dataset handle and forwards each call to DatasetTopologyNative after
 * first rejecting a disposed object, which is detected by a handle of 0. The error point, line and
 * region datasets and the relation item collection are built lazily and cached in fields. The
 * dirty region is fetched anew on every call. Validating items live on the native side and are
 * addressed by index, so get, set and remove first bound-check against getValidatingItemCount,
 * which costs one more native call.
 */
package com.torrerio.data;

/**
 * <p>
 * 拓扑数据集，具备拓扑关系的数据集，如拓扑面数据集。
 * </p>
 * 
 */
public class DatasetTopology extends Dataset{
	/**
	 * Created on the first getRelationItems call with this dataset as owner and returned unchanged
	 * after that; addValidatingItem also reads it through that getter.
	 */
	private TopologyDatasetRelationItems relationItems;
	/**
	 * These three wrappers stay null while the native side reports no error dataset, so the lookup
	 * is repeated on later calls until a non-zero handle comes back.
	 */
	private DatasetVector errorPointDataset;
	private DatasetVector errorLineDataset;
	private DatasetVector errorRegionDataset;
	
	/**
	 * m_datasource set here is later used to wrap the error datasets and to resolve dataset names
	 * in getValidatingItem.
	 */
	DatasetTopology(long handle, Datasource datasource) {
		this.setHandle(handle);
		this.m_datasource = datasource;
	}
	
	/**
	 * Sets neither a handle nor a datasource; the instance depends on later setup before any
	 * guarded method can pass its handle check.
	 */
	protected DatasetTopology() {
		
	}
	
	/**
	 * 获取拓扑数据集的容限值。
	 * 
	 * @return 拓扑数据集容限值。
	 */
	public double getTolerance(){
		// A handle of 0 marks a disposed dataset; every public method opens with this same guard
		// before touching native code.
		if(getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
		}
		return DatasetTopologyNative.jni_GetTolerance(getHandle());
	}
	
	/**
	 * 设置拓扑数据集的容限值。容限值在数据进行拓扑预处理时起作用，如果在拓扑预处理时传入一个指定的容限值，则以指定容限值为准，否则以此属性为准。
	 * 
	 * @param tolerance 容限值，不能为负数。
	 */
	public void setTolerance(double tolerance){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
		}
		// Zero passes and only strictly negative values are refused, so -0.001 throws before the
		// native setter runs.
		if(tolerance < 0) {
			String message = InternalResource.loadString("tolerance", "Tolerance_NodeSnapShouldNotBeNegative", "data_resources");
            throw new IllegalStateException(message);
		}
		DatasetTopologyNative.jni_SetTolerance(getHandle(), tolerance);
	}
	
	/**
	 * 获取一个点状数据集，该数据集主要用于存储节点错误、线重叠错误或者结点悬挂错误生成的错误对象。
	 * 
	 * @return 点错误数据集对象。
	 */
	public DatasetVector getErrorPointDataset(){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
		}
		// Only the first successful lookup creates the wrapper; later calls return the same
		// DatasetVector instance.
		if(errorPointDataset == null) {
			
			long errorPointDatasetHanlde = DatasetTopologyNative.jni_GetErrorPointDataset(getHandle());
			
			// A 0 handle means no error point dataset exists, and the method then returns null.
			if(errorPointDatasetHanlde != 0) {
				errorPointDataset = (DatasetVector)DatasetVector.createInstance(errorPointDatasetHanlde, m_datasource);
			}
		}
		return errorPointDataset;
	}
	
	/**
	 * 获取一个线状数据集，该数据集主要用于存储线相交错误、线重叠错误或者结点悬挂错误生成的错误对象。
	 * @return 线错误数据集对象。
	 */
	public DatasetVector getErrorLineDataset(){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
		}
		if(errorLineDataset == null) {
			
			long errorLineDatasetHanlde = DatasetTopologyNative.jni_GetErrorLineDataset(getHandle());
			if(errorLineDatasetHanlde != 0) {
				errorLineDataset = (DatasetVector)DatasetVector.createInstance(errorLineDatasetHanlde, m_datasource);
			}
		}
		return errorLineDataset;
	}
	
	/**
	 * 获取一个面状数据集，该数据集主要用于存储完全包含错误、碎多边形错误生成的错误对象。
	 * 
	 * @return 面错误数据集对象。
	 */
	public DatasetVector getErrorRegionDataset(){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
		}
		if(errorRegionDataset == null) {
			
			long errorRegionDatasetHandle = DatasetTopologyNative.jni_GetErrorRegionDataset(getHandle());
			if(errorRegionDatasetHandle != 0) {
				errorRegionDataset = (DatasetVector)DatasetVector.createInstance(errorRegionDatasetHandle, m_datasource);
			}
		}
		return errorRegionDataset;
	}
	
	/**
	 * 获取拓扑数据集上次进行预处理时的范围。
	 * @return 拓扑数据集上次进行预处理时的范围。如果未执行过拓扑预处理，则为空。
	 */
	public GeoRegion getDirtyRegion(){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
		}
		// Not cached, so each call builds a new GeoRegion from the current native handle. It
		// returns null when the handle is 0.
		long directRegionHandle = DatasetTopologyNative.jni_GetDirtyRegion(getHandle());
		
		GeoRegion region = null;
		if(directRegionHandle != 0) {
			region = (GeoRegion)Geometry.createInstance(directRegionHandle);
		}
		return region;
	}
	
	/**
	 * 向拓扑数据集中添加一个自定义拓扑检查规则。默认情况下拓扑数据集中没有拓扑检查规则。
	 * @param item 拓扑检查规则项。
	 */
	public int addValidatingItem(TopologyValidatingItem item){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
		}
		if(item == null) {
			String message = InternalResource.loadString("item", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
		}
		// The source dataset must be in this topology's datasource and named in its relation
		// items. A same-named dataset from another datasource fails the first test.
		if(!m_datasource.equals(item.getSourceDataset().getDatasource()) || !getRelationItems().contain(item.getSourceDataset().getName())) {
			String message = InternalResource.loadString("item", "TopologyValidatingItem_SourceDatasetMustBeInTopologyDatasetRelationItems", "data_resources");
            throw new IllegalStateException(message);
		}
		// The validating dataset is optional; when it is null both membership checks are skipped.
		if( item.getValidatingDataset() != null &&(!m_datasource.equals(item.getValidatingDataset().getDatasource()) || !getRelationItems().contain(item.getValidatingDataset().getName()))) {
			String message = InternalResource.loadString("item", "TopologyValidatingItem_ValidatingDatasetMustBeInTopologyDatasetRelationItems", "data_resources");
            throw new IllegalStateException(message);
		}
		
		// 0 is passed to native code when there is no validating dataset, since there is no handle
		// to send.
		long idataset = 0;
		if(item.getValidatingDataset() != null){
			idataset = item.getValidatingDataset().getHandle();
		}
		
		// The rule travels as its UGC integer value, and the int returned is whatever the native
		// add reports.
		return DatasetTopologyNative.jni_AddValidatingItem(getHandle(), item.getSourceDataset().getHandle(), idataset, item.getRule().getUGCValue());
	}
	
	/**
	 * 删除指定索引值的校验项。
	 * @param index 拓扑校验规则项索引值。
	 * @return 删除成功返回true，否则返回false。
	 */
	public boolean removeValidatingItem(int index){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
		}
		// Valid indexes run from 0 to count minus 1, so with 3 items index 3 is rejected here
		// rather than by native code.
		if(index < 0 || index >= getValidatingItemCount() ) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IllegalArgumentException(message);
		}
		return DatasetTopologyNative.jni_RemoveValidatingItemAt(getHandle(), index);
	}
	
	/**
	 * 清空拓扑检查规则项。
	 */
	public void clearValidatingItem(){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
		}
		DatasetTopologyNative.jni_ClearValidatingItem(getHandle());
	}
	
	/**
	 * 获取指定索引值的拓扑检查规则项。
	 * @param index 拓扑检查规则项索引值。
	 * @return 拓扑检查规则项对象。
	 */
	public TopologyValidatingItem getValidatingItem(int index){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
		}
		if(index < 0 || index >= getValidatingItemCount() ) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IllegalArgumentException(message);
		}
		
		// The native call fills slot 0 with the source dataset name and slot 1 with the validating
		// dataset name, and returns the rule as an int.
		String[] names = new String[2];
		int rule = DatasetTopologyNative.jni_GetValidatingItem(getHandle(), index, names);
		// Enum.parse maps the native integer back to its TopologyRule constant.
		TopologyRule topRule = (TopologyRule)Enum.parse(TopologyRule.class, rule);
		
		// Both datasets are looked up by name in the datasource on each call, so every call
		// returns a new item. Changing it does not alter the stored rule until it is passed to
		// setValidatingItem.
		return new TopologyValidatingItem((DatasetVector)m_datasource.getDatasets().get(names[0]), 
				(DatasetVector)m_datasource.getDatasets().get(names[1]), topRule);
	}
	
	/**
	 * 根据索引值设置指定索引值的拓扑检查规则项。
	 * @param index 拓扑检查规则项索引值。
	 * @param validatingItem 拓扑检查规则项对象。
	 */
	public void setValidatingItem(int index, TopologyValidatingItem validatingItem){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
		}
		if(index < 0 || index >= getValidatingItemCount() ) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IllegalArgumentException(message);
		}
		if(validatingItem == null) {
			String message = InternalResource.loadString("validatingItem", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
		}
		// Unlike addValidatingItem, membership here is tested against the datasource's dataset
		// collection by name rather than against the relation items.
		if(!m_datasource.equals(validatingItem.getSourceDataset().getDatasource()) || 
				!m_datasource.getDatasets().contains(validatingItem.getSourceDataset().getName())) {
			String message = InternalResource.loadString("validatingItem", "TopologyValidatingItem_SourceDatasetMustBeInTopologyDatasetRelationItems", "data_resources");
            throw new IllegalStateException(message);
		}
		if(validatingItem.getValidatingDataset() != null && (!m_datasource.equals(validatingItem.getValidatingDataset().getDatasource()) || 
				!m_datasource.getDatasets().contains(validatingItem.getValidatingDataset().getName()))) {
			String message = InternalResource.loadString("validatingItem", "TopologyValidatingItem_ValidatingDatasetMustBeInTopologyDatasetRelationItems", "data_resources");
            throw new IllegalStateException(message);
		}
		
		// As in addValidatingItem, 0 stands for the absence of a validating dataset.
		long validatingItemHandle = 0;
		if(validatingItem.getValidatingDataset() != null)
			validatingItemHandle = validatingItem.getValidatingDataset().getHandle();
		DatasetTopologyNative.jni_SetValidatingItem(getHandle(), index, validatingItem.getSourceDataset().getHandle(), 
				validatingItemHandle, validatingItem.getRule().getUGCValue());
	}
	
	/**
	 * 获取拓扑检查规则项个数。
	 * @return 对象的数目
	 */
	public int getValidatingItemCount(){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
		}
		return DatasetTopologyNative.jni_GetValidatingItemCount(getHandle());
	}
	
	/**
	 * 获取拓扑数据集的关联数据集集合。
	 */
	public TopologyDatasetRelationItems getRelationItems(){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
		}
		// The collection object is created once per DatasetTopology, and later calls share it.
		if(relationItems == null)
			relationItems = new TopologyDatasetRelationItems(this);
		return relationItems;
	}
}
