/*
 * Defines three fixed conflict choices as constants. The private constructor stops other code from
 * making more, and each constant passes the same number as both value and ugcValue.
 */
package com.torrerio.data;

/**
* 版本冲突解决方案。
**/
public class VersionConflictOption extends Enum
{
	private VersionConflictOption(int value, int ugcValue)
	{
		super(value, ugcValue);
	}
	/**
	* 选择用目标版本覆盖当前版本。
	**/
	public final static VersionConflictOption TARGET = new VersionConflictOption(1, 1);
	/**
	* 选择用当前版本覆盖目标版本。
	**/
	public final static VersionConflictOption CURRENT = new VersionConflictOption(2, 2);
	/**
	* 选择合并。
	**/
	public final static VersionConflictOption COMMON = new VersionConflictOption(3, 3);
}
