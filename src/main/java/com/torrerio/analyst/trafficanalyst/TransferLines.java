package com.torrerio.analyst.trafficanalyst;

import java.util.ArrayList;

/**
 * 换乘站点集合类。 <br>
 * 换乘站点集合类，管理换乘站点集合信息，以及获取按索引访问换乘站点。
 */
public class TransferLines {

	private ArrayList<TransferLine> m_transferLines = null;

	/**
	 * 数据类，不对外使用。
	 * 
	 * @param lineID lineID
	 * @param startIndex startIndex
	 * @param endIndex endIndex
	 * @param lineName lineName
	 * @param startName startName
	 * @param endName endName
	 * @param lineNameEx lineNameEx
	 * @param startNameEx startNameEx
	 * @param endNameEx endNameEx
	 */
	TransferLines(long[] lineID, int[] startIndex, int[] endIndex, String[] lineName, String[] startName,
			String[] endName, String[] lineNameEx, String[] startNameEx, String[] endNameEx) {

		// All nine arrays are indexed by lineID's length; a shorter array throws
		// ArrayIndexOutOfBoundsException.
		int count = lineID.length;

		m_transferLines = new ArrayList<TransferLine>(count);

		for (int index = 0; index < count; index++) {
			m_transferLines.add(index, new TransferLine(lineID[index], startIndex[index], endIndex[index],
					lineName[index], startName[index], endName[index], lineNameEx[index], startNameEx[index],
					endNameEx[index]));
		}

	}

	/**
	 * 返回换乘集合中元素个数
	 * @return 返回换乘集合中元素的个数
	 */
	public int getCount() {
		// The list is always created in the constructor, so this null branch cannot be reached
		// from the shown code.
		if (m_transferLines == null) {
			return 0;
		}

		return m_transferLines.size();
	}

	/**
	 * 返回按索引访问换乘线路。
	 * @param index 换乘站点索引
	 * @return 符合条件的站点
	 */
	public TransferLine get(int index) {
		if (m_transferLines == null) {
			return null;
		}

		// Out-of-range indexes throw IndexOutOfBoundsException from ArrayList.
		return m_transferLines.get(index);
	}
}
