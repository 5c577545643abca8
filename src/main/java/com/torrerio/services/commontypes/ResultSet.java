package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: ResultSet 类，查询结果：各图层的记录集。
 * </p>
 */
public class ResultSet implements Serializable {
	public RecordSet[] recordSets;// 各图层的记录集
	public int totalCount;// 符合条件的记录总数
	/**
	 * Counts only this response, so it can be less than totalCount.
	 */
	public int currentCount;// 本次返回的记录数

	public ResultSet() {
	}
}
