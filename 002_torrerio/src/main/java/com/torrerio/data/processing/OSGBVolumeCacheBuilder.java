/*
 * Builds a model cache from a volume dataset and an input model path by driving a native builder
 * through OSGBVolumeCacheBuilderNative. The dataset is held only in a Java field until build(),
 * which hands it to native, checks that the input path exists, then runs the native build. The
 * path and volume name live only on the native side and are read and written through it. Every
 * public method but the constructors and dispose() throws IllegalStateException once the handle is
 * cleared.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVolume;

import java.io.File;

/**
 * 生成OSGB或M3DB模型缓存文件
 * @hidden
 */
public class OSGBVolumeCacheBuilder extends InternalHandleDisposable {

	/**
	 * Set by the constructor or setDatasetVolume and pushed to native only inside build(); nulled
	 * by dispose().
	 */
	private Dataset dataset;
	/**
	 * 新建一个OSGBVolumeCacheBuilder类的实例
	 */
	public OSGBVolumeCacheBuilder() {
		this.setHandle(OSGBVolumeCacheBuilderNative.jni_New(), true);
	}

	/**
	 * 新建一个OSGBVolumeCacheBuilder类的实例
	 * @param datasetVolume 用于生成OSGB模型缓存的体数据集
	 * @param osgbFile 输入模型文件目录
	 */
	public OSGBVolumeCacheBuilder(DatasetVolume datasetVolume, String osgbFile) {
		// The handle must be set before setOSGBFile, which checks it.
		this.setHandle(OSGBVolumeCacheBuilderNative.jni_New(), true);
		this.dataset = datasetVolume;
		this.setOSGBFile(osgbFile);
	}
	
	private void checkOSGBFile(){
		// The path is read back from native, so it reflects the last setOSGBFile call; File.exists
		// is true for a file or a directory.
		String fileStr = getOSGBFile();
		File file = new File(fileStr);
		if(!file.exists()){
			String message = InternalResource.loadString("OSGBVolumeCacheBuilder", "CacheBuilder_DirectoryNotFound", "processing_resources");
			throw new IllegalArgumentException(message);
		}
	}
	
	private void setNativeDataset(){
		if(dataset == null){
			String message = InternalResource.loadString("OSGBVolumeCacheBuilder", "CacheBuilder_InvalidDataset", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A dataset whose handle is 0 is rejected with the same message as a missing one.
		long handle = InternalHandle.getHandle(this.dataset);
		if(0 == handle){
			String message = InternalResource.loadString("OSGBVolumeCacheBuilder", "CacheBuilder_InvalidDataset", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBVolumeCacheBuilderNative.jni_SetDataset(this.getHandle(), handle);
	}

	/**
	 * 开始生成OSGB或M3DB模型缓存
	 * @return 是否生成成功
	 */
	public boolean build() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("OSGBVolumeCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The dataset is sent to native before the path check, so a missing path throws after the
		// native side already holds the dataset.
		setNativeDataset();
		checkOSGBFile();
		return OSGBVolumeCacheBuilderNative.jni_Build(this.getHandle());
	}

	/**
	 * 获取用于生成OSGB模型缓存的体数据集
	 * @return 体数据集
	 */
	public DatasetVolume getDatasetVolume() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("OSGBVolumeCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		DatasetVolume dv = null;
		// Returns null unless a dataset is stored and reports type VOLUME.
		if(this.dataset!=null && this.dataset.getType()==DatasetType.VOLUME){
			dv = (DatasetVolume) this.dataset;
		}
		return dv;
	}

	/**
	 * 设置用于生成OSGB模型缓存的体数据集
	 * @param datasetModel 体数据集
	 */
	public void setDatasetVolume(DatasetVolume datasetModel) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("OSGBVolumeCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
			// Null is accepted here; it fails only when build() calls setNativeDataset.
			this.dataset = datasetModel;
	}

	/**
	 * 获取输入模型文件目录
	 * @return 模型文件目录
	 */
	public String getOSGBFile() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("OSGBVolumeCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return OSGBVolumeCacheBuilderNative.jni_GetOSGBFile(this.getHandle());
	}

	/**
	 * 设置输入模型文件目录
	 * @param osgbFile 模型文件目录
	 */
	public void setOSGBFile(String osgbFile) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("OSGBVolumeCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBVolumeCacheBuilderNative.jni_SetOSGBFile(this.getHandle(), osgbFile);
	}

	/**
	 * 获取体数据名称
	 * @return 体数据名称
	 */
	public String getVolName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("OSGBVolumeCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return OSGBVolumeCacheBuilderNative.jni_GetVolName(this.getHandle());
	}

	/**
	 * 设置体数据名称
	 * @param cacheName 体数据名称
	 */
	public void setVolName(String cacheName) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("OSGBVolumeCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBVolumeCacheBuilderNative.jni_SetVolName(this.getHandle(), cacheName);
	}

	/**
	 * 释放OSGBVolumeCacheBuilder类的非托管资源
	 */
	@Override
	public void dispose() {
		if (this.getIsDisposable()) {
			if (this.getHandle() != 0) {
				// A second call finds handle 0 and does nothing; a non-disposable object throws
				// instead.
				dataset = null;
				OSGBVolumeCacheBuilderNative.jni_Delete(this.getHandle());
				this.clearHandle();
			}
		} else {
			String msg = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(msg);
		}
	}

}
