/*
 * Wraps a native tool handle, created in the constructor and released in dispose. Every protected
 * operation first calls checkHandle, so any use after disposal throws IllegalStateException
 * instead of reaching native code with a zero handle. The operations forward directly to
 * S3M2ThreeDTilesToolNative and return its results unchanged. Config path, output path, node
 * tileset generation, 3D Tiles conversion and config saving all act on the one native object.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Environment;

public class S3M2ThreeDTilesTool extends InternalHandleDisposable {
	static {
		Environment.LoadWrapJ();
	}

	public S3M2ThreeDTilesTool() {
		// Passes true as the second argument to setHandle.
		setHandle(S3M2ThreeDTilesToolNative.jni_New(), true);
	}

	/**
	 * 释放对象所使用的资源。如果对象为不可释放对象，则抛出异常。
	 *
	 * @throws UnsupportedOperationException
	 *
	 */
	@Override
	public void dispose() {
		// Checked first, so an undisposable object throws even if its handle is already zero.
		if (!getIsDisposable()) {
			String errorMessage = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(errorMessage);
		}
		// Clearing the handle makes a second dispose call do nothing and makes later operations
		// fail in checkHandle.
		if (getHandle() != 0) {
			S3M2ThreeDTilesToolNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
	/**
	 * The functionName is used only to build the error message loaded from processing_resources.
	 */
	private void checkHandle(String functionName)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString(functionName, "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException( message);
		}
	}

	/**
	 * 设置配置文件
	 * @param configFilePath 配置文件路径
	 */
	protected void setConfigFilePath(String configFilePath){
		checkHandle("setConfigFilePath()");
		S3M2ThreeDTilesToolNative.jni_SetConfigFilePath(getHandle(),configFilePath);
	}

	/**
	 * 获取配置文件
	 * @return 配置文件路径
	 */
	protected String getConfigFilePath(){
		checkHandle("getConfigFilePath()");
		return S3M2ThreeDTilesToolNative.jni_GetConfigFilePath(getHandle());
	}

	/**
	 * 设置输出路径
	 * @param outputPath 输出路径
	 */
	protected void setOutputPath(String outputPath){
		checkHandle("setOutputPath()");
		S3M2ThreeDTilesToolNative.jni_SetOutputPath(getHandle(),outputPath);
	}

	/**
	 * 获取输出路径
	 * @return 输出路径
	 */
	protected String getOutputPath(){
		checkHandle("getOutputPath()");
		return S3M2ThreeDTilesToolNative.jni_GetOutputPath(getHandle());
	}

	/**
	 * 生成节点树缓存文件
	 * @return 节点树缓存文件
	 */
	protected String[] generateNodeTileset(){
		checkHandle("generateNodeTileset()");
		return S3M2ThreeDTilesToolNative.jni_GenerateNodeTileset(getHandle());
	}

	/**
	 * 生成3dtiles文件
	 * @param tileset 节点树文件
	 * @return 生成结果
	 */
	protected boolean to3DTiles(String tileset){
		checkHandle("to3DTiles()");
		return S3M2ThreeDTilesToolNative.jni_To3DTiles(getHandle(), tileset);
	}

	/**
	 * 保存配置文件
	 */
	protected void saveConfigFile(){
		checkHandle("saveConfigFile()");
		S3M2ThreeDTilesToolNative.jni_SaveConfigFile(getHandle());
	}
}
