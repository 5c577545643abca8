/*
 * Defines three fixed transaction states of a datasource, with values 0, 1 and 2 passed to the
 * base Enum; the private constructor stops any further instances.
 */
package com.torrerio.data;

/**
 * 数据源事务处理状态类型
 */
public class DatasourceTransStateType extends Enum{
	private DatasourceTransStateType(int doubleValue, int longValue) {
		super(doubleValue, longValue);
	}

	/**
	 * 表示该数据源无事务处理状态
	 */
	public static final DatasourceTransStateType NO_TRANS = new DatasourceTransStateType(0, 0);
	/**
	 * 表示该数据源事务状态无效
	 */
	public static final DatasourceTransStateType INVALID_TRANS= new DatasourceTransStateType(1, 1);
	/**
	 * 表示该数据源事务处理正在进行
	 */
	public static final DatasourceTransStateType IN_TRANS = new DatasourceTransStateType(2, 2);
}
