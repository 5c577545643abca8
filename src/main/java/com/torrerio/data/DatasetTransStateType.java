/*
 * Enumerates the three transaction states a dataset can report: none, locked by the current
 * transaction, and locked by another. Each constant uses the same number for its value and its
 * native value.
 */
package com.torrerio.data;

public class DatasetTransStateType extends Enum {

	/**
	 * The constructor is private, so these three constants are the only instances.
	 */
	private DatasetTransStateType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 数据集事务状态类型：无
	 */
	public static final DatasetTransStateType NO_TRANS_STATE = new DatasetTransStateType(0,0);
	
	/**
	 * 数据集事务状态类型：当前事务加锁
	 */
	public static final DatasetTransStateType CURRENT_TRANS_LOCK = new DatasetTransStateType(1,1);
	
	/**
	 * 数据集事务状态类型：其他事务加锁
	 */
	public static final DatasetTransStateType OTHER_TRANS_LOCK = new DatasetTransStateType(2,2);
}
