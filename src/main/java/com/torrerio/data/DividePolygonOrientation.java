package com.torrerio.data;

/**
 * <p>
 * 面对象分割的基准方向
 * </p>
 * 
 */
public class DividePolygonOrientation extends Enum
{
	/**
	 * Values 1 to 4 are sequential, not bit flags, so they cannot be combined.
	 */
	private DividePolygonOrientation(int doubleValue, int longValue)
	{
		super(doubleValue, longValue);
	}

	/**
	 * <p>
	 * 从西面指向东面的横向分割线。
	 * </p>
	 * 
	 */
	public static final DividePolygonOrientation WEST = new DividePolygonOrientation(1, 1);
	
	/**
	 * <p>
	 * 从北面指向南面的纵向分割线。
	 * </p>
	 * 
	 */
	public static final DividePolygonOrientation NORTH = new DividePolygonOrientation(2, 2);
	
	/**
	 * <p>
	 * 从东面指向西面的横向分割线。
	 * </p>
	 * 
	 */
	public static final DividePolygonOrientation EAST = new DividePolygonOrientation(3, 3);
	
	/**
	 * <p>
	 * 从南面指向北面的纵向分割线。
	 * </p>
	 * 
	 */
	public static final DividePolygonOrientation SOUTH = new DividePolygonOrientation(4, 4);
}
