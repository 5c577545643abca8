package com.torrerio.data.processing;

/**
 * The first constructor value is the Java-side value and the second is the native value; all three
 * constants use the same number for both.
 */
public class ObjRotateOption extends com.torrerio.data.Enum {
    ObjRotateOption(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * 不做旋转，直接使用 X、Y、Z 模式。
     */
    public static final com.torrerio.data.processing.ObjRotateOption NO_ROTATE = new com.torrerio.data.processing.ObjRotateOption(0,0);

    /**
     * 将 Y 轴旋转为 Z 轴。
     */
    public static final com.torrerio.data.processing.ObjRotateOption ROTATE_YZ = new com.torrerio.data.processing.ObjRotateOption(1,1);

    /**
     * 将 Z 轴旋转为 Y 轴。
     */
    public static final com.torrerio.data.processing.ObjRotateOption ROTATE_ZY = new com.torrerio.data.processing.ObjRotateOption(2,2);
}
