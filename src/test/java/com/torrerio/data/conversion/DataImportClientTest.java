/*
 * Drives DataImportClient.main with key=value arguments and checks where each run stops. The
 * stopping points are the usage text when there are no arguments and a parse failure for an
 * argument without '='. Next come the name of a missing required key and a NumberFormatException
 * for a non-numeric FileType. Once every argument passes, the run ends at the licence check.
 */
package com.torrerio.data.conversion;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DataImportClientTest {

    /**
     * Passes the arguments straight to main, so each lambda below shows only the argument list.
     */
    static void run(String... args) {
        DataImportClient.main(args);
    }

    @Test
    void withoutArgumentsThrowsTheUsage() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> run());
        assertEquals("Usage: java com.torrerio.data.conversion.DataImportClient key=value [key=value ...]",
                e.getMessage());
    }

    @Test
    void argumentWithoutEqualsSignIsRejected() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> run("Server=<xml/>", "SourceFilePath"));
        // Only the start of the message is fixed, and the assertion prints the whole message when
        // it fails.
        assertTrue(e.getMessage().startsWith("Parser File Failed"), e.getMessage());
    }

    @Test
    void missingRequiredArgumentIsNamedBeforeTheEngineIsUsed() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> run("SourceFilePath=/tmp/a.osgb", "FileType=514", "PricoordSys="));
        // Server is required: its absence is reported as the key name followed by the usage text
        // on a new line.
        assertTrue(e.getMessage().startsWith("Missing argument Server=...\nUsage: java "), e.getMessage());
    }

    @Test
    void nonNumericFileTypeIsRejected() {
        // FileType is parsed as an integer, so a type name such as OSGB fails.
        assertThrows(NumberFormatException.class,
                () -> run("Server=<xml/>", "SourceFilePath=/tmp/a.osgb", "FileType=OSGB", "PricoordSys="));
    }

    @Test
    void startEndsAtTheLicenceCheck() {
        // Values may hold '=': only the first one splits key from value.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> run("Server=<server type=\"udbx\"/>", "SourceFilePath=/tmp/a.osgb", "FileType=514",
                        "PricoordSys="));
        // With every argument accepted, the run reaches the licence check, which fails because no
        // licence implementation is available.
        assertEquals("new License error! no license impl to use", e.getMessage());
    }
}
