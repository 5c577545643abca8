/*
 * Checks that each of six spatial statistics classes fails its licence check during class
 * initialization with the exact message.
 */
package com.torrerio.analyst.spatialstatistics;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SpatialStatisticsTest {

    /**
     * Each analyst checks its licence when its class loads, before any of its methods runs.
     */
    @Test
    void everyAnalystRefusesWithoutLicence() {
        // Class literals do not initialize a class, so nothing fails here; the forName call below
        // runs each static initializer.
        Class<?>[] analysts = { AnalyzingPatterns.class, ClusteringDistributions.class, SpatialMeasure.class,
                SpatialRelModeling.class, WeightsUtilities.class, StatisticsUtilities.class };
        for (Class<?> analyst : analysts) {
            ExceptionInInitializerError e = assertThrows(ExceptionInInitializerError.class,
                    () -> Class.forName(analyst.getName(), true, analyst.getClassLoader()), analyst.getName());
            // Here the IllegalStateException must be the direct cause, not deeper in the chain.
            assertInstanceOf(IllegalStateException.class, e.getCause(), analyst.getName());
            assertEquals("new License error! no license impl to use", e.getCause().getMessage());
        }
    }
}
