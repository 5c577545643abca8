/*
 * Describes a join between a layer and an external table by table name, join condition and join
 * type. It has a copy constructor and value equality over all three fields.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: JoinItem 类，表示图层与外部表的连接信息。
 * </p>
 */
public class JoinItem implements Serializable {
	public String foreignTableName;// 外部表名称
	public String joinFilter;// 连接条件
	public JoinType joinType;// 连接类型

	public JoinItem() {
	}

	/**
	 * JoinItem 构造函数
	 * @param joinItem - 待复制的连接信息。
	 */
	public JoinItem(JoinItem joinItem) {
		if (joinItem == null) {
			throw new IllegalArgumentException("不能用空对象构造JoinItem");
		}
		this.foreignTableName = joinItem.foreignTableName;
		this.joinFilter = joinItem.joinFilter;
		this.joinType = joinItem.joinType;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof JoinItem)) {
			return false;
		}
		JoinItem other = (JoinItem) obj;
		// Each field is compared in a way that allows null, so two items whose matching fields are
		// both null still count as equal.
		return (foreignTableName == null ? other.foreignTableName == null : foreignTableName.equals(other.foreignTableName))
				&& (joinFilter == null ? other.joinFilter == null : joinFilter.equals(other.joinFilter))
				&& (joinType == null ? other.joinType == null : joinType.equals(other.joinType));
	}

	public int hashCode() {
		// Hashes the comma-joined field text, where a null field contributes the word null.
		return (foreignTableName + "," + joinFilter + "," + joinType).hashCode();
	}
}
