/*
 * Loads application settings from the properties file app.config into public fields, using a
 * default for each missing key. getInstance lets the rest of the program share one loaded copy.
 */
package com.sm.config;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class Config {
    //Singleton Instans
    private static Config single_instance = null;

    public String app_name;
    public String app_version;

    public String sqlserver_host;
    public Integer sqlserver_port;
    public String sqlserver_user;
    public String sqlserver_password;
    public String sqlserver_database;
    public String sqlserver_table_flat_household;
    public Boolean sqlserver_connection_encrypt;
    public Boolean sqlserver_connection_integrated_security;
    public Boolean sqlserver_skip_read;
    public Boolean sqlserver_use_custom_query;
    public String sqlserver_custom_query;

    public String postgresql_host;
    public Integer postgresql_port;
    public String postgresql_user;
    public String postgresql_password;
    public String postgresql_database;
    public String postgresql_table_flat_household;

    public String sdx_dbms;
    public String sdx_host;
    public Integer sdx_port;
    public String sdx_user;
    public String sdx_password;
    public String sdx_database;
    public String sdx_workspace;
    public String sdx_dataset_wilkerstat;
    public String sdx_dataset_road_network;
    public String sdx_dataset_desa;

    public int route_start_radius;
    public int route_max_radius;
    public int route_increment_radius;
    public String route_table_result;
    public String route_table_processed;
    public double route_line_tolerance;
    public boolean route_use_custom_household_query;
    public String route_custom_household_query;
    public String route_data_mode;


    // static method to create instance of Singleton class
    public static synchronized Config getInstance()
    {
        if (single_instance == null)
            single_instance = new Config();

        return single_instance;
    }


    /**
     * The constructor is public, so new Config() reads the file again and gives a separate object.
     * Main and Sdx use getInstance instead.
     */
    public Config() {

        Properties prop = new Properties();
        String fileName = "E:\\app.config";
        // The relative name is resolved against the process working directory.
        fileName = "app.config";
        try (FileInputStream fis = new FileInputStream(fileName)) {
            prop.load(fis);

            app_name = prop.getProperty("app.name","Acme Household Routing Generator");
            app_version = prop.getProperty("app.version","1.0");

            sqlserver_host = prop.getProperty("sqlserver.host","localhost");
            // Integer.parseInt throws NumberFormatException on a non-numeric value. Neither catch
            // below handles it, so it escapes the constructor.
            sqlserver_port = Integer.parseInt(prop.getProperty("sqlserver.port","1433")) ;
            sqlserver_user = prop.getProperty("sqlserver.user","acme");
            sqlserver_password = prop.getProperty("sqlserver.password","<PASSWORD>");
            sqlserver_database = prop.getProperty("sqlserver.database","DWH");
            sqlserver_table_flat_household = prop.getProperty("sqlserver.table.flat_household","FlatHousehold");
            // Boolean.parseBoolean is true only for "true" in any case; any other value, such as
            // "yes", gives false.
            sqlserver_connection_encrypt = Boolean.parseBoolean(prop.getProperty("sqlserver.connection.encrypt","false"));
            sqlserver_connection_integrated_security = Boolean.parseBoolean(prop.getProperty("sqlserver_connection_integrated_security","false"));
            sqlserver_skip_read = Boolean.parseBoolean(prop.getProperty("sqlserver.skip_read","false"));
            sqlserver_use_custom_query = Boolean.parseBoolean(prop.getProperty("sqlserver.use_custom_query","false"));
            // This default uses the table name read on the line above, so with no settings it is
            // SELECT * FROM FlatHousehold.
            sqlserver_custom_query = prop.getProperty("sqlserver.custom_query","SELECT * FROM "+sqlserver_table_flat_household);

            postgresql_host = prop.getProperty("postgresql.host","localhost");
            postgresql_port = Integer.parseInt(prop.getProperty("postgresql.port","5413")) ;
            postgresql_user = prop.getProperty("postgresql.user","postgres");
            postgresql_password = prop.getProperty("postgresql.password","postgres");
            postgresql_database = prop.getProperty("postgresql.database","DWH");
            postgresql_table_flat_household = prop.getProperty("postgresql.table.flat_household","household");

            sdx_dbms = prop.getProperty("sdx.dbms","postgresql");
            sdx_host = prop.getProperty("sdx.host","localhost");
            sdx_port = Integer.parseInt(prop.getProperty("sdx.port","5413"));
            sdx_user = prop.getProperty("sdx.user","postgres");
            sdx_password = prop.getProperty("sdx.password","postgres");
            sdx_database = prop.getProperty("sdx.database","DWH");
            sdx_workspace = prop.getProperty("sdx.workspace","Acme_Routing");
            sdx_dataset_wilkerstat = prop.getProperty("sdx.dataset.wilkerstat","POI");
            sdx_dataset_road_network = prop.getProperty("sdx.dataset.road_network","road");
            sdx_dataset_desa = prop.getProperty("sdx.dataset.desa","kelurahan");

            route_start_radius = Integer.parseInt(prop.getProperty("route.start_radius","2000"));
            route_increment_radius = Integer.parseInt(prop.getProperty("route.increment_radius","2000"));
            route_max_radius = Integer.parseInt(prop.getProperty("route.max_radius","10000"));
            route_table_result = prop.getProperty("route.table.result","route_result");

            route_table_processed = prop.getProperty("route.table.route_processed","route_processed");
            route_line_tolerance = Double.parseDouble(prop.getProperty("route.line.tolerance","100.00"));
            route_use_custom_household_query = Boolean.parseBoolean(prop.getProperty("route.use_custom_household_query","false"));

            // A left outer join with a null check keeps only households with no matching
            // household_id in the result table, so rows already routed are skipped. With defaults
            // it selects household.* from household joined to route_result. It must come after
            // both table names are read.
            String _default_houseHold_SQL = "select "+postgresql_table_flat_household+".* from "+postgresql_table_flat_household+" left outer join "+route_table_result+" on "+postgresql_table_flat_household+".household_id = "+route_table_result+".household_id where "+route_table_result+".household_id is null";
            // The route.custom_household_query key is read only when the flag is true; otherwise
            // it is ignored.
            if(route_use_custom_household_query){
                route_custom_household_query  = prop.getProperty("route.custom_household_query",_default_houseHold_SQL);
            }else{
                route_custom_household_query = _default_houseHold_SQL;
            }
            route_data_mode = prop.getProperty("route.data.mode","append");

        } catch (FileNotFoundException ex) {
            // When the file is missing or unreadable, a message is printed and every field keeps
            // its Java default (null, 0 or false), not the defaults above. Those defaults apply
            // only through getProperty after a successful load.
            System.out.println("Config file not found");
        } catch (IOException ex) {
            System.out.println("IOException "+ex.getMessage());
        }


    }

}
