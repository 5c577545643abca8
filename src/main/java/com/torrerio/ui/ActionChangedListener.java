/*
 * Callback interface that receives an ActionChangedEvent carrying the old and new map action after
 * a change.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface ActionChangedListener extends EventListener
{
    /**
     * 地图操作动作改变之后事件的处理函数委托
     * @param e 地图操作动作改变事件 
     */
    public abstract void actionChanged(ActionChangedEvent e);
}
