/*
 * Handles a single Long under type name l and hands both directions to SerializerUtil's long
 * codec. Anything that is not a Long, null included, encodes to an empty array.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

public class LongSerializer extends DataSerializer {
    @Override
    public String getTypeName() {
        return "l";
    }

    @Override
    public Class getValueClass() {
        return Long.class;
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof Long) {
            return SerializerUtil.encodeLong((Long) value);
        }
        return new byte[0];
    }

    @Override
    public Long decode(byte[] bys) {
        return SerializerUtil.decodeLong(bys);
    }
}
