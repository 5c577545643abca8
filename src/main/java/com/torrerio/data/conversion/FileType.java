/*
 * Lists the file formats as constants of the library's own Enum base class, each holding a value
 * and a UGC value. The private constructor keeps these constants the only instances. For each
 * constant both numbers are equal, and they run from 0 to 47 in declaration order, so a format's
 * number is its position in the list.
 */
package com.torrerio.data.conversion;

/**
 * The file formats the conversion classes import and export.
 */
public class FileType extends com.torrerio.data.Enum {
	/**
	 * Private, so no code outside this class adds formats; each constant below passes the same
	 * number twice.
	 */
	private FileType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Counting starts here at 0 and rises by one per line; for example, CSV on the fourth line is
	 * 3 for both numbers.
	 */
	public static final FileType SHP = new FileType(0, 0);
	public static final FileType MIF = new FileType(1, 1);
	public static final FileType TAB = new FileType(2, 2);
	public static final FileType CSV = new FileType(3, 3);
	public static final FileType SCV = new FileType(4, 4);
	public static final FileType DWG = new FileType(5, 5);
	public static final FileType DXF = new FileType(6, 6);
	public static final FileType DGN = new FileType(7, 7);
	public static final FileType E00 = new FileType(8, 8);
	public static final FileType COVERAGE = new FileType(9, 9);
	public static final FileType SDEVector = new FileType(10, 10);
	public static final FileType FileGDBVector = new FileType(11, 11);
	public static final FileType PersonalGDBVector = new FileType(12, 12);
	public static final FileType GML = new FileType(13, 13);
	public static final FileType KML = new FileType(14, 14);
	public static final FileType KMZ = new FileType(15, 15);
	public static final FileType GEOJSON = new FileType(16, 16);
	public static final FileType SimpleJson = new FileType(17, 17);
	public static final FileType MAPGIS = new FileType(18, 18);
	public static final FileType WOR = new FileType(19, 19);
	public static final FileType LIDAR = new FileType(20, 20);
	public static final FileType VCT = new FileType(21, 21);
	public static final FileType ENCS57 = new FileType(22, 22);
	public static final FileType GJB5068 = new FileType(23, 23);
	public static final FileType GJB9121 = new FileType(24, 24);
	public static final FileType SIT = new FileType(25, 25);
	public static final FileType TEMSVector = new FileType(26, 26);
	public static final FileType TEMSBuildingVector = new FileType(27, 27);
	public static final FileType TEMSClutter = new FileType(28, 28);
	public static final FileType TEMSTEXT = new FileType(29, 29);
	/**
	 * The run continues without gaps: BMP is 30, thirty lines after SHP.
	 */
	public static final FileType BMP = new FileType(30, 30);
	public static final FileType JPG = new FileType(31, 31);
	public static final FileType PNG = new FileType(32, 32);
	public static final FileType GIF = new FileType(33, 33);
	public static final FileType IMG = new FileType(34, 34);
	public static final FileType TIF = new FileType(35, 35);
	public static final FileType RAW = new FileType(36, 36);
	public static final FileType GRD = new FileType(37, 37);
	public static final FileType GRIB = new FileType(38, 38);
	public static final FileType BIL = new FileType(39, 39);
	public static final FileType BIP = new FileType(40, 40);
	public static final FileType BSQ = new FileType(41, 41);
	public static final FileType GBDEM = new FileType(42, 42);
	public static final FileType USGSDEM = new FileType(43, 43);
	public static final FileType VRT = new FileType(44, 44);
	public static final FileType NetCDF = new FileType(45, 45);
	public static final FileType ModelOSG = new FileType(46, 46);
	/**
	 * ModelX ends the run at 47, which makes 48 constants in all.
	 */
	public static final FileType ModelX = new FileType(47, 47);
}
