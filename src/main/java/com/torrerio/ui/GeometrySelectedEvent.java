package com.torrerio.ui;

import java.util.EventObject;

/**
 * count is taken from the constructor as given and not checked.
 */
public class GeometrySelectedEvent extends EventObject
{

    private int count;
    
    
    /**
     * 构造一个几何对象被选中的事件类
     * @param source 事件源
     * @param count 所选中的几何对象的个数
     */
    public GeometrySelectedEvent(Object source, int count)
    {
        // The source must be non-null, as EventObject requires.
        super(source);
        this.count = count;
    }
    
    /**
     * 获取所选中的几何对象的个数
     * @return 所选中的几何对象的个数
     */

    public int getCount()
    {
        return count;
    }

}
