/*
 * Two-value orientation enum for Splitter; each constant passes the same number as its value and
 * its native value.
 */
package com.torrerio.realspace;

/**
 * 分屏的显示方式
*/
public class SplitterOrientation extends com.torrerio.data.Enum{
	/**垂直*/
	public static final SplitterOrientation VERTICAL = new SplitterOrientation(0,0);
	/**水平*/
	public static final SplitterOrientation HORIZONTAL = new SplitterOrientation(1,1);
	
	private SplitterOrientation(int value, int UGCValue) {
		super(value, UGCValue);
	}
}
