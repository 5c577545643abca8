/*
 * Wraps a native map-tile cache object behind a Java handle. The constructor asks the native layer
 * for a new handle, and open() loads a cache from a path. Every other public call forwards that
 * handle and unpacked arguments to MapCacheFileNative, then turns the native result into Java
 * types: enum codes become enum constants, pointers become wrapper objects, and caller-allocated
 * arrays are filled in. Every public method rejects a zero handle with IllegalStateException,
 * either directly or through the overload it delegates to, so after dispose() the object can no
 * longer be used. Two Java-side fields shadow native state: a projection wrapper that is built on
 * demand and discarded by open() and clearHandle(), and a map used as a fallback for the cache
 * name.
 */
package com.torrerio.data.processing;

import com.torrerio.data.GeoRegion;
import com.torrerio.data.Point2D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Rectangle2D;
import com.torrerio.mapping.Map;

import java.awt.Color;
import java.util.HashMap;

public class MapCacheFile extends InternalHandleDisposable {

    /**
     * Only setMap assigns this; getCacheName reads it to supply a name when the native cache
     * reports none.
     */
    private Map                map            = null;
    /**
     * Cached result of getPrjCoordSys. It is reset to null after a successful open and in
     * clearHandle, so a wrapper read from an earlier cache is not returned for a newly opened one.
     */
    private PrjCoordSys        prjCoordSys    = null;

    // ////////构造方法/////////////////
    public MapCacheFile() {
        // The native object is created eagerly, so a fresh instance already holds a nonzero handle
        // and passes the disposed checks before open() is ever called.
        setHandle(MapCacheFileNative.jni_New(), true);
    }
    
    public void dispose() {
        if (this.getIsDisposable()) {
            if (this.getHandle() != 0) {
                // Deleting first and then calling clearHandle zeroes the handle. A second
                // dispose() therefore skips the native delete, and every other public method then
                // throws IllegalStateException.
                MapCacheFileNative.jni_Delete(this.getHandle());
                this.clearHandle();
            }

            return;
        } else if (!this.getIsDisposable()) {
            // 提示
            String msgString = InternalResource
                    .loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
            // Objects marked as not disposable refuse disposal outright instead of silently doing
            // nothing.
            throw new UnsupportedOperationException(msgString);
        }
    }

    public MapCacheVersion getVersion() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getVersion()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        MapCacheVersion ver = null;        
        // The native layer reports the version as an int code, and parseUGCValue maps it to the
        // matching MapCacheVersion constant.
        int enumValue = MapCacheFileNative.jni_GetVersion(this.getHandle());
        Object outResult = ver;        
        outResult = InternalEnum.parseUGCValue(MapCacheVersion.class, enumValue);
        ver = (MapCacheVersion)outResult;  
        
