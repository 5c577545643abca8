/*
 * Declares, as static methods, the native engine calls for scenes, so the class is only a
 * namespace. Most calls take a long engine handle first and exchange other engine objects (camera,
 * layers, fog, clip box, geometry) as long handles, modes as int codes and colors as int
 * components. A few static helpers take no handle and work on coordinates alone. Several calls
 * return void or a single value but also take a caller-made array, and further numbers can come
 * back only by being written into that array.
 */
package com.torrerio.realspace;

/**
 * JNI calls of Scene; the engine implements them.
 */
class SceneNative {
	/**
	 * Private and empty, so no instance can be made; every member is static.
	 */
	private SceneNative() {
	}

	/**
	 * Takes only a name and returns a long handle; unlike most calls here it needs no existing
	 * handle.
	 */
	public static native long jni_New(String name);

	/**
	 * Takes a scene control handle rather than a scene handle, together with the Java Scene object
	 * itself, so native code is given a reference back to that object.
	 */
	public static native void jni_NewSelfEventHandle(long sceneControlHandle, Scene scene);

	public static native void jni_SetDrawMode(long handle);

	public static native void jni_SetIsSpace3DEffectVailed(long handle, boolean isValid);

	public static native boolean jni_IsOverlapDisplayed(long handle);

	public static native void jni_SetOverlapDisplayed(long handle, boolean value);

	public static native double jni_GetFPS(long handle);

	/**
	 * Returns a long handle and also takes a caller-made double array; jni_GetFirstPersonCamera
	 * and jni_GetLookAt follow the same shape.
	 */
	public static native long jni_GetCamera(long handle, double[] location);

	public static native long jni_getTerrainLayers(long handle);

	public static native double jni_GetTerrainExaggeration(long handle);

	public static native void jni_SetTerrainExaggeration(long handle, double value);

	public static native boolean jni_IsScaleLegendVisible(long handle);

	public static native void jni_SetScaleLegendVisible(long handle, boolean value);

	public static native boolean jni_IsCrossVisible(long handle);

	public static native void jni_SetCrossVisible(long handle, boolean value);

	public static native long jni_GetTrackingLayer(long handle);

	public static native void jni_SetWorkspace(long handle, long hWorkspace);

	public static native long jni_GetLayers(long handle);

	public static native long jni_GetScreenLayer(long handle);

	public static native long jni_GetFog(long handle);

	public static native void jni_SetFog(long handle, long hFog);

	/**
	 * Longitude comes before latitude here, as in every longitude/latitude pair in this class,
	 * including the offsets of jni_Pan and the camera and look-at calls.
	 */
	public static native double jni_GetAltitude(long handle, double longitude, double latitude);

	public static native void jni_setFogVisibleAltitude(long handle, double value);

	public static native double jni_getFogVisibleAltitude(long handle);

	/**
	 * The flying mode passes as an int code, not an enum object.
	 */
	public static native void jni_FlyToGeometry(long handle, long targetObjectHandle, int iFlyingMode);

	/**
	 * The duration is an int count of milliseconds, the unit every timed fly and ensure-visible
	 * call here takes.
	 */
	public static native void jni_FlyToBymillisecondsWithObject(long handle, long hObj, int milliseconds);

	public static native void jni_FlyPlay(long handle, long hObj, double speedRatio, double fRatio);

	public static native void jni_FlyCircle(long handle, long hObj, double speedRatio);

	public static native void jni_StopFly(long handle);

	/**
	 * Pixel-to-scene conversion needs the scene control handle as well as the scene handle; as the
	 * method is void, its result can come back only through the arrays passed in.
	 */
	public static native void jni_PixelToScene(long handle, long sceneControlHandle, double[] arrInPoint,
			double[] dPoint);

	/**
	 * Like jni_PixelToScene, but the mode passes as an int code and a boolean comes back besides
	 * whatever is written into planeCoordinate.
	 */
	public static native boolean jni_PixelToWorld(long handle, long sceneControlHandle, double[] srcPixel, int mode,
			double[] planeCoordinate);

