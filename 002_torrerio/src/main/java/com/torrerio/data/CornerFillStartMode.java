package com.torrerio.data;

/** 
* <p> <strong class="enum_word">【说明】</strong>用于枚举设置乱序矢量点个物体开始填充的起始角点。</p>	
*/
public class CornerFillStartMode extends Enum
{

	/** 
	 * <p> <strong class="constant_word">【定义】</strong> 左上角。</p>
	 */
	public static final CornerFillStartMode LEFTTOP = new CornerFillStartMode(0,0);
	/** 
	 * <p> <strong class="constant_word">【定义】</strong> 左下角。</p>
	 */
	public static final CornerFillStartMode LEFTBOTTOM = new CornerFillStartMode(1,1);
	/** 
	 * <p> <strong class="constant_word">【定义】</strong> 右下角。</p>
	 */
	public static final CornerFillStartMode RIGHTBOTTOM = new CornerFillStartMode(2,2);
	/** 
	 * <p> <strong class="constant_word">【定义】</strong> 右上角。</p>
	 */
	public static final CornerFillStartMode RIGHTTOP = new CornerFillStartMode(3,3);

	/**
	 * Values 0 to 3 go counterclockwise from the top-left corner, and the public value always
	 * equals the ugc value.
	 */
	private CornerFillStartMode(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

}
