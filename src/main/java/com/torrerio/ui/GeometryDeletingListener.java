/*
 * Callback invoked with a GeometryEvent before a deletion, and the event carries a settable cancel
 * flag.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface GeometryDeletingListener extends EventListener
{
    /**
     * 几何对象即将删除触发的委托
     * @param e 几何对象事件
     */
    public abstract void geometryDeleting(GeometryEvent e);
}