	/**
	 * Converts in the opposite direction to jni_PixelToScene, with the same two handles and
	 * array-only output.
	 */
	public static native void jni_SceneToPixel(long handle, long sceneControlHandle, double[] arrInPoint,
			double[] arrOutPoint);

	public static native void jni_Delete(long handle);

	public static native void jni_Pan(long handle, double offsetLongitude, double offsetLatitude);

	public static native void jni_Zoom(long handle, double ratio);

	public static native void jni_Pitch(long handle, double angle);

	public static native void jni_ViewEntire(long handle);

	public static native void jni_Refresh(long handle);

	/**
	 * Returns the scene as an XML string and also takes a cache path.
	 */
	public static native String jni_ToXML(long handle, String strCachePath);

	/**
	 * Counterpart of jni_ToXML: takes the XML, a cache path and a workspace handle, and returns a
	 * boolean.
	 */
	public static native boolean jni_FromXML(long handle, String sceneXML, String strCachePath, long nWorkspaceHandle);

	public static native double jni_getCameraFOV(long handle);

	public static native void jni_setCameraFOV(long handle, double fov);

	public static native double jni_getMaxCameraDistance(long handle);

	public static native void jni_setMaxCameraDistance(long handle, double value);

	public static native double jni_getMinCameraDistance(long handle);

	public static native void jni_setMinCameraDistance(long handle, double value);

	/**
	 * Takes a server URL and a scene name and returns a boolean, whereas jni_New builds from a
	 * name alone.
	 */
	public static native boolean jni_Open(long handle, String strServerUrl, String strSceneName);

	public static native void jni_Reset(long handle);

	public static native void jni_setName(long handle, String value);

	public static native String jni_getName(long handle);

	public static native void jni_roll(long handle, double angle);

	/**
	 * Unlike jni_roll, this form takes an x/y point with the angle and returns a boolean.
	 */
	public static native boolean jni_Roll2(long handle, double x, double y, double angle);

	public static native void jni_rollEye(long handle, double angle);

	/**
	 * Static and takes no handle: the distance comes from two x/y points alone.
	 */
	public static native double jni_ComputeSphericalDistance(double newPoint1X, double newPoint1Y, double newPoint2X,
			double newPoint2Y);

	/**
	 * Also handle-free; the polygon's x and y coordinates pass as two separate arrays rather than
	 * point objects.
	 */
	public static native double jni_ComputeSphericalArea(double[] listX, double[] listY);

	/**
	 * Bounds pass in left, bottom, right, top order, the same order as the swipe region setters
	 * and jni_ceilBounds.
	 */
	public static native void jni_EnsureVisible(long handle, double left, double bottom, double right, double top);

	/**
	 * Adds a duration in milliseconds to jni_EnsureVisible.
	 */
	public static native void jni_EnsureVisible2(long handle, double left, double bottom, double right, double top,
			int milliseconds);

	/**
	 * Takes a layer handle instead of a rectangle.
	 */
	public static native void jni_EnsureVisible3(long handle, long layer3DHandle);

	/**
	 * Void, so its values can come back only through the sizes array.
	 */
	public static native void jni_GetImageBounds(long handle, int[] sizes);

	/**
	 * Passes the buffer image as a native handle; nothing is returned.
	 */
	public static native void jni_OutputSceneToBitmap(long handle, long bufferImgHandle);

	/**
	 * Static, takes three ints and no handle; being void, its result can come back only through
	 * arrXY.
	 */
	public static native void jni_toBounds(int nx, int ny, int nLevel, double[] arrXY);

	/**
	 * Static rectangle helper with an extra int power value; as with jni_toBounds, output can
	 * arrive only in arrXY.
	 */
	public static native void jni_ceilBounds(double left, double bottom, double right, double top, int nPowValue,
			double[] arrXY);

