/*
 * Defines the two elimination modes, by area and by border, as fixed instances of the library Enum
 * type.
 */
package com.torrerio.analyst.spatialanalyst;

public class EliminateMode extends com.torrerio.data.Enum {
	// 按面积消除
	public static final EliminateMode ELIMINATE_BY_AREA = new EliminateMode(1, 1);

	// 按边界消除
	public static final EliminateMode ELIMINATE_BY_BORDER = new EliminateMode(2, 2);


	/**
	 * Private, so the two constants are the only instances, and each passes the same number as
	 * value and code.
	 */
	private EliminateMode(int value, int code)
	{
		super(value, code);
	}


}
