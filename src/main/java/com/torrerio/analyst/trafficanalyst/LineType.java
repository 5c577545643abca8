package com.torrerio.analyst.trafficanalyst;

/**
 * @brief 线路类型
 */
class LineType extends com.torrerio.data.Enum{

	/**
	 * Instances exist only as the three constants below; the private constructor keeps callers
	 * from adding values.
	 */
	private LineType(int value,int ugcValue)
	{
		super(value,ugcValue);
	}		
	/// <summary>
	/// 公交
	/// </summary>
	public static final LineType BUS = new LineType(1,1); 
	/// <summary>
	/// 地铁
	/// </summary>
	public static final LineType SUBWAY = new LineType(2,2); 
	/// <summary>
	/// 轨道交通
	/// </summary>
	public static final LineType TROLLEY = new LineType(3,3); 
}
