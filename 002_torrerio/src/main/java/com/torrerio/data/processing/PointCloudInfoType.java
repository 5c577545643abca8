/*
 * Seventeen layout constants, each with value equal to ordinal, numbered 0 through 16 and ending
 * with UNKNOWN. PointCloudFileInfo holds one of them, XYZ by default, and the cache builder passes
 * its value() to native code as the info type argument. The native side receives the bare integer,
 * so renumbering any constant changes what native code is told. The order of the suffixes in a
 * name is the only difference between some pairs, for example value 4 and value 5.
 */
package com.torrerio.data.processing;

public final class PointCloudInfoType extends com.torrerio.data.Enum {
public final static PointCloudInfoType XYZ = new PointCloudInfoType(0, 0);
public final static PointCloudInfoType XYZ_REFLECTANCE = new PointCloudInfoType(1, 1);
public final static PointCloudInfoType XYZ_REFLECTANCE_RGB = new PointCloudInfoType(2, 2);
public final static PointCloudInfoType XYZ_REFLECTANCE_NORMAL = new PointCloudInfoType(3, 3);
public final static PointCloudInfoType XYZ_REFLECTANCE_RGB_NORMAL = new PointCloudInfoType(4, 4);
public final static PointCloudInfoType XYZ_REFLECTANCE_NORMAL_RGB = new PointCloudInfoType(5, 5);
public final static PointCloudInfoType XYZ_RGB = new PointCloudInfoType(6, 6);
public final static PointCloudInfoType XYZ_RGB_REFLECTANCE = new PointCloudInfoType(7, 7);
public final static PointCloudInfoType XYZ_RGB_NORMAL = new PointCloudInfoType(8, 8);
public final static PointCloudInfoType XYZ_RGB_REFLECTANCE_NORMAL = new PointCloudInfoType(9, 9);
public final static PointCloudInfoType XYZ_RGB_NORMAL_REFLECTANCE = new PointCloudInfoType(10, 10);
public final static PointCloudInfoType XYZ_NORMAL = new PointCloudInfoType(11, 11);
public final static PointCloudInfoType XYZ_NORMAL_RGB = new PointCloudInfoType(12, 12);
public final static PointCloudInfoType XYZ_NORMAL_REFLECTANCE = new PointCloudInfoType(13, 13);
public final static PointCloudInfoType XYZ_NORMAL_REFLECTANCE_RGB = new PointCloudInfoType(14, 14);
public final static PointCloudInfoType XYZ_NORMAL_RGB_REFLECTANCE = new PointCloudInfoType(15, 15);
public final static PointCloudInfoType UNKNOWN = new PointCloudInfoType(16, 16);


/**
 * The constructor is private, so these constants are the only instances this class creates.
 */
private PointCloudInfoType(int value, int ordinal)
{
	super(value, ordinal);
}
}
