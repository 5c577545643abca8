/*
 * Log levels with equal Java and native values, from DEBUG at 100 up to FATAL at 500 in steps of
 * 100, and OFF at -100.
 */
package com.torrerio.data;

/**
 * LogLevel类，用于指定数据日志支持的日志等级
 *
 *
 */
public class LogLevel extends Enum {

	private LogLevel(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 调试信息
	 */
	public static final LogLevel DEBUG = new LogLevel(100, 100);

	/**
	 * 一般运行信息
	 */
	public static final LogLevel INFO = new LogLevel(200, 200);

	/**
	 * 警告信息
	 */
	public static final LogLevel WARNING = new LogLevel(300, 300);

	/**
	 * 错误信息
	 */
	public static final LogLevel ERROR = new LogLevel(400, 400);

	/**
	 * 致命错误信息
	 */
	public static final LogLevel FATAL = new LogLevel(500, 500);

	/**
	 * 关闭日志
	 */
	public static final LogLevel OFF = new LogLevel(-100, -100);

	/**
	 * 通过给定的整数创建日志等级对象
	 * @param value 整数
	 * @return 日志等级对象
	 */
	public static LogLevel createInstance(int value){
		// Always builds a new object, even for a known value such as 200, so the result is never
		// one of the constants above.
		return new LogLevel(value, value);
	}

}
