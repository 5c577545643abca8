/*
 * Wraps a native replica handle and sends each query and synchronization request to ReplicaNative
 * after checkHandle. ReplicaManager builds the instances and passes itself in. The
 * synchronizeToVersion overloads read that manager's datasource and its version manager to wrap a
 * returned version handle as a Version. Overloads that take a child datasource return false or
 * null at once when that datasource's handle is 0. Creation and modification times arrive as text
 * and are parsed into Date objects, with null for empty or unparsable text.
 */
package com.torrerio.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @brief 复制包
 */
public class Replica extends InternalHandleDisposable {

	/**
	 * The manager that produced this replica. ReplicaManager.clearHandle sets its datasource to
	 * null, and after that every synchronizeToVersion overload returns null.
	 */
	protected ReplicaManager m_replicaManager = null;

	/**
	 * @brief 构造函数
	 *
	 * @param handle
	 *            复制包相关操作对象的指针
	 */
	Replica(long handle, ReplicaManager replicaManager) {
		// Adopts the handle with the flag true and keeps the manager so that later version results
		// can be wrapped.
		setHandle(handle, true);
		this.m_replicaManager = replicaManager;
	}

	/*
	 * @brief 与普通数据库库检出
	 *
	 * @return 成功返回 true，失败返回 false
	 */
	public boolean synchronizeToDefault() {
		super.checkHandle("synchronizeToDefault()");
		return ReplicaNative.jni_SynchronizeToDefault(getHandle());
	}

	/**
	 * @brief 库检出
	 *
	 * @param childReplicaDatasource
	 *            库
	 *
	 * @return 成功返回 true，失败返回 false
	 */
	public boolean synchronizeToDefault(Datasource childReplicaDatasource) {
		super.checkHandle("synchronizeToDefault(Datasource childReplicaDatasource)");
		// A child datasource whose handle is 0 makes the call return false without reaching native
		// code.
		if (childReplicaDatasource.getHandle() == 0) {
			return false;
		}

		boolean result = ReplicaNative.jni_SynchronizeToDefault2(getHandle(), childReplicaDatasource.getHandle());
		// Runs after the native call so that childReplicaDatasource stays reachable until
		// jni_SynchronizeToDefault2 has returned with its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(childReplicaDatasource);
		return result;
	}

	/**
	 * @brief 与版本化数据库检入
	 *
	 * @return 成功返回同步得到的版本，失败返回 null
	 */
	public Version synchronizeToVersion() {
		super.checkHandle("synchronizeToVersion() ");
		long versionHandle = ReplicaNative.jni_SynchronizeToVersion(getHandle());
		Datasource datasource = m_replicaManager.getDatasource();
		// A nonzero version handle is wrapped only while the owning manager still has a datasource
		// with a version manager. In any other case the method returns null, even when native code
		// did return a version.
		if (versionHandle != 0 && datasource != null && datasource.getVersionManager() != null) {
			return new Version(versionHandle, datasource.getVersionManager());
		}
		return null;
	}

	/**
	 * @brief 与版本化数据库检入
	 *
	 * @param versionName
	 *            检入版本的名称
	 *
	 * @return 成功返回同步得到的版本，失败返回 null
	 */
	public Version synchronizeToVersion(String versionName) {
		super.checkHandle("synchronizeToVersion(String versionName)");
		// versionName is passed through unchecked; failure shows up only as a 0 handle and so as
		// null.
		long versionHandle = ReplicaNative.jni_SynchronizeToVersion3(getHandle(), versionName);
		Datasource datasource = m_replicaManager.getDatasource();
		if (versionHandle != 0 && datasource != null && datasource.getVersionManager() != null) {
			return new Version(versionHandle, datasource.getVersionManager());
		}
		return null;
	}

