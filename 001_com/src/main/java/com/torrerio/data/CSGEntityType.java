/*
 * Defines CSG entity kinds as Enum subclass constants, with NONE through BENDINGCYLINDER each
 * built with equal value and ugcValue (0 to 16). parseUGCValue turns a stored integer back into
 * the matching constant through two parallel lists that are built on its first call. newInstance
 * adds caller-defined kinds to a static list, which it registers with the base class map under
 * this class. Each constant, predefined or custom, is marked custom by the constructor.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 *  CSG 实体类型的枚举。
 */
public class CSGEntityType extends Enum
{

	/**
	 * Passes both numbers to the base Enum, then flags the item as custom; the predefined
	 * constants below go through this path too.
	 */
	protected CSGEntityType(int value, int ugcValue)
	{
		super(value, ugcValue);
		super.setCustom(true);
	}
	
	/**
	 * Every item made by newInstance is appended here; the same list object is what gets stored in
	 * m_hashMap.
	 */
	private static ArrayList<Enum> customTypes = new ArrayList<Enum>();
    /**
     * Stays null until the first parseUGCValue call fills it together with ugcValues.
     */
    private static ArrayList<CSGEntityType> enumValues = null;
    private static ArrayList<Integer> ugcValues = null;

    /**
     * Guards only the one-time building of enumValues and ugcValues, not the lookups that follow.
     */
    private static ReentrantLock valuesLock = new ReentrantLock();
    /**
     * <p>
     * 根据枚举值获取枚举项
     * </p>
     * 
     * @param ugcValue
     *            枚举值，即枚举项的序数
     * @return 与该枚举值对应的枚举项。
     */
    public static CSGEntityType parseUGCValue(int ugcValue)
    {
        // The lock makes the null check and the building of both lists happen once, even if
        // several threads call at the same time.
        valuesLock.lock();
        if (enumValues == null)
        {
            enumValues = new ArrayList<CSGEntityType>();
            ugcValues = new ArrayList<Integer>();
            // The lookup below takes an index from ugcValues and reads the same index in
            // enumValues, so it relies on this call filling both lists in step.
            Enum.getEnumNameValueAndEntry(CSGEntityType.class, null, ugcValues, enumValues);
        }
        valuesLock.unlock();
        Integer key = ugcValue;
        // An integer not in the table, such as 99 here, raises a RuntimeException whose text is
        // loaded under the key Global_EnumValueIsError.
        if (!ugcValues.contains(key))
        {
            String errorMsg = InternalResource.loadString("ugcValue:" + ugcValue, "Global_EnumValueIsError",
                    "data_resources");
            throw new RuntimeException(errorMsg);
        }
        int index = ugcValues.indexOf(key);
        return enumValues.get(index);
    }
	
	
	
	/**
	     * <p>
	     * 未设置拓扑类型。
	     * </p>
	     */
	    public static final CSGEntityType NONE = new CSGEntityType(0, 0);
	    /**
	     * <p>
	     * 球拓扑。
	     * </p>
	     */
	    public static final CSGEntityType SPHERE = new CSGEntityType(1, 1);
	    /**
	     * <p>
	     * 长方体拓扑。
	     * </p>
	     */
	    public static final CSGEntityType BOX = new CSGEntityType(2, 2);
	    /**
	     * <p>
	     * 圆柱体拓扑。
	     * </p>
	     */
	    public static final CSGEntityType CYLINDER = new CSGEntityType(3, 3);
	    /**
	     * <p>
	     * 圆锥拓扑。
	     * </p>
	     */
	    public static final CSGEntityType CONE = new CSGEntityType(4, 4);
	    /**
	     * <p>
	     * 椭球拓扑。
	     * </p>
	     */
	    public static final CSGEntityType ELLIPSOID = new CSGEntityType(5, 5);
	    /**
	     * <p>
	     * 圆环体拓扑。
	     * </p>
	     */
	    public static final CSGEntityType TORUS = new CSGEntityType(6, 6);
	    /**
	     * <p>
	     * 圆台拓扑。
	     * </p>
	     */
	    public static final CSGEntityType TRUNCATEDCONE = new CSGEntityType(7, 7);
	    /**
	     * <p>
	     * 桌面3D拓扑。
	     * </p>
	     */
	    public static final CSGEntityType TABLE3D = new CSGEntityType(8, 8);
	    /**
	     * <p>
	     * 楔形拓扑。
	     * </p>
	     */
	    public static final CSGEntityType WEDGE = new CSGEntityType(9, 9);
	    /**
	     * <p>
	     * 锥体拓扑。
	     * </p>
	     */
	    public static final CSGEntityType PYRAMID = new CSGEntityType(10, 10);
	    /**
	     * <p>
	     * 放样体拓扑。
	     * </p>
	     */
	    public static final CSGEntityType LOFTEDBODY = new CSGEntityType(11, 11);
	    /**
	     * <p>
	     * 旋转体拓扑。
	     * </p>
	     */
	    public static final CSGEntityType REVOL = new CSGEntityType(12, 12);
	    /**
	     * <p>
	     * 拉伸体拓扑。
	     * </p>
	     */
	    public static final CSGEntityType EXTURDEDBODY = new CSGEntityType(13, 13);
	    /**
	     * <p>
	     * 椭圆圆环拓扑。
	     * </p>
	     */
	    public static final CSGEntityType ELLIPTICRING = new CSGEntityType(14, 14);
	    /**
	     * <p>
	     * 斜圆柱拓扑。
	     * </p>
	     */
	    public static final CSGEntityType SLOPEDCYLINDER = new CSGEntityType(15, 15);
	    /**
	     * <p>
	     * 弯形柱体拓扑。
	     * </p>
	     */
	    public static final CSGEntityType BENDINGCYLINDER = new CSGEntityType(16, 16);


	    /**
	     * <p>
	     * 创建自定义枚举项。
	     * </p>
	     * 
	     * @param ugcValue
	     *            要创建的枚举项的枚举值，具体含义由用户自己定义。
	     * @return 创建的枚举项对象。
	     */
	    public static CSGEntityType newInstance(int ugcValue)
	    {
	        // Value and ugcValue are both the given number; nothing checks for a clash, so
	        // newInstance(5) twice adds two items and may reuse ELLIPSOID's 5.
	        CSGEntityType customItem = new CSGEntityType(ugcValue, ugcValue);
	        customTypes.add(customItem);
	        // Puts the whole accumulated list, not just the new item, into the base class map
	        // under this class.
	        m_hashMap.put(CSGEntityType.class, customTypes);
	        return customItem;
	    }

}
