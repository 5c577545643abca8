/*
 * Packs an array of points as fixed 16-byte records, x then y, each a big-endian double, and reads
 * them back in the same order. A Point2D[] and a Point2Ds collection produce the same byte layout,
 * so either one decodes to a Point2D[], and any other input encodes to an empty array.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.jsuperpy.serializer.DataSerializer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Point2DArraySerializer extends DataSerializer {
    @Override
    public String getTypeName() {
        return "P2L";
    }

    @Override
    public Class getValueClass() {
        return Point2D[].class;
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof Point2D[]) {
            Point2D[] p = (Point2D[]) value;
            // The buffer is sized at exactly 16 bytes per point, so array() returns the filled
            // backing array with no spare bytes; three points give 48 bytes.
            ByteBuffer byteBuffer = ByteBuffer.allocate(p.length * 16).order(ByteOrder.BIG_ENDIAN);
            Point2D pnt;
            for (int i = 0; i < p.length; i++) {
                pnt = p[i];
                byteBuffer.putDouble(pnt.x);
                byteBuffer.putDouble(pnt.y);
            }
            return byteBuffer.array();
        } else if (value instanceof Point2Ds) {
            Point2Ds p = (Point2Ds) value;
            ByteBuffer byteBuffer = ByteBuffer.allocate(p.getCount() * 16).order(ByteOrder.BIG_ENDIAN);
            Point2D pnt;
            for (int i = 0; i < p.getCount(); i++) {
                pnt = p.getItem(i);
                byteBuffer.putDouble(pnt.x);
                byteBuffer.putDouble(pnt.y);
            }
            return byteBuffer.array();
        } else {
            return new byte[0];
        }
    }

    @Override
    public Point2D[] decode(byte[] bys) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bys);
        // The point count is the length divided by 16, so bytes after the last full record are
        // ignored. ByteBuffer.wrap reads big-endian by default, which matches encode.
        Point2D[] values = new Point2D[byteBuffer.limit() / 16];
        double x, y;
        for (int i = 0; i < values.length; i++) {
            x = byteBuffer.getDouble();
            y = byteBuffer.getDouble();
            values[i] = new Point2D(x, y);
        }
        return values;
    }
}
