/*
 * Declares the static native bindings through which this package reads and changes a native map:
 * its properties, view bounds and scale, coordinate conversion, layers, image and PDF output, XML
 * round-trips and time playback settings. Most methods take a long handle first and then return a
 * primitive, a String or another long handle, or write into an array the caller passes in. Native
 * code cannot resize a Java array, so the caller must allocate any such array before the call.
 * Because every method is native, the backing library must be loaded before first use.
 */
package com.torrerio.mapping;

import com.torrerio.data.CoordSysTransRunnable;

/**
 * Package-private, so only classes in com.torrerio.mapping can reach these bindings; it holds no
 * fields, and every member is static.
 */
class MapNative {

	public static native String jni_GetName(long handle);

	public static native boolean jni_IsClipRegionEnabled(long handle);

	public static native void jni_SetClipRegionEnabled(long handle, boolean value);

	/**
	 * The clip region crosses the boundary as a long handle, not as a Java object, in both this
	 * getter and the setter below.
	 */
	public static native long jni_GetClipRegion(long handle);

	public static native void jni_SetClipRegion(long handle, long value);

	public static native String jni_GetDescription(long handle);

	public static native void jni_SetDescription(long handle, String value);

	public static native double jni_GetAngle(long handle);

	public static native void jni_SetAngle(long handle, double value);

	/**
	 * The matching getter for the background style is jni_GetBackGroundStyle, declared further
	 * down; it also returns a long handle.
	 */
	public static native void jni_SetBackgroundStyle(long handle, long value);

	/**
	 * This getter returns void, so the bounds come back only through the array argument.
	 */
	public static native void jni_GetBounds(long handle, double[] bounds);

	public static native void jni_GetViewBounds(long handle, double[] bounds);

	/**
	 * The setter takes the four edges as separate doubles in left, bottom, right, top order, while
	 * the getter above delivers them through an array.
	 */
	public static native void jni_SetViewBounds(long handle, double dLeft, double dBottom, double dRight, double dTop);

	public static native boolean jni_GetIsViewBoundsLocked(long handle);

	public static native void jni_SetIsViewBoundsLocked(long handle, boolean value);

	/**
	 * Locked view bounds follow the same pattern as the view bounds: read through an array,
	 * written as four doubles in left, bottom, right, top order.
	 */
	public static native void jni_GetLockedViewBounds(long handle, double[] bounds);

	public static native void jni_SetLockedViewBounds(long handle, double dLeft, double dBottom, double dRight, double dTop);

	public static native void jni_SetImageSize(long handle, int width, int height);

	/**
	 * The center is read through an array, and jni_SetCenter takes it back as separate x and y
	 * doubles.
	 */
	public static native void jni_GetCenter(long handle, double[] center);

	public static native void jni_SetCenter(long handle, double x, double y);

	public static native int jni_GetColorMode(long handle);

	public static native void jni_SetColorMode(long handle, int value);

	public static native boolean jni_GetIsSmoothingMode(long handle);

	public static native void jni_SetIsSmoothingMode(long handle, boolean value);

	public static native boolean jni_GetIsTextFixedAngle(long handle);

	public static native void jni_SetIsTextFixedAngle(long handle, boolean value);

	public static native boolean jni_GetIsFixedTextOrientation(long handle);

	public static native void jni_SetIsFixedTextOrientation(long handle, boolean value);

	public static native boolean jni_GetAllowTextOverlap(long handle);

	public static native void jni_SetAllowTextOverlap(long handle, boolean value);

	public static native boolean jni_GetIsMarkerFixedAngle(long handle);

	public static native void jni_SetIsMarkerFixedAngle(long handle, boolean value);

	public static native boolean jni_GetIsModified(long handle);

	public static native void jni_SetIsModified(long handle, boolean value);

	public static native boolean jni_GetIsPaintBackground(long handle);

	public static native void jni_SetIsPaintBackground(long handle, boolean value);

	public static native boolean jni_GetIsDynamicProjection(long handle);

	public static native void jni_SetIsDynamicProjection(long handle, boolean value);

	public static native double jni_GetMaxVisibleTextSize(long handle);

	public static native void jni_SetMaxVisibleTextSize(long handle, double value);

	public static native double jni_GetMinVisibleTextSize(long handle);

	public static native void jni_SetMinVisibleTextSize(long handle, double value);

	public static native double jni_GetScale(long handle);

