/*
 * Packs float arrays into consecutive 4-byte big-endian IEEE 754 values under type name fL and
 * unpacks them into a primitive array. float[] and Float[] encode the same way, so a boxed array
 * always decodes as float[].
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FloatArraySerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return float[].class;
    }

    @Override
    public String getTypeName() {
        return "fL";
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof float[]) {
            float[] values = (float[]) value;
            int count = values.length;
            // The buffer is sized at exactly count*4 bytes, so three floats give a 12-byte array,
            // and array() returns it completely filled.
            ByteBuffer byteBuffer = ByteBuffer.allocate(count * 4).order(ByteOrder.BIG_ENDIAN);
            for (int i = 0; i < count; i++) {
                byteBuffer.putFloat(values[i]);
            }
            return byteBuffer.array();
        } else if (value instanceof Float[]) {
            Float[] values = (Float[]) value;
            int count = values.length;
            ByteBuffer byteBuffer = ByteBuffer.allocate(count * 4).order(ByteOrder.BIG_ENDIAN);
            for (int i = 0; i < count; i++) {
                byteBuffer.putFloat(values[i]);
            }
            return byteBuffer.array();
        }
        return new byte[0];
    }

    @Override
    public float[] decode(byte[] bys) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bys);
        // ByteBuffer.wrap defaults to big-endian, which matches encode. The element count is the
        // byte length divided by 4, so trailing bytes are dropped: 10 bytes yield two floats.
        float[] values = new float[byteBuffer.limit() / 4];
        for (int i = 0; i < values.length; i++) {
            values[i] = byteBuffer.getFloat();
        }

        return values;
    }
}
