/*
 * Defines two service-area region kinds as constants whose Java and native values are both 0 and
 * both 1. The private constructor keeps the set closed.
 */
package com.torrerio.analyst.networkanalyst;

/// <summary>
/// 线性服务范围类型
/// </summary>
public class ServiceType extends com.torrerio.data.Enum
{
	private ServiceType(int value, int ugcValue)
	{
		super(value, ugcValue);
	}
	
	/// <summary>
	/// 不带洞多边形。分析完成后，直接生成服务范围。然后将生成的范围全部保存到一个面对象中，即为某个中心点的服务范围。
	/// </summary>
	public final static ServiceType SIMPLEAREA = new ServiceType(0, 0);
	
	/// <summary>
	/// 带洞多边形。分析完成后，找到形成服务范围的所有点，然后从起始点依次查找所有的弧段中顶点的曲率号，并组织成可以形成带洞的面对象。
	/// </summary>
	public final static ServiceType COMPLEXAREA = new ServiceType(1, 1);
}
