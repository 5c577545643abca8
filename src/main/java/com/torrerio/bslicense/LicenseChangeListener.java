/*
 * Callback that receives each LicenseChangeEvent: allocation, recovery or close.
 */
package com.torrerio.bslicense;

import java.util.EventListener;

public interface LicenseChangeListener extends EventListener {
	void licenseChange(LicenseChangeEvent event);
}
