/*
 * Pairs a node geometry with an integer node ID, which defaults to 0. Both constructors store the
 * geometry as given, null included. setNode rejects null with a NullPointerException whose text
 * comes from the resource bundle, while setNodeID accepts any integer, including negatives and
 * duplicates.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Geometry;

/**
 * @ Class 网络结点类
 * @Description 网络分析模块中的网络结点类，该类详细描述了网络结点类型定义和结点ID的属性设置
 */
public class NetworkNode
{
	private Geometry	node;
	private int			nodeID;

	public NetworkNode()
	{
		this.node = null;
	}

	/**
	 * @param node 被赋值为结点几何对象
	 * @param nodeID 被赋值为结点ID
	 */

	public NetworkNode(Geometry node, int nodeID)
	{
		this.node = node;
		this.nodeID = nodeID;
	}

	public Geometry getNode()

	{
		return node;
	}

	/**
	 * @param node 为结点类的点对象赋值
	 */
	public void setNode(Geometry node)
	{
		if (node == null)
		{
			String info = InternalResource.loadString("Node", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(info);
		}
		this.node = node;
	}

	public int getNodeID()
	{
		return this.nodeID;
	}

	/**
	 * @param nodeID 为结点ID赋值
	 */

	public void setNodeID(int nodeID)
	{
		this.nodeID = nodeID;
	}

}
