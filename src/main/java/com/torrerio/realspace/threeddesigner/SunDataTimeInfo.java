/*
 * Holds a sun time for shadow analysis as a Java Calendar plus a TimeZone; it never sets a native
 * handle of its own. The no-argument constructor asks native code for a date-time string and
 * parses it. The other constructor and the setters store references as given, and dispose just
 * drops both references.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class SunDataTimeInfo extends InternalHandleDisposable {

	/**
	 * 日照仿真时日照仿真时间信息
	 */
	private Calendar sunDateTime;

	/**
	 * 时区信息
	 */
	private TimeZone baseUtcOffset;

	public SunDataTimeInfo() {
		/**
		 * 
		 * 0时区时间
		 */
		int utcOffsetMinutes = 0;
		// The string must look like "year-month-day hour:min:sec": it is split on a space, then on
		// '-' and ':'. A null result fails at trim, and any other shape throws an
		// ArrayIndexOutOfBoundsException or a NumberFormatException.
		String sunDataTime = SunDataTimeInfoNative.jni_New();
		sunDataTime = sunDataTime.trim();
		String[] sDateTime = sunDataTime.split(" ");
		String sDate = sDateTime[0].trim();
		String[] date = sDate.split("-");
		String sTime = sDateTime[1].trim();
		String[] time = sTime.split(":");
		int year = Integer.parseInt(date[0]);
		int month = Integer.parseInt(date[1]);
		int day = Integer.parseInt(date[2]);
		int hour = Integer.parseInt(time[0]);
		int min = Integer.parseInt(time[1]);
		int sec = Integer.parseInt(time[2]);
		// Calendar months are zero-based, so the parsed month is reduced by one; a parsed 6
		// becomes 5, which is June.
		GregorianCalendar sunDateTime = new GregorianCalendar(year, month-1, day, hour, min, sec);
		this.sunDateTime = sunDateTime;
		// 根据0时区的和时间构造时区信息

		TimeZone baseUtcOffset = TimeZone.getTimeZone(TimeZone
				.getAvailableIDs(-(utcOffsetMinutes*1000*60))[0]);
		// Because utcOffsetMinutes is fixed at 0, the offset passed to getAvailableIDs is 0 ms, so
		// the zone is the first ID with a zero raw offset.
		this.baseUtcOffset = baseUtcOffset;
	}

	/**
	 * 
	 * sunDateTime 光照时间信息
	 * 
	 * baseUtcOffset 时区信息
	 */
	@SuppressWarnings("unused")
	public SunDataTimeInfo(Calendar sunDateTime, TimeZone baseUtcOffset) {
		this.sunDateTime = sunDateTime; // 光照时间信息
		this.baseUtcOffset = baseUtcOffset; // 时区信息
	}

	/**
	 * 设置SunDateTime
	 * 
	 * @param value
	 */
	public void setSunDateTime(Calendar value) {
		this.sunDateTime = value;
	}

	/**
	 * 获取SunDateTime
	 * 
	 * @return
	 */
	public Calendar getSunDateTime() {
		return this.sunDateTime;
	}

	/**
	 * 设置baseUtcOffset
	 * 
	 * @param value
	 */
	public void setBaseUtcOffset(TimeZone value) {
		this.baseUtcOffset = value;
	}

	/**
	 * 获取BaseUtcOffset
	 * 
	 * @return
	 */
	public TimeZone getBaseUtcOffset() {
		return this.baseUtcOffset;
	}

	/**
	 * Only the Java references are cleared, and no native delete is made; both getters return null
	 * afterwards.
	 */
	public void dispose() {
		if (sunDateTime != null) {
			sunDateTime = null;
		}
		if (baseUtcOffset != null) {
			baseUtcOffset = null;
		}
	}
}
