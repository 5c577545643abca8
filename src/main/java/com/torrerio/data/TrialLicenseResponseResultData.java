/*
 * Data part of the trial license query reply: a trial flag, false by default.
 */
package com.torrerio.data;

/**
 * http 获取许可消息的data字段数据
 */
class TrialLicenseResponseResultData {
    public TrialLicenseResponseResultData(){
        trial = false;
    }

    public boolean trial;
}
