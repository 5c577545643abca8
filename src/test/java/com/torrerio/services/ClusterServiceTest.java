/*
 * Checks the cluster registry kept by ClusterService. setUp builds one and calls initialize so its
 * service table exists. Each test feeds it service reports and reads them back through
 * getAllServiceInfos and getMinLoadService. The expiry test reaches the private timeOut field,
 * clean method and serverList by reflection, so expiry is forced instead of waited for. tearDown
 * unexports the remote object so no exported instance outlives its test.
 */
package com.torrerio.services;

import com.torrerio.services.commontypes.ServiceInfo;
import com.torrerio.services.commontypes.ServiceType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ClusterServiceTest {

    private ClusterService cluster;

    @BeforeEach
    void setUp() throws Exception {
        // The licence is refused here, so the constructor leaves the table unset; initialize sets
        // it up as a licensed start would.
        cluster = new ClusterService();
        // initialize must report true, because every later report and lookup in these tests relies
        // on the table it sets up.
        assertTrue(cluster.initialize(new Object()));
    }

    @AfterEach
    void tearDown() throws Exception {
        // Passing true unexports even if remote calls are still in progress.
        UnicastRemoteObject.unexportObject(cluster, true);
    }

    /**
     * Builds a ServiceInfo from just the four fields these tests vary.
     */
    private static ServiceInfo info(String name, String address, int port, ServiceType type) {
        ServiceInfo info = new ServiceInfo();
        info.name = name;
        info.address = address;
        info.port = port;
        info.serviceType = type;
        return info;
    }

    @Test
    void reportsKeepOneEntryPerServiceNameOnEachServerAndLookupsMatchNameAndType() {
        // Trace of the reports: both "map" reports come from hostA, so the second (port 8601)
        // replaces the first. "data" adds a second entry. The two "custom" reports, with an
        // UNDEFINED or null type, and the null report add nothing, which is why the count below is
        // 2.
        cluster.report(info("map", "hostA", 8600, ServiceType.MAPSERVICE), 1.0);
        ServiceInfo newer = info("map", "hostA", 8601, ServiceType.MAPSERVICE);
        cluster.report(newer, 1.0);
        ServiceInfo data = info("data", "hostA", 8600, ServiceType.DATASERVICE);
        cluster.report(data, 1.0);
        cluster.report(info("custom", "hostB", 8600, ServiceType.UNDEFINED), 1.0);
        cluster.report(info("custom", "hostB", 8600, null), 1.0);
        cluster.report(null, 1.0);

        assertEquals(2, cluster.getAllServiceInfos().size());
        // A name and type lookup gives the later report object itself, not a copy.
        assertSame(newer, cluster.getMinLoadService("map", ServiceType.MAPSERVICE));
        // An empty name still finds the only map service by its type alone.
        assertSame(newer, cluster.getMinLoadService("", ServiceType.MAPSERVICE));
        // The overload without a name picks by type only.
        assertSame(data, cluster.getMinLoadService(ServiceType.DATASERVICE));
        // nothing of that name and type: no service to draw from, so none is returned
        assertNull(cluster.getMinLoadService("map", ServiceType.DATASERVICE));
    }

    @Test
    void cleanDropsServicesPastTheTimeoutAndTheirServerOnTheNextPass() throws Exception {
        cluster.report(info("map", "hostA", 8600, ServiceType.MAPSERVICE), 1.0);
        // The timeout, the clean pass and the server list are private, so they are reached by
        // reflection and opened with setAccessible.
        Field timeOut = ClusterService.class.getDeclaredField("timeOut");
        timeOut.setAccessible(true);
        Method clean = ClusterService.class.getDeclaredMethod("clean");
        clean.setAccessible(true);
        Field serverList = ClusterService.class.getDeclaredField("serverList");
        serverList.setAccessible(true);

        // A first pass under the normal timeout keeps the service, which was reported moments ago.
        clean.invoke(cluster);
        assertEquals(1, cluster.getAllServiceInfos().size(), "reported just now: kept");

        // A timeout of 0 plus a 5 ms sleep makes every entry older than the timeout on the next
        // pass.
        timeOut.setInt(cluster, 0);
        Thread.sleep(5);
        clean.invoke(cluster);
        assertTrue(cluster.getAllServiceInfos().isEmpty());
        // The server whose last service was dropped is only removed one pass later, as the two
        // checks here show.
        assertEquals(1, ((List<?>) serverList.get(cluster)).size(), "its server stays for this pass");
        clean.invoke(cluster);
        assertEquals(0, ((List<?>) serverList.get(cluster)).size());
    }
}
