/*
 * Converts field values, geometries, rectangles and whole features to and from byte arrays and
 * protobuf messages. Fixed-width numbers use big-endian buffers, booleans and text use UTF-8 text,
 * and dates use one shared "yyyy-MM-dd HH:mm:ss" formatter. Geometries are flattened into a parts
 * list of per-part point counts plus a flat list of alternating x and y values. The GT encoder
 * also splits regions and marks each sub-region's first ring with a negative count, which
 * decodeProtoGeometry removes with an absolute value. Features carry parallel field-info and value
 * lists, and decoding picks a serializer per field through getFieldSerializer.
 */
package com.torrerio.jsuperpy.serializer;

import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoPoint;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Rectangle2D;
import com.torrerio.jsuperpy.JFeature;
import com.torrerio.jsuperpy.protos.FeatureMessages;
import com.torrerio.jsuperpy.protos.RectMessages;
import com.torrerio.jsuperpy.serializer.impl.BooleanSerializer;
import com.torrerio.jsuperpy.serializer.impl.ByteArraySerializer;
import com.torrerio.jsuperpy.serializer.impl.ByteSerializer;
import com.torrerio.jsuperpy.serializer.impl.DateSerializer;
import com.torrerio.jsuperpy.serializer.impl.DoubleSerializer;
import com.torrerio.jsuperpy.serializer.impl.FloatSerializer;
import com.torrerio.jsuperpy.serializer.impl.IntegerSerializer;
import com.torrerio.jsuperpy.serializer.impl.LongSerializer;
import com.torrerio.jsuperpy.serializer.impl.ShortSerializer;
import com.torrerio.jsuperpy.serializer.impl.StringSerializer;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 字段值、几何对象、矩形和要素的编码与解码工具
 */
public final class SerializerUtil {
    /**
     * Every member is static, so the constructor is private and the class is never instantiated.
     */
    private SerializerUtil() {
    }

    /**
     * Shared by encodeDate and decodeDate; its pattern stops at seconds, so 12:00:00.750 encodes
     * as "12:00:00" and decodes as 12:00:00.000.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 根据FieldType类型获取具体的属性字段序列化类
     * @param fieldType 字段类型
     * @return 具体的字段序列化类，没有任何匹配时返回null
     */
    public static DataSerializer getFieldSerializer(FieldType fieldType) {
        // Each call builds a new serializer; TEXT, WTEXT, CHAR and JSONB all map to
        // StringSerializer.
        if (fieldType == FieldType.BOOLEAN) {
            return new BooleanSerializer();
        } else if (fieldType == FieldType.BYTE) {
            return new ByteSerializer();
        } else if (fieldType == FieldType.INT16) {
            return new ShortSerializer();
        } else if (fieldType == FieldType.INT32) {
            return new IntegerSerializer();
        } else if (fieldType == FieldType.INT64) {
            return new LongSerializer();
        } else if (fieldType == FieldType.SINGLE) {
            return new FloatSerializer();
        } else if (fieldType == FieldType.DOUBLE) {
            return new DoubleSerializer();
        } else if (fieldType == FieldType.DATETIME) {
            return new DateSerializer();
        } else if (fieldType == FieldType.LONGBINARY) {
            return new ByteArraySerializer();
        } else if (fieldType == FieldType.TEXT) {
            return new StringSerializer();
        } else if (fieldType == FieldType.WTEXT) {
            return new StringSerializer();
        } else if (fieldType == FieldType.CHAR) {
            return new StringSerializer();
        }  else if (fieldType == FieldType.JSONB) {
            return new StringSerializer();
        }
        // Any other type, including null, yields null; decodeProtoFeature then leaves that field's
        // value null.
        return null;
    }

