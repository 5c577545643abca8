/*
 * Carries a dataset's old and new names after a rename, with the source held by EventObject; both
 * names are fixed at construction and only read afterwards.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * <p>数据集重命名的事件</p>
 * 
 */
public class DatasetRenamedEvent extends EventObject {

	/**
	 * The empty-string defaults are always replaced by the constructor's arguments, so a null name
	 * passed in is returned as null.
	 */
	private String m_oldName = "";
	private String m_newName = "";

	public DatasetRenamedEvent(Object source, String oldName, String newName) {
		super(source);
		this.m_oldName = oldName;
		this.m_newName = newName;
	}
	
	/**
	 * 获取数据集重命名之前的名称
	 * 
	 * @return 数据集重命名之前的名称
	 */
	public String getOldName() {
		return this.m_oldName;
	}

	/**
	 * 获取数据集重命名之后的名称
	 * 
	 * @return 数据集重命名之后的名称
	 */
	public String getNewName() {
		return this.m_newName;
	}

}
