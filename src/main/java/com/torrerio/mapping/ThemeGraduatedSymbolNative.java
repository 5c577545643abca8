/*
 * Declares the static native entry points that ThemeGraduatedSymbol calls for every property read
 * and write. Each method other than jni_New and jni_MakeDefault takes the theme's native handle as
 * its first argument. Style values cross as long handles, where 0 means none, and the graduated
 * mode crosses as an integer code.
 */
package com.torrerio.mapping;

class ThemeGraduatedSymbolNative {
	/**
	 * The private constructor keeps the class from being instantiated, since it only groups static
	 * methods.
	 */
	private ThemeGraduatedSymbolNative() {

    }

    /**
     * Returns the handle of a new native theme, which ThemeGraduatedSymbol registers as owned.
     */
    public native static long jni_New();

    public native static void jni_Delete(long handle);
    
    /**
     * Returns the handle of a native copy of the theme at srcHandle.
     */
    public native static long jni_Clone(long srcHandle);
    
    public native static String jni_GetExpression(long handle);
    
    public native static void jni_SetExpression(long handle, String value);
    
    public native static int jni_GetGraduatedMode(long handle);
    
    public native static void jni_SetGraduatedMode(long handle, int value);
    
    public native static String jni_GetOffsetX(long handle);
    
    public native static void jni_SetOffsetX(long handle, String value);
    
    public native static String jni_GetOffsetY(long handle);
    
    public native static void jni_SetOffsetY(long handle, String value);
    
    public native static long jni_GetLeaderLineStyle(long handle);
    
    public native static void jni_SetLeaderLineStyle(long handle, long value);
    
    public native static boolean jni_GetIsLeaderLineDisplayed(long handle);
    
    public native static void jni_SetIsLeaderLineDisplayed(long handle, boolean value);
    
    public native static boolean jni_GetIsFlowEnabled(long handle);
    
    public native static void jni_SetIsFlowEnabled(long handle, boolean value);
    
    public native static long jni_GetNegativeStyle(long handle);
    
    public native static void jni_SetNegativeStyle(long handle, long value);
    
    public native static boolean jni_GetIsNegativeDisplayed(long handle);
    
    public native static void jni_SetIsNegativeDisplayed(long handle, boolean value);
    
    public native static long jni_GetZeroStyle(long handle);
    
    public native static void jni_SetZeroStyle(long handle, long value);
    
    public native static boolean jni_GetIsZeroDisplayed(long handle);
    
    public native static void jni_SetIsZeroDisplayed(long handle, boolean value);
    
    public native static long jni_GetPositiveStyle(long handle);
    
    public native static void jni_SetPositiveStyle(long handle, long value);
    
    public native static double jni_GetBaseValue(long handle);
    
    public native static void jni_SetBaseValue(long handle, double value);

    public native static boolean jni_isOffsetFixed(long handle);

    public native static void jni_setOffsetFixed(long handle, boolean value);

    /**
     * Takes a dataset handle and an expression; the caller treats a return of 0 as failure.
     */
    public native static long jni_MakeDefault(long dataset,String expression);
}
