/*
 * Declares JNI entry points that act on native objects identified by long handles. Every method is
 * static and native, and by default each one binds to a native symbol built from the package,
 * class and method names. A call fails with UnsatisfiedLinkError unless a library exporting that
 * symbol has been loaded first. Getters and setters mostly come in pairs over the same handle, and
 * several calls return data through arrays the caller supplies rather than through return values.
 * The Java side checks no argument, so a handle's validity depends entirely on the caller.
 */
package com.torrerio.mapping;

/**
 * Package-private, so only classes in com.torrerio.mapping can reach these calls. Renaming this
 * class or its package changes the default JNI symbol names and breaks the binding.
 */
class LayerNative {

	private LayerNative() {
		// 类中只有静态 native 方法，不希望被实例化
	}

	/**
	 * Every method except jni_NewSelfEventHandle takes a native handle as its first argument. Java
	 * does not reject zero or stale values, so the native side alone decides what happens with
	 * them.
	 */
	public static native boolean jni_IsCompleteLineSymbolDisplayed(long handle);

	public static native void jni_SetCompleteLineSymbolDisplayed(long handle, boolean bEnabled);

	public static native boolean jni_IsClipRegionEnabled(long handle);

	public static native void jni_SetClipRegionEnabled(long handle, boolean enabled);

	/**
	 * The name can be read but, unlike caption and description, it has no setter here.
	 */
	public static native String jni_GetName(long handle);

	public static native String jni_GetCaption(long handle);

	public static native void jni_SetCaption(long handle, String value);

	public static native String jni_GetDescription(long handle);

	public static native void jni_SetDescription(long handle, String value);

	/**
	 * Related layers come back as raw handles, not Java objects. Turning a handle into a Layer,
	 * and checking it for zero, is left to the caller.
	 */
	public static native long jni_GetParentLayer(long handle);

	public static native long jni_GetChildLayer(long handle);

	public static native long jni_GetDataset(long handle);

	/**
	 * Unlike most setters in this class, this one returns a handle-sized long. The Java
	 * declaration says nothing more about what that value means.
	 */
	public static native long jni_SetDataset(long handle, long dataset);

	/**
	 * Editing has its own getter here, while the matching setter, jni_SetIsEditable, takes an
	 * extra int argument ahead of the flag.
	 */
	public static native boolean jni_GetIsEditable(long handle);

	public static native boolean jni_GetIsEditableLock(long handle);

	public static native void jni_SetIsEditableLock(long handle, boolean isEditableLock);

	public static native boolean jni_GetIsHyperlinkEnabled(long handle);

	public static native void jni_SetIsHyperlinkEnabled(long handle, boolean enabled);

	public static native String jni_GetHyperlinkField(long handle);

	public static native void jni_SetHyperlinkField(long handle, String value);

	public static native long jni_GetTheme(long handle);

	public static native int jni_GetRasterBrightness(long handle);

	public static native void jni_SetRasterBrightness(long handle, int value);

	public static native int jni_GetRasterContrast(long handle);

	public static native void jni_SetRasterContrast(long handle, int value);

	public static native int jni_GetRasterOpaqueRate(long handle);

	public static native void jni_SetRasterOpaqueRate(long handle, int value);

	/**
	 * The getter and setter names are not symmetric (IsBackTransparent against BackTransparent).
	 * Each must stay exactly as the native library exports it.
	 */
	public static native boolean jni_GetRasterIsBackTransparent(long handle);

	public static native void jni_SetRasterBackTransparent(long handle, boolean value);

	public static native int jni_GetRasterBackTransparentColor(long handle);

	public static native void jni_SetRasterBackTransparentColor(long handle, int value);

	public static native long jni_GetSelection(long handle);

	/**
	 * The setter takes a flag that jni_GetSelection does not return, so that option cannot be read
	 * back through this class.
	 */
	public static native void jni_SetSelection(long handle, long selection, boolean defaultStyleEnabled);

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

	public static native void jni_SetMaxVisibleScale(long handle, double value);

	public static native double jni_GetMinVisibleScale(long handle);

	public static native void jni_SetMinVisibleScale(long handle, double value);

	public static native double jni_GetMinVisibleGeometrySize(long handle);

	public static native void jni_SetMinVisibleGeometrySize(long handle, double minVisibleGeometrySize);

	/**
	 * The count call and the array call together read the invisible IDs. The array method returns
	 * void, so its only output is the array the caller allocates, and JNI cannot resize that
	 * array.
	 */
	public static native int jni_GetInvisibleGeometryCount(long handle);

	public static native void jni_GetInvisibleGeometryID(long handle, int[] values);

	/**
	 * Adding and removing return a boolean status, while clearing returns nothing.
	 */
	public static native boolean jni_AddInvisibleGeoID(long handle, int value);

