package com.torrerio.mapping;

/**
 * JNI entry points for label theme native objects. Every call takes the theme's native handle;
 * callers check for zero before calling.
 */
class ThemeLabelNative
{
	/**
	 * Holds only static native methods, so it is never instantiated.
	 */
	private ThemeLabelNative(){}

	/**
	 * Returns the handle of a new native label theme; jni_Delete releases it.
	 */
	public static native long jni_New();

	public static native void jni_Delete(long themeLabelHandle);

	/**
	 * Returns a handle to a separate native copy of srcHandle.
	 */
	public static native long jni_Clone(long srcHandle);

	public static native int jni_GetCount(long themeLabelHandle);

	/**
	 * Style getters return native handles; callers wrap them in Java style objects.
	 */
	public static native long jni_GetBackStyle(long themeLabelHandle);

	public static native void jni_SetBackStyle(long themeLabelHandle, long value);

	public static native int jni_GetBackShape(long themeLabelHandle);

	public static native void jni_SetBackShape(long themeLabelHandle, int shapeType);

	public static native int jni_GetMaxLabelLength(long themeLabelHandle);

	public static native void jni_SetMaxLabelLength(long themeLabelHandle, int value);

	public static native int jni_GetOverLengthMode(long themeLabelHandle);

	public static native void jni_SetOverLengthMode(long themeLabelHandle, int value);

	public static native boolean jni_GetIsFlowEnabled(long themeLabelHandle);

	public static native void jni_SetIsFlowEnabled(long themeLabelHandle, boolean value);

	public static native boolean jni_GetIsSmallGeometryLabeled(long themeLabelHandle);
	
	public static native int jni_GetAlongLineDirection(long themeLabelHandle);

	public static native void jni_SetAlongLineDirection(long themeLabelHandle,int value);

	public static native void jni_SetSmallGeometryLabeled(long themeLabelHandle, boolean value);

    public static native boolean jni_GetIsAlongLine(long themeLabelHandle);

    public static native void jni_SetIsAlongLine(long themeLabelHandle, boolean value);

    public static native boolean jni_GetIsAngleFixed(long themeLabelHandle);

    public static native void jni_SetIsAngleFixed(long themeLabelHandle, boolean value);

    public static native boolean jni_GetIsOverlapAvoid(long themeLabelHandle);

    public static native void jni_SetIsOverlapAvoid(long themeLabelHandle, boolean value);

    public static native boolean jni_GetIsLabelRepeated(long themeLabelHandle);

    public static native void jni_SetIsLabelRepeated(long themeLabelHandle, boolean value);

    public static native double jni_GetLabelRepeatInterval(long themeLabelHandle);

    public static native void jni_SetLabelRepeatInterval(long themeLabelHandle, double value);

    public static native java.lang.String jni_GetOffsetX(long themeLabelHandle);

    public static native void jni_SetOffsetX(long themeLabelHandle, java.lang.String offsetX);

    public static native java.lang.String jni_GetOffsetY(long themeLabelHandle);

    public static native void jni_SetOffsetY(long themeLabelHandle, java.lang.String offsetY);

	public static native long jni_GetLeaderLineStyle(long themeLabelHandle);

	public static native void jni_SetLeaderLineStyle(long themeLabelHandle, long lineStyleHandle);

	public static native boolean jni_GetIsLeaderLineDisplayed(long themeLabelHandle);

	public static native void jni_SetIsLeaderLineDisplayed(long themeLabelHandle, boolean value);

	public static native java.lang.String jni_GetRangeExpression(long themeLabelHandle);

	public static native void jni_SetRangeExpression(long themeLabelHandle, java.lang.String expression);

	public static native java.lang.String jni_GetLabelExpression(long themeLabelHandle);

	public static native void jni_SetLabelExpression(long themeLabelHandle, java.lang.String expression);

	public static native boolean jni_GetIsDescending(long themeLabelHandle);

	public static native void jni_SetIsDescending(long themeLabelHandle, boolean value);

	public static native long jni_GetUniformStyle(long themeLabelHandle);

	public static native void jni_SetUniformStyle(long themeLabelHandle, long styleHandle);

	/**
	 * The caption, visibility, style handle and range describe the one item being added.
	 */
	public static native boolean jni_AddToTail(long themeLabelHandle,java.lang.String caption,boolean visible,long styleHandle, double start, double end, double offsetX, double offsetY);

	public static native boolean jni_AddToHead(long themeLabelHandle,java.lang.String caption,boolean visible,long styleHandle, double start, double end, double offsetX, double offsetY);

	/**
	 * Splits the item at index into two items at splitValue, giving each its own style and
	 * caption.
	 */
	public static native boolean jni_Split(long themeLabelHandle,int index,double splitValue,long style1Handle,java.lang.String caption1,long style2Handle,java.lang.String caption2);

    /**
     * Merges the items from startIndex to endIndex into one, using the given style and caption.
     */
    public static native boolean jni_Merge(long themeLabelHandle, int startIndex,int endIndex, long styleHandle,java.lang.String caption);
    