	public static native boolean jni_IsStereoEnable(long handle);

	public static native void jni_SetStereoEnable(long handle, boolean value);

	/**
	 * The stereo mode is an int code, and jni_SetStereoMode takes the same kind of code.
	 */
	public static native int jni_GetStereoMode(long handle);

	public static native void jni_SetStereoMode(long handle, int value);

	public static native double jni_GetCameraSeparation(long handle);

	public static native void jni_SetCameraSeparation(long handle, double value);

	public static native double jni_GetCameraAngle(long handle);

	public static native void jni_SetCameraAngle(long handle, double value);

	/**
	 * The parallax mode passes as an int code, read back by jni_GetParallaxMode.
	 */
	public static native void jni_SetParallaxMode(long handle, int value);

	public static native int jni_GetParallaxMode(long handle);

	public static native boolean jni_IsFullScreen(long handle);

	public static native void jni_SetFullScreen(long handle, boolean value);

	public static native boolean jni_IsActiveStereoSupported(long handle);

	public static native void jni_SetIServerCacheDirectory(long handle, String cacheDir);

	public static native String jni_GetIServerCacheDirectory(long handle);

	/**
	 * The lock target passes as a native handle.
	 */
	public static native void jni_SetAutoLockTarget(long handle, long valueHandle);

	/**
	 * The offset goes in as three doubles but is read back by jni_GetAutoLockOffset into a
	 * caller-made array.
	 */
	public static native void jni_SetAutoLockOffset(long handle, double x, double y, double z);

	public static native void jni_GetAutoLockOffset(long handle, double[] arrPoint);

	public static native long jni_GetFirstPersonCamera(long handle, double[] location);

	public static native boolean jni_GetIsFirstPersonView(long handle);

	public static native void jni_SetIsFirstPersonView(long handle, boolean value);

	public static native double jni_GetShadowVisibleDistance(long handle);

	public static native void jni_SetShadowVisibleDistance(long handle, double value);

	/**
	 * The scene type moves as an int code in both directions.
	 */
	public static native int jni_GetSceneType(long handle);

	public static native void jni_SetSceneType(long handle, int value);

	/**
	 * Static conversions from three doubles to a returned double array; none of the three takes a
	 * handle.
	 */
	public static native double[] jni_SphericalToCartesian(double x, double y, double z);

	public static native double[] jni_SphericalToPseudoCartesian(double x, double y, double z);

	public static native double[] jni_PseudoCartesianToSpherical(double x, double y, double z);

	public static native void jni_SetMultiViewportMode(long handle, int value);

	public static native int jni_GetMultiViewportMode(long handle);

	/**
	 * Position, then altitude mode as an int code, then heading, tilt and range;
	 * jni_SetLookAtValue uses the same order and jni_FlyToLookAtByMilliseconds appends a duration.
	 */
	public static native void jni_FlyToLookAt(long handle, double longitude, double latitude, double altitude, int altitudeMode,
			double heading, double tilt, double range);

	public static native void jni_FlyToLookAtByMilliseconds(long handle, double longitude, double latitude, double altitude,
			int altitudeMode, double heading, double tilt, double range, int milliseconds);

	public static native long jni_GetLookAt(long handle, double[] location);

	public static native void jni_SetLookAtValue(long handle, double longitude, double latitude, double altitude, int altitudeMode,
			double heading, double tilt, double range);

	/**
	 * Removes by name and returns a boolean; splitters are added by name through jni_AddSplitter,
	 * which returns the new handle.
	 */
	public static native boolean jni_RemoveSplitter(long handle, String name);

	public static native int jni_GetSplitterCount(long handle);

	/**
	 * Same pattern for sliders; the Slider constructor calls jni_AddSlider and keeps the handle it
	 * returns.
	 */
	public static native boolean jni_RemoveSlider(long handle, String name);

	public static native int jni_GetSliderCount(long handle);

