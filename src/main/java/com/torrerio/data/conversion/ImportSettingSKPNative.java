/*
 * Declares the native functions that create and clone SKP import settings as handles.
 */
package com.torrerio.data.conversion;

class ImportSettingSKPNative {
    public static native long jni_New();

    public static native long jni_Clone(long handle);
}
