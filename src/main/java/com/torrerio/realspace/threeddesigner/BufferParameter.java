package com.torrerio.realspace.threeddesigner;

/**
 * Defaults are a zero offset and MITER joins. The setters accept any value, including negative
 * offsets or null.
 */
public class BufferParameter {
	protected double m_dOffset = 0;
	protected JoinType m_eJoinType = JoinType.MITER;

	
	/**
	 * 缓冲区间距
	 * @return 缓冲区间距
	 */
	public double getOffset() {
		return this.m_dOffset;
	}

	/**
	 * 缓冲区间距
	 * @param offset 缓冲区间距
	 */
	public void setOffset(double offset) {
		this.m_dOffset = offset;
	}

	/**
	 * 缓冲区连接类型
	 * @return 缓冲区连接类型
	 */
	public JoinType getType() {
		return this.m_eJoinType;
	}

	/**
	 * 缓冲区连接类型
	 * @param type 缓冲区连接类型
	 */
	public void setType(JoinType type) {
		this.m_eJoinType = type;
	}
}
