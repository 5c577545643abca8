/*
 * Defines the soft and hard constraint kinds as fixed instances of the shared Enum base, and turns
 * a stored integer back into its instance through a lazily filled, lock-guarded pair of lists.
 */
package com.torrerio.realspace.threeddesigner;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class ConstraintType extends com.torrerio.data.Enum {
	private static ArrayList<com.torrerio.data.Enum> allEnums = new ArrayList<com.torrerio.data.Enum>();

	/**
	 * These lists are null until the first lookup fills them in matching order, so each index
	 * pairs a value with its instance.
	 */
	private static ArrayList<ConstraintType> enumItems = null;
	private static ArrayList<Integer> enumValues = null;
	private static ReentrantLock lock = new ReentrantLock();
	
	/**
	 * 软约束
	 */
	public static final ConstraintType SOFTCONSTRAINT = new ConstraintType(0, 0);
	/**
	 * 强约束
	 */
	public static final ConstraintType HARDCONSTRAINT = new ConstraintType(1, 1);

	ConstraintType(int index, int value){
		super(index, value);
		super.setCustom(true);
	}
	
	static ConstraintType parseUGCValue(int value){
		// Only the check and the filling run under the lock. Later calls see non-null lists and
		// skip straight to the search.
		lock.lock();
		if(enumItems == null){
			enumItems = new ArrayList<ConstraintType>();
			
			enumValues = new ArrayList<Integer>();
			
			com.torrerio.data.Enum.getEnumNameValueAndEntry(ConstraintType.class, null, enumValues, enumItems);
		}
		
		lock.unlock();
		
		Integer valueInt = Integer.valueOf(value);
		// A value that is absent from the table, such as 5 if it holds only 0 and 1, throws a
		// RuntimeException whose message starts with "ugcValue:5" on its own line.
		if(enumValues.contains(valueInt) == false){
			String msg = InternalResource.loadString("ugcValue:" + value, InternalResource.GlobalEnumValueIsError, InternalResource.BundleName);
			throw new RuntimeException(msg);  
		}
		
		int valueIndex = enumValues.indexOf(valueInt);
		return enumItems.get(valueIndex);
	}

}
