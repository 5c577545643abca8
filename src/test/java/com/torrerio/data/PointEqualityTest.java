/*
 * Runs the same near-equality check over four point types, each pair differing by TINY in x and y
 * while every other field matches.
 */
package com.torrerio.data;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Points whose coordinates differ by less than the tolerance are equal, so a hash set keeps one.
 */
class PointEqualityTest {

    /**
     * An offset of 1e-12 on coordinates near 100 and 200, which these tests hold to be inside
     * every point type's tolerance.
     */
    private static final double TINY = 1e-12;

    /**
     * Checks both equals and a set size of one, so hashCode must also agree for the two near
     * points, not only equals.
     */
    private static void assertOneEntry(Object point, Object nearlyTheSame) {
        Set<Object> points = new HashSet<Object>();
        points.add(point);
        points.add(nearlyTheSame);
        assertEquals(point, nearlyTheSame);
        assertEquals(1, points.size());
    }

    @Test
    void point2D() {
        assertOneEntry(new Point2D(100, 200), new Point2D(100 + TINY, 200 - TINY));
    }

    @Test
    void pointM() {
        assertOneEntry(new PointM(100, 200, 3), new PointM(100 + TINY, 200 - TINY, 3));
    }

    @Test
    void pointEPS() {
        assertOneEntry(new PointEPS(100, 200, 5, PointEPSType.None, "A"),
                new PointEPS(100 + TINY, 200 - TINY, 5, PointEPSType.None, "A"));
    }

    @Test
    void pointParametric() {
        assertOneEntry(new PointParametric(100, 200, 5, PointParametricType.None, "A"),
                new PointParametric(100 + TINY, 200 - TINY, 5, PointParametricType.None, "A"));
    }
}
