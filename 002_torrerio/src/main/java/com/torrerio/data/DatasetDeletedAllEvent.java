/*
 * Read-only event object carrying an integer count fixed at construction; it has no cancel flag or
 * setters.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetDeletedAllEvent extends EventObject
{

    private int m_count;

    public DatasetDeletedAllEvent(Object source, int count)
    {
        super(source);
        m_count = count;
    }

    public int getCount()
    {
        return this.m_count;
    }
}
