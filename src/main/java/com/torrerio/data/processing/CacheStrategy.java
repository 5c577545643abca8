/*
 * Deprecated enumeration of cache strategies: a fixed set of constants, each built by the private
 * constructor from a value and a UGC value passed to com.torrerio.data.Enum.
 */
package com.torrerio.data.processing;

/**
 * <p>
 * 切片策略，支持生成.NET版本和UGC的GUIDLS的缓存策略。
 * </p>
 */

@Deprecated
final class CacheStrategy extends com.torrerio.data.Enum {

    private CacheStrategy(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * NONE uses -1 for both values, outside the 0 to 2 range used by the other constants.
     */
    public static final CacheStrategy NONE = new CacheStrategy(-1, -1);

    /**
     * 生成.NET用户的缓存策略。
     */
    public static final CacheStrategy ISDOTNET = new CacheStrategy(0, 0);

    /**
     * 生成UGC的缓存策略，GUILD的瓦片下载器。
     */
    public static final CacheStrategy UGC = new CacheStrategy(1, 1);

    /**
     * 生成iServer 2.0的缓存策略。
     */
    public static final CacheStrategy ISERVER20 = new CacheStrategy(2, 2);
}
