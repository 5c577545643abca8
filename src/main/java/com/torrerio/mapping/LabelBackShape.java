/*
 * Defines the fixed set of label background shapes as instances of the data package's Enum. The
 * six basic shapes use values 0 to 5, and MARKER uses 100, each with an equal ordinal.
 */
package com.torrerio.mapping;

/**
 *  标签背景形状
 */
public final class LabelBackShape extends com.torrerio.data.Enum {

    /**
     *  没有背景。
     */
    public static final LabelBackShape NONE = new LabelBackShape(0, 0);

    /**
     *  矩形背景。
     */
    public static final LabelBackShape RECT = new LabelBackShape(1, 1);

    /**
     *  圆角矩形背景。
     */
    public static final LabelBackShape ROUNDRECT = new LabelBackShape(2, 2);

    /**
     *  椭圆背景。
     */
    public static final LabelBackShape ELLIPSE = new LabelBackShape(3, 3);

    /**
     *  菱形背景。
     */
    public static final LabelBackShape DIAMOND = new LabelBackShape(4, 4);

    /**
     *  三角形背景。
     */
    public static final LabelBackShape TRIANGLE = new LabelBackShape(5, 5);

    /**
     *  矢量图标背景。
     */
    public static final LabelBackShape MARKER = new LabelBackShape(100, 100);

    /**
     * Private so the seven constants above are the only instances; value and ordinal are passed to
     * Enum unchanged.
     */
    private LabelBackShape(int value, int ordinal) {
        super(value, ordinal);
    }
}
