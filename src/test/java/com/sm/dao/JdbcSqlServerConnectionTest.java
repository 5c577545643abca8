package com.sm.dao;

import com.sm.config.Config;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import stubs.sqlserver.SqlServerStandIn;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Optional;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The program's SQL Server connection, against the SQL Server stand-in (stubs/sqlserver) in front
 * of a schema of the local PostgreSQL (localhost:5432, postgres/postgres).
 */
@Timeout(60)
class JdbcSqlServerConnectionTest {
    private static final String PG = "jdbc:postgresql://localhost:5432/postgres";
    private static final String SCHEMA = "sqlserver_stand_in_test_" + ProcessHandle.current().pid();
    private static SqlServerStandIn standIn;

    @BeforeAll
    static void householdTableBehindTheStandIn() throws Exception {
        try (Connection pg = DriverManager.getConnection(PG, "postgres", "postgres");
             Statement st = pg.createStatement()) {
            st.execute("DROP SCHEMA IF EXISTS " + SCHEMA + " CASCADE");
            st.execute("CREATE SCHEMA " + SCHEMA);
            st.execute("CREATE TABLE " + SCHEMA + ".FlatHousehold (household_id text, name text,"
                    + " seq integer, members bigint, surveyed timestamp, longitude text,"
                    + " latitude double precision, area_id text)");
            try (PreparedStatement ins = pg.prepareStatement(
                    "INSERT INTO " + SCHEMA + ".FlatHousehold VALUES (?,?,?,?,?,?,?,?)")) {
                Object[][] rows = {
                        {"1001", "Budi", 1, 4L, Timestamp.valueOf("2024-01-02 03:04:05"), "106.8272", -6.1754, "3171"},
                        {null, "Sari", 2, null, null, "", null, null}};
                for (Object[] row : rows) {
                    for (int i = 0; i < row.length; i++) {
                        ins.setObject(i + 1, row[i]);
                    }
                    ins.executeUpdate();
                }
            }
        }
        standIn = new SqlServerStandIn(0, "acme", "secret", PG + "?currentSchema=" + SCHEMA,
                "postgres", "postgres");
    }

    @AfterAll
    static void stop() throws Exception {
        standIn.close();
        try (Connection pg = DriverManager.getConnection(PG, "postgres", "postgres");
             Statement st = pg.createStatement()) {
            st.execute("DROP SCHEMA " + SCHEMA + " CASCADE");
        }
    }

    private static Config config(String password) {
        Config config = new Config();
        config.sqlserver_host = "localhost";
        config.sqlserver_port = standIn.port();
        config.sqlserver_user = "acme";
        config.sqlserver_password = password;
        config.sqlserver_database = "DWH";
        config.sqlserver_connection_encrypt = false;
        config.sqlserver_connection_integrated_security = false;
        return config;
    }

    @Test
    void readsHouseholdRowsAsTheProgramDoes() throws SQLException {
        try (Connection c = JdbcSqlServerConnection.getConnection(config("secret")).orElseThrow();
             Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("SELECT * FROM FlatHousehold ORDER BY seq")) {
            assertTrue(rs.next());
            assertEquals("1001", rs.getString(1));
            assertEquals(1001L, rs.getLong(1));
            assertEquals("106.8272", rs.getString(6));
            assertEquals(106.8272, rs.getDouble(6));
            assertEquals(-6.1754, rs.getDouble(7));
            assertEquals("3171", rs.getString(8));
            assertTrue(rs.next());
            assertNull(rs.getString(1));
            assertEquals("", rs.getString(6));
            assertNull(rs.getString(7));
            assertNull(rs.getString(8));
            assertFalse(rs.next());
        }
    }

    @Test
    void refusesAWrongPassword() throws Exception {
        // After a failure getConnection returns the last good connection it stored: clear it, as
        // at the program's start.
        Field stored = JdbcSqlServerConnection.class.getDeclaredField("connection");
        stored.setAccessible(true);
        stored.set(null, Optional.empty());

        assertTrue(JdbcSqlServerConnection.getConnection(config("wrong")).isEmpty());
    }
}
