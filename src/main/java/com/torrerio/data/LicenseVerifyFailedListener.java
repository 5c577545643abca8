/*
 * Single-method listener that receives a LicenseVerifyFailedEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

/**
 * 此类已废弃
 */
@Deprecated
public interface LicenseVerifyFailedListener extends EventListener{
    public void licenseVerifyFailed(LicenseVerifyFailedEvent arg0);
}
