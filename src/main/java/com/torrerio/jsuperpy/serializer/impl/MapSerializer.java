/*
 * Serializes a Map as a flat sequence of entries: each key and value is first serialized through
 * DataSerializers and then written with a 4-byte length prefix. decode reads those pairs back into
 * a HashMap. The private helpers writeBytesAndLength and readBytesAndLength define the framing
 * used in both directions, and decode relies on readBytesAndLength returning an empty array to
 * detect the end of the data.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.DataSerializers;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class MapSerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return Map.class;
    }

    @Override
    public String getTypeName() {
        return "M";
    }

    private void writeBytesAndLength(OutputStream stream, byte[] bytes) {
        try {
            // The prefix is written with SerializerUtil.encodeInt and read back with decodeInt
            // from a 4-byte buffer, so the two helpers must stay in step. Write exceptions are
            // printed, not propagated.
            stream.write(SerializerUtil.encodeInt(bytes.length));
            stream.write(bytes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private byte[] readBytesAndLength(InputStream stream) {
        try {
            byte[] len = new byte[4];
            // Returns an empty array on a short read, a negative length, a length larger than the
            // bytes still available, or an exception. For example, a prefix decoding to 10 with
            // only 6 bytes left yields an empty array.
            if (stream.read(len) == 4) {
                int nLenBytes = SerializerUtil.decodeInt(len);
                if (nLenBytes < 0 || nLenBytes > stream.available()) {
                    return new byte[0];
                }
                byte[] bytes = new byte[nLenBytes];
                if (stream.read(bytes) == nLenBytes) {
                    return bytes;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new byte[0];
    }


    @Override
    public byte[] encode(Object value) {

        if (value instanceof Map) {
            // Entries are written in the map's own iteration order, so the byte layout follows
            // that order.
            Map<Object, Object> values = (Map<Object, Object>) value;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Each entry is written as a length-prefixed key followed by a length-prefixed value
            for (Object key : values.keySet()) {
                writeBytesAndLength(stream, DataSerializers.serialize(key));
                writeBytesAndLength(stream, DataSerializers.serialize(values.get(key)));
            }
            return stream.toByteArray();
        }
        return new byte[0];
    }


    @Override
    public Map<Object, Object> decode(byte[] bys) {
        ByteArrayInputStream stream = new ByteArrayInputStream(bys);
        Map<Object, Object> results = new HashMap<>();
        // The loop ends at the first zero-length key or value, which is also what
        // readBytesAndLength returns once the stream is exhausted. An entry whose key or value
        // serializes to zero bytes therefore ends decoding at that point.
        while (true) {
            byte[] keyBytes = readBytesAndLength(stream);
            if (keyBytes.length == 0) {
                break;
            }
            byte[] valueBytes = readBytesAndLength(stream);
            if (valueBytes.length == 0) {
                break;
            }

            // When a key appears twice, the last value read wins, because HashMap.put replaces the
            // earlier one.
            results.put(DataSerializers.deserialize(keyBytes), DataSerializer.deserialize(valueBytes));
        }
        return results;
    }
}
