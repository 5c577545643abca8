/*
 * Encodes any value as the SerializerUtil.encodeString bytes of its toString() result, so input
 * that is not a String is stored as its text form, and decode turns bytes back into a String.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

public class StringSerializer extends DataSerializer {
    @Override
    public String getTypeName() {
        return "S";
    }

    @Override
    public Class getValueClass() {
        return String.class;
    }

    @Override
    public byte[] encode(Object value) {
        return SerializerUtil.encodeString(value.toString());
    }

    @Override
    public String decode(byte[] bys) {
        return SerializerUtil.decodeString(bys);
    }
}