    public static native void jni_ReverseStyle(long themeLabelHandle);

	public static native void jni_Clear(long themeLabelHandle);
	
	public static native long jni_MakeDefault(long datasetVectorHandle,java.lang.String rangeExpression,long joinItemsHandle,int rangeMode, double customRangeValue, int colorGradient);

    // item

	public static native java.lang.String jni_GetCaptionAt(long themeLabelHandle,int index);

	/**
	 * Item accessors take the index of the item in the owner's Java item list; the two orders must
	 * match.
	 */
	public static native void jni_SetCaptionAt(long themeLabelHandle,int index,java.lang.String caption);

	public static native long jni_GetStyleAt(long themeLabelHandle,int index);

    public static native void jni_SetStyleAt(long themeLabelHandle,int index,long styleHandle);

	public static native boolean jni_GetIsVisibleAt(long themeLabelHandle,int index);

	public static native void jni_SetIsVisibleAt(long themeLabelHandle,int index,boolean value);

	// valueitem
	public static native int jni_GetValueCount(long themeLabelHandle);

	public static native void jni_GetValues(long themeLabelHandle,int[] values);

	/**
	 * Break accessors use break indices, not item indices. Item i spans breaks i and i+1, so there
	 * is one more break than items.
	 */
	public static native double jni_GetValueAt(long themeLabelHandle,int index);

	public static native void jni_SetValueAt(long themeLabelHandle,int index,double value);
	
	/**
	 * Fills the caller-allocated array with one style handle per item.
	 */
	public static native void jni_GetStylesHandle(long themeLabelHandle,long[] handles);
	
	public static native void jni_Reset(long themeLabelHandle);
	

