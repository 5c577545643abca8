/*
 * Payload of a trial license reply: userName, company, license and returnId strings, all empty by
 * default.
 */
package com.torrerio.data;

/**
 * 试用许可申请领取http请求后返回消息的data字段的json串转换对象
 */
class TrialLicPostResponseData {

    public TrialLicPostResponseData() {
        userName = "";
        company = "";
        license = "";
        returnId = "";
    }

    public String userName;
    public String company;
    public String license;
    public String returnId;
}
