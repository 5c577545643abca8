/*
 * Defines two compression constants, each passing one value as both integers the Enum base
 * constructor takes.
 */
package com.torrerio.data.processing;

/**
 * 缓存影像压缩格式
 */
public final class CompressType extends com.torrerio.data.Enum {

	/**
	 * 不压缩
	 */
	public static final CompressType NONE = new CompressType(0, 0);

	/**
	 * zip压缩格式
	 */
	public static final CompressType ZIP = new CompressType(11, 11);

	private CompressType(int compressType, int ugcCompressType) {
		super(compressType, ugcCompressType);
	}

}
