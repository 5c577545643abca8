/*
 * Declares the native side of a 3D layer: its type, name, dataset, editability, selection and data
 * refresh, which Layer3D calls after its checkHandle test. It also declares display settings for
 * models, images, grids, volumes and clamping. Most calls take the layer's native handle first,
 * and getters and setters over one value sit side by side.
 */
package com.torrerio.realspace;

/**
 * JNI calls of Layer3D; the engine implements them.
 */
class Layer3DNative {
	/**
	 * Never instantiated; the class only groups static native declarations.
	 */
	private Layer3DNative() {
	}

	/**
	 * Layer3D turns this int into a Layer3DType with InternalEnum.parse, then picks the wrapper
	 * class from that type in createInstance.
	 */
	public static native int jni_GetType(long layerHandle);

	/**
	 * Returns a native dataset handle, which Layer3D.createInstance resolves against the workspace
	 * through InternalToolkitSpace.toMangedDataset before making a Layer3DDataset.
	 */
	public static native long jni_GetDataset(long layerHandle);

	public static native String jni_GetName(long layerHandle);

	/**
	 * Takes the Java layer object itself rather than a handle; jni_DeleteSelfEventHandle and both
	 * Convert calls take a long of that name.
	 */
	public static native long jni_NewSelfEventHandle(Layer3DDataset layer);

	public static native long jni_GetTheme(long handle);

	public static native long jni_GetDisplayFilter(long handle);

	public static native void jni_SetDisplayFilter(long handle, long filterHandle);

	public static native void jni_DeleteSelfEventHandle(long selfEventHandle);

	public static native String jni_GetPreCachePath(long handle);

	public static native void jni_SetPreCachePath(long handle, String value);

	public static native boolean jni_GetIsBuildOSGBCache(long handle);

	public static native void jni_SetIsBuildOSGBCache(long handle, boolean value);

	/**
	 * The one flag is applied to every ID in the array.
	 */
	public static native void jni_SetObjectsVisible(long handle, int[] ids, boolean value);

	public static native boolean jni_IsSupportFileType(long handle);

	public static native int jni_GetFileType(long handle);

	public static native void jni_SetFileType(long handle, int index);

	public static native boolean jni_IsBuildOSGBPipeCache(long handle);

	public static native void jni_SetBuildOSGBPipeCache(long handle, boolean value);

	public static native double jni_GetTileWidth(long handle);

	public static native void jni_SetTileWidth(long handle, double value);

	public static native int jni_GetWireFrameMode(long handle);

	public static native void jni_SetWireFrameMode(long handle, int type);

	public static native boolean jni_IsSupportFileType2(long handle);

	public static native boolean jni_GetSCPRelated(long handle);

	public static native void jni_SetSCPRelated(long handle, boolean value);

	public static native String jni_GetSCPRelatedField(long handle);

	public static native void jni_SetSCPRelatedField(long handle, String value);

	public static native float jni_GetBrightness(long handle);

	public static native void jni_SetBrightness(long handle, float value);

	public static native float jni_GetConstrast(long handle);

	public static native void jni_SetConstrast(long handle, float value);

	public static native float jni_GetHue(long handle);

	public static native void jni_SetHue(long handle, float value);

	public static native float jni_GetSaturation(long handle);

	public static native void jni_SetSaturation(long handle, float value);

	public static native float jni_GetGamma(long handle);

	public static native void jni_SetGamma(long handle, float value);

	public static native float jni_GetConstantPolygonOffset(long handle);

	public static native void jni_SetConstantPolygonOffset(long handle, float offset);

	public static native int jni_FileType(long handle);

	public static native boolean jni_IsColorByCategory(long handle);

	public static native void jni_SetColorByCategory(long handle, boolean value);

	public static native int jni_GetLODCount(long handle);

	public static native void jni_SetLODCount(long handle, int value);

	public static native double jni_GetLODRangeScale(long handle);

	public static native void jni_SetLODRangeScale(long handle, double value);

	public static native float jni_GetSlopeScalePolygonOffset(long handle);

	public static native void jni_SetSlopeScalePolygonOffset(long handle, float offset);

	public static native double jni_GetRegionOffsettingSize(long handle);

