/*
 * Pairs a vector dataset with a precision order from 1 to 5. A free item is made by the public
 * constructors; a linked item, made by the package constructor, views one relation entry of a
 * topology dataset. A linked item reads its dataset name and precision order from
 * DatasetTopologyNative at its index and resolves the name in the topology's datasource. From then
 * on, every accessor of a linked item checks that the owning topology still has a handle.
 * setPrecisionOrder writes through to native storage when linked and always updates the local
 * copy.
 */
package com.torrerio.data;

/**
 * @说明:拓扑数据集关联项类该类用于描述拓扑数据集关联项的信息
 * 
 */
public class TopologyDatasetRelationItem {

	/**
	 * @说明:构造函数
	 * @param dataset - DatasetVector
	 */
	public TopologyDatasetRelationItem(DatasetVector dataset) {
		// Defaults to the lowest order, 1; the dataset is stored as given, even null, with no
		// check on its datasource.
		this.dataset = dataset;
		this.precisionOrder = 1;
		this.linked = false;
	}

	/**
	 * @说明:构造函数
	 * @param dataset - DatasetVector
	 * @param precisionOrder - int
	 */
	public TopologyDatasetRelationItem(DatasetVector dataset,
			int precisionOrder) {
		// The same 1 to 5 range as setPrecisionOrder; 0 or 6 throws before any field is set.
		if (precisionOrder < 1 || precisionOrder > 5) {
			String info = InternalResource.loadString("precisionOrder",
					"TopologyDatasetRelationItem_PrecisionOrderOutOfBounds",
					"data_resources");
			throw new IllegalArgumentException(info);
		}
		this.dataset = dataset;

		this.precisionOrder = precisionOrder;
		this.linked = false;
	}

	/**
	 * @说明:构造函数
	 * @param datasetTopology - DatasetTopology
	 * @param index - int
	 */
	TopologyDatasetRelationItem(DatasetTopology datasetTopology, int index) {
		// Reads the entry's dataset name natively, looks it up in the topology's datasource and
		// keeps a local copy of its precision order; index must already be valid in the native
		// list.
		long handle = datasetTopology.getHandle();
		this.datasetTopology = datasetTopology;
		this.index = index;
		String datasetName;
		datasetName = DatasetTopologyNative.jni_GetDatasetVector(handle,
				this.index);

		Datasets datasets = datasetTopology.getDatasource().getDatasets();
		Dataset namedDataset = datasets.get(datasetName);
		// A name with no matching dataset leaves dataset null; the cast assumes any match is a
		// DatasetVector.
		if (namedDataset != null) {
			this.dataset = (DatasetVector) namedDataset;

		}
		this.precisionOrder = DatasetTopologyNative.jni_GetPrecisionOrder(
				handle, this.index);
		this.linked = true;

	}

	/**
	 * @说明:数据集对象 关联数据集。关联数据集必须属于拓扑数据集所在的数据源，不允许属于同一个数据源下面的两个数据集的名字相同
	 * @return - DatasetVector
	 */
	public DatasetVector getDataset() {
		// Free items skip the owner check; linked items throw once the topology is null or its
		// handle reads zero.
		if (this.linked
				&& (this.datasetTopology == null || this.datasetTopology
						.getHandle() == 0)) {
			String info = InternalResource.loadString("m_datasetTopology",
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}
		return this.dataset;
	}

	/**
	 * @说明:精度每个关联记录的维护精度。按照常用级别分为五级，数字越大精度越高，对应要求的容限越小
	 * @return - int
	 */
	public int getPrecisionOrder() {
		if (this.linked
				&& (this.datasetTopology == null || this.datasetTopology
						.getHandle() == 0)) {
			String info = InternalResource.loadString("m_datasetTopology",
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}
		// Returns the cached value read at construction or last set, not a fresh native read.
		return this.precisionOrder;
	}

	/**
	 * @说明:精度每个关联记录的维护精度。按照常用级别分为五级，数字越大精度越高，对应要求的容限越小
	 * @param value - int
	 */
	public void setPrecisionOrder(int value) {
		if (this.linked) {
			if (this.datasetTopology == null
					|| this.datasetTopology.getHandle() == 0) {
				String info = InternalResource.loadString("m_datasetTopology",
						"Global_OwnerHasBeenDisposed",
						"data_resources");
				throw (new IllegalStateException(info));
			}
		}
		// The range is checked after the owner check, so a disposed owner is reported first.
		if (value < 1 || value > 5) {
			String info = InternalResource.loadString("value",
					"TopologyDatasetRelationItem_PrecisionOrderOutOfBounds",
					"data_resources");
			throw new IllegalArgumentException(info);
		}
		// The native write comes before the field update so both hold the same value; a free item
		// only changes the field.
		if (this.linked) {
			DatasetTopologyNative.jni_SetPrecisionOrder(
					this.datasetTopology.getHandle(), this.index, value);
		}
		this.precisionOrder = value;
	}

	private DatasetTopology datasetTopology;
	private DatasetVector dataset;
	private int precisionOrder;
	private int index;
	/**
	 * True only for items built from a topology index; it decides whether the owner checks and the
	 * native write apply.
	 */
	private boolean linked = false;
}