	/**
	 * Unlike most setters here, which return void, setting the scale reports a boolean outcome
	 * that callers can check.
	 */
	public static native boolean jni_SetScale(long handle, double scale);

	public static native void jni_SetWorkspace(long handle, long value);

	/**
	 * Opening and saving by name both return a boolean, but closing returns nothing.
	 */
	public static native boolean jni_Open(long handle, String name);

	public static native void jni_Close(long handle);

	public static native boolean jni_SaveAs(long handle, String name);

	/**
	 * Hit results are written into the caller's long[] ids, whose length is fixed before the call.
	 */
	public static native void jni_HitTest(long handle, double x, double y, double tolerance, long[] ids);

	public static native boolean jni_OutputMapToFile(long handle, String unc, int imageType, int width, int height);

	/**
	 * Zoom takes one ratio, while the two pan methods below take separate x and y offsets.
	 */
	public static native void jni_Zoom(long handle, double ratio);

	public static native void jni_Pan(long handle, double dx, double dy);

	public static native void jni_PanOnZoom(long handle, double offsetX, double offsetY);

	public static native void jni_Refresh(long handle);

	public static native void jni_RefreshWithBasemap(long handle);

	public static native void jni_RefreshTrackingLayer(long handle);

	/**
	 * The two jni_ViewEntire overloads are told apart by arity: the handle alone, or the handle
	 * plus a layer index and a margin.
	 */
	public static native boolean jni_ViewEntire(long handle);

	public static native boolean jni_ViewEntire(long handle, int layerIndex, int margin);

	/**
	 * Loading from XML takes a flag for dataset sources. jni_ToXML returns the XML as a String,
	 * and jni_FromXML2 further down is the int-taking form.
	 */
	public static native boolean jni_FromXML(long handle, String xmlString, boolean parseDatasetSource);

	public static native String jni_ToXML(long handle);

	/**
	 * jni_New takes no arguments and yields a long handle; jni_Delete takes a handle of the same
	 * type.
	 */
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native int jni_GetLayersCount(long handle);

	/**
	 * The caller must allocate both parallel arrays, handles and keys, before this call.
	 * jni_GetLayersCount returns an int that can size them.
	 */
	public static native void jni_GetLayers(long handle, long[] layerHandles, String[] layerKeys);

	public static native long jni_GetLayersHandle(long handle);

	/**
	 * The tracking layer and background style are returned as native handles, not Java objects.
	 */
	public static native long jni_GetTrackingLayer(long handle);

	public static native long jni_GetBackGroundStyle(long handle);

	public static native int jni_GetMaxVisibleVertex(long handle);

	public static native void jni_SetMaxVisibleVertex(long handle, int value);

	/**
	 * Map-to-pixel writes into an int[] because pixel positions are integers, and pixel-to-map
	 * writes into a double[] because map coordinates are fractional.
	 */
	public static native void jni_MapToPixel(long handle, double mapX, double mapY, int[] pointArr);

	public static native void jni_PixelToMap(long handle, int pixelX, int pixelY, double[] pointArr);

	public static native long jni_GetPrjCoordSys(long handle);

	/**
	 * The projected coordinate system is passed in and out as a long handle.
	 */
	public static native void jni_SetPrjCoordSys(long handle, long prjCoordSysHandle);

	/**
	 * Coordinate and distance units cross the boundary as int codes.
	 */
	public static native int jni_GetCoordUnit(long handle);

	public static native void jni_SetCoordUnit(long handle, int value);

	public static native int jni_GetDistanceUnit(long handle);

	public static native void jni_SetDistanceUnit(long handle, int value);

	public static native void jni_Reset(long handle);

	/**
	 * The destination image is given as a handle, and success is reported as a boolean.
	 */
	public static native boolean jni_GetMapImage(long handle, long imageHandle);

	public static native boolean jni_GetIsOverlapDisplayed(long handle);

	public static native void jni_SetIsOverlapDisplayed(long handle, boolean value);

	/**
	 * The grid comes back as a long handle. The grid accessors further down take a handle
	 * parameter named nMapLayout instead.
	 */
	public static native long jni_GetGrid(long handle);

	public static native boolean jni_GetIsMarginVisible(long handle);

	public static native void jni_SetIsMarginVisible(long handle, boolean value);

	/**
	 * PDF output takes the target path, pixel size, resolution, an int text mode and a
	 * rasterization preference, and returns a boolean.
	 */
	public static native boolean jni_OutputMapToPDF(long handle, String unc, int width, int height, int resolution, int textMode, boolean preferentialRetrievalRasterized);

