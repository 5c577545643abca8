/*
 * Holds TEMSClutter export parameters, adding no settings of its own and keeping the target type
 * fixed to TEMSClutter.
 */
package com.torrerio.data.conversion;

/**
 * @Resource 用于设置TEMSClutter文件导出的参数
 */
public class ExportSettingTEMSClutter extends ExportSetting {
	public ExportSettingTEMSClutter() {
		targetFileType = FileType.TEMSClutter;
	}

	/**
	 * @param exportSettingTEMSClutter 要复制的导出设置
	 */
	public ExportSettingTEMSClutter(ExportSettingTEMSClutter exportSettingTEMSClutter) {
		// The other settings come from the superclass copy; the type is then set to TEMSClutter.
		super(exportSettingTEMSClutter);
		targetFileType = FileType.TEMSClutter;
	}

	/**
	 * @param sourceData     数据源
	 * @param targetFilePath 目标数据路径
	 */
	public ExportSettingTEMSClutter(Object sourceData, String targetFilePath) {
		super(sourceData, targetFilePath, FileType.TEMSClutter);
	}
	
	@Deprecated
	/**
	 * @param sourceData     数据源
	 * @param targetFilePath 目标路径
	 * @param targetFileType 目标文件类型
	 */
	public ExportSettingTEMSClutter(Object sourceData, String targetFilePath, FileType targetFileType) {
		// The passed targetFileType goes to the superclass but is overwritten right after, so any
		// type given here is ignored.
		super(sourceData, targetFilePath, targetFileType);
		this.targetFileType = FileType.TEMSClutter;
	}

	@Override
	public FileType getTargetFileType() {
		return targetFileType;
	}

	/**
	 * @Resource 设置目标文件类型
	 * @throws IllegalStateException 目标数据类型无效
	 */
	@Override
	public void setTargetFileType(FileType type) {
		// Rejects every type but TEMSClutter with IllegalStateException, so this setter cannot
		// change the type after construction.
		if (FileType.TEMSClutter != type) {
			String s = InternalResource.loadString("setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed", "conversion_resources");
			throw new IllegalStateException(s);
		}
		targetFileType = FileType.TEMSClutter;
	}

}
