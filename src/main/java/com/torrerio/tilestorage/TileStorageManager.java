/*
 * Manages one native tile storage through two long handles. The storage handle is set by create,
 * createTileVersion or open; the storage info handle is set only by updateInfo. Handles travel to
 * native code in arrays so the native side can write new values back, and each method copies the
 * result into its field. create requires the info handle, so updateInfo must run first. Saving,
 * loading, getInfo, AppendTileVersionInfo, createTileVersion and getVersions need a nonzero
 * storage handle and throw IllegalStateException otherwise. dispose closes the storage, frees the
 * info object and zeroes both handles.
 */
package com.torrerio.tilestorage;

import com.torrerio.data.InternalHandle;
import com.torrerio.data.InternalHandleDisposable;

/**
 * 瓦片存储管理类
 */
public class TileStorageManager extends InternalHandleDisposable {

	/**
	 * Native storage handle. It stays zero until create, createTileVersion or open writes a value
	 * back, and dispose resets it to zero.
	 */
	private long m_HandleTileStorage = 0;

	/**
	 * Returned as is by getConnectInfo.
	 */
	private String m_Connection = "";

	/**
	 * Native info handle. It is written only by updateInfo and freed by dispose, and create
	 * refuses to run while it is zero.
	 */
	private long m_HandleTileStorageInfo = 0;

	/**
	 * 构造函数
	 */
	public TileStorageManager() {
		// No native object is made here; both handles stay zero until the first native call writes
		// them.
		this.m_HandleTileStorage = 0;
		this.m_HandleTileStorageInfo = 0;
	}

	/**
	 * 根据连接信息创建瓦片存储。
	 *
	 * @param connection
	 *            连接信息。
	 * @return 返回一个布尔值，表示是否创建成功。
	 */
	public boolean create(TileStorageConnection connection) {

		// 存储管理对象已经释放/尚未创建 抛出异常
		if (this.m_HandleTileStorageInfo == 0) {
			String message = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}

		// A null connection is rejected with IllegalArgumentException before any native call.
		if (connection == null) {
			String message = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalArgumentException(message);

		}

		// Index 0 carries the storage handle and index 1 the info handle. jni_Create may overwrite
		// index 0, and only that slot is copied back.
		long[] handles = new long[] { m_HandleTileStorage, m_HandleTileStorageInfo };
		boolean result = TileStorageManagerNative.jni_Create(handles, InternalHandle.getHandle(connection));

		// On success, index 0 is stored even if it is zero. On failure it replaces the field only
		// when nonzero, so a failed call never clears a handle: a field of 5 and a failed call
		// returning 0 leave the field at 5.
		if (result) {
			m_HandleTileStorage = handles[0];
		} else {
			if (handles[0] != 0) {
				this.m_HandleTileStorage = handles[0];
			}
		}
		return result;
	}

	/**
	 * 用TileVersion 对象创建瓦片存储。
	 * @param tileversion
	 *            瓦片版本对象。
	 * @return 返回一个布尔值，表示是否创建成功。
	 */
	public boolean createTileVersion(TileVersion tileversion) {

		// 存储管理对象已经释放/尚未创建 抛出异常
		if (this.m_HandleTileStorage == 0) {
			String message = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}

		// Requires an existing storage handle, so this follows create or open. The handle array
		// and the write-back rule mirror create.
		long[] handles = new long[] { m_HandleTileStorage, m_HandleTileStorageInfo };
		boolean result = TileStorageManagerNative.jni_CreateVersion(handles, InternalHandle.getHandle(tileversion));

		if (result) {
			m_HandleTileStorage = handles[0];
		} else {
			if (handles[0] != 0) {
				this.m_HandleTileStorage = handles[0];
			}
		}
		return result;

	}

