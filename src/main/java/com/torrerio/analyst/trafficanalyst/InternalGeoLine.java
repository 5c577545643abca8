/*
 * Forwards to the inherited GeoLine.clearHandle for a given line object.
 */
package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.GeoLine;

class InternalGeoLine extends GeoLine {
    public final static void clearHandle(GeoLine geoLine) {
        GeoLine.clearHandle(geoLine);
    }
}