	/**
	 * The three ensure-visible variants differ only in the handle they take (geometry, recordset
	 * or layer); each also takes a double margin and returns a boolean.
	 */
	public static native boolean jni_EnsureVisibleGeo(long handle, long geohandle, double margin);

	public static native boolean jni_EnsureVisibleRecordset(long handle, long reshandle, double margin);

	public static native boolean jni_EnsureVisibleLayer(long handle, long layerhandle, double margin);

	/**
	 * This method takes no map handle: it converts the given geoMap handle and returns a new long.
	 */
	public static native long jni_FromGeoMap(long geoMap);

	public static native long jni_GetResouces(long handle);

	/**
	 * Unlike most setters, setting resources returns a long value.
	 */
	public static native long jni_SetResources(long handle, long value);

	public static native boolean jni_OutputMapToEMF(long handle, String unc, int width, int height);

	/**
	 * The second overload adds a disposeAlpha flag; Java chooses between them by argument count.
	 */
	public static native boolean jni_OutputMapToBitmap(long handle, long bitmapHandle);

	public static native boolean jni_OutputMapToBitmap(long handle, long bitmapHandle, boolean disposeAlpha);

	public static native void jni_DeleteSelfEventHandle(long handle);

	/**
	 * These grid accessors have the same shapes as those in MapLayoutNative, except that the
	 * visibility setter here is named jni_SetGridVisible.
	 */
	public static native boolean jni_IsGridVisible(long nMapLayout);

	public static native void jni_SetGridVisible(long nMapLayout, boolean value);

	public static native boolean jni_IsGridSnapable(long nMapLayout);

	public static native void jni_SetGridSnapable(long nMapLayout, boolean value);

	public static native double jni_GetGridHorizontalSpacing(long nMapLayout);

	public static native void jni_SetGridHorizontalSpacing(long nMapLayout, double value);

	public static native double jni_GetGridVerticalSpacing(long nMapLayout);

	public static native void jni_SetGridVerticalSpacing(long nMapLayout, double value);

	public static native boolean jni_IsGridSizeFixed(long nMapLayout);

	public static native void jni_SetGridSizeFixed(long nMapLayout, boolean value);

	public static native long jni_GetGridSolidStyle(long nMapLayout);

	public static native void jni_SetGridSolidStyle(long nMapLayout, long value);

	public static native long jni_GetGridDashStyle(long nMapLayout);

	public static native void jni_SetGridDashStyle(long nMapLayout, long value);

	public static native int jni_GetGridType(long nMapLayout);

	public static native void jni_SetGridType(long nMapLayout, int value);

	/**
	 * Registration passes the owning Map Java object itself, not just a handle, and returns a
	 * long.
	 */
	public static native long jni_RegisteAllEvents(long nMapLayout, Map owner);

	/**
	 * Custom bounds use the same array-read, four-double-write pattern as the view bounds, with a
	 * separate enable flag below.
	 */
	public static native void jni_GetCustomBounds(long handle, double[] customBounds);

	public static native void jni_SetCustomBounds(long handle, double dLeft, double dBottom, double dRight, double dTop);

	public static native boolean jni_IsCustomBoundsEnabled(long handle);

	public static native void jni_SetCustomBoundsEnabled(long handle, boolean value);

	/**
	 * GIF and PNG output both take the same isNonBackTransparent flag alongside image type and
	 * size.
	 */
	public static native boolean jni_OutputMapToGIF(long handle, String unc, int imageType, int width, int height, boolean isNonBackTransparent);

	public static native boolean jni_IsOrthographView(long handle);

	public static native void jni_SetOrthographView(long handle, boolean value);

	public static native long jni_GetScreenLayer(long handle);

	/**
	 * Each of the four logical conversions writes its result into the passed array: int[] for
	 * pixel results and double[] for map or logical results.
	 */
	public static native void jni_MapToLogical(long handle, double mapX, double mapY, double[] pointArr);

	public static native void jni_LogicalToMap(long handle, double logicalX, double logicalY, double[] pointArr);

	public static native void jni_LogicalToPixel(long handle, double mapX, double mapY, int[] pointArr);

	public static native void jni_PixelToLogical(long handle, int pixelX, int pixelY, double[] pointArr);

	public static native boolean jni_OutputMapToPNG(long handle, String unc, int imageType, int width, int height, boolean isNonBackTransparent);

