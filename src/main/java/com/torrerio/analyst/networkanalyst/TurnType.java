/*
 * Defines the fixed set of turn kinds as constants of the shared Enum base, and each passes the
 * same number as both value and ugcValue.
 */
package com.torrerio.analyst.networkanalyst;

public class TurnType extends com.torrerio.data.Enum{

	/**
	 * Private, so the six constants below are the only instances.
	 */
	private TurnType(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	/**
	 * 无转向类型
	 * 
	 */
	public static final TurnType NONE = new TurnType(255,255);

	/**
	 * 不再继续转向
	 * 
	 */
	public static final TurnType END = new TurnType(0,0);

	/**
	 * 左转
	 * 
	 */
	public static final TurnType LEFT = new TurnType(1,1);

	/**
	 * 右转
	 * 
	 */
	public static final TurnType RIGHT = new TurnType(2,2);

	/**
	 * 直行,不掉头转向
	 * 
	 */
	public static final TurnType AHEAD = new TurnType(3,3);

	/**
	 * 掉头
	 * 
	 */
	public static final TurnType BACK = new TurnType(4,4);
}
