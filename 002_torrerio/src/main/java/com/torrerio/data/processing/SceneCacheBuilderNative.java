/*
 * Holds only static native declarations for SceneCacheBuilder, and its private constructor stops
 * anyone creating an instance. jni_New and jni_New1 return the builder handle, which most other
 * functions take first. jni_NewSelfEventHandle returns a separate handle for the same builder;
 * jni_Build receives it, and jni_DeleteSelfEventHandle frees it.
 */
package com.torrerio.data.processing;

class SceneCacheBuilderNative {
	private SceneCacheBuilderNative() {

	}

	public native static long jni_New();

	/**
	 * SceneCacheBuilder passes 0 as sceneHandle for a null scene, and the outputFolder it passes
	 * has already been checked to exist.
	 */
	public native static long jni_New1(long sceneHandle, String outputFolder);

	public native static long jni_NewSelfEventHandle(SceneCacheBuilder builder);

	public native static void jni_Delete(long handle);

	public native static void jni_DeleteSelfEventHandle(long handle);

	/**
	 * Receives the builder handle, the event handle, and a password that may be null.
	 */
	public native static boolean jni_Build(long handle, long selfEventHandle, String password);

	public native static boolean jni_BuildOfflinePackage(String strWorkspacePath, String strSceneName);

	public native static long jni_GetScene(long handle);

	public native static void jni_SetScene(long handle, long value);

	public native static int jni_GetStorageType(long handle);

	public native static void jni_SetStorageType(long handle, int value);

	public native static int jni_GetUpdateSize(long handle);

	public native static void jni_SetUpdateSize(long handle, int value);

	public native static int jni_GetImageSize(long handle);

	public native static void jni_SetImageSize(long handle, int value);

	public native static String jni_GetOutputFolder(long handle);

	public native static void jni_SetOutputFolder(long handle, String value);

	/**
	 * SceneCacheBuilder treats a 0 return as no connection info and wraps any other value.
	 */
	public native static long jni_GetWorkspaceConnectionInfo(long handle);

	public native static void jni_SetWorkspaceConnectionInfo(long handle, long workspaceconnectionhandle);

	public native static String jni_GetOutputSceneName(long handle);

	public native static void jni_SetOutputSceneName(long handle, String value);

	/**
	 * The caller passes an array of four doubles; its slots use the order setBounds writes: left,
	 * bottom, right, top.
	 */
	public native static void jni_GetBounds(long handle, double[] bounds);

	public native static void jni_SetBounds(long handle, double[] bounds);

	public native static String[] jni_GetOutputLayerNames(long handle);

	public native static void jni_SetOutputLayerNames(long handle, String[] layerNames);
	
	public native static String[] jni_GetTerrainOutputLayerNames(long handle);
	
	public native static void jni_setOutpuTerrainLayerNames(long handle, String[] layerNames);
	
	public native static boolean jni_IsBoudsCeiled(long handle);

	public native static void jni_SetBoudsCeiled(long handle, boolean isBoudsCeiled);

	public native static int jni_GetCompressedTextureType(long handle);

	public native static void jni_SetCompressedTextureType(long handle, int type);
	
	public native static String[] jni_GetPreCacheLayerNames(long handle);
	
	public native static void jni_SetPreCacheLayerNames(long handle, String[] preCacheLayerNames);
	
	public native static void jni_SetIsCalNormal(long handle, boolean state);
	
	public native static boolean jni_GetIsCalNormal(long handle);
	
	public native static void jni_SetIsInstance(long handle, boolean state);
	
	public native static boolean jni_GetIsInstance(long handle);
	
	public native static void jni_SetTerrainCacheType(long handle, int terrainCacheType);
	
	public native static int jni_GetTerrainCacheType(long handle);

	/**
	 * The thread count is forwarded from setProcessThreadsCount without validation.
	 */
	public native static void jni_SetProcessThreadsCount(long handle,int processThreadsCount);

	public native static int jni_GetProcessThreadsCount(long handle);


}
