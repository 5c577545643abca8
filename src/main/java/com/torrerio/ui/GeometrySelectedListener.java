/*
 * Callback invoked with a GeometrySelectedEvent, whose getCount gives the number of selected
 * geometries.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface GeometrySelectedListener extends EventListener
{
    /**
     * 几何对象被选中后的事件处理函数
     * @param e 几何对象被选中事件
     */
    public abstract void geometrySelected(GeometrySelectedEvent e);
}
