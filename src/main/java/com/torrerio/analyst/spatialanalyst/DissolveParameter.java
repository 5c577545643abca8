/*
 * Keeps the dissolve settings in plain Java fields; the setters never touch the native object.
 * Every call to the overridden getHandle() pushes all the fields to the native object before
 * returning the handle, so native state matches the fields at the moment the handle is read. The
 * constructors create and reset the native object. The lists are raw ArrayLists that the getters
 * turn into fresh arrays. dispose deletes the native object, after which getHandle() returns 0 and
 * skips the push.
 */
package com.torrerio.analyst.spatialanalyst;

import java.util.ArrayList;

/**
 * 融合参数信息类。可以设置融合的条件。
 * 
 */
public class DissolveParameter extends InternalHandleDisposable {
	/**
	 * Defaults are SINGLE, preprocessing on and null values off. By Java default, tolerance starts
	 * at 0.0 and filterString at null.
	 */
	private DissolveType dissolveType = DissolveType.SINGLE;
	private boolean preProcess = true;
	private boolean nullValue = false;
	private double tolerance;
	private String filterString;
	/**
	 * Null until setFieldNames runs. While it is null, getFieldNames fails at size(), so code that
	 * may meet an unset list reads this field directly.
	 */
	private ArrayList fieldNames;
	private ArrayList statisticsFieldNames;
	private ArrayList statisticsTypes;

	/**
	 * Uses super.getHandle() so that resetting does not first trigger the field push in the
	 * override. It does nothing when there is no native object.
	 */
	void Reset() {
		long handle = super.getHandle();
		if (handle != 0) {
			DissolveParameterNative.jni_Reset(handle);
		}
	}

	/**
	 * 融合参数信息类。用于设置融合的算法参数，包括融合字段，融合字段需要为文本或整型。属性信息、进行统计运算的字段、统计方法和结果记录类型。
	 * 
	 */
	public DissolveParameter() {
		setHandle(DissolveParameterNative.jni_New(), true);
		// The fields keep their defaults and reach the native object only on the first getHandle()
		// call.
		Reset();
	}

