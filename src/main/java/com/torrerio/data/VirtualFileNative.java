/*
 * Native bindings behind VirtualFile. Each takes a path string that VirtualFile has already
 * checked to be non-null and non-empty.
 */
package com.torrerio.data;

class VirtualFileNative {
    public static native boolean jni_IsFile(String path);

    public static native boolean jni_IsDirectory(String path);

    public static native boolean jni_Exists(String path);

    public static native boolean jni_Delete(String path);

    public static native String[][] jni_List(String path);

    public static native boolean jni_Mkdir(String path);
}
