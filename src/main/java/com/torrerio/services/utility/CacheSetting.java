/*
 * Reads an XML cache configuration into a CacheSetting: the strategy class name and its parameter
 * text, the cache-all-maps flag, a default per-map setting and a table from map name to setting.
 * parse(String) opens the file and passes the stream to parse(InputStream), which reads the
 * IntellegentCache element and builds each CacheMapSetting through the protected node reader.
 * Lookups then go through getCacheMapSetting(String), which falls back to the default setting only
 * when cacheAllMap is true. Both parse methods return null instead of throwing when reading fails.
 */
package com.torrerio.services.utility;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;

import org.w3c.dom.Node;

/**
 * The field initializers are the values kept when the matching XML elements are absent, since
 * parse overwrites only the elements it finds.
 */
public class CacheSetting implements Serializable {
	// 缓存策略类名称
	public String cacheStrategyClass = "com.torrerio.services.utility.CacheStrategy";
	// 缓存策略参数
	public String cacheStrategyParams = "overviewWidth=174;overviewHeight=133;mapNameList=";
	// 是否缓存Rest或Xml配置中所有的地图
	public boolean cacheAllMap = false;
	// 用于配置缓存模式的默认设置
	public CacheMapSetting defaultCacheMapSetting;
	// 地图缓存设置信息
	public HashMap cacheMapSettings;

	/**
	 * Returns the table entry for mapName. A map with no entry gets defaultCacheMapSetting when
	 * cacheAllMap is set, and null otherwise. cacheMapSettings is filled only by parse, so it must
	 * be assigned before this is called.
	 */
	public CacheMapSetting getCacheMapSetting(String mapName) {
		CacheMapSetting cacheMapSetting;
		cacheMapSetting = (CacheMapSetting) cacheMapSettings.get(mapName);
		if (cacheMapSetting == null && cacheAllMap) {
			// 返回默认设置
			cacheMapSetting = defaultCacheMapSetting;
		}
		return cacheMapSetting;
	}

	/**
	 * A file that cannot be opened yields null, the same result the stream overload gives for a
	 * document it cannot read.
	 */
	public static CacheSetting parse(String cacheSettingFile) {
		CacheSetting cacheSetting = null;
		try {
			cacheSetting = parse(new FileInputStream(cacheSettingFile));
		} catch (FileNotFoundException e) {
		}
		return cacheSetting;
	}

