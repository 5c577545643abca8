/*
 * Callback interface receiving a MapDrawingEvent, whose cancel flag a listener may set.
 */
package com.torrerio.ui;

import java.util.EventListener;

public abstract interface MapDrawingListener extends EventListener {
    public abstract void mapDrawing(MapDrawingEvent paramMapDrawingEvent);
}
