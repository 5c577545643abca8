/*
 * Kinds of conflict that VersionConflict.getConflictType can report, pairing a modify or delete on
 * each side; the numbering starts at 3.
 */
package com.torrerio.data;

/**
 * 版本冲突状态
 */
public class VersionConflictType extends Enum{
	private VersionConflictType(int value, int ugcValue){
		super(value,ugcValue);
	}
	
	public static final VersionConflictType CURRENTMODIFYANDTARGETMODIFY = new VersionConflictType(3,3);
	public static final VersionConflictType CURRENTMODIFYANDTARGETDELETE = new VersionConflictType(4,4);
	public static final VersionConflictType CURRENTDELETEANDTARGETMODIFY = new VersionConflictType(5,5);
	
}
