/*
 * Checks that BSLicense.login returns false against a BsLicenseServerStandIn while its static
 * _bslicense client stays open. This shows the server refused the login rather than the connection
 * failing.
 */
package com.torrerio.data.bslicense;

import com.torrerio.bslicense.BsLicense;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import stubs.bslicense.BsLicenseServerStandIn;

import java.lang.reflect.Field;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * JUnit fails any test here that runs past 60 seconds, so a hung connection cannot stall the run.
 */
@Timeout(60)
class BSLicenseTest {

    @Test
    void loginIsRefusedByTheStandIn() throws Exception {
        // Port 0 is passed in, and the port actually in use is read back with getPort.
        try (BsLicenseServerStandIn server = new BsLicenseServerStandIn(0)) {
            assertFalse(BSLicense.login("localhost", server.getPort(), new int[] {1, 2}));

            Field client = BSLicense.class.getDeclaredField("_bslicense");
            client.setAccessible(true);
            assertTrue(((BsLicense) client.get(null)).isOpen(), "connected, so the server refused");
        } finally {
            // Logging out in finally keeps the static client from carrying over into other tests.
            BSLicense.logout();
        }
    }
}
