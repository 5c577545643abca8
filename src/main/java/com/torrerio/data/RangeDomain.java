package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>
 * <b>描述：</b>分段值域。
 * </p>
 * <p>
 * 分段值域，值域的一种，一个分段值域可包含多个分段值域信息
 * {@link com.torrerio.data.RangeInfo}对象。
 * </p>
 */
public class RangeDomain extends Domain {

	/**
	 * 创建分段值域对象。
	 */
	protected RangeDomain() {
		super();
		// A zero handle from jni_New is stored as is; every public method then fails with
		// IllegalStateException.
		setHandle(RangeDomainNative.jni_New());
	}

	/**
	 * @param handle long 类型，描述分段值域对象的指针
	 */
	RangeDomain(long handle) {
		// Zero marks a missing native object, so wrapping it would leave an instance every method
		// rejects.
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle);
	}

	/**
     * <p>
     * <b>描述：</b>由 ID、名称、描述信息及字段类型构造一个分段值域对象。
     * </p>
     * 
     * @param id int 类型，参数描述： 需要创建的值域对象的 ID。
     * @param name String 类型，参数描述： 需要创建的值域对象的名称。
     * @param description String 类型，参数描述： 需要创建的值域对象的描述信息。
     * @param type FieldType 类型，参数描述： 描述需要创建的值域对象的字段类型。
     */
	public RangeDomain(int id, String name, String description, FieldType type) {
		super();
		// A zero result means the native side built nothing; failing here keeps a zero handle from
		// being stored.
		long newNative = RangeDomainNative.jni_New3(id, name, description, type.value());
		if (newNative == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		setHandle(newNative);
	}

	/**
     * <p>
     * <b>描述：</b>由 ID、名称、描述信息、字段类型及 {@link RangeInfo} 集合构造一个
     * {@link RangeDomain}对象。
     * </p>
     * 
     * @param id int 类型，参数描述： 需要创建的值域对象的 ID。
     * @param name String 类型，参数描述： 需要创建的值域对象的名称。
     * @param description String 类型，参数描述： 需要创建的值域对象的描述信息。
     * @param type FieldType 类型，参数描述： 需要创建的值域对象的字段类型。
     * @param rangeInfos {@link java.util.ArrayList}&lt;{@link RangeInfo}&gt; 类型，
     * 	参数描述： 需要创建的值域对象的分段信息对象集合。
     */
	public RangeDomain(int id, String name, String description, FieldType type, ArrayList<RangeInfo> rangeInfos) {
		super();
		// Throws NullPointerException on a null list or a null element; an empty list yields an
		// empty handle array.
		long[] rangeInfoHandles =  new long[rangeInfos.size()];
		for (int i = 0; i < rangeInfos.size(); i++) {
			// Checking every element before jni_New2 means one disposed RangeInfo stops
			// construction before any native call is made.
			if(rangeInfos.get(i).getHandle() == 0){
				String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(message);
			}
			rangeInfoHandles[i] = rangeInfos.get(i).getHandle();
		}
		long newNative = RangeDomainNative.jni_New2(id, name, description, type.value(), rangeInfoHandles);
		if (newNative == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		setHandle(newNative);
	}

	/**
    * <p>
    * <b>描述：</b>获取分段信息对象的个数。
    * </p>
    * 
    * @return <code>int</code> 类型：
	* 	参数描述：分段信息对象的个数。
    */
	public int getRangeCount() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Counting goes through getRangeInfos, so each call builds a new RangeInfo wrapper per
		// range and costs a native round trip.
		RangeInfo[] temp = getRangeInfos();
		return temp.length;
	}

	/**
     * <p>
     * <b>描述：</b> 获取分段信息对象数组。
     * </p>
     * 
     * @return <code>{@link RangeInfo}</code> 类型：
     * 	参数描述：分段信息对象数组。
     */
	public RangeInfo[] getRangeInfos() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		long[] infoHandles =  RangeDomainNative.jni_GetRangeInfos(getHandle());
		// Each native handle gets its own wrapper, in native order; an empty native array gives an
		// empty Java array.
		RangeInfo[] rangeInfos = new RangeInfo[infoHandles.length];
		for(int i=0;i<infoHandles.length;i++){
			RangeInfo tRangeInfo = new RangeInfo(infoHandles[i]);
			rangeInfos[i] = tRangeInfo;
		}
		return rangeInfos;
	}

	 /**
     * <p>
     * <b>描述：</b>获取分段值域中指定索引的分段信息。
     * </p>
     * 
     * @param index <code>int</code> 类型，参数描述：索引值。
     * @return 目标 {@link RangeInfo} 对象
     */
	public RangeInfo get(int index) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The bound comes from a fresh count, so indexes track the current native contents, for
		// example 0 to 2 when three ranges exist.
		if (index < 0 || index >= getRangeCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		long newNative = RangeDomainNative.jni_Get(getHandle(), index);
		return new RangeInfo(newNative);
	}

	/**
     * <p>
     * <b>描述：</b>添加单个分段信息。
     * </p>
     * 
     * @param rangeInfo {@link RangeInfo} 类型，参数描述：分段信息对象。
	 * @return <code>boolean</code> 类型，表示操作成功失败： true 表示分段信息对象添加成功，false 表示分段信息添加失败。
     */
	public boolean add(RangeInfo rangeInfo) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A null range is reported as false rather than thrown, unlike a disposed one, which
		// throws.
		if (null == rangeInfo) {
			return false;
		}
		if(rangeInfo.getHandle() == 0){
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result =RangeDomainNative.jni_Add(getHandle(), rangeInfo.getHandle());
		// Keeps rangeInfo reachable until jni_Add returns so its native object is not finalized
		// mid-call.
		InternalHandleDisposable.makeSureNativeObjectLive(rangeInfo);
		return result;
	}

	/**
     * <p>
     * <b>描述：</b>添加多个分段信息。
     * </p>
     * 
     * @param rangeInfos {@link RangeInfo}[] 类型，参数描述：分段信息对象集合。
     */
	public void append(RangeInfo[] rangeInfos) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A null array is ignored; a null element inside it throws NullPointerException before any
		// native call.
		if (null == rangeInfos) {
			return;
		}
		long[] rangeInfoHandles = new long[rangeInfos.length];
		for (int i = 0; i < rangeInfos.length; i++) {
			if(rangeInfos[i].getHandle() == 0){
				String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(message);
			}
			rangeInfoHandles[i] = rangeInfos[i].getHandle();
		}
		RangeDomainNative.jni_Append(getHandle(), rangeInfoHandles);
		// Holds the whole array reachable until jni_Append has read every handle.
		InternalHandleDisposable.makeSureNativeObjectLive(rangeInfos);
	}

	/**
     * <p>
     * <b>描述：</b>设置指定索引的分段信息。
     * </p>
     * 
     * @param index <code>int</code> 类型，参数描述：索引值。
     * @param rangeInfo {@link RangeInfo} 类型，参数描述：分段信息对象。
	 * @return <code>boolean</code> 类型，表示操作成功失败： true 表示操作成功，false 表示操作失败。
     */
	public boolean set(int index, RangeInfo rangeInfo) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Null is checked before the index, so set(-1, null) returns false instead of throwing.
		if (null == rangeInfo) {
			return false;
		}
		if (index < 0 || index >= getRangeCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if(rangeInfo.getHandle() == 0){
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = RangeDomainNative.jni_Set(getHandle(), index, rangeInfo.getHandle());
		// Keeps rangeInfo alive across the native call, as in add.
		InternalHandleDisposable.makeSureNativeObjectLive(rangeInfo);
		return result;
	}
	
	/**
     * <p>
     * <b>描述：</b>移除指定索引处的分段信息。
     * </p>
     * 
     * @param index <code>int</code> 类型，参数描述：索引值。
     */
	public void remove(int index) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Validated here so an out-of-range index never reaches jni_Remove.
		if (index < 0 || index >= getRangeCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		RangeDomainNative.jni_Remove(getHandle(), index);
	}
	
	/**
     * <p>
     * <b>描述：</b>清空分段集合。
     * </p>
     * 
     */
	public void clear() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		RangeDomainNative.jni_RemoveAll(getHandle());
	}

}
