/*
 * Static helpers check their inputs and forward to CacheProcessToolsNative, and most return null
 * or false without a native call when a required argument is missing. Storage-backed variants take
 * the handle from a TileStorageConnection or TileStorageManager and pass an empty path and
 * password. Path-based variants pass a zero handle instead. Progress goes through a class-wide
 * listener list, where steppedCallBack wraps each report in a SteppedEvent and fireStepped
 * delivers it. Instances hold no state, and dispose does nothing.
 */
package com.torrerio.data.processing;

import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.tilestorage.TileStorageConnection;
import com.torrerio.tilestorage.TileStorageInfo;
import com.torrerio.tilestorage.TileStorageManager;
import com.torrerio.tilestorage.TileStorageType;

import java.util.Vector;

/**
 * CacheProcessTools是缓存处理工具类。 该类提供缓存处理的一些操作。
 *
 */
public class CacheProcessTools extends InternalHandleDisposable {

    /**
     * Shared by all callers and created on the first add. Add and remove synchronize on the class,
     * and once created the list is never set back to null.
     */
    private static transient Vector steppedListeners = null;

    /**
     * 构建缓存索引文件。
     *
     * @param strPath          监测文件访问缓存所在的文件夹。
     * @param nblockFactor     切片大小的放大倍数。
     * @param szFileNameList   EBEditionType版本对应的缓存文件名列表。
     * @param strPassword      密码字符串。
     * @return 构建的缓存索引文件流。
     */
    public static byte[] extractCacheFiles(String strPath, int nblockFactor, String[] szFileNameList, String strPassword) {
        byte retStream[] = null;

        // A null or empty name list returns null, so callers must handle a null result as well as
        // whatever the native call returns.
        if ((szFileNameList == null) || (szFileNameList.length == 0))
            return retStream;

        // A null password becomes an empty string, so the native call never receives null for it.
        if (strPassword == null) {
            strPassword = "";
        }

        // The storage handle stays 0 because this variant works from strPath, while the
        // manager-based overloads do the reverse.
        long hCSM = 0;

        retStream = CacheProcessToolsNative.jni_ExtractCacheFiles(strPath, hCSM, nblockFactor, szFileNameList, strPassword);

        return retStream;
    }

    /**
     * 构建历史缓存索引文件。
     *
     * @param pTileSet     MongoDB数据库连接
     * @param strVersion   MongoDB数据库中的版本号
     * @param szFileNameList 历史缓存切片列表
     * @return 构建的历史缓存文件流
     */
    public static byte[] extractCacheFiles(TileStorageConnection pTileSet, String strVersion, String[] szFileNameList) {
        byte retStream[] = null;

        // The handle is read before the list check, so the connection lookup runs even when the
        // list is empty, and a zero handle also returns null.
        long hCSM = InternalHandle.getHandle(pTileSet);

        if ((szFileNameList == null) || (szFileNameList.length == 0) || (hCSM == 0))
            return retStream;

        // Path and password are passed as empty strings, and only strVersion and the name list
        // come from the caller. strVersion is not checked for null.
        retStream = CacheProcessToolsNative.jni_ExtractHistoryCacheFiles("", hCSM, strVersion, szFileNameList, "");

        return retStream;
    }

    /**
     * 构建缓存索引文件。
     * @param pTileManager      缓存管理器。
     * @param blockFactor       分块尺寸放大系数。
     * @param cacheFileNameList EBEditionType版本对应的缓存文件名列表。
     * @return 返回缓存索引文件字节流。
     */
    public static byte[] extractCacheFiles(TileStorageManager pTileManager, int blockFactor, String[] cacheFileNameList) {
        byte retStream[] = null;

        // Dereferences pTileManager before any check, so a null manager throws
        // NullPointerException instead of returning null.
        long hCSM = pTileManager.getTileStorageHandle();

        if ((cacheFileNameList == null) || (cacheFileNameList.length == 0) || (hCSM == 0))
            return retStream;

        retStream = CacheProcessToolsNative.jni_ExtractCacheFiles("", hCSM, blockFactor, cacheFileNameList, "");

        return retStream;
    }

