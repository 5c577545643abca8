/*
 * Wraps a native topology dataset handle and passes each request to DatasetTopologyNative, and
 * every public method first rejects a disposed object, where the handle is 0, with
 * IllegalStateException. The three error datasets and the relation item collection are created
 * lazily and cached in fields, so repeated getter calls return the same Java objects. Validating
 * items live only on the native side and are reached by index, with bounds checked against
 * getValidatingItemCount, which asks the native side each time. Adding or replacing an item first
 * checks that its datasets belong to this dataset's own datasource.
 */
package com.torrerio.data;

/**
 * <p>
 * DatasetTopology表示一个拓扑数据集。
 * </p>
 * <p>
 * 拓扑数据集包含了有拓扑关组成的一组线数据集或面数据集，以及相应的拓扑错误记录数据集。
 * </p>
 * <p>
 * 拓扑数据集中，拓扑错误被记录在三个内部的数据集中：结点数据集、弧段数据集、面数据集。
 * </p>
 * <p>
 * 这三个拓扑错误数据集对象为点、线、面类型的数据集对象，可以通过 DatasetVector 对象操作，并在地图等地方显示。
 * </p>
 * <p>
 * 对于拓扑数据集的操作，是通过设定拓扑规则完成的。
 * </p>
 * <p>
 * 拓扑规则包含针对点的拓扑和针对线的拓扑这两种类型的拓扑。拓扑规则中包含源类型和目标类型，以及相应的拓扑类型。
 * </p>
 * <p>
 * 源类型和目标记录在拓扑关系项TopologyDatasetRelationItem中，包含结点类型，线类型，面类型的数据集，拓扑是针对所包含的数据集进行的。
 * </p>
 * <p>
 * 拓扑关系项中源类型和目标类型不同时，可支持（节点，线）拓扑和（节点，面）拓扑，源类型与目标类型相同时可支持线拓扑和面拓扑。
 * </p>
 * <p>
 * 拓扑可以分析相应错误，也可以通过分析的错误记录创建想应的拓扑关系，需要调用相应的方法。
 * </p>
 */
public class DatasetTopology extends Dataset {
	/**
	 * Created once by getRelationItems with this dataset as its owner, then reused.
	 */
	private TopologyDatasetRelationItems relationItems;
	/**
	 * The three error dataset fields stay null until the native side first returns a non-zero
	 * handle; after that the wrapper is cached.
	 */
	private DatasetVector errorPointDataset;
	private DatasetVector errorLineDataset;
	private DatasetVector errorRegionDataset;

	/**
	 * Used inside the package: stores the handle, the owning datasource, and a raw pointer fetched
	 * through DatasetNative for the same handle.
	 */
	DatasetTopology(long handle, Datasource owner) {
		// UGCDataset 构造方法，完成一些初始化操作
		setHandle(handle);
		this.m_datasource = owner;
		this.m_ugcRawPointerHandle = DatasetNative.jni_GetRawPointerHandle(handle);
	}

	/**
	 * Sets no handle, datasource or raw pointer.
	 */
	protected DatasetTopology() {
		
	}
	/**
	 * <p>
	 * 拓扑计算中参与拓扑计算的结点之间的匹配距离,即Tolerance。
	 * </p>
	 * <p>
	 * 在进行拓扑错误分析时，会以该距离作为搜索半径，对各拓扑项目的源类型和目标类型的数据集对象上的结点进行搜索，然后进行拓扑关系检查。
	 * </p>
	 * 
	 * @return double 类型的结点容限值。
	 */
	public double getTolerance() {
		// A handle of 0 marks a disposed object; every public method in this class begins with
		// this same check.
		if(this.getHandle() == 0){
    		String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
    	}
		return DatasetTopologyNative.jni_GetTolerance(this.getHandle());
	}
	/**
	 * <p>
	 * 拓扑计算中参与拓扑计算的结点之间的匹配距离(即Tolerance)
	 * </p>
	 * <p>
	 * 在进行拓扑错误分析时，会以该距离作为搜索半径，对各拓扑项目的源类型和目标类型的数据集对象上的结点进行搜索，然后进行拓扑关系检查。
	 * </p>
	 * 
	 * @param tolerance double 类型的结点容限值，不能为负数。
	 */
	public void setTolerance(double tolerance) {
		if(this.getHandle() == 0){
    		String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
    	}		
		// Zero is accepted; a negative tolerance is rejected, and the exception type thrown here
		// is IllegalStateException.
		if (tolerance < 0) {
			String message = InternalResource.loadString("tolerance",
					"Tolerance_NodeSnapShouldNotBeNegative", "data_resources");
			throw new IllegalStateException(message);
		}
		DatasetTopologyNative.jni_SetTolerance(this.getHandle(), tolerance);
	}

