/*
 * Converts a ProcessInfo to and from a protobuf ProtoProcessInfo message holding its code, its
 * entry class and its arguments. Each argument value is serialized on its own through
 * DataSerializers.serialize and stored as bytes under its name in the kvargs map, and decode
 * reverses this entry by entry with DataSerializers.deserialize. Input that is not a ProcessInfo
 * encodes to an empty array.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.jsuperpy.ProcessInfo;
import com.torrerio.jsuperpy.protos.ProcessInfoMessage;
import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.DataSerializers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 处理信息序列化类
 */
public class ProcessInfoSerializer extends DataSerializer {
    @Override
    public String getTypeName() {
        return "PI";
    }

    @Override
    public Class getValueClass() {
        return ProcessInfo.class;
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof ProcessInfo) {
            ProcessInfo processInfo = (ProcessInfo) value;
            ProcessInfoMessage.ProtoProcessInfo.Builder builder = ProcessInfoMessage.ProtoProcessInfo.newBuilder()
                    .setPyCode(processInfo.getPyCode())
                    .setPyEntryClass(processInfo.getEntryClass());
            Map<String, Object> args = processInfo.getArgs();
            String name;
            Object argValue;
            // Each argument becomes one kvargs entry that maps its name to the serialized bytes of
            // its value.
            for (Iterator it = args.keySet().iterator(); it.hasNext(); ) {
                name = (String) it.next();
                argValue = args.get(name);
                builder.putKvargs(name, ByteString.copyFrom(DataSerializers.serialize(argValue)));
            }
            return builder.build().toByteArray();
        } else {
            return new byte[0];
        }
    }

    @Override
    public ProcessInfo decode(byte[] bys) {
        // Null input returns null, and a parse failure prints the error and also returns null, so
        // callers check for null rather than catch an exception.
        if (bys == null) {
            return null;
        }

        ProcessInfoMessage.ProtoProcessInfo protoProcessInfo = null;
        try {
            protoProcessInfo = ProcessInfoMessage.ProtoProcessInfo.parseFrom(bys);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            return null;
        }

        Map<String, Object> args = new HashMap<String, Object>();
        Map<String, ByteString> kvArgs = protoProcessInfo.getKvargsMap();
        String name;
        ByteString byteValue;
        Object argValue;
        // Rebuilds the arguments into a new HashMap, passing each value back through
        // DataSerializers.deserialize.
        for (Iterator it = kvArgs.keySet().iterator(); it.hasNext();) {
            name = (String) it.next();
            byteValue = kvArgs.get(name);
            argValue = DataSerializers.deserialize(byteValue.toByteArray());
            args.put(name, argValue);
            }

        return new ProcessInfo(protoProcessInfo.getPyCode(), protoProcessInfo.getPyEntryClass(), args);

    }
}
