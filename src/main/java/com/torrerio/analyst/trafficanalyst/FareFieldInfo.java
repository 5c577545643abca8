/*
 * Holds the names of the five bus line dataset fields that store fare data, and moves them to and
 * from the native layer. setToUGC sends all five names in one native call and returns the new
 * native handle. getFromUGC reads them back as one comma-separated string and splits it into the
 * same five fields. The order fare type, start range, start fare, step, step range must be the
 * same in both directions.
 */
package com.torrerio.analyst.trafficanalyst;

/**
 * 票价字段信息类
 */
public class FareFieldInfo {
	/**
	 * 票价字段信息的构造函数。
	 */
	public FareFieldInfo() {
		m_fareTypeField = "";
		m_startFareRangeField = "";
		m_startFareField = "";
		m_fareStepField = "";
		m_fareAddRangeField = "";
	}
	
	/**
	 * Copies all five names from another instance through its getters. The step range pair reads
	 * and writes m_fareAddRangeField. A null argument throws NullPointerException at the first
	 * getter call.
	 */
	public FareFieldInfo(FareFieldInfo fareFieldInfo) {
		this.setFareStepField(fareFieldInfo.getFareStepField());
		this.setFareTypeField(fareFieldInfo.getFareTypeField());
		this.setStartFareField(fareFieldInfo.getStartFareField());
		this.setStartFareRangeField(fareFieldInfo.getStartFareRangeField());
		this.setFareStepRangeField(fareFieldInfo.getFareStepRangeField());
	}
	
	/**
	 * Each of these five fields starts as an empty string in the default constructor. The setters
	 * store any value as given, including null.
	 */
	private String m_fareTypeField;
	private String m_startFareRangeField;
	private String m_startFareField;
	private String m_fareStepField;
	private String m_fareAddRangeField;
	
	/**
	 * 获取票价类型字段，此字段保存不同的票价计算方式。 该字段值的取值范围是0-2,，分别表示为当乘以内票价，按距离分段计算票价和按站数分段计算票价。
	 * @return 返回票价类型字段。
	 */
	public String getFareTypeField() {
		return m_fareTypeField;
	}
	
	/**
	 * 设置票价类型字段，此字段保存不同的票价计算方式。 该字段值的取值范围是0-2,，分别表示为当乘以内票价，按距离分段计算票价和按站数分段计算票价。
	 * @param value 要设置的票价类型字段。此字段是一个字符串，其中的信息包括：<br>
	 * (1)字段名称；<br>
	 * (2)字段所属的表名称。此信息可以不用设置，内核会根据从巴士线路数据集中查找得到。
	 */
	public void setFareTypeField(String value) {
		m_fareTypeField = value;
	}
	
	/**
	 * 获取起步范围字段对应在巴士线路数据集中的字段名称。
	 * @return 返回起步范围字段。
	 */
	public String getStartFareRangeField() {
		return m_startFareRangeField;
	}
	
	/**
	 * 设置起步范围字段对应在巴士线路数据集中的字段名称。
	 * @param value 要设置的起步范围字段。此字段是一个字符串，其中的信息包括： <br>
	 * (1)字段名称;  <br>
	 * (2)字段所属的表名称。此信息可以不用设置，内核会根据从巴士线路数据集中查找得到。
	 */
	public void setStartFareRangeField(String value) {
		m_startFareRangeField = value;
	}
	
	/**
	 * 获取起步票价字段对应在巴士线路数据集中的字段名称。
	 * @return 返回起步票价字段。
	 */
	public String getStartFareField() {
		return m_startFareField;
	}
	
	/**
	 * 设置起步票价字段对应在巴士线路数据集中的字段名称。
	 * @param value 要设置的起步票价字段。此字段是一个字符串，其中的信息包括：<br>
	 * (1)字段名称；<br>
	 * (2)字段所属的表名称。此信息可以不用设置，内核会根据从巴士线路数据集中查找得到。
	 */
	public void setStartFareField(String value) {
		m_startFareField = value;
	}
	
	/**
	 * 获取步值字段对应在巴士线路数据集中的字段名称。
	 * @return 返回步值字段。
	 */
	public String getFareStepField() {
		return m_fareStepField;
	}
	
	/**
	 * 获取步值范围字段名称。
	 * @return 返回步值范围字段名称。
	 */
	public String getFareStepRangeField() {
		return m_fareAddRangeField;
	}
	
	/**
	 * 设置步值范围字段对应在巴士线路数据集中的字段名称。
	 * @param value 要设置的步值范围字段。此字段是一个字符串，其中的信息包括：<br>
	 * (1)字段名称；<br>
	 * (2)字段所属的表名称。此信息可以不用设置，内核会根据从巴士线路数据集中查找得到。
	 */
	public void setFareStepRangeField(String value) {
		m_fareAddRangeField = value;
	}
	
	/**
	 * 设置步值字段对应在巴士线路数据集中的字段名称。
	 * @param value 要设置的步值字段。此字段是一个字符串，其中的信息包括：<br>
	 * (1)字段名称；<br>
	 * (2)字段所属的表名称。此信息可以不用设置，内核会根据从巴士线路数据集中查找得到。
	 */
	public void setFareStepField(String value) {
		m_fareStepField = value;
	}
	
	/**
	 * Each call allocates a fresh native object with jni_New, fills it, and hands its handle to
	 * the caller. This method does not free that object.
	 */
	long setToUGC() {
		long fareFieldInfoHandle = FareFieldInfoNative.jni_New();
		FareFieldInfoNative.jni_SetAllToUGC(fareFieldInfoHandle, 
				m_fareTypeField, 
				m_startFareRangeField, 
				m_startFareField, 
				m_fareStepField, 
				m_fareAddRangeField);
		return fareFieldInfoHandle;
	}
	
	/**
	 * Parses five comma-separated values in the same order setToUGC sends them. index1 and index2
	 * move together from comma to comma. For "a,b,c,d,e" the slices are 0..1, 2..3, 4..5 and 6..7,
	 * and the tail after index 7 gives "e". A name that contains a comma shifts every later field.
	 * A string with fewer than four commas makes indexOf return -1 and substring throw
	 * StringIndexOutOfBoundsException.
	 */
	void getFromUGC(long fareFieldInfoHandle) {
		String ugcString = FareFieldInfoNative.jni_GetAllFromUGC(fareFieldInfoHandle);
		int index1 = -1, index2 = ugcString.indexOf(",", 0);
		m_fareTypeField = ugcString.substring(index1 + 1, index2);
		index1 = ugcString.indexOf(",", index1 + 1);
		index2 = ugcString.indexOf(",", index2 + 1);
		m_startFareRangeField = ugcString.substring(index1 + 1, index2);
		index1 = ugcString.indexOf(",", index1 + 1);
		index2 = ugcString.indexOf(",", index2 + 1);
		m_startFareField = ugcString.substring(index1 + 1, index2);
		index1 = ugcString.indexOf(",", index1 + 1);
		index2 = ugcString.indexOf(",", index2 + 1);
		m_fareStepField = ugcString.substring(index1 + 1, index2);
		index1 = ugcString.indexOf(",", index1 + 1);
		m_fareAddRangeField = ugcString.substring(index1 + 1);
	}

}
