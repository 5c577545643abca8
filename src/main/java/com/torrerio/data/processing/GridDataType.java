package com.torrerio.data.processing;

/**
 * <p>
 * 格网数据类型。
 * </p>
 */

public final class GridDataType extends com.torrerio.data.Enum
{
	/**
	 * The first value is the Java-side value and the second is the value passed to native code;
	 * here the two are kept equal.
	 */
	private GridDataType(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	/**
	 * <p>
	 * 高程格网
	 * </p>
	 */
	public static final GridDataType DEM = new GridDataType(0, 0);

	/**
	 * <p>
	 * 属性格网
	 * </p>
	 */
	public static final GridDataType ATTRIBUTE = new GridDataType(1, 1);

	/**
	 * <p>
	 * 坡度格网
	 * </p>
	 */
	public static final GridDataType SLOPE = new GridDataType(2, 2);

	/**
	 * <p>
	 * 坡向格网
	 * </p>
	 */
	public static final GridDataType ASPECT = new GridDataType(3, 3);	
}
