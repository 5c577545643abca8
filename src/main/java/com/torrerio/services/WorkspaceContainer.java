package com.torrerio.services;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;
import com.torrerio.data.Datasource;
import com.torrerio.data.Datasources;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceConnectionInfo;
import com.torrerio.services.commontypes.DataSourceInfo;
import com.torrerio.services.commontypes.DatasetInfo;
import com.torrerio.services.commontypes.DatasetType;
import com.torrerio.services.commontypes.Rect2D;
import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;

import java.util.HashMap;

/**
 * Opens each configured workspace once and hands the same opened instance to every service that
 * names it, so the services of one application share their workspace.
 */
public class WorkspaceContainer {

    /**
     * Maps each configured path string to its opened Workspace. Entries are added only after a
     * successful open, and nothing here removes them, so an opened workspace stays open and
     * shared. Only the synchronized getWorkspaceInstance reads or writes this map.
     */
    private static HashMap workspaces = new HashMap();

    private static ResourceManager resource = new ResourceManager("com.torrerio.services.service");

    /**
     * Returns the opened workspace of the file the setting names, opening it on first use. Returns
     * null when the setting names no file or the workspace cannot be opened; a failed open is tried
     * again on the next call.
     */
    public static synchronized Workspace getWorkspaceInstance(ServerConfigInfo.WorkspaceInfo workspaceInfo) {
        // A null setting, a null path and an empty path all mean no workspace, so nothing is
        // opened or cached.
        if (workspaceInfo == null || workspaceInfo.path == null || workspaceInfo.path.length() <= 0) {
            return null;
        }
        // Keys are the path strings exactly as written, so two different spellings of one file get
        // separate workspaces.
        Workspace workspace = (Workspace) workspaces.get(workspaceInfo.path);
        if (workspace == null) {
            workspace = new Workspace();
            WorkspaceConnectionInfo connectionInfo = new WorkspaceConnectionInfo(workspaceInfo.path);
            boolean opened = workspace.open(connectionInfo);
            // The connection info is disposed on both outcomes, before the result is checked.
            connectionInfo.dispose();
            if (!opened) {
                // A failed workspace is disposed and not cached, so the next call with this path
                // opens it afresh.
                workspace.dispose();
                return null;
            }
            workspaces.put(workspaceInfo.path, workspace);
        }
        return workspace;
    }

    /**
     * The datasources of a service's workspace, for its getDataSourceInfos: one entry per
     * datasource alias. A null datasource leaves a null slot at its index, and any exception is
     * logged and yields a partly filled array or null. The warnings' keys begin with keyPrefix
     * (the service's class name); they go to the log logName.
     */
    static DataSourceInfo[] getDataSourceInfos(Workspace workspace, String keyPrefix, String logName) {
        // Stays null when there are no datasources, or when the call throws before the array is
        // made.
        DataSourceInfo[] dataSourceInfos = null;
        String message = resource.getMessage("enter getDataSourceInfos.");
        Logger.debug(message, LogType.FILE, logName);

        Datasources dataSources = null;
        try {
            dataSources = workspace.getDatasources();
            if (dataSources == null) {
                Logger.warning(resource.getMessage(keyPrefix + ".dataSourceInfo.getSourceName.fail"),
                        LogType.FILE, logName);
            } else {
                int size = dataSources.getCount();
                // There is one slot per index from getCount, so slot i always matches datasource
                // i, even when that datasource is null.
                dataSourceInfos = new DataSourceInfo[size];

                for (int i = 0; i < size; i++) {
                    Datasource dataSource = dataSources.get(i);
                    if (dataSource != null) {
                        dataSourceInfos[i] = new DataSourceInfo();
                        dataSourceInfos[i].dataSourceName = dataSource.getAlias();
                    } else {
                        // The index is passed to the message as a string argument.
                        Logger.warning(resource.getMessage(keyPrefix + ".dataSourceInfo.dataSource.null", i + ""),
                                LogType.FILE, logName);
                    }
                }
            }
        } catch (Exception e) {
            // The exception is logged, not rethrown. Slots from the failing index on stay null.
            Logger.warning(Tool.getExceptionMsg(
                    resource.getMessage(keyPrefix + ".dataSourceInfo.getAlldataSourceInfo.fail"), e),
                    LogType.FILE, logName);
        }

        String sExit = resource.getMessage("exit.getDataSourceInfos");
        Logger.debug(sExit, LogType.FILE, logName);
        return dataSourceInfos;
    }

