package com.torrerio.data.processing;

/**
 * <p>
 * 【Chinese】GovernanceParameters类的JNI方法类，该类的所有方法均为native方法，但该类不提供加载so/dll的方法。
 * 外部请使用GovernanceParameters类；
 * </p>
 * <p>
 * 【English】JNI method class of GovernanceParameters class. All methods of this class are native methods, but this class does not provide the method of loading so / DLL.
 * <br>The external method will use GovernanceParameters class;
 * </p>
 * <b>GovernanceParametersNative类的JNI方法描述信息介绍</b>
 * <hr />
 * <ul>
 * <li><b>GovernanceParametersNative.jni_New()</b> 创建实例</li>
 * <li><b>GovernanceParametersNative.jni_Delete()</b> 释放实例资源</li>
 * <li><b>GovernanceParametersNative.jni_SetCheckFileIntegrity()</b> 检查文件完整性的属性的内部实现方法</li>
 * <li><b>GovernanceParametersNative.jni_SetRemoveErrorFile()</b> 移除错误文件的属性的内部实现方法</li>
 * <li><b>GovernanceParametersNative.jni_SetRepairErrorGeometry()</b> 修复错误几何体的属性的内部实现方法</li>
 * <li><b>GovernanceParametersNative.jni_SetScaleTexture()</b> 缩放纹理的属性的内部实现方法</li>
 * <li><b>GovernanceParametersNative.jni_SetCacheLimitTextureSize()</b> 纹理缩放大小的属性的内部实现方法</li>
 * <li><b>GovernanceParametersNative.jni_SetRemoveRedundantTexture()</b> 清理冗余纹理的属性的内部实现方法</li>
 * <li><b>GovernanceParametersNative.jni_SetRepairErrorBoundingBox()</b> 修复错误范围盒的属性的内部实现方法</li>
 * <li><b>GovernanceParametersNative.jni_SetVaildPositionRange()</b> 合法的坐标范围的属性内部实现方法</li>
 * </ul>
 */
class GovernanceParametersNative {

	/**
	 * Returns the native object handle; callers treat zero as "no object" or "disposed".
	 */
	public static native long jni_New();
	/**
	 * Must be called at most once per handle; GovernanceParameters.dispose clears its handle right
	 * after this call.
	 */
	public static native void jni_Delete(long handle);
	public static native void jni_SetCheckFileIntegrity(long handle,boolean isCheckFileIntegrity);
	public static native void jni_SetRemoveErrorFile(long handle,boolean isRemoveErrorFile);
	public static native void jni_SetRepairErrorGeometry(long handle,boolean isRepairErrorGeometry);
	public static native void jni_SetScaleTexture(long handle,boolean isScaleTexture);
	/**
	 * Takes the integer value of a CacheLimitTextureSize, not the enum.
	 */
	public static native void jni_SetCacheLimitTextureSize(long handle,int cacheLimitTextureSize);
	public static native void jni_SetRemoveRedundantTexture(long handle,boolean isRemoveRedundantTexture);
	public static native void jni_SetRepairErrorBoundingBox(long handle,boolean isRepairErrorBoundingBox);
	/**
	 * There is no getter counterpart, so the range can only be set.
	 */
	public static native void jni_SetVaildPositionRange(long handle,double dVaildPositionRange);
}
