package com.torrerio.realspace;

/**
 * 缓存文件类型
 */
public class CacheFileType extends  com.torrerio.data.Enum {

	/**
	 * The first argument is the Java value and the second is the value passed to native code; the
	 * two are equal for both constants.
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
	
    
}
