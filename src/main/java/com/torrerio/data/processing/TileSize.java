/*
 * An enumeration of square tile edge lengths in pixels, where each constant's value and ugcValue
 * both equal the edge length; for example, SIZE512 is 512 for both, which is the int Tile sends
 * and maps back.
 */
package com.torrerio.data.processing;

/**
 * 图斑大小
 */
public final class TileSize extends com.torrerio.data.Enum {

	private TileSize(int value, int ugcValue) {
		super(value, ugcValue);
	}
	/**
	 *图斑大小为 64*64 像素
	 */
	public static final TileSize SIZE64 = new TileSize(64, 64);
	/**
	 * 图斑大小为 128*128 像素
	 */
	public static final TileSize SIZE128 = new TileSize(128, 128);
	/**
	 *图斑大小为 256*256 像素
	 */
	public static final TileSize SIZE256 = new TileSize(256, 256);
	/**
	 * 图斑大小为 512*512 像素
	 */
	public static final TileSize SIZE512 = new TileSize(512, 512);
	/**
	 *图斑大小为 1024*1024 像素
	 */
	public static final TileSize SIZE1024 = new TileSize(1024, 1024);
}
