/*
 * Checks the rules ObliquePhotogrammetryBuilder applies before any engine work. The default type
 * is S3MB, OSGB is refused, S3M is accepted, and a missing config file fails the build.
 */
package com.torrerio.data.processing;

import com.torrerio.realspace.CacheFileType;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ObliquePhotogrammetryBuilderTest {

    /**
     * The builder keeps its settings in Java and checks them before its one engine call.
     */
    @Test
    void settingsAndTheConfigFileAreCheckedBeforeTheEngine() {
        ObliquePhotogrammetryBuilder builder = new ObliquePhotogrammetryBuilder(
                new ObliqueProcessType[] { ObliqueProcessType.COMBINE_NODE, ObliqueProcessType.COMPRESS_TEXTURE });
        assertEquals(CacheFileType.S3MB, builder.getFileType());
        // OSGB is rejected with IllegalArgumentException, while S3M on the next line is accepted.
        assertThrows(IllegalArgumentException.class, () -> builder.setFileType(CacheFileType.OSGB));
        builder.setFileType(CacheFileType.S3M);
        assertEquals(CacheFileType.S3M, builder.getFileType());
        // A missing config path fails with a NullPointerException carrying this message, not with
        // an I/O exception.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> builder.build("none/config.scp", "out", 1));
        assertEquals("Input config file non-exist", e.getMessage());
    }
}
