/*
 * Covers the spatial analyst package: two analyst classes must fail their licence check while
 * loading, and several parameter classes must refuse out-of-range input, keep their previous value
 * and carry their settings through copy constructors. The address match test shows search data
 * being refused when the same dataset object is added again, even with a different field spelling.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetVector;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SpatialAnalystTest {

    /**
     * Class.forName with initialize true runs the static initializer, and a failure there comes
     * wrapped in ExceptionInInitializerError. A class whose initialization already failed in this
     * JVM throws NoClassDefFoundError instead, so each class name can be checked this way only
     * once per run.
     */
    static void assertLicenceRefused(String className) {
        Throwable t = assertThrows(ExceptionInInitializerError.class,
                () -> Class.forName(className, true, SpatialAnalystTest.class.getClassLoader()));
        // Walks to the innermost cause, so the licence error is found however deeply it is
        // wrapped.
        while (t.getCause() != null) {
            t = t.getCause();
        }
        assertInstanceOf(IllegalStateException.class, t);
        assertTrue(t.getMessage().contains("License"), t.getMessage());
    }

    /** A dataset that only carries a handle, as search data of the address matching. */
    static DatasetVector dataset() {
        // An anonymous subclass whose instance initializer sets handle 1; each call makes a new
        // object with that same handle.
        return new DatasetVector() {
            {
                setHandle(1L);
            }
        };
    }

    @Test
    void analystsStopAtTheLicenceCheck() {
        assertLicenceRefused("com.torrerio.analyst.spatialanalyst.OverlayAnalyst");
        assertLicenceRefused("com.torrerio.analyst.spatialanalyst.BufferAnalyst");
    }

    @Test
    void overlayParameterRejectsBlankFieldsAndNegativeTolerance() {
        OverlayAnalystParameter parameter = new OverlayAnalystParameter();
        parameter.setSourceRetainedFields(new String[]{"NAME"});
        assertThrows(IllegalArgumentException.class, () -> parameter.setSourceRetainedFields(new String[]{"A", " "}));
        assertArrayEquals(new String[]{"NAME"}, parameter.getSourceRetainedFields());
        assertThrows(IllegalArgumentException.class, () -> parameter.setTolerance(-0.1));
        // The refused setter left NAME in place, and the copy constructor carries it over.
        assertArrayEquals(new String[]{"NAME"}, new OverlayAnalystParameter(parameter).getSourceRetainedFields());
    }

    @Test
    void overlayParameterCopyKeepsTheTolerance() {
        OverlayAnalystParameter parameter = new OverlayAnalystParameter();
        parameter.setTolerance(0.5);
        assertEquals(0.5, new OverlayAnalystParameter(parameter).getTolerance());
    }

    @Test
    void distanceParameterCopyKeepsTheSurfaceGrid() {
        DistanceAnalystParameter parameter = new DistanceAnalystParameter();
        DatasetGrid surface = new DatasetGrid() {
        };
        parameter.setSurfaceGrid(surface);
        // assertSame shows the copy holds the same grid object, not a duplicate.
        assertSame(surface, new DistanceAnalystParameter(parameter).getSurfaceGrid());
    }

    @Test
    void deprecatedRoutesParameterGeneratesByLengthWithRatioOne() {
        // The three-argument constructor accepts a null first argument and defaults to BY_LENGTH
        // with ratio 1.
        GenerateRoutesParameter parameter = new GenerateRoutesParameter(null, "Routes", "RouteID");
        assertSame(GenerateType.BY_LENGTH, parameter.getType());
        assertEquals(1, parameter.getRatio());
    }

    @Test
    void surfaceExtractSmoothnessRunsFromZeroToFive() {
        SurfaceExtractParameter parameter = new SurfaceExtractParameter(10, 0);
        parameter.setSmoothness(5);
        assertThrows(IllegalArgumentException.class, () -> parameter.setSmoothness(6));
        assertThrows(IllegalArgumentException.class, () -> parameter.setSmoothness(-1));
        assertEquals(5, parameter.getSmoothness());
    }

    @Test
    void addressMatchSettingRefusesTheSameSearchDataTwice() {
        AddressMatchSetting setting = new AddressMatchSetting();
        DatasetVector roads = dataset();
        assertEquals(0, setting.addSearchData(roads, "Address"));
        // roads is already present, so it is refused even with the field spelled differently,
        // while a new dataset with the same handle and field is accepted at index 1.
        assertThrows(IllegalArgumentException.class, () -> setting.addSearchData(roads, "ADDRESS"));
        assertEquals(1, setting.addSearchData(dataset(), "Address"));
        assertThrows(IllegalArgumentException.class, () -> setting.setSearchData(1, roads, "address"));
        // The two entries occupy indexes 0 and 1, so index 2 is out of range.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> setting.removeSearchData(2));
        assertArrayEquals(new String[]{"Address", "Address"}, new AddressMatchSetting(setting).getFields());
    }
}
