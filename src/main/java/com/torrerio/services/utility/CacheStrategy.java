/*
 * Derives cache file paths, URLs, file names and keys for rendered map images from a MapParam. A
 * position becomes an integer cell index: its distance from the map's lower-left corner divided by
 * a map-units-per-pixel ratio. The same indexes name the image file and, grouped into regions, a
 * folder. generateImageFullPath and generateImageFullURL join a root, generateImageRelativePath
 * and generateImageFileName, and the tracking-layer variants swap in a name keyed by the tracking
 * layer's hash. Every method takes an upper-level MapParam that no method here reads;
 * SimpleCacheStrategy overrides the path and file-name methods, and the full-path and URL builders
 * pick up those overrides.
 */
package com.torrerio.services.utility;

import com.torrerio.services.commontypes.Layer;
import com.torrerio.services.commontypes.LayerCollection;
import com.torrerio.services.commontypes.LayerSettingType;
import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.Style;
import com.torrerio.services.commontypes.SuperMapLayerSetting;
import com.torrerio.services.commontypes.Theme;
import com.torrerio.services.commontypes.ThemeDotDensity;
import com.torrerio.services.commontypes.ThemeGraduatedSymbol;
import com.torrerio.services.commontypes.ThemeGraph;
import com.torrerio.services.commontypes.ThemeLabel;
import com.torrerio.services.commontypes.ThemeRange;
import com.torrerio.services.commontypes.ThemeType;

import java.io.File;
import java.io.Serializable;

/**
 * 目录结构为： 
 * rootPath（缓存文件的根路径） 
 *   |--地图名称.hashCode()_屏幕宽度x屏幕高度（宽高为16进制） 
 *   |--比例尺 
 *   |--区域信息 
 *   | | |--中心索引_hashcode.图片类型
 */
public class CacheStrategy implements Serializable{

	/**
	 * Both precisions are mutable statics shared by every instance. Changing either changes every
	 * ratio, index and path produced afterwards, so existing cache folders stop matching.
	 */
	public static int mapRatioPrecision = 20000;
	public static int pixelRatioPrecision = 100;

	/*
	 * 生成图片比例（地图单位/屏幕像素）（x方向）
	 */
	private static double getRatioX(MapParam mapParam) {
		// The ratio is the smaller of the map width divided into 20000 parts and 100 times the
		// view's map units per pixel. Example: a map width of 1,000,000 gives 50, and a view 1000
		// units wide on 500 pixels gives 2×100 = 200, so the ratio is 50.
		return Math.min((mapParam.mapBounds.getWidth() / mapRatioPrecision), (mapParam.viewBounds
				.getWidth()
				/ ((double) mapParam.viewer.getWidth()) * pixelRatioPrecision));
	}

	/*
	 * 生成图片比例（地图单位/屏幕像素）（y方向）
	 */
	private static double getRatioY(MapParam mapParam) {
		// Same as the x ratio but with heights, so the two axes can end up with different ratios.
		return Math.min((mapParam.mapBounds.getHeight() / mapRatioPrecision),
				(mapParam.viewBounds.getHeight() / ((double) mapParam.viewer.getHeight()) * pixelRatioPrecision));
	}

	/*
	 * 获取中心区域的x方向
	 */
	private static long getCenterIndexX(MapParam mapParam) {
		double coefficient = getRatioX(mapParam);
		// The cast truncates toward zero, so with ratio 50 a center 2520 units right of the left
		// edge gives index 50. A center less than one ratio left of the edge also gives 0, and one
		// farther left gives a negative index.
		return (long) ((mapParam.center.x - mapParam.mapBounds.leftBottom.x) / coefficient);
	}

	/*
	 * 获取中心区域的y方向
	 */
	private static long getCenterIndexY(MapParam mapParam) {
		double coefficient = getRatioY(mapParam);
		return (long) ((mapParam.center.y - mapParam.mapBounds.leftBottom.y) / coefficient);
	}

	/*
	 * 生成中心点的x，y值
	 */
	public String generateImageCenterIndex(MapParam imageParam, MapParam imageParamUpper) {
		StringBuffer imageFileName = new StringBuffer();

		// Only the center's cell matters here, so requests with the same center cell but other
		// layers or view sizes get the same index. generateImageFileName adds the MapParam hash to
		// the name.
		long indexX = getCenterIndexX(imageParam);
		long indexY = getCenterIndexY(imageParam);

		imageFileName.append(indexX);
		imageFileName.append("x");
		imageFileName.append(indexY);

		return imageFileName.toString();
	}

