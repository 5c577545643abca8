/*
 * Wraps a native geometric-registration error object reached through a handle. The getters for X
 * residuals, Y residuals, per-point RMS and total RMS each query native on every call, and throw
 * IllegalStateException once the handle is 0. dispose deletes the native object and zeroes the
 * handle, so a second dispose does nothing.
 */
package com.torrerio.data;

/**
 * @brief 几何配准误差描述，是对配准到目标地图上的误差处理进行描述。
 */
public class TransformationError extends InternalHandleDisposable {

	/**
	 * Only package code creates this wrapper, from an existing native handle.
	 */
	TransformationError(long handle)
	{
		setHandle(handle,true);
	}
	
	/**
	 * @brief 获取X配准残差。
	 * @return X配准残差，类型为double[]。
	 */
	public double[] getResidualX()
	{
		if(getHandle() == 0)
		{
			String message = InternalResource.loadString("getResidualX()","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		return TransformationErrorNative.jni_GetResidualX(getHandle());
	}
	
	/**
	 * @brief 获取Y配准残差。
	 * @return Y配准残差，类型为double[]。
	 */
	public double[] getResidualY()
	{
		if(getHandle() == 0)
		{
			String message = InternalResource.loadString("getResidualY()","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		return TransformationErrorNative.jni_GetResidualY(getHandle());
	}
	
	/**
	 * @brief 获取配准残差的均方根误差。
	 * @return 配准残差的均方根误差，类型为double[]。
	 */
	public double[] getRMS()
	{
		if(getHandle() == 0)
		{
			String message = InternalResource.loadString("getRMS()","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		return TransformationErrorNative.jni_GetRMS(getHandle());
	}
	
	/**
	 * @brief 获取所有参配同名点的整体均方根误差。
	 * @return 所有参配同名点的整体均方根误差，类型为double。
	 */
	public double getTotalRMS()
	{
		if(getHandle() == 0)
		{
			String message = InternalResource.loadString("getTotalRMS()","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		return TransformationErrorNative.jni_GetTotalRMS(getHandle());
	}
	
	@Override
	protected void clearHandle() {
		// Only zeroes the handle and does not free native memory; dispose calls it after
		// jni_Delete.
		setHandle(0);
	}
	

	/**
	 * @brief 释放资源。
	 */
	public void dispose() {
		// Wrappers not marked disposable throw here, before any native call.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (getHandle() != 0) {
			TransformationErrorNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