	/**
	 * 根据连接信息，打开瓦片存储。
	 *
	 * @param connection
	 *            连接信息。
	 * @return 返回一个布尔值，表示操作是否成功。连接信息为 null 时抛出异常。
	 */
	public boolean open(TileStorageConnection connection) {

		// Unlike create, open does not require the info handle; only a null connection is
		// rejected.
		if (connection == null) {
			String message = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalArgumentException(message);

		}
		// A one-element array carries the current storage handle in and the opened one out, with
		// the same write-back rule as create.
		long[] handles = new long[] { m_HandleTileStorage };
		boolean result = TileStorageManagerNative.jni_Open(handles, InternalHandle.getHandle(connection));

		if (result) {
			m_HandleTileStorage = handles[0];
		} else {
			if (handles[0] != 0) {
				this.m_HandleTileStorage = handles[0];
			}
		}

		return result;

	}

	/**
	 * The native tile storage handle (0 before create or open), for the cache builders that hand
	 * the storage to the engine.
	 */
	public long getTileStorageHandle() {
		return this.m_HandleTileStorage;
	}

	/**
	 * 判断瓦片存储是否已打开。
	 *
	 * @return 返回值，若已经打开存储，则返回true；否则返回false。
	 */
	public boolean isOpen() {
		// There is no zero check here: the current field value is passed to jni_IsOpen whatever it
		// is.
		return TileStorageManagerNative.jni_IsOpen(this.m_HandleTileStorage);
	}

	/**
	 * 关闭瓦片存储。
	 *
	 * @return 表示瓦片存储的关闭是否成功。
	 */
	public boolean close() {
		// close leaves m_HandleTileStorage as it is; only dispose zeroes the field.
		return TileStorageManagerNative.jni_Close(this.m_HandleTileStorage);
	}

	/**
	 * 保存瓦片信息。
	 *
	 * @param level
	 *            瓦片级别。
	 * @param row
	 *            行号。
	 * @param col
	 *            列号。
	 * @param tileContent
	 *            瓦片内容。
	 * @return 表示保存瓦片是否成功。
	 */
	public boolean saveTile(int level, int row, int col, TileContent tileContent) {

		if (m_HandleTileStorage == 0) {
			String message = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}

		// The content is passed as its native handle, and level, row and column are forwarded
		// without range checks.
		return TileStorageManagerNative.jni_SaveTile(this.m_HandleTileStorage, level, row, col,
				InternalHandle.getHandle(tileContent));
	}

	/**
	 * 根据瓦片内容的版本信息，将瓦片内容保存到瓦片存储中。
	 *
	 * @param info
	 *            瓦片内容的版本信息。
	 * @param tileContent
	 *            瓦片内容。
	 * @return 表示保存瓦片是否成功。
	 */
	public boolean saveTile(TileContentInfo info, TileContent tileContent) {

		if (m_HandleTileStorage == 0) {
			String message = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}

		return TileStorageManagerNative.jni_SaveTileVersion(this.m_HandleTileStorage, InternalHandle.getHandle(info),
				InternalHandle.getHandle(tileContent));

	}

	/**
	 * 根据瓦片信息，从瓦片存储中加载瓦片,并打包瓦片。
	 *
	 * @param level
	 *            瓦片级别。
	 * @param row
	 *            行号。
	 * @param column
	 *            列号。
	 * @return 表示加载的瓦片内容。如果加载失败，返回 null。
	 */
	public TileContent loadTile(int level, int row, int column) {

		if (m_HandleTileStorage == 0) {
			String message = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}

		// A zero handle from native code means nothing was loaded and becomes null. Otherwise the
		// handle is wrapped in a new TileContent.
		long handle = TileStorageManagerNative.jni_LoadTile(m_HandleTileStorage, level, row, column);
		if (handle == 0) {
			return null;
		}
		return new TileContent(handle);
	}

