/*
 * Wraps a native datasource handle and exposes its connection state, metadata, datasets,
 * transactions, sequences and privileges by calling DatasourceNative. An instance either belongs
 * to a Workspace, in which case open and close go through the workspace's datasource collection,
 * or stands alone after being built from an engine type. The constructors cache wrappers for the
 * connection info, the Datasets collection and the projection, and they register a self event
 * handle. Copy and refresh calls pass that handle to native code, which reaches the static
 * callbacks at the end of the class; those callbacks dispatch stepped and refreshed events to
 * copy-on-write listener lists. Most methods reject a cleared handle with IllegalStateException,
 * and clearHandle, reached through close, dispose or finalize, releases the managers, the root
 * group, the event handle and the native object under one lock.
 */
package com.torrerio.data;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>
 * <b>概述</b>
 * </p>
 * <p>
 * Datasource 对象代表一个数据源，用户可以通过 getDatasets() 访问该数据源中的数据集。
 * </p>
 * <p>
 * 数据源可以属于某个工作空间，也可以通过 Datasource(EngineType) 独立创建。
 * </p>
 * <p>
 * <b>事件</b>
 * </p>
 * <p>
 * Refreshed 事件：调用 refresh() 或 updateDataset() 后触发，通过 addRefreshedListener 注册监听者。
 * </p>
 * <p>
 * LockChanged 事件：setLockState 成功后触发，通过 addLockChangedListener 注册监听者。
 * </p>
 * <p>
 * Stepped 事件：复制数据集等操作的进度回调，通过 addSteppedListener 注册监听者。
 * </p>
 */
public class Datasource extends InternalHandle {

	/**
	 * Owning workspace. It is null for a datasource built from an engine type or through
	 * createInstance, and clearHandle sets it to null. open, close, isCanConnect and connect
	 * branch on it.
	 */
	private Workspace workspace;
	/**
	 * Dataset collection wrapper, created once in each constructor that sets a handle and set to
	 * null by clearHandle. The copy and conversion methods call notifyCreated on it, and flush and
	 * the recordset edit listener methods look names up in it.
	 */
	protected Datasets m_datasets;
	/**
	 * Connection info wrapper. It is rebuilt from jni_GetConnectionInfo after each open or create
	 * call, so it follows whatever the native side last connected to. getConnectionInfo rebuilds
	 * it lazily if it is null.
	 */
	private DatasourceConnectionInfo connectionInfo;
	/**
	 * Projection wrapper, read once from the native datasource at construction and returned as is
	 * by getPrjCoordSys. setPrjCoordSys writes through to native code without replacing this
	 * object.
	 */
	private PrjCoordSys prjCoordSys;

	/**
	 * The version and replica managers are created lazily on first request and marked
	 * non-disposable. clearHandle clears and drops them before the native datasource is deleted.
	 */
	private VersionManager versionManager;
	private ReplicaManager replicaManager;
	/**
	 * These listener lists are created on the first add and skip duplicates. They are transient,
	 * so Java serialization leaves them out. Because they are copy-on-write, a fire loop iterates
	 * over a snapshot, and a listener can remove itself during dispatch without disturbing the
	 * loop.
	 */
	private transient CopyOnWriteArrayList<DatasourceDisconnectedListener> disconnectedListeners;
	private transient CopyOnWriteArrayList<DatasourceLockChangedListener> lockChangedListeners;
	private transient CopyOnWriteArrayList<DatasourceRefreshedListener> refreshedListeners;

	/**
	 * Maps a key to its recordset edit listeners. The key is a relationship name joined directly
	 * to either its origin or its destination dataset name. The map is created by the first
	 * addRecordsetEditListener call that registers something.
	 */
	private transient Map<String, CopyOnWriteArrayList<RecordsetEditListener>> recordsetEditListeners = null;
	/**
	 * Monitor guarding native open, close, copy, refresh and teardown. It is distinct from the
	 * instance monitor, which the synchronized listener add methods use, so registering a listener
	 * does not wait for a running copy.
	 */
	private final Object lock = new Object();

	/**
	 * Package-private so that code in this package can reach the stepped listeners. copyDataset
	 * adds and removes its per-call listener here.
	 */
	transient CopyOnWriteArrayList<SteppedListener> steppedListeners;
	/**
	 * Static, so one value is shared by every Datasource instance. The copy methods set it to
	 * "copyDataset" just before calling native code, and steppedCallBack copies it into each
	 * SteppedEvent.
	 */
	protected static String m_senderMethodName;
	/**
	 * Native event handle created by jni_NewSelfEventHandle(this). It is passed to the copy and
	 * refresh native calls, which use it to reach the static callbacks. It is 0 once
	 * clearSelfEventHandle has run.
	 */
	protected long m_selfEventHandle;
	/**
	 * Root of the dataset group tree. It is built lazily by getRootGroup, marked non-disposable,
	 * and cleared by clearHandle.
	 */
	private DatasetGroup rootGroup;
	private DomainManager domainManager;

	/**
	 * Raw native pointer, used only by equals and hashCode. Two wrappers over the same native
	 * datasource therefore compare equal. It is reset to 0 in clearHandle.
	 */
	private long rawPointerHandle = 0;

	/**
	 * 默认构造函数
	 */
	protected Datasource() {
	}

	/**
	 * <p>
	 * 打开数据集。
	 * </p>
	 * <p>
	 * 通过指定连接信息打开一个数据集，并返回对应的 Dataset 对象。
	 * </p>
	 * 
	 * @param connectioninfo
	 *            基于文件型数据源的连接信息类对象。
	 *
	 * @param strDtName
	 *            文件型数据源中数据集名称
	 * @return 打开的数据集，失败时返回 null。
	 */
	public Dataset open(DatasourceConnectionInfo connectioninfo, String strDtName) {
		// These are one-element out arrays for jni_Open2: slot 0 receives the dataset handle and
		// the type code. A false return from native code means null is returned before
		// connectionInfo is touched.
		long[] datasetHandle = new long[] { 0 };
		int[] types = new int[1];
		if (!DatasourceNative.jni_Open2(getHandle(), connectioninfo.getHandle(), datasetHandle, types, strDtName)) {
			return null;
		}
		// The connection info is rebuilt as soon as the native open succeeds, even if no dataset
		// handle came back. getConnectionInfo then reflects the newly opened source.
		long nInfoHandle = DatasourceNative.jni_GetConnectionInfo(this.getHandle());
		connectionInfo = new DatasourceConnectionInfo(this, nInfoHandle);
		if (datasetHandle[0] == 0) {
			return null;
		}

		DatasetType dstype;
		try {
			// The type code is resolved through parseUGCValue first. Only when that throws a
			// RuntimeException do the explicit checks run: code 88 maps to IMAGE, while 90 and
			// EXTENDED_IMAGE's own UGC value map to EXTENDED_IMAGE. Any other code returns null.
			// For example, types[0] = 90 gives EXTENDED_IMAGE.
			dstype = (DatasetType) Enum.parseUGCValue(DatasetType.class, types[0]);
		} catch (RuntimeException e) {
			// 无法直接解析的类型编码，按已知的编码特殊处理
			if (types[0] == 88) {
				dstype = DatasetType.IMAGE;
			} else if (types[0] == 90) {
				dstype = DatasetType.EXTENDED_IMAGE;
			} else if (types[0] == DatasetType.EXTENDED_IMAGE.getUGCValue()) {
				dstype = DatasetType.EXTENDED_IMAGE;
			} else
				return null;
		}

		try {
			// An IllegalArgumentException from createInstance is turned into a null result. The
			// connectioninfo argument is passed on after the native calls, which keeps it
			// reachable until then.
			Dataset dataset = Dataset.createInstance(datasetHandle[0], dstype, this);
			InternalHandleDisposable.makeSureNativeObjectLive(connectioninfo);
			return dataset;
		} catch (IllegalArgumentException e) {
			return null;
		}

	}

	/**
	 * 创建不属于工作空间的数据源。
	 * 
	 * @param enginetype 数据源的类型。
	 */
	public Datasource(EngineType enginetype) {
		int engineTypeValue = enginetype.value();
		// getHandle() is read before setHandle has been called, so the value passed is whatever
		// the base class holds initially. If the native call returns 0, the constructor returns
		// early. No handle is set, so later calls to the handle-checking methods throw
		// IllegalStateException.
		long datasourceHandle = DatasourceNative.jni_New(this.getHandle(), engineTypeValue);
		if (datasourceHandle == 0) {
			return;
		}
		setHandle(datasourceHandle);
		// The raw pointer is captured now so that equals and hashCode work from construction
		// onward.
		this.rawPointerHandle = DatasourceNative.jni_GetRawPointerHandle(datasourceHandle);
		long nInfoHandle = DatasourceNative.jni_GetConnectionInfo(this.getHandle());
		connectionInfo = new DatasourceConnectionInfo(this, nInfoHandle);
		m_datasets = new Datasets(this);
		long nHandle = DatasourceNative.jni_GetPrjCoordSys(getHandle());
		prjCoordSys = new PrjCoordSys(nHandle, false);

		// The self event handle is created last, after the wrappers exist, so callbacks arriving
		// through it find a fully built object.
		m_selfEventHandle = DatasourceNative.jni_NewSelfEventHandle(this);
	}

