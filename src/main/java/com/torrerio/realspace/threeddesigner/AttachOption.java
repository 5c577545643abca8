/*
 * Defines the two text-attachment constants for polygon faces, each created with identical value
 * and ugcValue numbers.
 */
package com.torrerio.realspace.threeddesigner;

/**
  * 文字附着选项
 */
public class AttachOption extends com.torrerio.data.Enum 
{
	/**
	 * 文字放置在多边形面上方
	 */
	public static final AttachOption TOP = new AttachOption(0, 0);
	/**
	 * 文字放置在多边形面下方
	 */
	public static final AttachOption BOTTOM = new AttachOption(1, 1);
	
	
	
	protected AttachOption(int value, int ugcValue) 
	{
		super(value, ugcValue);
	}

}
