/*
 * Fixed set of change kinds that VersionChange maps native integers onto; each constant passes the
 * same number as both its value and its native value.
 */
package com.torrerio.data;

/**
 * 版本变化类型 
 */
public class VersionChangeType extends Enum{
	private VersionChangeType(int value,int ugcValue){
		super(value,ugcValue);
	}
	
	public static final VersionChangeType VERSION_NOCHANGE = new VersionChangeType(0,0);
	public static final VersionChangeType VERSIONCHANGE_ADD = new VersionChangeType(1,1);
	public static final VersionChangeType VERSIONCHANGE_MODIFY = new VersionChangeType(2,2);
	public static final VersionChangeType VERSIONCHANGE_DELETE = new VersionChangeType(3,3);
}
