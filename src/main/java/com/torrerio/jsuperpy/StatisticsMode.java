/*
 * Defines the statistics modes, from maximum through count to maximum intersect area, as fixed
 * instances of the shared Enum base. They are numbered 1 to 9, with the same number passed as
 * value and ugc value.
 */
package com.torrerio.jsuperpy;

public class StatisticsMode extends com.torrerio.data.Enum {

    /**
     * The private constructor keeps the nine constants below as the only instances; both numbers
     * are handed to the Enum base unchanged.
     */
    private StatisticsMode(int _value, int _ugcValue){
        super(_value, _ugcValue);
    }

    /**
     * 最大值
     */
    public static final StatisticsMode MAX = new StatisticsMode(1, 1);

    /**
     * 最小值
     */
    public static final StatisticsMode MIN = new StatisticsMode(2, 2);

    /**
     * 求全部字段值的总和
     */
    public static final StatisticsMode SUM = new StatisticsMode(3, 3);

    /**
     * 平均数
     */
    public static final StatisticsMode MEAN = new StatisticsMode(4, 4);

    /**
     * 求全部字段值的标准差
     */
    public static final StatisticsMode STDEV = new StatisticsMode(5, 5);

    /**
     * 方差
     */
    public static final StatisticsMode VAR = new StatisticsMode(6, 6);

    /**
     * 众数
     */
    public static final StatisticsMode MODALVALUE = new StatisticsMode(7, 7);

    /**
     * 求全部字段值的个数
     */
    public static final StatisticsMode COUNT = new StatisticsMode(8, 8);

    /**
     * 最大相交面积法
     */
    public static final StatisticsMode MAXINTERSECTAREA = new StatisticsMode(9, 9);
}
