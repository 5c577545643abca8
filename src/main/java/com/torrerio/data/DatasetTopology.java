/*
 * Wraps a native topology dataset that belongs to a datasource. It holds a snapping tolerance, a
 * list of validating items and an optional dirty region. The error point, line and region datasets
 * are fetched lazily, wrapped once and then cached in fields. Validating items are stored natively
 * by index: add and set first check that each dataset comes from this datasource, then pass
 * dataset handles and the rule's native value. Every public method except clearValidatingItem
 * starts with the inherited handle check, so use after disposal fails early.
 */
package com.torrerio.data;

public class DatasetTopology extends Dataset {

	/**
	 * Created on first request and then reused, so every caller shares one relation-items object.
	 */
	private TopologyDatasetRelationItems relationItems;

	private DatasetVector errorPointDataset;
	private DatasetVector errorLineDataset;
	private DatasetVector errorRegionDataset;

	DatasetTopology(long handle, Datasource datasource) {
		super.setHandle(handle);

		this.m_datasource = datasource;
		// The raw pointer is read from the handle that was just set, so the handle must be set
		// before this call.
		this.m_ugcRawPointerHandle = DatasetNative.jni_GetRawPointerHandle(handle);

		InternalHandleDisposable.makeSureNativeObjectLive(datasource);
	}

	protected DatasetTopology() {

	}

	public double getTolerance() {
		super.checkHandle("DatasetTopology"); 

		return DatasetTopologyNative.jni_GetTolerance(super.getHandle());
	}

	public void setTolerance(double tolerance) {

		super.checkHandle("DatasetTopology"); 

		// Zero is accepted; only negative values, for example -0.5, throw before anything reaches
		// the native object.
		if (tolerance < 0) {
			String message = InternalResource
					.loadString(
							"tolerance",
							"Tolerance_NodeSnapShouldNotBeNegative",
							"data_resources");
			throw new IllegalStateException(message);
		}

		DatasetTopologyNative.jni_SetTolerance(super.getHandle(), tolerance);
	}

	public DatasetVector getErrorPointDataset() {

		super.checkHandle("DatasetTopology"); 
		// Once a wrapper exists it is returned unchanged; a zero native handle leaves the field
		// null, so the next call asks the native side again.
		if (this.errorPointDataset == null) {
			long datasetHandle = DatasetTopologyNative.jni_GetErrorPointDataset(super.getHandle());
			if (datasetHandle != 0) {
				this.errorPointDataset = DatasetVector.createInstance(datasetHandle, this.m_datasource);
			}
		}
		return this.errorPointDataset;
	}

	public DatasetVector getErrorLineDataset() {

		super.checkHandle("DatasetTopology"); 
		if (this.errorLineDataset == null) {
			long datasetHandle = DatasetTopologyNative.jni_GetErrorLineDataset(super.getHandle());
			if (datasetHandle != 0) {
				this.errorLineDataset = DatasetVector.createInstance(datasetHandle, this.m_datasource);
			}
		}
		return this.errorLineDataset;
	}

	public DatasetVector getErrorRegionDataset() {

		super.checkHandle("DatasetTopology"); 
		if (this.errorRegionDataset == null) {
			long datasetHandle = DatasetTopologyNative.jni_GetErrorRegionDataset(super.getHandle());
			if (datasetHandle != 0) {
				this.errorRegionDataset = DatasetVector.createInstance(datasetHandle, this.m_datasource);
			}
		}
		return this.errorRegionDataset;
	}

	public GeoRegion getDirtyRegion() {

		super.checkHandle("DatasetTopology"); 

		// No caching here: each call wraps the current native region anew, and it returns null
		// when the native side reports none.
		long regionHandle = DatasetTopologyNative.jni_GetDirtyRegion(super.getHandle());
		GeoRegion region = null;
		if (regionHandle != 0) {
			region = (GeoRegion) Geometry.createInstance(regionHandle);
		}

		return region;
	}

