package com.torrerio.services.utility;

import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.Point2D;
import com.torrerio.services.commontypes.Rect;
import com.torrerio.services.commontypes.Rect2D;
import org.junit.jupiter.api.Test;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class CacheStrategyTest {

    static final String SEP = File.separator;

    /** The default view: the whole 10000 x 10000 map at scale 1:10000 in a 256 x 256 image. */
    static MapParam upper() {
        MapParam param = new MapParam();
        param.mapName = "roads";
        param.mapBounds = new Rect2D(0, 0, 10000, 10000);
        param.viewBounds = new Rect2D(0, 0, 10000, 10000);
        param.viewer = new Rect(0, 0, 256, 256);
        param.mapScale = 0.0001;
        return param;
    }

    /** Four times closer: the tile of column 3 (from the left) and row 2 (from the top). */
    static MapParam tile() {
        MapParam param = upper();
        // The spaces around the name must be trimmed before it is used in paths and hashes.
        param.mapName = " roads ";
        param.viewBounds = new Rect2D(7500, 2500, 10000, 5000);
        param.center = new Point2D(8750, 3750);
        param.mapScale = 0.0004;
        return param;
    }

    @Test
    void defaultStrategyFilesImagesByMapScaleRegionAndCentreIndex() {
        CacheStrategy strategy = new CacheStrategy();
        MapParam tile = tile();
        // grid step: 10000 / 20000 = 0.5 map units, so the centre is at index 17500 x 7500,
        // in region 17500 / 400 x 7500 / 400
        String relative = "roads".hashCode() + "_100x100" + SEP + "2500" + SEP + "43x18" + SEP;
        // The file name carries the MapParam hashCode, so any other change to the request leads to
        // another file.
        String file = "17500x7500_" + tile.hashCode() + ".png";
        assertEquals(relative, strategy.generateImageRelativePath(tile, upper()));
        assertEquals("out" + SEP + relative + file, strategy.generateImageFullPath(tile, upper(), "out", "png"));
        String url = "http://localhost/cache/" + relative.replace(SEP, "/") + file;
        assertEquals(url, strategy.generateImageFullURL(tile, upper(), "http://localhost/cache", "png"));
        // A trailing slash on the base URL is not doubled.
        assertEquals(url, strategy.generateImageFullURL(tile, upper(), "http://localhost/cache/", "png"));

        tile.mapScale = 2.5;
        assertTrue(strategy.generateImageRelativePath(tile, upper()).contains(SEP + "N2" + SEP));
    }

    @Test
    void simpleStrategyNamesTheBlockOfTheUpperViewByRowAndColumn() {
        SimpleCacheStrategy strategy = new SimpleCacheStrategy();
        // Blocks are 2500 units wide: 7500 / 2500 gives column 3, and (10000 - 5000) / 2500 gives
        // row 2 counted from the top.
        assertEquals("roads_256x256" + SEP + "2500" + SEP + "3" + SEP, strategy.generateImageRelativePath(tile(), upper()));
        assertEquals("2.png", strategy.generateImageFileName(tile(), upper(), "png"));
        // a view that is no block of the grid falls on block 0, 0
        MapParam between = tile();
        between.viewBounds = new Rect2D(7000, 2500, 9500, 5000);
        // 7000 is not a multiple of the 2500-unit block width.
        assertArrayEquals(new int[] {0, 0}, strategy.getImageIndexs(between, upper()));
    }
}
