/*
 * Declares the native clip entry point that VectorClip calls with raw handles; it returns the new
 * dataset's handle.
 */
package com.torrerio.analyst.spatialanalyst;

class VectorClipNative
{
	private VectorClipNative()
	{
		// 工具类不提供构造函数
	}

	// @formatter:off
	public native static long jni_ClipDatasetVector(long srcDatasetHandle, long clipRegion, boolean isClipIn, boolean isHoleAsLine, long targetDatasourceHandle, 
			String targetDatasetName);
	// @formatter:on
}
