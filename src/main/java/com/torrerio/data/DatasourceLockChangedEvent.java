package com.torrerio.data;

/**
 * <p>
 * DatasourceLockChangedEvent事件表示数据源的锁状态发生变化。本事件会在数据源的锁定类型(Datasource.getLock())发生变化，如从可读锁定变成写锁定时激活。
 * </p>
 * <p>
 * 通过数据源的addDatasourceLockChangedListener方法添加DatasourceLockChangedListener事件监听器，
 * 激活此事件后将执行DatasourceLockChangedListener所指定的函数
 * </p>
 * 
 */
public class DatasourceLockChangedEvent extends DatasourceEvent{
	
	/**
	 * 获取DatasourceLockChangedEvent事件的实例。  
	 * @param source 触发事件的对象
	 * @param datasource 锁状态发生变化的数据源
	 */ 
	public DatasourceLockChangedEvent(Object source, Datasource datasource){
		// The datasource is passed to the DatasourceEvent base, which holds it.
		super(source, datasource);
	}
}
