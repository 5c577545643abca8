/*
 * A MapEvent subtype that adds no state, so it differs from MapEvent only by type.
 */
package com.torrerio.ui;

import com.torrerio.mapping.Map;

public class MapDrawnEvent extends MapEvent{

    public MapDrawnEvent(Object parent, Map map) {
        super(parent, map);
    }


}
