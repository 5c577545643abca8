/*
 * Declares geometry analysis operations on top of IService: overlay analysis configured by
 * OverlayParam, buffering and pairwise spatial operations that return a new Geometry, and the
 * distance between two geometries. It also repeats the data source and dataset listing that
 * IMapService declares.
 */
package com.torrerio.services;

import com.torrerio.services.commontypes.BufferAnalystParam;
import com.torrerio.services.commontypes.DataSourceInfo;
import com.torrerio.services.commontypes.DatasetInfo;
import com.torrerio.services.commontypes.Geometry;
import com.torrerio.services.commontypes.OverlayParam;
import com.torrerio.services.commontypes.OverlayResult;
import com.torrerio.services.commontypes.SpatialOperationParam;

public interface ISpatialAnalystService extends IService {

    public OverlayResult overlayAnalyst(OverlayParam param) throws Exception;

    public Geometry buffer(Geometry geometry, BufferAnalystParam param) throws Exception;


    public Geometry spatialOperate(Geometry geometry1, Geometry geometry2, SpatialOperationParam param) throws Exception;


    /**
     * The distance comes back as a plain double, with no result object around it.
     */
    public double distance(Geometry geometryA, Geometry geometryB) throws Exception;

    public DataSourceInfo[] getDataSourceInfos() throws Exception;

    public DatasetInfo[] getDatasetInfos(String dataSourceName) throws Exception;
}
