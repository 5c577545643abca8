package com.torrerio.analyst.terrainanalyst;

/**
 * 河网分析河网分级类型类
 * <p>
 * <p/>
 * 河网分析河网分级方法类型枚举对象，包含两类，分别为Strahler分级法、Shreve分级法
 */
public class StreamOrderType extends com.torrerio.data.Enum {

    /**
     * StreamOrderType构造器
     *
     * @param value    Java代码使用类型标识
     * @param ugcValue UGC引擎处理使用类型标志
     */
    private StreamOrderType(int value, int ugcValue) {
        // The Java value and the native ugcValue are equal for both constants defined here.
        super(value, ugcValue);
    }

    /**
     * Strahler分级法
     */
    public final static StreamOrderType STRAHLER = new StreamOrderType(1, 1);
    /**
     * Shreve分级法
     */
    public final static StreamOrderType SHREVE = new StreamOrderType(2, 2);
}
