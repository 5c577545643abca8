/*
 * Read-only event object carrying a dataset name fixed at construction; unlike the deleting event
 * it offers no cancel flag.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetDeletedEvent extends EventObject
{

    private String m_datasetName = "";

    public DatasetDeletedEvent(Object source, String datasetName)
    {
        super(source);
        m_datasetName = datasetName;
    }

    public String getDatasetName()
    {
        return m_datasetName;
    }

}
