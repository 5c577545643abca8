package com.torrerio.analyst.networkanalyst;

class StopType extends com.torrerio.data.Enum
{
	/**
	 * Constructor kept private so NONE, ONCE and ALWAYS are the only instances.
	 */
	private StopType( int value, int index )
	{
		super( value, index );
	}

	/// <summary>
    /// 不是停靠点
	/// </summary>
	public final static StopType NONE = new StopType(0, 0);

	/// <summary>
	/// 停靠点。只停留一次，车辆调度中。
	/// </summary>
	public final static StopType ONCE = new StopType(1, 1);

	/// <summary>
	/// 停靠点。始终停留。车辆调度中忽略。
	/// </summary>
	public final static StopType ALWAYS = new StopType(2, 2);
}