	/**
	 * <p>
	 * 获取包含该拓扑数据库集关联的结点错误记录数据集。
	 * </p>
	 * 
	 * @return 结点错误记录数据集，不存在时为 null。
	 */
	public DatasetVector getErrorPointDataset() {
		if(this.getHandle() == 0){
    		String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
    	}
		if (errorPointDataset == null) {
			long dataHandle = 0;
			dataHandle = DatasetTopologyNative.jni_GetErrorPointDataset(this.getHandle());
			// A zero handle means there is no such dataset: null is returned and nothing is
			// cached, so the next call asks the native side again.
			if (dataHandle != 0) {
				errorPointDataset = (DatasetVector) DatasetVector.createInstance(dataHandle, this.m_datasource);
			}
		}
		return errorPointDataset;
	}
	/**
	 * <p>
	 * 获取与该拓扑数据集关联的弧段错误记录数据集。
	 * </p>
	 * 
	 * @return 弧段错误记录数据集，不存在时为 null。
	 */
	public DatasetVector getErrorLineDataset() {
		if(this.getHandle() == 0){
    		String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
    	}
		if (errorLineDataset == null) {
			long dataHandle = 0;
			dataHandle = DatasetTopologyNative.jni_GetErrorLineDataset(this.getHandle());
			if (dataHandle != 0) {
				errorLineDataset = (DatasetVector) DatasetVector.createInstance(dataHandle, this.m_datasource);
			}
		}
		return errorLineDataset;
	}
	/**
	 * <p>
	 * 获取与该拓扑数据集关联的面错误记录数据集
	 * </p>
	 * 
	 * @return 面错误记录数据集，不存在时为 null。
	 */
	public DatasetVector getErrorRegionDataset() {
		if(this.getHandle() == 0){
    		String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
    	}
		if (errorRegionDataset == null) {
			long dataHandle = 0;
			dataHandle = DatasetTopologyNative.jni_GetErrorRegionDataset(this.getHandle());
			if (dataHandle != 0) {
				errorRegionDataset = (DatasetVector) DatasetVector.createInstance(dataHandle, this.m_datasource);
			}
		}
		return errorRegionDataset;
	}
	/**
	 * <p>
	 * 获取拓扑数据集中，对象进行了编辑后导致拓扑被破坏的影响区域。
	 * </p>
	 * 
	 * @return GeoRegion 表示对象进行了编辑后导致拓扑被破坏的影响区域，不存在时为 null。
	 */
	public GeoRegion getDirtyRegion() {
		if(this.getHandle() == 0){
    		String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
    	}
		// Nothing is cached here: each call queries the native side and wraps any non-zero handle
		// as a new GeoRegion.
		GeoRegion georegion = null;
		long dataHandle = 0;
		dataHandle = DatasetTopologyNative.jni_GetDirtyRegion(this.getHandle());
		if (dataHandle != 0) {
			georegion = (GeoRegion) Geometry.createInstance(dataHandle);
		}
		return georegion;
	}
	/**
	 * 为拓扑数据集添加拓扑检查项目
	 * @param item 要添加的拓扑检查项目，其数据集须在拓扑关系项目集合中。
	 * @return 本地方法返回的结果值。
	 */
	public int addValidatingItem(TopologyValidatingItem item) {
		if(this.getHandle() == 0){
    		String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
    	}
		if (item == null) {
			String message = InternalResource.loadString("item", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The source dataset must belong to this exact datasource and its name must be listed in
		// the relation items, otherwise IllegalStateException.
		if (!this.m_datasource.equals(item.getSourceDataset().getDatasource())
				|| !(this.getRelationItems().containsDatasetName(item.getSourceDataset().getName()))) {
			String message = InternalResource.loadString("item",
					"TopologyValidatingItem_SourceDatasetMustBeInTopologyDatasetRelationItems",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A validating dataset is optional, and the same datasource and relation item checks apply
		// only when one is set.
		if (item.getValidatingDataset() != null
				&& (!this.m_datasource.equals(item.getValidatingDataset().getDatasource()) || !(this
						.getRelationItems().containsDatasetName(item.getValidatingDataset().getName())))) {
			String message = InternalResource.loadString("item",
					"TopologyValidatingItem_ValidatingDatasetMustBeInTopologyDatasetRelationItems",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// 0 is passed as the validating dataset handle when the item has none.
		long ModelHandle = 0;
		if (item.getValidatingDataset() != null)
			ModelHandle = item.getValidatingDataset().getHandle();

		// The rule is converted to its UGC value, and the native int result is returned unchanged.
		return DatasetTopologyNative.jni_AddValidatingItem(this.getHandle(), item.getSourceDataset().getHandle(),
				ModelHandle, item.getRule().getUGCValue());
	}
	/**
	 * <p>
	 * 移除指定索引的拓扑检查项目。
	 * </p>
	 * <p>
	 * index的值必须大于等于0，且小于该拓扑数据集中拓扑检查项目的数量。
	 * </p>
	 * 
	 * @param index 要移除的拓扑检查项目的索引值，其取值范围为：0到拓扑检查项目数量-1。
	 * @return 是true表示移除成功，否则为false。
	 */
	public boolean removeValidatingItem(int index) {
		if(this.getHandle() == 0){
    		String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
    	}	
		// Valid indices run from 0 to count minus 1: with 3 items, index 3 or -1 throws
		// IllegalArgumentException without calling the remove.
		if (index >= 0 && index < this.getValidatingItemCount()) {
			return DatasetTopologyNative.jni_RemoveValidatingItemAt(this.getHandle(), index);
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
	}
	/**
	 * <p>
	 * 清空所有的拓扑检查项目。
	 * </p>
	 */
	public void clearValidatingItem() {
		if(this.getHandle() == 0){
    		String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
    	}	
		DatasetTopologyNative.jni_ClearValidatingItem(this.getHandle());
	}
	/**
	 * <p>
	 * 获取指定索引的拓扑检查项目。
	 * </p>
	 * <p>
	 * index的值必须大于等于0，且小于该拓扑数据集中拓扑检查项目的数量。
	 * </p>
	 * 
	 * @param index 要获取的拓扑检查项目的索引值，其取值范围为：0到拓扑检查项目数量-1。
	 * @return TopologyValidatingItem 表示指定索引的拓扑检查项目。
	 */
	public TopologyValidatingItem getValidatingItem(int index) {
		if(this.getHandle() == 0){
    		String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
    	}	
		if (index >= 0 && index < this.getValidatingItemCount()) {
			// Two slots for the native side to fill with dataset names, the source in [0] and the
			// validating dataset in [1]; the rule comes back as the int return value.
			String[] datasetname = new String[2];
			int rule = DatasetTopologyNative.jni_GetValidatingItem(this.getHandle(), index, datasetname);
			// Enum.parse maps the returned int to the matching TopologyRule constant.
			TopologyRule rules = (TopologyRule) Enum.parse(TopologyRule.class, rule);
			// Both datasets are looked up by name in this dataset's own datasource, so the
			// returned item holds dataset objects from that collection.
			return new TopologyValidatingItem((DatasetVector) this.m_datasource.getDatasets().get(datasetname[0]),
					(DatasetVector) this.m_datasource.getDatasets().get(datasetname[1]), rules);
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
	}
	/**
	 * <p>
	 * 设置指定索引的拓扑检查项目。
	 * </p>
	 * <p>
	 * index的值必须大于等于0，且小于该数据集拓扑检查项目数量。
	 * </p>
	 * 
	 * @param index 要设置的拓扑检查项目的索引值，其取值范围为：0到拓扑检查项目数量-1。
	 * @param validatingItem 表示要设置的拓扑检查项目对象。
	 */
	public void setValidatingItem(int index, TopologyValidatingItem validatingItem) {
		if(this.getHandle() == 0){
    		String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
    	}	
		// The index is checked before the item, so an out-of-range index with a null item reports
		// the index error.
		if (index >= 0 && index < this.getValidatingItemCount()) {
			if (validatingItem == null) {
				String message = InternalResource.loadString("validatingItem", "Global_ArgumentNull",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
			// This check asks whether the datasource's dataset collection contains the name,
			// whereas addValidatingItem checks the relation items.
			if (this.m_datasource.equals(validatingItem.getSourceDataset().getDatasource())
					&& this.m_datasource.getDatasets().contains(validatingItem.getSourceDataset().getName())) {
				if (validatingItem.getValidatingDataset() == null
						|| (this.m_datasource.equals(validatingItem.getValidatingDataset().getDatasource())
						&& this.m_datasource.getDatasets().contains(validatingItem.getValidatingDataset().getName()))) {
					long ModelHandle = 0;
					if (validatingItem.getValidatingDataset() != null)
						ModelHandle = validatingItem.getValidatingDataset().getHandle();
					// Replaces the item at index on the native side; 0 again stands for no
					// validating dataset.
					DatasetTopologyNative.jni_SetValidatingItem(this.getHandle(), index, validatingItem
							.getSourceDataset().getHandle(), ModelHandle, validatingItem.getRule().getUGCValue());
				} else {
					String message = InternalResource.loadString("validatingItem",
							"TopologyValidatingItem_ValidatingDatasetMustBeInTopologyDatasetRelationItems",
							"data_resources");
					throw new IllegalStateException(message);
				}
			} else {
				String message = InternalResource.loadString(
						"validatingItem",
						"TopologyValidatingItem_SourceDatasetMustBeInTopologyDatasetRelationItems",
						"data_resources");
				throw new IllegalStateException(message);
			}
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

	}
	/**
	 * <p>
	 * 获取拓扑检查项目的数量。
	 * </p>
	 * 
	 * @return int 类型的拓扑检查项目的数量。
	 */
	public int getValidatingItemCount() {
		if(this.getHandle() == 0){
    		String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
    	}
		return DatasetTopologyNative.jni_GetValidatingItemCount(this.getHandle());
	}
	/**
	 * <p>
	 * 获取拓扑关系项目的集合。
	 * </p>
	 * 
	 * @return TopologyDatasetRelationItems 表示拓扑关系项目的集合。
	 */
	public TopologyDatasetRelationItems getRelationItems() {
		if(this.getHandle() == 0){
    		String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
    	}	
		// Lazy creation means the same collection object is returned on every later call.
		if(relationItems == null)
		{
			relationItems = new TopologyDatasetRelationItems(this);
		}
		return relationItems; 
	}
}
