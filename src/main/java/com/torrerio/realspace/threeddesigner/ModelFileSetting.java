/*
 * File settings consisting of a path and an ignore-LOD flag. Getters combine the private values
 * with the deprecated public fields, and getFileType asks native code to classify the path.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Environment;

/**
 * 设置模型文件相关信息，文件名或路径、加载模型是否忽略模型的LOD。
 *
 */
public class ModelFileSetting {

	static {
		// The wrapper library is loaded before getFileType calls native code.
		Environment.LoadWrapJ();
	}

	/**
	 * 文件名或路径。
	 * @deprecated 请使用 {@link #getFilePath()}、 {@link #setFilePath(String)}替代。
	 */
	@Deprecated
	public String FilePath;

	/**
	 * 加载模型是否忽略LOD。
	 * @deprecated 请使用 {@link #getIgnoreLOD()}、 {@link #setIgnoreLOD(boolean)}替代。
	 */
	@Deprecated
	public boolean IgnoreLOD;

	// ***************************  内部设计开始*****************************
	private boolean ignoreLODValue = false;
	/**
	 * A null value here means setFilePath was never called, and that is the signal for the getter
	 * to use the deprecated field.
	 */
	private String filePathValue = null;
	// ***************************  内部设计结束*****************************

	/**
	 * 获取文件名或路径。
	 */
	public String getFilePath() {
		if (filePathValue == null) {
			return FilePath;
		}
		return filePathValue;
	}

	/**
	 * 设置文件名或路径。
	 */

	public void setFilePath(String value) {
		this.filePathValue = value;
	}

	/**
	 * 获取加载模型是否忽略LOD。
	 */
	public boolean getIgnoreLOD() {
		// The result is true if either flag is true. For example, if IgnoreLOD is true and
		// setIgnoreLOD(false) was called, the result is still true.
		if((ignoreLODValue == false) && (IgnoreLOD == true)) {
			return IgnoreLOD;
		}
		return ignoreLODValue;
	}

	/**
	 * 设置加载模型是否忽略LOD。
	 */

	public void setIgnoreLOD(boolean value) {
		ignoreLODValue = value;
	}

	/**
	 * 获取模型文件类型。
	 * @throws IllegalArgumentException 获取模型文件类型时，文件路径不能为空
	 */
	public ModelFileType getFileType() {
		// Only the path set through setFilePath counts here; a path held only in the deprecated
		// FilePath field still throws.
		if (this.filePathValue == null) {
			String argumentError = InternalResource.loadString("FilePath", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentError);
		}

		// The native code returned for the path is mapped to a constant, for example 5 to STL.
		return ModelFileType.parseUGCValue(ModelFileSettingNative.jni_GetFileType(this.filePathValue));
	}
}
