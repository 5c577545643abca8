/*
 * Names the map image formats as Enum constants numbered 0 to 5, with DEFAULT at 0 ahead of the
 * concrete formats PNG to TIFF.
 */
package com.torrerio.services.commontypes;

/**
 * 地图图片格式。<br>
 */
public class ImageFormat extends Enum {

    /**
     * DEFAULT lets the service choose its configured format.
     */
    public static final ImageFormat DEFAULT = new ImageFormat(0);

    public static final ImageFormat PNG = new ImageFormat(1);

    public static final ImageFormat JPG = new ImageFormat(2);

    public static final ImageFormat BMP = new ImageFormat(3);

    public static final ImageFormat GIF = new ImageFormat(4);

    public static final ImageFormat TIFF = new ImageFormat(5);

    public ImageFormat() {
    }

    private ImageFormat(int value) {
        super(value);
    }
}
