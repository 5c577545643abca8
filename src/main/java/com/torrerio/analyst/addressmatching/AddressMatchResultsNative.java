/*
 * Declares the JNI calls for a native result set; AddressMatchResults reads its count and
 * per-index result handles and deletes it on dispose.
 */
package com.torrerio.analyst.addressmatching;

class AddressMatchResultsNative {

  private AddressMatchResultsNative() {
  }

  public static native void jni_Delete(long handle);

  public static native int jni_GetResultCount(long handle);

  public static native long jni_GetResultHandle(long handle, int index);

  public static native int jni_GetEngResultCount(long handle);

  public static native void jni_DeleteEng(long handle);

  public static native long jni_GetEngResultHandle(long handle, int index);

  public static native long jni_NewEng();

}
