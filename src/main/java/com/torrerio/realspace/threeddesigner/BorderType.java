/*
 * Defines two building border kinds and maps native integer values back to constants. On the first
 * call, parseUGCValue builds parallel lists of the constants and their ugcValues under a lock,
 * then finds the index of the requested value. For example, ugcValue 1 is found at index 1 and
 * returns PROJECTBORDER. Unknown values throw RuntimeException.
 */
package com.torrerio.realspace.threeddesigner;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 三维楼宇边界类型
 *
 */
public final class BorderType extends com.torrerio.data.Enum {
	/**
	 * 四至边界
	 */
	public static final BorderType TOPOBORDER = new BorderType(0, 0);
	/**
	 * 投影边界
	 */
	public static final BorderType PROJECTBORDER = new BorderType(1, 1);
	
	private static ArrayList<com.torrerio.data.Enum> enums = new ArrayList<com.torrerio.data.Enum>();
	private static ArrayList<BorderType> items = null;
	private static ArrayList<Integer> ugcValues = null;
	private static ReentrantLock lock = new ReentrantLock();

	BorderType(int value, int ugcValue) {
		super(value, ugcValue);
		// Each constant is flagged as custom when it is constructed.
		this.setCustom(true);
	}

	static BorderType parseUGCValue(int ugcValue) 
	{
		lock.lock();
		// The lists are built only once; later calls reuse them.
		if (items == null) {
			items = new ArrayList<BorderType>();
			ugcValues = new ArrayList<Integer>();
			// The lookup below depends on both lists being filled in matching order, so that one
			// index links a value to its constant.
			com.torrerio.data.Enum.getEnumNameValueAndEntry(BorderType.class, null, ugcValues, items);
		}
		lock.unlock();

		int index = -1;
		if (ugcValues.contains((Integer) ugcValue)) {
			index = ugcValues.indexOf((Integer) ugcValue);
		} else {
			// An unmatched value causes a RuntimeException with a resource message that includes
			// the value.
			String exception = InternalResource.loadString("ugcValue:" + ugcValue, "Global_EnumValueIsError", "ThreeDDesigner_resources");
			throw new RuntimeException(exception);
		}

		return items.get(index);
	}

}
