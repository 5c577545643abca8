/*
 * Holds SimpleJson export parameters, keeping one or more Dataset sources in a list whose first
 * element also backs sourceData. Both source setters check that each item is a Dataset before
 * storing it, and the type setter accepts only SimpleJson. The constructors default the charset to
 * UTF8, except the copy constructor, which keeps the original's charset.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Charset;
import com.torrerio.data.Dataset;

import java.util.ArrayList;

public class ExportSettingSimpleJson extends ExportSetting {
	// 数据源集合
	private ArrayList<Object> sourceDataList;

	// 构造函数用于创建空对象
	public ExportSettingSimpleJson() {
		sourceDataList = new ArrayList<Object>();
		setTargetFileType(FileType.SimpleJson);
		setTargetFileCharset(Charset.UTF8);
	}
	// 重载构造函数，用于复制其他的导出设置
	public ExportSettingSimpleJson(ExportSettingSimpleJson exportSettingSimpleJson) {
		super(exportSettingSimpleJson);
		// The list is duplicated, so later changes to either object's sources do not affect the
		// other.
		sourceDataList = new ArrayList<Object>(exportSettingSimpleJson.sourceDataList);
		setTargetFileCharset(exportSettingSimpleJson.getTargetFileCharset());
	}
	// 重载构造函数，用于创建数据集对象
	public ExportSettingSimpleJson(Object sourceData, String targetFilePath) {
		super(sourceData, targetFilePath, FileType.SimpleJson);
		sourceDataList = new ArrayList<Object>();
		this.setSourceData(sourceData);
		setTargetFileCharset(Charset.UTF8);
	}
	// 重载构造函数，用于创建系列数据集对象
	public ExportSettingSimpleJson(Object[] sourceDatas, String targetFilePath) {
		// The array must be non-null and non-empty here, since its first element is read for the
		// superclass constructor before setSourceDatas can check it.
		super(sourceDatas[0], targetFilePath, FileType.SimpleJson);
		sourceDataList = new ArrayList<Object>();
		this.setSourceDatas(sourceDatas);
		setTargetFileCharset(Charset.UTF8);
	}

	@Override
	// 获取源数据
	public Object getSourceData() {
		// Reads the list rather than the sourceData field, so with no sources it returns null.
		if (sourceDataList.size() <= 0)
			return null;
		return sourceDataList.get(0);
	}

	/**
	 * 设置导出文件的源数据,不能为空
	 * 
	 * @param value 类型必须为Dataset
	 */
	@Override
	public void setSourceData(Object value) {
		if (!(value instanceof Dataset)) {
			String s = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
					"conversion_resources");
			throw (new IllegalArgumentException(s));
		}

		// sourceDataList has no initializer, so it is still null if this runs before a constructor
		// assigns it, for example when called from the superclass constructor; then only
		// sourceData is set. Otherwise the list is reset to hold just this one source.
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
	 * 设置导出文件的源数据系列，不能为空。系列中元素的类型必须为数据集
	 * 
	 * @param sourceDatas 源数据集合
	 */
	public void setSourceDatas(Object[] sourceDatas) {
		if (sourceDatas == null || sourceDatas.length == 0) {
			String s = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
					"conversion_resources");
			throw (new IllegalArgumentException(s));
		}
		// Every item is checked before the list is cleared, so a rejected array such as {ds, "x"}
		// leaves the previous sources unchanged.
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

		if (sourceDataList.size() > 0)
			sourceData = sourceDataList.get(0);
	}

	// 设置目标文件类型
	@Override
	public void setTargetFileType(FileType type) {
		if (type != FileType.SimpleJson) {
			String s = InternalResource.loadString("setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed", "conversion_resources");
			throw (new IllegalStateException(s));
		}
		super.setTargetFileType(type);
	}

}
