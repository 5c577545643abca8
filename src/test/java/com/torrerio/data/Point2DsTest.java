/*
 * Checks that setting an item stores its own copy of the point, so changing the passed point
 * afterwards does not show through getItem.
 */
package com.torrerio.data;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class Point2DsTest {

    @Test
    void aSetPointStaysAsItWasSet() {
        Point2Ds points = new Point2Ds(new Point2D[] { new Point2D(1, 2) });
        Point2D point = new Point2D(10, 20);
        points.setItem(0, point);
        point.setX(99);
        assertEquals(new Point2D(10, 20), points.getItem(0));
    }
}
