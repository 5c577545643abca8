/*
 * Round-trips java.sql.Timestamp through its toString text under the type name "T".
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

import java.sql.Timestamp;

/**
 * 时间戳序列化类：UTF-8 文本 "yyyy-mm-dd hh:mm:ss.fffffffff"（Timestamp.toString 的格式）
 */
public class TimestampSerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return Timestamp.class;
    }

    @Override
    public String getTypeName() {
        return "T";
    }

    @Override
    public byte[] encode(Object value) {
        // A value that is not a Timestamp, null included, encodes as zero bytes, which decode
        // turns back into null.
        if (value instanceof Timestamp) {
            return SerializerUtil.encodeString(value.toString());
        }
        return new byte[0];
    }

    @Override
    public Timestamp decode(byte[] bys) {
        if (bys.length == 0) {
            return null;
        }
        // Timestamp.valueOf accepts the trimmed fraction that toString writes, such as ".5" for
        // 500000000 nanoseconds, and throws IllegalArgumentException on other text.
        return Timestamp.valueOf(SerializerUtil.decodeString(bys));
    }
}
