package com.torrerio.analyst.trafficanalyst;

/**
 * 换乘站点信息类。 <br>
 * 换乘站点信息类，该类管理与站点相关的信息，主要包含以下信息：前一条换乘路线的名称、换乘站点名称和换乘站点对应的ID、换乘路线的名称及其对应的ID、
 * 换乘路线的别名
 */
public class TransferLine {
	/**
	 * 换乘路线的ID
	 */
	private long m_lineID;
	/**
	 * 站对应点集合的索引号（起点）
	 */
	private int m_fromIndex;
	/**
	 * 站对应点集合的索引号（终点）
	 */
	private int m_toIndex;
	/**
	 * 换乘站点名（起点）
	 */
	private String m_fromName;
	/**
	 * 换乘站点名（终点）
	 */
	private String m_toName;
	/**
	 * 换乘路线的名称
	 */
	private String m_lineName;
	/**
	 * 换乘站点的别名（起点）
	 */
	private String m_fromNameEx;
	/**
	 * 换乘站点的别名（终点）
	 */
	private String m_toNameEx;
	/**
	 * 换乘路线的别名
	 */
	private String m_lineNameEx;

	/**
	 * 站点信息类,不对外使用构造函数
	 */
	TransferLine() {
		// -1 IDs and indexes with empty names mark an unset line.
		this.m_lineID = -1;
		this.m_fromIndex = -1;
		this.m_toIndex = -1;
		this.m_fromName = "";
		this.m_toName = "";
		this.m_lineName = "";
		this.m_fromNameEx = "";
		this.m_toNameEx = "";
		this.m_lineNameEx = "";
	}
	/**
	 * 新建一个TransferLine对象。
	 * @param lineID 在Networks集合中换乘线路的ID
	 * @param fromIndex 在Networks集合中换乘起点位于所属线路上的索引。
	 * @param toIndex 在Networks集合中换乘终点位于所属线路上的索引。
	 */
	public TransferLine(long lineID, int fromIndex, int toIndex) {
		// The names stay null in this constructor, unlike in the no-argument constructor, so the
		// name getters return null.
		this.m_lineID = lineID;
		this.m_fromIndex = fromIndex;
		this.m_toIndex = toIndex;
	}
	
	/**
	 * 数据类，不对外使用。
	 * @param lineID 在Networks集合中换乘线路的ID
	 * @param fromIndex 在Networks集合中换乘起点位于所属线路上的索引。
	 * @param toIndex 在Networks集合中换乘终点位于所属线路上的索引。
	 * @param lineName 换乘线路名
	 * @param fromName 换乘站点名（起点）
	 * @param toName 换乘站点名（终点）
	 * @param lineNameEx 换乘线路的别名
	 * @param fromNameEx 换乘站点的别名（起点）
	 * @param toNameEx 换乘站点的别名（终点）
	 */
	TransferLine(long lineID, int fromIndex, int toIndex, String lineName, String fromName, String toName,
			String lineNameEx, String fromNameEx, String toNameEx) {
		this.m_lineID = lineID;
		this.m_fromIndex = fromIndex;
		this.m_toIndex = toIndex;
		this.m_fromName = fromName;
		this.m_toName = toName;
		this.m_lineName = lineName;

		this.m_fromNameEx = fromNameEx;
		this.m_toNameEx = toNameEx;
		this.m_lineNameEx = lineNameEx;
	}

	/**
	 * 返回换乘起点的名称。
	 * @return 换乘起点名称
	 */
	public String getOnName() {
		// The On and Down names map to the from and to stops.
		return m_fromName;
	}

	/**
	 * 获取换乘终点的名称。
	 * @return 换乘终点名称。
	 */
	public String getDownName() {
		return m_toName;
	}

	/**
	 * 获得换乘线路的名称。
	 * @return 换乘线路的名称
	 */
	public String getLineName() {
		return m_lineName;
	}

	/**
	 * 获取换乘线路的ID。
	 * @return 在Networks集合中换乘线路的ID
	 */
	public long getLineID() {
		return m_lineID;
	}

	/**
	 * 获取换乘起点位于所属线路上的索引。
	 * @return 返回换乘站点对应点集合的索引号（起点）
	 */
	public int getStartIndex() {
		return m_fromIndex;
	}

	/**
	 * 获取换乘终点位于所属线路上的索引。
	 * @return 在Networks集合中换乘终点位于所属线路上的索引。
	 */
	public int getEndIndex() {
		return m_toIndex;
	}

	/**
	 * 返回换乘起点的别名。
	 * 
	 * @return 返回站对应的站点别名（起点）
	 */
	public String getOnAliasName() {
		return m_fromNameEx;
	}

	/**
	 * 返回换乘终点的别名。
	 * 
	 * @return 返回站对应的站点别名（终点）
	 */
	public String getDownAliasName() {
		return m_toNameEx;
	}

	/**
	 * 返回换乘线路的别名。
	 * @return 返回换乘线路的别名。
	 */
	public String getLineAliasName() {
		return m_lineNameEx;
	}

}
