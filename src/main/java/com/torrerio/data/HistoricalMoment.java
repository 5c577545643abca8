/*
 * Wraps a native history-version object held by handle, forwarding reads of its name and end time,
 * renaming, retiming and deletion to HistoricalMomentNative. Every public method except dispose
 * first rejects a zero handle with IllegalStateException. End times cross to native code as text:
 * getEndTime parses a "yyyy-MM-dd HH:mm:ss" string and alterEndTime builds one from calendar
 * fields. dispose frees the native object through the inherited dispose helper and then clears the
 * handle.
 */
package com.torrerio.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class HistoricalMoment extends InternalHandleDisposable
{
	private HistoricalMoment()
	{
	}

	/**
	 * Adopts a handle to an existing native history version; the private no-argument constructor
	 * above leaves no handle set.
	 */
	protected HistoricalMoment(long handle)
	{
		setHandle(handle, true);
	}

	/**
	 * 获取历史版本的名称
	 *
	 * @return 历史版本的名称
	 */
	public String getName()
	{
		checkNotDisposed();
		return HistoricalMomentNative.jni_GetName(getHandle());
	}

	/**
	 *
	 * 获取历史版本的时刻
	 * @return
	 */
	public Date getEndTime()
	{
		checkNotDisposed();
		String strYYYYMMDDHHMMSS = HistoricalMomentNative.jni_GetEndTime(getHandle());

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try
		{
			// Parsing uses the default time zone, and a string that does not match returns null
			// rather than throwing.
			return dateFormat.parse(strYYYYMMDDHHMMSS);
		}
		catch (ParseException e)
		{
			return null;
		}
	}

	public boolean alterName(String strNewName)
	{
		checkNotDisposed();
		// The new name passes the same native dataset-name check as HistoricalMomentInfo before
		// the rename is attempted.
		checkName(strNewName);
		return HistoricalMomentNative.jni_AlterName(getHandle(), strNewName);
	}

	/**
	 * 修改历史版本的时刻
	 * @param endTime
	 * @return
	 */
	public boolean alterEndTime(Date endTime)
	{
		checkNotDisposed();
		GregorianCalendar gc = new GregorianCalendar(Locale.getDefault());
		// A null endTime makes setTime throw NullPointerException before anything is sent to
		// native code.
		gc.setTime(endTime);

		int nYear = gc.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so March comes back as 2 and is sent as 3.
		int nMonth = gc.get(Calendar.MONTH) + 1;
		int nDay = gc.get(Calendar.DAY_OF_MONTH);
		int nHour = gc.get(Calendar.HOUR_OF_DAY);
		int nMinute = gc.get(Calendar.MINUTE);
		int nSecond = gc.get(Calendar.SECOND);
		// Fields are not zero-padded, so 5 March 2021 at 09:07:01 is sent as "2021-3-5 9:7:1".
		String strVersionTime = String.format("%d-%d-%d %d:%d:%d", nYear, nMonth, nDay, nHour, nMinute, nSecond);
		return HistoricalMomentNative.jni_AlterEndTime(getHandle(), strVersionTime);
	}

	/**
	 * 删除历史版本
	 * @return
	 */
	public boolean delete()
	{
		checkNotDisposed();
		// Removes the stored history version itself, unlike dispose, which only frees this
		// wrapper's native object.
		return HistoricalMomentNative.jni_DeleteHisVersion(getHandle());
	}

	@Override
	public void dispose()
	{
		dispose(new IDispose()
		{
			public void dispose()
			{
				// The native object is deleted while the handle is still set; clearing it first
				// would pass a zero handle.
				HistoricalMomentNative.jni_Delete(getHandle());
				clearHandle();
			}
		});
	}

	private void checkNotDisposed()
	{
		if (getHandle() == 0)
		{
			String strMsg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(strMsg);
		}
	}

	private void checkName(String strName)
	{
		int iState = ToolkitNative.jni_IsValidDatasetName(strName);
		// A state of -1 means the name is valid.
		if (iState == -1)
		{
			return;
		}
		InternalInvalidState invalid = (InternalInvalidState)Enum.parseUGCValue(InternalInvalidState.class, iState);
		// A state with no matching InternalInvalidState constant is let through without an
		// exception.
		if (invalid != null)
		{
			String strMessage = "HistoricalMoment name is " + invalid.name() + ", valid name = " + strName;
			throw new IllegalArgumentException(strMessage);
		}
	}
}
