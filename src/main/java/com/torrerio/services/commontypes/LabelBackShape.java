/*
 * Lists the label background shapes as Enum constants: NONE to TRIANGLE take 0 to 5, and MARKER
 * takes 100.
 */
package com.torrerio.services.commontypes;

/**
 * 标签背景形状。<br>
 */
public class LabelBackShape extends Enum {

    /**
     * Callers convert from the mapping label back shapes by constant name.
     */
    public static final LabelBackShape NONE = new LabelBackShape(0);

    public static final LabelBackShape RECT = new LabelBackShape(1);

    public static final LabelBackShape ROUNDRECT = new LabelBackShape(2);

    public static final LabelBackShape ELLIPSE = new LabelBackShape(3);

    public static final LabelBackShape DIAMOND = new LabelBackShape(4);

    public static final LabelBackShape TRIANGLE = new LabelBackShape(5);

    /**
     * MARKER stands apart at 100, so the values are not contiguous and can't be looped over as 0
     * to 6.
     */
    public static final LabelBackShape MARKER = new LabelBackShape(100);

    public LabelBackShape() {
    }

    private LabelBackShape(int value) {
        super(value);
    }
}
