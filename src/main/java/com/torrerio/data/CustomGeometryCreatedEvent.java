/*
 * Event carrying the long handle and the Geometry object passed at construction; after that the
 * handle is fixed, while the geometry can be replaced.
 */
package com.torrerio.data;

import java.util.EventObject;

public class CustomGeometryCreatedEvent extends EventObject {
    private long handle;

    private Geometry customGeometry;

    public CustomGeometryCreatedEvent(Object source, long handle, Geometry customGeometry) {
        super(source);
        this.handle = handle;
        this.customGeometry = customGeometry;
    }

    public Geometry getCustomGeometry() {
        return this.customGeometry;
    }

    /**
     * The only mutator, so a receiver can swap the Geometry the event carries; it accepts null.
     */
    public void setCustomGeometry(Geometry value) {
        this.customGeometry = value;
    }

    public long getHandle() {
        return this.handle;
    }
}
