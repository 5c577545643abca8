/*
 * JNI entry points for the aggregator handle; the private constructor stops anyone from creating
 * an instance.
 */
package com.torrerio.data.processing;

/**
 * @Title  S3M图层聚合-S3M图层聚合器
 */
class S3MLayerAggregatorNative {
	private S3MLayerAggregatorNative() {		
	}
	
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native boolean jni_Build(long handle,long settingHandle);

}
