/*
 * Declares the JNI entry points behind CityGMLFeatureSeal; each call takes the native object
 * handle first, and point data travels as flat x, y, z double arrays, with one row per ring for
 * interior rings.
 */
package com.torrerio.data;

public class CityGMLFeatureSealNative {

	//CityGMLFeatureSeal
	public static native long jni_New();

	public static native String jni_GetID(long handle);

	public static native void jni_SetID(long handle, String id);

	public static native void jni_SetEpsgCode(long handle, int code);

	/**
	 * ring holds three doubles per point in x, y, z order.
	 */
	public static native void jni_SetExteriorRing(long handle, double[] ring);

	public static native double[] jni_GetExteriorRing(long handle);

	public static native void jni_SetExteriorRingID(long handle, String ringID);

	public static native String jni_GetExteriorRingID(long handle);

	public static native void jni_SetExteriorTextureCoord(long handle, double[] textureCoord);

	public static native double[] jni_GetExteriorTextureCoord(long handle);

	/**
	 * One row per interior ring; rows may differ in length.
	 */
	public static native void jni_SetInteriorRings(long handle,double[][] rings);

	public static native double[][] jni_GetInteriorRings(long handle);

	public static native void jni_SetInteriorRingIDs(long handle,String[] ringIDs);

	/**
	 * May return null; CityGMLFeatureSeal.getInteriorRingIDs passes that on as a null list.
	 */
	public static native String[] jni_GetInteriorRingIDs(long handle);

	public static native void jni_SetInteriorTextureCoords(long handle,double[][] textureCoords);

	public static native double[][] jni_GetInteriorTextureCoords(long handle);

	public static native boolean jni_IsVisible(long handle);

	public static native void jni_SetVisible(long handle, boolean visible);

	public static native void jni_SetFilePath(long handle, String path);

	public static native String jni_GetFilePath(long handle);

	public static native void jni_SetImageURI(long handle, String path);

	public static native String jni_GetImageURI(long handle);

	/**
	 * mode is the native value of a TextureWrapMode.
	 */
	public static native void jni_SetTexAddressingMode(long handle, int mode);

	public static native int jni_GetTexAddressingMode(long handle);

	public static native void jni_SetDiffuseColor(long handle, int red,int green,int blue,int alpha);

	/**
	 * Returns red, green, blue and alpha in that order.
	 */
	public static native int[] jni_GetDiffuseColor(long handle);
}