	/**
	 * 根据瓦片版本信息，从瓦片存储中加载瓦片,并打包瓦片。
	 *
	 * @param info
	 *            瓦片内容的版本信息。
	 * @return 表示加载的瓦片内容。如果加载失败，返回 null。
	 */
	public TileContent loadTile(TileContentInfo info) {

		if (m_HandleTileStorage == 0) {
			String message = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}

		// Follows the same null-on-zero rule as the level, row and column overload.
		long handle = TileStorageManagerNative.jni_LoadTileVersion(this.m_HandleTileStorage,
				InternalHandle.getHandle(info));
		if (handle == 0) {
			return null;
		}
		return new TileContent(handle);
	}

	/**
	 * 向瓦片存储中追加一个新的版本。
	 *
	 * @param resolutions
	 *            各级别的分辨率。
	 * @param bounds
	 *            范围。
	 * @param versionName
	 *            版本的名字。
	 * @return 表示版本追加是否成功。
	 */
	public boolean AppendTileVersionInfo(double[] resolutions, double[] bounds, String versionName) {

		if (m_HandleTileStorage == 0) {
			String message = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}
		// resolutions.length is sent as the level count, so resolutions must be non-null; bounds
		// is passed through as the raw array.
		return TileStorageManagerNative.jni_AppendTileVersion(this.m_HandleTileStorage, resolutions, resolutions.length,
				bounds, versionName);
	}

	/**
	 * 保存数据。
	 *
	 * @param key
	 *            键值
	 * @param content
	 *            要保存的数据
	 * @return 表示瓦片存储方式是否成功保存的数据。
	 */
	public boolean saveData(String key, TileContent content) {

		if (m_HandleTileStorage == 0) {
			String message = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}
		return TileStorageManagerNative.jni_SaveData(this.m_HandleTileStorage, key,
				InternalHandle.getHandle(content));
	}

	/**
	 * 读取数据。
	 *
	 * @param key
	 *            键值。
	 * @return 表示瓦片存储中读取的数据；读取失败时返回 null。
	 */
	public TileContent loadData(String key) {

		if (m_HandleTileStorage == 0) {
			String message = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}

		// Returns null for a zero handle, mirroring loadTile.
		long handle = TileStorageManagerNative.jni_LoadData(this.m_HandleTileStorage, key);
		if (handle == 0) {
			return null;
		}
		return new TileContent(handle);
	}

	/**
	 * 获取瓦片存储信息。
	 *
	 * @return 瓦片库的信息；获取不到时返回null。
	 */
	public TileStorageInfo getInfo() {

		if (m_HandleTileStorage == 0) {
			String message = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}
		// Each call wraps the returned handle in a new TileStorageInfo and leaves
		// m_HandleTileStorageInfo untouched.
		long handle = TileStorageManagerNative.jni_GetInfo(this.m_HandleTileStorage);
		if (handle == 0) {
			return null;
		}
		return new TileStorageInfo(handle);
	}

