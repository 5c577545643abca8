package com.torrerio.services;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;
import com.torrerio.data.Datasources;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Geometry;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.mapping.Layers;
import com.torrerio.mapping.Map;
import com.torrerio.mapping.TrackingLayer;
import com.torrerio.services.commontypes.Color;
import com.torrerio.services.commontypes.ImageFormat;
import com.torrerio.services.commontypes.Layer;
import com.torrerio.services.commontypes.LayerCollection;
import com.torrerio.services.commontypes.LayerSetting;
import com.torrerio.services.commontypes.LayerSettingType;
import com.torrerio.services.commontypes.MapImage;
import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.commontypes.SuperMapLayerSetting;
import com.torrerio.services.commontypes.SuperMapLayerType;
import com.torrerio.services.utility.CacheManager;
import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;
import com.torrerio.ui.SuperLegend;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * Holds one opened map of a workspace, together with its legend, default and last parameters and
 * cache settings, and renders map and tracking-layer images to files that are served by URL.
 */
public class MapContainer {

    protected Workspace superWorkspace;
    protected Map superMap;
    protected SuperLegend superLegend;

    protected MapParam defaultMapParam;
    protected MapParam originalDefaultMapParam;
    private String mapNameHashCode;

    protected MapParam lastMapParam;

    private GeoStyle defaultPointGeoStyle;
    private GeoStyle defaultLineGeoStyle;
    private GeoStyle defaultRegionGeoStyle;
    private Color defaultTextColor;
    private GeoStyle defaultGeoStyle;

    private boolean loopLayers = false;

    private Object lockTarget;
    private Date startTime;

    private final String cachePath = "cache";
    private final boolean debugTime = true;

    ServerConfigInfo.ServerInfo serverInfo;
    ServerConfigInfo.OutputSetting outputSetting;

    protected int selectionTolerance = 5;
    private String spliter = "___";
    private String datePattern = "yyyy-MM-dd";

    private double smallNum = Math.pow(10, -10);

    protected String logName;

    protected CacheManager cacheManager;

    private ResourceManager resource = new ResourceManager("com.torrerio.services.service");

    // 限制可视的最大顶点的个数
    static int visibleVertexLimitation = 500000000;

