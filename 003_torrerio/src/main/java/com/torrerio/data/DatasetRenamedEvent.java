package com.torrerio.data;

import java.util.EventObject;

/**
 * 数据集重命名事件参数。
 * @see Dataset
 */
public class DatasetRenamedEvent extends EventObject {
	
	private String m_oldName = "";
	private String m_newName = "";

	/**
	 * Both names are stored as given, including null.
	 */
	public DatasetRenamedEvent(Object source, String oldName, String newName) {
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
	 * 返回数据集的新的名称。
	 * @return String 名称。
	 */
	public String getNewName() {
		return m_newName;
	}

}
