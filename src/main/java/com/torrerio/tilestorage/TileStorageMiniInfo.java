/*
 * Mutable holder pairing a tile storage type with a name; the fields start at UNKOWN and the empty
 * string, but the setters accept any value, including null.
 */
package com.torrerio.tilestorage;

public class TileStorageMiniInfo {
    private TileStorageType m_tileStorageType = TileStorageType.UNKOWN;
    private String m_strName = "";

    public TileStorageType getStorageType(){
        return this.m_tileStorageType;
    }
    public void setStorageType(TileStorageType storageType){
        m_tileStorageType = storageType;
    }

    public String getName(){
        return this.m_strName;
    }
    public void setName(String storageName){
        m_strName = storageName;
    }
}
