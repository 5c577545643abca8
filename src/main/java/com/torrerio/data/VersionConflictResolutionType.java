/*
 * Ways a conflicting object can be resolved, CURRENT, TARGET or COMMON; VersionConflict sends and
 * reads them as their native values 1 to 3.
 */
package com.torrerio.data;

/**
 * 版本冲突的解决类型
 */
public class VersionConflictResolutionType extends Enum {

	private VersionConflictResolutionType(int value, int ugcValue){
		super(value,ugcValue);
	}
	
	public static final VersionConflictResolutionType CURRENT = new VersionConflictResolutionType(1,1);
	public static final VersionConflictResolutionType TARGET = new VersionConflictResolutionType(2,2);
	public static final VersionConflictResolutionType COMMON = new VersionConflictResolutionType(3,3);
	
}
