/*
 * Defines the fixed set of thematic map kinds as instances of the data package's Enum. Each
 * constant is built with the same number for both constructor arguments, and the private
 * constructor keeps the set closed to the constants below.
 */
package com.torrerio.mapping;

/**
 * 专题图类型。
 * <p>
 * 空间数据与属性数据配合使用，支持按照不同的条件可视化形象地再现空间实体的相关特征值，包括单值专题图、分段专题图、点密度专题图、统计专题图等。
 */
public final class ThemeType extends com.torrerio.data.Enum {

    private ThemeType(int value, int rawValue) {
        super(value, rawValue);
    }

    /**
     * 单值专题图。
     */
    public static final ThemeType UNIQUE = new ThemeType(1, 1);

    /**
     * 分段专题图。
     */
    public static final ThemeType RANGE = new ThemeType(2, 2);

    /**
     * 点密度专题图。
     */
    public static final ThemeType DOTDENSITY = new ThemeType(5, 5);

    /**
     * 统计专题图。
     */
    public static final ThemeType GRAPH = new ThemeType(3, 3);

    /**
     * 等级符号专题图。
     */
    public static final ThemeType GRADUATEDSYMBOL = new ThemeType(4, 4);

    /**
     * 标签专题图。
     */
    public static final ThemeType LABEL = new ThemeType(7, 7);

    /**
     * 栅格分段专题图。
     */
    public static final ThemeType GRIDRANGE = new ThemeType(12, 12);

    /**
     * 栅格单值专题图。
     */
    public static final ThemeType GRIDUNIQUE = new ThemeType(11, 11);
    /**
     * Takes value 8 for both arguments, a number no other constant uses.
     */
    public static final ThemeType CUSTOM = new ThemeType(8, 8);
}
