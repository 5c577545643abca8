package com.torrerio.data;

import java.util.EventObject;

/**
 * <p>
 * MapCollection中地图数目清空时发生该事件。
 * </p>
 * 
 */
public class MapClearedEvent extends EventObject {

    private int m_count;

    /// <param name="count">清空地图数目</param>
    /// <param name="source">事件源</param>
    public MapClearedEvent(Object source, int count) {

        super(source);
        // Holds the count passed in by the source at event time.
        m_count = count;
    }

    /**
     * <p>
     * 清空的地图数目
     * </p>
     */
    public int getCount() {

        return m_count;
    }
}
