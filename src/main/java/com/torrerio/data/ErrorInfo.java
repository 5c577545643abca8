/*
 * Holds one error record, made of a thread ID, a marker and a message, which the package-private
 * constructor sets and getters only read back.
 */
package com.torrerio.data;

/**
 * 访问链接错误信息类。
 */
public class ErrorInfo extends InternalHandle  {

	private int threadID;
	private String marker;
	private String message;

	ErrorInfo(int threadID, String marker, String message) {
		this.threadID = threadID;
		this.marker = marker;
		this.message = message;
	}

	/**
	 * 获取访问数据库时的标记
	 *
	 * @return 数据库标记，标记由用户自行指定
	 */
	public String getMarker() {
		return marker;
	}

	/**
	 * 获取错误信息的描述。
	 *
	 * @return 错误信息的描述。
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * 获取发生异常的线程
	 *
	 * @return 发生异常的线程
	 */
	public int getThreadID() {
		return threadID;
	}
}
