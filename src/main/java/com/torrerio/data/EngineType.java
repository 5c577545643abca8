/*
 * Lists data engine kinds as instances of the project's Enum class, and also allows extra engine
 * kinds to be created at run time. Every instance uses the same number for its value and its
 * native value. Predefined constants appear in no numeric order, so a code must be looked up by
 * value, not by its position in the file. newInstance records each runtime-created type in a
 * static list and stores that list in the inherited m_hashMap under EngineType.class, where
 * Enum-based lookups for this class can find the added types.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>EngineType是数据引擎类型，用于封装数据引擎对象。</p>
 */
public class EngineType extends Enum {

	/**
	 * Holds every type made by newInstance. It is declared before the constants, so it already
	 * exists while they are being built during class initialisation.
	 */
	private static ArrayList<Enum> customTypes = new ArrayList<Enum>();

	/**
	 * Every instance is marked custom, including the predefined constants below, not just the ones
	 * from newInstance.
	 */
	protected EngineType(int nValue, int ugcValue) {
		super(nValue, ugcValue);
		super.setCustom(true);
	}

	/**
	 * <p>
	 * 图片引擎，包括jpg,tiff,png,gif,tif,img等
	 * </p>
	 */
	public static final EngineType IMAGEPLUGINS = new EngineType(5, 5);

	/**
	 * Oracle Plus引擎
	 */
	public static final EngineType ORACLEPLUS = new EngineType(12, 12);

	/**
	 * SQL Server引擎
	 */
	public static final EngineType SQLPLUS = new EngineType(16, 16);

	/**
	 * <p>
	 * DB2引擎
	 * </p>
	 */
	public static final EngineType DB2 = new EngineType(18, 18);

	/**
	 * This constant and the others without documentation are identified only by their numeric
	 * code.
	 */
	public static final EngineType KINGBASE = new EngineType(19, 19);

	/**
	 * <p>
	 * 内存数据引擎
	 * </p>
	 */
	public static final EngineType MEMORY = new EngineType(20, 20);

	/**
	 * OGC引擎，用于连接到公共网络上提供的WFS服务
	 */
	public static final EngineType OGC = new EngineType(23, 23);

	/**
	 * MySQL引擎
	 */
	public static final EngineType MYSQL = new EngineType(32, 32);

	/**
	 * MongoDB引擎
	 */
	public static final EngineType MONGODB = new EngineType(401, 401);

	/**
	 * Codes from 2001 upward are spread through the file and are not declared in order; for
	 * example 2072 and 2073 come after 2060.
	 */
	public static final EngineType BEYONDB = new EngineType(2001, 2001);

	public static final EngineType GBASE = new EngineType(2002, 2002);

	public static final EngineType HIGHGODB = new EngineType(2003, 2003);

	public static final EngineType UDB = new EngineType(219, 219);

	/**
	 * <p>
	 * PostgreSQL数据引擎
	 * </p>
	 */
	public static final EngineType POSTGRESQL = new EngineType(221, 221);

	/**
	 * <p>
	 * 谷歌地图。
	 * </p>
	 */
	public static final EngineType GOOGLEMAPS = new EngineType(223, 223);

	/**
	 * <p>
	 * SuperMap云引擎。
	 * </p>
	 */
	public static final EngineType SUPERMAPCLOUD = new EngineType(224, 224);

	/**
	 * <p>
	 * iServer REST引擎，用于连接到提供REST服务的Http地址
	 * </p>
	 */
	public static final EngineType ISERVERREST = new EngineType(225, 225);

	/**
	 * <p>
	 * 百度地图。
	 * </p>
	 */
	public static final EngineType BAIDUMAPS = new EngineType(227, 227);

	/**
	 * <p>
	 * 必应地图。
	 * </p>
	 */
	public static final EngineType BINGMAPS = new EngineType(230, 230);

	/**
	 * <p>
	 * 高德地图。
	 * </p>
	 */
	public static final EngineType GAODEMAPS = new EngineType(232, 232);

