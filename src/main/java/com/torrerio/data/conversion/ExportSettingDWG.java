/*
 * Holds the options for exporting to DWG: CAD version, border, extended-record and external-data
 * flags, a style mapping table path and an array of raster image settings. The constructors assign
 * the DWG type directly, and setTargetFileType refuses any other type with IllegalStateException.
 * The no-argument constructor defaults to CAD2004, border export on and the other flags off.
 */
package com.torrerio.data.conversion;

/**
 *<p>
 * 导出为DWG数据时的相关设置
 * </p>
 */
public class ExportSettingDWG extends ExportSetting{
	boolean m_isExportingExternalData;
	boolean m_isExpBorder;
	boolean m_isExportXrecord;
	String m_strStyleMappingPath;
	CADVersion m_version;
	/**
	 * Null until setRasterImageSettings is called; the setter stores the caller's array itself,
	 * not a copy.
	 */
	CADRasterImageSetting[] m_arrRasterImage;
	
	public ExportSettingDWG(){
		m_isExportingExternalData = false;
		m_isExpBorder=true;
		m_isExportXrecord=false;
		m_version = CADVersion.CAD2004;
		this.targetFileType = FileType.DWG;
		m_strStyleMappingPath="";
		m_arrRasterImage=null;
	}

	public ExportSettingDWG(ExportSettingDWG exportSettingDWG){
		super(exportSettingDWG);
		this.setExportingExternalData(exportSettingDWG.isExportingExternalData());
		this.setExportingBorder(exportSettingDWG.m_isExpBorder);
		this.setExportingXRecord(exportSettingDWG.isExportingXRecord());
		this.setStyleMappingTableFile(exportSettingDWG.m_strStyleMappingPath);
		this.setVersion(exportSettingDWG.getVersion());		
		this.targetFileType = FileType.DWG;
		// Passing the source's array reference on means both settings share one array.
		this.setRasterImageSettings(exportSettingDWG.getRasterImageSettings());
	}
	
	/**
	 * The border and version take the same defaults as the no-argument constructor.
	 */
	public ExportSettingDWG(Object sourceData,String targetFilePath,FileType targetFileType) {
		super(sourceData, targetFilePath, targetFileType);
		// The given type is replaced by DWG; the fields not assigned here keep Java's defaults,
		// false for the remaining flags and null for the style mapping path.
		this.targetFileType = FileType.DWG;
		m_isExpBorder=true;
		m_version = CADVersion.CAD2004;
		m_arrRasterImage=null;
	}
		
	public CADVersion getVersion() {
		return this.m_version;
	}

	public void setVersion(CADVersion version) {
		// No null check is made, so a null version is stored as given.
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

	public void setTargetFileType(FileType type) {
		// A null type also fails this check and throws.
		if (FileType.DWG != type) {
			String message = InternalResource.loadString(
					"setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		this.targetFileType = FileType.DWG;
	}
	
	 /**
	  * 设置风格映射表路径
	 */
	public void setStyleMappingTableFile(String styleMappingFile){
		  m_strStyleMappingPath = styleMappingFile;
	  }
	
	 /**
	  * 获取风格映射表路径
	 */
	public String getStyleMappingTableFile(){
		  return m_strStyleMappingPath;
	  }
	
	/**
	 * 获取栅格转换设置
	 *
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
