/*
 * Declares the native entry points for a custom theme whose fill, line and marker styling is
 * driven by string expressions, all addressed through a long handle. jni_New and jni_Clone produce
 * handles, and jni_Delete releases one. Every get/set pair exchanges one expression string for the
 * handle, and a final pair reads and writes a boolean colour-mode flag.
 */
package com.torrerio.mapping;

/**
 * 自定义专题图原生类
 * 本类的方法是供SuperMap内部使用的，所以并没有提供用户接口
 */
class ThemeCustomNative {
    /**
     * Only static native methods are reachable, so the private constructor keeps the class from
     * being instantiated.
     */
    private ThemeCustomNative() {
        // 把构造函数设为私有的禁止实例化该类
    }

    /**
     * Handle lifecycle: jni_New and jni_Clone each return a handle that the caller must eventually
     * pass to jni_Delete, and jni_Clone needs a live source handle.
     */
    public native static long jni_New();
    public native static long jni_Clone(long themeCustomHandle);
    public native static void jni_Delete(long themeCustomHandle);

    /**
     * Every expression setter from here down to the marker symbol pair takes the value first and
     * the handle second; a swapped pair of arguments would not compile because the types differ.
     */
    public native static String jni_GetFillBackColorExpression(long themeCustomHandle);
    public native static void jni_SetFillBackColorExpression(String value, long themeCustomHandle);

    public native static String jni_GetFillForeColorExpression(long themeCustomHandle);
    public native static void jni_SetFillForeColorExpression(String value, long themeCustomHandle);

    public native static String jni_GetFillGradientAngleExpression(long themeCustomHandle);
    public native static void jni_SetFillGradientAngleExpression(String value, long themeCustomHandle);

    public native static String jni_GetFillGradientOffsetXExpression(long themeCustomHandle);
    public native static void jni_SetFillGradientOffsetXExpression(String value, long themeCustomHandle);

    public native static String jni_GetFillGradientOffsetYExpression(long themeCustomHandle);
    public native static void jni_SetFillGradientOffsetYExpression(String value, long themeCustomHandle);

    public native static String jni_GetFillGradientModeExpression(long themeCustomHandle);
    public native static void jni_SetFillGradientModeExpression(String value, long themeCustomHandle);

    public native static String jni_GetFillOpaqueRateExpression(long themeCustomHandle);
    public native static void jni_SetFillOpaqueRateExpression(String value, long themeCustomHandle);

    public native static String jni_GetFillSymbolIDExpression(long themeCustomHandle);
    public native static void jni_SetFillSymbolIDExpression(String value, long themeCustomHandle);

    public native static String jni_GetLineColorExpression(long themeCustomHandle);
    public native static void jni_SetLineColorExpression(String value, long themeCustomHandle);

    public native static String jni_GetLineSymbolIDExpression(long themeCustomHandle);
    public native static void jni_SetLineSymbolIDExpression(String value, long themeCustomHandle);

    public native static String jni_GetLineWidthExpression(long themeCustomHandle);
    public native static void jni_SetLineWidthExpression(String value, long themeCustomHandle);

    public native static String jni_GetMarkerSizeExpression(long themeCustomHandle);
    public native static void jni_SetMarkerSizeExpression(String value, long themeCustomHandle);

    public native static String jni_GetMarkerAngleExpression(long themeCustomHandle);
    public native static void jni_SetMarkerAngleExpression(String value, long themeCustomHandle);

    public native static String jni_GetMarkerSymbolIDExpression(long themeCustomHandle);
    public native static void jni_SetMarkerSymbolIDExpression(String value, long themeCustomHandle);

    /**
     * Unlike the expression setters, jni_SetIsColorModeARGB takes the handle first and the boolean
     * value second.
     */
    public native static boolean jni_GetIsColorModeARGB(long themeCustomHandle);
    public native static void jni_SetIsColorModeARGB(long themeCustomHandle, boolean value);
}
