/*
 * Declares the map operations a service offers on top of IService. They cover rendering a map
 * image from a MapParam and moving the view by full extent, offset, bounds or scale. They also
 * cover overview and tracking-layer images and legends, distance and area measurement, and
 * coordinate conversion. The rest are spatial and attribute queries and the listing of data
 * sources and datasets. Every method declares throws Exception, so failures reach callers as
 * exceptions.
 */
package com.torrerio.services;

import com.torrerio.services.commontypes.ClearCacheParam;
import com.torrerio.services.commontypes.DataSourceInfo;
import com.torrerio.services.commontypes.DatasetInfo;
import com.torrerio.services.commontypes.Geometry;
import com.torrerio.services.commontypes.LayerCollection;
import com.torrerio.services.commontypes.MapImage;
import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.MeasureParam;
import com.torrerio.services.commontypes.MeasureResult;
import com.torrerio.services.commontypes.Overview;
import com.torrerio.services.commontypes.PJCoordSysType;
import com.torrerio.services.commontypes.Point2D;
import com.torrerio.services.commontypes.QueryParam;
import com.torrerio.services.commontypes.Rect2D;
import com.torrerio.services.commontypes.ResultSet;
import com.torrerio.services.commontypes.SpatialQueryMode;

public interface IMapService extends IService {

    
    public boolean clearCache(ClearCacheParam param) throws Exception;

    public MapImage getMapImage(MapParam mapParam) throws Exception;

    public Overview getOverview(Overview overview) throws Exception;


    public String outputLegend(MapParam param) throws Exception;

    public MapImage viewEntire(MapParam mapParam) throws Exception;

    /**
     * Overload that takes the map name as its own argument next to the MapParam used for
     * rendering.
     */
    public MapImage viewEntire(String curmapName, MapParam param) throws Exception;

    public MapImage pan(double deltaX, double deltaY, MapParam mapParam) throws Exception;

    public MapImage viewByBounds(Rect2D bounds, MapParam mapParam) throws Exception;

    public MapImage viewByScale(Point2D center, double scale, MapParam Param) throws Exception;

    /**
     * Distance and area measurement take the points as an array and name the map per call instead
     * of reading it from a MapParam.
     */
    public MeasureResult measureDistance(Point2D[] points, MeasureParam param, String mapName) throws Exception;

    public MeasureResult measureArea(Point2D[] points, MeasureParam param, String mapName) throws Exception;

    public MapImage getTrackingLayerImage(MapParam param) throws Exception;


    public MapParam getDefaultMapParam(String mapName) throws Exception;


    public String[] getMapNames() throws Exception;


    /**
     * The two conversions run in opposite directions between map coordinates and the
     * latitude/longitude system given by PJCoordSysType, each taking and returning a Point2D
     * array.
     */
    public Point2D[] mapToLatLongCoords(Point2D[] llPoints, PJCoordSysType llCoordSysType) throws java.lang.Exception;


    public Point2D[] latLongToMapCoords(Point2D[] llPoints, PJCoordSysType llCoordSysType) throws java.lang.Exception;

    /**
     * The three spatial queries share the geometry, QueryParam and map name arguments and differ
     * in how records are selected: nearest within maxDistance capped at maxRecordCount, within a
     * distance, or by a SpatialQueryMode relation.
     */
    public ResultSet findNearest(Geometry geometry, double maxDistance, int maxRecordCount, QueryParam queryParam, String mapName)
            throws Exception;


    public ResultSet queryByDistance(Geometry geometry, double distance, QueryParam queryParam, String mapName)
            throws Exception;


    public ResultSet queryByGeometry(Geometry geometry, SpatialQueryMode sqm, QueryParam queryParam, String mapName)
            throws Exception;

    /**
     * Query driven by the QueryParam alone, with no geometry argument.
     */
    public ResultSet query(QueryParam queryParam, String mapName) throws Exception;

    public LayerCollection setDefaultLayerCollection(LayerCollection layercollection, String mapName) throws Exception;

    public DataSourceInfo[] getDataSourceInfos() throws Exception;

    public DatasetInfo[] getDatasetInfos(String dataSourceName) throws Exception;

}
