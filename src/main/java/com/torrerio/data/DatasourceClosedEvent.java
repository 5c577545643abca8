package com.torrerio.data;

/**
* 数据源关闭后事件
*/
@SuppressWarnings("serial")
public class DatasourceClosedEvent extends DatasourceEvent {

	/**
	 * Kept on the event because the closed datasource's alias may no longer be readable from the
	 * datasource itself.
	 */
	String m_alias;
	/**
	 * 获取数据源别名
	 * @return 关闭的数据源别名
	 */
	public String getAlias() {
		return m_alias;
	}
   	/**
   	 * The position the datasource held before it was removed from the collection.
   	 */
   	int m_index;

	/**
	 * 获取数据源在集合中的索引
	 * @return 关闭的数据源在集合中的索引值
	 */
	public int getIndex() {
		return m_index;
	}
	
   	/**
	 * 类的构造函数
	 * @param sender 事件的源对象
	 * @param datasource 被关闭的数据源
	 * @param alias 关闭的数据源别名
     * @param index 集合中的索引值
	 */
	public DatasourceClosedEvent(Object sender, Datasource datasource, String alias,int index) {
		super(sender, datasource);
		m_alias=alias;
		m_index=index;
	}
}
