/*
 * Exercises CacheWriter without the engine. It covers writing settings to an .sci file and reading
 * them back, refusing incomplete settings and unreadable files, building a cache while a listener
 * collects each tile, and laying out tile paths. The writer helper fixes the arithmetic: at 25.4
 * dpi and scale 1/1000, one pixel is one unit, so a 256-pixel tile spans 256 units of the
 * 1024-unit index bounds. Paths group tile indexes in folders of 128, rounding down, and Compact
 * storage names one .cf bundle file per folder pair.
 */
package com.torrerio.data.processing;

import com.torrerio.data.PrjCoordSysXmlStandIn;
import com.torrerio.data.Rectangle2D;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.jupiter.api.Assertions.*;

class CacheWriterTest {

    /**
     * The XML begins with the element that PrjCoordSysXmlStandIn.fromXML requires, so reading it
     * back succeeds.
     */
    static final String PRJ_XML = "<sml:CoordinateReferenceSystem><sml:Name>Local</sml:Name></sml:CoordinateReferenceSystem>";

    @TempDir
    Path dir;

    /** 1/1000 at 25.4 dpi in metres: one pixel is one unit, a 256 pixel tile 256 units. */
    static CacheWriter writer(String outputFolder) {
        CacheWriter writer = new CacheWriter();
        writer.setCacheName("roads");
        writer.setPrjCoordSys(new PrjCoordSysXmlStandIn(PRJ_XML));
        // 25.4 dpi means 25.4 pixels per 0.0254 m, so a pixel is 0.001 m on screen, and at scale
        // 0.001 that is 1 m.
        writer.setDPI(25.4);
        HashMap<Double, String> scales = new HashMap<Double, String>();
        // The caption names the scale's folder in tile paths, as in .../J_256_/L(1)+/...
        scales.put(0.001, "L(1)+");
        writer.setCacheScaleCaptions(scales);
        // The index bounds anchor the tile grid: columns count from x 0, and rows count down from
        // the top at y 1024.
        writer.setIndexBounds(new Rectangle2D(0, 0, 1024, 1024));
        // The arguments are left 10, bottom 600, right 500 and top 1000; only tiles over this area
        // are built.
        writer.setCacheBounds(new Rectangle2D(10, 600, 500, 1000));
        writer.setOutputFolder(outputFolder);
        return writer;
    }

