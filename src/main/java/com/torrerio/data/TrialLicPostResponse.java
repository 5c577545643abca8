/*
 * Reply to a trial license request; unlike the formal reply, data starts as an empty
 * TrialLicPostResponseData rather than null.
 */
package com.torrerio.data;

/**
  * 试用许可申请领取http请求后返回消息的json串转换对象
*/
class TrialLicPostResponse {

    public TrialLicPostResponse() {
        code = -1;
        des = "";
        data = new TrialLicPostResponseData();
    }

    public int code;
    public String des;
    public TrialLicPostResponseData data;
}
