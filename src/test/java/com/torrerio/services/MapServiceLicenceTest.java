package com.torrerio.services;

import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.ServerConfigInfo;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MapServiceLicenceTest {

    @Test
    void refusedLicenceLeavesTheMapServiceWithoutMapsAndItCannotStart() throws Exception {
        ServerConfigInfo.MapServiceInfo info = new ServerConfigInfo.MapServiceInfo();
        info.name = "map";

        // With no server or output setting, initialize would throw; the constructor returns only
        // because the licence check refuses before initialize runs.
        MapService service = new MapService(info, null, null, null);

        // Without maps, getMapNames gives null rather than an empty list, start reports false, and
        // image requests throw.
        assertNull(service.getMapNames());
        assertFalse(service.start());
        assertThrows(Exception.class, () -> service.getMapImage(new MapParam()));
    }
}
