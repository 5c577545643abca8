/*
 * Event carrying a source object and a time position fixed at construction; getTimePosition
 * returns that position unchanged.
 */
package com.torrerio.data;

import java.util.EventObject;

public class TimePositionChangedEvent extends EventObject {
    private double m_timePositon;

    public TimePositionChangedEvent(Object source, double timePosition) {
        super(source);
        m_timePositon = timePosition;
    }

    public double getTimePosition() {
        return m_timePositon;
    }
}