	public static native double jni_GetHeight(long handle, double longitude, double latitude);

	/**
	 * Same arguments as jni_GetHeight plus an extra boolean flag.
	 */
	public static native double jni_GetHeight2(long handle, double longitude, double latitude, boolean directly);

	/**
	 * Brightness, contrast, gamma, hue and saturation are each a float with a get and set pair.
	 */
	public static native float jni_GetBrightness(long handle);

	public static native void jni_SetBrightness(long handle, float value);

	public static native float jni_GetConstrast(long handle);

	public static native void jni_SetConstrast(long handle, float value);

	public static native float jni_GetGamma(long handle);

	public static native void jni_SetGamma(long handle, float value);

	public static native float jni_GetHue(long handle);

	public static native void jni_SetHue(long handle, float value);

	public static native float jni_GetSaturation(long handle);

	public static native void jni_SetSaturation(long handle, float value);

	/**
	 * Answers with a boolean, while jni_GetGlobalTINTerrain returns a handle.
	 */
	public static native boolean jni_HaveGlobalTINTerrain(long handle);

	public static native boolean jni_IsCreateSkirt(long handle);

	public static native void jni_SetCreateSkirt(long handle, boolean createSkirt);

	public static native boolean jni_IsReceiveShadow(long handle);

	public static native void jni_SetReceiveShadow(long handle, boolean receiveShadow);

	public static native boolean jni_IsZoomFlyPitching(long handle);

	public static native void jni_SetZoomFlyPitching(long handle, boolean zoomFlyPitching);

	/**
	 * Void, so its values can arrive only in the info array.
	 */
	public static native void jni_GetTerrainInfo(long handle, double[] info);

	/**
	 * A second cache directory pair, separate from jni_SetIServerCacheDirectory and
	 * jni_GetIServerCacheDirectory; this getter takes only the handle.
	 */
	public static native String jni_IServerCacheDirectory(long handle);

	public static native void jni_SetServerCacheDirectory(long handle, String cacheDir);

	/**
	 * Takes a file path, a width and a height and returns a boolean.
	 */
	public static native boolean jni_OutputScenePicture(long handle, String filePath, int width, int height);

	/**
	 * The atmosphere swipe region below is set as four doubles but read into a caller-made array.
	 */
	public static native void jni_SetAtmosphereVisible(long hScene, boolean isVisible);

	public static native boolean jni_IsAtmosphereVisible(long hScene);

	public static native void jni_SetAtmosphereSwipeEnable(long hScene, boolean isEnable);

	public static native boolean jni_IsAtmosphereSwipeEnable(long hScene);

	public static native void jni_GetAtmosphereSwipeRegion(long hScene, double[] xyArr);

	public static native void jni_SetAtmosphereSwipeRegion(long hScene, double left, double bottom, double right,
			double top);

	public static native boolean jni_IsGlobalImageVisible(long sceneHandle);

	public static native void jni_SetGlobalImageVisible(long sceneHandle, boolean value);

	/**
	 * Transparency is an int, unlike the float image adjustments.
	 */
	public static native int jni_GetTransparency(long sceneHandle);

	public static native void jni_SetTransparency(long sceneHandle, int value);

	/**
	 * Excavation regions form an indexed list on the scene, each with a String tag:
	 * jni_AddExcavationRegion takes a geometry handle and tag and returns an int,
	 * jni_IndexOfExcavationRegion maps a tag back to an int, and removal or retagging by index
	 * returns a boolean.
	 */
	public static native int jni_GetExcavationRegionCount(long sceneHandle);

	public static native int jni_AddExcavationRegion(long sceneHandle, long geoHandle, String tag);

	public static native void jni_ClearExcavationRegions(long sceneHandle);

	public static native long jni_GetExcavationRegion(long sceneHandle, int index);

	public static native String jni_GetExcavationRegionTag(long sceneHandle, int index);

