/*
 * Keeps, for one Workspace, a Java list of Datasource wrappers that mirrors the native datasource
 * collection position for position. close passes an index to jni_Close and then removes that same
 * index from the list, and get(String) reads the list at an index found natively. open, create and
 * close call native code, update the list and fire events while holding a static lock. Most public
 * methods first check that the workspace and list are present and the workspace handle is nonzero,
 * and release nulls both. Listeners are kept in Vectors, one per event kind.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.Vector;

import javax.management.RuntimeErrorException;

public class Datasources
{
	/**
	 * Always null; it is passed as the Error argument of the RuntimeErrorException thrown when
	 * open gets a zero handle.
	 */
	private final static Error nullError = null;
	private Workspace workspace;
	/**
	 * Wrappers in the same order as the native collection; indices from jni_IndexOf, and the index
	 * passed to jni_Close, are used directly against this list.
	 */
	private java.util.ArrayList datasourceList;

	/**
	 * Each listener Vector stays null until its first add call, and the fire methods return at
	 * once while it is null.
	 */
	private transient Vector aliasModifiedListeners; // DatasourceAliasModifiedListener类型

	private transient Vector closingListeners; // DatasourceClosingListener类型

	private transient Vector closedListeners; // DatasourceClosedListener类型

	private transient Vector openedListeners; // DatasourceOpenedListener类型

	private transient Vector createdListeners; // DatasourceCreatedListener类型

	private transient Vector aliasModifyingListeners; // DatasourceAliasModifyingListener类型

	/**
	 * Static, so open, create, close and closeAll on every Datasources instance share one monitor;
	 * Java monitors are reentrant, so closeAll can call close while already holding it.
	 */
	private static final Object lock = new Object();

	/**
	 * Leaves workspace and list null, so every guarded method throws IllegalStateException on an
	 * instance built this way.
	 */
	protected Datasources()
	{
	}

	Datasources(Workspace workspace)
	{
		this.datasourceList = new ArrayList();
		this.workspace = workspace;
	}

	/**
	 * 返回数据源集合中数据源的数量
	 * 
	 * @throws IllegalStateException
	 *             owner Workspace 对象已经被释放
	 * 
	 * @return 数据源集合中数据源的数量。
	 */
	public int getCount()
	{
		// A null workspace, a zero workspace handle or a list nulled by release all count as a
		// disposed owner.
		if (this.workspace == null || this.workspace.getHandle() == 0 || this.datasourceList == null)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return this.datasourceList.size();
	}

	/**
	 * 将打开或者创建的数据源添加到集合中，如果该数据源的别名与集合中已有的数据源的别名相同，则返回false
	 * 
	 * @param datasource
	 *            待添加的数据源。
	 * 
	 * @throws IllegalStateException
	 *             owner Workspace 对象已经被释放

	 * @return 如果成功将数据源添加到集合中，返回 true，失败则返回 false。。
	 */
	public boolean add(Datasource datasource)
	{
		if (this.workspace == null || this.workspace.getHandle() == 0 || this.datasourceList == null)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A datasource whose handle is already zero is rejected with the same disposed-owner
		// message.
		if (datasource.getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		boolean result = DatasourcesNative.jni_Add(this.workspace.getHandle(), datasource.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(datasource);

		if (result)
		{
			// syncDatasources wraps native entries past the current list size and refreshes the
			// datasets of existing ones, so whatever the native side gained shows up at the end of
			// the list.
			syncDatasources();
			result = true;
		}
		else
		{
			result = false;
		}

		return result;
	}

	/**
	 * 根据数据源索引获取工作空间管理的已加载的数据源
	 * 
	 * @param index
	 *            数据源在数据源集合中的索引
	 * 
	 * @throws IllegalStateException
	 *             owner Workspace 对象已经被释放

	 * @return 数据源集合中指定索引指向的 Datasource。
	 */
	public Datasource get(int index)
	{
		if (this.workspace == null || this.workspace.getHandle() == 0 || this.datasourceList == null)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// No bounds check of its own: an index outside 0 to size-1 throws
		// IndexOutOfBoundsException from ArrayList.
		return (Datasource)this.datasourceList.get(index);
	}

	/**
	 * 根据数据源别名获取工作空间管理的已加载的数据源
	 * 
	 * @param alias
	 *            数据源的别名
	 * 
	 * @throws IllegalStateException
	 *             owner Workspace 对象已经被释放

	 * @return 数据源集合中指定别名的 Datasource，不存在时返回 null。
	 */
	public Datasource get(String alias)
	{
		if (this.workspace == null || this.workspace.getHandle() == 0 || this.datasourceList == null)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		Datasource datasource = null;

		// The index comes from the native collection but is read from the Java list, so this
		// depends on the two staying aligned; a null or blank alias gives -1 and so null.
		int index = indexOf(alias);

		if (index != -1)
		{
			datasource = (Datasource)this.datasourceList.get(index);
		}

		return datasource;
	}

	/**
	 * 使用指定的连接信息打开数据源。
	 * 
	 * @param connectionInfo
	 *            连接的数据源信息
	 * @throws IllegalStateException
	 *             owner Workspace 对象已经被释放
	 * @throws IllegalArgumentException
	 *             将要打开的数据源的别名在集合中已存在
	 * @throws IllegalStateException
	 *             connectionInfo 为 null 或已经被释放
	 * @return 操作成功时返回新建的 Datasource 对象。
	 */
	public Datasource open(DatasourceConnectionInfo connectionInfo)
	{
		if (this.workspace == null || this.workspace.getHandle() == 0 || this.datasourceList == null)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Invalid connection info raises IllegalStateException, and a duplicate alias raises
		// IllegalArgumentException, both before any native call.
		if (connectionInfo == null || connectionInfo.getHandle() == 0)
		{
			String message = InternalResource.loadString("open()", "Datasources_ConnectionInfoIsInvalid",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (contains(connectionInfo.getAlias()))
		{
			String message = InternalResource.loadString("connectionInfo",
					"Datasources_AliasIsAlreadyExsit", "data_resources");
			throw new IllegalArgumentException(message);
		}

		Datasource datasource;

		synchronized (lock)
		{			
			String[] errorMessage = new String[1];
			long datasourceHandle=DatasourcesNative.jni_Open(this.workspace.getHandle(), connectionInfo.getHandle(), errorMessage);

			// A zero handle means the open failed; the exception text comes from
			// Toolkit.getLastError.
			if (datasourceHandle == 0)
			{
				throw new RuntimeErrorException(nullError, Toolkit.getLastError());
			}
			// The wrapper is appended before the opened event fires, so listeners already find it
			// through get and getCount.
			datasource = new Datasource(datasourceHandle, this.workspace);

			this.datasourceList.add(datasource);

			DatasourceOpenedEvent datasourceOpenedEvent = new DatasourceOpenedEvent(this, datasource);
			fireOpened(datasourceOpenedEvent);

			InternalHandleDisposable.makeSureNativeObjectLive(connectionInfo);
		}
		return datasource;
	}

	/**
	 * 使用指定的连接信息创建数据源。如果创建成功，将返回该数据源，否则返回 null。
	 * 
	 * @param connectionInfo
	 *            连接的数据源信息。
	 * @throws IllegalArgumentException
	 *             将要创建的数据源的别名在集合中已存在
	 * @throws IllegalStateException
	 *             connectionInfo 对象已经被释放。
	 * @return 操作成功时返回新建的 Datasource 对象。
	 */
	public Datasource create(DatasourceConnectionInfo connectionInfo)
	{
		if (this.workspace == null || this.workspace.getHandle() == 0 || this.datasourceList == null)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (connectionInfo == null || connectionInfo.getHandle() == 0)
		{
			String message = InternalResource.loadString("create()",
					"Datasources_ConnectionInfoIsInvalid", "data_resources");
			throw new IllegalStateException(message);
		}

		if (contains(connectionInfo.getAlias()))
		{
			String message = InternalResource.loadString("connectionInfo",
					"Datasources_AliasIsAlreadyExsit", "data_resources");
			throw new IllegalArgumentException(message);
		}

		Datasource datasource = null;

		synchronized (lock)
		{
			// 内存数据源以 UDB 引擎创建在 ":memory:" 上
			if (connectionInfo.getEngineType() == EngineType.MEMORY)
			{
				// These setters act on the caller's connectionInfo object, so its MEMORY engine
				// type is replaced on that object itself.
				connectionInfo.setServer(":memory:");
				connectionInfo.setEngineType(EngineType.UDB);
			}

			long datasourceHandle = DatasourcesNative.jni_Create(this.workspace.getHandle(),
					connectionInfo.getHandle());

			// A zero handle is not an error here: the method returns null, adds nothing and fires
			// no created event, unlike open, which throws.
			if (datasourceHandle != 0)
			{
				datasource = new Datasource(datasourceHandle, this.workspace);

				this.datasourceList.add(datasource);

				DatasourceCreatedEvent datasourceCreatedEvent = new DatasourceCreatedEvent(this, datasource);
				fireCreated(datasourceCreatedEvent);
			}

			InternalHandleDisposable.makeSureNativeObjectLive(connectionInfo);
		}

		return datasource;
	}

	/**
	 * 关闭工作空间中指定索引的数据源
	 * 
	 * @param index
	 *            需要关闭的数据源的索引
	 * 
	 * @throws IllegalStateException
	 *             owner Workspace 对象已经被释放

	 * @return 关闭成功返回 true，关闭失败返回 false。
	 */
	public boolean close(int index)
	{
		if (this.workspace == null || this.workspace.getHandle() == 0 || this.datasourceList == null)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		synchronized (lock)
		{
			// get throws for an index outside the list before any event fires.
			Datasource datasource = get(index);
			// The alias is read before the native close and clearHandle, because the closed event
			// still carries it after the handle is gone.
			String alias = datasource.getAlias();
			boolean success = false;
			DatasourceClosingEvent datasourceClosingEvent = new DatasourceClosingEvent(this, datasource, false);
			fireClosing(datasourceClosingEvent);

			// A listener that sets cancel keeps the datasource open, and the method returns false
			// without calling native code.
			if (datasourceClosingEvent.getCancel())
			{
				return success;
			}

			// The native collection closes the entry at this index, then the same slot is removed
			// from the list so both shrink together; a failed close leaves both unchanged.
			success = DatasourcesNative.jni_Close(this.workspace.getHandle(), index);

			if (success)
			{
				datasource.clearHandle();
				this.datasourceList.remove(index);
				DatasourceClosedEvent datasourceClosedEvent =new DatasourceClosedEvent(this, datasource, alias, index);
				fireClosed(datasourceClosedEvent);
			}
			return success;
		}
	}

	/**
	 * 关闭工作空间中指定别名的数据源
	 * 
	 * @param alias
	 *            数据源的别名
	 * @throws IllegalStateException
	 *             owner Workspace 对象已经被释放
	 * @throws IllegalArgumentException
	 *             数据源的别名为null或空字符串
	 * @return 关闭成功返回 true，关闭失败返回 false。
	 */
	public boolean close(String alias)
	{
		if (this.workspace == null || this.workspace.getHandle() == 0 || this.datasourceList == null)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		if(alias == null||alias.trim().length() == 0){
			String message = InternalResource.loadString("alias"
					, "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		synchronized (lock)
		{
		// A blank alias has already thrown; an alias that is not found yields -1, and the method
		// returns false with no events.
		boolean success = false;

		int index = indexOf(alias);

		if (index != -1)
		{
			// Like close(int), this path holds the static lock.
			Datasource datasource = get(index);
			
			DatasourceClosingEvent datasourceClosingEvent = new DatasourceClosingEvent(this, datasource, false);
			fireClosing(datasourceClosingEvent);

			if (datasourceClosingEvent.getCancel())
			{
				return success;
			}

			success = DatasourcesNative.jni_Close(this.workspace.getHandle(), index);
			
			if (success)
			{
				datasource.clearHandle();
				this.datasourceList.remove(index);
				// The closed event takes the caller's alias string rather than one read from the
				// datasource.
				DatasourceClosedEvent datasourceClosedEvent =new DatasourceClosedEvent(this, datasource, alias, index);
				fireClosed(datasourceClosedEvent);
			}
		}
		
		return success;
		}
	}

	/**
	 * 关闭工作空间中所有的 Datasource 数据源，释放所有被管理数据源所占用的资源。<br>
	 * 关闭集合中的数据源后清空集合。
	 * 
	 * @throws IllegalStateException
	 *             owner Workspace 对象已经被释放

	 */
	public void closeAll()
	{
		if (this.workspace == null || this.workspace.getHandle() == 0 || this.datasourceList == null)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		synchronized(lock){			
			// Walks from the last index down so each removal does not shift the indices still to
			// visit: with 3 datasources it closes 2, then 1, then 0. A cancelled close leaves that
			// entry in place and the loop moves on.
			for (int index = this.datasourceList.size() - 1; index >= 0; index--){
				this.close(index);
			}
		}
	}

	/**
	 * 判断工作空间中是否包含有指定别名的数据源
	 * 
	 * @param alias
	 *            查找的数据源的别名。
	 * 
	 * @throws IllegalStateException
	 *             owner Workspace 对象已经被释放

	 * @return 如包含指定数据源，返回 true；未包含指定数据源，则返回 false。
	 */
	public boolean contains(String alias)
	{
		if (this.workspace == null || this.workspace.getHandle() == 0 || this.datasourceList == null)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Matching is done by jni_IndexOf, so the native side decides how aliases compare.
		return indexOf(alias) != -1;
	}

	/**
	 * 获取指定别名的数据源在集合中的索引
	 * 
	 * @param alias
	 *            查询的数据源的别名。
	 * 
	 * @throws IllegalStateException
	 *             owner Workspace 对象已经被释放

	 * @return 如集合中存在指定的数据源，则返回其在集合中的索引；如集合中不存在，返回 -1。
	 */
	public int indexOf(String alias)
	{
		if (this.workspace == null || this.workspace.getHandle() == 0 || this.datasourceList == null)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		int index = -1;

		// A null or whitespace-only alias returns -1 without a native call.
		if(alias == null || alias.trim().length()==0){
			return index;
		}
		
		index = DatasourcesNative.jni_IndexOf(this.workspace.getHandle(), alias);

		return index;
	}

	/**
	 * 修改数据源的别名。
	 * 
	 * @param oldAlias
	 *            原别名。
	 * @param newAlias
	 *            新别名。
	 * 
	 * @throws IllegalStateException
	 *             owner Workspace 对象已经被释放
	 * @throws IllegalArgumentException
	 *             oldAlias不能为null、空字符串或不存在
	 * @throws IllegalArgumentException
	 *             newAlias不能为null、空字符串或已经存在
	 * @return 修改别名是否成功
	 */
	public boolean modifyAlias(String oldAlias, String newAlias)
	{
		if (this.workspace == null || this.workspace.getHandle() == 0 || this.datasourceList == null)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (oldAlias == null || oldAlias.trim().length() == 0)
		{
			String message = InternalResource.loadString("oldAlias", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (newAlias == null || newAlias.trim().length() == 0)
		{
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Checks run in order: blank strings first, then the old alias must exist, then the new
		// one must not, each failure raising IllegalArgumentException.
		if (!contains(oldAlias))
		{
			String message = InternalResource.loadString("oldAlias", "Datasources_AliasIsNotExsit",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (contains(newAlias))
		{
			String message = InternalResource.loadString("newAlias", "Datasources_AliasIsAlreadyExsit",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		Datasource datasource = get(oldAlias);		
		// This runs without the static lock; a cancelling listener makes the method return false
		// before the native rename.
		DatasourceAliasModifyingEvent modifyingEvent = new DatasourceAliasModifyingEvent(this, datasource, false);
		fireAliasModifying(modifyingEvent);		
		if (modifyingEvent.getCancel())
		{
			return false;
		}
		
		boolean success = DatasourcesNative.jni_SetAlias(this.workspace.getHandle(), oldAlias, newAlias);
		// The modified event fires only when the native rename succeeds, and it carries the same
		// Datasource wrapper that was looked up before the rename.
		if (success)
		{
			DatasourceAliasModifiedEvent modifiedEvent = new DatasourceAliasModifiedEvent(this, datasource);
			fireAliasModified(modifiedEvent);	 
		}
		
		return success;
	}

	Workspace getWorkspace()
	{
		if (this.workspace == null || this.workspace.getHandle() == 0 || this.datasourceList == null)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return this.workspace;
	}

	/**
	 * Calls clearHandle on each wrapper before emptying the list. getCount inside runs the full
	 * owner guard, so this throws if the workspace handle is already zero.
	 */
	void clearDatasources()
	{
		if (this.datasourceList != null)
		{
			int count = getCount();

			for (int i = 0; i < count; i++)
			{
				Datasource datasource = get(i);
				datasource.clearHandle();
			}

			this.datasourceList.clear();
		}
	}

	/**
	 * Clears the wrappers first, then drops the list and workspace; after that every guarded
	 * method throws IllegalStateException, and a second call skips clearing because the list is
	 * null.
	 */
	void release()
	{
		clearDatasources();
		this.datasourceList = null;
		this.workspace = null;
	}

	/**
	 * Rebuilds the list from scratch: the old wrappers get clearHandle, then one new wrapper is
	 * made per native handle in native order; a native count of 0 leaves the list empty.
	 */
	void loadDatasources()
	{
		if (this.workspace == null || this.workspace.getHandle() == 0 || this.datasourceList == null)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		clearDatasources();

		int count = DatasourcesNative.jni_GetCount(this.workspace.getHandle());

		if (count > 0)
		{
			long[] handles = new long[count];
			DatasourcesNative.jni_GetDatasources(this.workspace.getHandle(), handles);

			for (int i = 0; i < count; i++)
			{
				Datasource datasource = new Datasource(handles[i], this.workspace);

				this.datasourceList.add(datasource);
			}
		}
	}

	/**
	 * Treats existing entries as unchanged in position: with 2 wrappers and a native count of 3,
	 * the datasets of indices 0 and 1 are refreshed and index 2 gets a new wrapper. A native count
	 * below the list size leaves the extra wrappers in place.
	 */
	void syncDatasources()
	{
		int count = getCount();

		int countNew = DatasourcesNative.jni_GetCount(this.workspace.getHandle());

		long[] handles = new long[countNew];

		DatasourcesNative.jni_GetDatasources(this.workspace.getHandle(), handles);

		for (int i = 0; i < countNew; i++)
		{
			if (i >= count)
			{
				Datasource datasource = new Datasource(handles[i], this.workspace);

				this.datasourceList.add(datasource);
			}
			else
			{
				Datasource datasource = get(i);
				// 同步数据集(更新数据集Handle)
				datasource.getDatasets().refresh();
			}
		}
	}

	/**
	 * Each new listener goes to index 0 and the fire methods walk from the end, so listeners are
	 * notified in registration order; a listener already registered is ignored. These methods lock
	 * on this instance, not the static lock.
	 */
	public synchronized void addClosingListener(DatasourceClosingListener l)
	{
		if (closingListeners == null)
		{
			closingListeners = new Vector();
		}

		if (!closingListeners.contains(l))
		{
			closingListeners.insertElementAt(l, 0);
		}
	}

	public synchronized void removeClosingListener(DatasourceClosingListener l)
	{
		if (closingListeners == null)
		{
			return;
		}

		if (closingListeners.contains(l))
		{
			closingListeners.remove(l);
		}
	}

	/**
	 * Every listener receives the same event object, so a cancel set by one stays visible to later
	 * listeners and to close.
	 */
	protected void fireClosing(DatasourceClosingEvent e)
	{
		if (closingListeners == null)
		{
			return;
		}

		Vector targets = closingListeners;

		for (int i = targets.size() - 1; i >= 0; i--)
		{
			((DatasourceClosingListener)targets.elementAt(i)).datasourceClosing(e);
		}
	}

	public synchronized void addClosedListener(DatasourceClosedListener l)
	{
		if (closedListeners == null)
		{
			closedListeners = new Vector();
		}

		if (!closedListeners.contains(l))
		{
			closedListeners.insertElementAt(l, 0);
		}
	}

	public synchronized void removeClosedListener(DatasourceClosedListener l)
	{
		if (closedListeners == null)
		{
			return;
		}

		if (closedListeners.contains(l))
		{
			closedListeners.remove(l);
		}
	}

	protected void fireClosed(DatasourceClosedEvent e)
	{
		if (closedListeners == null)
		{
			return;
		}

		Vector targets = closedListeners;

		for (int i = targets.size() - 1; i >= 0; i--)
		{
			((DatasourceClosedListener)targets.elementAt(i)).datasourceClosed(e);
		}
	}

	public synchronized void addAliasModifiedListener(DatasourceAliasModifiedListener l)
	{
		if (aliasModifiedListeners == null)
		{
			aliasModifiedListeners = new Vector();
		}

		if (!aliasModifiedListeners.contains(l))
		{
			aliasModifiedListeners.insertElementAt(l, 0);
		}
	}

	public synchronized void removeAliasModifiedListener(DatasourceAliasModifiedListener l)
	{
		if (aliasModifiedListeners == null)
		{
			return;
		}

		if (aliasModifiedListeners.contains(l))
		{
			aliasModifiedListeners.remove(l);
		}
	}

	protected void fireAliasModified(DatasourceAliasModifiedEvent e)
	{
		if (aliasModifiedListeners == null)
		{
			return;
		}

		Vector targets = aliasModifiedListeners;

		for (int i = targets.size() - 1; i >= 0; i--)
		{
			((DatasourceAliasModifiedListener)targets.elementAt(i)).datasourceAliasModified(e);
		}
	}

	public synchronized void addOpenedListener(DatasourceOpenedListener l)
	{
		if (openedListeners == null)
		{
			openedListeners = new Vector();
		}

		if (!openedListeners.contains(l))
		{
			openedListeners.insertElementAt(l, 0);
		}
	}

	public synchronized void removeOpenedListener(DatasourceOpenedListener l)
	{
		if (openedListeners == null)
		{
			return;
		}

		if (openedListeners.contains(l))
		{
			openedListeners.remove(l);
		}
	}

	protected void fireOpened(DatasourceOpenedEvent e)
	{
		if (openedListeners == null)
		{
			return;
		}

		Vector targets = openedListeners;

		for (int i = targets.size() - 1; i >= 0; i--)
		{
			((DatasourceOpenedListener)targets.elementAt(i)).datasourceOpened(e);
		}
	}

	public synchronized void addCreatedListener(DatasourceCreatedListener l)
	{
		if (createdListeners == null)
		{
			createdListeners = new Vector();
		}

		if (!createdListeners.contains(l))
		{
			createdListeners.insertElementAt(l, 0);
		}
	}

	public synchronized void removeCreatedListener(DatasourceCreatedListener l)
	{
		if (createdListeners == null)
		{
			return;
		}

		if (createdListeners.contains(l))
		{
			createdListeners.remove(l);
		}
	}

	protected void fireCreated(DatasourceCreatedEvent e)
	{
		if (createdListeners == null)
		{
			return;
		}

		Vector targets = createdListeners;

		for (int i = targets.size() - 1; i >= 0; i--)
		{
			((DatasourceCreatedListener)targets.elementAt(i)).datasourceCreated(e);
		}
	}

	public synchronized void addAliasModifyingListener(DatasourceAliasModifyingListener l)
	{
		if (aliasModifyingListeners == null)
		{
			aliasModifyingListeners = new Vector();
		}

		if (!aliasModifyingListeners.contains(l))
		{
			aliasModifyingListeners.insertElementAt(l, 0);
		}
	}

	public synchronized void removeAliasModifyingListener(DatasourceAliasModifyingListener l)
	{
		if (aliasModifyingListeners == null)
		{
			return;
		}

		if (aliasModifyingListeners.contains(l))
		{
			aliasModifyingListeners.remove(l);
		}
	}

	/**
	 * Uses the same shared event as fireClosing, so a cancel from any listener makes modifyAlias
	 * return false.
	 */
	protected void fireAliasModifying(DatasourceAliasModifyingEvent e)
	{
		if (aliasModifyingListeners == null)
		{
			return;
		}

		Vector targets = aliasModifyingListeners;

		for (int i = targets.size() - 1; i >= 0; i--)
		{
			((DatasourceAliasModifyingListener)targets.elementAt(i)).datasourceAliasModifying(e);
		}
	}

	/**
	 * <p>
	 * 修复数据源集合中已存在的，处于未关闭状态的数据源。
	 * </p>
	 * 
	 * @param connectionInfo
	 *            用于连接要修复的数据源的 DatasourceConnectionInfo 对象。
	 * 
	 * @throws IllegalStateException
	 *             owner Workspace 对象已经被释放
	 * @throws IllegalStateException
	 *             connectionInfo 为 null 或已经被释放。
	 * @return 修复数据源是否成功。
	 */
	public boolean fixDatasource(DatasourceConnectionInfo connectionInfo)
	{
		// Here the handle tests are left to checkHandle on the workspace and on connectionInfo; a
		// null connectionInfo raises IllegalStateException, as in open and create.
		if (this.workspace == null || this.datasourceList == null)
		{
			String message = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		this.workspace.checkHandle("workspace");
		if (connectionInfo == null)
		{
			String message = InternalResource.loadString("", "Datasources_ConnectionInfoIsInvalid",
					"data_resources");
			throw new IllegalStateException(message);
		}
		connectionInfo.checkHandle("connectionInfo");

		// Only the connection info handle goes to native code, and the Java list is neither read
		// nor changed.
		boolean result = DatasourcesNative.jni_FixDatasource(connectionInfo.getHandle());

		InternalHandleDisposable.makeSureNativeObjectLive(connectionInfo);

		return result;
	}
}
