/*
 * Static JNI bindings used by ModelTools; the private constructor prevents instantiation. Model
 * arrays travel as handle arrays. jni_GetInstanceInfo fills three counts into pInfo and returns
 * the data handles that jni_GetInstanceInfo2 then reads into arrays the caller sized from those
 * counts.
 */
package com.torrerio.realspace.threeddesigner;

class ModelToolsNative {
	private ModelToolsNative() {
	}

	/**
	 * fileType receives the constant's value() from ModelTools.
	 */
	public static native boolean jni_GeoMode3DsToKML(long[] geoModel, String cachePath, int fileType);

	public static native long jni_Compose(long[] geoModels);

	public static native long[] jni_Translate(long[] geoModels, double x, double y, double z);

	public static native long[] jni_Rotate(long[] geoModels, double anchorPointX, double anchorPointY,
			double anchorPointZ, double angleX, double angleY, double anglez);

	public static native long jni_InstanceDatasetModel(long datasetVector, long destDatasource, String targetName);

	public static native long[] jni_GetInstanceInfo(long datasetVector, int[] pInfo);

	public static native void jni_GetInstanceInfo2(long[] geoModelHandle, String[] skeletonName, int[] pCountSke,
			String[] matxName, int[] pCountMax, String[] textureName, int[] pCountTex);
}
