/*
 * Declares the native HDF5 dataset count and dataset name lookups.
 */
package com.torrerio.data.conversion;

class ImportDataInfoHDF5Native {

	public static native int jni_GetDatasetCount(long handle);
	
	public static native void jni_GetDatasetNames(long handle, String[] datasetnames);
}
