package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: Record 类，查询结果中的一条记录。
 * </p>
 */
public class Record implements Serializable {
	public String[] fieldValues;// 字段值，与记录集的 returnFields 一一对应
	public Geometry shape;// 几何对象
	public Point2D center;// 内点

	/**
	 * All fields start null until a query result fills them.
	 */
	public Record() {
	}
}
