/*
 * Two choices, ABORT and CONTINUE, each carrying the same number as its Java value and its native
 * value.
 */
package com.torrerio.data;

public class VersionConflictDealingType extends Enum{
	private VersionConflictDealingType(int value, int ugcValue){
		super(value,ugcValue);
	}
	
	public static final VersionConflictDealingType ABORT = new VersionConflictDealingType(1,1);
	public static final VersionConflictDealingType CONTINUE = new VersionConflictDealingType(2,2);
	
}
