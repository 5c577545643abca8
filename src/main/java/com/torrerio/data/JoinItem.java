package com.torrerio.data;

/**
 * One table joined to a dataset: the foreign table, the condition that links its records to the
 * dataset's, and the join type (inner join unless set).
 */
public class JoinItem {
	/**
	 * Fields start as empty strings, not null; the setters store whatever is passed, null
	 * included.
	 */
	private String m_foreignTable = "";
	private String m_joinFilter = "";
	/**
	 * add reads this through getUGCValue, so setting it to null makes add throw
	 * NullPointerException.
	 */
	private JoinType m_joinType = JoinType.INNERJOIN;

	public JoinItem() {
	}

	public String getForeignTable() {
		return m_foreignTable;
	}

	public void setForeignTable(String value) {
		m_foreignTable = value;
	}

	public String getJoinFilter() {
		return m_joinFilter;
	}

	public void setJoinFilter(String value) {
		m_joinFilter = value;
	}

	public JoinType getJoinType() {
		return m_joinType;
	}

	public void setJoinType(JoinType value) {
		m_joinType = value;
	}
}
