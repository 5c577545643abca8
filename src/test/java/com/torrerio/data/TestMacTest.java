/*
 * Checks that TestMac.main prints the MAC address of the first network interface that is up and
 * has a six-byte hardware address. The address must be printed as upper-case hex pairs joined by
 * dashes. The test builds the expected text from the same interface list, captures standard output
 * while main runs, and then compares the two.
 */
package com.torrerio.data;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.NetworkInterface;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class TestMacTest {

    @Test
    void printsTheMacOfTheFirstUpInterfaceAsDashedUpperCaseHexPairs() throws Exception {
        byte[] mac = null;
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            byte[] address = ni.getHardwareAddress();
            if (ni.isUp() && address != null && address.length == 6) {
                mac = address;
                break;
            }
        }
        // Hosts with no such interface skip this test instead of failing it.
        assumeTrue(mac != null, "no network interface with a MAC address is up");
        StringBuilder expected = new StringBuilder();
        for (byte b : mac) {
            // The mask b & 0xFF gives the byte's unsigned value from 0 to 255, so byte -1 prints
            // as FF.
            expected.append(expected.length() == 0 ? "" : "-").append(String.format("%02X", b & 0xFF));
        }

        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            TestMac.main(new String[0]);
        } finally {
            // The real System.out is restored in finally, even when main throws.
            System.setOut(out);
        }
        // The trim removes any trailing line separator before the comparison.
        assertEquals(expected.toString(), buffer.toString().trim());
    }
}
