/*
 * Packs double arrays into consecutive 8-byte big-endian IEEE 754 values under type name dL and
 * unpacks them into a primitive array. double[] and Double[] encode the same way, so a boxed array
 * always decodes as double[].
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DoubleArraySerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return double[].class;
    }

    @Override
    public String getTypeName() {
        return "dL";
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof double[]) {
            double[] values = (double[]) value;
            int count = values.length;
            // The buffer is sized at exactly count*8 bytes, so three values give a 24-byte array,
            // and array() returns it completely filled.
            ByteBuffer byteBuffer = ByteBuffer.allocate(count * 8).order(ByteOrder.BIG_ENDIAN);
            for (int i = 0; i < count; i++) {
                byteBuffer.putDouble(values[i]);
            }
            return byteBuffer.array();
        } else if (value instanceof Double[]) {
            Double[] values = (Double[]) value;
            int count = values.length;
            ByteBuffer byteBuffer = ByteBuffer.allocate(count * 8).order(ByteOrder.BIG_ENDIAN);
            for (int i = 0; i < count; i++) {
                byteBuffer.putDouble(values[i]);
            }
            return byteBuffer.array();
        }
        return new byte[0];
    }

    @Override
    public double[] decode(byte[] bys) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bys);
        // ByteBuffer.wrap defaults to big-endian, which matches encode. The element count is the
        // byte length divided by 8, so trailing bytes are ignored: 20 bytes yield two doubles.
        double[] values = new double[byteBuffer.limit() / 8];
        for (int i = 0; i < values.length; i++) {
            values[i] = byteBuffer.getDouble();
        }

        return values;
    }
}
