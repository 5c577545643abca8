package com.torrerio.analyst.networkanalyst;

/**
 * <p>
 * 该类定义了网络分析中权值字段的简单信息(信息描述、正反向权值字段).
 * </p>
 */
public class WeightFieldInfo {
	private String m_name;
	private String m_ftWeightField;
	private String m_tfWeightField;
	// 该WeightFieldInfo所属的父对象信息
	private WeightFieldInfos m_owner = null;

	/**
	 * <p>
	 * 该类的构造函数。
	 * </p>
	 */
	public WeightFieldInfo() {
		m_name = "UntitledWeightFieldInfo"; //$NON-NLS-1$
		m_ftWeightField = "";
		m_tfWeightField = "";
	}
	
	/**
	 * Set by WeightFieldInfos.add so that renames are checked against that collection and edits
	 * notify it.
	 */
	void setOwner(WeightFieldInfos value) {
		m_owner = value;
	}
	
	/**
	 * Passes a change up to the owning collection; an instance with no owner notifies nobody.
	 */
	void setOwnerNeedSetTrue(){
		if(m_owner != null){
			m_owner.setOwnerNeedSetTrue();
		}
	}

	/**
	 * 复制构造函数
	 * 
	 * @param weightFieldInfo WeightFieldInfo
	 */
	public WeightFieldInfo(WeightFieldInfo weightFieldInfo) {
		// The owner is not copied, so the copy stays detached until it is added to a collection.
		m_name = weightFieldInfo.m_name;
		m_ftWeightField = weightFieldInfo.m_ftWeightField;
		m_tfWeightField = weightFieldInfo.m_tfWeightField;
	}
	/**
	 * <p>
	 * 返回由正向字段生成的权值字段名称。
	 * </p>
	 * 
	 * @return 权值字段名称。
	 */
	public String getFTWeightField() {
		return m_ftWeightField;
	}

	/**
	 * <p>
	 * 设置由正向字段生成的权值字段名称。
	 * </p>
	 * 
	 * @param value
	 *            正向权值字段名称。
	 */
	public void setFTWeightField(String value) {
		
		if(value==null){
			value = "";
		}
		// The comparison ignores case, so a value differing only in case keeps the old spelling;
		// the owner is notified either way.
		if(!m_ftWeightField.equalsIgnoreCase(value)){
			m_ftWeightField = value;
		}
		setOwnerNeedSetTrue();
	}

	/**
	 * <p>
	 * 返回由反向字段生成的权值字段名称。
	 * </p>
	 * 
	 * @return 反向权值字段名称。
	 */
	public String getTFWeightField() {
		return m_tfWeightField;
	}

	/**
	 * <p>
	 * 设置由反向字段生成的权值字段名称。
	 * </p>
	 * 
	 * @param value
	 *            反向权值字段名称。
	 */
	public void setTFWeightField(String value) {
		
		if(value==null){
			value = "";
		}
		// Same case-insensitive rule as the forward field.
		if(!m_tfWeightField.equalsIgnoreCase(value)){
			m_tfWeightField = value;
		}
		setOwnerNeedSetTrue();
	}

	/**
	 * <p>
	 * 返回该分析权值字段信息的名称。
	 * </p>
	 * 
	 * @return 该分析权值字段信息的名称。
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * <p>
	 * 设置该分析权值字段信息名称。
	 * </p>
	 * 
	 * @param value
	 *            分析权值字段集信息名称。
	 */
	public void setName(String value) {
		// Names may not be null, empty or only blanks.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalArgumentException(message);
		}

		// A rename that differs only in case keeps the old spelling and skips the duplicate check,
		// which would otherwise find this entry itself.
		if (!m_name.equalsIgnoreCase(value)) {
			// Names must be unique within the owning collection, ignoring case.
			if (m_owner != null && m_owner.indexOf(value) >= 0) {
				String message = InternalResource.loadString("value", "Global_SpecifiedNameAlreadyExist",
						"networkanalyst_resources"); //$NON-NLS-1$ //$NON-NLS-2$
				throw new IllegalArgumentException(message);
			}
			m_name = value;
		}

		setOwnerNeedSetTrue();
	}

}
