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
	public static native boolean jni_AddToTail(long themeLabelHandle,java.lang.String caption,boolean visible,long styleHandle, double start, double end);

	public static native boolean jni_AddToHead(long themeLabelHandle,java.lang.String caption,boolean visible,long styleHandle, double start, double end);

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
	
	public static native long jni_MakeDefault(long themeLabelHandle,java.lang.String rangeExpression,long forwardStyleHandle,int rangeMode, double customRangeValue, int rangeCount);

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
	
}
