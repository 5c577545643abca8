/*
 * A MapEvent with a mutable cancel flag that starts false. A listener can set the flag, and the
 * code that fires the event can read it back afterward.
 */
package com.torrerio.ui;

import com.torrerio.mapping.Map;

public class MapDrawingEvent extends MapEvent {
    private boolean m_cancel;

    public MapDrawingEvent(Object parent, Map map) {
        super(parent, map);
    }

    public boolean getCancel() {
        return m_cancel;
    }

    public void setCancel(boolean bCancel) {
        m_cancel = bCancel;
    }
}
