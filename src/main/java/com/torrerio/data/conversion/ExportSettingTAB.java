package com.torrerio.data.conversion;

public class ExportSettingTAB extends ExportSetting {
	/**
	 * Package-private, so other classes in this package can read it directly, as the copy
	 * constructor does.
	 */
	String styleMappingTableFile;

	// 构造函数
	public ExportSettingTAB() {
		targetFileType = FileType.TAB;
		styleMappingTableFile = "";
	}

	// 构造函数,用於赋值
	public ExportSettingTAB(ExportSettingTAB exportSettingTAB)
	{ 
		super(exportSettingTAB);
		this.setStyleMappingTableFile(exportSettingTAB.styleMappingTableFile);
		targetFileType = FileType.TAB;
	}
	
	/**
	 * 构造导出数据 
	 * @param sourceData 导出数据源
	 * @param targetFilePath 导出目标路径
	 * @param targetFileType 导出目标数据类型
	 */
	public ExportSettingTAB(Object sourceData, String targetFilePath, FileType targetFileType) {
		// The passed file type is overwritten with TAB, and the style file stays null on this path
		// rather than empty.
		super(sourceData, targetFilePath, targetFileType);
		this.targetFileType = FileType.TAB;
	}

	/**
	 * 设置TAB文件类型控件样式文件路径
	 * @param path 样式文件路径
	 */
	public void setStyleMappingTableFile(String path) {
		this.styleMappingTableFile = path;			
	}

	/**
	 * 获取tab文件类型控件样式文件路径
	 * @return 样式文件路径
	 */
	public String getStyleMappingTableFile() {
		return styleMappingTableFile;		
	}
}