	public static native int jni_IndexOfExcavationRegion(long sceneHandle, String tag);

	public static native boolean jni_RemoveExcavationRegion(long sceneHandle, int index);

	public static native boolean jni_SetExcavationRegionTag(long sceneHandle, int index, String tag);

	/**
	 * Same pattern as the atmosphere swipe region: set as four doubles, read into an array.
	 */
	public static native void jni_SetGlobalImageSwipeEnable(long sceneHandle, boolean enable);

	public static native boolean jni_IsGlobalImageSwipeEnable(long sceneHandle);

	public static native void jni_GetGlobalImageSwipeRegion(long sceneHandle, double[] rect);

	public static native void jni_SetGlobalImageSwipeRegion(long sceneHandle, double left, double bottom, double right,
			double top);

	/**
	 * The getter returns an int array; the setter takes alpha, red, green, blue in that order.
	 */
	public static native int[] jni_GetUndergroundBackColor(long sceneHandle);

	public static native void jni_SetUndergroundBackColor(long sceneHandle, int alpha, int red, int green, int blue);

	/**
	 * The depth bias comes back as a float array but goes in as two separate floats.
	 */
	public static native float[] jni_GetDepthBias(long sceneHandle);

	public static native void jni_SetDepthBias(long sceneHandle, float m_bias, float b_bias);

	/**
	 * The clip box comes back as a native handle and the box part as an int code; jni_ClipByBox
	 * takes both back in the same forms.
	 */
	public static native long jni_GetClipBox(long sceneHandle);

	public static native int jni_GetBoxClipPart(long sceneHandle);

	public static native int[] jni_GetClipLineColor(long sceneHandle);

	/**
	 * Components go red, green, blue, alpha here, with alpha last, unlike
	 * jni_SetUndergroundBackColor, which takes alpha first.
	 */
	public static native void jni_SetClipLineColor(long sceneHandle, int red, int green, int blue, int alpha);

	public static native void jni_ClearCustomClipPlane(long sceneHandle);

	public static native void jni_ClipByBox(long sceneHandle, long boxHandle, int part);

	/**
	 * Both take only the handle; no layer argument is passed.
	 */
	public static native void jni_AddTerrainLayers(long sceneHandle);

	public static native void jni_RemoveTerrainLayers(long sceneHandle);

	public static native long jni_GetGlobalTINTerrain(long sceneHandle);

	/**
	 * The history moves as a plain string in both directions.
	 */
	public static native String jni_GetTINTerrainHistory(long handle);

	public static native void jni_SetTINTerrainHistory(long handle, String history);

	public static native long jni_AddSplitter(long sceneHandle, String name);

	public static native long jni_AddSlider(long sceneHandle, String name);

	/**
	 * Longitude, latitude, distance, altitude mode as an int code, heading, tilt; the fly variants
	 * below keep this order and append milliseconds and then isDirect.
	 */
	public static native void jni_SetCameraValue(long handle, double longitude, double latitude, double distance,
			int altitudeMode, double heading, double tilt);

	public static native void jni_FlyToCamera(long handle, double longitude, double latitude, double distance,
			int altitudeMode, double heading, double tilt);

	public static native void jni_FlyToBymillisecondsCamera(long handle, double longitude, double latitude,
			double distance, int altitudeMode, double heading, double tilt, int milliseconds);

	public static native void jni_FlyToCameraDirect(long handle, double longitude, double latitude, double distance,
			int altitudeMode, double heading, double tilt, boolean isDirect);

	public static native void jni_FlyToBymillisecondsCameraDirect(long handle, double longitude, double latitude,
			double distance, int altitudeMode, double heading, double tilt, int milliseconds, boolean isDirect);

	/**
	 * Same order as the camera calls above, but with an altitude in place of the distance.
	 */
	public static native void jni_SetFirstPersonCameraValue(long handle, double longitude, double latitude,
			double altitude, int altitudeMode, double heading, double tilt);
}
