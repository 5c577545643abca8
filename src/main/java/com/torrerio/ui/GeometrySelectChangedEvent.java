package com.torrerio.ui;

import java.util.EventObject;

/**
 * count is the size of the selection after the change, not the number of objects that changed.
 */
public class GeometrySelectChangedEvent extends EventObject
{

    private int count;
    
    
    /**
     * 构造一个几何对象的选择集改变事件类
     * @param source 事件源响应该事件的控件对象
     * @param count 选择集中的几何对象的个数
     */
    public GeometrySelectChangedEvent(Object source, int count)
    {
        // The source must be non-null, as EventObject requires.
        super(source);
        this.count = count;
    }

    /**
     * 获取最新的选择集中几何对象的个数。
     * @return 最新的选择集中几何对象的个数。
     */
    public int getCount()
    {
        return count;
    }

}
