/*
 * Holds parameters for exporting vector Datasets to a TEMSVector file, storing the sources in a
 * list and mirroring its first element in the inherited sourceData field. Every constructor runs
 * the no-argument one first to fix the target type. It then goes through setSourceData or
 * setSourceDatas, so each source is type-checked.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Dataset;

import java.util.ArrayList;

/**
 * @Resource 用于设置矢量数据导出到TEMSVector文件的参数。
 */
public class ExportSettingTEMSVector extends ExportSetting {

	// 数据源集合
	private ArrayList<Object> sourceDataList = new ArrayList<Object>();

	// 无参构造函数
	public ExportSettingTEMSVector() {
		targetFileType = FileType.TEMSVector;
	}

	public ExportSettingTEMSVector(ExportSettingTEMSVector exportSettingTemsVector) {
		this();
		if (exportSettingTemsVector == null) {
			String s = InternalResource.loadString("exportSettingTEMSVector", "Global_ArgumentNull",
					"conversion_resources");
			throw new NullPointerException(s);
		}
		// If the original holds no sources, getSourceDatas returns null and setSourceDatas throws
		// IllegalArgumentException; only sources, target path and overwrite flag are copied.
		this.setSourceDatas(exportSettingTemsVector.getSourceDatas());

		this.setTargetFilePath(exportSettingTemsVector.getTargetFilePath());
		this.setOverwrite(exportSettingTemsVector.isOverwrite());
	}

	/**
	 * @param sourceData     数据源
	 * @param targetFilePath 目标路径
	 */
	public ExportSettingTEMSVector(Object sourceData, String targetFilePath) {
		this();
		this.setSourceData(sourceData);
		this.setTargetFilePath(targetFilePath);
	}

	/**
	 * @param sourceDatas    数据源集合
	 * @param targetFilePath 目标路径
	 */
	public ExportSettingTEMSVector(Object[] sourceDatas, String targetFilePath) {
		this();
		this.setSourceDatas(sourceDatas);
		this.setTargetFilePath(targetFilePath);
	}

	/**
	 * @Resource 获取源数据集合
	 * @return 源数据
	 */
	public Object[] getSourceDatas() {
		// An empty list yields null rather than an empty array.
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
		// The list is emptied before validation, so a rejected array leaves no sources while
		// sourceData keeps its old value.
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
		// Overwrites just the first entry: with [a, b], setSourceData(c) leaves [c, b].
		if (sourceDataList.size() > 0) {
			sourceDataList.set(0, value);
		} else {
			sourceDataList.add(value);
		}
		sourceData = value;
	}

	@Override
	public void setTargetFileType(FileType type) {
		// Any type other than TEMSVector throws IllegalStateException with a message from
		// conversion_resources.
		if (FileType.TEMSVector != type) {
			String s = InternalResource.loadString("setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed", "conversion_resources");
			throw new IllegalStateException(s);
		}
		targetFileType = FileType.TEMSVector;
	}

}
