/*
 * Holds the settings for a 3D buffer: a distance, an end type and a segment count used as quality,
 * starting from 0.0, ROUND and 18. Each setter checks its value and throws
 * IllegalArgumentException with a localized message on bad input.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.analyst.spatialanalyst.BufferEndType;

public class BufferAnalyst3DParameter
{
	public BufferAnalyst3DParameter()
	{
		this.m_bufferDistance = 0.0;
		this.m_bufferEndType = BufferEndType.ROUND;
		this.m_bufferQuality = 18;
	}
	/**
	 * Copies through the getters, so the end type reference is shared with the source; a null
	 * argument throws NullPointerException.
	 */
	public BufferAnalyst3DParameter(BufferAnalyst3DParameter bufferAnalyst3DParameter)
	{
		this.m_bufferDistance = bufferAnalyst3DParameter.getBufferDistance();
		this.m_bufferEndType = bufferAnalyst3DParameter.getEndType();
		this.m_bufferQuality = bufferAnalyst3DParameter.getBufferQuality();
	}
	private double m_bufferDistance;
	public double getBufferDistance()
	{
		return this.m_bufferDistance;
	}
	public void setBufferDistance(double value)
	{
		// Only negative values are rejected, so 0.0, the default, is accepted.
		if (value < 0)
		{
			 String strExceptionInfo = InternalResource.loadString("bufferDistance","BufferDistanceShouldBeGreaterThanZero","spatialanalyst3d_resources"); 
			throw new IllegalArgumentException(strExceptionInfo);
		}
		this.m_bufferDistance = value;
	}
	private BufferEndType m_bufferEndType;
	public BufferEndType getEndType()
	{
		return this.m_bufferEndType;
	}
	public void setEndType(BufferEndType value)
	{
		if (value == null)
		{
			 String strExceptionInfo = InternalResource.loadString("bufferEndType","Global_ArgumentNull","spatialanalyst3d_resources"); 
			throw new IllegalArgumentException(strExceptionInfo);
		}
		this.m_bufferEndType = value;
	}
	private int m_bufferQuality;
	public int getBufferQuality()
	{
		return this.m_bufferQuality;
	}
	public void setBufferQuality(int value)
	{
		// The range 4 to 200 is inclusive: 3 and 201 throw, while 4 and 200 are stored.
		if (value < 4 || value > 200)
		{
			 String strExceptionInfo = InternalResource.loadString("bufferQuality","SegmentShoudNotSmallerThanFourorGreaterThanTwoHundred ","spatialanalyst3d_resources"); 
			throw new IllegalArgumentException(strExceptionInfo);
		}
		this.m_bufferQuality = value;
	}

}
