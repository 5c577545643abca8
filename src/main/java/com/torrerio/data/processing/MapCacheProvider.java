/*
 * Wraps a native map cache provider held through a long handle. Name, output folder, map, storage
 * type, index bounds and tile queries are forwarded to MapCacheProviderNative, and most public
 * methods throw IllegalStateException once dispose has cleared the handle. Besides the native
 * state, it keeps a Java reference to the map and two parallel lists of caches opened as
 * MapCacheFile objects; addMapCache fills them and removeMapCache trims them at matching indexes.
 * Clearing walks those opened files for static tiles and then asks the native side to clear
 * dynamic tiles. toConfigFile derives its target path from the output folder and the name, so
 * those setters should run before it when a specific file is wanted.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Rectangle2D;
import com.torrerio.mapping.Map;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：地图缓存提供者类，通过该类可以生成器建立的缓存配置文件，可以取得所有符合要求的瓦片对象，支持瓦片合并，支持清除缓存。
 */
public class MapCacheProvider extends InternalHandleDisposable {
	/**
	 * Java-side reference set by setMap and returned unchanged by getMap; resolveName also reads
	 * it to name the config file when no provider name is set.
	 */
	private Map map = null;
	/**
	 * The caches added through addMapCache, opened so clearStaticCaches can clear their files;
	 * cacheFilePaths holds the .inf path of each at the same index, for removeMapCache.
	 */
	private List<MapCacheFile> cacheFiles = new ArrayList<MapCacheFile>();
	private List<String> cacheFilePaths = new ArrayList<String>();

	/**
	 * <p>
	 * 描述：构造函数。
	 */
	public MapCacheProvider() {
		super();
		// Creates the native provider at once, so a new instance is usable without further setup;
		// this handle is the first argument of every later native call.
		setHandle(MapCacheProviderNative.jni_New(), true);
	}

	@Override
	public void dispose() {
		// Refuses with UnsupportedOperationException when getIsDisposable reports false, before
		// touching the native object.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle means dispose already ran, so a second call does nothing.
		if (getHandle() != 0) {
			MapCacheProviderNative.jni_Delete(getHandle());
			// Clearing the handle is what makes the zero-handle checks in the other methods throw
			// from now on.
			clearHandle();
			// Cache files opened by addMapCache and still listed are disposed together with the
			// provider; removeMapCache already disposed the ones it dropped.
			for (MapCacheFile cacheFile : cacheFiles) {
				cacheFile.dispose();
			}
		}
	}

