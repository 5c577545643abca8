/*
 * Holds CSV export options: whether points are written as WKT and whether field names are
 * exported. Both are false after the no-argument and path constructors, while the copy constructor
 * takes them from the source. The override of setTargetFileType admits only CSV before handing the
 * value to the base class, and the no-argument constructor sets its type through that check.
 */
package com.torrerio.data.conversion;

public class ExportSettingCSV extends ExportSetting {
	private boolean m_bExportPointAsWKT;
	private boolean m_bIsExportFieldName;

	public ExportSettingCSV() {
		super();
		m_bExportPointAsWKT = false;
		m_bIsExportFieldName = false;
		this.setTargetFileType(FileType.CSV);
	}

	public ExportSettingCSV(ExportSettingCSV exportSettingCSV) {
		super(exportSettingCSV);
		this.m_bExportPointAsWKT = exportSettingCSV.m_bExportPointAsWKT;
		this.m_bIsExportFieldName = exportSettingCSV.m_bIsExportFieldName;
	}

	public ExportSettingCSV(Object sourceData, String targetFilePath) {
		super(sourceData, targetFilePath, FileType.CSV);
		m_bExportPointAsWKT = false;
		m_bIsExportFieldName=false;
	}

	@Override
	public void setTargetFileType(FileType fileTyp) {
		// A null type also fails this test and throws.
		if (fileTyp != FileType.CSV) {
			String message = InternalResource.loadString(
					"setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		super.setTargetFileType(fileTyp);
	}
	
	public void setIsExportPointAsWKT(boolean bExportWkt) {
		m_bExportPointAsWKT=bExportWkt;
	}

	public boolean GetIsExportPointAsWKT() {
		
		return m_bExportPointAsWKT;
	}
	
	
	public void setIsExportFieldName(boolean bValue){
		m_bIsExportFieldName=bValue;
	}
	public boolean getIsExportFieldName(){
         return m_bIsExportFieldName;
	}
}
