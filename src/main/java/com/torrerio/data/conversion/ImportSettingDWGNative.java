/*
 * Declares static native entry points whose bodies are implemented outside Java and bound at run
 * time through JNI. The class holds no fields, so every value is read or written behind the long
 * handle each call receives. jni_New and jni_Clone return such handles, and the rest take one as
 * their first argument, jnih. Calling any of them needs the native library that implements them to
 * be loaded first, or the JVM throws UnsatisfiedLinkError.
 */
package com.torrerio.data.conversion;

/**
 * Package-private, so only code in this package can reach these bindings.
 */
class ImportSettingDWGNative {

	public static native long jni_New();

	public static native long jni_Clone(long jnih);

	public static native void jni_Delete(long jnih);

	public static native boolean jni_IsImportingAsCAD(long jnih);

	public static native void jni_SetImportingAsCAD(long jnih, boolean bvalue);

	public static native long jni_GetSpatialIndex(long jnih);

	public static native void jni_SetSpatialIndex(long jnih, long spatialIndexHandle);

	public static native boolean jni_IsImportingBlockAsPoint(long jnih);

	public static native void jni_SetImportingBlockAsPoint(long jnih, boolean bImportingBlockAsPoint);

	public static native boolean jni_IsLWPLineWidthIgnored(long jnih);

	public static native void jni_SetIsLWPLineWidthIgnored(long jnih, boolean bIsLWPLineWidthIgnored);

	public static native boolean jni_IsBlockAttributeIgnored(long jnih);

	public static native void jni_SetIsBlockAttributeIgnored(long jnih, boolean bIsBlockAttributeIgnored);

	public static native int jni_GetCurveSegment(long jnih);

	public static native void jni_SetCurveSegment(long jnih, int curveSegment);

	public static native boolean jni_IsImportingExternalData(long jnih);

	public static native void jni_SetImportingExternalData(long jnih, boolean bIsImportingExternalData);

	public static native boolean jni_IsImportingByLayer(long jnih);

	public static native void jni_SetImportingByLayer(long jnih, boolean bValue);

	/**
	 * Results come back as a long too, so they travel as handles, not as Java objects.
	 */
	public static native long jni_GetTargetDataInfos(long jnih, String sFilePath);
	
	/**
	 * The int and long arguments are handed to native code as given; Java applies no check to
	 * them.
	 */
	public static native long jni_GetTargetDataInfos2(long jnih, String sFilePath, int supportClosedArea, long isClosedArea);
	
	public static native void jni_SetTargetDataInfos(long jnih, long targetDataInfosHandle);

	public static native boolean jni_IsImportingInvisibleLayer(long jnih);

	public static native void jni_SetImportingInvisibleLayer(long jnih, boolean bValue);

	public static native String jni_GetStyleMapFilePath(long jnih);

	public static native void jni_SetStyleMapFilePath(long jnih, String sFilePath);

	public static native boolean jni_IsImportingAs3D(long jnih);

	public static native void jni_SetImportingAs3D(long jnih, boolean bValue);

	public static native boolean jni_IsKeepingParametricPart(long jnih);

	public static native void jni_SetKeepingParametricPart(long jnih, boolean bValue);
	
	public static native boolean jni_IsImportingXRecord(long jnih);
	
	/**
	 * Unlike the other setters, this one returns a boolean from native code.
	 */
	public static native boolean jni_SetImportingXRecord(long jnih, boolean bValue);
	
	public static native void jni_SetImportEmptyDT(long jnih, boolean bValue);
	
	public static native boolean jni_IsImportEmptyDT(long jnih);
	
	/**
	 * Hands a whole Java String array to native code in a single call.
	 */
	public static native void jni_SetShxPaths(long jnih, String[] shxPaths);
}
