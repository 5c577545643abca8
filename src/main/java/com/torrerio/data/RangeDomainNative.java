/*
 * Static native entry points that RangeDomain uses to create a native range domain and to read or
 * change its list of range infos, passing raw long handles. RangeDomain checks handles are nonzero
 * before calling, and treats a zero handle returned by a constructor call as failure.
 */
package com.torrerio.data;

class RangeDomainNative {

	private RangeDomainNative() {
		// 防止被实例化
	}
	public static final native long jni_New();
	/**
	 * ndType receives FieldType.value(), and ndRangeInfos holds the handles of the RangeInfo list
	 * in list order.
	 */
	public static final native long jni_New2(int id, String name, String description, long ndType, long[] ndRangeInfos);
	/**
	 * Same as jni_New2 but creates the domain with no range infos.
	 */
	public static final native long jni_New3(int id, String name, String description, long ndType);
	/**
	 * 获取分段值域中的分段信息数组。
	 */
	public static final native long[] jni_GetRangeInfos(long hRangeDomain);
	/**
	 * 获取分段值域中指定索引的分段信息对象。
	 */
	public static final native long jni_Get(long hRangeDomain, int index);
	/**
	 * 向分段值域中添加一个分段信息对象。
	 */
	public static final native boolean jni_Add(long hRangeDomain, long hRangeInfo);
	/**
	 * 向分段值域中添加分段信息数组。
	 */
	public static final native void jni_Append(long hRangeDomain, long[] pHandleArray);
	/**
	 * 设置分段值域指定索引的分段信息。
	 */
	public static final native boolean jni_Set(long hRangeDomain, int index, long hRangeInfo);
	/**
	 * 移除指定索引处的分段信息。
	 */
	public static final native void jni_Remove(long hRangeDomain, int index);
	/**
	 * 移除所有分段信息。
	 */
	public static final native void jni_RemoveAll(long hRangeDomain);
}
