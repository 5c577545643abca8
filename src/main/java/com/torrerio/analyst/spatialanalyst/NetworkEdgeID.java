package com.torrerio.analyst.spatialanalyst;

/**
 * @Class 网络边ID
 * @Description 该类描述了网络分析模块中网络边的唯一标识，包括网络边ID、起始结点ID和终止结点ID
 * 
 */
public class NetworkEdgeID
{
	/**
	 * No equals or hashCode is defined, so two instances with the same three IDs count as
	 * different keys in a HashMap.
	 */
	private int	edgeID;
	private int	fromNodeID;
	private int	toNodeID;

	/**
	 * @Description NetworkEdgeID类的构造函数
	 */
	public NetworkEdgeID()
	{
		// All three IDs start at 0; none of the constructors or setters check the range.
		this.edgeID = 0;
		this.fromNodeID = 0;
		this.toNodeID = 0;
	}

	/**
	 * @param edgeID 网络边的ID号
	 * @param fromNodeID 网络边起始结点的ID号
	 * @param toNodeID 网络边终止结点的ID号
	 */

	public NetworkEdgeID(int edgeID, int fromNodeID, int toNodeID)
	{
		// Stores the edge and its from and to node IDs as given, with no check that they differ.
		this.edgeID = edgeID;
		this.fromNodeID = fromNodeID;
		this.toNodeID = toNodeID;
	}

	public int getEdgeID()
	{
		return edgeID;
	}

	/**
	 * @param edgeID 网络边的ID
	 */
	public void setEdgeID(int edgeID)
	{
		this.edgeID = edgeID;
	}

	public int getFromNodeID()
	{
		return fromNodeID;
	}

	/**
	 * @param fromNodeID 网络边起始结点的ID
	 */
	public void setFromNodeID(int fromNodeID)
	{
		this.fromNodeID = fromNodeID;
	}

	public int getToNodeID()
	{
		return toNodeID;
	}

	/**
	 * @param toNodeID 网络边的终止结点的ID
	 */
	public void setToNodeID(int toNodeID)
	{
		this.toNodeID = toNodeID;
	}
}
