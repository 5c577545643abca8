/*
 * Drives a ProcessTilePipe against a Python worker from the test resources: start it, send
 * arguments and read them back, send a tile and a plain array and get both back unchanged, then
 * shut it down. The test is skipped when no python runs from PATH.
 */
package com.torrerio.jsuperpy.callpy;

import com.torrerio.data.PixelFormat;
import com.torrerio.jsuperpy.Tile;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class ProcessTilePipeTest {

    static boolean pythonRuns() {
        try {
            // Any failure to start, or a non-zero exit, counts as python not being usable.
            return new ProcessBuilder("python", "-c", "pass").start().waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    @Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD) // start() waits for the worker
    void drivesTheWorkerThroughArgumentsTilesAndShutdown() throws Exception {
        // The pipe starts "python"; the worker is the stand-in in src/test/resources/jsuperpy/worker.
        assumeTrue(pythonRuns(), "no python on PATH");
        File worker = new File(getClass().getResource("/jsuperpy/worker/sitecustomize.py").toURI());
        // The worker's folder goes into the PYTHONPATH system property, which is cleared in
        // finally so later tests don't see it.
        System.setProperty("PYTHONPATH", worker.getParent());
        try {
            ProcessTilePipe pipe = new ProcessTilePipe("def process(tile): return tile", "Entry").start();

            Map<String, Object> args = new HashMap<>();
            args.put("factor", 2.5);
            pipe.setArgs(args);
            assertEquals(2.5, pipe.getUpdateInfo().get("factor"));

            // One row of three doubles with -1 as no-value, so the -1 cell must come back as it
            // went.
            Tile tile = new Tile(1, 3, -1, PixelFormat.DOUBLE, 1).addAllValues(new double[]{1, -1, 3});
            Tile back = pipe.processTile(tile);
            assertEquals(3, back.getCols());
            assertArrayEquals(new double[]{1, -1, 3}, back.getValues());
            assertArrayEquals(new int[]{4, 5}, (int[]) pipe.process(new int[]{4, 5}));

            pipe.shutdown();
        } finally {
            System.clearProperty("PYTHONPATH");
        }
    }
}