	public static CacheSetting parse(InputStream is) {
		CacheSetting cacheSetting = null;
		try {
			Node root = XMLTool.parse(is);
			Node configNode = XMLTool.getChildNode(root, "IntellegentCache");
			cacheSetting = new CacheSetting();
			
			// 缓存策略
			Node node = XMLTool.getChildNode(configNode, "CacheStrategyClass");
			if (node != null) {
				cacheSetting.cacheStrategyClass = XMLTool.getNodeText(node);
			}
			// 是否缓存发布工程中所有的地图
			node = XMLTool.getChildNode(configNode, "CacheAllMap");
			boolean cacheAll = false;
			if (node != null) {
				cacheAll = Tool.parseBoolean(XMLTool.getNodeText(node));
			}
			cacheSetting.cacheAllMap = cacheAll;
			// 缓存策略参数
			node = XMLTool.getChildNode(configNode, "CacheStrategyParams");
			if (node != null) {
				cacheSetting.cacheStrategyParams = XMLTool.getNodeText(node);
			}
			// 默认缓存设置
			node = XMLTool.getChildNode(configNode, "DefaultCacheMapSetting");
			// If DefaultCacheMapSetting is missing, the default is null, so every map that falls
			// back to it, here or in getCacheMapSetting(String), receives null.
			cacheSetting.defaultCacheMapSetting = cacheSetting.getCacheMapSetting(node);
			
			// 地图与缓存设置对应关系
			Node mapsNode = XMLTool.getChildNode(configNode, "CachedMaps");
			HashMap cacheMapSettingMap = new HashMap();
			boolean bDefintedMapSetting = false;
			
			Node cacheMapSettingsNode = XMLTool.getChildNode(configNode, "CacheMapSettings");
			Node[] tempMapNodes = XMLTool.getChildNodes(mapsNode, "map");
			// Each CachedMaps/map entry names its setting through the cacheMapSetting attribute.
			// That name is matched against the name attribute of the
			// CacheMapSettings/CacheMapSetting elements.
			if (tempMapNodes != null && tempMapNodes.length != 0) {
				Node[] tempCacheMapSettingNodes = XMLTool.getChildNodes(cacheMapSettingsNode, "CacheMapSetting");
				for (int i = 0; i < tempMapNodes.length; i++) {
					String mapName=XMLTool.getAttribute(
							tempMapNodes[i], "name");
					if(mapName==null || mapName.length()==0){
						continue;
					}
					String cacheMapSettingName=XMLTool.getAttribute(
							tempMapNodes[i], "cacheMapSetting");
					int nMapSettingNums = tempCacheMapSettingNodes.length;
					String[] cacheMapSettingNames = new String[nMapSettingNums];
					// 从缓存设置中读取缓存设置名称
					for (int j = 0; j < nMapSettingNums; j++) {
						String currentCacheMapSettingName = XMLTool.getAttribute(tempCacheMapSettingNodes[j], "name");
						cacheMapSettingNames[j] = currentCacheMapSettingName;
						//读取到对应配置
						if(currentCacheMapSettingName.equals(cacheMapSettingName)&&cacheMapSettingMap.get(mapName)==null){
							cacheMapSettingMap.put(mapName, cacheSetting.getCacheMapSetting(tempCacheMapSettingNodes[j]));
						}
					}
					// 判断是否读取到配置中配置的缓存设置名称
					bDefintedMapSetting = false;
					for(int j=0;j<cacheMapSettingNames.length;j++){
						if(cacheMapSettingName.equals(cacheMapSettingNames[j])){
							bDefintedMapSetting=true;
							break;
						}
					}
					// A defined name has already been stored by the loop above, so in effect this
					// stores the default only for an empty cacheMapSetting attribute. A name that
					// matches no setting leaves the map out of the table, and lookups for it then
					// depend on cacheAllMap.
					if((cacheMapSettingName.length()==0 || bDefintedMapSetting) && cacheMapSettingMap.get(mapName)==null){
						//没有配置设置名称或尚未放入设置时使用默认设置
						cacheMapSettingMap.put(mapName, cacheSetting.defaultCacheMapSetting);
					}
				}
			}
			cacheSetting.cacheMapSettings = cacheMapSettingMap;
		} catch (Exception e) {
			e.getMessage();
			// Any exception during parsing discards the partly built object, so callers see null.
			cacheSetting = null;
		}
		return cacheSetting;
	}