	/**
	 * <p>
	 * 通用XYZ瓦片服务。
	 * </p>
	 */
	public static final EngineType XYZTILE = new EngineType(2063, 2063);

	/**
	 * <p>
	 * OpenStreetMaps。
	 * </p>
	 */
	public static final EngineType OPENSTREETMAPS = new EngineType(228, 228);

	/**
	 * <p>
	 * 天地图。
	 * </p>
	 */
	public static final EngineType SCV = new EngineType(229, 229);

	public static final EngineType DM = new EngineType(17, 17);

	public static final EngineType DMSPatial = new EngineType(2062, 2062);

	/**
	 * <p>
	 * Oracle Spatial引擎
	 * </p>
	 */
	public static final EngineType ORACLESPATIAL = new EngineType(10, 10);

	/**
	 * SDE（Spatial Data Engine）提供的数据引擎
	 */
	public static final EngineType SDE = new EngineType(4, 4);

	/**
	 * Altibase 数据库
	 */
	public static final EngineType ALTIBASE = new EngineType(2004, 2004);

	/**
	 * Kdb数据库
	 */
	public static final EngineType KDB = new EngineType(2005, 2005);

	public static final EngineType SRDB = new EngineType(2006, 2006);

	/**
	 * MySQLPlus数据库
	 */
	public static final EngineType MYSQLPlus = new EngineType(2007, 2007);

	/**
	 * VECTORFILE，支持shape、MapInfo等文件的读取
	 */
	public static final EngineType VECTORFILE = new EngineType(101, 101);

	public static final EngineType MDB = new EngineType(1001, 1001);

	public static final EngineType DRDS = new EngineType(2008, 2008);

	public static final EngineType KADB = new EngineType(2010, 2010);

	public static final EngineType PGGIS = new EngineType(2012, 2012);

	public static final EngineType ES = new EngineType(2011, 2011);

	public static final EngineType SQLSPATIAL = new EngineType(2013, 2013);

	public static final EngineType GREENPLUM = new EngineType(2052, 2052);

	public static final EngineType GBASE8T = new EngineType(2009, 2009);

	public static final EngineType SINODB = new EngineType(2050, 2050);

	/**
	 * DATASERVER引擎，用于连接分布式文件系统DataServer
	 */
	public static final EngineType DATASERVER = new EngineType(2051, 2051);

	/**
	 * UDBX引擎
	 */
	public static final EngineType UDBX = new EngineType(2054, 2054);

	public static final EngineType TIBERO = new EngineType(2014, 2014);

	public static final EngineType SHENTONG = new EngineType(2055, 2055);

	public static final EngineType HWPOSTGRESQL = new EngineType(2056, 2056);

	public static final EngineType GANOS = new EngineType(2057, 2057);

	public static final EngineType XUGU = new EngineType(2058, 2058);

	public static final EngineType ATLASDB = new EngineType(2059, 2059);

	public static final EngineType YUKON = new EngineType(2072, 2072);

	public static final EngineType GAUSSDB100 = new EngineType(2060, 2060);

	public static final EngineType YASHAN = new EngineType(2073, 2073);

	/**
	 * The last predefined constant; values chosen for newInstance are not checked against any of
	 * the codes above.
	 */
	public static final EngineType ARCSDE_ORACLE = new EngineType(2081, 2081);

	/**
	 * 构造一个新的自定义EngineType
	 * 
	 * @exclude
	 * @param nValue
	 * @return
	 */
	public static EngineType newInstance(int nValue) {
		// No duplicate check is made, so newInstance(5) makes a second type whose value equals
		// IMAGEPLUGINS but which is a different object, and it is not == to that constant.
		EngineType engineType = new EngineType(nValue, nValue);
		// The list grows with every call, including repeated calls with the same value.
		customTypes.add(engineType);
		// The same list object is stored again under the same key on each call, so the map entry
		// always reflects every type added so far.
		m_hashMap.put(EngineType.class, customTypes);

		return engineType;
	}
}
