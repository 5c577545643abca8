/*
 * Event object describing a move of a named entry from one index to another; every field has a
 * setter, so any handler receiving the same instance can rewrite what later handlers see.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetCollectionChangeOrderEvent extends EventObject
{
    /**
     * The empty-string default is always overwritten by the constructor, so a null alias passed in
     * stays null.
     */
    private String m_aliasName = "";
    private int m_oldIndex;
    private int m_newIndex;

    public DatasetCollectionChangeOrderEvent(Object source, String aliasName,
            int oldIndex, int newIndex)
    {
        super(source);
        m_aliasName = aliasName;
        m_oldIndex = oldIndex;
        m_newIndex = newIndex;
    }

    public String getAliasName()
    {
        return this.m_aliasName;
    }

    public void setAliasName(String aValue)
    {
        this.m_aliasName = aValue;
    }

    public int getOldIndex()
    {
        return this.m_oldIndex;
    }

    public void setOldIndex(int aValue)
    {
        this.m_oldIndex = aValue;
    }

    public int getNewIndex()
    {
        return this.m_newIndex;
    }

    public void setNewIndex(int aValue)
    {
        this.m_newIndex = aValue;
    }
}
