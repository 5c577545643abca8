package com.torrerio.analyst.networkanalyst;

/**
* <p>权重字段信息类。用于表示一组权重字段信息，包括正向权重字段和反向权重字段。
 * 在多权重分析时需要用此类型来存储权重字段信息。
 * </p>
 */
public class WeightFieldInfo {

	private String name; // 权重字段信息的名称
	private String ftWeightField; // 正向的权重字段名
	private String tfWeightField; // 反向的权重字段名
	private WeightFieldInfos owner = null; // 本权重信息所属的集合

	/**
	 * <p>创建一个新的 WeightFieldInfo 对象。</p>
	 */
	public WeightFieldInfo() {
		// A non-empty default is needed because setName rejects empty names.
		name = "UntitledWeightFieldInfo"; // 默认名称
		ftWeightField = ""; // 正向权重字段名称
		tfWeightField = ""; // 反向权重字段名称
	}// end func

	
	void setOwner(WeightFieldInfos value) {
		this.owner = value;
	}

	// 通知所属的集合，此权重字段信息对象的属性发生修改
	void notifyOwner() {
		// Any setter call notifies the owner collection, even when the value did not change.
		if (this.owner != null) this.owner.refreshSettings();
	}

	public WeightFieldInfo(WeightFieldInfo weightFieldInfo) { // 拷贝构造函数
		// owner is not copied, so the copy belongs to no collection.
		name = weightFieldInfo.name;
		ftWeightField = weightFieldInfo.ftWeightField;
		tfWeightField = weightFieldInfo.tfWeightField;
	}// end func

	/**
	 * <p>获取正向的权重字段名称。</p>
	 * <p>该字段名称的默认值为空字符串。</p>
	 * @return 正向的权重字段名。
 	 */
	public String getFTWeightField() {
		return ftWeightField;
	}// end func

	/**
	 * <p>设置正向的权重字段名称。</p>
	 * <p>该字段名称的默认值为空字符串，传入 null 时按空字符串处理。</p>
	 * @param value 正向的权重字段名。
	 */
	public void setFTWeightField(String value) {
		if (value == null) value = "";
		// The comparison ignores case, so a change that only alters case is not stored.
		if (!this.ftWeightField.equalsIgnoreCase( value))//只有当权重名称不同时才改变
		{
			ftWeightField = value;
		}//end if
		notifyOwner();
	}// end func

	/**
	 * <p>获取反向的权重字段名称。</p>
	 * <p>反向权重字段指与弧段方向相反方向行驶的权重字段。</p>
	 * <p>该字段名称的默认值为空字符串。</p>
	 * @return 反向的权重字段名。
	 */
	public String getTFWeightField() {
		return tfWeightField;
	}// end func

	/**
	 * <p>设置反向的权重字段名称。</p>
	 * <p>反向权重字段指与弧段方向相反方向行驶的权重字段。</p>
	 * <p>该字段名称的默认值为空字符串，传入 null 时按空字符串处理。</p>
	 * @param value 反向的权重字段名。
	 */
	public void setTFWeightField(String value) {
		if (value == null) value = "";
		if (!this.tfWeightField.equalsIgnoreCase( value))//只有当权重名称不同时才改变
		{
			tfWeightField = value;
		}//end if
		notifyOwner();
	}// end func

	/**
	 * <p>获取权重字段信息的名称。该字段的值是权重字段信息的唯一标识，名称不可以与所属的权重信息集合中其他权重信息对象的名称
	 * （不区分大小写）相同。
	 * <p>该字段名称的默认值是“UntitledWeightFieldInfo”。该字段的值不可为空或空字符串。
	 * @return 权重字段信息的名称
	 */
	public String getName() {
		return name;
	}// end func

	/**
	 * <p>设置权重字段信息的名称。</p>
	 * <p>该字段名称的默认值是“UntitledWeightFieldInfo”。该字段的值不可为空或空字符串。该字段的值是权重字段信息的唯一标识，名称不可以与所属的权重信息集合中其他权重信息
	 * 对象的名称（不区分大小写）相同。</p>
	 * @param value 权重字段信息的名称。
	 */
	public void setName(String value) {
		//判断name属性的合法性
		if (value == null || (value.trim()).length()==0)
		{
			String error=InternalResource.loadString(
					"value","Global_StringIsNullOrEmpty", "networkanalyst_resources");
			throw new IllegalArgumentException(error);
		}

		// A case-only rename is ignored here, and so is the duplicate check.
		if (!name.equalsIgnoreCase( value))//只有当权重名称不同时才改变
		{
			// A match at any index in the collection is rejected.
			if(owner!=null && owner.indexOf(value)>=0){
				String error= InternalResource.
						loadString("value","Global_SpecifiedNameAlreadyExist", "networkanalyst_resources");
				throw new IllegalArgumentException(error);
			}//end if

			name = value;
		}//end if
		notifyOwner();
	}// end func

}// end class
