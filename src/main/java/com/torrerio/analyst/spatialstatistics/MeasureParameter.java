/*
 * Holds the settings for center and dispersion measurements in Java fields, backed by a native
 * object reached through a handle. Each constructor creates that native object with jni_New and
 * resets it. The overridden getHandle then pushes the weight fields, ellipse size, group field,
 * distance method and statistics lists to the native side, so fields set in Java reach native code
 * only when the handle is next read. dispose deletes the native object and sets the handle to 0.
 */
package com.torrerio.analyst.spatialstatistics;

import java.util.ArrayList;

/**
 * @Class MeasureParameter
 * 中心及离散点量测参数类
 */
public class MeasureParameter extends InternalHandleDisposable {
	private double m_dPrecisionl = 0.0;
	private String m_sWeightFieldName;/// 空间权重字段名称
	private String m_sSelfWeightFieldName;/// 自身权重字段名称
	private EllipseSize m_ellipseSize = EllipseSize.SINGLE;/// 标准距离椭圆大小
	private String m_sGroupFieldName;/// 分组字段名称。
	/**
	 * Raw list of field-name strings; null means no names are set, and getHandle then sends an
	 * empty array.
	 */
	private ArrayList m_sStatisticsFieldNames;/// 统计字段名称集合。
	/**
	 * Raw list that only setStatisticsTypes fills, so every element is a non-null StatisticsType.
	 */
	private ArrayList m_StatisticsTypes;/// 统计字段类型集合。
	private DistanceMethod m_distanceMethod = DistanceMethod.EUCLIDEAN;/// 标准距离计算方法。
	private boolean m_bOrientation;///计算测量结果是否包含旋转方向

	/**
	 * 初始化MeasureParameter的新实例。
	 */
	public MeasureParameter() {
		long handle = MeasureParameterNative.jni_New();
		// The handle must be stored before Reset, because Reset reads it and does nothing while it
		// is 0.
		this.setHandle(handle, true);
		this.Reset();
	}

	/*
	 * 复位
	 * */
	void Reset() {
		// Reads the handle through super so the reset does not first run the field sync done by
		// the overridden getHandle.
		long handle = super.getHandle();
		if (handle != 0) {
			MeasureParameterNative.jni_Reset(handle);
		}
	}

