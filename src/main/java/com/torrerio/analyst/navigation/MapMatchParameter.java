/*
 * Holds the settings for GPS preprocessing: a point dataset, the names of its velocity, time and
 * angle fields, and a rarefy period. Each setter checks its input and throws
 * IllegalArgumentException with a localized message when the check fails. The dataset must be null
 * or of point type, field names must be non-blank, and the period must not be negative.
 * PathAnalyst.prepareData reads these values through the getters and also checks that each named
 * field exists in the dataset.
 */
package com.torrerio.analyst.navigation;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

/**
 * <p>地图匹配参数。</p>
 * <p>地图匹配参数包含了与地图匹配有关的参数设置。例如:所使用的点数据、车辆行驶的速度、角度
 * 等等。用户可以通过设定不同的参数以适应实际的应用。</p>
 *
 *
 */
public class MapMatchParameter {

	/**
	 * Null until set. The copy constructor shares this reference with the source object.
	 */
	private DatasetVector m_datasetVector;
	/**
	 * The empty string means no velocity field. prepareData skips the field-existence check for
	 * velocity and angle when they are empty.
	 */
	private String m_strVelocity;
	private String m_strTime;
	private String m_strAngle;
	/**
	 * Passed unchanged to native preprocessing as the rarefyTime argument.
	 */
	private int m_rarefyTime;

	/**
	 * <p>构造一个新的 MapMatchParameter 对象。</p>
	 */
	public MapMatchParameter() {
		m_datasetVector = null;
		// Empty defaults can't be restored through the setters, because the setters reject blank
		// names.
		m_strVelocity = "";
		m_strTime = "";
		m_strAngle = "";
		m_rarefyTime = 30;
	}

	/**
	 * 用一个已经存在的 MapMatchParameter 对象，构造一个新的 MapMatchParameter 对象。
	 *
	 * @param parameter 已经存在的 MapMatchParameter 对象。
	 */
	public MapMatchParameter(MapMatchParameter parameter) {
		// A null argument throws NullPointerException on the first getter call.
		m_datasetVector = parameter.getDatasetVector();
		m_strVelocity = parameter.getVelocity();
		m_strTime = parameter.getTime();
		m_strAngle = parameter.getAngle();
		m_rarefyTime = parameter.getRarefyTime();
	}

	/**
	 * <p>设置地图匹配所使用的点数据集。仅支持点数据集，其他类型会被当做非法数据检查。<p>
	 *
	 * @param value 参与地图匹配运算的点数据集。
	 */
	public void setDatasetVector(DatasetVector value){

		// Null is accepted and clears the dataset. Any non-null dataset that is not of point type
		// is rejected.
		if (value != null && value.getType() != DatasetType.POINT){
			String message = InternalResource.loadString("value", "DatasetTypeMustBePoint", "navigation_resources");
			throw new IllegalArgumentException(message);
		}

		m_datasetVector = value;
	}

	/**
	 * <p>获取地图匹配使用的点数据集。</p>
	 *
	 * @return DatasetVector
	 */
	public DatasetVector getDatasetVector(){
		return m_datasetVector;
	}

	/**
	 * <p>设置数据点的速度字段，该字段用于描述采样点对应的车辆的运动速度，单位为 km/h。速度字段可选。</p>
	 *
	 * @param value 速度字段。
	 */
	public void setVelocity(String value){

		// The trim() check rejects whitespace-only names such as "  ". The stored value keeps the
		// caller's original spacing.
		if(value == null || value.trim().length() == 0 ){
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "navigation_resources");
			throw new IllegalArgumentException(message);
		}

		m_strVelocity = value;
	}

	/**
	 * <p>获取数据点的速度字段。</p>
	 *
	 * @return String 速度字段。
	 */
	public String getVelocity(){
		return m_strVelocity;
	}

	/**
	 * <p>设置数据点采样的时间字段，该字段用于记录采样点对应的时间。时间字段必填。</p>
	 *
	 * @param value 时间字段。
	 */
	public void setTime(String value){

		if(value == null || value.trim().length() == 0){
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "navigation_resources");
			throw new IllegalArgumentException(message);
		}

		m_strTime = value;
	}

	/**
	 * <p>获取数据点的时间字段。</p>
	 *
	 * @return String 数据点的时间字段。
	 */
	public String getTime(){
		return m_strTime;
	}

	/**
	 * <p>设置数据点的角度字段，该字段用于描述采样点对应的车辆的行进角度，单位为度。角度字段可选。</p>
	 *
	 * @param value 角度字段。
	 */
	public void setAngle(String value){
		if(value == null || value.trim().length() == 0){
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "navigation_resources");
			throw new IllegalArgumentException(message);
		}
		m_strAngle = value;
	}

	/**
	 * <p>获取数据点的角度字段。</p>
	 *
	 * @return String 数据点的角度字段。
	 */
	public String getAngle(){
		return m_strAngle;
	}


	/**
	 * <p>设置要稀疏处理下载定位点的周期时间，周期时间为 ms。</p>
	 *
	 * @param value 稀疏的周期。
	 */
	public void setRarefyTime(int value) {

		// Zero is accepted. Only negative periods throw.
		if (value < 0){
			String message = InternalResource.loadString("value", "MustEqualsOrGreaterThanZero", "navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		this.m_rarefyTime = value;
	}

	/**
	 * <p>获取设置稀疏化下载定位点的周期时间，周期时间为 ms。</p>
	 *
	 * @return int
	 */
	public int getRarefyTime() {
		return this.m_rarefyTime;
	}



}
