/*
 * Enum-style constants for where fill markers are anchored: from the layer's top-left or from each
 * geometry's top-left, with value and type both 0 or 1.
 */
package com.torrerio.mapping;

/**
 *填充图片显示顺序
 */
public class FillMarkerOrderMode extends com.torrerio.data.Enum {
    private FillMarkerOrderMode(int value, int type) {
        super(value, type);
    }

    /**
     * 图层优先
     */
    public static final FillMarkerOrderMode LayerTopLeft = new FillMarkerOrderMode(
            0,0);

    /**
     * 几何优先
     */
    public static final FillMarkerOrderMode GeometryTopLeft = new FillMarkerOrderMode(1, 1);
}
