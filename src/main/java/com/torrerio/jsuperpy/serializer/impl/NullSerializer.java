/*
 * Encodes any value as zero bytes under the type name "n" and decodes any bytes to null;
 * getValueClass gives null rather than a class.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;

/**
 * 空对象序列化类：null 写作 "!n;"，不带数据
 */
public class NullSerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return null;
    }

    @Override
    public String getTypeName() {
        return "n";
    }

    @Override
    public byte[] encode(Object value) {
        return new byte[0];
    }

    @Override
    public Object decode(byte[] bys) {
        return null;
    }
}
