/*
 * Defines geometry type codes as Enum constants, each with equal value and ugc value, plus a
 * lookup from a ugc code and a factory for extra codes. parseUGCValue builds two parallel lists
 * from the class's constants on first use, under a ReentrantLock, and then maps a code to the
 * constant at the same position. newInstance creates an instance for any int, records it in
 * customTypes and registers that list under GeometryType.class in the inherited m_hashMap.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class GeometryType  extends Enum
{
	/**
	 * Holds every instance made by newInstance, in creation order and including repeats of the
	 * same code; this one list object is the value stored in m_hashMap.
	 */
	private static java.util.ArrayList<Enum> customTypes = new ArrayList<Enum>();
	/**
	 * Returns the constant whose ugc code equals ugcValue; for example, 5 gives GEOREGION and 1000
	 * gives GEOCOMPOUND. An unknown code throws RuntimeException with the Global_EnumValueIsError
	 * resource message.
	 */
	public static GeometryType parseUGCValue(int ugcValue)
	{
		// The null check sits inside the lock, so the helper runs only once; each caller also
		// passes through the lock before reading the lists, so no caller sees them half filled.
		lock.lock();
		try
		{
			if (enumValues == null)
			{
				enumValues = new ArrayList<GeometryType>();
				ugcValues = new ArrayList<Integer>();
				Enum.getEnumNameValueAndEntry(GeometryType.class, null, ugcValues, enumValues);
			}
		}
		finally
		{
			lock.unlock();
		}
		Integer tmp;
		tmp = ugcValue;
		// When two constants share a code, as GEOPARAMETRICPOINT and GEOPOINTEPS share 4000,
		// indexOf yields the first one in the order the helper filled the lists.
		if (ugcValues.contains(tmp))
		{
			int index = ugcValues.indexOf(tmp);
			// The lookup relies on the helper filling ugcValues and enumValues in the same order,
			// so one index addresses both a code and its constant.
			return enumValues.get(index);
		}
		else
		{
			String error = InternalResource.loadString("ugcValue" + ":" + String.valueOf(ugcValue), "Global_EnumValueIsError", "data_resources");
			throw new java.lang.RuntimeException(error);
		}
	}
	/**
	 * Lazily built cache for parseUGCValue: null until the first call, then kept for the life of
	 * the class.
	 */
	private static ArrayList<GeometryType> enumValues = null;
	private static ArrayList<Integer> ugcValues = null;
	/**
	 * Declared above the constants, so it is initialised before any of them, following the textual
	 * order of static initialisation.
	 */
	private static ReentrantLock lock = new ReentrantLock();



	/**
	 * Package-private, so code outside the package gets new codes only through newInstance. Every
	 * instance, the built-in constants included, is flagged custom with setCustom(true).
	 */
	GeometryType(int value, int ugcValue)
	{
		super(value, ugcValue);
		super.setCustom(true);
	}

	/**
	 * The code passed as value is repeated as ugcValue for every constant in this class.
	 */
	public static final GeometryType GEOPOINT = new GeometryType(1,1);

	public static final GeometryType GEOLINE = new GeometryType(3,3);

	public static final GeometryType GEOREGION = new GeometryType(5,5);

	public static final GeometryType GEOTEXT = new GeometryType(7,7);


	public static final GeometryType GEOLINEM = new GeometryType(35,35);

	public static final GeometryType GEOCOMPOUND = new GeometryType(1000,1000);

	public static final GeometryType GEOPARAMETRICPOINT = new GeometryType(4000,4000);

	public static final GeometryType GEOPARAMETRICTEXT = new GeometryType(4003,4003);

	public static final GeometryType GEOPARAMETRICLINE = new GeometryType(4001,4001);

	public static final GeometryType GEOPARAMETRICREGION = new GeometryType(4002,4002);

	public static final GeometryType GEOMULTIPOINT = new GeometryType(2,2);

	public static final GeometryType GEOROUNDRECTANGLE = new GeometryType(13,13);

	public static final GeometryType GEOCIRCLE = new GeometryType(15,15);

	public static final GeometryType GEOCOMPOUNDCURVE = new GeometryType(16,16);

	public static final GeometryType GEOCURVEPOLYGON = new GeometryType(17,17);

	public static final GeometryType GEOMULTICURVE = new GeometryType(8,8);


	public static final GeometryType GEOMULTISURFACE = new GeometryType(9,9);

	public static final GeometryType GEOELLIPSE = new GeometryType(20,20);

	public static final GeometryType GEOPIE = new GeometryType(21,21);

	public static final GeometryType GEOARC = new GeometryType(24,24);

	public static final GeometryType GEOELLIPTICARC = new GeometryType(25,25);

	public static final GeometryType GEOCARDINAL = new GeometryType(27,27);

	public static final GeometryType GEOCURVE = new GeometryType(28,28);

	public static final GeometryType GEOBSPLINE = new GeometryType(29,29);

	public static final GeometryType GEOBEZIER3CURVE = new GeometryType(30,30);

	public static final GeometryType GEOPOINT3D = new GeometryType(101,101);

	public static final GeometryType GEOLINE3D = new GeometryType(103,103);

	public static final GeometryType GEOREGION3D = new GeometryType(105,105);

	public static final GeometryType GEOCHORD = new GeometryType(23,23);

	public static final GeometryType GEOCYLINDER = new GeometryType(1206,1206);

	public static final GeometryType GEOPYRAMID = new GeometryType(1208,1208);

	public static final GeometryType GEORECTANGLE = new GeometryType(12,12);

	public static final GeometryType GEOBOX = new GeometryType(1205,1205);

	public static final GeometryType GEOPICTURE = new GeometryType(1101,1101);

	public static final GeometryType GEOCONE = new GeometryType(1207,1207);

	public static final GeometryType GEOPLACEMARK = new GeometryType(108,108);

	public static final GeometryType GEOCIRCLE3D = new GeometryType(1210,1210);

	public static final GeometryType GEOSPHERE = new GeometryType(1203,1203);

	public static final GeometryType GEOHEMISPHERE = new GeometryType(1204,1204);

	public static final GeometryType GEOPIECYLINDER = new GeometryType(1211,1211);

	public static final GeometryType GEOPIE3D = new GeometryType(1209,1209);

	public static final GeometryType GEOELLIPSOID = new GeometryType(1212,1212);

	public static final GeometryType GEOPARTICLE = new GeometryType(1213,1213);


	public static final GeometryType GEOTEXT3D = new GeometryType(107,107);

	public static final GeometryType GEOMODEL = new GeometryType(1201, 1201);


	public static final GeometryType GEOMODEL3D = new GeometryType(1218, 1218);
	public static final GeometryType GEOMODEL3DEx = new GeometryType(1236, 1236);

	public static final GeometryType GEOMAP = new GeometryType(2001, 2001);


	public static final GeometryType GEOMAPSCALE = new GeometryType(2005, 2005);


	public static final GeometryType GEONORTHARROW = new GeometryType(2008, 2008);



	public static final GeometryType GEOMAPBORDER = new GeometryType(2009, 2009);



	public static final GeometryType GEOPICTURE3D = new GeometryType(1202, 1202);

	public static final GeometryType GEOLEGEND = new GeometryType(2011, 2011);

	public static final GeometryType GEOUSERDEFINED = new GeometryType(1001,1001);
	

	/**
	 * GEOPOINTEPS to GEOTEXTEPS reuse the codes 4000 to 4003 of the parametric point, line, region
	 * and text constants, but they are separate objects, so == between an alias and its parametric
	 * twin is false.
	 */
	@Deprecated
	public static final GeometryType GEOPOINTEPS = new GeometryType(4000,4000);

	@Deprecated
	public static final GeometryType GEOLINEEPS = new GeometryType(4001,4001);

	@Deprecated
	public static final GeometryType GEOREGIONEPS = new GeometryType(4002,4002);

	@Deprecated
	public static final GeometryType GEOTEXTEPS = new GeometryType(4003,4003);

	public static final GeometryType GRAPHICOBJECT = new GeometryType(3000,3000);

	public static final GeometryType GRAPHICCOMPOUND = new GeometryType(3001,3001);

	public static final GeometryType GEOBILLBOARD = new GeometryType(1220,1220);


	public static final GeometryType GEOTIM = new GeometryType(140,140);

	public static final GeometryType GEOENTITY = new GeometryType(161,161);

	public static final GeometryType GEOTABLE3D = new GeometryType(1221,1221);


	public static final GeometryType GEOTRUNCATEDCONE = new GeometryType(1222, 1222);


	public static final GeometryType GEOWEDGE = new GeometryType(1223, 1223);


	public static final GeometryType GEOTORUS = new GeometryType(1224, 1224);


	public static final GeometryType GEORECTANGULARRING = new GeometryType(1225, 1225);

	public static final GeometryType GEOELLIPTICRING = new GeometryType(1226, 1226);

	public static final GeometryType GEOPARAMETERICSURFACEMESH = new GeometryType(1229, 1229);

	public static final GeometryType GEOBENDINGCYLINDER = new GeometryType(1230, 1230);


	public static final GeometryType GEOCSGNODE = new GeometryType(1234, 1234);

	/**
	 * Makes a type for typeValue with no check against existing codes: newInstance(5) returns an
	 * object other than GEOREGION. Each call appends to customTypes and puts the same list again
	 * under GeometryType.class in m_hashMap.
	 */
	public static GeometryType newInstance(int typeValue)
	{
		GeometryType retGeoType = new GeometryType(typeValue, typeValue);
		customTypes.add(retGeoType);
		m_hashMap.put(GeometryType.class, customTypes);
		return retGeoType;
	}

}
