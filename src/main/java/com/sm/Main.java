/*
 * Sets up a dated file log, loads the shared settings, then opens SQL Server, PostgreSQL and the
 * SDX spatial datasource in that order, stopping with a logged warning at the first one that
 * fails. PostgreSQL is switched to autocommit before any work starts. A Household is then built
 * from the SDX workspace and datasource and both JDBC connections. It reads the SQL Server data
 * first, then calculates routes. Config must exist before the connection helpers run, and
 * Sdx.getInstance reads the same Config singleton.
 */
package com.sm;

import com.sm.config.Config;
import com.sm.dao.JdbcPgConnection;
import com.sm.dao.JdbcSqlServerConnection;
import com.sm.dao.Sdx;
import com.sm.support.data.Household;
import com.sm.support.data.Road;
import com.torrerio.data.Datasource;
import com.torrerio.data.Workspace;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.Optional;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class Main {
    /**
     * The dao classes also call Logger.getLogger("Main"), so they get this same logger and their
     * records reach the same file handler.
     */
    private static final Logger LOGGER = Logger.getLogger("Main");
    private static FileHandler fh;

    private static Workspace workspace;
    private static Datasource datasource;
    private static int cityId = 0;
    private static Optional<Connection> pgConnection =Optional.empty();
    private static Optional<Connection>  sqlServerConnection = Optional.empty();
    private static  Config config;
    private static Sdx sdxHelper;
    private static Road roadNetwork;

    public static void main(String[] args) {


        try {

            // This block configure the logger with handler and formatter
            LOGGER.setUseParentHandlers(false);
            // Create the log directory
            Files.createDirectories(Paths.get("./logs"));
            LocalDate currentDate = LocalDate.now();
            // LocalDate.toString gives ISO yyyy-MM-dd, so each day writes to its own file, such as
            // logs/routing-yyyy-MM-dd.log.
            String logFile = "logs/routing-"+currentDate.toString()+".log";

            // The true argument appends, so several runs on the same day share one file instead of
            // overwriting it.
            fh = new FileHandler(logFile,true);
            LOGGER.addHandler(fh);
            SimpleFormatter formatter = new SimpleFormatter();
            fh.setFormatter(formatter);

            LOGGER.info("Script started");

        } catch (SecurityException e) {
            // A logging setup failure only prints a stack trace and the run carries on. If parent
            // handlers were already disabled, later log records have no handler.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        config = Config.getInstance();
        //init Database connection

        sqlServerConnection = JdbcSqlServerConnection.getConnection(config);
        // Each failed connection logs its host and port and returns from main, so nothing after it
        // runs.
        if(!sqlServerConnection.isPresent()){
            LOGGER.log(Level.WARNING,"Connection to sql Server failed");
            LOGGER.log(Level.WARNING,"Host "+config.sqlserver_host +" ,port"+config.sqlserver_port.toString());
            return;
        }
        pgConnection = JdbcPgConnection.getConnection(config);
        if(!pgConnection.isPresent()){
            LOGGER.log(Level.WARNING,"Connection to PostgreSQL failed");
            LOGGER.log(Level.WARNING,"Host "+config.postgresql_host +" ,port"+config.postgresql_port.toString());
            return;
        }
        try {
             // Autocommit is forced on, so every statement later sent through pgConnection commits
             // by itself.
             boolean isAutocommit = pgConnection.get().getAutoCommit();
             LOGGER.log(Level.INFO,"PostgreSQL Autocommit = "+isAutocommit);
             if(!isAutocommit){
                 pgConnection.get().setAutoCommit(true);
             }
         } catch (SQLException e) {
             LOGGER.log(Level.SEVERE,"Cannot set Autocommit to Postgre, please check PostgreSQL database settings");
             // An unchecked exception here ends the run before any SDX or household work.
             throw new RuntimeException(e);
         }




        //open workspace and datasource
        sdxHelper = Sdx.getInstance();
        // isOpen is false when the Sdx constructor could not open the datasource.
        if(!sdxHelper.isOpen){
            LOGGER.log(Level.WARNING,"Connection to SDX Server failed");
            LOGGER.log(Level.WARNING,"Host "+config.sdx_host +" ,port:" +config.sdx_port.toString());
            return;
        }
        //init road
        roadNetwork = Road.getInstance();

        //read Wilkerstat source data
         Household household = new Household(sdxHelper.workspace,sdxHelper.datasource,sqlServerConnection,pgConnection);

        LOGGER.log(Level.INFO,"Reading SQL Server data");
        // The SQL Server read happens before route calculation on the same Household object.
        household.readSQLServerData();
        LOGGER.log(Level.INFO,"Finis Reading SQL Server data");
        household.calculateRoute();
            //close connection
        sdxHelper.close();
    }

}
