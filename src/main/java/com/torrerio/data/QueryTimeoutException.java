package com.torrerio.data;

/**
*
* <p>
* <b>描述：</b>引擎查询超时异常类，当数据引擎执行数据查询时，如果查询时间超过设定时间，抛出该异常。
* </p>
*/
public class QueryTimeoutException extends RuntimeException{

	/**
	 * {@link QueryTimeoutException}的构造函数。
	 */
	public QueryTimeoutException() {
		// Unchecked, so query methods can surface a timeout without declaring it in their
		// signatures.
		super();
	}

	/**
	 * 以指定的消息构造 {@link QueryTimeoutException}。
	 * 
	 * @param message 异常的消息。
	 */
	public QueryTimeoutException(String message) {
		super(message);
	}
}
