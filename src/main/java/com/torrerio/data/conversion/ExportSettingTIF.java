/*
 * Holds parameters for exporting raster data to TIFF. It records whether to write the
 * coordinate-system and geo-transform companion files, both on by default, and whether to write
 * tiles, off by default. The compression starts as COMPRESSION_NONE. The constructors and the
 * setter keep the target type fixed to TIF.
 */
package com.torrerio.data.conversion;

/**
 * 用于设置栅格数据导出到 TIFF(TIF)的参数。
 */
public class ExportSettingTIF extends ExportSetting {
	private boolean exportingPRJFile = true;
	private boolean exportingGeoTransformFile = true;
	private boolean exportAsTile;
	private TIFFCompression compression;

	public ExportSettingTIF() {
		super();
		targetFileType = FileType.TIF;
		exportAsTile = false;
		compression = TIFFCompression.COMPRESSION_NONE;
	}

	public ExportSettingTIF(ExportSettingTIF exportSettingTIF) {
		super(exportSettingTIF);
		// Copies the three flags and the compression from the original; the compression is read
		// from the field directly rather than through its getter.
		this.setExportingPRJFile(exportSettingTIF.isExportingPRJFile());
		this.setExportingGeoTransformFile(exportSettingTIF.isExportingGeoTransformFile());
		this.setExportAsTile(exportSettingTIF.isExportAsTile());
		targetFileType = FileType.TIF;
		this.setCompression(exportSettingTIF.compression);
	}
	
	public ExportSettingTIF(Object sourceData, String targetFilePath, FileType targetFileType) {
		super(sourceData, targetFilePath, targetFileType);
		// Repeats the field defaults after the superclass constructor; the targetFileType argument
		// is passed on but then overwritten with TIF.
		exportingPRJFile = true;
		exportingGeoTransformFile = true;
		exportAsTile = false;
		this.targetFileType = FileType.TIF;
		compression = TIFFCompression.COMPRESSION_NONE;
	}

	/**
	 * @Resource 判断是否导出坐标系信息文件
	 * @return 是否导出坐标系信息文件
	 */
	@Deprecated
	public boolean isExportingPRJFile() {
		return exportingPRJFile;
	}

	/**
	 * @Resource 设置是否导出坐标系信息文件
	 * @param value 是否导出坐标系信息文件
	 */
	@Deprecated
	public void setExportingPRJFile(boolean value) {
		exportingPRJFile = value;
	}
	
	/**
	 * @Resource 是否是切割分块的
	 * @return 是否是切割分块的
	 */
	public boolean isExportAsTile(){
		return exportAsTile;
	}

	/**
	 * @Resource 设置导出tiff文件时的切割方式
	 * @param bExportAsTile true：按块切割 false：自动切割
	 */
	public void setExportAsTile(boolean bExportAsTile) {
		// true writes the image in tiles; false leaves the split to be chosen automatically, as
		// the parameter description states.
		this.exportAsTile = bExportAsTile;
	}

	/**
	 * @Resource 判断是否导出地理转换文件
	 * @return 是否导出地理转换文件
	 */
	public boolean isExportingGeoTransformFile() {
		return exportingGeoTransformFile;
	}

	/**
	 * @Resource 设置是否导出地理转换文件
	 * @param value 是否导出地理转换文件
	 */
	public void setExportingGeoTransformFile(boolean value) {
		exportingGeoTransformFile = value;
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
		// Any other type throws IllegalStateException with a message from conversion_resources.
		if (FileType.TIF != type) {
			String s = InternalResource.loadString("setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed", "conversion_resources");
			throw new IllegalStateException(s);
		}
		targetFileType = FileType.TIF;
	}
	
	/**
	 * @Resource 获取TIFF压缩类型
	 * @return TIFF压缩类型
	 */
	public TIFFCompression getCompression(){
		return compression;
	}
	
	/**
	 * @Resource 设置TIFF压缩类型
	 * @param compression TIFF压缩类型
	 */
	public void setCompression(TIFFCompression compression){
		// The value is stored as given, with no check for null.
		this.compression = compression;
	}
}
