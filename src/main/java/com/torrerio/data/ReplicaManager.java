/*
 * Wraps a datasource's native replica manager. It creates replicas from a ReplicaInfo, lists
 * replica names and looks replicas up by name, and each replica it finds or creates is a new
 * Replica wrapper that points back to this manager. The datasource given at construction is
 * exposed so that Replica can reach its version manager. Disposal runs under a ReentrantLock:
 * clearHandle drops the datasource reference and deletes the native manager, and because the lock
 * is reentrant, dispose can call clearHandle while it already holds the lock.
 */
package com.torrerio.data;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * @brief 复制包管理类
 * 用于管理数据源中的复制包，包括复制包的创建和获取。
 */
public class ReplicaManager extends InternalHandleDisposable {

	private Datasource datasource = null;

	private transient ReentrantLock lock = new ReentrantLock();

	/**
	 * @brief 构造函数
	 *
	 * @param handle
	 *            复制包管理类相关操作对象的指针
	 * @param datasource
	 *            所属数据源
	 */
	ReplicaManager(long handle, Datasource datasource) {
		setHandle(handle, true);
		this.datasource = datasource;
	}

	/**
	 * @brief 创建一个复制包
	 *
	 * @param desDatasource
	 *            库
	 * @param replicaInfo
	 *            复制信息
	 *
	 * @return 成功返回创建的复制包，失败返回 null
	 */
	public Replica createReplica(Datasource desDatasource, ReplicaInfo replicaInfo) {
		super.checkHandle("createReplica(Datasource desDatasource, ReplicaInfo replicaInfo)");
		// A null replicaInfo or a target datasource whose handle is 0 returns null before any
		// native call.
		if (replicaInfo == null || desDatasource.getHandle() == 0) {
			return null;
		}

		QueryParameter queryParameter = replicaInfo.getQueryParameter();

		int intSpatialQueryMode = queryParameter.getSpatialQueryMode().getUGCValue();
		// With no spatial query object, the handle stays 0 and the type stays -1. These are the
		// values the native function reads as "none".
		long spatialQueryObject = 0;

		if (queryParameter.getSpatialQueryObject() != null) {
			spatialQueryObject = ((InternalHandle) queryParameter.getSpatialQueryObject()).getHandle();
		}

		int internalUGCType = -1;
		InternalUGCType ugcType = null;
		if (queryParameter.getSpatialQueryObject() != null) {
			// The classes are compared exactly, so a subclass of DatasetVector or Recordset is
			// sent as UGGeometry.
			if (queryParameter.getSpatialQueryObject().getClass().equals(DatasetVector.class)) {
				ugcType = InternalUGCType.UGDatasetVector;
			} else if (queryParameter.getSpatialQueryObject().getClass().equals(Recordset.class)) {
				ugcType = InternalUGCType.UGRecordset;
			} else {
				ugcType = InternalUGCType.UGGeometry;
			}
			internalUGCType = ugcType.getUGCValue();
		}

		long handle = ReplicaManagerNative.jni_CreateReplica(getHandle(), desDatasource.getHandle(),
				replicaInfo.getName(), replicaInfo.getDescription(), replicaInfo.getDatasetVectorNames(),
				queryParameter.getHandle(), intSpatialQueryMode, spatialQueryObject, internalUGCType);

		if (handle != 0) {
			return new Replica(handle, ReplicaManager.this);
		}
		return null;
	}

	/**
	 * @brief 获取复制集中的所有复制包的名称
	 *
	 * @return 包含所有复制包名称的数组
	 */
	public String[] getReplicaNames() {
		super.checkHandle("getReplicaNames()");
		return ReplicaManagerNative.jni_GetReplicaNames(getHandle());
	}

	/**
	 * @brief 通过复制包的名字获取对应名字的复制包
	 *
	 * @param replicaName
	 *            复制包的名字
	 *
	 * @return 对应名字的复制包，如果未找到，则返回null
	 */
	public Replica getReplica(String replicaName) {
		super.checkHandle("getReplica(String replicaName)");
		long handle = ReplicaManagerNative.jni_GetReplica(getHandle(), replicaName);
		if (handle != 0) {
			return new Replica(handle, ReplicaManager.this);
		}
		return null;
	}

	/**
	 * @brief 获取复制集中的所有复制包
	 *
	 * @return 包含所有复制包的列表
	 */
	public List<Replica> getReplicas() {
		super.checkHandle("getReplicas()");
		List<Replica> replicas = new LinkedList<Replica>();

		// Each name leads to a second native lookup through getReplica. Names that resolve to no
		// replica are skipped, and an empty name array gives an empty list.
		String[] replicaNames = getReplicaNames();
		for (int i = 0; i < replicaNames.length; i++) {
			Replica replica = getReplica(replicaNames[i]);
			if (replica != null) {
				replicas.add(replica);
			}
		}
		return replicas;
	}

	/**
	 * @brief 获取关联的数据源
	 *
	 * @return Datasource对象
	 */
	public Datasource getDatasource() {
		return datasource;
	}

	@Override
	public void dispose() {
		lock.lock();
		try {
			// The native manager is freed only when it was adopted as disposable and has not been
			// cleared yet.
			if (getIsDisposable() && getHandle() != 0) {
				clearHandle();
			}
		} finally {
			lock.unlock();
		}
	}

	@Override
	protected void clearHandle() {
		lock.lock();
		try {
			// The datasource is dropped first, so any Replica still tied to this manager gets null
			// from synchronizeToVersion from now on.
			this.datasource = null;
			if (getHandle() != 0) {
				ReplicaManagerNative.jni_Delete(getHandle());
				// The handle is set to 0 after the delete, so a repeated clearHandle or dispose
				// skips the native call.
				setHandle(0);
			}
		} finally {
			lock.unlock();
		}
	}
}