	/**
	 * <p>
	 * 描述：获取缓存提供者名称。
	 * 
	 * @return 获取到的缓存提供者名称。
	 */
	public String getName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCacheProviderNative.jni_GetName(getHandle());
	}

	/**
	 * <p>
	 * 描述：设置缓存提供者名称。
	 * 
	 * @param name 待设置的缓存提供者名称。
	 */
	public void setName(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setName()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Null and empty names are both rejected with IllegalStateException before reaching native
		// code.
		if (name == null) {
			String message = InternalResource.loadString("setName()", "Global_ArgumentObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		if (name.length() == 0) {
			String message = InternalResource.loadString("setName()", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		MapCacheProviderNative.jni_SetName(getHandle(), name);
	}

	/**
	 * <p>
	 * 描述：从配置文件中加载到当前的缓存提供者中。
	 * 
	 * @param fileName 地图缓存的配置文件路径。
	 * 
	 * @return 表示加载配置文件缓存是否成功。
	 */
	public boolean fromConfigFile(String fileName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("fromConfigFile()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// A null or empty path is rejected with IllegalStateException; any other path goes to
		// native code, whose boolean is returned as is.
		if (fileName == null) {
			String message = InternalResource.loadString("fromConfigFile()",
					"Global_ArgumentObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		if (fileName.length() == 0) {
			String message = InternalResource.loadString("fromConfigFile()", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Caches loaded this way are not added to cacheFiles, so clearStaticCaches does not reach
		// them.
		return MapCacheProviderNative.jni_FromConfigFile(getHandle(), fileName);
	}

	/**
	 * <p>
	 * 描述：获取当前的缓存提供者对应的矢量地图对象。
	 * 
	 * 
	 * @return 获取到的地图对象。
	 */
	public Map getMap() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMap()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Returns the object last passed to setMap, or null, without asking the native side.
		return this.map;
	}

	/**
	 * <p>
	 * 描述：设置当前的缓存提供者对应的矢量地图对象。
	 * 
	 * @param map 待设置的地图对象。
	 */
	public void setMap(Map map) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMap()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A map whose handle is already zero is rejected before anything changes, so the failed
		// call leaves the previous map in place.
		if (map != null) {
			if (InternalHandle.getHandle(map) == 0) {
				String message = InternalResource.loadString("value", "Global_ArgumentObjectHasBeenDisposed",
						"processing_resources");
				throw new IllegalStateException(message);
			}
		}
		// The Java reference and the native binding are updated together; null detaches the map by
		// passing handle 0.
		this.map = map;
		if (this.map != null) {
			MapCacheProviderNative.jni_SetMap(getHandle(), InternalHandle.getHandle(map));
		} else {
			MapCacheProviderNative.jni_SetMap(getHandle(), 0);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(map);
	}


	/**
	 * <p>
	 * 描述：获取缓存配置文件的输出路径。
	 * 
	 * @return 获取的配置文件的输出路径。
	 */
	public String getOutputFolder() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputFolder()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCacheProviderNative.jni_GetOutputFolder(getHandle());
	}

	/**
	 * <p>
	 * 描述：设置保存缓存配置文件的输出路径。
	 * 
	 * @param outputFolder 待设置的输出路径。
	 */
	public void setOutputFolder(String outputFolder) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutputFolder()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A folder made only of whitespace, such as "  ", is rejected; any other string is stored
		// as given, untrimmed.
		if (outputFolder.trim().length() == 0) {
			String message = InternalResource.loadString("setOutputFolder()", "OutputFolderNotExists",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		MapCacheProviderNative.jni_SetOutputFolder(getHandle(), outputFolder);
	}

	/**
	 * <p>
	 * 描述：将当前的缓存提供者对象输出到由其属性指定的缓存配置文件中。
	 * 
	 * @return 表示是否成功导出缓存配置文件。
	 */
	public boolean toConfigFile() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("toConfigFile()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Example: with an empty output folder, no name and a map named World, the path becomes
		// ./World.xml.
		String toConfigPathName = buildConfigPath();
		return MapCacheProviderNative.jni_ToConfigFile(getHandle(), toConfigPathName);
	}


	/**
	 * 在本地磁盘文件下通过标识文件添加地图缓存文件。
	 * @param file 指定添加缓存的路径，扫描其所在目录下的各子目录。
	 * @param password 缓存密码。
	 * @return 所有找到的缓存都添加成功时返回 true。
	 */
	private boolean addFromDirectories(File file, String password) {
		// -1 means no cache found yet, 1 means every native add so far succeeded, 0 means at least
		// one failed; once 0 it never returns to 1.
		int result = -1;

		// The scan starts from the parent of the given path: for caches/a.inf, each subfolder
		// caches/x is checked for caches/x/x.inf.
		for (File childFile : file.getAbsoluteFile().getParentFile().listFiles()) {
			if (childFile.isDirectory()) {
				// 判断下面是否有标识文件，而且标识文件的名字为文件名加上 .inf
				File childName = new File(childFile, childFile.getName() + ".inf");
				if (childName.exists()) {
					// 若存在，调用Native层的接口
					try {
						// The canonical path is the key in cacheFilePaths, so one cache reached
						// through different relative paths counts as one entry.
						String cahce = childName.getCanonicalPath();
						if (!MapCacheProviderNative.jni_AddMapCache(getHandle(), cahce, password)) {
							result = 0;
						} else {
							// The native add runs every time, but a path already listed is not
							// opened again, keeping one MapCacheFile per canonical path.
							if (!cacheFilePaths.contains(cahce)) {
								MapCacheFile cacheFile = new MapCacheFile();
								cacheFile.open(cahce, password);
								cacheFiles.add(cacheFile);
								cacheFilePaths.add(cahce);
							}
							if (result != 0) {
								result = 1;
							}
						}
					} catch (IOException ex) {
						// A path that cannot be made canonical is skipped and leaves result
						// unchanged.
						continue;
					}
				}
			}
		}

		// Example: three caches whose native adds return true, false, true move result to 1, 0, 0,
		// giving false; a folder with no matching .inf files leaves -1 and also gives false.
		return result == 1 ? true : false;
	}

	/**
	 * <p>
	 * 描述：添加地图缓存文件。
	 * <p>
	 * 该接口会将输入路径所在文件夹下各子目录中"*.inf"文件对应的缓存添加到缓存提供者中。
	 *
	 * @param cacheConfigPathName 指定添加缓存的路径。
	 * @param password 缓存密码。
	 * @return 添加地图缓存是否成功。
	 */
	public boolean addMapCache(String cacheConfigPathName, String password) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("addMapCache()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		File file = new File(cacheConfigPathName);
		// A path that does not exist returns false without scanning.
		if (file.exists()) {
			return addFromDirectories(file, password);
		}

		return false;
	}

	/**
	 * <p>
	 * 描述：从该缓存服务中移除地图缓存文件。
	 * <p>
	 *		该接口会将输入路径所在文件夹下各子目录中"*.inf"文件对应的缓存文件从缓存提供者中脱离。
	 *
	 * @param cacheConfigPathName 指定移除缓存的路径。
	 * @return 路径不存在时返回 false，否则返回 true。
	 */
	public boolean removeMapCache(String cacheConfigPathName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeMapCache()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		File file = new File(cacheConfigPathName);
		if (!file.exists()) {
			return false;
		}

		// Scans the same subfolder layout as addFromDirectories, so the same path removes what
		// addMapCache added.
		for (File childFile : file.getParentFile().listFiles()) {
			if (childFile.isDirectory()) {
				// 判断下面是否有标识文件，而且标识文件的名字为文件名加上 .inf
				File childName = new File(childFile, childFile.getName() + ".inf");
				if (childName.exists()) {
					// 若存在，调用Native层的接口
					try {
						String cahce = childName.getCanonicalPath();
						// The native remove runs for every matching cache, whether or not the Java
						// side listed it.
						MapCacheProviderNative.jni_RemoveMapCache(getHandle(), cahce);
						int index = cacheFilePaths.indexOf(cahce);
						// Removing the same index from both lists keeps them parallel; the dropped
						// MapCacheFile is disposed here because dispose will no longer see it.
						if (index >= 0) {
							cacheFilePaths.remove(index);
							cacheFiles.remove(index).dispose();
						}
					} catch (IOException ex) {
						continue;
					}
				}
			}
		}

		// Returns true whenever the path exists, even if no cache was found or removed.
		return true;
	}

	/**
	 * <p>
	 * 描述：获取缓存提供者中所有满足条件的瓦片集合。
	 * 
	 * @param bounds 缓存瓦片地理范围。
	 * @param scale 地图比例尺，取值范围为 (0, 1]，超出范围时返回空数组。
	 * @param transparent 瓦片是否透明。
	 * @param tileSize 瓦片的尺寸。
	 * @param tileFormat 瓦片数据类型。
	 * 
	 * @return 获取到的满足要求的瓦片对象。
	 */
	public Tile[] getTiles(Rectangle2D bounds, double scale, boolean transparent, 
			TileSize tileSize, TileFormat tileFormat) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTiles()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Empty bounds and a scale outside (0, 1] both return this empty array with no native
		// call; scale 0 or 1.5 stops here, while scale 1 goes through.
		Tile[] tiles = new Tile[0];
		if (bounds.isEmpty()) {
			return tiles;
		}

		if (scale <= 0.0 || scale > 1)
			return tiles;

		Tiles tileCollection = null;
		// Bounds go as left, top, right, bottom and the enums as their native ints; the returned
		// handle is wrapped in Tiles and its items copied into a plain array.
		long tmpHandle = MapCacheProviderNative.jni_GetTiles(getHandle(), bounds.getLeft(),
				bounds.getTop(), bounds.getRight(), bounds.getBottom(), scale, transparent, 
				InternalEnum.getUGCValue(tileSize), InternalEnum.getUGCValue(tileFormat));
		tileCollection = new Tiles(tmpHandle);
		Tile[] marray = new Tile[tileCollection.getCount()];
		for (int i = 0; i < tileCollection.getCount(); i++) {
			marray[i] = tileCollection.get(i);
		}

		return marray;
	}

	/**
	 * <p>
	 * 描述：获取缓存提供者中所有满足条件的瓦片集合。
	 *
	 * @param bounds 缓存瓦片地理范围。
	 * @param scale 地图比例尺，取值范围为 (0, 1]，超出范围时返回空数组。
	 * @param transparent 瓦片是否透明。
	 * @param tileSize 瓦片的尺寸。
	 * @param tileFormat 瓦片数据类型。
	 * @param isPreciseMatch 是否进行精确匹配。
	 *
	 * @return 获取到的满足要求的瓦片对象。
	 */
	public Tile[] getTiles(Rectangle2D bounds, double scale, boolean transparent,
						   TileSize tileSize, TileFormat tileFormat, boolean isPreciseMatch) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTilesEx()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		Tile[] tiles = new Tile[0];
		if (bounds.isEmpty()) {
			return tiles;
		}

		if (scale <= 0.0 || scale > 1)
			return tiles;

		Tiles tileCollection = null;
		// Same as the other overload, except that isPreciseMatch is forwarded to jni_GetTilesEx.
		long tmpHandle = MapCacheProviderNative.jni_GetTilesEx(getHandle(), bounds.getLeft(),
				bounds.getTop(), bounds.getRight(), bounds.getBottom(), scale, transparent,
				InternalEnum.getUGCValue(tileSize), InternalEnum.getUGCValue(tileFormat), isPreciseMatch);
		tileCollection = new Tiles(tmpHandle);
		Tile[] marray = new Tile[tileCollection.getCount()];
		for (int i = 0; i < tileCollection.getCount(); i++) {
			marray[i] = tileCollection.get(i);
		}

		return marray;
	}

	/**
	 * <p>
	 * 描述：获取缓存提供者中所有满足条件的混合瓦片集合。
	 *
	 * @param bounds 缓存瓦片地理范围。
	 * @param scale 地图比例尺，取值范围为 (0, 1]，超出范围时返回空数组。
	 * @param transparent 瓦片是否透明。
	 * @param tileSize 瓦片的尺寸。
	 * @param tileFormat 瓦片数据类型。
	 *
	 * @return 获取到的满足要求的瓦片对象。
	 */
	public Tile[] getMixedTiles(Rectangle2D bounds, double scale, boolean transparent,
							   TileSize tileSize, TileFormat tileFormat) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMixedTiles()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		Tile[] tiles = new Tile[0];
		if (bounds.isEmpty()) {
			return tiles;
		}

		if (scale <= 0.0 || scale > 1)
			return tiles;

		Tiles tileCollection = null;
		// Only the native entry differs from getTiles; validation and copying are the same.
		long tmpHandle = MapCacheProviderNative.jni_GetMixedTiles(getHandle(), bounds.getLeft(),
				bounds.getTop(), bounds.getRight(), bounds.getBottom(), scale, transparent,
				InternalEnum.getUGCValue(tileSize), InternalEnum.getUGCValue(tileFormat));
		tileCollection = new Tiles(tmpHandle);
		Tile[] marray = new Tile[tileCollection.getCount()];
		for (int i = 0; i < tileCollection.getCount(); i++) {
			marray[i] = tileCollection.get(i);
		}

		return marray;
	}

	/**
	 * <p>
	 * 描述：获取当前缓存提供者中包含的所有缓存文件的路径。
	 * 
	 * @return 获取到的缓存文件的路径集合。
	 */
	public String[] getCacheFiles() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCacheFiles()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		String str = MapCacheProviderNative.jni_GetCacheFiles(getHandle());
		// Paths come back as one ';'-separated string; an empty string splits into a one-element
		// array holding "", not into an empty array.
		return str.split(";");
	}

	/**
	 * <p>
	 * 描述：获取影像瓦片的索引范围。
	 * 
	 * @return 获取到的缓存瓦片的地理范围。
	 */
	public Rectangle2D getIndexBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIndexBounds()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		double[] bounds = new double[4];
		// The native side fills the array in place; its entries then go to Rectangle2D as indexes
		// 0, 3, 2, 1, unlike the left, top, right, bottom order that setIndexBounds sends.
		MapCacheProviderNative.jni_GetIndexBounds(getHandle(), bounds);
		// 顺序发生变更
		return new Rectangle2D(bounds[0], bounds[3], bounds[2], bounds[1]);
	}

	/**
	 * <p>
	 * 描述：设置影像瓦片的索引范围。
	 * 
	 * @param indexBounds 待设置的缓存瓦片的地理范围。
	 */
	public void setIndexBounds(Rectangle2D indexBounds) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIndexBounds()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheProviderNative.jni_SetIndexBounds(getHandle(), indexBounds.getLeft(), indexBounds.getTop(),
				indexBounds.getRight(), indexBounds.getBottom());
	}

	/**
	 * <p>
	 * 描述：清除缓存提供者中地理范围内影像瓦片的缓存。
	 * 
	 * @param bounds 待清除的缓存范围。
	 * @param isDeletingStaticCache 是否清除静态缓存。 若为true，则同时清除静态缓存和动态缓存；否则，只清除动态缓存。
	 * 
	 * @return 表示清除缓存瓦片是否成功。
	 */
	public boolean clear(Rectangle2D bounds, boolean isDeletingStaticCache) {
		// An empty cache name matches every opened cache in clearStaticCaches and is passed
		// unchanged to the native dynamic clear.
		return clear("", bounds, isDeletingStaticCache);
	}

	/**
	 * <p>
	 * 描述：清除缓存提供者中地理范围内影像瓦片的缓存。
	 * 
	 * @param cacheName 缓存名。若为空，表示清除所有缓存。 若为缓存名，表示清除该缓存下所有比例尺的缓存。
	 * @param bounds 待清除的缓存范围。
	 * @param isDeletingStaticCache 是否清除静态缓存。 若为true，则同时清除静态缓存和动态缓存；否则，只清除动态缓存。
	 * 
	 * @return 表示清除缓存瓦片是否成功。
	 */
	public boolean clear(String cacheName, Rectangle2D bounds, boolean isDeletingStaticCache) {
		// Static tiles are cleared first, then dynamic ones; the result is that of
		// clearDynamicCache, which is always true.
		if (isDeletingStaticCache)
			clearStaticCaches(cacheName, bounds);

		return clearDynamicCache(cacheName, bounds);
	}

	/**
	 * Only caches opened by addMapCache are reached; for each one whose getCacheName equals
	 * cacheName, or for every one when cacheName is empty, each scale it reports is cleared within
	 * requestBounds.
	 */
	private void clearStaticCaches(String cacheName, Rectangle2D requestBounds) {
		for (int i = 0; i < cacheFiles.size(); i++) {
			if (cacheName.isEmpty() || cacheFiles.get(i).getCacheName().compareTo(cacheName) == 0) {
				double[] scales = cacheFiles.get(i).getScales();
				for (double scale : scales) {
					cacheFiles.get(i).clear(scale, requestBounds);
				}
			}
		}
	}

	private boolean clearDynamicCache(String cacheName, Rectangle2D requestBounds) {
		MapCacheProviderNative.jni_ClearDynamicCache(getHandle(), requestBounds.getLeft(),
				requestBounds.getTop(), requestBounds.getRight(), requestBounds.getBottom(), cacheName);
		return true;
	}

	/**
	 * <p>
	 * 描述：获取提供者中瓦片的存储形式。
	 * 
	 * 
	 * @return 获取到的瓦片对象的存储方式。
	 */
	public StorageType getStorageType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStorageType()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		int value = MapCacheProviderNative.jni_GetStorageType(getHandle());
		// The native int is mapped back to the matching StorageType constant.
		return (StorageType) InternalEnum.parseUGCValue(StorageType.class, value);
	}

	/**
	 * <p>
	 * 描述：设置提供者中瓦片的存储形式。
	 * 
	 * @param storageType 待设置的瓦片对象的存储方式。
	 */
	public void setStorageType(StorageType storageType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setStorageType()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheProviderNative.jni_SetStorageType(getHandle(), InternalEnum.getUGCValue(storageType));
	}


	/**
	 * 设置是否忽略哈希码
	 * @param enable 是否忽略哈希码
	 */
	public void setHashCodeIgnored(boolean enable) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHashCodeIgnored()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheProviderNative.jni_SetHashCodeIgnored(getHandle(), enable);
	}

	/**
	 * 判断是否忽略哈希码
	 * @return 判断是否忽略哈希码
	 */
	public boolean isHashCodeIgnored() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isHashCodeIgnored()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCacheProviderNative.jni_IsHashCodeIgnored(getHandle());
	}

	private String buildConfigPath() {
		String dirPath = "";
		// An empty output folder falls back to the working directory as ./.
		if (getOutputFolder().isEmpty()) {
			dirPath = "./";
		} else {
			dirPath = getOutputFolder();
		}

		// A separator is appended only when neither / nor \ ends the folder, so /data/ and /data
		// both give /data/ before the name.
		if (!dirPath.endsWith("/") && !dirPath.endsWith("\\")) {
			dirPath += "/";
		}
		dirPath += resolveName();

		dirPath += ".xml";
		return dirPath;
	}

	/**
	 * Order of choice: provider name, then the map's name, then the literal Provider; with no name
	 * and no map, buildConfigPath yields ./Provider.xml.
	 */
	private String resolveName() {
		String name = "";
		if (!getName().isEmpty()) {
			name = getName();
		} else {
			if (this.map != null)
				name = this.map.getName();
			else
				name = "Provider";
		}
		return name;
	}
}