    /**
     * The datasets of the named datasource of a service's workspace, for its getDatasetInfos, with
     * their bounds and type. A type name that DatasetType does not parse maps to UNDEFINED. A null
     * name, an unknown datasource or an exception is logged and returns null or a partly filled
     * array; null datasets leave null slots. Keys and log as in getDataSourceInfos.
     */
    static DatasetInfo[] getDatasetInfos(Workspace workspace, String dataSourceName, String keyPrefix,
            String logName) {
        DatasetInfo[] dataSetInfo = null;
        String message = resource.getMessage("enter.getDatasetInfos");
        Logger.debug(message, LogType.FILE, logName);

        Datasources dataSources = null;
        Datasource dataSource = null;
        Datasets datasets = null;
        int size;
        Dataset _dataset = null;
        // A null name logs a warning and returns null without touching the workspace.
        if (dataSourceName == null) {
            Logger.warning(resource.getMessage(keyPrefix + ".datasetInfos.param.dataSourceName.param.null"),
                    LogType.FILE, logName);
        } else {
            try {
                dataSources = workspace.getDatasources();
                if (dataSources != null) {
                    // The datasource is looked up by the name the caller gave.
                    dataSource = dataSources.get(dataSourceName);
                    if (dataSource != null) {
                        datasets = dataSource.getDatasets();
                        if (datasets != null) {
                            size = datasets.getCount();
                            dataSetInfo = new DatasetInfo[size];
                            for (int i = 0; i < size; i++) {
                                _dataset = datasets.get(i);
                                if (_dataset != null) {
                                    dataSetInfo[i] = new DatasetInfo();
                                    dataSetInfo[i].datasetName = _dataset.getName();
                                    Rectangle2D _bounds = _dataset.getBounds();
                                    if (_bounds != null) {
                                        // Rect2D takes left, bottom, right and top, in that order.
                                        dataSetInfo[i].bounds = new Rect2D(_bounds.getLeft(), _bounds.getBottom(),
                                                _bounds.getRight(), _bounds.getTop());
                                    }

                                    if (_dataset.getType() != null) {
                                        // The type is converted by constant name, so the service
                                        // DatasetType needs a constant named like each data
                                        // dataset type.
                                        com.torrerio.services.commontypes.Enum dataType = DatasetType
                                                .parse(DatasetType.class, _dataset.getType().name());
                                        if (dataType != null) {
                                            dataSetInfo[i].datasetType = (DatasetType) dataType;
                                        } else {
                                            // A name without a matching constant becomes UNDEFINED
                                            // instead of null.
                                            dataSetInfo[i].datasetType = DatasetType.UNDEFINED;
                                        }
                                    } else {
                                        // A null type leaves datasetType null, and the warning
                                        // carries the dataset name.
                                        Logger.warning(resource.getMessage(
                                                keyPrefix + ".datasetInfos.dataset.getName.notExist",
                                                _dataset.getName()), LogType.FILE, logName);
                                    }

                                    // This is set to the requested name for every non-null
                                    // dataset, also when its type is null.
                                    dataSetInfo[i].datasourceName = dataSourceName;
                                } else {
                                    Logger.warning(resource.getMessage(keyPrefix + ".datasetInfos.dataset.null",
                                            i + ""), LogType.FILE, logName);
                                }
                            }
                        } else {
                            Logger.warning(resource.getMessage(keyPrefix + ".datasetInfos.datasource.datasets.null",
                                    dataSourceName), LogType.FILE, logName);
                        }
                    } else {
                        Logger.warning(resource.getMessage(keyPrefix + ".datasetInfos.notExist", dataSourceName),
                                LogType.FILE, logName);
                    }
                } else {
                    Logger.warning(resource.getMessage(keyPrefix + ".datasetInfos.null"), LogType.FILE, logName);
                }
            } catch (Exception e) {
                // The exception is logged, not rethrown, and the datasets read so far are
                // returned.
                Logger.warning(Tool.getExceptionMsg(
                        resource.getMessage(keyPrefix + ".datasetInfos.getDatasetInfos.null", dataSourceName), e),
                        LogType.FILE, logName);
            }
        }

        String sExit = resource.getMessage("exit.getDatasetInfos");
        Logger.debug(sExit, LogType.FILE, logName);
        return dataSetInfo;
    }
}
