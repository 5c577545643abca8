/*
 * Closed set of pixel-format and merge-order choices that RasterMosaic.mosaic accepts as
 * rasterPixelFormat. mosaic converts the chosen constant with InternalEnum.getUGCValue and sends
 * the resulting int to native code, so changing a number changes what the native mosaic is asked
 * to do. Every constant passes the same number as both value and ugcValue. Storage widths and
 * ordering or selection rules share this one set, so a caller picks exactly one of them per call.
 * The private constructor means that any RasterJoinPixelFormat passed in is one of the listed
 * constants.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 栅格数据集合并像素存储模式，包括默认模式和强制模式。
 */
public class RasterJoinPixelFormat extends com.torrerio.data.Enum {
    /**
     * 枚举值——RJPMONO,单个位像素存储模式
     */
	public static final RasterJoinPixelFormat RJPMONO = new RasterJoinPixelFormat(1,1);
	/**
	 * 枚举值——RJPFBIT,4位像素存储模式
	 */
	public static final RasterJoinPixelFormat RJPFBIT = new RasterJoinPixelFormat(4,4);
	/**
	 * 枚举值——RJPBYTE,8位像素存储模式
	 */
	public static final RasterJoinPixelFormat RJPBYTE = new RasterJoinPixelFormat(8,8);
	/**
	 * 枚举值——RJPTBYTE,16位像素存储模式
	 */
	public static final RasterJoinPixelFormat RJPTBYTE = new RasterJoinPixelFormat(16,16);
	/**
	 * 枚举值——RJPRGB,24位像素存储模式
	 */
	public static final RasterJoinPixelFormat RJPRGB = new RasterJoinPixelFormat(24,24);
	/**
	 * 枚举值——RJPRJPRGBAFBit,32位像素存储模式
	 */
	public static final RasterJoinPixelFormat RJPRJPRGBAFBit = new RasterJoinPixelFormat(32,32);
	/**
	 * 枚举值——RJPLONGLONG,64位像素存储模式
	 */
	public static final RasterJoinPixelFormat RJPLONGLONG = new RasterJoinPixelFormat(64,64);
	/**
	 * 枚举值——RJPLONG,长整型
	 */
	public static final RasterJoinPixelFormat RJPLONG = new RasterJoinPixelFormat(320,320);
	/**
	 * 枚举值——RJPFLOAT,浮点型
	 */
	public static final RasterJoinPixelFormat RJPFLOAT = new RasterJoinPixelFormat(3200,3200);
	/**
	 * 枚举值——RJPDOUBLE,长浮点型
	 */
	public static final RasterJoinPixelFormat RJPDOUBLE = new RasterJoinPixelFormat(6400,6400);
	/**
	 * 枚举值——RJPFIRST,按地理范围左上角起始顺序进行合并
	 */
	public static final RasterJoinPixelFormat RJPFIRST = new RasterJoinPixelFormat(10000,10000);
	/**
	 * 枚举值——RJPLAST,按地理范围右下角起始顺序进行合并
	 */
	public static final RasterJoinPixelFormat RJPLAST = new RasterJoinPixelFormat(20000,20000);
	/**
	 * 枚举值——RJPMAX,根据像素值大小进行合并，取最大值
	 */
	public static final RasterJoinPixelFormat RJPMAX = new RasterJoinPixelFormat(30000,30000);
	/**
	 * 枚举值——RJPMIN,根据像素值大小进行合并，取最小值
	 */
	public static final RasterJoinPixelFormat RJPMIN = new RasterJoinPixelFormat(40000,40000);
	/**
	 * 枚举值——RJPMAJORITY,根据像素值大小进行合并，取最大众值
	 */
	public static final RasterJoinPixelFormat RJPMAJORITY = new RasterJoinPixelFormat(50000,50000);

    private RasterJoinPixelFormat(int value,int ugcValue) {
		super(value,ugcValue);
	}
}
