/*
 * Checks that the hydrology analyst fails its licence check when first used and that the quad mesh
 * parameter refuses invalid input while keeping its previous values.
 */
package com.torrerio.analyst.terrainanalyst;

import com.torrerio.data.Point2D;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class HydrologyTest {

    @Test
    void hydrologyStopsAtTheLicenceCheck() {
        Throwable t = assertThrows(ExceptionInInitializerError.class,
                () -> HydrologyAnalyst.buildQuadMesh(new QuadMeshParameter()));
        assertInstanceOf(IllegalStateException.class, t.getCause());
        assertTrue(t.getCause().getMessage().contains("License"), t.getCause().getMessage());
    }

    @Test
    void quadMeshParameterChecks() {
        Point2D corner = new Point2D(0, 0);
        assertThrows(IllegalArgumentException.class,
                () -> new QuadMeshParameter(null, 2, 2, corner, corner, corner, corner, "", ""));
        assertThrows(IllegalArgumentException.class, () -> new QuadMeshParameter(new QuadMeshParameter()));
        QuadMeshParameter parameter = new QuadMeshParameter();
        parameter.setRowCount(2);
        // With row count 2 a column count of 1 is refused, and the column count read afterwards is
        // still 2.
        assertThrows(IllegalArgumentException.class, () -> parameter.setColCount(1));
        assertThrows(IllegalArgumentException.class, () -> parameter.setLeftTopPoint(Point2D.getEMPTY()));
        assertEquals(2, parameter.getColCount());
    }
}
