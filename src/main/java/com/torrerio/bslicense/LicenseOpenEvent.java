package com.torrerio.bslicense;

import java.util.EventObject;

/**
 * The connection to the licence server is open.
 */
public class LicenseOpenEvent extends EventObject {

	/**
	 * Carries only the source; an opened connection adds no other data.
	 */
	public LicenseOpenEvent(Object source) {
		super(source);
	}
}
