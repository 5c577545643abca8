/*
 * Handles a single Boolean under type name b and hands both directions to SerializerUtil's boolean
 * codec. encode returns an empty array for anything that is not a Boolean, null included.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

public class BooleanSerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return Boolean.class;
    }

    @Override
    public String getTypeName() {
        return "b";
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof Boolean) {
            return SerializerUtil.encodeBoolean((Boolean) value);
        }
        return new byte[0];
    }

    @Override
    public Boolean decode(byte[] bys) {
        return SerializerUtil.decodeBoolean(bys);
    }
}
