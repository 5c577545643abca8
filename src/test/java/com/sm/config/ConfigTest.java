package com.sm.config;

import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Config reads app.config from the working directory (the tests' folder, target/test-work).
 */
public class ConfigTest {

    public static void writeAppConfig(String text) throws Exception {
        Files.write(Paths.get("app.config"), text.getBytes("UTF-8"));
    }

    @Test
    void takesValuesFromAppConfigAndDefaultsWhereAKeyIsAbsent() throws Exception {
        writeAppConfig("sqlserver.host=db1\nsqlserver.port=1500\npostgresql.table.flat_household=hh\n"
                + "route.table.result=rr\nroute.custom_household_query=select 1\n");
        Config config = new Config();

        assertEquals("db1", config.sqlserver_host);
        assertEquals(1500, config.sqlserver_port);
        assertEquals("acme", config.sqlserver_user);
        assertEquals(5413, config.postgresql_port);
        assertEquals(2000, config.route_start_radius);
        assertEquals("append", config.route_data_mode);
        assertEquals("SELECT * FROM FlatHousehold", config.sqlserver_custom_query);
        // The custom household query is taken only when its flag is set.
        assertEquals("select hh.* from hh left outer join rr on hh.household_id = rr.household_id"
                + " where rr.household_id is null", config.route_custom_household_query);

        writeAppConfig("route.use_custom_household_query=true\nroute.custom_household_query=select 1\n");
        assertEquals("select 1", new Config().route_custom_household_query);
    }
}
