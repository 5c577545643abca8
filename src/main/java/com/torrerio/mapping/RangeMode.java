/*
 * Constants naming how a value range is split into segments. Each has equal key value and index;
 * NONE is 6 while the others run from 0 to 5, so sorting by number puts NONE last.
 */
package com.torrerio.mapping;

public final class RangeMode extends com.torrerio.data.Enum
{
	/** 
	 无分段方式。
	*/
	public static final RangeMode NONE = new RangeMode(6, 6);
	/** 
	 等间距分段。
	*/
	public static final RangeMode EQUALINTERVAL = new RangeMode(0, 0);
	/** 
	 平方根分段。
	*/
	public static final RangeMode SQUAREROOT = new RangeMode(1, 1);
	/** 
	 标准差分段。
	*/
	public static final RangeMode STDDEVIATION = new RangeMode(2, 2);
	/** 
	 对数分段。
	*/
	public static final RangeMode LOGARITHM = new RangeMode(3, 3);
	/** 
	 等分位数分段。
	*/
	public static final RangeMode QUANTILE = new RangeMode(4, 4);
	/** 
	 自定义分段距离。
	*/
	public static final RangeMode CUSTOMINTERVAL = new RangeMode(5, 5);
	
	
	private RangeMode(int keyValue, int index)
	{
		super(keyValue, index);
	}

}
