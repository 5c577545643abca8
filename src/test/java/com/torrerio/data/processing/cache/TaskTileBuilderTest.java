/*
 * Tests TaskTileBuilder, which cuts one cache .sci into one .sci per tile under a task folder. It
 * lists the task names in allTask.list and splits that list into numbered parts. The tests write a
 * small configuration with CacheWriter and run main with captured output. They check argument
 * refusals, per-tile files and list order, how splitList divides a list, and that a task is listed
 * only when its file was written.
 */
package com.torrerio.data.processing.cache;

import com.torrerio.data.PrjCoordSysXmlStandIn;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.processing.CacheWriter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class TaskTileBuilderTest {

    @TempDir
    Path dir;

    /**
     * Captures what main prints and restores System.out in finally, even when main throws.
     */
    static String run(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            TaskTileBuilder.main(args);
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    void argumentChecksStopBeforeAnythingIsWritten() throws Exception {
        String target = dir.resolve("target").toString();
        // No arguments, or a single argument, stop at the usage line.
        assertTrue(run().startsWith("input style: sciFile targetFolder listCount[option]"));
        assertTrue(run(dir.resolve("a.sci").toString()).startsWith("input style:"));
        // A missing sci is reported by name.
        assertTrue(run(dir.resolve("none.sci").toString(), target).contains("none.sci not exist!"));
        // A file that is no cache configuration stops the run instead of listing no tasks.
        Path sci = Files.write(dir.resolve("bad.sci"), "<Cache/>".getBytes(StandardCharsets.UTF_8));
        // A list count of 1 and an option of 0 are valid here, so the failure comes from the
        // contents of bad.sci.
        assertTrue(run(sci.toString(), target, "1", "0").contains("read sci file failed!"));
        // None of these refusals creates the target folder.
        assertFalse(dir.resolve("target").toFile().exists());
    }

    @Test
    void sciIsCutIntoOneSciATileAndListed() throws Exception {
        // 25.4 dpi in metres: at 1/1000 a tile is 256 units, at 1/2000 512.
        CacheWriter writer = new CacheWriter();
        writer.setPrjCoordSys(new PrjCoordSysXmlStandIn("<sml:CoordinateReferenceSystem></sml:CoordinateReferenceSystem>"));
        writer.setDPI(25.4);
        HashMap<Double, String> scales = new HashMap<Double, String>();
        // The L1 tasks are the 1/1000 tiles with caption 1, and L2 is the single 1/2000 tile with
        // caption 2.
        scales.put(0.001, "1");
        scales.put(0.0005, "2");
        writer.setCacheScaleCaptions(scales);
        writer.setIndexBounds(new Rectangle2D(0, 0, 1024, 1024));
        // At 512 units, (1024 - 1000) / 512, (1024 - 600) / 512 = 0.83, 10 / 512 and 500 / 512 all
        // round down to 0, giving one tile. At 256 units, the bounds span rows 0-1 and columns
        // 0-1.
        writer.setCacheBounds(new Rectangle2D(10, 600, 500, 1000));
        String sci = dir.resolve("roads.sci").toString();
        assertTrue(writer.ToConfigFile(sci));

        // A list count of 2 splits the five tasks into parts of 5 / 2 = 2, with the last part
        // taking the remaining 3.
        run(sci, dir.toString(), "2", "0");
        // Task files and lists are written to a task folder under the target.
        Path task = dir.resolve("task");
        // Bounds that end inside a tile keep that tile's row and column.
        assertEquals(Arrays.asList("L2_R0_C0.sci", "L1_R0_C0.sci", "L1_R0_C1.sci", "L1_R1_C0.sci", "L1_R1_C1.sci"),
                Files.readAllLines(task.resolve("allTask.list")));
        // The first part holds the first two names in list order.
        assertEquals(Arrays.asList("L2_R0_C0.sci", "L1_R0_C0.sci"), Files.readAllLines(task.resolve("allTask_0.list")));
        String tile = new String(Files.readAllBytes(task.resolve("L1_R1_C1.sci")), StandardCharsets.UTF_8);
        // The tile at row 1, column 1 spans x 256 to 512 and y from 1024 - 512 = 512 to 1024 - 256
        // = 768, written left, top, right, bottom.
        assertTrue(tile.contains("<sml:Left>256.0</sml:Left>\n<sml:Top>768.0</sml:Top>\n<sml:Right>512.0</sml:Right>\n<sml:Bottom>512.0</sml:Bottom>"), tile);
        // Each task file keeps only its own scale; Double.toString would write 0.0005 as 5.0E-4.
        assertTrue(tile.contains("<sml:Value>0.001</sml:Value>") && !tile.contains("<sml:Value>5.0E-4</sml:Value>"), tile);
        // With the fourth argument 0, no udb folder appears in the target.
        assertFalse(dir.resolve("udb").toFile().exists());
    }

    @Test
    void splitListKeepsTheOrderAndGivesTheRestToTheLastPart() throws Exception {
        Path list = dir.resolve("tasklist.list");
        Files.write(list, Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));
        TaskTileBuilder.splitList(list.toString(), 3);
        assertEquals(Arrays.asList("0", "1", "2"), Files.readAllLines(dir.resolve("tasklist_0.list")));
        assertEquals(Arrays.asList("3", "4", "5"), Files.readAllLines(dir.resolve("tasklist_1.list")));
        assertEquals(Arrays.asList("6", "7", "8", "9"), Files.readAllLines(dir.resolve("tasklist_2.list")));

        // A list file that does not exist produces no part files and no exception.
        TaskTileBuilder.splitList(dir.resolve("other.list").toString(), 1);
        assertFalse(dir.resolve("other_0.list").toFile().exists());
    }

    @Test
    void onlyWrittenTaskFilesAreListed() throws Exception {
        CacheWriter writer = new CacheWriter();
        HashMap<Double, String> scales = new HashMap<Double, String>();
        scales.put(0.001, "0");
        writer.setCacheScaleCaptions(scales);
        writer.setCacheBounds(new Rectangle2D(0, 0, 256, 256));
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        try (OutputStreamWriter listWriter = new OutputStreamWriter(list, StandardCharsets.UTF_8)) {
            // Without a coordinate system the task file is not written, so it is not listed.
            TaskTileBuilder.wirteOneSci(writer, dir.resolve("L0_R0_C0.sci").toString(), listWriter);
            // With a coordinate system set, the same settings now write, so this name is appended.
            writer.setPrjCoordSys(new PrjCoordSysXmlStandIn("<sml:CoordinateReferenceSystem/>"));
            TaskTileBuilder.wirteOneSci(writer, dir.resolve("L0_R0_C1.sci").toString(), listWriter);
        }
        // Names are appended as bare file names separated by newlines, not as full paths.
        List<String> lines = Arrays.asList(list.toString("UTF-8").split("\n"));
        assertEquals(Arrays.asList("L0_R0_C1.sci"), lines);
        assertTrue(dir.resolve("L0_R0_C1.sci").toFile().exists());
    }
}
