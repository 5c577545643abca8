/*
 * Static native calls on a terrain layer collection handle: adding layers by path, dataset, name,
 * credentials or URL, removing, clearing, reordering, lookup by name, and one call returning an
 * array of handles.
 */
package com.torrerio.realspace;

class TerrainLayersNative {

	/**
	 * Private so the class serves only as a holder of static natives.
	 */
	private TerrainLayersNative() {

	}

	public native static long jni_add(long layers, String path,
			boolean database);

	public native static boolean jni_remove(long layers, int index);

	public native static void jni_clear(long layers);

	public native static boolean jni_moveTo(long layers, int index,
			int newIndex);

	public native static int jni_indexOf(long layers, String name);

	public native static long[] jni_refleshFromUGC(long layers);
	
	
	public native static long jni_addDataset(long layers, String name,
			boolean database);
	
	public native static long jni_AddWithName(long handle, String path, boolean against, String name);
	public native static long jni_AddWithPassword(long handle, String path, boolean against, String userName, String password);
	public native static long jni_AddIserver(long handle, String strURL, String name);
	public native static long jni_AddSTK(long handle, String urlText, String name);

}
