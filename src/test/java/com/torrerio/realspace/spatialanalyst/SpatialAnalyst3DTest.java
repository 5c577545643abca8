/*
 * Checks that two 3D analyst classes fail in their static initialisation with a licence refusal,
 * and that the buffer parameter validates distance, quality range and end type and copies them.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.analyst.spatialanalyst.BufferEndType;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SpatialAnalyst3DTest {

    static void assertLicenceRefused(String className) {
        // Class.forName with initialize set to true runs the static initialiser; the loop below
        // walks to the innermost cause, which must be the licence IllegalStateException however
        // many wrappers lie between.
        Throwable t = assertThrows(ExceptionInInitializerError.class,
                () -> Class.forName(className, true, SpatialAnalyst3DTest.class.getClassLoader()));
        while (t.getCause() != null) {
            t = t.getCause();
        }
        assertInstanceOf(IllegalStateException.class, t);
        assertTrue(t.getMessage().contains("License"), t.getMessage());
    }

    @Test
    void analystsStopAtTheLicenceCheck() {
        assertLicenceRefused("com.torrerio.realspace.spatialanalyst.Geometrist3D");
        assertLicenceRefused("com.torrerio.realspace.spatialanalyst.Interpolator3D");
    }

    @Test
    void bufferParameterChecksDistanceQualityAndEndType() {
        BufferAnalyst3DParameter parameter = new BufferAnalyst3DParameter();
        assertEquals(BufferEndType.ROUND, parameter.getEndType());
        // Zero is allowed; only negative distances are refused.
        parameter.setBufferDistance(0);
        assertThrows(IllegalArgumentException.class, () -> parameter.setBufferDistance(-0.5));
        // Quality accepts 4 to 200 inclusive, and 3 and 201 are refused.
        parameter.setBufferQuality(4);
        parameter.setBufferQuality(200);
        assertThrows(IllegalArgumentException.class, () -> parameter.setBufferQuality(3));
        assertThrows(IllegalArgumentException.class, () -> parameter.setBufferQuality(201));
        assertThrows(IllegalArgumentException.class, () -> parameter.setEndType(null));
        parameter.setEndType(BufferEndType.FLAT);
        // The copy carries the last accepted values, 200 and FLAT.
        BufferAnalyst3DParameter copy = new BufferAnalyst3DParameter(parameter);
        assertEquals(200, copy.getBufferQuality());
        assertEquals(BufferEndType.FLAT, copy.getEndType());
    }
}
