package com.torrerio.realspace.networkanalyst;

/**
 * <p>
 * 三维网络分析设施结果对象。
 * </p>
 */
public class FacilityAnalystResult3D {

	// 网络中的节点IDs
	private int[] m_nodes = null;
	// 网络中的边IDs
	private int[] m_edges = null;
	// 权值
	private double m_cost = 0;

	/**
	 * Arrays are kept as passed, not copied, and the getters hand back the same instances. Cost is
	 * stored without a check.
	 */
	FacilityAnalystResult3D(int[] nodes, int[] edges, double cost) {
		m_nodes = nodes;
		m_edges = edges;
		m_cost = cost;
	}

	/**
	 * 返回网络分析结果中的节点ID数组。
	 * 
	 * @return 返回网络分析结果中的节点ID数组。
	 */
	public int[] getNodes() {
		return m_nodes;
	}

	/**
	 * 返回网络分析结果中的边ID数组。
	 * 
	 * @return 返回网络分析结果中的边ID数组。
	 */
	public int[] getEdges() {
		return m_edges;
	}

	/**
	 * 返回网络分析结果的权重。
	 * 
	 * @return 返回网络分析结果的权重。
	 */
	public double getCost() {
		return m_cost;
	}

}
