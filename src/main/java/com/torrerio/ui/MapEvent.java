/*
 * Base event pairing an event source with a Map. The map is stored as given, with no null check.
 */
package com.torrerio.ui;

import com.torrerio.mapping.Map;

import java.util.EventObject;

public class MapEvent extends EventObject {
    private Map m_map;

    public MapEvent(Object parent, Map map) {
        super(parent);
        m_map = map;
    }

    public Map getMap() {
        return m_map;
    }
}
