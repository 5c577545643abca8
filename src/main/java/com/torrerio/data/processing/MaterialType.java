/*
 * Material category constants numbered 0 to 4, each with equal value and ugcValue; the private
 * constructor makes these five the only instances, even though the class is not final.
 */
package com.torrerio.data.processing;

/**
 * <p>
 * 描述：材质类别枚举类，通过该类可以设置材质类别。
 */
public class MaterialType extends com.torrerio.data.Enum {

    private MaterialType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * 普通材质
     */
    public static final MaterialType NORMAL = new MaterialType(0, 0);

    /**
     * 基于物理材质
     */
    public static final MaterialType PBR = new MaterialType(1, 1);

    /**
     * UE材质
     */
    public static final MaterialType UEMATERIAL = new MaterialType(2, 2);

    /**
     * u3d材质
     */
    public static final MaterialType U3DMATERIAL = new MaterialType(3, 3);

    /**
     * 批量基于物理材质
     */
    public static final MaterialType BATCHPBR = new MaterialType(4, 4);
}
