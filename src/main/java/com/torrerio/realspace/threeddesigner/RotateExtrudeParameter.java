/*
 * Wraps a native rotate-extrude parameter object through a long handle and forwards each getter
 * and setter to the matching RotateExtrudeParameterNative call. The constructor creates the native
 * object and registers its handle as disposable, and dispose deletes that object and clears the
 * handle. The accessors pass getHandle() through without a zero check, so after dispose they hand
 * native code whatever handle clearHandle left behind.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

public class RotateExtrudeParameter extends InternalHandleDisposable {

	public RotateExtrudeParameter() {
		// The native object exists from construction on; passing true to setHandle is what lets
		// dispose later pass its getIsDisposable check.
		long handle = RotateExtrudeParameterNative.jni_New();
		super.setHandle(handle, true);
	}

	/**
	 * 获取旋转生成的角度
	 * 
	 * @return 返回旋转生成的角度
	 */
	public double getAngle() {
		return RotateExtrudeParameterNative.jni_GetAngle(getHandle());
	}

	/**
	 * 设置旋转生成的角度
	 * 
	 * @param value 旋转生成的角度
	 */
	public void setAngle(double value) {
		RotateExtrudeParameterNative.jni_SetAngle(getHandle(), value);
	}

	/**
	 * 获取旋转生成切片
	 * 
	 * @return 切片数
	 */
	public int getSlices() {
		return RotateExtrudeParameterNative.jni_GetSlices(getHandle());
	}

	/**
	 * 设置旋转生成切片
	 * 
	 * @param value 切片数
	 */
	public void setSlices(int value) {
		RotateExtrudeParameterNative.jni_SetSlices(getHandle(), value);
	}

	/**
	 * 是否是同一组,即生成自相交三维模型
	 * 
	 * @return 是否是同一组
	 */
	public boolean isGroup() {
		return RotateExtrudeParameterNative.jni_IsGroup(getHandle());
	}

	/**
	 * 是否是同一组,即生成自相交三维模型
	 * 
	 * @param value 是否是同一组
	 */
	public void setGroup(boolean value) {
		RotateExtrudeParameterNative.jni_SetGroup(getHandle(), value);
	}

	/**
	 * 是否生成起始面
	 * 
	 * @return 是否生成
	 */
	public boolean hasStartFace() {
		return RotateExtrudeParameterNative.jni_HasStartFace(getHandle());
	}

	/**
	 * 是否生成起始面
	 * 
	 * @param value 是否生成
	 */
	public void setStartFace(boolean value) {
		RotateExtrudeParameterNative.jni_SetStartFace(getHandle(), value);
	}

	/**
	 * 是否生成终止面
	 * 
	 * @return 是否生成
	 */
	public boolean hasEndFace() {
		return RotateExtrudeParameterNative.jni_HasEndFace(getHandle());
	}

	/**
	 * 是否生成终止面
	 * 
	 * @param value 是否生成
	 */
	public void setEndFace(boolean value) {
		RotateExtrudeParameterNative.jni_SetEndFace(getHandle(), value);
	}

	/**
	 * 旋转角度是否是360度，即闭合曲线
	 * 
	 * @return
	 */
	public boolean hasRingFace() {
		return RotateExtrudeParameterNative.jni_HasRingFace(getHandle());
	}

	/**
	 * 旋转角度是否是360度，即闭合曲线
	 * 
	 * @param value
	 */
	public void setRingFace(boolean value) {
		RotateExtrudeParameterNative.jni_SetRingFace(getHandle(), value);
	}

	/**
	 * 
	 * 资源的释放。
	 */
	@Override
	public void dispose() {
		// A wrapper whose handle is marked not disposable throws instead of deleting the native
		// object.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// Deletion is skipped for a zero handle; after jni_Delete, clearHandle is called so this
		// wrapper no longer refers to the freed native object.
		if (getHandle() != 0) {
			long handle = getHandle();
			RotateExtrudeParameterNative.jni_Delete(handle);
			clearHandle();
		}
	}
}
