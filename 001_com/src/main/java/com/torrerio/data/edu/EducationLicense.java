/*
 * Keeps a deprecated education-license API whose methods do nothing: every boolean method returns
 * false, and logout and the setters have empty bodies.
 */
package com.torrerio.data.edu;

/**
 * 教育版机制类
 */
@Deprecated
public class EducationLicense {

    private static boolean checkLoginHost(String host) {
        return false;
    }

    private static boolean checkLicenseHost(String host) {
        return false;
    }

    /**
     * 以教育版标准登录方式登陆。
     */
    public static boolean login() {
        // Callers always see the login fail, with or without a server host.
        return false;
    }

    /**
     * 以教育版标准登录方式登陆。
     */
    public static boolean login(String serverHost) {
        return false;
    }

    /**
     * 注销已有登录。
     */
    public static void logout() {
    }

    /**
     * 设置自动更新间隔
     */
    public static void setAutoUpdateInterval(long milliseconds) {
    }

    /**
     * 是否开启调试模式。
     */
    public static boolean isDebugEnable() {
        return false;
    }

    /**
     * 设置是否开启调试模式。
     */
    public static void setDebugEnable(boolean isDebug) {
    }
}
