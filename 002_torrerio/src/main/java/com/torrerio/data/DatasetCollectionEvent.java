/*
 * Event object naming an alias and an index plus a cancel flag seeded by the constructor, letting
 * a listener veto through setCancel(true) while the raiser checks isCancel afterward.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetCollectionEvent extends EventObject
{
    private String m_aliasName = "";
    private int m_index;
    /**
     * Unlike the closing event, the starting value comes from the caller rather than defaulting to
     * false.
     */
    private boolean m_cancel;

    public DatasetCollectionEvent(Object source, String aliasName, int index,
            boolean cancel)
    {
        super(source);
        m_aliasName = aliasName;
        m_index = index;
        m_cancel = cancel;
    }

    public String getAliasName()
    {
        return this.m_aliasName;
    }

    public void setAliasName(String aValue)
    {
        m_aliasName = aValue;
    }

    public int getIndex()
    {
        return m_index;
    }

    public void setIndex(int aValue)
    {
        m_index = aValue;
    }

    public boolean isCancel()
    {
        return m_cancel;
    }

    public void setCancel(boolean aValue)
    {
        m_cancel = aValue;
    }
}
