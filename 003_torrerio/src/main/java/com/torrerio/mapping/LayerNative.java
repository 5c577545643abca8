package com.torrerio.mapping;

/**
 * Declares the JNI entry points for layers; every method takes the native handle of a layer,
 * except where a second handle is named.
 */
class LayerNative {

	private LayerNative() {
		// 类中只有静态 native 方法，不希望被实例化
	}

	/**
	 * Each call needs a live native handle; the Java side does not check the handle before it is
	 * passed down.
	 */
	public static native boolean jni_IsCompleteLineSymbolDisplayed(long handle);

	public static native void jni_SetCompleteLineSymbolDisplayed(long handle, boolean bEnabled);

	public static native boolean jni_IsClipRegionEnabled(long handle);

	public static native void jni_SetClipRegionEnabled(long handle, boolean enabled);

	public static native String jni_GetName(long handle);

	public static native String jni_GetCaption(long handle);

	public static native void jni_SetCaption(long handle, String value);

	public static native String jni_GetDescription(long handle);

	public static native void jni_SetDescription(long handle, String value);

	public static native long jni_GetParentLayer(long handle);

	/**
	 * Returns a native handle, not a Java Layer; the caller has to wrap it.
	 */
	public static native long jni_GetChildLayer(long handle);

	/**
	 * The dataset comes back as a raw handle; it is wrapped in Java through
	 * Toolkit.toManageDataset together with its workspace.
	 */
	public static native long jni_GetDataset(long handle);

	public static native void jni_SetDataset(long handle, long dataset);

	public static native boolean jni_GetIsEditable(long handle);

	public static native boolean jni_GetIsEditableLock(long handle);

	public static native void jni_SetIsEditableLock(long handle, boolean isEditableLock);

	public static native boolean jni_GetIsHyperlinkEnabled(long handle);

	public static native void jni_SetIsHyperlinkEnabled(long handle, boolean enabled);

	public static native String jni_GetHyperlinkField(long handle);

	public static native void jni_SetHyperlinkField(long handle, String value);

	public static native long jni_GetTheme(long handle);

	public static native int jni_GetRasterBrightness(long handle);

	/**
	 * The parameter is named handler here, but it takes the same layer handle as the getter.
	 */
	public static native void jni_SetRasterBrightness(long handler, int value);

	public static native int jni_GetRasterContrast(long handle);

	public static native void jni_SetRasterContrast(long handler, int value);

	/**
	 * The matching error key for an invalid opaque rate is defined in InternalResource, so range
	 * checks are expected on the Java side before this call.
	 */
	public static native int jni_GetRasterOpaqueRate(long handle);

	public static native void jni_SetRasterOpaqueRate(long handle, int value);

	public static native boolean jni_GetRasterIsBackTransparent(long handle);

	public static native void jni_SetRasterBackTransparent(long handler, boolean value);

	public static native int jni_GetRasterBackTransparentColor(long handle);

	public static native void jni_SetRasterBackTransparentColor(long handler, int value);

	public static native long jni_GetSelection(long handle);

	public static native void jni_SetSelection(long handle, long selection);

	public static native boolean jni_GetSelectable(long handle);

	public static native void jni_SetSelectable(long handle, boolean selectable);

	public static native boolean jni_GetIsSnapable(long handle);

	public static native void jni_SetIsSnapable(long handle, boolean isSnapable);

	public static native boolean jni_GetIsSymbolScalable(long handle);

	public static native void jni_SetIsSymbolScalable(long handle, boolean value);

	public static native double jni_GetSymbolScale(long handle);

	public static native void jni_SetSymbolScale(long handle, double value);

	public static native boolean jni_GetIsVisible(long handle);

	public static native void jni_SetIsVisible(long handle, boolean isVisible);

	public static native double jni_GetMaxVisibleScale(long handle);

	public static native void jni_SetMaxVisibleScale(long handler, double value);

	public static native double jni_GetMinVisibleScale(long handle);

	public static native void jni_SetMinVisibleScale(long handler, double value);

	public static native double jni_GetMinVisibleGeometrySize(long handle);

	public static native void jni_SetMinVisibleGeometrySize(long handle, double minVisibleGeometrySize);

	public static native int jni_GetInvisibleGeometryCount(long handle);

	/**
	 * The array must be sized beforehand from jni_GetInvisibleGeometryCount, because the native
	 * code fills the given array.
	 */
	public static native void jni_GetInvisibleGeometryID(long handle, int[] values);

	/**
	 * The boolean result reports whether the ID was added; the error keys for IDs outside the
	 * invisible set belong to the remove path.
	 */
	public static native boolean jni_AddInvisibleGeoID(long handle, int value);

	public static native boolean jni_RemoveInvisibleGeoID(long handle, int value);

	public static native boolean jni_IsGeometryInvisible(long handle, int value);

	public static native void jni_ClearInvisibleGeoID(long handle);

	/**
	 * Takes a map-space point and tolerance plus a result handle, and returns a native handle for
	 * the hit result.
	 */
	public static native long jni_HitTest(long handle, double x, double y, double tolerance, long result);

	public static native boolean jni_IsVisibleScale(long handle, double value);

	public static native long jni_GetDisplayFilter(long handle);

	public static native void jni_SetDisplayFilter(long handle, long filter);

	public static native long jni_GetStyle(long handle);

	public static native void jni_SetStyle(long handle, long style);

	public static native int jni_GetDatasetType(long handle);

	public static native long jni_GetDatasourceOfDataset(long handleLayer);

	public static native long jni_GetColorTable(long handle);

	public static native void jni_SetColorTable(long handle, long value);

	public static native int jni_GetGridNoValueColor(long handle);

	public static native void jni_SetGridNoValueColor(long handle, int color);

	/**
	 * Takes three native handles: the layer, the theme and the target dataset, which the caller
	 * has to create beforehand.
	 */
	public static native boolean jni_ThemeToDatasetVector(long handleLayer, long handleTheme, long handleResultDataset);

	/**
	 * Runs on the native layer object only; any Java-side wrapper state is not touched by this
	 * call.
	 */
	public static native void jni_Reset(long handleLayer);
}
