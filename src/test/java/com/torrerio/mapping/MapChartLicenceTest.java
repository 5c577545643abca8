/*
 * Initialises the Map class, then expects both the chart licence state stored in
 * InternalToolkitMapping and a fresh check to be -1.
 */
package com.torrerio.mapping;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MapChartLicenceTest {

    @Test
    void loadingMapChecksTheChartLicenceAndIsRefused() throws Exception {
        Class.forName("com.torrerio.mapping.Map");
        assertEquals(-1, InternalToolkitMapping.getChartLicenseState());
        assertEquals(-1, InternalToolkitMapping.CheckChartLicenseState());
    }
}
