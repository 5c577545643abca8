/*
 * Callback invoked with a GeometryEvent before a geometry changes, and its cancel flag is
 * settable.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface GeometryModifyingListener extends EventListener
{
    /**
     * 几何对象即将发生改变时的事件处理函数
     * @param e 几何对象事件
     */
    public abstract void geometryModifying(GeometryEvent e);
}
