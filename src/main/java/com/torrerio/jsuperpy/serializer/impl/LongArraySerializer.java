/*
 * Packs long arrays into consecutive 8-byte big-endian integers under type name lL and unpacks
 * them into a primitive array. long[] and Long[] encode the same way, so a boxed array always
 * decodes as long[].
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LongArraySerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return long[].class;
    }

    @Override
    public String getTypeName() {
        return "lL";
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof long[]) {
            long[] values = (long[]) value;

            int count = values.length;
            // The buffer is sized at exactly count*8 bytes: {1} becomes seven zero bytes followed
            // by 01.
            ByteBuffer byteBuffer = ByteBuffer.allocate(count * 8).order(ByteOrder.BIG_ENDIAN);
            for (int i = 0; i < count; i++){
                byteBuffer.putLong(values[i]);
            }
            return byteBuffer.array();
        } else if (value instanceof Long[]) {
            Long[] values = (Long[]) value;
            int count = values.length;
            ByteBuffer byteBuffer = ByteBuffer.allocate(count * 8).order(ByteOrder.BIG_ENDIAN);
            for (int i = 0; i < count; i++){
                byteBuffer.putLong(values[i]);
            }
            return byteBuffer.array();
        }
        return new byte[0];
    }

    @Override
    public long[] decode(byte[] bys) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bys);
        // ByteBuffer.wrap defaults to big-endian, which matches encode. The element count is the
        // byte length divided by 8, so 17 bytes yield two longs and the last byte is ignored.
        long[] values = new long[byteBuffer.limit() / 8];
        for (int i = 0; i < values.length; i++){
            values[i] = byteBuffer.getLong();
        }
        return values;
    }
}
