/*
 * Callback that receives LicenseCloseEvent when the server connection closes.
 */
package com.torrerio.bslicense;

import java.util.EventListener;

public interface LicenseCloseListener extends EventListener {
	void licenseClose(LicenseCloseEvent event);
}
