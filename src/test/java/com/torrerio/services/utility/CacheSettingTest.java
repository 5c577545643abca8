/*
 * Checks CacheSetting.parse on ICache.xml files. It covers trimming of the strategy class, turning
 * scale denominators into scales, the proportion fallback, and matching maps to a named setting or
 * the default. It also shows that a missing file or another root gives null, and a bare root gives
 * built-in defaults.
 */
package com.torrerio.services.utility;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class CacheSettingTest {

    @TempDir
    Path dir;

    /**
     * The text is written as UTF-8 bytes to a file named ICache.xml and parsed from its path.
     */
    private CacheSetting parse(String xml) throws Exception {
        Path file = Files.write(dir.resolve("ICache.xml"), xml.getBytes(StandardCharsets.UTF_8));
        return CacheSetting.parse(file.toString());
    }

    @Test
    void mapsGetTheirNamedSettingOrTheDefault() throws Exception {
        // roads points to the named setting fine. rivers has an empty setting name. towns names an
        // unknown setting. The last map has no name.
        CacheSetting setting = parse("<IntellegentCache>"
                + "<CacheStrategyClass> com.torrerio.services.utility.SimpleCacheStrategy </CacheStrategyClass>"
                + "<CacheAllMap>TRUE</CacheAllMap>"
                + "<DefaultCacheMapSetting><DefaultScale>5000</DefaultScale>"
                + "<DefaultScaleProportion>0</DefaultScaleProportion>"
                + "<CustomCacheScales>500,0.5,2000</CustomCacheScales><PicCellWidth>256</PicCellWidth>"
                + "</DefaultCacheMapSetting>"
                + "<CachedMaps><map name=\"roads\" cacheMapSetting=\"fine\"/><map name=\"rivers\" cacheMapSetting=\"\"/>"
                + "<map name=\"towns\" cacheMapSetting=\"unknown\"/><map cacheMapSetting=\"fine\"/></CachedMaps>"
                + "<CacheMapSettings><CacheMapSetting name=\"fine\"><DefaultScaleLevels>6</DefaultScaleLevels>"
                + "<DefaultScaleProportion>2</DefaultScaleProportion></CacheMapSetting></CacheMapSettings>"
                + "</IntellegentCache>");

        // Surrounding spaces in the class name are trimmed.
        assertEquals("com.torrerio.services.utility.SimpleCacheStrategy", setting.cacheStrategyClass);
        // With no parameters given, the strategy parameters get this built-in string.
        assertEquals("overviewWidth=174;overviewHeight=133;mapNameList=", setting.cacheStrategyParams);
        assertTrue(setting.cacheAllMap);
        // The denominators become scales; custom ones of 1 or less are dropped; 0 keeps sqrt(2).
        CacheSetting.CacheMapSetting def = setting.defaultCacheMapSetting;
        // Denominator 5000 becomes scale 1 / 5000 = 0.0002.
        assertEquals(0.0002, def.defaultScale, 1e-12);
        // Trace: 500 becomes 0.002, 0.5 is dropped for being 1 or less, and 2000 becomes 0.0005,
        // with order kept.
        assertArrayEquals(new double[] {0.002, 0.0005}, def.customCacheScales, 1e-12);
        assertEquals(Math.sqrt(2), def.defaultScaleProportion, 1e-12);
        assertEquals(256, def.picCellWidth);
        // With no DefaultScaleLevels element the level count is 0.
        assertEquals(0, def.defaultScaleLevels);

        // roads takes the levels and proportion of the fine setting.
        assertEquals(6, setting.getCacheMapSetting("roads").defaultScaleLevels);
        assertEquals(2.0, setting.getCacheMapSetting("roads").defaultScaleProportion);
        // An empty setting name maps rivers to the default setting.
        assertSame(def, setting.cacheMapSettings.get("rivers"));
        // An unknown setting name lists nothing; with CacheAllMap the lookup gives the default.
        assertEquals(2, setting.cacheMapSettings.size());
        assertSame(def, setting.getCacheMapSetting("towns"));
    }

    @Test
    void missingOrForeignFilesGiveNoSettingAndABareOneGivesTheDefaults() throws Exception {
        // A file that does not exist gives null.
        assertNull(CacheSetting.parse(dir.resolve("none.xml").toString()));
        // The root must be IntellegentCache, so a Cache root gives null.
        assertNull(parse("<Cache><CacheAllMap>true</CacheAllMap></Cache>"));

        CacheSetting bare = parse("<IntellegentCache/>");
        // Without a CacheStrategyClass element, the base CacheStrategy class is named.
        assertEquals("com.torrerio.services.utility.CacheStrategy", bare.cacheStrategyClass);
        assertFalse(bare.cacheAllMap);
        assertNull(bare.defaultCacheMapSetting);
        assertTrue(bare.cacheMapSettings.isEmpty());
        // With CacheAllMap false and no default setting, an unlisted map gets null.
        assertNull(bare.getCacheMapSetting("roads"));
    }
}
