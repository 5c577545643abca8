/*
 * Wraps a native result set returned by AddressMatch.match. The result count is read once in the
 * constructor, and a same-sized array caches AddressMatchResult wrappers, each created on the
 * first get(index). Every wrapper shares the layer-ID-to-dataset map built in match(). After
 * dispose() the handle and the count are zero and the cache is gone, so getCount() and get() throw
 * IllegalStateException.
 */
package com.torrerio.analyst.addressmatching;

import java.util.HashMap;

/**
 * 地址匹配结果集类。<br>
 * <p>该类用于展示地址匹配结果信息，可以使用 get(int index) 来查看每个地址匹配结果，使用 getCount() 获取结果个数。</p>
 * @see AddressMatchResult
 *
 */
public class AddressMatchResults extends InternalHandleDisposable{

    private HashMap m_datasetHashMap;
    private AddressMatchResult[] m_results;
	private int m_count;

	AddressMatchResults(long value, HashMap addressMatchPointDataHashMap){
		setHandle(value,true);
		m_count = AddressMatchResultsNative.jni_GetResultCount(value);
		m_results = new AddressMatchResult[m_count];
		this.m_datasetHashMap = addressMatchPointDataHashMap;
	}

    /**
     * 释放 AddressMatchResults 对象。
     * <p> 当不再需要地址匹配结果集对象时应调用 dispose()函数 以释放占用的内存，避免发生内存泄漏。</p>
     * <p> 如果释放该对象后需要继续使用该对象，则需要重新获取该对象。</p>
     */
	public void dispose() {
		if (getHandle() != 0) {
			AddressMatchResultsNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}

    /**
     * 获取地址匹配结果个数。
     * <p>通过该属性获得地址匹配结果中包含的地址匹配结果（AddressMatchResult）个数，该值代表要素集合中包含的地址项的个数。一个地址匹配结果,相当于某个数据集中的一个地址匹配项。</p>
     *
     * @return 以 int 类型返回地址匹配结果的要素个数。
     */
    public int getCount(){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed",
					"addressmatching_resources");
			throw new IllegalStateException(message);
		} else {
			return m_count;
		}
	}
	
	//每次调用对地址匹配结果集进行检查，根据handle和index填充Result数组
	public AddressMatchResult get(int index){
		if(getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed",
					"addressmatching_resources");
			throw new IllegalStateException(message);
		} else {
			if(index < 0 || index >= getCount()) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
						"addressmatching_resources");
				throw new IndexOutOfBoundsException(message);
			} else {
				AddressMatchResult result = m_results[index];
				if(result == null) {
					// Only the first request for an index asks the engine: with three results,
					// calling get(1) twice makes one native call and returns the same object.
					long handle = AddressMatchResultsNative.jni_GetResultHandle(getHandle(),index);
					result = new AddressMatchResult(handle,m_datasetHashMap);
					m_results[index] = result;
				}
				return result;
			}
		}
	}

    protected void clearHandle() {
		m_count = 0;
		if(m_results != null){
			m_results = null;
		}
	}

	
	
}
