package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Title: SqlParam
 * </p>
 * <p>
 * Description: SqlParam 类，表示属性条件查询条件类。
 * </p>
 */
public class SqlParam implements Serializable {
	public String whereClause;// 查询条件。
	public int[] ids;// ID数组，通过ID（标识值）进行空间查询。
	public String[] returnFields;// 待返回的字段数组。
	public String sortClause;// 排序语句，只有字段名称，后面没有描述符（DESC、ASC）。
	public String groupClause;// 分组语句。

	public SqlParam() {
		super();
	}
	
	/**
	 * SqlParam 类构造函数。
	 * @param sqlParam - 属性条件查询条件类。
	 * @throws IllegalArgumentException 当参数 sqlParam 为空的时候抛出此异常。
	 */
	public SqlParam(SqlParam sqlParam) {
		super();
		if (sqlParam == null) {
			throw new IllegalArgumentException("不能用空对象来构造SqlParam");
		}
		// The arrays are copied element by element, so changing the copy's arrays does not touch
		// the source. Null arrays stay null.
		if (sqlParam.ids != null) {
			ids = new int[sqlParam.ids.length];
			for (int i = 0; i < sqlParam.ids.length; i++) {
				ids[i] = sqlParam.ids[i];
			}
		}
		if (sqlParam.returnFields != null) {
			returnFields = new String[sqlParam.returnFields.length];
			for (int i = 0; i < sqlParam.returnFields.length; i++) {
				returnFields[i] = sqlParam.returnFields[i];
			}
		}
		this.groupClause = sqlParam.groupClause;
		this.sortClause = sqlParam.sortClause;
		this.whereClause = sqlParam.whereClause;
	}
}