	// 解析节点
	protected CacheMapSetting getCacheMapSetting(Node conNode) {
		// Returns null for a null node. Otherwise every child element is optional, and a missing
		// one leaves 0, false or an empty array. A missing DefaultScaleLevels therefore becomes 0,
		// not the class's 20.
		CacheMapSetting cacheMapSetting = null;
		if (conNode != null) {
			boolean cacheAllLevels = false;
			int defaultScaleLevels = 0;
			double scaleProportion = 0;
			double defaultScale = 0.0;
			int picCellWidth = 0;
			int picCellHeight = 0;
			double[] customCacheScales=new double[]{};
			// 是否缓存该地图所在工作空间中所有比例尺下的图片
			Node node = XMLTool.getChildNode(conNode, "CacheAllLevels");
			if (node != null) {
				String cacheAllLevelsText = XMLTool.getNodeText(node);
				// new Boolean(text) is true only for "true", ignoring case; any other text,
				// including null, gives false.
				cacheAllLevels = new Boolean(cacheAllLevelsText).booleanValue();
			}
			// 缺省比例尺级别
			node = XMLTool.getChildNode(conNode, "DefaultScaleLevels");
			if (node != null) {
				defaultScaleLevels = Tool.parseInt(XMLTool.getNodeText(node));
			}
			// 缺省的最大比例尺
			node = XMLTool.getChildNode(conNode, "DefaultScale");
			if (node != null) {
				defaultScale = Tool.parseDouble(XMLTool.getNodeText(node));
				// DefaultScale is read as a denominator and stored as its reciprocal, e.g. 5000
				// becomes 0.0002; zero or negative values are kept as read.
				if(defaultScale>0){
					defaultScale=1.0/defaultScale;
				}
			}
			// 相邻级别的缩放倍数
			node = XMLTool.getChildNode(conNode, "DefaultScaleProportion");
			if (node != null) {
				scaleProportion = Tool.parseDouble(XMLTool.getNodeText(node));;
			}
			// 存储自定义缓存的比例尺
			node = XMLTool.getChildNode(conNode, "CustomCacheScales");
			if (node != null) {
				String strScales = XMLTool.getNodeText(node);
				// Only entries above 1.0 are kept, stored as reciprocals in their original order,
				// e.g. "1000,500,0.5" gives {0.001, 0.002}. The first pass only counts them to
				// size the array.
				if(strScales!=null && strScales.length()>0){
					String[] tempStrings;
					if(strScales.indexOf(",")==-1){
						tempStrings=new String[]{strScales};
					}
					else{
						tempStrings=strScales.split(",");
					}
					int nCustomCount=0;
					for (int i=0;i<tempStrings.length;i++){
						if (Tool.parseDouble(tempStrings[i]) > 1.0) {
							nCustomCount++;
						}
					}
					customCacheScales=new double[nCustomCount];
					int nCustomIndex=0;
					double currentScale;
					for(int i=0;i<tempStrings.length;i++){
						currentScale=Tool.parseDouble(tempStrings[i]);
						if (currentScale > 1.0) {
							customCacheScales[nCustomIndex++]=1.0/currentScale;
						}
					}
				}
			}
			// 缓存的图片的宽度
			node = XMLTool.getChildNode(conNode, "PicCellWidth");
			if (node != null) {
				picCellWidth = Tool.parseInt(XMLTool.getNodeText(node));
			}
			// 缓存的图片的高度
			node = XMLTool.getChildNode(conNode, "PicCellHeight");
			if (node != null) {
				picCellHeight = Tool.parseInt(XMLTool.getNodeText(node));
			}

			cacheMapSetting = new CacheMapSetting();
			cacheMapSetting.cacheAllLevels = cacheAllLevels;
			cacheMapSetting.defaultScaleLevels = defaultScaleLevels;
			cacheMapSetting.defaultScale = defaultScale;
			// A missing or non-positive proportion keeps the class default.
			if(scaleProportion>0){
				cacheMapSetting.defaultScaleProportion = scaleProportion;
			}
			cacheMapSetting.picCellWidth = picCellWidth;
			cacheMapSetting.picCellHeight = picCellHeight;
			cacheMapSetting.customCacheScales=customCacheScales;
		}
		return cacheMapSetting;
	}

	public class CacheMapSetting implements Serializable {
		// 是否缓存该地图所在工作空间中所有比例尺下的图片
		public boolean cacheAllLevels = false;
		// 缺省比例尺级别
		public int defaultScaleLevels = 20;
		// 缺省的最大比例尺(工作环境情况下,该比例尺除以屏幕分辨率即为单位最小像素经过的地图单位
		public double defaultScale;
		// 缺省的相邻比例尺之间的比例因子，默认为根号2
		public double defaultScaleProportion = Math.pow(2, 0.5);
		//定制的缓存比例尺
		public double[] customCacheScales=new double[]{};
		// 缓存的图片的宽度
		public int picCellWidth;
		// 缓存的图片的高度
		public int picCellHeight;
		
		public CacheMapSetting(){}
		
		public CacheMapSetting(CacheMapSetting cacheMapSetting) {
			if(cacheMapSetting==null){
				throw new IllegalArgumentException("CacheMapSetting的构造函数不能接收空对象");
			}
			this.cacheAllLevels=cacheMapSetting.cacheAllLevels;
			this.defaultScale=cacheMapSetting.defaultScale;
			this.defaultScaleLevels=cacheMapSetting.defaultScaleLevels;
			this.defaultScaleProportion=cacheMapSetting.defaultScaleProportion;
			// The copy shares the customCacheScales array with its source, so a change to an
			// element through one object is seen through the other.
			this.customCacheScales=cacheMapSetting.customCacheScales;
			this.picCellWidth=cacheMapSetting.picCellWidth;
			this.picCellHeight=cacheMapSetting.picCellHeight;
		}
	}
}
