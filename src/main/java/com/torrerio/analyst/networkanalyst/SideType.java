package com.torrerio.analyst.networkanalyst;

/// <summary>
/// 行车方向类型
/// </summary>
public class SideType extends com.torrerio.data.Enum
{
	private SideType(int value, int ugcValue)
	{
		super(value, ugcValue);
	}
	
	/// <summary>
	/// 没有该数据。
	/// </summary>
	public final static SideType NONE = new SideType(-1, -1);
	
	/// <summary>
	/// 该行驶路线段不分方向（中间）。
	/// </summary>
	public final static SideType MIDDLE = new SideType(0, 0);
	
	/// <summary>
	/// 指定的方向朝左
	/// </summary>
	public final static SideType LEFT = new SideType(1, 1);
	
	/// <summary>
	/// 指定方向为朝右
	/// </summary>
	public final static SideType RIGHT = new SideType(2, 2);
}
