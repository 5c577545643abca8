/*
 * Checks CacheManager as a shared instance built from an ICache.xml file. It then uses the
 * configured SimpleCacheStrategy to find tile images on disk. An empty file is placed where the
 * strategy would put the tile image, so mapExisted can return its URL. Clearing the tile's scale
 * through reset makes the tile vanish again.
 */
package com.torrerio.services.utility;

import com.torrerio.services.commontypes.ClearCacheParam;
import com.torrerio.services.commontypes.MapParam;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class CacheManagerTest {

    @TempDir
    Path dir;

    @Test
    void cachedTilesAreFoundByTheConfiguredStrategyUntilTheirScaleIsCleared() throws Exception {
        Path settings = Files.writeString(dir.resolve("ICache.xml"), "<IntellegentCache><CacheStrategyClass>"
                + "com.torrerio.services.utility.SimpleCacheStrategy</CacheStrategyClass></IntellegentCache>");
        // The settings name SimpleCacheStrategy, so the manager loads that class.
        CacheManager manager = CacheManager.getInstance(settings.toString());
        assertInstanceOf(SimpleCacheStrategy.class, manager.cacheStrategy);
        // a file that cannot be read leaves the shared instance as it was
        assertNull(CacheManager.getInstance(dir.resolve("none.xml").toString()));
        // The no-argument getInstance returns the instance built from the readable file.
        assertSame(manager, CacheManager.getInstance());

        // The output folder and web prefix are set straight on the fields that mapExisted uses.
        manager.output = dir.resolve("cache").toString();
        manager.webSite = "http://localhost/cache/";
        MapParam tile = CacheStrategyTest.tile();
        MapParam upper = CacheStrategyTest.upper();
        // Nothing is cached yet.
        assertNull(manager.mapExisted(tile, upper));
        // An empty file at the strategy's own path is enough for mapExisted to count the tile as
        // cached.
        File image = new File(manager.cacheStrategy.generateImageFullPath(tile, upper, manager.output, "png"));
        assertTrue(image.getParentFile().mkdirs() && image.createNewFile());
        // A folder for a differently named map, roads_2, checks that reset leaves other maps
        // alone.
        File otherMap = dir.resolve("cache").resolve("roads_2_256x256").toFile();
        assertTrue(otherMap.mkdirs());

        // The URL is the web prefix plus map folder, scale denominator 2500, column 3 and row 2.
        assertEquals("http://localhost/cache/roads_256x256/2500/3/2.png", manager.mapExisted(tile, upper).mapUrl);
        // a transparent image is a gif, which is not cached
        tile.option.transparent = true;
        assertNull(manager.mapExisted(tile, upper));
        tile.option.transparent = false;

        ClearCacheParam clear = new ClearCacheParam();
        clear.mapName = "roads";
        clear.mapScales = new double[] {0.0004};
        // 0.0004 is the tile's scale, so reset clears the 2500 folder of roads.
        assertTrue(manager.reset(clear, upper));
        assertNull(manager.mapExisted(tile, upper));
        // Walking up from 2.png through 3 and 2500 reaches roads_256x256. The map's own folder
        // survives the reset.
        assertTrue(image.getParentFile().getParentFile().getParentFile().exists());
        assertTrue(otherMap.exists());
    }
}
