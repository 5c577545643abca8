package com.sm.dao;

import com.sm.config.Config;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Lazily opens one PostgreSQL connection through DriverManager and caches it in a static field.
 * Later calls return that cached connection whatever Config they pass. A failed attempt is logged
 * and leaves the field empty, so the next call tries again.
 */
public class JdbcPgConnection {
    private static final Logger LOGGER = Logger.getLogger("Main");
    private static Optional<Connection> connection = Optional.empty();

    public static Optional<Connection> getConnection(Config config) {

        if(connection.isEmpty()){

            String url = "jdbc:postgresql://"+config.postgresql_host+":"+config.postgresql_port.toString()+"/"+config.postgresql_database;
            String user = config.postgresql_user;
            String password = config.postgresql_password;

            try {
               connection = Optional.ofNullable(DriverManager.getConnection(url, user, password));
            } catch (SQLException ex) {
               LOGGER.log(Level.SEVERE,null,ex);
            }
        }

        return connection;
    }
}
