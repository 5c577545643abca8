package com.torrerio.tilestorage;

// @formatter:off
/* interface thisisajavamark */
class TileStorageManagerNative {

	// @formatter:on

	private TileStorageManagerNative() {
		// 类不能被实例化
	}

	/* JMethod name="jni_Create" desc="根据连接信息创建瓦片存储" */
	public static native boolean jni_Create(long[] outHandles, long inConnectionHandle);

	/* JMethod name="jni_CreateVersion" desc="根据TileVersion 对象创建瓦片存储" */
	public static native boolean jni_CreateVersion(long[] outTileStorageAndInfoHandles, long inTileVersionHandle);

	/* JMethod name="jni_Open" desc="根据连接信息，打开瓦片存储。" */
	public static native boolean jni_Open(long[] outHandles, long inConnectionHandle);

	/* JMethod name="jni_IsOpen" desc="判断瓦片存储是否已打开。" */
	public static native boolean jni_IsOpen(long inHandle);

	/* JMethod name="jni_Close" desc="关闭瓦片存储。" */
	public static native boolean jni_Close(long inHandle);

	/* JMethod name="jni_SaveTile" desc="保存瓦片信息。" */

	/* MIgnore */
	public static native boolean jni_SaveTile(long inHandle, int level, int row, int col, long inTileContentHandle);

	/* JMethod name="jni_SaveTileVersion" desc="根据版本信息保存瓦片。" */
	public static native boolean jni_SaveTileVersion(long inHandle, long inTileContentInfoHandle, long inTileContentHandle);

	/* JMethod name="jni_LoadTile" desc="根据瓦片信息，从瓦片存储中加载瓦片,并打包瓦片。" */

	/* MIgnore */
	public static native long jni_LoadTile(long inHandle, int level, int row, int column);

	/* JMethod name="jni_LoadTileVersion" desc="根据版本信息，从瓦片存储中加载瓦片,并打包瓦片。" */
	public static native long jni_LoadTileVersion(long inHandle, long inTileContentInfoHandle);

	/* JMethod name="jni_SaveData" desc="保存数据。" */
	public static native boolean jni_SaveData(long inHandle, String metadataItemName, long inTileContentHandle);

	/* JMethod name="jni_LoadData" desc="读取数据。" */
	public static native long jni_LoadData(long inHandle, String metadataItemName);

	/* JMethod name="jni_GetInfo" desc="获取瓦片存储信息。" */
	public static native long jni_GetInfo(long inHandle);

	/* JMethod name="jni_UpdateInfo" desc="更新存储信息。" */
	public static native boolean jni_UpdateInfo(long[] outIn, long inTileStorageInfoHandle);

	/* JMethod name="jni_AppendTileVersion" desc="向瓦片存储中追加一个新的版本。" */
	public static native boolean jni_AppendTileVersion(long inHandle, double[] resolutions, int levelCount,
                                                       double[] bounds, String versionName);

	/* JMethod name="jni_GetTileStorageNames" desc="获取指定连接对应的所有瓦片存储。" */
	public static native String[] jni_GetTileStorageNames(long inHandle);

	/* JMethod name="jni_GetMGTSMiniInfoCount" desc="获取瓦片存储简要信息的数量。"注:只针对MongoDB */
	public static native int jni_GetMGTSMiniInfoCount(String strServer, String strDbName, String strUser,
			String strPassword, long[] outMiniInfo);

	/* JMethod name="jni_GetMGTSMiniInfo" desc="获取所有瓦片存储名字和类型。" */
	public static native void jni_GetMGTSMiniInfo(long inMiniInfo, int[] outArrStorageType, String[] outArrName);

	/* JMethod name="jni_GetVersions" desc="获取存储的所有历史版本的版本信息。" */
	public static native long[] jni_GetVersions(long inhandle);

}
