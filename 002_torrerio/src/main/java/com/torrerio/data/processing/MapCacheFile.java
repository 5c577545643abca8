/*
 * Wraps a native map-cache object that is reached through a long handle. The constructor creates
 * the native object, and nearly every method first checks that the handle is nonzero (throwing
 * IllegalStateException if not) before forwarding to MapCacheFileNative with the handle and the
 * unpacked coordinates. Results come back in several forms: primitives, enum codes parsed into
 * Java enums, new handles wrapped as GeoRegion or Tiles objects, or arrays that the native side
 * fills in. A lazily built PrjCoordSys wrapper is kept in a field and released when open succeeds
 * or when the handle is cleared, so metadata read after a new open is fetched again. After
 * dispose, every checked method throws.
 */
package com.torrerio.data.processing;

import com.torrerio.data.GeoRegion;
import com.torrerio.data.Point2D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Rectangle2D;
import com.torrerio.mapping.Map;

import java.awt.Color;
import java.util.HashMap;

/**
 * <p>
 * 缓存文件类
 * </p>
 * <p>
 * 支持打开操作获取缓存文件信息。
 * </p>
 */
public class MapCacheFile extends InternalHandleDisposable {
	
	/**
	 * Written only by setMap; getCacheName falls back to this map's name when the native cache
	 * name is null or empty.
	 */
	private Map map = null;
	/**
	 * Built on the first getPrjCoordSys call and reused afterwards; open (on success) and
	 * clearHandle release it and reset it to null, so the next call rebuilds it from the native
	 * side.
	 */
	private PrjCoordSys prjCoordSys = null;
	
	/**
	 * <p>
	 * 构造函数，新建缓存文件。
	 * </p>
	 */
	public MapCacheFile(){
		// Creates the native cache object; the true flag passed to setHandle below marks this
		// wrapper as the owner allowed to delete it in dispose.
		long handle = MapCacheFileNative.jni_New();
		setHandle(handle, true);
	}

