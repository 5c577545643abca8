/*
 * Packs shorts as consecutive 2-byte big-endian values and reads them back into a short[]. short[]
 * and Short[] input produce the same layout, and any other input encodes to an empty array.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ShortArraySerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return short[].class;
    }

    @Override
    public String getTypeName() {
        return "sL";
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof short[]) {
            short[] values = (short[]) value;
            int count = values.length;
            // Each value takes two bytes, so {1, -2} becomes 00 01 FF FE.
            ByteBuffer byteBuffer = ByteBuffer.allocate(count * 2).order(ByteOrder.BIG_ENDIAN);
            for (int i = 0; i < count; i++) {
                byteBuffer.putShort(values[i]);
            }
            return byteBuffer.array();
        } else if (value instanceof Short[]) {
            Short[] values = (Short[]) value;
            int count = values.length;
            ByteBuffer byteBuffer = ByteBuffer.allocate(count * 2).order(ByteOrder.BIG_ENDIAN);
            for (int i = 0; i < count; i++) {
                // Each Short is unboxed to a short for putShort.
                byteBuffer.putShort(values[i]);
            }
            return byteBuffer.array();
        } else {
            return new byte[0];
        }
    }

    @Override
    public short[] decode(byte[] bys) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bys);
        // The count is length / 2, so a 5-byte input yields 2 values and the odd last byte is
        // ignored. wrap reads big-endian by default, which matches encode.
        short[] values = new short[byteBuffer.limit() / 2];
        for (int i = 0; i < values.length; i++) {
            values[i] = byteBuffer.getShort();
        }
        return values;
    }
}
