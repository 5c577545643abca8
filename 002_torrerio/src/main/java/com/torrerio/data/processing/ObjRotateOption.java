/*
 * Fixed set of rotation options for model cache generation, each built with equal enum and object
 * values 0, 1 and 2.
 */
package com.torrerio.data.processing;

/**
 * @hidden
 */
public class ObjRotateOption extends com.torrerio.data.Enum {
    
    /**
     * 不旋转
     */
    public final static ObjRotateOption NO_ROTATE = new ObjRotateOption(0,0);
    /**
     * 去除XYZ→XZY旋转（主要用于FBX和VRML格式模型的缓存生成）
     */
    public final static ObjRotateOption ROTATE_YZ = new ObjRotateOption(1,1);
    /**
     * 去除XYZ→XY旋转（主要用于COLLADA格式模型的缓存生成）
     */
    public final static ObjRotateOption ROTATE_ZY = new ObjRotateOption(2,2);

	/**
	 * Package-private, so only code in this package can create further options.
	 */
	ObjRotateOption(int enumValue, int objectValue) {
		super(enumValue, objectValue);
	}
}