    /**
     * 初始化成功 返回true,否则返回false.
     */
    protected boolean initialize(Workspace superWorkspace, ServerConfigInfo.ServerInfo serverInfo,
            ServerConfigInfo.MapSettingInfo mapSettingInfo, ServerConfigInfo.OutputSetting outputSetting, String mapName) {
        boolean returnValue = false;

        this.serverInfo = serverInfo;
        this.outputSetting = outputSetting;

        this.superWorkspace = superWorkspace;
        superMap = new Map(superWorkspace);
        superLegend = new SuperLegend();
        superLegend.connect(superMap);

        lockTarget = new Object();

        try {
            returnValue = superMap.open(mapName);
        } catch (Exception ex) {
            Logger.warning(Tool.getExceptionMsg(resource.getMessage("MapContainer.openMap.fail", mapName), ex), LogType.FILE, logName);
            return false;
        }

        if (!returnValue) {
            Logger.warning(resource.getMessage("MapContainer.openMap.fail", mapName), LogType.FILE, logName);
            return returnValue;
        }

        // This raises the vertex cap so that large maps are drawn in full instead of being cut
        // off.
        superMap.setMaxVisibleVertex(visibleVertexLimitation);

        Layers layers = superMap.getLayers();
        int count = layers.getCount();

        for (int index = 0; index < count; index++) {
            Dataset dataset = layers.get(index).getDataset();
            if (dataset != null) {
                if (isImage(dataset.getType())) {
                    loopLayers = true;
                    break;
                }
            }
        }

        // 获取高亮风格
        if (mapSettingInfo != null && mapSettingInfo.highlightStyleInfo != null) {
            defaultPointGeoStyle = getGeoStyle(mapSettingInfo.highlightStyleInfo.pointStyleInfo);
            defaultLineGeoStyle = getGeoStyle(mapSettingInfo.highlightStyleInfo.lineStyleInfo);
            defaultRegionGeoStyle = getGeoStyle(mapSettingInfo.highlightStyleInfo.regionStyleInfo);
        }

        defaultTextColor = new Color(0, 0, 255);
        defaultGeoStyle = new GeoStyle();

        // 先初始化地图大小，再取地图默认状态
        superMap.setImageSize(new Dimension(400, 300));
        defaultMapParam = getMapStatus(null);
        // These are separate copies, so later changes to defaultMapParam, such as isCacheEnabled
        // below, do not reach the original or last parameters.
        originalDefaultMapParam = new MapParam(defaultMapParam);
        lastMapParam = new MapParam(defaultMapParam);

        // The hash may be negative, so it can contain a leading '-' when used as text.
        mapNameHashCode = "" + mapName.hashCode();

        Logger.debug(resource.getMessage("MapContainer.mapName.hashcode", new String[]{mapName, mapNameHashCode.toString()}), LogType.FILE, logName);

        // 对于unix系统使用反向斜杠
        String osName = java.lang.System.getProperty("os.name");

        // When os.name contains neither substring, backslashes in outputDir are turned into
        // forward slashes.
        if (osName.indexOf("nt") == -1 && osName.indexOf("windows") == -1) {
            // it is unix
            outputSetting.outputDir = outputSetting.outputDir.replaceAll("\\\\", "/");
        }

        cacheManager = CacheManager.getInstance();

        if (cacheManager != null && cacheManager.cacheSetting != null) {
            defaultMapParam.isCacheEnabled = true;

            cacheManager.output = outputSetting.outputDir + File.separator + cachePath;

            // The url must be non-empty, because charAt(length - 1) throws on an empty string. The
            // branches only make sure exactly one '/' separates the url from "cache".
            if (outputSetting.url.charAt(outputSetting.url.length() - 1) != '/') {
                cacheManager.webSite = outputSetting.url + "/" + cachePath;
            } else {
                cacheManager.webSite = outputSetting.url + cachePath;
            }

        } else {
            defaultMapParam.isCacheEnabled = false;

            cacheManager.output = outputSetting.outputDir + File.separator;

            if (outputSetting.url.charAt(outputSetting.url.length() - 1) == '/') {
                cacheManager.webSite = outputSetting.url;
            } else {
                cacheManager.webSite = outputSetting.url + "/";
            }

        }

        // returnValue ends up as the result of the last mkdir that ran. When both directories
        // already exist, it stays true from a successful open.
        String destDir = outputSetting.outputDir;
        File destFile = new File(destDir);
        if (!destFile.exists()) {
            returnValue = destFile.mkdir();
        }

        destDir = outputSetting.outputDir + File.separator + cachePath;
        destFile = new File(destDir);
        if (!destFile.exists()) {
            returnValue = destFile.mkdir();
        }

        return returnValue;
    }

    private MapParam getDefaultLastMapParam() {
        return new MapParam(defaultMapParam);
    }

    /**
     * Only DatasetType.IMAGE counts here; other raster types return false.
     */
    protected boolean isImage(DatasetType datasetType) {
        boolean isImage = false;

        if (datasetType.equals(DatasetType.IMAGE)) {
            isImage = true;
        }

        return isImage;
    }

    /**
     * Returns true when there is no map to close or the dispose call succeeds, and false only when
     * an exception is thrown.
     */
    public boolean closeMap() {
        boolean returnValue = false;

        String mapName = "";
        try {
            if (superMap != null) {
                mapName = superMap.getName();
                Logger.debug(resource.getMessage("MapContainer.closeMap", mapName), LogType.FILE, logName);

                superMap.dispose();

                Logger.debug(resource.getMessage("MapContainer.map.closed", mapName), LogType.FILE, logName);
            }

            returnValue = true;
        } catch (Exception e) {
            returnValue = false;
            Logger.warning(Tool.getExceptionMsg(resource.getMessage("MapContainer.closeMap.fail", mapName), e), LogType.FILE, logName);
        }

        return returnValue;
    }

