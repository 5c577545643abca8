package com.torrerio.data;

import java.util.EventObject;

/**
* <p>当许可验证失败时触发的事件,该事件携带验证失败的错误代码。</p>
* @ZH_LANGUAGE
*/
public class LicenseVerifyFailedEvent extends EventObject {

	/**
	 * The code and message are fixed at construction. The source goes to EventObject, which throws
	 * IllegalArgumentException when it is null.
	 */
	private int m_errorCode;
	private String m_errorMessage;

	 /**
     * 事件的构造方法，此方法仅供内部使用。
     *
     * @param source 触发事件的源对象。
     * @param errorCode 许可验证失败的错误代码。
	 * @param errorMessage 许可验证失败的错误信息
     */
	public LicenseVerifyFailedEvent(Object source, int errorCode,String errorMessage) {
		super(source);
		this.m_errorCode = errorCode;
		this.m_errorMessage = errorMessage;
	}

	/**
	 * <p>
	 * 获取许可验证失败的错误代码。
	 * </p>
	 * 
	 * @return 许可验证失败的错误代码。
	 */
	public int getErrorCode() {
		return this.m_errorCode;
	}

	/**
	 * 获取许可验证失败事件的错误信息
	 * 
	 * @return 错误信息
	 */
	public String getErrorMessage() {
		return m_errorMessage;
	}
}
