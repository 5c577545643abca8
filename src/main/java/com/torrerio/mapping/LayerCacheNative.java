/*
 * Declares the static JNI entry points that LayerCache calls, each taking the native layer handle,
 * for connection info, version and description lists, the current version, the effect switch and
 * the effect time. jni_IsLayerCacheNative returns a boolean for a handle, and the private
 * constructor blocks instantiation.
 */
package com.torrerio.mapping;

class LayerCacheNative {
	
	private LayerCacheNative(){
		
	}
	
	public static native String jni_GetConnectionInfo(long handle);
	
	public static native void jni_SetConnectionInfo(long handle, String info);
	
	public static native String[] jni_GetVersions(long handle);
	
	public static native String[] jni_GetDescriptions(long handle);
	
	public static native String jni_GetCurrentVersion(long handle);
	
	public static native void jni_SetCurrentVersion(long handle, String version);
	
	public static native void jni_SetEffectsEnable(long handle, boolean enable);
	
	public static native boolean jni_GetEffectsEnable(long handle);
	
	public static native void jni_SetEffectsTime(long handle, int time);
	
	public static native int jni_GetEffectsTime(long handle);
	
	public static native boolean jni_IsLayerCacheNative(long handle);

}
