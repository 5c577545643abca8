package com.torrerio.tilestorage;

/**
 * 切片存储的扩展信息
 */
public class TileStorageExtendInfo {
    /**
     * A plain name and value pair with no native handle. Both start as empty strings, and the
     * setters store null without checking.
     */
    private String m_strName="";
    private String m_strValue="";
    /**
     * 获取名称
     * @return 名称
     */
    public String getName() {
        return m_strName;
    }

    /**
     * 设置名称
     * @param name 名称
     */
    public void setName(String name) {
        m_strName = name;
    }
    /**
     * 获取值
     * 
     * @return 值
     */
    public String getValue() {
        return m_strValue;
    }

    /**
     * 设置值
     * @param value 值
     */
    public void setValue(String value) {
        m_strValue = value;
    }
}
