package com.sm.dao;

import com.sm.config.Config;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EngineType;
import com.torrerio.data.Workspace;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps one SDX connection: a Workspace plus a Datasource opened on the PostgreSQL engine, using
 * the host, port, database and credentials from Config. The constructor reports failure through
 * isOpen instead of throwing. Callers check isOpen before using the public workspace and
 * datasource, and call close at the end to release them.
 */
public class Sdx {

    private static final Logger LOGGER = Logger.getLogger("Main");
    private  static Sdx single_instance = null;
    private Config config;
    public Workspace workspace;
    public Datasource datasource;
    public boolean isOpen;

    // static method to create instance of Singleton class
    public static synchronized Sdx getInstance()
    {
        if (single_instance == null)
            single_instance = new Sdx();

        return single_instance;
    }

    public Sdx() {

        boolean isDataSourceSuccess = false;

        workspace = new Workspace();

        config = Config.getInstance();

        // Host and port are joined into one server string, such as localhost:5413 with defaults.
        String sdxHost = config.sdx_host+":"+config.sdx_port;

        DatasourceConnectionInfo dsInfo = new DatasourceConnectionInfo();
        dsInfo.setEngineType(EngineType.POSTGRESQL);


        dsInfo.setServer(sdxHost);
        dsInfo.setDatabase(config.sdx_database);
        dsInfo.setUser(config.sdx_user);
        dsInfo.setPassword(config.sdx_password);
        // The alias is the database name, such as DWH with defaults.
        dsInfo.setAlias(config.sdx_database);

        try {
            datasource = workspace.getDatasources().open(dsInfo);
            LOGGER.log(Level.INFO,"SDX Data source opened");
            isDataSourceSuccess = true;
        }catch (Exception ex){
            LOGGER.log(Level.WARNING,"SDX Data source cannot opened");
        }

        isOpen = isDataSourceSuccess;

    }
    public void close(){
        try {
            // When the open failed, datasource is null, so neither the datasource nor the
            // workspace is closed. Otherwise the datasource is closed before the workspace is
            // closed and disposed.
            if(datasource!=null) {
                datasource.close();
                workspace.close();
                workspace.dispose();
            }
        } catch (Exception e) {

        }

    }



}
