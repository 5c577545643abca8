/*
 * Encodes constants of one configured enum class as the int returned by their value() method and
 * rebuilds them with Enum.parse on that same class. The class is set through the constructor or
 * setEnumClass, and it must be non-null before getTypeName, encode or decode is called, because
 * each of them dereferences it.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

public class EnumSerializer extends DataSerializer {
    private Class enumClass;

    public EnumSerializer() {
        enumClass = null;
    }

    public EnumSerializer(Class enumClass) {
        this.enumClass = enumClass;
    }

    public void setEnumClass(Class enumClass) {
        this.enumClass = enumClass;
    }

    @Override
    public Class getValueClass() {
        return enumClass;
    }

    @Override
    public String getTypeName() {
        // The type name is the enum class's fully qualified name, so each enum class gets its own
        // tag.
        return enumClass.getName();
    }

    @Override
    public byte[] encode(Object value) {
        if (enumClass.isInstance(value)) {
            return SerializerUtil.encodeInt(((com.torrerio.data.Enum) value).value());
        }
        return new byte[0];
    }

    @Override
    public Object decode(byte[] bys) {
        return com.torrerio.data.Enum.parse(enumClass, SerializerUtil.decodeInt(bys));
    }
}
