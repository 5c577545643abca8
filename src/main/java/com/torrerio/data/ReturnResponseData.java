/*
 * Reply to a license return request: code, description and an integer data value, with code -1
 * until filled.
 */
package com.torrerio.data;

/**
 * 归还许可http请求后返回消息的json串转换对象
 */
class ReturnResponseData
{
    public ReturnResponseData() {
        code = -1;
        des = "";
        data = 0;
    }

    public int code;
    public String des;
    public int data;
}
