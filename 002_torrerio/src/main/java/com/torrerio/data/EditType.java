/*
 * Fixed edit kinds passed to EditHistory.add, which sends their getUGCValue result to the native
 * side; the private constructor allows no further instances.
 */
package com.torrerio.data;

/**
 * 编辑模式即操作类型.枚举值有：“新增”、“修改”、“删除”。
 */
public class EditType extends Enum {
	private EditType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 新增
	 */
	public static final EditType ADDNEW = new EditType(0, 0);
	/**
	 * 修改
	 */
	public static final EditType MODIFY = new EditType(1, 1);
	/**
	 * 删除
	 */
	public static final EditType DELETE = new EditType(2, 2);

}
