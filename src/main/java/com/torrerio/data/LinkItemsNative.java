package com.torrerio.data;

class LinkItemsNative {
    private LinkItemsNative() {
    }

    /**
     * Not called by LinkItems, which takes its count from its own Java list.
     */
    public native static int jni_GetCount(long handle);

    /**
     * Adds a copy of the item; returns its index, or -1.
     */
    public native static int jni_Add(long handle, long linkItem);

    /**
     * The native item at index; it stays owned by the collection.
     */
    public native static long jni_Get(long handle, int index);

    public native static long jni_Insert(long handle, int index, long linkItem);

    public native static boolean jni_Remove(long handle, int index);

    public native static long jni_New();

    public native static void jni_Delete(long handle);

    public native static void jni_Set(long handle, long linkItem);

    public static native long jni_Clone(long handle);

}
