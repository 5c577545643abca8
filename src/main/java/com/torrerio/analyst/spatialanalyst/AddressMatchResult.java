/*
 * One hit of an address match, backed by a native result handle. The ID, score and address text
 * are read from the native side on each call, and the dataset is found by looking up the native
 * layer index in the map built by AddressMatch.match.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetVector;

import java.util.HashMap;

public class AddressMatchResult extends InternalHandle {
	//
	// Constructor
	//
	/**
	 * 地址匹配结果的构造方法
	 */
	AddressMatchResult(long handle, HashMap datasetHashMap) {
		super();
		this.setHandle(handle);
		this.m_datasetHashMap = datasetHashMap;
	}

	//
	// member variable
	//
	private HashMap m_datasetHashMap;

	//
	// method
	//

	/**
	 * 获取地址所在的主数据集
	 */
	public DatasetVector getDataset() {
		// Returns null when this layer ID is not a key in the map.
		int nLayerID = AddressMatchResultNative
				.jni_GetDatasetIndex(getHandle());
		Integer iLayerID = new Integer(nLayerID);
		return (DatasetVector) this.m_datasetHashMap
				.get(iLayerID);
	}

	/**
	 * 获取地址所在的主数据集中记录的ID
	 */
	public int getID() {
		return AddressMatchResultNative.jni_GetID(getHandle());
	}

	/**
	 * 获取地址分值
	 */
	public double getScore() {
		return AddressMatchResultNative.jni_GetScore(getHandle());
	}

	/**
	 * 获取地址信息
	 */
	public String getAddress() {
		return AddressMatchResultNative.jni_GetAddress(getHandle());
	}
}
