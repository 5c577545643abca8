/*
 * Callback invoked with a GeometryEvent after a geometry has been modified.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface GeometryModifiedListener extends EventListener
{
    /**
     * 几何对象修改后的事件处理函数
     * @param e 几何对象事件
     */
    public abstract void geometryModified(GeometryEvent e);
}
