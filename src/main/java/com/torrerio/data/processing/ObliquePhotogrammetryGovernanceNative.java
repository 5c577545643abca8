package com.torrerio.data.processing;

/**
 * <p>
 * 【Chinese】ObliquePhotogrammetryGovernance类的JNI方法类，该类的所有方法均为native方法，但该类不提供加载so/dll的方法。
 * <br>外部请使用ObliquePhotogrammetryGovernance类；
 * </p>
 * <p>
 * 【English】 JNI method class of ObliquePhotogrammetryGovernance class. All methods of this class are native methods, but this class does not provide the method of loading so / DLL.
 * <br>The external method will use ObliquePhotogrammetryGovernance class;
 * </p>
 * <b>ObliquePhotogrammetryGovernanceNative类的JNI方法描述信息介绍</b>
 * <hr />
 * <ul>
 * <li><b>ObliquePhotogrammetryGovernanceNative.jni_New()</b> 构造函数</li>
 * <li><b>ObliquePhotogrammetryGovernanceNative.jni_Delete()</b> 释放实例资源</li>
 * <li><b>ObliquePhotogrammetryGovernanceNative.jni_NewSelfEventHandle()</b> 创建进度事件句柄</li>
 * <li><b>ObliquePhotogrammetryGovernanceNative.jni_SetInputFolder()</b> 设置输入文件夹路径</li>
 * <li><b>ObliquePhotogrammetryGovernanceNative.jni_SetParameters()</b> 设置治理参数</li>
 * <li><b>ObliquePhotogrammetryGovernanceNative.jni_CheckAndRepair()</b> 检查并修复</li>
 * <li><b>ObliquePhotogrammetryGovernanceNative.jni_IsContainErrorFile()</b> 判断是否包含错误文件</li>
 * <li><b>ObliquePhotogrammetryGovernanceNative.jni_CheckOsgbFile()</b> 检查Osgb文件</li>
 * </ul>
 */
class ObliquePhotogrammetryGovernanceNative {

	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native long jni_NewSelfEventHandle(ObliquePhotogrammetryGovernance governance);
	public static native void jni_SetInputFolder(long handle, String inputFolder);
	public static native void jni_SetParameters(long handle, long governanceParametersHandle);
	public static native boolean jni_CheckAndRepair(long handle, long selfEventHandle);
	public static native boolean jni_IsContainErrorFile(long handle);
	public static native boolean jni_CheckOsgbFile(long handle, String[] strOsgbFilesFullPath, boolean isRepair);

}
