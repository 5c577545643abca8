package com.torrerio.data.processing;

/**
 * Each constant passes the same number as both its Java value and its native value.
 */
public final class CacheImageType extends com.torrerio.data.Enum {
	/**
	 * Image output in PNG format.
	 */

	public static final CacheImageType PNG = new CacheImageType(123, 123);

	/**
	 * Image output in GIF format.
	 */

	public static final CacheImageType GIF = new CacheImageType(124, 124);

	/**
	 * Image output in JPG format.
	 */

	public static final CacheImageType JPG = new CacheImageType(122, 122);

	/**
	 * Combined JPG and PNG output, as the constant name gives.
	 */
	public static final CacheImageType JPG_PNG = new CacheImageType(147, 147);

	/**
	 * Image output in DXTZ format.
	 */

	public static final CacheImageType DXTZ = new CacheImageType(126, 126);

	/**
	 * Image output in PVRZ format.
	 */

	public static final CacheImageType PVRZ = new CacheImageType(127, 127);

	private CacheImageType(int _value, int ugcvalue) {
		super(_value, ugcvalue);
	}
}
