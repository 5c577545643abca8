/*
 * Checks that initializing CacheBuilderTIN or CacheBuilderGridTerrain fails in its static
 * initializer with the missing-licence IllegalStateException.
 */
package com.torrerio.data.processing;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ProcessingLicenceTest {

    /**
     * The TIN and grid terrain cache builders check their licence when their class loads.
     */
    @Test
    void terrainCacheBuildersRefuseWithoutLicence() {
        for (Class<?> builder : new Class<?>[] { CacheBuilderTIN.class, CacheBuilderGridTerrain.class }) {
            // forName with initialize true runs the static initializer, and the JVM wraps its
            // exception in ExceptionInInitializerError. After a failed initialization, later loads
            // of the class throw NoClassDefFoundError instead.
            ExceptionInInitializerError e = assertThrows(ExceptionInInitializerError.class,
                    () -> Class.forName(builder.getName(), true, builder.getClassLoader()), builder.getName());
            assertInstanceOf(IllegalStateException.class, e.getCause(), builder.getName());
            assertEquals("new License error! no license impl to use", e.getCause().getMessage());
        }
    }
}