    /**
     * 构建索引文件。
     *
     * @param strPath          监测文件访问缓存所在的文件夹。
     * @param nblockFactor     切片大小的放大倍数。
     * @param szFileName       单个叶子节点的切片名称。
     * @return 构建的缓存索引文件流。
     */
    public static byte[] extractCacheFile(String strPath, int nblockFactor, String szFileName, String strPassword) {
        byte retStream[] = null;

        // A null or empty name returns null, and the password is normalised the same way as in the
        // list variant.
        if ((szFileName == null) || (szFileName.length() == 0))
            return retStream;

        if (strPassword == null) {
            strPassword = "";
        }

        long hCSM = 0;

        retStream = CacheProcessToolsNative.jni_ExtractCacheFile(strPath, hCSM, nblockFactor, szFileName, strPassword);

        return retStream;
    }

    /**
     * 构建索引文件。
     *
     * @param szFileName       单个叶子节点的切片名称。
     * @return 构建的缓存索引文件流。
     */
    public static byte[] extractCacheFile(TileStorageManager pTileManager, int blockFactor, String szFileName) {
        byte retStream[] = null;

        // As in the list overload, a null manager throws here and a zero handle returns null.
        long hCSM = pTileManager.getTileStorageHandle();

        if ((szFileName == null) || (szFileName.length() == 0) || (hCSM == 0))
            return retStream;

        TileStorageInfo csmInfo = pTileManager.getInfo();

        // MONGOOSG storage uses a dedicated extractor that takes only the handle and the name, so
        // blockFactor is ignored on that branch. Every other storage type goes through the generic
        // extractor with an empty path and password.
        if(csmInfo.getStorageType()==TileStorageType.MONGOOSG)
        {
            retStream = CacheProcessToolsNative.jni_ExtractModelCacheFile(hCSM, szFileName);
        }
        else
        {
            retStream =CacheProcessToolsNative.jni_ExtractCacheFile("", hCSM, blockFactor, szFileName, "");
        }

        // The info object from getInfo is disposed once its storage type has been read.
        csmInfo.dispose();

        return retStream;
    }

    /**
     * 根据坐标文件和缓存目录生成 TIN 缓存索引文件。
     *
     * @param sCoordinateFile 根据坐标文件生产缓存目录文件
     * @param  szCacheFolder  缓存文件所在目录名称。
     * @param nblockFactor 切片大小的放大倍数。
     * @return 是否成功。
     */
    public static boolean TINToCacheFiles(String sCoordinateFile, String szCacheFolder, int nblockFactor) {
        boolean bRet = false;
        // Only the two strings are checked, and nblockFactor passes through unvalidated, as it
        // does in the grid and image variants.
        if ((sCoordinateFile == null) || (szCacheFolder == null))
            return bRet;
        bRet = CacheProcessToolsNative.jni_TINToCacheFiles(sCoordinateFile, szCacheFolder, nblockFactor);
        return bRet;
    }

    /**
     * 根据坐标文件及缓存目录生成 Grid 缓存索引文件。
     *
     * @param sCoordinateFile 根据坐标文件生产缓存目录文件
     * @param szCacheFolder   缓存文件所在目录名称。
     * @param nblockFactor    切片大小的放大倍数。
     * @return 是否成功。
     */
    public static boolean gridToCacheFiles(String sCoordinateFile, String szCacheFolder, int nblockFactor) {
        boolean bRet = false;
        if ((sCoordinateFile == null) || (szCacheFolder == null))
            return bRet;
        bRet = CacheProcessToolsNative.jni_GridToCacheFiles(sCoordinateFile, szCacheFolder, nblockFactor);
        return bRet;
    }

