package com.torrerio.data;

import java.util.EventObject;

/**
 * 数据集重命名事件参数。
 * @see Dataset
 */
public class DatasetRenamingEvent extends EventObject {
	private String m_oldName = "";
	private String m_newName = "";
	private boolean m_cancel = false;

	/**
	 * The cancel flag starts false; listeners can set it to ask that the rename not go ahead.
	 */
	public DatasetRenamingEvent(Object source, String oldName, String newName) {
		super(source);

		m_oldName = oldName;
		m_newName = newName;
	}

	/**
	 * 返回数据集的原始名称。
	 * @return String 名称。
	 */
	public String getOldName() {
		return m_oldName;
	}

	/**
	 * 返回数据集的新名称。
	 * @return String 名称。
	 */
	public String getNewName() {
		return m_newName;
	}

	/**
	 * 返回是否取消操作，如果取消操作则该属性返回true；否则返回false。
	 * @return boolean 是否取消。
	 */
	public boolean getCancel() {
		return m_cancel;
	}

	/**
	 * 设置是否取消重命名操作。
	 * @param value boolean 是否取消。
	 */
	public void setCancel(boolean value) {
		m_cancel = value;
	}
}
