package com.torrerio.realspace;

import com.torrerio.data.AltitudeMode;
import com.torrerio.data.Toolkit;

/**
 * @desc 描述相机观察位置的类，封装了以下内容:<br />
 * Altitude：视点高度<br />
 * Latitude：控制点纬度坐标<br />
 * Longitude：控制点经度坐标<br />
 * Range：视点到控制点的距离<br />
 * Heading：方位角(即焦点方向,以正北为起始方向,顺时针旋转的角度)<br />
 * Tilt：俯仰角(即焦点方向,以竖直方向为起始方向,向下旋转的角度)，有效范围：[0, 90]<br />
 * Altitude Mode：高度值的基准位置：绝对高度或贴地高度。<br />
 */
public class LookAt 
{
	private double latitude;
	private double longitude;
	private double altitude;
	private double tilt;
	private double heading;
	private double range;
    private AltitudeMode altitudeMode;

    /**
     * @desc 使用指定的经度、纬度和距离构造LookAt实例，高度模式为绝对高度。
     * @param longitude 控制点经度坐标
     * @param latitude 控制点纬度坐标
     * @param range 视点到控制点的距离
     */
    public LookAt(double longitude, double latitude, double range)
    {
        // The other angles start at 0, so the camera looks straight down due north at the given
        // range.
        init(longitude, latitude, 0, 0, 0 , range ,AltitudeMode.ABSOLUTE);
    }

    /**
     * @desc 使用指定的经度、纬度、距离和高度模式构造LookAt实例。
     * @param longitude 控制点经度坐标
     * @param latitude 控制点纬度坐标
     * @param range 视点到控制点的距离
     * @param mode 高度值的基准位置：绝对高度或贴地高度
     */
    public LookAt(double longitude, double latitude, double range, AltitudeMode mode)
    {
        init( longitude,latitude, 0, 0, 0 , range ,mode);
    }

    /**
     * @desc 使用指定的经度、纬度、高度、方位角、仰角、距离和高度模式构造LookAt实例。
     * @param longtitude 控制点经度坐标
     * @param latitude 控制点纬度坐标
     * @param altitude 视点高度
     * @param mode 高度值的基准位置：绝对高度或贴地高度
     * @param heading 方位角(即焦点方向,以正北为起始方向,顺时针旋转的角度)
     * @param tilt 俯仰角(即焦点方向,以竖直方向为起始方向,向下旋转的角度)
     * @param range 视点到控制点的距离
     */
    public LookAt(double longtitude, double latitude, double altitude, AltitudeMode mode, double heading, double tilt, double range)
    {
        init(longtitude, latitude, altitude, heading, tilt, range ,mode);
    }

    /**
     * Takes heading before tilt and range, while the public seven-argument constructor takes mode,
     * heading, tilt, range; keep the argument order straight when calling it.
     */
    private void init(double longtitude, double latitude, double altitude, double heading, double tilt, double range,AltitudeMode mode)
    {
        this.altitude = altitude;
        this.latitude = latitude;
        // The parameter is spelled longtitude, so the field is assigned without this; renaming the
        // parameter to longitude would make this line assign it to itself.
        longitude = longtitude;
        this.heading = heading;
        this.tilt = tilt;
        this.range = range;
        altitudeMode = mode;
    }

    /**
     * @desc 控制点纬度坐标。
     * @return 控制点纬度坐标。
     */
    public double getLatitude()
    {
        return latitude;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    /**
     * @desc 控制点经度坐标
     * @return  控制点经度坐标
     */
    public double getLongitude()
    {
        return longitude;
    }

    /**
     * Named setLongtitude while the getter is getLongitude, so the pair does not form a bean
     * property.
     */
    public void setLongtitude(double longtitude)
    {
        longitude = longtitude;
    }

    /**
     * @desc 视点高度
     * @return 视点高度
     */
    public double getAltitude()
    {
        return altitude;
    }

    public void setAltitude(double altitude)
    {
        this.altitude = altitude;
    }

    /**
     * @desc 俯仰角(即焦点方向,以竖直方向为起始方向,向下旋转的角度)，有效范围：[0, 90]
     * @return 俯仰角(即焦点方向,以竖直方向为起始方向,向下旋转的角度)
     */
    public double getTilt()
    {
        return  tilt;
    }

    public void setTilt(double tilt)
    {
        this.tilt = tilt;
    }

    /**
     * @desc 方位角(即焦点方向,以正北为起始方向,顺时针旋转的角度)
     * @return 方位角，视点方向。
     */
    public double getHeading()
    {
        return heading;
    }

    public void setHeading(double heading)
    {
        this.heading = heading;
    }

    /**
     * @desc 视点到控制点的距离。
     * @return 视点到控制点的距离。
     */
    public double getRange()
    {
        return  range;
    }

    public void setRange(double range)
    {
        this.range = range;
    }

    /**
     * @desc 高度值的基准位置：绝对高度或者贴地高度。
     */
    public AltitudeMode getAltitudeMode()
    {
        return altitudeMode;
    }

    public void setAltitudeMode(AltitudeMode mode)
    {
        altitudeMode = mode;
    }

    /**
     * @desc 获取一个值，该值指示当前实例是否有效。
     * @return 布尔类型，所有数值都不是 NaN 且俯仰角在 [0, 90] 内时为 true;否则为 false。
     */
    public boolean isValid()
    {
        // Only tilt has a range check; heading, latitude and longitude accept any non-NaN value,
        // infinities included.
        return !(Double.isNaN(altitude) || Double.isNaN(latitude) || Double.isNaN(longitude) || Double.isNaN(tilt) || Double.isNaN(heading) || Double.isNaN(range) || tilt < 0 || tilt >90);
    }

    /**
     * @desc 比较当前实例是否与另一个实例相等。
     * @param value 与当前实例进行比较的实例。
     * @return 布尔类型，当前实例是否与另一个实例相等，相等返回true；否则返回false。
     */
    public boolean equals(LookAt value)
    {
        //只比较数值，除高度模式外各属性值都相等，则两个实例相等
    	if (value == null) {
    		return false;
    	}
    	
        if (Toolkit.isZero(altitude - value.getAltitude()) && Toolkit.isZero(latitude - value.getLatitude())
        		&& Toolkit.isZero(longitude - value.getLongitude()) && Toolkit.isZero(heading - value.getHeading())
        		&& Toolkit.isZero(tilt - value.getTilt())&& Toolkit.isZero(range - value.getRange()))
        {
            return true;
        }
        return false;
    }

    /**
     * @desc 字符串信息
     * @return 字符串信息
     */
    @Override
    public String toString()
    {
    	StringBuffer result=new StringBuffer();
		result.append("{Altitude=");
		result.append(getAltitude());
		// The key is spelled Longtitude; anything that parses this text depends on that spelling.
		result.append(",Longtitude=");
		result.append(getLongitude());
		result.append(",Latitude=");
		result.append(getLatitude());
		result.append(",Heading=");
		result.append(getHeading());
		result.append(",Tilt=");
		result.append(getTilt());
		result.append(",Range=");
		result.append(getRange());
		result.append(",AltitudeMode=");
		result.append(getAltitudeMode());
		result.append("}");
		return result.toString();
    }

}
