/*
 * Callback invoked with a GeometrySelectChangedEvent, whose getCount gives the number of
 * geometries in the new selection.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface GeometrySelectChangedListener extends EventListener
{
    /**
     * 几何对象发生选择改变后的事件处理函数
     * @param e 几何对象的选择改变事件
     */
    public abstract void geometrySelectChanged(GeometrySelectChangedEvent e);
}
