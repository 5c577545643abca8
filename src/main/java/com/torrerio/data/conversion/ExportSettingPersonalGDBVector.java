package com.torrerio.data.conversion;

import com.torrerio.data.Dataset;

import java.util.ArrayList;

/**
 * <p>
 * 该类提供了导出 PersonalGDB 矢量数据的参数设置。
 * </p>
 *	
 */

public class ExportSettingPersonalGDBVector extends ExportSetting {
	/**
	 * Every dataset to export; index 0 mirrors the inherited field sourceData.
	 */
	private ArrayList<Object> sourceDataList;

	/**
	 * 构造一个默认的 ExportSettingPersonalGDBVector 对象。
	 */
	public ExportSettingPersonalGDBVector() {
		// Created before setTargetFileType so the list is never null afterwards.
		this.sourceDataList = new ArrayList<Object>();
		setTargetFileType(FileType.PersonalGDBVector);
	}

	/**
	 * 根据  PersonalGDBVector 对象
	 * ExportSettingPersonalGDBVector 构造一个新的 ExportSettingPersonalGDBVector
	 * 对象。
	 * 
	 * @param exportSettingPGDBV
	 */
	public ExportSettingPersonalGDBVector(ExportSettingPersonalGDBVector exportSettingPGDBV) {
		super(exportSettingPGDBV);
		// The list is copied from the source object, not shared.
		this.sourceDataList = new ArrayList<Object>(exportSettingPGDBV.sourceDataList);
	}

	/**
	 * 根据给定的源数据 sourceData 和目标文件路径 targetFilePath 来构造一个新的
	 * ExportSettingPersonalGDBVector 对象。
	 * 
	 * @param sourceData
	 *            源数据
	 * @param targetFilePath
	 *            目标文件路径
	 */
	public ExportSettingPersonalGDBVector(Object sourceData, String targetFilePath) {
		super(sourceData, targetFilePath, FileType.PersonalGDBVector);
		this.sourceDataList = new ArrayList<Object>();
		this.setSourceData(sourceData);
	}

	/**
	 * 根据给定的源数据 sourceData 和目标文件路径 targetFilePath 来构造一个新的
	 * ExportSettingPersonalGDBVector 对象。
	 * 
	 * @param sourceData
	 */
	public ExportSettingPersonalGDBVector(Object[] sourceData, String targetFilePath) {
		// An empty array fails at sourceData[0] before validation, and a null array throws
		// NullPointerException.
		super(sourceData[0], targetFilePath, FileType.PersonalGDBVector);
		this.sourceDataList = new ArrayList<Object>();
		this.setSourceDatas(sourceData);
	}

	@Override
	public Object getSourceData() {
		if (sourceDataList.size() <= 0) {
			return null;
		}

		return sourceDataList.get(0);
	}

	/**
	 * 设置需要导出的矢量数据集。
	 * 
	 * @param value
	 */
	@Override
	public void setSourceData(Object value) {
		if (!(value instanceof Dataset)) {
			
			String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
					"conversion_resources");
			
			throw new IllegalArgumentException(message);
		}
		// Guards the case where the base constructor calls this before the list is assigned.
		if (this.sourceDataList != null) {
			this.sourceDataList.clear();
			this.sourceDataList.add(value);
		}
		this.sourceData = value;
	}
	
	/**
	 * <p>获取一个 Dataset 数组，该数组中是待导出的数据集（不包括数据集所属的数据源）。
	 * 
	 * @return
	 */
	public Object[] getSourceDatas() {
		return this.sourceDataList.toArray();
	}
	
	
	/**
	 * <p>设置导出的数据集，包含数据集的 Dataset 对象数组。
	 * 
	 * @param value
	 */
	public void  setSourceDatas(Object[] value) {
		if (value == null || value.length == 0) {
			String message = InternalResource.loadString("value","Global_ArgumentTypeInvalid",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// Validates every element before clear(), so bad input leaves the list unchanged.
		for (Object tempData : value) {
			if (!(tempData instanceof Dataset)) {
				String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
						"conversion_resources");
				throw new IllegalArgumentException(message);
			}
		}
		this.sourceDataList.clear();
		for (int i = 0; i < value.length; i++) {
			this.sourceDataList.add(value[i]);
		}
		if (this.sourceDataList.size() > 0) {

			this.sourceData = this.sourceDataList.get(0);
		}
	}

	@Override
	public void setTargetFileType(FileType value) {
		// Only PersonalGDBVector is allowed; null or any other value throws IllegalStateException.
		if (value != FileType.PersonalGDBVector) {
			String message = InternalResource.loadString("setTargetFileType(FileType type)",
					"SetTargetFileTypeIsNotAllowed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		super.setTargetFileType(value);
	}
}