	/**
	 * <p>
	 * 打开数据源。
	 * </p>
	 * <p>
	 * 若数据源属于工作空间，则通过工作空间的数据源集合打开，并返回 true。
	 * </p>
	 * 
	 * @param connectioninfo 数据源连接信息类对象
	 * @return 操作成功返回 true ,否则返回 false。
	 */
	public boolean open(DatasourceConnectionInfo connectioninfo) {
		// For a workspace-owned datasource, the open goes through the workspace's datasource
		// collection. true is returned regardless of what that call produces.
		if (workspace != null) {
			workspace.getDatasources().open(connectioninfo);
			return true;
		}

		// A standalone datasource whose construction produced no handle returns false here instead
		// of calling native code with 0.
		if (getHandle() == 0) {
			return false;
		}
		// The connection info is rebuilt whether or not jni_Open succeeded, so it mirrors the
		// native state after the attempt.
		boolean result = DatasourceNative.jni_Open(this.getHandle(), connectioninfo.getHandle());
		long nInfoHandle = DatasourceNative.jni_GetConnectionInfo(this.getHandle());
		connectionInfo = new DatasourceConnectionInfo(this, nInfoHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(connectioninfo);
		return result;
	}

	/**
	 * 通过指定数据源连接信息创建数据源。
	 * 
	 * @param connectioninfo
	 *            数据源连接信息类对象
	 * @return 创建成功返回 true , 否则返回 false 。
	 */
	public boolean create(DatasourceConnectionInfo connectioninfo) {
		// Unlike open, this method makes no handle check before the native call. The connection
		// info is refreshed afterwards whatever the result.
		boolean result = DatasourceNative.jni_Create(this.getHandle(), connectioninfo.getHandle());
		long nInfoHandle = DatasourceNative.jni_GetConnectionInfo(this.getHandle());
		connectionInfo = new DatasourceConnectionInfo(this, nInfoHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(connectioninfo);
		return result;
	}

	/**
	 * <p>
	 * 关闭数据源。
	 * </p>
	 * <p>
	 * 若数据源属于工作空间，则通过工作空间的数据源集合关闭；否则直接关闭并释放数据源对象。
	 * </p>
	 */
	public void close() {
		// A second close on a cleared instance throws IllegalArgumentException, not
		// IllegalStateException. A workspace-owned datasource is closed by alias through the
		// workspace's collection.
		synchronized (lock) // 给数据源加锁
		{
			// 释放前进行验证是否为有效句柄
			if (this.getHandle() == 0) {
				String message = InternalResource.loadString("handle", "Global_OwnerHasBeenDisposed",
						"data_resources");
				throw new IllegalArgumentException(message);
			} else if (workspace != null)
				workspace.getDatasources().close(getAlias());
			else {
				// The native close runs before clearHandle. clearHandle then deletes the native
				// object and drops every cached wrapper. The lock is re-entered there, which Java
				// monitors allow.
				DatasourceNative.jni_Close(this.getHandle());
				clearHandle();
			}
		}
	}

	/**
	 * 通过句柄构造 Datasource 对象
	 * 
	 * @param handle
	 *            指定的 Datasource 句柄。
	 */
	Datasource(long handle, Workspace workspace) {
		// Package-private constructor used for datasources handed out with a known native handle.
		// A zero handle is rejected up front. The workspace is stored before the wrappers are
		// built, and it is passed on at the end, which keeps it reachable until then.
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		this.workspace = workspace;
		setHandle(handle);
		this.rawPointerHandle = DatasourceNative.jni_GetRawPointerHandle(handle);
		long nInfoHandle = DatasourceNative.jni_GetConnectionInfo(this.getHandle());
		connectionInfo = new DatasourceConnectionInfo(this, nInfoHandle);
		m_datasets = new Datasets(this);
		long nHandle = DatasourceNative.jni_GetPrjCoordSys(getHandle());
		prjCoordSys = new PrjCoordSys(nHandle, false);

		m_selfEventHandle = DatasourceNative.jni_NewSelfEventHandle(this);
		InternalHandleDisposable.makeSureNativeObjectLive(workspace);
	}

	// 内部使用
	protected static Datasource createInstance(long handle) {
		// Builds a standalone wrapper with no workspace. A zero handle still throws
		// IllegalArgumentException from the constructor.
		return new Datasource(handle, null);
	}

	/**
	 * 获取数据源的名称。
	 * 
	 * @return 数据源的名称。
	 */
	public String getAlias() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasourceNative.jni_GetAlias(this.getHandle());
	}

	/**
	 * 获取数据源连接检查的时间间隔。
	 * 
	 * @return 始终返回 Integer.MAX_VALUE。
	 */
	public static int getConnectCheckInterval() {
		// Fixed value; setConnectCheckInterval does not store anything, so this never changes.
		return Integer.MAX_VALUE;
	}

	/**
	 * 设置数据源连接检查的时间间隔。该设置不起作用。
	 * 
	 * @param value
	 *            指定的时间间隔，单位为秒。
	 */
	public static void setConnectCheckInterval(int value) {
	}

	/**
	 * 获取当前数据源是否已经连接。
	 * 
	 * @return 当前数据源已经连接则返回 true ，否则返回 false 。
	 */
	public boolean isConnected() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasourceNative.jni_GetIsConnected(this.getHandle());
	}

