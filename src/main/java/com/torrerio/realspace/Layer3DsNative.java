/*
 * Declares the static native entry points for a 3D layer collection, and every method takes the
 * collection's native handle as its first argument. jni_Add, jni_Insert and jni_Remove are
 * overloaded, so Java picks the native function from the argument types supplied.
 */
package com.torrerio.realspace;

class Layer3DsNative {

	/**
	 * The constructor is private and never called, so the class only holds native declarations.
	 */
	private Layer3DsNative() {
	}

	public static native int jni_GetCount(long layer3Ds);

	public static native long jni_GetItem(long layer3Ds, String name);

	/**
	 * Items can be fetched by name or by position, and jni_IndexOf maps a name to its position.
	 */
	public static native long jni_GetItemByIndex(long layer3Ds, int index);

	public static native long jni_Add(long layer3Ds, int type, String dataName, boolean addToHead, boolean resampleResult,
			long workspace);

	public static native long jni_AddDD(long layer3Ds, String caption, boolean isEditable, String userName,
			String password, String datasourceName, String datasetName, String url, String type);

	public static native long jni_Insert(long layer3Ds, int type, String dataName, int index, boolean resampleResult);

	public static native long jni_Insert2(long layer3Ds, int index, String dataName, int type, String password);

	public static native void jni_SetDatasource(long layer3Ds, long workspace);

	public static native boolean jni_Remove(long layer3Ds, String name);

	public static native void jni_Clear(long layer3Ds);

	public static native int jni_IndexOf(long layer3Ds, String name);

	public static native boolean jni_Contains(long layer3Ds, String name);

	public static native boolean jni_MoveToTop(long layer3Ds, int index);

	public static native boolean jni_MoveToBottom(long layer3Ds, int index);

	public static native boolean jni_MoveUp(long layer3Ds, int index);

	public static native boolean jni_MoveDown(long layer3Ds, int index);

	public static native boolean jni_MoveTo(long layer3Ds, int srcIndex, int desIndex);

	public static native long jni_AddTheme(long layer3Ds, String dataName, long theme, boolean addToHead, boolean resampleResult);

	public static native long jni_InsertTheme(long layer3Ds, String dataName, long theme, int index, boolean resampleResult);
	public static native boolean jni_CheckDataNameAndType(long layer3Ds, String dataName, int type, String password);

	public static native long jni_AddWithPassword(long layer3Ds, int type, boolean addToHead, String layerName,
			String password, long workspace);

	public static native long jni_AddIserver(long layer3Ds, String url, int type, String name);

	public static native long jni_AddTianditu(long layer3Ds, String url, String layerName, String token,
			double epsilon, int imageFormat, boolean addToHead);

	public static native void jni_TreeAddLayer(long layer3Ds, int index, long layer);

	/**
	 * This Remove takes a layer handle while the other takes a name; both return whether the
	 * removal succeeded.
	 */
	public static native boolean jni_Remove(long layer3Ds, long layer);

	/**
	 * This overload takes an existing layer handle and returns nothing, unlike the jni_Add
	 * overloads that return a long.
	 */
	public static native void jni_Add(long layer3Ds, long layer);

	public static native void jni_InsertBefore(long layer3Ds, int index, long layer);

	/**
	 * The last two jni_Add overloads differ only in their parameter lists, so a call must match
	 * one of them exactly. Like the first overload, both take an addToHead flag.
	 */
	public static native long jni_Add(long layer3Ds, String caption, int type, String epsgCode, String imageFormat,
			boolean addToHead);

	public static native long jni_Add(long layer3Ds, String url, int type, String caption, String layerName,
			String cacheFolder, boolean addToHead, String cacheDirectory);
}
