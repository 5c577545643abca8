/*
 * Holds the inputs of an S3M layer aggregation in a native setting object: the output file, the
 * source files and the mode. Each setter rejects use after dispose with IllegalStateException and
 * then writes straight to native code. Nothing is cached in Java, so there are no getters.
 * S3MLayerAggregator.build reads this object's handle, so the object must not be disposed before
 * build is called.
 */
package com.torrerio.data.processing;

import java.util.ArrayList;

/**
 * @Title S3M图层聚合-S3M图层聚合设置
 */
public class S3MLayerAggregatorSetting extends InternalHandleDisposable {
	/**
	 * S3MLayerAggregatorSetting构造函数
	 */
	public S3MLayerAggregatorSetting() {
		setHandle(S3MLayerAggregatorSettingNative.jni_New(), true);
	}

	/**
	 * 释放资源，内部使用。
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
		if (this.getHandle() != 0) {
			S3MLayerAggregatorSettingNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}

	/**
	 * 输出文件名称。
	 */
	public void setDestFileName(String destFileName) {
		if (0L == getHandle()) {
			String message = InternalResource.loadString(
					"setDestFileName",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		S3MLayerAggregatorSettingNative.jni_SetDestFileName(this.getHandle(), destFileName);
	}

	/**
	 * 设置源文件。
	 */
	public void setSourceFileNames(ArrayList<String> sourceFileNames) {
		if (0L == getHandle()) {
			String message = InternalResource.loadString(
					"setSourceFileNames",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// The list is copied into an array because the native call takes String[]. An empty list
		// sends an empty array, and a null list throws NullPointerException at size().
		String[] nativeFileNames = new String[sourceFileNames.size()];
		for(int i = 0;i<sourceFileNames.size();i++) {
			nativeFileNames[i] = sourceFileNames.get(i);
		}
		S3MLayerAggregatorSettingNative.jni_SetSrcFileNames(this.getHandle(),nativeFileNames);
	}
	
	/**
	 * 设置合并模式
	 */
	public void setMode(S3MLayerAggregatorMode mode) {
		if (0L == getHandle()) {
			String message = InternalResource.loadString(
					"setMode",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Sends the mode's int code: 0 for COMBINE and 1 for APPEND. A null mode throws
		// NullPointerException before anything is sent.
		S3MLayerAggregatorSettingNative.jni_SetMode(this.getHandle(),mode.value());
	}

}
