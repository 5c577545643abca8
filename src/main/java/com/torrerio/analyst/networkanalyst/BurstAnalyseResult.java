package com.torrerio.analyst.networkanalyst;

/**
 * <p>
 * 关键要素分析结果类。
 * </p>
 */
public class BurstAnalyseResult {
	private int[] m_criticalNodes = null;
	private int[] m_normalNodes = null;
	private int[] m_edges = null;

	/**
	 * @exclude
	 */
	BurstAnalyseResult(int[] criticalNodes, int[] nodes, int[] edges) {
		m_criticalNodes = criticalNodes;
		m_normalNodes = nodes;
		m_edges = edges;
	}

	/**
	 * <p>
	 * 返回关键节点
	 * </p>
	 * 
	 * @return m_criticalNodes 关键节点ID集合
	 */
	public int[] getCriticalNodes() {
		return m_criticalNodes;
	}

	/**
	 * <p>
	 * 返回普通节点
	 * </p>
	 * 
	 * @return m_normalNodes 普通节点集合
	 */
	public int[] getNormalNodes() {
		return m_normalNodes;
	}

	/**
	 * <p>
	 * 返回普通弧段ID
	 * </p>
	 * 
	 * @return m_edges 普通弧段ID集合
	 */
	public int[] getEdges() {
		return m_edges;
	}
}
