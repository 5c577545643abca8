package com.torrerio;

import java.util.EventObject;

/**
 * Raised when a licence check fails, with its error code and message.
 */
public class LicenseVerifyFailedEvent extends EventObject {

    private final int errorCode;
    private final String errorMessage;

    public LicenseVerifyFailedEvent(Object source, int errorCode, String errorMessage) {
        super(source);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
