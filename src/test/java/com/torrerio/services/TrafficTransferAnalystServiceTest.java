/*
 * Builds a TrafficTransferAnalystService whose licence is refused, with empty server and workspace
 * info. It checks that the service is STOPPED, has no service ID, cannot start, and rejects an
 * analysis call. The finally block unexports it in every case.
 */
package com.torrerio.services;

import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.commontypes.ServiceStatus;
import com.torrerio.services.commontypes.TrafficTransferAnalystParam;

import java.rmi.server.UnicastRemoteObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TrafficTransferAnalystServiceTest {

    @Test
    void refusedLicenceLeavesTheServiceStoppedAndRefusingCalls() throws Exception {
        ServerConfigInfo.TrafficTransferAnalystServiceInfo info = new ServerConfigInfo.TrafficTransferAnalystServiceInfo();
        info.name = "traffic";
        TrafficTransferAnalystService service = new TrafficTransferAnalystService(info,
                new ServerConfigInfo.ServerInfo(), new ServerConfigInfo.WorkspaceInfo());
        try {
            // The refused start is visible straight after construction.
            assertEquals(ServiceStatus.STOPPED, service.getStatus());
            assertNull(service.getServiceID());
            // Nothing of a refused start is kept, so it can't be started later either.
            assertFalse(service.start());
            Exception e = assertThrows(Exception.class,
                    () -> service.trafficTransferAnalyst(1, 2, 3, new TrafficTransferAnalystParam()));
            // The thrown type is exactly Exception, not a subclass.
            assertEquals(Exception.class, e.getClass());
        } finally {
            UnicastRemoteObject.unexportObject(service, true);
        }
    }
}
