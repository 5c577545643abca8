package com.torrerio.data.edu.util;

/**
 * The answer to an education licence request, or the reason (EduResultCode) why none came.
 */
public class EduLicenseResult {
	/**
	 * Stays null until set, and the setter stores the value unchecked.
	 */
	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
