package com.torrerio.mapping;

/** 
 图片类型，表示图像的类型。可为栅格数据集、地图制图或路由结果等指定导出的图像类型。
*/
public class ImageType extends com.torrerio.data.Enum {

	/**
	 * Private so the constants below are the only instances; each passes the same number as both
	 * its internal and its UGC value.
	 */
	private ImageType(int InternalValue, int UGCValue) {
		super(InternalValue, UGCValue);
	}

	/** 
	 获取 EPS 图元文件。
	*/
	public static final ImageType EPS = new ImageType(32, 32);

	/** 
	 获取 PDF 图元文件。
	*/
	public static final ImageType PDF = new ImageType(33, 33);

	/** 
	 获取 EMF 图元文件。
	*/
	public static final ImageType EMF = new ImageType(34, 34);

	/** 
	 获取 TIFF 图元文件。
	*/
	public static final ImageType TIFF = new ImageType(103, 103);

	/** 
	 获取 BMP 图元文件。
	*/
	public static final ImageType BMP = new ImageType(121, 121);

	/** 
	 获取 JPEG 图元文件。
	*/
	public static final ImageType JPG = new ImageType(122, 122);

	/** 
	 获取 PNG 图元文件。
	*/
	public static final ImageType PNG = new ImageType(123, 123);

	/** 
	 获取 GIF 图元文件。
	*/
	public static final ImageType GIF = new ImageType(124, 124);
}
