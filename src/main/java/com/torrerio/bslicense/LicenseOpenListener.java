/*
 * Callback that receives LicenseOpenEvent when the server connection opens.
 */
package com.torrerio.bslicense;

import java.util.EventListener;

public interface LicenseOpenListener extends EventListener {
	void licenseOpen(LicenseOpenEvent event);
}
