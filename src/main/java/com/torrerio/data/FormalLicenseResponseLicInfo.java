/*
 * Holds one license entry of a formal license query reply; FormalLicenseResponseData keeps a list
 * of these. The constructor sets zero counts and times, empty strings, permanent false and status
 * -1, so a field the reply does not fill keeps a recognizable default.
 */
package com.torrerio.data;

class FormalLicenseResponseLicInfo {

    public FormalLicenseResponseLicInfo() {
        allocationUserId = 0;
        allocationUserMail = "";
        days = 0;
        id = "";
        maxLogins = 0;
        moduleCode = "";
        permanent = false;
        productId = "";
        productType = "";
        remainDays = 0;
        snid = "";
        status = -1;
        time = 0;
        unlockNumber = 0;
        version = "";
    }

    public int allocationUserId;
    public String allocationUserMail;
    public int days;
    public String id;
    public int maxLogins;
    public String moduleCode;
    public Boolean permanent;
    public String productId;
    public String productType;
    public int remainDays;
    public String snid;
    public int status;
    public long time;
    public int unlockNumber;
    public String version;
}
