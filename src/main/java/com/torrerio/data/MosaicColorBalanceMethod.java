/*
 * Enumeration of two color balance methods for mosaic datasets, numbered 1 and 2 and used as both
 * value and ugcValue; the private constructor keeps the set fixed.
 */
package com.torrerio.data;

/**
 * 镶嵌数据集颜色平衡的方法枚举类型
 */
public final class MosaicColorBalanceMethod extends Enum{
    private MosaicColorBalanceMethod(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * 直方图规定化方法
     */
    public static final MosaicColorBalanceMethod HISTOGRAM_SPECIFICATION = new MosaicColorBalanceMethod(1, 1);

    /**
     * 匀光处理方法
     */
    public static final MosaicColorBalanceMethod DODGING = new MosaicColorBalanceMethod(2, 2);
}
