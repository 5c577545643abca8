/*
 * Two image-layer colour mixing choices, created only here through the private constructor, with
 * value and ugcValue both 0 or both 1.
 */
package com.torrerio.realspace;

/**
*
* 影像图层的混色方式。<br/>
*
*/
public class MixColorType extends com.torrerio.data.Enum
{

	private MixColorType(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	/**
	* 表示影像图层中的颜色与地形图层的颜色按照透明度进行混合。
	*/
	public static final MixColorType MIX = new MixColorType(0, 0);
	/**
	* 表示用影像图层的颜色覆盖地形图层的颜色。
	*/
	public static final MixColorType REPLACE = new MixColorType(1, 1);
}
