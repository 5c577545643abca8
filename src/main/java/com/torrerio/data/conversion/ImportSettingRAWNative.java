/*
 * Declares the native calls behind ImportSettingRAW. Each one takes the handle of a native
 * raw-import settings object, except jni_New, which returns a new handle.
 */
package com.torrerio.data.conversion;

class ImportSettingRAWNative {
	/**
	 * The private constructor prevents instances, so only the static methods are used.
	 */
	private ImportSettingRAWNative() {

	}

	public static native long jni_New();

	public static native long jni_Clone(long nHandle);

	public static native void jni_Delete(long nHandle);

	public static native boolean jni_IsImportingAsGrid(
			long nHandle);

	public static native void jni_SetImportingAsGrid(long nHandle,
			boolean asGrid);

	public static native boolean jni_IsPyramidBuilt(
			long nHandle);

	public static native void jni_SetPyramidBuilt(long nHandle, boolean value);

	public static native String jni_GetTargetName(long nHandle);

	public static native void jni_SetIgnorMode(long nHandle,int nIngorMode );

	public static native int jni_GetIgnorMode(long nHandle);
	
	/**
	 * jni_GetIgnoreValueCount gives the length the caller must allocate before jni_GetIgnoreValues
	 * writes into that array.
	 */
	public static native int jni_GetIgnoreValueCount(long nHandle);

	public static native void jni_SetIgnoreValues(long nHandle, double[] dIngoreValue);

	public static native void jni_GetIgnoreValues(long nHandle, double[]dIngoreValues);
	
	public static native void jni_SetRows(long nHandle, int nRow);
	
	public static native void jni_SetCols(long nHandle, int nCol);
	
	public static native void jni_SetBandCount(long nHandle, int nBandCount);
	
	public static native void jni_SetPixelFormat(long nHandle, int nPixelFormate);
	
	/**
	 * dBound holds left, bottom, right and top in that order, as built by
	 * ImportSettingRAW.setBounds.
	 */
	public static native void jni_SetBounds(long nHandle, double[] dBound);

}
