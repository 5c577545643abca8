package com.torrerio.analyst.networkanalyst;

/// <summary>
/// 网络数据集建网时采用的模式。 
/// </summary>
public class NetworkSplitMode extends com.torrerio.data.Enum
{
	private NetworkSplitMode(int value, int ugcValue)
	{
		super(value, ugcValue);
	}
	
	/// <summary>
	/// 不做拓扑处理。
	/// </summary>
	public final static NetworkSplitMode NONE = new NetworkSplitMode(0, 0);
	/// <summary>
	/// 线拓扑处理，用端点打断线。
	/// </summary>
	public final static NetworkSplitMode LINE_SPLIT_BY_POINT = new NetworkSplitMode(1, 1);
	/// <summary>
	/// 线拓扑处理，用端点和线打断线。
	/// </summary>
	public final static NetworkSplitMode LINE_SPLIT_BY_POINT_AND_LINE = new NetworkSplitMode(2, 2);
	/// <summary>
    /// 拓扑处理。
	/// </summary>
	public final static NetworkSplitMode TOPOLOGY_PROCESSING = new NetworkSplitMode(3, 3);
}
