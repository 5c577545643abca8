package com.torrerio.services;

import com.torrerio.services.commontypes.DataSourceInfo;
import com.torrerio.services.commontypes.DatasetInfo;
import com.torrerio.services.commontypes.TrafficTransferAnalystParam;
import com.torrerio.services.commontypes.TrafficTransferResult;

/**
 * Operations of a traffic transfer analysis service: finding the stops of a line and the lines
 * through a stop, finding transfer guides between two stops, and building the transfer model. It
 * also lists data sources and datasets.
 */
public interface ITrafficTransferAnalystService extends IService {

    /**
     * Returns the IDs of the stops on line lineID; trafficParam carries the analysis settings.
     */
    public int[] findTrafficStopsByLineID(int lineID, TrafficTransferAnalystParam trafficParam) throws Exception;

    /**
     * The reverse lookup: IDs of the lines passing through stop stopID, with the same kind of
     * trafficParam.
     */
    public int[] findTrafficLinesByStopID(int stopID, TrafficTransferAnalystParam trafficParam) throws Exception;

    /**
     * Returns at most maxGuideCount transfer guides from startStopID to endStopID.
     */
    public TrafficTransferResult trafficTransferAnalyst(int startStopID, int endStopID, int maxGuideCount,
            TrafficTransferAnalystParam trafficParam) throws Exception;

    /**
     * Builds the transfer model dataset networkDatasetName in the datasource dataSetName from its
     * line and stop datasets, replacing a model of that name.
     */
    public boolean buildTrafficTransferModel(String dataSetName, String lineDatasetName, String stopDatasetName,
            String networkDatasetName, double tolerenceTransferTime, double transferCost) throws Exception;

    public DataSourceInfo[] getDataSourceInfos() throws Exception;

    /**
     * Lists the datasets of the datasource named dataSourceName, the kind of name
     * buildTrafficTransferModel takes as dataSetName.
     */
    public DatasetInfo[] getDatasetInfos(String dataSourceName) throws Exception;
}
