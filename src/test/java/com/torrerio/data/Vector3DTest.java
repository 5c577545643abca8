/*
 * Checks that normalizing a zero vector and then adding to the result in place leaves the static
 * Vector3D.ZERO at 0, 0, 0.
 */
package com.torrerio.data;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class Vector3DTest {

    @Test
    void changingANormalizedZeroVectorLeavesZeroAlone() {
        Vector3D normalized = new Vector3D(0, 0, 0).getNormalized();
        normalized.addEquals(new Vector3D(1, 2, 3));
        assertEquals(0, Vector3D.ZERO.getX());
        assertEquals(0, Vector3D.ZERO.getY());
        assertEquals(0, Vector3D.ZERO.getZ());
    }
}
