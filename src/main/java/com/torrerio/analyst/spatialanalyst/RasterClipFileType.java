/*
 * Closed set of output file types for the file-writing RasterClip.clip, which maps each constant
 * to an extension and passes its getUGCValue int to native code. Each constant repeats one number
 * as value and ugcValue, and the private constructor allows no other instances.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 栅格数据的输出类型。
 */
public class RasterClipFileType extends com.torrerio.data.Enum {
    /**
     * 枚举值——TIF
     */
    public static final RasterClipFileType TIF = new RasterClipFileType(103,103);
	/**
	 * 枚举值——IMG
	 */
	public static final RasterClipFileType IMG = new RasterClipFileType(101,101);
	/**
	 * 枚举值——SIT
	 */
	public static final RasterClipFileType SIT = new RasterClipFileType(204,204);// 影像SIT文件
	/**
	 * 枚举值——BMP
	 */
	public static final RasterClipFileType BMP = new RasterClipFileType(121,121);
	/**
	 * 枚举值——JPG
	 */
	public static final RasterClipFileType JPG = new RasterClipFileType(122,122);
	/**
	 * 枚举值——PNG
	 */
	public static final RasterClipFileType PNG = new RasterClipFileType(123,123);
	/**
	 * 枚举值——GIF
	 */
	public static final RasterClipFileType GIF = new RasterClipFileType(124,124);
	

    private RasterClipFileType(int value,int ugcValue) {
		super(value,ugcValue);
	}

}
