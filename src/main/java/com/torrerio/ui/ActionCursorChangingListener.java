/*
 * Callback interface that receives an ActionCursorChangingEvent, whose following cursor a handler
 * may replace through setFollowingCursor.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface ActionCursorChangingListener extends EventListener
{
    /**
     * 鼠标样式改变时的事件处理函数委托
     * @param e 鼠标样式改变事件
     */
    public abstract void actionCursorChanging(ActionCursorChangingEvent e);
}
