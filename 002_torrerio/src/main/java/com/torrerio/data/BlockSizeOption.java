/*
 * Enumerates the preset index grid sizes, powers of two from 64 to 1024.
 */
package com.torrerio.data;

/**
 * 预设索引的格网大小
 */
public final class BlockSizeOption extends Enum {

	/**
	 * The grid size itself serves as both the value and the native code, so BS_256 carries 256
	 * twice.
	 */
	private BlockSizeOption(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 格网大小为 64
	 */
	public static final BlockSizeOption BS_64 = new BlockSizeOption(64, 64);

	/**
	 * 格网大小为 128
	 */
	public static final BlockSizeOption BS_128 = new BlockSizeOption(128, 128);

	/**
	 * 格网大小为 256
	 */
	public static final BlockSizeOption BS_256 = new BlockSizeOption(256, 256);

	/**
	 * 格网大小为 512
	 */
	public static final BlockSizeOption BS_512 = new BlockSizeOption(512, 512);

	/**
	 * 格网大小为 1024
	 */
	public static final BlockSizeOption BS_1024 = new BlockSizeOption(1024, 1024);
}
