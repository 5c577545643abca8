/*
 * Wraps a native SDE vector import setting held by a handle. The setting stores the connection
 * details (server, database, user, password, port), a spatial index and an attribute-ignore flag.
 * Each constructor first creates or clones the native object, then sets the import kind to VECTOR
 * and passes the spatial index through setSpatialIndex. Every accessor checks for a zero handle
 * first: a zero handle means the object was disposed, and the call throws
 * IllegalArgumentException. Otherwise the accessor forwards to ImportSettingSDEVectorNative. The
 * only Java-side state is a cached spatial-index wrapper, which setSpatialIndex clears and
 * getSpatialIndex rebuilds lazily.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.SpatialIndexInfo;

/**
 * <p>
 * 矢量文件导入设置类。
 * </p>
 */
public class ImportSettingSDEVector extends ImportSetting {

	/**
	 * Cache for the wrapper built by getSpatialIndex. Null means no wrapper has been built since
	 * the last setSpatialIndex, so the next get reads the native value again.
	 */
	private SpatialIndexInfo spatialIndex;

	public ImportSettingSDEVector() {
		// The handle must be set before anything else, because every later call, including
		// setSpatialIndex below, throws on a zero handle. The true flag is passed with the handle,
		// and dispose refuses to run unless getIsDisposable reports true.
		setHandle(ImportSettingSDEVectorNative.jni_New(), true);
		super.setKind(ImportKind.VECTOR);
		// Sends handle 0 as the spatial index to the native object and empties the cache.
		this.setSpatialIndex(null);

	}

	/**
	 * 使用指定的服务器名，实例名和库名，用户名，密码，端口号名来构造矢量文件导入设置类ImportSettingSDEVector的新实例。
	 * 
	 * @param strServer
	 *            服务器名称。
	 * @param strDatabase
	 *            实例名或库名。
	 * @param strUser
	 *            用户名。
	 * @param strPassword
	 *            密码。
	 * @param strPortName
	 *            端口号。
	 */
	public ImportSettingSDEVector(String strServer, String strDatabase,
			String strUser, String strPassword, String strPortName) {
		// The five connection strings are handed to the native constructor in one call, so no
		// setter runs here.
		setHandle(ImportSettingSDEVectorNative.jni_New2(strServer, strDatabase,
				strUser, strPassword, strPortName), true);
		super.setKind(ImportKind.VECTOR);
		this.setSpatialIndex(null);
	}

