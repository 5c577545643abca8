/*
 * Holds SIT export parameters: a password that starts as an empty string, plus the shared export
 * settings, with the target type fixed to SIT.
 */
package com.torrerio.data.conversion;

/**
 * @Resource TSMap型数据
 */
public class ExportSettingSIT extends ExportSetting {
	private String password;

	// 无参构造函数
	public ExportSettingSIT() {
		password = "";
		targetFileType = FileType.SIT;
	}

	/**
	 * @Resource TSM数据
	 */
	public ExportSettingSIT(ExportSettingSIT exportSettingSIT) {
		super(exportSettingSIT);
		// Copies the original's password; the target type is then forced to SIT.
		setPassword(exportSettingSIT.getPassword());
		targetFileType = FileType.SIT;
	}

	/**
	 * @Resource TSM数据
	 */
	public ExportSettingSIT(Object sourceData, String targetFilePath, FileType targetFileType) {
		super(sourceData, targetFilePath, targetFileType);
		password = "";
		// The targetFileType argument reaches the superclass but is then overwritten, so this
		// instance reports SIT.
		this.targetFileType = FileType.SIT;
	}

	/**
	 * @Resource 获取密码
	 * @return 密码
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @Resource 设置密码
	 * @param path 密码
	 */
	public void setPassword(String path) {
		password = path;
	}

	/**
	 * @Resource 获取目标文件类型
	 * @return 目标文件类型
	 */
	@Override
	public FileType getTargetFileType() {
		return targetFileType;
	}

	/**
	 * @Resource 设置目标文件类型
	 * @param type 目标文件类型
	 */
	@Override
	public void setTargetFileType(FileType type) {
		// Any type other than SIT throws IllegalStateException, using a message loaded from
		// conversion_resources; SIT is simply reassigned.
		if (FileType.SIT != type) {
			String s = InternalResource.loadString("setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed", "conversion_resources");
			throw new IllegalStateException(s);
		}
		targetFileType = FileType.SIT;
	}
}
