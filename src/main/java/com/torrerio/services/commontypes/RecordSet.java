package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: RecordSet 类，一个图层的查询结果。
 * </p>
 */
public class RecordSet implements Serializable {
	public String layerName;// 图层名称
	/**
	 * Each record's fieldValues are matched to these names by index.
	 */
	public String[] returnFields;// 字段名
	public String[] returnFieldCaptions;// 字段标题
	public FieldType[] returnFieldTypes;// 字段类型
	public Record[] records;// 记录

	public RecordSet() {
	}
}
