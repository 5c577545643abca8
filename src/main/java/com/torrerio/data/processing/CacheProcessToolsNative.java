/*
 * Declares the static native entry points behind CacheProcessTools, each returning a byte array or
 * a boolean. hCSM is a storage handle, which the Java helpers set to 0 for path-based calls.
 */
package com.torrerio.data.processing;

public class CacheProcessToolsNative {
    public static native byte[] jni_ExtractCacheFiles(String strPath, long hCSM, int blockFactor,
                                                      String[] szFileNameList, String password);

    public static native byte[] jni_ExtractCacheFile(String strPath, long hCSM, int blockFactor,
                                                     String szFileName, String password);

    /**
     * Takes no path, block factor or password, unlike the other extract calls, and
     * CacheProcessTools uses it only for MONGOOSG storage.
     */
    public static native byte[] jni_ExtractModelCacheFile(long hCSM, String szFileName);

    public static native byte[] jni_ExtractHistoryCacheFiles(String strPath, long hCSM, String strVersion, String[] szFileNameList, String strPassword);

    public static native boolean jni_TINToCacheFiles(String sCoordinateFile, String szCacheFolder, int nblockFactor);

    public static native boolean jni_GridToCacheFiles(String sCoordinateFile, String szCacheFolder, int nblockFactor);

    public static native boolean jni_ImageToCacheFiles(String sCoordinateFile, String szCacheFolder, int nblockFactor);

    public static native boolean jni_TINToMongoDB(String sCoordinateFile, long hCSM, int blockFactor, String configMongoFile);

    public static native boolean jni_ImageCacheToMongoDB(String sCoordinateFile, long hCSM, String configMongoFile);

    public static native boolean jni_OpenMemoryCache(String szCacheFileName);

    public static native boolean jni_CloseMemoryCache(String szCacheFileName);

    public static native boolean jni_GenerateConfigFile(String sCoordinateFile, long hCSM);

    /**
     * These use distinct numbered names rather than overloads, so each binds to the short JNI
     * symbol without an argument-signature suffix.
     */
    public static native boolean jni_BuildPagedLODInfo1(String szCacheFileName);

    public static native boolean jni_BuildPagedLODInfo2(String szCacheFileName, int LODCount);
}
