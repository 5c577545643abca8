/*
 * Enumerates merge policies as Enum constants whose value and ugcValue are equal: 0, 1 and 2.
 */
package com.torrerio.data;

/**
* <p>该类型枚举了合并策略类型。</p>
*
 */
public final class MergePolicy extends Enum {
	private MergePolicy(int _value, int ugcValue) {
		super(_value, ugcValue);
	}

	/**
	* <p>默认合并策略。</p>
	*/
	public static final MergePolicy Default = new MergePolicy(0, 0);
	/**
	* <p>面积加权。</p>
	*/
	public static final MergePolicy AreaWeighted = new MergePolicy(1, 1);
	/**
	* <p>值求和。</p>
	*/
	public static final MergePolicy SumValues = new MergePolicy(2, 2);
}
