/*
 * Defines texture compression formats whose value and UGC value are equal but not consecutive, and
 * turns a UGC code back into its constant. fromUgcValue builds two parallel lists of UGC codes and
 * instances the first time it runs, under a lock, through the inherited getEnumNameValueAndEntry,
 * and then finds a code's constant by its index.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Enum;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>Title: TextureCompressType.java</p>
 */
public class TextureCompressType extends Enum {
    /**
     * Package-private rather than private, so other classes in this package can create more
     * instances.
     */
    TextureCompressType(int value, int ugcValue) {
        super(value, ugcValue);

        // Each instance is flagged as custom through setCustom, which the enum classes here with
        // private constructors do not call.
        super.setCustom(true);
    }

    private static ArrayList<Enum> enumValues = new ArrayList<>();

    private static ArrayList<TextureCompressType> enumInstances = null; // 定义一个枚举实例的列表，首次运行时加载

    private static ArrayList<Integer> ugcValues = null;                 // 定义一个UGC枚举的列表

    private static ReentrantLock lock = new ReentrantLock();

    /**
     * For example, fromUgcValue(14) finds 14 in ugcValues and returns the instance at the same
     * index, TEXTURECOMPRESS_DXT; fromUgcValue(13) throws RuntimeException because no constant
     * carries 13.
     */
    static TextureCompressType fromUgcValue(int ugcValue) {
        lock.lock();
        // The lock makes only one caller build the lists; the lookups after unlock read lists that
        // are already filled.
        if(enumInstances == null) {
            enumInstances = new ArrayList<>();
            ugcValues = new ArrayList<>();
            getEnumNameValueAndEntry(TextureCompressType.class, null, ugcValues, enumInstances);
        }
        lock.unlock();

        Integer value = ugcValue;
        if(!ugcValues.contains(value)){
            String message = InternalResource.loadString("ugcValue:" + ugcValue, "Global_EnumValueIsError", "processing_resources");
            throw new RuntimeException(message);
        }

        int index = ugcValues.indexOf(value);
        return enumInstances.get(index);
    }

    public static final TextureCompressType TEXTURECOMPRESS_NONE = new TextureCompressType(0, 0);

    public static final TextureCompressType TEXTURECOMPRESS_DXT = new TextureCompressType(14, 14);

    public static final TextureCompressType TEXTURECOMPRESS_ETC = new TextureCompressType(22, 22);

    public static final TextureCompressType TEXTURECOMPRESS_PVR = new TextureCompressType(20, 20);

    public static final TextureCompressType TEXTURECOMPRESS_JPG = new TextureCompressType(23, 23);
    public static final TextureCompressType TEXTURECOMPRESS_PNG = new TextureCompressType(12, 12);

    public static final TextureCompressType TEXTURECOMPRESS_WEBP = new TextureCompressType(25, 25);

    public static final TextureCompressType TEXTURECOMPRESS_CRN = new TextureCompressType(27, 27);
    public static final TextureCompressType TEXTURECOMPRESS_CRNDXT5 = new TextureCompressType(26, 26);
    public static final TextureCompressType TEXTURECOMPRESS_KTX2 = new TextureCompressType(31, 31);
}
