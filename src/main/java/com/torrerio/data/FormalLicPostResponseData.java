/*
 * Payload of a formal license request reply: license and returnId strings, both empty by default.
 */
package com.torrerio.data;

/**
 * 正式许可申请领取http请求后返回消息的data字段的json串转换对象
 */
class FormalLicPostResponseData {

    public FormalLicPostResponseData() {
        returnId = "";
        license = "";
    }

    public String returnId;
    public String license;
}
