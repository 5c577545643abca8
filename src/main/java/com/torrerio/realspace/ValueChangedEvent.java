/*
 * An event object that carries its source and one double value, both fixed at construction and
 * read back through getValue.
 */
package com.torrerio.realspace;

import java.util.EventObject;

/**
 * 数值改变事件。
 */
public class ValueChangedEvent extends EventObject {

    private static final long serialVersionUID = 8792603633745025805L;

    private double m_value;

    public ValueChangedEvent(Object source, double value) {
        super(source);
        m_value = value;
    }

    public double getValue() {
        return m_value;
    }
}