    //#region decode 解码
    /**
     * 解码boolean类型，跨平台需要健壮。当bytes长度为0时，返回null，而不是"null"。其他语言也统一
     */
    public static Boolean decodeBoolean(byte[] bytes) {
        // An empty array stands for a null value, matching the ByteString.EMPTY that
        // encodeProtoFeature writes for null values.
        if (bytes.length == 0) {
            return null;
        }
        String value = "";
        try {
            value = new String(bytes, "UTF-8");
            // parseBoolean gives true only for "true" in any letter case; other text such as "1"
            // or "yes" gives false, not null.
            return Boolean.parseBoolean(value);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static Byte decodeByte(byte[] bytes) {
        if (bytes.length == 0) {
            return null;
        }
        // 统一使用4字节的int类型，其他语言不需要面对是否需要强转问题
        int value = decodeInt(bytes);
        // encodeByte writes four bytes, and the cast keeps only the low 8 bits: 300 (0x0000012C)
        // becomes 44 and 255 becomes -1; the array must hold at least four bytes, or getInt throws
        // BufferUnderflowException.
        return (byte)value;
    }

    /**
     * Returns the whole UTF-8 text written by encodeChar as a String, not a single char; empty
     * input gives null, unlike decodeString.
     */
    public static String decodeChar(byte[] bytes) {
        if (bytes.length == 0) {
            return null;
        }
        String value = "";
        try {
            value = new String(bytes, "UTF-8");
            return value;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static Short decodeShort(byte[] bytes) {
        if (bytes.length == 0) {
            return null;
        }
        // Reads the first two bytes big-endian and ignores any extra bytes: {0x01, 0x02} gives
        // 258; fewer than two bytes throws BufferUnderflowException.
        return ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).getShort();
    }


    public static Integer decodeInt(byte[] bytes) {
        if (bytes.length == 0) {
            return null;
        }
        // Reads the first four bytes big-endian: {0, 0, 1, 0} gives 256; shorter input throws
        // BufferUnderflowException.
        return ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).getInt();
    }


    public static Long decodeLong(byte[] bytes) {
        if (bytes.length == 0) {
            return null;
        }
        // Needs at least eight bytes, matching the eight written by encodeLong.
        return ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).getLong();
    }

    public static Float decodeFloat(byte[] bytes) {
        if (bytes.length == 0) {
            return null;
        }
        // Reinterprets four big-endian bytes as IEEE 754 float bits, the layout encodeFloat
        // writes.
        return ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).getFloat();
    }