	// Entry points the newer mapping classes (002) call.
	public static native int jni_AddUnique(long handle, String unique, boolean visible, String caption, double offsetX, double offsetY, long styleHandle);
	public static native int jni_GetAlongLineCulture(long handle);
	public static native int jni_GetAlongLineDrawingMode(long handle);
	public static native double jni_GetAlongLineResampleTolerance(long handle);
	public static native int jni_GetAlongLineSmoothness(long handle);
	public static native double jni_GetAlongLineSpaceRatio(long handle);
	public static native int jni_GetAlongLineWordAngleRange(long handle);
	public static native double jni_GetCustomInterval(long handle);
	public static native long jni_GetDefaultStyle(long handle);
	public static native double jni_GetDefaultUniqueOffsetX(long handle);
	public static native double jni_GetDefaultUniqueOffsetY(long handle);
	public static native long jni_GetDefaultUniqueStyle(long handle);
	public static native boolean jni_GetDefaultUniqueVisible(long handle);
	public static native String jni_GetExplodeXExpression(long handle);
	public static native String jni_GetExplodeYExpression(long handle);
	public static native boolean jni_GetIsTextExpression(long handle);
	public static native String jni_GetLabelAngleExpression(long handle);
	public static native String jni_GetLabelColorExpression(long handle);
	public static native String jni_GetLabelFontTypeExpression(long handle);
	public static native String jni_GetLabelSizeExpression(long handle);
	public static native int jni_GetMaxTextHeight(long handle);
	public static native int jni_GetMaxTextWidth(long handle);
	public static native int jni_GetMinTextHeight(long handle);
	public static native int jni_GetMinTextWidth(long handle);
	public static native String jni_GetNumericPrecision(long handle);
	public static native double jni_GetOffsetXAt(long handle, int index);
	public static native double jni_GetOffsetYAt(long handle, int index);
	public static native boolean jni_GetOptimizeMutilineAlignment(long handle);
	public static native int jni_GetRangeMode(long handle);
	public static native double jni_GetRarefyPointsRadius(long handle);
	public static native int jni_GetRarefyThreshold(long handle);
	public static native boolean jni_GetRepeatIntervalFixed(long handle);
	public static native String jni_GetSeparator(long handle);
	public static native char jni_GetSplitSeparator(long handle);
	public static native void jni_GetStartIndexes(long handle, int[] splitIndexes);
	public static native int jni_GetStartIndexesCount(long handle);
	public static native void jni_GetStyles(long handle, long[] styleHandles);
	public static native int jni_GetStylesCount(long handle);
	public static native void jni_GetTextExtentInflation(long handle, double[] size);
	public static native double jni_GetTextSpaceing(long handle);
	public static native long jni_GetThemeLabelLabelMatrix(long handle);
	public static native boolean jni_GetUniformMixedSytle(long handle);
	public static native String jni_GetUniqueAt(long handle, int index);
	public static native String jni_GetUniqueCaptionAt(long handle, int index);
	public static native String jni_GetUniqueExpression(long handle);
	public static native boolean jni_GetUniqueIsVisible(long handle, int index);
	public static native double jni_GetUniqueOffsetXAt(long handle, int index);
	public static native double jni_GetUniqueOffsetYAt(long handle, int index);
	public static native long jni_GetUniqueStyleAt(long handle, int index);
	public static native int jni_GetUniqueValueCount(long handle);
	public static native boolean jni_InsertUnique(long handle, int index, String unique, boolean visible, String caption, double offsetX, double offsetY, long styleHandle);
	public static native boolean jni_IsAllDirectionOverlap(long handle);
	public static native boolean jni_IsAlongLineResampleSmooth(long handle);
	public static native boolean jni_IsAutoAdjustRegionLabel(long handle);
	public static native boolean jni_IsOnTop(long handle);
	public static native boolean jni_IsRarefyPoints(long handle);
	public static native boolean jni_IsRepeatedLableAvoided(long handle);
	public static native boolean jni_IsSeparatorEnabled(long handle);
	public static native boolean jni_IsVertical(long handle);
	public static native long jni_MakeUniqueDefault(long datasetVectorHandle, String uniqueExpression, long joinItemsHandle, int colorGradient);
	public static native boolean jni_RemoveUnique(long handle, int index);
	public static native void jni_ReverseUniqueStyle(long handle);
	public static native void jni_SetAllDirectionOverlaped(long handle, boolean value);
	public static native void jni_SetAlongLineCulture(long handle, int value);
	public static native void jni_SetAlongLineDrawingMode(long handle, int value);
	public static native void jni_SetAlongLineResampleSmooth(long handle, boolean value);
	public static native void jni_SetAlongLineResampleTolerance(long handle, double value);
	public static native void jni_SetAlongLineSmoothness(long handle, int value);
	public static native void jni_SetAlongLineSpaceRatio(long handle, double value);
	public static native void jni_SetAlongLineWordAngleRange(long handle, int value);
	public static native void jni_SetAutoAdjustRegionLabel(long handle, boolean value);
	public static native void jni_SetDefaultStyle(long handle, long styleHandle);
	public static native void jni_SetDefaultUniqueOffsetX(long handle, double offsetX);
	public static native void jni_SetDefaultUniqueOffsetY(long handle, double offsetY);
	public static native void jni_SetDefaultUniqueStyle(long handle, long styleHandle);
	public static native void jni_SetDefaultUniqueVisible(long handle, boolean visible);
	public static native void jni_SetExplodeXExpression(long handle, String value);
	public static native void jni_SetExplodeYExpression(long handle, String value);
	public static native void jni_SetIsTextExpression(long handle, boolean value);
	public static native void jni_SetLabelAngleExpression(long handle, String value);
	public static native void jni_SetLabelColorExpression(long handle, String value);
	public static native void jni_SetLabelFontTypeExpression(long handle, String value);
	public static native void jni_SetLabelSizeExpression(long handle, String value);
	public static native void jni_SetMaxTextHeight(long handle, int value);
	public static native void jni_SetMaxTextWidth(long handle, int value);
	public static native void jni_SetMinTextHeight(long handle, int value);
	public static native void jni_SetMinTextWidth(long handle, int value);
	public static native void jni_SetNumericPrecision(long handle, String format);
	public static native void jni_SetOffsetXAt(long handle, int index, double offsetX);
	public static native void jni_SetOffsetYAt(long handle, int index, double offsetY);
	public static native void jni_SetOnTop(long handle, boolean value);
	public static native void jni_SetOptimizeMutilineAlignment(long handle, boolean value);
	public static native void jni_SetRarefyPoints(long handle, boolean value);
	public static native void jni_SetRarefyPointsRadius(long handle, double value);
	public static native void jni_SetRarefyThreshold(long handle, int value);
	public static native void jni_SetRepeatIntervalFixed(long handle, boolean value);
	public static native void jni_SetRepeatedLableAvoided(long handle, boolean value);
	public static native void jni_SetSeparator(long handle, String value);
	public static native void jni_SetSeparatorEnabled(long handle, boolean value);
	public static native void jni_SetSplitSeparator(long handle, char value);
	public static native void jni_SetStylesAndIndexes(long handle, int[] splitIndexes, long[] styleHandles);
	public static native void jni_SetTextExtentInflation(long handle, double width, double height);
	public static native void jni_SetTextSpaceing(long handle, double value);
	public static native long jni_SetThemeLabelLabelMatrix(long handle, long matrixHandle);
	public static native void jni_SetThemeLabelType(long handle, int type);
	public static native void jni_SetUniformMixedSytle(long handle, boolean value);
	public static native void jni_SetUniqueAt(long handle, int index, String value);
	public static native void jni_SetUniqueCaptionAt(long handle, int index, String value);
	public static native void jni_SetUniqueExpression(long handle, String value);
	public static native void jni_SetUniqueIsVisible(long handle, int index, boolean value);
	public static native void jni_SetUniqueOffsetXAt(long handle, int index, double value);
	public static native void jni_SetUniqueOffsetYAt(long handle, int index, double value);
	public static native void jni_SetUniqueStyleAt(long handle, int index, long styleHandle);
	public static native void jni_SetVertical(long handle, boolean value);
	public static native boolean jni_UniqueIsExist(long handle, String unique);
	public static native boolean jni_isOffsetFixed(long handle);
	public static native void jni_setOffsetFixed(long handle, boolean value);
}
