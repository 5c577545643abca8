/*
 * Data part of a formal license query reply: the formal flag, licenseCount and a list of
 * FormalLicenseResponseLicInfo entries, null until filled.
 */
package com.torrerio.data;

import java.util.List;

/**
 * 正式许可申请查询http请求后返回消息的请求结果
 */
class FormalLicenseResponseData {

    public FormalLicenseResponseData() {
        formal = false;
        licenseCount = 0;
        licenses = null;
    }

    public Boolean formal;
    public int licenseCount;
    public List<FormalLicenseResponseLicInfo> licenses;
}
