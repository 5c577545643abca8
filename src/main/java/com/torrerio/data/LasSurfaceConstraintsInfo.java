package com.torrerio.data;

/** 
 * 生成地形数据集所需的参数类
 */
public class LasSurfaceConstraintsInfo {
	/**
	 * Every field stays null under the default constructor until it is set.
	 */
	private String name;
	private String originFilePath;
	/**
	 * The type is free text; nothing here checks it against the known dataset types.
	 */
	private String type;
	private String zFieldName;

	/**
	 * LasSurfaceConstraintsInfo默认构造函数。
	 */
	public LasSurfaceConstraintsInfo() {

	}
	/**
	 * 基于原文件路径和高程字段创建一个生成地形数据集所需的参数类。
	 * @param name String 生成的数据集的名称。
	 * @param originFilePath String 生成的数据集关联的原文件路径。
	 * @param type  数据集的类型。
	 * @param zFieldName String TIN数据集的高程字段。
	 */
	public LasSurfaceConstraintsInfo(String name, String originFilePath, String type, String zFieldName) {
		// Values are stored unchecked, so null or empty names pass through to whatever consumes
		// this object.
		this.name = name;
		this.originFilePath = originFilePath;
		this.type = type;
		this.zFieldName = zFieldName;
	}

	/**
	 * 获取或设置生成的数据集的名称。
	 * @return String
	 */
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
	
	/**
	 * 获取或设置生成的数据集关联的原文件路径。
	 * @return String
	 */
	public String getOriginFilePath() {
		return this.originFilePath;
	}

	public void setOriginFilePath(String originFilePath) {
		this.originFilePath = originFilePath;
	}
	
	
	/**
	 * 获取或设置数据集的类型。
	 * @return String
	 */
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * 获取或设置TIN数据集的高程字段。
	 * @return String
	 */
	public String getZFieldName() {
		return this.zFieldName;
	}

	public void setZFieldName(String zFieldName) {
		this.zFieldName = zFieldName;
	}
}
