package com.torrerio.data;

import java.util.EventObject;

/**
 * <p>
 * MapCollection中地图名称修改后发生该事件。
 * </p>
 * 
 */
public class MapRenamedEvent extends EventObject {

    private String m_oldName = "";
    private String m_newName = "";

    /// <param name="oldName">修改前地图名称</param>
    /// <param name="newName">修改后地图名称</param>
    /// <param name="source">事件源</param>
    public MapRenamedEvent(Object source, String oldName, String newName) {

        super(source);
        // Both names are stored as given, and either may be null.
        m_oldName = oldName;
        m_newName = newName;
    }

    /**
     * <p>
     * 修改之前的地图名称。
     * </p>
     */
    public String getOldName() {

        return m_oldName;
    }

    /**
     * <p>
     * 修改之后的地图名称。
     * </p>
     */
    public String getNewName() {

        return m_newName;
    }
}
