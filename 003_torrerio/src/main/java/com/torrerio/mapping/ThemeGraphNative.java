/*
 * Declares the static native functions behind ThemeGraph, each taking the native graph handle as
 * its first argument. Most of them come in get/set pairs for one graph property: sizes, angles,
 * offsets held as strings, flags, colors as int, and type or mode codes as int. Style-valued
 * properties are passed and returned as long handles rather than objects. The rest manage the
 * graph's item collection: count, get, add, insert, exchange, remove, clear, set and lookup by
 * caption, plus bulk handle retrieval and the integer memory keys.
 */
package com.torrerio.mapping;

/**
 * ThemeGraph 的所需要实现的 JNI 方法
 */
class ThemeGraphNative {
	/**
	 * The private constructor means nothing can create an instance; the class is only a holder for
	 * static declarations.
	 */
	private ThemeGraphNative()
	{
		
	}
	
	public static native long jni_New();	
	public static native long jni_Clone(long handle);
	public static native void jni_Delete(long handle);
	public static native boolean jni_GetIsGraphSizeFixed(long handle);
	public static native void jni_SetIsGraphSizeFixed(long handle,boolean value);
	/**
	 * Returns a raw item handle for a position in the graph's item list, which the Java side wraps
	 * in a ThemeGraphItem.
	 */
	public static native long  jni_GetItem(long handle,int index);
	public static native int jni_GetCount(long handle);
	public static native String  jni_GetOffsetX(long handle);
	public static native void jni_SetOffsetX(long handle,String value);
	public static native String  jni_GetOffsetY(long handle);
	public static native void jni_SetOffsetY(long handle,String value);
	public static native int jni_GetGraphType(long handle);
	public static native void jni_SetGraphType(long handle,int value);
	public static native double jni_GetBarWidth(long handle);
	public static native void jni_SetBarWidth(long handle,double value);
	public static native double jni_GetStartAngle(long handle);
	public static native void jni_SetStartAngle(long handle,double value);
	public static native double jni_GetRoseAngle(long handle);
	public static native void jni_SetRoseAngle(long handle,double value);
	public static native boolean jni_GetIsFlowEnabled(long handle);
	public static native void jni_SetIsFlowEnabled(long handle,boolean value);
	/**
	 * Style accessors exchange native style handles as long values; the Java side supplies and
	 * wraps the GeoStyle objects.
	 */
	public static native long  jni_GetLeaderLineStyle(long handle);
	public static native void jni_SetLeaderLineStyle(long handle,long value);
	public static native boolean jni_GetIsLeaderLineDisplayed(long handle);	
	public static native void jni_SetIsLeaderLineDisplayed(long handle,boolean value);
	public static native boolean jni_GetIsNegativeDisplayed(long handle);
	public static native void jni_SetIsNegativeDisplayed(long handle,boolean value);
	public static native int jni_GetAxesColor(long handle);
	public static native void jni_SetAxesColor(long handle,int value);
	public static native boolean jni_GetIsAxesDisplayed(long handle);
	public static native void jni_SetIsAxesDisplayed(long handle,boolean value);
	public static native long  jni_GetAxesTextStyle(long handle);
	public static native void jni_SetAxesTextStyle(long handle,long value);
	public static native boolean jni_GetIsAxesTextDisplayed(long handle);
	public static native void jni_SetIsAxesTextDisplayed(long handle,boolean value);
	public static native boolean jni_GetIsAxesGridDisplayed(long handle);
	public static native void jni_SetIsAxesGridDisplayed(long handle,boolean value);
	public static native long  jni_GetGraphTextStyle(long handle);
	public static native void jni_SetGraphTextStyle(long handle,long value);
	public static native int jni_GetGraphTextFormat(long handle);
	public static native void jni_SetGraphTextFormat(long handle,int value);
	public static native boolean jni_GetIsGraphTextDisplayed(long handle);
	public static native void jni_SetIsGraphTextDisplayed(long handle,boolean value);
	public static native double jni_GetMinGraphSize(long handle);
	public static native void jni_SetMinGraphSize(long handle,double value);
	public static native double jni_GetMaxGraphSize(long handle);
	public static native void jni_SetMaxGraphSize(long handle,double value);
	public static native int jni_GetGraduatedMode(long handle);
	public static native void jni_SetGraduateMode(long handle,int value);
	/**
	 * Add and Insert take an item handle as value and return an int result. ExchangeItem and
	 * RemoveAt return a boolean.
	 */
	public static native int jni_Add(long handle,long value);
	public static native int jni_Insert(long handle,int index,long value);
	public static native boolean jni_ExchangeItem(long handle,int srcIndex,int desIndex);
	public static native boolean jni_RemoveAt(long handle,int index);
	public static native void jni_Clear(long handle);
	public static native void jni_SetItem(long handle,int index,long value);
	public static native int jni_IndexOf(long handle, String caption);
	/**
	 * Both methods return void and write the handles into arrays that the caller passes in.
	 */
	public static native void jni_GetItemAndStyleHandles(long handle,long[] itemHandleList,long[] styleHandleList);
	public static native void jni_GetItemHandles(long handle,long[] itemHandleList);
	/**
	 * Memory keys are int arrays. The key count is what ThemeGraphItem.SetMemoryDoubleValues
	 * compares its values length against, reading it through ThemeGraph.getMemoryKeys.
	 */
	public static native int[] jni_GetMemoryKeys( long handle);
	public static native void jni_SetMemoryKeys( long handle, int[] value);
}