	/**
	 * 更新存储信息。
	 *
	 * @param storageInfo
	 *            瓦片存储管理信息。
	 * @return 表示更新是否成功。
	 */
	public boolean updateInfo(TileStorageInfo storageInfo) {
		// A null info is rejected with IllegalStateException; the storage handle is not checked in
		// this method.
		if (storageInfo == null) {
			String message = InternalResource.loadString("UpdateInfo()",
					"Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}
		// Both handles go in, and only index 1 is copied back, on success and failure alike. This
		// is the only place m_HandleTileStorageInfo is assigned a value other than zero.
		long[] handles = new long[] { m_HandleTileStorage, m_HandleTileStorageInfo };
		boolean result = TileStorageManagerNative.jni_UpdateInfo(handles, InternalHandle.getHandle(storageInfo));

		if (result) {
			m_HandleTileStorageInfo = handles[1];
			;
		} else {

			m_HandleTileStorageInfo = handles[1];

		}

		return result;
	}

	/**
	 * 获取指定连接对应的所有瓦片存储。
	 *
	 * @param connection
	 *            连接信息对象。
	 * @return 表示指定连接对应的所有瓦片存储。
	 */
	public String[] getTileStorageNames(TileStorageConnection connection) {

		// A null connection throws IllegalStateException. The method needs no open storage and
		// uses only the connection's handle.
		if (connection == null) {
			String message = InternalResource.loadString("getTileStorageNames()",
					"Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}

		return TileStorageManagerNative.jni_GetTileStorageNames(InternalHandle.getHandle(connection));
	}

	/**
	 * 获取指定连接对应的Mongo瓦片存储部分简要信息
	 *
	 * @param strServer
	 *            服务器连接字符串
	 * @param strDbName
	 *            连接数据库名称
	 * @param strUser
	 *            用户名
	 * @param strPassword
	 *            密码
	 * @return 所有瓦片存储的简要信息（名字和存储类型）
	 */
	public static TileStorageMiniInfo[] getMongoTileStorageMiniInfo(String strServer, String strDbName, String strUser,
			String strPassword) {
		// 返回值
		int nSize = 0;
		TileStorageMiniInfo[] arrMiniInfo = null;

		long[] arrMiniInfoHandle = new long[1];
		// Static, so it needs no manager state. The count call also writes an intermediate handle
		// into arrMiniInfoHandle[0], which the second call uses to fill the type and name arrays
		// sized from that count.
		nSize = TileStorageManagerNative.jni_GetMGTSMiniInfoCount(strServer, strDbName, strUser, strPassword,
				arrMiniInfoHandle);
		int[] arrStorageType = new int[nSize];
		String[] arrName = new String[nSize];
		TileStorageManagerNative.jni_GetMGTSMiniInfo(arrMiniInfoHandle[0], arrStorageType, arrName);
		arrMiniInfo = new TileStorageMiniInfo[nSize];
		// Entry i of the type and name arrays forms one TileStorageMiniInfo, with the type code
		// mapped to TileStorageType. A count of zero yields an empty array.
		for (int i = 0; i < nSize; i++) {
			arrMiniInfo[i] = new TileStorageMiniInfo();
			arrMiniInfo[i]
					.setStorageType((TileStorageType) InternalEnum.parseUGCValue(TileStorageType.class, arrStorageType[i]));
			arrMiniInfo[i].setName(arrName[i]);
		}
		return arrMiniInfo;
	}

	/**
	 * 获取存储的所有历史版本的版本信息。
	 *
	 * @return 版本信息。
	 */
	public TileVersion[] getVersions() {

		if (m_HandleTileStorage == 0) {
			String message = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}
		// A null array from native code returns null, while an empty array gives an empty
		// TileVersion array.
		long[] descriptionItemHandles = TileStorageManagerNative.jni_GetVersions(this.m_HandleTileStorage);
		if (descriptionItemHandles == null) {
			return null;
		}
		TileVersion[] tileversions = new TileVersion[descriptionItemHandles.length];
		for (int i = 0; i < tileversions.length; i++) {
			// Each native handle is wrapped through TileVersion.createInstance, keeping the native
			// order.
			tileversions[i] = TileVersion.createInstance(descriptionItemHandles[i]);
		}
		return tileversions;
	}

	/**
	 * 获取存储数据的连接信息
	 *
	 * @return 返回存储的连接信息
	 */
	public String getConnectInfo() {
		return this.m_Connection;
	}

	/**
	 * Closes the storage and frees the storage info handle.
	 */
	public void dispose() {
		// The storage is closed before its field is zeroed. Zeroed handles make a repeated dispose
		// call skip both blocks.
		if (this.m_HandleTileStorage != 0) {
			TileStorageManagerNative.jni_Close(this.m_HandleTileStorage);
			this.m_HandleTileStorage = 0;
		}
		if (this.m_HandleTileStorageInfo != 0) {
			// A temporary TileStorageInfo wraps the info handle only to reach its dispose, so the
			// native info object is released through that method.
			new TileStorageInfo(this.m_HandleTileStorageInfo).dispose();
			this.m_HandleTileStorageInfo = 0;
		}
	}

}