	public static native boolean jni_RemoveInvisibleGeoID(long handle, int value);

	public static native boolean jni_IsGeometryInvisible(long handle, int value);

	public static native void jni_ClearInvisibleGeoID(long handle);

	/**
	 * Takes a point, a tolerance and an extra handle, and returns a handle. The Java side places
	 * no limits on the coordinates or the tolerance.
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
	 * One of the few calls that take several handles at once: a layer, a theme and a result
	 * dataset. It reports its outcome as a boolean.
	 */
	public static native boolean jni_ThemeToDatasetVector(long handleLayer, long handleTheme, long handleResultDataset);

	public static native void jni_Reset(long handleLayer);

	// Entry points the newer mapping classes (002) call.
	public static native int jni_AddGridFunction(long handle, int functionType, String[] keys, String[] values);
	public static native void jni_ClearThemeElementPositions(long handle);
	public static native void jni_DeleteSelfEventHandle(long handle);
	public static native boolean jni_FromXML(long handle, String xml);
	/**
	 * The bounds come back only through the caller's double array. Its length is set by the
	 * caller, because native code cannot grow a Java array.
	 */
	public static native void jni_GetBounds(long handle, double[] bounds);
	public static native int jni_GetBrightness(long handle);
	public static native long jni_GetClipRegion(long handle);
	public static native long jni_GetColorDictTable(long handle);
	public static native int jni_GetContrast(long handle);
	public static native int jni_GetDeduplicateThreshold(long handle);
	public static native double jni_GetDeduplicateTolerance(long handle);
	public static native String jni_GetDisableFieldName(long handle);
	/**
	 * This getter returns a new long array, while its setter accepts one. The separate Definded
	 * flag pair at 582 and 658 is read and written on its own.
	 */
	public static native long[] jni_GetDisableIDsArray(long handle);
	public static native boolean jni_GetDisableIDsArrayDefinded(long handle);
	public static native int jni_GetDispalayColorSpaceType(long handle);
	public static native int[] jni_GetDisplayBandIndexes(long handle);
	public static native long jni_GetDisplayControledLayer(long handle);
	public static native String jni_GetEndFilterTime(long handle);
	public static native String jni_GetEndTimeField(long handle);
	/**
	 * Extension info is read in two steps: the count call tells how many entries there are, and
	 * the keys and values arrays the caller passes are the only output of the fetch call.
	 */
	public static native void jni_GetExtensionUserInfo(long handle, String[] keys, String[] values);
	public static native int jni_GetExtensionUserInfoCount(long handle);
	public static native String jni_GetExternalInfo(long handle);
	public static native int jni_GetFillMarkerOrderMode(long handle);
	public static native boolean jni_GetGaussianStretchIsMidFactor(long handle);
	public static native double jni_GetGaussianStretchRatioFactor(long handle);
	/**
	 * Both hit-test variants take a map handle and a result expression and return an array of
	 * longs, unlike jni_HitTest, which returns a single long.
	 */
	public static native long[] jni_GetGeoCompoundHitTest(long handle, double x, double y, double tolerance, long mapHandle, String resultExpression);
	public static native long[] jni_GetGeoTextHitTest(long handle, double x, double y, double tolerance, long mapHandle, String resultExpression);
	/**
	 * Grid function arguments are addressed by index, with a count per index at 597. The arrays
	 * passed here are the only way results come back.
	 */
	public static native void jni_GetGridFunctionArgs(long handle, int index, String[] keys, String[] values);
	public static native int jni_GetGridFunctionArgsCount(long handle, int index);
	public static native int jni_GetGridFunctionType(long handle, int index);
	/**
	 * The spelling of this name (Functon) must match the native export exactly, or the call will
	 * not link.
	 */
	public static native int jni_GetGridFunctonCount(long handle);
	public static native int jni_GetGridSpecialValueColor(long handle);
	public static native double jni_GetImageBackground(long handle);
	public static native int jni_GetImageBackgroundColor(long handle);
	public static native boolean jni_GetImageBackgroundReplace(long handle);
	public static native boolean jni_GetImageBackgroundTransparent(long handle);
	public static native int jni_GetImageDisplayMode(long handle);
	public static native int jni_GetImageInterpolationMode(long handle);
	public static native int jni_GetImageNoDataColor(long handle);
	public static native boolean jni_GetImageNoDataReplace(long handle);
	public static native boolean jni_GetImageNoDataTransparent(long handle);
	public static native double jni_GetImageNoDataValue(long handle);
	public static native int jni_GetImageStretchType(long handle);
	public static native boolean jni_GetIsAntialias(long handle);
	public static native boolean jni_GetIsOverlapDisplayed(long handle);
	public static native int jni_GetOpaqueRate(long handle);
	public static native int jni_GetOverlapGeometryPixel(long handle);
	public static native double jni_GetOverlapGeometryThreshold(long handle);
	public static native double jni_GetPercentClipBlueBandMaxValue(long handle);
	public static native double jni_GetPercentClipBlueBandMinValue(long handle);
	public static native double jni_GetPercentClipGreenBandMaxValue(long handle);
	public static native double jni_GetPercentClipGreenBandMinValue(long handle);
	public static native double jni_GetPercentClipRedBandMaxValue(long handle);
	public static native double jni_GetPercentClipRedBandMinValue(long handle);
	public static native double jni_GetPercentClipStretchMaxPercent(long handle);
	public static native double jni_GetPercentClipStretchMinPercent(long handle);
	public static native boolean jni_GetRasterTransparentColorTransparent(long handle);
	public static native String jni_GetRepresentationField(long handle);
	public static native boolean jni_GetSpecialValueTransparent(long handle);
	public static native double jni_GetStandardDeviationStretchFactor(long handle);
	/**
	 * Histogram counts are read per index as an int array, and written per index through
	 * jni_SetStandardHistCount.
	 */
	public static native int[] jni_GetStandardHistCount(long handle, int index);
	public static native int jni_GetStandardHistSize(long handle);
	public static native String jni_GetStartFilterTime(long handle);
	public static native String jni_GetStartTimeField(long handle);
	public static native int jni_GetSubType(long handle);
	/**
	 * The element position comes back through the caller's double array. Positions are set at 707
	 * as separate x and y values and removed per geometry ID at 649.
	 */
	public static native void jni_GetThemeElementPosition(long handle, int geometryID, double[] position);
	public static native long jni_GetTimeStep(long handle);
	public static native int jni_GetTransparentColorTolerance(long handle);
	public static native String jni_GetValueExpressions(long handle);
	public static native int jni_GridGetOpaqueRate(long handle);
	public static native boolean jni_IsChartLayer(long handle);
	public static native boolean jni_IsCrossroadOptimized(long handle);
	public static native boolean jni_IsDeduplicateEnabled(long handle);
	public static native boolean jni_IsOverlapGeometryEnabled(long handle);
	public static native boolean jni_IsRepresentationEnabled(long handle);
	public static native boolean jni_IsSwipeEnabled(long handle);
	public static native boolean jni_IsTimeFilterEnable(long handle);
	/**
	 * The only method here that takes a Java object rather than a handle. Its long result has the
	 * type that the register and unregister callback calls accept as selfEventHandle, and
	 * jni_DeleteSelfEventHandle also takes a long.
	 */
	public static native long jni_NewSelfEventHandle(Layer layer);
	public static native void jni_RegisterElementDrawingCallBack(long handle, long selfEventHandle);
	public static native void jni_RemoveGridFunction(long handle, int index);
	public static native boolean jni_RemoveThemeElementPosition(long handle, int geometryID);
	public static native void jni_SetClipRegion(long handle, long region);
	public static native void jni_SetColorDictTable(long handle, long colorDictTable);
	public static native void jni_SetCrossroadOptimized(long handle, boolean value);
	public static native void jni_SetDeduplicateEnabled(long handle, boolean value);
	public static native void jni_SetDeduplicateThreshold(long handle, int value);
	public static native void jni_SetDeduplicateTolerance(long handle, double value);
	/**
	 * Unlike most setters, this one and jni_SetDisplayControledLayer return a boolean, so callers
	 * get a status back.
	 */
	public static native boolean jni_SetDisableFieldName(long handle, String fieldName);
	public static native void jni_SetDisableIDsArray(long handle, long[] disableIDs);
	public static native void jni_SetDisableIDsArrayDefinded(long handle, boolean value);
	public static native void jni_SetDispalayColorSpaceType(long handle, int colorSpaceType);
	public static native void jni_SetDisplayBandIndexes(long handle, int[] bandIndexes);
	public static native boolean jni_SetDisplayControledLayer(long handle, long layer);
	public static native void jni_SetEndFilterTime(long handle, String time);
	public static native void jni_SetEndTimeField(long handle, String field);
	public static native void jni_SetExtensionUserInfo(long handle, String[] keys, String[] values);
	public static native void jni_SetExternalInfo(long handle, String value);
	public static native void jni_SetFillMarkerOrderMode(long handle, int value);
	public static native void jni_SetGaussianStretchIsMidFactor(long handle, boolean isMidFactor);
	public static native void jni_SetGaussianStretchRatioFactor(long handle, double factor);
	public static native void jni_SetGridOpaqueRate(long handle, int opaqueRate);
	public static native void jni_SetGridSpecialValueColor(long handle, int color);
	public static native void jni_SetImageBackground(long handle, double value);
	public static native void jni_SetImageBackgroundColor(long handle, int color);
	public static native void jni_SetImageBackgroundReplace(long handle, boolean value);
	public static native void jni_SetImageBackgroundTransparent(long handle, boolean value);
	public static native void jni_SetImageDisplayMode(long handle, int displayMode);
	public static native void jni_SetImageInterpolationMode(long handle, int interpolationMode);
	public static native void jni_SetImageNoDataColor(long handle, int color);
	public static native void jni_SetImageNoDataReplace(long handle, boolean value);
	public static native void jni_SetImageNoDataTransparent(long handle, boolean value);
	public static native void jni_SetImageNoDataValue(long handle, double value);
	public static native void jni_SetImageStretchType(long handle, int type);
	public static native void jni_SetIsAntialias(long handle, boolean value);
	/**
	 * The int argument comes before the flag. The declaration gives it no meaning beyond its name,
	 * arg1.
	 */
	public static native void jni_SetIsEditable(long handle, int arg1, boolean value);
	public static native void jni_SetIsOverlapDisplayed(long handle, boolean value);
	public static native void jni_SetOpaqueRate(long handle, int value);
	public static native void jni_SetOverlapGeometryEnabled(long handle, boolean value);
	public static native void jni_SetOverlapGeometryPixel(long handle, int value);
	public static native void jni_SetOverlapGeometryThreshold(long handle, double value);
	/**
	 * The percent-clip bounds are set band by band, with separate minimum and maximum calls for
	 * red, green and blue, plus overall stretch percentages at 695 and 696.
	 */
	public static native void jni_SetPercentClipBlueBandMaxValue(long handle, double percent);
	public static native void jni_SetPercentClipBlueBandMinValue(long handle, double percent);
	public static native void jni_SetPercentClipGreenBandMaxValue(long handle, double percent);
	public static native void jni_SetPercentClipGreenBandMinValue(long handle, double percent);
	public static native void jni_SetPercentClipRedBandMaxValue(long handle, double percent);
	public static native void jni_SetPercentClipRedBandMinValue(long handle, double percent);
	public static native void jni_SetPercentClipStretchMaxPercent(long handle, double percent);
	public static native void jni_SetPercentClipStretchMinPercent(long handle, double percent);
	public static native void jni_SetRasterTransparentColorTransparent(long handle, boolean transparent);
	public static native void jni_SetRepresentationEnabled(long handle, boolean value);
	public static native void jni_SetRepresentationField(long handle, String value);
	public static native void jni_SetSpecialValueTransparent(long handle, boolean transparent);
	public static native void jni_SetStandardDeviationStretchFactor(long handle, double factor);
	public static native void jni_SetStandardHistCount(long handle, int index, int[] counts);
	public static native void jni_SetStandardHistSize(long handle, int size);
	public static native void jni_SetStartFilterTime(long handle, String time);
	public static native void jni_SetStartTimeField(long handle, String field);
	public static native void jni_SetSwipeEnabled(long handle, boolean value);
	public static native void jni_SetThemeElementPosition(long handle, int geometryID, double x, double y);
	public static native void jni_SetTimeFilterEnable(long handle, boolean value);
	public static native void jni_SetTimeStep(long handle, long timeStep);
	public static native void jni_SetTransparentColorTolerance(long handle, int tolerance);
	public static native void jni_SetValueExpressions(long handle, String expressions);
	/**
	 * Takes a recordset handle and a map handle and returns an array of longs. The array's length
	 * is decided on the native side.
	 */
	public static native long[] jni_ThemeSymbolsToGeometrys(long handle, long recordsetHandle, long mapHandle);
	/**
	 * XML export returns a String, while the import at 572 returns a boolean status.
	 */
	public static native String jni_ToXML(long handle);
	public static native void jni_UnRegisterElementDrawingCallBack(long handle, long selfEventHandle);
	/**
	 * Sub-layer lists cross JNI as single Strings, read here and at 717 and written at 721. Their
	 * internal format is set on the native side.
	 */
	public static native String jni_getAllSubLayers(long handle);
	public static native double jni_getGridSpecialValue(long handle);
	public static native String jni_getVisibleSubLayers(long handle);
	/**
	 * These lower-case set methods sit beside capitalized getters such as jni_GetBrightness. JNI
	 * resolves names case-sensitively, so each spelling must match the native export exactly.
	 */
	public static native void jni_setBrightness(long handle, int brightness);
	public static native void jni_setContrast(long handle, int contrast);
	public static native void jni_setGridSpecialValue(long handle, double value);
	public static native void jni_setVisibleSubLayers(long handle, String visibleSubLayers);
}
