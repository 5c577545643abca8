package com.torrerio.data.processing;

/**
* 图斑格式
*/
public final class TileFormat extends com.torrerio.data.Enum {
	/**
	 * Both values are equal for every constant, so the Java value and the native value are the
	 * same number.
	 */
	private TileFormat(int value, int ugcValue) {
		super(value, ugcValue);
	}
	/**
	 * PNG 格式。是 Portable Network Graphics 的简写，不支持矢量。属于无损压缩。
	 */
	public static final TileFormat PNG = new TileFormat(123, 123);
	/**
	 * GIF 格式。不支持矢量,只能支持256 色。
	 */
	public static final TileFormat GIF = new TileFormat(124, 124);
	/**
	 * JPG 格式。不支持矢量，属于有损压缩，比较适合照片类影象。
	 */
	public static final TileFormat JPG = new TileFormat(122, 122);

	/**
	 * JPG_PNG 混合格式。
	 */
	public static final TileFormat JPG_PNG = new TileFormat(147, 147);
	/**
	 * PNG8格式。8位索引色的PNG格式。
	 */
	public static final TileFormat PNG8 = new TileFormat(8888, 8888);
	/**
	 * DXTZ格式，压缩纹理格式。
	 */
	public static final TileFormat DXTZ = new TileFormat(126, 126);
	/**
	 * PVRZ 格式。Imagination官方的纹理格式
	 */
	public static final TileFormat PVRZ = new TileFormat(127, 127);
	/**
	 * KTXZ 格式。由The Khronos Group™开发的一种格式，目的是能够在所有支持OpenGL的设备中使用
	 */
	public static final TileFormat KTXZ = new TileFormat(128, 128);
	/**
	 * 二进制格式，可以直接读取原始的二进制栅格图块
	 */
	public static final TileFormat BIL = new TileFormat(141, 141);

	/**
     *矢量
	 */
	public static final TileFormat PBF= new TileFormat(208, 208);
	/**
	 * WEBP Google开发的一种图片格式，提供了有损压缩与无损压缩两种图片压缩方式。
	 */
	public static final TileFormat WEBP = new TileFormat(517, 517);
}
