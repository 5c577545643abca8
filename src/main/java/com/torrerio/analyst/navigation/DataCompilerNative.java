package com.torrerio.analyst.navigation;

/**
 * JNI 调用 数据编译 的类
 */
class DataCompilerNative {
	/**
	 * The constructor is private, so this class is only used through its static native methods.
	 */
	private DataCompilerNative() {
		// 防止被实例化
	}
	

	/**
	 * Out arrays such as result and code return extra values from native code: result gives native
	 * handles and code gives a status code.
	 */
	public static native boolean jni_compileBaseRoad(long handle, String name_roadline,
			String name_roadpoint, String name_condpoint, String name_condadmincode,
			String name_roadnamelink, String name_roadname, long datasourceHandle, int packageUnit, long[] result, int[] code);

	public static native boolean jni_compileGuideData(long handle, String name_roadline,
			String name_roadpoint, long datasourceHandle, long[] result, int[] code);

	public static native boolean jni_packageData(String exportPath, int[] packageTypes,
			long datasourceHandle, int[] code);

	public static native boolean jni_compileTopologyData(long handle, String name_roadline,
			String name_roadpoint, long datasourceHandle, int[] code);

	/**
	 * Unlike the other calls, this returns an int array directly instead of a boolean success
	 * flag.
	 */
	public static native int[] jni_compileMapID(long handle, String name_roadline,
			String name_roadpoint, String name_condpoint, String name_condadmincode,
			String name_roadnamelink, String name_roadname, String exportPath, long datasourceHandle, long[] result);

	public static native boolean jni_updatePathName(long handle, String name_roadline,
		String name_roadpoint, String name_roadname, long datasourceHandle, int lang);
	
	/**
	 * Creates a native event handle tied to the given compiler. It must be released with
	 * jni_DeleteSelfEventHandle.
	 */
	public static native long jni_NewSelfEventHandle(DataCompiler dataCompiler);
	
	public static native void jni_DeleteSelfEventHandle(long handle);
	
	/* for Extract - AdminCode */
	public static native long jni_ExtractAdminCode(long handle, long datasourceHandle, long tabHandle, String strField, int lang);

	/* for Extract - Link Direction*/
	public static native long jni_ExtractRoadDirection(long ngtLinkHandle, double minDistance, double maxDistance, String[] linkTableNames, long datasourceHandle, String RLTableName, long rlTableHandle);
	
	//SSC
	public static native boolean jni_CompileSSCData(long roadLineHandle, long ntPrjHandle, String[] nodeFields, String linkName,
			String[] EdgeFields, String[] TurnFields, String[] EdgeMediaFields, String[] TurnMediaFields, String routeName, String vertivalBaseUrl, String savePath, long t2sSaveHandle);
}
