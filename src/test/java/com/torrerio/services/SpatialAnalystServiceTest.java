/*
 * Builds a SpatialAnalystService whose licence is refused. It checks that start reports false and
 * that buffer throws with a message naming the stopped service. The finally block unexports the
 * service whatever the assertions do.
 */
package com.torrerio.services;

import com.torrerio.services.commontypes.BufferAnalystParam;
import com.torrerio.services.commontypes.Geometry;
import com.torrerio.services.commontypes.ServerConfigInfo;

import java.rmi.server.UnicastRemoteObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SpatialAnalystServiceTest {

    @Test
    void refusedLicenceLeavesTheServiceStoppedAndRefusingCalls() throws Exception {
        ServerConfigInfo.SpatialAnalystServiceInfo info = new ServerConfigInfo.SpatialAnalystServiceInfo();
        info.name = "spatial";
        // An empty WorkspaceInfo is enough, because the licence refusal comes first.
        SpatialAnalystService service = new SpatialAnalystService(info, new ServerConfigInfo.WorkspaceInfo());
        try {
            assertFalse(service.start());
            Exception e = assertThrows(Exception.class, () -> service.buffer(new Geometry(), new BufferAnalystParam()));
            // The message is a key naming the method and the stopped state, not a sentence.
            assertEquals("SpatialAnalystService.buffer.SpatialAnalystService.stop", e.getMessage());
        } finally {
            UnicastRemoteObject.unexportObject(service, true);
        }
    }
}