    public static Double decodeDouble(byte[] bytes) {
        if (bytes.length == 0) {
            return null;
        }
        // Reinterprets eight big-endian bytes as IEEE 754 double bits, the layout encodeDouble
        // writes.
        return ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).getDouble();
    }

    /**
     * String类型统一UTF-8，跨平台时也是统一的。
     */
    public static String decodeString(byte[] bytes) {
        // Unlike the other decoders, empty input yields an empty string rather than null.
        if (bytes.length == 0) {
            return "";
        }
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * 这里时间统一到秒
     */
    public static Date decodeDate(byte[] bytes) {
        if (bytes.length == 0) {
            return null;
        }
        // 这个是通用的,只管处理都是UTF-8方式的导入进去格式化
        Date date = null;
        try {
            // parse reads from the start of the text; text not in the shared pattern raises
            // ParseException, and that case returns null.
            date = dateFormat.parse(decodeString(bytes));
        } catch (ParseException e) {
            return null;
        }
        return date;
    }

    public static Geometry decodeProtoGeometry(FeatureMessages.ProtoGeometry protoGeometry) {
        Geometry geo = null;
        GeometryType geoType = (GeometryType) com.torrerio.data.Enum.parse(GeometryType.class, protoGeometry.getGeotype());
        if (geoType == GeometryType.GEOPOINT) {
            // A point reads only the first two coordinates and ignores the parts list.
            geo = new GeoPoint(protoGeometry.getPoints(0), protoGeometry.getPoints(1));
        } else if (geoType == GeometryType.GEOLINE) {
            geo = new GeoLine();
            // index walks the one flat points list across all parts, and each part consumes twice
            // its count: parts [2, 3] with ten values give part 0 indices 0-3 and part 1 indices
            // 4-9.
            int index = 0;
            List<Integer> parts = protoGeometry.getPartsList();
            for (Integer part : parts) {
                Point2Ds pnts = new Point2Ds();
                for (int i = 0; i < part; i++) {
                    pnts.add(new Point2D(protoGeometry.getPoints(index), protoGeometry.getPoints(index + 1)));
                    index += 2;
                }
                ((GeoLine) geo).addPart(pnts);
            }
        } else if (geoType == GeometryType.GEOREGION) {
            geo = new GeoRegion();
            int index = 0;
            List<Integer> parts = protoGeometry.getPartsList();
            for (Integer part : parts) {
                Point2Ds pnts = new Point2Ds();
                // 外环的点数以负数标记，取绝对值得到实际点数
                Integer partCount = Math.abs(part);
                // The absolute value lets both encoders' output decode the same way, but
                // sub-region grouping is lost: parts [-4, 3, -5] become one region with rings of
                // 4, 3 and 5 points.
                for (int i = 0; i < partCount; i++) {
                    pnts.add(new Point2D(protoGeometry.getPoints(index), protoGeometry.getPoints(index + 1)));
                    index += 2;
                }
                ((GeoRegion) geo).addPart(pnts);
            }
        } else {
            // Any geometry type other than point, line or region is rejected.
            throw new IllegalArgumentException("Unsupported geometry type " + geoType);
        }
        return geo;
    }

    public static FieldInfo decodeProtoFieldInfo(FeatureMessages.ProtoFieldInfo protoFieldInfo) {
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.setType((FieldType) com.torrerio.data.Enum.parse(FieldType.class, protoFieldInfo.getFieldType()));
        fieldInfo.setName(protoFieldInfo.getName());
        String caption = protoFieldInfo.getCaption();
        if (caption != null) {
            fieldInfo.setCaption(caption);
        } else {
            fieldInfo.setCaption(protoFieldInfo.getName());
        }
        String defaultValue = protoFieldInfo.getDefaultValue();
        // An empty default value is treated as absent and left unset on the FieldInfo.
        if (defaultValue != null && !defaultValue.isEmpty()) {
            fieldInfo.setDefaultValue(defaultValue);
        }
        // Maximum length and the two flags are copied as stored, with no checks.
        fieldInfo.setMaxLength(protoFieldInfo.getMaxLength());
        fieldInfo.setRequired(protoFieldInfo.getIsRequired());
        fieldInfo.setZeroLengthAllowed(protoFieldInfo.getIsZeroLengthAllowed());
        return fieldInfo;
    }

    //endregion decode

    //#region encode 编码
    public static byte[] encodeByte(Byte value) {
        // The byte is widened with sign extension to a four-byte int, so -1 becomes FF FF FF FF; a
        // null Byte throws NullPointerException on unboxing.
        return ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(value).array();
    }

    public static byte[] encodeInt(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(value).array();
    }

    public static byte[] encodeDouble(double value) {
        return ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN).putDouble(value).array();
    }

    public static byte[] encodeFloat(float value) {
        // 这里需要强制使用大端模式存储
        return ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putFloat(value).array();
    }

    public static byte[] encodeLong(long value) {
        return ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN).putLong(value).array();
    }

    public static byte[] encodeBoolean(boolean bl) {
        // Stored as the UTF-8 text "true" or "false", which decodeBoolean parses back.
        return encodeString(new Boolean(bl).toString());
    }

    public static byte[] encodeShort(short value) {
        // Two big-endian bytes, read back by decodeShort.
        return ByteBuffer.allocate(2).order(ByteOrder.BIG_ENDIAN).putShort(value).array();
    }

    public static byte[] encodeString(String value) {
        try {
            // value must not be null; the empty-array fallback reads back as null or "" in the
            // decoders.
            return value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    public static byte[] encodeDate(Date value) {
        // Shares its pattern with decodeDate, so milliseconds are dropped in the round trip.
        return SerializerUtil.dateFormat.format(value).getBytes();
    }

    public static byte[] encodeChar(char value) {
        // Wraps the single char in a one-character String; decodeChar returns it as a String.
        return new String(new char[]{value}).getBytes();
    }

    public static FeatureMessages.ProtoFieldInfo encodeProtoFieldInfo(FieldInfo field) {
        // The field type is stored as its integer value(), which decodeProtoFieldInfo maps back
        // with Enum.parse; protobuf string setters throw NullPointerException on null, so name,
        // caption and default value must be non-null.
        return FeatureMessages.ProtoFieldInfo.newBuilder()
                .setFieldType(field.getType().value())
                .setName(field.getName())
                .setCaption(field.getCaption())
                .setDefaultValue(field.getDefaultValue())
                .setIsRequired(field.isRequired())
                .setIsZeroLengthAllowed(field.isZeroLengthAllowed())
                .setMaxLength(field.getMaxLength())
                .build();
    }

    public static FeatureMessages.ProtoGeometry encodeProtoGeometry(Geometry geo) {
        FeatureMessages.ProtoGeometry.Builder builder = FeatureMessages.ProtoGeometry.newBuilder()
                .setGeotype(geo.getType().value());
        // parts gets one point count per part and points gets two values per point: a line with
        // parts of 2 and 3 points gives parts [2, 3] and ten values.
        ArrayList<Integer> parts = new ArrayList<>(8);
        ArrayList<Double> points = new ArrayList<>(256);
        if (geo.getType() == GeometryType.GEOPOINT) {
            GeoPoint geoPnt = (GeoPoint)geo;
            // A point is written as one part with count 1, though decodeProtoGeometry reads only
            // its first two values.
            parts.add(Integer.valueOf(1));
            points.add(Double.valueOf(geoPnt.getX()));
            points.add(Double.valueOf(geoPnt.getY()));
        } else if (geo.getType() == GeometryType.GEOLINE) {
            GeoLine geoLine = (GeoLine)geo;
            for (int i = 0; i < geoLine.getPartCount(); ++i) {
            	Point2Ds part = geoLine.getPart(i);
                parts.add(Integer.valueOf(part.getCount()));
                for (int j = 0; j < part.getCount(); ++j) {
                    points.add(Double.valueOf(part.getItem(j).getX()));
                    points.add(Double.valueOf(part.getItem(j).getY()));
                }
            }
        } else if (geo.getType() == GeometryType.GEOREGION) {
            GeoRegion geoRegion = (GeoRegion)geo;
            for (int i = 0; i < geoRegion.getPartCount(); ++i) {
            	Point2Ds part = geoRegion.getPart(i);
                // Region rings are all written with positive counts, so the layout matches that of
                // lines.
                parts.add(Integer.valueOf(part.getCount()));
                for (int j = 0; j < part.getCount(); ++j) {
                    points.add(Double.valueOf(part.getItem(j).getX()));
                    points.add(Double.valueOf(part.getItem(j).getY()));
                }
            }
        } else {
            throw new IllegalArgumentException("Unsupported geometry type " + geo.getType());
        }
        // Geometry types other than point, line and region throw before this point, so no empty
        // message is built for them.
        return builder.addAllParts(parts).addAllPoints(points).build();
    }

    public static byte[] serializeGeometry(Geometry geo) {
        return encodeProtoGeometry(geo).toByteArray();
    }

    /**
     * parseFrom throws InvalidProtocolBufferException on malformed bytes; the parsed message then
     * decodes like any other.
     */
    public static Geometry deserializeGeometry(byte[] bytes) throws InvalidProtocolBufferException {
        return decodeProtoGeometry(FeatureMessages.ProtoGeometry.parseFrom(bytes));
    }

    /**
     * 面对象先分解为子面再编码，每个子面第一个部分的点数以负数标记
     * @param geo 原始Geometry
     * @return 二进制数据
     */
    public static byte[] serializeGeometryGT(Geometry geo) {
        return encodeProtoGeometryGT(geo).toByteArray();
    }

    /**
     * Points and lines are encoded exactly as in encodeProtoGeometry; only regions differ.
     */
    public static FeatureMessages.ProtoGeometry encodeProtoGeometryGT(Geometry geo) {
        FeatureMessages.ProtoGeometry.Builder builder = FeatureMessages.ProtoGeometry.newBuilder()
                .setGeotype(geo.getType().value());
        ArrayList<Integer> parts = new ArrayList<>(8);
        ArrayList<Double> points = new ArrayList<>(256);
        if (geo.getType() == GeometryType.GEOPOINT) {
            GeoPoint geoPnt = (GeoPoint)geo;
            parts.add(Integer.valueOf(1));
            points.add(Double.valueOf(geoPnt.getX()));
            points.add(Double.valueOf(geoPnt.getY()));
        } else if (geo.getType() == GeometryType.GEOLINE) {
            GeoLine geoLine = (GeoLine)geo;
            for (int i = 0; i < geoLine.getPartCount(); ++i) {
            	Point2Ds part = geoLine.getPart(i);
                parts.add(Integer.valueOf(part.getCount()));
                for (int j = 0; j < part.getCount(); ++j) {
                    points.add(Double.valueOf(part.getItem(j).getX()));
                    points.add(Double.valueOf(part.getItem(j).getY()));
                }
            }
        } else if (geo.getType() == GeometryType.GEOREGION) {
            GeoRegion geoRegion = (GeoRegion)geo;
            // Rings are regrouped into sub-regions before encoding, so each group's outer ring can
            // be marked.
            GeoRegion[] geoSubs = protectedDecomposeRegion(geoRegion);
            for (GeoRegion geoSub : geoSubs) {
                for (int i = 0; i < geoSub.getPartCount(); ++i) {
                	Point2Ds part = geoSub.getPart(i);
                    // If a region splits into a sub-region with a 5-point outer ring and a 4-point
                    // hole, plus a 6-point sub-region, parts becomes [-5, 4, -6].
                    if (i == 0) {
                        // 标记外多边形
                        parts.add(Integer.valueOf(-part.getCount()));
                    } else {
                        parts.add(Integer.valueOf(part.getCount()));
                    }
                    for (int j = 0; j < part.getCount(); ++j) {
                        points.add(Double.valueOf(part.getItem(j).getX()));
                        points.add(Double.valueOf(part.getItem(j).getY()));
                    }
                }
            }
        } else {
            throw new IllegalArgumentException("Unsupported geometry type " + geo.getType());
        }
        return builder.addAllParts(parts).addAllPoints(points).build();
    }

    private static GeoRegion[] protectedDecomposeRegion(GeoRegion geoRegion) {
        // A single-part region is returned as-is; otherwise protectedDecompose's result is used,
        // and encodeProtoGeometryGT treats part 0 of each returned sub-region as its outer ring.
        if (geoRegion.getPartCount() == 1) {
            return new GeoRegion[] { geoRegion };
        }else
            return geoRegion.protectedDecompose();
    }

    public static RectMessages.ProtoRect encodeProtoRect(Rectangle2D rect) {
        // Maps left to minx, right to maxx, bottom to miny and top to maxy; decodeProtoRect
        // reverses this.
        return RectMessages.ProtoRect.newBuilder()
                .setMinx(rect.getLeft())
                .setMaxx(rect.getRight())
                .setMiny(rect.getBottom())
                .setMaxy(rect.getTop())
                .build();
    }

    public static Rectangle2D decodeProtoRect(RectMessages.ProtoRect protoRect) {
        // Arguments go to Rectangle2D in the order minx, miny, maxx, maxy.
        return new Rectangle2D(protoRect.getMinx(), protoRect.getMiny(), protoRect.getMaxx(), protoRect.getMaxy());
    }

    public static FeatureMessages.ProtoFeature encodeProtoFeature(JFeature feature) {
        FeatureMessages.ProtoFeature.Builder builder = FeatureMessages.ProtoFeature.newBuilder();

        // Field infos and values are written only when both arrays are non-null and equally long;
        // otherwise the message holds just geometry and fid.
        FieldInfo[] fields = feature.getFieldInfos();
        Object[] values = feature.getValues();

        // 先写field的定义
        if (fields != null && values != null && fields.length == values.length) {
            for (int i = 0; i < fields.length; i++) {
                // 写入field的类型和名字
                builder.addFieldInfos(encodeProtoFieldInfo(fields[i]));
                // 写入field的值，空值写入空字节以保持与字段一一对应
                if (values[i] != null) {
                    // copyFrom copies the encoded bytes into an immutable ByteString, so later
                    // changes to the array do not affect the message.
                    builder.addValues(ByteString.copyFrom(DataSerializers.encode(values[i])));
                } else {
                    builder.addValues(ByteString.EMPTY);
                }
            }
        }
        // 设置geometry
        if (feature.getGeometry() != null) {
            // Uses the plain encoder, not the GT one, so region ring counts stay positive.
            builder.setGeometry(encodeProtoGeometry(feature.getGeometry()));
        }
        // 设置fid
        builder.setFid(feature.getID());
        // The fid is always set, even when no fields or geometry were written.
        return builder.build();
    }

    public static JFeature decodeProtoFeature(FeatureMessages.ProtoFeature protoFeature) {
        Geometry geo = null;
        FeatureMessages.ProtoGeometry protoGeometry = protoFeature.getGeometry();
        // A feature written without geometry has none set: it decodes to a null geometry.
        if (protoFeature.hasGeometry())
            geo = decodeProtoGeometry(protoGeometry);

        // #region 读取FieldInfoLIst
        List<FeatureMessages.ProtoFieldInfo> protoFields = protoFeature.getFieldInfosList();
        // Field infos are decoded first because each value's serializer depends on its field's
        // type.
        FieldInfo[] fieldInfos_ = new FieldInfo[protoFields.size()];
        for (int i = 0; i < protoFields.size(); i ++) {
            fieldInfos_[i] = decodeProtoFieldInfo(protoFields.get(i));
        }
        // #endregion

        // #region 读取values
        List<ByteString> protoValues = protoFeature.getValuesList();
        // values is sized by the field count, so each slot lines up with a field info.
        Object[] values = new Object[protoFields.size()];
        DataSerializer serializer = null;
        ByteString protoValue = null;
        // If the value count differs from the field count, no values are decoded and all stay
        // null, but the field infos are kept.
        if (protoValues.size() == fieldInfos_.length) {
            for (int i = 0; i < fieldInfos_.length; i ++) {
                protoValue = protoValues.get(i);
                if (protoValue != null) {
                    // An empty ByteString written for a null value reaches the serializer as an
                    // empty array.
                    serializer = getFieldSerializer(fieldInfos_[i].getType());
                    // A field type with no serializer leaves its value null.
                    if (serializer != null)
                        values[i] = serializer.decode(protoValue.toByteArray());
                }
            }
        }
        // #endregion
        return new JFeature(geo, values, fieldInfos_, protoFeature.getFid());
    }
    //endregion encode

}
