/*
 * Holds parameters for exporting Datasets to a VCT file. It keeps a list of Dataset sources whose
 * first element also backs sourceData, a configuration file path that starts empty, and a VCT
 * version that starts as LANDUSE_VCT. Both source setters type-check every item. The type setter
 * accepts only VCT before passing it to the superclass.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Dataset;

import java.util.ArrayList;

//用于设置数据导出到 VCT 文件的参数。
public class ExportSettingVCT extends ExportSetting {

	// 数据源集合
	private java.util.ArrayList<Object> sourceDataList;
	private String configFilePath;
	private VCTVersion version;

	// 构造函数用于创建空对象
	public ExportSettingVCT() {
		sourceDataList = new ArrayList<Object>();
		// Goes through the overridden setter, which checks the type and then stores it through the
		// superclass.
		setTargetFileType(FileType.VCT);
		configFilePath = "";
		version = VCTVersion.LANDUSE_VCT;
	}

	public ExportSettingVCT(ExportSettingVCT exportSettingVCT) {
		super(exportSettingVCT);
		// The list is duplicated, so the copy and the original keep separate sources.
		sourceDataList = new ArrayList<Object>(exportSettingVCT.sourceDataList);
		setConfigFilePath(exportSettingVCT.getConfigFilePath());
		setVersion(exportSettingVCT.getVersion());
	}

	public ExportSettingVCT(Object sourceData, String targetFilePath) {
		super(sourceData, targetFilePath, FileType.VCT);
		sourceDataList = new ArrayList<Object>();
		this.setSourceData(sourceData);
		configFilePath = "";
		version = VCTVersion.LANDUSE_VCT;
	}

	/**
	 * 多个数据集导出到VCT文件
	 * @param sourceDatas 源数据集合
	 * @param targetFilePath 目标路径
	 */
	public ExportSettingVCT(Object[] sourceDatas, String targetFilePath) {
		// The array must be non-null and non-empty, because its first element is read for the
		// superclass constructor before setSourceDatas validates it.
		super(sourceDatas[0], targetFilePath, FileType.VCT);
		sourceDataList = new ArrayList<Object>();
		this.setSourceDatas(sourceDatas);
		configFilePath = "";
		version = VCTVersion.LANDUSE_VCT;
	}

	@Override
	/**
	 * 获取源数据
	 * 
	 * @return 源数据
	 */
	public Object getSourceData() {
		// Reads the list rather than the sourceData field, so it returns null when no source is
		// set.
		if (sourceDataList.size() <= 0)
			return null;
		return sourceDataList.get(0);
	}

	@Override
	/**
	 * 设置导出文件的源数据。源数据不能为空,否则抛出异常。
	 * 
	 * @param value 类型必须为数据集
	 */
	public void setSourceData(Object value) {
		if (!(value instanceof Dataset)) {
			String s = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
					"conversion_resources");
			throw (new IllegalArgumentException(s));
		}

		// The list has no initializer and is null until a constructor assigns it, so a call made
		// earlier, for example from the superclass constructor, only sets sourceData; otherwise
		// the list is reset to this single source.
		if (sourceDataList != null) {
			sourceDataList.clear();
			sourceDataList.add(value);
		}
		sourceData = value;

	}

	/**
	 * 获取导出文件的源数据系列
	 * 
	 * @return 源数据系列
	 */
	public Object[] getSourceDatas() {
		// Returns an empty array, not null, when there are no sources.
		return sourceDataList.toArray();
	}

	/**
	 * 设置多个导出文件的源数据,源数据不能为空,否则抛出异常。
	 * 
	 * @param sourceDatas 类型为数据集
	 */
	public void setSourceDatas(Object[] sourceDatas) {
		if (sourceDatas == null || sourceDatas.length == 0) {
			String s = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
					"conversion_resources");
			throw (new IllegalArgumentException(s));
		}

		// All items are validated before the list is cleared, so an array like {ds, "x"} is
		// rejected and the earlier sources remain.
		for (Object item : sourceDatas) {
			if (item instanceof Dataset) {
			} else {
				String s = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
						"conversion_resources");
				throw (new IllegalArgumentException(s));
			}
		}

		sourceDataList.clear();
		for (int i = 0; i < sourceDatas.length; i++) {
			sourceDataList.add(sourceDatas[i]);
		}
		if (sourceDataList.size() > 0) {
			sourceData = sourceDataList.get(0);
		}
	}

	/**
	 * 设置导出文件的类型
	 */
	@Override
	public void setTargetFileType(FileType type) {
		if (type != FileType.VCT) {
			String s = InternalResource.loadString("setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed", "conversion_resources");
			throw (new IllegalStateException(s));
		}
		super.setTargetFileType(type);
	}
	
	/**
	 * 获取VCT配置文件的路径
	 * @return 配置文件路径
	 */
	public String getConfigFilePath(){
		return configFilePath;
	}
	
	/**
	 * 设置VCT配置文件的路径
	 * @param path 配置文件路径
	 */
	public void setConfigFilePath(String path){
		configFilePath = path;
	}
	
	/**
	 * 获取要导出的参数VCT版本
	 * @return 参数版本
	 */
	public VCTVersion getVersion(){
		return version;
	}
	
	/**
	 * 设置要导出的参数VCT版本
	 * @param value VCTVersion
	 */
	public void setVersion(VCTVersion value){
		version = value;
	}


}