	public int addValidatingItem(TopologyValidatingItem item) {

		super.checkHandle("DatasetTopology"); 

		if (item == null) {
			String message = InternalResource.loadString("item",
					"Global_ArgumentNull",
					"data_resources");

			throw new IllegalArgumentException(message);
		}

		// The source dataset must have an equal datasource and appear by name in the relation
		// items, otherwise the item is refused before any native call.
		if (!this.m_datasource.equals(item.getSourceDataset().getDatasource()) ||
				!this.getRelationItems().containsDataset(item.getSourceDataset().getName()) ) {
			String message = InternalResource
					.loadString(
							"item",
							"TopologyValidatingItem_SourceDatasetMustBeInTopologyDatasetRelationItems",
							"data_resources");
			throw new IllegalStateException(message);
		}

		// The validating dataset is optional; when it is present it must meet the same two
		// conditions as the source.
		if (item.getValidatingDataset() != null) {
			if (!this.m_datasource.equals(item.getValidatingDataset().getDatasource()) ||
					!this.getRelationItems().containsDataset(item.getValidatingDataset().getName()) ) {
				String message = InternalResource
						.loadString(
								"item",
								"TopologyValidatingItem_ValidatingDatasetMustBeInTopologyDatasetRelationItems",
								"data_resources");
				throw new IllegalStateException(message);
			}
		}

		// Zero is passed to the native side when there is no validating dataset.
		long validatingDatasetHandle = 0;
		if (item.getValidatingDataset() != null) {
			validatingDatasetHandle = item.getValidatingDataset().getHandle();
		}

		int result = DatasetTopologyNative.jni_AddValidatingItem(super.getHandle(),
				item.getSourceDataset().getHandle(), validatingDatasetHandle, item
						.getRule().getUGCValue());

		InternalHandleDisposable.makeSureNativeObjectLive(item);

		return result;
	}

	public boolean removeValidatingItem(int index) {

		super.checkHandle("DatasetTopology"); 

		// Valid indexes run from 0 to count minus 1; with 3 items, index 3 is rejected.
		if (index < 0 || index >= getValidatingItemCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");

			throw new IllegalArgumentException(message);
		}

		return DatasetTopologyNative.jni_RemoveValidatingItemAt(super.getHandle(), index);
	}

	public void clearValidatingItem() {

		// Unlike the other methods, this tests the handle directly and throws
		// IllegalStateException when it is zero.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		DatasetTopologyNative.jni_ClearValidatingItem(super.getHandle());
	}

	public TopologyValidatingItem getValidatingItem(int index) {

		super.checkHandle("DatasetTopology"); 

		if (index < 0 || index >= getValidatingItemCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The native call fills this array, index 0 with the source dataset name and index 1 with
		// the validating dataset name, and returns the rule as an int.
		String[] names = new String[2];

		int topology = DatasetTopologyNative.jni_GetValidatingItem(super.getHandle(),
				index, names);

		TopologyRule rule = (TopologyRule) Enum.parse(TopologyRule.class, topology);

		// Datasets are looked up by name in this datasource, so the returned item refers to the
		// datasource's current dataset objects.
		return new TopologyValidatingItem(
				(DatasetVector) this.m_datasource.getDatasets().get(names[0]),
				(DatasetVector) this.m_datasource.getDatasets().get(names[1]),
				rule);
	}

	public void setValidatingItem(int index, TopologyValidatingItem item) {
		
		super.checkHandle("DatasetTopology"); 
		
		if (index < 0 || index >= getValidatingItemCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (item == null) {
			String message = InternalResource.loadString("validatingItem",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Membership here is checked against all datasets of the datasource, not against the
		// relation items as in addValidatingItem.
		if (!this.m_datasource.equals(item.getSourceDataset().getDatasource()) ||
				!this.m_datasource.getDatasets().contains(item.getSourceDataset().getName()) ) {
			String message = InternalResource
					.loadString("validatingItem",
							"TopologyValidatingItem_SourceDatasetMustBeInTopologyDatasetRelationItems",
							"data_resources");
			throw new IllegalStateException(message);
		}

		if (item.getValidatingDataset() != null &&
				(!this.m_datasource.equals(item.getValidatingDataset().getDatasource())||
				!this.m_datasource.getDatasets().contains(item.getValidatingDataset().getName()))) {
			String message = InternalResource
					.loadString("validatingItem",
							"TopologyValidatingItem_ValidatingDatasetMustBeInTopologyDatasetRelationItems",
							"data_resources");
			throw new IllegalStateException(message);
		}
		
		long validatingDatasetHandle = 0;
		if(item.getValidatingDataset() != null){
			validatingDatasetHandle = item.getValidatingDataset().getHandle();
		}
		DatasetTopologyNative.jni_SetValidatingItem(super.getHandle(), index, item
				.getSourceDataset().getHandle(),validatingDatasetHandle, 
				item.getRule().getUGCValue());

		InternalHandleDisposable.makeSureNativeObjectLive(item);
	}

	public int getValidatingItemCount() {
		
		super.checkHandle("DatasetTopology"); 
		
		return DatasetTopologyNative.jni_GetValidatingItemCount(super.getHandle());
	}

	public TopologyDatasetRelationItems getRelationItems() {

		super.checkHandle("DatasetTopology"); 

		// The items object is built with this topology, so it reads through this dataset's handle.
		if (this.relationItems == null) {
			this.relationItems = new TopologyDatasetRelationItems(this);
		}
		return this.relationItems;
	}
}
