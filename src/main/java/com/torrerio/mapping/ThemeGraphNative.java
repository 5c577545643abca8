/*
 * Declares the static native entry points for a graph theme, each taking the theme's native handle
 * first. Scalar properties pass as primitives or strings, styles as long handles, and items are
 * managed by index through add, insert, exchange, remove, set and clear calls. Two calls fill
 * caller-allocated arrays with item and style handles, the pair of values
 * ThemeGraphItem.refreshItemAndStyle takes to keep owned item wrappers in step with the native
 * list.
 */
package com.torrerio.mapping;

/**
 * JNI methods of ThemeGraph.
 */
class ThemeGraphNative {

    private ThemeGraphNative(){
    }

	/**
	 * jni_New and jni_Clone return new theme handles that jni_Delete releases.
	 */
	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native boolean jni_GetIsGraphSizeFixed(long handle);

	public static native void jni_SetIsGraphSizeFixed(long handle, boolean isGraphSizeFixed);

	/**
	 * Returns the native handle of the item at index; an owned ThemeGraphItem wraps such a handle
	 * without being allowed to dispose it.
	 */
	public static native long jni_GetItem(long handle, int index);

	public static native int jni_GetCount(long handle);

	public static native String jni_GetOffsetX(long handle);

	public static native void jni_SetOffsetX(long handle, String strValue);

	public static native String jni_GetOffsetY(long handle);

	public static native void jni_SetOffsetY(long handle, String strValue);

	/**
	 * Chart type crosses as a plain int, the form ThemeGraphType constants carry as their value.
	 */
	public static native int jni_GetGraphType(long handle);

	public static native void jni_SetGraphType(long handle, int intValue);

	public static native double jni_GetBarWidth(long handle);
	public static native void jni_SetBarWidthRatio(long handle,double value);
    public static native double jni_GetBarWidthRatio(long handle);
    public static native void jni_SetBarSpaceRatio(long handle,double value);
    public static native double jni_GetBarSpaceRatio(long handle);
	public static native void jni_SetBarWidth(long handle, double doubleValue);

	public static native double jni_GetStartAngle(long handle);

	public static native void jni_SetStartAngle(long handle, double doubleValue);

	public static native double jni_GetRoseAngle(long handle);

	public static native void jni_SetRoseAngle(long handle, double doubleValue);

	public static native boolean jni_GetIsFlowEnabled(long handle);

	public static native void jni_SetIsFlowEnabled(long handle, boolean isFlowEnabled);

	/**
	 * Style getters return a long handle and setters take one, as with the item's uniform style.
	 */
	public static native long jni_GetLeaderLineStyle(long handle);

	public static native void jni_SetLeaderLineStyle(long handle, long styleHandle);

	public static native boolean jni_GetIsLeaderLineDisplayed(long handle);

	public static native void jni_SetIsLeaderLineDisplayed(long handle,boolean isLeaderLineDisplayed);

	public static native boolean jni_GetIsNegativeDisplayed(long handle);

	public static native void jni_SetIsNegativeDisplayed(long handle,boolean isNegativeDisplayed);

	/**
	 * The axes color crosses as a single int.
	 */
	public static native int jni_GetAxesColor(long handle);

	public static native void jni_SetAxesColor(long handle, int colorValue);

	public static native boolean jni_GetIsAxesDisplayed(long handle);

	public static native void jni_SetIsAxesDisplayed(long handle, boolean isAxesDisplayed);

	public static native long jni_GetAxesTextStyle(long handle);

	public static native void jni_SetAxesTextStyle(long handle, long styleHandle);

	public static native boolean jni_GetIsAxesGridDisplayed(long handle);

	public static native void jni_SetIsAxesGridDisplayed(long handle,boolean isAxesGridDisplayed);

	public static native long jni_GetGraphTextStyle(long handle);

	public static native void jni_SetGraphTextStyle(long handle, long styleHandle);

	/**
	 * Text format crosses as an int, the form ThemeGraphTextFormat constants carry, 1 to 5.
	 */
	public static native int jni_GetGraphTextFormat(long handle);

	public static native void jni_SetGraphTextFormat(long handle, int intValue);

	public static native boolean jni_GetIsGraphTextDisplayed(long handle);

	public static native void jni_SetIsGraphTextDisplayed(long handle,boolean isGraphTextDisplayed);

    public static native double jni_GetMinGraphSize(long handle);

    public static native void jni_SetMinGraphSize(long handle, double minValue);

    public static native double jni_GetMaxGraphSize(long handle);

    public static native void jni_SetMaxGraphSize(long handle, double maxValue);

    public static native int jni_GetGraduatedMode(long handle);

    public static native void jni_SetGraduateMode(long handle, int intValue);

    public static native boolean jni_GetOverlapAvoided(long handle);

    public static native void jni_SetOverlapAvoided(long handle ,boolean isOverlapAvoided);

    /**
     * Takes the item's native handle rather than a Java object; Add and Insert return an int,
     * RemoveAt and ExchangeItem a boolean.
     */
    public static native int jni_Add(long handle, long graphItemHandle);

    public static native int jni_Insert(long handle, int index, long item);

    public static native boolean jni_ExchangeItem(long handle, int srcIndex, int destIndex);

    public static native boolean jni_RemoveAt(long handle, int index);

    public static native void jni_Clear(long handle);

    public static native void jni_SetItem(long handle, int index, long graphItemHandle);

    /**
     * Looks an item up by a string argument rather than by handle.
     */
    public static native int jni_IndexOf(long handle, String field);

    /**
     * Both arrays are allocated by the Java caller and filled in place; jni_GetCount gives the
     * item count a caller can size them by.
     */
    public static native void jni_GetItemAndStyleHandles(long handle, long[] itemHandles, long[] styleHandles);

    public static native void jni_GetItemHandles(long handle, long[] itemHandles);

    /**
     * The length of this array fixes how many values ThemeGraphItem.setMemoryDoubleValues accepts
     * for an owned item.
     */
    public static native int[] jni_GetMemoryKeys(long handle);

	public static native void jni_SetMemoryKeys(long handle, int[] value);

    public static native boolean jni_isOffsetFixed(long handle);

    public static native  void jni_setOffsetFixed(long handle,boolean isOffsetFixed);
    
    public static native boolean jni_IsAllDirectionOverlap(long handle);
    
    public static native void jni_SetAllDirectionOverlaped(long handle, boolean isAllDirectionOverlap);
    
    public static native void jni_SetShowYAxesText(long handle, boolean isShowYAxesText);

    public static native void jni_SetShowXAxesText(long handle, boolean isShowXAxesText);

    public static native boolean jni_IsShowXAxesText(long handle);

    public static native boolean jni_IsShowYAxesText(long handle);

    /**
     * Takes a second native handle besides the theme's own.
     */
    public static native void jni_CalculateExtremum(long handle, long sourceHandle);

	public static native String jni_GetCustomGraphSizeExpression(long handle);

	public static native void jni_SetCustomGraphSizeExpression(long handle, String expression);

	public static native void jni_SetGlobalMaxValueEnabled(long handle, boolean globalMaxValueEnabled);

	public static native boolean jni_IsGlobalMaxValueEnabled(long handle);
}