    protected HashMap handleBeforeCommand(MapParam mapParam) {
        HashMap result = new HashMap();
        boolean good = true;

        // connect workspace before output image or other action
        if (superWorkspace != null) {
            Datasources datasources = superWorkspace.getDatasources();
            if (datasources != null) {
                int count = datasources.getCount();
                for (int index = 0; index < count; index++) {
                    Datasource datasource = datasources.get(index);
                    boolean connected = datasource.connect();
                    if (!connected) {
                        Logger.debug(resource.getMessage("MapContainer.connect.datasource.fail", datasource.getAlias()), LogType.FILE, logName);
                    }

                    // Every datasource is still tried after one fails. A single failure sets
                    // "cancel" to true in the result.
                    good &= connected;
                }
            }
        }

        // The "mapImage" key is always null here; only "cancel" carries the connection outcome.
        result.put("mapImage", null);
        result.put("cancel", new Boolean(!good));

        return result;
    }

    protected void handleBeforeOutputImage(MapParam mapParam) {
    }

    protected MapImage handleAfterCommand(MapImage mapImage) {
        // 保存上一次的地图参数
        if (mapImage != null) {
            // A copy is stored, so later changes to the returned parameters do not change
            // lastMapParam.
            lastMapParam = new MapParam(mapImage.returnMapParam);
        }

        return mapImage;
    }

