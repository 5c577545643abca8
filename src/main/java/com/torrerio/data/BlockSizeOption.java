/*
 * Defines the closed set of dataset cache block sizes as enum-style constants, each a power of two
 * from 32 to 8192. The private constructor means no other sizes can be created outside this class.
 */
package com.torrerio.data;

/**
 * <p>
 * BlockSizeOption表示数据集缓存块大小，不同块大小对空间查询的性能会有影响。
 * </p>
 * 
 *
 */
public final class BlockSizeOption extends Enum {

	/**
	 * 私有构造函数。
	 * 
	 * @param value
	 *            int BlockSizeOption对应的整型。
	 */
	private BlockSizeOption(int value, int ugcValue) {
		// Each constant passes the same number as both value and ugcValue; for example BS_1024
		// passes 1024 twice.
		super(value, ugcValue);
	}

	/**
	 * 缓存块大小为2的5次方。
	 */
	@Deprecated
	public final static BlockSizeOption BS_32 = new BlockSizeOption(32, 32);

	/**
	 * 缓存块大小为2的6次方。
	 */
	public final static BlockSizeOption BS_64 = new BlockSizeOption(64, 64);

	/**
	 * 缓存块大小为2的7次方。
	 */
	public final static BlockSizeOption BS_128 = new BlockSizeOption(128, 128);

	/**
	 * 缓存块大小为2的8次方。
	 */
	public final static BlockSizeOption BS_256 = new BlockSizeOption(256, 256);

	/**
	 * 缓存块大小为2的9次方。
	 */
	public final static BlockSizeOption BS_512 = new BlockSizeOption(512, 512);

	/**
	 * 缓存块大小为2的10次方。
	 */
	public final static BlockSizeOption BS_1024 = new BlockSizeOption(1024,
			1024);

	/**
	 * 缓存块大小为2的11次方。
	 */
	public final static BlockSizeOption BS_2048 = new BlockSizeOption(2048,
			2048);

	/**
	 * 缓存块大小为2的12次方。
	 */
	public final static BlockSizeOption BS_4096 = new BlockSizeOption(4096,
			4096);

	/**
	 * 缓存块大小为2的13次方。
	 */
	public final static BlockSizeOption BS_8192 = new BlockSizeOption(8192,
			8192);
}
