/*
 * Declares static native entry points for compiling base road, guide and topology data, packaging,
 * map-ID output, road-name updates, admin-code and road-direction extraction, and SSC compilation.
 * The private constructor keeps the class from being instantiated. Most methods take native
 * handles as long values together with a selfEventHandle long; jni_NewSelfEventHandle takes a
 * DataCompiler and returns such a long, and jni_DeleteSelfEventHandle takes one.
 */
package com.torrerio.analyst.navigation;

/**
 * JNI 调用 数据编译 的类
 */
class DataCompilerNative {
	private DataCompilerNative() {
		// 防止被实例化
	}
	

	/**
	 * Besides the boolean, the result and code arrays are the only way this signature lets the
	 * native side hand values back; sourceDataVersion is an int.
	 */
	public static native boolean jni_compileBaseRoad(long datasourceHandle, String nameRoadLine,
			String nameRoadPoint, String nameCondPoint, String nameAdminCode,
			String exportPath, String districtName, long selfEventHandle, int sourceDataVersion, long[] result, int[] code);

	public static native boolean jni_compileGuideData(long datasourceHandle, String exportPath,
			String districtName, long selfEventHandle, long[] result, int[] code);

	/**
	 * Package types are passed as ints, so each PackageType must be turned into an int before this
	 * call.
	 */
	public static native boolean jni_packageData(String exportPath, int[] packageTypes,
			long selfEventHandle, int[] code);

	public static native boolean jni_compileTopologyData(long datasourceHandle, String exportPath,
			String districtName, long selfEventHandle, int[] code);

	/**
	 * Returns an int array instead of a boolean, and also takes a result array.
	 */
	public static native int[] jni_compileMapID(long datasourceHandle, String nameRoadLine,
			String nameRoadPoint, String nameCondPoint, String nameAdminCode,
			String exportPath, String districtName, String resultCoverageDatasetName, long selfEventHandle, long[] result);

	/**
	 * lang is an int, the same type as CompilerParameter.getLanguage.
	 */
	public static native boolean jni_updatePathName(long datasourceHandle, String nameRoadLine,
		String nameRoadNameLink, String nameRoadName, long selfEventHandle, int lang);
	
	public static native long jni_NewSelfEventHandle(DataCompiler dataCompiler);
	
	public static native void jni_DeleteSelfEventHandle(long handle);
	
	/* for Extract - AdminCode */
	public static native long jni_ExtractAdminCode(long datasetAdminHandle, long datasetFNameHandle, long datasourceHandle, String resultDatasetName, int lang);

	/* for Extract - Link Direction*/
	public static native long jni_ExtractRoadDirection(long datasetRoadHandle, double segmentLength, double spacingLength, String[] roadKinds, long datasourceHandle, String resultDatasetName, long selfEventHandle);
	
	//SSC
	public static native boolean jni_CompileSSCData(long networkDatasetHandle, long turnDatasetHandle, String[] fields, String weightField,
			String[] ftSingleWayRuleValues, String[] tfSingleWayRuleValues, String[] prohibitedWayRuleValues, String[] twoWayRuleValues, String filePath, String levelField, String speedField, long selfEventHandle);
}
