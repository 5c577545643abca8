/*
 * Event object holding old and new alias names and a caller-seeded cancel flag; all three are
 * writable, so a listener may veto the rename or substitute a different new name on the shared
 * instance.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetCollectionRenameEvent extends EventObject
{
    /**
     * These empty-string defaults are always overwritten by the constructor, so a null argument
     * leaves the field null.
     */
    private String m_oldAliasName = "";
    private String m_newAliasName = "";
    private boolean m_cancel;

    public DatasetCollectionRenameEvent(Object source, String oldAliasName,
            String newAliasName, boolean cancel)
    {
        super(source);
        m_oldAliasName = oldAliasName;
        m_newAliasName = newAliasName;
        m_cancel = cancel;
    }

    public String getOldAliasName()
    {
        return this.m_oldAliasName;
    }

    public void setOldAliasName(String aValue)
    {
        this.m_oldAliasName = aValue;
    }

    public String getNewAliasName()
    {
        return this.m_newAliasName;
    }

    public void setNewAliasName(String aValue)
    {
        this.m_newAliasName = aValue;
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
