/*
 * Carries the old and new names of a dataset rename that is in progress, plus a cancel flag that
 * handlers can set; the names are fixed at construction.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * <p>数据集重命名正在发生的事件</p>
 *
 */
public class DatasetRenamingEvent extends EventObject {
		
	private String m_oldName = "";
	private String m_newName = "";
	/**
	 * Starts false; setCancel may change it any number of times and getCancel returns the last
	 * value set.
	 */
	private boolean m_cancel = false;
	
	public DatasetRenamingEvent(Object source, String oldName, String newName){
		super(source);
		this.m_oldName = oldName;
		this.m_newName = newName;
	}
	
	/**
	 * 获取数据集重命名前的名称
	 * @return 数据集重命名前的名称
	 */
	public String getOldName() {
		return this.m_oldName;
	}
	
	/**
	 * 获取数据集重命名后的名称
	 * @return 数据集重命名后的名称
	 */
	public String getNewName() {
		return this.m_newName;
	}
	
	/**
	 * 返回是否要取消内在的操作。
	 * @return 是否要取消内在的操作
	 */
	public boolean getCancel() {
		return this.m_cancel;
	}
	
	/**
	 * 设置是否要取消内在的操作。
	 * @param cancel 是否要取消内在的操作。
	 */
	public void setCancel(boolean cancel) {
		this.m_cancel = cancel;
	}

}
