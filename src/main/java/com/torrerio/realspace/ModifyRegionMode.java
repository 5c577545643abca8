/*
 * Three terrain modification region choices as shared constants. The private constructor keeps the
 * set closed, and each entry uses the same number, 0 to 2, for value and ugcValue.
 */
package com.torrerio.realspace;

/**
 * @desc 修改区域模式。
 */
public class ModifyRegionMode extends com.torrerio.data.Enum
{
	private ModifyRegionMode(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	/**
	 * @desc 修改区域内侧的地形。
	 */
	public static final ModifyRegionMode CLIPINSIDE = new ModifyRegionMode(0,0);
	/**
	 * @desc 修改区域外侧的地形。
	 */
	public static final ModifyRegionMode CLIPOUTSIDE = new ModifyRegionMode(1,1);
	/**
	 * @desc 未修改过的地形与已经修改过的地形区域Mosaic在一起。
	 */
	public static final ModifyRegionMode MOSAIC = new ModifyRegionMode(2,2);
}
