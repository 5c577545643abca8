/*
 * Lists data engine types as Enum instances. Each is built with an equal value and UGC value and
 * is marked custom by the constructor. Further types can be created at run time through
 * newInstance, which collects them in a static list shared by the class. It then stores that list
 * under the EngineType class key of the inherited m_hashMap. The predefined constants are never
 * added to that list, since only newInstance appends to it.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 数据引擎类型.
 */
public class EngineType extends Enum {
	/**
	 * Holds only the types made by newInstance, in creation order; because it is static, each
	 * registration adds to the same list.
	 */
	private static ArrayList<Enum> m_values = new ArrayList<Enum>();

	protected EngineType(int value, int ugcValue) {
		super(value, ugcValue);
		// setCustom(true) runs for every instance, including the predefined constants below, not
		// only for those made by newInstance.
		super.setCustom(true);
	}

	/**
	 * ImagePlugins
	 */
	public static final EngineType IMAGEPLUGINS = new EngineType(5, 5);

	/**
	 * ORACLE_PLUS
	 */
	public static final EngineType ORACLEPLUS = new EngineType(12, 12);

	/**
	 * SQLPLUS
	 */
	public static final EngineType SQLPLUS = new EngineType(16, 16);

	/**
	 * DB2
	 */
	public static final EngineType DB2 = new EngineType(18, 18);

	/**
	 * KINGBASE
	 */
	public static final EngineType KINGBASE = new EngineType(19, 19);

	/**
	 * Memory
	 */
	public static final EngineType MEMORY = new EngineType(20, 20);

	/**
	 * OGC
	 */
	public static final EngineType OGC = new EngineType(23, 23);

	/**
	 * MySQL
	 */
	public static final EngineType MYSQL = new EngineType(32, 32);

	/**
	 * MONGODB
	 */
	public static final EngineType MONGODB = new EngineType(401, 401);

	/**
	 * BEYONDB
	 */
	public static final EngineType BEYONDB = new EngineType(2001, 2001);

	/**
	 * GBase
	 */
	public static final EngineType GBASE = new EngineType(2002, 2002);

	/**
	 * HighGodb
	 */
	public static final EngineType HIGHGODB = new EngineType(2003, 2003);

	/**
	 * UDB
	 */
	public static final EngineType UDB = new EngineType(219, 219);
	/**
	 * POSTGRESQL
	 */
	public static final EngineType POSTGRESQL = new EngineType(221, 221);

	/**
	 * GoogleMaps
	 */
	public static final EngineType GOOGLEMAPS = new EngineType(223, 223);

	/**
	 * SUPERMAPCLOUD
	 */
	public static final EngineType SUPERMAPCLOUD = new EngineType(224, 224);

	/**
	 * iServerRest
	 */
	public static final EngineType ISERVERREST = new EngineType(225, 225);
	/**
	 * BaiduMaps
	 */
	public static final EngineType BAIDUMAPS = new EngineType(227, 227);

	/**
	 * BingMaps
	 */
	public static final EngineType BINGMAPS = new EngineType(230, 230);

	/**
	 * OpenStreetMaps
	 */
	public static final EngineType OPENSTREETMAPS = new EngineType(228, 228);

	/**
	 * SCV
	 */
	public static final EngineType SCV = new EngineType(229, 229);

	/**
	 * 达梦数据引擎
	 */
	public static final EngineType DM = new EngineType(17, 17);

	/**
	 * ORACLE_SPATIAL
	 */
	public static final EngineType ORACLESPATIAL = new EngineType(10, 10);

	/**
	 * SDE
	 */
	public static final EngineType SDE = new EngineType(4, 4);

	/**
	 * Altibase
	 */
	public static final EngineType ALTIBASE = new EngineType(2004, 2004);

	/**
	 * KDB
	 */
	public static final EngineType KDB = new EngineType(2005, 2005);

	/**
	 * SRDB
	 */
	public static final EngineType SRDB = new EngineType(2006, 2006);

	/**
	 * MYSQLPlus
	 */
	public static final EngineType MYSQLPlus = new EngineType(2007, 2007);

	/**
	 * VectorFile
	 */
	public static final EngineType VECTORFILE = new EngineType(101, 101);

	/**
	 * MicrosoftAccessPlus数据引擎。
	 */
	public static final EngineType MDB = new EngineType(1001, 1001);

	/**
	 *DRDS
	 */
	public static final EngineType DRDS = new EngineType(2008, 2008);

	/**
	 * KADB
	 */
	public static final EngineType KADB = new EngineType(2010, 2010);

	/**
	 * PGGIS数据引擎。
	 */
	public static final EngineType PGGIS = new EngineType(2012, 2012);

	/**
	 * ES数据引擎。
	 */
	public static final EngineType ES = new EngineType(2011, 2011);

	/**
	 * SQL Server 空间数据库数据引擎
	 */
	public static final EngineType SQLSPATIAL = new EngineType(2013, 2013);

	/**
	 * GreenPlum数据引擎。
	 */
	public static final EngineType GREENPLUM = new EngineType(2052, 2052);

	/**
	 * GBASE8T 数据引擎。
	 */
	public static final EngineType GBASE8T = new EngineType(2009, 2009);

    /**
     * sinodb 数据引擎。
     */
    public static final EngineType SINODB = new EngineType(2050, 2050);

    /**
     * DATASERVER数据引擎。
     */
    public static final EngineType DATASERVER = new EngineType(2051, 2051);

    /**
     * UDBX数据引擎。
     */
    public static final EngineType UDBX = new EngineType(2054, 2054);

	/**
	 *Tibero数据引擎。
	 */
	public static final EngineType TIBERO = new EngineType(2014, 2014);

    /**
     * 创建自定义数据引擎类型，并登记到该枚举的取值集合中.
     *
     * @param value 指定自定义数据引擎类型
     * @return 返回自定义数据引擎类型
     */
    public static EngineType newInstance(int value) {

        // There is no check for an existing value: newInstance(5) builds an object distinct from
        // IMAGEPLUGINS, and calling it twice with the same number registers two entries.
        EngineType type = new EngineType(value, value);
        // The type is appended before the map update, so the list already contains it when it is
        // stored.
        m_values.add(type);
        // The same list object is stored again on each call, so after every call this key maps to
        // the list of all types registered through newInstance so far.
        m_hashMap.put(EngineType.class, m_values);
        return type;
    }

}
