package com.torrerio.analyst.trafficanalyst;

/**
 * JNI bridge for one native line setting. jni_GetFieldsFromUGC returns the comma-joined field
 * names that LineSetting.getFromUGC parses.
 */
class LineSettingNative {
	private LineSettingNative() {
	}

	/**
	 * All arguments are positional: the handles, then nine line field names, then five fare field
	 * names, in exactly the order setToUGC passes them.
	 */
	public native static void jni_SetAllToUGC(long handle, long datasetHandle, String lineIDField, String nameField,
			String aliasField, String firstTimeField, String lastTimeField, String intervalField, String speedField,
			String lineTypeField, String lineLengthField, String fareTypeField, String startFareRangeField,
			String startFareField, String fareStepField, String fareStepRangeField);

	public native static String jni_GetFieldsFromUGC(long handle);

	public native static long jni_GetDataset(long handle);
}