	/**
	 * 根据给定的ImportSettingSDEVector对象构造其副本。
	 * 
	 * @param anotherSetting
	 *            指定的ImportSettingSDEVector对象。
	 */
	public ImportSettingSDEVector(ImportSettingSDEVector anotherSetting) {
		// Null is rejected before its handle is read, and a disposed source is rejected next, so
		// jni_Clone only ever receives a nonzero handle.
		if (anotherSetting == null) {
			String message = InternalResource.loadString("importSettingSDEVector",
					"Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(anotherSetting);
		if (handle == 0) {
			String message = InternalResource.loadString("importSettingSDEVector",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The clone copies the native-held fields. The target connection info, datasource and
		// projection are then copied through the inherited setters, in that order, from the
		// source's getters.
		setHandle(ImportSettingSDEVectorNative.jni_Clone(handle), true);
		setTargetDatasourceConnectionInfo(anotherSetting
				.getTargetDatasourceConnectionInfo());
		setTargetDatasource(anotherSetting.getTargetDatasource());
		setTargetPrjCoordSys(anotherSetting.getTargetPrjCoordSys());
		super.setKind(ImportKind.VECTOR);
		// getSpatialIndex on the source wraps the source's native index, and setSpatialIndex then
		// passes that wrapper's handle to this object's native side.
		setSpatialIndex(anotherSetting.getSpatialIndex());
		// Called after the last read from anotherSetting, so the source stays referenced until its
		// native object has been cloned and copied.
		InternalHandleDisposable.makeSureNativeObjectLive(anotherSetting);
	}

	/**
	 * 使用指定的服务器名，实例名或库名，用户名，密码，端口号名和结果数据源连接信息构造 ImportSettingSDEVector的新实例。
	 * 
	 * @param strServer
	 *            服务器名称。
	 * @param strDatabase
	 *            实例名或库名。
	 * @param strUser
	 *            用户名。
	 * @param strPassword
	 *            密码。
	 * @param strPortName
	 *            端口号。
	 * @param targetConnectionInfo
	 *            结果数据源连接信息。 通过DatasourceConnectionInfo构建目标数据源。
	 */
	public ImportSettingSDEVector(String strServer, String strDatabase,
			String strUser, String strPassword, String strPortName,
			DatasourceConnectionInfo targetConnectionInfo) {
		// Chaining first guarantees a live handle and the VECTOR kind before the target connection
		// info is applied.
		this(strServer, strDatabase, strUser, strPassword, strPortName);
		// 加载有效的目标数据源连接信息
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// Placed after targetConnectionInfo has been handed to the setter, keeping it referenced
		// through that call.
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);

	}

	/**
	 * 使用指定的服务器名，实例名或库名，用户名，密码，端口号名和结果数据源来构造矢量文件导入设置类ImportSettingSDEVector
	 * 的实例。
	 * 
	 * @param strServer
	 *            服务器名称。
	 * @param strDatabase
	 *            实例名或库名。
	 * @param strUser
	 *            用户名。
	 * @param strPassword
	 *            密码。
	 * @param strPortName
	 *            端口号。
	 * @param targetDatasource
	 *            结果数据源。
	 */
	public ImportSettingSDEVector(String strServer, String strDatabase,
			String strUser, String strPassword, String strPortName,
			Datasource targetDatasource) {
		// Same chaining as above, so the handle exists before the target datasource is set.
		this(strServer, strDatabase, strUser, strPassword, strPortName);
		// 加载有效的目标数据源
		setTargetDatasource(targetDatasource);

	}

	/**
	 * 使用指定的源文件路径构造ImportSettingSDEVector的新实例。
	 * 
	 * @param sourceFilePath
	 *            源文件路径。
	 * @param targetDatasource
	 *            结果数据源。
	 */
	public ImportSettingSDEVector(String sourceFilePath,
			Datasource targetDatasource) {
		// Creates a native setting with no connection details, then sets only the source path and
		// the target.
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
	}

	/**
	 * 使用指定的导入的源文件路径和目标数据源连接信息构造 ImportSettingSDEVector的新实例。
	 * 
	 * @param sourceFilePath
	 *            源文件路径。
	 * @param targetConnectionInfo
	 *            结果数据源连接信息。 通过DatasourceConnectionInfo构建目标数据源。
	 */
	public ImportSettingSDEVector(String sourceFilePath,
			DatasourceConnectionInfo targetConnectionInfo) {
		// Same as the datasource variant, but the target is given as connection info and kept
		// referenced after use.
		this();
		setSourceFilePath(sourceFilePath);
		// 加载有效的目标数据源连接信息
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * 设置 SDE 数据库的服务器名。
	 * 
	 * @param strServer
	 *            SDE 数据库的服务器名。
	 */
	public void setServer(String strServer) {
		// Each setter and getter below opens with this guard. The message is keyed by the method's
		// own name, so the error identifies which call hit a disposed object.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetServer()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingSDEVectorNative.jni_SetServer(getHandle(), strServer);
	}

	/**
	 * 设置 SDE 数据库实例名。
	 * 
	 * @param strDatabase
	 *            SDE 数据库实例名。
	 */
	public void setDatabase(String strDatabase) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetDatabase()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingSDEVectorNative.jni_SetDatabase(getHandle(), strDatabase);
	}

	/**
	 * 设置 SDE 数据库用户名。
	 * 
	 * @param strUser
	 *            SDE 数据库用户名。
	 */
	public void setUser(String strUser) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetUser()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The Java name setUser maps to the native jni_SetUserName, and getUser to
		// jni_GetUserName.
		ImportSettingSDEVectorNative.jni_SetUserName(getHandle(), strUser);

	}

	/**
	 * 设置 SDE 数据库密码。
	 * 
	 * @param strPassword
	 *            SDE 数据库密码。
	 */
	public void setPassword(String strPassword) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetPassword()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingSDEVectorNative.jni_SetPassword(getHandle(), strPassword);

	}

	/**
	 * 设置 SDE 数据库端口号。
	 * 
	 * @param strPortName
	 *            SDE 数据库端口号。
	 */
	public void setPortName(String strPortName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetPortName()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingSDEVectorNative.jni_SetPortName(getHandle(), strPortName);

	}

	/**
	 * 返回 SDE 数据库的服务器名。
	 * 
	 * @return SDE 数据库的服务器名。
	 */
	public String getServer() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetServer()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingSDEVectorNative.jni_GetServer(getHandle());
	}

