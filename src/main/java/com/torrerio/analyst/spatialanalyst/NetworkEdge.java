/*
 * Pairs an edge geometry with its NetworkEdgeID. The no-argument constructor leaves both fields
 * null, and the two-argument constructor stores what it is given, null included. Only the setters
 * reject null, throwing NullPointerException with a message loaded from the
 * spatialanalyst_resources bundle.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Geometry;

/**
 * @Class 网络边类
 * @Description 网络分析模块中的网络边数据类，该类详细描述了网络边类的类型定义和属性设置
 */
public class NetworkEdge
{
	private Geometry		edge;
	private NetworkEdgeID	networkEdgeID;

	public NetworkEdge()
	{
		this.edge = null;
	}

	/**
	 * @param edge 被赋值为边几何对象
	 * @param networkEdgeID 被赋值为网络边ID
	 */
	public NetworkEdge(Geometry edge, NetworkEdgeID networkEdgeID)
	{
		this.edge = edge;
		this.networkEdgeID = networkEdgeID;
	}

	public Geometry getEdge()
	{
		return edge;
	}

	/**
	 * @param edge 为网络边类的边对象赋的值
	 */
	public void setEdge(Geometry edge)
	{
		if (edge == null)
		{
			String info = InternalResource.loadString("Edge", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(info);
		}
		// This line is reached only with a non-null geometry, so this setter can never clear the
		// field. A null edge can only come from one of the constructors.
		this.edge = edge;
	}

	public NetworkEdgeID getNetworkEdgeID()
	{
		return networkEdgeID;
	}

	/**
	 * @param networkEdgeID 为网络边ID赋的值
	 */
	public void setNetworkEdgeID(NetworkEdgeID networkEdgeID)
	{
		if (networkEdgeID == null)
		{
			String info = InternalResource.loadString("NetworkEdgeID", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new java.lang.NullPointerException(info);
		}
		this.networkEdgeID = networkEdgeID;
	}

}
