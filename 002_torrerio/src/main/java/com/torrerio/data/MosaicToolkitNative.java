/*
 * Declares the static native calls that MosaicToolkit delegates to; they take plain handles,
 * paths, integer codes and arrays rather than wrapper objects.
 */
package com.torrerio.data;

import java.util.HashMap;

/*
功能： MosaicToolkit的原生类。
详细描述： 类中所有的方法都为公开静态的，主要完成对镶嵌数据集进行特殊处理或操作，完成对文件信息的获取，建立和判断金字塔的建立，获取像素值等功能。
*/

public class MosaicToolkitNative {
	public static native HashMap<Integer, String> jni_GetMosaicFilePaths(
        long datasetMosaicHandle,
        boolean containsOverviews,
        double[] extractBounds,
        long regionHandle
        );

	public static native boolean jni_HasPyramid(String strPath);
    
    public static native boolean jni_BuildPyramid(String strPath, int PyramidResampleMethod);
    
    /**
     * MosaicToolkit stores the String result as the file path and treats a null or one-character
     * result as no tile; values is the packed output array it allocates.
     */
    public static native String jni_GetValue(
        long datasetMosaicHandle,
        double[] point,
        double[] values
        );
    
    public static native String jni_GetFileInfo(String filePath);
}
