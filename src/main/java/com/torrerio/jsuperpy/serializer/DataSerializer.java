/*
 * Defines the base serializer and the framed byte layout that every serializer shares. serialize
 * writes '!', the type name and ';', then the raw bytes from the subclass's encode. The static
 * deserialize reads that frame back and hands the type name and the remaining bytes to
 * DataSerializers.decode, which picks the matching serializer.
 */
package com.torrerio.jsuperpy.serializer;

/**
 * <p>
 * 表达式 = !DataSerializerName;实际 bytes
 */
public abstract class DataSerializer {
    public DataSerializer() {
    }

    /**
     * 返回 ValueClass
     */
    public abstract Class getValueClass();

    /**
     * 返回 TypeName
     */
    public abstract String getTypeName();

    /**
     * 将 value 的值序列化成 byte[]
     *
     * @param value 输入的 value
     * @return 返回序列化后的 value
     */
    public abstract byte[] encode(Object value);

    /**
     * 将 byte[] 的值反序列化成原来的对象
     *
     * @param bytes 输入的 byte[]
     * @return 反序列化成原来的对象
     */
    public abstract Object decode(byte[] bytes);

    /**
     * A null value carries only the '!n;' frame with no payload.
     */
    private byte[] serializeNull() {
        byte[] typeNameBytes = SerializerUtil.encodeString("!n;");
        if (null == typeNameBytes || typeNameBytes.length == 0) {
            throw new RuntimeException("Failed to serialize type name !n;");
        }
        return typeNameBytes;
    }

    /**
     * 序列化
     *
     * @param value 序列化对象所传入的值
     * @return byte[] 格式 !(DataSerializer.getTypeName());
     */
    public byte[] serialize(Object value) {
        if (value == null) {
            return serializeNull();
        }
        // The prefix is rebuilt on each call from getTypeName, e.g. "!i;" for the name "i".
        byte[] typeNameBytes = SerializerUtil.encodeString(String.format("!%s;", this.getTypeName()));
        if (null == typeNameBytes || typeNameBytes.length == 0) {
            throw new RuntimeException("Failed to serialize type name " + this.getTypeName());
        }

        byte[] valueBytes = encode(value);
        // A null result from encode becomes an empty payload, so the frame alone is written.
        valueBytes = valueBytes == null ? new byte[0] : valueBytes;

        byte[] resBytes = new byte[typeNameBytes.length + valueBytes.length];
        System.arraycopy(typeNameBytes, 0, resBytes, 0, typeNameBytes.length);
        System.arraycopy(valueBytes, 0, resBytes, typeNameBytes.length, valueBytes.length);
        return resBytes;
    }

    /**
     * 通过输入的 指定字符串表达式的 byte[] 反序列化出原来的对象
     *
     * @param bytes 序列化字符串后的 byte[]
     * @return 返回反序列化后的对象
     */
    public static Object deserialize(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        int nPos = -1;
        // 33 and 59 are '!' and ';' in ASCII; the first ';' after the '!' ends the type name, so
        // type names cannot contain ';'.
        if (bytes[0] == 33) {
            for (int i = 1; i < bytes.length; i++) {
                if (bytes[i] == 59) {
                    nPos = i;
                    break;
                }
            }
            if (nPos == -1) {
                throw new IllegalArgumentException("Cannot find valid type name");
            }

            // Example: "!i;" followed by 4 value bytes gives nPos = 2, a 1-byte type name "i" and
            // a 4-byte payload.
            byte[] typeBytes = new byte[nPos - 1];
            System.arraycopy(bytes, 1, typeBytes, 0, nPos - 1);
            String typeName = SerializerUtil.decodeString(typeBytes);
            if (typeName.isEmpty()) {
                throw new IllegalArgumentException("Cannot find valid type name");
            }
            // Everything after the ';' is the payload; it may be empty, as with '!n;'.
            byte[] valueBytes = new byte[bytes.length - nPos - 1];
            System.arraycopy(bytes, nPos + 1, valueBytes, 0, valueBytes.length);
            return DataSerializers.decode(typeName, valueBytes);
        } else {
            throw new IllegalArgumentException("invalid input bytes");
        }
    }
}
