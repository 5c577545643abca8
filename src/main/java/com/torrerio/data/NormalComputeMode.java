/*
 * Enumerated normal computation modes with four constants whose value and UGC value are equal.
 * fromUGCValue maps a native UGC value back to the matching constant, using lists that are built
 * on its first call.
 */
package com.torrerio.data;

public class NormalComputeMode extends Enum {
    NormalComputeMode(int value, int ugcValue) 
	{
		super(value, ugcValue);
		super.setCustom(true);
	}
	
	private static java.util.ArrayList<Enum> entries = new java.util.ArrayList<Enum>();
	
	private static java.util.ArrayList<NormalComputeMode> instances=null;
	
	/**
	 * Filled together with instances, so the same index in both lists refers to one constant.
	 */
	private static java.util.ArrayList<Integer> ugcValues=null;
	
	private static java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock();
	
	static NormalComputeMode fromUGCValue(int ugcValue)
	{
		// The lock only guards the one-time fill, and lookups after unlock read the lists without
		// it.
		lock.lock();
		if(instances==null)
		{
			instances=new java.util.ArrayList<NormalComputeMode>();
			ugcValues=new java.util.ArrayList<Integer>();
			Enum.getEnumNameValueAndEntry(NormalComputeMode.class, null, ugcValues, instances);
		}
		lock.unlock();
		
		Integer intobj = ugcValue;
		// A value with no matching entry throws a RuntimeException with a resource message rather
		// than returning null.
		if (!ugcValues.contains(intobj))
		{
			String errorSource = "ugcValue:" + ugcValue;
			String exptMessage = InternalResource.loadString(errorSource,
					"Global_EnumValueIsError",
					"data_resources");
			throw new RuntimeException(exptMessage);
		}
		int index = ugcValues.indexOf(intobj);
		return instances.get(index);
	}
	
    public static final NormalComputeMode AVERAGE = new NormalComputeMode(0, 0);
    public static final NormalComputeMode ANGLEWEIGHT = new NormalComputeMode(1, 1);
    public static final NormalComputeMode NELSONMAX = new NormalComputeMode(2, 2);
    public static final NormalComputeMode NONE = new NormalComputeMode(3, 3);
}
