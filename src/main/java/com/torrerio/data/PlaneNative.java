/*
 * Declares the JNI entry points behind Plane. The jni_New variants each return a new native
 * handle, and every other method except jni_SetType takes such a handle as its first argument.
 * jni_SetType returns a new handle rather than changing an existing one, and jni_Delete frees a
 * handle.
 */
package com.torrerio.data;

/**
 * Package-private, so only classes in this package, such as Plane, can call these natives
 * directly.
 */
class PlaneNative {
 /**
  * Returns the handle that Plane's default constructor stores as an owned, disposable object.
  */
 public static native long jni_New();  
 //拷贝构造 
 public static native long jni_New2(long pPlane); 
 //以法线和距离构造 
 public static native long jni_New3(double normalX, double normalY, double normalZ, double distance); 
 //以法线和一点构造
 public static native long jni_New4(double normalX, double normalY, double normalZ, double pointX, double pointY, double pointZ);  
 //以三点构造
 public static native long jni_New5(double x0, double y0, double z0, double x1, double y1, double z1, double x2, double y2, double z2);   
  //以A、B、C构造
 public static native long jni_New6(double cutA, double cutB, double cutC);  
  //以平面方程 A、B、C、D四个系数构造
 public static native long jni_New7(double cutA, double cutB, double cutC, double cutD);  
 //valid()
 public static native boolean jni_Valid(long handle);
 //SetType
 public static native long jni_SetType(int type); 
 //PtInPlane
 public static native boolean jni_PtInPlane(long handle, double x, double y, double z);
 //平移
 public static native void jni_Translate(long handle, double fDistance);  
 //GetDistance
 public static native double jni_GetDistance(long handle, double x, double y, double z); 
 //规格化
 public static native void jni_Normalize(long handle);  
 //GetNormal
 public static native void jni_GetNormal(long handle, double[] normal);  
 //SetNormal
 public static native void jni_SetNormal(long handle, double x, double y, double z); 
 //获取平面的距离
 public static native double jni_GetPlaneDistance(long handle); 
 //设置平面的距离
 public static native void jni_SetPlaneDistance(long handle, double distance); 
 //释放资源，销毁Plane对象的本地资源
 public static native void jni_Delete(long handle);
}