	/**
	 * 以指定的量测参数类的对象初始化MeasureParameter类的新实例。
	 *
	 * @param measureParameter
	 */
	public MeasureParameter(MeasureParameter measureParameter) {
		// The argument is checked before jni_New, so a null source throws NullPointerException
		// without creating a native object.
		if (measureParameter == null) {
			String message = InternalResource.loadString(
					"measureParameter", "Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		long handle = MeasureParameterNative.jni_New();
		this.setHandle(handle, true);
		this.Reset();
		// Copying through the getters and setters gives the new object its own lists and
		// revalidates each statistics element.
		this.setWeightFieldName(measureParameter.getWeightFieldName());
		this.setSelfWeightFieldName(measureParameter.getSelfWeightFieldName());
		this.setEllipseSize(measureParameter.getEllipseSize());
		this.setGroupFieldName(measureParameter.getGroupFieldName());
		this.setStatisticsFieldNames(measureParameter.getStatisticsFieldNames());
		this.setStatisticsTypes(measureParameter.getStatisticsTypes());
		this.setDistanceMethod(measureParameter.getDistanceMethod());
		this.m_bOrientation = measureParameter.m_bOrientation;
	}

	// 返回句柄前先把当前参数同步到底层对象
	@Override
	protected long getHandle() {
		// Calling super here avoids recursing into this overridden method.
		long handle = super.getHandle();
		if (handle != 0) {
			MeasureParameterNative.jni_SetWeightField(handle, this.m_sWeightFieldName);

			MeasureParameterNative.jni_SetSelfWeightField(handle, this.m_sSelfWeightFieldName);

			// Enum settings reach native code as the integers returned by
			// InternalEnum.getUGCValue.
			int nEllipseSize = InternalEnum.getUGCValue(this.m_ellipseSize);
			MeasureParameterNative.jni_SetEllipseSize(handle, nEllipseSize);

			MeasureParameterNative.jni_SetGroupField(handle, this.m_sGroupFieldName);

			int nDistanceMethod = InternalEnum
					.getUGCValue(this.m_distanceMethod);
			MeasureParameterNative.jni_SetDistanceMethod(handle, nDistanceMethod);

			// A null list is sent as an empty array, so the native side always receives an array;
			// names {"POP", "AREA"} go across as a String[2] in the same order.
			if (this.m_sStatisticsFieldNames != null) {
				int count = this.m_sStatisticsFieldNames.size();
				String[] sStatisticsFieldNames = new String[count];
				for (int i = 0; i < count; i++) {
					sStatisticsFieldNames[i] = this.m_sStatisticsFieldNames
							.get(i).toString();
				}
				MeasureParameterNative.jni_SetStatisticsFieldNames(handle, sStatisticsFieldNames);
			} else {
				MeasureParameterNative.jni_SetStatisticsFieldNames(handle, new String[0]);
			}		
			// Each StatisticsType is converted to its integer value, keeping the order of the
			// list.
			if (this.m_StatisticsTypes!= null) {
				int count = this.m_StatisticsTypes.size();
				int[] statisticsTypes = new int[count];
				for (int i = 0; i < count; i++) {
					statisticsTypes[i] = InternalEnum
							.getUGCValue((StatisticsType) this.m_StatisticsTypes
									.get(i));
				}
				MeasureParameterNative.jni_SetStatisticsTypes(handle, statisticsTypes);
			} else {
				MeasureParameterNative.jni_SetStatisticsTypes(handle, new int[0]);
			}	
			
		}
		return handle;
	}

	@Override
	public void dispose() {
		// Because the handle is set to 0 afterwards, a second dispose call does nothing.
		if (super.getHandle() != 0) {
			MeasureParameterNative.jni_Delete(super.getHandle());
			super.setHandle(0);
		}
	}

	private double getPrecisionl() {
		return m_dPrecisionl;
	}

	private void setPrecisionl(double dPrecisionl) {
		m_dPrecisionl = dPrecisionl;
	}

	/// <summary>
	/// 获取空间权重字段名称
	/// </summary>
	public String getWeightFieldName() {
		return m_sWeightFieldName;
	}

	/// <summary>
	/// 设置空间权重字段名称
	/// </summary>
	public void setWeightFieldName(String value) {
		m_sWeightFieldName = value;
	}

	/// <summary>
	/// 获取自身权重字段名称
	/// </summary>
	public String getSelfWeightFieldName() {
		return m_sSelfWeightFieldName;
	}

	/// <summary>
	/// 设置自身权重字段名称
	/// </summary>
	public void setSelfWeightFieldName(String value) {
		m_sSelfWeightFieldName = value;
	}

	/// <summary>
	/// 获取标准距离椭圆大小
	/// </summary>
	public EllipseSize getEllipseSize() {
		return m_ellipseSize;
	}

	/// <summary>
	/// 设置标准距离椭圆大小
	/// </summary>
	public void setEllipseSize(EllipseSize value) {
		m_ellipseSize = value;
	}

	/// <summary>
	/// 获取分组字段名称
	/// </summary>
	public String getGroupFieldName() {
		return m_sGroupFieldName;
	}

	/// <summary>
	/// 设置分组字段名称。
	/// </summary>
	public void setGroupFieldName(String value) {
		m_sGroupFieldName = value;
	}

	/// <summary>
	/// 获取统计字段名称集合。
	/// </summary>
	public String[] getStatisticsFieldNames() {
		// Builds a new array on each call, so changing the returned array does not change the
		// stored list.
		if (m_sStatisticsFieldNames == null) {
			return null;
		} else {
			int count = m_sStatisticsFieldNames.size();
			String[] statisticsFieldNames = new String[count];
			for (int i = 0; i < count; i++) {
				statisticsFieldNames[i] = m_sStatisticsFieldNames.get(i)
						.toString();
			}
			return statisticsFieldNames;
		}
	}

	/// <summary>
	/// 设置统计字段名称集合。
	/// </summary>
	public void setStatisticsFieldNames(String[] value) {
		// Passing null removes all names.
		if (value == null) {
			m_sStatisticsFieldNames = null;
		} else {
			int count = value.length;
			// Every element is checked before the list is touched, so a bad array leaves the old
			// names in place; for {"A", " "} the trimmed index 1 is empty and
			// IllegalArgumentException is thrown.
			for (int i = 0; i < count; i++) {
				if (value[i] == null || value[i].trim().equalsIgnoreCase("")) {
					String message = InternalResource.loadString("value[" + i
							+ "]", "Global_StringIsNullOrEmpty",
							"spatialstatistics_resources");
					throw new IllegalArgumentException(message);
				}
			}
			// An existing list is cleared and refilled instead of being replaced.
			if (m_sStatisticsFieldNames != null) {
				m_sStatisticsFieldNames.clear();
			} else {
				m_sStatisticsFieldNames = new ArrayList();
			}
			for (int i = 0; i < count; i++) {
				m_sStatisticsFieldNames.add(value[i]);
			}
		}
	}

	/// <summary>
	/// 获取统计字段类型集合。
	/// </summary>
	public StatisticsType[] getStatisticsTypes() {
		// Like the field-name getter, returns a fresh array or null when no types are set.
		if (m_StatisticsTypes == null) {
			return null;
		} else {
			int count = m_StatisticsTypes.size();
			StatisticsType[] statisticsTypes = new StatisticsType[count];
			for (int i = 0; i < count; i++) {
				statisticsTypes[i] = (StatisticsType) m_StatisticsTypes.get(i);
			}
			return statisticsTypes;
		}
	}

	/// <summary>
	/// 设置统计字段类型集合。
	/// </summary>
	public void setStatisticsTypes(StatisticsType[] value) {
		if (value == null) {
			m_StatisticsTypes = null;
		} else {
			int count = value.length;
			// Only null elements are rejected here; the array is fully checked before the stored
			// list changes.
			for (int i = 0; i < count; i++) {
				if (value[i] == null) {
					String message = InternalResource.loadString("value[" + i
							+ "]", "Global_StringIsNullOrEmpty",
							"spatialstatistics_resources");
					throw new IllegalArgumentException(message);
				}
			}
			if (m_StatisticsTypes != null) {
				m_StatisticsTypes.clear();
			} else {
				m_StatisticsTypes = new ArrayList();
			}
			for (int i = 0; i < count; i++) {
				m_StatisticsTypes.add(value[i]);
			}
		}
	}

	/// <summary>
	/// 获取标准距离计算方法。
	/// </summary>
	public DistanceMethod getDistanceMethod() {
		return m_distanceMethod;
	}

	/// <summary>
	/// 设置标准距离计算方法。
	/// </summary>
	public void setDistanceMethod(DistanceMethod value) {
		m_distanceMethod = value;
	}

	/// <summary>
	/// 获取计算测量结果是否包含旋转方向，true：计算，false：不计算，默认false
	/// </summary>
	public boolean isOrientation() {
		return m_bOrientation;
	}

	/// <summary>
	/// 设置计算测量结果是否包含旋转方向。
	/// </summary>
	public void setOrientation(boolean value) {
		m_bOrientation = value;
	}
}
