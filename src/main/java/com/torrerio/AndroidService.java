package com.torrerio;

/**
 * Checks the device ID of an Android-bound licence; its implementation is loaded by name on
 * Android only.
 */
public interface AndroidService {

    /**
     * The whole check result is this boolean; no error code comes back.
     */
    boolean verifyAndroidID(String androidID);
}
