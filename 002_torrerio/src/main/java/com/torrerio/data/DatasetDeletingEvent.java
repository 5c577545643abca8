/*
 * Event object pairing a dataset name fixed at construction with a cancel flag that starts false,
 * so a listener can veto through setCancel(true) and the raiser then reads getCancel.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetDeletingEvent extends EventObject
{

    private String m_datasetName = "";
    private boolean m_cancel = false;

    public DatasetDeletingEvent(Object source, String datasetName)
    {
        super(source);
        m_datasetName = datasetName;
    }

    public String getDatasetName()
    {
        return m_datasetName;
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
