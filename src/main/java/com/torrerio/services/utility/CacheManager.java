package com.torrerio.services.utility;

import com.torrerio.services.commontypes.ClearCacheParam;
import com.torrerio.services.commontypes.MapImage;
import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.Rect;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 缓存管理：持有缓存设置和缓存策略，判断缓存图片是否已存在，清除缓存。
 * <p>
 * One instance is shared: MapService loads the settings with getInstance(file), each MapContainer
 * takes the instance with getInstance() and sets output (cache directory) and webSite (its URL).
 */
public class CacheManager {

	/**
	 * Created lazily; both factories synchronize on the class, so only one instance is ever
	 * created.
	 */
	private static CacheManager instance = null;

	// 缓存设置，为null时不使用缓存
	public CacheSetting cacheSetting = null;

	// 缓存策略，由cacheSetting.cacheStrategyClass创建
	public CacheStrategy cacheStrategy = null;

	// 缓存图片的根目录
	public String output = null;

	// 缓存图片的根URL
	public String webSite = null;

	/**
	 * The shared instance, created without settings on first use; never null.
	 */
	public static synchronized CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	/**
	 * Reads the settings file into the shared instance and creates its strategy. Returns null and
	 * leaves the instance as it was when the file cannot be read or parsed; throws when the
	 * strategy class cannot be created.
	 */
	public static synchronized CacheManager getInstance(String cacheSettingFile) throws Exception {
		CacheSetting setting = CacheSetting.parse(cacheSettingFile);
		if (setting == null) {
			return null;
		}
		// The strategy is created before any field is set, so an unknown class name throws and
		// leaves the earlier settings in place.
		CacheStrategy strategy = (CacheStrategy) Class.forName(setting.cacheStrategyClass)
				.getDeclaredConstructor().newInstance();
		CacheManager manager = getInstance();
		manager.cacheSetting = setting;
		manager.cacheStrategy = strategy;
		return manager;
	}

	/**
	 * The cached map image (only its URL) when its file exists under output, else null. The file
	 * postfix is the one MapContainer writes: from the requested format, gif when transparent.
	 */
	public MapImage mapExisted(MapParam mapParam, MapParam defaultMapParam) {
		// png when the request has no option.
		String postfix = "png";
		if (mapParam.option != null) {
			postfix = Tool.getImageFilePostfix(mapParam.option.format);
			if (mapParam.option.transparent) {
				postfix = "gif";
			}
		}
		// Needs cacheStrategy set by getInstance(file) and output set by the caller.
		File file = new File(cacheStrategy.generateImageFullPath(mapParam, defaultMapParam, output, postfix));
		if (!file.exists()) {
			return null;
		}
		MapImage mapImage = new MapImage();
		mapImage.mapUrl = cacheStrategy.generateImageFullURL(mapParam, defaultMapParam, webSite, postfix);
		return mapImage;
	}

	/**
	 * The cached tracking layer image (a gif, only its URL) when its file exists, else null.
	 */
	public MapImage trackingLayerExisted(MapParam mapParam, MapParam defaultMapParam) {
		// Tracking images are always gif, whatever format the request asks for.
		File file = new File(cacheStrategy.generateTrackingLayerImageFullPath(mapParam, defaultMapParam, output, "gif"));
		if (!file.exists()) {
			return null;
		}
		MapImage mapImage = new MapImage();
		mapImage.mapUrl = cacheStrategy.generateTrackingLayerImageFullURL(mapParam, defaultMapParam, webSite, "gif");
		return mapImage;
	}

	/**
	 * Deletes the cached images of param.mapName: the directories of the given scales, or the
	 * whole map directory when no scale is given. The map directory (map and tile size) is the
	 * first part of the strategy's relative path; the scale directory is named as the strategies
	 * name it. Without a tile size (picWidth/picHeight -1) every tile size of the map is cleared.
	 * param.bounds does not narrow it: tile file names carry the hash of the whole request, so an
	 * area is cleared with its scale directory. False when caching is off or a deletion failed.
	 */
	public boolean reset(ClearCacheParam param, MapParam defaultMapParam) {
		if (cacheSetting == null || cacheStrategy == null || output == null || defaultMapParam == null) {
			return false;
		}
		// The path is built from the default parameters, with mapName and, when both sizes are
		// positive, the viewer replaced.
		MapParam tileParam = new MapParam(defaultMapParam);
		tileParam.mapName = param.mapName;
		// Zero or negative on either side counts as no size, not only -1.
		boolean sizeSet = param.picWidth > 0 && param.picHeight > 0;
		if (sizeSet) {
			tileParam.viewer = new Rect(0, 0, param.picWidth, param.picHeight);
		}
		// First path segment, e.g. "<hash>_100x100" for a 256x256 tile.
		String mapDir = cacheStrategy.generateImageRelativePath(tileParam, defaultMapParam).split(Pattern.quote(File.separator))[0];
		String[] mapDirs = new String[] { mapDir };
		if (!sizeSet) {
			// 所有瓦片尺寸：名称为“地图部分_宽x高”的目录
			final String pattern = Pattern.quote(mapDir.substring(0, mapDir.lastIndexOf('_') + 1)) + "[0-9a-fA-F]+x[0-9a-fA-F]+";
			mapDirs = new File(output).list((dir, name) -> name.matches(pattern));
			// Null when output is not a readable directory; nothing is cached there, so this
			// counts as success.
			if (mapDirs == null) {
				return true;
			}
		}
		boolean ret = true;
		for (int i = 0; i < mapDirs.length; i++) {
			File dir = new File(output, mapDirs[i]);
			if (param.mapScales == null || param.mapScales.length == 0) {
				// &= keeps looping after a failure, so every directory is tried.
				ret &= Tool.deleteDir(dir);
				continue;
			}
			for (int j = 0; j < param.mapScales.length; j++) {
				// 比例尺目录，与缓存策略中的写法相同
				double scale = param.mapScales[j];
				// 0.0002 gives "5000" and 2 gives "N2", as in generateImageRelativePath.
				String scaleDir = scale > 1 ? "N" + (long) scale : "" + Math.round(1 / scale);
				ret &= Tool.deleteDir(new File(dir, scaleDir));
			}
		}
		return ret;
	}
}
