/*
 * Handles a single Float under type name f and hands both directions to SerializerUtil's float
 * codec. Anything that is not a Float, null included, encodes to an empty array.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

public class FloatSerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return Float.class;
    }

    @Override
    public String getTypeName() {
        return "f";
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof Float) {
            return SerializerUtil.encodeFloat((Float) value);
        }
        return new byte[0];
    }

    @Override
    public Float decode(byte[] bys) {
        return SerializerUtil.decodeFloat(bys);
    }
}
