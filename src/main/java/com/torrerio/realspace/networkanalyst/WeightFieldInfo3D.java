/*
 * Describes one weight entry: a name and two weight field names, FT and TF, which setFTWeightField
 * and setTFWeightField store. Within the owning WeightFieldInfos3D, names are unique when compared
 * ignoring case. setName asks the owner whether a name is taken before it renames. The owner is
 * recorded when the entry is passed to the collection's add.
 */
package com.torrerio.realspace.networkanalyst;

public class WeightFieldInfo3D {
	private String m_name;
	private String m_ftWeightField;
	private String m_tfWeightField;
	/**
	 * Null until the entry is added to a collection; while null, renames skip the duplicate check.
	 */
	private WeightFieldInfos3D m_owner = null;
	
	/**
	 * 新建带权字段信息对象。该构造函数用来新建带权字段信息对象。用户可以通过对象的 Name, FTWeightField, TFWeightField 属性来访问相应的名称、正向权值字段和反向权值字段。
	 * 
     * @category 构造函数   
	 */
	public WeightFieldInfo3D() {
		m_name = "UntitledWeightFieldInfo";
		m_ftWeightField = "";
		m_tfWeightField = "";
		
	}
    /**
     * 设置所属于的权字段信息数组
     * */
	void setOwner(WeightFieldInfos3D value)
	{
		m_owner = value;
	}
	
	/**
	 * 通过一个权字段信息复制新建一个权字段信息。
	 * 
	 * @param weightFieldInfo
	 *            带权字段信息对象。
	 * @category 构造函数
	 */
	public WeightFieldInfo3D(WeightFieldInfo3D weightFieldInfo) {
		// Only the three strings are copied; the copy's owner stays null until a collection's add
		// sets it.
		m_name = weightFieldInfo.m_name;
		m_ftWeightField = weightFieldInfo.m_ftWeightField;
		m_tfWeightField = weightFieldInfo.m_tfWeightField;	
	}

	/**
	 * 返回或设置权字段信息的正向权字段信息。
	 * 
	 * @return 权字段信息的正向权字段信息。
	 * */
	public String getFTWeightField() {
		return m_ftWeightField;
	}

	/**
	 * 设置权字段信息的正向权字段信息。
	 * 
	 * @param value
	 *            权字段信息的正向权字段信息。
	 * @category 方法
	 */
	public void setFTWeightField(String value) {
		// Null is stored as "". The comparison ignores case, so setting "smlength" over "SmLength"
		// keeps the old spelling; setTFWeightField works the same way.
		if(value == null)
		{
			value = "";
		}
		
		if (!m_ftWeightField.equalsIgnoreCase(value)) {
			m_ftWeightField = value;
		}
		
	}

	public String getTFWeightField() {
		return m_tfWeightField;
	}

	/**
	 * 设置权字段信息的反向权字段信息。
	 * 
	 * @param value
	 *            权字段信息的反向权字段信息。
	 * */
	public void setTFWeightField(String	value) {
		if(value == null)
		{
			value = "";
		}
		
		if (!m_tfWeightField.equalsIgnoreCase(value)) {
			m_tfWeightField = value;
		}
	}

	/**
     * 返回或设置权字段的名称。
     * 
     * @return 权字段的名称。
     * */
	public String getName() {
		return m_name;
	}

	/**
     * 设置权字段名称。
     * 
     * @param value
     *            权字段名称。
     * @category 方法
     */
	public void setName(String value) {
		// Null or blank names throw, and a change of case alone is ignored. If the entry is owned,
		// a name already in the owner's list throws, e.g. with "Length" and "Time" present,
		// renaming "Time" to "LENGTH" fails. The entry cannot match itself, because its current
		// name differs from the new one ignoring case.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		} else {
			if (!m_name.equalsIgnoreCase(value)) {
				
				if(m_owner != null)
				{
					int index = m_owner.indexOf(value);
					if(index > -1)
					{
						String message = InternalResource.loadString("value",
								"Global_SpecifiedNameAlreadyExist",
								"networkanalyst3d_resources");
						throw new IllegalArgumentException(message);
					}
				}				
				m_name = value;
		
			}

		}

	}

}
