/*
 * Join modes as fixed Enum instances; the private constructor means only the two constants
 * declared here can exist.
 */
package com.torrerio.data;

/** 
 连接方式
 */
public final class JoinType extends Enum {
	private JoinType(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	/** 
	 内连接
	 */
	public static final JoinType INNERJOIN = new JoinType(0, 0);
	/** 
	 左连接
	 */
	public static final JoinType LEFTJOIN = new JoinType(1, 1);
}
