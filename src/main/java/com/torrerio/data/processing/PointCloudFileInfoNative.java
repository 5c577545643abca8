/*
 * Static JNI bindings for one native point cloud file-info object that both PointCloudReaderInfo
 * and PointCloudWriterInfo create with jni_New and free with jni_Delete. Every setter takes that
 * handle first and there are no getters, so those wrappers keep their own Java copies of what they
 * set. Settings based on enums cross as int codes, while coordinate systems, transform parameters
 * and point clouds cross as native handles.
 */
package com.torrerio.data.processing;

/**
 * 点云文件信息的接口层
 */
class PointCloudFileInfoNative {

	//get 、set方法

	public static native long jni_New();

	public static native void jni_Delete(long writerInfoHandle);

	public static native void jni_SetPointCloudFilePath(long readerInfoHandle,String filePath);

	public static native void jni_SetBinaryStorage(long readerInfoHandle,boolean storage);

	public static native void jni_SetPointDataSepator(long readerInfoHandle,int separator);

	public static native void jni_SetPointDataRGBMode(long readerInfoHandle,int rgbMode);

	public static native void jni_SetPointInfoType(long readerInfoHandle,int infoType);

	public static native void jni_SetLASVersion(long readerInfoHandle,int version);

	public static native void jni_SetTransEnable(long readerInfoHandle,boolean transEnable);

	public static native void jni_SetCoordSystemTransMethod(long readerInfoHandle,int method);

	public static native void jni_SetTargetPrjCoordSy(long readerInfoHandle,long targetPrjHandle);

	public static native void jni_SetSrcPrjCoordSy(long readerInfoHandle,long srcPrjHandle);

	public static native void jni_SetCoordSysTransParameter(long readerInfoHandle,long transParamHandle);

	/**
	 * Position takes three separate coordinates and rotation takes three angles, not an object
	 * handle.
	 */
	public static native void jni_SetPosition(long readerInfoHandle,double x,double y,double z);

	public static native void jni_SetPointCloud(long readerInfoHandle,long pointCloudHandle);

	public static native void jni_SetDataUnit(long readerInfoHandle,int unit);
	
	public static native void jni_SetRotation(long readerInfoHandle,double heading,double pitch,double roll);
	
    
	
	
}
