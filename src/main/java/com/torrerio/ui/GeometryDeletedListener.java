/*
 * Callback invoked with a GeometryEvent after a geometry has been deleted.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface GeometryDeletedListener extends EventListener
{
    /**
     * 几何对象删除之后的事件处理函数
     * @param e 几何对象事件
     */
    public abstract void geometryDeleted(GeometryEvent e);
}