	public static native void jni_SetRegionOffsettingSize(long handle, double size);

	public static native int jni_GetCullMode(long handle);

	public static native void jni_SetCullMode(long handle, int type);

	public static native int jni_GetOpaqueRate(long handle);

	public static native void jni_SetOpaqueRate(long handle, int value);

	public static native boolean jni_IsTransparent(long handle);

	public static native void jni_SetTransparent(long handle, boolean transparent);

	public static native int jni_GetTransparentColor(long handle);

	/**
	 * The colour comes packed into one int, the same form jni_GetTransparentColor returns.
	 */
	public static native void jni_SetTransparentColor(long handle, int rGB);

	public static native int jni_GetTransparentColorTolerance(long handle);

	public static native void jni_SetTransparentColorTolerance(long handle, int transparentColorTolerance);

	public static native boolean jni_IsRenderingWithMultiResolution(long handle);

	public static native void jni_SetRenderingWithMultiResolution(long handle, boolean renderingWithMultiResolution);

	/**
	 * Needs a datasource handle besides the layer's.
	 */
	public static native long jni_GetColorsetTable(long layer3DHandle, long datasource);

	/**
	 * The returned array has the same form jni_SetGridValueTable takes.
	 */
	public static native double[] jni_GetgridValueTable(long layer3DHandle);

	public static native void jni_SetColorTable(long layer3DHandle, long colorHandle);

	public static native void jni_SetGridValueTable(long layer3DHandle, double[] gridValues);

	/**
	 * Unlike most calls here, this also takes the layer collection's handle, and it returns a
	 * String.
	 */
	public static native String jni_SetClampLayer(long curNativeHandle, long curNativeLayers3Ds, String clampLayer);

	/**
	 * Takes the collection's handle rather than a layer's, along with a clampLayer string of the
	 * kind jni_SetClampLayer takes.
	 */
	public static native void jni_RemoveVolume(long layer3DsHandle, String clampLayer);

	public static native boolean jni_IsBackTransparent(long handle);

	public static native void jni_SetBackTransparent(long handle, boolean value);

	/**
	 * All sub-layers come back as one String; jni_SetVisibleSubLayers takes that single-String
	 * form back.
	 */
	public static native String jni_GetAllSubLayers(long handle);

	public static native String jni_GetVisibleSubLayers(long handle);

	public static native void jni_SetVisibleSubLayers(long handle, String subLayer);

	public static native void jni_SetVolumeBottom(long m_layer3DHandle, double value);

	public static native void jni_SetVolumeTop(long m_layer3DHandle, double value);

	/**
	 * The bounds go in left, bottom, right, top order.
	 */
	public static native void jni_SetVolumeBounds(long m_layer3DHandle, double left, double bottom, double right,
			double top);

	public static native void jni_SetVolumeFileNames(long handle, String[] strs);

	/**
	 * Layer3D.setName passes the value on unchanged once checkHandle has passed.
	 */
	public static native void jni_SetName(long layerHandle, String name);

	public static native boolean jni_IsEditable(long layerHandle);

	/**
	 * Layer3D.getSelection wraps the result in a Selection3D on first use and reuses it until
	 * clearHandle drops the cached selection.
	 */
	public static native long jni_GetSelection(long layerHandle);

	/**
	 * Takes the target datasource, the scene and a self-event handle as native handles, plus the
	 * name for the new dataset.
	 */
	public static native boolean jni_ConvertStyledRegionsToDataset(long handle, long targetDatasource, long scene,
			long selfEventHandle, String datasetName);

	public static native boolean jni_ConvertSymbol3DsToDataset(long handle, long targetDatasource, long scene, long selfEventHandle,
			String datasetName);

	public static native long jni_GetColorTable(long m_Layer3DHandle);

	public static native boolean jni_IsBoxWireframeVisible(long m_Layer3DHandle);

	public static native void jni_SetBoxWireframeVisible(long m_Layer3DHandle, boolean boxWireframeVisible);

	/**
	 * Layer3D.updateData reaches this only through checkHandle, so a wrapper whose handle is zero
	 * throws IllegalStateException instead of passing that zero here.
	 */
	public static native void jni_UpdateData(long layerHandle);
}
