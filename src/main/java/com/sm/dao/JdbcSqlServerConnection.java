package com.sm.dao;

import com.microsoft.sqlserver.jdbc.SQLServerDataSource;
import com.sm.config.Config;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds a SQLServerDataSource from the Config settings and opens a connection on every call, with
 * no check of the cached field. Each success replaces the stored connection. On SQLException it
 * logs the error and returns whatever the field held before, which is empty if no call has
 * succeeded.
 */
public class JdbcSqlServerConnection {
    private static final Logger LOGGER = Logger.getLogger("Main");
    private static Optional<Connection> connection = Optional.empty();

    public static Optional<Connection> getConnection(Config config) {

        try {

            // setEncrypt is called with the string form here, so the Boolean setting is turned
            // into "true" or "false".
            String encrypt =  config.sqlserver_connection_encrypt ? "true" : "false";

            String integrateSecurity =  config.sqlserver_connection_integrated_security ? "true" : "false";


            SQLServerDataSource ds = new SQLServerDataSource();
            ds.setUser(config.sqlserver_user);
            ds.setPassword(config.sqlserver_password);
            ds.setServerName(config.sqlserver_host);
            ds.setPortNumber(config.sqlserver_port);
            ds.setDatabaseName(config.sqlserver_database);
            ds.setEncrypt(encrypt);
            ds.setIntegratedSecurity(config.sqlserver_connection_integrated_security);

            // A SQLException from getConnection skips this assignment, so the field is left as it
            // was.
            connection = Optional.ofNullable(ds.getConnection());

        } catch (SQLException e) {
            LOGGER.log(Level.SEVERE,null,e);
        }


        return connection;
    }
}
