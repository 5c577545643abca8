/*
 * Deprecated holder for a check outcome: an error type plus error points and lines. It starts as
 * NO_ERROR with empty arrays, so a fresh result returns no null, and is filled through protected
 * setters.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.Point3D;

@Deprecated
public class CheckResult
{
	private CheckErrorType m_errorType;

	CheckResult()
	{
		this.m_errorType = CheckErrorType.NO_ERROR;
		this.m_errorPoints = new com.torrerio.data.Point3D[0];
		this.m_errorLines = new com.torrerio.data.GeoLine3D[0];
	}

	public CheckErrorType getErrorType()
	{
		return this.m_errorType;
	}

	private com.torrerio.data.Point3D[] m_errorPoints;

	/**
	 * Returns the stored array itself, so changes a caller makes to it show up in this result.
	 */
	public Point3D[] getErrorPoints()
	{
		return this.m_errorPoints;
	}

	private com.torrerio.data.GeoLine3D[] m_errorLines;

	public GeoLine3D[] getErrorLines()
	{
		return this.m_errorLines;
	}

	protected void setErrorType(CheckErrorType value)
	{
		this.m_errorType = value;
	}

	protected void setErrorPoints(Point3D[] value)
	{
		this.m_errorPoints = value;
	}

	protected void setErrorLines(GeoLine3D[] value)
	{
		this.m_errorLines = value;
	}

}
