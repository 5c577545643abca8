package com.torrerio.data.conversion;

/** 
 GML的版本。
 提供 GML、GML2.1.2 和 GMLSF 三个版本。
 */
public class GMLVersion extends com.torrerio.data.Enum {

	/**
	 表示 GML 版本。
	 */
	public static final GMLVersion GML = new GMLVersion(0, 0);
	/**
	 表示 GMLSF 版本。
	 */
	public static final GMLVersion GMLSF = new GMLVersion(1, 1);
	/**
	 表示 GML2.1.2 版本。
	 */
	public static final GMLVersion GML212 = new GMLVersion(2, 2);
	
	/**
	 * The UGC values 0, 1 and 2 are the integers exchanged with native code.
	 */
	private GMLVersion(int OLDVALUE, int UGCVALUE) {
		super(OLDVALUE, UGCVALUE);
	}
}
