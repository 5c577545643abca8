/*
 * Event object holding only a cancel flag; the caller sets its starting value and listeners may
 * change it through setCancel before the raiser reads isCancel.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetCollectionRemoveAllEvent extends EventObject
{
    private boolean m_cancel;

    public DatasetCollectionRemoveAllEvent(Object source, boolean cancel)
    {
        super(source);
        m_cancel = cancel;
    }

    public boolean isCancel()
    {
        return this.m_cancel;
    }

    public void setCancel(boolean aValue)
    {
        this.m_cancel = aValue;
    }
}
