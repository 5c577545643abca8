package com.torrerio.analyst.spatialanalyst;

/**
 * Describes one field statistic: the source field, the field that receives the result, and the
 * statistic to compute. AVERAGE is the default.
 */
public class StatisticsField {
	// //////////////////////////////////////////////////////////////////////////////////
	private String sourceField = new String();
	/**
	 * Both names start as empty strings rather than null. The setters store any value as given,
	 * including null.
	 */
	private String resultField = new String();
	private StatisticsFieldType mode = StatisticsFieldType.AVERAGE;
	// //////////////////////////////////////////////////////////////////////////////////

	/**
	 * 设置源字段名称。
	 * @param value 源字段名称。
	 */
	public void setSourceField(String value) {
		this.sourceField = value;
	}

	/**
	 * 获取源字段名称。
	 * @return 源字段名称。
	 */
	public String getSourceField() {
		return this.sourceField;
	}

	/**
	 * 设置结果字段名称。
	 * @param value 新字段名称。
	 */
	public void setResultField(String value) {
		this.resultField = value;
	}

	/**
	 * 获取新字段名称。
	 * @return 新字段名称。
	 */
	public String getResultField() {
		return this.resultField;
	}

	/**
	 * 设置的字段统计指标。
	 * @param value 设置的字段统计指标。
	 */
	public void setMode(StatisticsFieldType value) {
		this.mode = value;
	}

	/**
	 * 获取的字段统计指标。
	 * @return 字段统计指标。
	 */
	public StatisticsFieldType getMode() {
		return this.mode;
	}
}
