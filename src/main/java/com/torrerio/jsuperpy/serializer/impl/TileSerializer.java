/*
 * Converts a Tile to and from a protobuf ProtoTile message that carries its rows, columns, no-data
 * value, band count, pixel format code and the full list of cell values. encode takes the band
 * count and pixel format from the tile's meta object and stores the format as its numeric value.
 * decode maps that number back to a PixelFormat through Enum.parse and rebuilds the tile from the
 * same fields. Input that is not a Tile encodes to an empty array.
 */
package com.torrerio.jsuperpy.serializer.impl;

import com.torrerio.data.PixelFormat;
import com.torrerio.jsuperpy.Tile;
import com.torrerio.jsuperpy.protos.TileMessages;
import com.torrerio.jsuperpy.serializer.DataSerializer;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Tile序列化类
 */
public class TileSerializer extends DataSerializer {
    @Override
    public String getTypeName() {
        return "TI";
    }

    @Override
    public Class getValueClass() {
        return Tile.class;
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof Tile) {
            Tile tile = (Tile)value;
            return TileMessages.ProtoTile.newBuilder()
                    .setRows(tile.getRows())
                    .setCols(tile.getCols())
                    .setNoValue(tile.getNoValue())
                    .setBands(tile.getMeta().getBands())
                    .setPixelFormat(tile.getMeta().getPixelFormat().value())
                    .addAllValues(tile.getValuesAsList())
                    .build().toByteArray();
        } else {
            return new byte[0];
        }
    }

    @Override
    public Tile decode(byte[] bys) {
        // Null or empty input returns null, and so does a message that fails to parse.
        if (bys == null || bys.length <= 0) {
            return null;
        }
        TileMessages.ProtoTile protoTile;
        int rows, cols, bands;
        double noValue;
        PixelFormat pixelFormat;
        List<Double> values;
        try {
            protoTile = TileMessages.ProtoTile.parseFrom(bys);
            rows = protoTile.getRows();
            cols = protoTile.getCols();
            noValue = protoTile.getNoValue();
            // Maps the numeric format code that encode stored through value() back to a
            // PixelFormat constant.
            pixelFormat = (PixelFormat) (Object) com.torrerio.data.Enum.parse(PixelFormat.class, protoTile.getPixelFormat());
            bands = protoTile.getBands();
            values = protoTile.getValuesList();
            // The cell values are added after construction, in the order they were stored, and
            // addAllValues returns the Tile that decode hands back.
            return new Tile(rows, cols, noValue, pixelFormat, bands).addAllValues(values);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return null;
    }
}
