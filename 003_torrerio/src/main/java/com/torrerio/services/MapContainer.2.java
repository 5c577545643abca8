package com.torrerio.services;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasets;
import com.torrerio.data.Datasource;
import com.torrerio.data.Datasources;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Workspace;
import com.torrerio.mapping.LayerSettingImage;
import com.torrerio.mapping.LayerSettingVector;
import com.torrerio.mapping.Layers;
import com.torrerio.mapping.Map;
import com.torrerio.mapping.Theme;
import com.torrerio.services.commontypes.DatasetInfo;
import com.torrerio.services.commontypes.ImageFormat;
import com.torrerio.services.commontypes.Layer;
import com.torrerio.services.commontypes.LayerCollection;
import com.torrerio.services.commontypes.LayerSetting;
import com.torrerio.services.commontypes.LayerSettingType;
import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.Rect;
import com.torrerio.services.commontypes.Rect2D;
import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.commontypes.SuperMapLayerSetting;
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
import java.util.Date;

import javax.imageio.ImageIO;

public class MapContainer
{

    /**
     * 服务端输出设置信息
     */
    ServerConfigInfo.OutputSetting outputSetting;
    
    
    /**
     * 底图工作空间
     */
    protected Workspace superWorkspace;
    
    /**
     * 底图
     */
    protected Map superMap;
    
    /**
     * 图例
     */
    protected SuperLegend superLegend;
    
    /**
     * 地图初始状态参数
     */
    protected MapParam defaultMapParam;

    
    /**
     * 输出目录下地图目录Hash名
     */
    private String mapNameHashCode;
    
    /**
     * 最后的参数 此参数用于做 compare
     */
    protected MapParam lastMapParam;
    
    /**
     * 应用锁目标
     */
    private Object lockTarget;
    
    /**
     * 日志文件名
     */
    protected String logName;
    
    /**
     * 资源
     */
    private ResourceManager resource = new ResourceManager(
        "com.torrerio.services.service");
    
    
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
                        JPEGCodec.createJPEGEncoder(out).encode(bufferedImage);
                        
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
        String file = "m" + fileName + ".png";
        return file;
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
    
}
// END MapContainer
