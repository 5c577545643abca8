package com.torrerio.realspace;

/**
 * 缓存文件类型
 */
public class CacheFileType extends  com.torrerio.data.Enum {

	/**
	 * The first argument is the Java value and the second is the value passed to native code; the
	 * two are equal for every constant.
	 */
	private CacheFileType(int Value, int UGCValue) {
		super(Value, UGCValue);
	}
	
	/**
	 * OSGB 格式文件是 OSG 模型格式，主要用于纹理瓦片缓存。
	 */
	public static final CacheFileType OSGB = new CacheFileType(0,0);
	
	/**
	 * S3M 格式文件主要用于纹理瓦片缓存，是 SuperMap 内部 三维 rest 服务格式文件。
	 */
	public static final CacheFileType S3M = new CacheFileType(1,1);

	/**
	 * S3MB 格式文件 (the cache builders map native code 515 to this value).
	 */
	public static final CacheFileType S3MB = new CacheFileType(2,2);

	/**
	 * S3MBlock 格式文件 (native code 521).
	 */
	public static final CacheFileType S3MBlock = new CacheFileType(3,3);
	
    
}
