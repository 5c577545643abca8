/*
 * Lists six storage choices as Enum constants whose value and UGC value are equal and run from 0
 * to 5 in declaration order.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Enum;

/**
 * <p>Title: StorageType.java</p>
 */
public final class StorageType extends Enum{
    /**
     * Private, so the six constants below are the only StorageType instances that can exist.
     */
    private StorageType(int value, int ugcValue)
    {
        super(value, ugcValue);
    }

    /**
     * <p>缓存的属性字段全部存贮
     */
    public static final StorageType Original = new StorageType(0,0);
    /**
     * <p>是针对Android 提出了一种压缩的缓存格式，.s3mbp文件是.pbf格式数据 了属性名字到属性值字符串的映射
     */
    public static final StorageType Compact = new StorageType(1,1);
    /**
     * <p>单库Mongodb存储
     */
    public static final StorageType Single = new StorageType(2,2);
    /**
     * <p>Mongodb分库存储
     */
    public static final StorageType MongoDB = new StorageType(3,3);
    /**
     * <p>SQLite
     */
    public static final StorageType GPKG = new StorageType(4,4);
    /**
     * <p>Hbase数据库
     */
    public static final StorageType HBase = new StorageType(5,5);
}
