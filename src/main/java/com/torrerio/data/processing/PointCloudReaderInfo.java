/*
 * Wraps a native point cloud file-info handle for reading, created in the constructor through
 * PointCloudFileInfoNative and freed in dispose. Each setter throws IllegalStateException once the
 * handle is zero, then pushes the value to native code and keeps a Java copy for its getter. The
 * point cloud is held as a clone that this object owns and disposes.
 */
package com.torrerio.data.processing;

import com.torrerio.data.PointCloud;

/**
 * 点云文件读取信息类。
 */
public class PointCloudReaderInfo extends com.torrerio.data.InternalHandleDisposable {

	// 构造函数
	public PointCloudReaderInfo() {
		setHandle(PointCloudFileInfoNative.jni_New(), true);
	}

	// 属性

	/**
	 * 设置点云文件路径,*.las,*.ptx,*.pts,*.txt,*.ply.
	 */
	
	public void setFilePath(String strFilePath) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setFilePath",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		PointCloudFileInfoNative.jni_SetPointCloudFilePath(this.getHandle(), strFilePath);
		filePath = strFilePath;
	}
	
	private String filePath = null;
	/**
	 * 点云文件路径。
	 */
	
	public String getFilePath() {
   		// Returns the cached path, which stays null until setFilePath runs.
   		return filePath;
   	}

	/**
	 * 设置点云数据。
	 */
	
	public void setPointCloud(PointCloud value) {
			
		if(this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setPointCloud", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// A null value only clears the cached copy; no native call is made, so the native side
		// keeps any point cloud set earlier.
		if(value != null)
		{
			long PointCloudHandle = InternalHandle.getHandle(value);
			PointCloudFileInfoNative.jni_SetPointCloud(this.getHandle(), PointCloudHandle);
			// Storing a clone instead of the caller's object means dispose frees only the clone,
			// and the caller keeps using its own point cloud.
			pointCloud = value.clone();
		}
		else
			pointCloud = null;
	
	}
	
	private PointCloud pointCloud = null;
	/**
	 * 获取点云数据。
	 */
	
	public PointCloud getPointCloud() {
		// Returns the owned clone, not the object that was passed in, and null after dispose.
		return pointCloud;
	}

	// 方法

	/**
	 * 释放资源，内部使用。
	 */
	public void dispose() {
		
		// Objects that do not own their handle refuse disposal with UnsupportedOperationException.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString(
					"dispose()",
					"Handle_UndisposableObject",
					"processing_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		
		// The cloned point cloud is disposed before the handle is released, because the handle
		// check stops working after that.
		if (this.getHandle() != 0 && pointCloud!= null) {
			pointCloud.dispose();
			pointCloud = null;
		}
		
		if (this.getHandle() != 0) {
			PointCloudFileInfoNative.jni_Delete(this.getHandle());
			this.setHandle(0);
		}
	}
}
