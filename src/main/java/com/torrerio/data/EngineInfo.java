/*
 * Describes one data engine: its type, name, family and the file extensions it accepts. The
 * constructor turns wildcard patterns into plain extensions.
 */
package com.torrerio.data;

/**
 * <p>EngineInfo提供了数据引擎信息，并提供一些对数据引擎的操作接口。</p>
 * <p>通过EngineType这个enum可以直接获取指定的EngineInfo对象。</p>
 */
public class EngineInfo {

    EngineInfo(EngineType type, String[] extensions, String name, EngineFamilyType engineType) {
        this.type = type;
        // A single "*.*" pattern means any extension and is stored as an empty array. A null array
        // or a null element would throw here.
        if (extensions.length == 1 && extensions[0].equals("*.*")) {//扩展名为*.*时使用空数组
            this.supportExtensions = new String[0];
        } else {
            this.supportExtensions = new String[extensions.length];
            for (int nExtensionIndex=0;nExtensionIndex<extensions.length;nExtensionIndex++) {
                // The regex removes every literal asterisk, so "*.tif" becomes ".tif".
                this.supportExtensions[nExtensionIndex] = extensions[nExtensionIndex].replaceAll("\\*","");
            }
        }
        this.name = name;
        this.engineFamily = engineType;
    }

    private EngineType type;
    private String[] supportExtensions;
    private String name;
    private EngineFamilyType engineFamily;
    
    /**
     * @deprecated 请使用getSupportExtensions。
     */
    @Deprecated
    public String[] getSupportExtenstions() {
        // Returns the same internal array as getSupportExtensions, so changes made by a caller
        // show up in this object.
        return supportExtensions;
    }

    /**
     * 返回当前引擎支持的扩展名，比如图像引擎就是.jpg、.tif等。
     * @return 支持的扩展名集合。
     */
    public String[] getSupportExtensions() {
        return supportExtensions;
    }
    
    /**
     * 获取引擎类型。
     * @return
     */
    public EngineType getType() {
        return type;
    }

    /**
     * 获取当前引擎所属家族类型。
     * @return 引擎所属家族类型
     */
    public EngineFamilyType getEngineFamily() {
        return engineFamily;
    }

    /**
     * 返回数据库引擎名称。
     * @return
     */
    public String getName() {
        return name;
    }

    public String toString() {
        String result = "";
        // Extensions are joined with no separator; for example ".jpg" and ".tif" give ".jpg.tif".
        for (int i=0;i<getSupportExtenstions().length;i++) {
            result += getSupportExtenstions()[i];
        }
        return "{Type="+this.getType()+",SupportExtensions={"+result+"}";
    }
}