	public String generateImageCacheKey(MapParam imageParam, MapParam imageParamUpper) {
		return String.valueOf(imageParam.hashCode());
	}

	/**
	 * 生成兼容模式下地图及其叠加图层完整的缓存key值，该缓存key中未包含dpi，视口，比例尺信息，需分区拼接dpi，视口，比例尺
	 * @param imageParam MapParam 地图缓存对象
	 * @param imageParamUpper MapParam 动态缓存的的上一级动态缓存
	 * @param bIgnoreScale boolean 是否忽略地图比例尺
	 * @param bIgnoreScaleRange boolean 是否忽略图层比例尺可见性
	 * @param bIgnoreTheme boolean 是否忽略主题信息
	 * @param bIgnoreStyle boolean 是否忽略通过style属性设置的样式
	 * @return String 缓存key
	 */
	public String getCachePreKeyInCompatibleMode(MapParam imageParam, MapParam imageParamUpper,
			boolean bIgnoreScale, boolean bIgnoreScaleRange, boolean bIgnoreTheme,
			boolean bIgnoreStyle) {
		if(imageParam==null){
			return null;
		}
		// Builds one long string and returns its String hash. Only the map name, the scale unless
		// ignored, and the sublayers of top-level LayerCollections whose setting type is
		// SUPERMAPCOLLECTION contribute; any other top-level layer leaves the key unchanged.
		StringBuffer strTemp = new StringBuffer();
		//add 地图名称
		strTemp.append(imageParam.mapName);
		//忽略比例尺
		if(!bIgnoreScale){
			strTemp.append(imageParam.mapScale);
		}
		//遍历地图，获取地图及其叠加图层各种可影响显示的信息
		if(imageParam.layerCollection!=null){
			for(int i=0;i<imageParam.layerCollection.getCount();i++){
				Layer currentLayer=imageParam.layerCollection.get(i);
				if(currentLayer instanceof LayerCollection){
					if(currentLayer.getLayerSetting()!=null&&LayerSettingType.SUPERMAPCOLLECTION.equals(currentLayer.getLayerSetting().layerSettingType)){
						LayerCollection currentSMCollection=(LayerCollection) currentLayer;
						if(currentSMCollection!=null){
							double dbMapScale=imageParam.mapScale;
							for(int j=0;j<currentSMCollection.getCount();j++){
								Layer subLayer=currentSMCollection.get(j);
								if(subLayer!=null){
									//add 图层名称（图层唯一）
									strTemp.append(subLayer.name);
									boolean bVisible=subLayer.visible;
									//忽略比例尺
									if(!bIgnoreScaleRange){
										// A visible sublayer counts as hidden when the map scale
										// is below its minScale, or when maxScale is positive and
										// the map scale is above it. For example, minScale 0.0002
										// hides it at map scale 0.0001. A maxScale of 0 or less
										// sets no upper bound.
										if(bVisible&&(subLayer.minScale>dbMapScale||subLayer.maxScale>0&&subLayer.maxScale<dbMapScale)){
											bVisible=false;
										}
									}
									//add图层可见性
									if(bVisible){
										strTemp.append("1");
									}
									else{
										strTemp.append("0");
									}
									//获取图层设置对象
									SuperMapLayerSetting currentLayerSetting=(SuperMapLayerSetting) subLayer.getLayerSetting();
									//判断是否忽略主题信息
									if(!bIgnoreTheme){
										//add主题信息
										Theme layerSetingTheme=currentLayerSetting.getTheme();
										if(layerSetingTheme!=null){
											// Only these five theme types add a hash; a theme of
											// any other type adds nothing, the same as having no
											// theme.
											if(ThemeType.DOTDENSITY.equals(layerSetingTheme.themeType)){
												strTemp.append(((ThemeDotDensity)layerSetingTheme).hashCode());
											}
											if(ThemeType.GRADUATEDSYMBOL.equals(layerSetingTheme.themeType)){
												strTemp.append(((ThemeGraduatedSymbol)layerSetingTheme).hashCode());
											}
											if(ThemeType.GRAPH.equals(layerSetingTheme.themeType)){
												strTemp.append(((ThemeGraph)layerSetingTheme).hashCode());
											}
											if(ThemeType.LABEL.equals(layerSetingTheme.themeType)){
												strTemp.append(((ThemeLabel)layerSetingTheme).hashCode());
											}
											if(ThemeType.RANGE.equals(layerSetingTheme.themeType)){
												strTemp.append(((ThemeRange)layerSetingTheme).hashCode());
											}
										}
									}
									//判断是否忽略style信息
									if(!bIgnoreStyle){
										//add style信息
										Style currentStyle=currentLayerSetting.style;
										if(currentStyle!=null){
											strTemp.append(currentStyle.hashCode());
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return String.valueOf(strTemp.toString().hashCode());
	}
	
	public String generateTrackingLayerImageCacheKey(MapParam imageParam, MapParam imageParamUpper) {
		return String.valueOf(imageParam.trackingLayer.hashCode());
	}

	/*
	 * 获取缓存图片的名字 格式为“XxY_hashcode.ImageType”
	 */
	public String generateImageFileName(MapParam imageParam, MapParam imageParamUpper, String ImageType) {
		StringBuffer imageFileName = new StringBuffer();
		imageFileName.append(generateImageCenterIndex(imageParam, imageParamUpper));
		imageFileName.append("_");
		imageFileName.append(imageParam.hashCode());
		imageFileName.append(".");
		// The dot is appended even when ImageType is empty, which leaves a trailing dot.
		imageFileName.append(ImageType);
		return imageFileName.toString();
	}

	public String generateTrackingLayerImageFileName(MapParam imageParam, MapParam imageParamUpper,
			String ImageType) {
		StringBuffer imageFileName = new StringBuffer();
		imageFileName.append(generateImageCenterIndex(imageParam, imageParamUpper));
		imageFileName.append("_");
		imageFileName.append(generateTrackingLayerImageCacheKey(imageParam, imageParamUpper));
		imageFileName.append("_T");
		// Unlike generateImageFileName, an empty or null type leaves the name without an
		// extension, e.g. "50x12_<hash>_T".
		if (ImageType != null && ImageType.length() > 0) {
			imageFileName.append(".").append(ImageType);
		}
		return imageFileName.toString();
	}

	/**
	 * 获取图片的范围信息
	 */
	public String generateImageRegionInfo(MapParam imageParam, MapParam imageParamUpper) {
		StringBuffer imageRegionInfo = new StringBuffer();

		// x方向中心区域个数
		double coefficient = getRatioX(imageParam);
		// These are the numbers of ratio-sized cells spanning the map; they choose how many cells
		// share one region folder.
		long indexX = (long) (imageParam.mapBounds.getWidth() / coefficient);
		// y方向中心区域个数
		coefficient = getRatioY(imageParam);
		long indexY = (long) (imageParam.mapBounds.getWidth() / coefficient);

		int middleX = 400;
		int middleY = 400;
		// Regions are 20000 cells wide when (countX/20000)·(countY/20000) exceeds 10000, which
		// both of the first two branches test. Otherwise, if either count exceeds 20000, the size
		// doubles from 400 until the long-divided region counts multiply to at most 2500. For
		// example, 40000 by 40000 cells gives 800, since 50×50 = 2500. In all other cases regions
		// are 400 wide.
		if ((indexX / 20000D) * (indexY / 20000D) > 160000) {
			middleX = 20000;
			middleY = 20000;
		} else if ((indexX / 20000D) * (indexY / 20000D) > 10000) {
			middleX = 20000;
			middleY = 20000;
		} else if (indexX > 20000 || indexY > 20000) {
			middleX = 400;
			middleY = 400;
			do {
				middleX = middleX * 2;
				middleY = middleY * 2;
			} while (((indexX / middleX) * (indexY / middleY)) > 2500);
		} else {
			middleX = 400;
			middleY = 400;
		}

		// 区域位置信息
		long indexXImage = getCenterIndexX(imageParam);
		long indexYImage = getCenterIndexY(imageParam);
		// The folder index is the center cell divided by the region size, e.g. cell 50 with size
		// 400 gives region 0, so neighbouring images share a folder.
		long regionX = indexXImage / middleX;
		long regionY = indexYImage / middleY;

		imageRegionInfo.append(regionX);
		imageRegionInfo.append("x");
		imageRegionInfo.append(regionY);

		return imageRegionInfo.toString();
	}

	/**
	 * 获取图片的相对路径
	 */
	public String generateImageRelativePath(MapParam imageParam, MapParam imageParamUpper) {
		StringBuffer imageRelativePath = new StringBuffer();

		// The map name is trimmed and reduced to its String hash, so names that differ only in
		// outer spaces share a folder. The viewer size is written in hex, e.g. 256×256 gives
		// "100x100".
		Long hashcode = new Long(imageParam.mapName.trim().hashCode());
		imageRelativePath.append(hashcode.toString());
		imageRelativePath.append("_");
		imageRelativePath.append(Integer.toHexString(imageParam.viewer.getWidth()));
		imageRelativePath.append("x");
		imageRelativePath.append(Integer.toHexString(imageParam.viewer.getHeight()));
		imageRelativePath.append(File.separator);

		String strScale = null;
		// Scales above 1 give "N" plus the truncated value (2.7 gives "N2"). Other scales give the
		// rounded reciprocal (0.0002 gives "5000"), and a scale of exactly 1 gives "1".
		if (imageParam.mapScale > 1) {
			strScale = "N" + (long) imageParam.mapScale;
		} else {
			strScale = "" + Math.round(1 / imageParam.mapScale);
		}

		imageRelativePath.append(strScale);
		imageRelativePath.append(File.separator);

		// 添加中心点范围信息
		imageRelativePath.append(generateImageRegionInfo(imageParam, imageParamUpper));
		// The trailing separator lets callers append the file name directly.
		imageRelativePath.append(File.separator);

		return imageRelativePath.toString();
	}

	/**
	 * 获取图片的完整路径
	 */
	public String generateImageFullPath(MapParam imageParam, MapParam imageParamUpper,
			String rootPath, String ImageType) {
		StringBuffer imageFullPath = new StringBuffer();

		// 最终格式为：rootPath\relativePath\imageCenterIndex_mapParamHashcode.imageType
		imageFullPath.append(rootPath);
		// A separator is always added after rootPath, so a root that already ends in one gets it
		// doubled; the URL builders check first.
		imageFullPath.append(File.separator);
		imageFullPath.append(generateImageRelativePath(imageParam, imageParamUpper));
		imageFullPath.append(generateImageFileName(imageParam, imageParamUpper, ImageType));

		return imageFullPath.toString();
	}

	/**
	 * 获取跟踪图层图片的路径
	 */
	public String generateTrackingLayerImageFullPath(MapParam imageParam, MapParam imageParamUpper,
			String rootPath, String ImageType) {
		StringBuffer imageFullPath = new StringBuffer();

		// 最终格式为：rootPath\relativePath\imageCenterIndex_trackingLayerHashcode_T.imageType
		imageFullPath.append(rootPath);
		imageFullPath.append(File.separator);
		imageFullPath.append(generateImageRelativePath(imageParam, imageParamUpper));
		imageFullPath.append(generateTrackingLayerImageFileName(imageParam, imageParamUpper,
				ImageType));

		return imageFullPath.toString();
	}

	/**
	 * 获取图片的URL
	 */
	public String generateImageFullURL(MapParam imageParam, MapParam imageParamUpper,
			String rootURLPath, String ImageType) {
		StringBuffer imageFullURL = new StringBuffer();

		// 最终格式为：rootURLPath/relativePath/imageCenterIndex_mapParamHashcode.imageType
		imageFullURL.append(rootURLPath);
		// The slash is added only when missing. The relative path that follows has File.separator
		// turned into "/", which changes nothing where the separator already is "/".
		if (rootURLPath.charAt(rootURLPath.length() - 1) != '/') {
			imageFullURL.append("/");
		}

		// **************************************
		// 与generateImageRelativePath()相同，分隔符为"/"

		// The strategy's own relative path, so a subclass that lays out its files differently
		// (SimpleCacheStrategy) gets URLs of the files it writes.
		imageFullURL.append(generateImageRelativePath(imageParam, imageParamUpper).replace(File.separator, "/"));

		// **************************************

		imageFullURL.append(generateImageFileName(imageParam, imageParamUpper, ImageType));

		return imageFullURL.toString();
	}

	/**
	 * 获取跟踪图层图片的URL
	 */
	public String generateTrackingLayerImageFullURL(MapParam imageParam, MapParam imageParamUpper,
			String rootURLPath, String ImageType) {
		StringBuffer imageFullURL = new StringBuffer();

		// 最终格式为：rootURLPath/relativePath/imageCenterIndex_trackingLayerHashcode_T.imageType
		imageFullURL.append(rootURLPath);
		if (rootURLPath.charAt(rootURLPath.length() - 1) != '/') {
			imageFullURL.append("/");
		}

		// **************************************
		// 与generateImageRelativePath()相同，分隔符为"/"

		// The strategy's own relative path, so a subclass that lays out its files differently
		// (SimpleCacheStrategy) gets URLs of the files it writes.
		imageFullURL.append(generateImageRelativePath(imageParam, imageParamUpper).replace(File.separator, "/"));

		// **************************************

		imageFullURL.append(generateTrackingLayerImageFileName(imageParam, imageParamUpper,
				ImageType));

		return imageFullURL.toString();
	}
}
