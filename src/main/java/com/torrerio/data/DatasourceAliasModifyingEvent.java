package com.torrerio.data;

/**
* 数据源别名修改中事件
*/
@SuppressWarnings("serial")
public class DatasourceAliasModifyingEvent extends DatasourceEvent{

	/**
	 * Handlers set this to true to veto the alias change; the raiser reads it back after all
	 * handlers have run.
	 */
	private boolean m_cancel = false;
	
	/**
	 * 类的构造函数
	 * @param sender 事件的源对象
	 * @param datasource 别名被修改的数据源
	 * @param cancel 事件是否被取消执行
	 */
	public DatasourceAliasModifyingEvent(Object sender, Datasource datasource,
			boolean cancel) {
		super(sender, datasource);
		m_cancel = cancel;
	}

	/**
	 * 获取事件是否需要被执行
	 * @return true表示事件被取消；false表示事件可以被执行。
	 */
	public boolean getCancel(){
		return m_cancel;
	}
	
	/**
	 * 设置事件的执行状态
	 * @param cancel true表示事件被取消；false表示事件可以被执行。
	 */
	public void setCancel(boolean cancel){
		m_cancel = cancel;
	}
}
