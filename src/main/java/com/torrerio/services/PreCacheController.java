/*
 * Command-line tool that walks a configured map service and requests map images tile by tile,
 * scale by scale, plus optional overview images. main dispatches on args[0], and makeCache reads
 * SuperMapIServer.xml and ICache.xml, picks an application, parses the optional level, name and
 * bounds arguments, and builds a local map service. It then renders overviews and calls
 * makeCacheForSingalMap once per selected map, which gets its scale list from getCacheScale. The
 * customBounds field is filled in makeCache and read in the tile loop, so it must be set before
 * any map is processed.
 */
package com.torrerio.services;

import com.torrerio.services.commontypes.ImageFormat;
import com.torrerio.services.commontypes.MapImage;
import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.Overview;
import com.torrerio.services.commontypes.Point;
import com.torrerio.services.commontypes.Point2D;
import com.torrerio.services.commontypes.Rect;
import com.torrerio.services.commontypes.Rect2D;
import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.utility.CacheSetting;
import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.logging.Level;

public class PreCacheController {
	/**
	 * Null means every tile is requested; otherwise a tile is requested only when it intersects a
	 * non-null, valid entry.
	 */
	protected Rect2D[] customBounds = null;

	protected void makeCache(String[] args){
		ServerConfigInfo serverConfig = ServerConfigInfo.parse("SuperMapIServer.xml");
		if(serverConfig == null){
			System.out.println("解析SuperMapIS.xml失败。");
			return;
		}
		CacheSetting cacheSetting = CacheSetting.parse("ICache.xml");
		if(cacheSetting == null){
			System.out.println("解析ICache.xml失败。提示：需要将WEB-INF/ICache.xml复制到bin目录下面。");
			return;
		}

		// The default 0 makes the tile loop in makeCacheForSingalMap run for no scale, because it
		// needs i + 1 <= level.
		int level = 0;
		if(args.length >= 2){
			level = Tool.parseInt(args[1]);
		}

		String applicationName = "application1";
		if(args.length >= 3 && args[2] != null && args[2].length() > 0){
			applicationName = args[2];
			System.out.println("应用名称：" + applicationName);
		}
		else{
			System.out.println("没有指定地图服务名称，使用默认值" + applicationName);
		}
		ServerConfigInfo.ApplicationInfo application = serverConfig.getApplicationInfo(applicationName);
		if(application == null){
			System.out.println("解析SuperMapIS.xml失败。名称为" + applicationName +"的application不存在");
			return;
		}

		// Bounds are read only when exactly four arguments are given. Entries are separated by ";"
		// and each is "left,top,right,bottom", so "0,10,20,0" gives leftBottom (0,0) and rightTop
		// (20,10). If one entry fails to parse, the catch below keeps the array with the later
		// slots still null, and the tile loop skips null slots.
		if(args.length == 4){
			try {
				String customBoundstr = args[3];
				String[] customBoundListStr;
				if(customBoundstr.indexOf(";") == -1){
					customBoundListStr = new String[1];
					customBoundListStr[0] = customBoundstr;
				}else{
					customBoundListStr = customBoundstr.split(";");
				}
				if(customBoundListStr.length > 0){	
					System.out.println("使用了指定的缓存范围。");
					this.customBounds = new Rect2D[customBoundListStr.length];
					for(int i = 0; i < customBoundListStr.length; i++){
						Rect2D customBound = new Rect2D();
						customBound.leftBottom = new Point2D();
						customBound.rightTop = new Point2D();
						String[] seg = customBoundListStr[i].split(",");
						customBound.leftBottom.x = Double.parseDouble(seg[0]);
						customBound.rightTop.y = Double.parseDouble(seg[1]);
						customBound.rightTop.x = Double.parseDouble(seg[2]);
						customBound.leftBottom.y = Double.parseDouble(seg[3]);	
						System.out.println(customBound);
						this.customBounds[i] = customBound;
					}
					System.out.println();
				}
			} catch (Exception e) {
				String logStr = Tool.getExceptionMsg("解析CustomBounds发生异常。", e);
				System.out.println(logStr);
			}
		}

		try {
			// The service is built from the chosen application's map service, workspace and output
			// settings, plus the global server info.
			IMapService mapService = ServiceFactory.getLocalMapService(
					application.mapServiceInfo,
					serverConfig.getServerInfo(),
					application.workspaceInfo, 
					application.outputSetting, 
					application.mapServiceInfo.name);

			if(mapService == null){
				System.out.println("预缓存失败：获取MapService失败");
				return;
			}
			String[] mapNames = mapService.getMapNames();
			if(mapNames != null && mapNames.length != 0){
				//对鹰眼地图进行逻辑处理
				if(cacheSetting.cacheStrategyClass.equals("com.torrerio.services.utility.SimpleCacheStrategy" ))
				{
					// The parameters must hold at least three ";"-separated key=value pairs, in
					// the order width, height, comma-separated overview map names. An empty value
					// keeps the default of 174 x 133 or all maps. A non-numeric value or fewer
					// pairs throws to the outer catch, which prints the trace and skips all
					// caching.
					String temp = cacheSetting.cacheStrategyParams;
					String[] param = temp.split(";");
					int width = 174;
					String[] pairs = param[0].split("="); 
					if(pairs.length > 1){
						Integer iValue = new Integer(pairs[1]);
						if(iValue.intValue() > 0){
							width = iValue;
						}else{
							System.out.println("设置的鹰眼地图宽度必须为正数，鹰眼地图宽度将使用默认值");
						}
					}

					int height = 133;
					pairs = param[1].split("="); 
					if(pairs.length > 1){
						Integer iValue = new Integer(pairs[1]);
						if(iValue.intValue() > 0){
							height = iValue;
						}else{
							System.out.println("设置的鹰眼地图高度必须为正数，鹰眼地图高度将使用默认值");
						}
					}

					String[] overviewNames = null;//表示需索全部
					pairs = param[2].split("="); 
					if(pairs.length > 1){
						overviewNames = (pairs[1]).split(",");
					}
					Rect box = new Rect(0,0,width,height);

					// In the named case the maps follow the configured order, and names not found
					// in mapNames are skipped.
					if(overviewNames == null)
					{
						for(int i = 0; i < mapNames.length; i++)
						{
							makeCacheForOverview(mapService, mapNames[i], box, application.outputSetting.outputDir);
						}
					}
					else
					{
						for(int i = 0; i < overviewNames.length; i++)
						{
							for(int j = 0; j < mapNames.length; j++) 
							{
								String curMapName = mapNames[j];
								if (overviewNames[i].equals(curMapName))
								{
									makeCacheForOverview(mapService, curMapName, box, application.outputSetting.outputDir);
									break;
								}
							}
						}
					}
				}

				// With no per-map settings, every map uses the default setting; otherwise only
				// maps that have an entry are cached.
				boolean bNeedIdentySetting = cacheSetting.cacheMapSettings.size() == 0;
				for(int i = 0; i < mapNames.length; i++){
					String mapName = mapNames[i];
					if(bNeedIdentySetting)
					{
						makeCacheForSingalMap(mapService, mapName, cacheSetting.defaultCacheMapSetting, level);
					}
					else
					{
						if(cacheSetting.cacheMapSettings.containsKey(mapName))
						{
							makeCacheForSingalMap(mapService, mapName, (CacheSetting.CacheMapSetting) cacheSetting.cacheMapSettings.get(mapName), level);
						}
						else
						{
							System.out.println("\n不缓存地图" + mapName);
						}
					}
				}
			}
			else{
				System.out.println("指定的地图服务中没有可以发布的地图。");
			}
			System.out.println("\n预缓存处理完毕！");
			// Blocks until a byte arrives on standard input before the service is stopped and the
			// process exits. The exception path returns without stopping the service.
			System.in.read();
			mapService.stop();
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	/**
	 * Asks the service for an overview of the viewer's size and takes the last segment of the
	 * returned url as the file name. It expects that file directly under tempDir, joined with no
	 * separator added, and copies it to cache/overview as, for example, world_174x133.png. mkdir
	 * creates only one directory level.
	 */
	private void makeCacheForOverview(IMapService mapService, String mapName, Rect viewer, String tempDir) throws Exception
	{
		String desPath = tempDir + "/cache/overview/";
		String desName = mapName + "_" + viewer.getWidth() + "x" + viewer.getHeight() + ".png";

		Overview overview = new Overview();
		overview.mapName = mapName;
		overview.viewer = viewer;		
		String[] imgName = mapService.getOverview(overview).url.split("/");
		String srcName = imgName[imgName.length - 1];
		File temp = new File(tempDir);
		if(!temp.exists()){
			temp.mkdir();
		}
		File desdir = new File(desPath);
		if(!desdir.exists()){
			desdir.mkdir();
		}
		String srcPath = tempDir + srcName;
		desPath = desPath + desName;
		try { 
			int bytesum = 0; 
			int byteread = 0; 
			File oldfile = new File(srcPath); 
			if(oldfile.exists()) { //文件存在时 
				InputStream inStream = new FileInputStream(srcPath); //读入原文件 
				FileOutputStream fs = new FileOutputStream(desPath); 
				byte[] buffer = new byte[1444]; 
				// Only byteread bytes are written each pass, so a short final read does not copy
				// stale buffer bytes.
				while ( (byteread = inStream.read(buffer)) != -1) { 
					bytesum += byteread; //字节数 文件大小 
					fs.write(buffer, 0, byteread); 

				} 
				inStream.close(); 
			} 
			// The source is deleted whether or not the copy ran.
			File temporage = new File(srcPath);
			temporage.delete();
		} 
		catch (Exception e) { 

			System.out.println("复制鹰眼地图操作出错"); 
			e.printStackTrace(); 

		}
	}
	private void makeCacheForSingalMap(IMapService mapService, String mapName, CacheSetting.CacheMapSetting cacheMapSetting, int level)throws Exception {
		// Each scale is turned into a grid of nCellWidth x nCellHeight pixel tiles covering
		// mapBounds. The tiles are requested through viewByBounds, and the returned images are not
		// kept here.
		int nCellWidth = cacheMapSetting.picCellWidth;
		int nCellHeight = cacheMapSetting.picCellHeight; 
		MapParam mapParam = new MapParam(mapService.getDefaultMapParam(mapName));

		Rect2D orgViewBounds = mapParam.viewBounds;
		Rect viewer = mapParam.viewer;
		double mapScale = mapParam.mapScale;
		
		Rect2D viewBounds = mapParam.mapBounds;
		
		Rect2D rect = new Rect2D();
		long nstart = System.currentTimeMillis();
		mapParam.returnImage = false;
		double defaultScale = 0;
		// A configured scale that is zero or negative falls back to the scale returned by
		// viewEntire. If that result has no returnMapParam, defaultScale stays 0.
		if(cacheMapSetting.defaultScale <= 0)
		{
			MapImage mapImage = mapService.viewEntire(mapParam);
			if(mapImage == null){
				System.out.println("服务全幅返回null，出图错误");
				return;
			}
			if(mapImage.returnMapParam != null)
			{
				defaultScale = mapImage.returnMapParam.mapScale;
			}
		}
		else
		{
			defaultScale = cacheMapSetting.defaultScale;
		}
		double[] cacheScales = getCacheScale(cacheMapSetting, defaultScale);
		rect.leftBottom = new Point2D(viewBounds.leftBottom);
		rect.rightTop = new Point2D();
		MapParam tempMapParam = new MapParam(mapParam);
		tempMapParam.returnImage = true;
		System.out.println("地图(" + mapName + ")开始进行预缓存");
		// At most level scales are processed, taken from the start of cacheScales.
		for(int i = 0; i < cacheScales.length && i + 1 <= level; i++){
		    double scale = cacheScales[i];
		    long ns = System.currentTimeMillis();
			System.out.println("当前缓存地图比例尺: " + scale + " ");		
			// Tile ground size is the default view's ground per pixel, rescaled from mapScale to
			// scale, times the tile's pixel size. For example, view width 1000, mapScale 0.001,
			// viewer width 500, tile 256 and scale 0.002 give unitX = 256. A bounds width of 1000
			// then gives xCount = floor(3.9) + 1 = 4.
			double unitX = orgViewBounds.getWidth()* mapScale * nCellWidth / (scale * viewer.getWidth());
			double unitY = orgViewBounds.getHeight()* mapScale * nCellHeight / (scale * viewer.getHeight());
			int xCount = (int) Math.floor(viewBounds.getWidth() / (unitX)) + 1;
			int yCount = (int) Math.floor(viewBounds.getHeight() / (unitY)) + 1;
			System.out.print("X和Y方向上图片个数：X: " + xCount + " Y: " + yCount);
			int num = 0;
			System.out.print("\n图片个数：");
			for (int iCol = 0; iCol < xCount; iCol++) {
				for (int jRow = 0; jRow < yCount; jRow++) {
					System.out.print((num++) + " ");
					// Columns run from the left edge and rows run down from the top edge. The
					// single rect is overwritten for every tile.
					rect.leftBottom.x = viewBounds.leftBottom.x + iCol * unitX;
					rect.rightTop.x = rect.leftBottom.x + unitX;
					rect.rightTop.y = viewBounds.rightTop.y - jRow * unitY;
					rect.leftBottom.y = rect.rightTop.y - unitY;
					
					tempMapParam.returnImage = true;
					tempMapParam.option.format = ImageFormat.PNG;
					tempMapParam.viewer.leftTop = new Point(0, 0);
					tempMapParam.viewer.rightBottom = new Point(nCellWidth, nCellHeight);
					// A tile is requested once for each valid custom bound it intersects.
					if(this.customBounds != null && this.customBounds.length > 0){
						for(int n = 0; n < this.customBounds.length; n++){
							if(this.customBounds[n] != null
									&& this.customBounds[n].isValid()
									&& Rect2D.isIntersected(this.customBounds[n], rect)){
							
								mapService.viewByBounds(rect, tempMapParam);
								
							}
						}
					}else{
						mapService.viewByBounds(rect, tempMapParam);
					}
				}
			}
			long ne = System.currentTimeMillis();
			System.out.println("\n该比例尺出图总共耗时：" +(ne-ns) + "\n");
		}
		long nend = System.currentTimeMillis();
		System.out.println("地图(" + mapName + ")出图耗时：" + (nend-nstart)+ "\n");
		 
		
	}
	/**
	 * With defaultScaleLevels of 0, the custom scales are returned as they are. Otherwise the
	 * method merges oringinScale * proportion^i for i from 0 up to levels - 1 into the custom
	 * scales. The result is ascending only if the custom scales are ascending and proportion > 1.
	 * For example, origin 1, proportion 2, 3 levels and custom [0.5, 3] give [0.5, 1, 2, 3, 4].
	 */
	private double[] getCacheScale(CacheSetting.CacheMapSetting cacheMapSetting,
			double oringinScale) {
		double[] cacheScales = null;
		if(cacheMapSetting.defaultScaleLevels == 0)
		{
			cacheScales = cacheMapSetting.customCacheScales;
		}
		else
		{
			cacheScales = new double[ cacheMapSetting.defaultScaleLevels +  cacheMapSetting.customCacheScales.length];
			double proportion = cacheMapSetting.defaultScaleProportion;
	        int j = 0;
	        for(; j < cacheMapSetting.customCacheScales.length && cacheMapSetting.customCacheScales[j] < oringinScale; j++)//小于原始比例尺的比例尺数组
	        {
	            cacheScales[j] = cacheMapSetting.customCacheScales[j];
	        }

	        cacheScales[j++] = oringinScale;//放上自己
	        for(int i = 1; i < cacheMapSetting.defaultScaleLevels; i++)
	        {
	            double defaultScale = oringinScale * Math.pow(proportion, i);
	            // j - i is the number of custom scales placed so far, because i generated scales
	            // already sit in the array.
	            for(; j - i < cacheMapSetting.customCacheScales.length && cacheMapSetting.customCacheScales[j - i] < defaultScale; j++)//加入自定义的比例尺数组
	            {
	                cacheScales[j] = cacheMapSetting.customCacheScales[j - i];
	            }

	            cacheScales[j++] = defaultScale;//并且加入根据默认等比公式计算的比例尺
	        }

	        for(; j < cacheScales.length; j++)//再把后面的相加
	        {
	            // j - defaultScaleLevels indexes the custom scales that were not yet placed.
	            cacheScales[j] = cacheMapSetting.customCacheScales[j - cacheMapSetting.defaultScaleLevels];
	        }
		}
		return cacheScales;
	}

	/**
	 * "-precache" runs caching and "-check" does nothing. Any other or missing option prints the
	 * usage text.
	 */
	public static void main(String[] args) {
		PreCacheController pcc = new PreCacheController();
		Logger.setDefaultProperty("localService", Level.ALL);
		String opt = "";
		if(args.length > 0){
			opt = args[0];
		}
		if(opt.equalsIgnoreCase("-precache")){
			pcc.makeCache(args);
			return;
		}else if(!opt.equalsIgnoreCase("-check")){
			System.out.println("使用帮助:\n预缓存命令\njava com.torrerio.services.PreCacheController -precache N [application1]\n" +
					"其中N表示预缓存的比例尺级数，比如6表示预缓存前6级,该参数为必设参数，如果不设置，则不进行缓存。\n" +
					"[application1] 表示配置文件中的应用名称，为可选项。\n"
			);
		}
	}
}
