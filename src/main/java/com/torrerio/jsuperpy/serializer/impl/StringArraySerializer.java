/*
 * Writes each string as a length prefix followed by its SerializerUtil.encodeString bytes, joined
 * in array order, and decode reads these entries back until fewer than four bytes remain. Input
 * that is not a String[] encodes to an empty array, and an empty array encodes to zero bytes,
 * which decode turns into an empty String[].
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class StringArraySerializer extends DataSerializer  {
    @Override
    public Class getValueClass() {
        return String[].class;
    }

    @Override
    public String getTypeName() {
        return "SL";
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof String[]) {
            String[] values = (String[])value;
            int count = values.length;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            String str;
            byte[] bys, allBytes, lenBys;
            for (int i = 0; i < count; i++) {
                str = values[i];
                bys = SerializerUtil.encodeString(str);
                lenBys = SerializerUtil.encodeInt(bys.length);
                // The prefix and the body are joined in one buffer, so each string reaches the
                // stream in a single write.
                allBytes = new byte[bys.length + lenBys.length];
                System.arraycopy(lenBys, 0, allBytes, 0, lenBys.length);
                System.arraycopy(bys, 0, allBytes, lenBys.length, bys.length);
                try {
                    stream.write(allBytes);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return stream.toByteArray();
        } else {
            return new byte[0];
        }
    }

    @Override
    public String[] decode(byte[] bys) {
        ByteArrayInputStream stream = new ByteArrayInputStream(bys);
        byte[] lenBytes = new byte[4];
        ArrayList<String> results = new ArrayList<String>();
        try {
            // Each entry starts with a 4-byte length, and the loop ends when read returns fewer
            // than 4 bytes, including -1 at the end of the data. Example: ["ab", ""], where "ab"
            // encodes to two bytes, is stored as length 2, the body, then length 0 with no body,
            // and decodes to the same two strings.
            while (stream.read(lenBytes) == 4) {
                int len = SerializerUtil.decodeInt(lenBytes);
                byte[] bytes = new byte[len];
                // Reads the body into a buffer of exactly len bytes, and a length of zero gives an
                // empty body.
                stream.read(bytes);
                String strValue = SerializerUtil.decodeString(bytes);
                results.add(strValue);
            }
            String[] resultStrs = new String[results.size()];
            return results.toArray(resultStrs);
        } catch (IOException e) {
            e.printStackTrace();
            return new String[0];
        }
    }
}
