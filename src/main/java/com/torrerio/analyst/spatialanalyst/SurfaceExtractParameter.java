package com.torrerio.analyst.spatialanalyst;

import java.util.Arrays;

/**
 * 等值线（面）的参数设置单。
 */
public class SurfaceExtractParameter
{
	/**
	 * All numeric fields start at zero and smoothing starts as NONE, so a bare instance sets no
	 * interval or datum.
	 */
	private double interval = 0;
	private double datumValue = 0;
	private int smoothness = 0;
	private SmoothMethod smoothMethod = SmoothMethod.NONE;
	private double resampleTolerance = 0.0;
	/**
	 * Null unless set; toString prints it as "null" through Arrays.toString.
	 */
	private double[] expectedZValues = null;
	
	/**
	 * SurfaceExtractParameter 的构造函数。
	 */
	public SurfaceExtractParameter()
	{
	}
	
	/**
	 * 根据给定的参数构造 SurfaceExtractParameter 对象。
	 * @param interval 提取等值线（或等值面）的间隔值。
	 * @param datumValue 提取等值线（或等值面）的起始值。
	 */
	public SurfaceExtractParameter(double interval, double datumValue)
	{
		// Runs the field initialisers first; interval and datum then override their zero defaults.
		this();
		
		this.interval = interval;
		this.datumValue = datumValue;
	}

    /**
     * 用指定的期望值构造 SurfaceExtractParameter 对象。
     * @param expectedZValues double 类型的值，此 double 类型的值包含期望要提取的值。
     */	
	public SurfaceExtractParameter(double[] expectedZValues)
	{
		this();
		
		// The caller's array is stored as is, so later changes to it show through this object.
		this.expectedZValues = expectedZValues;
	}	
	
	/**
	 * 获取等值线（面）提取过程中的基准值。
	 * @return 提取等值线（或等值面）的基准值。
	 */
	public double getDatumValue()
	{
		return this.datumValue;
	}
	
	/**
	 * 获取等值线（面）提取过程中的值的间隔。
	 * @return 提取等值线（或等值面）的间隔值。
	 */
	public double getInterval()
	{
		return this.interval;
	}
	
    /**
     * 返回提取等值线时的重采样容限（像素）。当对形成等值线节点进行平滑时，将对初始节点根据给定的重采样容限，进行抽稀处理。
     * @return 返回提取等值线时的重采样容限（像素）。
     */
	public double getResampleTolerance()
	{
		return this.resampleTolerance;
	}
	
    /**
     * 返回提取等值线时的平滑方式。
     * @return 返回提取等值线时的平滑方式。
     */
	public SmoothMethod getSmoothMethod()
	{
		return this.smoothMethod;
	}
	
    /**
     * 返回提取等值线时的平滑度。
     * @return 返回提取等值线时的平滑度。
     */	
	public int getSmoothness()
	{
		return this.smoothness;
	}	
	
    /**
     * 获取用户指定的期望提取等值线的 Z 值。
     * @return 返回期望提取等值线的 Z 值。
     */	
	public double[] getExpectedZValues()
	{
		// Returns the stored array itself, not a copy.
		return this.expectedZValues;
	}
	
	/**
	 * 设置等值线（面）提取过程中的基准值。
	 * @param value 提取等值线（或等值面）的基准值。
	 */
	public void setDatumValue(double value)
	{
		this.datumValue = value;
	}
	
	/**
	 * 设置等值线（面）提取过程中的值的间隔。
	 * @param value 提取等值线（或等值面）的间隔值。
	 */
	public void setInterval(double value)
	{
		this.interval = value;
	}
	
    /**
     * 设置提取等值线时的重采样容限（像素），单位为像素。
     * @param value 提取等值线时的重采样容限（像素）。
     */
	public void setResampleTolerance(double value)
	{
		this.resampleTolerance = value;
	}
	
    /**
     * 设置提取等值线时的平滑方式。
     * @param value 提取等值线时的平滑方式。
     */
	public void setSmoothMethod(SmoothMethod value)
	{
		// Not null-checked; a null method makes toString throw when it calls name().
		this.smoothMethod = value;
	}
	
    /**
     * 设置等值线、等值面的平滑度，取值范围为 0 到 5。
     * @param value 提取等值线、等值面的平滑度。
     */	
    public void setSmoothness(int value)
    {
        // Bounds are inclusive: 0 and 5 are accepted, while -1 or 6 throw and leave the old value
        // in place.
        if (value < 0 || value > 5)
        {
            String errorMessage = InternalResource.loadString("smoothness", 
                	"SurfaceExtractParameter_BetweenZeroAndFive", "spatialanalyst_resources");
            throw new IllegalArgumentException(errorMessage);
        }
        this.smoothness = value;
    }	
	
	/**
	 * 设置等值线（面）提取过程中的期望值。
	 * @param value 期望提取的 Z 值的集合。
	 */
	public void setExpectedZValues(double[] value)
	{
		// No check on length or order; null or empty is stored as given.
		this.expectedZValues = value;
	}
	
	/**
	 * 返回表示当前对象参数设置的字符串。
	 * @return 返回表示当前对象参数设置的字符串。
	 */
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("{DatumValue=");
		buffer.append(this.getDatumValue());
		buffer.append(",Interval=");
		buffer.append(this.getInterval());
		buffer.append(",SmoothMethod=");
		// Throws NullPointerException if the smoothing method was set to null.
		buffer.append(this.getSmoothMethod().name());
		buffer.append(",Smoothness=");
		buffer.append(this.getSmoothness());
		buffer.append(",ResampleTolerance=");
		buffer.append(this.getResampleTolerance());
		buffer.append(",ExpectedZValues=");
		buffer.append(Arrays.toString(this.getExpectedZValues()));
		buffer.append("}");
		return buffer.toString();
	}
}
