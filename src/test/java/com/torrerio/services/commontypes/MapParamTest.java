/*
 * Checks MapParam.rectify, which fills in bounds or centre and scale from a reference view, and
 * Rect2D's intersection and validity rules.
 */
package com.torrerio.services.commontypes;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MapParamTest {

    /**
     * Builds a MapParam from only the four fields that rectify reads or fills.
     */
    private static MapParam param(Rect viewer, Rect2D viewBounds, Point2D center, double scale) {
        MapParam p = new MapParam();
        p.viewer = viewer;
        p.viewBounds = viewBounds;
        p.center = center;
        p.mapScale = scale;
        return p;
    }

    @Test
    void rectifyConvertsBetweenCenterScaleAndBoundsThroughTheReference() {
        // Reference: 100 px show 1000 units at scale 0.001.
        MapParam reference = param(new Rect(0, 0, 100, 50), new Rect2D(0, 0, 1000, 500), null, 0.001);

        // Trace: the reference gives 10 units per pixel at scale 0.001, so scale 0.002 gives 5.
        // Then 200 × 100 px cover 1000 × 500 units around (500, 250), which gives bounds (0, 0,
        // 1000, 500).
        MapParam byScale = param(new Rect(0, 0, 200, 100), null, new Point2D(500, 250), 0.002);
        byScale.rectify(reference, MapParam.RectifyType.BYCENTERANDMAPSCALE);
        assertEquals(new Rect2D(0, 0, 1000, 500), byScale.viewBounds);
        // A copy made with the copy constructor hashes the same as the rectified original.
        assertEquals(new MapParam(byScale).hashCode(), byScale.hashCode());

        // Trace: 500 units over 200 px is 2.5 units per pixel, a quarter of the reference's 10. So
        // the scale becomes 0.001 × 4 = 0.004, and the centre is the middle of the bounds, (250,
        // 125).
        MapParam byBounds = param(new Rect(0, 0, 200, 100), new Rect2D(0, 0, 500, 250), null, 0);
        byBounds.rectify(reference, MapParam.RectifyType.BYVIEWBOUNDS);
        assertEquals(new Point2D(250, 125), byBounds.center);
        assertEquals(0.004, byBounds.mapScale, 1e-12);

        // With no reference, rectify leaves viewBounds unset.
        MapParam noReference = param(new Rect(0, 0, 200, 100), null, new Point2D(500, 250), 0.002);
        noReference.rectify(null, MapParam.RectifyType.BYCENTERANDMAPSCALE);
        assertNull(noReference.viewBounds);
    }

    @Test
    void boundsThatOnlyTouchIntersectAndEmptyBoundsAreInvalid() {
        Rect2D a = new Rect2D(0, 0, 10, 10);
        // Rectangles sharing only the corner (10, 10) still intersect.
        assertTrue(Rect2D.isIntersected(a, new Rect2D(10, 10, 20, 20)));
        // A 0.5-unit gap means no intersection.
        assertFalse(Rect2D.isIntersected(a, new Rect2D(10.5, 0, 20, 10)));
        assertFalse(Rect2D.isIntersected(a, null));
        // A rectangle with zero width is not valid.
        assertFalse(new Rect2D(5, 5, 5, 9).isValid());
    }
}