	public static native boolean jni_IsVisibleScalesEnabled(long handle);

	public static native void jni_SetVisibleScalesEnabled(long handle, boolean value);

	/**
	 * Unlike the bounds getters, this one returns a new double[] directly, so the caller does not
	 * allocate it; the setter takes a whole array.
	 */
	public static native double[] jni_GetVisibleScales(long handle);

	public static native void jni_SetVisibleScales(long handle, double[] value);

	/**
	 * Text and line antialiasing are toggled separately.
	 */
	public static native boolean jni_IsTextAntialias(long handle);

	public static native void jni_SetTextAntialias(long handle, boolean value);

	public static native boolean jni_IsLineAntialias(long handle);

	public static native void jni_SetLineAntialias(long handle, boolean value);

	public static native void jni_SetName(long handle, String value);

	public static native void jni_SetModified(long handle, boolean value);

	/**
	 * Minimum and maximum scale are separate getter and setter pairs of double values.
	 */
	public static native double jni_GetMinScale(long handle);

	public static native double jni_GetMaxScale(long handle);

	public static native void jni_SetMinScale(long handle, double value);

	public static native void jni_SetMaxScale(long handle, double value);

	/**
	 * The tracking-layer and screen-layer PNG exports that take resolution and mapBounds also take
	 * a transparency flag; one screen-layer overload omits those two arguments.
	 */
	public static native boolean jni_OutputTrackingLayerToPNG(long handle, String unc, boolean transparent, int resolution, double[] mapBounds);

	public static native boolean jni_OutputScreenLayerToPNG(long handle, String unc, boolean transparent);

	public static native boolean jni_OutputScreenLayerToPNG(long handle, String unc, boolean transparent, int resolution, double[] mapBounds);

	/**
	 * jni_OutputMapToFile1 and jni_OutputMapToFile2 are separate names, not overloads. The second
	 * adds an int filter and a mapBounds array.
	 */
	public static native boolean jni_OutputMapToFile1(long handle, String unc, int imageType, boolean isNonBackTransparent);

	public static native boolean jni_OutputMapToFile2(long handle, String unc, int imageType, int filter, double[] mapBounds, boolean isNonBackTransparent);

	/**
	 * Dataset image output takes both the handle and the Java Map object, plus a dataset handle, a
	 * name, a resolution, bounds and a band id, and returns a long.
	 */
	public static native long jni_OutputMapToDatasetImage(long handle, Map map, long datasetHandle, String name, double resolution, double[] bounds, int bandId);

	public static native boolean jni_IsFillMarkerAngleFixed(long handle);

	public static native void jni_SetFillMarkerAngleFixed(long handle, boolean value);

	public static native boolean jni_IsSymbolFillIgnored(long handle);

	public static native void jni_SetSymbolFillIgnored(long handle, boolean value);

	/**
	 * A variant of jni_FromXML that takes an int version in place of the boolean flag.
	 */
	public static native boolean jni_FromXML2(long handle, String xml, int version);

	/**
	 * The int type argument selects what the returned String hash is computed over.
	 */
	public static native String jni_GetHashCode(long handle, int type);

	public static native boolean jni_IsDisableDynamicEffect(long handle);

	public static native void jni_SetDisableDynamicEffect(long handle, boolean value);

	/**
	 * This variant sizes the tracking-layer PNG by width and height, not by resolution and bounds.
	 */
	public static native boolean jni_OutputTrackingLayerToPNG1(long handle, String unc, boolean transparent, int width, int height);

	/**
	 * Chart settings and overlap-display options are both exchanged as native handles.
	 */
	public static native long jni_GetChartSettingHandle(long handle);

	public static native boolean jni_isContainLayerChart(long handle);

	public static native long jni_GetOverlapDisplayedOptionsHandle(long handle);

	public static native void jni_SetOverlapDisplayedOptionsHandle(long handle, long value);

	/**
	 * The system-DPI flag and an explicit map DPI value are separate settings, each with its own
	 * getter and setter.
	 */
	public static native boolean jni_IsUseSystemDPI(long handle);

	public static native void jni_SetUseSystemDPI(long handle, boolean value);

	public static native double jni_GetMapDPI(long handle);

	public static native void jni_SetMapDPI(long handle, double value);

	/**
	 * The transformation method and parameter accessors take a handle named layerAdapter, not the
	 * map handle, and the parameter is passed as a long handle.
	 */
	public static native int jni_GetTransMethod(long layerAdapter);

