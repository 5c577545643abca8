/*
 * Defines four directions whose values 1, 2, 4 and 8 are distinct bits, so several can be combined
 * in one int. getDirections decodes such a mask back into an array of the matching constants.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>
 * 方向常量。
 * </p>
 * 
 *          <p>
 *          可用于查询矢量要素的方向。
 *          </p>
 * 
 */
public class Direction extends Enum
{
	private Direction(int doubleValue, int longValue)
	{
		super(doubleValue, longValue);
	}

	/**
	 * <p>
	 * 左方向。
	 * </p>
	 * 
	 */
	public static final Direction LEFT = new Direction(1, 1);

	/**
	 * <p>
	 * 上方向。
	 * </p>
	 * 
	 */
	public static final Direction TOP = new Direction(2, 2);

	/**
	 * <p>
	 * 右方向。
	 * </p>
	 * 
	 */
	public static final Direction RIGHT = new Direction(4, 4);

	/**
	 * <p>
	 * 下方向。
	 * </p>
	 * 
	 */
	public static final Direction BOTTOM = new Direction(8, 8);
	
	/**
	 * Tests each value from Enum.getValues against the mask, so 5 yields LEFT and RIGHT, and 0
	 * yields an empty array; bits that match no value are ignored.
	 */
	public static Direction[] getDirections(int directionsValue){
		int[] alldirections = Enum.getValues(Direction.class);
		ArrayList directions = new ArrayList<Direction>();
		for(int i:alldirections){
			if ((directionsValue & i) != 0) {  
				directions.add((Direction) Enum.parseUGCValue(Direction.class,i));
			}
		}
		Direction[] result = new Direction[directions.size()];
		directions.toArray(result); 
		
		return result;
	}
}