	/**
	 * Throws NullPointerException for null. Field names are copied only when the source has them
	 * set; unset statistics fields and statistics types are copied as empty.
	 */
	public DissolveParameter(DissolveParameter parameter) {
		// The check comes before jni_New, so a null source never allocates a native object.
		if (parameter == null) {
			String message = InternalResource.loadString("DissolveParameter",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		setHandle(DissolveParameterNative.jni_New(), true);
		Reset();
		this.setPreProcess(parameter.isPreProcess());
		this.setDissolveType(parameter.getDissolveType());
		this.setNullValue(parameter.isNullValue());
		this.setTolerance(parameter.getTolerance());
		this.setFilterString(parameter.getFilterString());
		// Reads the source's field, not getFieldNames, because that getter cannot handle an unset
		// list.
		if (parameter.fieldNames != null) {
			this.setFieldNames(parameter.getFieldNames());
		}
		// The statistics getters return empty arrays when unset, so the copy holds empty lists.
		// These push the same empty arrays as null would.
		this.setStatisticsFieldNames(parameter.getStatisticsFieldNames());
		this.setStatisticsTypes(parameter.getStatisticsTypes());
	}

	/**
	 * 返回句柄前先把当前参数同步到本地对象。
	 */
	@Override
	protected long getHandle() {
		// Calls the parent for the raw value, which avoids recursing into this override.
		long handle = super.getHandle();
		if (handle != 0) {
			DissolveParameterNative.jni_SetPreProcess(handle, this.isPreProcess());
			DissolveParameterNative.jni_SetDissolveType(handle,
					InternalEnum.getUGCValue(this.getDissolveType()));
			DissolveParameterNative.jni_SetNullValue(handle, this.isNullValue());
			DissolveParameterNative.jni_SetTolerance(handle, this.getTolerance());
			DissolveParameterNative.jni_SetFilterString(handle,
					this.getFilterString());
			// With null field names nothing is sent and the native object keeps its earlier value.
			// The two statistics lists instead send empty arrays when null.
			if(fieldNames != null) {
				String[] values = new String[fieldNames.size()];
				for (int i = 0; i < values.length; i++) {
					values[i] = fieldNames.get(i).toString();
				}
				DissolveParameterNative.jni_SetFieldNames(handle, values);			
			}
			if(statisticsFieldNames != null) {
				String[] strs = new String[statisticsFieldNames.size()];
				for (int i = 0; i < strs.length; i++) {
					strs[i] = statisticsFieldNames.get(i).toString();
				}
				DissolveParameterNative.jni_SetStatisticsFieldNames(handle, strs);				
			} else  {
				DissolveParameterNative.jni_SetStatisticsFieldNames(handle, new String[]{});		
			}
			if(statisticsTypes != null) {
				int[] ints = new int[statisticsTypes.size()];			
				for (int i = 0; i < ints.length; i++) {
					// Each element is cast to StatisticsType and mapped to its integer code, so a
					// list of two types becomes an int[2].
					ints[i] = InternalEnum.getUGCValue((StatisticsType) statisticsTypes.get(i));
				}
				DissolveParameterNative.jni_SetStatisticsTypes(handle, ints);
			} else {
				DissolveParameterNative.jni_SetStatisticsTypes(handle, new int[]{});
			}
		}
		return handle;
	}

	/**
	 * 释放对象占用的空间。
	 */
	public void dispose() {
		// Uses super.getHandle() so the object is deleted without a final push. Repeated calls do
		// nothing.
		if (super.getHandle() != 0) {
			DissolveParameterNative.jni_Delete(super.getHandle());
			setHandle(0);
		}
	}

	/**
	 * 获取融合范围内的简单对象是否需要去除重复的线或点，即预处理。当融合时如果需要统计对象数、分割数目、交叉数目、填洞数目等属性，
	 * 征服情况下该操作需要进行预处理操作，而预处理操作又可能会耗费大量的时间。
	 * 
	 * @return 如果融合范围内需要去除重复线或点为 true，否则为 false
	 */
	public boolean isPreProcess() {
		return preProcess;
	}

	/**
	 * 设置融合范围内的简单对象是否需要去除重复的线或点,即预处理。当融合时如果需要统计对象数、分割数目、交叉数目、填洞数目等属性，
	 * 征服情况下该操作需要进行预处理操作，而预处理操作又可能会耗费大量的时间。
	 * 
	 * @param preProcess
	 *            需要设置的融合范围内的简单对象是否需要去除重复的线或点
	 */
	public void setPreProcess(boolean preProcess) {
		this.preProcess = preProcess;
	}

	/**
	 * 获取是否需要保存字段值为空的字段。
	 * 
	 * @return 需要保存字段值为空的字段为 true，否则为 false
	 */
	public boolean isNullValue() {
		return nullValue;
	}

	/**
	 * 设置是否需要保存字段值为空的字段
	 * 
	 * @param nullValue
	 *            需要设置的是否需要保存字段值为空的字段
	 */
	public void setNullValue(boolean nullValue) {
		this.nullValue = nullValue;
	}

	/**
	 * 获取融合的方式。
	 * 
	 * @return 融合的方式
	 * 
	 */
	public DissolveType getDissolveType() {
		return dissolveType;
	}

	/**
	 * 设置融合的方式。
	 * 
	 * @param dissolveType
	 *            需要设置的融合类型。
	 * 
	 */
	public void setDissolveType(DissolveType dissolveType) {
		this.dissolveType = dissolveType;
	}

	/**
	 * 获取融合时的容限， 此种情况主要是针对多个面对象融合时的处理。
	 * 
	 * @return 融合时的容限，0表示只对相邻的面进行融合，不相邻的不处理。
	 * 
	 */
	public double getTolerance() {
		return tolerance;
	}

	/**
	 * 设置融合时的容限， 此种情况主要是针对多个面对象融合时的处理。
	 * 
	 * @param tolerance
	 *            需要设置的融合时的容限。0表示只对相邻的面进行融合，不相邻的不处理。
	 * 
	 */
	public void setTolerance(double tolerance) {
		this.tolerance = tolerance;
	}

	/**
	 * 获取用于过滤的条件。
	 * 
	 * @return 用于过滤的条件。
	 */
	public String getFilterString() {
		return filterString;
	}

	/**
	 * 设置用于过滤的条件。当用多个面对象融合为一个时需要设置该项，如果仅仅是对单个面对象进行融合操作时不需要设置。
	 * 另外Dissolve融合功能中属性过滤功能。dissolve融合功能中filterStr是过滤源数据记录集的，
	 * 即先过滤掉与filterStr过滤条件不匹配的记录，然后再根据fieds中的字段参数进行属性拟合。
	 * 而多面聚合功能中filterStr是过滤聚合后的数据集的，即先根据filed中的字段参数进行属性拟合，
	 * 将源数据中具有相同属性的面对象融合为一个，最后根据filterStr对属性拟合的数据记录集进行过滤。
	 * 
	 * @param filterString
	 *            需要设置的用于过滤的条件。
	 */
	public void setFilterString(String filterString) {
		this.filterString = filterString;
	}
	
	/**
	 * 获取用于属性融合时的字段名。融合后这些字段将作为融合后数据集的字段。
	 * 
	 * @return 字段名。
	 */
	public String[] getFieldNames() {
		String[] strs = new String[fieldNames.size()];
		for (int i = 0; i < strs.length; i++) {
			strs[i] = fieldNames.get(i).toString();
		}
		return strs;
	}

	/**
	 * 设置用于属性融合的字段名。融合后这些字段将作为融合后的数据集字段。
	 * 
	 * @param strs 字段名。
	 */
	public void setFieldNames(String[] strs) {
		// Null is rejected here, while the statistics setters accept null to clear their lists.
		if(strs == null) {
			String message = InternalResource.loadString("value","Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		int size = strs.length;
		for (int i = 0; i < size; i++) {
			// Blank entries are rejected too. For example, {"A", " "} throws for value[1], and the
			// previous list stays intact because every entry is checked before it is replaced.
			if(strs[i]== null || strs[i].trim().equalsIgnoreCase("")) {
				String msg = InternalResource.loadString("value["+i+"]", "Global_StringIsNullOrEmpty", "spatialanalyst_resources");
				throw new IllegalArgumentException(msg);
			}
		}
		if(fieldNames != null) {
			fieldNames.clear();
		}
		// The names are copied into a new list, so later changes to the caller's array are not
		// seen.
		fieldNames = new ArrayList();
		for (int i = 0; i < size; i++) {
			fieldNames.add(strs[i]);
		}
	}
	
	/**
	 * 获取用于统计的字段。
	 * 
	 * @return 用于统计的字段。
	 */
	public String[] getStatisticsFieldNames() {
		if (statisticsFieldNames == null) {
			return new String[0];
		}
		String[] strs = new String[statisticsFieldNames.size()];
		for (int i = 0; i < strs.length; i++) {
			strs[i] = statisticsFieldNames.get(i).toString();
		}
		return strs;
	}

	/**
	 * 设置用于统计的字段。
	 * 
	 * @param strs 用于统计的字段。
	 */
	public void setStatisticsFieldNames(String[] strs) {
		// Null returns the list to unset: the getter then yields an empty array and the push sends
		// an empty array.
		if(strs == null) {
			statisticsFieldNames = null;
			return;
		}
		int size = strs.length;
		for (int i = 0; i < size; i++) {
			if(strs[i]== null || strs[i].trim().equalsIgnoreCase("")) {
				String msg = InternalResource.loadString("value["+i+"]", "Global_StringIsNullOrEmpty", "spatialanalyst_resources");
				throw new IllegalArgumentException(msg);
			}
		}
		if(statisticsFieldNames != null) {
			statisticsFieldNames.clear();
		}
		statisticsFieldNames = new ArrayList();
		for (int i = 0; i < size; i++) {
			statisticsFieldNames.add(strs[i]);
		}
	}
	
	/**
	 * 获取用于统计的方法
	 * 
	 * @return 统计的方法
	 */
	public StatisticsType[] getStatisticsTypes() {
		if (statisticsTypes == null) {
			return new StatisticsType[0];
		}
		StatisticsType[] result = new StatisticsType[statisticsTypes.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (StatisticsType) statisticsTypes.get(i);
		}
		return result;
	}

	/**
	 * 设置用于统计的方法
	 * 
	 * @param type 统计的方法
	 */
	public void setStatisticsTypes(StatisticsType[] type) {
		if(type == null) {
			statisticsTypes = null;
			return;
		}
		int size = type.length;
		for (int i = 0; i < size; i++) {
			// Every element is checked before the old list is replaced, so a null anywhere leaves
			// the previous types in place.
			if(type[i] == null) {
				String msg = InternalResource.loadString("value["+i+"]", "Global_StringIsNullOrEmpty", "spatialanalyst_resources");
				throw new IllegalArgumentException(msg);
			}
		}
		if(statisticsTypes != null) {
			statisticsTypes.clear();
		}
		statisticsTypes = new ArrayList();
		for (int i = 0; i < size; i++) {
			statisticsTypes.add(type[i]);
		}
	}
}
