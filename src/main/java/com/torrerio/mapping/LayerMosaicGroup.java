/*
 * Wraps a native mosaic layer group and builds Java wrappers for its children. The constructor
 * that takes a dataset calls fillUGOItem, which walks the native children in index order. The
 * child with subtype SUBLAYER_MOSAIC becomes a LayerMosaic, and any other child becomes a plain
 * Layer, marked as footprint or boundary by its dataset's table name suffix. The getters return
 * these stored references, and clearHandle releases the stored mosaic and footprint wrappers after
 * the base class clears the group.
 */
package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetMosaic;

/**
 * 镶嵌图层组，包含图层：镶嵌图层；镶嵌图层对应图层的足迹图层；镶嵌图层对应图层的边界图层。
 */
public class LayerMosaicGroup extends LayerGroup {

	/**
	 * Set only by fillUGOItem; stays null if no child has the mosaic subtype.
	 */
	protected LayerMosaic m_layerMosaic;

	//镶嵌图层对应的足迹图层。
	protected Layer m_layerFootprint;
	
	//镶嵌图层对应的边界图层。
	protected Layer m_layerBoundary;
	
	/**
	 * Taken from the constructor as given; the shown code only stores it.
	 */
	DatasetMosaic m_datasetMosaic;



	/**
	 * Does not call fillUGOItem, so the mosaic, footprint and boundary references stay null.
	 */
	LayerMosaicGroup( long handle, Layers layers, Map map) {
		super(handle, null, layers, map);
	}
	/**
	 * The handle must be set before fillUGOItem, which throws on a handle of 0. The list is
	 * cleared first so that children are not added twice.
	 */
	protected LayerMosaicGroup( long handle, DatasetMosaic dataset, Layers layers, Map map) {
		super(handle, null, layers, map);
		this.setHandle(handle);
		this.m_datasetMosaic = dataset;
		this.m_layersList.clear();
		this.fillUGOItem();
	}


	protected static LayerMosaicGroup createUGCManagedIntance( long handle, DatasetMosaic dataset, Layers layers, Map map)
	{
		return new LayerMosaicGroup( handle, dataset, layers, map);
	}
	/**
	 * 获取镶嵌图层组中的镶嵌图层。
	 */
	public LayerMosaic getMosaicLayer(){
		return this.m_layerMosaic;
	}


	/**
	* 获取镶嵌图层组中镶嵌图层对应的足迹图层。
	 */
	public Layer getFootprintLayer(){
		return this.m_layerFootprint;
	}

	/**
	 * 获取镶嵌图层组中镶嵌图层对应的边界图层。
	 */
	public Layer getBoundaryLayer(){
		return this.m_layerBoundary;
	}

	@Override
	protected void fillUGOItem() {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("getDataset()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}

		// The count comes from LayerMosaicGroupNative, while each child is fetched through
		// LayerGroupNative by index.
		int index = 0;
		int count = LayerMosaicGroupNative.jni_GetCount( this.getHandle());
		for( index=0;index<count; index++)
		{
			long runtimeHandle = 0L;
			runtimeHandle = LayerGroupNative.jni_GetItemByIndex(this.getHandle(), index);
			// Children with a handle of 0 are skipped, so m_layersList can hold fewer layers than
			// count.
			if( runtimeHandle !=0)
			{
				Layer layer = null;
				if (Layer.getSubType(runtimeHandle) == LayerType.SUBLAYER_MOSAIC){
					this.m_layerMosaic = new LayerMosaic( runtimeHandle, m_layers, this.m_map);
					this.m_layerMosaic.setParentGroup(this);
					this.m_layersList.add(m_layerMosaic);
				}
				else{
					layer = new Layer(runtimeHandle, this.m_layers, this.m_map);
					Dataset dataset = layer.getDataset();
					// A child with no dataset is still added to the list, but it is never treated
					// as footprint or boundary.
					if (dataset != null)
					{
						// 足迹数据集表名以 _F 结尾，边界数据集表名以 _B 结尾
						String name = dataset.getTableName();
						// For example, a table named "Tile_F" marks the footprint layer and
						// "Tile_B" the boundary layer; any other name leaves both unchanged. If
						// several tables match one suffix, the last one wins.
						if(name.endsWith("_F")){
							this.m_layerFootprint = layer;
						}
						else if (name.endsWith("_B"))
						{
							this.m_layerBoundary = layer;
						}
					}
					layer.setParentGroup(this);
					this.m_layersList.add(layer);
				}

			}
		}
	}
	
	@Override
	protected void clearHandle() {
		// The group's handle is cleared first, then the stored child wrappers are cleared and
		// dropped.
		super.clearHandle();
		
		if (this.m_layerMosaic!= null) {
			this.m_layerMosaic.clearHandle();
			this.m_layerMosaic = null;
		}
		
		if (this.m_layerFootprint!= null) {
			this.m_layerFootprint.clearHandle();
			this.m_layerFootprint = null;			
		}
	}
}
