/*
 * Exposes a chart-settings object held in native memory through static native calls, each taking
 * that object's handle m_handle as its first argument. Most settings come as a getter and setter
 * pair for one value, typed int, double, String or boolean. The class has no fields, so no value
 * is kept on the Java side and each one is read back only by calling its getter.
 */
package com.torrerio.mapping;

class ChartSettingNative {

	/**
	 * Private and empty, so the class is never instantiated and is reached only through its static
	 * methods.
	 */
	private ChartSettingNative() {
		
	}
	
	public static native int jni_GetDisplayModeChart(long m_handle);

	public static native void jni_SetDisplayModeChart(long m_handle,int value);

	public static native int jni_GetColourModeChart(long m_handle);

	public static native void jni_SetColourModeChart(long m_handle, int value);

	public static native String jni_GetDisplayTypeName(long m_handle);

	public static native void jni_SetDisplayTypeName(long m_handle, String value);

	public static native String jni_GetFontName(long m_handle);

	public static native void jni_SetFontName(long m_handle, String value);

	public static native double jni_GetFontSize(long m_handle);

	public static native void jni_SetFontSize(long m_handle, double value);

	public static native boolean jni_IsSimplifiedMarker(long m_handle);

	public static native void jni_SetSimplifiedMarker(long m_handle,boolean value);

	public static native boolean jni_IsSymbolizedAreaBoundary(long m_handle);

	public static native void jni_SetSymbolizedAreaBoundary(long m_handle,boolean value);

	public static native boolean jni_IsDisplayTextMessage(long m_handle);

	public static native void jni_SetDisplayTextMessage(long m_handle, boolean value);

	public static native boolean jni_IsDisplaySounding(long m_handle);

	public static native void jni_SetDisplaySounding(long m_handle, boolean value);

	public static native boolean jni_IsMinVisibleScaleEnabled(long m_handle);

	public static native void jni_SetMinVisibleScaleEnabled(long m_handle,boolean value);

	public static native boolean jni_IsLocalizationDisplayText(long m_handle);

	public static native void jni_SetLocalizationDisplayText(long m_handle, boolean value);

	public static native boolean jni_IsDisplaySafetyContourLabel(long m_handle);

	public static native void jni_SetDisplaySafetyContourLabel(long m_handle, boolean value);

	/**
	 * Safety, shallow and deep contours are three independent doubles; nothing in this class
	 * checks their order or sign before they are passed on.
	 */
	public static native double jni_GetSafetyContour(long m_handle);

	public static native void jni_SetSafetyContour(long m_handle, double value);

	public static native double jni_GetShallowContour(long m_handle);

	public static native void jni_SetShallowContour(long m_handle, double value);

	public static native double jni_GetDeepContour(long m_handle);

	public static native void jni_SetDeepContour(long m_handle, double value);

	public static native boolean jni_IsDisplayMetaObject(long m_handle);

	public static native void jni_SetDisplayMetaObject(long m_handle, boolean value);

	public static native boolean jni_IsDisplayCellName(long m_handle);

	public static native void jni_SetDisplayCellName(long m_handle, boolean value);

	public static native double jni_GetSafetyDepth(long m_handle);

	public static native void jni_SetSafetyDepth(long m_handle, double value);

	public static native boolean jni_IsDisplayOtherContourLabel(long m_handle);

	public static native void jni_SetDisplayOtherContourLabel(long m_handle, boolean value);

	public static native boolean jni_IsDisplayTwoShades(long m_handle);

	public static native void jni_SetDisplayTwoShades(long m_handle, boolean value);

	public static native int jni_GetDepthUnit(long m_handle);

	public static native void jni_SetDepthUnit(long m_handle, int value);
	
	/**
	 * These two counts can be used to size the arrays handed to the feature getters below.
	 */
	public static native int jni_GetDisplayableFeatureCount(long m_handle);
	
	public static native int jni_GetSelectableFeatureCount(long m_handle);
	
	/**
	 * Returns nothing, so names and enable flags can reach Java only by being written into the two
	 * arrays the caller passes in.
	 */
	public static native void jni_GetDisplayableFeature(long m_handle, String[] arrayName, boolean[] arrayEnable);
	
	/**
	 * Takes the same pair of arrays, names alongside their enable flags, in the opposite
	 * direction.
	 */
	public static native void jni_SetDisplayableFeature(long m_handle, String[] arrayName, boolean[] arrayEnable);
	
	public static native void jni_GetSelectableFeature(long m_handle, String[] arrayName, boolean[] arrayEnable);
	
	public static native void jni_SetSelectableFeature(long m_handle, String[] arrayName, boolean[] arrayEnable);
	
	/**
	 * The selection style comes back as a long handle to another native object rather than as a
	 * Java object, and the setter takes such a handle in the same way.
	 */
	public static native long jni_GetSelectionStyle(long m_handle);

	public static native void jni_SetSelectionStyle(long m_handle,long handle);
	
	public static native void jni_SetTextClipRegionEnabled(long m_handle,boolean value);
	public static native boolean jni_IsTextClipRegionEnabled(long m_handle);
	
	public static native boolean jni_IsDisplayLowAccurateMarker(long m_handle);
	
	public static native void jni_SetDisplayLowAccurateMarker(long m_handle,boolean value);
	
	public static native void jni_SetDisplayScaleFactor(long m_handle,double value);
	
	public static native double jni_GetDisplayScaleFactor(long m_handle);
	
	public static native boolean jni_IsDisplayBorder(long m_handle);
	
	public static native void jni_SetDisplayBorder(long m_handle,boolean value);
}
