/*
 * Holds the options for exporting to E00, adding one flag that chooses double over single
 * precision output and is false unless set or copied. Every constructor forces the type to E00,
 * and setTargetFileType throws IllegalStateException for any other type.
 */
package com.torrerio.data.conversion;

/**
 * <p>
 * 导出为E00 数据格式 时的相关设置
 * </p>
 */
public class ExportSettingE00 extends ExportSetting {
	boolean m_isDoublePrecision;

	public ExportSettingE00() {
		super();
		m_isDoublePrecision = false;
		this.targetFileType = FileType.E00;
	}

	public ExportSettingE00(ExportSettingE00 exportSettingE00) {
		super(exportSettingE00);
		this.m_isDoublePrecision = exportSettingE00.m_isDoublePrecision;
		this.targetFileType = FileType.E00;
	}

	public ExportSettingE00(Object sourceData, String targetFilePath,
			FileType targetFileType) {
		super(sourceData, targetFilePath, targetFileType);
		m_isDoublePrecision = false;
		// The type passed in is overwritten, so this form always produces an E00 setting.
		this.targetFileType = FileType.E00;
	}

	/**
	 * 获取导出的E00 数据是否为双精度
	 * @return boolean true：导出结果保存为双精度 false：导出结果保存为单精度
	 */
	public boolean isExportingAsDoublePrecision() {
		return m_isDoublePrecision;
	}

	/**
	 * 设置导出的E00 数据是否保存为双精度 
	 * @param bDoublePrecision true：导出结果保存为双精度 	false：导出结果保存为单精度
	 */
	public void setExportingAsDoublePrecision(boolean bDoublePrecision) {
		m_isDoublePrecision = bDoublePrecision;
	}

	public FileType getTargetFileType() {
		return targetFileType;
	}

	public void setTargetFileType(FileType type) {
		// Null fails this comparison too, so it also throws.
		if (FileType.E00 != type) {
			String message = InternalResource.loadString(
					"setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		this.targetFileType = FileType.E00;
	}
}
