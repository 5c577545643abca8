/*
 * Declares static JNI entry points for a native tracking layer, each taking the layer handle
 * first. Geometry and scene arguments cross as raw long handles, jni_Get returns a geometry handle
 * that the caller wraps, and counts, indexes and hit results come back as ints.
 */
package com.torrerio.realspace;

class TrackingLayer3DNative{
	
	public static native void jni_Reset(long handle);
	
	public static native int jni_GetCount(long handle);
	
	public static native boolean jni_GetIsVisible(long handle);
	
	public static native void jni_SetIsVisible(long handle, boolean value);
	
	public static native int jni_Add(long handle, long geometryHandle, String tag);
	
	public static native boolean jni_Remove(long handle, int index);
	
	public static native long jni_Get(long handle, int index);
	
	public static native boolean jni_Set(long handle, int index, long geometryHandle);
	
	public static native String jni_GetTag(long handle, int index);
	
	public static native boolean jni_SetTag(long handle, int index, String tag);
	
	public static native int jni_IndexOf(long handle, String tag);
	
	public static native void jni_Clear(long handle);
	
	public static native int jni_HitTest(long handle, long sceneHandle, double mouseX, double mouseY);
	
	public static native boolean jni_IsSelectable(long handle);
	
	public static native void jni_SetSelectable(long handle, boolean value);
	
	public static native long jni_getFeature3Ds(long handle);
}
