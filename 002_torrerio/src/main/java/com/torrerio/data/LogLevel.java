/*
 * Enum-style log levels; each constant passes the same number as both its value and its native
 * value.
 */
package com.torrerio.data;

public class LogLevel extends Enum{
	private LogLevel(int value,int ugcvalue)
	{
		super(value,ugcvalue);
	}
	
	public static final LogLevel DEBUG=new LogLevel(100,100);
	
	public static final LogLevel ERROR=new LogLevel(400,400);
	
}
