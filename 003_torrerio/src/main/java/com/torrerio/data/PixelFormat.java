package com.torrerio.data;

/**
* 栅格像素格式枚举类。该类用于枚举在处理每个像素之后是怎样来存储的，
* 可以按照一个像素是一个字节（BIT8）或者几个像素是一个字节（BIT1/BIT4）的格式来存储。
*/
public class PixelFormat extends Enum
{ 
	/**
	* 每个像素占 1 个比特位。
	*/
	public static final PixelFormat BIT1 = new PixelFormat(1, 1);

	/**
	* 每个像素占 4 个比特位。 
	*/
	public static final PixelFormat BIT4 = new PixelFormat(4, 4);

	/**
	* 每个像素占 8 个比特位。
	*/
	public static final PixelFormat BIT8 = new PixelFormat(8, 8);

	/**
	* 每个像素占 16 个比特位。 
	*/
	public static final PixelFormat BIT16 = new PixelFormat(16, 16);

	/**
	* 每个像素占 24 个比特位。
	*/
	public static final PixelFormat BIT24 = new PixelFormat(24, 24);

	/**
	* 每个像素占 32 个比特位。
	*/
	public static final PixelFormat BIT32 = new PixelFormat(32, 32);

	/**
	* 每个像素占 64 个比特位。
	*/
	public static final PixelFormat BIT64 = new PixelFormat(64, 64);

	/**
	* 单精度浮点型，类似于 float。 
	*/
	public static final PixelFormat SINGLE = new PixelFormat(3200, 3200);

	/**
	* 双精度浮点型，类似于 double。 
	*/
	public static final PixelFormat DOUBLE = new PixelFormat(6400, 6400);
	
	/**
	 * For every constant the value and the ugcValue passed to Enum are the same number.
	 */
	private PixelFormat(int value, int ugcValue) {
		super(value, ugcValue);
	}		
}
