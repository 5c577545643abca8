package com.torrerio.data.processing;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;

/**
 * Subclass that exposes the protected add method of Datasets to this package.
 */
class InternalDatasets extends Datasets
{
    /** 
     * <p>此构造函数用于从子类构造父类对象所使用，使父类此protected构造函数对子类可见。</p> <p>仅用于内部实现，
     * 不提供给用户使用或引用。</p>
     */
    private InternalDatasets()
    {
        super();
    }
    
    /** 
     * <p>将指定的数据集对象增加到当前的实例对象中。</p> <p>仅用于内部实现，
     * 不提供给用户使用或引用。</p>
     * @param datasets 需要被添加数据集的Datasets对象。
     * @param dataset 需要被添加的数据集对象。
     */
    public static void add(Datasets datasets, Dataset dataset)
    {
        // Registers the dataset with the collection on the managed side.
        Datasets.add(datasets, dataset);
    }
}
