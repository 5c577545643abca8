/*
 * JNI entry points for CSGSimpleNode. As the constructors use them, jni_New1 takes a source node
 * handle and jni_New2 takes a CSGEntity handle.
 */
package com.torrerio.data;

public class CSGSimpleNodeNative {
    native public static long jni_New();

    native public static long jni_New1(long peerHandle);

    native public static long jni_New2(long handle);
	
	native public static long jni_GetCSGEntity(long handle);
	
	native public static void jni_SetCSGEntity(long handle, long handle1);
	
	native public static void jni_Delete(long handle);
}
