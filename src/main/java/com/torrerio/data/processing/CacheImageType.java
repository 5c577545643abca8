/*
 * Closed set of cache image formats, each carrying one native code.
 */
package com.torrerio.data.processing;

/**
 * CacheImageType包含缓存的文件格式类型。 JPG:jpg格式。 Png:png文件格式，支持透明信息。 Gif:gif文件格式。
 * jpg_png：文件名格式分别为zxy.jpg和zxy.png的文件格式，xy为切片索引值，z为层级。
 *
 */
public final class CacheImageType extends com.torrerio.data.Enum {
	/**
	 * Each code is passed twice. The codes are sparse and declared out of numeric order, with PNG
	 * at 123 before JPG at 122, so look values up by constant, never by arithmetic or position.
	 */
	private CacheImageType(int ugcValue, int ordinal) {
		super(ugcValue, ordinal);
	}

	/**
	 * png格式的缓存文件。
	 */
	public static final CacheImageType PNG = new CacheImageType(123, 123);

	/**
	 * gif格式的缓存文件。
	 */
	public static final CacheImageType GIF = new CacheImageType(124, 124);

	/**
	 * jpg格式的缓存文件。
	 */
	public static final CacheImageType JPG = new CacheImageType(122, 122);

	/**
	 * jpg、png混合格式的缓存文件，透明底图存储为.png,其他为.jpg。
	 */
	public static final CacheImageType JPG_PNG = new CacheImageType(147, 147);

	/**
	 * 具有透明通道，DXT1压缩格式的图片。
	 */
	public static final CacheImageType DXTZ = new CacheImageType(126, 126);

	/**
	 * 具有透明通道，PVRTC压缩格式的图片。
	 */
	public static final CacheImageType PVRZ = new CacheImageType(127, 127);

	/**
	 * WEBP 缓存生成
	 * **/
	public static final CacheImageType WEBP = new CacheImageType(517, 517);
}
