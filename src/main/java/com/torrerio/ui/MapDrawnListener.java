/*
 * Callback interface receiving a MapDrawnEvent, which carries only its source and map.
 */
package com.torrerio.ui;

import java.util.EventListener;

public abstract interface MapDrawnListener extends EventListener {
    public abstract void mapDrawn(MapDrawnEvent paramMapDrawnEvent);
}
