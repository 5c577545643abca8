/*
 * Enumeration of fourteen area units, from square millimetre to acre. Each unit uses the same
 * number, 1 to 14, for its public and native value, and toString and getTitle return a localized
 * name from data_resources.
 */
package com.torrerio.data;

/**
 * 面积单位。
 * <p>
 * 该类包括了各种面积单位，如公顷、平方米、平方千米等。
 * </p>
 */
public class AreaUnit extends Enum {
	/**
	 * The constructor is private, so the units are limited to the constants below; value and
	 * ugcValue go to the Enum base.
	 */
	private AreaUnit(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** 平方毫米 */
	public final static AreaUnit SQUAREMILLIMETER = new AreaUnit(1, 1);
	/** 平方厘米 */
	public final static AreaUnit SQUARECENTIMETER = new AreaUnit(2, 2);
	/** 平方分米 */
	public final static AreaUnit SQUAREDECIMETER = new AreaUnit(3, 3);
	/** 平方米 */
	public final static AreaUnit SQUAREMETER = new AreaUnit(4, 4);
	/** 平方千米 */
	public final static AreaUnit SQUAREKILOMETER = new AreaUnit(5, 5);
	/** 公顷 */
	public final static AreaUnit HECTARE = new AreaUnit(6, 6);
	/** 公亩 */
	public final static AreaUnit ARE = new AreaUnit(7, 7);
	/** 顷 */
	public final static AreaUnit QING = new AreaUnit(8, 8);
	/** 亩 */
	public final static AreaUnit MU = new AreaUnit(9, 9);
	/** 平方英寸 */
	public final static AreaUnit SQUAREINCH = new AreaUnit(10, 10);
	/** 平方英尺 */
	public final static AreaUnit SQUAREFOOT = new AreaUnit(11, 11);
	/** 平方码 */
	public final static AreaUnit SQUAREYARD = new AreaUnit(12, 12);
	/** 平方英里 */
	public final static AreaUnit SQUAREMILE = new AreaUnit(13, 13);
	/** 英亩 */
	public final static AreaUnit ACRE = new AreaUnit(14, 14);


	/**
	 * 返回一个表示当前枚举项的字符串。
	 * <p>
	 * 返回当前枚举项的字符串表示。
	 * </p>
	 *
	 * @return 当前枚举项的字符串表示。
	 */
	@Override
	public String toString() {
		// The default result is returned only if no branch matches; each of the fourteen constants
		// has a branch of its own.
		String result = "";
		// The comparison uses == on references, so it matches only the static constant objects
		// declared above.
		if (this == SQUAREMILLIMETER) {
			// Each branch looks up a key named after its unit in the data_resources table, with
			// the first argument left empty.
			result = InternalResource.loadString("", "SquareMillimeter", "data_resources");
		} else if (this == SQUARECENTIMETER) {
			result = InternalResource.loadString("", "SquareCentimeter", "data_resources");
		} else if (this == SQUAREDECIMETER) {
			result = InternalResource.loadString("", "SquareDecimeter", "data_resources");
		} else if (this == SQUAREMETER) {
			result = InternalResource.loadString("", "SquareMeter", "data_resources");
		} else if (this == SQUAREKILOMETER) {
			result = InternalResource.loadString("", "SquareKilometer", "data_resources");
		} else if (this == HECTARE) {
			result = InternalResource.loadString("", "Hectare", "data_resources");
		} else if (this == ARE) {
			result = InternalResource.loadString("", "Are", "data_resources");
		} else if (this == QING) {
			result = InternalResource.loadString("", "Qing", "data_resources");
		} else if (this == MU) {
			result = InternalResource.loadString("", "Mu", "data_resources");
		} else if (this == SQUAREINCH) {
			result = InternalResource.loadString("", "SquareInch", "data_resources");
		} else if (this == SQUAREFOOT) {
			result = InternalResource.loadString("", "SquareFoot", "data_resources");
		} else if (this == SQUAREYARD) {
			result = InternalResource.loadString("", "SquareYard", "data_resources");
		} else if (this == SQUAREMILE) {
			result = InternalResource.loadString("", "SquareMile", "data_resources");
		} else if (this == ACRE) {
			// A new constant needs its own branch and resource key here, or toString returns the
			// empty default for it.
			result = InternalResource.loadString("", "Acre", "data_resources");
		}
		return result;
	}

	/**
	 * 返回一个表示当前枚举项的本地化标题。
	 * <p>
	 * 返回一个表示当前枚举项的本地化标题，该标题根据当前环境的语言进行对应的显示。
	 * </p>
	 *
	 * @return 一个表示当前枚举项的本地化标题。
	 */
	public String getTitle() {

		// getTitle adds nothing of its own, so a change to toString changes the title as well.
		return this.toString();
	}

}
