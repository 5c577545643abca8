/*
 * Native entry points for AESCipher; jni_New returns the handle that the other three calls take
 * first.
 */
package com.torrerio.data;

class AESCipherNative {
    private AESCipherNative(){}
    public static native long jni_New(int mode, byte []key, byte []iv);
    public static native byte[] jni_Encrypt(long handle, byte[] input);
    public static native byte[] jni_Decrypt(long handle,byte[] input);
    public static native void jni_Delete(long handle);
}
