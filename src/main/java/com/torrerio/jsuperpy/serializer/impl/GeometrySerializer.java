/*
 * Converts Geometry objects to and from the protobuf ProtoGeometry message under type name G, with
 * SerializerUtil mapping between the object and the message.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.data.Geometry;
import com.torrerio.jsuperpy.protos.FeatureMessages;
import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

public class GeometrySerializer extends DataSerializer {
    @Override
    public String getTypeName() {
        return "G";
    }

    @Override
    public Class getValueClass() {
        return Geometry.class;
    }

    @Override
    public byte[] encode(Object value) {
        // Any exception thrown during conversion also produces an empty array, so an empty result
        // cannot tell a wrong value type apart from a failed encoding.
        try {
            if (value instanceof Geometry) {
                return SerializerUtil.encodeProtoGeometry((Geometry) value).toByteArray();
            }
            return new byte[0];
        } catch (Exception e) {
            return new byte[0];
        }
    }

    @Override
    public Geometry decode(byte[] bys) {
        // Parse or conversion failures of any kind return null instead of propagating, so callers
        // must expect null.
        try {
            FeatureMessages.ProtoGeometry protoGeometry = FeatureMessages.ProtoGeometry.parseFrom(bys);
            return SerializerUtil.decodeProtoGeometry(protoGeometry);
        } catch (Exception e) {
            return null;
        }
    }
}
