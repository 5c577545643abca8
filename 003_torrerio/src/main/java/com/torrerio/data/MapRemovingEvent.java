package com.torrerio.data;

import java.util.EventObject;

/**
 * <p>
 * 在地图集合中删除指定地图之前发生该事件。
 * </p>
 * 
 */
public class MapRemovingEvent extends EventObject {

    /**
     * A handler sets this to true to stop the removal of m_mapName; it defaults to not cancelled.
     */
    private boolean m_cancel = false;
    private String m_mapName = "";

    /// <param name="mapName">地图名称</param>
    /// <param name="source">事件源</param>

    public MapRemovingEvent(Object source, String mapName) {

        super(source);
        m_mapName = mapName;
    }

    /**
     * <p>
     * 说明是否取消删除操作（默认值为false）。
     * </p>
     */
    public boolean getCancel() {

        return m_cancel;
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
     * 地图名称。
     * </p>
     */
    public String getMapName() {

        return m_mapName;
    }
}
