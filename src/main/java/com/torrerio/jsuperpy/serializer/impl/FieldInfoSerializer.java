/*
 * Converts FieldInfo objects to and from the protobuf ProtoFieldInfo message under type name FI.
 * SerializerUtil maps between the domain object and the message.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.data.FieldInfo;
import com.torrerio.jsuperpy.protos.FeatureMessages;
import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * getValueClass returns FieldInfo.class.
 */
public class FieldInfoSerializer extends DataSerializer {
    @Override
    public Class getValueClass() {
        return FieldInfo.class;
    }

    @Override
    public String getTypeName() {
        return "FI";
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof FieldInfo) {
            // The result is in protobuf wire format; values that are not FieldInfo encode to an
            // empty array.
            return SerializerUtil.encodeProtoFieldInfo((FieldInfo) value).toByteArray();
        }
        return new byte[0];
    }

    @Override
    public FieldInfo decode(byte[] bys) {
        // For malformed bytes, parseFrom throws InvalidProtocolBufferException; the stack trace is
        // printed and null is returned, so callers must handle a null result.
        FeatureMessages.ProtoFieldInfo protoFieldInfo = null;
        try {
            protoFieldInfo = FeatureMessages.ProtoFieldInfo.parseFrom(bys);
            return SerializerUtil.decodeProtoFieldInfo(protoFieldInfo);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return null;
    }
}
