/*
 * Holds the name that a new topology dataset will be created with, and validates it. The default
 * constructor assigns a fixed name directly. The copy and name constructors both go through
 * setName, which rejects null or blank input and then anything Dataset.validateName reports, each
 * time with IllegalArgumentException and a resource message.
 */
package com.torrerio.data;

/**
 * 拓扑数据集信息类
 * <p>
 * 在利用数据源创建拓扑数据集时，用户可以通过此类来获得或设置新建拓扑数据集的数据集名称。
 * </p>
 */
public class DatasetTopologyInfo {
	private String name;

	/**
	 * 无参数的构造方法，得到的对象的数据集名称默认为 UntitledDatasetTopology。
	 */
	public DatasetTopologyInfo() {
		// This literal is assigned without going through setName's validation.
		this.name = "UntitledDatasetTopology";
	}

	/**
	 * 利用指定的拓扑数据集信息对象，构造新的拓扑数据集信息对象。
	 * 
	 * @param datasetTopologyInfo 已存在的拓扑数据集信息对象。
	 * @throws NullPointerException 指定的对象为 null 时
	 */
	public DatasetTopologyInfo(DatasetTopologyInfo datasetTopologyInfo) {
		// A null source gives NullPointerException here, not the IllegalArgumentException that the
		// other constructor throws.
		if (datasetTopologyInfo == null) {
			String message = InternalResource.loadString("datasetTopologyInfo", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		setName(datasetTopologyInfo.getName());
	}

	/**
	 * 利用指定的数据集名称构造新的拓扑数据集信息对象 。
	 * 
	 * @param name 指定的数据集名称
	 * @throws IllegalArgumentException 指定的数据集名称为null或空字符串，或命名不符合规则时
	 */
	public DatasetTopologyInfo(String name) {
		// Same blank check as setName, but reported under the argument name "name"; setName then
		// runs the full rules.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
            throw new IllegalArgumentException(message);
		}
		setName(name);
	}

	/**
	 * 获取拓扑数据集信息对象的名称。
	 * 
	 * @return 表示要创建的拓扑数据集的名称。
	 * @see #setName
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置拓扑数据集信息对象的名称。
	 * 
	 * @param value 表示要创建的拓扑数据集的名称。
	 * @throws IllegalArgumentException value命名不符合规则
	 * @see #getName
	 */
	public void setName(String value) {
		// Trimming makes an all-whitespace name such as "   " fail just like an empty one.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "data_resources");
            throw new IllegalArgumentException(message);
		}
		// A null result means the name passed; any other state is mapped to its own resource key
		// below, and the exception is thrown whatever the state.
		InternalInvalidState result = Dataset.validateName(value);
		if (result != null) {
			String reason = "";
			if (result.equals(InternalInvalidState.ISEMPTY)) {
				reason = "Dataset_NameIsEmpty";
			} else if (result.equals(InternalInvalidState.AGAINSYSTEMNAME)) {
				reason = "Dataset_NameAgainstSys";
			} else if (result.equals(InternalInvalidState.BEYONDLIMIT)) {
				reason = "Dataset_NameBeyondLimit";
			} else if (result.equals(InternalInvalidState.INVALIDCHAR)) {
				reason = "Dataset_NameIncludeInvalidChar";
			} else if (result.equals(InternalInvalidState.PREFIXERROR)) {
				reason = "Dataset_NameErrorPrefix";
			}
			String message = InternalResource.loadString("value", reason,
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		this.name = value;
	}

	@Override
	public String toString() {
		// For the name Roads this yields {Name="Roads" }.
		return "{Name=\"" + getName() + "\" }";
	}
}
