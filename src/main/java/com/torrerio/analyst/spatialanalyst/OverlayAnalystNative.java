package com.torrerio.analyst.spatialanalyst;

class OverlayAnalystNative
{
	/**
	 * Private, so the class only holds static native bindings.
	 */
	private OverlayAnalystNative()
	{

	}
	//获取DatasetVector版Clip//
	public static native boolean jni_DatasetClip(long sharedata, long biaddleddata, long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取RecordsetVector版Clip//

	public static native boolean jni_RecordsetClip(long sharedata, long biaddleddata, long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取GeometryVector版Clip//

	public static native boolean jni_GeometryClip(long sharedata, long biaddleddata[], long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取DatasetVector版Erase//
	public static native boolean jni_DatasetErase(long sharedata, long biaddleddata, long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取RecordsetVector版Erase//

	public static native boolean jni_RecordsetErase(long sharedata, long biaddleddata, long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取GeometryVector版Erase//

	public static native boolean jni_GeometryErase(long sharedata, long biaddleddata[], long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取DatasetVector版Identity//
	public static native boolean jni_DatasetIdentity(long sharedata, long biaddleddata, long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取RecordsetVector版Identity//

	public static native boolean jni_RecordsetIdentity(long sharedata, long biaddleddata, long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取GeometryVector版Identity//

	public static native boolean jni_GeometryIdentity(long sharedata, long biaddleddata[], long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取DataseVectort版Intersect//
	public static native boolean jni_DatasetIntersect(long sharedata, long biaddleddata, long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取RecordsetVector版Intersect//

	public static native boolean jni_RecordsetIntersect(long sharedata, long biaddleddata, long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取GeometryVector版Intersect//

	public static native boolean jni_GeometryIntersect(long sharedata, long biaddleddata[], long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取DatasetVector版XOR//
	public static native boolean jni_DatasetXOR(long sharedata, long biaddleddata, long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取RecordsetVector版XOR//

	public static native boolean jni_RecordsetXOR(long sharedata, long biaddleddata, long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取GeometryVector版XOR//

	public static native boolean jni_GeometryXOR(long sharedata, long biaddleddata[], long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取DatasetVector版Union//
	public static native boolean jni_DatasetUnion(long sharedata, long biaddleddata, long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取RecordsetVector版Union//

	public static native boolean jni_RecordsetUnion(long sharedata, long biaddleddata, long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取GeometryVector版Union//

	public static native boolean jni_GeometryUnion(long sharedata, long biaddleddata[], long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取DatasetVector版Update//
	public static native boolean jni_DatasetUpdate(long sharedata, long biaddleddata, long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取RecordsetVector版Update//

	public static native boolean jni_RecordsetUpdate(long sharedata, long biaddleddata, long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//获取GeometryVector版Update//

	public static native boolean jni_GeometryUpdate(long sharedata, long biaddleddata[], long targetData, String resultSet[], String
			methodResultSet[], double Tolerance);

	//批量裁剪几何对象
	public static native long[] jni_GeometrysClip(long xHandles[], long yHandles[], double tolerance);

	//批量擦除几何对象
	public static native long[] jni_GeometrysErase(long xHandles[], long yHandles[], double tolerance);

	//批量同一几何对象
	public static native long[] jni_GeometrysIdentity(long xHandles[], long yHandles[], double tolerance);

	//批量求交几何对象
	public static native long[] jni_GeometrysIntersect(long xHandles[], long yHandles[], double tolerance);

	//批量对称差几何对象
	public static native long[] jni_GeometrysXOR(long xHandles[], long yHandles[], double tolerance);

	//批量合并几何对象
	public static native long[] jni_GeometrysUnion(long xHandles[], long yHandles[], double tolerance);

	//批量更新几何对象
	public static native long[] jni_GeometrysUpdate(long xHandles[], long yHandles[], double tolerance);

}
