package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: Entity 类，一条记录的字段名与字段值，两数组一一对应。
 * </p>
 */
public class Entity implements Serializable {
	/**
	 * Nothing here checks that fieldNames and fieldValues have the same length.
	 */
	public String[] fieldNames;// 字段名
	public String[] fieldValues;// 字段值

	public Entity() {
	}
}
