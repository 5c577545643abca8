/*
 * Reprojects one coordinate from one EPSG system to another. It wraps the point in a one-element
 * Point2Ds, converts it with geocentric translation and default transform parameters, and returns
 * the first item.
 */
package com.sm.Utils;

import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.CoordSysTranslator;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.PrjCoordSys;

public class Converter {

    public static Point2D convertCRS(double longitude, double latitude,int origin_EPSG,int destination_EPSG){
        Point2Ds points = new Point2Ds();

        Point2D pt = new Point2D();
        pt.x =longitude;
        pt.y = latitude;
        points.add(pt);
        //init coordinate systems and transparam
        //longitude latitude

        PrjCoordSys origin = new PrjCoordSys();
        origin.fromEPSGCode(origin_EPSG);
        PrjCoordSys destination = new PrjCoordSys();
        destination.fromEPSGCode(destination_EPSG);
        CoordSysTransParameter coordSysTransParameter = new CoordSysTransParameter();
        CoordSysTranslator.convert(points, origin, destination,coordSysTransParameter, CoordSysTransMethod.MTH_GEOCENTRIC_TRANSLATION);

        // The result is read back from points, so the translator writes the converted coordinates
        // into that collection.
        return points.getItem(0);
    }

}
