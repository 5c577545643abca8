/*
 * Keeps dissolve settings in Java fields, and the plain getters and setters touch only those
 * fields. The overridden getHandle copies every field into the native parameter object each time
 * it is called, so native code sees the current values only through that method. Both constructors
 * create and reset the native object. The copy constructor then reads the source through its
 * getters and writes through this object's setters. dispose uses super.getHandle, so deleting the
 * object never triggers that copy.
 */
package com.torrerio.realspace.spatialanalyst;

import java.util.ArrayList;

/***
 * 融合分析参数类
 * 注意：在使用融合方法的时候，必须先调用好融合的参数。
 * */
public class DissolveParameter3D extends InternalHandleDisposable {

	/**
	 * Starts as null until a value is set, and is sent to native code only inside getHandle.
	 */
	private DissolveType3D m_dissolveType;

	/**
	* 获取或设置本融合操作是否将值为空值的记录作为同一个对待，默认为 false。
	*/
	private boolean m_bDissolveNullValue;

	/**
	* 获取或设置融合容限
	*/
	private double m_dTolerance;

	/**
	* 获取或设置源数据过滤条件。
	*/
	private String m_sFilterString;

	/**
	* 获取或设置指定参与融合计算的字段。
	*/
	private ArrayList<String> m_sFieldNames;

	/**
	*  获取或设置一个字符串数组，设置需要进行统计分析的字段名称。
	*/
	private ArrayList<String> m_sStatisticsFieldNames;

	/**
	* 获取或设置一个统计模式数组
	*/
	private ArrayList<StatisticsType3D> m_statisticsTypes;

	/**
	 * 以默认值构造 DissolveParameter3D 类型的新实例
	 */
	public DissolveParameter3D() {
		// Reset runs right after the handle is stored, since it reads the handle back through
		// super.getHandle and does nothing when that handle is zero.
		long handle = DissolveParameter3DNative.jni_New();
		setHandle(handle, true);
		Reset();
	}

	void Reset() {
		long handle = super.getHandle();
		if (handle != 0) {
			DissolveParameter3DNative.jni_Reset(handle);
		}
	}

