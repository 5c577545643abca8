/*
 * Selects per-file or whole-directory LAS classification statistics; getValue exposes the int code
 * 0 or 1 for each.
 */
package com.torrerio.data;

/** 
 * las分类统计类型
 */
public enum LasStatisticsType {
	/** 
	 *  单文件分类统计
	*/
	Single(0),
	/** 
	 *  全目录合文件分类统计
	*/
	All(1);

	private final int value;

	/** 
	 * 获取LasStatisticsType枚举对应的int值
	 */

	public int getValue() {
		return value;
	}

	private LasStatisticsType(int v) {
		value = v;
	}
}
