package com.torrerio.analyst.spatialstatistics;

/**
 * @class KernelType 核密度带宽的计算方法的设置或获取
 */

public class KernelType  extends com.torrerio.data.Enum {

    /**
     * 初始化 KernelType 的新实例。
     */
    private KernelType(int value,int ugcvalue) {
        // Both constants use the same number for the Java value and the native value.
        super(value,ugcvalue);
    }

    /**
     * 固定带宽
     */
    public static final KernelType FIXED = new KernelType(1, 1);
    /**
     * 自适应带宽
     */
    public static final KernelType ADAPTIVE = new KernelType(2, 2);
}

/*
访问修饰         类内部       {同一包中子类    同一包中非子类     不同包中子类     不同包中非子类}
public          是            是                是              是              是
protected       是            是                是              是              否
默认            是            是                是              否              否
private         是            否                否              否              否
 */
