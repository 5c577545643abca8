/*
 * Lists the line-symbol base types as constants of the package's Enum base class, each built from
 * a value and a UGC value. SymbolLineBase.setType sends a constant's UGC value to the native
 * object, and getType maps the returned int back to a constant with Enum.parseUGCValue. In every
 * constant here the two numbers are equal, running from 0 to 50 and then 53, so the number a type
 * has in Java is the same one the native side stores.
 */
package com.torrerio.data;

public class SymbolLineBaseType extends Enum {
	/**
	 * Protected, so only code in this package and subclasses can create constants; both numbers
	 * are handed to the Enum constructor unchanged.
	 */
	protected SymbolLineBaseType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Constants are created once when the class loads, so each type is a single shared instance;
	 * zero is the DEFAULT type.
	 */
	public static final SymbolLineBaseType DEFAULT = new SymbolLineBaseType(0, 0);
	public static final SymbolLineBaseType ALIGNMENTCENTER = new SymbolLineBaseType(1, 1);
	public static final SymbolLineBaseType ALIGNMENTUP = new SymbolLineBaseType(2, 2);
	public static final SymbolLineBaseType ALIGNMENTDOWN = new SymbolLineBaseType(3, 3);
	public static final SymbolLineBaseType CROSSUPDOWN = new SymbolLineBaseType(4, 4);
	public static final SymbolLineBaseType CROSSSHORTLONGUP = new SymbolLineBaseType(5, 5);
	public static final SymbolLineBaseType CROSSSHORTLONGDOWN = new SymbolLineBaseType(6, 6);
	public static final SymbolLineBaseType CROSSSHORTLONGUPDOWN = new SymbolLineBaseType(7, 7);
	public static final SymbolLineBaseType CROSSSHORTLONGDOWNUP = new SymbolLineBaseType(8, 8);

	/**
	 * Blank lines split the constants into groups, but the numbering runs on without a gap across
	 * them: 8 ends the first group and 9 starts this one.
	 */
	public static final SymbolLineBaseType BACKLASH = new SymbolLineBaseType(9, 9);
	public static final SymbolLineBaseType SLASH = new SymbolLineBaseType(10, 10);
	public static final SymbolLineBaseType CROSSBIASUPDOWN = new SymbolLineBaseType(11, 11);
	public static final SymbolLineBaseType ARROWLEFT = new SymbolLineBaseType(12, 12);
	public static final SymbolLineBaseType ARROWRIGHT = new SymbolLineBaseType(13, 13);

	public static final SymbolLineBaseType WAVE = new SymbolLineBaseType(14, 14);
	public static final SymbolLineBaseType GREATWALL = new SymbolLineBaseType(15, 15);
	public static final SymbolLineBaseType BOX = new SymbolLineBaseType(16, 16);
	public static final SymbolLineBaseType CROSSHORIZONVERTICAL = new SymbolLineBaseType(17, 17);
	public static final SymbolLineBaseType CROSSXWHOLE = new SymbolLineBaseType(18, 18);
	public static final SymbolLineBaseType CROSSXUP = new SymbolLineBaseType(19, 19);
	public static final SymbolLineBaseType CROSSXDOWN = new SymbolLineBaseType(20, 20);
	public static final SymbolLineBaseType CROSSXUPDOWN = new SymbolLineBaseType(21, 21);
	public static final SymbolLineBaseType ARCUP = new SymbolLineBaseType(22, 22);
	public static final SymbolLineBaseType ARCDOWN = new SymbolLineBaseType(23, 23);
	public static final SymbolLineBaseType CROSSARCUPDOWN = new SymbolLineBaseType(24, 24);

	/**
	 * This group continues from 25, directly after CROSSARCUPDOWN at 24.
	 */
	public static final SymbolLineBaseType SOLIDCIRCLE = new SymbolLineBaseType(25, 25);
	public static final SymbolLineBaseType CIRCLE = new SymbolLineBaseType(26, 26);
	public static final SymbolLineBaseType CIRCLEUPDOWN = new SymbolLineBaseType(27, 27);
	public static final SymbolLineBaseType CHARACTERHORIZON = new SymbolLineBaseType(28, 28);
	public static final SymbolLineBaseType CHARACTERRESERVEHORIZON = new SymbolLineBaseType(29, 29);
	public static final SymbolLineBaseType CHARACTERVERTICAL = new SymbolLineBaseType(30, 30);
	public static final SymbolLineBaseType CHARACTERRESERVEVERTICAL = new SymbolLineBaseType(31, 31);
	public static final SymbolLineBaseType CHARACTERFIXEDANGLE = new SymbolLineBaseType(32, 32);
	public static final SymbolLineBaseType CHARACTERFREEANGLE = new SymbolLineBaseType(33, 33);

	/**
	 * The final group runs from 34 upward, again one number per constant until the last.
	 */
	public static final SymbolLineBaseType DASHWITHRIGHTARROW = new SymbolLineBaseType(34, 34);
	public static final SymbolLineBaseType DASHWITHLEFTARROW = new SymbolLineBaseType(35, 35);
	public static final SymbolLineBaseType DASHWITHDOUBLEARROW = new SymbolLineBaseType(36, 36);
	public static final SymbolLineBaseType DASHWITHMIDDLEARROW = new SymbolLineBaseType(37, 37);
	public static final SymbolLineBaseType DASHWITHMIDDLERESERVERARROW = new SymbolLineBaseType(38, 38);
	public static final SymbolLineBaseType ELECTRICLINE = new SymbolLineBaseType(39, 39);
	public static final SymbolLineBaseType ELECTRICWITHLINE = new SymbolLineBaseType(40, 40);
	public static final SymbolLineBaseType ELECTRICSPECIAL = new SymbolLineBaseType(41, 41);
	public static final SymbolLineBaseType ELECTRICCIRCLE = new SymbolLineBaseType(42, 42);
	public static final SymbolLineBaseType PARELLELLINECENTER = new SymbolLineBaseType(43, 43);
	public static final SymbolLineBaseType PARELLELLINEUP = new SymbolLineBaseType(44, 44);
	public static final SymbolLineBaseType PARELLELLINEDOWN = new SymbolLineBaseType(45, 45);
	public static final SymbolLineBaseType GRADIENT = new SymbolLineBaseType(46, 46);
	public static final SymbolLineBaseType CUSTOMIZATIONFREEANGLE = new SymbolLineBaseType(47, 47);
	public static final SymbolLineBaseType CUSTOMIZATIONFIXEDANGLE = new SymbolLineBaseType(48, 48);
	public static final SymbolLineBaseType CUSTOMIZATION3D = new SymbolLineBaseType(49, 49);
	public static final SymbolLineBaseType RIBBONTRAIL3D = new SymbolLineBaseType(50, 50);
	/**
	 * The last constant jumps from 50 to 53; no constant here has 51 or 52, so neither number has
	 * a Java constant to map to.
	 */
	public static final SymbolLineBaseType CIRCULARWAVE = new SymbolLineBaseType(53, 53);
}
