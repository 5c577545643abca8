/*
 * Seven overlay modes, CLIP through XOR, as shared constants with the consecutive values 1 to 7.
 * No constant here uses 0, so a value of 0 matches none of them.
 */
package com.torrerio.services.commontypes;

/**
 * 叠加方式：每个值对应 OverlayAnalyst 的同名叠加分析方法。<br>
 */
public class OverlayMode extends Enum {

    public static final OverlayMode CLIP = new OverlayMode(1);

    public static final OverlayMode ERASE = new OverlayMode(2);

    public static final OverlayMode IDENTITY = new OverlayMode(3);

    public static final OverlayMode INTERSECT = new OverlayMode(4);

    public static final OverlayMode UNION = new OverlayMode(5);

    public static final OverlayMode UPDATE = new OverlayMode(6);

    public static final OverlayMode XOR = new OverlayMode(7);

    public OverlayMode() {
    }

    private OverlayMode(int value) {
        super(value);
    }
}
