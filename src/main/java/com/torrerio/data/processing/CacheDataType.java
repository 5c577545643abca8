package com.torrerio.data.processing;

/**
 * <p>
 * CacheDataType类包含缓存文件的类型。<br/>
 * OBLIQUEPHOTOGRAMMETRY3DMODEL : 倾斜摄影三维缓存。<br/>
 * NORMALCACHEFILE : 普通缓存文件。<br/>
 * POINTCLOUD : 点云缓存。<br/>
 * </p>
 */
public class CacheDataType extends com.torrerio.data.Enum {

	/**
	 * Ordinal and value are the same for both constants.
	 */
	private CacheDataType(int ordinal, int value) {
		super(ordinal, value);
	}

	/**
	 * 倾斜摄影三维缓存
	 */
	public static final CacheDataType OBLIQUEPHOTOGRAMMETRY3DMODEL = new CacheDataType(0, 0);

	/**
	 * 普通缓存文件
	 */
	public static final CacheDataType NORMALCACHEFILE = new CacheDataType(1, 1);

	/**
	 * 点云缓存
	 */
	public static final CacheDataType POINTCLOUD = new CacheDataType(2, 2);
}
