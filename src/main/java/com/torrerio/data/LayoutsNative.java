/*
 * Declares the native entry points behind Layouts; each takes the long handle from
 * Workspace.getHandle() and addresses layouts by index or name. Layouts makes the disposal,
 * bounds, blank-name and duplicate checks before calling them.
 */
package com.torrerio.data;

class LayoutsNative
{
	/**
	 * Private, so the class only holds static natives.
	 */
	private LayoutsNative()
	{
	}
	public native static int jni_GetCount(long handle);

	public native static String jni_GetItem(long handle, int index);

	public native static int jni_Add(long handle, String name, String layout);

	public native static boolean jni_Insert(long handle, int index, String name, String layout);

	public native static boolean jni_SetLayoutXML(long handle, int index, String xml);

	public native static String jni_GetLayoutXML(long handle, int index);

	public native static boolean jni_Remove(long handle, int index);

	public native static void jni_Clear(long handle);

	public native static int jni_IndexOf(long handle, String name);

	public native static String jni_GetUnoccupiedLayoutName(long handle, String name);

	public native static boolean jni_Rename(long handle, String oldName, String newName);
}