    @Test
    void writtenSciFileReadsBackTheSameSettings() throws Exception {
        CacheWriter writer = writer(dir.toString());
        writer.setTileFormat(TileFormat.PNG);
        writer.setTileSize(TileSize.SIZE512);
        writer.setStorageType(StorageType.Compact);
        writer.setHashCode("7f3a");
        writer.setTransparent(true);
        // The copy keeps the helper's caption and adds 1:2000 for scale 0.0005, so both entries
        // must come back.
        HashMap<Double, String> scales = new HashMap<Double, String>(writer.getCacheScaleCaptions());
        scales.put(0.0005, "1:2000");
        writer.setCacheScaleCaptions(scales);
        String sci = dir.resolve("roads.sci").toString();
        assertTrue(writer.ToConfigFile(sci));

        CacheWriter reader = new CacheWriter();
        // The reader is given a coordinate system first, and the last assertion expects the stored
        // XML to end up in it.
        reader.setPrjCoordSys(new PrjCoordSysXmlStandIn(""));
        // Captions are free text: "L(1)+" must not be taken for a pattern (the read used to loop).
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> assertTrue(reader.FromConfigFile(sci)));
        assertEquals("roads", reader.getCacheName());
        assertEquals(TileFormat.PNG, reader.getTileFormat());
        assertEquals(TileSize.SIZE512, reader.getTileSize());
        assertEquals(StorageType.Compact, reader.getStorageType());
        assertEquals("7f3a", reader.getHashCode());
        assertTrue(reader.getTransparent());
        assertEquals(25.4, reader.getDPI(), 1e-9);
        assertEquals(scales, reader.getCacheScaleCaptions());
        assertEquals(new Rectangle2D(10, 600, 500, 1000), reader.getCacheBounds());
        assertEquals(new Rectangle2D(0, 0, 1024, 1024), reader.getIndexBounds());
        assertEquals(PRJ_XML, reader.getPrjCoordSys().toXML(0));
    }

    @Test
    void readingRefusesAMissingFileAndOtherVersions() throws Exception {
        CacheWriter reader = new CacheWriter();
        reader.setPrjCoordSys(new PrjCoordSysXmlStandIn(""));
        // A missing file is refused with false, not with an exception.
        assertFalse(reader.FromConfigFile(dir.resolve("none.sci").toString()));
        Path sci = dir.resolve("old.sci");
        Files.write(sci, "<Cache><sml:Version>4.0</sml:Version></Cache>".getBytes(StandardCharsets.UTF_8));
        // A file that parses but carries version 4.0 or 5.0 is refused, just as a missing one is.
        assertFalse(reader.FromConfigFile(sci.toString()));
        Files.write(sci, "<Cache><sml:Version>5.0</sml:Version></Cache>".getBytes(StandardCharsets.UTF_8));
        assertFalse(reader.FromConfigFile(sci.toString()));
    }

    @Test
    void nothingIsWrittenWithoutNameCoordinateSystemOrBounds() throws Exception {
        File sci = dir.resolve("a.sci").toFile();
        CacheWriter noName = writer(dir.toString());
        noName.setCacheName("");
        CacheWriter noPrj = writer(dir.toString());
        noPrj.setPrjCoordSys(null);
        CacheWriter noBounds = writer(dir.toString());
        noBounds.setCacheBounds(new Rectangle2D());
        // All three writers target the same path, so the final check shows that no refused write
        // left a file behind.
        for (CacheWriter writer : new CacheWriter[] { noName, noPrj, noBounds }) {
            assertFalse(writer.ToConfigFile(sci.getPath()));
        }
        assertFalse(sci.exists());
    }

    @Test
    void buildWritesTheSettingsAndReportsEachTileOverTheBounds() throws Exception {
        CacheWriter writer = writer(dir.toString());
        ArrayList<CacheTileParameter> tiles = new ArrayList<CacheTileParameter>();
        writer.addCacheWriterListener(new CacheWriterListener() {
            @Override
            public void writTile(CacheTileParameter tile, CompactTileParameter compact) {
                // Without Compact storage, the listener gets no compact position.
                assertNull(compact);
                tiles.add(tile);
            }
        });
        assertTrue(writer.Build());

        // Build writes the .sci into a folder named after the cache, and the .inf into the J_256_
        // folder under it.
        assertTrue(dir.resolve("roads/roads.sci").toFile().exists());
        assertTrue(dir.resolve("roads/J_256_/roads.inf").toFile().exists());
        // Bounds x 10..500, y 600..1000 under an index top of 1024: rows 0-1, columns 0-1.
        assertEquals(4, tiles.size());
        CacheTileParameter last = tiles.get(3);
        // Tiles arrive row by row, and by column within a row, so the fourth tile is row 1, column
        // 1.
        assertEquals(1, last.getTileRow());
        assertEquals(1, last.getTileCol());
        // Row 1, column 1 spans x 256 to 512 and, counting down from 1024, y 1024 - 512 = 512 to
        // 1024 - 256 = 768.
        assertEquals(new Rectangle2D(256, 512, 512, 768), last.getTileBounds());
        // The path is output folder, cache name, J_256_, caption, then 1 / 128 = 0 twice, then 1x1
        // with the .jpg extension.
        assertEquals(dir + "/roads/J_256_/L(1)+/0/0/1x1.jpg", last.getTilePath());
    }

    @Test
    void compactTilesLeftOfTheIndexGoToTheBundleThatHoldsThem() throws Exception {
        CacheWriter writer = writer(dir.toString());
        writer.setStorageType(StorageType.Compact);
        // Columns -129 and -128 of 256-unit tiles: the last column of bundle -2, the first of -1.
        writer.setCacheBounds(new Rectangle2D(-129 * 256 + 10, 600, -128 * 256 + 10, 1000));
        ArrayList<CacheTileParameter> tiles = new ArrayList<CacheTileParameter>();
        ArrayList<CompactTileParameter> compacts = new ArrayList<CompactTileParameter>();
        writer.addCacheWriterListener(new CacheWriterListener() {
            @Override
            public void writTile(CacheTileParameter tile, CompactTileParameter compact) {
                tiles.add(tile);
                compacts.add(compact);
            }
        });
        assertTrue(writer.Build());

        // The first two tiles are row 0 at columns -129 and -128, in that order.
        assertEquals(-129, tiles.get(0).getTileCol());
        // Column -129 falls in bundle floor(-129 / 128) = -2, which starts at -256, so its place
        // in the bundle is -129 + 256 = 127.
        assertEquals(127, compacts.get(0).getCol());
        // A Compact path ends at the bundle file: row bundle 0, then column bundle -2 as -2.cf.
        assertEquals(dir + "/roads/J_256_/L(1)+/0/-2.cf", tiles.get(0).getTilePath());
        assertEquals(-128, tiles.get(1).getTileCol());
        // Column -128 is the first column of bundle -1: -128 + 128 = 0.
        assertEquals(0, compacts.get(1).getCol());
        assertEquals(dir + "/roads/J_256_/L(1)+/0/-1.cf", tiles.get(1).getTilePath());
    }

    @Test
    void tilePathsGroupTilesInBundlesOf128() {
        // The relative folder out starts every path. In the first path, 130 gives folder 130 / 128
        // = 1 and -1 rounds down to folder -1. Scale 0.0005 has no caption, so it becomes 1 /
        // 0.0005 = 2000.
        CacheWriter writer = writer("out");
        // Negative indexes fall in the bundle below zero, not in bundle 0.
        assertEquals("out/roads/J_256_/L(1)+/1/-1/130x-1.jpg", writer.getTilePath(0.001, 130, -1));
        // A scale without a caption is named by its denominator.
        assertEquals("out/roads/J_256_/2000/0/0/0x0.jpg", writer.getTilePath(0.0005, 0, 0));
        writer.setStorageType(StorageType.Compact);
        // With Compact storage, the path stops at the bundle: 5 / 128 = 0 and 300 / 128 = 2 give
        // 0/2.cf.
        assertEquals("out/roads/J_256_/L(1)+/0/2.cf", writer.getTilePath(0.001, 5, 300));
        // Scale 0 gives an empty path rather than a folder name.
        assertEquals("", writer.getTilePath(0.0, 0, 0));
    }
}
