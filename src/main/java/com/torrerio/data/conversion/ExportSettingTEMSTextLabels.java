/*
 * Holds the parameters for exporting vector Datasets to TEMS text labels: a list of Dataset
 * sources, whose first element is mirrored in sourceData, and the name of the label field, which
 * starts empty. Constructors chain to the no-argument one, which creates the list and fixes the
 * target type. They then assign sources and path through the type-checking setters.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Dataset;

import java.util.ArrayList;

/**
 * 用于设置矢量数据导出到TEMS Text Labels(.txt)的参数。
 */

public class ExportSettingTEMSTextLabels extends ExportSetting {
	// 数据源集合
	private ArrayList<Object> sourceDataList;

	// 无参构造函数
	public ExportSettingTEMSTextLabels() {
		sourceDataList = new ArrayList<Object>();
		targetFileType = FileType.TEMSTEXT;
	}

	public ExportSettingTEMSTextLabels(ExportSettingTEMSTextLabels exportSettingTemsTxt) {
		this();
		// Copying an original with no sources fails: getSourceDatas returns null for an empty
		// list, and setSourceDatas rejects that with IllegalArgumentException.
		if (exportSettingTemsTxt == null) {
			String s = InternalResource.loadString("ExportSettingTEMSTextLabels", "Global_ArgumentNull",
					"conversion_resources");
			throw new NullPointerException(s);
		}
		// The label field name is copied along with the source datasets.
		this.setSourceDatas(exportSettingTemsTxt.getSourceDatas());
		this.setLableName(exportSettingTemsTxt.getLabelName());

		// Apart from the sources and the label name, only the target path and overwrite flag are
		// carried over.
		this.setTargetFilePath(exportSettingTemsTxt.getTargetFilePath());
		this.setOverwrite(exportSettingTemsTxt.isOverwrite());
	}

	/**
	 * @param sourceData     数据源
	 * @param targetFilePath 目标路径
	 */
	public ExportSettingTEMSTextLabels(Object sourceData, String targetFilePath) {
		this();
		this.setSourceData(sourceData);
		this.setTargetFilePath(targetFilePath);
	}

	/**
	 * @param sourceDatas    数据源集合
	 * @param targetFilePath 目标路径
	 */
	public ExportSettingTEMSTextLabels(Object[] sourceDatas, String targetFilePath) {
		this();
		this.setSourceDatas(sourceDatas);
		this.setTargetFilePath(targetFilePath);
	}

	/**
	 * @Resource 获取源数据集合
	 * @return 源数据
	 */
	public Object[] getSourceDatas() {
		if (sourceDataList.size() == 0) {
			return null;
		}
		return sourceDataList.toArray();
	}

	/**
	 * @Resource 设置源数据
	 */
	public void setSourceDatas(Object[] sourceDatas) {
		if (sourceDatas == null || sourceDatas.length == 0) {
			String s = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
					"conversion_resources");
			throw (new IllegalArgumentException(s));
		}
		// Clearing happens before the items are checked, so a rejected array leaves the list empty
		// while sourceData keeps its previous value.
		sourceDataList.clear();

		for (Object item : sourceDatas) {
			if (item instanceof Dataset) {
			} else {
				String s = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
						"conversion_resources");
				throw (new IllegalArgumentException(s));
			}
		}

		for (int i = 0; i < sourceDatas.length; i++) {
			sourceDataList.add(sourceDatas[i]);
		}

		if (sourceDataList.size() > 0) {
			sourceData = sourceDataList.get(0);
		}
	}

	@Override
	/**
	 * @Resource 设置源数据
	 */
	public void setSourceData(Object value) {
		if (!(value instanceof Dataset)) {
			String s = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
					"conversion_resources");
			throw (new IllegalArgumentException(s));
		}
		// Only the first source is replaced and the others stay: sources [a, b] become [c, b]
		// after setSourceData(c).
		if (sourceDataList.size() > 0) {
			sourceDataList.set(0, value);
		} else {
			sourceDataList.add(value);
		}
		sourceData = value;
	}

	@Override
	public void setTargetFileType(FileType type) {
		if (FileType.TEMSTEXT != type) {
			String s = InternalResource.loadString("setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed", "conversion_resources");
			throw new IllegalStateException(s);
		}
		targetFileType = FileType.TEMSTEXT;
	}

	/**
	 * Starts as an empty string; field initializers run before the constructor bodies, so the
	 * setter call in the copy constructor overwrites it.
	 */
	private String labelName = "";

	/**
	 * 设置导出的Label字段名
	 * 
	 * @param name Label字段名
	 */
	public void setLableName(String name) {
		labelName = name;
	}

	/**
	 * 获取导出的Label字段名
	 * 
	 * @return Label字段名
	 */
	public String getLabelName() {
		return labelName;
	}
}
