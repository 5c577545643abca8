/*
 * Maps point-type bit flags to enum constants, each carrying a code and a second value that match
 * numerically for every constant listed; get turns an exact code back into its constant.
 */
package com.torrerio.data;

/**
 * <pre> 
 * 参数化点类型枚举。
 * 
 * 不同的PointParametricType代表不同的属性信息，参数化点类型的值为位标志。
 * 
 * 例如LTypeArc的值等于LTypeCurve|LTypeLine。
 * </pre>
 */
public enum PointParametricType {
	// 0000 0000 0000
	None(0x0, 0x0),
	// 0000 0000 0001
	SurveyPoint(0x1, 1),
	// 0000 0000 0010
	HeightMark(0x2, 2),
	// 0000 0000 0100
	EnterDtm(0x4, 4),
	// 0000 0000 1000
	NewPoint(0x8, 8),
	// 0000 0001 0000
	TurnPoint(0x10, 16),
	// 0000 0010 0000
	BreakPoint(0x20, 32),
	// 0000 0100 0000
	LTypeLine(0x40, 64),
	// 0000 1000 0000
	LTypeCurve(0x80, 128),
	// 0000 1100 0000
	LTypeArc(0xC0, 192),
	// 0001 0000 0000
	FlagPoint1(0x100, 256),
	// 0010 0000 0000
	FlagPoint2(0x200, 512),
	// 0100 0000 0000
	FlagPoint3(0x400, 1024),
	// 1000 0000 0000
	FlagPoint4(0x800, 2048),
	// 0001 0000 0000 0000
	AttachPoint(0x1000, 4096),
	// 0010 0000 0000 0000
	FormicatePoint(0x2000, 8192),
	// 0100 0000 0000 0000
	SmoothPoint(0x4000, 16384),
	// 1000 0000 0000 0000
	FrameworkPoint(0x8000, 32768),
	// 1111 0000 0000 0000
	UnknownPoint(0xF000, 61440);

	private final int code;
	private final int ugcCode;

	private PointParametricType(int value, int ugcCode) {
		this.code = value;
		this.ugcCode = ugcCode;
	}

	/**
	 * Matches the whole code exactly, not by bit tests: 0xC0 returns LTypeArc, while a combination
	 * with no constant of its own, such as 0x41, falls through to UnknownPoint.
	 */
	public static PointParametricType get(int value) {
		for (PointParametricType type : PointParametricType.values()) {
			if (type.value() == value) {
				return type;
			}
		}
		return UnknownPoint;
	}

	public final int value() {
		return this.code;
	}

	/**
	 * Returns the second constructor value, which is kept apart from value().
	 */
	public final int getUGCValue() {
		return this.ugcCode;
	}
}
