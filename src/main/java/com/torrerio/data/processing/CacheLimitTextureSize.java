/*
 * Texture size caps for model caches, where each cap equals the texture edge length and NoLimit
 * uses 0.
 */
package com.torrerio.data.processing;

/**
 * 限制模型纹理大小。
 */
public final class CacheLimitTextureSize extends com.torrerio.data.Enum {
    /**
     * Package-private rather than private, so other classes in this package can create extra
     * values, and each constant passes its size twice.
     */
    CacheLimitTextureSize(int ugcValue, int ordinal) {
        super(ugcValue, ordinal);
    }

    /// <summary>
    /// 不限制纹理大小。
    /// </summary>
    public static final CacheLimitTextureSize NoLimit = new CacheLimitTextureSize(0,0);
    //纹理大小限制为1024*1024。
    public static final CacheLimitTextureSize LimitSize_1024 = new CacheLimitTextureSize(1024,1024);
  //纹理大小限制为2048*2048。
    public static final CacheLimitTextureSize LimitSize_2048 = new CacheLimitTextureSize(2048,2048);
  //纹理大小限制为4096*4096。
    public static final CacheLimitTextureSize LimitSize_4096 = new CacheLimitTextureSize(4096,4096);
  //纹理大小限制为8192*8192。
    public static final CacheLimitTextureSize LimitSize_8192 = new CacheLimitTextureSize(8192,8192);

}
