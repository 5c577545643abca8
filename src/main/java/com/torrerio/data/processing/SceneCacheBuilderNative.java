/*
 * Declares the static JNI calls behind a scene cache builder. A builder handle comes from jni_New
 * or jni_New1, is configured through getter and setter pairs that each take that handle, and is
 * run with jni_Build. A second handle, from jni_NewSelfEventHandle, wraps a SceneCacheBuilder Java
 * object and is passed to jni_Build next to the builder handle. Each kind of handle has its own
 * delete call, so a caller that creates both has to free both.
 */
package com.torrerio.data.processing;

/**
 * Package-private, and its private constructor blocks instances, so it is only used through its
 * static calls from this package.
 */
class SceneCacheBuilderNative {
    private SceneCacheBuilderNative(){}
    public static native long jni_New();
    /**
     * Creates the builder already holding a native scene handle and an output folder, the same
     * values jni_SetScene and jni_SetOutputFolder set on an existing handle.
     */
    public static native long jni_New1(long nativeScene, String outputFolder);
    /**
     * Returns a separate handle from the builder handle; free it with jni_DeleteSelfEventHandle,
     * not jni_Delete.
     */
    public static native long jni_NewSelfEventHandle(SceneCacheBuilder sceneCacheBuilder);
    public static native void jni_Delete(long handle);
    public static native void jni_DeleteSelfEventHandle(long handle);
    /**
     * Needs both the builder handle and the self event handle plus a password, and reports success
     * only as a boolean, so any settings have to be made through the setters before this call.
     */
    public static native boolean jni_Build(long handle, long selfEventHandle, String password);
    /**
     * Static, needs no builder handle: works directly from a workspace path and scene name.
     */
    public static native boolean jni_BuildOfflinePackage(String workspacePath, String sceneName);
    public static native long jni_GetScene(long handle);
    public static native void jni_SetScene(long handle, long nativeScene);
    /**
     * The int getters and setters in this class carry plain integer codes rather than Java enum
     * objects.
     */
    public static native int jni_GetStorageType(long handle);
    public static native void jni_SetStorageType(long handle, int storageType);
    public static native int jni_GetUpdateSize(long handle);
    public static native void jni_SetUpdateSize(long handle, int updateSize);
    public static native int jni_GetImageSize(long handle);
    public static native void jni_SetImageSize(long handle, int imageSize);
    public static native String jni_GetOutputFolder(long handle);
    public static native void jni_SetOutputFolder(long handle, String outputFolder);
    /**
     * The workspace connection info is exchanged as a native handle, not as a string.
     */
    public static native long jni_GetWorkspaceConnectionInfo(long handle);
    public static native void jni_SetWorkspaceConnectionInfo(long handle, long connectionInfo);
    public static native String jni_GetOutputSceneName(long handle);
    public static native void jni_SetOutputSceneName(long handle, String sceneName);
    /**
     * Returns nothing, so the bounds come back only through the array the caller passes in, which
     * has to exist before the call.
     */
    public static native void jni_GetBounds(long handle, double[] bounds);
    public static native void jni_SetBounds(long handle, double[] bounds);
    public static native String[] jni_GetOutputLayerNames(long handle);
    public static native void jni_SetOutputLayerNames(long handle, String[] layerNames);
    public static native String[] jni_GetTerrainOutputLayerNames(long handle);
    public static native void jni_setOutpuTerrainLayerNames(long handle, String[] layerNames);
    public static native boolean jni_IsBoudsCeiled(long handle);
    public static native void jni_SetBoudsCeiled(long handle, boolean IsCeiled);
    public static native int jni_GetCompressedTextureType(long handle);
    public static native void jni_SetCompressedTextureType(long handle, int type);
	public static native String[] jni_GetPreCacheLayerNames(long handle);
	public static native void jni_SetPreCacheLayerNames(long handle, String[] preCacheLayerNames);
	public static native void jni_SetIsCalNormal(long handle, boolean value);
	public static native boolean jni_GetIsCalNormal(long handle);
	public static native void jni_SetIsInstance(long handle, boolean value);
	public static native boolean jni_GetIsInstance(long handle);
    public static native void jni_SetTerrainCacheType(long handle, int terrainSaveType);
    public static native int jni_GetTerrainCacheType(long handle);
    public static native void jni_SetProcessThreadsCount(long handle, int threadsCount);
    public static native int jni_GetProcessThreadsCount(long handle);
    public static native void jni_SetObjectFiltrateThreshold(long handle, double objectFiltrateThreshold);
    public static native double jni_GetObjectFiltrateThreshold(long handle);
    public static native String jni_GetUserIDField(long handle);
    public static native void jni_SetUserIDField(long handle, String userIDField);
    public static native void jni_SetS3MVersion(long handle, int version);
    public static native int jni_GetAttributeExtentType(long handle);
    public static native void jni_SetAttributeExtentType(long handle, int attributeExtentType);
    /**
     * Paired with jni_AppendAttributes: both take an attribute file path and password rather than a
     * handle.
     */
    public static native byte[] jni_ExtractAttributeIDs(String attributeFile, String password);
    public static native boolean jni_AppendAttributes(String attributeFile, byte[] attributeBytes, String password);


}
