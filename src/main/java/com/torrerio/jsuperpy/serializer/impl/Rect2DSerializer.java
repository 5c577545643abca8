/*
 * Converts a Rectangle2D to and from a protobuf ProtoRect message, with SerializerUtil mapping the
 * fields in both directions. encode returns an empty array for other input or on any exception,
 * and decode returns null when parsing or conversion fails, so neither method lets an Exception
 * escape.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.data.Rectangle2D;
import com.torrerio.jsuperpy.protos.RectMessages;
import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

/**
 * Rectangle2D序列化类
 */
public class Rect2DSerializer extends DataSerializer {
    @Override
    public String getTypeName() {
        return "R";
    }

    @Override
    public Class getValueClass() {
        return Rectangle2D.class;
    }

    @Override
    public byte[] encode(Object value) {
        try {
            if (value instanceof Rectangle2D) {
                return SerializerUtil.encodeProtoRect((Rectangle2D)value).toByteArray();
            } else {
                return new byte[0];
            }
        } catch (Exception e) {
            return new byte[0];
        }
    }

    @Override
    public Rectangle2D decode(byte[] bys) {
        try {
            RectMessages.ProtoRect protoRect = RectMessages.ProtoRect.parseFrom(bys);
            return SerializerUtil.decodeProtoRect(protoRect);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
