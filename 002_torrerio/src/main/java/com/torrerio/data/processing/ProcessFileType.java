/*
 * Defines two fixed instances, NORMAL and ADD; the private constructor stops callers making more,
 * and each instance passes equal index and value.
 */
package com.torrerio.data.processing;

/**
 * 点扫描类型
 *
 */
public class ProcessFileType extends com.torrerio.data.Enum {

	/**
	 * 构造方法
	 * 
	 * @param index
	 * @param value
	 */
	private ProcessFileType(int index, int value) {
		super(index, value);
	}

	/**
	 * 普通的点集数据类型
	 */
	public static final ProcessFileType NORMAL = new ProcessFileType(0, 0);
	/**
	 * 分组的点扫描类型
	 */
	public static final ProcessFileType ADD = new ProcessFileType(1, 1);

}
