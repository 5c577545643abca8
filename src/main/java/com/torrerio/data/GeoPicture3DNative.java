/*
 * Declares the static native entry points behind the 3D picture: creation, cloning and deletion by
 * handle, and get/set pairs for image path, width and height, each keyed by the long handle its
 * wrapper holds.
 */
package com.torrerio.data;

class GeoPicture3DNative {
	public native static long jni_New();

	public native static long jni_Clone(long handle);
	
	public native static long jni_New1(String imageFile,double x, double y,double z, double width,double height,double rotationZ);
	
	public native static String jni_getImageFile(long handle);
	
	public native static void jni_setImageFile(long handle, String imageFile);

	public native static double jni_getWidth(long handle);
	
	public native static void jni_setWidth(long handle, double width);

	public native static double jni_getHeight(long handle);
	
	public native static void jni_setHeight(long handle, double height);
	
	public native static void jni_Delete(long handle);

	
}
