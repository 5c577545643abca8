/*
 * Static JNI bindings that expose a native vector model cache builder to Java through opaque long
 * handles. jni_New creates the native builder, and jni_Delete takes that handle back. Most other
 * calls take the handle first and read or set one setting, such as level, bounds, output folder,
 * dataset, or the field names that supply model path, position, scale and rotation.
 * jni_NewSelfEventHandle wraps a Java builder in a separate native event handle, which jni_Build
 * takes alongside the builder handle. jni_ToFile and jni_FromFile each take a path and report
 * success as a boolean.
 */
package com.torrerio.data.processing;

/**
 * Being package-private, only code in this package can reach these natives.
 */
class VectorModelCacheBuilderNative {
	public static native long jni_New();
	
	public static native void jni_Delete(long handle);
	
	public static native int jni_GetLevel(long handle);
	
	public static native void jni_SetLevel(long handle, int level);
	
	public static native int jni_GetLevelWidth(long handle);
	
	public static native void jni_SetLevelWidth(long handle, int levelWidth);
	
	/**
	 * Fills the caller-supplied array rather than returning a new one, so the caller allocates it.
	 */
	public static native void jni_GetBounds(long handle, double[] out);
	
	/**
	 * The lowercase s differs from the other setters, and JNI binds by exact method name, so
	 * renaming this declaration breaks the link to its native symbol. Arguments go in right, top,
	 * left, bottom order.
	 */
	public static native void jni_setBounds(long handle, double right, double top, double left, double bottom);
	
	public static native String jni_GetCacheName(long pHandle);
	
	public static native void jni_SetCacheName(long handle, String name);
	
	public static native String jni_GetOutputFolder(long handle);
	
	public static native void jni_SetOutputFolder(long handle, String pszOutputFolder);
	
	public static native String jni_GetModelPathField(long pHandle);
	
	public static native void jni_SetModelPathField(long handle, String strFieldName);

	public static native String jni_GetLongitudeField(long pHandle);

	public static native void jni_SetLongitudeField(long handle, String strFieldName);
	
	public static native String jni_GetLatitudeField(long pHandle);

	public static native void jni_SetLatitudeField(long handle, String strFieldName);
	
	public static native String jni_GetScaleXField(long pHandle);

	public static native void jni_SetScaleXField(long handle, String strFieldName);

	public static native String jni_GetScaleYField(long pHandle);
	
	public static native void jni_SetScaleYField(long handle, String strFieldName);

	public static native String jni_GetScaleZField(long pHandle);

	public static native void jni_SetScaleZField(long handle, String strFieldName);

	public static native String jni_GetRotateXField(long pHandle);

	public static native void jni_SetRotateXField(long handle, String strFieldName);

	public static native String jni_GetRotateYField(long pHandle);

	public static native void jni_SetRotateYField(long handle, String strFieldName);

	public static native String jni_GetRotateZField(long pHandle);

	public static native void jni_SetRotateZField(long handle, String strFieldName);

	/**
	 * The dataset is passed as a native long handle, not as a Java object.
	 */
	public static native void jni_SetDataset(long handle, long dataset);
	
	/**
	 * The returned event handle is distinct from the builder handle and is the one
	 * jni_DeleteSelfEventHandle takes.
	 */
	public static native long jni_NewSelfEventHandle(VectorModelCacheBuilder builder);

	public static native void jni_DeleteSelfEventHandle(long handle);
	
	public static native String jni_GetAltitudeField(long handle);
	
	public static native void jni_SetAltitudeField(long handle,String name);
	
	public static native boolean jni_ToFile(long inputHandle, String pszPath);
	
	public static native boolean jni_FromFile(long inputHandle, String pszPath);
	
	/**
	 * The selfEventHandle argument is a native event handle, not a Java object.
	 */
	public static native boolean jni_Build(long inputHandle, long selfEventHandle, boolean isBlock);
	
	/**
	 * Same as the other overload, with a password.
	 */
	public static native boolean jni_Build(long inputHandle,long selfEventHandle,String password,boolean isBlock);
	
	public static native int jni_GetStorageType(long inputHandle);
	
	public static native void jni_SetStorageType(long pHandle,int storageType);
	
	public static native String jni_GetFieldNames(long pHandle);
	
	public static native void jni_SetFieldNames(long pHandle,String fieldNames);
	
	public static native void jni_SetTexMaxLevel(long pHandle, int OSGBTexMaxLevel);
	
	public static native int jni_GetCompressType(long pHandle);
	
	public static native void jni_SetCompressType(long pHandle,int compressType);
	
	/**
	 * The empty private constructor blocks instances, since every member is static.
	 */
	private VectorModelCacheBuilderNative(){
		
	}
}
