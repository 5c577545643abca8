/*
 * Enum-like constraint constants, with a lookup from native value to constant. On the first call,
 * fromUgcValue builds parallel value and constant lists under a lock. It then returns the constant
 * at the matching index, or throws RuntimeException for an unknown value.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class ConstraintType extends Enum{
	ConstraintType(int discreteValue, int ugcValue)	
	{
	   super(discreteValue, ugcValue);
	   super.setCustom(true);
	} 
	
	private static ArrayList<Enum> allEnums = new ArrayList<Enum>();
	private static ArrayList<ConstraintType> enumList = null;
	private static ArrayList<Integer> ugcValues = null;
	private static ReentrantLock lock = new ReentrantLock();
    static ConstraintType fromUgcValue(int ugcValue)
    {
        // The lock guards only the one-time list creation; lookups read the lists after unlocking.
        lock.lock();

        if(enumList == null)
        {
        	enumList = new ArrayList<ConstraintType>();
        	ugcValues = new ArrayList<Integer>();
            Enum.getEnumNameValueAndEntry(ConstraintType.class, null, ugcValues, enumList);
        }

        lock.unlock();

        Integer valueObject = Integer.valueOf(ugcValue);
        if (!ugcValues.contains(valueObject))
        {
            //未知类型
        	String info = InternalResource.loadString("ugcValue" + ":" + ugcValue, "Global_EnumValueIsError",
					"data_resources");
			throw new RuntimeException(info);
        }

        // Relies on ugcValues and enumList being filled in the same order, so 1 maps to
        // HARDCONSTRAINT, which is declared with ugc value 1.
        int index = ugcValues.indexOf(valueObject);
        return enumList.get(index);
    }
    
    /**
     *  软约束
     */
	public final static ConstraintType SOFTCONSTRAINT = new ConstraintType(0, 0);
	
    /**
     *  硬约束
     */
    public final static ConstraintType HARDCONSTRAINT = new ConstraintType(1, 1);
}
