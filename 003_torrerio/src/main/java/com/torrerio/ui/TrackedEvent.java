/*
 * An event carrying one Geometry alongside the source that EventObject holds. The geometry may be
 * null, because the constructor does not check it.
 */
package com.torrerio.ui;

import com.torrerio.data.Geometry;

import java.util.EventObject;

class TrackedEvent extends EventObject {
    private Geometry m_geometry;

    public TrackedEvent(Object parent, Geometry geometry) {
        super(parent);
        m_geometry = geometry;
    }

    public Geometry getGeometry()
    {
        return m_geometry;
    }
}
