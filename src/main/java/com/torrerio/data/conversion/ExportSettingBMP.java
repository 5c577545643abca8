/*
 * Holds the export options for writing BMP output, adding a world file path on top of the shared
 * ExportSetting state. Every constructor forces targetFileType to BMP, and setTargetFileType
 * rejects any other type, so the type cannot change afterwards. setWorldFilePath turns a directory
 * into a full file path built from the target file's name, so the target path should be set before
 * a directory is passed.
 */
package com.torrerio.data.conversion;

import java.io.File;

public class ExportSettingBMP extends ExportSetting {
	private String m_worldFilePath;

	public ExportSettingBMP() {
		super();
		m_worldFilePath = "";
		this.targetFileType = FileType.BMP;
	}

	public ExportSettingBMP(ExportSettingBMP exportSettingBMP) {
		super(exportSettingBMP);
		this.targetFileType = FileType.BMP;
		setWorldFilePath(exportSettingBMP.getWorldFilePath());
	}

	public ExportSettingBMP(Object sourceData, String targetFilePath,
			FileType targetFileType) {
		super(sourceData, targetFilePath, targetFileType);
		// Whatever type the caller passes is overwritten here, so this form always yields a BMP
		// setting.
		this.targetFileType = FileType.BMP;
		m_worldFilePath = "";
	}
	public String getWorldFilePath() {
		return m_worldFilePath;
	}

	/**
	 * A directory gets the target file's name plus ".bpw" in it. A file path whose parent directory
	 * does not exist throws IllegalArgumentException.
	 */
	public void setWorldFilePath(String value) {
		File file = new File(value);
		if (file.isDirectory()) {
			String  targetPath = this.getTargetFilePath();
			File temp = new File(targetPath);
			String filePath = temp.getName();
			// For example, a directory "/out" with target "/data/city.bmp" becomes
			// "/out/city.bmp.bpw".
			value = new File(value, filePath + ".bpw").getPath();
		} else if (file.getParent() != null) {
			File newFile = new File(file.getParent());
			if (newFile.exists() == false) {
				String message = InternalResource.loadString("",
						"Global_PathIsNotValid",
						"conversion_resources");
				throw new IllegalArgumentException(message);
			}
		}
		m_worldFilePath = value;
	}
	
	public FileType getTargetFileType() {
		return targetFileType;
	}

	public void setTargetFileType(FileType type) {
		if (FileType.BMP != type) {
			String message = InternalResource.loadString(
					"setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		this.targetFileType = FileType.BMP;
	}

}