	/**
	 * <p>
	 * 销毁对象，回收内存。
	 * </p>
	 */
	public void dispose() {
		// Only owning wrappers free native memory; a zero handle means it is already disposed, so
		// a second dispose call does nothing.
		if (getIsDisposable()) {
			if (getHandle() != 0) {
				MapCacheFileNative.jni_Delete(getHandle());
				// Goes through the overridden clearHandle, which releases the cached projection
				// wrapper before zeroing the handle.
				clearHandle();
			}
		} else {
			// A wrapper that does not own its native object refuses to delete it and throws
			// instead.
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
	}
	
	/**
	 * 返回缓存文件的版本。
	 * @return
	 */
	public MapCacheVersion getVersion(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVersion()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// The native side returns a numeric version code, and parseUGCValue maps it to the
		// matching MapCacheVersion constant.
		return (MapCacheVersion) InternalEnum.parseUGCValue(MapCacheVersion.class, 
				MapCacheFileNative.jni_GetVersion(getHandle()));
	}
	
	/**
	 * 获取缓存文件所支持的所有比例尺集合。
	 * @return
	 */
	public double[] getScales(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getScales()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		return MapCacheFileNative.jni_GetScales(getHandle());
	}
	
	/**
	 * 返回缓存文件的哈希码。
	 * @return
	 */
	String getHashCode(){
		// Unlike the public getters, this method has no disposed check, so the handle goes to
		// native code even when it is zero.
		return MapCacheFileNative.jni_GetHashCode(getHandle());
	}
	
	/**
	 * 返回关联的地图。
	 * @return
	 */
	@Deprecated
	private Map getMap(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMap()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// Returns the Java-side field last stored by setMap, not a value read back from the native
		// object.
		return map;
	}
	
	/**
	 * 设置关联的地图。
	 * @param map
	 */
	@Deprecated
	private void setMap(Map map){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMap()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// A null map detaches by passing handle 0, while a map whose own handle is 0 is rejected;
		// the field is assigned only after the native call has been made.
		if (map == null) {
			MapCacheFileNative.jni_SetMap(getHandle(), 0);
		} else if (InternalHandle.getHandle(map) != 0) {
			MapCacheFileNative.jni_SetMap(getHandle(), InternalHandle.getHandle(map));
		} else {
			String message = InternalResource.loadString("setMap()", "Global_ArgumentNull",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		this.map = map;
	}
	
	/**
	 * 打开缓存，获取已有缓存文件信息。
	 * 
	 * @param cachePath
	 * @return true：加载成功,false：加载失败
	 */
	
	public boolean open (String cachePath)
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("open()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// Delegates with an empty password; the two-argument overload repeats the disposed check
		// itself.
		return open(cachePath, "");
	}
	
	/**
	 * 打开缓存，获取已有缓存文件信息。
	 * 
	 * @param cachePath
	 * @param password
	 * @return true：加载成功,false：加载失败
	 */
	public boolean open(String cachePath, String password) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("open()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// Both null and empty paths are rejected before anything reaches native code.
		if (cachePath == null) {
			String message = InternalResource.loadString("open()",
					"Global_ArgumentObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		if (cachePath.length() == 0) {
			String message = InternalResource.loadString("open()",
					"Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		// The native open result decides whether the cached projection is stale.
		boolean bRet = MapCacheFileNative.jni_Open(getHandle(), cachePath, password);
		// After a successful open the cached projection may belong to the previously opened cache,
		// so it is released and rebuilt on demand; on failure the old value is kept.
		if (bRet && prjCoordSys != null) {
			InternalPrjCoordSys.clearHandle(prjCoordSys);
			prjCoordSys = null;
		}
		return bRet;
	}
	
	/**
	 * 检查给定的范围是否和 Tile 边界有相交的地方。
	 * @param rectangle2D
	 * @param tolerance
	 * @return
	 */
	public boolean checkTileBoundsValid(Rectangle2D rectangle2D, double tolerance){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("checkTileBoundsValid()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// The rectangle is flattened into left, top, right and bottom doubles in that order, and
		// the tolerance is passed through unchanged.
		return MapCacheFileNative.jni_CheckTileBoundsValid(getHandle(), rectangle2D.getLeft(), rectangle2D.getTop(),
				rectangle2D.getRight(), rectangle2D.getBottom(), tolerance);
	}
	
	/**
	 * 返回指定范围和指定比例尺上的缓存的集合。
	 * @param rectangle2D
	 * @param scale
	 * @param mapName
	 * @return
	 */
	public Tile[] getTiles(Rectangle2D rectangle2D, double scale, String mapName){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTiles()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// Delegates with an empty password to the four-argument overload.
		return getTiles(rectangle2D, scale, mapName, "");
	}
	
	/**
	 * 返回指定范围和指定比例尺上的缓存的集合。
	 * @param rectangle2D
	 * @param scale
	 * @param mapName
	 * @param password
	 * @return
	 */
	public Tile[] getTiles(Rectangle2D rectangle2D, double scale, String mapName, String password){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTiles()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}	
		
		Tiles tiles = null;
		// The native call returns a handle to a tile collection, which the Tiles wrapper exposes
		// through getCount and get.
		long handle = MapCacheFileNative.jni_GetTiles(getHandle(), rectangle2D.getLeft(), 
				rectangle2D.getTop(), rectangle2D.getRight(), rectangle2D.getBottom(), scale, 
				mapName, password);
		tiles = new Tiles(handle);
		
		// Copies the tiles into a plain array sized by getCount; an empty collection yields a
		// zero-length array rather than null.
		Tile[] result = new Tile[tiles.getCount()];
		for (int i = 0; i < tiles.getCount(); i++) {
			result[i] = tiles.get(i);
		}
		
		return result;
	}
	
	/**
	 * 返回指定范围和指定比例尺上的缓存的集合。
	 * @param rectangle2D
	 * @param scale
	 * @return
	 */
	public Tile[] getTiles(Rectangle2D rectangle2D, double scale){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTiles()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// Chains first to the three-argument overload with an empty map name and then to the
		// four-argument one with an empty password, so the disposed check runs at each level.
		return getTiles(rectangle2D, scale, "");
	}
	
	/**
	 * 清空指定比例尺和范围的切图。
	 * @param rectangle2D
	 * @param scales
	 * @return
	 */
	public boolean clear(Rectangle2D rectangle2D, double[] scales){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// Every scale in the array is cleared within the same rectangle in a single native call.
		return MapCacheFileNative.jni_Clear(getHandle(), rectangle2D.getLeft(), 
				rectangle2D.getTop(), rectangle2D.getRight(), rectangle2D.getBottom(), scales);
	}
	
	/**
	 * 更新索引文件。
	 * @return
	 */
	public boolean saveAsSCI3D(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("saveAsSCI3D()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
			
		// The native call performs the whole index update, and its boolean is returned as is.
		return MapCacheFileNative.jni_SaveAsSCI3D(getHandle());
	}
	
	/**
	 * 返回缓存文件图片类型。
	 * @return
	 */
	@Deprecated
	private CacheImageType getImageType(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageType()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// The native image-type code is mapped to a CacheImageType constant by parseUGCValue.
		return (CacheImageType) InternalEnum.parseUGCValue(CacheImageType.class, MapCacheFileNative.jni_GetImageType(getHandle()));
	}
	
	/**
	 * 获取目标切图的图片大小。
	 * @return
	 */
	@Deprecated
	private CacheImageSize getImageSize(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageSize()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		CacheImageSize cacheImageSize = null;
		//缓存图片尺寸为64或128、256、512、1024、2048，默认SIZE256
		int imageSize = MapCacheFileNative.jni_GetImageSize(getHandle());
		// The code is a position rather than a pixel count: for example, 3 gives SIZE512, and any
		// unknown value such as 7 falls back to SIZE256, the same result as 2.
		switch (imageSize) {
		case 0:
			cacheImageSize = CacheImageSize.SIZE64;
			break;
		case 1:
			cacheImageSize = CacheImageSize.SIZE128;
			break;
		case 2:
			cacheImageSize = CacheImageSize.SIZE256;
			break;
		case 3:
			cacheImageSize = CacheImageSize.SIZE512;
			break;
		case 4:
			cacheImageSize = CacheImageSize.SIZE1024;
			break;
		case 5:
			cacheImageSize = CacheImageSize.SIZE2048;
			break;
		default:
			cacheImageSize = CacheImageSize.SIZE256;
			break;
		}
		
		return cacheImageSize;
	}
	
	/**
	 * 合并指定缓存文件与当前缓存文件中相同位置的缓存图片
	 * @param cachePath
	 * @param password
	 * @return
	 */
	public boolean merge(String cachePath, String password){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("merge()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// Unlike open, the path and password reach native code without a null or empty check.
		return MapCacheFileNative.jni_Merge(getHandle(), cachePath, password);
	}
	
	/**
	 * 合并指定缓存文件与当前缓存文件中相同位置的缓存图片
	 * @param cachePath
	 * @return
	 */
	public boolean merge(String cachePath){
		// Has no disposed check of its own; the two-argument overload performs it.
		return merge(cachePath, "");
	}
	
	/**
	 * 获取当前地图缓存文件中包含图片的有效区域。
	 * @param rectangle2D
	 * @param scale
	 * @return
	 */
	public GeoRegion getValidRegion(Rectangle2D rectangle2D, double scale){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getValidRegion()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		GeoRegion region = null;
		// A zero handle means there is no valid region, and the method then returns null, so
		// callers must check the result.
		long handle = MapCacheFileNative.jni_GetValidRegion(getHandle(), rectangle2D.getLeft(), rectangle2D.getTop(), 
				rectangle2D.getRight(), rectangle2D.getBottom(), scale);
		if (handle != 0) {
			region = (GeoRegion) InternalGeometry.createInstance(handle);
			// Marks the new region as disposable so that whoever receives it can free its native
			// geometry.
			InternalHandleDisposable.setIsDisposable(region, true);
		}
		
		return region;
	}
	
	/**
	 * 转换缓存文件类型。
	 * @param storageType 目标类型，UGC，SCI, ...
	 * @param newPath 目标文件路径
	 * @param password 指定切换成类型为SCI的密码
	 * @return
	 */
	public boolean convert(StorageType storageType, String newPath, String password){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("convert()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// The target type is sent as storageType.value(); extract converts its StorageType through
		// InternalEnum.getUGCValue instead.
		return MapCacheFileNative.jni_Convert(getHandle(), storageType.value(), newPath, password);
	}
	
	/**
	 * 将SCI类型紧凑文件转换为其他文件。
	 * @param newPath
	 * @param password
	 * @return
	 */
	boolean convertSingleCompactFile(String newPath, String password){
		// Package-private and unchecked: a disposed wrapper passes handle 0 straight to native
		// code.
		return MapCacheFileNative.jni_ConvertSingleCompactFile(getHandle(), newPath, password);
	}
	
	/**
	 * 检测指定点附近一定范围内是否有缓存存在。
	 * @param point2D
	 * @param scale
	 * @return
	 */
	public boolean hitTest(Point2D point2D, double scale){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("hitTest()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// Only the point's x and y are sent; what counts as "near" is decided by the native side
		// for the given scale.
		return MapCacheFileNative.jni_HitTest(getHandle(), point2D.getX(), point2D.getY(), scale);
	}
	
	/**
	 * 返回缓存文件名。若没有名字，默认关联的地图名。
	 * @return
	 */
	public String getCacheName(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCacheName()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		String name = MapCacheFileNative.jni_GetCacheName(getHandle());
		// For example, if the native name is "" and the stored map is named World, the method
		// returns World; with no stored map, the null or empty name is returned unchanged.
		if ((name == null || name.length() == 0) && map != null) {
			name = map.getName();
		}
		
		return name;
	}
	
	/**
	 * 返回缓存文件的投影坐标系统。
	 * @return
	 */
	public PrjCoordSys getPrjCoordSys(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPrjCoordSys()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		if (prjCoordSys == null) {
			// Queried only while nothing is cached; a zero handle leaves the field null, so every
			// later call asks the native side again.
			long handle = MapCacheFileNative.jni_GetPrjCoordSys(getHandle());
			if(handle != 0){
				// The false flag is passed to createInstance, and clearHandle later releases this
				// wrapper through InternalPrjCoordSys.clearHandle.
				prjCoordSys = InternalPrjCoordSys.createInstance(handle, false);
			}
		}
		
		return prjCoordSys;
	}
	
	/**
	 * 返回缓存文件范围。
	 * @return
	 */
	public Rectangle2D getBounds(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// The native call fills four doubles, which go into the Rectangle2D constructor in array
		// order, so the two sides must agree on that order.
		double[] array = new double[4];
		MapCacheFileNative.jni_GetBounds(getHandle(), array);
		return new Rectangle2D(array[0], array[1], array[2], array[3]);
	}
	
	/**
	 * 返回缓存文件的索引范围。
	 * @return
	 */
	public Rectangle2D getIndexBounds(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIndexBounds()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// The buffer is filled in the same four-value layout as getBounds, but from the index
		// extent.
		double[] array = new double[4];
		MapCacheFileNative.jni_GetIndexBounds(getHandle(), array);
		return new Rectangle2D(array[0], array[1], array[2], array[3]);
	}
	
	
	/**
	 * <p>
	 * 返回裁剪区。
	 * </p>
	 * @return 表示裁剪区的 GeoRegion 对象。
	 */
	public GeoRegion getClipRegion() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getClipRegion()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		GeoRegion retRegion = null;
		long regionHandle = MapCacheFileNative.jni_GetClipRegion(getHandle());
		// Zero means there is no clip region and null is returned; otherwise the region is marked
		// disposable, as in getValidRegion.
		if (regionHandle != 0) {
			retRegion = (GeoRegion) InternalGeometry.createInstance(regionHandle);
			InternalHandleDisposable.setIsDisposable(retRegion, true);
		}

		return retRegion;
	}
	
	/**
	 * <p>
	 * 返回输出切图的类型，如：PNG,JPG等。
	 * </p>
	 * @return
	 */
	public TileFormat getTileFormat() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTileFormat()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// The native tile-format code is mapped through parseUGCValue.
		return (TileFormat) InternalEnum.parseUGCValue(TileFormat.class, MapCacheFileNative.jni_GetTileFormat(getHandle()));
	}

	/**
	 * <p>
	 * 返回输出切图的尺寸。
	 * </p>
	 * @return
	 */
	public TileSize getTileSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTileSize()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		// SIZE256 is preset, and the switch maps 0 to 4 onto 64 through 1024 pixels; for example,
		// 4 gives SIZE1024 and 5 reaches the default, which gives SIZE256.
		TileSize size = TileSize.SIZE256;
		int mapTileSize = MapCacheFileNative.jni_GetTileSize(getHandle());
		switch (mapTileSize) {
		case 0:
			size = TileSize.SIZE64;
			break;
		case 1:
			size = TileSize.SIZE128;
			break;
		case 2:
			size = TileSize.SIZE256;
			break;
		case 3:
			size = TileSize.SIZE512;
			break;
		case 4:
			size = TileSize.SIZE1024;
			break;
		default:
			size = TileSize.SIZE256;
			break;
		}
		
		return size;
	}
	
	/**
	 * <p>
	 * 返回切图方式。
	 * </p>
	 * @return
	 */
	public MapTilingMode getTilingMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTilingMode()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// The native tiling-mode code is mapped to a MapTilingMode constant.
		return (MapTilingMode) InternalEnum.parseUGCValue(MapTilingMode.class, MapCacheFileNative.jni_GetTilingMode(getHandle()));
	}
	
	/**
	 * 返回存储类型。
	 * @return
	 */
	public StorageType getStorageType(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStorageType()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// The native storage code is mapped to StorageType; convert and extract send this enum
		// back to native code as a number.
		return (StorageType) InternalEnum.parseUGCValue(StorageType.class, MapCacheFileNative.jni_GetStorageType(getHandle()));
	}
	
	/**
	 * <p>
	 * 返回是否切图透明。
	 * </p>
	 * @return
	 */
	public boolean isTransparent() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isTransparent()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		return MapCacheFileNative.jni_IsTransparent(getHandle());
	}
	
	/**
	 * <p>
	 * 返回是否填充切图之外的空白部分。
	 * </p>
	 * @return
	 */
	public boolean isFillMargin() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isFillMargin()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		return MapCacheFileNative.jni_IsFillMargin(getHandle());
	}
	
	/**
	 * <p>
	 * 返回（输出）切图时的DPI。
	 * </p>
	 * @return
	 */
	public double getDPI() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDPI()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		return MapCacheFileNative.jni_GetDPI(getHandle());
	}
	
	/**
	 * <p>
	 * 以输出的比例尺为键的，比例尺标注信息分别为值的列表
	 * </p>
	 * @return
	 */
	public HashMap<Double, String> getOutputScaleCaptions() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputScaleCaptions()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// The count is read first so that both arrays can be sized before the native call fills
		// them in parallel.
		int scaleCaptionsCount = MapCacheFileNative.jni_GetOutputScalesCount(getHandle());
		double[] scales = new double[scaleCaptionsCount];
		String[] scaleValues = new String[scaleCaptionsCount];
		HashMap<Double, String> hashMap = new HashMap<Double, String>();
		MapCacheFileNative.jni_GetOutputScaleCaptions(getHandle(), scales, scaleValues);
		// Entry m pairs scales[m] with scaleValues[m]; a repeated scale keeps the later caption
		// because HashMap.put overwrites, and a count of zero returns an empty map.
		for (int m = 0; m < scaleCaptionsCount; m++) {
			hashMap.put(Double.valueOf(scales[m]), scaleValues[m]);
		}
		return hashMap;
	}
	
	/**
	 * <p>
	 * 返回输出的比例尺，当前总是返回 null。
	 * </p>
	 * @return
	 */
	@Deprecated
	private double[] getOutputScales() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputScales()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}

		// Returns null after the disposed check without calling native code.
		return null;
	}
	
