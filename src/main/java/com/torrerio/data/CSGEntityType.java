/*
 * An extensible enumeration of CSG primitive kinds, built on the project's Enum base, with equal
 * value and UGC value for each constant and codes 0 to 18. parseUGCValue maps a native code back
 * to a constant, using lists filled once, lazily, from Enum.getEnumNameValueAndEntry. newInstance
 * creates further types at run time and registers them in the shared instance list.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 *<p>CSG规则实体类型类。</p>
 *<p>CSG树通过对CSG规则体对象进行布尔操作运算，产生空间实体或是实体间的布尔节点。</p>
 */
public class CSGEntityType extends Enum{
	protected CSGEntityType(int value, int ugcValue){
		super(value, ugcValue);
		// Every instance, the predefined constants included, is flagged custom.
		setCustom(true);
	}
	
	/**
	 * Holds the types created by newInstance; the list is stored in m_hashMap under this class.
	 */
	private static ArrayList<Enum> instances =  new ArrayList<Enum>();
	private static ArrayList<CSGEntityType> values = null;
	private static ArrayList<Integer> ugcValues = null;
	private static ReentrantLock valueLock = new ReentrantLock();
	
	/**
	 * 根据UGC值解析得到一个枚举值。
	 * @param ugcValue UGC枚举值
	 * @return 枚举值
	 */
	public static CSGEntityType parseUGCValue(int ugcValue){
		// The lock guards only the one-time filling of the two lists; later lookups run unlocked
		// and rely on a code and its type sharing the same index.
		valueLock.lock();
		try{
			if (values == null) {
				values = new ArrayList<CSGEntityType>();
				ugcValues = new ArrayList<Integer>();
				Enum.getEnumNameValueAndEntry(CSGEntityType.class, null, ugcValues, values);
			}
		}finally{
			valueLock.unlock();
		}
		Integer value = Integer.valueOf(ugcValue);
		// An unknown code throws RuntimeException rather than returning null.
		if (!ugcValues.contains(value)) {
			String message = InternalResource.loadString("ugcValue:" + ugcValue, "Global_EnumValueIsError", "data_resources");
			throw new RuntimeException(message);
		}
		int index = ugcValues.indexOf(value);
		return values.get(index);
	}
	
	/**
	 * Empty
	 */
	public static final CSGEntityType NONE = new CSGEntityType(0, 0);

	/**
	 * Spheres
	 */
	public static final CSGEntityType SPHERE = new CSGEntityType(1, 1);

	/**
	 * Boxes and cuboids
	 */
	public static final CSGEntityType BOX = new CSGEntityType(2, 2);

	/**
	 * 圆柱体
	 */
	public static final CSGEntityType CYLINDER = new CSGEntityType(3, 3);

	/**
	 * 锥
	 */
	public static final CSGEntityType CONE = new CSGEntityType(4, 4);

	/**
	 * 椭球
	 */
	public static final CSGEntityType ELLIPSOID = new CSGEntityType(5, 5);

	/**
	 * 圆环体
	 */
	public static final CSGEntityType TORUS = new CSGEntityType(6, 6);

	/**
	 * 截切圆锥
	 */
	public static final CSGEntityType TRUNCATEDCONE = new CSGEntityType(7, 7);

	/**
	 * 桌子
	 */
	public static final CSGEntityType TABLE3D = new CSGEntityType(8, 8);

	/**
	 * 楔形
	 */
	public static final CSGEntityType WEDGE = new CSGEntityType(9, 9);

	/**
	 * 金字塔
	 */
	public static final CSGEntityType PYRAMID = new CSGEntityType(10, 10);

	/**
	 * 鼓形（椭圆形管）
	 */
	public static final CSGEntityType ELLIPTICRING = new CSGEntityType(11, 11);

	/**
	 * 鼓形（矩形管）
	 */
	public static final CSGEntityType RECTANGULARRING = new CSGEntityType(12, 12);

	/**
	 * 斜圆柱体
	 */
	public static final CSGEntityType SLOPEDCYLINDER = new CSGEntityType(13, 13);

	/**
	 * 弯曲圆柱体
	 */
	public static final CSGEntityType BENDINGCYLINDER = new CSGEntityType(14, 14);

	/**
	 * 放样体
	 */
	public static final CSGEntityType LOFTEDBODY = new CSGEntityType(15, 15);

	/**
	 * 面旋体
	 */
	public static final CSGEntityType REVOL = new CSGEntityType(16, 16);

	/**
	 * 拉伸体
	 */
	public static final CSGEntityType EXTURDEDBODY = new CSGEntityType(17, 17);

	/**
	 * 由剖面放样的实体
	 */
	public static final CSGEntityType SECTIONLOFTEDBODY = new CSGEntityType(18, 18);
	
	public static  CSGEntityType newInstance(int ugcValue){
		CSGEntityType entityType = new CSGEntityType(ugcValue, ugcValue);
		instances.add(entityType);
		// The same list object is put again on every call, so the map entry always refers to the
		// whole current list.
		m_hashMap.put(CSGEntityType.class, instances);
		return entityType;
	}

}
