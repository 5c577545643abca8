/*
 * Handles a single Integer under type name i and hands both directions to SerializerUtil's int
 * codec. Anything that is not an Integer, null included, encodes to an empty array.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

public class IntegerSerializer extends DataSerializer {
    @Override
    public String getTypeName() {
        return "i";
    }

    @Override
    public Class getValueClass() {
        return Integer.class;
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof Integer) {
            return SerializerUtil.encodeInt((Integer) value);
        }
        return new byte[0];
    }

    @Override
    public Integer decode(byte[] bys) {
        return SerializerUtil.decodeInt(bys);
    }
}