	public static native void jni_SetTransMethod(long layerAdapter, int value);

	public static native long jni_GetTransParameter(long layerAdapter);

	public static native void jni_setTransParameter(long layerAdapter, long value);

	/**
	 * A Java CoordSysTransRunnable object is handed to native code directly, alongside the map
	 * handle.
	 */
	public static native void jni_setTransRunnable(long handle, CoordSysTransRunnable value);

	public static native boolean jni_IsCompatibleFontHeight(long handle);

	public static native void jni_SetCompatibleFontHeight(long handle, boolean value);

	public static native boolean jni_IsDisableAutoAvoidEffect(long handle);

	public static native void jni_SetDisableAutoAvoidEffect(long handle, boolean value);

	/**
	 * Graphics alpha has a setter and a getter, declared in that order.
	 */
	public static native void jni_SetGraphicsAlphaEnable(long handle, boolean value);

	public static native boolean jni_IsGraphicsAlphaEnable(long handle);

	/**
	 * Dynamic layers are looked up through the nMapLayout handle and returned as a long handle.
	 */
	public static native long jni_GetDynamicLayers(long nMapLayout);

	public static native long jni_GetBookMarks(long handle);

	public static native boolean jni_IsInflateBounds(long handle);

	public static native void jni_SetInflateBounds(long handle, boolean value);

	/**
	 * Tile zoom-in caching, the tile refresh interval in int form and temporary cache files each
	 * have a getter and a setter.
	 */
	public static native boolean jni_IsTileZoomInCacheEnable(long handle);

	public static native void jni_SetTileZoomInCacheEnable(long handle, boolean value);

	public static native int jni_GetTileRefreshIntervals(long handle);

	public static native void jni_SetTileRefreshIntervals(long handle, int value);

	public static native void jni_SetTempCacheFileEnable(long handle, boolean value);

	public static native boolean jni_IsTempCacheFileEnable(long handle);

	/**
	 * Time step and time window are longs, and the current player tick is an int.
	 */
	public static native long jni_GetTimeStep(long handle);

	public static native void jni_SetTimeStep(long handle, long value);

	public static native long jni_GetTimeWindow(long handle);

	public static native void jni_SetTimeWindow(long handle, long value);

	public static native int jni_GetCurrentPlayerTick(long handle);

	public static native void jni_SetCurrentPlayerTick(long handle, int value);

	/**
	 * Start and end times cross the boundary as Strings.
	 */
	public static native String jni_GetStartTime(long handle);

	public static native void jni_SetStartTime(long handle, String value);

	public static native String jni_GetEndTime(long handle);

	public static native void jni_SetEndTime(long handle, String value);

	public static native boolean jni_IsTimeEnable(long handle);

	public static native void jni_SetTimeEnable(long handle, boolean value);

	/**
	 * The default start time, default end time and minimum time step are declared with getters
	 * only; no setter exists here.
	 */
	public static native String jni_GetDefaultMapStartTime(long handle);

	public static native String jni_GetDefaultMapEndTime(long handle);

	public static native long jni_GetMinTimeStep(long handle);

	/**
	 * The time text has a String format, an int position, a visibility flag and a style passed as
	 * a long handle.
	 */
	public static native String jni_GetTimeFormat(long handle);

	public static native void jni_SetTimeFormat(long handle, String value);

	public static native int jni_GetTimeTextPosition(long handle);

	public static native void jni_SetTimeTextPosition(long handle, int value);

	public static native boolean jni_IsShowTime(long handle);

	public static native void jni_SetIsShowTime(long handle, boolean value);

	public static native long jni_GetTimeTextStyle(long handle);

	public static native void jni_SetTimeTextStyle(long handle, long value);

	/**
	 * Debug mode and threaded map drawing are per-map boolean flags.
	 */
	public static native boolean jni_IsDebugMode(long handle);

	public static native void jni_SetDebugMode(long handle, boolean value);

	public static native boolean jni_IsMapThreadDrawingEnabled(long handle);

	public static native void jni_SetMapThreadDrawingEnabled(long handle, boolean value);

	/**
	 * The profiling switch takes no handle, so it cannot target one map. Per-map results are read
	 * through jni_GetLastProfilingResult, which does take a handle.
	 */
	public static native boolean jni_IsMapProfileingEnable();

	public static native void jni_SetMapProfileingEnable(boolean value);

	public static native String jni_GetLastProfilingResult(long handle);
}
