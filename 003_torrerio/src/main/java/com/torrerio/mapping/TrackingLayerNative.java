/*
 * Declares the static native entry points for a tracking layer, each taking the layer's handle as
 * its first argument. TrackingLayer calls them only after its own handle and argument checks, so
 * these natives receive a nonzero handle. For indexed calls, TrackingLayer has already bounded the
 * index by jni_GetCount.
 */
package com.torrerio.mapping;

class TrackingLayerNative {

	/**
	 * Private, so the holder is never instantiated; every member is static.
	 */
	private TrackingLayerNative()
	{
	}
	public static native int     jni_GetCount(long trackingLayerHandle); 
	public static native boolean jni_GetIsVisible(long trackingLayerHandle); 
	public static native void    jni_SetIsVisible(long trackingLayerHandle, boolean bIsVisible); 
	public static native boolean jni_GetIsEditable(long trackingLayerHandle); 
	public static native void    jni_SetIsEditable(long trackingLayerHandle, boolean bIsEditable);  
	public static native boolean jni_GetIsSelectable(long trackingLayerHandle);
	public static native void    jni_SetIsSelectable(long trackingLayerHandle, boolean bIsSelectable);  
	public static native boolean jni_GetIsSnapable(long trackingLayerHandle);  
	public static native void    jni_SetIsSnapable(long trackingLayerHandle, boolean bIsSnapable);  
	public static native boolean jni_GetIsSymbolScalable(long trackingLayerHandle);  
	public static native void    jni_SetIsSymbolScalable(long trackingLayerHandle, boolean bIsSymbolScalable);  
	public static native double  jni_GetSymbolScale(long trackingLayerHandle);  
	public static native void    jni_SetSymbolScale(long trackingLayerHandle, double dSymbolScale);  

	/**
	 * Receives the geometry handle and a non-null tag; its int result is what TrackingLayer.add
	 * returns.
	 */
	public static native int     jni_Add(long trackingLayerHandle, long geometryHandle, String strTag);	
	/**
	 * Backs TrackingLayer.remove, which passes only an index already checked against jni_GetCount.
	 */
	public static native boolean jni_Delete(long trackingLayerHandle, int nIndex);	
	public static native long    jni_Get(long trackingLayerHandle, int nIndex);
	public static native boolean     jni_Set(long trackingLayerHandle, int nIndex,long geoHandle);	
	public static native String  jni_GetTag(long trackingLayerHandle, int nIndex);	
	public static native boolean jni_SetTag(long trackingLayerHandle, int nIndex, String strTag);
	
	public static native void    jni_Clear(long trackingLayerHandle);	
	/**
	 * Takes the point as separate X and Y doubles plus a non-negative tolerance; hitTest returns
	 * the resulting int as-is.
	 */
	public static native int     jni_HitTest(long nhandel, double dX, double dY, double dTolerance);
	public static native void    jni_fefresh(long nHandle);
	/**
	 * Called once per wrapper, from TrackingLayer's constructor.
	 */
	public static native void    jni_Reset(long trackingLayerHandle);
}
