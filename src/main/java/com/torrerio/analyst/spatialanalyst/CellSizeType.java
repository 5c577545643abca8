/*
 * Fixed set of three cell size choices (minimum, maximum, custom). Index and value are both 0 to
 * 2, with no other instances possible.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Enum;

public class CellSizeType extends Enum {
	private CellSizeType(int index, int value) {
		super(index, value);
	}
	/** 
	最小单元大小。
	*/
	public static final CellSizeType MIN = new CellSizeType(0, 0);
	/** 
	最大单元大小。
	*/
	public static final CellSizeType MAX = new CellSizeType(1, 1);

	/** 
	自定义单元大小。
	*/
	public static final CellSizeType CUSTOM = new CellSizeType(2, 2);	
}
