/*
 * Static import and export of models through files. A static initializer loads the wrapper library
 * and verifies the product license before either method can run. Both methods validate the model,
 * its native handle and the setting, then pass the model handle, the file path and the ignore-LOD
 * flag to ModelConvertorNative. The two methods differ in one respect: import requires the file to
 * exist, while export only requires a non-null path.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Model;

import java.io.File;

/**
 * <p> 模型格式转换组件工具类。
 * </p>
 */
public abstract class ModelConvertor {

	private static com.torrerio.License license;
	static {
		com.torrerio.data.Environment.LoadWrapJ();
		// The check runs once, when the class is first initialised.
		license = InternalToolkitThreeDDesigner.verifyLicense(InternalToolkitThreeDDesigner.managerProducts(InternalToolkitThreeDDesigner.getThreeDDesignerProducts()));
	}

	/**
	 * 从文件导入模型。
	 * @param model 存储加载来的模型。
	 * @param setting 设置文件路径和文件类型。
	 * @throws IllegalArgumentException 从文件导入模型时<code>model</code>,<code>setting</code>不能为空
	 * @return 若加载成功，则返回true，否则返回false。
	 */
	public static boolean fromFile(Model model, ModelFileSetting setting) {
		if (null == model) {
			String argumentNull = InternalResource.loadString("model", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentNull);
		}
		long modelHandle = InternalHandle.getHandle(model);
		// A zero handle marks a disposed model, and this is rejected before any native call.
		if (0 == modelHandle) {
			String objectDisposed = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(objectDisposed);
		}
		if (setting == null) {
			String settingNull = InternalResource.loadString("setting", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(settingNull);
		}
		// java.io.File throws NullPointerException for a null path, so a setting without a path
		// fails here rather than with the library's own message.
		File file = new File(setting.getFilePath());
		if (!file.exists()) {
			String fileUnexit = InternalResource.loadString("file", "File_NotFound", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(fileUnexit);
		}
		// The path is read through getFilePath(), so a value in the deprecated FilePath field also
		// works when setFilePath was never called.
		return ModelConvertorNative.jni_FromFile(modelHandle, setting.getFilePath(), setting.getIgnoreLOD());
	}

	/**
	 * 导出模型为文件。
	 * @param model 需导出的模型。
	 * @param setting 导出模型的文件路径和文件名类型等设置。
	 * @throws IllegalArgumentException 导出模型为文件时<code>model</code>,<code>setting</code>不能为空
	 * @return 若导出成功，则返回true，否则返回false。
	 */
	public static boolean toFile(Model model, ModelFileSetting setting) {
		if (null == model) {
			String argumentNull = InternalResource.loadString("model", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentNull);
		}
		long modelHandle = InternalHandle.getHandle(model);
		if (0 == modelHandle) {
			String objectDisposed = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(objectDisposed);
		}
		if (setting == null) {
			String settingNull = InternalResource.loadString("setting", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(settingNull);
		}
		// Export does not require the target file to exist, only that a path is set.
		if (setting.getFilePath() == null) {
			String fileUnexit = InternalResource.loadString("file", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(fileUnexit);
		}
		return ModelConvertorNative.jni_ToFile(modelHandle, setting.getFilePath(), setting.getIgnoreLOD());
	}
}
