/*
 * Callback invoked with a GeometryEvent after a geometry has been added.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface GeometryAddedListener extends EventListener
{
    /**
     * 几何对象添加后出现该事件
     * @param e 几何对象事件
     */
    public abstract void geometryAdded(GeometryEvent e);
}
