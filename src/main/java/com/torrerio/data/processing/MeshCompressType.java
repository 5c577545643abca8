/*
 * Mesh compression constants NONE, NORMAL, DRACO and MESHOPT, numbered 0 to 3 with equal value and
 * ugcValue; the private constructor keeps these four as the only instances.
 */
package com.torrerio.data.processing;

/**
 * <p>
 * 描述：模型压缩方式枚举类，通过该类可以获得模型建筑物的压缩方式。
 */
public class MeshCompressType  extends com.torrerio.data.Enum {

    private MeshCompressType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * 无压缩
     */
    public static final MeshCompressType NONE = new MeshCompressType(0, 0);

    /**
     * 普通压缩
     */
    public static final MeshCompressType NORMAL = new MeshCompressType(1, 1);

    /**
     * DRACO压缩
     */
    public static final MeshCompressType DRACO = new MeshCompressType(2, 2);

    /**
     * MESHOPT压缩
     */
    public static final MeshCompressType MESHOPT = new MeshCompressType(3, 3);
}
