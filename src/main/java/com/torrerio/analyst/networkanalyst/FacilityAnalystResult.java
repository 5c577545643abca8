/*
 * Holds the nodes, edges and cost of one facility-analysis path. The arrays are kept and returned
 * as given, without copying, so changes made through a getter show in this object.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * 该类用来表示设施网络分析的结果，主要包含结果路径的结点、边以及花销。
 *
 */
public class FacilityAnalystResult
{
	private int[] nodes = null;
	private int[] edges = null;
	private double cost = 0;
	
	FacilityAnalystResult(int[] nodes, int[] edges, double cost)
	{
		this.nodes = nodes;
		this.edges = edges;
		this.cost = cost;
	}
	/**
	 * 返回组成结果路径的结点 ID 数组。
	 */
	public int[] getNodes()
	{
		return this.nodes;
	}
	
	/**
	 * 返回组成结果路径的边的 ID 数组。
	 */
	public int[] getEdges()
	{
		return this.edges;
	}
	
	/**
	 * 返回结果路径的花销。
	 */
	public double getCost()
	{
		return this.cost;
	}
}
