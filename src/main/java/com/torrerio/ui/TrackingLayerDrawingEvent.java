/*
 * A TrackingLayerEvent plus a cancel flag that starts false. setCancel(false) clears the flag
 * again, so the last listener to write it decides the value read back.
 */
package com.torrerio.ui;

import com.torrerio.mapping.TrackingLayer;

public class TrackingLayerDrawingEvent extends TrackingLayerEvent {
    private boolean m_cancel;

    public TrackingLayerDrawingEvent(Object parent, TrackingLayer trackingLayer) {
        super(parent, trackingLayer);
    }

    public boolean getCancel() {
        return m_cancel;
    }

    public void setCancel(boolean bCancel) {
        m_cancel = bCancel;
    }
}
