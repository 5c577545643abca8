/*
 * Constants for showing label text that is too long: show it in full, omit the rest, or wrap it.
 * Each has equal key value and index, 0 to 2.
 */
package com.torrerio.mapping;

/** 
 超长标签文本的显示方式。
*/
public final class OverLengthLabelMode extends com.torrerio.data.Enum
{
	/** 
	  完全显示超长标签内容。
	*/
	public static final OverLengthLabelMode NONE = new OverLengthLabelMode(0, 0); //无管理
	/** 
	  省略未显示的内容。
	*/
	public static final OverLengthLabelMode OMIT = new OverLengthLabelMode(1, 1); //忽略
	/** 
	  换行显示。
	*/
	public static final OverLengthLabelMode NEWLINE = new OverLengthLabelMode(2, 2); //当前换行
	
	private OverLengthLabelMode(int keyValue, int index)
	{
		super(keyValue, index);
	}
}
