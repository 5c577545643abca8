/*
 * Trial license query reply; here code starts at 0 rather than -1, and data at null.
 */
package com.torrerio.data;

/**
 * 试用许可查询http请求后返回消息的json串转换对象
 */
class TrialLicenseResponseResult {
    public int code;
    public TrialLicenseResponseResultData data;

    public TrialLicenseResponseResult(){
        code = 0;
        data = null;
    }
}
