/*
 * Owns the native collection of hits returned by AddressMatch.match and hands out
 * AddressMatchResult wrappers by index. The count is read once at construction. Every wrapper
 * receives the same dataset map, so each can find its source dataset.
 */
package com.torrerio.analyst.spatialanalyst;

import java.util.HashMap;

public class AddressMatchResults extends InternalHandleDisposable {
	//
	// Constructor
	//
	/**
	 * 地址匹配结果集合的构造方法
	 */
	AddressMatchResults(long handle, HashMap datasetHashMap) {
		super();
		this.setHandle(handle, true);
		// The count is cached here, and getCount returns this value without asking the native side
		// again.
		this.m_count = AddressMatchResultsNative.jni_GetResultCount(handle);
		this.m_results = new AddressMatchResult[this.m_count]; // 对其进行初始化(对应java其需要元素进行初始化才能使用)
		this.m_datasetHashMap = datasetHashMap;
	}

	//
	// member variable
	//
	private int m_count;
	private AddressMatchResult[] m_results;
	private HashMap m_datasetHashMap;

	//
	// method
	//

	public void dispose() {
		if (getHandle() != 0) {
			AddressMatchResultsNative.jni_Delete(getHandle());
			setHandle(0);
			this.clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// Resets the count to 0 and drops the array once the native collection has been freed.
		this.m_count = 0;
		if (m_results != null) {
			m_results = null;
		}
	}

	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		return this.m_count;
	}

	/**
	 * 返回地址匹配结果集合中的地址匹配结果对象
	 */
	public AddressMatchResult get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"spatialanalyst_resources");
			throw new IndexOutOfBoundsException(message);
		}

		AddressMatchResult result = m_results[index];
		if (result == null) {
			// For an empty slot, a wrapper is built from the native item handle at this index
			// together with the shared dataset map.
			long handle = AddressMatchResultsNative.jni_GetResultHandle(
					getHandle(), index);
			result = new AddressMatchResult(handle, this.m_datasetHashMap);
		}
		return result;
	}
}
