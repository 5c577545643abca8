/*
 * Holds the options for exporting to GIF: a world file path plus transparency settings whose
 * accessors are deprecated. The no-argument and three-argument constructors start with an empty
 * world file path, black as the transparent color and transparency on, and every constructor
 * forces the type to GIF. setWorldFilePath expands a directory into a file named after the target
 * file, so the target path should be known first.
 */
package com.torrerio.data.conversion;

import java.awt.Color;
import java.io.File;

public class ExportSettingGIF extends ExportSetting {

	private String m_worldFilePath;
	private Color m_transparentColor;
	private boolean m_isTransparent;

	public ExportSettingGIF() {
		super();

		m_worldFilePath = "";
		this.targetFileType = FileType.GIF;
		m_transparentColor = new Color(0, 0, 0);
		m_isTransparent = true;
	}

	public ExportSettingGIF(ExportSettingGIF exportSettingGIF) {
		super(exportSettingGIF);

		// This runs after super(...) so the setter can read the target path when the source's
		// value is a directory.
		this.setWorldFilePath(exportSettingGIF.getWorldFilePath());
		this.targetFileType = FileType.GIF;
	}

	public ExportSettingGIF(Object sourceData, String targetFilePath,
			FileType targetFileType) {
		super(sourceData, targetFilePath, targetFileType);

		m_worldFilePath = "";
		this.targetFileType = FileType.GIF;
		m_transparentColor = new Color(0, 0, 0);
		m_isTransparent = true;
	}

	public String getWorldFilePath() {
		return m_worldFilePath;
	}

	/**
	 * This follows the same path rules as the BMP settings: a directory gets the target name plus
	 * ".gfw", and a missing parent directory throws.
	 */
	public void setWorldFilePath(String value) {
		File file = new File(value);
		if (file.isDirectory()) {
			String targetPath = this.getTargetFilePath();
			File temp = new File(targetPath);
			String filePath = temp.getName();
			// For example, a directory "/out" with target "/data/roads.gif" becomes
			// "/out/roads.gif.gfw".
			value = new File(value, filePath + ".gfw").getPath();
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

	@Deprecated
	public boolean isTransparent() {
		return m_isTransparent;
	}

	@Deprecated
	public void setTransparent(boolean value) {
		m_isTransparent = value;
	}

	@Deprecated
	public Color getTransparentColor() {
		return m_transparentColor;
	}

	@Deprecated
	public void setTransparentColor(Color transparentColor) {
		// Rejecting null keeps getTransparentColor from returning null for settings built by the
		// no-argument or three-argument constructors.
		if (transparentColor == null) {
			String message = InternalResource.loadString("transparentColor",
					"Global_ArgumentNull",
					"conversion_resources");
			throw new NullPointerException(message);
		}
		m_transparentColor = transparentColor;
	}

	public FileType getTargetFileType() {
		return targetFileType;
	}

	public void setTargetFileType(FileType type) {
		if (FileType.GIF != type) {
			String message = InternalResource.loadString(
					"setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		this.targetFileType = FileType.GIF;
	}
}
