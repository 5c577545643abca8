package com.torrerio.data;

import java.util.EventObject;

/**
 * <p>
 * 在重命名地图之前发生该事件。
 * </p>
 * 
 */
public class MapRenamingEvent extends EventObject {

    private String m_oldName = "";
    private String m_newName = "";
    /**
     * A handler sets this to true to keep oldName; the rename goes ahead only if this stays false.
     */
    private boolean m_cancel = false;

    /// <param name="oldName">修改前地图名称</param>
    /// <param name="newName">修改后地图名称</param>
    /// <param name="source">事件源</param>
    public MapRenamingEvent(Object source, String oldName, String newName) {

        super(source);
        // Both names are stored as given; newName is the proposed name and is not yet applied.
        m_oldName = oldName;
        m_newName = newName;
    }

    /**
     * <p>
     * 修改前的地图名称。
     * </p>
     */
    public String getOldName() {

        return m_oldName;
    }

    /**
     * <p>
     * 修改后的地图名称。
     * </p>
     */
    public String getNewName() {

        return m_newName;
    }

    /**
     * <p>
     * 说明是否取消重命名操作（默认值为false）。
     * </p>
     */
    public boolean getCancel() {

        return m_cancel;
    }

    /**
     * <p>
     * 设置是否取消重命名操作（默认值为false）。
     * </p>
     */
    public void setCancel(boolean blnCancel) {

        m_cancel = blnCancel;
    }
}
