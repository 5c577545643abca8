/*
 * Converts boolean arrays to one byte per element and back, under the type name bL. encode accepts
 * both primitive and boxed arrays and writes 1 for true and 0 for false. decode reads any nonzero
 * byte as true.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;

public class BooleanArraySerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return boolean[].class;
    }

    @Override
    public String getTypeName() {
        return "bL";
    }

    @Override
    public byte[] encode(Object value) {
        // Output length equals input length: for example {true, false, true} becomes the bytes 1,
        // 0, 1. Any other value type, null included, yields an empty array.
        if (value instanceof boolean[]) {
            boolean[] values = (boolean[]) value;
            byte[] bys = new byte[values.length];
            for (int i = 0; i < values.length; i++) {
                if (values[i]) {
                    bys[i] = 1;
                } else {
                    bys[i] = 0;
                }
            }
            return bys;
        } else if (value instanceof Boolean[]) {
            Boolean[] values = (Boolean[]) value;
            byte[] bys = new byte[values.length];
            for (int i = 0; i < values.length; i++) {
                if (values[i]) {
                    bys[i] = 1;
                } else {
                    bys[i] = 0;
                }
            }
            return bys;
        }
        return new byte[0];
    }

    @Override
    public boolean[] decode(byte[] bys) {
        if (bys != null) {
            boolean[] values = new boolean[bys.length];
            for (int i = 0; i < bys.length; i++) {
                // Only zero maps to false, so bytes such as 2 or -1 decode as true. A null input
                // returns an empty array.
                if (bys[i] == 0) {
                    values[i] = false;
                } else {
                    values[i] = true;
                }
            }
            return values;
        }
        return new boolean[0];
    }
}
