/*
 * Static JNI entry points for the native regression parameter object. jni_New returns the handle
 * that every setter takes as its first argument, and jni_Delete frees it; the private constructor
 * prevents instantiation.
 */
package com.torrerio.analyst.spatialstatistics;

class GWRParameterNative {

  private GWRParameterNative()
  {
  }
  
  // jni函数

  public static native long jni_New();

  public static native void jni_Delete(long handle);
  public static native void jni_Reset(long handle);
  

  public static native void jni_setModelFeild(long handle, String modelFeild);

  public static native void jni_setExplanatoryFeilds(long handle, String[] explanatoryFeilds);
  
  public static native void jni_setKernelType(long handle, int kernelType);

  public static native void jni_setBandWidthType(long handle, int bandWidthType);

  public static native void jni_setKernelFunction(long handle, int kernelFunction);

  public static native void jni_setDistanceTolerance(long handle, double distanceTolerance);

  public static native void jni_setNeighbors(long handle, int neighbors);

}
