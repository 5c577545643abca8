package com.torrerio.data;

/**
 * <p>
 * 指定了地形测量方法的类型
 * <p/>
 */
public enum PointEPSType {

	/**
	 * <p>
	 * 空
	 * <p/>
	 */
	None(0x0, 0x0),
	
	/**
 	 * <p>
 	 * 测量点
 	 *
 	 * <p/>
 	 */
	SurveyPoint(0x01, 0x01),
	
	/**
 	 * <p>
 	 * 高程点
 	 * <p/>
 	 */
	HeightMark(0x02, 0x02),
	
	/**
 	 * <p>
 	 * 进入地面角度
 	 * <p/>
 	 */
	EnterDtm(0x04, 0x04),
	
	/**
 	 * <p>
 	 * 地形点
 	 * <p/>
 	 */
	NewPoint(0x08, 0x08),
	
	/**
 	 * <p>
 	 * 拐点
 	 * <p/>
 	 */
	TurnPoint(0x10, 0x10),
	
	/**
 	 * <p>
 	 * 破碎线
 	 * <p/>
 	 */
	BreakPoint(0x20, 0x20),
	
	/**
 	 * <p>
 	 * 直线
 	 * <p/>
 	 */
	LTypeLine(0x40, 0x40),
	
	/**
 	 * <p>
 	 * 曲线
 	 * <p/>
 	 */
	LTypeCurve(0x80, 0x80),
	
	/**
 	 * <p>
 	 * 弧线
 	 * <p/>
 	 */
	LTypeArc(0xC0, 0xC0),
	
	/**
 	 * <p>
 	 * 测量标记点1
 	 * <p/>
 	 */
	FlagPoint1(0x100, 0x100),
	
	/**
 	 * <p>
 	 * 测量标记点2
 	 * <p/>
 	 */
	FlagPoint2(0x200, 0x200),
	
	/**
 	 * <p>
 	 * 测量标记点3
 	 * <p/>
 	 */
	FlagPoint3(0x400, 0x400),
	
	/**
 	 * <p>
 	 * 测量标记点4
 	 * <p/>
 	 */
	FlagPoint4(0x800, 0x800),
	
	/**
 	 * <p>
 	 * 图切点
 	 * <p/>
 	 */
	AttachPoint(0x1000, 0x1000),
	
	/**
 	 * <p>
 	 * 扩散点
 	 * <p/>
 	 */
	FormicatePoint(0x1000 * 2, 0x1000 * 2),
	
	/**
 	 * <p>
 	 * 平滑点
 	 * <p/>
 	 */
	SmoothPoint(0x1000 * 4, 0x1000 * 4),
	
	/**
 	 * <p>
 	 * 基线点
 	 * <p/>
 	 */
	FrameworkPoint(0x1000 * 8, 0x1000 * 8),
	
	/**
 	 * <p>
 	 * 未知类型点
 	 * <p/>
 	 */
	UnknownPoint(0xf000, 0xf000);

	private final int code;

	private final int ugcCode;

	/**
	 * code is the Java-side value and ugcCode the value used with the native layer; for every
	 * constant here they are the same.
	 */
	private PointEPSType(int code, int ugcCode) {
		this.code = code;
		this.ugcCode = ugcCode;
	}

	public final int value() {
		return this.code;
	}

	public final int getUGCValue() {
		return ugcCode;
	}

	/**
	 * Linear search over all constants by value; any value without an exact match, including
	 * combined bit flags, maps to UnknownPoint.
	 */
	public static PointEPSType get(int value) {

		for (PointEPSType pointEPSType : values()) {
			if (pointEPSType.value() == value) {
				return pointEPSType;
			}
		}
		return UnknownPoint;
	}
}
