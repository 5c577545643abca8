/*
 * Defines the two clipping modes, KEEPINSIDE (0) and KEEPOUTSIDE (1), as Enum subclass constants
 * marked custom. The package-private parseUGCValue maps a stored code back to its constant through
 * two parallel lists built on the first call. The class is final and its constructor
 * package-private, so only this package can make further items.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>
 * 裁剪方式，指决定保留裁剪框外边的所有对象，还是保留裁剪框内的所有对象。
 * </p>
 * 
 */
public final class ClippingType extends Enum
{
	ClippingType(int enumValue, int ugcValue)
	{
		super(enumValue, ugcValue);
		// Every item, including the two predefined modes, is flagged custom.
		super.setCustom(true);
	}

	private static ArrayList<Enum> customTypes = new ArrayList<Enum>();
	private static ArrayList<ClippingType> enumValues = null;
	private static ArrayList<Integer> ugcValues = null;

	private static ReentrantLock valuesLock = new ReentrantLock();

	/**
	 * <p>
	 * 根据枚举值获取枚举项。
	 * </p>
	 * 
	 * @param ugcValue
	 *            枚举项的值
	 * @return 对应的枚举项
	 */
	static ClippingType parseUGCValue(int ugcValue)
	{
		// The lock makes the lists get built only once.
		valuesLock.lock();
		if (enumValues == null)
		{
			enumValues = new ArrayList<com.torrerio.data.ClippingType>();
			ugcValues = new ArrayList<Integer>();
			Enum.getEnumNameValueAndEntry(ClippingType.class, null, ugcValues, enumValues);
		}
		valuesLock.unlock();
		Integer key = ugcValue;
		// Codes other than 0 or 1 raise a RuntimeException with text loaded under
		// Global_EnumValueIsError.
		if (!ugcValues.contains(key))
		{
			String errorMsg = InternalResource.loadString("ugcValue:" + ugcValue, "Global_EnumValueIsError",
					"data_resources");
			throw new RuntimeException(errorMsg);
		}
		// ugcValues and enumValues are read at the same index, so parseUGCValue(1) returns
		// whichever item sits beside 1, which should be KEEPOUTSIDE.
		int index = ugcValues.indexOf(key);
		return enumValues.get(index);
	}

	/**
	 * <p>
	 * 保留裁剪框内部的对象。
	 * </p>
	 */
	public final static ClippingType KEEPINSIDE = new ClippingType(0, 0);
	/**
	 * <p>
	 * 保留裁剪框外边的对象。
	 * </p>
	 */
	public final static ClippingType KEEPOUTSIDE = new ClippingType(1, 1);
}
