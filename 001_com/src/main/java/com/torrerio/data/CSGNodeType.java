/*
 * Lists the two native CSG node kinds, BOOLEANNODE (1) and SIMPLENODE (2), as Enum subclass
 * constants. parseUGCValue maps a code back to its constant through two parallel lists built on
 * the first call, and newInstance registers extra caller-defined kinds. CSGNode.createInstance
 * relies on these two codes to choose which wrapper class to build.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>
 * 积分体集合拓扑类型枚举。
	 * </p>
	 */
public class CSGNodeType extends Enum
{
	/**
	 * Unlike the other enums in this package, it does not mark its items as custom.
	 */
	protected CSGNodeType(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	private static ArrayList<Enum> customTypes = new ArrayList<Enum>();
	private static ArrayList<CSGNodeType> enumValues = null;
	private static ArrayList<Integer> ugcValues = null;

	private static ReentrantLock valuesLock = new ReentrantLock();

	public static CSGNodeType parseUGCValue(int ugcValue)
	{
		valuesLock.lock();
		if (enumValues == null)
		{
			enumValues = new ArrayList<CSGNodeType>();
			ugcValues = new ArrayList<Integer>();
			Enum.getEnumNameValueAndEntry(CSGNodeType.class, null, ugcValues, enumValues);
		}
		valuesLock.unlock();
		Integer key = ugcValue;
		// An unknown code, such as 3, raises a RuntimeException with text loaded under
		// Global_EnumValueIsError.
		if (!ugcValues.contains(key))
		{
			String errorMsg = InternalResource.loadString("ugcValue:" + ugcValue, "Global_EnumValueIsError", "data_resources");
			throw new RuntimeException(errorMsg);
		}
		int index = ugcValues.indexOf(key);
		return enumValues.get(index);
	}

	public static final CSGNodeType BOOLEANNODE = new CSGNodeType(1, 1);
	public static final CSGNodeType SIMPLENODE = new CSGNodeType(2, 2);

	public static CSGNodeType newInstance(int ugcValue)
	{
		CSGNodeType customItem = new CSGNodeType(ugcValue, ugcValue);
		customTypes.add(customItem);
		// Puts the whole list of custom items into the base class map under this class on every
		// call.
		m_hashMap.put(CSGNodeType.class, customTypes);
		return customItem;
	}
}
