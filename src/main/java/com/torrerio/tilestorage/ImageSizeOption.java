/*
 * Defines the two tile image sizes as fixed Enum constants, and the private constructor means no
 * other sizes can be created outside this class.
 */
package com.torrerio.tilestorage;

/**
 * 切片图片大小枚举类
 */
public class ImageSizeOption extends com.torrerio.data.Enum {
    private ImageSizeOption(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * <p>Summary</p>
     * 256 大小
     */
    public static final ImageSizeOption IBS_256 = new ImageSizeOption(256, 256);
    /**
     * <p>Summary</p>
     * 512 大小
     */
    public static final ImageSizeOption IBS_512 = new ImageSizeOption(512, 512);
}
