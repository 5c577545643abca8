/*
 * Event object carrying a Dataset and a cancel flag that starts false, so a handler can set it and
 * the code that raised the event can read it back afterward.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetClosingEvent extends EventObject
{
    private Dataset m_dataset;
    private boolean m_cancel;

    public DatasetClosingEvent(Object source, Dataset dataset)
    {
        super(source);
        m_dataset = dataset;
    }

    public Dataset getDataset()
    {
        return m_dataset;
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
