package com.sm;

import com.sm.config.Config;
import com.sm.config.ConfigTest;
import com.sm.dao.JdbcPgConnection;
import com.sm.dao.JdbcSqlServerConnection;
import org.junit.jupiter.api.Test;
import stubs.sqlserver.SqlServerStandIn;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Optional;

import static org.junit.jupiter.api.Assertions.*;

class MainTest {

    static void reset(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Test
    void returnsAtTheFirstFailedConnection() throws Exception {
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        ConfigTest.writeAppConfig("sqlserver.host=localhost\nsqlserver.port=" + closedPort + "\n");
        reset(Config.class, "single_instance", null);
        reset(JdbcSqlServerConnection.class, "connection", Optional.empty());

        Path logFile = Paths.get("logs/routing-" + LocalDate.now() + ".log");
        Files.deleteIfExists(logFile);

        Main.main(new String[0]);

        String log = new String(Files.readAllBytes(logFile), "UTF-8");
        assertTrue(log.contains("Script started"), log);
        assertTrue(log.contains("Connection to sql Server failed"), log);
        assertTrue(log.contains("Host localhost ,port" + closedPort), log);
        assertFalse(log.contains("PostgreSQL"), log);
    }

    @Test
    void startEndsAtTheLicenceCheck() throws Exception {
        // SQL Server (the stand-in) and PostgreSQL answer, so the start goes on to the Workspace,
        // whose natives the engine stand-in (target/native) answers, and stops at the licence.
        try (SqlServerStandIn standIn = new SqlServerStandIn(0, "acme", "acme",
                "jdbc:postgresql://localhost:5432/postgres", "postgres", "postgres")) {
            ConfigTest.writeAppConfig("sqlserver.host=localhost\nsqlserver.port=" + standIn.port()
                    + "\nsqlserver.user=acme\nsqlserver.password=acme\n"
                    + "sqlserver.connection.encrypt=false\npostgresql.host=localhost\n"
                    + "postgresql.port=5432\npostgresql.database=postgres\n");
            reset(Config.class, "single_instance", null);
            reset(JdbcSqlServerConnection.class, "connection", Optional.empty());
            reset(JdbcPgConnection.class, "connection", Optional.empty());

            IllegalStateException refused = assertThrows(IllegalStateException.class,
                    () -> Main.main(new String[0]));
            assertEquals("new License error! no license impl to use", refused.getMessage());
        }
    }
}
