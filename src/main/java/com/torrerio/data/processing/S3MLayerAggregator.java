/*
 * Runs an S3M layer aggregation in native code. The constructor allocates an aggregator handle,
 * setSetting stores a S3MLayerAggregatorSetting reference, and build passes both handles to
 * jni_Build and returns its result. build throws IllegalStateException when either handle is zero,
 * for example after the setting has been disposed.
 */
package com.torrerio.data.processing;

import com.torrerio.data.InternalHandle;

/**
 * @Title  S3M图层聚合-S3M图层聚合器
 */
public class S3MLayerAggregator extends InternalHandleDisposable{
	
	private S3MLayerAggregatorSetting setting;
	/**
	 * S3MLayerAggregator构造函数
	 */
	public S3MLayerAggregator() {
		setHandle(S3MLayerAggregatorNative.jni_New(), true);
		setting = null;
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
			S3MLayerAggregatorNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}
	
	/**
	 * 设置图层聚合设置。
	 */
	public void setSetting(S3MLayerAggregatorSetting inSetting) {
		// Only the reference is stored and nothing reaches native code until build. Changes made
		// to the setting after this call still take effect.
		setting = inSetting;
	}

	/**
	 * 开始图层聚合。
	 * @return 是否成功
	 */
	public boolean build() {		
	
		if( 0L==getHandle() ) {
			String message = InternalResource.loadString("build", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);					
		}
		if( 0L==InternalHandle.getHandle(setting)){
			String message = InternalResource.loadString("build", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);	
		}
		
		// Returns the native result directly: true when the aggregation succeeded.
		return S3MLayerAggregatorNative.jni_Build(this.getHandle(), InternalHandle.getHandle(setting));
	}

}
