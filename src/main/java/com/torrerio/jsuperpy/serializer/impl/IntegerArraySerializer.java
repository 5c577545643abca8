/*
 * Packs int arrays into consecutive 4-byte big-endian integers under type name iL and unpacks them
 * into a primitive array. int[] and Integer[] encode the same way, so a boxed array always decodes
 * as int[].
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IntegerArraySerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return int[].class;
    }

    @Override
    public String getTypeName() {
        return "iL";
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof int[]) {
            int[] values = (int[]) value;
            int count = values.length;
            // The buffer is sized at exactly count*4 bytes: {1, 2} becomes the eight bytes 00 00
            // 00 01 00 00 00 02.
            ByteBuffer byteBuffer = ByteBuffer.allocate(count * 4).order(ByteOrder.BIG_ENDIAN);
            for (int i = 0; i < count; i++) {
                byteBuffer.putInt(values[i]);
            }
            return byteBuffer.array();
        } else if (value instanceof Integer[]) {
            Integer[] values = (Integer[]) value;
            int count = values.length;
            ByteBuffer byteBuffer = ByteBuffer.allocate(count * 4).order(ByteOrder.BIG_ENDIAN);
            for (int i = 0; i < count; i++) {
                byteBuffer.putInt(values[i]);
            }
            return byteBuffer.array();
        }
        return new byte[0];
    }

    @Override
    public int[] decode(byte[] bys) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bys);
        // ByteBuffer.wrap defaults to big-endian, which matches encode. The element count is the
        // byte length divided by 4, so 9 bytes yield two ints and the last byte is ignored.
        int[] values = new int[byteBuffer.limit() / 4];
        for (int i = 0; i < values.length; i++) {
            values[i] = byteBuffer.getInt();
        }

        return values;
    }
}
