/*
 * Enum-style constants for DGN versions, each pairing a value with a native value.
 */
package com.torrerio.data.conversion;

/** 
 指定DGN文件的版本类型。
 */
public class DGNVersion extends com.torrerio.data.Enum {
	
	/**
	 * Private, so only the two constants below exist.
	 */
	private DGNVersion(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** 
	版本V7
	*/
	public static final DGNVersion DGNV7 = new DGNVersion(0, 0);
	/** 
	 版本V8
	 */
	public static final DGNVersion DGNV8 = new DGNVersion(1, 1);
	
}
