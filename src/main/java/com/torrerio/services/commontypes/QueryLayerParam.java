/*
 * Describes one layer to query: its name, an optional SQL condition and optional join items. The
 * copy constructor deep-copies the condition and each join item. The name-based constructors
 * create a SqlParam only when a where clause is supplied.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Title: QueryLayerParam
 * </p>
 * <p>
 * Description: QueryLayerParam 类，表示空间查询时，子图层参数的设置。
 * </p>
 */
public class QueryLayerParam implements Serializable {
	public String name;// 待查询图层名称
	public SqlParam sqlParam;// 查询的条件类，用于属性条件查询。
	public JoinItem[] joinItems;

	/**
	 * Only this constructor always creates a SqlParam. The name constructors leave it null unless
	 * a where clause is given.
	 */
	public QueryLayerParam() {
		this.sqlParam = new SqlParam();
	}
    /**
     * QueryLayerParam构造函数。
     * @param queryLayerParam - 待复制的子图层查询参数。
     * @throws IllegalArgumentException 当参数 queryLayerParam为空的时候抛出此异常。
     */
	public QueryLayerParam(QueryLayerParam queryLayerParam) {
		if (queryLayerParam == null) {
			throw new IllegalArgumentException("不能用空对象来构造QueryLayerParam");
		}
		this.name = queryLayerParam.name;
		// The array keeps its length, and each JoinItem is copied; null slots stay null.
		if (queryLayerParam.joinItems != null) {
			this.joinItems = new JoinItem[queryLayerParam.joinItems.length];
			for (int i = 0; i < queryLayerParam.joinItems.length; i++) {
				if (queryLayerParam.joinItems[i] != null) {
					this.joinItems[i] = new JoinItem(queryLayerParam.joinItems[i]);
				}
			}
		}
		if (queryLayerParam.sqlParam != null) {
			this.sqlParam = new SqlParam(queryLayerParam.sqlParam);
		}
	}

	/**
	 * QueryLayerParam构造函数。
	 * 
	 * @param name
	 *            - 待查询图层名称。
	 */
	public QueryLayerParam(String name) {
		super();
		this.name = name;
	}

	/**
	 * QueryLayerParam构造函数。
	 * 
	 * @param name
	 *            - 待查询图层名称。
	 * @param whereClause
	 *            - SQL文法的WHERE语句。
	 */
	public QueryLayerParam(String name, String whereClause) {
		super();
		this.name = name;
		// sqlParam is created only for a non-null whereClause; with null it stays null.
		if (whereClause != null) {
			if (this.sqlParam == null) {
				this.sqlParam = new SqlParam();
				this.sqlParam.whereClause = whereClause;
			} else {
				this.sqlParam.whereClause = whereClause;
			}
		}
	}
}
