/*
 * Stores a java.util.Date under type name D through SerializerUtil's date codec. Non-Date values,
 * null included, encode to an empty array, and decoding depends entirely on that codec's byte
 * layout.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

import java.util.Date;

public class DateSerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return Date.class;
    }

    @Override
    public String getTypeName() {
        return "D";
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof Date) {
            return SerializerUtil.encodeDate((Date) value);
        }
        return new byte[0];
    }

    @Override
    public Date decode(byte[] bys) {
        return SerializerUtil.decodeDate(bys);
    }
}
