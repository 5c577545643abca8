/*
 * Native bindings for AttributeCompact: the handle from jni_New is the first argument of every
 * other call, and each lookup takes a whole key array.
 */
package com.torrerio.data;

public class AttributeCompactNative {

    private AttributeCompactNative(){}

    public static native long jni_New();
    public static native void jni_Delete(long handle);
    public static native int jni_open(long handle, String dbPath, String pwd);
    public static native boolean jni_close(long handle);
    public static native String[] jni_getData(long handle, String[] attributeKey);
    public static native byte[][] jni_getByteArrays(long handle, String[] attributeKey);


}