	/**
	 * 返回 SDE 数据库实例名。
	 * 
	 * @return SDE 数据库实例名。
	 */
	public String getDatabase() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetDatabase()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingSDEVectorNative.jni_GetDatabase(getHandle());
	}

	/**
	 * 返回 SDE 数据库用户名。
	 * 
	 * @return SDE 数据库用户名。
	 */
	public String getUser() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetUser()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingSDEVectorNative.jni_GetUserName(getHandle());
	}

	/**
	 * 返回 SDE 数据库密码。
	 * 
	 * @return SDE 数据库密码。
	 */
	public String getPassword() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetPassword()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingSDEVectorNative.jni_GetPassword(getHandle());
	}

	/**
	 * 返回 SDE 数据库端口号。
	 * 
	 * @return SDE 数据库端口号。
	 */
	public String getPortName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetPortName()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingSDEVectorNative.jni_GetPortName(getHandle());
	}

	/**
	 * 获取空间索引。
	 * 
	 * @return 空间索引。
	 */
	public SpatialIndexInfo getSpatialIndex() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSpatialIndex()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The wrapper is built only on the first call after construction or after a set. Later
		// calls return the same object until setSpatialIndex empties the cache.
		if (spatialIndex == null) {
			spatialIndex = InternalSpatialIndexInfo
					.createInstance(ImportSettingSDEVectorNative
							.jni_GetSpatialIndex(getHandle()));
		}
		return spatialIndex;
	}

	/**
	 * 设置空间索引。
	 * 
	 * @param value
	 *            空间索引。
	 */
	public void setSpatialIndex(SpatialIndexInfo value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setSpatialIndex(SpatialIndexInfo value)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = 0;
		// A null argument is sent to native code as handle 0; otherwise the wrapper's own handle
		// is passed.
		if (value == null) {
			handle = 0;
		} else {
			handle = InternalHandle.getHandle(value);
		}
		ImportSettingSDEVectorNative.jni_SetSpatialIndex(getHandle(), handle);
		// The argument is not cached. Emptying the cache makes the next getSpatialIndex build a
		// fresh wrapper from whatever the native side now holds.
		spatialIndex = null;
		// Runs after the native call, so value stays referenced while its handle is in use.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * 获取是否忽略属性。
	 * 
	 * @return 返回是否忽略属性。
	 */
	public boolean isAttributeIgnored() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("IsAttributeIgnored()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingSDEVectorNative.jni_IsAttributeIgnored(getHandle());
	}

	/**
	 * 设置是否忽略属性。
	 * 
	 * @param value
	 *            是否忽略属性。
	 */
	public void setAttributeIgnored(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setAttributeIgnored(boolean value)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// Unlike the spatial index, this flag has no Java-side copy, so every read goes back to
		// native code.
		ImportSettingSDEVectorNative.jni_SetAttributeIgnored(getHandle(), value);
	}

	/**
	 * Throws UnsupportedOperationException for a non-disposable instance. Otherwise it deletes the
	 * native object and clears the handle. A second call sees handle 0 and does nothing, and every
	 * accessor afterwards throws.
	 */
	public void dispose() {
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			ImportSettingSDEVectorNative.jni_Delete(getHandle());
			clearHandle();
		}

	}

	/**
	 * Overrides only to call the inherited implementation, which dispose uses after the native
	 * delete.
	 */
	@Override
	protected void clearHandle() {
		super.clearHandle();
	}

}
