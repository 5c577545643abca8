/*
 * Declares the static native entry points behind MapCacheFile. Each call except jni_New takes the
 * handle that jni_New returned and passes geometry as raw coordinates or native pointers. Results
 * come back as primitive codes, pointers, or arrays that the caller allocates.
 */
package com.torrerio.data.processing;

/**
 * The private constructor keeps this a holder of static methods only.
 */
class MapCacheFileNative {

	private MapCacheFileNative() {
    }

    /**
     * Returns the handle that MapCacheFile stores and passes to every other method here.
     */
    public static native long jni_New();

    /**
     * Frees the native object; MapCacheFile zeroes its handle right after.
     */
    public static native void jni_Delete(long handle);

    /**
     * A map handle of 0 is used by MapCacheFile to detach the map.
     */
    public static native void jni_SetMap(long handle, long map);

    public static native int jni_GetVersion(long handle);

    public static native boolean jni_Open(long handle, String cacheNameAndFilePath,  String pwd);

    public static native boolean jni_CheckTileBoundsValid(long handle, double leftBottomX, double leftBottomY, double rightTopX,
    		double rightTopY,double scale);

    public static native double[] jni_GetScales(long handle);

    //清除指定比例尺范围内的指定缓存/传入的是一个包含比例尺的数组
    public static native boolean jni_Clear(long handle, double leftBottomX, double leftBottomY, double rightTopX,
    		double rightTopY,double[] scales);

    /**
     * Returns a pointer to a native tile collection that MapCacheFile reads through Tiles.
     */
    public static native long jni_GetTiles(long handle, double leftBottomX, double leftBottomY, double rightTopX,
    		double rightTopY,double scale,String pwd, String hashCode);

    public static native boolean jni_SaveAsSCI3D(long handle);

    public static native int jni_GetImageType(long handle);

    public static native int jni_GetImageSize(long handle);

    public static native boolean jni_Merge(long handle, String mapCacheFileName, String pwd);

    public static native long jni_GetValidRegion(long handle, double leftBottomX, double leftBottomY, double rightTopX,
    		double rightTopY,double scale);
    
    public static native boolean jni_HitTest(long handle, double x, double y, double scale);

    public static native boolean jni_Reload(long handle);

    public static native String jni_GetCacheName(long handle);

    public static native long jni_GetPrjCoordSys(long handle);

    /**
     * Writes four values into the caller's array, which MapCacheFile sizes at four.
     */
    public static native void jni_GetBounds(long handle, double[] bounds);

    public static native void jni_GetIndexBounds(long handle, double[] indexBounds);

    public static native long jni_GetClipRegion(long handle);

    public static native int jni_GetTileFormat(long handle);

    public static native int jni_GetTileSize(long handle);

    public static native int jni_GetTilingMode(long handle);

    public static native int jni_GetStorageType(long handle);

    public static native boolean jni_IsTransparent(long handle);

    public static native boolean jni_IsFillMargin(long handle);

    public static native double jni_GetDPI(long handle);

    //返回带透明度的颜色值
    public static native int jni_GetDefaultColor(long handle);

    public static native int jni_GetImageCompress(long handle);

    public static native int jni_GetOutputScalesCount(long handle);

    /**
     * Both arrays must already have the length given by jni_GetOutputScalesCount.
     */
    public static native void jni_GetOutputScaleCaptions(long handle, double[] outPutScales, String[] captions);

    public static native double[] jni_GetOutputScales(long handle);

    public static native boolean jni_Convert(long handle, int tpyeEnumValue, String cacheNameAndFilePath, String pwd);
    
    //单文件转换接口
    public static native boolean jni_ConvertSingleCompactFile(long handle, String cacheNameAndFilePath, String singleCompatcFile);
    
    //返回缓存的哈希码
    public static native String jni_GetHashCode(long handle);
    
    //生成提取缓存
    public static native boolean jni_Extract(long handle, double[] scales, long geoRegionSciVector, int storageType, String desFilePath);
    /**
     * Region-only variant: no scales or storage type, just the region handle and output path.
     */
    public static native boolean jni_Extract(long handle, long ms_geoRegion, String desFilePath);
    
    //清除指定比例尺内的缓存
    public static native boolean jni_Clear(long handle, double[] scales, long region);

    /**
     * Region-only clear, alongside the rectangle-based and scale-plus-region overloads above.
     */
    public static native boolean jni_Clear(long handle, long region);
}
