/*
 * Runs the main methods of CustomCacheBuilder, MongodbBuilder and CacheBuilder with standard
 * output captured, and checks where each one stops. The stopping points are the usage text for
 * short argument lists and CacheBuilder's checks of task size, workspace file and task list, made
 * before anything is opened. The tests also check the order in which readTasks returns tasks, and
 * that a run whose arguments pass ends at the licence check.
 */
package com.torrerio.data.processing.cache;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The cache programs other than TaskTileBuilder: their argument checks, and where a start ends
 * here.
 */
class CacheProgramsTest {

    /**
     * Lets main methods that throw checked exceptions be passed as method references.
     */
    interface Main {
        void run(String[] args) throws Exception;
    }

    @TempDir
    Path dir;

    /**
     * Swaps in an autoflushing buffer for System.out, restores the real stream in finally even
     * when main throws, and returns everything that was printed.
     */
    static String run(Main main, String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            main.run(args);
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    void shortArgumentListsStopAtTheUsage() throws Exception {
        // Six arguments are too few for CustomCacheBuilder, and no arguments are too few for
        // MongodbBuilder, so both print their usage and return.
        assertTrue(run(CustomCacheBuilder::main, "a", "b", "c", "d", "e", "f").startsWith("args length must be > 7"));
        assertTrue(run(MongodbBuilder::main).startsWith("input style: sciFile"));
        // Five arguments are too few for CacheBuilder.
        assertTrue(run(CacheBuilder::main, "a", "b", "c", "d", "1").startsWith("input style: workspaceFile mapName"));
    }

    @Test
    void cacheBuilderChecksItsArgumentsBeforeOpeningTheWorkspace() throws Exception {
        Path workspace = Files.createFile(dir.resolve("temp.smwu"));
        String ws = workspace.toString();
        String tasks = dir.toString();
        // The fifth argument, singleTaskSize, must be a positive integer; 0 and x are both
        // refused, with the value echoed back.
        assertTrue(run(CacheBuilder::main, ws, "map", tasks, "out", "0", "true").contains("singleTaskSize must be a positive integer: 0"));
        assertTrue(run(CacheBuilder::main, ws, "map", tasks, "out", "x", "true").contains("singleTaskSize must be a positive integer: x"));
        // The checks run in order: task size first, then whether the workspace file exists, then
        // the task list.
        assertTrue(run(CacheBuilder::main, dir.resolve("none.smwu").toString(), "map", tasks, "out", "1", "true").contains("none.smwu not exist!"));
        assertTrue(run(CacheBuilder::main, ws, "map", tasks, "out", "1", "true").contains("allTask.list not exist!"));
        // Blank and empty lines do not count as tasks, so this list holds none.
        Files.write(dir.resolve("allTask.list"), Arrays.asList(" ", ""));
        assertTrue(run(CacheBuilder::main, ws, "map", tasks, "out", "1", "true").contains("no task in " + tasks));
    }

    @Test
    void tasksAreReadInListOrderFromTheTaskFolder() throws Exception {
        Files.write(dir.resolve("allTask.list"), Arrays.asList("L0_R1_C0.sci", "", "L0_R0_C0.sci"));
        // The empty line is skipped, and each name is resolved against the task folder in the
        // order it appears in the file.
        assertEquals(Arrays.asList(dir.resolve("L0_R1_C0.sci").toString(), dir.resolve("L0_R0_C0.sci").toString()),
                CacheBuilder.readTasks(dir.toString()));
    }

    @Test
    void startsEndAtTheLicenceCheck() throws Exception {
        Path workspace = Files.createFile(dir.resolve("temp.smwu"));
        Files.write(dir.resolve("allTask.list"), Arrays.asList("L0_R0_C0.sci"));
        // With a real workspace file and one task, CacheBuilder passes its checks and fails at the
        // licence.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> run(CacheBuilder::main,
                workspace.toString(), "map", dir.toString(), dir.resolve("out").toString(), "1", "true"));
        assertEquals("new License error! no license impl to use", e.getMessage());
        // Seven arguments get CustomCacheBuilder through its argument check, and it also stops at
        // the licence.
        e = assertThrows(IllegalStateException.class, () -> run(CustomCacheBuilder::main,
                dir.resolve("a.udb").toString(), dir.resolve("a.xml").toString(), "task", dir.toString(),
                "yyyyMMddHHmmss", "1", "true"));
        assertEquals("new License error! no license impl to use", e.getMessage());
    }
}
