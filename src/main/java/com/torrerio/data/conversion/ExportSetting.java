package com.torrerio.data.conversion;

import com.torrerio.data.Charset;

/**
 * Base of the export settings of each format: the data to export, the file to write, its format
 * and character set, and whether an existing file is overwritten.
 */
public class ExportSetting {
	protected Object sourceData;
	protected FileType targetFileType;
	/**
	 * Starts as an empty string, so the getter returns non-null unless a constructor or setter
	 * stores null.
	 */
	private String targetFilePath = "";
	private boolean overwrite;
	private Charset targetFileCharset;

	public ExportSetting() {
	}

	/**
	 * Fields are assigned directly, so a subclass's setSourceData and setTargetFileType checks do
	 * not run on the copy; sourceData and the charset are shared with the source.
	 */
	public ExportSetting(ExportSetting exportSetting) {
		if (exportSetting == null) {
			String message = InternalResource.loadString("exportSetting", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		sourceData = exportSetting.sourceData;
		targetFileType = exportSetting.targetFileType;
		targetFilePath = exportSetting.targetFilePath;
		overwrite = exportSetting.overwrite;
		targetFileCharset = exportSetting.targetFileCharset;
	}

	/**
	 * Sets the source through setSourceData, which subclasses override to check it; the file type
	 * is stored as given.
	 */
	public ExportSetting(Object sourceData, String targetFilePath, FileType targetFileType) {
		// This runs before subclass field initialisers, so an overriding setSourceData sees the
		// subclass's own fields still null.
		setSourceData(sourceData);
		this.targetFilePath = targetFilePath;
		// Assigned directly, so a subclass's type check is not applied here.
		this.targetFileType = targetFileType;
	}

	public Object getSourceData() {
		return sourceData;
	}

	public void setSourceData(Object value) {
		sourceData = value;
	}

	public String getTargetFilePath() {
		return targetFilePath;
	}

	public void setTargetFilePath(String value) {
		targetFilePath = value;
	}

	public FileType getTargetFileType() {
		return targetFileType;
	}

	public void setTargetFileType(FileType value) {
		targetFileType = value;
	}

	public boolean isOverwrite() {
		return overwrite;
	}

	public void setOverwrite(boolean value) {
		overwrite = value;
	}

	public Charset getTargetFileCharset() {
		return targetFileCharset;
	}

	public void setTargetFileCharset(Charset value) {
		targetFileCharset = value;
	}
}
