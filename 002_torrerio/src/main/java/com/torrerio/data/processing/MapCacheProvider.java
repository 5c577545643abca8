/*
 * Wraps a native map cache provider behind a long handle and forwards most settings and queries to
 * MapCacheProviderNative. Alongside the native handle it keeps Java-side state: the current map
 * and a MapCacheFile for each cache added from disk. addMapCache and removeMapCache scan the
 * sibling folders of a given file, register each folder's .inf cache with native code, and keep
 * those lists in step. Tile queries copy native tile results into arrays, and clear can also erase
 * matching tiles from the opened cache files before clearing the native dynamic cache.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Rectangle2D;
import com.torrerio.mapping.Map;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MapCacheProvider extends InternalHandleDisposable {

    /**
     * Binds a freshly created native provider; setHandle receives true here, and dispose throws if
     * getIsDisposable reports false.
     */
    public MapCacheProvider() {
        setHandle(MapCacheProviderNative.jni_New(), true);
    }

    public void dispose() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }

        // After clearHandle the handle reads zero, so a second dispose skips this block and every
        // guarded method then throws IllegalStateException; the MapCacheFile objects opened by
        // addMapCache are disposed here as well.
        if (getHandle() != 0) {
            MapCacheProviderNative.jni_Delete(getHandle());
            clearHandle();
            for (MapCacheFile mapCacheFile : mapCacheFiles) {mapCacheFile.dispose();}
        }
    }

    public String getName() {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        return MapCacheProviderNative.jni_GetName(getHandle());
    }

    /**
     * Null and empty names both throw IllegalStateException; the stored name takes priority when
     * getConfigName builds the config file name.
     */
    public void setName( String value) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("setName()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        if (null == value) {
            String message = InternalResource.loadString("setName()", "Global_ArgumentObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        if (value.length() == 0) {
            String message = InternalResource.loadString("setName()", "Global_ArgumentNull", "processing_resources");
            throw new IllegalStateException(message);
        }
        MapCacheProviderNative.jni_SetName(getHandle(), value);
    }

    /**
     * Loads provider settings from the given file and returns the native success flag; null or
     * empty paths throw before reaching native code.
     */
    public boolean fromConfigFile( String configFilePath) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("fromConfigFile()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        if (null == configFilePath) {
            String message = InternalResource.loadString("fromConfigFile()", "Global_ArgumentObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        if (configFilePath.length() == 0) {
            String message = InternalResource.loadString("fromConfigFile()", "Global_ArgumentNull", "processing_resources");
            throw new IllegalStateException(message);
        }
        return MapCacheProviderNative.jni_FromConfigFile(getHandle(), configFilePath);
    }

    /**
     * The map is kept on the Java side, so getMap and getConfigName read the last value set here
     * without asking native code. clear walks mapCacheFiles when cache files are to be deleted;
     * addMapCache opens one for each cache it adds, and mapCacheFilePaths holds its .inf path at
     * the same index so removeMapCache can drop it again.
     */
    private Map map = null;
    private List<MapCacheFile> mapCacheFiles = new ArrayList<>();
    /**
     * Entries are canonical .inf paths, so duplicates are found by plain string equality in
     * addCacheFiles and indexOf in removeMapCache.
     */
    private List<String> mapCacheFilePaths = new ArrayList<>();

    /**
     * Returns the field set by setMap rather than querying native code, so it is null until a map
     * is set.
     */
    public Map getMap() {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("getMap()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        return map;
    }

    public void setMap( Map value) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("setMap()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // A non-null map whose own handle is already zero is rejected before the field changes, so
        // native code never receives a dead map handle; null is sent on as handle 0.
        if (value != null && InternalHandle.getHandle(value) == 0) {
            String message = InternalResource.loadString("value", "Global_ArgumentObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        map = value;
        if(map != null)
        {
            MapCacheProviderNative.jni_SetMap(getHandle(),InternalHandle.getHandle(value));
        }
        else
        {
            MapCacheProviderNative.jni_SetMap(getHandle(), 0);
        }
        // Called with value even when it is null.
        InternalHandleDisposable.makeSureNativeObjectLive(value);
    }

    public String getOutputFolder() {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("getOutputFolder()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        return MapCacheProviderNative.jni_GetOutputFolder(getHandle());
    }

    public void setOutputFolder( String value) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("setOutputFolder()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Whitespace-only names are rejected, but a name that passes is sent untrimmed, so "  out
        // " reaches native code with its spaces.
        if (value.trim().length() == 0) {
            String message = InternalResource.loadString("setOutputFolder()", "OutputFolderNotExists", "processing_resources");
            throw new IllegalStateException(message);
        }
        MapCacheProviderNative.jni_SetOutputFolder(getHandle(), value);
    }

    /**
     * Writes the native configuration to the path from getConfigFilePath, for example
     * ./Provider.xml when no output folder, name or map is set.
     */
    public boolean toConfigFile() {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("toConfigFile()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        String configPath = getConfigFilePath();
        return MapCacheProviderNative.jni_ToConfigFile(getHandle(), configPath);
    }

    /**
     * isAdd is three-state: -1 while no cache has been seen, 0 once any native add fails, and 1
     * when at least one add succeeded and none failed; only 1 yields true.
     */
    private boolean addCacheFiles(File file, String cacheName)
    {
        int isAdd = -1;
        // Only the folder holding the given file is scanned; each subfolder X counts as a cache
        // only if it contains X.inf, so folders a and b with a/a.inf and b/readme.txt add just a.
        File[] files= file.getAbsoluteFile().getParentFile().listFiles();
        for (File cacheFile:files) {
            if (cacheFile.isDirectory())
            {
                File cacheInf = new File(cacheFile, cacheFile.getName() + ".inf");
                if (cacheInf.exists())
                {
                    try {
                        String infFile = cacheInf.getCanonicalPath();
                        if(!MapCacheProviderNative.jni_AddMapCache(getHandle(),infFile, cacheName)) {
                            isAdd = 0;
                        }
                        else {
                            // A path already opened is not opened a second time, which keeps
                            // mapCacheFiles and mapCacheFilePaths the same length and
                            // index-aligned.
                            if (!mapCacheFilePaths.contains(infFile))
                            {
                                MapCacheFile mapCacheFile = new MapCacheFile();
                                mapCacheFile.open(infFile, cacheName);
                                mapCacheFiles.add(mapCacheFile);
                                mapCacheFilePaths.add(infFile);
                            }
                            // Once a failure sets 0 it stays 0, so with three caches where the
                            // second fails the loop ends at 0 and the method returns false even
                            // though two were added.
                            if (isAdd != 0)
                            {
                                isAdd = 1;
                            }
                        }
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
        }
        return isAdd== 1;
    }

    public boolean addMapCache( String cacheFile, String cacheName) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("addMapCache()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // A path that does not exist returns false without any native call.
        File file = new File(cacheFile);
        if (file.exists())
            return addCacheFiles(file, cacheName);
        else
            return false;
    }


    /**
     * Mirrors addMapCache: every subfolder cache beside the given file is removed, not only one,
     * and the result is true whenever the file exists, whatever native removal reports.
     */
    public boolean removeMapCache(String cacheFile) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("removeMapCache()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        File file = new File(cacheFile);
        if (! file.exists())
            return false;

        File[] files= file.getParentFile().listFiles();
        for (File cacheFile1:files) {
            if (cacheFile1.isDirectory())
            {
                File cacheInf = new File(cacheFile1, cacheFile1.getName() + ".inf");
                if (cacheInf.exists())
                {
                    try {
                        String infFile = cacheInf.getCanonicalPath();
                        MapCacheProviderNative.jni_RemoveMapCache(getHandle(), infFile);
                        // The same index is removed from both lists so they stay aligned, and the
                        // removed MapCacheFile is disposed; caches never opened here are only
                        // removed natively.
                        int index = mapCacheFilePaths.indexOf(infFile);
                        if (index >= 0)
                        {
                            mapCacheFilePaths.remove(index);
                            mapCacheFiles.remove(index).dispose();
                        }
                    }
                    catch (IOException expectionFile)
                    {
                    }
                }
            }
        }
        return true;
    }

    /**
     * An empty query or a scale outside (0, 1] returns an empty array without a native call, so
     * 0.5 is queried while 0 or 2.0 gives no tiles.
     */
    public Tile[] getTiles(Rectangle2D query, double queryScale, boolean preFetch, TileSize tiledSize, TileFormat format) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTiles()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        Tile[] result = new Tile[0];
        if (query.isEmpty()) {
            return result;
        }
        if (queryScale <= 0 || queryScale > 1.0) {
            return result;
        }

        Tile[] _result = null;

        long tileinfos = MapCacheProviderNative.jni_GetTiles(getHandle(), query.getLeft(), query.getTop(),query.getRight(), query.getBottom(), queryScale, preFetch, InternalEnum.getUGCValue(tiledSize), InternalEnum.getUGCValue(format));
        // Tiles wraps the native result, and each entry is copied into an array sized by getCount.
        Tiles tiles = new Tiles(tileinfos);
        _result = new Tile[tiles.getCount()];
        for (int i = 0; i < tiles.getCount(); i++) {
            _result[i] = tiles.get(i);
        }
        return _result;
    }

    /**
     * Same guards and copying as the five-argument overload, but the call goes through
     * jni_GetTilesEx with canUsepreTile added; its error message names getTilesEx.
     */
    public Tile[] getTiles(Rectangle2D query, double queryScale, boolean preFetch, TileSize tiledSize, TileFormat format, boolean canUsepreTile){

        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTilesEx()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        Tile[] result = new Tile[0];
        if (query.isEmpty()) {
            return result;
        }
        if (queryScale <= 0 || queryScale > 1.0) {
            return result;
        }

        Tile[] _result = null;

        long tileinfos = MapCacheProviderNative.jni_GetTilesEx(getHandle(), query.getLeft(), query.getTop(), query.getRight(), query.getBottom(), queryScale, preFetch, InternalEnum.getUGCValue(tiledSize), InternalEnum.getUGCValue(format),canUsepreTile);
        Tiles tiles = new Tiles(tileinfos);
        _result = new Tile[tiles.getCount()];
        for (int i = 0; i < tiles.getCount(); i++) {
            _result[i] = tiles.get(i);
        }
        return _result;
    }

    /**
     * Applies the same empty-query and scale checks as getTiles before calling jni_GetMixedTiles.
     */
    public Tile[] getMixedTiles(Rectangle2D query, double queryScale, boolean preFetch, TileSize tiledSize, TileFormat format) {


        if (getHandle() == 0) {
            String message = InternalResource.loadString("getMixedTiles()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        Tile[] result = new Tile[0];
        if (query.isEmpty()) {
            return result;
        }
        if (queryScale <= 0 || queryScale > 1.0) {
            return result;
        }

        Tile[] _result = null;

        long tileinfos = MapCacheProviderNative.jni_GetMixedTiles(getHandle(), query.getLeft(), query.getTop(), query.getRight(), query.getBottom(), queryScale, preFetch, InternalEnum.getUGCValue(tiledSize), InternalEnum.getUGCValue(format));
        Tiles tiles = new Tiles(tileinfos);
        _result = new Tile[tiles.getCount()];
        for (int i = 0; i < tiles.getCount(); i++) {
            _result[i] = tiles.get(i);
        }
        return _result;
    }

    public String[] getCacheFiles() {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("getCacheFiles()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        // Native code returns one semicolon-separated string; String.split turns an empty string
        // into a one-element array holding "".
        return MapCacheProviderNative.jni_GetCacheFiles(getHandle()).split(";");
    }

    public Rectangle2D getIndexBounds() {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("getIndexBounds()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        Rectangle2D result;
        double[] doubles = new double[4];
        MapCacheProviderNative.jni_GetIndexBounds(getHandle(), doubles);
        // Native code fills four doubles, which are passed to Rectangle2D in the order 0, 3, 2, 1,
        // whereas setIndexBounds sends left, top, right, bottom.
        result = new Rectangle2D(doubles[0],doubles[3],doubles[2],doubles[1]);
        return result;
    }

    public void setIndexBounds( Rectangle2D value) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("setIndexBounds()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        MapCacheProviderNative.jni_SetIndexBounds(getHandle(), value.getLeft(), value.getTop(), value.getRight(), value.getBottom());
    }

    /**
     * The empty cache name selects every opened cache file in clearCacheFiles.
     */
    public boolean clear( Rectangle2D bounds, boolean deleteCacheFile) {

        return clear("", bounds, deleteCacheFile);
    }

    public boolean clear( String cacheName, Rectangle2D bounds, boolean deleteCacheFile) {

        // Cache files on disk are cleared before the native dynamic cache, and the result comes
        // only from clearDynamicCache.
        if(deleteCacheFile) {clearCacheFiles(cacheName, bounds);}
        return clearDynamicCache(cacheName, bounds);
    }

    private void clearCacheFiles(String cacheName, Rectangle2D bounds)
    {
        for(int i = 0; i < mapCacheFiles.size(); i++)
        {
            // An empty name matches every file; otherwise the cache name must be exactly equal.
            if(cacheName.isEmpty() || mapCacheFiles.get(i).getCacheName().compareTo(cacheName) == 0)
            {
                // Each scale listed by the file is cleared within bounds, so a file with three
                // scales gets three clear calls.
                for (double _scale : mapCacheFiles.get(i).getScales())
                {
                    mapCacheFiles.get(i).clear(_scale,bounds);
                }
            }
        }
    }

    private boolean clearDynamicCache( String cacheName, Rectangle2D bounds)
    {
        MapCacheProviderNative.jni_ClearDynamicCache(getHandle(), bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom(), cacheName);
        // Always true; nothing from the native call is checked.
        return true;
    }

    public StorageType getStorageType() {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("getStorageType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        int t = MapCacheProviderNative.jni_GetStorageType(getHandle());
        // The native integer code is mapped back to a StorageType constant through parseUGCValue.
        return (StorageType) InternalEnum.parseUGCValue(StorageType.class, t);
    }

    public void setStorageType( StorageType value) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("setStorageType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        MapCacheProviderNative.jni_SetStorageType(getHandle(), InternalEnum.getUGCValue(value));
    }

    /**
     * Forwards the flag to native code; isHashCodeIgnored reads it back from there.
     */
    public void setHashCodeIgnored( boolean value) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("setHashCodeIgnored()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        MapCacheProviderNative.jni_SetHashCodeIgnored(getHandle(), value);
    }

    public boolean isHashCodeIgnored() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isHashCodeIgnored()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        return MapCacheProviderNative.jni_IsHashCodeIgnored(getHandle());
    }

    /**
     * An empty output folder becomes "./", and a missing trailing separator gets "/", so folder
     * C:\out with map name World gives C:\out/World.xml.
     */
    private String getConfigFilePath(){
        String configPath = "";
        String path;
        if (getOutputFolder().isEmpty())
            path = "./";
        else
            path = getOutputFolder();
        if ( !(path.endsWith("/") || path.endsWith("\\")))
            path += "/";
        configPath = path + getConfigName();
        configPath += ".xml";
        return configPath;
    }

    /**
     * Priority is the provider name, then the name of the map, then the fixed name Provider.
     */
    private String getConfigName() {
        String cfgName = "";
        if (!getName().isEmpty())
            cfgName = getName();
        else if (map != null)
            cfgName = map.getName();
        else
            cfgName = "Provider";
        return cfgName;
    }
}
