-- PostgreSQL tables of the household-routing program (com.sm.Main), under the default names of
-- com/sm/config/Config.java. Columns are in the order the program reads them by position.

-- Households copied from SQL Server (support/data/Household.java).
CREATE TABLE IF NOT EXISTS household (
    household_id bigint,
    longitude double precision,
    latitude double precision,
    area_id text,
    create_time timestamp,
    update_time timestamp
);

-- One row per household and facility category (routes/Routes.java, saveRouteItem).
CREATE TABLE IF NOT EXISTS route_result (
    household_id bigint,
    wilkerstat_id bigint,
    geometry text,
    route_length double precision,
    inside_desa boolean,
    category_id bigint,
    category_name text,
    create_time timestamp,
    update_time timestamp,
    region_code bigint,
    region_name text,
    infrastructure_name text
);

-- One row per routing attempt (routes/Routes.java, writeProcessedHousehold).
CREATE TABLE IF NOT EXISTS route_processed (
    household_id bigint,
    create_time timestamp
);
