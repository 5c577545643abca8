package com.torrerio.data;

/**
 * PixelFormat 表示像素的格式
 */

public class PixelFormat extends Enum {

	/**
	 * The value and the native value are identical for every constant. The numbers are codes, not
	 * bit counts: for example, BIT8 is 80 and SINGLE is 3200. Each new code must stay unique.
	 */
	private PixelFormat(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 未知类型
	 */
	public final static PixelFormat UNKONOWN = new PixelFormat(0, 0);
	/**
	 * 1 bit
	 */
	public final static PixelFormat UBIT1 = new PixelFormat(1, 1);
	/**
	 * 4 bit
	 */
	public final static PixelFormat UBIT4 = new PixelFormat(4, 4);
	/**
	 * unsigned 8 bit
	 */
	public final static PixelFormat UBIT8 = new PixelFormat(8, 8);
	/**
	 * signed 8 bit
	 */
	public final static PixelFormat BIT8 = new PixelFormat(80, 80);
	/**
	 * signed 16 bit
	 */
	public final static PixelFormat BIT16 = new PixelFormat(16, 16);
	/**
	 * unsigned 16 bit
	 */
	public final static PixelFormat UBIT16 = new PixelFormat(160, 160);
	/**
	 * RGB enumerated 24 bit(R,G,B from 0 to 255)
	 */
	public final static PixelFormat RGB = new PixelFormat(24, 24);
	/**
	 * RGBA enumerated 32 bit(R,G,B,A from 0 to 255)
	 */
	public final static PixelFormat RGBA = new PixelFormat(32, 32);
	/**
	 * signed 32 bit
	 */
	public final static PixelFormat BIT32 = new PixelFormat(320, 320);
	/**
	 * unsigned 32 bit
	 */
	public final static PixelFormat UBIT32 = new PixelFormat(321, 321);
	/**
	 * signed 64 bit
	 */
	public final static PixelFormat BIT64 = new PixelFormat(64, 64);
	/**
	 * float 32 bit
	 */
	public final static PixelFormat SINGLE = new PixelFormat(3200, 3200);
	/**
	 * double 64 bit
	 */
	public final static PixelFormat DOUBLE = new PixelFormat(6400, 6400);
}
