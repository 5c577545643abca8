package com.torrerio.services;

import com.torrerio.data.ColorGradientType;
import com.torrerio.data.CoordSysTranslator;
import com.torrerio.data.CursorType;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasets;
import com.torrerio.data.Datasource;
import com.torrerio.data.Datasources;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;
import com.torrerio.data.FillGradientMode;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoLineM;
import com.torrerio.data.GeoPoint;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.GeoText;
import com.torrerio.data.Geometrist;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.data.JoinItems;
import com.torrerio.data.JoinType;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.PointM;
import com.torrerio.data.PointMs;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Size2D;
import com.torrerio.data.TextPart;
import com.torrerio.data.TextStyle;
import com.torrerio.data.Unit;
import com.torrerio.data.Workspace;
import com.torrerio.mapping.GraduatedMode;
import com.torrerio.mapping.LabelBackShape;
import com.torrerio.mapping.LayerSettingGrid;
import com.torrerio.mapping.LayerSettingImage;
import com.torrerio.mapping.LayerSettingVector;
import com.torrerio.mapping.Layers;
import com.torrerio.mapping.Map;
import com.torrerio.mapping.OverLengthLabelMode;
import com.torrerio.mapping.RangeMode;
import com.torrerio.mapping.Theme;
import com.torrerio.mapping.ThemeDotDensity;
import com.torrerio.mapping.ThemeGraduatedSymbol;
import com.torrerio.mapping.ThemeGraph;
import com.torrerio.mapping.ThemeGraphTextFormat;
import com.torrerio.mapping.ThemeGraphType;
import com.torrerio.mapping.ThemeLabel;
import com.torrerio.mapping.ThemeRange;
import com.torrerio.mapping.ThemeUnique;
import com.torrerio.mapping.TrackingLayer;
import com.torrerio.services.commontypes.Color;
import com.torrerio.services.commontypes.DatasetInfo;
import com.torrerio.services.commontypes.Entity;
import com.torrerio.services.commontypes.FeatureType;
import com.torrerio.services.commontypes.GraphTextFormat;
import com.torrerio.services.commontypes.GraphType;
import com.torrerio.services.commontypes.ImageFormat;
import com.torrerio.services.commontypes.JoinItem;
import com.torrerio.services.commontypes.Layer;
import com.torrerio.services.commontypes.LayerCollection;
import com.torrerio.services.commontypes.LayerSetting;
import com.torrerio.services.commontypes.LayerSettingType;
import com.torrerio.services.commontypes.MapCoordsSys;
import com.torrerio.services.commontypes.MapImage;
import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.MeasureParam;
import com.torrerio.services.commontypes.MeasureResult;
import com.torrerio.services.commontypes.PJCoordSysType;
import com.torrerio.services.commontypes.Point2D;
import com.torrerio.services.commontypes.Point;
import com.torrerio.services.commontypes.QueryLayerParam;
import com.torrerio.services.commontypes.QueryParam;
import com.torrerio.services.commontypes.Record;
import com.torrerio.services.commontypes.RecordSet;
import com.torrerio.services.commontypes.Rect2D;
import com.torrerio.services.commontypes.Rect;
import com.torrerio.services.commontypes.ResultSet;
import com.torrerio.services.commontypes.ReturnResultSetInfo;
import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.commontypes.SpatialQueryMode;
import com.torrerio.services.commontypes.Style;
import com.torrerio.services.commontypes.SuperMapCollectionLayerSetting;
import com.torrerio.services.commontypes.SuperMapLayerSetting;
import com.torrerio.services.commontypes.SuperMapLayerType;
import com.torrerio.services.commontypes.TextAlignment;
import com.torrerio.services.commontypes.ThemeGraphItem;
import com.torrerio.services.commontypes.ThemeLabelItem;
import com.torrerio.services.commontypes.ThemeRangeItem;
import com.torrerio.services.commontypes.ThemeUniqueItem;
import com.torrerio.services.commontypes.Units;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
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
    
    
    /**
     * 输出跟踪层信息
     * 
     * @param filePath
     * @param format
     */
    private boolean outputTrackingLayer(String filePath, ImageFormat format)
        throws Exception
    {
        boolean returnValue = false;
        if (filePath != null && filePath.length() > 0)
        {
            // 确定输出的图片类型
            if (format == null || format.equals(ImageFormat.DEFAULT))
            {
                // A missing or DEFAULT format falls back to GIF. BMP, JPG and PNG all produce the
                // same transparent PNG output.
                format = ImageFormat.GIF;
            }
            
            if (format.equals(ImageFormat.BMP))
            {
                returnValue = superMap.outputTrackingLayerToPNG(filePath, true);
            }
            else if (format.equals(ImageFormat.JPG))
            {
                returnValue = superMap.outputTrackingLayerToPNG(filePath, true);
            }
            else if (format.equals(ImageFormat.PNG))
            {
                returnValue = superMap.outputTrackingLayerToPNG(filePath, true);
            }
            else
            { // 输出GIF
                // 底图输出透明前景
                returnValue = superMap.outputTrackingLayerToPNG(filePath, true);
                // 转换为GIF图片
                FileInputStream inputStream = new FileInputStream(filePath
                    + ".png");
                BufferedImage src = ImageIO.read(inputStream);
                FileOutputStream outGif = new FileOutputStream(filePath + ".gif");
                AnimatedGifEncoder gifEncoder = new AnimatedGifEncoder();
                // The color (1,1,1) is marked transparent in the GIF, which means true pixels of
                // exactly that color will also turn transparent.
                gifEncoder.setTransparent(new java.awt.Color(1, 1, 1));
                gifEncoder.start(outGif);
                gifEncoder.addFrame(src);
                gifEncoder.finish();
                // 释放资源
                src.flush();
                inputStream.close();
                outGif.flush();
                outGif.close();
                
                File file = new File(filePath + ".png");
                if (file.exists())
                {
                    if (file.delete())
                    {
                        // delete success
                    }
                }
            }
        }
        else
        {
            Logger
                .warning(resource.getMessage("MapContainer.trackingLayer.null"),
                    LogType.FILE,
                    logName);
        }
        return returnValue;
    }
    
    
    /**
     * 获得地图的默认参数
     */
    public MapParam getDefaultMapParam()
    {
        Logger.debug(resource.getMessage("enter.getDefaultMapParam"),
            LogType.FILE,
            logName);
        // A copy is returned so callers cannot alter the stored default parameters.
        MapParam returnValue = new MapParam(defaultMapParam);
        Logger.debug(resource.getMessage("exit.getDefaultMapParam"),
            LogType.FILE,
            logName);
        return returnValue;
    }
    
    /**
     * 输出图例图片
     * 
     * @param mapParam
     * @return
     * @throws Exception
     */
   public String outputLegend(MapParam mapParam)
        throws Exception
    {
        String totalUrl = null;
        String methodName = "outputLegend发生异常：";
        Logger.debug(resource.getMessage("enter.outputLegend"),
            LogType.FILE,
            logName);
        if (mapParam != null)
        {
            if (mapParam.layerCollection != null
                && mapParam.layerCollection.getCount() != 0)
            {
                // The parameter is copied because standardize and setMapStatus rewrite layer names
                // and types, and the caller's object must stay untouched.
                mapParam = new MapParam(mapParam);
                
                // Output is serialized on lockTarget because the map and legend are shared, and
                // their state must not change between setMapStatus and drawing the legend.
                synchronized (lockTarget)
                {
                    // 输出url
                    String outUrl = getFileName();
                    
                    // 实际输出的URL
                    String url = "";
                    if (mapNameHashCode != null && mapNameHashCode.length() > 0)
                    {
                        url = mapNameHashCode + "/" + outUrl;
                    }
                    else
                    {
                        url = outUrl;
                    }
                    
                    // 实际资源路径
                    String strResourcePath = outputSetting.outputDir + url;
                    File f = new File(strResourcePath);
                    File dir = f.getParentFile();
                    // getParentFile() is never null here as long as outputDir or the hash folder
                    // gives the path a directory part.
                    if (!dir.exists())
                    {
                        dir.mkdirs();
                    }
                    
                    mapParam.standardize(defaultMapParam);
                    setMapStatus(mapParam);
                    getMapStatus(mapParam);
                    
                    try
                    {
                        // 图例所有结点可见并刷新
                        superLegend.refresh();
                        // 图例在图片输出
                        BufferedImage bufferedImage = superLegend
                            .outPutToGraphics(false);
                        
                        // JPEG图片输出
                        FileOutputStream out = new FileOutputStream(
                            strResourcePath);
                        // The legend is encoded as JPEG although getFileName gives it a .png
                        // extension.
                        ImageIO.write(bufferedImage, "jpg", out);
                        
                        out.close();
                        
                        totalUrl = outputSetting.url + url;
                    }
                    catch (Exception e1)
                    {
                        String msg = Tool.getExceptionMsg("", e1);
                        Logger
                            .severe(resource
                                .getMessage("MapContainer.outputLegend.exceptionMsg",
                                    msg), LogType.FILE, logName);
                        // The original exception is reduced to its message, so the stack trace
                        // survives only in the log.
                        throw new Exception(msg);
                    }
                }
            }
            else
            {
                String detailMessage = resource
                    .getMessage("MapContainer.outputLegend.layerCollection.null");
                Logger.warning(methodName + detailMessage, LogType.FILE, logName);
                throw new IllegalArgumentException(detailMessage);
            }
        }
        else
        {
            String detailMessage = resource
                .getMessage("MapContainer.outputLegend.MapParam.null");
            Logger.warning(methodName + detailMessage, LogType.FILE, logName);
            throw new IllegalArgumentException(detailMessage);
        }
        Logger.debug(resource.getMessage("exit.outputLegend"),
            LogType.FILE,
            logName);
        return totalUrl;
    }
    
    
    /**
     * 根据当前时间获得截图的名称
     * 
     * @return
     */
    static String getFileName()
    {
        // 通过当前系统的毫秒数确定截图文件名
        long fileName = new Date().getTime();
        // The name comes from the current time in milliseconds, so two outputs in the same
        // millisecond get the same file name. Example: a time of 1000 gives "m1000.png".
        return "m" + fileName + ".png";
    }
    
    


    
    /**
     * 设置地图状态
     * 
     * @param mapParam
     */
    protected void setMapStatus(MapParam mapParam)
    {
        if (mapParam != null)
        {
            try
            {
                // 监测当前地图属性是否满足MapParam 调整地图状态
                Dimension size = superMap.getImageSize();
                // 视图区域ImageSize状态
                if (mapParam.viewer != null)
                {
                    Rect viewer = mapParam.viewer;
                    if (viewer.leftTop != null && viewer.rightBottom != null)
                    {
                        if (viewer.getWidth() > 0 && viewer.getHeight() > 0)
                        {
                            // The image size is only changed when it differs, so repeated requests
                            // of the same size do not resize the map.
                            if ((mapParam.viewer.getWidth() != size.width || mapParam.viewer
                                .getHeight() != size.height))
                            {
                                superMap.setImageSize(new Dimension(
                                    mapParam.viewer.getWidth(),
                                    mapParam.viewer.getHeight()));
                            }
                        }
                        else
                        {
                            Logger.warning(resource
                                .getMessage("MapContainer.setMapStatus.mapParam.viewr.invlid"),
                                LogType.FILE, logName);
                        }
                    }
                    else
                    {
                        Logger.warning(resource
                            .getMessage("MapContainer.setMapStatus.mapParam.viewr.null"),
                            LogType.FILE, logName);
                    }
                }
                else
                {
                    Logger.warning(resource
                        .getMessage("MapContainer.setMapStatus.exception.viewr.null"),
                        LogType.FILE, logName);
                }      
                // 判断地图参数正确性
                if (mapParam.rectifyType == null)
                {
                    // 即未设置地图参数校正方式 ，需要进行具体判断
                    if ((mapParam.center == null || !(mapParam.mapScale > Math.pow(10,
                        -10)))
                        && (mapParam.viewBounds == null || !mapParam.viewBounds
                            .isValid()))
                    {
                        // 不存在对应的地图状态参数
                        Logger.warning(resource
                            .getMessage("MapContainer.setMapStatus.rectifyType.null"),
                            LogType.FILE, logName);
                    }
                }
                else if (!mapParam.rectifyType
                    .equals(MapParam.RectifyType.BYCENTERANDMAPSCALE))
                {
                    if (mapParam.viewBounds == null
                        || !mapParam.viewBounds.isValid())
                    {
                        // 输出警告日志。。。地图范围
                        Logger
                            .warning(resource
                                .getMessage(
                                    "MapContainer.setMapStatus.rectifyType.BYCENTERANDMAPSCALE",
                                    mapParam.viewBounds == null ? null
                                        : mapParam.viewBounds.toString()),
                                LogType.FILE,
                                logName);
                    }
                }
                // 按参数图层的顺序调整地图图层
                Layers layers = superMap.getLayers();
                int index = 0;// 记录添加图层在mapping layers中的索引
                com.torrerio.mapping.Layer findSupermapLayer = null;
                com.torrerio.mapping.Layer findLayerObject = null;
                if (mapParam.layerCollection != null)
                {
                    LayerCollection supermapCollection = getSuperMapCollection(mapParam.layerCollection);
                    if (supermapCollection != null)
                    {
                        int count = supermapCollection.getCount();
                        Layer es = null;
                        Layer me = null;
                        // lastMapParam is read without a null check, so it must be set before this
                        // method runs; its layers give the values this request is diffed against,
                        // keyed by layer name.
                        LayerCollection mySupermapCollection = getSuperMapCollection(lastMapParam.layerCollection);
                        
                        for (int i = 0; i < count; i++)
                        {
                            findSupermapLayer = null;
                            
                            es = supermapCollection.get(i);
                            if (es == null)
                            {
                                Logger.warning("layer(" + i + ") == null",
                                    LogType.FILE,
                                    logName);
                            }
                            else
                            {
                                String layerName = es.name;
                                me = null;
                                if (mySupermapCollection != null)
                                {
                                    // me is the previous request's layer with the same name, or
                                    // null, in which case every property below is applied
                                    // unconditionally.
                                    me = mySupermapCollection.get(layerName);
                                }
                                LayerSetting layerSetting = es
                                    .getLayerSetting();
                                if (layerSetting != null
                                    && LayerSettingType.SUPERMAP
                                        .equals(layerSetting.layerSettingType)
                                    && layerSetting instanceof SuperMapLayerSetting)
                                {
                                    SuperMapLayerSetting supermaplayersetting = (SuperMapLayerSetting)layerSetting;
                                    if (supermaplayersetting.datasetInfo != null
                                        && supermaplayersetting.datasetInfo.datasetName != null
                                        && supermaplayersetting.datasetInfo.datasourceName != null
                                        && supermaplayersetting.datasetInfo.datasetType != null)
                                    {
                                        // Map layers are looked up by name; a name that does not
                                        // exist leads to the branch below, which builds the layer
                                        // from the datasource and dataset named in datasetInfo.
                                        findLayerObject = layers.get(layerName);
                                        findSupermapLayer = findLayerObject;
                                        if (findLayerObject != null)
                                        {
                                            if (isLayerMatchingObjectsLayer(es,
                                                findLayerObject))// 判断底图与参数图层是否一致
                                            {
                                                Theme theme = findLayerObject
                                                    .getTheme();
                                                com.torrerio.services.commontypes.Theme supermapTheme = supermaplayersetting
                                                    .getTheme();
                                                com.torrerio.services.commontypes.Theme myTheme = null;
                                                if (me != null)
                                                {
                                                    // The previous layer's setting is cast without a
                                                    // type check; this assumes the previous parameter
                                                    // only ever held SuperMap settings for a layer of
                                                    // the same name.
                                                    myTheme = ((SuperMapLayerSetting)me
                                                        .getLayerSetting())
                                                        .getTheme();
                                                }
                                                
                                                Dataset dataset = findLayerObject
                                                    .getDataset();
                                                // 存图层在mapping中原来索引
                                                int findLayerIndex = layers
                                                    .indexOf(layerName);
                                                boolean changeName = false;
                                                com.torrerio.mapping.Layer sml = null;
                                                if (theme == null
                                                    && supermapTheme == null)
                                                {   // 无专题图，仅调整地图顺序
                                                }
                                                else
                                                {
                                                    if (theme != null
                                                        && supermapTheme != null
                                                        && supermapTheme.themeType != null
                                                        && theme
                                                            .getType()
                                                            .name()
                                                            .equals(supermapTheme.themeType
                                                                .getName()))
                                                    {// 当前参数图层专题化与当前Mapping图层专题样式一致
                                                        // A theme of the same type is only rewritten when it
                                                        // differs from the previous request, so an unchanged
                                                        // parameter costs no update; a missing previous
                                                        // layer (me == null) always forces an update.
                                                        if (myTheme == null
                                                            || !myTheme
                                                                .equals(supermapTheme))
                                                        {// 与上一次的参数不同时更新专题图
                                                            setTheme(supermapTheme,
                                                                theme);
                                                        }
                                                    }
                                                    else if (supermapTheme == null
                                                            && theme != null)
                                                    {// 参数配置中需要将专题化去除
                                                        // Removing a theme is done by adding a plain layer
                                                        // over the same dataset instead of changing the
                                                        // existing layer; the old themed layer stays in the
                                                        // map and, if it ends up after index, is hidden by
                                                        // the trailing loop.
                                                        changeName = true;
                                                        sml = layers
                                                            .add(dataset, true);
                                                        if (sml == null)
                                                        {
                                                            Logger
                                                                .warning(
                                                                    resource
                                                                        .getMessage(
                                                                            "MapContainer.setMapStatus.setMapStatus.exceptionMsg",
                                                                            supermaplayersetting.datasetInfo.datasetName),
                                                                    LogType.FILE,
                                                                    logName);
                                                        }
                                                    }
                                                    else if (supermapTheme != null
                                                            && (theme == null || (theme != null
                                                            && supermapTheme.themeType != null && !supermapTheme.themeType
                                                                .equals(theme.getType()))))
                                                    {// 参数中需要将专题化添加
                                                        // This branch is reached both when the map layer has
                                                        // no theme and when the theme types differ; a new
                                                        // themed layer is added and the old one is left for
                                                        // the trailing loop to hide.
                                                        changeName = true;
                                                        Theme superTheme = getTheme(supermapTheme);
                                                        if (superTheme != null)
                                                        {
                                                            sml = layers.add(
                                                                dataset,
                                                                superTheme,
                                                                true);
                                                            if (sml == null)
                                                            {
                                                                Logger
                                                                    .warning(
                                                                        resource
                                                                            .getMessage(
                                                                                "MapContainer.setMapStatus.setMapStatus.exception",
                                                                                supermaplayersetting.datasetInfo.datasetName),
                                                                        LogType.FILE,
                                                                        logName);
                                                            }
                                                        }
                                                        else
                                                        {// 不支持的专题图
                                                            Logger
                                                                .warning(
                                                                    resource
                                                                        .getMessage(
                                                                            "MapContainer.setMapStatus.setMapStatus.exception",
                                                                            new String[] {
                                                                                i + "",
                                                                                supermapTheme.themeType.getName() }),
                                                                    LogType.FILE,
                                                                    logName);
                                                        }
                                                    }
                                                    else
                                                    {// 理论上不可能出现，趋于保险处理
                                                        Logger
                                                            .warning(
                                                                resource
                                                                    .getMessage("MapContainer.setMapStatus.setMapStatus.exception"),
                                                                LogType.FILE,
                                                                logName);
                                                    }
                                                }
                                                
                                                if (changeName)
                                                {
                                                    if (sml == null)
                                                    {
                                                        Logger
                                                            .warning(
                                                                resource
                                                                    .getMessage("MapContainer.setMapStatus.addDataset.exception",
                                                                        supermaplayersetting.datasetInfo.datasetName),
                                                                LogType.FILE,
                                                                logName);
                                                    }
                                                    else
                                                    {// 成功将此数据集对应的图层添加至mapping
                                                     // layers中，并移动至0处
                                                        if (layers
                                                            .moveTo(0, index))// 新添加的图层位于0处，将其移动至index处
                                                        {
                                                            // movesuccess
                                                            findSupermapLayer = sml;
                                                        }
                                                        else
                                                        {// movefailed
                                                            Logger
                                                                .warning(
                                                                    resource
                                                                        .getMessage("MapContainer.setMapStatus.moveFromFirst.fail",
                                                                            index + ""),
                                                                    LogType.FILE,
                                                                    logName);
                                                        }
                                                        
                                                        // 参数图层的名字和标题与新图层保持一致
                                                        es.name = sml.getName();
                                                        es.caption = sml
                                                            .getCaption();
                                                        
                                                        // index advances even if the move failed, so later
                                                        // layers keep their intended slots and the failed
                                                        // layer is left wherever add placed it.
                                                        index++;
                                                    }
                                                }
                                                else
                                                {
                                                    // 将图层从原索引处移动至index处
                                                    if (!layers.moveTo(
                                                        findLayerIndex,
                                                        index))
                                                    {// movefailed
                                                        Logger
                                                            .warning(
                                                                resource
                                                                    .getMessage("MapContainer.setMapStatus.moveLayer.fail",
                                                                        new String[] {
                                                                            findLayerIndex
                                                                                + "",
                                                                            index
                                                                                + "" }),
                                                                LogType.FILE,
                                                                logName);
                                                    }
                                                    
                                                    index++;
                                                }
                                                
                                            }
                                            else
                                            {
                                                Logger
                                                    .warning(
                                                        resource
                                                            .getMessage("MapContainer.setMapStatus.datasetInfo.notMatch"),
                                                        LogType.FILE,
                                                        logName);
                                            }
                                            
                                        }
                                        else
                                        {
                                            DatasetInfo datasetInfo = supermaplayersetting.datasetInfo;
                                            Datasources suds = superWorkspace
                                                .getDatasources();
                                            if (suds != null)
                                            {
                                                Datasource datasource = suds
                                                    .get(datasetInfo.datasourceName);
                                                if (datasource != null)
                                                {
                                                    Datasets dss = datasource
                                                        .getDatasets();
                                                    if (dss != null)
                                                    {
                                                        Dataset dataset = null;
                                                        // Network point datasets are not reached through a
                                                        // plain name lookup and are resolved through
                                                        // getNetworkPointDataset instead.
                                                        if (com.torrerio.services.commontypes.DatasetType.NETWORKPOINT
                                                            .equals(datasetInfo.datasetType))
                                                        {// 增加网络点数据集
                                                            dataset = getNetworkPointDataset(
                                                                dss,
                                                                datasetInfo.datasetName);
                                                        }
                                                        else
                                                        {
                                                            dataset = dss
                                                                .get(datasetInfo.datasetName);
                                                        }
                                                        
                                                        if (dataset != null)
                                                        {
                                                            com.torrerio.services.commontypes.Theme supermapTheme = supermaplayersetting
                                                                .getTheme();
                                                            com.torrerio.mapping.Layer superlayer = null;
                                                            if (supermapTheme != null)
                                                            {
                                                                Theme superTheme = getTheme(supermapTheme);
                                                                if (superTheme != null)
                                                                {
                                                                    superlayer = layers
                                                                        .add(
                                                                            dataset,
                                                                            superTheme,
                                                                            true);
                                                                    if (superlayer == null)
                                                                    {
                                                                        Logger
                                                                            .warning(
                                                                                resource
                                                                                    .getMessage("MapContainer.setMapStatus.addDataset.toSmlayer.fail",
                                                                                        supermaplayersetting.datasetInfo.datasetName),
                                                                                LogType.FILE,
                                                                                logName);
                                                                    }
                                                                }
                                                                else
                                                                {// 不支持的专题图
                                                                    Logger
                                                                        .warning(
                                                                            resource
                                                                                .getMessage("MapContainer.setMapStatus.setMapStatus.exception.notSupport",
                                                                                    new String[] {
                                                                                        i + "",
                                                                                        supermapTheme.themeType
                                                                                            .getName() }),
                                                                            LogType.FILE,
                                                                            logName);
                                                                }
                                                            }
                                                            else
                                                            {
                                                                superlayer = layers
                                                                    .add(dataset,
                                                                        true);
                                                                if (superlayer == null)
                                                                {
                                                                    Logger
                                                                        .warning(
                                                                            resource
                                                                                .getMessage("MapContainer.setMapStatus.addDataset.failed",
                                                                                    supermaplayersetting.datasetInfo.datasetName),
                                                                            LogType.FILE,
                                                                            logName);
                                                                }
                                                            }
                                                            
                                                            if (superlayer != null)
                                                            {
                                                                if (layers
                                                                    .moveTo(0,
                                                                        index))// 新添加的图层位于0处，将其移动至index处
                                                                {// movesuccess
                                                                    findSupermapLayer = superlayer;
                                                                }
                                                                else
                                                                {// movefailed
                                                                    Logger
                                                                        .warning(
                                                                            resource
                                                                                .getMessage("MapContainer.setMapStatus.moveFromFirst.fail",
                                                                                    index + ""),
                                                                            LogType.FILE,
                                                                            logName);
                                                                }
                                                                
                                                                // 参数图层的名字、标题和数据集类型与新图层保持一致
                                                                es.name = superlayer
                                                                    .getName();
                                                                es.caption = superlayer
                                                                    .getCaption();
                                                                // The stored dataset type is replaced by the type of
                                                                // the dataset actually added, so the next diff sees
                                                                // what the map really holds.
                                                                if (es.getLayerSetting() != null
                                                                    && es
                                                                        .getLayerSetting() instanceof SuperMapLayerSetting)
                                                                {
                                                                    ((SuperMapLayerSetting)es
                                                                        .getLayerSetting()).datasetInfo.datasetType = (com.torrerio.services.commontypes.DatasetType)com.torrerio.services.commontypes.DatasetType
                                                                        .parse(com.torrerio.services.commontypes.DatasetType.class,
                                                                            superlayer
                                                                                .getDataset()
                                                                                .getType()
                                                                                .value());
                                                                }
                                                                index++;
                                                            }
                                                        }
                                                        else
                                                        {
                                                            Logger
                                                                .warning(
                                                                    resource
                                                                        .getMessage("MapContainer.setMapStatus.datasetName.atPositin.notExists",
                                                                            new String[] {
                                                                                supermaplayersetting.datasetInfo.datasetName,
                                                                                i
                                                                                    + "" }),
                                                                    LogType.FILE,
                                                                    logName);
                                                        }
                                                    }
                                                    else
                                                    {
                                                        Logger
                                                            .warning(
                                                                resource
                                                                    .getMessage("MapContainer.setMapStatus.datasets.null",
                                                                        datasource
                                                                            .getAlias()),
                                                                LogType.FILE,
                                                                logName);
                                                    }
                                                }
                                                else
                                                {
                                                    Logger
                                                        .warning(
                                                            resource
                                                                .getMessage("MapContainer.setMapStatus.datasetInfo.notExist",
                                                                    new String[] {
                                                                        supermaplayersetting.datasetInfo.datasourceName,
                                                                        i + "" }),
                                                            LogType.FILE,
                                                            logName);
                                                }
                                            }
                                            else
                                            {
                                                Logger
                                                    .warning(
                                                        resource
                                                            .getMessage("MapContainer.setMapStatus.setMapStatus.exception"),
                                                        LogType.FILE,
                                                        logName);
                                            }
                                        }
                                    }
                                    else
                                    {
                                        Logger
                                            .warning(
                                                resource
                                                    .getMessage("MapContainer.setMapStatus.supermapcollection.layer.invalid",
                                                        i + ""),
                                                LogType.FILE,
                                                logName);
                                    }
                                }
                                else
                                {
                                    Logger
                                        .warning(
                                            resource
                                                .getMessage("MapContainer.setMapStatus.layerSetting.notSuperMapLayerSetting",
                                                    i + ""),
                                            LogType.FILE,
                                            logName);
                                }
                                
                                // findSupermapLayer stays null when the layer could not be found,
                                // matched or added, so its properties are skipped for this pass.
                                if (findSupermapLayer != null)
                                {
                                    
                                    // 仅更新与上一次参数不同的图层属性
                                    if (es.caption != null
                                        && (me == null
                                            || me.caption == null || !me.caption
                                            .equals(es.caption)))
                                    {
                                        findSupermapLayer.setCaption(es.caption);
                                    }
                                    if ((me == null || me.minScale != es.minScale))
                                    {
                                        findSupermapLayer
                                            .setMinVisibleScale(es.minScale);
                                    }
                                    
                                    if ((me == null || me.maxScale != es.maxScale))
                                    {
                                        findSupermapLayer
                                            .setMaxVisibleScale(es.maxScale);
                                    }
                                    
                                    if ((me == null || me.visible != es.visible))
                                    {
                                        findSupermapLayer.setVisible(es.visible);
                                    }
                                    
                                    if ((me == null || me.queryable != es.queryable))
                                    {
                                        findSupermapLayer
                                            .setSelectable(es.queryable);
                                    }
                                    
                                    if (es.description != null
                                        && (me == null
                                            || me.description == null || !me.description
                                            .equals(es.description)))
                                    {
                                        findSupermapLayer
                                            .setDescription(es.description);
                                    }
                                    
                                    if (me == null
                                        || me.isSymbolScalable != es.isSymbolScalable)
                                    {
                                        findSupermapLayer
                                            .setSymbolScalable(es.isSymbolScalable);
                                    }
                                    
                                    // Symbol scale and minimum geometry size are also resent when
                                    // the previous value was zero or less, so a non-positive
                                    // previous value never suppresses an update; a negative new
                                    // value is never applied.
                                    if (es.symbolScale >= 0
                                        && (me == null || me.symbolScale <= 0 || me.symbolScale != es.symbolScale))
                                    {
                                        findSupermapLayer
                                            .setSymbolScale(es.symbolScale);
                                    }
                                    
                                    if (es.minVisibleGeometrySize >= 0
                                        && (me == null
                                            || me.minVisibleGeometrySize <= 0 || me.minVisibleGeometrySize != es.minVisibleGeometrySize))
                                    {
                                        findSupermapLayer
                                            .setMinVisibleGeometrySize(es.minVisibleGeometrySize);
                                    }
                                    
                                    Dataset dataset = findSupermapLayer.getDataset();
                                    if (dataset != null)
                                    {
                                        if (dataset instanceof DatasetVector)
                                        {
                                            QueryParameter queryParameter = findSupermapLayer
                                                .getDisplayFilter();
                                            if (queryParameter == null)
                                            {
                                                queryParameter = new QueryParameter();
                                            }
                                            if (layerSetting != null
                                                && LayerSettingType.SUPERMAP
                                                    .equals(layerSetting.layerSettingType)
                                                && layerSetting instanceof SuperMapLayerSetting)
                                            {
                                                SuperMapLayerSetting supermaplayersetting = (SuperMapLayerSetting)layerSetting;
                                                
                                                com.torrerio.mapping.LayerSetting layersetting = findSupermapLayer
                                                    .getAdditionalSetting();
                                                if (layersetting != null)
                                                {
                                                    com.torrerio.mapping.LayerSettingType layerSettingType = layersetting
                                                        .getType();
                                                    if (com.torrerio.mapping.LayerSettingType.VECTOR
                                                        .equals(layerSettingType))
                                                    {// 矢量图层
                                                        LayerSettingVector vet = (LayerSettingVector)layersetting;
                                                        
                                                        // The previous setting's style is compared through
                                                        // an unchecked cast, which has the same assumption
                                                        // as the theme lookup above.
                                                        if (supermaplayersetting.style != null
                                                            && (me == null || !supermaplayersetting.style
                                                                .equals(((SuperMapLayerSetting)me
                                                                    .getLayerSetting()).style)))
                                                        {
                                                            GeoStyle geoStyle = getGeoStyle(supermaplayersetting.style);
                                                            if (geoStyle != null)
                                                            {
                                                                vet
                                                                    .setStyle(geoStyle);
                                                            }
                                                        }
                                                        
                                                    }
                                                    else if (com.torrerio.mapping.LayerSettingType.IMAGE
                                                        .equals(layerSettingType))
                                                    {// 图像图层
                                                        LayerSettingImage imageLayerSetting = (LayerSettingImage)layersetting;
                                                        
                                                        // 亮度 对比度等
                                                        imageLayerSetting
                                                            .setBrightness(supermaplayersetting.brightness);
                                                        imageLayerSetting
                                                            .setContrast(supermaplayersetting.contrast);
                                                        imageLayerSetting
                                                            .setOpaqueRate(supermaplayersetting.opaqueRate);
                                                    }
                                                    else if (com.torrerio.mapping.LayerSettingType.GRID
                                                        .equals(layerSettingType))
                                                    {// 栅格图层
                                                    }
                                                }
                                                
                                                if (supermaplayersetting.joinItems != null)
                                                {
                                                    setJoinItemsForTheme(supermaplayersetting.joinItems,
                                                        queryParameter);
                                                }
                                            }
                                            
                                            // An empty or missing filter always clears the
                                            // attribute filter. A non-empty filter equal to the
                                            // previous one is left as the layer already holds it.
                                            if (es.displayFilter != null
                                                && es.displayFilter.length() > 0)
                                            {
                                                if (me == null
                                                    || me.displayFilter == null
                                                    || !es.displayFilter
                                                        .equals(me.displayFilter))
                                                {
                                                    queryParameter
                                                        .setAttributeFilter(es.displayFilter);
                                                }
                                            }
                                            else
                                            {
                                                queryParameter
                                                    .setAttributeFilter("");
                                            }
                                            // QueryParameter过滤条件设置
                                            findSupermapLayer
                                                .setDisplayFilter(queryParameter);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        Logger
                            .warning(
                                resource
                                    .getMessage("MapContainer.setMapStatus.layerOfSupermapcollection.notExist"),
                                LogType.FILE,
                                logName);
                    }
                }
                
                // 多余图层设置为不可见和不可查询
                if ((layers.getCount() - index) > 0)
                {
                    // getCount() is re-read on each pass, and from index on these are layers the
                    // parameter did not name, or that could not be placed, so they are hidden and
                    // made unselectable rather than removed.
                    for (int j = index; j < layers.getCount(); j++)
                    {
                        
                        com.torrerio.mapping.Layer layer = layers.get(j);
                        if (layer != null)
                        {
                            layer.setVisible(false);
                            layer.setSelectable(false);
                        }
                        
                    }
                }
                
                // 设置跟踪图层
                Rect2D defaultBounds = defaultMapParam.mapBounds;
                Rect2D myBounds = mapParam.viewBounds;
                // The disjointness test dereferences viewBounds and both corners without null
                // checks, so a null here throws and is caught below as a general failure after the
                // layer work has already been applied. Overlap is inclusive: bounds that merely
                // touch on an edge still count as intersecting and get the tracking layer.
                if (myBounds.leftBottom.x > defaultBounds.rightTop.x
                    || myBounds.leftBottom.y > defaultBounds.rightTop.y
                    || myBounds.rightTop.x < defaultBounds.leftBottom.x
                    || myBounds.rightTop.y < defaultBounds.leftBottom.y)
                {// 即完全不相交的地图范围，不设置跟踪图层
                }
                else
                {
                    // 判断TrackingLayer添加参数更新
                    setTrackingLayer(mapParam);
                }
                
                // 刷新底图
                superMap.refresh();
            }
            catch (Exception e)
            {
                // 设置地图状态异常，记录日志
                String detailMessage = Tool.getExceptionMsg(resource
                    .getMessage("MapContainer.setMapStatus.setMapStatus.exception"),
                    e);
                // Every failure inside the map update ends here as a warning and is not rethrown,
                // so callers such as outputLegend go on to render whatever partial state the map
                // was left in.
                Logger.warning(detailMessage, LogType.FILE, logName);
            }
        }
    }

    // -------------------
    // 主题的转换与设置
    // -------------------  

    /**
     * 判断服务端的图层和SuperMap的图层是否匹配。
     *
     * @param svrLayer 服务端图层对象。
     * @param smLayer  SuperMap图层对象。
     * @return 服务端的图层和SuperMap的图层是否匹配，true表示匹配。
     */
    private boolean isLayerMatchingObjectsLayer(Layer svrLayer,
                                                com.torrerio.mapping.Layer smLayer) {
        // A layer matches only when the dataset name, the datasource alias and the dataset type
        // all agree. Any null along the way leaves the result false.
        boolean matching = false;

        if (svrLayer != null && svrLayer.isHavingValidDatasetInfo()) {
            Dataset smDataset = smLayer.getDataset();
            // The cast assumes a layer with valid dataset info always carries a
            // SuperMapLayerSetting. Any other setting type throws ClassCastException here.
            SuperMapLayerSetting superMapLayerSetting = (SuperMapLayerSetting) svrLayer.getLayerSetting();
            // 先比较数据集名称，再比较所在数据源名称
            if (smDataset != null && superMapLayerSetting.datasetInfo.datasetName.equals(smDataset.getName())) {
                Datasource smDatasource = smDataset.getDatasource();
                if (smDatasource != null && superMapLayerSetting.datasetInfo.datasourceName.equals(smDatasource.getAlias())) {
                    DatasetType smDatasetType = smDataset.getType();
                    com.torrerio.services.commontypes.DatasetType svrDatasetType = superMapLayerSetting.datasetInfo.datasetType;
                    // 再比较数据集类型
                    if (smDatasetType != null
                            && smDatasetType.name().equals(svrDatasetType.getName())) {
                        matching = true;
                    } else if (svrDatasetType != null && (svrDatasetType.equals(com.torrerio.services.commontypes.DatasetType.NETWORKPOINT)
                            && smDatasetType.equals(DatasetType.POINT))) {
                        // 服务端的数据没有NETWORKPOINT类型的。和POINT等价。
                        matching = true;
                    }
                }
            }
        }
        return matching;
    }

    /**
     * SuperMap的主题转换为服务端的主题。相当于将内核的主题对象转换为逻辑中的中间对象。
     *
     * @param theme SuperMap的主题对象。
     * @return 服务端的专题图对象。
     */
    private com.torrerio.services.commontypes.Theme getTheme(Theme theme) {
        // The result stays null when the input is null, when its type is null, or when the type is
        // not one of the six handled here. Callers must handle a null result.
        com.torrerio.services.commontypes.Theme svrTheme = null;
        if (theme != null) {
            com.torrerio.mapping.ThemeType themeType = theme.getType();
            if (themeType != null) {
                if (themeType.equals(com.torrerio.mapping.ThemeType.LABEL)) {
                    svrTheme = getThemeLabel((ThemeLabel) theme);
                } else if (themeType.equals(com.torrerio.mapping.ThemeType.RANGE)) {
                    svrTheme = getThemeRange((ThemeRange) theme);
                } else if (themeType.equals(com.torrerio.mapping.ThemeType.UNIQUE)) {
                    svrTheme = getThemeUnique((ThemeUnique) theme);
                } else if (themeType.equals(com.torrerio.mapping.ThemeType.DOTDENSITY)) {
                    svrTheme = getThemeDotDensity((ThemeDotDensity) theme);
                } else if (themeType.equals(com.torrerio.mapping.ThemeType.GRADUATEDSYMBOL)) {
                    svrTheme = getThemeGraduatedSymbol((ThemeGraduatedSymbol) theme);
                } else if (themeType.equals(com.torrerio.mapping.ThemeType.GRAPH)) {
                    svrTheme = getThemeGraph((ThemeGraph) theme);
                } else {
                    // Unsupported theme types are logged at debug level only, so they drop out
                    // silently under normal log levels.
                    Logger.debug(
                            resource.getMessage("MapContainer.getTheme1.notSupportType", theme.getType().name()),
                            com.torrerio.services.utility.logging.LogType.FILE, logName);
                }
            } else {
                Logger.warning(resource.getMessage("MapContainer.getTheme1.getTheme.getType.null"),
                        com.torrerio.services.utility.logging.LogType.FILE, logName);
            }
        }
        return svrTheme;
    }

    /**
     * Theme类对象向SuperMapTheme类对象的转换。
     *
     * @param theme 待转换的主题图对象。
     * @return SuperMapTheme类对象。
     */
    private Theme getTheme(com.torrerio.services.commontypes.Theme theme) throws Exception {
        // Only LABEL, RANGE, UNIQUE, GRAPH, DOTDENSITY and GRADUATEDSYMBOL produce a theme. Any
        // other type returns null without logging.
        Theme smTheme = null;
        if (theme != null) {
            com.torrerio.services.commontypes.ThemeType themeId = theme.themeType;
            if (com.torrerio.services.commontypes.ThemeType.LABEL.equals(themeId)) {
                smTheme = new ThemeLabel();
                setThemeLabel((com.torrerio.services.commontypes.ThemeLabel) theme,
                        (ThemeLabel) smTheme);
            } else if (com.torrerio.services.commontypes.ThemeType.RANGE.equals(themeId)) {
                // 自定义配置分段专题图。
                com.torrerio.services.commontypes.ThemeRange themeRange = (com.torrerio.services.commontypes.ThemeRange) theme;
                // layerName must be exactly "dataset@datasourceAlias". For example, "Roads@World"
                // gives dataset "Roads" in the datasource with alias "World". No '@', or more than
                // one '@', skips generation from data.
                if (themeRange.makeDefaultParam != null && themeRange.makeDefaultParam.layerName != null) {
                    String[] tmp = themeRange.makeDefaultParam.layerName.split("@");
                    if (tmp.length == 2) {
                        String datasetName = tmp[0];
                        String datasoruceAlias = tmp[1];
                        Datasource dt = superWorkspace.getDatasources().get(datasoruceAlias);
                        // The dataset must exist in that datasource. The cast below assumes it is
                        // a vector dataset.
                        if (null != dt && dt.getDatasets().contains(datasetName)) {
                            DatasetVector dtv = (DatasetVector) dt.getDatasets().get(datasetName);
                            ColorGradientType colorGradientType = null;
                            if (themeRange.makeDefaultParam.colorGradientType != null) {
                                colorGradientType = (ColorGradientType) ColorGradientType.parse(ColorGradientType.class,
                                        themeRange.makeDefaultParam.colorGradientType.value());
                            } else {
                                // A missing gradient falls back to YELLOWRED, and a missing range
                                // mode falls back to EQUALINTERVAL.
                                colorGradientType = ColorGradientType.YELLOWRED;
                            }

                            RangeMode rangeMode = null;
                            if (themeRange.makeDefaultParam.rangeMode != null) {
                                rangeMode = (RangeMode) RangeMode.parse(RangeMode.class, themeRange.makeDefaultParam.rangeMode.value());
                            } else {
                                rangeMode = RangeMode.EQUALINTERVAL;
                            }

                            // makeDefault builds breaks and colors from the dataset's values.
                            // setThemeRange is then applied on top, so explicit items in the
                            // request replace the generated ones.
                            smTheme = ThemeRange.makeDefault(dtv, themeRange.rangeExpression, rangeMode,
                                    themeRange.makeDefaultParam.rangeParameter, colorGradientType);
                        }
                    }
                }

                // This covers both a missing makeDefaultParam and a failed lookup. Either way an
                // empty range theme is still produced and filled from the request alone.
                if (smTheme == null) {
                    smTheme = new ThemeRange();
                }
                setThemeRange((com.torrerio.services.commontypes.ThemeRange) theme, (ThemeRange) smTheme);
            } else if (com.torrerio.services.commontypes.ThemeType.UNIQUE.equals(themeId)) {
                com.torrerio.services.commontypes.ThemeUnique themeUnique = (com.torrerio.services.commontypes.ThemeUnique) theme;
                if (themeUnique.makeDefaultParam != null && themeUnique.makeDefaultParam.layerName != null) {
                    String[] tmp = themeUnique.makeDefaultParam.layerName.split("@");
                    if (tmp.length == 2) {
                        String datasetName = tmp[0];
                        String datasoruceAlias = tmp[1];
                        Datasource dt = superWorkspace.getDatasources().get(datasoruceAlias);
                        if (null != dt && dt.getDatasets().contains(datasetName)) {
                            DatasetVector dtv = (DatasetVector) dt.getDatasets().get(datasetName);
                            if (themeUnique.makeDefaultParam.colorGradientType != null) {
                                ColorGradientType colorGradientType = null;
                                colorGradientType = (ColorGradientType) ColorGradientType.parse(ColorGradientType.class, themeUnique.makeDefaultParam.colorGradientType.value());
                                smTheme = ThemeUnique.makeDefault(dtv, themeUnique.uniqueExpression, colorGradientType);
                            } else {
                                // Unique themes use GREENORANGEVIOLET when no gradient is given.
                                smTheme = ThemeUnique.makeDefault(dtv, themeUnique.uniqueExpression, ColorGradientType.GREENORANGEVIOLET);
                            }
                        }
                    }
                }

                // As with the range theme, an unresolved layer still yields an empty unique theme,
                // which the request then fills.
                if (smTheme == null) {
                    smTheme = new ThemeUnique();
                }
                setThemeUnique((com.torrerio.services.commontypes.ThemeUnique) theme, (ThemeUnique) smTheme);
            } else if (com.torrerio.services.commontypes.ThemeType.GRAPH.equals(themeId)) {
                smTheme = new ThemeGraph();
                setThemeGraph((com.torrerio.services.commontypes.ThemeGraph) theme, (ThemeGraph) smTheme);
            } else if (com.torrerio.services.commontypes.ThemeType.DOTDENSITY.equals(themeId)) {
                smTheme = new ThemeDotDensity();
                setThemeDotDensity((com.torrerio.services.commontypes.ThemeDotDensity) theme, (ThemeDotDensity) smTheme);
            } else if (com.torrerio.services.commontypes.ThemeType.GRADUATEDSYMBOL.equals(themeId)) {
                smTheme = new ThemeGraduatedSymbol();
                setThemeGraduatedSymbol((com.torrerio.services.commontypes.ThemeGraduatedSymbol) theme, (ThemeGraduatedSymbol) smTheme);
            }
        }
        return smTheme;
    }

    /**
     * Theme类向SuperMapTheme映射的方法。theme和smTheme都不能为null。
     *
     * @param theme   Theme类对象。
     * @param smTheme SuperMapTheme类对象。
     */
    private void setTheme(com.torrerio.services.commontypes.Theme theme, Theme smTheme) throws Exception {
        // Both arguments are required. When the two objects are of mismatched theme kinds, nothing
        // is changed and only a warning is logged.
        if (theme == null || smTheme == null) {
            throw new IllegalArgumentException("setTheme发生异常：theme和smTheme至少有一个为null");
        }
        if (theme instanceof com.torrerio.services.commontypes.ThemeLabel && smTheme instanceof ThemeLabel) {
            setThemeLabel((com.torrerio.services.commontypes.ThemeLabel) theme, (ThemeLabel) smTheme);
        } else if (theme instanceof com.torrerio.services.commontypes.ThemeRange && smTheme instanceof ThemeRange) {
            // smTheme was checked to be non-null above, so this branch never runs, and neither
            // does the matching one for the unique theme.
            if (smTheme == null) {
                smTheme = new ThemeRange();
            }
            setThemeRange((com.torrerio.services.commontypes.ThemeRange) theme, (ThemeRange) smTheme);
        } else if (theme instanceof com.torrerio.services.commontypes.ThemeUnique && smTheme instanceof ThemeUnique) {
            if (smTheme == null) {
                smTheme = new ThemeUnique();
            }
            setThemeUnique((com.torrerio.services.commontypes.ThemeUnique) theme, (ThemeUnique) smTheme);
        } else if (theme instanceof com.torrerio.services.commontypes.ThemeGraph && smTheme instanceof ThemeGraph) {
            setThemeGraph((com.torrerio.services.commontypes.ThemeGraph) theme, (ThemeGraph) smTheme);
        } else if (theme instanceof com.torrerio.services.commontypes.ThemeDotDensity && smTheme instanceof ThemeDotDensity) {
            setThemeDotDensity((com.torrerio.services.commontypes.ThemeDotDensity) theme, (ThemeDotDensity) smTheme);
        } else if (theme instanceof com.torrerio.services.commontypes.ThemeGraduatedSymbol && smTheme instanceof ThemeGraduatedSymbol) {
            setThemeGraduatedSymbol((com.torrerio.services.commontypes.ThemeGraduatedSymbol) theme, (ThemeGraduatedSymbol) smTheme);
        } else {
            Logger.warning(resource.getMessage("MapContainer.setTheme.fail"),
                    com.torrerio.services.utility.logging.LogType.FILE, logName);
        }
    }

    /**
     * ThemeLabel类向SuperMapThemeLabel类映射的方法。smThemeLabel不能为null。
     *
     * @param themeLabel   ThemeLabel类对象。
     * @param smThemeLabel SuperMapThemeLabel类对象。
     */
    private void setThemeLabel(com.torrerio.services.commontypes.ThemeLabel themeLabel,
                               ThemeLabel smThemeLabel) throws Exception {
        // A null target throws, while a null source leaves the target untouched and returns
        // normally.
        if (smThemeLabel == null) {
            throw new Exception("setThemeLabel发生异常:smThemeLabel is null");
        }
        if (themeLabel == null) {
            return;
        }
        // Every exception raised from here on is caught and logged, not thrown. The caller cannot
        // tell that the mapping stopped partway.
        try {
            // labelExpression不为null
            if (themeLabel.labelExpression != null
                    && themeLabel.labelExpression.length() > 0) {
                smThemeLabel.setLabelExpression(themeLabel.labelExpression);
            } else {
                // An empty label expression aborts before any property is set, so the target keeps
                // its previous state.
                throw new Exception("setThemeLabel发生异常：themeLabel.labelExpression为空");
            }
            // 判断themeLabel是否包含有效的item数据和分段表达式，如果没有，不映射分段子项
            if (themeLabel.isHavingValidItems() && themeLabel.rangeExpression != null
                    && themeLabel.rangeExpression.length() > 0) {
                smThemeLabel.setRangeExpression(themeLabel.rangeExpression);
                // 映射item
                com.torrerio.services.commontypes.ThemeLabelItem[] themeLabelItem = themeLabel.items;
                if (themeLabelItem != null) {
                    int smThemeLabelItemCount = themeLabelItem.length;
                    if (smThemeLabelItemCount > 0) {
                        // Clearing happens before items are added. If addToTail fails partway, the
                        // target is left holding only the items added so far, and the properties
                        // below are not applied.
                        smThemeLabel.clear();
                        for (int i = 0; i < smThemeLabelItemCount; i++) {
                            com.torrerio.services.commontypes.ThemeLabelItem smLabelItem = themeLabelItem[i];
                            if (smLabelItem != null) {
                                com.torrerio.mapping.ThemeLabelItem tmpThemeLabelItem = new com.torrerio.mapping.ThemeLabelItem();
                                tmpThemeLabelItem.setVisible(smLabelItem.visible);
                                tmpThemeLabelItem.setStart(smLabelItem.start);
                                tmpThemeLabelItem.setEnd(smLabelItem.end);
                                if (smLabelItem.caption != null) {
                                    tmpThemeLabelItem.setCaption(smLabelItem.caption);
                                }
                                tmpThemeLabelItem.setStyle(getTextStyle(smLabelItem.style));
                                boolean succeed = smThemeLabel.addToTail(tmpThemeLabelItem);
                                if (!succeed) {
                                    throw new Exception("setThemeLabel发生异常:smThemeLabel.addToTail返回false");
                                }
                            }
                        }
                    }
                }
            }
            // uniformStyle可不为null
            if (themeLabel.uniformStyle != null) {
                smThemeLabel.setUniformStyle(getTextStyle(themeLabel.uniformStyle));
            }
            // backStyle可不为null
            if (themeLabel.backStyle != null) {
                smThemeLabel.setBackStyle(getGeoStyle(themeLabel.backStyle));
            }
            // labelBackShape可不为null
            if (themeLabel.labelBackShape != null) {
                com.torrerio.data.Enum svrLabelBackShape = LabelBackShape.parse(LabelBackShape.class, themeLabel.labelBackShape.getName());
                if (svrLabelBackShape != null) {
                    smThemeLabel.setBackShape((LabelBackShape) svrLabelBackShape);
                }
            }
            smThemeLabel.setAlongLine(themeLabel.isAlongLine);
            smThemeLabel.setAngleFixed(themeLabel.isAngleFixed);
            smThemeLabel.setFlowEnabled(themeLabel.isFlowEnabled);
            smThemeLabel.setLabelRepeated(themeLabel.isLabelRepeated);
            smThemeLabel.setLeaderLineDisplayed(themeLabel.isLeaderLineDisplayed);
            smThemeLabel.setOverlapAvoided(themeLabel.isOverlapAvoided);

            // Only positive values are copied. Zero or a negative value keeps the target's current
            // interval, and the same rule applies to maxLabelLength.
            if (themeLabel.labelRepeatInterval > 0.0) {
                smThemeLabel.setLabelRepeatInterval(themeLabel.labelRepeatInterval);
            }

            if (themeLabel.leaderLineStyle != null) {
                smThemeLabel.setLeaderLineStyle(getGeoStyle(themeLabel.leaderLineStyle));
            }

            if (themeLabel.maxLabelLength > 0) {
                smThemeLabel.setMaxLabelLength(themeLabel.maxLabelLength);
            }

            // Empty offset expressions are skipped, so the target keeps its previous offsets.
            if (themeLabel.offsetX != null && themeLabel.offsetX.length() > 0) {
                smThemeLabel.setOffsetX(themeLabel.offsetX);
            }

            if (themeLabel.offsetY != null && themeLabel.offsetY.length() > 0) {
                smThemeLabel.setOffsetY(themeLabel.offsetY);
            }

            if (themeLabel.overLengthLabelMode != null) {
                // The mode is matched through its enum name. An unknown name parses to null and
                // leaves the target's mode unchanged.
                com.torrerio.data.Enum svrLabelBackShape = OverLengthLabelMode.parse(OverLengthLabelMode.class, themeLabel.overLengthLabelMode.getName());
                if (svrLabelBackShape != null) {
                    smThemeLabel.setOverLengthMode((OverLengthLabelMode) svrLabelBackShape);
                }
            }

        } catch (Exception E) {
            Logger.warning(Tool.getExceptionMsg(resource.getMessage("MapContainer.setThemeLabel.exception"), E),
                    com.torrerio.services.utility.logging.LogType.FILE, logName);
        }
    }

    /**
     * SuperMapThemeLabel类向ThemeLabel映射的方法。
     *
     * @param ThemeLabel SuperMapThemeLabel类对象。
     * @return ThemeLabel类对象。
     */
    private com.torrerio.services.commontypes.ThemeLabel getThemeLabel(ThemeLabel ThemeLabel) {
        com.torrerio.services.commontypes.ThemeLabel smThemeLabel = null;
        if (ThemeLabel != null) {
            // This is the reverse mapping. All enums cross over by name, and a name unknown on the
            // server side leaves that field unset.
            smThemeLabel = new com.torrerio.services.commontypes.ThemeLabel();
            if (ThemeLabel.getBackStyle() != null) {
                smThemeLabel.backStyle = getStyle(ThemeLabel.getBackStyle());
            }
            LabelBackShape themeLabelBackShape = ThemeLabel.getBackShape();
            if (themeLabelBackShape != null) {
                com.torrerio.services.commontypes.Enum svrLabelBackShape = com.torrerio.services.commontypes.LabelBackShape
                        .parse(com.torrerio.services.commontypes.LabelBackShape.class, themeLabelBackShape.name());
                if (svrLabelBackShape != null) {
                    smThemeLabel.labelBackShape = (com.torrerio.services.commontypes.LabelBackShape) svrLabelBackShape;
                }
            }

            smThemeLabel.isAlongLine = ThemeLabel.isAlongLine();
            smThemeLabel.isAngleFixed = ThemeLabel.isAngleFixed();
            smThemeLabel.isFlowEnabled = ThemeLabel.isFlowEnabled();
            smThemeLabel.isLabelRepeated = ThemeLabel.isLabelRepeated();
            smThemeLabel.isLeaderLineDisplayed = ThemeLabel.isLeaderLineDisplayed();
            smThemeLabel.isOverlapAvoided = ThemeLabel.isOverlapAvoided();
            String smExpression = ThemeLabel.getLabelExpression();
            // An empty expression is not copied, so labelExpression keeps the server object's
            // default.
            if (smExpression != null && smExpression.length() > 0) {
                smThemeLabel.labelExpression = ThemeLabel.getLabelExpression();
            }
            smThemeLabel.labelRepeatInterval = ThemeLabel.getLabelRepeatInterval();
            // leaderLineStyle and uniformStyle are converted without a null check. What happens on
            // a null style depends on getStyle and getTextStyle.
            smThemeLabel.leaderLineStyle = getStyle(ThemeLabel.getLeaderLineStyle());
            smThemeLabel.maxLabelLength = ThemeLabel.getMaxLabelLength();
            smThemeLabel.offsetX = ThemeLabel.getOffsetX();
            smThemeLabel.offsetY = ThemeLabel.getOffsetY();

            OverLengthLabelMode overLengthLabelMode = ThemeLabel.getOverLengthMode();
            if (overLengthLabelMode != null) {
                com.torrerio.services.commontypes.Enum svrOverLengthLabelMode = com.torrerio.services.commontypes.OverLengthLabelMode
                        .parse(com.torrerio.services.commontypes.OverLengthLabelMode.class, overLengthLabelMode.name());
                if (svrOverLengthLabelMode != null) {
                    smThemeLabel.overLengthLabelMode = (com.torrerio.services.commontypes.OverLengthLabelMode) svrOverLengthLabelMode;
                }
            }

            smThemeLabel.rangeExpression = ThemeLabel.getRangeExpression();
            smThemeLabel.uniformStyle = getTextStyle(ThemeLabel.getUniformStyle());

            ThemeLabelItem[] smThemeLabelItem = null;
            int smThemeLabelItemCount = ThemeLabel.getCount();
            if (smThemeLabelItemCount > 0) {
                // Array slots stay null where the SuperMap theme returns a null item, so indexes
                // line up with the source. items is left unassigned when there are no items.
                smThemeLabelItem = new ThemeLabelItem[smThemeLabelItemCount];
                for (int i = 0; i < smThemeLabelItemCount; i++) {
                    com.torrerio.mapping.ThemeLabelItem labelItem = ThemeLabel.getItem(i);
                    if (labelItem != null) {
                        // Item visibility is not carried into the server item here.
                        ThemeLabelItem smLabelItem = new ThemeLabelItem();
                        smLabelItem.caption = labelItem.getCaption();
                        smLabelItem.style = getTextStyle(labelItem.getStyle());
                        smLabelItem.start = labelItem.getStart();
                        smLabelItem.end = labelItem.getEnd();
                        smThemeLabelItem[i] = smLabelItem;
                    }
                }

                smThemeLabel.items = smThemeLabelItem;
            }
        }
        return smThemeLabel;
    }

    /**
     * ThemeRange类向SuperMapThemeRange类映射的方法。smThemeRange 不能为null。
     *
     * @param themeRange   ThemeRange类对象。
     * @param smThemeRange SuperMapThemeRange类对象。
     */
    private void setThemeRange(com.torrerio.services.commontypes.ThemeRange themeRange,
                               ThemeRange smThemeRange) throws Exception {
        // A null target throws. A null source returns without changes.
        if (smThemeRange == null) {
            throw new Exception("smThemeRange发生异常:smThemeRange is null");
        }
        if (themeRange == null) {
            return;
        }
        // rangeExpression字段不为null
        if (themeRange.rangeExpression != null
                && themeRange.rangeExpression.length() > 0) {
            smThemeRange.setRangeExpression(themeRange.rangeExpression);
        } else {
            // There is no try block in this method, so this exception and the addToTail failure
            // below propagate to the caller.
            throw new Exception("smThemeRange发生异常:themeRange.rangeExpression为空");
        }
        // 判断themeRange是否包含有效的句柄 和item数据，如果没有，不对themeRange对应的smThemeRange作映射
        if (themeRange.isHavingValidItems()) {
            // 映射item
            int smThemeRangeItemCount = themeRange.items.length;
            // The target's items are cleared only when the source has valid items. Items are then
            // appended in array order, and null entries are skipped.
            smThemeRange.clear();
            for (int i = 0; i < smThemeRangeItemCount; i++) {
                com.torrerio.services.commontypes.ThemeRangeItem smTRItem = themeRange.items[i];
                if (smTRItem != null) {
                    com.torrerio.mapping.ThemeRangeItem tmpThemeRangeItem = new com.torrerio.mapping.ThemeRangeItem();
                    if (smTRItem.caption != null && smTRItem.caption.length() > 0) {
                        tmpThemeRangeItem.setCaption(smTRItem.caption);
                    }
                    if (smTRItem.style != null) {
                        tmpThemeRangeItem.setStyle(getGeoStyle(smTRItem.style));
                    }
                    tmpThemeRangeItem.setVisible(smTRItem.visible);
                    tmpThemeRangeItem.setStart(smTRItem.start);
                    tmpThemeRangeItem.setEnd(smTRItem.end);
                    boolean succeed = smThemeRange.addToTail(tmpThemeRangeItem);// 将子项追加到尾部。
                    if (!succeed) {
                        throw new Exception("setThemeRange发生异常:smThemeRange.addToTail返回false");
                    }
                }
            }
        }
    }

    /**
     * SuperMapThemeRange类向ThemeRange类映射的方法。
     *
     * @param smThemeRange SuperMapThemeRange类对象。
     * @return ThemeRange类对象。
     */
    private com.torrerio.services.commontypes.ThemeRange getThemeRange(ThemeRange smThemeRange) {
        com.torrerio.services.commontypes.ThemeRange themeRange = null;
        if (smThemeRange != null) {
            themeRange = new com.torrerio.services.commontypes.ThemeRange();
            themeRange.rangeExpression = smThemeRange.getRangeExpression();

            int smThemeRangeItemCount = smThemeRange.getCount();
            // The array is always created, even when empty, so items is never null in the result.
            // A null source item leaves a null slot at the same index.
            ThemeRangeItem[] smThemeRangeItem = new ThemeRangeItem[smThemeRangeItemCount];
            for (int i = 0; i < smThemeRangeItemCount; i++) {
                com.torrerio.mapping.ThemeRangeItem smRangeItem = smThemeRange.getItem(i);
                if (smRangeItem != null) {
                    ThemeRangeItem rangeItem = new ThemeRangeItem();
                    rangeItem.caption = smRangeItem.getCaption();
                    rangeItem.visible = smRangeItem.isVisible();
                    rangeItem.start = smRangeItem.getStart();
                    rangeItem.end = smRangeItem.getEnd();
                    rangeItem.style = getStyle(smRangeItem.getStyle());
                    smThemeRangeItem[i] = rangeItem;
                }
            }
            themeRange.items = smThemeRangeItem;
        }
        return themeRange;
    }

    /**
     * ThemeUnique类向SuperMapThemeUnique的映射方法。
     *
     * @param themeUnique   ThemeUnique类对象。
     * @param smThemeUnique SuperMapThemeUnique类对象。
     */
    private void setThemeUnique(com.torrerio.services.commontypes.ThemeUnique themeUnique,
                                ThemeUnique smThemeUnique) throws Exception {
        // This keeps the same contract as setThemeRange. A null target throws, a null source is a
        // no-op, and failures propagate to the caller.
        if (smThemeUnique == null) {
            throw new Exception("setThemeUnique发生异常:smThemeUnique is null");
        }
        if (themeUnique == null) {
            return;
        }
        // 表达式不为空
        String svrUniqueExpression = themeUnique.uniqueExpression;
        if (svrUniqueExpression != null && svrUniqueExpression.length() > 0) {
            smThemeUnique.setUniqueExpression(svrUniqueExpression);
        } else {
            throw new Exception("setThemeUnique发生异常:themeUnique.expression为空");
        }
        // 可以为null
        smThemeUnique.setDefaultStyle(getGeoStyle(themeUnique.defaultStyle));
        // 判断themeUnique是否包含有效的item数据，如果没有，不映射子项
        if (themeUnique.isHavingValidItems()) {
            int smThemeUniqueItemCount = themeUnique.items.length;
            // 先清
            smThemeUnique.clear();
            // 再加
            for (int i = 0; i < smThemeUniqueItemCount; i++) {
                com.torrerio.services.commontypes.ThemeUniqueItem svrUiqueItem = themeUnique.items[i];
                if (svrUiqueItem != null) {
                    com.torrerio.mapping.ThemeUniqueItem smThemeUniqueItem = new com.torrerio.mapping.ThemeUniqueItem();
                    // caption
                    if (svrUiqueItem.caption != null && svrUiqueItem.caption.length() > 0) {
                        smThemeUniqueItem.setCaption(svrUiqueItem.caption);
                    }
                    // style
                    if (svrUiqueItem.style != null) {
                        smThemeUniqueItem.setStyle(getGeoStyle(svrUiqueItem.style));
                    }

                    // 其它值
                    smThemeUniqueItem.setVisible(svrUiqueItem.visible);
                    // A null unique value is not set, so the new item keeps its constructor
                    // default.
                    if (svrUiqueItem.unique != null) {
                        smThemeUniqueItem.setUnique(svrUiqueItem.unique);
                    }

                    int index = smThemeUnique.add(smThemeUniqueItem);
                    // add returns -1 on failure. Items added before the failure stay in the
                    // target.
                    if (-1 == index) {
                        throw new Exception("setThemeUnique发生异常:smThemeUnique添加smThemeUniqueItem失败");
                    }
                }
            }
        }
    }

    /**
     * SuperMapThemeUnique类向ThemeUnique类映射的方法。
     *
     * @param smThemeUnique SuperMapThemeUnique类对象。
     * @return ThemeUnique类对象。
     */
    private com.torrerio.services.commontypes.ThemeUnique getThemeUnique(ThemeUnique smThemeUnique) {
        com.torrerio.services.commontypes.ThemeUnique themeUnique = null;
        if (smThemeUnique != null) {
            themeUnique = new com.torrerio.services.commontypes.ThemeUnique();
            themeUnique.uniqueExpression = smThemeUnique.getUniqueExpression();
            themeUnique.defaultStyle = getStyle(smThemeUnique.getDefaultStyle());

            int len = smThemeUnique.getCount();
            // As in getThemeRange, items is always a non-null array with null slots for missing
            // source items.
            ThemeUniqueItem[] items = new ThemeUniqueItem[len];
            for (int i = 0; i < len; i++) {
                com.torrerio.mapping.ThemeUniqueItem item = smThemeUnique.getItem(i);
                if (item != null) {
                    ThemeUniqueItem svrUniqueItem = new ThemeUniqueItem();
                    svrUniqueItem.caption = item.getCaption();
                    svrUniqueItem.visible = item.isVisible();
                    svrUniqueItem.unique = item.getUnique();
                    svrUniqueItem.style = getStyle(item.getStyle());
                    items[i] = svrUniqueItem;
                }
            }

            themeUnique.items = items;
        }
        return themeUnique;
    }

    /**
     * Copies a service-side dot density theme onto a mapping theme. A null target always throws,
     * even when there is nothing to copy. A null source leaves the target unchanged. A missing dot
     * expression throws before any setter runs, so the target is never left half updated.
     */
    private void setThemeDotDensity(com.torrerio.services.commontypes.ThemeDotDensity themeServer,
            ThemeDotDensity themeMap) throws Exception {
        if (themeMap == null) {
            throw new Exception("setThemeDotDensity发生异常:smThemeDotDensity is null");
        }
        if (themeServer != null) {
            String dotExp = themeServer.dotExpression;
            if (dotExp == null || dotExp.length() <= 0) {
                throw new Exception("setThemeDotDensity发生异常:themeDotDensity.dotExpression为空");
            }
            themeMap.setDotExpression(dotExp);
            themeMap.setValue(themeServer.value);
            themeMap.setStyle(getGeoStyle(themeServer.style));
        }
    }

    /**
     * Converts a mapping dot density theme into its service form. Returns null for a null input so
     * callers can tell "no theme" apart from an empty one.
     */
    private com.torrerio.services.commontypes.ThemeDotDensity getThemeDotDensity(ThemeDotDensity themeMap) {
        com.torrerio.services.commontypes.ThemeDotDensity themeServer = null;
        if (themeMap != null) {
            themeServer = new com.torrerio.services.commontypes.ThemeDotDensity();
            themeServer.dotExpression = themeMap.getDotExpression();
            themeServer.value = themeMap.getValue();
            themeServer.style = getStyle(themeMap.getStyle());
        }
        return themeServer;
    }

    /**
     * Copies a service graduated symbol theme onto a mapping theme. Optional styles that are null
     * are skipped, so the target keeps whatever style it already had.
     */
    private void setThemeGraduatedSymbol(com.torrerio.services.commontypes.ThemeGraduatedSymbol themeServer,
            ThemeGraduatedSymbol themeMap) throws Exception {
        if (themeMap == null) {
            throw new Exception("setThemeGraduatedSymbol发生异常:smThemeGraduatedSymbol is null");
        }
        if (themeServer != null) {
            String exp = themeServer.expression;
            if (exp == null || exp.length() <= 0) {
                throw new Exception("setThemeGraduatedSymbol发生异常:themeGraduatedSymbol.expression为空");
            }
            themeMap.setExpression(exp);
            themeMap.setFlowEnabled(themeServer.isFlowEnabled);
            themeMap.setLeaderLineDisplayed(themeServer.isLeaderLineDisplayed);
            themeMap.setNegativeDisplayed(themeServer.isNegativeDisplayed);
            themeMap.setZeroDisplayed(themeServer.isZeroDisplayed);
            if (themeServer.leaderLineStyle != null) {
                themeMap.setLeaderLineStyle(getGeoStyle(themeServer.leaderLineStyle));
            }
            if (themeServer.negativeStyle != null) {
                themeMap.setNegativeStyle(getGeoStyle(themeServer.negativeStyle));
            }
            themeMap.setOffsetX(themeServer.offsetX);
            themeMap.setOffsetY(themeServer.offsetY);
            if (themeServer.positiveStyle != null) {
                themeMap.setPositiveStyle(getGeoStyle(themeServer.positiveStyle));
            }
            if (themeServer.graduatedMode != null) {
                // The mode is matched by enum name between the two libraries, not by numeric
                // value. A name the mapping library does not know parses to null and leaves the
                // current mode in place.
                com.torrerio.data.Enum mode = GraduatedMode.parse(GraduatedMode.class, themeServer.graduatedMode.getName());
                if (mode != null) {
                    themeMap.setGraduatedMode((GraduatedMode) mode);
                }
            }
            if (themeServer.zeroStyle != null) {
                themeMap.setZeroStyle(getGeoStyle(themeServer.zeroStyle));
            }
            // Only a positive base value is applied. Zero or a negative value keeps the target's
            // existing base value.
            if (themeServer.baseValue > 0) {
                themeMap.setBaseValue(themeServer.baseValue);
            }
        }
    }

    /**
     * Converts a mapping graduated symbol theme into its service form. The graduated mode is left
     * unset when its name has no counterpart in the service enum.
     */
    private com.torrerio.services.commontypes.ThemeGraduatedSymbol getThemeGraduatedSymbol(
            ThemeGraduatedSymbol themeMap) {
        com.torrerio.services.commontypes.ThemeGraduatedSymbol themeServer = null;
        if (themeMap != null) {
            themeServer = new com.torrerio.services.commontypes.ThemeGraduatedSymbol();
            themeServer.expression = themeMap.getExpression();
            themeServer.baseValue = themeMap.getBaseValue();
            themeServer.offsetX = themeMap.getOffsetX();
            themeServer.offsetY = themeMap.getOffsetY();
            themeServer.isFlowEnabled = themeMap.isFlowEnabled();
            themeServer.isLeaderLineDisplayed = themeMap.isLeaderLineDisplayed();
            themeServer.isNegativeDisplayed = themeMap.isNegativeDisplayed();
            themeServer.isZeroDisplayed = themeMap.isZeroDisplayed();

            themeServer.positiveStyle = getStyle(themeMap.getPositiveStyle());
            GraduatedMode mode = themeMap.getGraduatedMode();
            if (mode != null) {
                // The mode is matched by name here too, which mirrors the setter above so a value
                // can round-trip.
                com.torrerio.services.commontypes.Enum tNumMode = com.torrerio.services.commontypes.GraduatedMode.parse(
                        com.torrerio.services.commontypes.GraduatedMode.class, mode.name());
                if (tNumMode != null) {
                    themeServer.graduatedMode = (com.torrerio.services.commontypes.GraduatedMode) tNumMode;
                }
            }

            themeServer.leaderLineStyle = getStyle(themeMap.getLeaderLineStyle());
            themeServer.negativeStyle = getStyle(themeMap.getNegativeStyle());
            themeServer.zeroStyle = getStyle(themeMap.getZeroStyle());

        }
        return themeServer;
    }

    /**
     * Copies a service graph theme onto a mapping theme. Nothing happens unless the source reports
     * valid items. When it does, all existing items on the target are removed first.
     */
    private void setThemeGraph(com.torrerio.services.commontypes.ThemeGraph themeServer, ThemeGraph themeMap)
            throws Exception {
        if (themeMap == null) {
            throw new Exception("setThemeGraph发生异常:smThemeGraph is null");
        }
        if (themeServer != null && themeServer.isHavingValidItems()) {
            int length = themeServer.items.length;
            // Clearing before adding means a repeated call replaces the item list instead of
            // appending to it.
            themeMap.clear();
            for (int i = 0; i < length; i++) {
                ThemeGraphItem item = themeServer.items[i];
                if (item != null) {
                    com.torrerio.mapping.ThemeGraphItem smItem = new com.torrerio.mapping.ThemeGraphItem();
                    String caption = item.caption;
                    if (caption != null) {
                        smItem.setCaption(caption);
                    }
                    String exp = item.graphExpression;
                    if (exp != null) {
                        smItem.setGraphExpression(exp);
                    } else {
                        // An item without a graph expression is dropped entirely. Its caption,
                        // range and style are not added either.
                        continue;
                    }
                    com.torrerio.services.commontypes.ThemeRange rangeTemp = item.rangeSetting;
                    if (rangeTemp != null) {
                        ThemeRange smRange = new ThemeRange();
                        this.setThemeRange(rangeTemp, smRange);
                        smItem.setRangeSetting(smRange);
                    }
                    if (item.uniformStyle != null) {
                        smItem.setUniformStyle(getGeoStyle(item.uniformStyle));
                    }

                    // The target signals a failed add with -1. Items added before the failure stay
                    // on the target.
                    if (themeMap.add(smItem) == -1) {
                        throw new Exception("setThemeGraph发生异常:smThemeGraph.add(smItem)返回-1");
                    }
                }
            }
            themeMap.setOffsetX(themeServer.offsetX);
            themeMap.setOffsetY(themeServer.offsetY);
            Color clrTemp = themeServer.axesColor;
            if (clrTemp != null) {
                themeMap.setAxesColor(Color.servicesColorToSysColor(clrTemp));
            }
            if (themeServer.axesTextStyle != null) {
                themeMap.setAxesTextStyle(getTextStyle(themeServer.axesTextStyle));
            }
            // Zero or negative sizes below are treated as "not set" and keep the target's current
            // value.
            double barWidth = themeServer.barWidth;
            if (barWidth > 0) {
                themeMap.setBarWidth(barWidth);
            }
            if (themeServer.graduatedMode != null) { // GraduatedMode
                // Unlike the graduated symbol theme, the graph theme maps its enums by numeric
                // value rather than by name.
                com.torrerio.data.Enum tGraduatedMode = GraduatedMode.parse(GraduatedMode.class, themeServer.graduatedMode.value());
                if (tGraduatedMode != null) {
                    themeMap.setGraduatedMode((GraduatedMode) tGraduatedMode);
                }
            }
            if (themeServer.graphTextStyle != null) {
                // This writes a black default colour into the caller's own text style object, so
                // the source is changed as a side effect.
                if (themeServer.graphTextStyle.color == null) { // 赋一个默认值
                    themeServer.graphTextStyle.color = new Color(0, 0, 0);
                }
            }
            themeMap.setGraphTextStyle(getTextStyle(themeServer.graphTextStyle));
            if (themeServer.graphTextFormat != null) {// GraphTextFormat
                com.torrerio.data.Enum tformat = ThemeGraphTextFormat.parse(ThemeGraphTextFormat.class, themeServer.graphTextFormat.value());
                if (tformat != null) {
                    themeMap.setGraphTextFormat((ThemeGraphTextFormat) tformat);
                }
            }
            if (themeServer.graphType != null) { // ThemeGraphType
                com.torrerio.data.Enum tGraphType = ThemeGraphType.parse(ThemeGraphType.class, themeServer.graphType.value());
                if (tGraphType != null) {
                    themeMap.setGraphType((ThemeGraphType) tGraphType);
                }
            }

            themeMap.setAxesDisplayed(themeServer.isAxesDisplayed);
            themeMap.setAxesGridDisplayed(themeServer.isAxesGridDisplayed);
            themeMap.setAxesTextDisplayed(themeServer.isAxesTextDisplayed);
            themeMap.setFlowEnabled(themeServer.isFlowEnabled);
            themeMap.setGraphTextDisplayed(themeServer.isGraphTextDisplayed);
            themeMap.setLeaderLineDisplayed(themeServer.isLeaderLineDisplayed);
            themeMap.setNegativeDisplayed(themeServer.isNegativeDisplayed);

            if (themeServer.leaderLineStyle != null) {
                themeMap.setLeaderLineStyle(getGeoStyle(themeServer.leaderLineStyle));
            }
            if (themeServer.maxGraphSize > 0) {
                themeMap.setMaxGraphSize(themeServer.maxGraphSize);
            }
            if (themeServer.minGraphSize > 0) {
                themeMap.setMinGraphSize(themeServer.minGraphSize);
            }

            themeMap.setGraphSizeFixed(themeServer.isGraphSizeFixed);
            // Angles are copied unconditionally, so a zero in the source overwrites the target's
            // angle.
            themeMap.setRoseAngle(themeServer.roseAngle);
            themeMap.setStartAngle(themeServer.startAngle);

        }

    }

    /**
     * Converts a mapping graph theme into its service form, including each item's range and
     * uniform style.
     */
    private com.torrerio.services.commontypes.ThemeGraph getThemeGraph(ThemeGraph themeMap) {
        com.torrerio.services.commontypes.ThemeGraph themeServer = null;
        if (themeMap != null) {
            themeServer = new com.torrerio.services.commontypes.ThemeGraph();
            themeServer.axesColor = Color.sysColorToServicesColor(themeMap.getAxesColor());
            TextStyle axesTextStyleTemp = themeMap.getAxesTextStyle();
            if (axesTextStyleTemp != null) {
                themeServer.axesTextStyle = getTextStyle(axesTextStyleTemp);
            }
            themeServer.barWidth = themeMap.getBarWidth();
            GraduatedMode modeTemp = themeMap.getGraduatedMode();
            if (modeTemp != null) {
                com.torrerio.services.commontypes.Enum tmodeTemp = com.torrerio.services.commontypes.GraduatedMode.parse(
                        com.torrerio.services.commontypes.GraduatedMode.class, modeTemp.value());
                if (tmodeTemp != null) {
                    themeServer.graduatedMode = (com.torrerio.services.commontypes.GraduatedMode) tmodeTemp;
                }
            }
            ThemeGraphTextFormat formatTemp = themeMap.getGraphTextFormat();
            if (formatTemp != null) {
                com.torrerio.services.commontypes.Enum tformatTemp = GraphTextFormat.parse(GraphTextFormat.class, formatTemp.value());
                if (tformatTemp != null) {
                    themeServer.graphTextFormat = (GraphTextFormat) tformatTemp;
                }
            }
            TextStyle graphTextStyleTemp = themeMap.getGraphTextStyle();
            if (graphTextStyleTemp != null) {
                themeServer.graphTextStyle = getTextStyle(graphTextStyleTemp);
            }
            ThemeGraphType graphTypeTemp = themeMap.getGraphType();
            if (graphTypeTemp != null) {
                com.torrerio.services.commontypes.Enum tgraphtypeTemp = GraphType.parse(GraphType.class, graphTypeTemp.value());
                if (tgraphtypeTemp != null) {
                    themeServer.graphType = (GraphType) tgraphtypeTemp;
                }
            }
            themeServer.isAxesDisplayed = themeMap.isAxesDisplayed();
            themeServer.isAxesGridDisplayed = themeMap.isAxesGridDisplayed();
            themeServer.isAxesTextDisplayed = themeMap.isAxesTextDisplayed();
            themeServer.isFlowEnabled = themeMap.isFlowEnabled();
            themeServer.isGraphTextDisplayed = themeMap.isGraphTextDisplayed();
            themeServer.isLeaderLineDisplayed = themeMap.isLeaderLineDisplayed();
            themeServer.isNegativeDisplayed = themeMap.isNegativeDisplayed();
            if (themeMap.getLeaderLineStyle() != null) {
                themeServer.leaderLineStyle = getStyle(themeMap.getLeaderLineStyle());
            }
            themeServer.maxGraphSize = themeMap.getMaxGraphSize();
            themeServer.minGraphSize = themeMap.getMinGraphSize();
            themeServer.offsetX = themeMap.getOffsetX();
            themeServer.offsetY = themeMap.getOffsetY();
            themeServer.isGraphSizeFixed = themeMap.isGraphSizeFixed();
            themeServer.roseAngle = themeMap.getRoseAngle();
            themeServer.startAngle = themeMap.getStartAngle();

            // The items array keeps the mapping library's indexes. A null item leaves a null slot,
            // so the array length always equals getCount().
            int length = themeMap.getCount();
            if (length > 0) {
                ThemeGraphItem[] items = new ThemeGraphItem[length];
                for (int i = 0; i < length; i++) {
                    com.torrerio.mapping.ThemeGraphItem item = themeMap.getItem(i);
                    if (item != null) {
                        ThemeGraphItem arrItem = new ThemeGraphItem();
                        arrItem.caption = item.getCaption();
                        arrItem.graphExpression = item.getGraphExpression();
                        GeoStyle styleTemp = item.getUniformStyle();
                        if (styleTemp != null) {
                            arrItem.uniformStyle = getStyle(styleTemp);
                        }
                        ThemeRange rangeTemp = item.getRangeSetting();
                        if (rangeTemp != null) {
                            arrItem.rangeSetting = getThemeRange(rangeTemp);
                        }
                        items[i] = arrItem;
                    }
                }
                themeServer.items = items;
            }
        }
        return themeServer;
    }

    /**
     * Rebuilds the tracking layer from the request. It clears the layer first, then draws every
     * highlight target, and refreshes the map even when nothing was added.
     */
    protected void setTrackingLayer(MapParam mapParam) {
        TrackingLayer tLayer = superMap.getTrackingLayer();
        tLayer.clear();
        if (mapParam.trackingLayer != null && mapParam.trackingLayer.highlightTargets != null) {
            for (Object obj : mapParam.trackingLayer.highlightTargets.values()) {
                // Values that are not highlight targets, and geometries of other types, are
                // skipped without error.
                if (obj instanceof com.torrerio.services.commontypes.TrackingLayer.HighlightTarget) {
                    com.torrerio.services.commontypes.TrackingLayer.HighlightTarget highlightTarget = (com.torrerio.services.commontypes.TrackingLayer.HighlightTarget) obj;
                    if (highlightTarget.geometries != null) {

                        int geoLen = highlightTarget.geometries.size();

                        for (int i = 0; i < geoLen; i++) {
                            Object geoObj = highlightTarget.geometries.get(i);
                            if (geoObj instanceof com.torrerio.services.commontypes.Geometry) {

                                highLightFromGeometry((com.torrerio.services.commontypes.Geometry) geoObj, highlightTarget.style);

                            }
                        }

                        // A missing id map is replaced with an empty one on the caller's object,
                        // so later reads of it never see null.
                        if (highlightTarget.geometryIds == null) {
                            highlightTarget.geometryIds = new HashMap<String, ArrayList<String>>();
                        }
                        Set<String> keys = highlightTarget.geometryIds.keySet();
                        for (String layerName : keys) {
                            ArrayList<String> ids = highlightTarget.geometryIds.get(layerName);
                            // Layers with an empty id list are skipped so no empty query is run.
                            if (ids.size() > 0) {
                                highLightGeometryFromLayer(layerName, ids, highlightTarget.style);
                            }
                        }
                    }
                }
            }
        }
        superMap.refresh();
    }

    /**
     * Returns true only when both arrays are null, or when both have the same length and are equal
     * position by position. Two null entries at the same index count as equal. The same items in a
     * different order do not match.
     */
    private boolean isSameJoinItems(JoinItem[] joinItems, JoinItem[] referJoinItems) {
        boolean flag = false;
        if (joinItems != null) {
            if (referJoinItems == null || (joinItems.length != referJoinItems.length)) {
                return flag;
            }
            int count = 0;
            for (int i = 0; i < joinItems.length; i++) {
                if (joinItems[i] != null) {
                    if (joinItems[i].equals(referJoinItems[i])) {
                        count++;
                    } else {
                        break;
                    }
                } else {
                    if (referJoinItems[i] == null) {
                        count++;
                    } else {
                        break;
                    }
                }
            }
            if (count == joinItems.length) { // 都一样
                flag = true;
            }
        } else { // joinItems is null
            if (referJoinItems == null) { // 都为空
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Builds the join list for a theme query. Each null service item still adds a default join
     * item, so positions line up with the input. The parameter always ends up with a join list,
     * which may be empty.
     */
    private void setJoinItemsForTheme(JoinItem[] serviceJoinItems, QueryParameter param) {
        JoinItems mapJoinItems = null;
        if (serviceJoinItems != null && serviceJoinItems.length > 0) {
            int len = serviceJoinItems.length;
            mapJoinItems = new JoinItems();// map 库中的join
            for (int i = 0; i < len; i++) {
                com.torrerio.data.JoinItem joinItem = new com.torrerio.data.JoinItem();
                if (serviceJoinItems[i] != null) {
                    setJoinItem(joinItem, serviceJoinItems[i]);
                }
                mapJoinItems.add(joinItem);
            }
        }
        if (mapJoinItems == null) {
            mapJoinItems = new JoinItems();
        }
        // Any join items already held by the parameter are cleared before the new list is set.
        JoinItems items = param.getJoinItems();
        if (items != null && items.getCount() > 0) {
            items.clear();
        }
        param.setJoinItems(mapJoinItems);
    }

    /**
     * A null target is ignored. A null source with a non-null target throws. The join type is
     * matched by numeric value, and an unknown value keeps the item's current type.
     */
    private void setJoinItem(com.torrerio.data.JoinItem joinItem, JoinItem serviceJoinItem) {
        if (joinItem != null) {
            if (serviceJoinItem == null) {
                throw new NullPointerException("传入的JoinItem不能为空");
            }
            joinItem.setForeignTable(serviceJoinItem.foreignTableName);
            joinItem.setJoinFilter(serviceJoinItem.joinFilter);
            com.torrerio.data.Enum joinType = JoinType.parse(JoinType.class, serviceJoinItem.joinType.value());
            if (joinType != null) {
                joinItem.setJoinType((JoinType) joinType);
            }
        }
    }

    /**
     * Fetches geometries of a layer by their ids. Returns null when the layer does not exist. With
     * no ids, the query runs without an id filter.
     */
    private Geometry[] queryGeometryBySql(String layerName, int[] geoIds) {
        Geometry[] geometries = null;
        com.torrerio.mapping.Layer layer = superMap.getLayers().get(layerName);
        if (layer != null) {
            DatasetVector dataset = (DatasetVector) layer.getDataset();
            QueryParameter querParam = new QueryParameter();
            querParam.setCursorType(CursorType.STATIC);
            if (geoIds != null && geoIds.length > 0) {
                int len = geoIds.length;
                // A chunk is closed once its id text exceeds 2000 characters. The id that crossed
                // the limit is already in the chunk. For example, with 4-digit ids each entry adds
                // 5 characters, so a chunk holds about 400 ids.
                int sqlLengthMax = 2000;
                int geoCount = 0;
                int i = 0;
                ArrayList<Geometry[]> temp = new ArrayList<Geometry[]>();
                // query the ids in chunks so that each filter stays short
                while (i < len) {
                    StringBuffer where = new StringBuffer("");
                    for (int j = i; j < len; j++) {
                        where.append(geoIds[j]);
                        // The outer cursor advances together with j. The next chunk therefore
                        // starts right after the last id written, and no id is queried twice.
                        i++;
                        if (where.length() > sqlLengthMax) {
                            break;
                        }
                        // A comma is added only when another id follows and the limit was not hit.
                        // This way the list never ends with a comma, even when a chunk breaks
                        // early.
                        if (j != (len - 1)) {
                            where.append(",");
                        }
                    }
                    String attrFilter = "";
                    attrFilter = "smid in (" + where + ")";
                    querParam.setAttributeFilter(attrFilter);
                    // The geometry count is summed across chunks so that one array of exactly the
                    // right size can be filled below.
                    Geometry[] querygryArray = getRecordsetGeometries(querParam, dataset, layerName, geoIds);
                    geoCount += querygryArray.length;
                    temp.add(querygryArray);
                }
                geometries = new Geometry[geoCount];
                int index = 0;
                int listSize = temp.size();
                for (int j = 0; j < listSize; j++) {
                    Geometry[] tempGeo = temp.get(j);
                    if (tempGeo != null) {
                        int geoLen = tempGeo.length;
                        for (int k2 = 0; k2 < geoLen; k2++) {
                            geometries[index++] = tempGeo[k2];
                        }
                    }
                }
            } else {
                geometries = getRecordsetGeometries(querParam, dataset, layerName, geoIds);
            }
            // The query parameter is disposed only on the path where the layer exists, because
            // that is the only path that creates it.
            querParam.dispose();
        }

        return geometries;
    }

    /**
     * Highlights the given feature ids of a layer on the tracking layer. Each geometry is disposed
     * after it is drawn, since only its copy on the tracking layer is kept.
     */
    private void highLightGeometryFromLayer(String layerName, ArrayList<String> geoIds,
            com.torrerio.services.commontypes.Style style) {
        com.torrerio.mapping.Layer layer = superMap.getLayers().get(layerName);
        if (layer != null && geoIds != null && geoIds.size() > 0) {
            DatasetVector dataset = (DatasetVector) layer.getDataset();
            QueryParameter querParam = new QueryParameter();
            querParam.setCursorType(CursorType.STATIC);
            int length = geoIds.size();
            int[] ids = new int[length];
            for (int i = 0; i < length; i++) {
                try {
                    Object obj = geoIds.get(i);
                    if (obj != null) {
                        ids[i] = Integer.parseInt(obj.toString());
                    }
                } catch (Exception e) {
                    // an id that is not a number stays 0
                }
            }
            // Ids that failed to parse are still in the array as 0.
            Recordset results = dataset.query(ids, CursorType.STATIC);
            if (results == null) {
                Logger.warning(resource.getMessage("MapContainer.highLightGeometryFromLayer.ids.return.null", layerName), LogType.FILE, logName);// 结果集的geo为空
            } else {
                int count = results.getRecordCount();
                results.moveFirst();
                // The loop is bounded by both the record count and EOF, so a count larger than the
                // rows actually read cannot move past the end.
                for (int i = 0; i < count; i++) {
                    if (!results.isEOF()) {
                        Geometry geoTemp = results.getGeometry();
                        if (geoTemp != null) {
                            highLightFromGeometry(geoTemp, style);
                            geoTemp.dispose();
                        }
                        results.moveNext();
                    }
                }
                results.close();
                results.dispose();
            }
            querParam.dispose();
        }
    }

    /**
     * Runs the query and returns the geometries of every record. Returns null, after logging a
     * warning, when the query returns no recordset. A slot stays null if EOF comes before the
     * reported count. The returned geometries are not disposed here, so the caller owns them.
     */
    private Geometry[] getRecordsetGeometries(QueryParameter querParam, DatasetVector dataset, String layerName,
            int[] geoIds) {
        Geometry[] geometries = null;
        Recordset results = dataset.query(querParam);
        if (results == null) {
            Logger.warning(
                    resource.getMessage(
                            "MapContainer.highLightGeometryFromLayer.ids.return.null",
                            layerName), LogType.FILE,
                    logName);// 结果集的geo为空
        } else {
            int count = results.getRecordCount();
            geometries = new Geometry[count];
            results.moveFirst();
            for (int i = 0; i < count; i++) {
                if (!results.isEOF()) {
                    Geometry geometry = results.getGeometry();
                    geometries[i] = geometry;
                    results.moveNext();
                }
            }
            // The recordset is closed and disposed here. The geometries taken from it remain in
            // the returned array.
            results.close();
            results.dispose();
        }
        return geometries;
    }
     
    
    /**
     * Fills the parameters with the current state of the map and returns the same object, or a new
     * one when null is passed. A null argument is first seeded with the map's name, center, scale
     * and view bounds, so the rectify step below has values to work from. Any exception after that
     * point is logged and swallowed, so the caller may get a partly filled object back.
     */
    protected MapParam getMapStatus(MapParam mapParam) {
        if (mapParam == null) {
            mapParam = new MapParam();
            if (superMap != null) {
                mapParam.mapName = superMap.getName();                
                mapParam.center = new Point2D(superMap.getCenter().getX(), superMap.getCenter().getY());
                mapParam.mapScale = superMap.getScale();
                Rectangle2D viewBoudns = superMap.getViewBounds();
                mapParam.viewBounds = new Rect2D(viewBoudns.getLeft(), viewBoudns.getBottom(), viewBoudns.getRight(), viewBoudns.getTop());
            }
        }
        if (superMap != null) {
        	try {
        		// With no rectify type given, center plus scale wins over view bounds. When
        		// neither is usable, the parameters are left as they are and only a warning is
        		// logged.
        		if(mapParam.rectifyType == null){
    	        	// A scale is taken as set only above 1e-10, so a zero or near-zero scale with
    	        	// a center falls through to rectifying by view bounds instead.
    	        	if (mapParam.center != null && mapParam.mapScale > Math.pow(10, -10)) {
    	        		mapParam.rectify(defaultMapParam, MapParam.RectifyType.BYCENTERANDMAPSCALE);
    	        	} else {
    	    			Rect2D viewBound = mapParam.viewBounds;
    	    			if (viewBound != null && viewBound.isValid()) {
    	    				mapParam.rectify(defaultMapParam, MapParam.RectifyType.BYVIEWBOUNDS);
    	    			} else {
                            Logger.warning(resource.getMessage("MapContainer.getMapStatus.rectifytype.null"), LogType.FILE, logName);
    	    			}
    	    		}
        		} else if(mapParam.rectifyType.equals(MapParam.RectifyType.BYCENTERANDMAPSCALE)){
    	        		mapParam.rectify(defaultMapParam, MapParam.RectifyType.BYCENTERANDMAPSCALE);
    	        } else {
    	        	Rect2D viewBound = mapParam.viewBounds;
        			if (viewBound != null && viewBound.isValid()) {
        				mapParam.rectify(defaultMapParam, MapParam.RectifyType.BYVIEWBOUNDS);
        			} else {
        			    // The bounds text can be null here, so it is built only when bounds exist,
        			    // to keep the message call from failing on a null receiver.
        			    String viewBounds = mapParam.viewBounds == null ? null : mapParam.viewBounds.toString();
                        Logger.warning(resource.getMessage("MapContainer.getMapStatus.viewBounds.invalid", viewBounds), LogType.FILE, logName);
        			}
        		}
                
                // The viewer rectangle starts at the origin and spans the image size in whole
                // pixels. The width and height are cut to int, so 800.7 becomes 800.
                mapParam.viewer = new Rect(new Point(), new Point((int)superMap.getImageSize().getWidth(), (int)superMap.getImageSize().getHeight()));
                
                Rectangle2D bounds = superMap.getBounds();
                mapParam.mapBounds = new Rect2D(bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop());
                java.awt.Color backColor = superMap.getBackgroundStyle().getFillBackColor();
                // The background colors also keep only red, green and blue, so any alpha channel
                // of the map background is not reported.
                mapParam.option.bgColor = new Color(backColor.getRed(), backColor.getGreen(), backColor.getBlue());
                
                java.awt.Color foreColor = superMap.getBackgroundStyle().getFillForeColor();
                mapParam.option.fgColor = new Color(foreColor.getRed(), foreColor.getGreen(), foreColor.getBlue());
                
                // An existing coordinate system object is kept and only its fields are
                // overwritten, so values the caller set that are not replaced here survive.
                if(mapParam.coordsSys == null){
                    mapParam.coordsSys = new MapCoordsSys();            
                }
                PrjCoordSys projSystem = superMap.getPrjCoordSys();
                if(projSystem != null){
                    PrjCoordSysType prjCoorSysType = projSystem.getType();
                    if(prjCoorSysType != null){
                        // The projection type is matched to the service enum by constant name. A
                        // name with no match leaves the old value and logs that the projection is
                        // not supported.
                        com.torrerio.services.commontypes.Enum pJCoordSysType = PJCoordSysType.parse(PJCoordSysType.class, prjCoorSysType.name());
                        if(pJCoordSysType != null){
                            mapParam.coordsSys.pJCoordSysType = (PJCoordSysType)pJCoordSysType;
                            Unit coordUnit = projSystem.getCoordUnit();                        
                            // Units are only looked up once the projection type has matched, so an
                            // unsupported projection also leaves the units untouched.
                            com.torrerio.services.commontypes.Enum units = Units.parse(Units.class, coordUnit.name());
                            if(null != units){
                                mapParam.coordsSys.coordUnits = (Units)units;
                            }
                            else {
                                Logger.warning(resource.getMessage("MapContainer.getMapStatus.notSupport.coordinate", new String[]{superMap.getName(), coordUnit.name()}), LogType.FILE, logName);
                            }
                        }
                        else {
                            Logger.warning(resource.getMessage("MapContainer.getMapStatus.notSupport.projection", superMap.getName()), LogType.FILE, logName);
                        }
                    }
                    else {
                        Logger.warning(resource.getMessage("MapContainer.getMapStatus.projection.null", superMap.getName()), LogType.FILE, logName);
                    }
                }
                else {
                    Logger.warning(resource.getMessage("MapContainer.getMapStatus.current.projection.null", superMap.getName()), LogType.FILE, logName);
                }                
                // Only the first layer that is a collection with the collection setting type is
                // replaced, which keeps its position in the list. The loop breaks on the first
                // match, so any later matches are left as they are.
                LayerCollection LayerCol = getLayers(mapParam);
                if (mapParam.layerCollection != null) {
                	int pos = -1;
                	int iCount = mapParam.layerCollection.getCount();
                	for (int i = 0; i < iCount; i++) {
                		Layer layer = mapParam.layerCollection.get(i);
                		if (layer != null && layer instanceof LayerCollection && layer.getLayerSetting() != null && LayerSettingType.SUPERMAPCOLLECTION.equals(layer.getLayerSetting().layerSettingType)) {
                			pos = i;
                			break;
                		}
                		
                	}
                	if (pos != -1) {
                		mapParam.layerCollection.setLayer(pos, LayerCol);
                	} else {
                        Logger.debug(resource.getMessage("MapContainer.getMapStatus.mapParam.notContain.supermapcollection"), LogType.FILE, logName);
                		// With no such collection found, the fresh one is appended at the end
                		// rather than put first.
                		if (!mapParam.layerCollection.addLayer(mapParam.layerCollection.getCount(), LayerCol)) {
                            Logger.warning(resource.getMessage("MapContainer.getMapStatus.setCollection.fail"), LogType.FILE, logName);
                    	}
                    }                      
                } else {
                    Logger.debug(resource.getMessage("MapContainer.getMapStatus.mapParam.layerCollection.null"), LogType.FILE, logName);
                    // When the caller sent no layer list, the map's collection becomes the only
                    // entry, at position zero.
                    mapParam.layerCollection = new LayerCollection();
                    if (!mapParam.layerCollection.addLayer(0, LayerCol)) {
                        Logger.warning(resource.getMessage("MapContainer.getMapStatus.getMapStatus.setSupermapcollection.fail"), LogType.FILE, logName);
                    }
                }                
        	} catch (Exception e) {
                Logger.warning(Tool.getExceptionMsg(resource.getMessage("MapContainer.getMapStatus.getMapStatus.exception"), e), LogType.FILE, logName);
            }
        }
        return mapParam;
    }
	
	/**
	 * Builds the layer collection for the map. When the caller already sent a collection of this
	 * kind, its order and its unmatched entries are kept. Otherwise every layer of the map is
	 * listed in map order.
	 */
	protected LayerCollection getLayers(MapParam mapParam){
        LayerCollection layerCollection = null;
        // The index only grows after a successful add. A failed add therefore leaves no gap, and
        // the next layer takes the same slot.
        int index = 0;
        if(mapParam != null && getSuperMapCollection(mapParam.layerCollection) != null) {
            LayerCollection superMapCollection = getSuperMapCollection(mapParam.layerCollection);
            // The copy is cleared so that the request's settings carry over while its layers are
            // added again one by one.
            layerCollection = new LayerCollection(superMapCollection);
            layerCollection.clearAllLayers();            
            ((SuperMapCollectionLayerSetting)layerCollection.getLayerSetting()).mapName = superMap.getName();
            Layers smLayers = superMap.getLayers();
            int count = superMapCollection.getCount();
            for(int i = 0; i < count; i++){
                Layer getLayer = superMapCollection.get(i);
                if(getLayer != null){
                    com.torrerio.mapping.Layer smLayer = smLayers.get(getLayer.name);
                    // A requested layer that the map lacks, or that does not match, is kept as
                    // sent, but its dataset info is cleared. That way, stale dataset details are
                    // not reported for it.
                    if(smLayer != null && isLayerMatchingObjectsLayer(getLayer, smLayer)){
                        if(!layerCollection.addLayer(index, getLayer(smLayer))){
                            Logger.warning(resource.getMessage("MapContainer.getLayers.addLayer.failed", smLayer.getName()), LogType.FILE, logName);
                        }
                        else{
                            index++;
                        }
                    } else {
                        ((SuperMapLayerSetting)getLayer.getLayerSetting()).datasetInfo = null;
                        if(!layerCollection.addLayer(index, getLayer)){
                            Logger.warning(resource.getMessage("MapContainer.getLayers.addLayer.failed", getLayer.name), LogType.FILE, logName);
                        }
                        else{
                            index++;
                        }
                    }
                } else {
                    Logger.warning(resource.getMessage("MapContainer.getLayers.getLayer.exception", i+""), LogType.FILE, logName);
                }
            }                
        }
        else{
            SuperMapCollectionLayerSetting layerLayerSetting = new SuperMapCollectionLayerSetting();
            layerLayerSetting.mapName = superMap.getName();
            layerCollection = new LayerCollection(layerLayerSetting);
            layerCollection.name = superMap.getName();
            layerCollection.caption = superMap.getName();
            Layers layerSuperMap = superMap.getLayers();
            for(int i = 0; i < layerSuperMap.getCount(); i++){
                com.torrerio.mapping.Layer smLayer = layerSuperMap.get(i);
                if(smLayer != null){
                    Layer layer = getLayer(smLayer);
                    if(layer != null) {
                        if(!layerCollection.addLayer(index, layer)){
                            Logger.warning(resource.getMessage("MapContainer.getLayers.addLayer.failed", smLayer.getName()), LogType.FILE, logName);
                        }
                        else{
                            index++;
                        }
                    }
                } else {
                    Logger.warning(resource.getMessage("MapContainer.getLayers.smLayer.null", i+""), LogType.FILE, logName);
                }
            }
        }
        return layerCollection;
    }
    
    /**
     * Converts one map layer into the service layer type. It returns null only when the given
     * layer is null, and otherwise always returns a layer, even with no dataset.
     */
    protected Layer getLayer(com.torrerio.mapping.Layer smLayer){
        Layer iLayer = null; 
        if(smLayer != null){            
            Dataset dataset = smLayer.getDataset();
            SuperMapLayerSetting layerSetting = null;            
            com.torrerio.mapping.LayerSetting additionalSetting = smLayer.getAdditionalSetting();
            // An additional setting takes the place of the theme: when one is present, any theme
            // on the layer is not read. The setting type is matched to the service layer type by
            // constant name.
            if (additionalSetting != null) {
            	layerSetting = new SuperMapLayerSetting();
            	com.torrerio.mapping.LayerSettingType type = additionalSetting.getType();
            	if (type != null) {
            		com.torrerio.services.commontypes.Enum layerType = SuperMapLayerType.parse(SuperMapLayerType.class, type.name());
            		if (layerType != null) {
            			layerSetting.superMapLayerType = (SuperMapLayerType)layerType;
            		}
            		if (com.torrerio.mapping.LayerSettingType.VECTOR.equals(type)) {
	            		LayerSettingVector layerSettingVector = (LayerSettingVector) additionalSetting;
	            		// This check follows a cast, so it is reached only for a setting of the
	            		// vector type.
	            		if (layerSettingVector != null) {
	            			GeoStyle gStyle = layerSettingVector.getStyle();
	            			if (gStyle != null) {
	            				layerSetting.style = getStyle(gStyle);
	            			}
	            		}
            		} else if (com.torrerio.mapping.LayerSettingType.IMAGE.equals(type)) {
	            		LayerSettingImage layerSettingImage = (LayerSettingImage) additionalSetting;
	            		int opaqueRate = layerSettingImage.getOpaqueRate();
	            		int contrast = layerSettingImage.getContrast();
	            		int brightness = layerSettingImage.getBrightness();
	            		layerSetting.opaqueRate = opaqueRate;
	            		layerSetting.contrast = contrast;
	            		layerSetting.brightness = brightness;	                	
            		} else if (com.torrerio.mapping.LayerSettingType.GRID.equals(type)) {
	            		((LayerSettingGrid) additionalSetting).getColorTable();
            		}
            	}
            } else {
            	
	            com.torrerio.mapping.Theme dv = smLayer.getTheme();
	            if(dv != null){
	                com.torrerio.services.commontypes.Theme theme = getTheme(dv);
	                if(theme != null){
	                	// A theme is converted only when there is no additional setting. If its
	                	// conversion yields null, the plain default setting below is used.
	                	layerSetting = new SuperMapLayerSetting(theme, new SuperMapLayerSetting());
	                }
	            } else {
	                Logger.warning(resource.getMessage("MapContainer.getLayer.getTheme.null", smLayer.getName()), LogType.FILE, logName);
	            }
	        }
            
            // A setting object must always exist here, because the dataset info and join items are
            // written into it below.
            if(layerSetting == null){
            	layerSetting = new SuperMapLayerSetting();
            }
			iLayer = new Layer(layerSetting);
                        
            if(dataset != null) {
                DatasetInfo datasetInfo = new DatasetInfo();
                datasetInfo.datasetName = dataset.getName();
                if(dataset.getDatasource() != null) {
                    datasetInfo.datasourceName = dataset.getDatasource().getAlias();
                }
                // A dataset type whose name has no service counterpart is reported as undefined
                // instead of being left null.
                com.torrerio.services.commontypes.Enum datasetType = com.torrerio.services.commontypes.DatasetType.parse(com.torrerio.services.commontypes.DatasetType.class, dataset.getType().name());
                if(datasetType != null){
                    Datasets datasets = dataset.getDatasource().getDatasets();
                    // A point dataset is reported as a network point dataset when the datasource's
                    // datasets give a network point dataset for this name. All other types keep
                    // their plain match.
                    if(datasetType.equals(com.torrerio.services.commontypes.DatasetType.POINT) && this.getNetworkPointDataset(datasets, dataset.getName()) != null) {
                        datasetInfo.datasetType = com.torrerio.services.commontypes.DatasetType.NETWORKPOINT;
                    } else {
                        datasetInfo.datasetType = (com.torrerio.services.commontypes.DatasetType)datasetType;
                    }
                } else {
                    datasetInfo.datasetType = com.torrerio.services.commontypes.DatasetType.UNDEFINED;
                }

                Rectangle2D b2d = dataset.getBounds();
                if(b2d != null){
                    datasetInfo.bounds = new Rect2D(b2d.getLeft(), b2d.getBottom(), b2d.getRight(), b2d.getTop());
                }
                                
                layerSetting.datasetInfo = datasetInfo;
                
                if (this.isVector(dataset)) {
                    QueryParameter queryParameter = smLayer.getDisplayFilter();
                    if (queryParameter != null) {
                        iLayer.displayFilter = queryParameter.getAttributeFilter();
                        JoinItems joinItems = queryParameter.getJoinItems();
                        if (joinItems != null && joinItems.getCount() > 0) {
                            int count = joinItems.getCount();
                            // Each join item gets its own slot in the array, even when the source
                            // item is null. Such a slot stays a default, empty item, so the array
                            // length always equals the join count.
                            layerSetting.joinItems = new JoinItem[count];
                            for (int i = 0; i < count; ++i) {  
                            	layerSetting.joinItems[i] = new JoinItem();
                            	com.torrerio.data.JoinItem item = joinItems.get(i);
                            	if (item != null) {
                            		layerSetting.joinItems[i].foreignTableName = item.getForeignTable();
                            		layerSetting.joinItems[i].joinFilter = item.getJoinFilter();
                                    if (item.getJoinType() != null) {
                                    	// Join types are mapped by constant name. An unmatched
                                    	// type leaves the item's default join type in place.
                                    	com.torrerio.services.commontypes.Enum type = com.torrerio.services.commontypes.JoinType.parse(com.torrerio.services.commontypes.JoinType.class, item.getJoinType().name());
                                    	if (type != null) {
                                    		layerSetting.joinItems[i].joinType = (com.torrerio.services.commontypes.JoinType) type;
                                    	}
                                    }                                	
                            	}
                            }
                        }
                    }
                }
            } else {
                Logger.warning(resource.getMessage("MapContainer.getLayer.getDataset.null", smLayer.getName()), LogType.FILE, logName);
            }        
            // The common layer properties are copied whether or not a dataset was found.
            iLayer.name = smLayer.getName();
            iLayer.caption = smLayer.getCaption();
            iLayer.maxScale = smLayer.getMaxVisibleScale();
            iLayer.minScale = smLayer.getMinVisibleScale();
            iLayer.queryable = smLayer.isSelectable();
            iLayer.visible = smLayer.isVisible();
            iLayer.description = smLayer.getDescription();
            iLayer.isSymbolScalable = smLayer.isSymbolScalable();
            iLayer.minVisibleGeometrySize = smLayer.getMinVisibleGeometrySize();
            iLayer.symbolScale = smLayer.getSymbolScale();
        }
        else {          
            Logger.warning(resource.getMessage("MapContainer.getLayer.smLayer.null"), LogType.FILE, logName);
        }
        return iLayer;
    }
	
	/**
	 * Builds a platform style from a service style. Negative IDs and sizes and a line width that
	 * is not above zero mean "not set", so the GeoStyle defaults are kept for them. Angle, opacity
	 * and gradient offsets are always copied.
	 */
	private GeoStyle getGeoStyle(Style style){
        GeoStyle geoStyle = new GeoStyle();
        if(style != null){
            // 线颜色
            if(style.lineColor != null){
                geoStyle.setLineColor(new java.awt.Color(style.lineColor.getRed(), style.lineColor.getGreen(), style.lineColor.getBlue()));
            }
            // 点角度
            geoStyle.setMarkerAngle(style.markerAngle);
            // 点大小
            if(style.markerSize >= 0){
                geoStyle.setMarkerSize(new Size2D(style.markerSize, style.markerSize));
            }
            // 点符号
            if(style.markerSymbolID >= 0){
                geoStyle.setMarkerSymbolID(style.markerSymbolID);
            }
            // 线样式
            if(style.lineSymbolID >= 0){
                geoStyle.setLineSymbolID(style.lineSymbolID);
            }
            // 线宽
            if(style.lineWidth > 0){
                geoStyle.setLineWidth(style.lineWidth);
            }
                            
            // 面填充背景色
            if(style.fillBackColor != null){
                geoStyle.setFillBackColor(new java.awt.Color(style.fillBackColor.getRed(), style.fillBackColor.getGreen(), style.fillBackColor.getBlue()));
            }
                        
            // 面填充背景透明
            geoStyle.setFillBackOpaque(style.fillBackOpaque);
                
            // 渐变填充目标色
            if(style.fillForeColor != null){
                geoStyle.setFillForeColor(new java.awt.Color(style.fillForeColor.getRed(), style.fillForeColor.getGreen(), style.fillForeColor.getBlue()));
            }
                
            // 面填充
            if(style.fillSymbolID >= 0){
                geoStyle.setFillSymbolID(style.fillSymbolID);
            }
                
            geoStyle.setFillGradientAngle(style.fillGradientAngle);
                
            geoStyle.setFillGradientOffsetRatioX(style.fillGradientOffsetRatioX);
                
            geoStyle.setFillGradientOffsetRatioY(style.fillGradientOffsetRatioY);
                        
            // 渐变填充
            if(style.fillGradientMode != null){
                // The gradient mode is mapped by its numeric value. An unknown or missing mode
                // falls back to none rather than keeping the platform default.
                com.torrerio.data.Enum fillGradientMode = FillGradientMode.parse(FillGradientMode.class, style.fillGradientMode.value());
                if(fillGradientMode != null){
                    geoStyle.setFillGradientMode((FillGradientMode) fillGradientMode);
                }
                else{
                    geoStyle.setFillGradientMode(FillGradientMode.NONE);
                }
            }
            else{
                geoStyle.setFillGradientMode(FillGradientMode.NONE);
            }
                
            geoStyle.setFillOpaqueRate(style.fillOpaqueRate);    
        }
        return geoStyle;
          
    }
    
    /**
     * Copies a platform style into the service type, with all colors reduced to red, green and
     * blue. Any alpha value is dropped, so a half-transparent color comes back fully opaque.
     */
    private Style getStyle(GeoStyle geoStyle){
        Style style = new Style();
        if(geoStyle != null){
            java.awt.Color lineColor = geoStyle.getLineColor();
            style.lineColor = new Color(lineColor.getRed(), lineColor.getGreen(), lineColor.getBlue());
            style.markerAngle = geoStyle.getMarkerAngle();
            style.markerSize = geoStyle.getMarkerSize().getWidth();
            style.markerSymbolID = geoStyle.getMarkerSymbolID();
            style.lineSymbolID = geoStyle.getLineSymbolID();
            style.lineWidth = geoStyle.getLineWidth();
            java.awt.Color fillBackColor = geoStyle.getFillBackColor();
            style.fillBackColor = new Color(fillBackColor.getRed(), fillBackColor.getGreen(), fillBackColor.getBlue());
            style.fillBackOpaque = geoStyle.getFillBackOpaque();
            java.awt.Color fillForeColor = geoStyle.getFillForeColor(); 
            style.fillForeColor = new Color(fillForeColor.getRed(), fillForeColor.getGreen(), fillForeColor.getBlue());
            style.fillSymbolID = geoStyle.getFillSymbolID();
            style.fillGradientAngle = geoStyle.getFillGradientAngle();
            style.fillGradientOffsetRatioX = geoStyle.getFillGradientOffsetRatioX();
            style.fillGradientOffsetRatioY = geoStyle.getFillGradientOffsetRatioY();
            // The gradient mode is matched by its numeric value. An unmatched value becomes none.
            com.torrerio.services.commontypes.Enum fillGradientMode = com.torrerio.services.commontypes.FillGradientMode.parse(com.torrerio.services.commontypes.FillGradientMode.class, geoStyle.getFillGradientMode().value());
            if(fillGradientMode != null){
                style.fillGradientMode = (com.torrerio.services.commontypes.FillGradientMode)fillGradientMode;
            }
            else{
                style.fillGradientMode = com.torrerio.services.commontypes.FillGradientMode.NONE;
            }
            style.fillOpaqueRate = geoStyle.getFillOpaqueRate();
        }
        return style;
    }
    
    /**
     * Copies a platform text style into the service type. A null input gives a default text style,
     * and an alignment with no matching name leaves the default alignment in place.
     */
    private com.torrerio.services.commontypes.TextStyle getTextStyle(TextStyle textStyle){
        com.torrerio.services.commontypes.TextStyle style = new com.torrerio.services.commontypes.TextStyle();
        if(textStyle != null){
            com.torrerio.services.commontypes.Enum align = TextAlignment.parse(TextAlignment.class, textStyle.getAlignment().name());
            if(align != null){
                style.align = (TextAlignment) align;
            }
            java.awt.Color backColor = textStyle.getBackColor();
            style.bgColor = new Color(backColor.getRed(), backColor.getGreen(), backColor.getBlue());
            style.bold = textStyle.getBold();
            java.awt.Color foreColor = textStyle.getForeColor();
            style.color = new Color(foreColor.getRed(), foreColor.getGreen(), foreColor.getBlue());
            style.fixedSize = textStyle.isSizeFixed();
            style.fontHeight = textStyle.getFontHeight();
            style.fontName = textStyle.getFontName();
            style.fontWidth = textStyle.getFontWidth();
            style.italic = textStyle.getItalic();
            style.outline = textStyle.getOutline();
            style.rotation = textStyle.getRotation();
            style.shadow = textStyle.getShadow();
            style.stroke = textStyle.getStrikeout();
            style.transparent = textStyle.getBackOpaque();
            style.underline = textStyle.getUnderline();
            style.fontWeight = textStyle.getWeight();
        }
        return style;
    }

    /**
     * Converts the service-level text style to a SuperMap TextStyle; a null input yields a default
     * style, never null.
     */
    private TextStyle getTextStyle(com.torrerio.services.commontypes.TextStyle textStyle) {
        TextStyle style = new TextStyle();
        if (textStyle != null) {
            if (textStyle.align != null) {
                // The alignment is matched by name; a name SuperMap does not know leaves the
                // default alignment.
                com.torrerio.data.Enum oAlign = com.torrerio.data.TextAlignment.parse(com.torrerio.data.TextAlignment.class, textStyle.align.getName());
                if (oAlign != null) {
                    style.setAlignment((com.torrerio.data.TextAlignment) oAlign);
                }
            }
            if (textStyle.bgColor != null) {
                // Only RGB is copied, so any alpha in the source color is dropped here and in
                // every color conversion below.
                style.setBackColor(new java.awt.Color(textStyle.bgColor.getRed(), textStyle.bgColor.getGreen(), textStyle.bgColor.getBlue()));
            }
            style.setBold(textStyle.bold);
            if (textStyle.color != null) {
                style.setForeColor(new java.awt.Color(textStyle.color.getRed(), textStyle.color.getGreen(), textStyle.color.getBlue()));
            }
            style.setSizeFixed(textStyle.fixedSize);
            // A height of 0 or less keeps the default, while a width of 0 is applied; the two
            // bounds differ.
            if (textStyle.fontHeight > 0) {
                style.setFontHeight(textStyle.fontHeight);
            }
            style.setFontName(textStyle.fontName);
            if (textStyle.fontWidth >= 0) {
                style.setFontWidth(textStyle.fontWidth);
            }
            style.setItalic(textStyle.italic);
            style.setOutline(textStyle.outline);
            style.setRotation(textStyle.rotation);
            style.setShadow(textStyle.shadow);
            style.setStrikeout(textStyle.stroke);
            // The transparent flag is passed to setBackOpaque unchanged, not inverted.
            style.setBackOpaque(textStyle.transparent);
            style.setUnderline(textStyle.underline);
            style.setWeight(textStyle.fontWeight);
        }
        return style;
    }

    /**
     * Returns null for a null input, so callers must handle a missing style.
     */
    private GeoStyle getGeoStyle(ServerConfigInfo.PointStyleInfo pointStyleInfo) {
        GeoStyle geoStyle = null;
        if (pointStyleInfo != null) {
            geoStyle = new GeoStyle();
            // Colors arrive as packed ints and are unpacked through intColorToColor before the RGB
            // copy.
            Color lineColor = Color.intColorToColor(pointStyleInfo.lineColor);
            geoStyle.setLineColor(new java.awt.Color(lineColor.getRed(), lineColor.getGreen(), lineColor.getBlue()));
            geoStyle.setMarkerAngle(pointStyleInfo.markerAngle);
            // Negative size or symbol ID means not set and keeps the GeoStyle default; 0 is
            // applied.
            if (pointStyleInfo.markerSize >= 0) {
                geoStyle.setMarkerSize(new Size2D(pointStyleInfo.markerSize, pointStyleInfo.markerSize));
            }
            if (pointStyleInfo.markerSymbolID >= 0) {
                geoStyle.setMarkerSymbolID(pointStyleInfo.markerSymbolID);
            }
        }
        return geoStyle;
    }

    private GeoStyle getGeoStyle(ServerConfigInfo.LineStyleInfo lineStyleInfo) {
        GeoStyle geoStyle = null;
        if (lineStyleInfo != null) {
            geoStyle = new GeoStyle();
            Color lineColor = Color.intColorToColor(lineStyleInfo.lineColor);
            geoStyle.setLineColor(new java.awt.Color(lineColor.getRed(), lineColor.getGreen(), lineColor.getBlue()));
            if (lineStyleInfo.lineSymbolID >= 0) {
                geoStyle.setLineSymbolID(lineStyleInfo.lineSymbolID);
            }
            // Width must be strictly positive, while a symbol ID of 0 is accepted.
            if (lineStyleInfo.lineWidth > 0) {
                geoStyle.setLineWidth(lineStyleInfo.lineWidth);
            }
        }
        return geoStyle;
    }

    private GeoStyle getGeoStyle(ServerConfigInfo.RegionStyleInfo regionStyleInfo) {
        GeoStyle geoStyle = null;
        if (regionStyleInfo != null) {
            geoStyle = new GeoStyle();
            Color fillBackColor = Color.intColorToColor(regionStyleInfo.fillBackColor);
            geoStyle.setFillBackColor(new java.awt.Color(fillBackColor.getRed(), fillBackColor.getGreen(), fillBackColor.getBlue()));
            geoStyle.setFillBackOpaque(regionStyleInfo.fillBackOpaque);
            Color fillColor = Color.intColorToColor(regionStyleInfo.fillColor);
            geoStyle.setFillForeColor(new java.awt.Color(fillColor.getRed(), fillColor.getGreen(), fillColor.getBlue()));
            if (regionStyleInfo.fillSymbolID >= 0) {
                geoStyle.setFillSymbolID(regionStyleInfo.fillSymbolID);
            }
            Color lineColor = Color.intColorToColor(regionStyleInfo.lineColor);
            geoStyle.setLineColor(new java.awt.Color(lineColor.getRed(), lineColor.getGreen(), lineColor.getBlue()));
            // Line宽度设置为0.5
            geoStyle.setLineWidth(0.5);
        }
        return geoStyle;
    }

    /**
     * Renders the named map for the given viewer; null parameters, an invalid viewer, an empty map
     * name or an empty layer collection throw IllegalArgumentException before the lock is taken.
     */
    public MapImage getMapImage(MapParam mapParam) {
        String ERROR_MSG = "";
        String GET_MAP_IMAGE_ERROR_MSG = resource.getMessage("MapContainer.getMapImage.exception");
        Logger.debug(resource.getMessage("enter.getMapImage"), LogType.FILE, logName);
        // 对参数进行合法性检查
        if (mapParam == null) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.null");
            Logger.warning(GET_MAP_IMAGE_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }
        if (mapParam.viewer == null || !mapParam.viewer.isValid()) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.viewer.invalid");
            Logger.warning(GET_MAP_IMAGE_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }
        if (mapParam.mapName == null || mapParam.mapName.length() == 0) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.mapName.invalid");
            Logger.warning(GET_MAP_IMAGE_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }
        if (mapParam.layerCollection == null || mapParam.layerCollection.getCount() == 0) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.layerCollection.invalid");
            Logger.warning(GET_MAP_IMAGE_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }
        // 复制返回输入参数的新mapParam
        MapParam returnMapParam = new MapParam(mapParam);

        MapImage image = null;
        // 线程同步处理
        synchronized (lockTarget) {
            // 设置指定底图，设置指定的参数
            HashMap h_return = handleBeforeCommand(returnMapParam);
            boolean cancel = Boolean.TRUE.equals(h_return.get("cancel"));
            Object oImage = h_return.get("mapImage");
            image = oImage != null ? (MapImage) oImage : null;
            // When cancelled, the image from handleBeforeCommand (possibly null) skips rendering
            // but still goes through handleAfterCommand.
            if (!cancel) {
                // 参数合理化
                MapParam p = standardizeMapParam(returnMapParam);
                // 设置地图
                setMapStatus(p);
                // 获取地图状态
                p = getMapStatus(p);
                // 矫正地图
                // 矫正类型无效时的处理
                if (mapParam.rectifyType == null) {
                    Logger.warning("mapParam的rectifyType的值为null，将按默认设置出图", LogType.FILE,
                            logName);
                } else if (mapParam.rectifyType.equals(MapParam.RectifyType.BYCENTERANDMAPSCALE)) {
                    p.center = mapParam.center;
                    superMap.setCenter(new com.torrerio.data.Point2D(p.center.x, p.center.y));
                    Logger.info("地图中心点设置成功", LogType.FILE, logName);
                    p.mapScale = mapParam.mapScale;
                    superMap.setScale(p.mapScale);
                    Logger.info("地图比例尺设置成功", LogType.FILE, logName);
                } else {
                    // Any rectifyType other than BYCENTERANDMAPSCALE is treated as bounds-based;
                    // an invalid or null viewBounds leaves the map as setMapStatus left it.
                    Rect2D rect2D = mapParam.viewBounds;
                    if (rect2D == null || !rect2D.isValid()) {
                        Logger.warning("mapParam的viewBounds的值为非法，将按默认设置出图", LogType.FILE, logName);
                    } else {
                        p.viewBounds = rect2D;
                        Rect2D rect = p.viewBounds;
                        superMap.setViewBounds(new Rectangle2D(rect.leftBottom.x, rect.leftBottom.y, rect.rightTop.x, rect.rightTop.y));
                        Logger.info("ViewBounds设置成功", LogType.FILE, logName);
                    }
                }

                // 出图多态前的处理
                handleBeforeOutputImage(p);
                // 出图
                image = outputImage(p);
            }
            // 子类处理图片后的处理
            image = handleAfterCommand(image);
        }
        Logger.debug(resource.getMessage("exit.getMapImage"), LogType.FILE, logName);
        return image;
    }

    /**
     * 获取追踪图层图片，按视图范围出图
     */
    public MapImage getTrackingLayerImage(MapParam returnMapParam) {
        // result is filled but never returned; the method returns the image built inside the lock.
        MapImage result = new MapImage();
        result.returnMapParam = returnMapParam;
        String ERROR_MSG = "";
        String GET_TRACKING_LAYER_ERROR_MSG = "getMapImage发生异常：";
        Logger.debug(resource.getMessage("enter.getTrackingLayerImage"), LogType.FILE, logName);

        if (returnMapParam == null) {
            ERROR_MSG = resource.getMessage("MapContainer.getTrackingLayerImage.MapParam.null");
            Logger.warning(GET_TRACKING_LAYER_ERROR_MSG + ERROR_MSG, LogType.FILE,
                    logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }

        if (returnMapParam.viewer == null || !returnMapParam.viewer.isValid()) {
            ERROR_MSG = resource.getMessage("MapContainer.getTrackingLayerImage.MapParam.viewer.invalid");
            Logger.warning(GET_TRACKING_LAYER_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }

        if (returnMapParam.mapName == null
                || returnMapParam.mapName.length() == 0) {
            ERROR_MSG = resource.getMessage("MapContainer.getTrackingLayerImage.MapParam.mapName.invalid");
            Logger.warning(
                    GET_TRACKING_LAYER_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }

        if (returnMapParam.layerCollection == null
                || returnMapParam.layerCollection.getCount() == 0) {
            ERROR_MSG = resource.getMessage("MapContainer.getTrackingLayerImage.MapParam.layerCollection.invalid");
            Logger.warning(GET_TRACKING_LAYER_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }

        if (returnMapParam.trackingLayer == null) {
            ERROR_MSG = resource.getMessage("MapContainer.getTrackingLayerImage.MapParam.trackingLayer.invalid");
            Logger.warning(GET_TRACKING_LAYER_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }
        // 复制返回输入参数的新mapParam
        MapParam p_clone = new MapParam(returnMapParam);
        MapImage image = null;
        // 线程同步处理
        synchronized (lockTarget) {
            // 设置指定底图，设置指定的参数
            HashMap h_return = handleBeforeCommand(p_clone);
            boolean cancel = Boolean.TRUE.equals(h_return.get("cancel"));
            Object oImage = h_return.get("mapImage");
            image = oImage != null ? (MapImage) oImage : null;
            if (!cancel) {
                // 参数合理化
                MapParam p = standardizeMapParam(p_clone);

                setMapStatus(p);
                //只能使用BYVIEWBOUNDS
                p.rectifyType = MapParam.RectifyType.BYVIEWBOUNDS;
                p = getMapStatus(p);
                handleBeforeOutputImage(p);
                image = outputTrackingLayerImage(p);
            }
            image = handleAfterCommand(image);
        }
        Logger.debug(resource.getMessage("exit.getTrackingLayerImage"), LogType.FILE, logName);
        return image;
    }

    /**
     * 全幅显示地图并出图
     */
    public MapImage viewEntire(MapParam returnMapParam) {
        String viewEntireFuncName = "viewEntire";
        String ERROR_MSG = "";
        String VIEW_ENTIRE_ERROR_MSG = viewEntireFuncName + "发生异常：";
        Logger.debug(resource.getMessage("enter.viewEntire"), LogType.FILE, logName);
        // 对参数进行合法性检查
        if (returnMapParam == null) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.null");
            Logger.warning(VIEW_ENTIRE_ERROR_MSG + ERROR_MSG, LogType.FILE,
                    logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }
        if (returnMapParam.viewer == null || !returnMapParam.viewer.isValid()) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.viewer.invalid");
            Logger.warning(VIEW_ENTIRE_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }
        if (returnMapParam.mapName == null
                || returnMapParam.mapName.length() == 0) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.mapName.invalid");
            Logger.warning(
                    VIEW_ENTIRE_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }
        if (returnMapParam.layerCollection == null
                || returnMapParam.layerCollection.getCount() == 0) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.layerCollection.invalid");
            Logger.warning(VIEW_ENTIRE_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }

        // 复制返回输入参数的新mapParam
        MapParam p_clone = new MapParam(returnMapParam);

        MapImage image = null;
        // 线程同步处理
        synchronized (lockTarget) {
            // 设置指定底图，设置指定的参数
            HashMap h_return = handleBeforeCommand(p_clone);
            boolean cancel = Boolean.TRUE.equals(h_return.get("cancel"));
            Object oImage = h_return.get("mapImage");
            image = oImage != null ? (MapImage) oImage : null;
            if (!cancel) {
                // 参数合理化
                MapParam p = standardizeMapParam(p_clone);
                setMapStatus(p);
                // viewEntire replaces whatever center and scale setMapStatus applied; the
                // resulting center and scale are copied back into p so the returned parameters
                // describe the image actually drawn.
                superMap.viewEntire();
                p.center = new Point2D(superMap.getCenter().getX(),
                        superMap.getCenter().getY());
                p.mapScale = superMap.getScale();
                // Forced to center-and-scale because p.center and p.mapScale now hold the
                // full-extent view.
                p.rectifyType = MapParam.RectifyType.BYCENTERANDMAPSCALE;
                p = getMapStatus(p);
                handleBeforeOutputImage(p);
                image = outputImage(p);
            }
            // 子类处理图片后的处理
            image = handleAfterCommand(image);
        }
        Logger.debug(resource.getMessage("exit.viewEntire"), LogType.FILE, logName);
        return image;
    }

    /**
     * 按指定图层的数据集范围出图，图层不存在时全幅显示出图
     */
    public MapImage viewEntire(String layerName, MapParam returnMapParam) {
        String cnViewEntireFuncName = "viewEntire";
        String ERROR_MSG = "";
        String VIEW_ENTIRE_ERROR_MSG = cnViewEntireFuncName + "发生异常：";
        Logger.debug(resource.getMessage("enter.viewEntireByLayerName"), LogType.FILE, logName);

        if (layerName == null || layerName.length() == 0) {
            ERROR_MSG = resource.getMessage("MapContainer.viewEntire.layName.invalid");
            Logger.warning(VIEW_ENTIRE_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }

        // 对参数进行合法性检查
        if (returnMapParam == null) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.null");
            Logger.warning(VIEW_ENTIRE_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }
        if (returnMapParam.viewer == null || !returnMapParam.viewer.isValid()) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.viewer.invalid");
            Logger.warning(VIEW_ENTIRE_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }
        if (returnMapParam.mapName == null
                || returnMapParam.mapName.length() == 0) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.mapName.invalid");
            Logger.warning(VIEW_ENTIRE_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }
        if (returnMapParam.layerCollection == null
                || returnMapParam.layerCollection.getCount() == 0) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.layerCollection.invalid");
            Logger.warning(VIEW_ENTIRE_ERROR_MSG + ERROR_MSG, LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }

        // 复制返回输入参数的新mapParam
        MapParam p_clone = new MapParam(returnMapParam);
        MapImage image = null;
        // 线程同步处理
        synchronized (lockTarget) {
            // 设置指定底图，设置指定的参数
            HashMap h_return = handleBeforeCommand(p_clone);
            boolean cancel = Boolean.TRUE.equals(h_return.get("cancel"));
            Object oImage = h_return.get("mapImage");
            image = oImage != null ? (MapImage) oImage : null;
            if (!cancel) {
                // 参数合理化
                MapParam p = standardizeMapParam(p_clone);

                setMapStatus(p);
                Layers layers = superMap.getLayers();
                // Only a layer present in the current map counts; after setMapStatus that map is
                // the one selected for this request.
                if (layers.contains(layerName)) {
                    com.torrerio.mapping.Layer layer = layers.get(layerName);
                    Dataset dataset = layer.getDataset();
                    // A layer without a dataset leaves the view and rectifyType untouched, so the
                    // image follows setMapStatus rather than falling back to full extent.
                    if (dataset != null) {
                        Rectangle2D rect2D = dataset.getBounds();
                        superMap.setViewBounds(rect2D);
                        // Bounds are read back from superMap rather than taken from the dataset,
                        // because the map may adjust the requested rectangle, e.g. to fit the
                        // viewer's aspect ratio.
                        p.viewBounds = new Rect2D(superMap.getViewBounds().getLeft(),
                                superMap.getViewBounds().getBottom(),
                                superMap.getViewBounds().getRight(),
                                superMap.getViewBounds().getTop());
                        p.rectifyType = MapParam.RectifyType.BYVIEWBOUNDS;
                    }

                } else {
                    // A missing layer is not an error: it is logged and the whole map is shown
                    // instead.
                    Logger.warning("layer(" + layerName
                            + ") does not exist", LogType.FILE, logName);
                    superMap.viewEntire();
                    p.center = new Point2D(superMap.getCenter().getX(),
                            superMap.getCenter().getY());
                    p.mapScale = superMap.getScale();
                    p.rectifyType = MapParam.RectifyType.BYCENTERANDMAPSCALE;
                }
                p = getMapStatus(p);
                handleBeforeOutputImage(p);
                image = outputImage(p);
            }
            // 子类处理图片后的处理
            image = handleAfterCommand(image);
        }

        Logger.debug(resource.getMessage("exit.viewEntireByLayerName"), LogType.FILE, logName);
        return image;
    }

    /**
     * 地图移动出图
     *
     * @param xOffsetDis 图片在水平方向的移动距离
     * @param yOffsetDis 图片在垂直方向的移动距离
     */
    public MapImage pan(double xOffsetDis, double yOffsetDis, MapParam param) {
        String ERROR_MSG = "";
        Logger.debug(resource.getMessage("enter.pan"), LogType.FILE, logName);

        // 对参数进行合法性检查
        if (param == null) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.null");
            Logger.warning(resource.getMessage("MapContainer.pan.exception",ERROR_MSG), LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }

        // pan additionally requires a center, because the new center is computed from it.
        if (param.center == null) {
            ERROR_MSG = resource.getMessage("MapContainer.pan.MapParam.center.null");
            Logger.warning(resource.getMessage("MapContainer.pan.exception",ERROR_MSG), LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }

        if (param.viewer == null || !param.viewer.isValid()) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.viewer.invalid");
            Logger.warning(resource.getMessage("MapContainer.pan.exception",ERROR_MSG), LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }
        if (param.mapName == null || param.mapName == null
                || param.mapName.length() == 0) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.mapName.invalid");
            Logger.warning(resource.getMessage("MapContainer.pan.exception",ERROR_MSG), LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }
        if (param.layerCollection == null
                || param.layerCollection.getCount() == 0) {
            ERROR_MSG = resource.getMessage("MapContainer.getMapImage.MapParam.layerCollection.invalid");
            Logger.warning(resource.getMessage("MapContainer.pan.exception",ERROR_MSG), LogType.FILE, logName);
            throw new IllegalArgumentException(ERROR_MSG);
        }

        // 复制返回输入参数的新mapParam
        MapParam p_clone = new MapParam(param);

        MapImage image = null;
        // 线程同步处理
        synchronized (lockTarget) {
            // 设置指定底图，设置指定的参数
            HashMap h_return = handleBeforeCommand(p_clone);
            boolean cancel = Boolean.TRUE.equals(h_return.get("cancel"));
            Object oImage = h_return.get("mapImage");
            image = oImage != null ? (MapImage) oImage : null;
            if (!cancel) {
                // 参数合理化
                MapParam p = standardizeMapParam(p_clone);
                setMapStatus(p);
                try {
                    // The offsets are subtracted: moving the picture right by 10 map units shows
                    // what lay 10 units to the left, e.g. center x 100 with xOffsetDis 10 gives x
                    // 90. The offsets are in map units, not pixels.
                    double xNew = p.center.x - xOffsetDis;
                    double yNew = p.center.y - yOffsetDis;
                    superMap.setCenter(new com.torrerio.data.Point2D(xNew, yNew));
                } catch (Exception ex) {
                    Logger.warning(Tool.getExceptionMsg("设置地图中心点发生异常",
                            ex), LogType.FILE, logName);
                }

                // Center and scale are read back from superMap so the returned parameters match
                // the map's actual state, including any clamping it applied.
                p.center = new Point2D(superMap.getCenter().getX(),
                        superMap.getCenter().getY());
                p.mapScale = superMap.getScale();
                p.rectifyType = MapParam.RectifyType.BYCENTERANDMAPSCALE;
                p = getMapStatus(p);
                handleBeforeOutputImage(p);
                image = outputImage(p);
            }
            // 子类处理图片后的处理
            image = handleAfterCommand(image);
        }
        Logger.debug(resource.getMessage("exit.pan"), LogType.FILE, logName);
        return image;
    }

    /**
     * 将经纬度坐标转换为投影坐标。
     * 
     * @param pjCoords
     *            待转换的经纬度坐标数组。
     * @param pJCoordSysType
     *            指定的投影坐标系类型。
     * @return 转换后的投影坐标数组。
     */
    public Point2D[] latLongToMapCoords(Point2D[] pjCoords, PJCoordSysType pJCoordSysType)
            throws Exception {
        Point2D[] mapCoordinate = null;
        Point2Ds point2Ds = null;
        Logger.debug(resource
                .getMessage("MapContainer.latLongToMapCoords.enter.latLongToMapCoords"),
                LogType.FILE, this.logName);
        String errInfo = "";
        if (pjCoords == null) {
            errInfo = resource.getMessage("MapContainer.latLongToMapCoords.mapCoords.null");
            Logger.warning(resource.getMessage(
                    "MapContainer.latLongToMapCoords.exception", errInfo), LogType.FILE,
                    this.logName);
            throw new IllegalArgumentException(errInfo);
        }
        if (pjCoords.length == 0) {
            errInfo = resource
                    .getMessage("MapContainer.latLongToMapCoords.mapCoords.length.null");
            Logger.warning(resource.getMessage(
                    "MapContainer.latLongToMapCoords.exception", errInfo), LogType.FILE,
                    this.logName);
            throw new IllegalArgumentException(errInfo);
        }
        if (pJCoordSysType == null) {
            errInfo = resource
                    .getMessage("MapContainer.latLongToMapCoords.pjCoordSysType.null");
            Logger.warning(resource.getMessage(
                    "MapContainer.latLongToMapCoords.exception", errInfo), LogType.FILE,
                    this.logName);
            throw new IllegalArgumentException(errInfo);
        }

        // Validation above runs outside the lock. Only the projection setup and conversion are
        // serialized, so concurrent calls do not interleave on the shared translator.
        synchronized (this.lockTarget) {
            PrjCoordSys dstPrjCoordSys = new PrjCoordSys();

            // The target projection is looked up by the name of the service-level type. A name
            // with no matching PrjCoordSysType constant yields null.
            com.torrerio.data.Enum projectionEnum = PrjCoordSysType.parse(PrjCoordSysType.class,
                    pJCoordSysType.getName());
            if (projectionEnum == null) {
                errInfo = resource.getMessage("MapContainer.latLongToMapCoords.notsustain.projection", pJCoordSysType.getName());
                Logger.warning(resource.getMessage(
                        "MapContainer.latLongToMapCoords.exception", errInfo), LogType.FILE,
                        this.logName);
                // An unsupported projection is a plain Exception, not an IllegalArgumentException.
                // Callers that catch only argument errors will not see it.
                throw new Exception(errInfo);
            }
            dstPrjCoordSys.setType((PrjCoordSysType) projectionEnum);

            point2Ds = new Point2Ds();
            // Null entries are skipped, not rejected. The result can be shorter than the input,
            // and indices no longer line up: an input of 3 points with the middle one null returns
            // 2 converted points.
            for (int i = 0; i < pjCoords.length; i++) {
                if (pjCoords[i] != null) {
                    point2Ds.add(new com.torrerio.data.Point2D(pjCoords[i].x, pjCoords[i].y));
                }
            }
            // Forward converts the collection in place. On success the same point2Ds holds
            // projected coordinates, which are read back below.
            if (CoordSysTranslator.Forward(point2Ds, dstPrjCoordSys)) {
                // 转换成功
            } else {
                errInfo = resource
                        .getMessage("MapContainer.latLongToMapCoords.CoordSystranslator.forward.false");
                Logger.warning(resource.getMessage(
                        "MapContainer.latLongToMapCoords.exception", errInfo), LogType.FILE,
                        this.logName);
                throw new Exception(errInfo);
            }

            // The output size comes from the converted collection, not from the input array, so
            // skipped nulls are not represented.
            int count = point2Ds.getCount();
            mapCoordinate = new Point2D[count];
            for (int i = 0; i < count; i++) {
                com.torrerio.data.Point2D point2D = point2Ds.getItem(i);
                if (point2D != null) {
                    mapCoordinate[i] = new Point2D(point2D.getX(), point2D.getY());
                }
            }
        }
        Logger.debug(resource
                .getMessage("MapContainer.latLongToMapCoords.exit.latLongTomapCoords"),
                LogType.FILE, this.logName);
        return mapCoordinate;
    }

    /**
     * 将投影坐标转换为经纬度坐标。
     * 
     * @param mapCoords
     *            指定的投影坐标数组。
     * @param pJCoordSysType
     *            指定的投影坐标系类型。
     * @return 转换后的经纬度坐标数组。
     * @throws Exception
     *             转换失败。
     */
    public Point2D[] mapToLatLongCoords(Point2D[] mapCoords, PJCoordSysType pJCoordSysType)
            throws Exception {
        Point2D[] latLongCoords = null;
        Point2Ds point2Ds = null;
        Logger.debug(resource
                .getMessage("MapContainer.mapToLatLongCoords.enter.latLongToMapCoords"),
                LogType.FILE, this.logName);
        String errInfo = "";
        // In this method the validation warnings log the bare message. Later failures are wrapped
        // in the ".exception" message.
        if (mapCoords == null) {
            errInfo = resource.getMessage("MapContainer.mapToLatLongCoords.mapCoords.null");
            Logger.warning(errInfo, LogType.FILE, this.logName);
            throw new IllegalArgumentException(errInfo);
        }
        if (mapCoords.length == 0) {
            errInfo = resource
                    .getMessage("MapContainer.mapToLatLongCoords.mapCoords.length.null");
            Logger.warning(errInfo, LogType.FILE, this.logName);
            throw new IllegalArgumentException(errInfo);
        }
        if (pJCoordSysType == null) {
            errInfo = resource
                    .getMessage("MapContainer.mapToLatLongCoords.pjCoordSysType.null");
            Logger.warning(errInfo, LogType.FILE, this.logName);
            throw new IllegalArgumentException(errInfo);
        }

        synchronized (this.lockTarget) {
            PrjCoordSys srPrjCoordSys = new PrjCoordSys();
            // The source projection is resolved by name, as in latLongToMapCoords. An unknown name
            // fails before any point is touched.
            com.torrerio.data.Enum projectionEnum = PrjCoordSysType.parse(PrjCoordSysType.class, pJCoordSysType.getName());
            if (projectionEnum == null) {
                errInfo = resource.getMessage("MapContainer.mapToLatLongCoords.fail", pJCoordSysType.getName());
                Logger.warning(errInfo, LogType.FILE, this.logName);
                throw new Exception(errInfo);
            }
            srPrjCoordSys.setType((PrjCoordSysType) projectionEnum);
            point2Ds = new Point2Ds();
            // Null entries are dropped here too, so the result length can be less than
            // mapCoords.length.
            for (int i = 0; i < mapCoords.length; i++) {
                if (mapCoords[i] != null) {
                    point2Ds.add(new com.torrerio.data.Point2D(mapCoords[i].x, mapCoords[i].y));
                }
            }

            // 从投影坐标转换到地理坐标
            if (CoordSysTranslator.Inverse(point2Ds, srPrjCoordSys)) {
                // 转换成功
            } else {
                errInfo = resource
                        .getMessage("MapContainer.mapToLatLongCoords.inverse.false");
                Logger.warning(resource.getMessage(
                        "MapContainer.mapToLatLongCoords.exception", errInfo), LogType.FILE,
                        this.logName);
                throw new Exception(errInfo);
            }

            int count = point2Ds.getCount();
            latLongCoords = new Point2D[count];
            for (int i = 0; i < count; i++) {
                com.torrerio.data.Point2D point2D = point2Ds.getItem(i);
                if (point2D != null) {
                    latLongCoords[i] = new Point2D(point2D.getX(), point2D.getY());
                }
            }
        }
        Logger.debug(resource
                .getMessage("MapContainer.mapToLatLongCoords.exit.latLongToMapCoords"),
                LogType.FILE, this.logName);
        return latLongCoords;
    }

    /**
     * 按指定的地图范围获取地图图像。
     * 
     * @param mapRect
     *            地图范围。
     * @param preMapParam
     *            地图渲染参数。
     * @return 输出的地图图像对象。
     */
    public MapImage viewByBounds(Rect2D mapRect, MapParam preMapParam) {
        Logger.debug(resource.getMessage("enter.viewByBounds"),
                LogType.FILE, this.logName);

        MapImage returnMapImage = null;
        String errInfo = "viewByBounds发生异常：";

        // 检测预渲染地图参数
        if (preMapParam == null) {
            errInfo += resource.getMessage("MapContainer.getMapImage.MapParam.null");
            Logger.warning(errInfo, LogType.FILE, this.logName);
            throw new IllegalArgumentException(resource.getMessage(
                    "MapContainer.getMapImage.MapParam.null"));
        }
        if ((preMapParam.viewer == null) || (!preMapParam.viewer.isValid())) {
            errInfo += resource.getMessage("MapContainer.getMapImage.MapParam.viewer.invalid");
            Logger.warning(errInfo, LogType.FILE, this.logName);
            throw new IllegalArgumentException(resource.getMessage(
                    "MapContainer.getMapImage.MapParam.viewer.invalid"));
        }
        if ((preMapParam.mapName == null) || (preMapParam.mapName.length() == 0)) {
            errInfo += resource.getMessage("MapContainer.getMapImage.MapParam.mapName.invalid");
            Logger.warning(errInfo, LogType.FILE, this.logName);
            throw new IllegalArgumentException(resource.getMessage(
                    "MapContainer.getMapImage.MapParam.mapName.invalid"));
        }
        if ((mapRect == null) || (!mapRect.isValid())) {
            errInfo += resource.getMessage("MapContainer.viewBounds.mapRect.invalid");
            Logger.warning(errInfo, LogType.FILE, this.logName);
            throw new IllegalArgumentException(resource.getMessage(
                    "MapContainer.viewBounds.mapRect.invalid"));
        }
        if ((preMapParam.layerCollection == null) || (preMapParam.layerCollection.getCount() == 0)) {
            errInfo += resource.getMessage("MapContainer.getMapImage.MapParam.layerCollection.invalid");
            Logger.warning(errInfo, LogType.FILE, this.logName);
            throw new IllegalArgumentException(resource.getMessage(
                    "MapContainer.getMapImage.MapParam.layerCollection.invalid"));
        }
        // 获取新的预渲染参数
        MapParam curPreMapParam = new MapParam(preMapParam);

        // The whole before/render/after sequence holds the lock, because it mutates the shared
        // map's view state before rendering.
        synchronized (this.lockTarget) {

            boolean cancel = false;
            MapImage handleMapImage = null;

            // 执行预处理命令
            HashMap beforeKeyParams = this.handleBeforeCommand(curPreMapParam);
            // Only a Boolean.TRUE under "cancel" stops rendering. A missing key or any other value
            // lets rendering proceed.
            cancel = Boolean.TRUE.equals(beforeKeyParams.get("cancel"));
            // A before-command image is only what gets returned when rendering is cancelled.
            // Otherwise outputImage replaces it.
            if (beforeKeyParams.get("mapImage") != null) {
                handleMapImage = (MapImage) beforeKeyParams.get("mapImage");
            }

            // The map status is applied first and the requested bounds afterwards. This way the
            // bounds are what the map holds when getMapStatus reads its state back.
            if (!cancel) {
                // 标准化地图渲染参数
                MapParam standardizeCurMapParam = this.standardizeMapParam(curPreMapParam);
                // 设置地图状态
                this.setMapStatus(standardizeCurMapParam);
                // Rectangle2D takes left, bottom, right, top, taken from the rectangle's
                // lower-left and upper-right corners.
                this.superMap.setViewBounds(new Rectangle2D(mapRect.leftBottom.x,
                        mapRect.leftBottom.y, mapRect.rightTop.x, mapRect.rightTop.y));

                standardizeCurMapParam.viewBounds = new Rect2D(mapRect);
                // Records that the view was fixed by bounds, so later steps know which parameters
                // are authoritative.
                standardizeCurMapParam.rectifyType = MapParam.RectifyType.BYVIEWBOUNDS;

                // 获取地图状态
                standardizeCurMapParam = this.getMapStatus(standardizeCurMapParam);

                // 输出图像前的处理
                this.handleBeforeOutputImage(standardizeCurMapParam);
                // 渲染地图
                handleMapImage = this.outputImage(standardizeCurMapParam);
            }

            // 执行后置命令
            returnMapImage = this.handleAfterCommand(handleMapImage);
        }

        Logger.debug(resource.getMessage("exit.viewByBounds"),
                LogType.FILE, this.logName);
        return returnMapImage;
    }

    /**
     * 按指定的中心点和比例尺获取地图图像。
     * 
     * @param viewCenter
     *            地图中心点。
     * @param mapScale
     *            地图比例尺。
     * @param preMapParam
     *            地图渲染参数。
     * @return 输出的地图图像对象。
     */
    public MapImage viewByScale(Point2D viewCenter, double mapScale, MapParam preMapParam) {
        Logger.debug(resource.getMessage("enter.viewByScale"), LogType.FILE,
                this.logName);

        MapImage returnMapImage = null;
        String errInfo = "viewByScale发生异常：";

        // 检测新渲染参数
        if (preMapParam == null) {
            errInfo += resource.getMessage("MapContainer.getMapImage.MapParam.null");
            Logger.warning(errInfo, LogType.FILE, this.logName);
            throw new IllegalArgumentException(resource.getMessage(
                    "MapContainer.getMapImage.MapParam.null"));
        }
        if (viewCenter == null) {
            errInfo += resource.getMessage("MapContainer.pan.MapParam.center.null");
            Logger.warning(errInfo, LogType.FILE, this.logName);
            throw new IllegalArgumentException(resource.getMessage(
                    "MapContainer.pan.MapParam.center.null"));
        }
        // A zero scale is rejected along with negative ones.
        if (mapScale <= 0) {
            errInfo += resource.getMessage("MapContainer.viewByScale.scale.lessThanZero");
            Logger.warning(errInfo, LogType.FILE, this.logName);
            throw new IllegalArgumentException(resource.getMessage(
                    "MapContainer.viewByScale.scale.lessThanZero"));
        }
        if ((preMapParam.viewer == null) || (!preMapParam.viewer.isValid())) {
            errInfo += resource.getMessage("MapContainer.getMapImage.MapParam.viewer.invalid");
            Logger.warning(errInfo, LogType.FILE, this.logName);
            throw new IllegalArgumentException(resource.getMessage(
                    "MapContainer.getMapImage.MapParam.viewer.invalid"));
        }
        if ((preMapParam.mapName == null) || (preMapParam.mapName.length() == 0)) {
            errInfo += resource.getMessage("MapContainer.getMapImage.MapParam.mapName.invalid");
            Logger.warning(errInfo, LogType.FILE, this.logName);
            throw new IllegalArgumentException(resource.getMessage(
                    "MapContainer.getMapImage.MapParam.mapName.invalid"));
        }
        if ((preMapParam.layerCollection == null) || (preMapParam.layerCollection.getCount() == 0)) {
            errInfo += resource.getMessage("MapContainer.getMapImage.MapParam.layerCollection.invalid");
            Logger.warning(errInfo, LogType.FILE, this.logName);
            throw new IllegalArgumentException(resource.getMessage(
                    "MapContainer.getMapImage.MapParam.layerCollection.invalid"));
        }
        // 获取新的预渲染参数
        MapParam curPreMapParam = new MapParam(preMapParam);

        synchronized (this.lockTarget) {
            boolean cancel = false;
            MapImage handleMapImage = null;

            // 执行预处理命令
            HashMap beforeKeyParams = this.handleBeforeCommand(curPreMapParam);
            cancel = Boolean.TRUE.equals(beforeKeyParams.get("cancel"));
            if (beforeKeyParams.get("mapImage") != null) {
                handleMapImage = (MapImage) beforeKeyParams.get("mapImage");
            }

            if (!cancel) {
                // 标准化地图渲染参数
                MapParam standardizeCurMapParam = this.standardizeMapParam(curPreMapParam);
                this.setMapStatus(standardizeCurMapParam);
                com.torrerio.data.Point2D center = new com.torrerio.data.Point2D(viewCenter.x,
                        viewCenter.y);
                // Center is set before scale, then both are written into the parameters so
                // getMapStatus reports the requested view.
                this.superMap.setCenter(center);
                this.superMap.setScale(mapScale);
                standardizeCurMapParam.center = new Point2D(viewCenter);
                standardizeCurMapParam.mapScale = mapScale;
                standardizeCurMapParam.rectifyType = MapParam.RectifyType.BYCENTERANDMAPSCALE;
                standardizeCurMapParam = this.getMapStatus(standardizeCurMapParam);
                this.handleBeforeOutputImage(standardizeCurMapParam);
                handleMapImage = this.outputImage(standardizeCurMapParam);
            }
            // 执行后置命令
            returnMapImage = this.handleAfterCommand(handleMapImage);
        }

        Logger.debug(resource.getMessage("exit.viewByScale"), LogType.FILE,
                this.logName);

        return returnMapImage;
    }

    /**
     * Measures the length of the polyline through the given points, in map units or converted to
     * measureParam.expectedUnit.
     */
    public MeasureResult measureDistance(Point2D[] points2D, MeasureParam measureParam)
            throws Exception {
        MeasureResult measureResult = new MeasureResult();
        String errInfo = "";
        String errMsg = "";
        Logger.debug(resource.getMessage("MapContainer.measureDistance.enter.measureDistance"),
                LogType.FILE, this.logName);
        // 检测输入参数
        if (points2D == null) {
            errInfo = resource.getMessage("MapContainer.measureDistance.points.null");
            Logger.warning(resource.getMessage(
                    "MapContainer.measureDistance.exception", errInfo), LogType.FILE,
                    this.logName);
            throw new IllegalArgumentException(errInfo);
        }
        // At least two points are needed to form a line.
        if (points2D.length < 2) {
            errInfo = resource.getMessage("MapContainer.measureDistance.points.lessThanTwo");
            Logger.warning(resource.getMessage(
                    "MapContainer.measureDistance.exception", errInfo), LogType.FILE,
                    this.logName);
            throw new IllegalArgumentException(errInfo);
        }
        if (measureParam == null) {
            errInfo = resource.getMessage("MapContainer.measureDistance.measureParam.null");
            Logger.warning(resource.getMessage(
                    "MapContainer.measureDistance.exception", errInfo), LogType.FILE,
                    this.logName);
            throw new IllegalArgumentException(errInfo);
        }
        // Any null point rejects the whole request, unlike the conversion methods, which skip
        // nulls.
        for (int i = 0; i < points2D.length; i++) {
            if (points2D[i] == null) {
                errInfo = resource.getMessage("MapContainer.measureDistance.point2D.null");
                Logger.warning(resource.getMessage(
                        "MapContainer.measureDistance.exception", errInfo), LogType.FILE,
                        this.logName);
                throw new IllegalArgumentException(errInfo);
            }
        }
        synchronized (this.lockTarget) {
            // 执行预处理命令
            HashMap hashMap = this.handleBeforeCommand(null);
            // 获取取消标志位
            if (!Boolean.TRUE.equals(hashMap.get("cancel"))) {
                Point2Ds point2Ds = new Point2Ds();
                for (int i = 0; i < points2D.length; i++) {
                    if (points2D[i] != null) {
                        point2Ds.add(new com.torrerio.data.Point2D(points2D[i].x,
                                points2D[i].y));
                    }
                }
                // A copy, so the caller's MeasureParam is never altered.
                MeasureParam copyMeasureParam = new MeasureParam(measureParam);
                double distance = 0;
                boolean bSucceedTransfer = false;
                PrjCoordSys curPrjCoordSys = this.superMap.getPrjCoordSys();
                PrjCoordSys dstPrjCoordSys = new PrjCoordSys();
                // Robinson is the fixed target for geographic maps, because a length measured
                // directly in degrees is not a distance.
                dstPrjCoordSys.setType(PrjCoordSysType.PCS_WORLD_ROBINSON);
                
                if (curPrjCoordSys == null) {
                    errMsg = resource.getMessage("MapContainer.measureDistance.projectionFrame.null");
                    Logger.warning(resource.getMessage(
                            "MapContainer.measureDistance.exception", errMsg), LogType.FILE,
                            this.logName);
                    throw new Exception(errMsg);
                }
                
                if (curPrjCoordSys.getType() == null) {
                    errMsg = resource.getMessage("MapContainer.measureDistance.prjCoordSys.getType.null", this.superMap.getName());
                    Logger.warning(resource.getMessage(
                            "MapContainer.measureDistance.exception", errMsg), LogType.FILE,
                            this.logName);
                    throw new Exception(errMsg);
                }
                
                // 如果地图为经纬度坐标系，先投影到Robinson投影下，再求取距离
                if (PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE.equals(curPrjCoordSys.getType())) {
                    try {
                        bSucceedTransfer = CoordSysTranslator.Forward(point2Ds, dstPrjCoordSys);
                    } catch (Exception exception) {
                        errMsg = Tool.getExceptionMsg(
                                resource.getMessage("MapContainer.measureDistance.Forward.exception"), exception);
                        Logger.warning(resource.getMessage("MapContainer.measureDistance.exception", errMsg),
                                LogType.FILE, this.logName);
                        throw new Exception(errMsg);
                    }
                    if (!bSucceedTransfer) {
                        errMsg = resource.getMessage("MapContainer.measureDistance.projectionConversion.fail", PrjCoordSysType.PCS_WORLD_ROBINSON.name()); 
                        Logger.warning(resource.getMessage("MapContainer.measureDistance.exception", errMsg), LogType.FILE, this.logName);
                        throw new Exception(errMsg);
                    }
                }
                // The line is built from the possibly projected points. It is disposed right after
                // its length is read to release the underlying object.
                GeoLine geoLine = new GeoLine();
                geoLine.addPart(point2Ds);
                distance = geoLine.getLength();
                geoLine.dispose();
                geoLine = null;
                // Projected lengths are in Robinson's distance unit and are converted from that
                // unit. Otherwise the map's own unit is used.
                if (bSucceedTransfer) {
                    // 将投影后的距离转换为期望单位下的数值
                    Unit srUnit = dstPrjCoordSys.getDistanceUnit();
                    if (srUnit == null) {
                        errMsg = resource.getMessage("MapContainer.measureDistance.unit.null", PrjCoordSysType.PCS_WORLD_ROBINSON.name());
                        Logger.warning(resource.getMessage("MapContainer.measureDistance.exception", errMsg), 
                                LogType.FILE, this.logName);
                        throw new Exception(errMsg);
                    }
                    // A degree-based unit cannot be scaled linearly to a length, so it is refused.
                    if (srUnit.equals(Unit.DEGREE)) {
                        errMsg = resource.getMessage("MapContainer.measureDistance.notsustain.unit", PrjCoordSysType.PCS_WORLD_ROBINSON.name());
                        Logger.warning(resource.getMessage("MapContainer.measureDistance.exception", errMsg), 
                                LogType.FILE, this.logName);
                        throw new Exception(errMsg);
                    }
                    if (copyMeasureParam.expectedUnit == null
                            || copyMeasureParam.expectedUnit.equals(Units.DEGREE)) {
                        Logger.warning(resource.getMessage("MapContainer.measureDistance.measureParam.expectedUnit.null"),
                                LogType.FILE, this.logName);
                        double distanceInMeters = distance * ((double)Unit.METER.value() / srUnit.value());
                        throw new Exception(errMsg);
                    }
                    // The expected unit is mapped to a Unit by name. A name with no matching
                    // constant is reported as unsupported.
                    com.torrerio.data.Enum dstUnitEnum = Unit.parse(Unit.class, copyMeasureParam.expectedUnit.getName());
                    if (dstUnitEnum == null) {
                        errMsg = resource.getMessage("MapContainer.measureDistance.notsustain.unit", copyMeasureParam.expectedUnit.getName());
                        Logger.warning(resource.getMessage("MapContainer.measureDistance.exception", errMsg), 
                                LogType.FILE, this.logName);
                        throw new Exception(errMsg);
                    }
                    Unit dstUnit = (Unit) dstUnitEnum;
                    // The length is scaled by the ratio of the two unit values, destination over
                    // source.
                    distance *= ((double)dstUnit.value() / srUnit.value());
                } else {
                    Unit srUnit = curPrjCoordSys.getDistanceUnit();
                    if (srUnit == null || srUnit.equals(Units.DEGREE) || copyMeasureParam.expectedUnit == null
                            || Units.DEGREE.equals(copyMeasureParam.expectedUnit) ) {
                        Logger.warning(resource.getMessage("MapContainer.measureDistance.measureParam.expectedUnit.null"),
                                LogType.FILE, this.logName);
                        distance *= (srUnit.value() / Units.METER.value());
                    } else {
                        distance *= (srUnit.value() / copyMeasureParam.expectedUnit.value());
                    }
                }
                measureResult.distance = distance;
            }
            // 执行后置命令
            this.handleAfterCommand(null);
        }
        Logger.debug(resource.getMessage("MapContainer.measureDistance.exit.measureDistance"), LogType.FILE, this.logName);
        return measureResult;
    }

  public MeasureResult measureArea(Point2D[] points, MeasureParam measureParam) throws Exception
  {      
	  MeasureResult result = new MeasureResult(); 

	  Logger.debug(this.resource.getMessage("MapContainer.measureArea.enter.measureArea"),
			  		LogType.FILE, this.logName);

	  if (points == null) {
			String strException = this.resource.getMessage("MapContainer.measureArea.points.null");
			Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
					LogType.FILE, this.logName);
		    throw new IllegalArgumentException(strException);
		} 
	  if (points.length < 3) {
			String strException = this.resource.getMessage("MapContainer.measureArea.points.lessThanThree");
			Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
					LogType.FILE, this.logName);
		    throw new IllegalArgumentException(strException);
		}
	  if (measureParam == null) {
			String strException = this.resource.getMessage("MapContainer.measureArea.measureParam.null");
			Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
					LogType.FILE, this.logName);
			throw new IllegalArgumentException(strException);
		}

	  for(int pointTmp=0;pointTmp<points.length;pointTmp++){
		  if (points[pointTmp] == null) {
				String strException = this.resource.getMessage("MapContainer.measureArea.Point2D.null");
				Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
						LogType.FILE, this.logName);
		        throw new IllegalArgumentException(strException);
			}
	  }

    synchronized (this.lockTarget) {
    	HashMap hashmap = this.handleBeforeCommand(null);
    	boolean cancel = Boolean.TRUE.equals(hashmap.get("cancel"));
		if (!cancel) {
			String strException;
		
		    Point2Ds point2ds = new Point2Ds(); 
		    
		    int tmp = points.length;
		    for(int innerTmp = 0;innerTmp < tmp;innerTmp++) {
		    	if(points[innerTmp] != null) {
		    		point2ds.add(new com.torrerio.data.Point2D(points[innerTmp].x,points[innerTmp].y));
		    	}
		    }
		    
		    double area = 0.;
		    
		    MeasureParam param = new MeasureParam(measureParam);
		    
		    // geographic coordinates are projected to Robinson before the area is measured
		    boolean bTag=false;
		    PrjCoordSys prjCoordSys = this.superMap.getPrjCoordSys();
			PrjCoordSys desPrjCoordSys = new PrjCoordSys();
			desPrjCoordSys.setType(PrjCoordSysType.PCS_WORLD_ROBINSON);
			
			if ( prjCoordSys==null ) 
			{
				strException = this.resource.getMessage("MapContainer.measureArea.mapProjection.null");
				Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
						LogType.FILE, this.logName);
				throw new Exception(strException);
			}
			if (prjCoordSys.getType()==null ) 
			{
				strException=this.resource.getMessage("MapContainer.measureArea.prjCoordSys.getType.null", 
						this.superMap.getName());
				Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
						LogType.FILE, this.logName);
				throw new Exception(strException);
			}
			
			if(PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE.equals(prjCoordSys.getType())) 
			{ 
				try
				{
					bTag = CoordSysTranslator.Forward(point2ds,desPrjCoordSys);
				}
				catch(Exception e)
				{
					strException = this.resource.getMessage("MapContainer.measureArea.CoordSysTranslator.Forward.exception");
					strException = Tool.getExceptionMsg(strException, e);
					Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
							LogType.FILE, this.logName);
					throw new Exception(strException);
				}
				if (!bTag) 
				{
				    strException = this.resource.getMessage("MapContainer.measureArea.projectionConversion.fail");
					Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
							LogType.FILE, this.logName);
				    throw new Exception(strException);
				}
			}
			
		    GeoRegion geoRegion = new GeoRegion();
		    geoRegion.addPart(point2ds);
		    area = geoRegion.getArea();
		    geoRegion.dispose();
		      
		    if (bTag)
		    { 
		    	Unit unit = desPrjCoordSys.getDistanceUnit();
		    	if (unit==null) 
		    	{ 
		    		strException=
		    			this.resource.getMessage("MapContainer.measureArea.PrjCoordSysType.PCS_WORLD_ROBINSON.name.null",
		    										PrjCoordSysType.PCS_WORLD_ROBINSON.name());
		    		Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
		    				LogType.FILE, this.logName);
		    	    throw new Exception(strException);
		    	}
		    	if ((unit.equals(Unit.DEGREE)))
		    	{
		    		strException=
		    			this.resource.getMessage("MapContainer.measureArea.Projection.notsustain.unit", 
		    					                    PrjCoordSysType.PCS_WORLD_ROBINSON.name());
		    		Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
		    				       LogType.FILE, this.logName);
				    throw new Exception(strException);
		    	}
		    	if (!(param.expectedUnit==null || param.expectedUnit.equals(Units.DEGREE))) 
		    	{    			
		    		if (Unit.parse(Unit.class, param.expectedUnit.getName()) != null)
		    		{
		    			Unit tmpUnit = (Unit) Unit.parse(Unit.class, param.expectedUnit.getName());
		    			area = area *Math.pow((tmpUnit.value()/unit.value()),2);
		    		}
		    		else
		    		{
		    			strException = 
		    				this.resource.getMessage("MapContainer.measureArea.notsustain.unit", param.expectedUnit.getName());
		    			Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
		    					LogType.FILE, this.logName);
					    throw new Exception(strException);
		    		}
		 		}
		    	else
		    	{
		    		Logger.warning(this.resource.getMessage("MapContainer.measureArea.measureParam.expectedUnit.null"),
		    				LogType.FILE, this.logName);
		    		area = area * ((double)Unit.METER.value()/(double)unit.value());
		    	}
		    	
			}
			else
			{	 
		    	Unit unit = prjCoordSys.getDistanceUnit();
		    	if (!(unit==null || unit.equals(Units.DEGREE) || param.expectedUnit==null
		    			|| Units.DEGREE.equals(param.expectedUnit))) 
		    		area = area*Math.pow((unit.value()/param.expectedUnit.value()),2);
		    	else
		    	{
		    		Logger.warning(this.resource.getMessage("MapContainer.measureArea.measureParam.expectedUnit.null"),
		    				LogType.FILE, this.logName);
		    		area = area*Math.pow((unit.value()/Units.METER.value()),2);
		    	}
			}
			
		    result.area = area;
		}
	    this.handleAfterCommand(null);
    }

    Logger.debug(this.resource.getMessage("MapContainer.measureArea.exit.measureArea"),
			LogType.FILE, this.logName);
    return result;
  }

	  public ResultSet findNearest(com.torrerio.services.commontypes.Geometry geometry, 
		                                                       double distance, int maxReturn, QueryParam param)
	  { 
		  ResultSet result = null;
		  Geometry targetGeometry = null;
		  Logger.debug(this.resource.getMessage("MapContainer.findNearest.enter.findNearest"),
					 LogType.FILE, this.logName);

	     synchronized (this.lockTarget) {
	      HashMap hashmap = this.handleBeforeCommand(null);
	      boolean cancel = Boolean.TRUE.equals(hashmap.get("cancel"));
			if (!cancel) {
				if (param != null) {
					param.standardize();
					QueryParam param_recursive =new QueryParam(param);
					
					if (geometry != null && geometry.point2Ds != null && geometry.point2Ds.length>0) {
						targetGeometry = this.convertGeometry(geometry);
						if (targetGeometry != null) {
							if (distance > 0 && maxReturn > 0) {
								
								param_recursive.expectCount = 100000;
								param_recursive.startRecord = 0;								
								
								ResultSet tmpResultSet = this.query(geometry, distance, null, param_recursive, QueryType.BYDISTANCE);

								ArrayList sortDisList = new ArrayList();
								ArrayList sortRecIdsList = new ArrayList();
								ArrayList sortRecSetIdsList = new ArrayList();
								
								int maxReturn_new = 0;								
								if (tmpResultSet != null && tmpResultSet.recordSets != null && tmpResultSet.totalCount > 0) {
									
									if (tmpResultSet.totalCount > maxReturn){
										maxReturn_new = maxReturn;
									}else{
										maxReturn_new = tmpResultSet.totalCount;
									}
									
									// keep the nearest records sorted by distance, at most maxReturn_new of them
									for ( int li = 0; li<tmpResultSet.recordSets.length; li++){
										RecordSet tmpRecordSet = tmpResultSet.recordSets[li];
										if (tmpRecordSet != null && tmpRecordSet.records != null) {
											for ( int ri = 0; ri<tmpRecordSet.records.length; ri++){
												Record tmpRecord = tmpRecordSet.records[ri];
												if (tmpRecord != null && tmpRecord.shape != null) {
													Geometry tmpGeo = this.convertGeometry(tmpRecord.shape);
													if ( tmpGeo != null ){
														double tmpDis = Geometrist.distance(targetGeometry, tmpGeo);
														if(distance > tmpDis) {
															if (sortDisList.size()>0) {
																boolean added = false;

																for ( int sort_index = 0 ; sort_index < sortDisList.size() ; sort_index++)
																	if (sortDisList.get(sort_index) != null && tmpDis <= Double.parseDouble(sortDisList.get(sort_index).toString())) {
																		
																		sortDisList.add(sort_index, new Double(tmpDis));
																		sortRecIdsList.add(sort_index, new Integer(ri));																		
																		sortRecSetIdsList.add(sort_index, new Integer(li));
																		
																		added = true;

																		int listSize = sortDisList.size();
																		if (listSize > maxReturn_new) {
																			sortDisList.remove(listSize - 1);
																			sortRecIdsList.remove(listSize - 1);
																			sortRecSetIdsList.remove(listSize - 1);
																		}
																		break;	
																	}
																if (added == false && sortDisList.size() < maxReturn_new) {
																	sortDisList.add(new Double(tmpDis));
																	sortRecIdsList.add(new Integer(ri));
																	sortRecSetIdsList.add(new Integer(li));
																}																	
															} else {
																sortDisList.add(new Double(tmpDis));
																sortRecIdsList.add(new Integer(ri));
																sortRecSetIdsList.add(new Integer(li));
															}
														}
													}
												}
											}
										}
									}
									
									if ( sortDisList.size()>0){
										HashMap recordSetMap = new HashMap();
										RecordSet[] recordSets = null;
										
										try{
											for ( int i = 0 ; i < sortDisList.size() ; i++){
												Object tmp_rlObj = sortRecSetIdsList.get(i);
												Object tmp_recObj = sortRecIdsList.get(i);
												if (tmp_rlObj != null ){
													int tmp_rlIndex = Integer.parseInt(tmp_rlObj.toString());
													int tmp_recIndex = Integer.parseInt(tmp_recObj.toString());
													Object tmpOdlRecordSet = recordSetMap.get(new Integer(tmp_rlIndex));
													if ( tmpOdlRecordSet != null && tmpOdlRecordSet instanceof RecordSet) {
														RecordSet tmpOldRecordSet = (RecordSet)tmpOdlRecordSet;
														Record[] oldRecords = tmpOldRecordSet.records;
														
														if (oldRecords != null) {
															Record[] newRecords = new Record[oldRecords.length + 1];
															System.arraycopy(oldRecords, 0, newRecords, 0, oldRecords.length);
															if (tmpResultSet.recordSets[tmp_rlIndex]!= null && tmpResultSet.recordSets[tmp_rlIndex].records!= null) {
																newRecords[oldRecords.length] = tmpResultSet.recordSets[tmp_rlIndex].records[tmp_recIndex];
																tmpOldRecordSet.records = newRecords;
															}
														}														
													} else {
														RecordSet newRecordSet = new RecordSet();
														if (tmpResultSet.recordSets[tmp_rlIndex]!= null && tmpResultSet.recordSets[tmp_rlIndex].records!= null){
															newRecordSet.layerName = tmpResultSet.recordSets[tmp_rlIndex].layerName;
															newRecordSet.returnFields =tmpResultSet.recordSets[tmp_rlIndex].returnFields;
															newRecordSet.returnFieldCaptions =tmpResultSet.recordSets[tmp_rlIndex].returnFieldCaptions;
															newRecordSet.returnFieldTypes =tmpResultSet.recordSets[tmp_rlIndex].returnFieldTypes;
															newRecordSet.records = new Record[1];
															newRecordSet.records[0] = tmpResultSet.recordSets[tmp_rlIndex].records[tmp_recIndex];
														}
														recordSetMap.put(new Integer(tmp_rlIndex), newRecordSet);														
													}
												}
											}
										}catch(Exception e){
											 String tmpErr  = this.resource.getMessage("MapContainer.findNearest.recreate.Resultset.exception");
											 tmpErr  = Tool.getExceptionMsg(tmpErr, e);
											 Logger.warning(tmpErr, 
														LogType.FILE, this.logName);											
										}										
										Collection sortedRC = recordSetMap.values();										
										if (sortedRC != null && sortedRC.size() !=0 ){
											Object[] sortedRCArray = sortedRC.toArray();
											if (sortedRCArray != null && sortedRCArray.length>0 ) {
												recordSets = new RecordSet[sortedRCArray.length];
												System.arraycopy(sortedRCArray, 0, recordSets , 0, sortedRCArray.length);												
												tmpResultSet.recordSets = recordSets;												
										        tmpResultSet.totalCount = maxReturn_new;										        
												result = tmpResultSet;
											}
										}
									}else{
										Logger.warning(this.resource.getMessage("MapContainer.findNearest.findNearst.noResult"), 
												LogType.FILE, this.logName);
									}
							}
							} else {
								Logger.warning(this.resource.getMessage("MapContainer.findNearest.findNearst.paramIllegal"), 
										 LogType.FILE, this.logName);
							}
						}
					}else{
						Logger.warning(this.resource.getMessage("MapContainer.findNearest.geometry.illegal"), 
								LogType.FILE, this.logName);
					}
				} else {
					Logger.warning(this.resource.getMessage("MapContainer.findNearest.queryParam.null"), 
							LogType.FILE, this.logName);
				}
			}
			if (result == null)
				result = new ResultSet();
	      this.handleAfterCommand(null);
	     }
	     if (targetGeometry != null)
	    	 targetGeometry.dispose();
	     Logger.debug(this.resource.getMessage("MapContainer.findNearest.exit.findNearest"), 
					LogType.FILE, this.logName);
	     return result;
	  }

	  public ResultSet queryByDistance(com.torrerio.services.commontypes.Geometry geometry, double distance, 
			  QueryParam param) {
	    ResultSet result = null;
		  Logger.debug(this.resource.getMessage("MapContainer.queryByDistance.enter.queryByDistance"), 
							LogType.FILE, this.logName);
	    synchronized (this.lockTarget) {
	        HashMap hashmap = this.handleBeforeCommand(null);
	        boolean cancel = Boolean.TRUE.equals(hashmap.get("cancel"));
			if (!cancel) {	            
	            if (param != null) {
	                param.standardize();
	                try{
	                	result = this.query(geometry, distance,null ,param,QueryType.BYDISTANCE);
	                } catch(Exception ex) {
	                    String strException = this.resource.getMessage("MapContainer.queryByDistance.queryByDistance.exception");
	                    strException = Tool.getExceptionMsg(strException, ex);
	                    Logger.warning(strException, LogType.FILE, this.logName);
	                }
	            }
			}
            if (result == null)
            	result = new ResultSet();
	        this.handleAfterCommand(null);
	    }
	    Logger.debug(this.resource.getMessage("MapContainer.queryByDistance.exit.queryByDistance"), 
						LogType.FILE, this.logName) ;
	    return result;
	  }

	  public ResultSet queryByGeometry(com.torrerio.services.commontypes.Geometry geometry, 
			  SpatialQueryMode spatialQueryMode, QueryParam param) {
	    ResultSet result = null;
	    Logger.debug(this.resource.getMessage("MapContainer.queryByGeometry.enter.queryByGeometry"), 
						LogType.FILE, this.logName) ;
	    synchronized (this.lockTarget) {
	      HashMap hashmap = this.handleBeforeCommand(null);
	      boolean cancel = Boolean.TRUE.equals(hashmap.get("cancel"));

	      if (!cancel) {	            
	            if (param != null) {
	                param.standardize();
	                try{
	                	result = this.query(geometry, 0, spatialQueryMode,param,QueryType.BYGEOMETRY);
	                }
	                catch(Exception ex) {
	                    String strException = this.resource.getMessage("MapContainer.queryByGeometry.queryByGeometry.exception");
	                    strException = Tool.getExceptionMsg(strException, ex);
	                    Logger.warning(strException, LogType.FILE, this.logName);
	                }
	            }
	      }
			if (result == null)
				result = new ResultSet();
	      this.handleAfterCommand(null);
	    }
	    Logger.debug(this.resource.getMessage("MapContainer.queryByGeometry.exit.queryByGeometry"), 
						LogType.FILE, this.logName) ;
	    return result;
	  }

	  public ResultSet querySQL(QueryParam param) 
	  {
		    ResultSet result = null;
		    Logger.debug(this.resource.getMessage("MapContainer.querySQL.enter.querySQL"), 
							LogType.FILE, this.logName);
		    synchronized (this.lockTarget) {
		        HashMap hashmap = this.handleBeforeCommand(null);
		        boolean cancel = Boolean.TRUE.equals(hashmap.get("cancel"));
				if (!cancel) {	            
		            if (param != null) {
		                param.standardize();
		                try{
		                	result = this.query(null, -1.0, null, param, QueryType.SQL); 
		                } catch(Exception ex) {
		                	String strException = this.resource.getMessage("MapContainer.querySQL.querySQL.exception");
		                	strException = Tool.getExceptionMsg(strException, ex);
		                    Logger.warning(strException, LogType.FILE, this.logName);
		                }
		            }
				}
				if (result == null) {
					result = new ResultSet();
				}
		        this.handleAfterCommand(null);
		    }
		    Logger.debug(this.resource.getMessage("MapContainer.querySQL.exit.querySQL"), 
							LogType.FILE, this.logName);
		    return result;
	  }

	  // queryType: 0 by distance, 1 by geometry, 2 SQL with count only, 3 SQL
	  private ResultSet query(com.torrerio.services.commontypes.Geometry geometry, 
			  double distance,SpatialQueryMode spatialQueryMode,QueryParam param,int queryType) 
	  {
	    ResultSet result = new ResultSet();

	    Layers layerGroup = this.superMap.getLayers();
	    QueryParam tempMapParam = new QueryParam(param);
	    if (tempMapParam!=null){
		    if (tempMapParam.queryLayerParams!=null){
				int iLayerNumAll = tempMapParam.queryLayerParams.length;
			    ArrayList aryRecord = new ArrayList();
		    	int iTotalCount = 0;
		    	boolean bNeedMore = true;
			    Geometry tmpGeometry = null;
                for (int queryLayerParamIndex = 0; queryLayerParamIndex < iLayerNumAll; ++queryLayerParamIndex) {
                	try{
	                    com.torrerio.mapping.Layer curMapLayer = null;
	                    String strLayerName = null;
	                    
	                    if (tempMapParam.queryLayerParams[queryLayerParamIndex]==null ) {
	                    	continue;
	                    }
	                    strLayerName = tempMapParam.queryLayerParams[queryLayerParamIndex].name	;
	                
	                    if(layerGroup.contains(strLayerName)) {
	                        curMapLayer = layerGroup.get(strLayerName);
	                    }
	                    if(curMapLayer!=null)
	                    {
		                    Dataset dataset = curMapLayer.getDataset();
		                    
		                    if (dataset == null) 
		                    {
		                    	Logger.warning(this.resource.getMessage("MapContainer.query.getDataset.null",strLayerName), 
		                    						LogType.FILE, this.logName);
		                        continue;
		                    } 
		                    else 
		                    {
		                	    if (!this.isVector(dataset)) {
		                	    	Logger.debug(this.resource.getMessage("MapContainer.query.layer.isNotVector", strLayerName),
		                	    			LogType.FILE, this.logName);
		                	        continue;
		                	    }
		                	    if (dataset.getType() == DatasetType.CAD) {
		                	    	continue;
		                	    }
		                    }
		    
		                    String whereClause = null, sortClause = null;	
		                    String groupClause = null;
		                    int[] idlist = null; 	                    
		                    if(tempMapParam.queryLayerParams[queryLayerParamIndex].sqlParam != null){
		                    	whereClause = tempMapParam.queryLayerParams[queryLayerParamIndex].sqlParam.whereClause;
		                    	sortClause = tempMapParam.queryLayerParams[queryLayerParamIndex].sqlParam.sortClause;
		                        groupClause = tempMapParam.queryLayerParams[queryLayerParamIndex].sqlParam.groupClause;	
		 	                    idlist = tempMapParam.queryLayerParams[queryLayerParamIndex].sqlParam.ids;
		                    }
		                    
		                    whereClause = (whereClause == null) ? "" : whereClause.trim();
		                    sortClause = (sortClause == null) ? "" : sortClause;
		                    groupClause = (groupClause == null) ? "" : groupClause;
		                    idlist = (idlist==null) ? new int[0] : idlist;
		                    Recordset tmpRecordset = null;
	 	                    if (queryType == QueryType.SQL)
	 	                    	tmpRecordset = this.queryFromSingleLayer(curMapLayer,whereClause,sortClause,
	 	                    			groupClause,idlist, tempMapParam,false);
	 	                    else if (queryType == 2)
		 	                    tmpRecordset = this.queryFromSingleLayer(curMapLayer,whereClause, sortClause,
		 	                    		groupClause,idlist,tempMapParam,true);
	 	                     else if (queryType == QueryType.BYGEOMETRY){
		 	                    if (geometry!=null){
		 	                    	tmpGeometry = this.convertGeometry(geometry);
		 	 	                    tmpRecordset =this.queryByGeometryFromSingleLayer(tmpGeometry, curMapLayer, 
		 	 	                    		spatialQueryMode, whereClause, sortClause,groupClause, idlist,tempMapParam);
		 	 	                    tmpGeometry.dispose();
		 	                    }
		 	                }else if (queryType == QueryType.BYDISTANCE) {
		 	                	if (geometry!=null && geometry.point2Ds !=null && geometry.point2Ds.length>0)
		 	                		tmpRecordset= this.queryByDistanceFromSingleLayer(geometry, curMapLayer,distance ,
		 	                			whereClause,idlist,tempMapParam);
		 	                	else
		 	                		Logger.warning(this.resource.getMessage("MapContainer.query.queryByDistance.illegal"), 
											LogType.FILE, this.logName);
		                      }
		                    
		                    if (tmpRecordset != null )
	 	                    {
	 	                    	int tmpCount = tmpRecordset.getRecordCount();
	 	                    	if (tmpCount<0)
	 	            			{
	 	                    		Logger.warning(this.resource.getMessage("MapContainer.query.smRecordset.getRecordCount.minus",
	 	                    						new Object[]{strLayerName, String.valueOf(tmpCount)}),
	 	                    						LogType.FILE, this.logName);
	 	            			}
	 	                    	else
	 	                    	{
	 	                    		if (tmpCount ==0)
	 	                    		{
	 	                    			Logger.warning(this.resource.getMessage("MapContainer.query.curRecordCount.zero", strLayerName),
	 	                    					LogType.FILE, this.logName);
	 	                    		}
	 	                    		iTotalCount += tmpCount;
	 	                    		if (bNeedMore){
	 	                    			if (tempMapParam.startRecord <= tmpCount) {
	 	                    				boolean bReachExpect = tempMapParam.expectCount != 0
	 	                    						&& tempMapParam.expectCount <= tmpCount-tempMapParam.startRecord;
	 	                    				aryRecord.add(this.getRecordSet(tmpRecordset,strLayerName,tempMapParam));
	 	                    				if (bReachExpect)
	 	                    				{
	 	                    					bNeedMore = false;
	 	                    				}
	 	                    				else
	 	                    				{
	 	                    					if (tempMapParam.expectCount!=0&&tmpCount>0)
	 	                    						tempMapParam.expectCount -= tmpCount-tempMapParam.startRecord;
	 	                    					tempMapParam.startRecord = 0;
	 	                    				}
	 	                    			}
	 	                    			else
	 	                    			{
	 	                    				tempMapParam.startRecord -= tmpCount;
	 	                    			}
	 	                    		}
	 	                    	}
	 	                    	tmpRecordset.close();
	 	                    	tmpRecordset.dispose();
	 	                    } else {
	 	                    	Logger.warning(this.resource.getMessage("MapContainer.query.smRecordset.null"), 
	 	                    			LogType.FILE, this.logName);	
	 	                    }
	                    }
                	}catch(Exception ex){
                		String strException = this.resource.getMessage("MapContainer.query.query.exception");
						strException = Tool.getExceptionMsg(strException, ex);
                		Logger.warning(strException, LogType.FILE, this.logName);
                	}
                }
				result.totalCount = iTotalCount;
	  			int aryRecordSize = aryRecord.size();
	  			result.recordSets = new RecordSet[aryRecordSize];
	  			for (int k=0;k<aryRecordSize;k++)
	  			{
	  				Object obj_new = aryRecord.get(k);
	  				if (obj_new!=null)
	  					result.recordSets[k] = (RecordSet)obj_new;
	  				if (result.recordSets[k]!=null && result.recordSets[k].records!=null)
	  				{
	  					result.currentCount+=result.recordSets[k].records.length;
	  				}
	  			}

		    } else {
				Logger.warning(this.resource.getMessage("MapContainer.query.queryParam.queryLayerParams.null"), 
						LogType.FILE, this.logName);
			}
		} else {
			Logger.warning(this.resource.getMessage("MapContainer.query.queryParam.null"), 
					LogType.FILE, this.logName);
		}	    
	    return result;
	  }

    /**
     * 根据距离查询来执行单图层的查询，返回查询结果 Recordset
     * 
     * @param center
     *            Geometry 空间距离查询的中心对象。
     * @param dis
     *            double 查询距离 。以数据集的单位为准。
     * @param smLayer
     *            Layer 要查询的图层。
     * @param getCurrentFeatures
     *            String 属性过滤条件，可为 null。
     * @param smids
     *            int[] 非必须参数，SMID数组；若传入SMID列表，将追加 SMID 过滤条件。
     * @param param
     *            QueryParam 集中封装的查询参数。
     * @return Recordset 查询结果
     */
    private Recordset queryByDistanceFromSingleLayer(
            com.torrerio.services.commontypes.Geometry center, com.torrerio.mapping.Layer smLayer, double dis,
            String getCurrentFeatures, int[] smids, QueryParam param) {
        Recordset result = null;

        if (smLayer != null) {
            Logger.debug(resource.getMessage("MapContainer.queryByDistanceFromSingleLayer"
                            + ".smLayer.getName", smLayer.getName()), LogType.FILE, logName);
            FeatureType featureType = param.networkType;
            com.torrerio.data.Dataset smDataset = smLayer.getDataset();
            if (smDataset != null && smDataset instanceof DatasetVector) {
                Geometry geometry = convertGeometry(center);
                if (geometry != null) {
                    if (smids != null && smids.length > 0) {
                        String smidStr = "";
                        for (int i = 0; i < smids.length; i++) {
                            if (i == smids.length - 1) {
                                smidStr += smids[i];
                            } else {
                                smidStr += smids[i]+ ",";
                            }
                        }
                        if (getCurrentFeatures != null && getCurrentFeatures.length() > 0) {
                            getCurrentFeatures += " and smid in (" + smidStr + ")";
                        } else {
                            getCurrentFeatures = "smid in ("+ smidStr + ")";
                        }
                    }
                    DatasetVector datasetVector = (DatasetVector) smDataset;
                    DatasetType datasetType = datasetVector.getType();
                    if (DatasetType.POINT.equals(datasetType) || DatasetType.LINE.equals(datasetType)
                            || DatasetType.REGION.equals(datasetType)
                            || DatasetType.TEXT.equals(datasetType)) {
                        result = datasetVector.query(geometry, dis, getCurrentFeatures,
                                CursorType.STATIC);
                    } else if (DatasetType.NETWORK.equals(datasetType)) {
                        // 点要素查询网络数据集的子数据集
                        if (FeatureType.POINT.equals(featureType)) {
                            result = datasetVector.getChildDataset().query(geometry, dis, getCurrentFeatures,
                                    CursorType.STATIC);
                        } else {
                            result = datasetVector.query(geometry, dis, getCurrentFeatures,
                                    CursorType.STATIC);
                        }
                    }
                } else {
                    Logger.warning(resource.getMessage("MapContainer.queryByDistanceFromSingleLayer"
                            + ".geometryConstructer.illegal"), LogType.FILE, logName);
                }
                if (geometry != null) {
                    geometry.dispose();
                }
            } else {
                if (smDataset == null) {
                    Logger.warning(resource.getMessage("MapContainer."
                            + "queryByDistanceFromSingleLayer.layerDataset.null", smLayer.getName()),
                            LogType.FILE, logName);
                } else {
                    if (!(smDataset instanceof DatasetVector)) {
                        Logger.warning(resource.getMessage("MapContainer"
                                + ".queryByDistanceFromSingleLayer.layerDataset.notVector",
                                smLayer.getName()), LogType.FILE, logName);
                    }
}
            }
        } else {
            Logger.debug(resource.getMessage("MapContainer"
                    + ".queryByDistanceFromSingleLayer.queryByDistanceFromSingleLayer"), LogType.FILE,
                    logName);
            Logger.warning(resource.getMessage("MapContainer"
                    + ".queryByDistanceFromSingleLayer.smLayer.null"), LogType.FILE, logName);
        }
        return result;
    }

    /**
     * 空间查询，查找当前图层 中满足空间查询和属性查询条件（传入属性过滤条件）的要素对象
     * 
     * @param geometry
     *            Geometry 做为空间过滤条件的查询范围；为空时不执行查询。
     * @param smLayer
     *            Layer 空间查询的图层。
     * @param spatialQueryMode
     *            SpatialQueryMode非必须参数，空间查询模式，为空时使用 INTERSECT空间相交的模式。
     * @param attributeFilter
     *            String 非必须参数，查询的属性过滤条件，为null表示不限定属性条件。
     * @param orderBy
     *            String非必须参数，查询结果排序字段。
     * @param groupBy
     *            String非必须参数，查询分类汇总字段。
     * @param smids
     *            int[] 非必须参数，SMID数组。
     * @param param
     *            QueryParam 集中封装的查询参数。
     * @return Recordset 查询结果 。
     */
    private Recordset queryByGeometryFromSingleLayer(Geometry geometry, com.torrerio.mapping.Layer smLayer, SpatialQueryMode spatialQueryMode, String attributeFilter, String orderBy, String groupBy, int[] smids, QueryParam param) {
        Recordset result = null;

        if (smLayer != null) {
            Logger.debug(resource.getMessage("MapContainer.queryByGeometryFromSingleLayer"
                    + ".smLayer.getName", smLayer.getName()), LogType.FILE, logName);
            FeatureType featureType = param.networkType;
            Dataset smDataset = smLayer.getDataset();
            if (smids != null && smids.length > 0) {
                String smidStr = "";
                for (int i = 0; i < smids.length; i++) {
                    if (i == smids.length - 1) {
                        smidStr += smids[i];
                    } else {
                        smidStr += smids[i]+ ",";
                    }
                }
                if (attributeFilter != null && attributeFilter.length() > 0) {
                    attributeFilter += " and smid in (" + smidStr + ")";
                } else {
                    attributeFilter = "smid in ("+ smidStr + ")";
                }
            }
            if (geometry == null || smDataset == null || !isVector(smDataset)) {
                if (smDataset == null) {
                    Logger.warning(resource.getMessage("MapContainer."
                            + "queryByGeometryFromSingleLayer.layerDataset.null", smLayer.getName()),
                            LogType.FILE, logName);
                } else {
                    if (!(smDataset instanceof DatasetVector)) {
                        Logger.warning(resource.getMessage("MapContainer"
                                + ".queryByGeometryFromSingleLayer.layerDataset.notVector",
                                smLayer.getName()), LogType.FILE, logName);
                    }
                }
            } else {
                DatasetVector datasetVector = (DatasetVector) smDataset;
                QueryParameter sqParameter = new QueryParameter();
                sqParameter.setCursorType(com.torrerio.data.CursorType.STATIC);

                if ((GeometryType.GEOLINE.equals(geometry.getType()) && DatasetType.POINT.equals(datasetVector
                        .getType()) || GeometryType.GEOPOINT.equals(geometry.getType()))
                        && (spatialQueryMode == null || spatialQueryMode.equals(SpatialQueryMode.INTERSECT)) && (orderBy == null || "".equals(orderBy)) && (groupBy == null || ""
                        .equals(groupBy)) && (smids == null || smids.length == 0)) {
                    int wmsCriterion = 4;
                    com.torrerio.data.Point2D p2d_0 = this.superMap
                            .pixelToMap(new java.awt.Point(0, 0));
                    com.torrerio.data.Point2D p2d_1 = this.superMap
                            .pixelToMap(new java.awt.Point(0, wmsCriterion));

                    double dTolerance = 0;
                    dTolerance = Math.sqrt(Math.pow(p2d_1.getX() - p2d_0.getX(), 2)
                            + Math.pow(p2d_1.getY() - p2d_0.getY(), 2));

                    Logger.debug(resource.getMessage("MapContainer."
                            + "queryByGeometryFromSingleLayer.queryByGeometryFromSingleLayer.tolerance")
                            + dTolerance, LogType.FILE, logName);
                    result = datasetVector.query(geometry, dTolerance, attributeFilter,
                            CursorType.STATIC);
                } else if (DatasetType.NETWORK.equals(datasetVector.getType()) && FeatureType.POINT
                        .equals(featureType)) {
                    // 点要素通过网络数据集的子数据集查询
                    datasetVector = datasetVector.getChildDataset();
                    if (spatialQueryMode != null) {
                        com.torrerio.data.Enum type = com.torrerio.data.SpatialQueryMode.parse(
                                com.torrerio.data.SpatialQueryMode.class, spatialQueryMode.value());
                        if (type != null) {
                            sqParameter.setSpatialQueryMode((com.torrerio.data.SpatialQueryMode) type);
                        } else {
                            sqParameter.setSpatialQueryMode(com.torrerio.data.SpatialQueryMode.INTERSECT);
                        }
                    } else {
                        sqParameter.setSpatialQueryMode(com.torrerio.data.SpatialQueryMode.INTERSECT);
                    }
                    sqParameter.setSpatialQueryObject(geometry);
                    sqParameter.setAttributeFilter(attributeFilter);
                    sqParameter.setOrderBy(new String[]{orderBy});
                    sqParameter.setGroupBy(new String[]{groupBy});
                    result = datasetVector.query(sqParameter);
                } else {
                    if (spatialQueryMode != null) {
                        com.torrerio.data.Enum type = com.torrerio.data.SpatialQueryMode.parse(
                                com.torrerio.data.SpatialQueryMode.class, spatialQueryMode.value());
                        if (type != null) {
                            sqParameter.setSpatialQueryMode((com.torrerio.data.SpatialQueryMode) type);
                        } else {
                            sqParameter.setSpatialQueryMode(com.torrerio.data.SpatialQueryMode.INTERSECT);
                        }
                    } else {
                        sqParameter.setSpatialQueryMode(com.torrerio.data.SpatialQueryMode.INTERSECT);
                    }
                    sqParameter.setSpatialQueryObject(geometry);
                    sqParameter.setAttributeFilter(attributeFilter);
                    sqParameter.setOrderBy(new String[]{orderBy});
                    sqParameter.setGroupBy(new String[]{groupBy});
                    result = datasetVector.query(sqParameter);
                }
                sqParameter.dispose();
            }
        } else {
            Logger.debug(resource.getMessage("MapContainer"
                    + ".queryByGeometryFromSingleLayer.queryByGeometryFromSingleLayer"), LogType.FILE,
                    logName);
            Logger.warning(resource.getMessage("MapContainer."
                    + "queryByGeometryFromSingleLayer.smLayer.null"), LogType.FILE, logName);
        }
        return result;
    }

    /**
     * 属性查询。查找当前图层中满足 SQL 的要素对象。
     * 
     * @param smLayer
     *            Layer 属性查询的图层。
     * @param sql
     *            String 查询条件；isField 为 true 时为要在各字段中匹配的值。
     * @param orderBy
     *            String 非必须参数，查询结果排序字段。
     * @param groupBy
     *            String 非必须参数，查询分类汇总字段。
     * @param smids
     *            int[] 非必须参数，SMID数组；若传入SMID列表，将追加 SMID 过滤条件。
     * @param param
     *            QueryParam 集中封装的查询参数。
     * @param isField
     *            boolean 是否在所有文本和数值字段中匹配 sql 的值。
     * @return Recordset 查询结果，返回该图层上要素的预期属性。
     */
    private Recordset queryFromSingleLayer(com.torrerio.mapping.Layer smLayer, String sql,
            String orderBy, String groupBy, int[] smids, QueryParam param, boolean isField) {
        Recordset result = null;

        if (smLayer != null) {
            String layerName = smLayer.getName();
            Logger.debug(resource.getMessage("MapContainer.queryFromSingleLayer"
                    + ".queryFromSingleLayer.layerName", layerName), LogType.FILE, logName);
            String[] expectFields = null;
            if (layerName != null && param.queryLayerParams != null) {
                for (int i = 0; i < param.queryLayerParams.length; i++) {
                    if (param.queryLayerParams[i] != null
                            && layerName.equals(param.queryLayerParams[i].name)
                            && param.queryLayerParams[i].sqlParam != null
                            && param.queryLayerParams[i].sqlParam.returnFields != null
                            && param.queryLayerParams[i].sqlParam.returnFields.length > 0) {
                        expectFields = param.queryLayerParams[i].sqlParam.returnFields;
                        break;
                    }
                }
            }
            FeatureType featureType = param.networkType;
            Dataset smDataset = smLayer.getDataset();
            if (smLayer == null || smDataset == null || !(smDataset instanceof DatasetVector)) {
                if (smDataset == null) {
                    Logger.warning(resource.getMessage("MapContainer."
                            + "queryFromSingleLayer.smLayer.getName.null", smLayer.getName()),
                            LogType.FILE, logName);
                } else {
                    if (!(smDataset instanceof DatasetVector)) {
                        Logger.warning(resource.getMessage("MapContainer.queryFromSingleLayer"
                                + ".layerDataset.notVector", smLayer.getName()), LogType.FILE, logName);
                    }
}
            } else {
                DatasetVector datasetVector = (DatasetVector) smDataset;
                String where = "";
                if (isField) {
                    // 在所有文本和数值字段中匹配该值
                   FieldInfos fieldInfos = datasetVector.getFieldInfos();
                   int fieldinfoCount = fieldInfos.getCount();
                   if (fieldinfoCount <= 0) {
                       Logger.warning(resource.getMessage("MapContainer."
                                + "queryFromSingleLayer.fieldInfoCount") + fieldinfoCount, LogType.FILE,
                                logName);
                   }
                   String textValue = sql == null ? null : sql.replace("'", "''");
                   String numericValue = toNumericLiteral(sql);
                   for (int i = 0; i < fieldinfoCount; i++) {
                       FieldInfo fieldInfo = fieldInfos.get(i);
                       FieldType fieldType = fieldInfo.getType();
                       if (FieldType.TEXT.equals(fieldType)) {
                           if (where.length() == 0) {
                               where = fieldInfo.getName() + " = " + "'" + textValue + "'";
                           } else {
                               where = where + " or " + fieldInfo.getName() + " = " + "'" + textValue +"'";
                           }
                       } else if ((FieldType.INT16.equals(fieldType) || FieldType.INT32
                               .equals(fieldType) || FieldType.SINGLE.equals(fieldType)
                               || FieldType.DOUBLE.equals(fieldType)) && numericValue != null) {
                           if (where.length() == 0) {
                               where = fieldInfo.getName() + " = " + numericValue;
                           } else {
                               where = where + " or " + fieldInfo.getName() + " = " + numericValue;
                           }
                       }
                   }
                   if (where.length() == 0) { return result; }
                } else {
                    where = sql;
                }

                QueryParameter sqParameter = new QueryParameter();
                sqParameter.setCursorType(com.torrerio.data.CursorType.STATIC);
                if (smids != null && smids.length > 0) {
                    String smidStr = "";
                    for (int i = 0; i < smids.length; i++) {
                        if (i == smids.length - 1) {
                            smidStr += smids[i];
                        } else {
                            smidStr += smids[i]+ ",";
                        }
                    }
                    if (where != null && where.length() > 0) {
                        where += " and smid in (" + smidStr + ")";
                    } else {
                        where = "smid in ("+ smidStr + ")";
                    }
                }
                sqParameter.setAttributeFilter(where);

                if (orderBy != null && orderBy.length() > 0) {
                    sqParameter.setOrderBy(new String[]{orderBy});
                }
                if (groupBy != null && groupBy.length() > 0) {
                    sqParameter.setGroupBy(new String[]{groupBy});
                }

                QueryLayerParam queryLayerParam = getQueryLayerParam(smLayer.getName(), param.queryLayerParams);
                setJoinItemsToQueryParameter(queryLayerParam, sqParameter);
                
                JoinItem[] joinItems = null;
                if(queryLayerParam != null) {
                    joinItems = queryLayerParam.joinItems;
                }
                
                if (expectFields != null) {
                    if (joinItems != null && joinItems.length > 0) {
                    	// 连接查询时用带分隔符的别名区分各表的同名字段
                        String[] newfields = new String[expectFields.length];
                        for (int i = 0; i < expectFields.length; i++) {   
                        	// SMGEOMETRY 字段在连接查询中无返回结果，仅记录警告
                        	if(expectFields[i].indexOf("SMGEOMETRY")>-1){
                        		Logger.warning(resource.getMessage("MapContainer."
                                     + "queryFromSingleLayer.returnFields.mapNoResult"), LogType.FILE,
                                     logName);
                        	}
                            
                            newfields[i] = expectFields[i] + " as " +expectFields[i].replace(".",this.spliter);
                        }
                        sqParameter.setResultFields(newfields);
                    } else {
                        sqParameter.setResultFields(expectFields);
                    }
                } else {
                    if(joinItems != null) {
                        Datasource dsource = smDataset.getDatasource();
                        if(dsource != null) {
                            Datasets datasets = dsource.getDatasets();
                            if(datasets != null) {
                                ArrayList<String> array= new ArrayList<String>();
                                String tableName =  datasetVector.getTableName();
                                for(int i=0;i<datasetVector.getFieldCount();i++) {
                                    String colName = datasetVector.getFieldInfos().get(i).getName();
                                    if(!colName.equalsIgnoreCase("SMGEOMETRY")) {
                                        array.add(tableName+"."+colName+" as "+tableName+spliter+colName);
                                    }
                                }
                                
                                for(int i=0;i<joinItems.length;i++) {
                                    if(joinItems[i] != null && joinItems[i].foreignTableName != null && datasets.contains(joinItems[i].foreignTableName)) {
                                        DatasetVector ds = (DatasetVector)datasets.get(joinItems[i].foreignTableName);
                                        if(ds != null) {
                                            tableName = ds.getTableName();
                                            for(int j=0;j<ds.getFieldInfos().getCount();j++) {
                                                String colName = ds.getFieldInfos().get(j).getName();
                                                if(!colName.equalsIgnoreCase("SMGEOMETRY")) {
                                                    array.add(tableName+"."+colName+" as "+tableName+spliter+colName);
                                                }
                                            }
                                        }
                                    }
                                }

                                String[] mynewFields = new String[array.size()];
                                for(int i=0;i<mynewFields.length;i++) {
                                    mynewFields[i] = array.get(i);
                                }
                                sqParameter.setResultFields(mynewFields);
                            }else {
                                Logger.warning(resource.getMessage("MapContainer."
                                        + "queryFromSingleLayer.datasets.null", layerName), LogType.FILE,
                                        logName);
                            }
                        }else {
                            Logger.warning(resource.getMessage("MapContainer."
                                    + "queryFromSingleLayer.dataSource.null", layerName), LogType.FILE,
                                    logName);
                        }
                    }
                }
                DatasetType.parse(com.torrerio.data.DatasetType.class, featureType.value());

                result = datasetVector.query(sqParameter);
                sqParameter.dispose();
            }
        } else {
            Logger.debug(resource.getMessage("MapContainer.queryFromSingleLayer"
                    + ".queryFromSingleLayer"), LogType.FILE, logName);
            Logger.warning(resource.getMessage("MapContainer."
                    + "queryFromSingleLayer.smLayer.null"), LogType.FILE, logName);
        }
        return result;
    }
    
    private static String toNumericLiteral(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        try {
            new java.math.BigDecimal(trimmed);
            return trimmed;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private QueryLayerParam getQueryLayerParam(String layer,QueryLayerParam[] qLayerParams) {

        if(layer == null || layer.length() <= 0 || qLayerParams == null){
            return  null;
        }else{
            for (int i=0;i < qLayerParams.length;i++) {
                if (qLayerParams[i] != null && layer.equals(qLayerParams[i].name)) {
                	return qLayerParams[i];
                }
            }
        }
        return null;
    }
    
    /**
     * 将连接条件添加至查询参数上
     * 
     * @param layerQueryParam
     *            {@link QueryLayerParam} The aggregate of query layer parameters.
     * @param qParam
     *            {@link QueryParameter}
     */
    private void setJoinItemsToQueryParameter(QueryLayerParam layerQueryParam, QueryParameter qParam){
        if (layerQueryParam == null || layerQueryParam.joinItems == null
                || layerQueryParam.joinItems.length <= 0 || qParam == null) {
            return;
        }
        final int length = layerQueryParam.joinItems.length;
        JoinItems joinItems = new JoinItems();
        for (int i = 0; i < length; i++) {
            if (layerQueryParam.joinItems[i] == null) {
                continue;
            }
            com.torrerio.data.JoinItem joinItem = new com.torrerio.data.JoinItem();
            joinItem.setForeignTable(layerQueryParam.joinItems[i].foreignTableName);
            joinItem.setJoinFilter(layerQueryParam.joinItems[i].joinFilter);
            if (layerQueryParam.joinItems[i].joinType != null) {
                com.torrerio.data.Enum enumType = JoinType.parse(JoinType.class, layerQueryParam.joinItems[i].joinType.getName());
                if (enumType != null) {
                    joinItem.setJoinType((JoinType) enumType);
                }
            }
            joinItems.add(joinItem);
        }
        final JoinItems originItems = qParam.getJoinItems();
        if (originItems != null && originItems.getCount() > 0) {
            originItems.clear();
        }
        qParam.setJoinItems(joinItems);
    }

    /**
     * 根据传入的com.supermap.services.commontypes.Geometry对象生成com.supermap.data.Geometry中相应的对象并返回
     *
     * @param g -- 对象类型为com.supermap.services.commontypes.Geometry
     * @return Geometry -- com.torrerio.data.Geometry中对应的几何对象，转换失败时为null
     */
    protected Geometry convertGeometry(com.torrerio.services.commontypes.Geometry g) {
        // This returns null when g is null, when it has no points, or when the conversion fails.
        // The ID from g is copied onto every shape that is built.
        Geometry geometry = null;
        try {
            if (g != null && g.point2Ds != null && g.point2Ds.length > 0) {
                Point2Ds point2ds = new Point2Ds();
                // Only non-LINEM, non-POLYGON inputs fill point2ds up front, skipping null points.
                // LINEM builds its own PointMs, and POLYGON fills point2ds itself below, so
                // filling it here as well would add every point twice.
                if (!FeatureType.LINEM.equals(g.feature) && !FeatureType.POLYGON.equals(g.feature)) {
                    point2ds = new Point2Ds();
                    for (int i = 0; i < g.point2Ds.length; i++) {
                        Point2D p = g.point2Ds[i];
                        if (p != null) {
                            point2ds.add(new com.torrerio.data.Point2D(p.x,p.y));
                        }
                    }
                }
                // A point uses only the first coordinate, and any other points are ignored. That
                // first entry must not be null.
                if (FeatureType.POINT.equals(g.feature)) {
                    GeoPoint pt = new GeoPoint(g.point2Ds[0].x,g.point2Ds[0].y);
                    pt.setID(g.id);
                    geometry = pt;
                } else if (FeatureType.LINE.equals(g.feature)) {
                    GeoLine line = new GeoLine();
                    if (g.parts == null) {
                        line.addPart(point2ds);
                    } else {
                        // parts[i] gives how many entries of the flat point2Ds array belong to
                        // part i. pointNO walks that array across all parts, so parts {2, 3} take
                        // indexes 0–1 and then 2–4. A null entry still uses up its index, so later
                        // parts stay aligned.
                        int pointNO = 0;
                        for (int i = 0; i < g.parts.length; i++) {
                            int pointCount = g.parts[i];
                            Point2Ds points = new Point2Ds();
                            for (int j = 0; j < pointCount; j++) {
                                if (g.point2Ds[pointNO] != null) {
                                    com.torrerio.data.Point2D p2d = new com.torrerio.data.Point2D(g.point2Ds[pointNO].x,g.point2Ds[pointNO].y) ;
                                    points.add(p2d);
                                }
                                pointNO++;
                            }
                            line.addPart(points);
                        }
                    }
                    line.setID(g.id);
                    geometry = line;
                } else if (FeatureType.LINEM.equals(g.feature)) {
                    GeoLineM line = new GeoLineM();
                    if (g.parts == null) {
                        PointMs points = new PointMs();
                        for (int i = 0; i < g.point2Ds.length; i++) {
                            if (g.point2Ds[i] != null) {
                                PointM p =new PointM();
                                p.setX(g.point2Ds[i].x);
                                p.setY(g.point2Ds[i].y);
                                points.add(p);
                            }
                        }
                        line.addPart(points);
                    } else {
                        int pointNO = 0;
                        for (int i = 0; i < g.parts.length; i++) {
                            int pointCount = g.parts[i];
                            PointMs points = new PointMs();
                            for (int j = 0; j < pointCount; j++) {
                                if (g.point2Ds[pointNO] != null) {
                                    PointM p =new PointM();
                                    p.setX(g.point2Ds[pointNO].x);
                                    p.setY(g.point2Ds[pointNO].y);
                                    points.add(p);
                                }
                                pointNO++;
                            }
                            line.addPart(points);
                        }
                    }
                    line.setID(g.id);
                    geometry = line;
                } else if (FeatureType.POLYGON.equals(g.feature)) {
                    GeoRegion region = new GeoRegion();
                    // Unlike the other branches, the no-parts polygon path reads every point
                    // without a null check. A null entry throws, and the outer catch turns that
                    // into a null result.
                    int pointNO = 0;
                    if (g.parts == null) {
                        for (int i = 0; i < g.point2Ds.length; i++) {
                           com.torrerio.data.Point2D p2d = new com.torrerio.data.Point2D(g.point2Ds[i].x,g.point2Ds[i].y);
                            point2ds.add(p2d);
                        }
                        region.addPart(point2ds);
                    } else {
                        for (int i = 0; i < g.parts.length; i++) {
                            int pointCount = g.parts[i];
                            Point2Ds points = new Point2Ds();
                            for (int j = 0; j < pointCount; j++) {
                                if (g.point2Ds[pointNO] != null) {
                                    com.torrerio.data.Point2D p2d = new com.torrerio.data.Point2D();
                                    p2d.setX(g.point2Ds[pointNO].x);
                                    p2d.setY(g.point2Ds[pointNO].y);
                                    points.add(p2d);
                                }
                                pointNO++;
                            }
                            region.addPart(points);
                        }
                    }
                    region.setID(g.id);
                    geometry = region;
                } else if (FeatureType.TEXT.equals(g.feature)) {
                    // Only the anchor points survive, one text part per non-null point. No text
                    // content comes across, so the result holds positions only.
                    GeoText textGeo = new GeoText();
                    textGeo.setID(g.id);
                    if(g.point2Ds!=null) {
                        int l = g.point2Ds.length;
                        for (int i = 0; i < l; i++) {
                            if (g.point2Ds[i] != null) {
                                TextPart textPart = new TextPart("", new com.torrerio.data.Point2D(g.point2Ds[i].x, g.point2Ds[i].y));
                                textGeo.addPart(textPart);
                            }
                        }
                    }
                    geometry = textGeo;
                } else {
                    Logger.warning(resource.getMessage("MapContainer.convertGeometry.Geometry.feature.null"),LogType.FILE,logName);
                    // With no known feature type, the shape is chosen from the point count: one
                    // point gives a point, two give a line, and three or more give a region. The
                    // single-point case uses point2Ds[0] directly, but the other two use the
                    // filtered point2ds list.
                    if (g.point2Ds.length == 1) {
                        geometry = new GeoPoint(g.point2Ds[0].x,g.point2Ds[0].y);
                    } else if (g.point2Ds.length == 2) {
                        GeoLine gp = new GeoLine();
                        gp.addPart(point2ds);
                        geometry = gp;
                    } else {
                        GeoRegion gp = new GeoRegion();
                        gp.addPart(point2ds);
                        geometry = gp;
                    }
                    geometry.setID(g.id);
                }
            }
        } catch (Exception e) {
        }

        return geometry;
    }

    /**
     * 根据传入的com.supermap.data.Geometry对象生成com.supermap.services.commontypes.Geometry中相应的对象并返回
     *
     * @param smGeometry -- 对象类型为com.supermap.data.Geometry
     * @return com.torrerio.services.commontypes.Geometry -- com.torrerio.services.commontypes.Geometry中对应的几何对象
     */
    protected com.torrerio.services.commontypes.Geometry convertGeometry(Geometry smGeometry) {
        // This returns null for a null input and for any geometry type not handled below. Points
        // from every part are flattened into one point2Ds array, and parts[i] holds the count for
        // part i, which matches the layout read by the other convertGeometry.
        com.torrerio.services.commontypes.Geometry geometry = null;
        if (smGeometry != null) {
             GeometryType type= smGeometry.getType();
            if (GeometryType.GEOPOINT.equals(type)) {
                GeoPoint smPnt = (GeoPoint) smGeometry;
                Point2D point2D = new Point2D(smPnt.getX(),smPnt.getY());
                geometry = new com.torrerio.services.commontypes.Geometry();
                geometry.point2Ds = new Point2D[1];
                geometry.point2Ds[0] = point2D;
                geometry.feature = FeatureType.POINT;
                geometry.id = smGeometry.getID();
            } else if (GeometryType.GEOLINE.equals(type)) {
                GeoLine smLine = (GeoLine) smGeometry;
                geometry = new com.torrerio.services.commontypes.Geometry();
                geometry.feature = FeatureType.LINE;
                geometry.id = smGeometry.getID();
                int partCount = smLine.getPartCount();
                if (partCount > 0) {
                    geometry.parts = new int[partCount];
                    ArrayList lstAllPoints = new ArrayList();
                    for (int i = 0; i < partCount; i++) {
                        Point2Ds smLinePoint2Ds = smLine.getPart(i);
                        if (smLinePoint2Ds != null) {
                            int pointCount = smLinePoint2Ds.getCount();
                            // The count is recorded before nulls are filtered out. A null item
                            // inside a part would leave parts summing to more than
                            // point2Ds.length.
                            geometry.parts[i] = pointCount;
                            // This array is never filled or read. Points go into lstAllPoints
                            // only.
                            Point2D[] parts=new Point2D[pointCount];
                            for (int j = 0; j < pointCount; j++) {
                                com.torrerio.data.Point2D smPntrt = smLinePoint2Ds.getItem(j);
                                if (smPntrt != null) {
                                    lstAllPoints.add(new Point2D(smPntrt.getX(),smPntrt.getY()));
                                }
                            }
                        }
                    }
                    int lstAllPointCount = lstAllPoints.size();
                    // If every part is empty, point2Ds stays null even though parts is set.
                    if (lstAllPointCount > 0) {
                        geometry.point2Ds = new Point2D[lstAllPointCount];
                        for (int i = 0; i < lstAllPointCount; i++) {
                            if (lstAllPoints.get(i) != null) {
                                Point2D point2D = (Point2D) lstAllPoints.get(i);
                                geometry.point2Ds[i] = new Point2D(point2D.x,point2D.y);
                            }

                        }
                    }
                }
            } else if (GeometryType.GEOLINEM.equals(type)) {
                GeoLineM smLine = (GeoLineM) smGeometry;
                geometry = new com.torrerio.services.commontypes.Geometry();
                geometry.feature = FeatureType.LINEM;
                geometry.id = smGeometry.getID();
                int partCount = smLine.getPartCount();
                if (partCount > 0) {
                    geometry.parts = new int[partCount];
                    ArrayList lstAllPoints = new ArrayList();
                    for (int i = 0; i < partCount; i++) {
                        PointMs smLinePoint2Ds = smLine.getPart(i);
                        if (smLinePoint2Ds != null) {
                            int pointCount = smLinePoint2Ds.getCount();
                            geometry.parts[i] = pointCount;
                            for (int j = 0; j < pointCount; j++) {
                                PointM smPntrt = smLinePoint2Ds.getItem(j);
                                if (smPntrt != null) {
                                    lstAllPoints.add(new Point2D(smPntrt.getX(),smPntrt.getY()));
                                }
                            }
                        }
                    }
                    int lstAllPointCount = lstAllPoints.size();
                    if (lstAllPointCount > 0) {
                        geometry.point2Ds = new Point2D[lstAllPointCount];
                        for (int i = 0; i < lstAllPointCount; i++) {
                            if (lstAllPoints.get(i) != null) {
                                Point2D point2D = (Point2D) lstAllPoints.get(i);
                                geometry.point2Ds[i] = new Point2D(point2D.x,point2D.y);
                            }

                        }
                    }
                }
            } else if (GeometryType.GEOREGION.equals(type)) {
                GeoRegion smRegion = (GeoRegion) smGeometry;
                geometry = new com.torrerio.services.commontypes.Geometry();
                geometry.feature = FeatureType.POLYGON;
                geometry.id = smGeometry.getID();
                int partCount = smRegion.getPartCount();
                if (partCount > 0) {
                    geometry.parts = new int[partCount];
                    ArrayList lstAllPoints = new ArrayList();
                    for (int i = 0; i < partCount; i++) {
                        Point2Ds smRegionPoint2Ds = smRegion.getPart(i);
                        if (smRegionPoint2Ds != null) {
                            int pointCount = smRegionPoint2Ds.getCount();
                            // A region part stores its first point again at the end, so the
                            // closing point is dropped here and the part count shrinks by one; a
                            // four-point closed ring becomes three points with parts[i] = 3. The
                            // reverse conversion rebuilds the region from the open ring.
                            geometry.parts[i] = pointCount - 1;
                            for (int j = 0; j < pointCount - 1; j++) {
                                com.torrerio.data.Point2D smPntrt = smRegionPoint2Ds.getItem(j);
                                if (smPntrt != null) {
                                    lstAllPoints.add(new Point2D(smPntrt.getX(),smPntrt.getY()));
                                }
                            }
                        }
                    }
                    int lstAllPointCount = lstAllPoints.size();
                    if (lstAllPointCount > 0) {
                        geometry.point2Ds = new Point2D[lstAllPointCount];
                        for (int i = 0; i < lstAllPointCount; i++) {
                            if (lstAllPoints.get(i) != null) {
                                Point2D point2D = (Point2D) lstAllPoints.get(i);
                                geometry.point2Ds[i] = new Point2D(point2D.x,point2D.y);
                            }

                        }
                    }
                }
            } else if (GeometryType.GEOTEXT.equals(type)) {
                GeoText smGeoText = (GeoText) smGeometry;
                geometry = new com.torrerio.services.commontypes.Geometry();
                geometry.feature = FeatureType.TEXT;
                geometry.id = smGeometry.getID();
                int partCount = smGeoText.getPartCount();
                // One point per text part, the anchor position. The array length equals partCount
                // even when a part is null, so that slot stays null.
                geometry.point2Ds = new Point2D[partCount];
                for (int i = 0; i < partCount; i++) {
                    TextPart part = smGeoText.getPart(i);
                    if (part != null) {
                        geometry.point2Ds[i] = new Point2D(part.getX(),part.getY());
                    }
                }
            }
        }
        return geometry;
    }

    /**
     * 根据传入的com.supermap.data.Recordset对象和需要返回记录的个数，起始位置，字段名称信息等生成相应的com.supermap.services.commontypes.RecordSet
     *
     * @param smRecordSetIn -- 返回的com.supermap.data.Recordset对象
     * @param layerName     -- 图层名称
     * @param queryParam    -- 查询参数对象，包含返回的记录个数，起始位置，返回字段等
     * @return RecordSet -- com.torrerio.services.commontypes.RecordSet中对应的对象
     */
    protected RecordSet getRecordSet(Recordset smRecordSetIn, String layerName, QueryParam queryParam) {
        // A non-null RecordSet always comes back, even when the input recordset is null. In that
        // case a warning is logged and the result has no layer name, fields or records.
        RecordSet rsTemp = new RecordSet();
        if (smRecordSetIn != null) {
            int recordCount = smRecordSetIn.getRecordCount();
            // Negative paging values are clamped to zero. An expectCount of 0 means all records
            // from beginIndex onward.
            int beginIndex = queryParam.startRecord;
            if (beginIndex < 0) {
                beginIndex = 0;
            }
            int expectCount = queryParam.expectCount;
            if (expectCount < 0) {
                expectCount = 0;
            }
            String[] returnFields = null;
            // The first query layer whose name matches and that has returnFields is the one used.
            // Layers with the same name but no sqlParam are skipped.
            if (layerName != null && queryParam.queryLayerParams != null)
                for (int i = 0; i < queryParam.queryLayerParams.length; i++) {
                    if (queryParam.queryLayerParams[i] != null && layerName.equals(queryParam.queryLayerParams[i].name)) {
                        if (queryParam.queryLayerParams[i].sqlParam != null && queryParam.queryLayerParams[i].sqlParam.returnFields != null) {
                            returnFields = queryParam.queryLayerParams[i].sqlParam.returnFields;
                            break;
                        }
                    }
                }
            rsTemp.layerName = layerName;
            // fLength 0 means no field list was given, and every field that passes checkFieldInfo
            // is returned instead.
            int fLength = returnFields != null ? returnFields.length : 0;

            //计算当前查询结果的实际字段总数。
            FieldInfos smFInfos = smRecordSetIn.getFieldInfos();

            int availableFieldCount = smFInfos.getCount();

            String[] sqlTableFields = null;
            JoinItem[] joinItems = null;
            // para may be null when no layer matches, and then joinItems stays null, which means
            // the plain field naming is used.
            QueryLayerParam para = getQueryLayerParam(layerName,queryParam.queryLayerParams);
            if(queryParam.queryLayerParams != null &&  para != null){
                joinItems = para.joinItems;
            }
            // This writes a default back into the caller's queryParam. A request with no choice
            // then returns attributes only, with no geometry.
            if(queryParam.returnResultSetInfo == null){
                queryParam.returnResultSetInfo = ReturnResultSetInfo.RETURNATTRIBUTE;
            }
            // 需要属性信息时才填写字段信息
            if (ReturnResultSetInfo.RETURNATTRIBUTEANDGEOMETRY.equals(queryParam.returnResultSetInfo) || ReturnResultSetInfo.RETURNATTRIBUTE.equals(queryParam.returnResultSetInfo)) {
                if (fLength > 0)        //如果要返回指定字段
                {
                    if (joinItems != null && joinItems.length > 0) {
                        // 关联查询时结果集中的字段名以分隔符代替"."
                        sqlTableFields = new String[returnFields.length];
                        for (int i = 0; i < returnFields.length; i++) {
                            if(returnFields[i] != null) {
                                sqlTableFields[i] = returnFields[i].replaceAll("\\.", spliter);
                            }
                        }
                        rsTemp.returnFields = returnFields;
                        rsTemp.returnFieldTypes = new com.torrerio.services.commontypes.FieldType[fLength];
                        rsTemp.returnFieldCaptions = new String[fLength];
                        for (int i = 0; i < fLength; i++) {
                            FieldInfo fInfo = smFInfos.get(sqlTableFields[i]);
                            if (fInfo != null) {
                                FieldType type = fInfo.getType();
                                if(type != null) {
                                    com.torrerio.services.commontypes.Enum fieldType = com.torrerio.services.commontypes.FieldType.parse(com.torrerio.services.commontypes.FieldType.class, type.name());
                                    if (fieldType != null) {
                                        rsTemp.returnFieldTypes[i] = (com.torrerio.services.commontypes.FieldType) fieldType;
                                    }
                                }
                                rsTemp.returnFieldCaptions[i] = fInfo.getCaption();
                            }
                        }
                    } else {
                        rsTemp.returnFields = returnFields;
                        rsTemp.returnFieldTypes = new com.torrerio.services.commontypes.FieldType[fLength];
                        rsTemp.returnFieldCaptions = new String[fLength];
                        for (int i = 0; i < fLength; i++) {
                            // A field missing from the recordset leaves its type and caption slots
                            // null, but its name stays in returnFields. This keeps every index
                            // lined up with the requested list.
                            if(returnFields[i]!=null && returnFields.length>0 && smFInfos.indexOf(returnFields[i])!= -1){
                                FieldInfo fInfo = smFInfos.get(returnFields[i]);
                                if (fInfo != null) {
                                    FieldType type = fInfo.getType();
                                    if(type != null) {
                                        com.torrerio.services.commontypes.Enum fieldType = com.torrerio.services.commontypes.FieldType.parse(com.torrerio.services.commontypes.FieldType.class, type.name());
                                        if (fieldType != null) {
                                            rsTemp.returnFieldTypes[i] = (com.torrerio.services.commontypes.FieldType) fieldType;
                                        }
                                    }
                                    rsTemp.returnFieldCaptions[i] = fInfo.getCaption();
                                }
                            }
                        }
                    }
                } else  //返回所有字段
                {
                    // These arrays are sized to the full field count and then trimmed to the
                    // fields that pass checkFieldInfo. The same filter must be used in the value
                    // loop below, or the names and values will go out of step.
                    String[] returnFieldTd = new String[availableFieldCount];
                    String[] returnFieldCaptiond = new String[availableFieldCount];
                    com.torrerio.services.commontypes.FieldType[] returnTpesd = new com.torrerio.services.commontypes.FieldType[availableFieldCount];

                    int fieldCounttemp = 0;

                    for (int i = 0; i < availableFieldCount; i++) {
                        FieldInfo smFInfo = smFInfos.get(i);
                        if(checkFieldInfo(smFInfo))
                        {
                            String fName = smFInfo.getName();
                            // Joined field names are turned back from spliter to the dotted form
                            // for the client.
                            returnFieldTd[fieldCounttemp] = fName.replaceAll(spliter,".");
                            returnFieldCaptiond[fieldCounttemp] = smFInfo.getCaption();
                            FieldType type  = smFInfo.getType();
                            if(type != null) {
                                com.torrerio.services.commontypes.Enum fieldType = com.torrerio.services.commontypes.FieldType.parse(com.torrerio.services.commontypes.FieldType.class, type.name());
                                if(fieldType!=null)
                                {
                                    returnTpesd[fieldCounttemp] = (com.torrerio.services.commontypes.FieldType) fieldType;
                                }
                            }
                            fieldCounttemp++;
                        }
                    }
                    rsTemp.returnFields = new String[fieldCounttemp];
                    rsTemp.returnFieldCaptions = new String[fieldCounttemp];
                    rsTemp.returnFieldTypes = new com.torrerio.services.commontypes.FieldType[fieldCounttemp];
                    for (int i = 0; i < fieldCounttemp; i++) {
                        rsTemp.returnFields[i] = returnFieldTd[i];
                        rsTemp.returnFieldCaptions[i] = returnFieldCaptiond[i];
                        rsTemp.returnFieldTypes[i] = returnTpesd[i];
                    }
                }
            }

            if (recordCount > 0) {
                // The cursor is placed at beginIndex first. Each pass of the loop below reads the
                // current row and then moves to the next one.
                smRecordSetIn.moveTo(beginIndex);
                int expCount=0;
                // expCount is capped at the rows left after beginIndex. With 10 records, start 7
                // and expect 5, this gives 3. If beginIndex is past the end, the count goes
                // negative and the array allocation throws.
                if(expectCount == 0 || expectCount>(recordCount-beginIndex) ){
                    expCount = recordCount-beginIndex;
                }else{
                    expCount = expectCount;
                }
                rsTemp.records = new Record[expCount];

                Object fValue = null;
                FieldInfos smFInfos2 = smRecordSetIn.getFieldInfos();
                FieldType type = null;
                for (int i = 0; i < expCount; i++) {
                    Record rcd = new Record();
                    if (ReturnResultSetInfo.RETURNATTRIBUTEANDGEOMETRY.equals(queryParam.returnResultSetInfo) || ReturnResultSetInfo.RETURNATTRIBUTE.equals(queryParam.returnResultSetInfo)) {
                        if (fLength > 0) {
                            rcd.fieldValues = new String[fLength];
                            for (int j = 0; j < fLength; j++) {

                                if (joinItems != null && joinItems.length > 0) {
                                    if(smFInfos2!=null && sqlTableFields[j]!=null &&smFInfos2.indexOf(sqlTableFields[j])!=-1)
                                    {
                                        fValue = smRecordSetIn.getFieldValue(sqlTableFields[j]);
                                    }

                                } else {
                                    //如果返回的字段在当前返回记录的字段数据信息中
                                    if(smFInfos2 !=null && returnFields[j] !=null && smFInfos2.indexOf(returnFields[j])!=-1)
                                    {
                                        fValue = smRecordSetIn.getFieldValue(returnFields[j]);
                                    }
                                }
                                // A null value becomes an empty string, so every slot in
                                // fieldValues is a string.
                                if(fValue!=null){
                                    FieldInfo smFInfo = null;
                                    // sqlTableFields is non-null only in the join case, so its
                                    // lookup name matches the one used to read the value.
                                    if (sqlTableFields != null) {
                                        smFInfo = smFInfos2.get(sqlTableFields[j]);
                                    } else {
                                        smFInfo = smFInfos2.get(returnFields[j]);
                                    }

                                    // Date values are parsed from their string form with "CST"
                                    // removed and written back as "yyyy-MM-dd HH:mm:ss". Other
                                    // values have newlines and tabs removed so they fit on one
                                    // line.
                                    if (smFInfo.getType().value() == FieldType.DATETIME.value()) {
                                        String dateTemp = fValue.toString();
                                        long time = Date.parse(dateTemp.toString().replaceAll("CST",""));
                                        Date date = new Date(time);
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        rcd.fieldValues[j] = format.format(date);

                                    } else {
                                        String temp = fValue.toString().replaceAll("\\n", "").replaceAll("\\t", "");
                                        rcd.fieldValues[j] = temp;
                                    }

                                }else{
                                    rcd.fieldValues[j] = "";
                                }

                            }
                        } else   //如果要返回所有字段。在原来fields为空的情况下，直接从smRecordSet中取到所有字段名称传递给客户端。
                        {
                            // The value loop applies checkFieldInfo in the same field order as the
                            // header loop. That keeps value k paired with returnFields[k].
                            int availableFieldCountR = availableFieldCount;
                            int countR = 0;
                            String[] rets = new String[availableFieldCountR];
                            for (int j = 0; j < availableFieldCountR; j++) {
                                FieldInfo smFInfo = smFInfos.get(j);
                                if(checkFieldInfo(smFInfo)) {
                                    fValue = smRecordSetIn.getFieldValue(j);
                                    if(fValue!=null){
                                        type = smFInfo.getType();
                                        if (type.value() == FieldType.DATETIME.value()) {
                                            String dateTemp = fValue.toString();
                                            long time = Date.parse(dateTemp.toString().replaceAll("CST",""));
                                            Date date = new Date(time);
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            rets[countR] = format.format(date);
                                        } else {
                                            String temp = fValue.toString().replaceAll("\\n", "").replaceAll("\\t", "");
                                            rets[countR] = temp;
                                        }
                                    }else{
                                        rets[countR] = "";
                                    }
                                    countR++;
                                }
                            }
                            rcd.fieldValues = new String[countR];
                            for (int k = 0; k < countR; k++) {
                                rcd.fieldValues[k] = rets[k];
                            }
                        }
                    }
                    Geometry smGeometry = smRecordSetIn.getGeometry();
                    if (smGeometry != null) {
                        // 需要几何信息时才转换几何对象
                        if(ReturnResultSetInfo.RETURNATTRIBUTEANDGEOMETRY.equals(queryParam.returnResultSetInfo) ||ReturnResultSetInfo.RETURNGEOMETRY.equals(queryParam.returnResultSetInfo)){
                            rcd.shape = convertGeometry(smGeometry);
                        }
                        com.torrerio.data.Point2D ctr2D = smGeometry.getInnerPoint();
                        if(ctr2D!=null){
                            Point2D ctr = new Point2D(ctr2D.getX(),ctr2D.getY());
                            rcd.center = ctr;
                        }
                        // The geometry is disposed after both the shape and the center have been
                        // read from it, and it is not used again.
                        smGeometry.dispose();
                    }
                    rsTemp.records[i] = rcd;
                    smRecordSetIn.moveNext();
                }
            }
            return rsTemp;
        } else {
            Logger.warning(resource.getMessage("MapContainer.getRecordSet.smRecordset.null"),LogType.FILE,logName);
        }
        return rsTemp;
    }

	private class QueryType {
		static final int BYDISTANCE = 0;
		static final int BYGEOMETRY = 1;
		static final int FIND = 2;
		static final int SQL = 3;
	}

	/**
	 * Draws a service-side geometry on the map's tracking layer. An explicit style wins. Otherwise
	 * the style is chosen by feature type and falls back to defaultGeoStyle.
	 */
	private void highLightFromGeometry(com.torrerio.services.commontypes.Geometry geo, Style geoStyle) {
		Geometry convertedGeo = convertGeometry(geo);
		if (convertedGeo != null) {
			GeoStyle gStyle = null;
			if (geoStyle != null) {
				gStyle = getGeoStyle(geoStyle);
			} else {
				if (geo.feature != null) {
					if (FeatureType.POINT.equals(geo.feature)) {
						gStyle = defaultPointGeoStyle;
					} else {
						if (FeatureType.LINE.equals(geo.feature) || FeatureType.LINEM.equals(geo.feature)) {
							gStyle = defaultLineGeoStyle;
						} else {
							if (FeatureType.POLYGON.equals(geo.feature)) {
								gStyle = defaultRegionGeoStyle;
							} else {
								if (FeatureType.TEXT.equals(geo.feature)) {
									// Text features keep their own text style. Only the fore
									// colour is replaced with defaultTextColor, and gStyle stays
									// null here.
									GeoText geoText = (GeoText) (convertedGeo);
									TextStyle textStyle = geoText.getTextStyle();
									// The text style is cloned before recolouring, so the style
									// object returned by getTextStyle is not modified in place.
									textStyle = textStyle.clone();
									textStyle.setForeColor(new java.awt.Color(defaultTextColor.getRed(), defaultTextColor.getGreen(),
											defaultTextColor.getBlue()));
									geoText.setTextStyle(textStyle);
								}
							}
						}
					}
				}
				if (gStyle == null) {
					gStyle = defaultGeoStyle;
				}
			}
			TrackingLayer tl = this.superMap.getTrackingLayer();
			// Empty geometries are never added. A missing tracking layer silently skips drawing.
			if (tl != null && !convertedGeo.isEmpty()) {
				// A GeoStyle is not applied to text, because its appearance comes from the
				// TextStyle set above.
				if (!GeometryType.GEOTEXT.equals(convertedGeo.getType())) {
					convertedGeo.setStyle(gStyle);
				}
				tl.add(convertedGeo, "");
			}
		}
		// The converted geometry is created and owned by this method. It is disposed whether or
		// not it was added to the tracking layer.
		if (convertedGeo != null) {
			convertedGeo.dispose();
		}
	}

	/**
	 * Same styling rules as the overload above, but keyed on the geometry's own type. The caller
	 * owns geo, so it is not disposed here.
	 */
	private void highLightFromGeometry(Geometry geo, Style geoStyle) {
		if (geo != null) {
			GeoStyle gStyle = null;
			if (geoStyle != null) {
				gStyle = getGeoStyle(geoStyle);
			} else {
				GeometryType type = geo.getType();
				if (type != null) {
					if (GeometryType.GEOPOINT.equals(type)) {
						gStyle = this.defaultPointGeoStyle;
					} else {
						// GEOLINEM shares the line style, matching FeatureType.LINEM in the other
						// overload.
						if (GeometryType.GEOLINE.equals(type) || GeometryType.GEOLINEM.equals(type)) {
							gStyle = this.defaultLineGeoStyle;
						} else {
							if (GeometryType.GEOREGION.equals(type)) {
								gStyle = this.defaultRegionGeoStyle;
							} else {
								if (GeometryType.GEOTEXT.equals(type)) {
									GeoText geoText = (GeoText) geo;
									TextStyle textStyle = geoText.getTextStyle();
									textStyle = textStyle.clone();
									textStyle.setForeColor(new java.awt.Color(defaultTextColor.getRed(), defaultTextColor.getGreen(),
											defaultTextColor.getBlue()));
									geoText.setTextStyle(textStyle);
								}
							}
						}
					}
				}
				if (gStyle == null) {
					gStyle = this.defaultGeoStyle;
				}
			}
			TrackingLayer tl = this.superMap.getTrackingLayer();
			if (tl != null && !geo.isEmpty()) {
				if (!GeometryType.GEOTEXT.equals(geo.getType())) {
					geo.setStyle(gStyle);

				}
				tl.add(geo, "");
			}
		}
	}

	/**
	 * Writes entity field values into the current record of rs. It returns true when there is
	 * nothing to write or every write succeeded. It returns false on null input, length mismatch
	 * or the first failed field, and earlier fields may already have been written by then.
	 */
	private boolean updateFieldInfo(Entity entity, Recordset rs) {
		if (entity == null || rs == null) {
			return false;
		} else {
			// 没有属性字段名或字段值时不做修改
			if (entity.fieldNames == null || entity.fieldNames.length == 0 || entity.fieldValues == null || entity.fieldValues.length == 0) {
				return true;
			} else {
				// Names and values are paired by index, so the two arrays must have equal length.
				if (entity.fieldNames.length != entity.fieldValues.length) {
					return false;
				} else {
					// 获取各个属性字段名，并根据名称和记录集修改值
					FieldInfos fieldInfos = rs.getFieldInfos();
					if (fieldInfos == null) {
						Logger.warning(resource.getMessage("MapContainer.updataFieldInfo.getFieldInfos.null"), LogType.FILE, logName);
						return false;
					} else {
						FieldInfo fieldInfo = null;
						for (int i = 0; i < entity.fieldValues.length; i++) {
							String fieldName = entity.fieldNames[i];
							String fieldValue = entity.fieldValues[i];

							// Blank field names are skipped rather than treated as errors.
							if (fieldName == null || fieldName.length() == 0) {
								continue;
							}
							String fieldNameLowerCase = fieldName.toLowerCase();
							// Fields whose names start with "sm" (any case) are system fields and
							// are never written, except SmUserID.
							if (fieldNameLowerCase.startsWith("sm") && !fieldNameLowerCase.equals("smuserid")) {
								continue;
							}

							String oldFieldValue = "";
							if (fieldInfos.indexOf(fieldName) != -1) {
								Object value = rs.getFieldValue(fieldName);
								if (value != null) {
									oldFieldValue = value.toString();
								}
								fieldInfo = fieldInfos.get(fieldName);
							} else {
								Logger.warning(resource.getMessage("MapContainer.updataFieldInfo.FieldInfo.DoesnotExist", fieldName),
										LogType.FILE, logName);
							}
							if (fieldValue == null && oldFieldValue == null) {
								continue;
							}
							// A value equal to the current one is skipped, so unchanged fields
							// cause no write.
							if (fieldValue != null && fieldValue.equals(oldFieldValue)) {
								continue;
							}

							// Required fields reject null, and fields that disallow zero length
							// reject "". Either case aborts the whole update.
							if (fieldInfo != null && fieldInfo.isRequired() && fieldValue == null) {
								Logger.warning(resource.getMessage("MapContainer.updataFieldInfo.FieldCannotBeNull", fieldInfo.getName()),
										LogType.FILE, logName);
								return false;
							}
							if (fieldInfo != null && !fieldInfo.isZeroLengthAllowed() && fieldValue != null && fieldValue.length() == 0) {
								Logger.warning(resource.getMessage("MapContainer.updataFieldInfo.FieldCannotBeEmpty", fieldInfo.getName()),
										LogType.FILE, logName);
								return false;
							}

							try {
								boolean ok = false;
								if (FieldType.DATETIME.equals(fieldInfo.getType())) {
									// A new SimpleDateFormat is built per value because the class
									// is not thread-safe. With the "yyyy-MM-dd" pattern, a value
									// of any other shape makes parse throw, and the catch below
									// turns that into false.
									SimpleDateFormat sdf = new SimpleDateFormat(this.datePattern);
									ok = rs.setFieldValue(fieldName, sdf.parse(fieldValue));
								} else {
									ok = rs.setFieldValue(fieldName, fieldValue);
								}

								if (!ok) {
									Logger.warning(resource
											.getMessage("MapContainer.updataFieldInfo.UpdateFieldFailed", new String[] { fieldName, fieldValue }),
											LogType.FILE, logName);
									return false;
								}
							} catch (Exception ex) {
								Logger.warning(
										Tool.getExceptionMsg(resource.getMessage("MapContainer.updataFieldInfo.UpdateFieldFailed", new String[] {
												fieldName, fieldValue }), ex), LogType.FILE, logName);
								return false;
							}
						}
						return true;
					}
				}
			}
		}
	}

	/** 重置默认LayerCollection
	 * @param layerCollection
	 * @throws Exception */
	public LayerCollection setDefaultLayerCollection(LayerCollection layerCollection) throws Exception {
		LayerCollection tempLayerCollection = null;
		Logger.debug(resource.getMessage("MapContainer.setDefaultLayerCollection.enter.setDefaultLayerCollection"), LogType.FILE, logName);
		// All changes to defaultMapParam happen under lockTarget, so concurrent callers see either
		// the old or the new layer collection.
		synchronized (this.lockTarget) {
			if (new Boolean(false)) {
				Logger.debug(resource.getMessage("MapContainer.setDefaultLayerCollection.exit.setDefaultLayerCollection"), LogType.FILE, logName);
				return tempLayerCollection;
			}
			// The input must be a non-empty, flat collection (no nested LayerCollection) whose
			// setting is a SuperMapCollectionLayerSetting.
			if (layerCollection == null || layerCollection.getCount() <= 0) {
				throw new Exception("setDefaultLayerCollection failed: layerCollection is null or count of layerCollection is 0");
			}

			if (!checkIsSuperMapLayerCollection(layerCollection)) {
				throw new Exception("setDefaultSuperMapLayerCollection操作失败：传入layerCollection图层集合名不是标准的SuperMap的LayerCollection集合");
			}

			if (layerCollection.getLayerSetting() == null
					|| !LayerSettingType.SUPERMAPCOLLECTION.equals(layerCollection.getLayerSetting().layerSettingType)
					|| !(layerCollection.getLayerSetting() instanceof SuperMapCollectionLayerSetting)) {
				throw new Exception("setDefaultSuperMapLayerCollection操作失败：传入layerCollection图层集合类型不是LayerSettingType.SUPERMAPCOLLECTION");
			}
			int count = this.defaultMapParam.layerCollection.getCount();

			LayerCollection superMapCollection = getSuperMapCollection(this.defaultMapParam.layerCollection);
			if (superMapCollection == null) {
				throw new Exception("setDefaultSuperMapLayerCollection操作失败：，默认地图参数defaultMapParam中没有LayerSettingType.SUPERMAPCOLLECTION类型的图层集合");
			}
			int layerCount = 0;
			// 保存数据集图层
			SuperMapCollectionLayerSetting superCollectionlayerSetting = new SuperMapCollectionLayerSetting();
			SuperMapCollectionLayerSetting superCollectionlayerSettingTemp = (SuperMapCollectionLayerSetting) layerCollection.getLayerSetting();
			superCollectionlayerSetting.serviceAddress = superCollectionlayerSettingTemp.serviceAddress;
			superCollectionlayerSetting.servicePort = superCollectionlayerSettingTemp.servicePort;
			tempLayerCollection = new LayerCollection(superCollectionlayerSetting);

			for (int j = 0; j < layerCollection.getCount(); j++) {
				Layer layer = layerCollection.get(j);
				if (layer != null) {

					// A layer whose name matches a default layer is kept only if its datasetInfo
					// is valid and its setting equals the default's. An invalid datasetInfo just
					// skips the layer, but a setting mismatch aborts.
					Layer defaultLayer = superMapCollection.get(layer.name);
					// 如果defaultMapParam具有同名的layer，则不直接引用，需要1、判断layerSettingType有否匹配 2、datasetInfo是否合法。 且layer的datasetInfo
					// 必须合法
					if (defaultLayer != null) {
						// 检查layer的datasetInfo的合法性
						if (layer.isHavingValidDatasetInfo()) {
							// 判断类型
							if (!new SuperMapLayerSetting((SuperMapLayerSetting) defaultLayer.getLayerSetting()).equals(layer.getLayerSetting())) {
								throw new Exception("setDefaultLayerCollection failed: layerSetting of Layer(" + defaultLayer.name
										+ ") of LayerCollection does not match the type of the same layer of defaultMapParam");
							}
						} else {
							Logger.warning(
									resource.getMessage("MapContainer.setDefaultLayerCollection.LayerNotHaveValidDatasetInfo", j + ""),
									LogType.FILE, logName);
							continue;
						}

						// layerCount is the next free position in the result. It advances only on
						// success, so skipped layers leave no gaps.
						if (!tempLayerCollection.addLayer(layerCount, layer)) {
							throw new Exception("setDefaultLayerCollection failed: Adding Layer(" + defaultLayer.name + ") to the position "
									+ layerCount + " of result LayerCollection failed");
						}
						layerCount++;
						continue;
					}

					// 如果layer为已经打开Map，另做处理
					// 即defaultMapParam.layerCollection中没有同名layer，但Map中存在
					Layers mapLayers = this.superMap.getLayers();
					com.torrerio.mapping.Layer mapLayer = null;
					if (layer.name != null && mapLayers.contains(layer.name)) {
						mapLayer = mapLayers.get(layer.name);

						Dataset dataset = mapLayer.getDataset();
						SuperMapLayerSetting layerSetting = new SuperMapLayerSetting((SuperMapLayerSetting) layer.getLayerSetting());
						if (layerSetting.superMapLayerType == null) {
							throw new Exception("setDefaultLayerCollection failed: type of Layer of LayerCollection is null");
						}

						// Only the parse call matters here. Its result is not kept.
						DatasetType.parse(DatasetType.class, layerSetting.superMapLayerType.value());
						if (dataset != null) {
							if (!tempLayerCollection.addLayer(layerCount, layer)) {
								throw new Exception("setDefaultLayerCollection failed: Adding Layer(" + layer.name + ") to the position "
										+ layerCount + " of result LayerCollection failed");
							}
							layerCount++;
							continue;
						} else {
							throw new Exception("setDefaultLayerCollection failed: type of Layer(" + layer.name
									+ ") of LayerCollection does not match the type of corresponding dataset");
						}

					}

					// 4、判断layer的layerSetting的合法性
					if (layer.getLayerSetting() != null && LayerSettingType.SUPERMAP.equals(layer.getLayerSetting().layerSettingType)) {
						SuperMapLayerSetting layerSetting = (SuperMapLayerSetting) layer.getLayerSetting();

						if (layerSetting.datasetInfo != null && layerSetting.datasetInfo.datasetName != null
								&& layerSetting.datasetInfo.datasourceName != null) {
							Datasources datasources = this.superWorkspace.getDatasources();
							if (datasources != null) {
								if (datasources.contains(layerSetting.datasetInfo.datasourceName)) {
									Datasource datasource = datasources.get(layerSetting.datasetInfo.datasourceName);
									Datasets datasets = datasource.getDatasets();
									if (datasets != null) {
										if (datasets.contains(layerSetting.datasetInfo.datasetName)) {
											// 直接将数据集添加到地图图层
											Dataset dataset = null;
											dataset = datasets.get(layerSetting.datasetInfo.datasetName);
											mapLayer = mapLayers.add(dataset, true);
											if (mapLayer == null) {
												throw new Exception(
														"setDefaultLayerCollection failed：layers.addDataset("
																+ layerSetting.datasetInfo.datasetName + ") failed");
											}

											if (!tempLayerCollection.addLayer(layerCount, getLayer(mapLayer))) {
												throw new Exception("setDefaultLayerCollection failed: Adding Layer(" + layer.name
														+ ") to the position " + layerCount + " of result LayerCollection failed");
											}
											layerCount++;
										} else {
											throw new Exception("setDefaultLayerCollection failed：dataset("
													+ layerSetting.datasetInfo.datasetName + ") "
													+ " of the layer in position " + j + " does not exists");
										}
									} else {
										throw new Exception("setDefaultLayerCollection failed：datasets of Datasource("
												+ datasource.getAlias() + ") is null");
									}
								} else {
									throw new Exception("setDefaultLayerCollection failed：dataSource("
											+ layerSetting.datasetInfo.datasourceName + ") of the layer in position " + j
											+ " does not exists");
								}
							} else {
								throw new Exception("setDefaultLayerCollection failed：datasources is null");
							}
						} else {
							throw new Exception("setDefaultLayerCollection failed:图层layer.layerSetting.datasetInfo非法");
						}
					} else {
						throw new Exception("setDefaultLayerCollection failed:图层layer.layerSetting非法");
					}
				} else {
					// A null entry in the input aborts the whole call. Map layers added for
					// earlier entries stay on the map.
					throw new Exception("setDefaultLayerCollection failed: the layer of position " + j + " of layerCollection is null");
				}
			}

			if (this.defaultMapParam == null || this.defaultMapParam.layerCollection == null) {
				throw new Exception("setDefaultSuperMapLayerCollection操作失败：默认地图参数defaultMapParam或者默认地图参数的图层集合defaultMapParam.layerCollection为空");
			}
			// 设置默认地图参数中LayerSettingType为SUPERMAPCOLLECTION的图层集合
			count = -1;
			// The first SUPERMAPCOLLECTION entry of the defaults is replaced. If there is none,
			// the new collection is appended at the end.
			for (int i = 0; i < this.defaultMapParam.layerCollection.getCount(); i++) {
				Layer tempLayer = this.defaultMapParam.layerCollection.get(i);
				if (tempLayer != null && tempLayer.getLayerSetting() != null
						&& LayerSettingType.SUPERMAPCOLLECTION.equals(tempLayer.getLayerSetting().layerSettingType)) {
					count = i;
					break;
				}
			}
			if (count != -1) {
				this.defaultMapParam.layerCollection.setLayer(count, tempLayerCollection);
			} else {
				this.defaultMapParam.layerCollection.addLayer(this.defaultMapParam.layerCollection.getCount(), tempLayerCollection);
			}
		}
		Logger.debug(resource.getMessage("MapContainer.setDefaultLayerCollection.exit.setDefaultLayerCollection"), LogType.FILE, logName);
		return tempLayerCollection;
	}

	/** 获得原始默认地图参数 */
	public MapParam getOriginalDefaultMapParam() {

		// A copy is returned, so callers cannot alter the stored original parameters.
		return new MapParam(this.originalDefaultMapParam);
	}

	/**
	 * Boolean, byte and long-binary fields are rejected. System fields starting with "SM" are
	 * accepted only for SMID, SMX, SMY, SMUSERID, SMLENGTH, SMAREA and SMPERIMETER, while all
	 * non-system fields are accepted. A null fieldInfo gives false.
	 */
	private boolean checkFieldInfo(FieldInfo fieldInfo) {
		boolean ret = false;
		if (fieldInfo != null) {
			FieldType fieldType = fieldInfo.getType();
			// 1、不处理布尔、字节和二进制字段
			if (FieldType.BOOLEAN.equals(fieldType) || FieldType.BYTE.equals(fieldType) || FieldType.LONGBINARY.equals(fieldType)) {
				return ret;
			}
			// 2、系统字段中只处理SMID、SMX等常用字段
			String systemFieldName = fieldInfo.getName().toUpperCase();
			if (!systemFieldName.startsWith("SM") || systemFieldName.equals("SMID") || systemFieldName.equals("SMX")
					|| systemFieldName.equals("SMY") || systemFieldName.equals("SMUSERID") || systemFieldName.equals("SMLENGTH")
					|| systemFieldName.equals("SMAREA") || systemFieldName.equals("SMPERIMETER")) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * TABULAR and CAD count as vector here along with the geometric types. Raster and other types
	 * give false. dataset must not be null.
	 */
	private boolean isVector(Dataset dataset) {
		boolean result = false;
		DatasetType type = dataset.getType();
		if (DatasetType.POINT.equals(type) || DatasetType.LINE.equals(type) || DatasetType.REGION.equals(type)
				|| DatasetType.TEXT.equals(type) || DatasetType.NETWORK.equals(type) || DatasetType.LINEM.equals(type)
				|| DatasetType.CAD.equals(type) || DatasetType.TABULAR.equals(type)) {
			result = true;
		}
		return result;
	}

	// 判断指定LayerCollection中的图层集是否是标准LayerCollection、是否含子LayerCollection
	protected boolean checkIsSuperMapLayerCollection(LayerCollection layerCollection) {
		boolean ret = true;
		if (layerCollection != null) {
			for (int i = 0; i < layerCollection.getCount(); i++) {
				Layer layerTemp = layerCollection.get(i);
				if (layerTemp != null && layerTemp instanceof LayerCollection) {
					ret = false;
					break;
				}
			}
		}
		return ret;
	}

	// 标准化传入的地图参数，非法项以默认地图参数补齐
	protected MapParam standardizeMapParam(MapParam mapParam) {
		if (mapParam == null) {
			Logger.info(resource.getMessage("MapContainer.standardizeMapParam.MapParam.null"), LogType.FILE, logName);
			mapParam = new MapParam(this.defaultMapParam);
		}

		if (mapParam.viewer == null || mapParam.viewer.getWidth() <= 0 || mapParam.viewer.getHeight() <= 0) {
			Logger.info(resource.getMessage("MapContainer.standardizeMapParam.MapParam.viewer.illegal"), LogType.FILE, logName);
			mapParam.viewer = new Rect(this.defaultMapParam.viewer);
		}
		if (mapParam.viewBounds == null || mapParam.viewBounds.getWidth() <= 0 || mapParam.viewBounds.getHeight() <= 0) {
			Logger.info(resource.getMessage("MapContainer.standardizeMapParam.MapParam.viewBounds.illegal"), LogType.FILE, logName);
			mapParam.viewBounds = new Rect2D(this.defaultMapParam.viewBounds);
		}

		// 默认设置为地图框
		if (mapParam.mapBounds == null) {

			Logger.info(resource.getMessage("MapContainer.standardizeMapParam.MapParam.viewBouds.null"), LogType.FILE, logName);
			mapParam.mapBounds = new Rect2D(this.defaultMapParam.mapBounds);
		}

		if (mapParam.layerCollection == null || mapParam.layerCollection.getCount() == 0) {
			Logger.info(resource.getMessage("MapContainer.standardizeMapParam.MapParam.layerCollection.null"), LogType.FILE, logName);
			mapParam.layerCollection = new LayerCollection(this.defaultMapParam.layerCollection);
		}
		return mapParam;
	}

	/**
	 * Returns the first direct child that is a LayerCollection with SUPERMAPCOLLECTION setting, or
	 * null. Deeper levels are not searched.
	 */
	protected LayerCollection getSuperMapCollection(LayerCollection layerCollection) {
		LayerCollection tempLayerCollection = null;
		if (layerCollection != null) {
			int count = layerCollection.getCount();
			for (int i = 0; i < count; i++) {
				Layer layer = layerCollection.get(i);
				if (layer != null && layer instanceof LayerCollection
						&& LayerSettingType.SUPERMAPCOLLECTION.equals(layer.getLayerSetting().layerSettingType)) {
					tempLayerCollection = (LayerCollection) layer;
					break;
				}
			}
		}
		return tempLayerCollection;
	}

	// 网络数据集点数据集获取
	private Dataset getNetworkPointDataset(Datasets datasets, String datasetName) {
		DatasetVector pointDT = null;
		if (datasets != null && datasetName != null && !datasets.contains(datasetName)) {
			int index = datasetName.lastIndexOf("_Node");
			if (index != -1) {
				Dataset networkDT = datasets.get(datasetName.substring(0, index));
				if (networkDT != null && DatasetType.NETWORK.equals(networkDT.getType()) && networkDT instanceof DatasetVector) {
					pointDT = ((DatasetVector) networkDT).getChildDataset();
				}
			}
		}
		return pointDT;
	}

	/** 自定义调用接口函数，本类不支持
	 * @throws Exception */
	public String customInvoke(String resource) throws Exception {
		// Always throws. This class offers no custom invocation.
		throw new UnsupportedOperationException();
	}

}
