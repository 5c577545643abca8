/*
 * Defines the two clipping modes as fixed instances of the shared Enum base, and maps a stored
 * integer back to its instance through a lookup table that is built lazily under a lock.
 */
package com.torrerio.realspace.threeddesigner;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/** 
 裁剪类型
 */
public final class ClippingType extends com.torrerio.data.Enum{
	private static ArrayList<com.torrerio.data.Enum> allEnums = new ArrayList<com.torrerio.data.Enum>();
	
	/**
	 * These lists run in parallel and are filled on the first parseUGCValue call: the item at each
	 * index belongs to the value at the same index.
	 */
	private static ArrayList<ClippingType> enumItems = null;
	private static ArrayList<Integer> enumValues = null;
	private static ReentrantLock lock = new ReentrantLock();
	
    //裁剪为保留内部
    public static final ClippingType KEEPINSIDE = new ClippingType(0, 0);
    //裁剪为保留外部    
    public static final ClippingType KEEPOUTSIDE = new ClippingType(1, 1);
    
    ClippingType(int index, int value){
		super(index, value);
		super.setCustom(true);
	}

    
    static ClippingType parseUGCValue(int value){
		// The lock covers only the one-time filling, so two first callers cannot both build the
		// lists.
		lock.lock();
		if(enumItems == null){
			enumItems = new ArrayList<ClippingType>();
			
			enumValues = new ArrayList<Integer>();
		
			com.torrerio.data.Enum.getEnumNameValueAndEntry(ClippingType.class, null, enumValues, enumItems);
		}
		
		lock.unlock();
		
		Integer valueInt = Integer.valueOf(value);
		if(enumValues.contains(valueInt) == false){
			String msg = InternalResource.loadString("ugcValue:" + value, InternalResource.GlobalEnumValueIsError, InternalResource.BundleName);
			throw new RuntimeException(msg);  
		}
		
		// If enumValues holds [0, 1], a value of 1 finds index 1 and returns the item stored
		// there.
		int valueIndex = enumValues.indexOf(valueInt);
		return enumItems.get(valueIndex);
	}

}