    /**
     * 根据坐标文件及缓存目录生成 Image 缓存索引文件。
     *
     * @param sCoordinateFile 根据坐标文件生产缓存目录文件
     * @param szCacheFolder   缓存文件所在目录名称。
     * @param nblockFactor    切片大小的放大倍数。
     * @return 是否成功。
     */
    public static boolean imageToCacheFiles(String sCoordinateFile, String szCacheFolder, int nblockFactor) {
        boolean bRet = false;
        if ((sCoordinateFile == null) || (szCacheFolder == null))
            return bRet;
        bRet = CacheProcessToolsNative.jni_ImageToCacheFiles(sCoordinateFile, szCacheFolder, nblockFactor);
        return bRet;
    }

    /**
     * 把本地地形缓存切片导入到Mongodb数据库服务的Mongodb数据库
     *
     * @param sCoordinateFile 本地地形缓存坐标文件
     * @param pTileSet        MongoDB数据库连接
     * @param blockFactor     切片缓存的放大系数
     * @param configMongoFile 保存服务关联MongoDB数据库信息的配置文件
     * @return 是否成功
     */
    public static boolean terrainCacheToMongoDB(String sCoordinateFile, TileStorageConnection pTileSet, int blockFactor, String configMongoFile) {
        boolean bRet = false;

        if ((sCoordinateFile == null) || (pTileSet == null))
            return bRet;

        // configMongoFile is not checked for null here or in TINToMongoDB, unlike
        // imageCacheToMongoDB, which returns false for a null value.
        long hCSM = InternalHandle.getHandle(pTileSet);

        bRet = CacheProcessToolsNative.jni_TINToMongoDB(sCoordinateFile, hCSM, blockFactor, configMongoFile);

        return bRet;
    }

    /**
     * 把本地地形缓存切片导入到Mongodb数据库服务的Mongodb数据库(不推荐使用此接口，建议使用terrainCacheToMongoDB接口)
     *
     * @param sCoordinateFile 本地地形缓存坐标文件
     * @param pTileSet        MongoDB数据库连接
     * @param blockFactor     切片缓存的放大系数
     * @param configMongoFile 保存服务关联MongoDB数据库信息的配置文件
     * @return 是否成功
     */
    @Deprecated
    public static boolean TINToMongoDB(String sCoordinateFile, TileStorageConnection pTileSet, int blockFactor, String configMongoFile) {
        // Same body as terrainCacheToMongoDB, forwarding to the same native call.
        boolean bRet = false;

        if ((sCoordinateFile == null) ||  (pTileSet == null))
            return bRet;

        long hCSM = InternalHandle.getHandle(pTileSet);

        bRet = CacheProcessToolsNative.jni_TINToMongoDB(sCoordinateFile, hCSM, blockFactor, configMongoFile);

        return bRet;
    }

    /**
     * 把本地影像缓存切片导入到Mongodb数据库服务的Mongodb数据库
     *
     * @param sCoordinateFile 本地影像缓存坐标文件
     * @param pTileSet        MongoDB数据库连接
     * @param configMongoFile 保存服务关联MongoDB数据库信息的配置文件
     * @return 是否成功
     */
    public static boolean imageCacheToMongoDB(String sCoordinateFile, TileStorageConnection pTileSet, String configMongoFile) {
        boolean bRet = false;

        if ((sCoordinateFile == null) || (pTileSet == null) || (configMongoFile == null))
            return bRet;

        long hCSM = InternalHandle.getHandle(pTileSet);

        bRet = CacheProcessToolsNative.jni_ImageCacheToMongoDB(sCoordinateFile, hCSM, configMongoFile);

        return bRet;
    }

    /**
     * 根据MongoDB数据库服务参数生成地形缓存服务的属性信息json文件
     *
     * @param sCoordinateFile     本地缓存坐标文件
     * @param pTileSet            MongoDB数据库连接
     * @return 是否成功
     */
    public static boolean generateConfigFile(String sCoordinateFile, TileStorageConnection pTileSet) {
        boolean bRet = false;

        if ((sCoordinateFile == null) || (pTileSet == null))
            return bRet;

        long hCSM = InternalHandle.getHandle(pTileSet);

        bRet = CacheProcessToolsNative.jni_GenerateConfigFile(sCoordinateFile, hCSM);

        return bRet;
    }

