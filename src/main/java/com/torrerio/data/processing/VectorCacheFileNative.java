/*
 * Declares the static JNI calls behind VectorCacheFile, each taking the file's native handle after
 * jni_New creates it. The private constructor prevents instances.
 */
package com.torrerio.data.processing;

class VectorCacheFileNative {
	private VectorCacheFileNative() {
		// ignore
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native boolean jni_Open(long handle, String cacheFilePath, String cacheFilePassword);

	public static native boolean jni_OpenStream(long handle, byte[] SCVStream, String cacheFilePassword);

	public static native String jni_GetTileFullName(long handle, double scale, int rowNumber, int columnNumber,
			String tileExtName);
	
	public static native String jni_ExtractCacheFile(long handle, double scale, int rowNumber, int columnNumber,
			String tileExtName, String targetFolderName);

	public static native int jni_GetStorageType(long handle);

	/**
	 * x and y are parallel arrays of equal length, one entry per point; the returned long is a
	 * handle to the computed tiles.
	 */
	public static native long jni_ComputeTiles(long handle, double scale, double[] x, double[] y);

	/**
	 * Tiles are passed as an array of their native handles.
	 */
	public static native boolean jni_DeleteGeometryTiles(long handle, long[] tileHandles);
	
	public static native boolean jni_DeleteAttributeTiles(long handle, long[] tileHandles);

	/**
	 * Returns nothing; it writes the tile bounds into the caller's array, which VectorCacheFile
	 * allocates with four elements.
	 */
	public static native void jni_GetTileBounds(long handle, double scale, int rowNumber, int columnNumber,
			double[] bounds);

	public static native boolean jni_UpdateRevisionNumber(long handle, long revisionNumber);

	public static native long jni_GetRevisionNumber(long handle);

	public static native double[] jni_GetScales(long handle);

	/**
	 * Writes the whole file's bounds into the caller's four-element array.
	 */
	public static native void jni_GetBounds(long handle, double[] bounds);
}
