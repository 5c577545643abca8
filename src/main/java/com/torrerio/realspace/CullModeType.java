/*
 * Enumerates the face-culling modes as Enum constants whose Java value and native value are equal.
 * The constructor is private, so no other modes can be created.
 */
package com.torrerio.realspace;

public class CullModeType extends com.torrerio.data.Enum {
	private CullModeType(int Value, int UGCValue) {
		super(Value, UGCValue);
	}

	/**
	 * 剔除逆时针。
	 */
	public static final CullModeType CCW = new CullModeType(3, 3);
	
	/**
	 * 剔除顺时针。
	 */
	public static final CullModeType CW = new CullModeType(2, 2);
	
	/**
	 * 不执行任何剔除操作。
	 */
	public static final CullModeType NONE = new CullModeType(1, 1);
	
	/**
	 * 使用默认剔除方式。
	 */
	public static final CullModeType DEFAULT = new CullModeType(4, 4);
}
