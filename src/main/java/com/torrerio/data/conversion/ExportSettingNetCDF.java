package com.torrerio.data.conversion;

import com.torrerio.data.Dataset;

import java.util.ArrayList;

/**
 * <p>
 * 该类为导出的 NetCDF 格式的数据提供一些操作方法。
 * </p>
 *
 */
public class ExportSettingNetCDF extends ExportSetting {
	/**
	 * 构造一个新的 ExportSettingNetCDF 对象。
	 */
	public ExportSettingNetCDF() {
		name = "";
		this.datasetArray = new ArrayList<Dataset>();
		this.targetFileType = FileType.NetCDF;
	}

	/**
	 * 根据 ExportSettingNetCDF 对象 ExportSettingNetCDF 构造一个新的
	 * ExportSettingNetCDF 对象.
	 */
	public ExportSettingNetCDF(ExportSettingNetCDF exportSettingNetCDF) {
		super(exportSettingNetCDF);
		this.name = exportSettingNetCDF.name;
		// Copies the list from the source object, so later edits through either one do not affect
		// the other.
		this.datasetArray=new ArrayList<Dataset>(exportSettingNetCDF.datasetArray);
		this.targetFileType = FileType.NetCDF;
	}

	private String name = ""; // netcdf文件名称
	/**
	 * Stays null until a constructor assigns it; both constructors shown leave it non-null.
	 */
	private ArrayList<Dataset> datasetArray = null;

	/**
	 * 返回 NetCDF 文件名称。
	 * 
	 * @return NetCDF文件的名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置 NetCDF 文件名称。
	 * 
	 * @param name
	 *            - 设置 NetCDF 文件名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取所有需要导出的数据集。
	 * 
	 * @return 需要导出的数据集集合
	 */
	public ArrayList<Dataset> getDatasetArray() {
		return datasetArray;
	}

	/**
	 * 设置需要导出到 NetCDF 中的数据集。
	 * 
	 * @param datasetArray
	 *            - 需要导出到 NetCDF 中的数据集
	 */
	public void setDatasetArray(ArrayList<Dataset> datasetArray) {
		// Contents are copied into the existing list rather than kept by reference; a null
		// argument throws NullPointerException after the clear, leaving the list empty.
		if (datasetArray == this.datasetArray) {
			return;
		}
		this.datasetArray.clear();
		for (Dataset dataset : datasetArray) {
			this.datasetArray.add(dataset);
		}
	}
}
