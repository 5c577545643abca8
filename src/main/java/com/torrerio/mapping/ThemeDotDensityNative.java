/*
 * Declares the native calls that back ThemeDotDensity, each addressed by the theme handle as its
 * first argument. jni_GetStyle returns a style handle that ThemeDotDensity wraps and caches, and
 * jni_SetStyle receives the handle of a cloned style.
 */
package com.torrerio.mapping;

/**
 * 点密度专题图原生类
 * 本类的方法是供SuperMap内部使用的，所以并没有提供用户接口
 */
class ThemeDotDensityNative {
    private ThemeDotDensityNative() {
        // 把构造函数设为私有的禁止实例化该类
    }

    public native static long jni_New();
    public native static void jni_Delete(long themeDotDensityHandle);
    public native static long jni_Clone(long themeDotDensityHandle);
    public native static double jni_GetValue(long themeDotDensityHandle);
    public native static void jni_SetValue(long themeDotDensityHandle,double value);
    public native static String jni_GetDotExpression(long themeDotDensityHandle);
    public native static void jni_SetDotExpression(long themeDotDensityHandle,String value);
    public native static long jni_GetStyle(long themeDotDensityHandle);
    public native static void jni_SetStyle(long themeDotDensityHandle,long styleHandle);
}
