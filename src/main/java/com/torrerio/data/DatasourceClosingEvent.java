package com.torrerio.data;

/**
* 数据源关闭中事件
*/
@SuppressWarnings("serial")
public class DatasourceClosingEvent extends DatasourceEvent{

	/**
	 * Handlers set this to true to veto the close; the raiser checks getCancel after dispatching
	 * the event.
	 */
	private boolean m_cancel = false;
	
	/**
	 * 类的构造函数
	 * @param sender 事件的源对象
	 * @param datasource 被关闭的数据源
	 * @param cancel 事件是否被取消执行
	 */
	public DatasourceClosingEvent(Object sender, Datasource datasource,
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