	/**
	 * 获取当前数据源是否已经打开。
	 * 
	 * @return 如果当前数据源已经打开则返回 true ，否则返回 false
	 */
	public boolean isOpened() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasourceNative.jni_GetIsOpened(this.getHandle());
	}

	/**
	 * 判断数据源是否自动连接。
	 * 
	 * @return 如果自动连接数据源则返回 true ，否则返回 false 。
	 */
	public boolean isAutoConnect() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasourceNative.jni_GetIsAutoConnected(this.getHandle());
	}

	/**
	 * 设置数据源是否自动连接。
	 * 
	 * @param value
	 *            是否自动连接数据源。
	 */
	public void setAutoConnect(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		DatasourceNative.jni_SetIsAutoConnected(this.getHandle(), value);
	}

	/**
	 * 获取当前数据源的连接参数。
	 * 
	 * @return 当前数据源的连接信息类对象。
	 */
	public DatasourceConnectionInfo getConnectionInfo() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The connection info is rebuilt lazily if it has been dropped. If the native side has no
		// connection info (handle 0), the field stays null and null is returned.
		if (connectionInfo == null) {
			long nInfoHandle = DatasourceNative.jni_GetConnectionInfo(this.getHandle());
			if (nInfoHandle != 0)
				connectionInfo = new DatasourceConnectionInfo(this, nInfoHandle);
		}
		return connectionInfo;
	}

	/**
	 * 获取数据源中的数据集集合。
	 * 
	 * @return 数据集集合。
	 */
	public Datasets getDatasets() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return m_datasets;
	}

	/**
	 * 获取数据源的描述信息。
	 * 
	 * @return 数据源的描述信息。
	 */
	public String getDescription() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasourceNative.jni_GetDescription(this.getHandle());
	}

	/***
	 * 删除空闲连接，释放资源。
	 * 
	 * @return 返回目前与数据源的连接数
	 */
	public int ReleaseIdleConn() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasourceNative.jni_ReleaseIdleConn(this.getHandle());
	}

	/**
	 * 设置数据源的描述信息。传入 null 时按空字符串处理。
	 * 
	 * @param value
	 *            数据源的描述信息。
	 */
	public void setDescription(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			value = "";
		}

		DatasourceNative.jni_SetDescription(this.getHandle(), value);
	}

	/**
	 * <p>
	 * 获取数据源的数据引擎类型。
	 * </p>
	 * <p>
	 * 服务器名为 ":memory:" 时返回 EngineType.MEMORY，否则返回连接信息中的引擎类型。
	 * </p>
	 * 
	 * @return 数据源的数据引擎类型。
	 */
	public EngineType getEngineType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The field is read directly, not through getConnectionInfo. The server name is compared
		// ignoring case, so ":MEMORY:" also yields MEMORY. Every other server returns the engine
		// type stored in the connection info.
		if (connectionInfo.getServer().compareToIgnoreCase(":memory:") == 0) // 如果是内存型
			return EngineType.MEMORY;
		else
			return connectionInfo.getEngineType();
	}

	/**
	 * 判断当前数据源是否已被修改过。
	 * 
	 * @return 如果当前数据源已被修改过，则为 true ，否则为 false 。
	 */
	public boolean isModified() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasourceNative.jni_GetIsModified(this.getHandle());
	}

	/**
	 * 获取数据源的投影属性。
	 * 
	 * @return 数据源的投影属性。
	 */
	public PrjCoordSys getPrjCoordSys() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return prjCoordSys;
	}

	/**
	 * 设置数据源的投影信息值。
	 * 
	 * @param value
	 *            指定的投影转换信息类对象。
	 */
	public void setPrjCoordSys(PrjCoordSys value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (value == null || value.getHandle() == 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the native projection changes here. The prjCoordSys field still holds the wrapper
		// built at construction. value is passed on after the native call, which keeps it
		// reachable until then.
		DatasourceNative.jni_SetPrjCoordSys(this.getHandle(), value.getHandle());

		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * 获取数据源的坐标单位。
	 * 
	 * @return 数据源的坐标单位。
	 */
	public Unit getCoordUnit() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCoordUnit()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int coordUnit = DatasourceNative.jni_GetCoordUnit(this.getHandle());
		// The native unit code is converted through parseUGCValue. getDistanceUnit below follows
		// the same path.
		return (Unit) Enum.parseUGCValue(Unit.class, coordUnit);
	}

	/**
	 * 设置数据源的坐标单位。
	 * 
	 * @param value
	 *            坐标单位枚举 Unit
	 */
	public void setCoordUnit(Unit value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCoordUnit(Unit value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int valueunit = value.getUGCValue();
		DatasourceNative.jni_SetCoordUnit(this.getHandle(), valueunit);
	}

	/**
	 * 获取数据源的距离单位。
	 * 
	 * @return 数据源的距离单位。
	 */
	public Unit getDistanceUnit() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDistanceUnit()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int unit = DatasourceNative.jni_GetDistanceUnit(this.getHandle());
		return (Unit) Enum.parseUGCValue(Unit.class, unit);
	}

	/**
	 * 设置数据源的距离单位。
	 * 
	 * @param value
	 *            坐标单位枚举 Unit
	 */
	public void setDistanceUnit(Unit value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDistanceUnit(Unit value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int valueunit = value.getUGCValue();

		DatasourceNative.jni_SetDistanceUnit(this.getHandle(), valueunit);
	}

	/**
	 * 判断数据源的状态是否为只读。
	 * 
	 * @return 如果数据源的状态为只读状态则返回 true ，否则返回 false 。
	 */
	public boolean isReadOnly() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasourceNative.jni_GetIsReadOnly(this.getHandle());
	}

	/**
	 * 获取当前数据源是否支持 Unicode。
	 * 
	 * @return 如果当前数据源支持 Unicode 则返回 true，否则返回 false。
	 */
	public boolean isUnicodeSupported() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasourceNative.jni_GetIsSupportUnicode(this.getHandle());
	}

	/**
	 * <p>
	 * 获取数据源所在工作空间
	 * </p>
	 * 
	 * @return 工作空间或者null
	 */
	public Workspace getWorkspace() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return workspace;
	}

	/**
	 * <p>
	 * 判断当前数据源是否可以连接
	 * </p>
	 * <p>
	 * 如果当前数据源已连接则直接返回 true，否则尝试连接。
	 * </p>
	 * 
	 * @return 当前数据源可以连接，则为 true ，否则为 false
	 */
	public boolean isCanConnect() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Locks the workspace first and then this datasource; any other path that takes both must
		// use the same order to avoid deadlock. A standalone datasource has no workspace, so only
		// its own lock is taken.
		Workspace owner = workspace;
		synchronized (owner != null ? owner : lock) {
			synchronized (lock) {
				// The connected check and the connect attempt run under both locks. Another thread
				// using the same lock order cannot connect between the check and the jni_Connect
				// call.
				if (isConnected()) {
					return true;
				}
				return DatasourceNative.jni_Connect(this.getHandle());
			}
		}
	}

	/**
	 * <p>
	 * 连接数据源。如果当前数据源已连接则直接返回 true，否则尝试连接。
	 * </p>
	 * 
	 * @return 如果连接成功则返回 true ,否则返回 false。
	 */
	public boolean connect() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Same workspace-then-lock order as isCanConnect; a standalone datasource (workspace null)
		// takes only its own lock.
		Workspace owner = workspace;
		synchronized (owner != null ? owner : lock) {
			synchronized (lock) {
				if (isConnected()) {
					return true;
				}
				// 连接数据源
				return DatasourceNative.jni_Connect(this.getHandle());
			}
		}
	}

	/**
	 * <p>
	 * 将指定的源数据集复制到当前数据源中，目标数据集名称为 desDatasetName。
	 * </p>
	 * <p>
	 * CAD 数据集复制时不使用编码。
	 * </p>
	 * 
	 * @param srcDataset 源数据集。
	 * @param desDatasetName 目标数据集名称。
	 * @param encodeType 数据集编码类型。
	 * @return 创建的新的数据集对象。
	 */

	public Dataset copyDataset(Dataset srcDataset, String desDatasetName, EncodeType encodeType) {
		// Delegates with a null listener, so the four-argument overload registers and removes
		// nothing.
		return copyDataset(srcDataset, desDatasetName, encodeType, (SteppedListener) null);
	}

	/**
	 * <p>
	 * 将指定的源数据集复制到当前数据源中，目标数据集名称为 desDatasetName。
	 * </p>
	 * <p>
	 * CAD 数据集复制时不使用编码。复制过程中的进度通过 listener 通知。
	 * </p>
	 * 
	 * @param srcDataset 源数据集。
	 * @param desDatasetName 目标数据集名称。
	 * @param encodeType 数据集编码类型。
	 * @param listener 处理复制数据集进度的事件
	 * @return 创建的新的数据集对象。
	 */

	public Dataset copyDataset(Dataset srcDataset, String desDatasetName, EncodeType encodeType,
			SteppedListener listener) {
		try {
			// The listener is registered before validation runs. The finally block removes it on
			// every exit: success, null result or thrown exception. Because add skips duplicates,
			// a listener that was already registered before this call is also removed afterwards.
			if (listener != null) {
				addSteppedListener(listener);
			}
			// Checks run in this order: disposed datasource, read-only datasource, missing or
			// disposed source dataset, blank target name, and a name the Datasets collection
			// rejects. The first failing check decides which exception is thrown.
			if (this.getHandle() == 0) {
				String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else if (isReadOnly()) {
				String message = InternalResource.loadString("",
						"Datasource_TheDatasourceIsReadOnly", "data_resources");
				throw new IllegalStateException(message);
			} else if (srcDataset == null || srcDataset.getHandle() == 0) {
				String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else if (desDatasetName == null || desDatasetName.trim().length() == 0) {
				String message = InternalResource.loadString("desDatasetName",
						"Global_StringIsNullOrEmpty", "data_resources");
				throw new IllegalArgumentException(message);
			} else if (!this.getDatasets().isAvailableDatasetName(desDatasetName)) {
				String message = InternalResource.loadString("desDatasetName",
						"Datasource_DatasetNameIsInvalid", "data_resources");
				throw new IllegalArgumentException(message);
			} else {
				synchronized (lock) {
					// encodeType is dereferenced here, inside the lock, so it must not be null.
					// CAD sources always copy with encode value 0, whatever encodeType was passed.
					int encodetypevalue = encodeType.getUGCValue();
					if (srcDataset.getType().equals(DatasetType.CAD)) {
						encodetypevalue = 0;
					}

					// The static sender name is set just before the native copy, so
					// steppedCallBack labels progress events from this call as "copyDataset".
					m_senderMethodName = "copyDataset";

					long handle = DatasourceNative.jni_CopyDataset(getHandle(), srcDataset.getHandle(), desDatasetName,
							encodetypevalue, m_selfEventHandle);

					// A zero native handle means the copy failed, and null is returned without
					// touching the Datasets collection.
					if (handle == 0) {
						return null;
					} else {
						Dataset dataset;
						dataset = Dataset.createInstance(handle, srcDataset.getType(), this);
						// The new dataset is registered with the collection while the lock is
						// still held. srcDataset is passed on afterwards, which keeps it reachable
						// until the copy has finished.
						m_datasets.notifyCreated(dataset);
						InternalHandleDisposable.makeSureNativeObjectLive(srcDataset);
						return dataset;
					}
				}
			}
		} finally {
			if (listener != null) {
				removeSteppedListener(listener);
			}
		}
	}

	/**
	 * <p>
	 * 将指定的源数据集复制到当前数据源中，不复制矢量数据集的金字塔。
	 * </p>
	 *
	 * @param srcDataset 需要复制的源数据集
	 * @param desDatasetName 复制的目标数据集名称
	 * @param encodeType 数据集的编码方式
	 *
	 * @return 返回创建成功的数据集
	 */
	public Dataset copyDatasetWithSmID(Dataset srcDataset, String desDatasetName, EncodeType encodeType) {
		// Forwards with bCopyVectorPyramid false. copyDatasetVectorWithPyramid below passes true.
		return copyWithSMIDIsCopyVectorPyd(srcDataset, desDatasetName, encodeType, false);
	}

	/**
	 * 将指定的矢量数据集及其金字塔复制到当前数据源中。
	 *
	 * @param srcDataset 需要复制的源数据集
	 * @param desDatasetName 复制的目标数据集名称
	 * @param encodeType 数据集的编码方式
	 *
	 * @return 返回创建成功的数据集
	 */
	public Dataset copyDatasetVectorWithPyramid(Dataset srcDataset, String desDatasetName, EncodeType encodeType) {
		return copyWithSMIDIsCopyVectorPyd(srcDataset, desDatasetName, encodeType, true);
	}

	/**
	 * 将指定的源数据集复制到当前数据源中。CAD 数据集复制时不使用编码。
	 *
	 * @param srcDataset 要复制的源数据集
	 * @param desDatasetName 复制的目标数据集的名称
	 * @param encodeType 数据集的编码方式
	 * @param bCopyVectorPyramid
	 *            是否将矢量数据集的金字塔数据复制到目标数据集。
	 *
	 * @return 返回创建成功的数据集
	 */
	public Dataset copyWithSMIDIsCopyVectorPyd(Dataset srcDataset, String desDatasetName, EncodeType encodeType,
			boolean bCopyVectorPyramid) {
		// Uses the same validation order as copyDataset. This path takes no listener argument, so
		// its progress events reach only listeners already registered through addSteppedListener.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else if (isReadOnly()) {
			String message = InternalResource.loadString("", "Datasource_TheDatasourceIsReadOnly",
					"data_resources");
			throw new IllegalStateException(message);
		} else if (srcDataset == null || srcDataset.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else if (desDatasetName == null || desDatasetName.trim().length() == 0) {
			String message = InternalResource.loadString("desDatasetName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else if (!this.getDatasets().isAvailableDatasetName(desDatasetName)) {
			String message = InternalResource.loadString("desDatasetName",
					"Datasource_DatasetNameIsInvalid", "data_resources");
			throw new IllegalArgumentException(message);
		} else {
			synchronized (lock) {
				int encodetypevalue = encodeType.getUGCValue();
				if (srcDataset.getType().equals(DatasetType.CAD)) {
					encodetypevalue = 0;
				}

				m_senderMethodName = "copyDataset";

				// The pyramid flag goes straight to native code. The native call also receives
				// m_selfEventHandle, so stepped events can fire during the copy.
				long handle = DatasourceNative.jni_CopyDatasetWithSmID(getHandle(), srcDataset.getHandle(),
						desDatasetName, encodetypevalue, bCopyVectorPyramid, m_selfEventHandle);

				if (handle == 0) {
					return null;
				} else {
					Dataset dataset;
					dataset = Dataset.createInstance(handle, srcDataset.getType(), this);
					m_datasets.notifyCreated(dataset);
					InternalHandleDisposable.makeSureNativeObjectLive(srcDataset);
					return dataset;
				}
			}
		}
	}

	/**
	 * <p>
	 * 将指定的源数据集按指定的字符集复制到当前数据源中，目标数据集名称为 desDatasetName。
	 * </p>
	 * <p>
	 * CAD 数据集复制时不使用编码。
	 * </p>
	 * 
	 * @param srcDataset
	 *            源数据集。
	 * @param desDatasetName
	 *            目标数据集名称。
	 * @param encodeType
	 *            数据集编码类型。
	 * @param charset
	 *            数据源编码类型
	 * @return 创建的新的数据集对象。
	 */

	public Dataset copyDataset(Dataset srcDataset, String desDatasetName, EncodeType encodeType, Charset charset) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else if (isReadOnly()) {
			String message = InternalResource.loadString("", "Datasource_TheDatasourceIsReadOnly",
					"data_resources");
			throw new IllegalStateException(message);
		} else if (srcDataset == null || srcDataset.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else if (desDatasetName == null || desDatasetName.trim().length() == 0) {
			String message = InternalResource.loadString("desDatasetName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else if (!this.getDatasets().isAvailableDatasetName(desDatasetName)) {
			String message = InternalResource.loadString("desDatasetName",
					"Datasource_DatasetNameIsInvalid", "data_resources");
			throw new IllegalArgumentException(message);
		} else {
			synchronized (lock) {
				int encodetypevalue = encodeType.getUGCValue();
				if (srcDataset.getType().equals(DatasetType.CAD)) {
					encodetypevalue = 0;
				}

				int charsetvalue = 0;
				// charset is dereferenced here, so it must not be null. Its UGC value goes to
				// jni_CopyDataset2 alongside the encode value.
				charsetvalue = charset.getUGCValue();

				m_senderMethodName = "copyDataset";
				long handle = 0;

				handle = DatasourceNative.jni_CopyDataset2(getHandle(), srcDataset.getHandle(), desDatasetName,
						encodetypevalue, charsetvalue, m_selfEventHandle);

				if (handle == 0) {
					return null;
				} else {
					Dataset dataset;
					dataset = Dataset.createInstance(handle, srcDataset.getType(), this);
					m_datasets.notifyCreated(dataset);

					InternalHandleDisposable.makeSureNativeObjectLive(srcDataset);

					return dataset;
				}
			}
		}
	}

	/**
	 * <p>
	 * 将数据集中对象的内部点输出到新的数据集中。
	 * </p>
	 * <p>
	 * 属性表数据集和链接表数据集不支持该操作。
	 * </p>
	 * 
	 * @param srcDataset
	 *            源数据集。
	 * @param desDatasetName
	 *            目标数据集名称。
	 * @return 返回转化后的数据集对象。
	 */
	public DatasetVector innerPointToDataset(DatasetVector srcDataset, String desDatasetName) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (isReadOnly()) {
			String message = InternalResource.loadString("", "Datasource_TheDatasourceIsReadOnly",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// srcDataset is not null-checked before getType is called, so callers must pass a live
		// dataset. Tabular and link-table sources are rejected with UnsupportedOperationException
		// before the name checks run.
		if (srcDataset.getType().equals(DatasetType.TABULAR) || srcDataset.getType().equals(DatasetType.LINKTABLE)) {
			String message = InternalResource.loadString("innerPointToDataset",
					"Datasource_DatasetHasNoInnerPoint", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (desDatasetName == null || desDatasetName.trim().length() == 0) {
			String message = InternalResource.loadString("desDatasetName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (!this.getDatasets().isAvailableDatasetName(desDatasetName)) {
			String message = InternalResource.loadString("desDatasetName",
					"Datasource_DatasetNameIsInvalid", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// This native call is made without taking the lock. A successful result is wrapped as a
		// DatasetVector and registered with the Datasets collection.
		long handle = DatasourceNative.jni_InnerPointToDataset(this.getHandle(), srcDataset.getHandle(),
				desDatasetName);
		if (handle == 0)
			return null;
		else {
			DatasetVector dataset = new DatasetVector(handle, this);
			this.getDatasets().notifyCreated(dataset);
			InternalHandleDisposable.makeSureNativeObjectLive(srcDataset);
			return dataset;
		}
	}

	/**
	 * <p>
	 * 根据源数据集中的两个坐标字段创建点数据集。
	 * </p>
	 * <p>
	 * 源数据集必须包含字段 fieldX 和 fieldY。
	 * </p>
	 * 
	 * @param srcDataset
	 *            源数据集。
	 * @param desDatasetName
	 *            目标数据集名称。
	 * @param fieldX
	 *            字段X。
	 * @param fieldY
	 *            字段Y。
	 * @return 创建数据集。
	 */
	public DatasetVector fieldToPointDataset(DatasetVector srcDataset, String desDatasetName, String fieldX,
			String fieldY) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (isReadOnly()) {
			String message = InternalResource.loadString("", "Datasource_TheDatasourceIsReadOnly",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (srcDataset == null || srcDataset.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (desDatasetName == null || desDatasetName.trim().equals("")) {
			String message = InternalResource.loadString("desDatasetName", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (!this.getDatasets().isAvailableDatasetName(desDatasetName)) {
			String message = InternalResource.loadString("desDatasetName",
					"Datasource_DatasetNameIsInvalid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// fieldX must be non-blank; otherwise the else branch reports fieldX as missing. fieldY is
		// checked next, then both names must be found in the source's field infos. For example,
		// fieldX "X" with an empty fieldY fails on fieldY even when "X" exists.
		if (fieldX != null && !fieldX.trim().equals("")) {
			if (fieldY == null || fieldY.trim().equals("")) {
				String message = InternalResource.loadString("fieldY", "Global_ArgumentNull",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
			// indexOf returning -1 means the source has no field with that name.
			if (srcDataset.getFieldInfos().indexOf(fieldX) == -1) {
				String message = InternalResource.loadString("fieldX", "Datasource_FieldIsNotExist",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
			if (srcDataset.getFieldInfos().indexOf(fieldY) == -1) {
				String message = InternalResource.loadString("fieldY", "Datasource_FieldIsNotExist",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
		} else {
			String message = InternalResource.loadString("fieldX", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = DatasourceNative.jni_FieldToPointDataset(this.getHandle(), srcDataset.getHandle(), desDatasetName,
				fieldX, fieldY);
		if (handle == 0)
			return null;
		else {
			DatasetVector dataset = new DatasetVector(handle, this);
			m_datasets.notifyCreated(dataset);
			InternalHandleDisposable.makeSureNativeObjectLive(srcDataset);
			return dataset;
		}
	}

	/**
	 * 由标签数据集创建文本数据集。
	 * 
	 * @param srcDataset
	 *            源数据集。
	 * @param desDatasetName
	 *            目标数据集名称。
	 * @param textField
	 *            标签字段。
	 * @param textStyle
	 *            文本风格，可以为 null。
	 * @return 创建数据集。
	 */
	public DatasetVector labelToTextDataset(DatasetVector srcDataset, String desDatasetName, String textField,
			TextStyle textStyle) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (isReadOnly()) {
			String message = InternalResource.loadString("", "Datasource_TheDatasourceIsReadOnly",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (srcDataset.getType().equals(DatasetType.TABULAR) || srcDataset.getType().equals(DatasetType.LINKTABLE)) {
			String message = InternalResource.loadString("labelToTextDataset",
					"Datasource_DatasetHasNoInnerPoint", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (textField == null || textField.trim().equals("")) {
			String message = InternalResource.loadString("textField", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (desDatasetName == null || desDatasetName.trim().length() == 0) {
			String message = InternalResource.loadString("desDatasetName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (!this.getDatasets().isAvailableDatasetName(desDatasetName)) {
			String message = InternalResource.loadString("desDatasetName",
					"Datasource_DatasetNameIsInvalid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		synchronized (lock) {
			// A null textStyle is passed to native code as style handle 0. A non-null style
			// contributes its native handle.
			long styleHandle = 0;
			if (textStyle != null) {
				styleHandle = textStyle.getHandle();
			}
			long handle = DatasourceNative.jni_LabelToTextDataset(this.getHandle(), srcDataset.getHandle(),
					desDatasetName, textField, styleHandle);

			if (handle == 0) {
				return null;
			} else {
				DatasetVector dataset = new DatasetVector(handle, this);
				m_datasets.notifyCreated(dataset);
				InternalHandleDisposable.makeSureNativeObjectLive(textStyle);
				InternalHandleDisposable.makeSureNativeObjectLive(srcDataset);
				return dataset;
			}
		}
	}

	/**
	 * <p>
	 * 将记录集保存为数据集并返回生成的数据集。
	 * </p>
	 * 
	 * @param recordset
	 *            指定的记录集。
	 * @param desDatasetName
	 *            目标数据集的名称。
	 * @return 成功时返回指定的结果数据集对象，失败时返回 null。
	 */
	public DatasetVector recordsetToDataset(Recordset recordset, String desDatasetName) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (isReadOnly()) {
			String message = InternalResource.loadString("", "Datasource_TheDatasourceIsReadOnly",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (recordset == null || recordset.getHandle() == 0) {
			String message = InternalResource.loadString("recordset", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (desDatasetName == null || desDatasetName.trim().length() == 0) {
			String message = InternalResource.loadString("desDatasetName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (!this.getDatasets().isAvailableDatasetName(desDatasetName)) {
			String message = InternalResource.loadString("desDatasetName",
					"Datasource_DatasetNameIsInvalid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The conversion runs outside the lock. Only registering the result with the Datasets
		// collection happens under it. On failure the recordset is still passed on before null is
		// returned.
		long handle = DatasourceNative.jni_RecordsetToDataset(this.getHandle(), recordset.getHandle(), desDatasetName);

		if (handle == 0) {
			InternalHandleDisposable.makeSureNativeObjectLive(recordset);
			return null;
		}
		DatasetVector dataset = new DatasetVector(handle, this);

		synchronized (lock) {
			m_datasets.notifyCreated(dataset);
			InternalHandleDisposable.makeSureNativeObjectLive(recordset);
		}
		return dataset;
	}

	/**
	 * 执行指定的 SQL 查询语句并返回记录集。
	 * 
	 * @param sql
	 *            指定的SQL查询语句。
	 * 
	 * @return 记录集对象，失败时返回 null。
	 */
	public Recordset query(String sql) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (sql == null || sql.trim().length() == 0) {
			String message = InternalResource.loadString("desDatasetName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// A zero handle from the query gives null. Otherwise the result is wrapped in a new
		// Recordset that has no reference back to this datasource.
		long handle = DatasourceNative.jni_Query(this.getHandle(), sql);
		if (handle == 0)
			return null;
		else
			return new Recordset(handle);
	}

	/**
	 * 根据 SQL 查询语句构造新的数据集。
	 * 
	 * @param sql
	 *            指定的SQL查询语句。
	 * 
	 * @return 数据集对象，失败时返回 null。
	 */
	public DatasetVector queryDataset(String sql) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (sql == null || sql.trim().length() == 0) {
			String message = InternalResource.loadString("desDatasetName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The resulting DatasetVector is not registered with the Datasets collection, unlike the
		// copy and conversion methods.
		long handle = DatasourceNative.jni_QueryDataset(this.getHandle(), sql);
		if (handle == 0)
			return null;
		else
			return new DatasetVector(handle, this);
	}

	public VersionManager getVersionManager() {
		super.checkHandle("getVersionManager()");
		// The manager is cached after the first non-zero handle. If native code returns 0, nothing
		// is cached and the next call asks again. getReplicaManager below follows the same
		// pattern.
		if (versionManager == null) {
			long handle = DatasourceNative.jni_GetVersionManager(this.getHandle());
			if (handle != 0) {
				versionManager = new VersionManager(handle, this);
				versionManager.setIsDisposable(false);
			}
		}
		return versionManager;
	}

	public ReplicaManager getReplicaManager() {
		super.checkHandle("getReplicaManager()");
		if (replicaManager == null) {
			long handle = DatasourceNative.jni_GetReplicaManager(this.getHandle());
			if (handle != 0) {
				replicaManager = new ReplicaManager(handle, this);
				replicaManager.setIsDisposable(false);
			}
		}
		return replicaManager;
	}

	/**
	 * 设置roleOrUserName拥有此数据库的权限。
	 * 
	 * @param roleOrUserName
	 *            角色名或用户名。
	 * @param privilegeTypes
	 *            需要设置的权限。
	 * @return 操作是否成功。
	 */
	public boolean setPrivilegeTypes(String roleOrUserName, DatasourcePrivilegeTypes privilegeTypes) {
		super.checkHandle("setPrivilegeTypes(String roleOrUserName, DatasourcePrivilegeTypes privilegeTypes)");
		// The privilege object is passed to native code as its getInitNum value. getPrivilegeTypes
		// does the reverse, wrapping the returned integer.
		return DatasourceNative.jni_SetDatasourcePrivilege(this.getHandle(), roleOrUserName, privilegeTypes.getInitNum());
	}

	/**
	 * 通过指定的用户名或角色名，返回对数据库所拥有的权限
	 * 
	 * @param roleOrUserName
	 *            角色名或用户名。
	 * @return roleOrUserName拥有的权限对象。
	 */
	public DatasourcePrivilegeTypes getPrivilegeTypes(String roleOrUserName) {
		super.checkHandle("getPrivilegeTypes()");
		int privilegeNum = DatasourceNative.jni_GetDatasourcePrivilege(this.getHandle(), roleOrUserName);
		return new DatasourcePrivilegeTypes(privilegeNum);
	}

	/**
	 * 返回对数据库所有用户的权限
	 * 
	 * @return
	 *         数据库中所有用户对应的权限。映射map中key为用户名或角色名，value为该用户权限对象。
	 */
	public HashMap<String, DatasourcePrivilegeTypes> getAllPrivilegeTypes() {
		super.checkHandle("getAllPrivilegeTypes()");
		// Each integer privilege value from native code is wrapped in a new
		// DatasourcePrivilegeTypes, under the same name, in a fresh map. An empty native map gives
		// an empty result.
		HashMap<String, Integer> privileges = DatasourceNative.jni_GetDatasourceAllPrivilege(this.getHandle());
		HashMap<String, DatasourcePrivilegeTypes> map = new HashMap<String, DatasourcePrivilegeTypes>();
		Iterator<Entry<String, Integer>> it = privileges.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, Integer> entry = it.next();
			map.put(entry.getKey(), new DatasourcePrivilegeTypes(entry.getValue()));
		}
		return map;
	}

	/**
	 * 获取当前登录用户，是否拥有更改当前数据库权限。
	 * 
	 * @return 如果当前登录用户有权限设置当前数据库权限则为true，否则为false。
	 */
	public boolean hasPrivilegeGrant() {
		super.checkHandle("hasPrivilegeGrant()");
		return DatasourceNative.jni_HasPrivilegeGrant(this.getHandle());
	}

	/**
	 * 获取创建数据库的用户名。
	 * 
	 * @return 返回创建数据库的用户名。
	 */
	public String getCreateUser() {
		super.checkHandle("getCreateUser()");
		return DatasourceNative.jni_GetDatasourceCreateUser(this.getHandle());
	}

	/**
	 * 获取域管理器。
	 * 
	 * @return 域管理器DomainManager实例
	 */
	public DomainManager getDomainManager() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (domainManager == null) {
			long nDmHandle = DatasourceNative.jni_GetDomainManager(this.getHandle());
			if (nDmHandle != 0) {
				domainManager = new DomainManager(nDmHandle, this);
			}
		}
		return domainManager;
	}

	/**
	 * 获取属性规则管理器
	 * 
	 * @return 属性规则管理器
	 */
	public AttributeRuleInfoManager getAttributeRuleInfoManager() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Returns a new manager on every call; nothing is cached here.
		return new AttributeRuleInfoManager(this);
	}

	/**
	 * 修改数据源的密码。仅当旧密码与连接信息中的密码一致时才进行修改。
	 * 
	 * @param oldPassword
	 *            旧密码
	 * @param newPassword
	 *            新密码
	 * @return 修改密码是否成功
	 */
	public boolean changePassword(String oldPassword, String newPassword) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"changePassword(String oldPassword, String newPassword)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (oldPassword == null || newPassword == null) {
			String message = InternalResource.loadString("password", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		// The old password is compared with the password held in the current connection info,
		// using equals. On a mismatch the native change is never attempted and false is returned.
		String strDataSourcePassword = this.getConnectionInfo().getPassword();
		boolean bchangeSuccessful = false;
		if (oldPassword.equals(strDataSourcePassword)) {
			bchangeSuccessful = DatasourceNative.jni_ChangePassword(this.getHandle(), newPassword);
		}
		return bchangeSuccessful;
	}

	/**
	 * 新建一个序列。
	 * 
	 * @param sequenceName
	 *            引用序列的名称，此参数是必须的。
	 * @return 操作是否成功
	 */
	public boolean createSequence(String sequenceName) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCoordUnit()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The name goes to native code without a blank check. The four-argument overload below
		// forwards the start, maximum and increment values unchanged.
		return DatasourceNative.jni_CreateSequence(this.getHandle(), sequenceName);
	}

	/**
	 * 新建一个序列。
	 * 
	 * @param sequenceName
	 *            引用序列的名称，此参数是必须的。
	 * @param startValue
	 *            序列的开始值。
	 * @param maxValue
	 *            序列的最大值。
	 * @param incrementValue
	 *            序列的步数。
	 * @return 操作是否成功
	 */
	public boolean createSequence(String sequenceName, long startValue, long maxValue, int incrementValue) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCoordUnit()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return DatasourceNative.jni_CreateSequence1(this.getHandle(), sequenceName, startValue, maxValue, incrementValue);
	}

	/**
	 * 得到指定序列的下一个值。
	 * 
	 * @param sequenceName
	 *            引用序列的名称，此参数是必须的。
	 * @return 序列的下一个值
	 */
	public long getSequenceNextValue(String sequenceName) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCoordUnit()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		String strNetValue = null;
		// A null string from native code means no next value. isSequenceExist then decides which
		// message is used: the sequence does not exist, or it has reached its maximum. Either way
		// IllegalStateException is thrown.
		strNetValue = DatasourceNative.jni_GetSequenceNextValue(this.getHandle(), sequenceName);
		if (null == strNetValue) {
			String message = "";
			if (false == this.isSequenceExist(sequenceName)) {
				message = InternalResource.loadString("", "Sequence_Not_Exist",
						"data_resources");
			} else {
				message = InternalResource.loadString("", "Sequence_Is_MAX",
						"data_resources");
			}
			throw new IllegalStateException(message);
		}
		// The native value arrives as text and is parsed here. Long.parseLong throws
		// NumberFormatException if the text is not a decimal long.
		return Long.parseLong(strNetValue);
	}

	/**
	 * 删除指定的序列。
	 * 
	 * @param sequenceName
	 *            引用序列的名称，此参数是必须的。
	 * @return 操作是否成功
	 */
	public boolean deleteSequence(String sequenceName) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCoordUnit()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return DatasourceNative.jni_DeleteSequence(this.getHandle(), sequenceName);
	}

	/**
	 * 判断指定的序列是否存在。
	 * 
	 * @param sequenceName
	 *            引用序列的名称，此参数是必须的。
	 * @return 如果指定的序列存在，返回true，否则返回false。
	 */
	public boolean isSequenceExist(String sequenceName) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCoordUnit()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return DatasourceNative.jni_IsSequenceExist(this.getHandle(), sequenceName);
	}

	/**
	 * 执行 SQL 语句。
	 * 
	 * @param sql
	 *            Sql语句
	 * @return 是否执行成功
	 */
	public boolean executeSQL(String sql) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (sql == null || sql.trim().length() == 0) {
			String message = InternalResource.loadString("sql", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		return DatasourceNative.jni_ExecuteSQL(this.getHandle(), sql);
	}

	/**
	 * <p>
	 * 刷新数据源。
	 * </p>
	 * <p>
	 * 刷新后同时刷新数据集组，并触发 Refreshed 事件。
	 * </p>
	 */
	public void refresh() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A two-slot int array is passed to jni_Refresh. Only the native call itself runs under
		// the lock.
		int[] datasetCounts = new int[2];

		synchronized (lock) // 给数据源加锁
		{
			DatasourceNative.jni_Refresh(this.getHandle(), datasetCounts, m_selfEventHandle);
		}

		// The group tree is refreshed after the native refresh. The Refreshed event fires last,
		// outside the lock, so listeners run without holding it.
		DatasetGroup rootgroup = getRootGroup();
		if (rootgroup != null) {
			rootgroup.refreshChildGroups();
		}
		fireRefreshed(new DatasourceRefreshedEvent(this, this));
	}

	/**
	 * 提交指定的数据集。数据集名称非空时必须存在于当前数据源中。
	 * 
	 * @param datasetname
	 *            指定的数据集名称
	 * @return 是否提交成功
	 */
	public boolean flush(String datasetname) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// null is rejected, but an empty or blank name skips the existence check and is passed to
		// native code as is. A non-blank name must be present in the Datasets collection. For
		// example, "  " reaches jni_Flush, while "Roads" must exist first.
		if (datasetname == null) {
			String message = InternalResource.loadString("datasetName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (datasetname.trim().length() != 0) {
			if (m_datasets.get(datasetname) == null) {
				String message = InternalResource.loadString("datasetName",
						"Global_SpecifiedNameNotExist", "data_resources");
				throw new IllegalArgumentException(message);
			}
		}
		return DatasourceNative.jni_Flush(this.getHandle(), datasetname);
	}

	@Override
	protected void clearHandle() {
		synchronized (lock) // 给数据源加锁
		{
			// Wrappers are dropped and child managers cleared while the native datasource still
			// exists. Only then is jni_Delete called. The whole teardown runs under the lock, so
			// it cannot interleave with a copy or refresh.
			workspace = null;
			m_datasets = null;
			connectionInfo = null;
			prjCoordSys = null;
			this.clearSelfEventHandle();
			// The version manager, replica manager and root group each have their own handles
			// cleared before the references are dropped. domainManager is only set to null.
			if (versionManager != null) {
				versionManager.clearHandle();
				versionManager = null;
			}
			if (replicaManager != null) {
				replicaManager.clearHandle();
				replicaManager = null;
			}
			if (rootGroup != null) {
				rootGroup.clearHandle();
				rootGroup = null;
			}
			domainManager = null;
			// The handle is set to 0 after deletion. A second clearHandle therefore skips
			// jni_Delete, and getHandle() == 0 marks the object as disposed for every guarded
			// method.
			if (this.getHandle() != 0) {
				DatasourceNative.jni_Delete(this.getHandle());
				setHandle(0);
			}
			this.rawPointerHandle = 0;
		}
	}

	protected void clearSelfEventHandle() {
		// The handle is set to 0 after deletion, so repeated calls delete the native event handle
		// once.
		if (m_selfEventHandle != 0) {
			DatasourceNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
	}

	/**
	 * 添加数据源连接断开监听器。
	 * 
	 * @param l
	 *            数据源连接断开监听器
	 */
	public synchronized void addDisconnectedListener(DatasourceDisconnectedListener l) {
		// The list is created lazily under the instance monitor, so two concurrent first adds
		// create it only once. The contains check keeps each listener to a single entry.
		if (disconnectedListeners == null) {
			disconnectedListeners = new CopyOnWriteArrayList<DatasourceDisconnectedListener>();
		}
		if (!disconnectedListeners.contains(l)) {
			disconnectedListeners.add(l);
		}
	}

	/**
	 * 删除数据源连接断开监听器。
	 * 
	 * @param l
	 *            数据源连接断开监听器
	 */
	public void removeDisconnectedListener(DatasourceDisconnectedListener l) {
		// Removal is not synchronized on the instance. It relies on the copy-on-write list for
		// concurrent changes, and it returns quietly if no listener was ever added.
		if (disconnectedListeners == null) {
			return;
		}
		if (disconnectedListeners.contains(l)) {
			disconnectedListeners.remove(l);
		}
	}

	/**
	 * 触发数据源连接断开事件。
	 * 
	 * @param e
	 *            数据源连接断开事件对应的事件参数。
	 */
	protected void fireDisconnected(DatasourceDisconnectedEvent e) {
		if (disconnectedListeners != null) {
			// Iterating a copy-on-write list walks a snapshot, so listeners added or removed
			// during dispatch do not affect this round.
			for (DatasourceDisconnectedListener listener : disconnectedListeners) {
				listener.datasourceDisconnected(e);
			}
		}
	}

	/**
	 * 添加锁定状态改变监听器。锁定状态改变后触发该事件。
	 * 
	 * @param l
	 *            锁定状态改变监听器
	 */
	public synchronized void addLockChangedListener(DatasourceLockChangedListener l) {
		if (lockChangedListeners == null) {
			lockChangedListeners = new CopyOnWriteArrayList<DatasourceLockChangedListener>();
		}
		if (!lockChangedListeners.contains(l)) {
			lockChangedListeners.add(l);
		}
	}

	/**
	 * 删除锁定状态改变监听器。
	 * 
	 * @param l
	 *            锁定状态改变监听器。
	 */
	public void removeLockChangedListener(DatasourceLockChangedListener l) {
		if (lockChangedListeners == null) {
			return;
		}
		if (lockChangedListeners.contains(l)) {
			lockChangedListeners.remove(l);
		}
	}

	/**
	 * 触发数据源锁定状态改变事件。
	 * 
	 * @param e
	 *            数据源锁定状态改变事件对应的事件参数。
	 */
	protected void fireLockChanged(DatasourceLockChangedEvent e) {
		if (lockChangedListeners != null) {
			for (DatasourceLockChangedListener listener : lockChangedListeners) {
				listener.datasourceLockChanged(e);
			}
		}
	}

	/**
	 * 添加数据源刷新后的监听器，数据源刷新后会触发该监听器事件。
	 * 
	 * @param l
	 *            数据源刷新监听器。
	 */
	public synchronized void addRefreshedListener(DatasourceRefreshedListener l) {
		if (refreshedListeners == null) {
			refreshedListeners = new CopyOnWriteArrayList<DatasourceRefreshedListener>();
		}
		if (!refreshedListeners.contains(l)) {
			refreshedListeners.add(l);
		}
	}

	/**
	 * 删除数据源刷新后的监听器。
	 * 
	 * @param l
	 *            数据源刷新监听器。
	 */
	public void removeRefreshedListener(DatasourceRefreshedListener l) {
		if (refreshedListeners == null) {
			return;
		}
		// Unlike the other remove methods, this one calls remove directly without a contains
		// check. The result is the same because remove ignores absent elements.
		refreshedListeners.remove(l);
	}

	/**
	 * 触发数据源刷新事件。
	 * 
	 * @param e
	 *            数据源刷新事件的事件参数。
	 */
	protected void fireRefreshed(DatasourceRefreshedEvent e) {
		if (refreshedListeners != null) {
			for (DatasourceRefreshedListener listener : refreshedListeners) {
				listener.datasourceRefreshed(e);
			}
		}
	}

	/**
	 * 数据源刷新回调函数
	 * 
	 * @param sender
	 *            触发事件的数据源
	 * @param datasetName
	 *            触发事件的数据集名
	 */
	static void refreshDatasourceCallBack(Datasource sender, String datasetName) {
		// Native refresh notifications arrive here. The dataset name is not forwarded: the event
		// carries the datasource as both source and datasource. sender is passed on after firing,
		// which keeps it reachable until dispatch ends.
		if (sender != null) {
			sender.fireRefreshed(new DatasourceRefreshedEvent(sender, sender));
			InternalHandleDisposable.makeSureNativeObjectLive(sender);
		}
	}

	/**
	 * 添加处理复制数据集进度的事件。
	 * 
	 * @param l
	 *            进度监听器。
	 */
	public synchronized void addSteppedListener(SteppedListener l) {
		if (steppedListeners == null) {
			steppedListeners = new CopyOnWriteArrayList<SteppedListener>();
		}
		if (!steppedListeners.contains(l)) {
			steppedListeners.add(l);
		}
	}

	/**
	 * 删除处理复制数据集进度的事件。
	 * 
	 * @param l
	 *            进度监听器。
	 */
	public void removeSteppedListener(SteppedListener l) {
		if (steppedListeners == null) {
			return;
		}
		if (steppedListeners.contains(l)) {
			steppedListeners.remove(l);
		}
	}

	/**
	 * 触发复制数据集进度的事件。
	 * 
	 * @param e
	 *            处理数据源复制数据集的进度事件的事件参数。
	 */
	protected void fireStepped(SteppedEvent e) {
		if (steppedListeners != null) {
			for (SteppedListener listener : steppedListeners) {
				listener.stepped(e);
			}
		}
	}

	/**
	 *
	 * 进行复制数据集回调时调用的函数。
	 * 
	 * @param sender
	 *            触发事件的数据源。
	 * @param percent
	 *            进度百分比。
	 * @param remainTime
	 *            剩余时间。
	 * @param title
	 *            进度标题。
	 * @param message
	 *            进度信息。
	 *
	 */
	static void steppedCallBack(Datasource sender, int percent, long remainTime, String title, String message) {
		// A cancel handle of 0 is passed when native code reports progress without one.
		steppedCallBack(sender, percent, remainTime, title, message, 0);
	}

	/**
	 * 进行复制数据集回调时调用的函数，并通过 cancelHandle 回传是否取消。
	 */
	static void steppedCallBack(Datasource sender, int percent, long remainTime, String title, String message,
			long cancelHandle) {
		if (sender != null) {
			// The current cancel value is read from the native handle into the event. Listeners
			// may change it through the event, and the final value is written back to the same
			// handle for the native side to read.
			Boolean cancel = Toolkit.getHandleBooleanValue(cancelHandle);
			SteppedEvent steppedEvent = new SteppedEvent(sender, percent, remainTime, title, message,
					m_senderMethodName, cancel);
			sender.fireStepped(steppedEvent);
			Toolkit.setHandleBooleanValue(cancelHandle, steppedEvent.getCancel());
		}
	}

	// 内部方法，判断两个数据源的连接信息（引擎类型、服务器、数据库、用户）是否一致。
	static boolean isSameConnection(Datasource currentDatasource, Datasource testDatasource) {
		boolean bSame = false;
		DatasourceConnectionInfo currentConnectionInfo = currentDatasource.getConnectionInfo();
		DatasourceConnectionInfo testConnectionInfo = testDatasource.getConnectionInfo();

		// Two datasources count as the same connection only when engine type, server, database and
		// user are all equal under equals. For example, the same server and database with
		// different users gives false.
		if (currentConnectionInfo.getEngineType().equals(testConnectionInfo.getEngineType())
				&& currentConnectionInfo.getServer().equals(testConnectionInfo.getServer())
				&& currentConnectionInfo.getDatabase().equals(testConnectionInfo.getDatabase())
				&& currentConnectionInfo.getUser().equals(testConnectionInfo.getUser())) {
			bSame = true;
		}
		return bSame;
	}

	protected static void refresh(Datasource datasource) {
		// Refreshes the group tree, then the Datasets collection. No Refreshed event fires, unlike
		// the instance refresh method. The datasource is passed on at the end, which keeps it
		// reachable until then.
		DatasetGroup rootgroup = datasource.getRootGroup();
		if (rootgroup != null) {
			rootgroup.refreshChildGroups();
		}
		datasource.getDatasets().refresh();
		InternalHandleDisposable.makeSureNativeObjectLive(datasource);
	}

	/**
	 * 触发数据源刷新事件。
	 */
	public void updateDataset() {

		// Only notifies listeners; nothing is reloaded from native code here.
		fireRefreshed(new DatasourceRefreshedEvent(this, this));
	}

	/**
	 * 获取数据集组的根节点。
	 * 
	 * @return 数据集组
	 */
	public DatasetGroup getRootGroup() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The root group is cached after the first non-zero handle and created with a null parent.
		// A zero handle leaves it null, and null is returned.
		if (rootGroup == null) {
			long handle = DatasourceNative.jni_GetRootGroupHandle(this.getHandle());
			if (handle != 0) {
				rootGroup = new DatasetGroup(handle, this, null);
				rootGroup.setIsDisposable(false);
			}
		}
		return rootGroup;
	}

	/**
	 * 获取数据源的最后更新时间。
	 *
	 * @return 最后更新时间。
	 */
	public String getDateLastUpdated() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasourceNative.jni_GetDateLastUpdated(this.getHandle());
	}

	/**
	 * 判断指定的字段索引是否存在。
	 *
	 * @param strIndexName 字段索引的名称。
	 * @param strTableName 数据集表名。
	 *
	 * @return 如果指定的索引存在则为true，否则为false。
	 */
	public boolean isFieldIndexNameExist(String strIndexName, String strTableName) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasourceNative.jni_IsFieldIndexNameExist(this.getHandle(), strIndexName, strTableName);
	}

	/**
	 * 获取数据源的锁定状态。无法解析时返回 LockStateType.LOCKNONE。
	 *
	 * @return 锁定状态
	 */
	public LockStateType getLockState() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		int value = DatasourceNative.jni_GetLockState(this.getHandle());
		LockStateType lockState = null;
		try {
			// Any exception while converting the native code falls back to LOCKNONE. An unknown
			// native value therefore reads as unlocked instead of failing.
			lockState = (LockStateType) Enum.parseUGCValue(LockStateType.class, value);
		} catch (Exception e) {
			lockState = LockStateType.LOCKNONE;
		}
		return lockState;
	}

	/**
	 * 设置数据源的锁定状态，成功后触发锁定状态改变事件。
	 *
	 * @param lockType 锁定状态类型。
	 * @return 设置是否成功
	 */
	public boolean setLockState(LockStateType lockType) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		int value = lockType.getUGCValue();
		boolean bReturn = DatasourceNative.jni_SetLockState(this.getHandle(), value);
		// Lock-changed listeners are notified only when native code reports success. lockType is
		// dereferenced before the native call, so it must not be null.
		if (bReturn) {
			fireLockChanged(new DatasourceLockChangedEvent(this, this));
		}
		return bReturn;
	}

	/**
	 * 同步数据集组
	 *
	 * @return 操作是否成功
	 */
	@SuppressWarnings("unused")
	private boolean syncDatasetGroupOldToNew() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasourceNative.jni_SyncDatasetGroupOldToNew(this.getHandle());
	}

	/**
	 * 添加在指定的关系集上监听编辑记录集的事件， 指定的关系集如果未打开，将会打开。
	 * 
	 * @param relationship
	 *            需要监听的关系集
	 * @param l
	 *            需监听的记录集编辑后对应的监听器。
	 */
	public synchronized void addRecordsetEditListener(DatasetVector relationship,
			RecordsetEditListener l) {
		if (relationship == null) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (relationship.getType() != DatasetType.RELATIONSHIP) {
			String message = InternalResource.loadString("", "Global_ArgumentTypeInvalid",
					"data_resources");
			throw new IllegalStateException(message);
		}
		String name = relationship.getName();
		RelationshipSetting setting = relationship.getRelationshipSetting();
		NotificationType type = setting.getNotificationType();
		// A relationship with notification type None registers nothing and returns without error.
		// Both its origin and its destination dataset must be present in this datasource's
		// collection, or IllegalStateException is thrown.
		if (type == NotificationType.None) {
			return;
		}
		if (m_datasets.get(setting.getOriginDatasetName()) == null) {
			String message = InternalResource.loadString("", "Global_ArgumentTypeInvalid",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (m_datasets.get(setting.getDestinationDatasetName()) == null) {
			String message = InternalResource.loadString("", "Global_ArgumentTypeInvalid",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The relationship is opened before any listener is stored.
		relationship.open();
		if (recordsetEditListeners == null) {
			recordsetEditListeners = new HashMap<String, CopyOnWriteArrayList<RecordsetEditListener>>();
		}
		if (type == NotificationType.Forward || type == NotificationType.Both) {
			// The map key is the relationship name joined directly to the dataset name. For
			// example, relationship "R1" with origin "Roads" uses key "R1Roads". For Both, the
			// listener goes under the origin key and the destination key.
			String key = name + setting.getOriginDatasetName();
			if (recordsetEditListeners.containsKey(key)) // 判断是否包含键
			{
				// There is no duplicate check here, so adding the same listener twice puts it in
				// the list twice.
				recordsetEditListeners.get(key).add(l);
			} else {
				CopyOnWriteArrayList<RecordsetEditListener> listeners = new CopyOnWriteArrayList<RecordsetEditListener>();
				listeners.add(l);
				recordsetEditListeners.put(key, listeners);
			}
		}
		if (type == NotificationType.Backward || type == NotificationType.Both) {
			String key = name + setting.getDestinationDatasetName();
			if (recordsetEditListeners.containsKey(key)) {
				recordsetEditListeners.get(key).add(l);
			} else {
				CopyOnWriteArrayList<RecordsetEditListener> listeners = new CopyOnWriteArrayList<RecordsetEditListener>();
				listeners.add(l);
				recordsetEditListeners.put(key, listeners);
			}
		}
	}

	/**
	 * 删除在指定的关系集上监听记录集编辑的监听器。
	 * 
	 * @param relationship
	 *            需要监听的关系集
	 * @param l
	 *            需监听的记录集编辑后对应的监听器。
	 */
	public synchronized void removeRecordsetEditListener(DatasetVector relationship,
			RecordsetEditListener l) {
		if (relationship == null) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (relationship.getType() != DatasetType.RELATIONSHIP) {
			String message = InternalResource.loadString("", "Global_ArgumentTypeInvalid",
					"data_resources");
			throw new IllegalStateException(message);
		}
		String name = relationship.getName();
		RelationshipSetting setting = relationship.getRelationshipSetting();
		NotificationType type = setting.getNotificationType();
		if (type == NotificationType.None) {
			return;
		}
		if (m_datasets.get(setting.getOriginDatasetName()) == null) {
			String message = InternalResource.loadString("", "Global_ArgumentTypeInvalid",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (m_datasets.get(setting.getDestinationDatasetName()) == null) {
			String message = InternalResource.loadString("", "Global_ArgumentTypeInvalid",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The removal path validates and opens the relationship just as the add path does. A list
		// left empty by removal stays in the map under its key.
		relationship.open();
		if (recordsetEditListeners == null) {
			return;
		}
		if (type == NotificationType.Forward || type == NotificationType.Both) {
			String key = name + setting.getOriginDatasetName();
			if (recordsetEditListeners.containsKey(key)) {
				recordsetEditListeners.get(key).remove(l);
			}
		}
		if (type == NotificationType.Backward || type == NotificationType.Both) {
			String key = name + setting.getDestinationDatasetName();
			if (recordsetEditListeners.containsKey(key)) {
				recordsetEditListeners.get(key).remove(l);
			}
		}
		InternalHandleDisposable.makeSureNativeObjectLive(relationship);
	}

	protected CopyOnWriteArrayList<RecordsetEditListener> getListenerByName(String relationshipname) {
		// The argument must be the same joined key that addRecordsetEditListener built. null is
		// returned if no listener was ever registered or if the key is unknown.
		if (recordsetEditListeners != null)
			return recordsetEditListeners.get(relationshipname);
		return null;
	}

	/**
	 * 获取当前数据源的事务数据源。
	 * 
	 * @return 事务数据源对象，不存在时返回 null。
	 */
	public Datasource getTransDatasource() {
		super.checkHandle("getTransDatasource()");
		long transDatasourceHandle = DatasourceNative.jni_GetTransDatasource(this.getHandle());
		Datasource transDatasource = null;
		// Only a positive native handle produces a wrapper. A new Datasource is built on each
		// call. Only its connection info, Datasets collection and projection are set; its
		// workspace, event handle and raw pointer stay at their defaults.
		if (transDatasourceHandle > 0) {
			transDatasource = new Datasource();
			transDatasource.setHandle(transDatasourceHandle);
			long nInfoHandle = DatasourceNative.jni_GetConnectionInfo(transDatasource.getHandle());
			transDatasource.connectionInfo = new DatasourceConnectionInfo(transDatasource, nInfoHandle);
			transDatasource.m_datasets = new Datasets(transDatasource);
			long nHandle = DatasourceNative.jni_GetPrjCoordSys(transDatasource.getHandle());
			transDatasource.prjCoordSys = new PrjCoordSys(nHandle, false);
		}
		return transDatasource;
	}

	/**
	 * 开始对数据源的事务处理。
	 * 
	 * @param autoCommitWhileDDL
	 *            是否在执行 DDL 命令时自动提交事务。
	 * @param timeOut
	 *            超时时间。
	 * @return 是否成功开始事务。
	 */
	public boolean beginTrans(boolean autoCommitWhileDDL, long timeOut) {
		super.checkHandle("beginTrans(boolean autoCommitWhileDDL,long timeOut)");
		return DatasourceNative.jni_BeginTrans(this.getHandle(), autoCommitWhileDDL, timeOut);
	}

	/**
	 * 提交数据源的事务。
	 * 
	 * @param forced
	 *            是否强制提交。
	 * @return 操作返回值。
	 */
	public boolean commitTrans(boolean forced) {
		super.checkHandle("commitTrans(boolean forced)");
		return DatasourceNative.jni_CommitTrans(this.getHandle(), forced);
	}

	/**
	 * 回滚数据源的事务。
	 * 
	 * @param forced
	 *            是否强制回滚。
	 * @return 操作返回值，True表示成功。
	 */
	public boolean rollbackTrans(boolean forced) {
		super.checkHandle("rollbackTrans(boolean forced)");
		return DatasourceNative.jni_RollbackTrans(this.getHandle(), forced);
	}

	/**
	 * 获取此数据源的事务的状态。无法解析时返回 DatasourceTransStateType.NO_TRANS。
	 * 
	 * @return 此数据源的事务的状态。
	 */
	public DatasourceTransStateType getTransState() {
		super.checkHandle("getTransState()");
		int value = DatasourceNative.jni_GetTransState(this.getHandle());
		DatasourceTransStateType transState = null;
		try {
			// Any conversion failure maps to NO_TRANS, so an unrecognised native state reads as no
			// transaction.
			transState = (DatasourceTransStateType) Enum.parseUGCValue(DatasourceTransStateType.class, value);
		} catch (Exception e) {
			transState = DatasourceTransStateType.NO_TRANS;
		}
		return transState;
	}

	/**
	 * 获得此数据源事务中的数据集的名称集合。
	 * 
	 * @return 此数据源事务中的数据集的名称集合。
	 */
	public String[] getDatasetNamesInTrans() {
		super.checkHandle("getDatasetNamesInTrans()");
		return DatasourceNative.jni_GetDatasetNamesInTrans(this.getHandle());
	}

	/**
	 * 释放数据集占用的内存。
	 */
	public void releaseDatasetMemory() {
		super.checkHandle("releaseDatasetMemory()");
		DatasourceNative.jni_ReleaseDatasetMemory(this.getHandle());
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		Datasource that = (Datasource) o;

		// Equality compares raw native pointers, not handles. After clearHandle the pointer is 0,
		// so all disposed instances compare equal to each other.
		return rawPointerHandle == that.rawPointerHandle;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit pointer into an int. For example, pointer 0x100000002 gives 0x100000002
		// ^ 0x1 = 0x100000003, which casts to 3.
		return (int) (rawPointerHandle ^ rawPointerHandle >>> 32);
	}

	public void dispose() {
		// Runs clearHandle only while a handle is still held, so repeated dispose calls do nothing
		// after the first.
		synchronized (lock) {
			if (getHandle() != 0) {
				clearHandle();
			}
		}
	}

	@Override
	protected void finalize() {
		// Finalization disposes a datasource that still holds a handle. It takes the same lock as
		// explicit disposal.
		if (getHandle() != 0) {
			dispose();
		}
	}
}
