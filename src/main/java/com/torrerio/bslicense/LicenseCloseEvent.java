package com.torrerio.bslicense;

import java.util.EventObject;

/**
 * The connection to the licence server is closed.
 */
public class LicenseCloseEvent extends EventObject {

	/**
	 * Carries only the source; a closed connection has no further data.
	 */
	public LicenseCloseEvent(Object source) {
		super(source);
	}
}
