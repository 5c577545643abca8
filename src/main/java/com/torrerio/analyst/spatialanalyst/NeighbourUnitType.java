/*
 * Defines exactly two constants, CELL and MAP. The constructor is private, so no other instances
 * can be created outside this class.
 */
package com.torrerio.analyst.spatialanalyst;

/*
 * Class NeighbourUnitType
 * Description 邻域单位类
 */
public class NeighbourUnitType extends com.torrerio.data.Enum
{

	public static final NeighbourUnitType	CELL	= new NeighbourUnitType(1, 1);
	public static final NeighbourUnitType	MAP		= new NeighbourUnitType(2, 2);

	private NeighbourUnitType(int value, int mode)
	{
		super(value, mode);// 调用状态值，第一位为底层类型的值，第二位为在c中对应的值
	}

}
