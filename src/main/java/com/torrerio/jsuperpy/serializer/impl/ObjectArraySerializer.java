/*
 * Encodes a mixed Object[] as a sequence of runs, where each run is a maximal stretch of
 * consecutive elements that share one exact runtime class, or that are all null. encode splits the
 * array with getMaxSubSameType and writes, for each run, a count, a type tag framed as !name; and
 * then the payload. decode walks the same layout back with a ByteBuffer and flattens every run
 * into one result array. A run whose element type name is a key of listSerializers is packed as
 * one block by the matching array serializer. Any other type is written item by item through the
 * serializer that DataSerializers.find returns.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.data.Point2D;
import com.torrerio.jsuperpy.serializer.DataSerializer;
import com.torrerio.jsuperpy.serializer.DataSerializers;
import com.torrerio.jsuperpy.serializer.SerializerUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 混合列表（Object[]）序列化类
 */
public class ObjectArraySerializer extends DataSerializer {
    /**
     * Maps an element serializer's type name to the array serializer class that packs a whole run
     * of that type into one block. encode and decode both consult it, so a key added here also
     * needs a branch in each of their instanceof chains, or those chains throw
     * IllegalArgumentException.
     */
    private Map<String, Class> listSerializers = new HashMap<String, Class>();

    public ObjectArraySerializer() {
        listSerializers.put("b", BooleanArraySerializer.class);
        listSerializers.put("d", DoubleArraySerializer.class);
        listSerializers.put("f", FloatArraySerializer.class);
        listSerializers.put("i", IntegerArraySerializer.class);
        listSerializers.put("l", LongArraySerializer.class);
        listSerializers.put("s", ShortArraySerializer.class);
        listSerializers.put("P2", Point2DArraySerializer.class);
    }

    @Override
    public Class getValueClass() {
        return Object[].class;
    }

    @Override
    public String getTypeName() {
        return "OL";
    }

    /**
     * Collects into subs the run that begins at start and returns the index just past it, which
     * the caller uses as its next start. Classes are compared with ==, so an Integer never joins a
     * Long run, and nulls group only with other nulls. Example: for [1, 2, "a", null, null, 3.0],
     * calls from 0, 2, 3 and 5 return 2, 3, 5 and 6. start must be below values.length, and the
     * first element is always added, so subs is never empty.
     */
    private static int getMaxSubSameType(Object[] values, int start, ArrayList<Object> subs) {
        Object value = values[start];
        int i = start + 1;
        subs.add(value);
        Class classValue = null;

        if (value != null) {
            classValue = value.getClass();
        } else {
            classValue = null;
        }

        // Stops at the first element whose class differs from the run's class, or at the end of
        // the array.
        while (i < values.length) {
            if (values[i] != null) {
                if (values[i].getClass() == classValue) {
                    subs.add(values[i]);
                    i++;
                } else {
                    break;
                }
            } else {//都是null则添加
                if (classValue == null) {
                    subs.add(null);
                    i++;
                } else {
                    break;
                }
            }
        }
        return i;
    }