	int getImageCompress(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageCompress()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// The raw integer from native code is returned without any mapping.
		return MapCacheFileNative.jni_GetImageCompress(getHandle());
	}
	
	/**
	 * <p>
	 * 返回缓存的默认颜色值。
	 * </p>
	 * @return
	 */
	public Color getDefaultColor(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDefaultColor()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		int data = MapCacheFileNative.jni_GetDefaultColor(getHandle());
		
		// Color(int, true) reads the value as packed ARGB with alpha in bits 24 to 31, so
		// transparency from the native side is kept.
		return new Color(data, true);
	}
	
	/**
	 * 清理申请的对象。
	 */
	@Override
	protected void clearHandle() {
		// dispose calls this after deleting the native object, so the projection wrapper is
		// released first and cannot outlive its source.
		if (prjCoordSys != null) {
			InternalPrjCoordSys.clearHandle(prjCoordSys);
			prjCoordSys = null;
		}
		// The single-argument setHandle zeroes the handle, which makes every later checked call
		// throw IllegalStateException.
		setHandle(0);
	}
	
	/**
	 * <p>
	 * 重新加载缓存，以更新缓存数据内容。
	 * </p>
	 * @return 重新加载成功，则返回true，否则返回false。
	 */
	public boolean reload(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("reload()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// The native object refreshes its own content and returns whether the reload succeeded.
		return MapCacheFileNative.jni_Reload(getHandle());
	}
	
	/**
	 * 清空指定比例尺和范围的切图。
	 * @param dScale 待清除切图的比例尺。
	 * @param rcBound 待清除的范围。
	 * @return
	 */
	public boolean clear(double dScale, Rectangle2D rcBound){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// The single scale is wrapped in a one-element array so that the rectangle form of
		// jni_Clear can be reused; note that the parameter order is the reverse of
		// clear(Rectangle2D, double[]).
		double [] scales = {dScale};
		return MapCacheFileNative.jni_Clear(getHandle(), rcBound.getLeft(), rcBound.getTop(), rcBound.getRight(), 
				rcBound.getBottom(), scales);
	}
	
	/**
	 * 提取切图。
	 * 提取指定比例尺、指定范围内的切图文件。
	 * @param scales 要提取的切图比例尺集合。
	 * @param region 该范围中切图被提取出来。
	 * @param newType 提取后的文件类型。
	 * @param newPassword 文件类型为SCI的情况下，密码起效，代表提取出来文件的密码。其他类型不起作用。
	 * @return
	 */
	public boolean extract(double[] scales, GeoRegion region, StorageType newType, String newPassword){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("extract()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// Converts the target type to its native code with getUGCValue before the call.
		int type = InternalEnum.getUGCValue(newType);
		boolean value = MapCacheFileNative.jni_Extract(getHandle(), scales, InternalHandle.getHandle(region), type, newPassword);
		// Keeps the region reachable until after the native call returns, so garbage collection
		// cannot free its native geometry while that call is still using the handle.
		InternalHandleDisposable.makeSureNativeObjectLive(region);
		return value;
	}
	
	/**
	 * 提取切图。 
	 * 提取包含在指定范围内切图文件。
	 * @param region 该范围中切图被提取出来。
	 * @param extractPath 提取出的切图文件的存放路径。
	 * @return
	 */
	public boolean extract(GeoRegion region, String extractPath){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("extract()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// Only the region handle and the target path are sent; unlike the four-argument overload,
		// no scales or type are given.
		boolean value = MapCacheFileNative.jni_Extract(getHandle(), InternalHandle.getHandle(region), extractPath);
		InternalHandleDisposable.makeSureNativeObjectLive(region);
		return value;
	}
	
	/**
	 * 清空指定比例尺和范围的切图。
	 * @param scales 要删除的切图比例尺集合。
	 * @param region 被删除切图的范围。
	 * @return
	 */
	public boolean clear(double[] scales, GeoRegion region){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// Region-based clear for the listed scales; the region is again kept alive past the call.
		boolean value = MapCacheFileNative.jni_Clear(getHandle(), scales, InternalHandle.getHandle(region));
		InternalHandleDisposable.makeSureNativeObjectLive(region);
		return value;
	}
	
	/**
	 * 清空指定范围的切图。
	 * @param region 被删除切图的范围。
	 * @return
	 */
	public boolean clear(GeoRegion region){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		// Clears within the region without any scale list, leaving the choice of scales to the
		// native side; the region is kept alive until the call returns.
		boolean value = MapCacheFileNative.jni_Clear(getHandle(), InternalHandle.getHandle(region));
		InternalHandleDisposable.makeSureNativeObjectLive(region);
		return value;
	}
}
