/*
 * Reply to a formal license request: code, description and payload, with code -1 and null data
 * until filled.
 */
package com.torrerio.data;

/**
 正式许可申请领取http请求后返回消息的json串转换对象
 */
class FormalLicPostResponse {

    public FormalLicPostResponse() {
        code = -1;
        des = "";
        data = null;
    }

    public int code;
    public String des;
    public FormalLicPostResponseData data;
}
