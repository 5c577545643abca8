/*
 * Wraps a native range-domain object, identified by a long handle, and gives list-style access to
 * its range values (RangeInfo). Every public method first checks that the handle is nonzero and
 * throws IllegalStateException if it is not. RangeInfo values pass to and from native code only as
 * their handles. Reads wrap each handle they get back in a new RangeInfo. The bounds checks in
 * get, set and remove call getRangeCount, which fetches every range from native code, so each
 * check costs a full fetch.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 <p>区间值域类，包含一组区间值（RangeInfo 对象），用于将字段的取值限定在这些区间内。</p>
 */
public class RangeDomain extends Domain {
	/**
	 * Wraps a native handle that already exists. A zero handle is rejected with
	 * IllegalArgumentException rather than stored.
	 */
	RangeDomain(long handle) {
		if(handle == 0) {
			String info = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(info);
		}
		setHandle(handle);
	}
	
	protected RangeDomain () {
		setHandle(RangeDomainNative.jni_New());
	}
	
	/**
	 * <p>构造一个区间值域</p>
	 * @param code - 值域代码。
	 * @param name - 值域名称。
	 * @param domainValueChnType - 值域描述。
	 * @param rangeType - 值域中字段值的数据类型。
	 */
	public RangeDomain(int code, String name, String domainValueChnType, FieldType rangeType) {
		// A null rangeType throws NullPointerException here, before native code is reached.
		long handle = RangeDomainNative.jni_New3(code, name, domainValueChnType, rangeType.value());
		// A zero handle from native creation means nothing was built, so construction fails with
		// IllegalStateException.
		if (handle == 0) {
			String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		setHandle(handle);
	}
	
	/**
	 * <p>构造一个区间值域</p>
	 * @param code - 值域代码。
	 * @param name - 值域名称。
	 * @param domainValueChnType - 值域描述。
	 * @param rangeType - 值域中字段值的数据类型。
	 * @param values - 区间值列表。
	 */
	public RangeDomain(int code, String name, String domainValueChnType, FieldType rangeType, ArrayList<RangeInfo> values) {
		// Handles are copied in list order, so the native list keeps the caller's order. An empty
		// list passes an empty array, and a null list throws NullPointerException at
		// values.size().
		long[] listHandles = new long[values.size()];
		for (int i = 0; i < values.size(); i++) {
			// One zero-handle RangeInfo aborts the whole constructor before the native object is
			// created, so no partial domain is built.
			if (values.get(i).getHandle() == 0) {
				String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(info);
			} else {
				listHandles[i] = values.get(i).getHandle();
			}
		}
		long handle = RangeDomainNative.jni_New2(code, name, domainValueChnType, rangeType.value(), listHandles);
		if (handle == 0) {
			String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		setHandle(handle);
	}

	/**
	 * <p>获取包含的区间值的个数。</p>
	 */
	public int getRangeCount() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}	
		// The count comes from fetching and wrapping every range, so its cost grows with the
		// number of ranges.
		return this.getRangeInfos().length;
	}
	
	/**
	 * <p>获取所有区间值。</p>
	 * @return 区间值数组。
	 */
	public RangeInfo[] getRangeInfos() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// The native array gives the order of the returned RangeInfo wrappers; each is built
		// around one handle.
		long[] handles = RangeDomainNative.jni_GetRangeInfos(getHandle());
		RangeInfo[] rangeInfos = new RangeInfo[handles.length];
		for (int i = 0; i < handles.length; i++) {
			rangeInfos[i] = new RangeInfo(handles[i]);
		}
		
		return rangeInfos;
	}
	
	/**
	 * <p>获取指定索引的区间值。</p>
	 * @param index - 索引。
	 * @return 指定索引的区间值。
	 */
	public RangeInfo get(int index) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// With three ranges, indices 0 to 2 pass; 3 or -1 throws IndexOutOfBoundsException.
		if (index < 0 || index >= this.getRangeCount()) {
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
		
		long infoHandle = RangeDomainNative.jni_Get(getHandle(), index);
		RangeInfo result = new RangeInfo(infoHandle);
		return result;
	}
	
	/**
	 * <p>添加一个区间值。</p>
	 * @param info - 待添加的区间值。
	 * @return 如果成功返回true，否则返回false。
	 */
	public boolean add(RangeInfo info) {
		if (getHandle() == 0) {
			String infoStr = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(infoStr);
		}
		// A null info returns false, but a RangeInfo with a zero handle throws
		// IllegalArgumentException below.
		if (null == info) {
			return false;
		}
		if (info.getHandle() == 0) {
			String infoStr = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(infoStr);
		}
		return RangeDomainNative.jni_Add(getHandle(), info.getHandle());
	} 
	
	/**
	 * <p>在区间值的末尾追加一组区间值。</p>
	 * @param infos - 待添加的一组区间值。
	 */
	public void append(RangeInfo[] infos) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// A null array is ignored. A null element throws NullPointerException at getHandle. An
		// empty array reaches native code as an empty handle list.
		if (null == infos) {
			return;
		}
		long[] listHandles = new long[infos.length];
		// Every element is checked before jni_Append runs, so a zero handle at any position throws
		// and nothing is appended.
		for (int i = 0; i < infos.length; i++) {
			if (infos[i].getHandle() == 0) {
				String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(info);
			}
			listHandles[i] = infos[i].getHandle();
		}
		RangeDomainNative.jni_Append(getHandle(), listHandles);
	}
	
	/**
	 * <p>设置一个指定索引的区间值。</p>
	 * @param index - 索引。
	 * @param info - 要设置的值。
	 * @return 如果成功返回true，否则返回false。
	 */
	public boolean set(int index, RangeInfo info) {
		if (getHandle() == 0) {
			String infoStr = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(infoStr);
		}
		// The null check comes before the bounds check, so set(-1, null) returns false instead of
		// throwing.
		if (null == info) {
			return false;
		}
		if (index < 0 || index >= this.getRangeCount()) {
			String infoStr = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(infoStr);
		}
		if (info.getHandle() == 0) {
			String infoStr = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(infoStr);
		}
		return RangeDomainNative.jni_Set(getHandle(), index, info.getHandle());
	} 
	
	/**
	 * <p>删除指定索引的区间值。</p>
	 * @param index - 索引。
	 */
	public void remove(int index) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// The bounds are recomputed from the native count on each call, so an index that was valid
		// before an earlier removal may now be rejected.
		if (index < 0 || index >= this.getRangeCount()) {
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
		RangeDomainNative.jni_Remove(getHandle(), index);
	}
	
	/**
	 * <p>删除所有区间值。</p>
	 */
	public void clear() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		RangeDomainNative.jni_RemoveAll(getHandle());
	}
	
}
