/*
 * Checks Camera's conversion between altitude and distance at a tilt angle in degrees, both ways.
 */
package com.torrerio.realspace;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CameraTest {

    @Test
    void distanceAndAltitudeConvertBothWays() {
        // At 60° the distance is the altitude over cos 60° = 0.5, so 100 gives 200; at 0° both are
        // equal, and at 90° the value comes back unchanged.
        assertEquals(200, Camera.computeDistance(100, 60), 1e-9);
        assertEquals(100, Camera.computeAltitude(200, 60), 1e-9);
        assertEquals(100, Camera.computeDistance(100, 0), 1e-9);
        double distance = Camera.computeDistance(1234.5, 37);
        assertEquals(1234.5, Camera.computeAltitude(distance, 37), 1e-9);
        assertEquals(50, Camera.computeDistance(50, 90), 1e-9);
        assertEquals(50, Camera.computeAltitude(50, 90), 1e-9);
    }
}
