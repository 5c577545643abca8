/*
 * Java wrapper for a native texture-matching parameter object, holding a sample distance and an
 * attach option. The constructor creates the native object. Each getter and setter reads the
 * handle and forwards to MatchParameterNative. dispose() frees the native object and clears the
 * handle. Call the accessors only before dispose(), since afterwards they would forward a cleared
 * handle.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

/**
 * <p>模型自动贴纹理参数设置。</p> <p> 模型自动贴纹理的设置，包括贴图模型的采样距离（即贴图的分辨率），锚点情况的设置。
 * </p>
 */
@SuppressWarnings("serial")
public class MatchParameter extends InternalHandleDisposable {

	/**
	 * 默认的构造函数。
	 */
	public MatchParameter() {
		// The native object is created once per instance and is owned by this wrapper until
		// dispose() deletes it.
		long handle = MatchParameterNative.jni_New();
		this.setHandle(handle, true);
	}

	/**
	 * 获取采样距离。
	 * @return {@link double}型数值。
	 */
	public double getSampleDistance() {
		long handle = this.getHandle();
		return MatchParameterNative.jni_GetSampleDistance(handle);
	}

	/**
	 * 设置采样距离。
	 * @param value {@link double}型数值。
	 */

	public void setSampleDistance(double value) {
		long handle = this.getHandle();
		MatchParameterNative.jni_SetSampleDistance(handle, value);
	}

	/**
	 * 获取锚点的状态。
	 * @return {@link AttachOption}中的常量。
	 */
	public AttachOption getAttach() {
		long handle = this.getHandle();
		// The native side returns an integer code, and InternalEnum.parseUGCValue maps it back to
		// an AttachOption constant.
		int value = MatchParameterNative.jni_GetAttach(handle);
		return (AttachOption) InternalEnum.parseUGCValue(AttachOption.class, value);
	}

	/**
	 * 设置加载模型的锚点情况。
	 * @param value {@link AttachOption}中的常量。
	 */

	public void setAttach(AttachOption value) {
		long handle = this.getHandle();
		// The constant's value() is sent as the integer code, so a null argument throws
		// NullPointerException before any native call.
		MatchParameterNative.jni_SetAttach(handle, value.value());
	}

	public void dispose() {
		// Objects not marked disposable refuse to be freed and throw UnsupportedOperationException
		// instead.
		if (!this.getIsDisposable()) {
			String msgUndispose = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(msgUndispose);
		}
		long handle = this.getHandle();
		// A zero handle means the object was already freed, so a second dispose() does nothing.
		if (handle != 0) {
			MatchParameterNative.jni_Delete(handle);
			// Clearing the handle after jni_Delete stops later calls from passing the freed handle
			// to native code.
			this.clearHandle();
		}
	}
}
