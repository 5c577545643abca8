/*
 * Top-level formal license query reply wrapping FormalLicenseResponseData; code -1 marks an
 * unfilled reply.
 */
package com.torrerio.data;

class FormalLicenseResponseResult {

    public FormalLicenseResponseResult() {
        code = -1;
        data = null;
    }

    public int code;
    public FormalLicenseResponseData data;
}
