/*
 * Holds parameters for exporting Datasets to a TEMSBuildingVector file, keeping the sources in a
 * list and mirroring its first element in the inherited sourceData field. Each constructor chains
 * to the no-argument one, which fixes the target type. They then set sources and target path
 * through the setters, so every source is type-checked.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Dataset;

import java.util.ArrayList;

/**
 * @Resource 用于设置导出到TEMSBuildingVector文件的参数。
 */

public class ExportSettingTEMSBuildingVector extends ExportSetting {
	// 数据源集合
	private ArrayList<Object> sourceDataList = new ArrayList<Object>();

	// 无参构造函数
	public ExportSettingTEMSBuildingVector() {
		targetFileType = FileType.TEMSBuildingVector;
	}

	public ExportSettingTEMSBuildingVector(ExportSettingTEMSBuildingVector exportSettingTemsBuildingVector) {
		this();
		if (exportSettingTemsBuildingVector == null) {
			String s = InternalResource.loadString("exportSettingTEMSVector", "Global_ArgumentNull",
					"conversion_resources");
			throw new NullPointerException(s);
		}
		// Only the sources, target path and overwrite flag are copied. If the original has no
		// sources, getSourceDatas returns null and setSourceDatas throws IllegalArgumentException,
		// so such an instance cannot be copied.
		this.setSourceDatas(exportSettingTemsBuildingVector.getSourceDatas());

		this.setTargetFilePath(exportSettingTemsBuildingVector.getTargetFilePath());
		this.setOverwrite(exportSettingTemsBuildingVector.isOverwrite());
	}

	/**
	 * @param sourceData     数据源
	 * @param targetFilePath 目标路径
	 */
	public ExportSettingTEMSBuildingVector(Object sourceData, String targetFilePath) {
		this();
		this.setSourceData(sourceData);
		this.setTargetFilePath(targetFilePath);
	}

	/**
	 * @param sourceDatas    数据源集合
	 * @param targetFilePath 目标路径
	 */
	public ExportSettingTEMSBuildingVector(Object[] sourceDatas, String targetFilePath) {
		this();
		this.setSourceDatas(sourceDatas);
		this.setTargetFilePath(targetFilePath);
	}

	/**
	 * @Resource 获取源数据
	 * @return Object[] 原数据集合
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

		// The list is cleared before the items are checked, so a rejected array leaves it empty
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
		// Replaces only the first source and keeps the rest: with sources [a, b], setSourceData(c)
		// gives [c, b].
		if (sourceDataList.size() > 0) {
			sourceDataList.set(0, value);
		} else {
			sourceDataList.add(value);
		}
		sourceData = value;
	}

	/**
	 * @Resource 获取目标文件类型
	 * @return FileType 目标文件类型
	 */
	@Override
	public FileType getTargetFileType() {
		return targetFileType;
	}

	/**
	 * @Resource 设置目标文件类型
	 */
	@Override
	public void setTargetFileType(FileType type) {
		// Only TEMSBuildingVector is accepted; any other type throws IllegalStateException with a
		// message from conversion_resources.
		if (FileType.TEMSBuildingVector != type) {
			String s = InternalResource.loadString("setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed", "conversion_resources");
			throw new IllegalStateException(s);
		}
		targetFileType = FileType.TEMSBuildingVector;

	}
}
