package com.torrerio.services.commontypes;

/**
 * 地图图层类型：矢量、栅格、影像。<br>
 */
public class SuperMapLayerType extends Enum {

    /**
     * Callers convert from the mapping layer setting types by constant name.
     */
    public static final SuperMapLayerType VECTOR = new SuperMapLayerType(0);

    /**
     * Conversion goes by name, so renaming a constant breaks it even if the value is kept.
     */
    public static final SuperMapLayerType GRID = new SuperMapLayerType(1);

    public static final SuperMapLayerType IMAGE = new SuperMapLayerType(2);

    public SuperMapLayerType() {
    }

    /**
     * This constructor is private. Only VECTOR, GRID and IMAGE carry values 0 to 2.
     */
    private SuperMapLayerType(int value) {
        super(value);
    }
}