        return ver;
    }

    public double[] getScales() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getScales()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        double[] scales = null;
        // The native array is returned as it comes, with no copy or sorting on the Java side.
        scales = MapCacheFileNative.jni_GetScales(this.getHandle());        
        return scales;
    }

    //获取哈希码
    String getHashCode(){
    	return MapCacheFileNative.jni_GetHashCode(this.getHandle());
    }

    @Deprecated 
    private Map getMap() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getMap()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        return this.map;
    }

    @Deprecated  
    private void setMap(Map map) {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("setMap()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        // A null map is sent to the native side as handle 0, which detaches any map while still
        // clearing the Java field below.
        if (map == null) {           
            MapCacheFileNative.jni_SetMap(this.getHandle(), 0);
        } else {
            // A non-null map whose own handle is already zero is rejected before the native call,
            // so the native side never receives a disposed map.
            if (InternalHandle.getHandle(map) == 0) {
                String msgString = InternalResource
                        .loadString("setMap()", "Global_ArgumentNull", "processing_resources");
                throw new IllegalStateException(msgString);
            }
            
            MapCacheFileNative.jni_SetMap(this.getHandle(), InternalHandle.getHandle(map));
        }

        // The field is updated only after the native call returns, so a thrown exception leaves
        // the previous map in place.
        this.map = map;
    }

    public boolean open(String cacheNameAndFilePath) {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("open()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        // Opens with an empty password; a null or empty path is still rejected by the two-argument
        // overload.
        return this.open(cacheNameAndFilePath, "");
    }

    public boolean open(String cacheNameAndFilePath, String pwd) {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("open()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        // A null path and an empty path both end in IllegalStateException, each with its own
        // message key, before the native open is attempted.
        if (cacheNameAndFilePath == null) {
            String msgString = InternalResource
                    .loadString("open()", "Global_ArgumentObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        if (cacheNameAndFilePath.length() == 0) {
            String msgString = InternalResource
                    .loadString("open()", "Global_ArgumentNull", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        boolean result = false;        
        result = MapCacheFileNative.jni_Open(this.getHandle(), cacheNameAndFilePath, pwd);
        
        // Only a successful open drops the cached projection, so the next getPrjCoordSys re-reads
        // it from the newly opened cache. A failed open keeps the old wrapper.
        if (result == true && this.prjCoordSys != null) {
            InternalPrjCoordSys.clearHandle(this.prjCoordSys);
            this.prjCoordSys = null;
        }
        
        return result;
    }

    public boolean checkTileBoundsValid(Rectangle2D tileBounds, double scale) {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("checkTileBoundsValid()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        boolean result = false;        
        // The rectangle is unpacked into its left, top, right and bottom edges plus the scale. A
        // null tileBounds throws NullPointerException before the native call.
        result = MapCacheFileNative.jni_CheckTileBoundsValid(this.getHandle(), tileBounds.getLeft(),
                tileBounds.getTop(), tileBounds.getRight(), tileBounds.getBottom(), scale);
        return result;
    }

    public Tile[] getTiles(Rectangle2D bounds, double scale, String pwd) {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getTiles()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        // Passes an empty hash code. Through the two-argument overload, getTiles(b, s) becomes
        // getTiles(b, s, "", "").
        return getTiles(bounds, scale, pwd, "");
    }

    public Tile[] getTiles(Rectangle2D bounds, double scale, String pwd, String hashCode) {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getTiles()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        Tile[] tiles = null;        
       
        // The native side returns a pointer to a tile collection rather than a Java array, so it
        // has to be read through Tiles.
        long tilesCPtr = MapCacheFileNative.jni_GetTiles(this.getHandle(), bounds.getLeft(), bounds.getTop(), bounds.getRight() , bounds.getBottom(), scale, pwd, hashCode);
        
        // The reader wraps the native pointer. Each entry is copied into a plain Java array of
        // length getCount(), so a count of 0 yields an empty array, not null.
        Tiles tileReader = new Tiles(tilesCPtr);
        
		tiles = new Tile[tileReader.getCount()];
        for(int i = 0; i<tileReader.getCount();i++)
        		tiles[i] = tileReader.get(i);

        return tiles;
    }

    public Tile[] getTiles(Rectangle2D bounds, double scale) {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getTiles()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        // Uses an empty password and, through the three-argument overload, an empty hash code.
        return this.getTiles(bounds, scale, "");
    }

    /****************************************
    * 清除缓存
    ****************************************/
    public boolean clear(Rectangle2D bounds, double[] scales) {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("clear()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        boolean result = false;        
        // The same native clear serves both this overload and clear(double, Rectangle2D). Here
        // every scale in the array is cleared within the rectangle's four edges.
        result = MapCacheFileNative.jni_Clear(this.getHandle(), bounds.getLeft(), bounds.getTop(), bounds.getRight() , bounds.getBottom(), scales);  
           
        return result;
    }

    public boolean saveAsSCI3D() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("saveAsSCI3D()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        boolean result = false;        
        // Returns the native success flag; nothing on the Java side changes.
        result = MapCacheFileNative.jni_SaveAsSCI3D(this.getHandle());
        return result;
    }
    
    @Deprecated
    private CacheImageType getImageType() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getImageType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        CacheImageType result = null;        
        // Converts the native int code to a CacheImageType through the same enum lookup that the
        // version getter uses.
        int enumValue = MapCacheFileNative.jni_GetImageType(this.getHandle());
        Object outResult = result;        
        outResult = InternalEnum.parseUGCValue(CacheImageType.class, enumValue);
        result = (CacheImageType)outResult;
        
        return result;
    }

    @Deprecated
    private CacheImageSize getImageSize() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getImageSize()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        CacheImageSize result = null;
        
        int enumValue = MapCacheFileNative.jni_GetImageSize(this.getHandle());
        Object outResult = result;   
        
        // Native codes map in order to sizes: 0 gives SIZE64 and 5 gives SIZE2048. Any other code,
        // for example -1 or 6, falls back to SIZE256.
        switch (enumValue) {
        case 0:
        	outResult = CacheImageSize.SIZE64;
			break;
		case 1:
			outResult = CacheImageSize.SIZE128;
			break;
		case 2:
			outResult = CacheImageSize.SIZE256;
			break;
		case 3:
			outResult = CacheImageSize.SIZE512;
			break;
		case 4:
			outResult = CacheImageSize.SIZE1024;
			break;
		case 5:
			outResult = CacheImageSize.SIZE2048;
			break;
		default:
			outResult = CacheImageSize.SIZE256;
			break;
		}
          
        result = (CacheImageSize) outResult;
        
        return result;
    }

    public boolean merge(String mapCacheFileName, String pwd) {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("merge()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        boolean result = false;        
        // A null password is forwarded as is; only the one-argument overload substitutes an empty
        // string.
        result = MapCacheFileNative.jni_Merge(this.getHandle(), mapCacheFileName, pwd);
        return result;
    }

    public boolean merge(String mapCacheFileName) {
        // Merges with an empty password and inherits the disposed check from the two-argument
        // overload.
        return this.merge(mapCacheFileName, "");
    }

    public GeoRegion getValidRegion(Rectangle2D bounds, double scale) {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getValidRegion()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        GeoRegion result = null;        
        // A zero pointer means there is no valid region for these bounds and scale, so null is
        // returned rather than an empty region.
        long regionCPtr = MapCacheFileNative.jni_GetValidRegion(this.getHandle(), bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom() , scale);
        if(regionCPtr != 0){
        	// The new geometry wrapper is flagged disposable, so its native region can be released
        	// through the returned object.
        	result = (GeoRegion) InternalGeometry.createInstance(regionCPtr);
             InternalHandleDisposable.setIsDisposable(result, true);
        }
        
        return result;
    }

    public boolean convert(StorageType storageType, String descriptionFile, String descriptionFilePassword) {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("convert()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        boolean result = false;        
        // The enum is converted with value(); a null storageType throws NullPointerException
        // before the native call.
        result = MapCacheFileNative.jni_Convert(this.getHandle(), storageType.value(), descriptionFile, descriptionFilePassword);
        return result;
    }

    //processing的单文件转换
    boolean convertSingleCompactFile(String cacheName, String cacheFilePath) {
    	// Forwards the name and path straight to the native single-file conversion and returns its
    	// flag.
    	return MapCacheFileNative.jni_ConvertSingleCompactFile(this.getHandle(), cacheName, cacheFilePath);
    }
    
    public boolean hitTest(Point2D point, double scale) {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("hitTest()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        boolean result = false;        
        // The point is split into x and y, and the native side decides whether a tile exists there
        // at the given scale.
        result = MapCacheFileNative.jni_HitTest(this.getHandle(), point.getX(), point.getY(), scale);
        return result;
    }


    public String getCacheName() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getCacheName()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        String result = null;        
        // An empty or null native name is replaced by the attached map's name. If no map was set,
        // the native value is returned unchanged, even when it is empty.
        result = MapCacheFileNative.jni_GetCacheName(this.getHandle());

        if ((result == null || result.length() == 0) && this.map != null) {
            result = this.map.getName();
        }

        return result;
    }

    public PrjCoordSys getPrjCoordSys() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getPrjCoordSys()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        // The wrapper is built once and reused. A zero native pointer leaves the field null, so
        // the next call asks the native side again.
        if (this.prjCoordSys == null) {            
            long prjCptr = MapCacheFileNative.jni_GetPrjCoordSys(this.getHandle());
            if(prjCptr != 0){
            	this.prjCoordSys = InternalPrjCoordSys.createInstance(prjCptr, false);
            }
        }

        return  this.prjCoordSys;
    }

    public Rectangle2D getBounds() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getBounds()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        Rectangle2D result = null;
        // The native side fills a four-slot array, which is passed in index order to the
        // Rectangle2D constructor.
        double[] bound = new double[4];
      
        MapCacheFileNative.jni_GetBounds(this.getHandle(), bound);
        result = new Rectangle2D(bound[0], bound[1], bound[2], bound[3]);
        
        return result;
    }

    public Rectangle2D getIndexBounds() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getIndexBounds()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        Rectangle2D result = null;
        double[] bound = new double[4];
        
        // Works like getBounds but reads the index bounds into its own four-slot array.
        MapCacheFileNative.jni_GetIndexBounds(this.getHandle(), bound);
        result = new Rectangle2D(bound[0], bound[1], bound[2], bound[3]);
        
        return result;
    }

    public GeoRegion getClipRegion() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getClipRegion()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        GeoRegion result = null;
        // Returns null when the cache has no clip region; otherwise it returns a disposable
        // GeoRegion wrapper, as getValidRegion does.
        long regionCPtr = MapCacheFileNative.jni_GetClipRegion(this.getHandle());
        if(regionCPtr != 0){
        	result = (GeoRegion) InternalGeometry.createInstance(regionCPtr);
             InternalHandleDisposable.setIsDisposable(result, true);
        }
        
        return result;
    }

    public TileFormat getTileFormat() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getTileFormat()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        TileFormat result = null;        
        // Native tile-format code converted through the shared enum lookup.
        int enumValue = MapCacheFileNative.jni_GetTileFormat(this.getHandle());
        Object outResult = result;        
        outResult = InternalEnum.parseUGCValue(TileFormat.class, enumValue);
        result = (TileFormat)outResult;
        
        return result;
    }

    public TileSize getTileSize() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getTileSize()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        TileSize result = null;
        
        int enumValue = MapCacheFileNative.jni_GetTileSize(this.getHandle());
        Object outResult = result;        
        
        // This switch stops at code 4 (SIZE1024). A native 5, for example, falls through to the
        // default and yields SIZE256.
        switch (enumValue) {
        case 0:
        	outResult = TileSize.SIZE64;
			break;
		case 1:
			outResult = TileSize.SIZE128;
			break;
		case 2:
			outResult = TileSize.SIZE256;
			break;
		case 3:
			outResult = TileSize.SIZE512;
			break;
		case 4:
			outResult = TileSize.SIZE1024;
			break;
		default:
			outResult = TileSize.SIZE256;
			break;
		}
          
        result = (TileSize) outResult;
        
        return result;
    }

    public MapTilingMode getTilingMode() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getTilingMode()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        MapTilingMode result = null;        
        // Native tiling-mode code converted through the shared enum lookup.
        int enumValue = MapCacheFileNative.jni_GetTilingMode(this.getHandle());
        Object outResult = result;   
        
        outResult = InternalEnum.parseUGCValue(MapTilingMode.class, enumValue);
 
        result = (MapTilingMode)outResult;
        
        return result;
    }

    public StorageType getStorageType() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getStorageType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        StorageType result = null;        
        // Native storage-type code converted through the shared enum lookup.
        int enumValue = MapCacheFileNative.jni_GetStorageType(this.getHandle());
        Object outResult = result;        
        outResult = InternalEnum.parseUGCValue(StorageType.class, enumValue);
        result = (StorageType)outResult;
        
        return result;
    }

    public boolean isTransparent() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("isTransparent()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        boolean result = false;        
        // Transparency flag read directly from the native cache.
        result = MapCacheFileNative.jni_IsTransparent(this.getHandle());
        return result;
    }

    public boolean isFillMargin() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("isFillMargin()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        boolean resutl = false;        
        // Margin-fill flag read directly from the native cache.
        resutl = MapCacheFileNative.jni_IsFillMargin(this.getHandle());        
        return resutl;
    }

    public double getDPI() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getDPI()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        double result = 0;        
        // DPI is read straight from the native cache on each call, with no caching.
        result = MapCacheFileNative.jni_GetDPI(this.getHandle());
        return result;
    }

    public HashMap<Double, String> getOutputScaleCaptions() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getOutputScaleCaptions()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }
        
    	// The count is fetched first so both arrays can be allocated at the exact size the native
    	// fill call writes into.
    	int count = MapCacheFileNative.jni_GetOutputScalesCount(this.getHandle());
    	
    	double[] scales = new double[count];  	
    	String[] captions= new String[count];
    
    	HashMap<Double, String> outptuScaleCaptionsResult = new HashMap<Double, String>();
    	MapCacheFileNative.jni_GetOutputScaleCaptions(this.getHandle(), scales, captions);
      
    	// Scales become keys, so if two entries share a scale, the later caption overwrites the
    	// earlier one. A count of 0 yields an empty map.
    	for (int i = 0; i < scales.length; i++) {
    		String cite = captions[i];
    		Double scale = scales[i];
    			
    		outptuScaleCaptionsResult.put(scale, cite); 
        }     
    	
    	return outptuScaleCaptionsResult;
    }

    @Deprecated 
    private double[] getOutputScales() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getOutputScales()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }
    	
        return null;
    }

    int getImageCompress() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getImageCompress()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        // Returns the raw native compression value as an int, without any enum mapping.
        return MapCacheFileNative.jni_GetImageCompress(this.getHandle());
    }

    //返回带透明度的默认颜色
    public Color getDefaultColor() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("getDefaultColor()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        // Color(int, true) takes alpha from bits 24–31 and red, green and blue from the lower
        // three bytes. For example, 0x80FF0000 gives red with alpha 128.
        int abgr = MapCacheFileNative.jni_GetDefaultColor(this.getHandle());
        return new Color(abgr, true); 
    }

    @Override
    protected void clearHandle() {
        // Called from dispose(). The projection wrapper's handle is cleared first, so the handle
        // shared with this cache isn't left reachable through it.
        if (this.prjCoordSys != null) {
            InternalPrjCoordSys.clearHandle(this.prjCoordSys);
            this.prjCoordSys = null;
        }

        setHandle(0);
    }

    // 通过底层传下来的函数实现该函数
    public boolean reload() {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("reload()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }

        // Reloads through the native object. The cached projection wrapper is left untouched.
        return MapCacheFileNative.jni_Reload(this.getHandle());
    }

    //清除单个比例尺下指定范围内的缓存
    public boolean clear(double scale, Rectangle2D bounds){   	
    	if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("clear()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }
    	
    	// Wraps the single scale in a one-element array to reuse the multi-scale native clear;
    	// clear(5000.0, b) sends {5000.0}.
    	double[] scales = new double[1];
    	scales[0] = scale;
    	return MapCacheFileNative.jni_Clear(this.getHandle(), bounds.getLeft(), bounds.getTop(), bounds.getRight() , bounds.getBottom(), scales);
    }

    //提取缓存
    public boolean extract(double[] scales, GeoRegion region, StorageType storageType, String desFilePath) {    	
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("extract()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }
        // InternalEnum.getUGCValue supplies the native storage code here, whereas convert() uses
        // storageType.value().
        int enumValue = InternalEnum.getUGCValue(storageType);
        // The region is passed by handle only, so the Java object must stay reachable until this
        // call returns.
        boolean result = MapCacheFileNative.jni_Extract(this.getHandle(), scales, InternalHandle.getHandle(region), enumValue, desFilePath);
        //保证region的本地对象在调用期间不被回收
        InternalHandleDisposable.makeSureNativeObjectLive(region);
        
    	return result;
    }

    public boolean extract(GeoRegion region, String desFilePath){
    	if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("extract()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }
    	
    	// Extracts the region without a scale list or storage type, writing to desFilePath.
    	boolean result = MapCacheFileNative.jni_Extract(this.getHandle(), InternalHandle.getHandle(region), desFilePath);
    	//保证region的本地对象在调用期间不被回收
    	InternalHandleDisposable.makeSureNativeObjectLive(region);
      
    	return result;
    }
    
    //清除指定区域的多比例尺内的缓存
    public boolean clear(double[] scales, GeoRegion region) {
    	 if (this.getHandle() == 0) {
             String msgString = InternalResource
                     .loadString("clear()", "Handle_ObjectHasBeenDisposed", "processing_resources");
             throw new IllegalStateException(msgString);
         }
         // Clears the listed scales inside the region by passing its handle, unlike the
         // rectangle-based overloads.
         boolean result = MapCacheFileNative.jni_Clear(this.getHandle(), scales, InternalHandle.getHandle(region));
         //保证region的本地对象在调用期间不被回收
         InternalHandleDisposable.makeSureNativeObjectLive(region);

         return result;
     }
    
    public boolean clear(GeoRegion region) {
        if (this.getHandle() == 0) {
            String msgString = InternalResource
                    .loadString("clear()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(msgString);
        }
        
        // Region-only clear, with no scale list; the native side chooses which scales it affects.
        boolean result = MapCacheFileNative.jni_Clear(this.getHandle(), InternalHandle.getHandle(region));
        //保证region的本地对象在调用期间不被回收
        InternalHandleDisposable.makeSureNativeObjectLive(region);

        return result;
    }               
}
