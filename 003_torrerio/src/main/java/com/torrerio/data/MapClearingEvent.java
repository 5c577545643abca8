package com.torrerio.data;

import java.util.EventObject;

/**
 * <p>
 * 在移除地图集合中全部地图之前发生该事件。
 * </p>
 * 
 */
public class MapClearingEvent extends EventObject {

    /**
     * Handlers set this to true to stop the clear; the source reads it after raising the event.
     */
    private boolean m_cancel = false;

    /// <param name="source">事件源</param>
    public MapClearingEvent(Object source) {

        super(source);
    }

    /**
     * <p>
     * 设置是否取消删除操作（默认值为false）。
     * </p>
     */
    public void setCancel(boolean blnCancel) {

        m_cancel = blnCancel;
    }

    /**
     * <p>
     * 说明是否取消删除操作（默认值为false）。
     * </p>
     */
    public boolean getCancel() {

        return m_cancel;
    }
}
