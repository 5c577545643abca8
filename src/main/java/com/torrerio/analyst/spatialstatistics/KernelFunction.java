package com.torrerio.analyst.spatialstatistics;

/**
 * @class KernelFunction 空间分析核函数类型类
 */

public class KernelFunction extends com.torrerio.data.Enum{

    /**
     * 初始化 KernelFunction 的新实例。
     */
    private KernelFunction(int value, int ugcvalue) {
        // The first value is the Java-side constant and the second is the one passed to native
        // code; here they are equal for every constant.
        super(value, ugcvalue);
    }
    /**
     * 高斯核函数
     */
    public static final KernelFunction GAUSSIAN =new KernelFunction(1, 1);
    /**
     * 双平方核函数
     */
    public static final KernelFunction BISQUARE=new KernelFunction(2, 2);
    /**
     * 匣式核函数
     */
    public static final KernelFunction BOXCAR=new KernelFunction(3, 3);
    /**
     * 三次方核函数
     */
    public static final KernelFunction TRICUBE=new KernelFunction(4, 4);

}

/*
访问修饰         类内部       {同一包中子类    同一包中非子类     不同包中子类     不同包中非子类}
public          是            是                是              是              是
protected       是            是                是              是              否
默认            是            是                是              否              否
private         是            否                否              否              否
 */
