/*
 * Ties a native dynamic-segmentation handle to three vector datasets of one datasource: route,
 * event table and event result. The constructor validates its inputs, asks native code for each
 * dataset's name and resolves each name through the datasource once. getDataset and getDatasetRole
 * translate between DynamicSegmentRole and these cached datasets. Query passes all three dataset
 * handles plus the datasource handle to the native query chosen by the destination role. dispose
 * drops every reference and zeroes the handle, after which each public method throws.
 */
package com.torrerio.data;

/**
 * <p>
 * 表示动态分段信息。
 * </p>
 * <p>
 * 该类实现数据集之间的查询操作。
 * </p>
 * 
 */
public class DynamicSegmentInfo extends InternalHandleDisposable {
	private Datasource datasource;
	private DatasetVector routeDataset;
	private DatasetVector eventTableDataset;
	private DatasetVector eventResultDataset;

	DynamicSegmentInfo(long handle, Datasource datasource) {

		// Checks run in order: zero handle, null datasource, then disposed datasource. The handle
		// is stored only after all three pass.
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (datasource == null) {
			String message = InternalResource.loadString("datasource", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (datasource.getHandle() == 0) {
			String message = InternalResource.loadString("datasource",
					"GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		super.setHandle(handle, true);
		this.datasource = datasource;

		// 线路数据集对象初始化
		String routeDatasetName = DynamicSegmentInfoNative.jni_GetRouteDatasetName(getHandle());
		// The dataset found by name is cast to DatasetVector, so a non-vector dataset with that
		// name throws ClassCastException.
		this.routeDataset = (DatasetVector) this.datasource.getDatasets().get(routeDatasetName);
		// 事件表数据集对象初始化
		String eventtablename = DynamicSegmentInfoNative.jni_GetEventTableDatasetName(getHandle());
		this.eventTableDataset = (DatasetVector) this.datasource.getDatasets().get(eventtablename);
		// 事件结果数据集对象初始化
		String eventresultdsname = DynamicSegmentInfoNative.jni_GetEventResultDatasetName(getHandle());
		this.eventResultDataset = (DatasetVector) this.datasource.getDatasets().get(eventresultdsname);

		// Keeps the datasource referenced until the native name lookups above have finished.
		InternalHandleDisposable.makeSureNativeObjectLive(datasource);
	}

	/**
	 * 获取动态分段的所在的数据集。
	 * <p>
	 * 设置数据集数据集所对应的动态分段的角色。
	 * </p>
	 * 
	 * @param dynamicRole
	 *            动态分段的角色
	 * @return 返回动态分段相关的数据集，即<code>DatasetVector</code>。
	 */
	public DatasetVector getDataset(DynamicSegmentRole dynamicRole) {

		DatasetVector dsVector = null;

		// A disposed object is reported with IllegalArgumentException, the same as a bad
		// constructor argument.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (datasource == null || datasource.getHandle() == 0) {
			String message = InternalResource.loadString("", "Dataset_DatasoureIsEmpty",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Role ugcValue 0 selects the route dataset, 1 the event table and 2 the event result. Any
		// other role returns null, and a null role throws NullPointerException.
		switch (dynamicRole.getUGCValue()) {
		case 0:
			dsVector = this.routeDataset;
			break;
		case 1:
			dsVector = this.eventTableDataset;
			break;
		case 2:
			dsVector = this.eventResultDataset;
			break;
		default:
			break;
		}

		return dsVector;
	}

	/**
	 * 通过数据集来获取对应的数据集角色。
	 * 
	 * @param dynamicDataset
	 *            数据集。
	 * @return 数据集相对应的数据集角色。
	 */
	public DynamicSegmentRole getDatasetRole(DatasetVector dynamicDataset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (datasource == null || datasource.getHandle() == 0) {
			String message = InternalResource.loadString("", "Dataset_DatasoureIsEmpty",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Matching is by reference, so a different wrapper of the same dataset, or null, gives
		// NONEROLE.
		if (dynamicDataset == this.routeDataset) {
			return DynamicSegmentRole.ROUTEDATASET;
		} else if (dynamicDataset == this.eventTableDataset) {
			return DynamicSegmentRole.EVENTTABLE;
		} else if (dynamicDataset == this.eventResultDataset) {
			return DynamicSegmentRole.EVENTRESULT;
		} else {
			return DynamicSegmentRole.NONEROLE;
		}
	}

	/**
	 * 实现数据集之间的查询赋值操作。
	 * 
	 * @param destDynamicRole
	 *            目标数据集的角色。
	 * @param srcDynamicRole
	 *            源数据集的角色。
	 * @param idlist
	 *            源数据集的记录集的ID列表。
	 * @return 目标数据集的记录集。
	 */
	public Recordset Query(DynamicSegmentRole destDynamicRole, DynamicSegmentRole srcDynamicRole, int idlist[]) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (datasource == null || datasource.getHandle() == 0) {
			String message = InternalResource.loadString("", "Dataset_DatasoureIsEmpty",
					"data_resources");
			throw new IllegalStateException(message);
		}
		long recordSetHandle = 0;
		Recordset recordset = null;
		DatasetVector srcDataSet;
		// The source dataset is resolved by role through getDataset, which also repeats the handle
		// and datasource checks. A source role outside 0 to 2 yields null here.
		srcDataSet = getDataset(srcDynamicRole);
		switch (destDynamicRole.getUGCValue()) {
		case 0:
			// All three native queries take the same arguments. They differ only in the native
			// function called and the dataset that owns the resulting Recordset. A zero result
			// handle leaves recordset null.
			recordSetHandle = DynamicSegmentInfoNative.jni_QueryRoute(srcDataSet.getHandle(), this.routeDataset.getHandle(),
					this.eventTableDataset.getHandle(), this.eventResultDataset.getHandle(), this.datasource.getHandle(), idlist);
			if (recordSetHandle != 0)
				recordset = new Recordset(recordSetHandle, this.routeDataset);
			break;
		case 1:
			recordSetHandle = DynamicSegmentInfoNative.jni_QueryEventTable(srcDataSet.getHandle(), this.routeDataset.getHandle(),
					this.eventTableDataset.getHandle(), this.eventResultDataset.getHandle(), this.datasource.getHandle(), idlist);
			if (recordSetHandle != 0)
				recordset = new Recordset(recordSetHandle, this.eventTableDataset);
			break;
		case 2:
			recordSetHandle = DynamicSegmentInfoNative.jni_QueryEventResult(srcDataSet.getHandle(), this.routeDataset.getHandle(),
					this.eventTableDataset.getHandle(), this.eventResultDataset.getHandle(), this.datasource.getHandle(), idlist);
			if (recordSetHandle != 0)
				recordset = new Recordset(recordSetHandle, this.eventResultDataset);
			break;
		// A destination role outside 0 to 2 runs no query and returns null.
		default:
			break;
		}

		return recordset;
	}

	/*
	 * 释放资源。
	 * 
	 */
	@Override
	public void dispose() {
		// Unlike Domains, no disposable check is made. The references are dropped before the
		// handle is zeroed, and a second call repeats the same assignments.
		this.datasource = null;
		this.routeDataset = null;
		this.eventTableDataset = null;
		this.eventResultDataset = null;
		setHandle(0);
	}
}
