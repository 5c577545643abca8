/*
 * Defines nine text alignment constants, a three-by-three grid from top-left to bottom-right, as
 * instances of the shared Enum base.
 */
package com.torrerio.mapping;

public class TextPosition extends com.torrerio.data.Enum {
    /** 左上对齐的常量。*/
    public static final TextPosition TopLeft = new TextPosition(0, 0);

    /** 顶端居中对齐的常量。*/
    public static final TextPosition TopCenter = new TextPosition(1, 1);

    /** 右上对齐的常量。*/
    public static final TextPosition TopRight = new TextPosition(2, 2);

    /** 左边居中对齐的常量。*/
    public static final TextPosition CenterLeft = new TextPosition(3, 3);

    /** 居中对齐的常量。*/
    public static final TextPosition Center = new TextPosition(4, 4);

    /** 右边居中对齐的常量。*/
    public static final TextPosition CenterRight = new TextPosition(5, 5);

    /** 左下对齐的常量。*/
    public static final TextPosition BottomLeft = new TextPosition(6, 6);

    /** 底端居中对齐的常量。*/
    public static final TextPosition BottomCenter = new TextPosition(7, 7);

    /** 右下对齐的常量。*/
    public static final TextPosition BottomRight = new TextPosition(8, 8);

    /**
     * Private, so the nine static fields are the only instances; value and ordinal are equal,
     * running 0 to 8 in row order.
     */
    private TextPosition(int value, int ordinal) {
        super(value, ordinal);
    }
}
