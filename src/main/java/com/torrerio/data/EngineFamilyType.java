/*
 * Groups data engines into database, file and web families, used when setting up datasource
 * connections.
 */
package com.torrerio.data;

/**
 * EngineFamilyType数据引擎所属家族类型。
 * 用于进行数据源连接时连接信息的设置。
 */
public class EngineFamilyType extends Enum {
    
    /**
     * The constructor is protected, so subclasses may add further families.
     */
    protected EngineFamilyType(int nValue, int ugcValue){
        super(nValue,ugcValue);
    }

    /**
     * 数据库类。表示数据引擎属于关系型数据库。
     */
    public static final EngineFamilyType DATABASE = new EngineFamilyType(1,1);

    /**
     * 文件类型。表示数据引擎读取的都是实际存储在硬盘上的文件。
     */
    public static final EngineFamilyType FILE = new EngineFamilyType(2,2);
    
    /**
     * web引擎。表示数据由web提供。
     */
    public static final EngineFamilyType WEB = new EngineFamilyType(3,3);
}