    private MapImage outputImage(MapParam mapParam) {
        MapImage mapImage = new MapImage();
        mapImage.returnMapParam = mapParam;

        // When no image is requested, the parameters are returned without rendering, and mapUrl
        // stays unset.
        if (!mapParam.returnImage) {
            return mapImage;
        }

        MapImage mapExisted = null;

        boolean isUsingCache = mapParam.isUsingCache();
        if (isUsingCache) {
            // 如果命中缓存直接返回
            mapExisted = cacheManager.mapExisted(mapParam, defaultMapParam);
        }

        if (mapExisted == null) {
            startTime = new Date();
            try {
                MapImage result = null;

                // A missing option aborts rendering. The exception is caught at the end, so the
                // caller gets a MapImage without mapUrl.
                if (mapParam.option == null) {
                    throw new Exception("mapParam.option is null");
                }

                ImageFormat imageFormat = null;
                if (mapParam.option.format != null) {
                    // 如果是DEFAULT模式，那么根据图层状态判断选择哪种图片格式
                    if (mapParam.option.format.equals(ImageFormat.DEFAULT)) {
                        imageFormat = ImageFormat.PNG;

                        // loopLayers is set during initialize only when some layer's dataset is
                        // IMAGE. Otherwise the layer scan is skipped and DEFAULT always resolves
                        // to PNG.
                        if (loopLayers) {
                            String name = "SuperMapLayers";
                            Layer layer = mapParam.layerCollection.get(name);
                            if (layer != null) {
                                if (layer instanceof LayerCollection) {
                                    LayerCollection layerCollection = (LayerCollection) layer;
                                    int count = layerCollection.getCount();
                                    for (int index = 0; index < count; index++) {
                                        layer = layerCollection.get(index);
                                        if (layer != null) {
                                            LayerSetting layerSetting = layer.getLayerSetting();
                                            if (layer.visible && layerSetting != null) {
                                                if (layerSetting.layerSettingType.equals(LayerSettingType.SUPERMAP)) {
                                                    if (layerSetting instanceof SuperMapLayerSetting) {
                                                        SuperMapLayerSetting superMapLayerSetting = (SuperMapLayerSetting) layerSetting;
                                                        if (superMapLayerSetting.layerSettingType.equals(SuperMapLayerType.IMAGE)
                                                                || superMapLayerSetting.layerSettingType.equals(SuperMapLayerType.GRID)) {

                                                            double evawlScale = mapParam.mapScale;
                                                            double maxScale = layer.maxScale;
                                                            double minScale = layer.minScale;

                                                            // A scale bound of 0 means that side is open, so the
                                                            // layer counts as visible when the current scale
                                                            // lies strictly inside (minScale, maxScale), or when
                                                            // either or both bounds are 0. For example, with
                                                            // minScale 1/100000, maxScale 1/1000 and mapScale
                                                            // 1/5000, the layer is visible and the image is
                                                            // written as JPG. A scale equal to a bound counts as
                                                            // outside.
                                                            if ((maxScale == 0 && minScale == 0)
                                                                    || (maxScale == 0 && evawlScale > minScale)
                                                                    || (evawlScale < maxScale && minScale == 0)
                                                                    || (evawlScale < maxScale && evawlScale > minScale)) {
                                                                // 比例尺范围内可见的影像或栅格图层，输出jpg
                                                                imageFormat = ImageFormat.JPG;
                                                                // This leaves only the inner loop. The first visible
                                                                // image or grid layer decides JPG, and later layers
                                                                // are not checked.
                                                                break;
                                                            }

                                                        }
                                                    }

                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                    // 如果不是DEFAULT，那么直接从图片参数中取即可
                    else {
                        imageFormat = mapParam.option.format;
                    }

                } else {
                    // A missing format is logged and rendered as PNG.
                    Logger.warning(resource.getMessage("MapContainer.mapParam.option.format"), LogType.FILE, logName);
                    imageFormat = ImageFormat.PNG;
                }

                Logger.debug(resource.getMessage("MapContainer.ouput.PNG"), LogType.FILE, logName);

                String fileName = "";

                int mapNameHash = mapParam.mapName.hashCode();
                int mapParamHash = mapParam.hashCode();
                String postfix = Tool.getImageFilePostfix(imageFormat);

                // A transparent request always gets a gif postfix, whatever format was chosen
                // above. outputMap then takes its transparent branch, which writes a GIF at
                // fileName.
                if (mapParam.option != null && mapParam.option.transparent) {
                    postfix = "gif";
                }

                File tempFile = null;

                // 缓存文件名
                if (isUsingCache) {
                    String relativePath = cacheManager.cacheStrategy.generateImageRelativePath(mapParam, defaultMapParam);
                    String imageFilePrefix = cacheManager.cacheStrategy.generateImageFileName(mapParam, defaultMapParam, postfix);
                    fileName = cacheManager.output + File.separator + relativePath + imageFilePrefix;

                    tempFile = new File(cacheManager.output + File.separator + relativePath);
                } else {
                    // Without a cache the path is outputDir/<mapName hash>/<param hash>.<postfix>.
                    // Equal parameters map to the same file, which is overwritten on each render.
                    fileName = outputSetting.outputDir + File.separator + mapNameHash + File.separator + mapParamHash + "."
                            + postfix;

                    tempFile = new File(outputSetting.outputDir + File.separator + mapNameHash + File.separator);
                }

                Logger.debug(resource.getMessage("MapContainer.beginoutput"), LogType.FILE, logName);

                try {
                    // 如果路径不存在则新建
                    if (!tempFile.exists()) {
                        Logger.debug(resource.getMessage("MapContainer.output.path.null"), LogType.FILE, logName);

                        if (tempFile.mkdirs()) {
                            Logger.debug(resource.getMessage("MapContainer.output.path.create.sucess"), LogType.FILE, logName);
                        } else {
                            Logger.debug(resource.getMessage("MapContainer.output.path.create.fail"), LogType.FILE, logName);
                        }
                    }
                } catch (Exception e) {
                    Logger.debug(resource.getMessage("MapContainer.outputImage.tempFile.getAbsolutePath.ExceptionMsg", new String[]{
                            tempFile.getAbsolutePath(), e.getMessage()}), LogType.FILE, logName);
                }

                // 是否设置透明背景
                boolean map_isTransparent = false;

                if (mapParam.option != null) {
                    map_isTransparent = mapParam.option.transparent;

                    // The background style belongs to the shared map, so colours set here remain
                    // in place for later requests that do not set them.
                    GeoStyle backStyle = superMap.getBackgroundStyle();

                    if (backStyle != null) {
                        if (mapParam.option.bgColor != null) {
                            backStyle.setFillBackColor(Color.servicesColorToSysColor(mapParam.option.bgColor));
                        }

                        if (mapParam.option.fgColor != null) {
                            backStyle.setFillForeColor(Color.servicesColorToSysColor(mapParam.option.fgColor));
                        }
                    }
                }

                // Rendering is tried up to three times. counter ends at 1, 2 or 3, the number of
                // attempts made, and a final failure is only logged.
                int counter = 1;
                boolean success = outputMap(fileName, imageFormat, map_isTransparent);

                if (!success) {
                    Logger.warning(resource.getMessage("MapContainer.outputImage.firstTime.fail"), LogType.FILE, logName);
                    success = outputMap(fileName, imageFormat, map_isTransparent);
                    counter++;
                }

                if (!success) {
                    Logger.warning(resource.getMessage("MapContainer.outputImage.secondTime.fail"), LogType.FILE, logName);
                    success = outputMap(fileName, imageFormat, map_isTransparent);
                    counter++;
                }

                if (!success) {
                    Logger.warning(resource.getMessage("MapContainer.outputImage.return.false"), LogType.FILE, logName);
                }

                // time logger
                if (debugTime) {
                    // debugTime is a constant true, so the elapsed time since startTime is always
                    // logged in milliseconds.
                    long beginTime = startTime.getTime();
                    startTime = new Date();
                    Logger.debug(resource.getMessage("MapContainer.outputImage.timeOfOutputMap", startTime.getTime() - beginTime + ""), LogType.FILE, logName);
                }

                // 获取图片URL路径
                if (isUsingCache) {
                    mapImage.mapUrl = cacheManager.cacheStrategy.generateImageFullURL(mapParam, defaultMapParam, cacheManager.webSite,
                            postfix);
                } else {
                    if (outputSetting.url.charAt(outputSetting.url.length() - 1) == '/') {
                        // This mirrors the file path built above, with '/' as the separator
                        // whether or not the url already ends in one.
                        mapImage.mapUrl = outputSetting.url + mapNameHash + "/" + mapParamHash + "." + postfix;
                    } else {
                        mapImage.mapUrl = outputSetting.url + "/" + mapNameHash + "/" + mapParamHash + "." + postfix;
                    }
                }
            } catch (Exception ex) {
                Logger.warning(Tool.getExceptionMsg(resource.getMessage("MapContainer.outputImage.outputImage.fail"), ex), LogType.FILE, logName);
            }
        } else {
            // On a cache hit the stored url is reused and nothing is rendered.
            mapImage.mapUrl = mapExisted.mapUrl;
            mapImage.returnMapParam = mapParam;
        }

        return mapImage;
    }

    private MapImage outputTrackingLayerImage(MapParam mapParam) {
        MapImage mapImage = new MapImage();
        mapImage.returnMapParam = mapParam;

        if (!mapParam.returnImage) {
            return mapImage;
        }

        MapImage mapExisted = null;

        boolean isUsingCache = mapParam.isUsingCache();
        if (isUsingCache) {
            // 如果命中缓存直接返回
            mapExisted = cacheManager.trackingLayerExisted(mapParam, defaultMapParam);
        }

        // 未命中缓存时输出跟踪图层
        if (mapExisted == null) {
            TrackingLayer trackingLayer = superMap.getTrackingLayer();
            int count = trackingLayer.getCount();

            boolean isVisible = false;

            for (int index = 0; index < count; index++) {
                Geometry geometry = trackingLayer.get(index);
                Rectangle2D region2D = geometry.getBounds();

                // This is an overlap test: the geometry is visible unless its bounds lie wholly to
                // one side of the view. Edges that only touch still count as visible. Every
                // geometry returned by get is disposed, on both the break path and the normal
                // path.
                if (!(mapParam.viewBounds.leftBottom.x > region2D.getRight() || mapParam.viewBounds.leftBottom.y > region2D.getTop()
                        || mapParam.viewBounds.rightTop.x < region2D.getLeft() || mapParam.viewBounds.rightTop.y < region2D.getBottom())) {
                    isVisible = true;
                    geometry.dispose();
                    break;
                }

                geometry.dispose();
            }

            // 当前区域存在轨迹线的情况
            if (isVisible) {
                try {
                    // 输出gif地图并返回
                    String mapName = mapParam.mapName.trim();

                    String fileName = "";
                    File tempFile = null;

                    if (isUsingCache) {
                        String relativePath = cacheManager.cacheStrategy.generateImageRelativePath(mapParam, defaultMapParam);
                        String imageFilePrefix = cacheManager.cacheStrategy.generateTrackingLayerImageFileName(mapParam,
                                defaultMapParam, "");
                        fileName = cacheManager.output + File.separator + relativePath + imageFilePrefix;

                        tempFile = new File(cacheManager.output + File.separator + relativePath);
                    } else {
                        fileName = outputSetting.outputDir + File.separator + mapName + File.separator
                                + mapParam.trackingLayer.hashCode() + "_T";

                        // Canonical paths resolve "..", so a mapName such as "../x" that would put
                        // the file outside outputDir is rejected. The exception is caught below,
                        // which leaves mapUrl unset.
                        if (!isInsideDirectory(new File(outputSetting.outputDir + File.separator), new File(fileName))) {
                            throw new Exception("mapParam.mapName is invalid");
                        }

                        tempFile = new File(outputSetting.outputDir + File.separator + mapName + File.separator);
                    }

                    Logger.debug(resource.getMessage("MapContainer.beginoutput"), LogType.FILE, logName);

                    try {
                        // 如果路径不存在则新建
                        if (!tempFile.exists()) {
                            Logger.debug(resource.getMessage("MapContainer.output.path.null"));

                            if (tempFile.mkdirs()) {
                                Logger.debug(resource.getMessage("MapContainer.output.path.create.sucess"), LogType.FILE, logName);
                            } else {
                                Logger.debug(resource.getMessage("MapContainer.output.path.create.fail"), LogType.FILE, logName);
                            }
                        }
                    } catch (Exception e) {
                        Logger.debug(resource.getMessage("MapContainer.output.ExceptionMsg", e.getMessage()), LogType.FILE, logName);
                    }

                    boolean result = false;
                    int outputCounter = 1;

                    // 设置输出范围
                    // time logger
                    if (debugTime) {
                        startTime = new Date();
                    }

                    // The view is narrowed to the requested bounds before the tracking layer is
                    // output, and the change persists on the shared map.
                    superMap.setViewBounds(new Rectangle2D(mapParam.viewBounds.leftBottom.x, mapParam.viewBounds.leftBottom.y,
                            mapParam.viewBounds.rightTop.x, mapParam.viewBounds.rightTop.y));
                    result = outputTrackingLayer(fileName, ImageFormat.GIF);

                    if (!result) {
                        Logger.warning(resource.getMessage("MapContainer.outputImage.return.false"), LogType.FILE, logName);
                    }

                    // time logger
                    if (debugTime) {
                        long beginTime = startTime.getTime();
                        startTime = new Date();
                        Logger.debug(resource.getMessage("MapContainer.outputImage.timeOfOutputMap", startTime.getTime() - beginTime
                                + ""), LogType.FILE, logName);
                    }

                    // 获取图片URL路径
                    if (isUsingCache) {
                        mapImage.mapUrl = cacheManager.cacheStrategy.generateTrackingLayerImageFullURL(mapParam, defaultMapParam,
                                cacheManager.webSite, "gif");
                    } else {
                        mapImage.mapUrl = outputSetting.url + "/" + mapName + "/" + mapParam.trackingLayer.hashCode() + "_T" + "." + "gif";
                    }
                } catch (Exception ex) {
                    Logger.warning(Tool.getExceptionMsg(resource.getMessage("MapContainer.outputImage.TrackingLayer.fail"), ex), LogType.FILE, logName);
                }

            } else {
                // When no tracking geometry overlaps the view, a shared blank spacer.gif is
                // returned. It is created at most once and reused after that.
                if (new File(outputSetting.outputDir + cachePath + "/spacer.gif").exists()) {
                    mapImage.mapUrl = outputSetting.url + cachePath + "/spacer.gif";
                } else {
                    try {
                        BufferedImage tempImage = new BufferedImage(mapParam.viewer.getWidth(), mapParam.viewer.getHeight(),
                                BufferedImage.TYPE_INT_ARGB);
                        // The fill colour matches the encoder's transparent colour, so the spacer
                        // renders fully transparent.
                        tempImage.getGraphics().setColor(new java.awt.Color(1, 1, 1));

                        FileOutputStream fos = new FileOutputStream(outputSetting.outputDir + cachePath + "/spacer.gif");
                        AnimatedGifEncoder encoder = new AnimatedGifEncoder();
                        encoder.setTransparent(new java.awt.Color(1, 1, 1));
                        encoder.start(fos);
                        encoder.addFrame(tempImage);
                        encoder.finish();
                        tempImage.flush();

                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        Logger.warning(Tool.getExceptionMsg(resource.getMessage("MapContainer.outputImage.space.gif.fail"), e), LogType.FILE, logName);
                    }
                }
            }
        } else {
            // On a cache hit the cached tracking-layer url is returned without any drawing.
            mapImage.mapUrl = mapExisted.mapUrl;
            mapImage.returnMapParam = mapParam;
        }

        return mapImage;
    }

    /**
     * Returns true only when target's canonical path sits under base's canonical directory. Either
     * path may throw IOException while being resolved.
     */
    private boolean isInsideDirectory(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        // The trailing separator stops a sibling whose name shares the prefix, such as "/out2"
        // next to "/out", from passing the startsWith test.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }

    private boolean outputMap(String imagePath, ImageFormat imageFormat, boolean transparent) {
        if (imagePath == null || imagePath.length() <= 0) {
            Logger.warning(resource.getMessage("MapContainer.outputImage.path.null"), LogType.FILE, logName);

            return false;
        }

        boolean returnValue = false;

        try {
            // A null or DEFAULT format falls back to PNG. Any format other than BMP or JPG also
            // renders as PNG.
            if (imageFormat == null || imageFormat.equals(ImageFormat.DEFAULT)) {
                imageFormat = ImageFormat.PNG;
            }

            if (!transparent) {
                if (imageFormat.equals(ImageFormat.BMP)) {
                    returnValue = superMap.outputMapToBMP(imagePath);
                } else if (imageFormat.equals(ImageFormat.JPG)) {
                    returnValue = superMap.outputMapToJPG(imagePath);
                } else if (imageFormat.equals(ImageFormat.PNG)) {
                    returnValue = superMap.outputMapToPNG(imagePath, transparent);
                } else {
                    returnValue = superMap.outputMapToPNG(imagePath, transparent);
                }
            }

            else {
                // The transparent branch always renders PNG first and then re-encodes it as GIF at
                // imagePath. The temporary ".png" file is deleted afterwards. Colour (1,1,1) is
                // treated as the transparent colour.
                returnValue = superMap.outputMapToPNG(imagePath, true);
                // 透明GIF图片输出：由生成的png转换为gif

                String newFileName = imagePath;

                FileInputStream fis = new FileInputStream(imagePath + ".png");
                BufferedImage gifImage = ImageIO.read(fis);

                FileOutputStream fos = new FileOutputStream(newFileName);
                AnimatedGifEncoder encoder = new AnimatedGifEncoder();
                encoder.setTransparent(new java.awt.Color(1, 1, 1));
                encoder.start(fos);
                encoder.addFrame(gifImage);
                encoder.finish();

                gifImage.flush();

                fis.close();

                fos.flush();
                fos.close();

                File file = new File(imagePath + ".png");

                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception ex) {
            Logger.warning(Tool.getExceptionMsg(resource.getMessage("MapContainer.outputMap.exception"), ex), LogType.FILE, logName);
        }

        return returnValue;
    }

}
