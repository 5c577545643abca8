/*
 * Handles a single Double under type name d and hands both directions to SerializerUtil's double
 * codec. Anything that is not a Double, null included, encodes to an empty array.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

public class DoubleSerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return Double.class;
    }

    @Override
    public String getTypeName() {
        return "d";
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof Double) {
            return SerializerUtil.encodeDouble((Double) value);
        }
        return new byte[0];
    }

    @Override
    public Double decode(byte[] bys) {
        return SerializerUtil.decodeDouble(bys);
    }
}
