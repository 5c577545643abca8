/*
 * Converts a single Point2D to 16 bytes, the first 8 from SerializerUtil.encodeDouble of x and the
 * next 8 from encodeDouble of y, and splits them back at the same offsets. Input that is not a
 * Point2D encodes to an empty array.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.data.Point2D;
import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

import java.util.Arrays;

/**
 * Point2D序列化类
 */
public class Point2DSerializer extends DataSerializer {
    @Override
    public String getTypeName() {
        return "P2";
    }

    @Override
    public Class getValueClass() {
        return Point2D.class;
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof Point2D) {
            Point2D p = (Point2D) value;
            byte[] xb = SerializerUtil.encodeDouble(p.x);
            byte[] yb = SerializerUtil.encodeDouble(p.y);
            byte[] bytes = new byte[16];
            // Copies only the first 8 bytes of each encoded double, placing x in bytes 0-7 and y
            // in bytes 8-15 in one pass.
            for (int i = 0; i <8; i++) {
                bytes[i] = xb[i];
                bytes[i+8] = yb[i];
            }
            return bytes;
        } else {
            return new byte[0];
        }
    }

    @Override
    public Point2D decode(byte[] bys) {
        // If bys is shorter than 16 bytes, Arrays.copyOfRange fills the missing positions with
        // zeros.
        byte[] xb = Arrays.copyOfRange(bys, 0, 8);
        byte[] yb = Arrays.copyOfRange(bys, 8, 16);
        return new Point2D(SerializerUtil.decodeDouble(xb), SerializerUtil.decodeDouble(yb));
    }
}
