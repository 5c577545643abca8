/*
 * Holds the static native entry points for LayerExtensionBase, and the private constructor blocks
 * instantiation. jni_GetBounds fills a caller-allocated array, which LayerExtensionBase sizes at
 * four doubles before passing them on to Rectangle2D.
 */
package com.torrerio.mapping;

/**
 * LayerExtensionBase的native方法。
 */
class LayerExtensionBaseNative 
{
	private LayerExtensionBaseNative(){}

	public static native long jni_New(long layer);

	public static native void jni_Delete(long handle);

	public static native boolean jni_IsLayerExtensionBase(long layer);

	public static native void jni_SetEventHandle(long hLayerExtensionBase, long hEvent);
	
	public static native void jni_GetBounds(long hLayerExtensionBase,double[] rect);

	public static native boolean jni_SetBounds(long hLayerExtensionBase,double left, double top, double right, double bottom);

	public static native String jni_GetExtensionXml(long hLayerExtensionBase);
	
	public static native int jni_GetExtensionType(long hLayerExtensionBase);

	public static native void jni_SetExtensionType(long hLayerExtensionBase,int value);
}
