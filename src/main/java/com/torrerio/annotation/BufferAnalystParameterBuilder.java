/*
 * Builds a buffer analysis parameter object from a string-keyed map, and uses a fixed default for
 * any absent key. Each value is copied onto the parameter through its setters. Distances arrive as
 * strings. A string that parses as a double is stored as that number. Otherwise it goes through
 * resolveDistance, which yields either a Double or the raw string.
 */
package com.torrerio.annotation;

import com.torrerio.analyst.spatialanalyst.BufferAnalystParameter;
import com.torrerio.analyst.spatialanalyst.BufferEndType;
import com.torrerio.analyst.spatialanalyst.BufferRadiusUnit;

import java.util.Map;

public class BufferAnalystParameterBuilder implements GPParameterBuilder {
    @Override
    public Object build(Map<String, Object> params) {
        BufferEndType endType = (BufferEndType) params.getOrDefault("bufferEndType", BufferEndType.FLAT);
        // The stored value must be an Integer, or the cast fails; a key present with a null value
        // also fails here on unboxing.
        int segment = (int) params.getOrDefault("semicircleLineSegment", 100);
        String leftDistance = (String) params.getOrDefault("leftDistance", "10");
        String rightDistance = (String) params.getOrDefault("rightDistance", "10");
        BufferRadiusUnit radiusUnit = (BufferRadiusUnit) params.getOrDefault("bufferRadiusUnit", BufferRadiusUnit.Meter);
        BufferAnalystParameter parameter = new BufferAnalystParameter();
        parameter.setEndType(endType);
        parameter.setSemicircleLineSegment(segment);
        parameter.setRadiusUnit(radiusUnit);
        try {
            // Example: "12.5" parses to 12.5, while "abc" throws and goes on to resolveDistance.
            parameter.setLeftDistance(Double.parseDouble(leftDistance));
        } catch (NumberFormatException e) {
            parameter.setLeftDistance(resolveDistance(leftDistance));
        }
        try {
            parameter.setRightDistance(Double.parseDouble(rightDistance));
        } catch (NumberFormatException e) {
            parameter.setRightDistance(resolveDistance(rightDistance));
        }
        return parameter;
    }

    /**
     * Double.valueOf parses the same way as the failed call, so on this path it normally throws
     * again and the raw string is returned.
     */
    private Object resolveDistance(String distance) {
        try {
            return Double.valueOf(distance);
        } catch (NumberFormatException e) {
            return distance;
        }
    }

}
