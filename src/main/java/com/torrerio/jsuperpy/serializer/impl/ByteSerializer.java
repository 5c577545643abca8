/*
 * Handles a single Byte under type name B and hands both directions to SerializerUtil. encode
 * returns an empty array for anything that is not a Byte, null included.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

public class ByteSerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return Byte.class;
    }

    @Override
    public String getTypeName() {
        return "B";
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof Byte) {
            return SerializerUtil.encodeByte((Byte) value);
        }
        return new byte[0];
    }

    @Override
    public Byte decode(byte[] bys) {
        return SerializerUtil.decodeByte(bys);
    }
}
