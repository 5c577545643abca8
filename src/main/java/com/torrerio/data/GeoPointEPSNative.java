/*
 * Declares static JNI entry points that create, clone, clear and delete native point-set objects
 * by handle.
 */
package com.torrerio.data;

class GeoPointEPSNative {

	private GeoPointEPSNative() {
		// 工具类，不提供构造函数
	}
	
	public static native long jni_New();
	public static native void jni_Delete( long handle);	
	public static native long jni_Clone( long handle);
	public static native void jni_Clear( long handle);//空间点集清空	
}