	/**
	 * @brief 库检入
	 *
	 * @param childReplicaDatasource
	 *            添加的数据源对象
	 *
	 * @return 成功返回同步得到的版本，失败返回 null
	 */
	public Version synchronizeToVersion(Datasource childReplicaDatasource) {
		super.checkHandle("synchronizeToVersion(Datasource childReplicaDatasource)");
		if (childReplicaDatasource.getHandle() == 0) {
			return null;
		}
		// As in the boolean overload, a 0 child handle ends the call, here with null.
		long versionHandle = ReplicaNative.jni_SynchronizeToVersion2(getHandle(),
				childReplicaDatasource.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(childReplicaDatasource);
		Datasource datasource = m_replicaManager.getDatasource();
		if (versionHandle != 0 && datasource != null && datasource.getVersionManager() != null) {
			return new Version(versionHandle, datasource.getVersionManager());
		}
		return null;
	}

	/**
	 * @brief 与版本化数据库检入
	 *
	 * @param childReplicaDatasource
	 *            添加的数据源对象
	 * @param versionName
	 *            检入版本的名称
	 *
	 * @return 成功返回同步得到的版本，失败返回 null
	 */
	public Version synchronizeToVersion(Datasource childReplicaDatasource, String versionName) {
		super.checkHandle("synchronizeToVersion(Datasource childReplicaDatasource, String versionName)");
		if (childReplicaDatasource.getHandle() == 0) {
			return null;
		}
		long versionHandle = ReplicaNative.jni_SynchronizeToVersion4(getHandle(),
				childReplicaDatasource.getHandle(), versionName);
		InternalHandleDisposable.makeSureNativeObjectLive(childReplicaDatasource);
		Datasource datasource = m_replicaManager.getDatasource();
		if (versionHandle != 0 && datasource != null && datasource.getVersionManager() != null) {
			return new Version(versionHandle, datasource.getVersionManager());
		}
		return null;
	}

	/**
	 * @brief 删除复制包
	 *
	 * @return 删除成功返回 true，删除失败返回 false
	 */
	public Boolean delete() {
		super.checkHandle("delete()");
		// The native boolean is autoboxed, so the result is never null.
		return ReplicaNative.jni_DeleteReplica(getHandle());
	}

	/**
	 * @brief 获取复制包名字
	 *
	 * @return 复制包名字
	 */
	public String getName() {
		super.checkHandle("getName()");
		return ReplicaNative.jni_GetName(getHandle());
	}

	/**
	 * @brief 获取复制包描述信息
	 *
	 * @return 复制包描述信息
	 */
	public String getDescription() {
		super.checkHandle("getDescription()");
		return ReplicaNative.jni_GetDescription(getHandle());
	}

	/**
	 * @brief 获取复制的类型
	 *
	 * @return 复制类型
	 */
	public ReplicaType getReplicaType() {
		super.checkHandle("getReplicaType()");
		int ugcValue = ReplicaNative.jni_GetReplicaType(getHandle());
		return (ReplicaType) Enum.parseUGCValue(ReplicaType.class, ugcValue);
	}

	/**
	 * @brief 获取复制创建的时间
	 *
	 * @return 复制创建的时间
	 */
	public Date getCreateTime() {
		super.checkHandle("getCreateTime()");

		String time = ReplicaNative.jni_GetCreateTime(getHandle());
		// An empty time string means there is no stored time and gives null without any parse
		// attempt.
		if (time.isEmpty()) {
			return null;
		}
		SimpleDateFormat format = null;
		// The native text must match year-month-day hours:minutes:seconds with 24-hour hours. A
		// new SimpleDateFormat is made on each call, and text that does not match gives null
		// instead of an exception.
		format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			return format.parse(time);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * @brief 复制包最后的修改时间
	 *
	 * @return 返回复制包最后的修改时间
	 */
	public Date getModifyTime() {
		super.checkHandle("getModifyTime()");
		String time = ReplicaNative.jni_GetModifyTime(getHandle());
		// Same handling as getCreateTime: empty text gives null, otherwise the text is parsed with
		// the same pattern.
		if (time.isEmpty()) {
			return null;
		}
		SimpleDateFormat format = null;
		format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			return format.parse(time);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * @brief 获取复制的矢量数据集的名称
	 *
	 * @return 返回复制包包含的矢量数据集名称集合
	 */
	public String[] getDatasetVectorNames() {
		super.checkHandle("getDatasetVectorNames()");
		return ReplicaNative.jni_GetDatasetVectorNames(getHandle());
	}

	/**
	 * @brief 获取复制目标库的引擎类型
	 *
	 * @return 返回复制目标库的引擎类型
	 */
	public EngineType getChildReplicaEngineType() {
		super.checkHandle("getChildReplicaEngineType()");
		int ugcValue = ReplicaNative.jni_GetChildReplicaEngineType(getHandle());
		return (EngineType) Enum.parseUGCValue(EngineType.class, ugcValue);
	}

	/**
	 * @brief 复制包的唯一GUID
	 *
	 * @return 复制包的唯一GUID
	 */
	public String getGlobalID() {
		super.checkHandle("getGlobalID()");
		return ReplicaNative.jni_GetGolbalID(getHandle());
	}

	/**
	 * @brief 获取复制的文件文件夹路径
	 *
	 * @return 获取复制的文件文件夹路径
	 */
	public String getChildReplicaPath() {
		super.checkHandle("getChildReplicaPath()");
		return ReplicaNative.jni_GetChildReplicaPath(getHandle());
	}

	@Override
	public void dispose() {
		// Passes the release steps, native delete followed by clearHandle, to the inherited
		// dispose(Runnable) overload.
		this.dispose(() -> {
			ReplicaNative.jni_Delete(getHandle());
			clearHandle();
		});
	}
}
