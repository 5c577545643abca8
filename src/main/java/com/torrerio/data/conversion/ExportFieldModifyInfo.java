package com.torrerio.data.conversion;

import com.torrerio.data.FieldType;

public class ExportFieldModifyInfo {

	/**
	 * Fields are package-private, so classes in this package can read and write them without the
	 * setters.
	 */
	String name;
	FieldType type;
	int precision;
	int scale;

	/**
	 * 创建一个默认的属性转换字段信息对象。 <br>
	 * 默认属性： <br>
	 * 字段名称：空 <br>
	 * 字段类型：DOUBLE <br>
	 * 字段精度：0 <br>
	 * 字段小数位数：0 <br>
	 */
	public ExportFieldModifyInfo() {
		this.name = "";
		this.type = FieldType.DOUBLE;
		this.precision = 0;
		this.scale = 0;
	}

	/**
	 * 用给定的属性转换字段信息对象创建一个新的属性转换字段信息对象。
	 * 
	 * @param fieldInfo
	 *            给定的属性转换字段信息对象。
	 */
	public ExportFieldModifyInfo(ExportFieldModifyInfo fieldInfo) {
		// A null source is rejected here rather than left to fail on the first getter, so the
		// caller gets a localized argument-null message.
		if (fieldInfo == null) {
			String s = InternalResource.loadString("ExportFieldModifyInfo",
					"Global_ArgumentNull", "conversion_resources");
			throw new NullPointerException(s);
		}
		// The copy goes through the setters, so any checks later added to them also apply to
		// copied values; String and FieldType are shared by reference, not cloned.
		this.setName(fieldInfo.getName());
		this.setType(fieldInfo.getType());
		this.setPrecision(fieldInfo.getPrecision());
		this.setScale(fieldInfo.getScale());
	}

	/**
	 * 返回字段信息的名称。
	 * 
	 * @return 返回字段信息的名称。
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * 设置字段信息的名称。
	 * 
	 * @param strName
	 *            字段信息的名称。
	 */
	public void setName(String strName) {
		this.name = strName;
	}

	/**
	 * 返回字段信息的类型。
	 * 
	 * @return 返回字段信息的类型。
	 */
	public FieldType getType() {
		return this.type;
	}

	/**
	 * 设置字段信息的类型。
	 * 
	 * @param nType
	 *            字段信息的类型。
	 */
	public void setType(FieldType nType) {
		this.type = nType;
	}

	/**
	 * 返回字段信息的精度。
	 * 
	 * @return 返回字段信息的精度。
	 */
	public int getPrecision() {
		return this.precision;
	}

	/**
	 * 设置字段信息的精度。
	 * 
	 * @param nPrecision
	 *            字段信息的精度。
	 */
	public void setPrecision(int nPrecision) {
		this.precision = nPrecision;
	}

	/**
	 * 返回字段信息的小数位数。
	 * 
	 * @return 返回字段信息的小数位数。
	 */
	public int getScale() {
		return this.scale;
	}

	/**
	 * 设置字段信息的小数位数。
	 * 
	 * @param nScale
	 *            字段信息的小数位数。
	 */
	public void setScale(int nScale) {
		this.scale = nScale;
	}
}
