/*
 * Declares the JNI functions behind Matrix. Matrices cross the boundary as 16-element double
 * arrays in the row-major order Matrix keeps. Factories and whole-matrix operations return an
 * array, while the point transform, the angle decompositions and scale extraction write into an
 * array the caller supplies and return a flag or nothing.
 */
package com.torrerio.data;

public class MatrixNative {

	/**
	 * No instances are needed; every member is static.
	 */
	MatrixNative(){}

	/**
	 * A native matrix object, for the engine calls that take or return a matrix handle: created
	 * empty, filled and read as 16 values, freed with jni_Delete.
	 */
	public static native long jni_New();

	public static native void jni_GetArrayValue(long handle, double[] resultArray);

	public static native void jni_SetArrayValue(long handle, double[] matrix);

	public static native void jni_Delete(long handle);

	// 矩阵乘法，结果以数组形式返回
	public static native double[] jni_Multipy(double[] mat1, double[] mat2);

	// 对一个点矩阵变换，通过引用返回结果
	public static native void jni_Multipy2(double x,double y,double z, double[] m, double[] result);

	/**
	 * The six angle functions take the same arguments and differ by the axis order in their names;
	 * each fills the 3-element array and returns whether decomposition succeeded.
	 */
	public static native boolean jni_ToAnglesXYZ(double[] m, double[] anglesXYZ);

	public static native boolean jni_ToAnglesXZY(double[] m, double[] anglesXYZ);

	public static native boolean jni_ToAnglesYXZ(double[] m, double[] anglesXYZ);

	public static native boolean jni_ToAnglesYZX(double[] m, double[] anglesXYZ);

	public static native boolean jni_ToAnglesZXY(double[] m, double[] anglesXYZ);

	public static native boolean jni_ToAnglesZYX(double[] m, double[] anglesXYZ);

	public static native boolean jni_ToScale(double[] m, double[] result);

	public static native double[] jni_Translate(double x,double y,double z);

	public static native double[] jni_Scale(double x,double y,double z);

	public static native double[] jni_RotateXYZ(double rotationX,double rotationY,double rotationZ);

	public static native double[] jni_RotateX(double rotation);

	public static native double[] jni_RotateY(double rotation);

	public static native double[] jni_RotateZ(double rotation);

	public static native double[] jni_Invert(double[] mat);

	public static native double[] jni_Transpose(double[] mat);
	
  /**
   * Takes a plane's native handle rather than its coordinates.
   */
  public static native double[] jni_getMirrorMatrix(long planeHandle);

    public static native double[] computeRotateMatrix_vectorToFrom(double toX, double toY, double toZ, double fromX,
            double fromY, double fromZ);

    public static native double[] computeRotateMatrix_angle_origin_axis(double angle, double originX, double originY, double originZ,
            double axisX, double axisY, double axisZ);

    public static native double[] computeRotateMatrix_angle_axis(double angle, double axisX, double axisY, double axisZ);
}
