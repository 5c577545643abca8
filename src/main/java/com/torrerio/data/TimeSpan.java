package com.torrerio.data;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

/**
 * 时间跨度类
 *
 */
public class TimeSpan implements Serializable, Cloneable, Comparable<TimeSpan> {
	/**
	 * Held as a total in milliseconds and marked transient; the value is written and read by
	 * writeObject and readObject.
	 */
	private transient long m_timeSpan;

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeLong(this.m_timeSpan);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.m_timeSpan = in.readLong();
	}

	private static final long millisecondsEachDay = 1000 * 60 * 60 * 24;

	private static final long millisecondsEachHour = 1000 * 60 * 60;

	private static final long millisecondsEachMinute = 1000 * 60;

	/**
	 * {@link TimeSpan} 类构造函数。
	 */
	public TimeSpan() {
		this.m_timeSpan = 0;
	}

	/**
	 * {@link TimeSpan} 类构造函数
	 *
	 * @param milliSeconds long, 时间差的毫秒数
	 */
	public TimeSpan(long milliSeconds) {
		this.m_timeSpan = milliSeconds;
	}

	/**
	 * {@link TimeSpan} 类构造函数，由小时，分钟和秒来初始化时间差
	 *
	 * @param hours int, 小时
	 * @param minutes int, 分钟
	 * @param seconds int, 秒
	 */
	public TimeSpan(int hours, int minutes, int seconds) {
		// The int factors are promoted to long by the long constants, but seconds * 1000 is int
		// arithmetic and overflows past about 2147483 seconds.
		this.m_timeSpan = hours * millisecondsEachHour + minutes * millisecondsEachMinute + seconds * 1000;
	}

	/**
	 * {@link TimeSpan} 类构造函数，由天数，小时，分钟和秒来初始化时间差
	 *
	 * @param days int, 天
	 * @param hours int, 小时
	 * @param minutes int, 分钟
	 * @param seconds int, 秒
	 */
	public TimeSpan(int days, int hours, int minutes, int seconds) {
		this.m_timeSpan = days * millisecondsEachDay + hours * millisecondsEachHour + minutes * millisecondsEachMinute
				+ seconds * 1000;
	}

	/**
	 * 获取时间差，总的毫秒数。
	 *
	 * @return long， 时间差
	 */
	public long getTimeSpan() {
		return this.m_timeSpan;
	}

	/**
	 * 设置时间差。
	 *
	 * @param timeSpan long， 时间差，毫秒表示。
	 */
	public void setTimeSpan(long timeSpan) {
		this.m_timeSpan = timeSpan;
	}

	/**
	 * 获取表示此实例的值的整天数。
	 *
	 * @return int，表示此实例的值的整天数
	 */
	public int getDays() {
		// Division truncates toward zero, so negative spans give negative or zero parts.
		return (int) (this.m_timeSpan / millisecondsEachDay);
	}

	/**
	 * 获取表示此实例的值的小时数。
	 *
	 * @return int，表示此实例的值的小时数
	 */
	public int getHours() {
		// Hours within the current day: 90000000 ms is 1 day, so this gives 1 hour.
		return (int) ((this.m_timeSpan % millisecondsEachDay) / millisecondsEachHour);
	}

	/**
	 * 获取表示此实例的值的总小时数。
	 *
	 * @return int，表示此实例的值的总小时数。
	 */
	public int getTotalHours() {
		return (int) (this.m_timeSpan / millisecondsEachHour);
	}

	/**
	 * 获取表示此实例的值的分钟数。
	 *
	 * @return int，表示此实例的值的分钟数。
	 */
	public int getMinutes() {
		return (int) ((this.m_timeSpan % millisecondsEachHour) / millisecondsEachMinute);
	}

	/**
	 * 获取表示此实例的值的总分钟数。
	 *
	 * @return int，表示此实例的值的总分钟数。
	 */
	public int getTotalMinutes() {
		return (int) (this.m_timeSpan / millisecondsEachMinute);
	}

	/**
	 * 获取表示此实例的值的秒数。
	 *
	 * @return int，表示此实例的值的秒数。
	 */
	public int getSeconds() {
		return (int) ((this.m_timeSpan % millisecondsEachMinute) / 1000);
	}

	/**
	 * 获取表示此实例的值的总秒数。
	 *
	 * @return int，表示此实例的值的总秒数。
	 */
	public int getTotalSeconds() {
		// The cast to int loses the value when the total exceeds the int range.
		return (int) (this.m_timeSpan / 1000);
	}

	/**
	 * 比较两个时间差，返回一个整型值。
	 *
	 * @param anotherTimeSpan TimeSpan，用于比较的对象。
	 * @return int，如果该实例小于对象，返回值小于零；如果该实例大于对象，返回值大于零；如果两个值相等，返回零。
	 */
	public int compareTo(TimeSpan anotherTimeSpan) {
		long value = anotherTimeSpan.getTimeSpan();
		// Compares by total milliseconds; a null argument throws NullPointerException.
		return (this.m_timeSpan < value) ? -1 : ((this.m_timeSpan == value) ? 0 : 1);
	}

	/**
	 * 使指定的时间加上此时间差
	 *
	 * @param date Date，指定的时间
	 * @return Date，加上此时间差后的同一时间对象；传入 null 时返回 null
	 */
	public Date addToDate(Date date) {
		// The passed Date is changed in place and returned, not copied.
		if (null != date) {
			long time = date.getTime() + this.m_timeSpan;
			date.setTime(time);
		}
		return date;
	}

	/**
	 * 添加两个时间差。
	 *
	 * @param anotherTimeSpan TimeSpan，用于相加的第二个时间差。
	 */
	public void add(TimeSpan anotherTimeSpan) {
		// A null argument leaves this span unchanged.
		if (null != anotherTimeSpan) {
			this.m_timeSpan += anotherTimeSpan.getTimeSpan();
		}
	}

	/**
	 * 确定此实例是否与指定的 anotherTimeSpan 对象相同。
	 *
	 * @param anotherTimeSpan TimeSpan， 与此实例进行比较的 anotherTimeSpan 对象。
	 * @return boolean， 如果 anotherTimeSpan 参数与此实例相同，则为 true；否则为 false。
	 */
	public boolean equals(TimeSpan anotherTimeSpan) {
		// This overload does not override Object.equals, and a null argument throws
		// NullPointerException.
		long value = anotherTimeSpan.getTimeSpan();
		return this.m_timeSpan == value;
	}

}
