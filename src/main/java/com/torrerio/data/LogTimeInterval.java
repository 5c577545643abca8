/*
 * Time intervals for splitting log files, numbered 0 to 4 from NONE to MONTH with equal Java and
 * native values. LogFile's deprecated getTimeInterval always returns DAY, and its setTimeInterval
 * ignores its argument.
 */
package com.torrerio.data;

/**
 * LogTimeInterval类，用于记录日志文件支持的的时间间隔，
 * 即日志文件按照此时间间隔分文件存放日志信息。
 *
 * 参见getTimeInterval和setTimeInterval方法。
 */
public class LogTimeInterval extends Enum {
	private LogTimeInterval(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 不设置日志按照时间分文件存放
	 */
	public static final LogTimeInterval NONE = new LogTimeInterval(0, 0);

	/**
	 * 日志文件按照小时增加存放日志信息
	 */
	public static final LogTimeInterval HOUR = new LogTimeInterval(1, 1);

	/**
	 * 日志文件按照天增加存放日志信息
	 */
	public static final LogTimeInterval DAY = new LogTimeInterval(2, 2);

	/**
	 * 日志文件按照周增加存放日志信息
	 */
	public static final LogTimeInterval WEEK = new LogTimeInterval(3, 3);

	/**
	 * 日志文件按照月增加存放日志信息
	 */
	public static final LogTimeInterval MONTH = new LogTimeInterval(4, 4);

}
