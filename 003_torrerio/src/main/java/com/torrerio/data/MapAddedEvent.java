package com.torrerio.data;

import java.util.EventObject;

/**
 * <p>
 * MapCollection中增加地图对象时发生该事件。
 * </p>
 * 
 */
public class MapAddedEvent extends EventObject {

    private String m_mapName = "";

    /// <param name="mapName">地图名称</param>
    /// <param name="source">事件源</param>

    public MapAddedEvent(Object source, String mapName) {

        super(source);
        // mapName is stored as given and may be null.
        m_mapName = mapName;
    }

    /**
     * <p>
     * 地图名称
     * </p>
     */
    public String getMapName() {

        return m_mapName;
    }
}
