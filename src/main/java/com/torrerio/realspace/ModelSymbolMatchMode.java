/*
 * Two model matching choices, NONE and ALIGNPIPELINE, built only through the private constructor
 * with equal value and ugcValue, 0 and 1.
 */
package com.torrerio.realspace;

/**
*
* 模型匹配方式。<br/>
*
*/
public class ModelSymbolMatchMode extends com.torrerio.data.Enum
{

	private ModelSymbolMatchMode(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	/**
	* 由三维符号库给定的模型匹配方式。
	*/
	public static final ModelSymbolMatchMode NONE = new ModelSymbolMatchMode(0, 0);
	/**
	* 按照管线匹配方式进行匹配。
	*/
	public static final ModelSymbolMatchMode ALIGNPIPELINE = new ModelSymbolMatchMode(1, 1);
}
