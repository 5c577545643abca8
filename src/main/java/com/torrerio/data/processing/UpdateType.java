/*
 * An enumeration choosing what an update covers, each constant using the same number for value and
 * ugcValue: ALL is 0, ATTRIBUTES is 1 and GEOMETRYS is 2.
 */
package com.torrerio.data.processing;

public class UpdateType extends com.torrerio.data.Enum {

	private UpdateType(int value, int ugcValue) {
		super(value, ugcValue);
	}


	/**
     * 更新数据源的属性与几何
	 */
	public static  final UpdateType ALL = new UpdateType(0, 0);


	/**
     * 仅更新数据源的属性,不更新数据源的几何
	 */
	public static final UpdateType ATTRIBUTES = new UpdateType(1, 1);


	/**
     * 仅更新数据源的几何,不更新数据源的属性
	 */
	public static final UpdateType GEOMETRYS = new UpdateType(2, 2);

}
