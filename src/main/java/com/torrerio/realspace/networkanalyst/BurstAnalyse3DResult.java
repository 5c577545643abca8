package com.torrerio.realspace.networkanalyst;

/**
 * <p>
 * 三维爆管分析结果对象
 * </p>
 */
public class BurstAnalyse3DResult {

	/** 爆管影响到的关键点 IDs */
	private int[] m_criticalNodes = null;
	/** 爆管影响到的普通点 IDs */
	private int[] m_normalNodes = null;
	/** 包含所有的边 */
	private int[] m_edges = null;

	/**
	 * Arrays are stored as passed, not copied, and the getters return the same instances, so
	 * caller and result share them; any may be null.
	 */
	BurstAnalyse3DResult(int[] criticalNodes, int[] normalNodes, int[] edges) {
		m_criticalNodes = criticalNodes;
		m_normalNodes = normalNodes;
		m_edges = edges;
	}

	/**
	 * 返回爆管节点影响到的关键点。
	 * @return 返回爆管节点影响到的关键点ID数组。
	 */
	public int[] getCriticalNodes() {
		return this.m_criticalNodes;
	}

	/**
	 * 返回除关键点外爆管节点影响到的其他点。
	 * @return 返回除关键点外爆管节点影响到的其他点ID数组。
	 */
	public int[] getNormalNodes() {
		return this.m_normalNodes;
	}

	/**
	 * 返回所有的最受影响的（堵塞的）边。
	 * @return 返回爆管点影响到的所有边ID数组。
	 */
	public int[] getEdges() {
		return this.m_edges;
	}
}
