/*
 * Represents one dynamic segment as three related datasets: route, event table and event result.
 * The constructor validates the native handle and its datasource, asks the native side for the
 * three dataset names, and resolves each name once through the datasource's dataset collection.
 * getDataset and getDatasetRole answer from those cached references, and Query passes all three
 * handles to a native cross-role query. dispose only drops the references and zeroes the handle,
 * after which every public method throws IllegalArgumentException.
 */
package com.torrerio.data;

/**
 * 动态分段信息<br/>
 * 此类用来获取动态分段信息，每个动态分段会维护三个角色的数据集:路由数据集、事件表数据集、事件结果数据集。<br/>
 * DynamicSegmentInfo提供了DynamicSegmentInfo中三个角色数据集的访问接口。
 */
public class DynamicSegmentInfo extends InternalHandleDisposable {

	private Datasource m_datasource = null;

	/**
	 * Route dataset, role value 0 in getDataset and Query; resolved once by name in the
	 * constructor.
	 */
	private DatasetVector m_RouteDataset = null;

	/**
	 * Event table dataset, role value 1.
	 */
	private DatasetVector m_ETDataset = null;

	/**
	 * Event result dataset, role value 2.
	 */
	private DatasetVector m_ERDataset = null;

	DynamicSegmentInfo(long handle, Datasource datasource) {
		super();
		if (0 == handle) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == datasource) {
			String message = InternalResource.loadString("datasource", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (0 == datasource.getHandle()) {
			String message = InternalResource.loadString("datasource", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The handle is stored before the name lookups, which read it through getHandle().
		this.setHandle(handle, true);
		m_datasource = datasource;
		String rtName = DynamicSegmentInfoNative.jni_GetRouteDatasetName(getHandle());
		// The cast assumes each named dataset is a vector dataset; any other dataset type raises
		// ClassCastException here.
		m_RouteDataset = (DatasetVector) m_datasource.getDatasets().get(rtName);
		String etName = DynamicSegmentInfoNative.jni_GetEventTableDatasetName(getHandle());
		m_ETDataset = (DatasetVector) m_datasource.getDatasets().get(etName);
		String erName = DynamicSegmentInfoNative.jni_GetEventResultDatasetName(getHandle());
		m_ERDataset = (DatasetVector) m_datasource.getDatasets().get(erName);
	}

	/**
	 * 根据传入的角色，获取DynamicSegmentInfo中对应角色的数据集。
	 * @param dynamicRole dynamicRole 动态分段角色
	 * @return 动态分段信息的数据集
	 * @throws IllegalStateException 当数据源为null或者数据源被释放时抛出该异常
	 */
	public DatasetVector getDataset(DynamicSegmentRole dynamicRole) {
		if ( getHandle() == 0 ) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if ( null == m_datasource || 0 == m_datasource.getHandle() ) {
			String message = InternalResource.loadString("", "Dataset_DatasoureIsEmpty",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Dispatches on the numeric role: 0 gives the route, 1 the event table and 2 the event
		// result; any other value returns null.
		int ugcRole = dynamicRole.getUGCValue();
		switch (ugcRole) {
		case 0:
			return m_RouteDataset;
		case 1:
			return m_ETDataset;
		case 2:
			return m_ERDataset;
		default:
			break;
		}
		return null;
	}

	/**
	 * 根据传入的动态数据集信息，获取对应的角色。
	 * @param dynamicDataset
	 *            dynamicDataset动态分段数据集
	 * @return 动态数据集信息的动态分段角色。
	 * @throws IllegalStateException 当数据源为null或者数据源被释放时抛出该异常
	 */
	public DynamicSegmentRole getDatasetRole(DatasetVector dynamicDataset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if ( null == m_datasource || 0 == m_datasource.getHandle() ) {
			String message = InternalResource.loadString("", "Dataset_DatasoureIsEmpty",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Compares references, not names, so only the exact objects cached in the constructor
		// match; any other dataset yields NONEROLE.
		if (dynamicDataset == m_RouteDataset) {
			return DynamicSegmentRole.ROUTEDATASET;
		}
		if (dynamicDataset == m_ETDataset) {
			return DynamicSegmentRole.EVENTTABLE;
		}
		if (dynamicDataset == m_ERDataset) {
			return DynamicSegmentRole.EVENTRESULT;
		}
		return DynamicSegmentRole.NONEROLE;
	}

	/**
	 *查询fromDynamicRole角色中满足fromDynamicIDs过滤条件的ID的结果集，并将查询到的key值作为条件，到toDynamicRole角色中检索符合条件的结果，返回结果集。
	 * @param destDynamicRole 目标动态分段角色
	 * @param srcDynamicRole srcDynamicRole 当前动态分段角色
	 * @param srcDynamicIDs srcDynamicIDs 满足条件的记录ID
	 * @return 目标动态分段的结果集
	 * @throws IllegalStateException 当数据源为null或者数据源被释放时抛出该异常
	 * @throws IllegalArgumentException 当对象已被释放时抛出该异常
	 */
	public Recordset Query(DynamicSegmentRole destDynamicRole, DynamicSegmentRole srcDynamicRole, int[] srcDynamicIDs) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if ( null == m_datasource || 0 == m_datasource.getHandle() ) {
			String message = InternalResource.loadString("", "Dataset_DatasoureIsEmpty",
					"data_resources");
			throw new IllegalStateException(message);
		}

		Recordset recordset = null;
		long rthandle = 0;
		// getDataset repeats the state checks; the source role only selects which dataset handle
		// is passed first to the native query.
		DatasetVector dataset = getDataset(srcDynamicRole);

		// 此处根据不同的类型给rthandle赋值，并据此构造返回的recordset
		int role = destDynamicRole.getUGCValue();
		// The destination role selects both the native query and the dataset the returned
		// Recordset is bound to.
		switch (role) {
		case 0:
			rthandle = DynamicSegmentInfoNative.jni_QueryRoute(dataset.getHandle(), m_RouteDataset.getHandle(),
					m_ETDataset.getHandle(), m_ERDataset.getHandle(), m_datasource.getHandle(), srcDynamicIDs);
			// Zero from native yields null rather than an empty Recordset; an unknown destination
			// role also falls through to null.
			if (0 != rthandle) {
				recordset = new Recordset(rthandle, m_RouteDataset);
			}
			break;
		case 1:
			rthandle = DynamicSegmentInfoNative.jni_QueryEventTable(dataset.getHandle(), m_RouteDataset.getHandle(),
					m_ETDataset.getHandle(), m_ERDataset.getHandle(), m_datasource.getHandle(), srcDynamicIDs);
			if (0 != rthandle) {
				recordset = new Recordset(rthandle, m_ETDataset);
			}
			break;
		case 2:
			rthandle = DynamicSegmentInfoNative.jni_QueryEventResult(dataset.getHandle(), m_RouteDataset.getHandle(),
					m_ETDataset.getHandle(), m_ERDataset.getHandle(), m_datasource.getHandle(), srcDynamicIDs);
			if (0 != rthandle) {
				recordset = new Recordset(rthandle, m_ERDataset);
			}
			break;
		default:
			break;
		}
		return recordset;
	}

	@Override
	public void dispose() {
		// Only the references are dropped; the datasource and the three datasets themselves are
		// not disposed here.
		m_datasource = null;
		m_RouteDataset = null;
		m_ETDataset = null;
		m_ERDataset = null;
		setHandle(0);
	}

}
