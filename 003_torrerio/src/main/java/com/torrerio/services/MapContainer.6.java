package com.torrerio.services;

import com.torrerio.data.Dataset;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.TextStyle;
import com.torrerio.mapping.Layer;
import com.torrerio.mapping.Layers;
import com.torrerio.mapping.Map;
import com.torrerio.services.commontypes.Color;
import com.torrerio.services.commontypes.MapImage;
import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.Point2D;
import com.torrerio.services.commontypes.Rect2D;
import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;
import java.util.HashMap;

public class MapContainer {

    protected Map superMap;
    private Object lockTarget;
    /**
     * 日志文件名称
     */
    protected String logName;
    private ResourceManager resource = new ResourceManager("com.torrerio.services.service");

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
                geoStyle.setMarkerSize(pointStyleInfo.markerSize);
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
                    Layer layer = layers.get(layerName);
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

}
