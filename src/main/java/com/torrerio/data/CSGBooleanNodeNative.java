/*
 * Declares the static JNI entry points behind CSGBooleanNode: constructors that return new native
 * handles, getting and setting children by handle, getting and setting the boolean type as an
 * integer code, and deletion. Handles are passed as long values, and a returned 0 means no object.
 */
package com.torrerio.data;

public class CSGBooleanNodeNative {

	public native static long jni_New();
	
	public native static long jni_New1(long node);
	
	public native static long jni_New2(long csgNodeLeft, long csgNodeRight, int type);
	
	public native static long jni_New3(long csgNodeLeft, long csgEntityRight, int type);
	
	public native static long jni_New4(long csgEntityLeft, long csgNodeRight, int type);
	
	public native static long jni_New5(long csgEntityLeft, long csgEntityRight, int type);
	
	public native static long jni_GetLeftNode(long handle);
	
	public native static void jni_SetLeftNode(long handle, long csgNode);
	
	public native static long jni_GetRightNode(long handle);
	
	public native static void jni_SetRightNode(long handle, long csgNode);
	
	public native static void jni_SetBoolType(long handle, int type);
	
	public native static double jni_GetArea(long handle);
	
	public native static int jni_GetBoolType(long handle);
	
	public native static void jni_Delete(long handle);
}
