package com.torrerio.data.conversion;

import java.io.File;

/**
 * PNG 图像导出参数设置类，该类提供了导出 PNG 格式图像的相关参数设置功能，包括 PNG 世界文件路径
 *
 */
public class ExportSettingPNG extends ExportSetting {
	private String worldFilePath;

	/**
	 * 构造一个默认的 PNG 图像导出参数设置对象。
	 */
	public ExportSettingPNG() {
		worldFilePath = "";
		this.targetFileType = FileType.PNG;
	}

	/**
	 * 根据 ExportSettingPNG 构造一个新的 ExportSettingPNG 对象。
	 * 
	 * @param exportSettingPNG
	 *            源ExportSettingPNG
	 * 
	 */
	public ExportSettingPNG(ExportSettingPNG exportSettingPNG) {
		super(exportSettingPNG);
		// 运用setWorldFilePath()处理路径；
		setWorldFilePath(exportSettingPNG.getWorldFilePath());
		this.targetFileType = FileType.PNG;
	}

	/**
	 * 构造 PNG 图像导出参数设置对象,需要指定源数据集、目标文件路径和目标文件类型。
	 * 
	 * @param dataSource
	 *            源数据
	 * @param targetFilePath
	 *            目标文件路径
	 * @param targetExportType
	 *            目标文件类型，构造后导出类型固定为 PNG
	 */
	public ExportSettingPNG(Object dataSource, String targetFilePath,
			FileType targetExportType) {
		// targetExportType is accepted by the base constructor but targetFileType is then fixed
		// to PNG.
		super(dataSource, targetFilePath, targetExportType);
		worldFilePath = "";
		this.targetFileType = FileType.PNG;
	}

	/**
	 * 返回 PNG 世界文件路径。
	 * 
	 * @return
	 */
	public String getWorldFilePath() {
		return worldFilePath;
	}

	/**
	 * 设置 PNG 世界文件路径。
	 * 
	 * @param value
	 */
	public void setWorldFilePath(String value) {
		File pathFile = new File(value);
		if (pathFile.isDirectory()) {
			// 当value是目录时，以目标文件名生成世界文件名；
			String pathArray = this.getTargetFilePath();
			File filePath = new File(pathArray);
			String fileName = filePath.getName();
			value = new File(value, fileName + ".pgw").getPath();
		} else {
			// A bare file name has no parent, so it is accepted without checking.
			if (pathFile.getParent() != null) {
				File pathParent = new File(pathFile.getParent());
				if (!pathParent.exists()) {

					// 当value的父目录不存在时，抛出异常；
					String message = InternalResource.loadString("",
							"Global_PathIsNotValid",
							"conversion_resources");
					throw new IllegalArgumentException(message);
				}
			}
		}
		worldFilePath = value;
	}

	

	/**
	 * 获取 PNG 导出参数设置对象导出的数据格式类型。
	 * 
	 * @return FileType 返回导出数据类型
	 */
	@Override
	public FileType getTargetFileType() {
		return targetFileType;
	}

	/**
	 * 设置 PNG 导出参数设置对象导出的数据格式类型。
	 * 
	 * @param value
	 *            FileType 设置导出数据类型
	 */
	@Override
	public void setTargetFileType(FileType value) {
		if (FileType.PNG != value) {
			// 类型不是 PNG 时抛出异常
			String message = InternalResource.loadString(
					"setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed",
					"conversion_resources");
			throw new IllegalStateException(message);
		} else {
			this.targetFileType = FileType.PNG;
		}
	}
}
