/*
 * Round-trips values through DataSerializers, where serialize writes a type name between "!" and
 * ";" and then the payload, and deserialize reads it back. The tests cover primitives and their
 * exact bytes, typed arrays, mixed object arrays and nested maps, message types (feature,
 * rectangle, tile, process info), and refused input on both sides.
 */
package com.torrerio.jsuperpy.serializer;

import com.torrerio.data.FieldType;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.jsuperpy.JFeature;
import com.torrerio.jsuperpy.ProcessInfo;
import com.torrerio.jsuperpy.Tile;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class DataSerializersTest {

    /**
     * Serialize then deserialize, so each assertion checks that the pair loses nothing.
     */
    static Object roundTrip(Object value) {
        return DataSerializers.deserialize(DataSerializers.serialize(value));
    }

    @Test
    void primitivesTravelAsTypeNameAndBigEndianPayload() {
        // The wire format the Python side reads: "!<type>;" then the payload.
        assertArrayEquals(new byte[]{'!', 'i', ';', 0, 0, 1, 2}, DataSerializers.serialize(258));
        // Text travels as its UTF-8 bytes, in which é takes two bytes.
        assertArrayEquals("!S;héllo".getBytes(StandardCharsets.UTF_8), DataSerializers.serialize("héllo"));
        // Null has a type name and no payload.
        assertArrayEquals("!n;".getBytes(StandardCharsets.UTF_8), DataSerializers.serialize(null));

        assertEquals(Boolean.TRUE, roundTrip(true));
        // Negative byte and short values check that the sign survives decoding.
        assertEquals((byte) -56, roundTrip((byte) -56));
        assertEquals((short) -7, roundTrip((short) -7));
        assertEquals(1L << 40, roundTrip(1L << 40));
        assertEquals(2.5f, roundTrip(2.5f));
        assertEquals(-0.125, roundTrip(-0.125));
        assertEquals("héllo", roundTrip("héllo"));
        assertNull(roundTrip(null));
        Date date = new Date(1700000000000L);
        assertEquals(date, roundTrip(date));
        // The nanoseconds past the millisecond must survive, not only the time a Date keeps.
        Timestamp stamp = Timestamp.valueOf("2024-02-29 23:59:58.123456789");
        assertEquals(stamp, roundTrip(stamp));
        assertEquals(FieldType.TEXT, roundTrip(FieldType.TEXT));
    }

    @Test
    void arraysRoundTrip() {
        assertArrayEquals(new int[]{1, -2, 3}, (int[]) roundTrip(new int[]{1, -2, 3}));
        // A boxed Double array comes back as a primitive double array.
        assertArrayEquals(new double[]{0.5, -1e300}, (double[]) roundTrip(new Double[]{0.5, -1e300}));
        // Long.MIN_VALUE checks the full 64-bit range and its sign.
        assertArrayEquals(new long[]{Long.MIN_VALUE, 9}, (long[]) roundTrip(new long[]{Long.MIN_VALUE, 9}));
        assertArrayEquals(new boolean[]{true, false}, (boolean[]) roundTrip(new boolean[]{true, false}));
        assertArrayEquals(new byte[]{0, -1, 127}, (byte[]) roundTrip(new byte[]{0, -1, 127}));
        // The empty string must stay an element of its own.
        assertArrayEquals(new String[]{"a", "", "ü"}, (String[]) roundTrip(new String[]{"a", "", "ü"}));
        Point2D[] points = (Point2D[]) roundTrip(new Point2D[]{new Point2D(1, 2), new Point2D(-3, 4.5)});
        assertEquals(2, points.length);
        assertEquals(-3, points[1].x);
        assertEquals(4.5, points[1].y);
    }

    @Test
    void mixedObjectArraysAndMapsKeepEachItemsType() {
        // Runs of one type are packed in one block; longs and nulls are runs of their own.
        Object[] mixed = {1, 2, null, null, "a", 2.5, 3L, 4L, true};
        // Each item comes back with its own type, so 3L stays a Long and 1 an Integer, and both
        // nulls stay in place.
        assertArrayEquals(mixed, (Object[]) roundTrip(mixed));

        Map<Object, Object> inner = new HashMap<>();
        inner.put(1, new String[]{"x"});
        Map<Object, Object> map = new HashMap<>();
        map.put("ratio", 0.75);
        map.put("name", "tile");
        map.put("inner", inner);
        @SuppressWarnings("unchecked")
        Map<Object, Object> back = (Map<Object, Object>) roundTrip(map);
        assertEquals(0.75, back.get("ratio"));
        assertEquals("tile", back.get("name"));
        // The inner map keeps its Integer key 1 and its String array value through two levels.
        assertArrayEquals(new String[]{"x"}, (String[]) ((Map<?, ?>) back.get("inner")).get(1));
        // No entry is lost or added on the way.
        assertEquals(3, back.size());
    }

    @Test
    void protobufMessagesRoundTrip() {
        // A feature's field infos and geometry are engine objects; its id and values travel here.
        JFeature feature = (JFeature) roundTrip(new JFeature(null, new Object[0], new com.torrerio.data.FieldInfo[0], "17"));
        assertEquals("17", feature.getID());
        // The feature was built with a null geometry, and null is what returns.
        assertNull(feature.getGeometry());
        assertEquals(0, feature.getValues().length);

        Rectangle2D rect = (Rectangle2D) roundTrip(new Rectangle2D(1, 2, 3, 4));
        assertEquals(1, rect.getLeft());
        assertEquals(2, rect.getBottom());
        assertEquals(3, rect.getRight());
        assertEquals(4, rect.getTop());

        // A 2 × 2 tile whose -9999 cell equals its no-value, which must stay in the values
        // unchanged.
        Tile tile = new Tile(2, 2, -9999, PixelFormat.DOUBLE, 1).addAllValues(new double[]{1, 2, -9999, 4});
        Tile tileBack = (Tile) roundTrip(tile);
        assertEquals(2, tileBack.getRows());
        assertEquals(-9999, tileBack.getNoValue());
        assertEquals(PixelFormat.DOUBLE, tileBack.getMeta().getPixelFormat());
        assertArrayEquals(new double[]{1, 2, -9999, 4}, tileBack.getValues());

        Map<String, Object> args = new HashMap<>();
        args.put("radius", 3);
        args.put("names", new String[]{"a", "b"});
        // The code text, the entry class and a map of arguments of mixed types travel in one
        // message.
        ProcessInfo info = (ProcessInfo) roundTrip(new ProcessInfo("def run(): pass", "Entry", args));
        assertEquals("def run(): pass", info.getPyCode());
        assertEquals("Entry", info.getEntryClass());
        assertEquals(3, info.getArg("radius"));
        assertArrayEquals(new String[]{"a", "b"}, (String[]) info.getArg("names"));
    }

    @Test
    void malformedInputIsRefused() {
        // Empty input reads as null rather than an error.
        assertNull(DataSerializers.deserialize(new byte[0]));
        // Each refused input lacks one part: the leading "!", the ";" after the type name, any
        // type name, or a known type name.
        assertThrows(IllegalArgumentException.class, () -> DataSerializers.deserialize("i;1234".getBytes()));
        assertThrows(IllegalArgumentException.class, () -> DataSerializers.deserialize("!i1234".getBytes()));
        assertThrows(IllegalArgumentException.class, () -> DataSerializers.deserialize("!;x".getBytes()));
        assertThrows(IllegalArgumentException.class, () -> DataSerializers.deserialize("!nope;x".getBytes()));
        // A class with no serializer is refused on the way out as well.
        assertThrows(IllegalArgumentException.class, () -> DataSerializers.serialize(new StringBuilder()));
    }
}