	/**
	 * 以给定的 DissolveParameter3D 类型的对象为参数作为其值，构造 DissolveParameter3D 类型的新实例。
	 */
	public DissolveParameter3D(
			DissolveParameter3D dissolveParameter) {
		// A null source throws NullPointerException, not IllegalArgumentException, before any
		// native object is created.
		if (dissolveParameter == null) {
			String message = InternalResource.loadString(
					"DissolveParameter",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new NullPointerException(message);
		}

		long handle = DissolveParameter3DNative.jni_New();
		setHandle(handle, true);
		Reset();

		setDissolveType(dissolveParameter.getDissolveType());
		setNullValue(dissolveParameter.isNullValue());
		setTolerance(dissolveParameter.getTolerance());

		setFilterString(dissolveParameter.getFilterString());

		// getFieldNames returns an empty array when the source has no list, so setFieldNames gets
		// an empty array instead of null and does not throw.
		setFieldNames(dissolveParameter.getFieldNames());

		// The getters return empty arrays when the source fields are null, so the copy holds empty
		// lists where the source held null. getHandle sends an empty array to native code either
		// way.
		setStatisticsFieldNames(dissolveParameter.getStatisticsFieldNames());
		setStatisticsTypes(dissolveParameter.getStatisticsTypes());

	}

	/**
	 * Every call copies all fields into the native object before returning the handle. When
	 * m_sFieldNames is null, no field names are sent and native code keeps whatever it last held.
	 * For a null statistics list, an empty array is sent instead.
	 */
	@Override
	protected long getHandle() {
		long handle = super.getHandle();
		if (handle != 0) {
			int nDissovlveType = InternalEnum.getUGCValue(m_dissolveType);
			DissolveParameter3DNative.jni_SetDissolveType(handle,
					nDissovlveType);
			DissolveParameter3DNative.jni_SetNullValue(handle,
					m_bDissolveNullValue);
			DissolveParameter3DNative.jni_SetTolerance(handle,
					m_dTolerance);
			// The filter string is passed as it is, so it may be null.
			DissolveParameter3DNative.jni_SetFilterString(handle,
					m_sFilterString);
			if (m_sFieldNames != null) {
				int count = m_sFieldNames.size();
				String[] fieldNames = new String[count];
				for (int i = 0; i < count; i++) {
					fieldNames[i] = m_sFieldNames.get(i).toString();
				}

				DissolveParameter3DNative
						.jni_SetFieldNames(handle, fieldNames);
			}
			if (m_sStatisticsFieldNames != null) {
				int count = m_sStatisticsFieldNames.size();
				String[] sStatisticsFieldNames = new String[count];
				for (int i = 0; i < count; i++) {
					sStatisticsFieldNames[i] = m_sStatisticsFieldNames.get(i)
							.toString();
				}

				DissolveParameter3DNative.jni_SetStatisticsFieldNames(
						handle, sStatisticsFieldNames);
			} else {
				DissolveParameter3DNative.jni_SetStatisticsFieldNames(
						handle, new String[] {});
			}
			if (m_statisticsTypes != null) {
				int count = m_statisticsTypes.size();
				int[] statisticsTypes = new int[count];
				for (int i = 0; i < count; i++) {
					statisticsTypes[i] = InternalEnum
							.getUGCValue(m_statisticsTypes
									.get(i));
				}

				DissolveParameter3DNative.jni_SetStatisticsTypes(
						handle, statisticsTypes);
			} else {
				DissolveParameter3DNative.jni_SetStatisticsTypes(
						handle, new int[] {});
			}
		}

		return handle;
	}

	/**
	 * Zeroes the handle only after a real delete. Using super.getHandle avoids copying fields into
	 * an object that is about to be freed.
	 */
	public void dispose() {
		if (super.getHandle() != 0) {
			DissolveParameter3DNative.jni_Delete(super.getHandle());
			setHandle(0);
		}
	}

	/**
	 * 获取本融合操作是否将值为空值的记录作为同一个对待，默认为 false。
	 */
	public boolean isNullValue() {
		return m_bDissolveNullValue;
	}

	/**
	 * 设置本融合操作是否将值为空值的记录作为同一个对待。
	 */
	public void setNullValue(boolean value) {
		m_bDissolveNullValue = value;
	}

	/**
	 * 获取融合类型。
	 */
	public DissolveType3D getDissolveType() {
		return m_dissolveType;
	}

	/**
	 * 设置融合类型。
	 */
	public void setDissolveType(DissolveType3D value) {

		m_dissolveType = value;
	}

	/**
	 * 获取融合容限
	 */
	public double getTolerance() {
		return m_dTolerance;
	}

	/**
	 * 设置融合容限
	 */
	public void setTolerance(double value) {
		m_dTolerance = value;
	}

	/**
	 * 获取源数据过滤条件。
	 */
	public String getFilterString() {
		return m_sFilterString;
	}

	/**
	 * 设置源数据过滤条件。
	 */
	public void setFilterString(String value) {

		m_sFilterString = value;
	}

	/**
	 * 获取指定参与融合计算的字段。
	 */
	public String[] getFieldNames() {
		// Builds a new array on each call, so changing it does not change the stored list. A null
		// list gives a zero-length array.
		int count = m_sFieldNames == null ? 0 : m_sFieldNames.size();
		String[] fieldNames = new String[count];
		for (int i = 0; i < count; i++) {
			fieldNames[i] = m_sFieldNames.get(i).toString();
		}
		return fieldNames;

	}

	/**
	 * 设置指定参与融合计算的字段。
	 */
	public void setFieldNames(String[] value) {
		// Unlike the statistics setters, null is rejected here with NullPointerException.
		if (value == null) {
			String message = InternalResource.loadString(
					"value",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new NullPointerException(message);
		}
		int count = value.length;
		// All entries are checked before the list is replaced, so one null or blank name throws
		// with its index and leaves the old list as it was.
		for (int i = 0; i < count; i++) {
			if (value[i] == null || value[i].trim().equalsIgnoreCase("")) {
				String message = InternalResource.loadString(
						"value[" + i + "]",
						"Global_StringIsNullOrEmpty",
						"spatialanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		if (m_sFieldNames != null) {
			m_sFieldNames.clear();
		}
		m_sFieldNames = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			m_sFieldNames.add(value[i]);
		}

	}

	/**
	 * 获取需要进行统计分析的字段名称。
	 */
	public String[] getStatisticsFieldNames() {
		int count = m_sStatisticsFieldNames == null ? 0 : m_sStatisticsFieldNames.size();
		String[] statisticsFieldNames = new String[count];
		for (int i = 0; i < count; i++) {
			statisticsFieldNames[i] = m_sStatisticsFieldNames.get(i).toString();
		}

		return statisticsFieldNames;
	}

	/**
	 * 设置需要进行统计分析的字段名称。
	 */
	public void setStatisticsFieldNames(String[] value) {

		// Null clears the list. getHandle then sends an empty array of statistics field names.
		if (value == null) {
			m_sStatisticsFieldNames = null;
			return;
		}
		int count = value.length;
		// Names that are blank after trim are rejected just like null ones, before the stored list
		// is touched.
		for (int i = 0; i < count; i++) {
			if (value[i] == null || value[i].trim().equalsIgnoreCase("")) {
				String message = InternalResource.loadString(
						"value[" + i + "]",
						"Global_StringIsNullOrEmpty",
						"spatialanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		if (m_sStatisticsFieldNames != null) {
			m_sStatisticsFieldNames.clear();
		}

		m_sStatisticsFieldNames = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			m_sStatisticsFieldNames.add(value[i]);
		}

	}

	/**
	 * 获取统计模式数组
	 */
	public StatisticsType3D[] getStatisticsTypes() {
		int count = m_statisticsTypes == null ? 0 : m_statisticsTypes.size();
		StatisticsType3D statisticsTypes[] = new StatisticsType3D[count];
		for (int i = 0; i < count; i++) {
			statisticsTypes[i] = m_statisticsTypes.get(i);
		}
		return statisticsTypes;
	}

	/**
	 * 设置统计模式数组
	 */
	public void setStatisticsTypes(StatisticsType3D[] value) {
		// Null clears the list, and getHandle then sends an empty type array. Null elements are
		// rejected before the stored list is replaced.
		if (value == null) {
			m_statisticsTypes = null;
			return;
		}

		int count = value.length;
		for (int i = 0; i < count; i++) {
			if (value[i] == null) {

				String message = InternalResource.loadString(
						"value[" + i + "]",
						"Global_StringIsNullOrEmpty",
						"spatialanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		if (m_statisticsTypes != null)
			m_statisticsTypes.clear();
		m_statisticsTypes = new ArrayList<StatisticsType3D>();
		for (int i = 0; i < count; i++) {
			m_statisticsTypes.add(value[i]);
		}

	}
}
