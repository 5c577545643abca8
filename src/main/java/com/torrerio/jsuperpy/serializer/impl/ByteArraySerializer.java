/*
 * Passes raw byte arrays through unchanged under type name BL. encode returns the caller's own
 * array and decode returns its input as given.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;

import java.io.UnsupportedEncodingException;

public class ByteArraySerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return byte[].class;
    }

    @Override
    public String getTypeName() {
        return "BL";
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof byte[]) {
            return (byte[]) value;
        } else if (value instanceof String) {
            try {
                // Strings are accepted too and stored as their UTF-8 bytes, but decoding them
                // gives back bytes, not a String.
                return ((String) value).getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return new byte[0];
    }

    @Override
    public byte[] decode(byte[] bys) {
        return bys;
    }
}
