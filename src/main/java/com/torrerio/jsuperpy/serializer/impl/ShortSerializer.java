/*
 * Encodes a single Short with SerializerUtil.encodeShort and decodes it with decodeShort, and any
 * input that is not a Short encodes to an empty array.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

public class ShortSerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return Short.class;
    }

    @Override
    public String getTypeName() {
        return "s";
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof Short) {
            return SerializerUtil.encodeShort((Short)value);
        } else {
            return new byte[0];
        }
    }

    @Override
    public Short decode(byte[] bys) {
        return SerializerUtil.decodeShort(bys);
    }
}
