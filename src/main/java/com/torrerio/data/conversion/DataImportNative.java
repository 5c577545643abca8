package com.torrerio.data.conversion;

/**
 * Native entry point of DataImport.
 */
class DataImportNative {
	/**
	 * The private constructor keeps this holder of a single static native method from being
	 * instantiated.
	 */
	private DataImportNative() {
	}

	/**
	 * Imports the source of one setting; the engine reports progress through
	 * dataImport.fireStepped. A handle of 0 means none is given.
	 */
	public static native void jni_Run(DataImport dataImport, long settingHandle, String sourceFilePath,
			long datasourceHandle, long connectionInfoHandle, String datasetName, long prjCoordSysHandle, int kind,
			boolean runInClient);
}
