package com.torrerio.data.edu.util;

/**
 * Holds the message strings placed in result messages. CONNECT_EDU_FAILED is also returned by
 * HttpRequest.sendPost and compared with equals, so changing its text changes both.
 */
public class EduResultCode {
    public  static final String SUCCESS = "成功";
    public static final String NO_URL = "请设置许可服务地址";
    public static final String NO_TYPE = "产品类型不存在";
    public static final String NO_SYSTEMINFO = "找不到系统信息";
    public static final String CONNECT_EDU_FAILED = "连接不上高校服务器";
}
