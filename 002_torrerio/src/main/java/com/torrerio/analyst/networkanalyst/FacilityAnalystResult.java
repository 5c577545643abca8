package com.torrerio.analyst.networkanalyst;

/**
 * <P>FacilityAnalystResult 类用来获取设施站点分析的结果。</p>
 * <P>设施站点分析的结果包括分配点、分配线和耗费。</p>
 */
public class FacilityAnalystResult {

	/**
	 * Arrays are kept and returned as the same references, so a caller's change shows in later
	 * calls. cost is always set here.
	 */
	FacilityAnalystResult(int[] nodes, int[] edges, double cost)
	{
		this.nodes = nodes;
		this.edges =edges;
		this.cost = cost;
	}

	/**
	 * 获取分配线对应的分配点。包含每条分配线的终点。
	 * (存放的是每条分配线对应的节点的 SmNodeID)
	 * @return 分配点一维数组
	 */
	public int[] getNodes()
	{
		return nodes;
	}

	/**
	 * 获取分配线所经过的边 ID。
	 * (存放的是所有分配线对应的边的 SmEdgeID)
	 * @return 分配线边 ID 一维数组
	 */
	public int[] getEdges()
	{
		return edges;
	}

	/**
	 * 返回最佳分配结果的阻碍值
	 * @return
	 */
	public double getCost(){
		return cost;
	}

	private int[] nodes = null;
	private int[] edges = null;
	private double cost = 0;
}
