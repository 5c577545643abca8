/*
 * Static native entry points for NetCDF variable lookups, each keyed by an import-settings handle.
 */
package com.torrerio.data.conversion;

class ImportDataInfoNetCDFNative {
	public native static int jni_GetVariableCount(long handle);

	public native static void jni_GetVariableNames(long handle, String[] filedNames);

}
