/*
 * Separator choices for LAS classification statistics output, each carrying a fixed int code from
 * 0 to 2 that getValue returns.
 */
package com.torrerio.data;

/** 
 * Las分类统计结果分隔符格式
 */
public enum LasStatisticsSeparator {
	/** 
	   逗号分隔
	*/
	Comma(0),
	/** 
	   空格分隔
	*/
	Space(1),
	/** 
	   点号分隔
	*/
	Dot(2);

	private final int value;

	/** 
	 * 获取LasStatisticsSeparator枚举对应的int值
	 */
	public int getValue() {
		return value;
	}

	private LasStatisticsSeparator(int v) {
		value = v;
	}
}
