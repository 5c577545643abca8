/*
 * Closed set of tile edge lengths in pixels, and the private constructor rules out any other
 * values.
 */
package com.torrerio.data.processing;

/**
 * CacheImageSize包含缓存的分块信息。
 */
public final class CacheImageSize extends com.torrerio.data.Enum {
	/**
	 * Each constant passes the same number twice, for example 256 for SIZE256, so the argument
	 * order handed to Enum does not matter.
	 */
	private CacheImageSize(int ugcValue, int ordinal) {
		super(ugcValue, ordinal);
	}

	/**
	 * 64*64的分块大小。
	 */
	public static final CacheImageSize SIZE64 = new CacheImageSize(64, 64);

	/**
	 * 128*128的分块大小。
	 */
	public static final CacheImageSize SIZE128 = new CacheImageSize(128, 128);

	/**
	 * 256*256的分块大小。
	 */
	public static final CacheImageSize SIZE256 = new CacheImageSize(256, 256);

	/**
	 * 512*512的分块大小。
	 */
	public static final CacheImageSize SIZE512 = new CacheImageSize(512, 512);

	/**
	 * 1024*1024的分块大小。
	 */
	public static final CacheImageSize SIZE1024 = new CacheImageSize(1024, 1024);

	/**
	 * 2048*2048的分块大小。
	 */
	public static final CacheImageSize SIZE2048 = new CacheImageSize(2048, 2048);
}
