/*
 * Declares the native entry points for a profile object. jni_New returns a handle that every other
 * call takes first, several calls also need a scene handle, and jni_Delete releases the object.
 */
package com.torrerio.realspace.spatialanalyst;

public class ProfileNative {

	public static native long jni_New(String userDefineName);

	public static native void jni_SetStartPoint(long handle, double x, double y, double z);

	public static native void jni_SetEndPoint(long handle, double x, double y, double z);

	public static native void jni_setExtendHeight(long handle, double value);

	/**
	 * Results come back through arrays the caller allocates and the native side fills in place, so
	 * the Java caller must size them.
	 */
	public static native void jni_GetImageBounds(long handle, int[] buffer);

	public static native void jni_OutputSceneToBitmap(long handle, long bufferImageHandle);

	public static native void jni_GetLeftTopPosition(long handle, double[] buffer);

	public static native void jni_GetRightBottomPosition(long handle, double[] buffer);

	public static native boolean jni_Build(long handle, long sceneHandle);

	public static native void jni_Clear(long handle, long sceneHandle);

	public static native void jni_GetModelIDAndLayerIndex(long handle, long sceneHandle, double x, double y, int[] ids);
	
	public static native void jni_Delete(long handle);
	/**
	 * Returns a native result handle that is then passed to jni_ReadObjsVisibleResult.
	 */
	public static native long jni_GetObjsVisible(long handle, long sceneHandle, int[] length);
	/**
	 * Fills the caller's datasetNames and ids arrays from the result handle returned by
	 * jni_GetObjsVisible.
	 */
	public static native void jni_ReadObjsVisibleResult(long resultHandle, long sceneHandle, String[] datasetNames, Object[] ids);
	public static native long jni_GetPoint3Ds(long handle, long sceneHandle, long targetDatasource, String datasetName, String layerNameField, String idField); 
	public static native double[] jni_MeasurePoint3D(long handle, int x, int y); 
}
