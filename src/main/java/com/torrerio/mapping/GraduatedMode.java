/*
 * Enum-style constants for how values are graded: constant, square root or logarithm, with codes
 * 0, 1 and 2 used for both value and type.
 */
package com.torrerio.mapping;

/**
 * @brief 分级方式
 */
public final class GraduatedMode extends com.torrerio.data.Enum {
	private GraduatedMode(int value, int type) {
		super(value, type);
	}
	
	/**
     * 常量
     */
	public static final GraduatedMode CONSTANT = new GraduatedMode(0,0);
	
	/**
     * 开平方
     */
	public static final GraduatedMode SQUAREROOT = new GraduatedMode(1,1);
	
	/**
     * 取对数
     */
	public static final GraduatedMode LOGARITHM = new GraduatedMode(2,2);

}
