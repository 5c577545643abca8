/*
 * Checks that three 3D designer tool classes fail in their static initialisation, with an
 * IllegalStateException mentioning the licence at the root of the cause chain.
 */
package com.torrerio.realspace.threeddesigner;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ThreeDDesignerTest {

    static void assertLicenceRefused(String className) {
        // Initialising through Class.forName makes the failure appear here rather than at some
        // later first use.
        Throwable t = assertThrows(ExceptionInInitializerError.class,
                () -> Class.forName(className, true, ThreeDDesignerTest.class.getClassLoader()));
        while (t.getCause() != null) {
            t = t.getCause();
        }
        assertInstanceOf(IllegalStateException.class, t);
        assertTrue(t.getMessage().contains("License"), t.getMessage());
    }

    @Test
    void toolsStopAtTheLicenceCheck() {
        assertLicenceRefused("com.torrerio.realspace.threeddesigner.ModelBuilder3D");
        assertLicenceRefused("com.torrerio.realspace.threeddesigner.BooleanOperator3D");
        assertLicenceRefused("com.torrerio.realspace.threeddesigner.ModelConvertor");
    }
}
