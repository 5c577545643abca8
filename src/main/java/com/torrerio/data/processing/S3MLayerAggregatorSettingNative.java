/*
 * JNI entry points for the setting handle behind S3MLayerAggregatorSetting; source file names
 * travel as a String array and the mode as its int code.
 */
package com.torrerio.data.processing;

/**
 * @Title S3M图层聚合-S3M图层聚合设置
 */
class S3MLayerAggregatorSettingNative {
	private S3MLayerAggregatorSettingNative() {
	}

	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native void jni_SetDestFileName(long handle,String destFileName);
	public static native void jni_SetSrcFileNames(long handle,String[] tileDirs);
	public static native void jni_SetMode(long handle,int mode);
}
