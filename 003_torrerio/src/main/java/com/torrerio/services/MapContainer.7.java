package com.torrerio.services;

import com.torrerio.data.CoordSysTranslator;
import com.torrerio.data.GeoLine;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Unit;
import com.torrerio.mapping.Map;
import com.torrerio.services.commontypes.MapImage;
import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.MeasureParam;
import com.torrerio.services.commontypes.MeasureResult;
import com.torrerio.services.commontypes.PJCoordSysType;
import com.torrerio.services.commontypes.Point2D;
import com.torrerio.services.commontypes.Rect2D;
import com.torrerio.services.commontypes.Units;
import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;
import java.util.HashMap;

/**
 * Wraps one underlying map object. Every step that reads or changes map state, or converts
 * coordinates, runs while holding lockTarget.
 */
public class MapContainer {
    /**
     * 日志名称。
     */
    protected String logName;
    
    /**
     * 底层地图对象。
     */
    protected Map superMap;

    /**
     * 同步锁对象。
     */
    private Object lockTarget;

    /**
     * 资源管理类对象。
     */
    private ResourceManager resource = new ResourceManager("com.torrerio.services.service");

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
}
