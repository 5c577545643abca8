/*
 * Runs each mosaic main with too short an argument array and reads what it printed, capturing
 * System.out in a buffer for the length of each call.
 */
package com.torrerio.data;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The mosaic subprocess mains stop at their argument check, before any data access, when given
 * one argument fewer than they need.
 */
class MosaicMainsTest {

    /**
     * Lets method references to static main methods that throw checked exceptions be passed to
     * run.
     */
    interface Main {
        void run(String[] args) throws Exception;
    }

    private static String run(Main main, int args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The replacement stream flushes on each println, so the buffer holds the message when run
        // returns.
        System.setOut(new PrintStream(buffer, true));
        try {
            // Every element of the array is null; only its length matters to the check.
            main.run(new String[args]);
        } finally {
            // Restoring System.out in finally keeps later output going to the console even when a
            // main throws.
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    void shortArgumentListsStopAtTheArgumentCheck() throws Exception {
        // Each main is given one argument fewer than the count its message names, for example 4
        // against 5.
        assertTrue(run(MosaicBuildHistogramsMain::main, 4)
                .contains("MosaicBuildHistogramsMain args length less than 5"));
        assertTrue(run(MosaicBuildStatisticMain::main, 3)
                .contains("MosaicBuildStatisticMain args length less than 4"));
        assertTrue(run(MosaicAddImageDataMain::main, 2)
                .contains("MosaicAddImageDataMain args length less than 3"));
        assertTrue(run(MosaicAddImageDataGetReportMain::main, 8)
                .contains("MosaicAddImageDataGetReportMain args length less than 9"));
        assertTrue(run(MosaicRebuildClipMain::main, 10)
                .contains("MosaicRebuildClipMain args length less than 11"));
        assertTrue(run(MosaicCreateOverviewMain::main, 0)
                .contains("MosaicCreateOverviewMain args length less than 1"));
        // These two read the cloud storage settings first, which loads the engine (stand-in).
        assertTrue(run(MosaicBuildPyramidMain::main, 7)
                .contains("MosaicBuildPyramidMain args length less than 8"));
        assertTrue(run(MosaicRebuildPyramidMain::main, 7)
                .contains("MosaicRebuildPyramidMain args length less than 8"));
    }
}
