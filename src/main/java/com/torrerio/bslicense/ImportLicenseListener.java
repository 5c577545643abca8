/*
 * Callback that receives ImportLicenseEvent when a licence import is reported.
 */
package com.torrerio.bslicense;

import java.util.EventListener;

public interface ImportLicenseListener extends EventListener {
	void importLicense(ImportLicenseEvent event);
}