    /**
     * 打开内存缓存
     *
     * @param szCacheFileName 缓存文件路径
     * @return 是否成功
     */
    public static  boolean openMemoryCache(String szCacheFileName)
    {
        boolean bRet = false;

        // Null and empty paths return false without a native call, and closeMemoryCache applies
        // the same rule.
        if (szCacheFileName == null || szCacheFileName.length()==0)
            return bRet;

        bRet = CacheProcessToolsNative.jni_OpenMemoryCache(szCacheFileName);
        return bRet;
    }

    /**
     * 关闭内存缓存
     *
     * @param szCacheFileName 缓存文件路径
     * @return 是否成功
     */
    public static  boolean closeMemoryCache(String szCacheFileName)
    {
        boolean bRet = false;

        if (szCacheFileName == null || szCacheFileName.length()==0)
            return bRet;

        bRet = CacheProcessToolsNative.jni_CloseMemoryCache(szCacheFileName);
        return bRet;
    }

    /**
     * Nothing to release, because every field and helper is static and instances hold no native
     * resources.
     */
    public void dispose() {
    }

    /**
     * 生成倾斜摄影的配置文件。
     *
     */

    public static boolean buildPagedLODInfo(String szCacheFileName) {
        // There is no null check, so the argument goes straight to the native call. The two
        // overloads map to differently named natives rather than to JNI overloads.
        return CacheProcessToolsNative.jni_BuildPagedLODInfo1(szCacheFileName);
    }

    /**
     * 生成倾斜摄影的配置文件。
     *
     */
    public static boolean buildPagedLODInfo(String szCacheFileName, int LODCount) {
        return CacheProcessToolsNative.jni_BuildPagedLODInfo2(szCacheFileName, LODCount);
    }


    /**
     * <p>
     * 向 CacheProcessTools 中添加进度条事件，它将在缓存处理过程中被执行。
     * </p>
     *
     * @param l SteppedListener 对象
     */
    public static synchronized void addSteppedListener(SteppedListener l) {
        // Lazy creation keeps the list null until the first listener is added, and fireStepped
        // treats null as having no listeners.
        if (steppedListeners == null) {
            steppedListeners = new Vector();
        }
        // contains uses equals, so a listener equal to one already registered is not added twice.
        if (!steppedListeners.contains(l)) {
            steppedListeners.add(l);
        }
    }

    /**
     * <p>
     * 移除 CacheProcessTools 中指定的进度条事件。
     * </p>
     *
     * @param l SteppedListener 对象
     */
    public static synchronized void removeSteppedListener(SteppedListener l) {
        // Removing an unregistered listener, or removing before any add, does nothing.
        if (steppedListeners != null && steppedListeners.contains(l)) {
            steppedListeners.remove(l);
        }
    }

    static void steppedCallBack(int percent, long remainTime,
                                String strComment, String strDetailComment, long lParam) {
        // A fresh Object serves as the sender for every report, so listeners cannot tell sources
        // apart by sender, and the string CacheProcessTools labels the origin instead.
        Object sender = new Object();
        SteppedEvent evt = new SteppedEvent(sender, percent, remainTime,
                strComment, strDetailComment, "CacheProcessTools");
        fireStepped(evt);
    }

    /**
     * Iterates over a copy of the shared list, so adding or removing listeners during a
     * callback does not affect the loop.
     */
    protected static void fireStepped(SteppedEvent evt) {
        // The null check reads the field without the class lock, while Vector's own synchronized
        // clone protects the copy itself.
        if (steppedListeners != null) {
            Vector targets = (Vector) steppedListeners.clone();
            int length = targets.size();
            // Delivery runs on the calling thread in registration order, and if a listener throws,
            // later listeners in the copy do not receive this event.
            for (int i = 0; i < length; i++) {
                SteppedListener target = (SteppedListener) targets
                        .elementAt(i);
                target.stepped(evt);
            }
        }
    }
}
