/*
 * Enum-style access levels for a version with equal value and ugcValue 0, 1 and 2; Version
 * converts to and from these through their ugc values.
 */
package com.torrerio.data;

/**
 * 访问类型枚举类。用于枚举版本访问类型常量。
 */
public class VersionAccessType extends Enum {

    private VersionAccessType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * 私有。
     */
    public static final VersionAccessType PRIVATE = new VersionAccessType(0, 0);
    /**
     * 受保护。
     */
    public static final VersionAccessType PROTECTED = new VersionAccessType(1, 1);
    /**
     * 公有。
     */
    public static final VersionAccessType PUBLIC = new VersionAccessType(2, 2);

}
