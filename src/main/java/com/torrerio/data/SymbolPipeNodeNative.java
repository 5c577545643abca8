package com.torrerio.data;

/**
 * Holds only static native methods for pipe node symbols.
 */
class SymbolPipeNodeNative {

	private SymbolPipeNodeNative() {
		// 只包含静态本地方法，不需要实例化
	}
	
	
	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);
	
	public static native void jni_SetImage(long handle, int[] imageData, int width,
			int height);

	/**
	 * The width and height are written into imageSize, which must have room for two ints.
	 */
	public static native int[] jni_GetImage(long handle, int[] imageSize);
	
	public static native double jni_GetCoverLength(long handle);

	public static native void jni_SetCoverLength(long handle, double value);
	
	public static native int jni_GetSliceNum(long handle);

	public static native void jni_SetSliceNum(long handle, int value);
	
	/**
	 * Takes top-down row-major pixels of size width*height.
	 */
	public static native long jni_New3(int[] imageData,int width,int height);
	
}
