/*
 * Enum-style class for CSG node kinds with two shared constants. It keeps a lazily built reverse
 * lookup from native (UGC) values to constants, and newInstance can register more values at run
 * time.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 枚举类型：CSG节点类型
 */
public class CSGNodeType extends Enum{
	protected CSGNodeType(int value, int ugcvalue) {
		super(value, ugcvalue);
	}

	/**
	 * Values added by newInstance; the whole list is stored in the inherited m_hashMap under
	 * CSGNodeType.class.
	 */
	private static ArrayList<com.torrerio.data.Enum> registeredEnums = new ArrayList<com.torrerio.data.Enum>();
	private static ArrayList<CSGNodeType> enumValues = null; // 维护enum的值
	//所有枚举值的反向查找表
	private static ArrayList<Integer> ugcValueList = null;
	private static ReentrantLock valuesLock = new ReentrantLock();
	
	/**
	 * 根据后台的值获取前台的枚举，例如后台的整型1代表前台的某个枚举， 可以用UGCValue最为后台值通过此方法解析出对应的枚举，
	 * 注意：如果ugcValue不是已知的后台值就会抛出RuntimeException异常
	 */
	public static CSGNodeType parseUGCValue(int ugcValue) {
		valuesLock.lock();
		try {

			// Both lookup lists are built once, under the lock, on the first call; later calls
			// skip building and read the lists outside the lock.
			if (enumValues == null) {
				enumValues = new ArrayList<CSGNodeType>();

				ugcValueList = new ArrayList<Integer>();

				//关联相关值链表
				Enum.getEnumNameValueAndEntry(CSGNodeType.class, null, ugcValueList, enumValues);

			}
		} finally {
			valuesLock.unlock();
		}

		Integer value = ugcValue;
		// An unknown value throws RuntimeException. A known value's index in ugcValueList picks
		// the constant at the same index in enumValues, so both lists must be filled in the same
		// order.
		if (!ugcValueList.contains(value)) {
			String message = InternalResource.loadString("ugcValue:" + ugcValue,
					"Global_EnumValueIsError",
					"data_resources");
			throw new RuntimeException(message);
		}
		int index = ugcValueList.indexOf(value);
		return enumValues.get(index);
	}
	/**
	 * CSG布尔节点
	 */
	public static final CSGNodeType BOOLEANNODE = new CSGNodeType(1, 1);
	/**
	 * 基本几何实体节点
	 */
	public static final CSGNodeType SIMPLENODE = new CSGNodeType(2, 2);
	
	/**
	 * Creates a type whose value and UGC value are equal and registers it. The lookup lists
	 * already built by parseUGCValue are not rebuilt here.
	 */
	public static CSGNodeType newInstance(int ugcValue) {
		CSGNodeType newObject = new CSGNodeType(ugcValue, ugcValue);
		registeredEnums.add(newObject);
		m_hashMap.put(CSGNodeType.class, registeredEnums);
		return newObject;
	}
}
