/*
 * Describes how a point cloud is written out, wrapping the same native file-info object that the
 * reader uses. The constructor fills cached Java defaults and then allocates the handle. Each
 * setter throws IllegalStateException after dispose, then forwards the value or its int code
 * through PointCloudFileInfoNative and caches it for the matching getter.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Point3D;

/**
 * 点云写出信息类。
 */
public class PointCloudWriterInfo extends com.torrerio.data.InternalHandleDisposable {


	// 构造函数
	public PointCloudWriterInfo() {
		// These defaults live only on the Java side, and native code gets a value only when the
		// matching setter runs, so a getter can report a default the native object never received.
		this.dataSeparator = DataSeparator.SPACE;
		this.dataType = PointCloudInfoType.XYZ;
		this.lasVersion = PointCloudLASVersion.VERSION_UNKNOWN;
		this.bBinaryStorage = false;
		this.filePath = null;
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
	 * Cached flag for the getter; it stays false unless setBinaryStorage is called.
	 */
	private boolean bBinaryStorage = false;
	/**
	 * 设置是否以二进制的方式写出文件。
	 */
	public void setBinaryStorage(boolean bBinary) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setBinaryStorage",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		PointCloudFileInfoNative.jni_SetBinaryStorage(this.getHandle(), bBinary);
		this.bBinaryStorage = bBinary;
	}

	/**
	 * 返回是否以二进制的方式写出文件。
	 */
	public boolean isBinaryStorage() {
		return bBinaryStorage;
	}

	private PointCloudLASVersion lasVersion;

	/**
	 * 设置 LAS 版本。
	 */
	public void setLASVersion(PointCloudLASVersion eLASVersion) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setLASVersion",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// The int code is sent, so VERSION_1_2 passes 12. A null argument throws
		// NullPointerException here, before the cached value changes.
		PointCloudFileInfoNative.jni_SetLASVersion(this.getHandle(), eLASVersion.value());
		lasVersion = eLASVersion;
	}

	/**
	 * 返回 LAS 版本。
	 */
	public PointCloudLASVersion getLASVersion() {
		return lasVersion;
	}

	private PointCloudInfoType dataType;

	/**
	 * 返回点云数据的信息。
	 */
	public PointCloudInfoType getDataType() {
		return dataType;
	}

	/**
	 * 设置点云数据的信息。
	 */
	public void setDataType(PointCloudInfoType value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDataType",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// value.value() converts the info type to its int code, and null fails with
		// NullPointerException before the cache is touched.
		PointCloudFileInfoNative.jni_SetPointInfoType(this.getHandle(), value.value());
		dataType = value;
	}

	private DataSeparator dataSeparator;

	/**
	 * 返回点云数据的分隔符。
	 * DataSeparator
	 */
	public DataSeparator getDataSeparator() {
		return dataSeparator;
	}

	/**
	 * 设置点云数据的分隔符。
	 */
	public void setDataSeparator(DataSeparator value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDataSeparator",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// The separator is sent as its int code and then cached, so getDataSeparator returns SPACE
		// until this runs.
		PointCloudFileInfoNative.jni_SetPointDataSepator(this.getHandle(), value.value());
		dataSeparator = value;
	}
	
	/**
	 * The RGB_0_1 default is set at the declaration rather than in the constructor, and it is only
	 * sent to native code when setDataRGBMode runs.
	 */
	private DataRGBMode dataRGBMode = DataRGBMode.RGB_0_1;

	/**
	 * 返回RGB颜色的数据范围。
	 */
	public DataRGBMode getDataRGBMode() {
		return dataRGBMode;
	}

	/**
	 * 设置RGB颜色的数据范围。
	 */
	public void setDataRGBMode(DataRGBMode value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDataRGBMode",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Sends the RGB range as its int code, so the getter and native state match only after
		// this call.
		PointCloudFileInfoNative.jni_SetPointDataRGBMode(this.getHandle(), value.value());
		dataRGBMode = value;
	}

	// 方法
	
	private Point3D position;

	/**
	 * 释放资源，内部使用。
	 */
	public void dispose() {
		
		// There is no owned child object to release first, so only the native handle is freed and
		// set to zero. A second call finds zero and frees nothing.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString(
					"dispose()",
					"Handle_UndisposableObject",
					"processing_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		
		if (this.getHandle() != 0) {
			PointCloudFileInfoNative.jni_Delete(this.getHandle());
			this.setHandle(0);
		}		
	}
}
