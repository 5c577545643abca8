/*
 * Event object holding only a cancel flag that starts false; a listener sets it through setCancel
 * and the raiser reads getCancel afterward.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetDeletingAllEvent extends EventObject
{
    private boolean m_cancel;

    public DatasetDeletingAllEvent(Object source)
    {
        super(source);
    }

    public boolean getCancel()
    {
        return m_cancel;
    }

    public void setCancel(boolean cancel)
    {
        m_cancel = cancel;
    }

}
