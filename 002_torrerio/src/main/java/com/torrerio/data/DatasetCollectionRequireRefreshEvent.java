/*
 * Event carrying only its source; its type alone conveys the signal.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetCollectionRequireRefreshEvent extends EventObject
{

    public DatasetCollectionRequireRefreshEvent(Object source)
    {
        super(source);
    }
}
