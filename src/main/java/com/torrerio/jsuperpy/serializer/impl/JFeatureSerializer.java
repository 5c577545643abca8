/*
 * Converts JFeature objects to and from the protobuf ProtoFeature message under type name F, with
 * SerializerUtil mapping between the feature and the message.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.JFeature;
import com.torrerio.jsuperpy.protos.FeatureMessages;
import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

public class JFeatureSerializer extends DataSerializer {
    @Override
    public String getTypeName() {
        return "F";
    }

    @Override
    public Class getValueClass() {
        return JFeature.class;
    }

    @Override
    public byte[] encode(Object value) {
        // Both a wrong value type and any exception thrown during conversion produce an empty
        // array, so the two cases look the same to callers.
        try {
            if (value instanceof JFeature) {
                return SerializerUtil.encodeProtoFeature((JFeature) value).toByteArray();
            }
            return new byte[0];
        } catch (Exception e){
            return new byte[0];
        }

    }

    @Override
    public JFeature decode(byte[] bys) {
        // Parse or conversion failures of any kind return null instead of propagating, so callers
        // must expect null.
        try {
            FeatureMessages.ProtoFeature protoFeature = FeatureMessages.ProtoFeature.parseFrom(bys);
            return SerializerUtil.decodeProtoFeature(protoFeature);
        } catch (Exception e) {
            return null;
        }
    }
}
