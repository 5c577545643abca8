/*
 * Defines three fixed ignore modes, each built with equal old and new integer codes.
 */
package com.torrerio.data.conversion;

/**
 * 定义忽略模式。
 */
public class IgnoreMode extends com.torrerio.data.Enum {

	/**
	 * Private, so the three constants below are the only instances.
	 */
	private IgnoreMode(int OLDVALUE, int UGCVALUE) {
		super(OLDVALUE, UGCVALUE);
	}

	/**
	 * 表示不忽略。
	 */
	public static final IgnoreMode IGNORENONE = new IgnoreMode(0, 0);
	/**
	 * 表示忽略信号。
	 */
	public static final IgnoreMode IGNORESIGNAL = new IgnoreMode(1, 1);
	/**
	 * 表示忽略边界。
	 */
	public static final IgnoreMode IGNOREBORDER = new IgnoreMode(2, 2);
}
