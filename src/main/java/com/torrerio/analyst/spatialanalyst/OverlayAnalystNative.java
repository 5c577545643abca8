/*
 * Declares static native entry points for vector overlay operations: clip, erase, identity,
 * intersect, XOR, union and update. Each operation has dataset, recordset and geometry forms, plus
 * a batch geometry form. Objects cross the boundary as long handles, retained field names as
 * String arrays, and the tolerance as a double. The single-call forms return a boolean and write
 * into the object behind resultHandle. Calling any method before its native library is loaded
 * makes the JVM throw UnsatisfiedLinkError.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * The dataset and recordset forms take one handle for the operating object, while the geometry
 * forms take an array of operating handles. The batch methods whose names start with Geometrys
 * take source and target handle arrays and a tolerance, with no field lists. They return a long
 * array of result handles instead of a success flag. The class is package-private, so only classes
 * in com.torrerio.analyst.spatialanalyst can call these methods.
 */
class OverlayAnalystNative
{
	/**
	 * Private and empty, so the class cannot be instantiated and serves only as a holder for the
	 * static native declarations.
	 */
	private OverlayAnalystNative()
	{

	}
	//获取DatasetVector版Clip//
	public static native boolean jni_DatasetClip(long sourceHandle, long clipHandle, long resultHandle, String sourceFields[], String
			clipFields[], double tolerance);

	//获取RecordsetVector版Clip//

	public static native boolean jni_RecordsetClip(long sourceHandle, long clipHandle, long resultHandle, String sourceFields[], String
			clipFields[], double tolerance);

	//获取GeometryVector版Clip//

	public static native boolean jni_GeometryClip(long sourceHandle, long clipHandles[], long resultHandle, String sourceFields[], String
			clipFields[], double tolerance);

	//获取DatasetVector版Erase//
	public static native boolean jni_DatasetErase(long sourceHandle, long eraseHandle, long resultHandle, String sourceFields[], String
			eraseFields[], double tolerance);

	//获取RecordsetVector版Erase//

	public static native boolean jni_RecordsetErase(long sourceHandle, long eraseHandle, long resultHandle, String sourceFields[], String
			eraseFields[], double tolerance);

	//获取GeometryVector版Erase//

	public static native boolean jni_GeometryErase(long sourceHandle, long eraseHandles[], long resultHandle, String sourceFields[], String
			eraseFields[], double tolerance);

	//获取DatasetVector版Identity//
	public static native boolean jni_DatasetIdentity(long sourceHandle, long identityHandle, long resultHandle, String sourceFields[], String
			identityFields[], double tolerance);

	//获取RecordsetVector版Identity//

	public static native boolean jni_RecordsetIdentity(long sourceHandle, long identityHandle, long resultHandle, String sourceFields[], String
			identityFields[], double tolerance);

	//获取GeometryVector版Identity//

	public static native boolean jni_GeometryIdentity(long sourceHandle, long identityHandles[], long resultHandle, String sourceFields[], String
			identityFields[], double tolerance);

	//获取DataseVectort版Intersect//
	public static native boolean jni_DatasetIntersect(long sourceHandle, long intersectHandle, long resultHandle, String sourceFields[], String
			intersectFields[], double tolerance);

	//获取RecordsetVector版Intersect//

	public static native boolean jni_RecordsetIntersect(long sourceHandle, long intersectHandle, long resultHandle, String sourceFields[], String
			intersectFields[], double tolerance);

	//获取GeometryVector版Intersect//

	public static native boolean jni_GeometryIntersect(long sourceHandle, long intersectHandles[], long resultHandle, String sourceFields[], String
			intersectFields[], double tolerance);

	//获取DatasetVector版XOR//
	public static native boolean jni_DatasetXOR(long sourceHandle, long xorHandle, long resultHandle, String sourceFields[], String
			xorFields[], double tolerance);

	//获取RecordsetVector版XOR//

	public static native boolean jni_RecordsetXOR(long sourceHandle, long xorHandle, long resultHandle, String sourceFields[], String
			xorFields[], double tolerance);

	//获取GeometryVector版XOR//

	public static native boolean jni_GeometryXOR(long sourceHandle, long xorHandles[], long resultHandle, String sourceFields[], String
			xorFields[], double tolerance);

	//获取DatasetVector版Union//
	public static native boolean jni_DatasetUnion(long sourceHandle, long unionHandle, long resultHandle, String sourceFields[], String
			unionFields[], double tolerance);

	//获取RecordsetVector版Union//

	public static native boolean jni_RecordsetUnion(long sourceHandle, long unionHandle, long resultHandle, String sourceFields[], String
			unionFields[], double tolerance);

	//获取GeometryVector版Union//

	public static native boolean jni_GeometryUnion(long sourceHandle, long unionHandles[], long resultHandle, String sourceFields[], String
			unionFields[], double tolerance);

	//获取DatasetVector版Update//
	public static native boolean jni_DatasetUpdate(long sourceHandle, long updateHandle, long resultHandle, String sourceFields[], String
			updateFields[], double tolerance);

	//获取RecordsetVector版Update//

	public static native boolean jni_RecordsetUpdate(long sourceHandle, long updateHandle, long resultHandle, String sourceFields[], String
			updateFields[], double tolerance);

	//获取GeometryVector版Update//

	public static native boolean jni_GeometryUpdate(long sourceHandle, long updateHandles[], long resultHandle, String sourceFields[], String
			updateFields[], double tolerance);

	//批量裁剪几何对象
	public static native long[] jni_GeometrysClip(long sourceGeomHandles[], long targetGeomHandles[], double tolerance);

	//批量擦除几何对象
	public static native long[] jni_GeometrysErase(long sourceGeomHandles[], long targetGeomHandles[], double tolerance);

	//批量同一几何对象
	public static native long[] jni_GeometrysIdentity(long sourceGeomHandles[], long targetGeomHandles[], double tolerance);

	//批量求交几何对象
	public static native long[] jni_GeometrysIntersect(long sourceGeomHandles[], long targetGeomHandles[], double tolerance);

	//批量对称差几何对象
	public static native long[] jni_GeometrysXOR(long sourceGeomHandles[], long targetGeomHandles[], double tolerance);

	//批量合并几何对象
	public static native long[] jni_GeometrysUnion(long sourceGeomHandles[], long targetGeomHandles[], double tolerance);

	//批量更新几何对象
	public static native long[] jni_GeometrysUpdate(long sourceGeomHandles[], long targetGeomHandles[], double tolerance);

}