    /**
     * Writes every run back to back in array order. An empty array yields zero bytes, and anything
     * that is not an Object[] also yields an empty array; primitive arrays such as int[] are not
     * Object[].
     */
    @Override
    public byte[] encode(Object value) {
        if (value instanceof Object[]) {
            Object[] values = (Object[]) value;

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            DataSerializer serializer;
            ArrayList<Object> subs = new ArrayList<Object>();

            int start = 0;
            while (start < values.length) {
                subs.clear();

                // Moves start past the run just collected, so each element is visited once and the
                // loop ends when the array is used up.
                start = getMaxSubSameType(values, start, subs);
                if (subs.size() > 0) {
                    // Each run is built in its own stream, so a failure can discard just that run
                    // with reset before it is appended to stream.
                    ByteArrayOutputStream subStream = new ByteArrayOutputStream();
                    byte[] valueBytes;
                    try {
                        // The run header is the element count followed by the !name; tag, which
                        // decode scans byte by byte.
                        subStream.write(SerializerUtil.encodeInt(subs.size()));

                        if (subs.get(0) == null) {
                            // An all-null run carries the tag n and no payload, and decode
                            // rebuilds it from the count alone.
                            subStream.write(SerializerUtil.encodeString("!" + "n" + ";"));
                        } else {
                            // The first element's class chooses the serializer for the whole run,
                            // because getMaxSubSameType puts only one exact class in a run.
                            serializer = DataSerializers.find(subs.get(0).getClass());

                            String typeName = serializer.getTypeName();
                            subStream.write(SerializerUtil.encodeString("!" + typeName + ";"));

                            //处理数组类型
                            if (listSerializers.keySet().contains(typeName)) {
                                try {
                                    // A new array serializer is created by reflection for every
                                    // run. If creation fails, the run's stream is reset and the
                                    // run is left out of the output.
                                    DataSerializer arraySerializer = (DataSerializer) listSerializers.get(typeName).newInstance();
                                    Object itemValues = null;
                                    // The run is copied into a typed wrapper array such as
                                    // Short[], because the array serializers recognise their input
                                    // by its array type.
                                    if (arraySerializer instanceof BooleanArraySerializer) {
                                        Boolean[] subValues = new Boolean[subs.size()];
                                        itemValues = subs.toArray(subValues);
                                    } else if (arraySerializer instanceof  DoubleArraySerializer) {
                                        Double[] subValues = new Double[subs.size()];
                                        itemValues = subs.toArray(subValues);
                                    } else if (arraySerializer instanceof IntegerArraySerializer) {
                                        Integer[] subValues = new Integer[subs.size()];
                                        itemValues = subs.toArray(subValues);
                                    } else if (arraySerializer instanceof ShortArraySerializer) {
                                        Short[] subValues = new Short[subs.size()];
                                        itemValues = subs.toArray(subValues);
                                    } else if (arraySerializer instanceof FloatArraySerializer) {
                                        Float[] subValues = new Float[subs.size()];
                                        itemValues = subs.toArray(subValues);
                                    } else if (arraySerializer instanceof LongArraySerializer) {
                                        Long[] subValues = new Long[subs.size()];
                                        itemValues = subs.toArray(subValues);
                                    } else if (arraySerializer instanceof Point2DArraySerializer) {
                                        Point2D[] subValues = new Point2D[subs.size()];
                                        itemValues = subs.toArray(subValues);
                                    } else {
                                        throw new IllegalArgumentException("invalid dataserializer");
                                    }

                                    valueBytes = arraySerializer.encode(itemValues);
                                    // One length prefix covers the whole packed block, not each
                                    // item.
                                    subStream.write(SerializerUtil.encodeInt(valueBytes.length));
                                    subStream.write(valueBytes);
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                    subStream.reset();
                                } catch (InstantiationException ex) {
                                    ex.printStackTrace();
                                    subStream.reset();
                                }
                            } else {//处理普通对象
                                // Other types get a length prefix and the encoded bytes for each
                                // item, so decode can read back exactly itemCount items.
                                for (Object item : subs) {
                                    valueBytes = serializer.encode(item);
                                    subStream.write(SerializerUtil.encodeInt(valueBytes.length));
                                    subStream.write(valueBytes);
                                }
                            }
                        }
                    } catch (IOException e) {
                        // On an IOException the partial run is dropped, so no half-written header
                        // reaches stream.
                        subStream.reset();
                        e.printStackTrace();
                    }

                    try {
                        stream.write(subStream.toByteArray());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return stream.toByteArray();
        } else {
            return new byte[0];
        }
    }

    /**
     * Reads runs until the buffer is used up. Each pass consumes one header and its payload, and
     * reads the next count only if bytes remain; null or empty input returns an empty array.
     * Example: [(short)1, (short)2, "a"] encodes as a count-2 run tagged s with one length and a
     * 4-byte block packed by ShortArraySerializer, then a count-1 run tagged S with one
     * length-prefixed string. Decoding returns Short 1, Short 2 and "a".
     */
    @Override
    public Object[] decode(byte[] bys) {
        if(bys == null || bys.length == 0) {
            return new Object[0];
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(bys);
        // The first four bytes are always a run count. A count of zero ends the loop at once and
        // returns whatever was collected.
        int itemCount = byteBuffer.getInt();

        ArrayList<Object> results = new ArrayList<Object>(10);
        int bytesLen;
        byte[] valueBytes;
        byte tempByte;
        Object[] resultValues;

        while (itemCount > 0) {
            tempByte = byteBuffer.get();
            ArrayList<Byte> aryBytesTypeName = new ArrayList<Byte>();
            String typeName;

            // Every run header must start with '!' right after its count, and any other byte makes
            // decode throw.
            if (tempByte == '!') {
                // Collects the tag bytes up to the ';' terminator, leaving the terminator out.
                while (tempByte != ';') {
                    tempByte = byteBuffer.get();
                    if (tempByte != ';') {
                        aryBytesTypeName.add(tempByte);
                    }
                }
                byte[] typeNameBys = new byte[aryBytesTypeName.size()];
                for (int i = 0; i < aryBytesTypeName.size(); i++) {
                    typeNameBys[i] = aryBytesTypeName.get(i);
                }
                typeName = SerializerUtil.decodeString(typeNameBys);
                // Tag n marks a run of nulls, which has no payload to read.
                if (typeName.compareTo("n") == 0) {
                    for (int i = 0; i < itemCount; i++) {
                        results.add(null);
                    }
                } else {
                    //处理数组类型
                    if (listSerializers.keySet().contains(typeName)) {
                        // A packed run has a single length and one block, and its element count
                        // comes from the decoded array rather than from itemCount.
                        bytesLen = byteBuffer.getInt();
                        valueBytes = new byte[bytesLen];
                        byteBuffer.get(valueBytes);
                        try {
                            DataSerializer arraySerializer = (DataSerializer) listSerializers.get(typeName).newInstance();
                            // Each primitive value is boxed when it is added, so a short run comes
                            // back as Short objects.
                            if (arraySerializer instanceof BooleanArraySerializer) {
                                BooleanArraySerializer ser = (BooleanArraySerializer)arraySerializer;
                                boolean[] tempRes = ser.decode(valueBytes);
                                for (boolean v : tempRes) {
                                    results.add(v);
                                }
                            } else if (arraySerializer instanceof  DoubleArraySerializer) {
                                DoubleArraySerializer ser = (DoubleArraySerializer)arraySerializer;
                                double[] tempRes = ser.decode(valueBytes);
                                for (double v : tempRes) {
                                    results.add(v);
                                }
                            } else if (arraySerializer instanceof IntegerArraySerializer) {
                                IntegerArraySerializer ser = (IntegerArraySerializer)arraySerializer;
                                int[] tempRes = ser.decode(valueBytes);
                                for (int v : tempRes) {
                                    results.add(v);
                                }
                            } else if (arraySerializer instanceof ShortArraySerializer) {
                                ShortArraySerializer ser = (ShortArraySerializer)arraySerializer;
                                short[] tempRes = ser.decode(valueBytes);
                                for (short v : tempRes) {
                                    results.add(v);
                                }
                            } else if (arraySerializer instanceof  FloatArraySerializer) {
                                FloatArraySerializer ser = (FloatArraySerializer)arraySerializer;
                                float[] tempRes = ser.decode(valueBytes);
                                for (float v : tempRes) {
                                    results.add(v);
                                }
                            } else if (arraySerializer instanceof LongArraySerializer) {
                                LongArraySerializer ser = (LongArraySerializer)arraySerializer;
                                long[] tempRes = ser.decode(valueBytes);
                                for (long v : tempRes) {
                                    results.add(v);
                                }
                            } else if (arraySerializer instanceof Point2DArraySerializer) {
                                Point2DArraySerializer ser = (Point2DArraySerializer)arraySerializer;
                                Point2D[] tempRes = ser.decode(valueBytes);
                                for (Point2D v : tempRes) {
                                    results.add(v);
                                }
                            } else {
                                throw new IllegalArgumentException("invalid dataserializer");
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InstantiationException ex) {
                            ex.printStackTrace();
                        }
                    } else {//处理普通对象
                        // A plain run finds its serializer by type name and reads itemCount
                        // length-prefixed items.
                        DataSerializer ser = DataSerializers.find(typeName);
                        for (int i = 0; i < itemCount; i++) {
                            bytesLen = byteBuffer.getInt();
                            valueBytes = new byte[bytesLen];
                            byteBuffer.get(valueBytes);
                            results.add(ser.decode(valueBytes));
                        }
                    }
                }

                // Reaching the buffer limit exactly is the normal exit. Otherwise the next four
                // bytes must be the count of the following run.
                if (byteBuffer.position() == byteBuffer.limit()) {
                    resultValues = new Object[results.size()];
                    return results.toArray(resultValues);
                } else {
                    itemCount = byteBuffer.getInt();
                }
            } else {
                throw new IllegalArgumentException("Invalid input bytes");
            }
        }

        resultValues = new Object[results.size()];
        return results.toArray(resultValues);
    }
}
