/*
 * Enum-like type with two values whose native codes are mapped back to instances by fromUGCValue
 * through a lookup filled on first use.
 */
package com.torrerio.data;

public final class ClippingType extends com.torrerio.data.Enum {
	
	static ClippingType fromUGCValue(int ugcValue){

		// The lock guards the one-time build of the parallel value and code lists, so concurrent
		// first calls do not build them twice.
		valueLock.lock();
		try {
			if (enumValues == null) {
				enumValues = new java.util.ArrayList<ClippingType>();
				ugcValues = new java.util.ArrayList<Integer>();
				Enum.getEnumNameValueAndEntry(ClippingType.class, null, ugcValues, enumValues);
			}
		} finally {
			valueLock.unlock();
		}

		// An unknown code throws RuntimeException; a known code such as 1 is found by indexOf and
		// returns the entry at the same index, which relies on both lists being filled in matching
		// order.
		if (!ugcValues.contains(ugcValue)) {
			String message = InternalResource.loadString("ugcValue:" + ugcValue, "Global_EnumValueIsError", "data_resources");
			throw new RuntimeException(message);
		}

		int index = ugcValues.indexOf(ugcValue);
		return enumValues.get(index);
	}

	ClippingType(int value, int ugcValue) {
		super(value, ugcValue);
		super.setCustom(true);
	}
	
	private static java.util.ArrayList<Enum> enumEntries = new java.util.ArrayList<Enum>();
	private static java.util.ArrayList<ClippingType> enumValues = null;
	private static java.util.ArrayList<Integer> ugcValues = null;
	private static java.util.concurrent.locks.ReentrantLock valueLock = new java.util.concurrent.locks.ReentrantLock();

	public static final ClippingType KEEPINSIDE = new ClippingType(0, 0);
    public static final ClippingType KEEPOUTSIDE = new ClippingType(1, 1);

}
