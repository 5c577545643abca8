/*
 * Wraps a native voxel-grid tile-cache builder behind a handle that the constructor allocates
 * through jni_New. Each setter checks for a nonzero handle and throws IllegalStateException
 * otherwise, then passes its arguments straight to the matching native setter, so no configuration
 * is stored on the Java side. Callers set the sources, bounds, altitudes, resolution and fields,
 * then call build. dispose frees the native object, after which every method throws.
 */
package com.torrerio.data.processing;

import com.torrerio.data.DatasetVector;

public class VoxelGridTileCacheBuilder extends InternalHandleDisposable {
	public VoxelGridTileCacheBuilder() {
		// The native object is created eagerly, so each builder holds native memory until dispose
		// runs.
		long handle = VoxelGridTileCacheBuilderNative.jni_New();
		this.setHandle(handle,true);
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}

		// The delete runs only while a handle exists. Clearing it afterwards makes a second
		// dispose skip jni_Delete and makes every setter and build fail their zero-handle check.
		if (getHandle() != 0) {
			VoxelGridTileCacheBuilderNative.jni_Delete(this.getHandle());
			clearHandle();
		}
	}
	
	/**
	 * @brief 设置体元栅格瓦片切割源文件。
	 * @param sourceFolder 切割源文件的存储目录
	 * @param arrFileNames 薄片数据文件列表
	 */
	public void setSourceFiles(String sourceFolder,String[][] arrFileNames){
		
		// This zero-handle guard is repeated in every method below. It turns use after dispose
		// into an IllegalStateException instead of a native call with a dead handle.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSourceFiles", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		// The folder and the two-dimensional name array go to native code exactly as given.
		// Nothing on the Java side checks their shape, nulls or existence.
		VoxelGridTileCacheBuilderNative.jni_SetSourceFiles(this.getHandle(), sourceFolder, arrFileNames);
	}
	
	/**
	 * @brief 设置体元栅格的地理范围。
	 * @param bounds 地理范围
	 */
	public void setBounds(double[] bounds){
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBounds", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		// The array's length and value order are interpreted only by the native side.
		VoxelGridTileCacheBuilderNative.jni_SetBounds(this.getHandle(), bounds);
	}
	
	/**
	 * @brief 设置体元栅格缓存的输出目录。
	 * 
	 * @param outputFolder 输出目录
	 */
	public void setOutputFolder(String outputFolder){
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutputFolder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		VoxelGridTileCacheBuilderNative.jni_SetOutputFolder(this.getHandle(), outputFolder);
	}
	
	/**
	 * @brief 设置体元栅格缓存的生成文件名。
	 * @param fileName 生成文件的名称
	 */
	public void setFileName(String fileName){
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFileName", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		VoxelGridTileCacheBuilderNative.jni_SetFileName(this.getHandle(), fileName);
	}
	
	/**
	 * @brief 设置体元栅格的最大高程值。
	 * 
	 * @param altitude 最大高程值
	 */
	public void setMaxAltitude(double altitude){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMaxAltitude", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Maximum and minimum altitude are set independently, and no Java code checks that the
		// minimum is below the maximum.
		VoxelGridTileCacheBuilderNative.jni_SetMaxAltitude(this.getHandle(), altitude);
	}
	
	/**
	 * @brief 设置体元栅格的最小高程值。
	 * 
	 * @param altitude 最小高程值
	 */
	public void setMinAltitude(double altitude){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMinAltitude", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		VoxelGridTileCacheBuilderNative.jni_SetMinAltitude(this.getHandle(), altitude);
	}
	
	/**
	 * @brief 设置体元栅格的NoValue数值
	 * 
	 * @param noValue 无效值
	 */
	public void setNoValue(double noValue){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setNoValue", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		VoxelGridTileCacheBuilderNative.jni_SetNoValue(this.getHandle(), noValue);
	}
	
	/**
	 * @brief 设置体元栅格缓存的采样次数。
	 * 
	 * @param nSize 采样次数
	 */
	public void setSampleSize(int nSize){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSampleSize", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		// The sample count is forwarded unchanged, so zero or negative values reach native code.
		VoxelGridTileCacheBuilderNative.jni_SetSampleSize(this.getHandle(), nSize);
	}
	
	/**
	 * @brief 设置体元栅格生成所用的矢量数据集。
	 * 
	 * @param dataset 矢量数据集
	 */
	public void setDatasetVector(DatasetVector dataset){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDatasetVector", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		// The native builder receives the dataset's native handle, taken through
		// InternalHandle.getHandle, rather than the Java object.
		VoxelGridTileCacheBuilderNative.jni_SetDatasetVector(this.getHandle(), InternalHandle.getHandle(dataset));
	}
	
	/**
	 * @brief 设定缓存生成中的值字段名称列表。
	 * @param arrValueFields 值字段名字
	 */
	public void setValueFields(String[] arrValueFields){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ValueField", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		VoxelGridTileCacheBuilderNative.jni_SetValueFields(this.getHandle(), arrValueFields);
	}
	
	/**
	 * @brief 设置体元栅格XYZ三个维度的分辨率。
	 * @param resolutionX 体元X向分辨率
	 * @param resolutionY 体元Y向分辨率
	 * @param resolutionZ 体元Z向分辨率
	 */
	public void setResolution(double resolutionX,double resolutionY,double resolutionZ){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setNoValue", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		// The three resolutions are forwarded in X, Y, Z order as separate doubles.
		VoxelGridTileCacheBuilderNative.jni_SetResolution(this.getHandle(), resolutionX, resolutionY, resolutionZ);
	}
	
	
	/**
	 * @brief 根据之前设定的参数生成体元栅格缓存。
	 */
	public boolean build(){
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		// The result reflects whatever state earlier setter calls left in the native object. Unset
		// parameters are handled entirely by native code.
		return VoxelGridTileCacheBuilderNative.jni_Build(this.getHandle());
	}
}
