package com.torrerio.realspace;

import com.torrerio.data.Point3D;

import java.awt.Color;

/**
 * 设置动态对象的状态，是指设置对象的属性或者特征的集合。该类主要包括位置、朝向、动态对象大小、自传参数信息以及尾迹信息。
 */
public class DynamicObjectState {

	/**
	 * An id of -1 marks a state whose ID has not been set yet.
	 */
	private int id = -1;
	private double longitude = 0;
	private double latitude = 0;
	private double altitude = 0;
	private double heading = 0;
	private double pitch = 0;
	/**
	 * The defaults are unit scale, rotation about the Z axis, and no offset.
	 */
	private Point3D scale = new Point3D(1, 1, 1);
	private Point3D selfRotAxis = new Point3D(0, 0, 1);
	private double rotationSpeed = 0;
	private Point3D offset;
	private double rotationAngle = 0;
	private Color objectColor = Color.white;

	private double ribbonLength = 20;

	public DynamicObjectState() {
		offset = new Point3D(0, 0, 0);
	}

	/**
	 * 获取动态对象的 ID 值。
	 *
	 * @return int 型，动态对象的 ID 值
	 */
	public int getID() {
		return id;
	}

	/**
	 * 设置动态对象的ID值
	 *
	 * @param id int 型，动态对象的 ID 值
	 */
	public void setID(int id) {
		this.id = id;
	}

	/**
	 * 返回对象所在经度
	 *
	 * @return double 型，对象所在的经度，单位为度(°)，取值范围为：[-180,180]
	 */
	public double getLongitude() {
		return longitude;
	}

	/**
	 * 设置对象所在经度，单位为度(°)
	 *
	 * @param longitude double型，对象所在经度，取值范围：[-180,180]
	 */
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/**
	 * 返回对象所在纬度
	 *
	 * @return double 型，对象所在的纬度，单位为度(°)，取值范围为：[-90,90]
	 */
	public double getLatitude() {
		return latitude;
	}

	/**
	 * 设置对象所在纬度，单位为度(°)
	 *
	 * @param latitude double型，取值范围：[-90,90]
	 */
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	/**
	 * 返回对象的高度，即距离地表的高度，单位为米
	 *
	 * @return double 型，对象所在的高度
	 */
	public double getAltitude() {
		return altitude;
	}

	/**
	 * 设置对象的高度，即距离地表的高度，单位为米
	 *
	 * @param altitude double型设置对象所在的高度
	 */
	public void setAltitude(double altitude) {
		this.altitude = altitude;
	}

	/**
	 * 获取网络模型的缩放比例，返回的是三维点表示的缩放比例
	 *
	 * @return 三维点对象，表示网络模型的缩放比例
	 */
	public Point3D getScale() {
		// This returns the stored Point3D itself, with no copy made, so a caller changing it
		// changes this state.
		return scale;
	}

	/**
	 * 设置网络模型的缩放比例
	 *
	 * @param scale Point3D型，表示设置的网络模型的缩放比例
	 */
	public void setScale(Point3D scale) {
		// The reference is kept as given; null is not rejected.
		this.scale = scale;
	}

	/**
	 * 获取动态对象的航向角，单位为度(°)
	 *
	 * @return double 型，动态对象的航向角，单位为度(°)
	 */
	public double getHeading() {
		return heading;
	}

	/**
	 * 设置动态对象的航向角，单位为度(°)
	 *
	 * @param heading double 型，动态对象的航向角，单位为度(°)
	 */
	public void setHeading(double heading) {
		this.heading = heading;
	}

	/**
	 * 获取动态对象的倾斜角，单位为度(°)
	 *
	 * @return double 型，动态对象的倾斜角，单位为度(°)
	 */
	public double getPitch() {
		return pitch;
	}

	/**
	 * 设置动态对象的倾斜角，单位为度(°)
	 *
	 * @param pitch 设置动态对象的倾斜角，单位为度(°)
	 */
	public void setPitch(double pitch) {
		this.pitch = pitch;
	}

	/**
	 * 获取对象的自传轴
	 *
	 * @return 三维点对象，表示该对象的自传轴
	 */
	public Point3D getSelfRotAxis() {
		return selfRotAxis;
	}

	/**
	 * 设置对象的自传轴
	 *
	 * @param selfRotAxis 三维点对象，表示对象的自传轴
	 */
	public void setSelfRotAxis(Point3D selfRotAxis) {
		this.selfRotAxis = selfRotAxis;
	}

	/**
	 * 获取对象的自转速度，即每秒转过的角度，单位为度(°)
	 *
	 * @return double 型，对象的自转速度
	 */
	public double getRotationSpeed() {
		return rotationSpeed;
	}

	/**
	 * 设置对象的自转速度，即每秒转过的角度，单位为度(°)
	 *
	 * @param rotationSpeed double 类型，对象的自转速度
	 */
	public void setRotationSpeed(double rotationSpeed) {
		this.rotationSpeed = rotationSpeed;
	}

	/**
	 * 获取动态对象的颜色
	 *
	 * @return Color 型，动态对象的颜色
	 */
	public Color getObjectColor() {
		return objectColor;
	}

	/**
	 * 设置动态对象的颜色
	 *
	 * @param objectColor Color 型，表示动态对象的颜色
	 */
	public void setObjectColor(Color objectColor) {
		this.objectColor = objectColor;
	}

	/**
	 * 获取尾迹的长度
	 *
	 * @return double 型，表示尾迹的长度
	 */
	public double getRibbonLength() {
		return ribbonLength;
	}

	/**
	 * 设置尾迹的长度
	 *
	 * @param ribbonLength Double 型，表示尾迹的长度
	 */
	public void setRibbonLength(Double ribbonLength) {
		// A boxed Double is taken here and unboxed on assignment, so passing null throws
		// NullPointerException.
		this.ribbonLength = ribbonLength;
	}

	/**
	 * 获取模型自传的参考角，单位为度(°)
	 *
	 * @return double 型，模型自传的参考角，单位为度(°)
	 */
	public double getRotationAngle() {
		return rotationAngle;
	}

	/**
	 * 设置模型自传的参考角，单位为度(°)
	 *
	 * @param rotationAngle double 型，表示模型自传的参考角，单位为度(°)
	 */
	public void setRotationAngle(double rotationAngle) {
		this.rotationAngle = rotationAngle;
	}

	/**
	 * 获取偏移值
	 */
	public Point3D getOffset() {
		return offset;
	}

	public void setOffset(Point3D offset) {
		this.offset = offset;
	}

}
