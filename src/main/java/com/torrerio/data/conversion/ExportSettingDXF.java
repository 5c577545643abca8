package com.torrerio.data.conversion;

/**
 * <p>
 *导出为DXF数据格式时的相关设置
 * </p>
 */
public class ExportSettingDXF extends ExportSetting {
    boolean m_isExportingExternalData;
    boolean m_isExpBorder;
    boolean m_isExportXrecord;
    CADVersion m_version;
    CADRasterImageSetting[] m_arrRasterImage;
	
	/**
	 * The defaults match the DWG settings: border on, version CAD2004, and raster settings null.
	 */
	public ExportSettingDXF(){
		super();
		m_isExportingExternalData=false;
		m_isExportXrecord=false;
		m_version = CADVersion.CAD2004;
		this.targetFileType = FileType.DXF;
		m_isExpBorder=true;
		m_arrRasterImage=null;
	}

	public ExportSettingDXF(ExportSettingDXF exportSettingDXF){
		super(exportSettingDXF);
		this.setExportingExternalData(exportSettingDXF.isExportingExternalData());
		this.setExportingBorder(exportSettingDXF.isExportingBorder());
		this.setExportingXRecord(exportSettingDXF.isExportingXRecord());
		this.setVersion(exportSettingDXF.getVersion());
		this.targetFileType = FileType.DXF;
		// The array is shared by reference with the copied setting.
		this.setRasterImageSettings(exportSettingDXF.getRasterImageSettings());
	}
	
	/**
	 * The border and version take the same defaults as the no-argument constructor.
	 */
	public ExportSettingDXF(Object sourceData,String targetFilePath,FileType targetFileType) {
		super(sourceData, targetFilePath, targetFileType);
		this.targetFileType = FileType.DXF;
		m_isExpBorder=true;
		m_version = CADVersion.CAD2004;
	}
	
	public CADVersion getVersion() {
		return this.m_version;
	}

	public void setVersion(CADVersion version) {
		this.m_version = version;
	}
	
	public boolean isExportingExternalData() {
		return this.m_isExportingExternalData;
	}

	public void setExportingExternalData(boolean isExportingExternalData) {
		this.m_isExportingExternalData = isExportingExternalData;
	}
	
	public boolean isExportingBorder(){
		return this.m_isExpBorder;
	}  
	
	public void setExportingBorder(boolean isExporttingBorder){
		this.m_isExpBorder=isExporttingBorder;
	}
	
	public boolean isExportingXRecord(){
		return m_isExportXrecord;
	}
	public void setExportingXRecord(boolean bXrecord){
		m_isExportXrecord=bXrecord;
	}

	public FileType getTargetFileType() {
		return targetFileType;
	}

	/**
	 * Only DXF is accepted; any other type throws IllegalStateException.
	 */
	public void setTargetFileType(FileType type) {
		if (FileType.DXF != type) {
			String message = InternalResource.loadString(
					"setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		this.targetFileType = FileType.DXF;
	}
	
	/**
	 * 获取栅格转换设置
	 */
	public CADRasterImageSetting[] getRasterImageSettings(){
		return m_arrRasterImage;
	}
	
	/**
	 * 设置栅格转换设置
	 */
	public void setRasterImageSettings(CADRasterImageSetting[] rasterImageSettings){
		m_arrRasterImage = rasterImageSettings;
	}

}
