/*
 * Holds a history version's name, version and time entirely on the Java side. Names go through the
 * native dataset-name check in both constructors and in setName, which throw
 * IllegalArgumentException for a rejected name. Version and time are stored as given. The
 * three-argument constructor replaces a null date with the current time, while the two-argument
 * one leaves time null.
 */
package com.torrerio.data;

import java.util.Date;

public class HistoricalMomentInfo
{
	private String name = null;
	private Date time = null;

	private Version version = null;

	public HistoricalMomentInfo(String strName, Version ver, Date date)
	{
		validateName(strName);
		name = strName;
		version = ver;
		if (date == null)
		{
			// A null date becomes the moment of construction, so getTime never returns null for
			// objects built this way unless setTime(null) is called later.
			date = new Date();
		}
		time = date;
	}

	public HistoricalMomentInfo(String strName, Version ver)
	{
		validateName(strName);
		name = strName;
		// time keeps its null initial value here.
		version = ver;
	}

	/**
	 * 获取历史版本的名称
	 * @return
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * 设置历史版本名称
	 * @param strName
	 */
	public void setName(String strName)
	{
		validateName(strName);
		name = strName;
	}

	/**
	 * 获取历史版本的时刻
	 * @return 历史版本的时刻
	 */
	public Date getTime()
	{
		return time;
	}

	/**
	 * 设置历史版本的时刻
	 * @param time 历史版本的时刻
	 */
	public void setTime(Date time)
	{
		// Not validated; null is accepted.
		this.time = time;
	}

	public Version getVersion()
	{
		return version;
	}

	public void setVersion(Version version)
	{
		this.version = version;
	}

	private void validateName(String strName)
	{
		int iState = ToolkitNative.jni_IsValidDatasetName(strName);
		if (iState == -1)
		{
			return;
		}
		// Only a state that maps to an InternalInvalidState constant is rejected; -1 is valid and
		// unmapped states pass.
		InternalInvalidState invalid = (InternalInvalidState)Enum.parseUGCValue(InternalInvalidState.class, iState);
		if (invalid != null)
		{
			String strMessage = "HistoricalMoment name is " + invalid.name() + ", valid name = " + strName;
			throw new IllegalArgumentException(strMessage);
		}
	}
}
